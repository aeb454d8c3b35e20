/*
 * An in-game button whose type, 0 to 6, picks both how it is drawn and what a completed press does
 * to the Play screen and to the prop counts in GameCanvas. checkTouch turns touches into pressed
 * and unpressed states held by an inner BaseState, and a release inside the button sets the choose
 * flag. The next run() acts on that flag once, for the button's type, and then clears it. run()
 * also moves two finger sprites and a one-value animation counter each frame, and draw() reads
 * that state to place icons, counts and the fading finger images.
 */
package garvilix.button;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.BaseState;
import belsavia.expand.button.SimpleButton;
import belsavia.sms.Sms;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.InfoTool;

import java.util.HashMap;

import garvilix.GameCanvas;
import garvilix.menu.Play;
import garvilix.list.AudioList;

/**
 * 游戏中按钮类
 * 
 */
public class PlayButton extends SimpleButton {

	// 按钮状态

	/** 按下 */
	public final byte STATE_PRESSED = 1;
	/** 未按下 */
	public final byte STATE_UNPRESSED = 0;

	/**
	 * finger_x/finger_y and finger_x2/finger_y2 are the screen positions of two finger sprites,
	 * and alpha/alpha2 are their opacities, from 0 to 255. finger_num/finger_num2 count the frames
	 * each sprite has spent touching its target in run().
	 */
	private int finger_x, finger_y, alpha, finger_x2, finger_y2, alpha2,
			finger_num, finger_num2;

	/** Paint 画笔对象 */
	Paint paint = new Paint();

	/** 自制状态类 */
	BaseState baseState;

	/** Matrix 绘画变换矩阵 */
	private Matrix matrix;

	/** Play 游戏界面 */
	private Play play;
	/**
	 * button_index/button_index2 hold each sprite's phase: 0 means it is moving toward its target
	 * and 1 means it is fading out in place. angle/angle2 hold the heading worked out for the
	 * current frame.
	 */
	private int coolingTime, button_index, button_index2, angle, angle2;
	/**
	 * Single-element animation value. For types 0 and 1 it swings between 1.0 and 1.1 in steps of
	 * 0.005, and for types 2 to 6 it counts 0 to 360 in steps of 2 while the matching replace type
	 * is active. usingBoolean[0] gives the swing direction: false grows, true shrinks.
	 */
	private float[] usingIndex = new float[1];
	private boolean[] usingBoolean = new boolean[1];
	/**
	 * Counts presses of a type 0 or type 1 button made while its prop count is exactly 10. The
	 * first such press is swallowed and the second goes through. It returns to 0 after each
	 * successful use.
	 */
	private int countNum;

	/**
	 * 构造一个游戏中按钮
	 * 
	 * @param play
	 *            Play 游戏界面
	 * @param x
	 *            float x坐标
	 * @param y
	 *            float y坐标
	 * @param width
	 *            int 宽度
	 * @param height
	 *            int 高度
	 * @param arrayID
	 *            int 按钮数组id
	 * @param type
	 *            int 按钮类型
	 * @param isFront
	 *            boolean 是否前景按钮
	 */
	public PlayButton(Play play, float x, float y, int width, int height,
			int arrayID, int type, boolean isFront) {
		// SimpleButton keeps the x, y, width and height that the hit tests and draw offsets read
		// below.
		super(x, y, width, height);

		// Play
		this.play = play;

		// 坐标
		this.setStartX(x);
		this.setStartY(y);

		// 属性
		this.setArrayID((byte) arrayID);
		// The type byte selects one branch of each switch in draw() and run(). Values outside 0 to
		// 6 draw nothing, and a press only runs the shared reset before the choose flag is
		// cleared.
		this.setType((byte) type);
		this.setFront(isFront);

		// 标识
		this.setVisible(true);
		this.setCanTouch(true);
		this.setLock(false);

		{
			switch (this.getType()) {
			case 0:
				break;
			}
		}

		// 冷却时间
		coolingTime = 0;

		// 状态类
		baseState = new BaseState() {

			// initState is empty, so entering any state here runs no extra setup. The state only
			// serves as the pressed or unpressed flag read through getState().
			@Override
			protected void initState(byte state) {

			}
		};
		// Starts in STATE_UNPRESSED, so the first ACTION_DOWN inside the bounds can request the
		// pressed state.
		this.setState((byte) 0);

		// Matrix 绘画变换矩阵
		matrix = new Matrix();
		// Starting below the 1.0 to 1.1 range means a type 0 or 1 button first climbs for (1.1 -
		// 0.5) / 0.005 = 120 frames before it begins to swing.
		usingIndex[0] = 0.5f;

		// The start points sit 50 units below and to the right of the run() targets. In mode 1,
		// sprite one goes from (600, 370) to (550, 320) and sprite two from (744, 370) to (699,
		// 320). The other modes use 440 and 390, which shifts both sprites 70 units lower.
		if (GameCanvas.getMode() == 1) {
			finger_x = (int) (600);
			finger_y = (int) (370);
			alpha = (int) (255);
			finger_x2 = (int) (744);
			finger_y2 = (int) (370);
			alpha2 = (int) (255);
		} else {
			finger_x = (int) (600);
			finger_y = (int) (440);
			alpha = (int) (255);
			finger_x2 = (int) (744);
			finger_y2 = (int) (440);
			alpha2 = (int) (255);
		}

		// Touch counters start at zero, so a sprite needs six frames of contact before it starts
		// to fade.
		finger_num = 0;
		finger_num2 = 0;
	}

	/**
	 * 检测touch事件
	 * 
	 * @param event
	 *            MotionEvent
	 */
	@Override
	public boolean checkTouch(MotionEvent event) {
		// Back, untouchable or locked buttons ignore every event, and the method returns false on
		// every path, including hits.
		if (this.isCanTouch() && !this.isLock() && this.isFront()) {

			// Touch
			this.setTouchX(event.getX() * GlobalConstant.getCrossScale());
			// Both raw coordinates are scaled by GlobalConstant factors before the hit tests, so
			// they are compared in the same space as x, y, width and height.
			this.setTouchY(event.getY() * GlobalConstant.getVerticalScale());

			// 检测
			switch (event.getAction()) {

			// 触屏事件
			case MotionEvent.ACTION_DOWN: {
				// A down inside the rectangle only requests STATE_PRESSED through setTempState. It
				// checks the state reported by baseState, which run() advances each frame.
				if (AlgorithmTool.isHit_pointToRectangle(this.getTouchX(),
						this.getTouchY(), x, y, width, height, 3)) {
					if (this.getState() == STATE_UNPRESSED) {
						// 状态设置
						this.setTempState(STATE_PRESSED);

						// 缩放
						for (int i = 0; i < usingIndex.length; i++) {
							// Pressing resets the swing value to 1.0, the lower bound of the type
							// 0 and 1 swing.
							usingIndex[i] = 1.0f;
						}
					}
				}
				break;
			}

			// 释放事件
			case MotionEvent.ACTION_UP: {
				// Only a release inside the rectangle while pressed counts as a press. Releasing
				// outside leaves choose untouched, because ACTION_MOVE has already requested the
				// unpressed state.
				if (AlgorithmTool.isHit_pointToRectangle(this.getTouchX(),
						this.getTouchY(), x, y, width, height, 3)) {
					if (this.getState() == STATE_PRESSED) {
						// 状态设置
						this.setTempState(STATE_UNPRESSED);
						{
							{
								// 选中状态设置
								if (!this.isChoose()) {
									// Inside the !isChoose() test, this toggle always sets choose
									// to true. A second release before run() handles the first
									// therefore does not queue another action.
									this.setChoose(!this.isChoose());
								}
							}
							// The select sound plays on every accepted release, even when run()
							// later finds nothing to do, such as an empty prop count.
							AudioTool.setSE(AudioList.SE_SELECT);
						}
					}
				}
				break;
			}

			// 移动事件
			case MotionEvent.ACTION_MOVE: {
				// Dragging keeps the pressed state in step with the finger: leaving the rectangle
				// requests unpressed and coming back requests pressed again.
				if (AlgorithmTool.isHit_pointToRectangle(this.getTouchX(),
						this.getTouchY(), x, y, width, height, 3)) {
					// 移动时候的状态设置
					if (this.getState() == STATE_UNPRESSED) {
						// 状态设置
						this.setTempState(STATE_PRESSED);
					}
				} else {
					// 移动时候的状态设置
					if (this.getState() == STATE_PRESSED) {
						// 状态设置
						this.setTempState(STATE_UNPRESSED);
					}
				}

				break;
			}
			}
		}
		return false;
	}

	/**
	 * 绘制
	 * 
	 * @param c
	 *            Canvas 画布对象
	 * @param xChange
	 *            float x轴的移动值
	 * @param yChange
	 *            float y轴的移动值
	 */
	@Override
	public void draw(Canvas c, float xChange, float yChange) {
		// Only front buttons draw. The back branch has a single empty case.
		if (this.isFront()) {
			switch (this.getType()) {
			case 0:
				// This is the same test that gates the swing in run() for type 0. The button is
				// drawn when the first SMS flag is set outside teach mode, when the mode is not 0,
				// or when play tip 2 is off.
				if ((Sms.getSmsSuccess()[0] && !GameCanvas.isTeach())
						|| GameCanvas.getMode() != 0
						|| !GameCanvas.getPlayTip(2)) {
					// Image 198 is drawn centred (ANCHOR_HV) on the button position plus the
					// scroll offsets.
					ImageTool.drawImage(c, 198, x + xChange, y + yChange,
							GlobalConstant.ANCHOR_HV);
					// 锤子
					matrix.setTranslate(
							(x + xChange - 74f)
									/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange - 67f - 15)
									/ GlobalConstant.getScaleModeFactor(1));
					// The icon is first shifted by (-74, -82) from the centre, then scaled to 70%
					// about the centre in the same factor-divided space. With x + xChange = 200
					// and a factor of 1, the left edge moves from 126 to 200 - 0.7 × 74 = 148.2.
					matrix.postScale(0.7f, 0.7f, (x + xChange)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange)
									/ GlobalConstant.getScaleModeFactor(1));
					ImageTool.drawImage_paintAndMatrix(c, 246, play.getPaint(),
							matrix);
					// 锤子数目
					if (!GameCanvas.getPlayTip(2)) {
						// The count of prop index 0 is drawn from digit sheet 229 in 26 × 35
						// cells. Its anchor works out to (x + xChange + 43, y + yChange + 25).
						ImageTool.drawNumber(
								c,
								play.getPaint(),
								229,
								GameCanvas.getPropsNum()[0],
								13f + xChange + x - 10f + 40f,
								23f + yChange + y - 20f + 22f,
								26, 35, 1, 2);
						// The shared Play paint is set to text size 20 after the count is drawn,
						// so later text drawn with it starts from that size.
						play.getPaint().setTextSize(20);
					}
				}
				break;
			case 1:
				if ((Sms.getSmsSuccess()[0] && !GameCanvas.isTeach())
						|| GameCanvas.getMode() != 0
						|| !GameCanvas.getPlayTip(3)) {
					ImageTool.drawImage(c, 198, x + xChange, y + yChange,
							GlobalConstant.ANCHOR_HV);
					// 道具图标
					matrix.setTranslate(
							(x + xChange - 74f)
									/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange - 67f - 15)
									/ GlobalConstant.getScaleModeFactor(1));
					matrix.postScale(0.7f, 0.7f, (x + xChange)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange)
									/ GlobalConstant.getScaleModeFactor(1));
					ImageTool.drawImage_paintAndMatrix(c, 245, play.getPaint(),
							matrix);
					// 道具数目
					if (!GameCanvas.getPlayTip(3)) {
						// The count of prop index 1 is drawn at (x + xChange + 43, y + yChange +
						// 26), since 23 - 12 + 15 = 26.
						ImageTool.drawNumber(
								c,
								play.getPaint(),
								229,
								GameCanvas.getPropsNum()[1],
								x + (43f + xChange),
								23f + yChange + y - 12f + 15f,
								26, 35, 2, 2);
						// finger
						if (GameCanvas.getPropsNum()[0] <= 0) {
							// Both finger sprites are drawn only from inside the type 1 button
							// while play tip 3 is off, even though sprite one depends on prop 0.
							// In phase 0 the moving cell (0, 0, 119, 137) of sheet 279 is drawn at
							// finger_x/finger_y. In phase 1 the cell (119, 0, 130, 106) is drawn
							// at a fixed spot with the fade alpha.
							if (button_index == 0) {
								// The sprite is shifted by (-59, -68) relative to
								// finger_x/finger_y, then scaled to 70% about that point divided
								// by the scale-mode factors.
								matrix.setTranslate(-59f, -68f);
								matrix.postTranslate(finger_x, finger_y);
								matrix.postScale(
										0.7f,
										0.7f,
										(finger_x)
												/ GlobalConstant
														.getScaleModeFactor(0),
										(finger_y)
												/ GlobalConstant
														.getScaleModeFactor(1));
								ImageTool.drawCutImage_matrix(c, 279, 0, 0, 119, 137, matrix);
							} else {
								// The local paint carries the fade opacity for this one draw and
								// is set back to 255 afterwards. Without that reset, later draws
								// with it would stay faded.
								paint.setAlpha(alpha);
								matrix.setTranslate(-65f, -53f);
								matrix.postTranslate(550f,
										(GameCanvas.getMode() == 1 ? 347 : 415));
								matrix.postScale(
										0.7f,
										0.7f,
										(550f)
												/ GlobalConstant
														.getScaleModeFactor(0),
										(GameCanvas.getMode() == 1 ? 347 : 415)
												/ GlobalConstant
														.getScaleModeFactor(1));
								// This sprite fades at x = 550, with y 347 in mode 1 and 415
								// otherwise. Those points lie 27 units above the run() targets.
								ImageTool.drawCutImage_paintAndMatrix(c, 279, 119, 0, 130, 106, paint, matrix);
								paint.setAlpha(255);
							}
						}
						if (GameCanvas.getPropsNum()[1] <= 0) {
							if (button_index2 == 0) {
								matrix.setTranslate(-59f, -68f);
								matrix.postTranslate(finger_x2, finger_y2);
								matrix.postScale(
										0.7f,
										0.7f,
										(finger_x2)
												/ GlobalConstant
														.getScaleModeFactor(0),
										(finger_y2)
												/ GlobalConstant
														.getScaleModeFactor(1));
								ImageTool.drawCutImage_matrix(c, 279, 0, 0, 119, 137, matrix);
							} else {
								paint.setAlpha(alpha2);
								// The second fading sprite uses the (-59, -68) offset at x = 699,
								// unlike the (-65, -53) offset used by the first sprite.
								matrix.setTranslate(-59f, -68f);
								matrix.postTranslate(699f,
										(GameCanvas.getMode() == 1 ? 347 : 415));
								matrix.postScale(
										0.7f,
										0.7f,
										(699f)
												/ GlobalConstant
														.getScaleModeFactor(0),
										(GameCanvas.getMode() == 1 ? 347 : 415)
												/ GlobalConstant
														.getScaleModeFactor(1));
								ImageTool.drawCutImage_paintAndMatrix(c, 279, 119, 0, 130, 106, paint, matrix);
								paint.setAlpha(255);
							}
						}
						play.getPaint().setTextSize(20);
					}
				}
				break;
			case 2:
				// Types 2 to 6 draw one 72 × 72 cell of sheet 191, with the row chosen by type: 2
				// uses 288, 3 uses 216, 4 uses 0, 5 uses 72 and 6 uses 144. When Play's replace
				// type equals this button's code (2 to 5, 3 to 4, 4 to 1, 5 to 2, 6 to 3), the
				// cell is drawn full size and 15 units higher.
				if (play.getReplaceType() == 5) {
					matrix.setTranslate((x + xChange - 72f / 2)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange - 72f / 2 - 15)
									/ GlobalConstant.getScaleModeFactor(1));
					// The column comes from the mode and Play.is_bs: mode 0 uses 0, mode 0 with
					// is_bs uses 144, and mode 1 uses 72. Mode 1 with is_bs matches none of the
					// three tests, so no cell is drawn.
					if (GameCanvas.getMode() == 0 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 0, 288,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 0 && Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 144, 288,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 1 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 72, 288,
								72, 72, play.getPaint(), matrix);
					}
				} else {
					// When not selected, the cell is centred and scaled to 80% about the centre. A
					// centre of 300 gives a left edge of 300 - 0.8 × 36 = 271.2 instead of 264.
					matrix.setTranslate((x + xChange - 72f / 2)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange - 72f / 2)
									/ GlobalConstant.getScaleModeFactor(1));
					matrix.postScale(0.8f, 0.8f, (x + xChange)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange)
									/ GlobalConstant.getScaleModeFactor(1));
					if (GameCanvas.getMode() == 0 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 0, 288,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 0 && Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 144, 288,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 1 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 72, 288,
								72, 72, play.getPaint(), matrix);
					}
				}
				break;
			case 3:
				// Same layout as type 2, using row 216 and replace code 4. That code is the value
				// run() passes to usePropsReplace for this type.
				if (play.getReplaceType() == 4) {
					matrix.setTranslate((x + xChange - 72f / 2)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange - 72f / 2 - 15)
									/ GlobalConstant.getScaleModeFactor(1));
					if (GameCanvas.getMode() == 0 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 0, 216,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 0 && Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 144, 216,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 1 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 72, 216,
								72, 72, play.getPaint(), matrix);
					}
				} else {
					matrix.setTranslate((x + xChange - 72f / 2)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange - 72f / 2)
									/ GlobalConstant.getScaleModeFactor(1));
					matrix.postScale(0.8f, 0.8f, (x + xChange)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange)
									/ GlobalConstant.getScaleModeFactor(1));
					if (GameCanvas.getMode() == 0 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 0, 216,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 0 && Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 144, 216,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 1 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 72, 216,
								72, 72, play.getPaint(), matrix);
					}
				}
				break;
			case 4:
				// Same layout, using row 0 and replace code 1.
				if (play.getReplaceType() == 1) {
					matrix.setTranslate((x + xChange - 72f / 2)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange - 72f / 2 - 15)
									/ GlobalConstant.getScaleModeFactor(1));
					if (GameCanvas.getMode() == 0 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 0, 0, 72,
								72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 0 && Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 144, 0,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 1 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 72, 0,
								72, 72, play.getPaint(), matrix);
					}
				} else {
					matrix.setTranslate((x + xChange - 72f / 2)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange - 72f / 2)
									/ GlobalConstant.getScaleModeFactor(1));
					matrix.postScale(0.8f, 0.8f, (x + xChange)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange)
									/ GlobalConstant.getScaleModeFactor(1));
					if (GameCanvas.getMode() == 0 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 0, 0, 72,
								72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 0 && Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 144, 0,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 1 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 72, 0,
								72, 72, play.getPaint(), matrix);
					}
				}
				break;
			case 5:
				// Same layout, using row 72 and replace code 2.
				if (play.getReplaceType() == 2) {
					matrix.setTranslate((x + xChange - 72f / 2)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange - 72f / 2 - 15)
									/ GlobalConstant.getScaleModeFactor(1));
					if (GameCanvas.getMode() == 0 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 0, 72,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 0 && Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 144, 72,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 1 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 72, 72,
								72, 72, play.getPaint(), matrix);
					}
				} else {
					matrix.setTranslate((x + xChange - 72f / 2)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange - 72f / 2)
									/ GlobalConstant.getScaleModeFactor(1));
					matrix.postScale(0.8f, 0.8f, (x + xChange)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange)
									/ GlobalConstant.getScaleModeFactor(1));
					if (GameCanvas.getMode() == 0 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 0, 72,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 0 && Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 144, 72,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 1 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 72, 72,
								72, 72, play.getPaint(), matrix);
					}
				}
				break;
			case 6:
				// Same layout, using row 144 and replace code 3.
				if (play.getReplaceType() == 3) {
					matrix.setTranslate((x + xChange - 72f / 2)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange - 72f / 2 - 15)
									/ GlobalConstant.getScaleModeFactor(1));
					if (GameCanvas.getMode() == 0 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 0, 144,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 0 && Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 144, 144,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 1 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 72, 144,
								72, 72, play.getPaint(), matrix);
					}
				} else {
					matrix.setTranslate((x + xChange - 72f / 2)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange - 72f / 2)
									/ GlobalConstant.getScaleModeFactor(1));
					matrix.postScale(0.8f, 0.8f, (x + xChange)
							/ GlobalConstant.getScaleModeFactor(0),
							(y + yChange)
									/ GlobalConstant.getScaleModeFactor(1));
					if (GameCanvas.getMode() == 0 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 0, 144,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 0 && Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 144, 144,
								72, 72, play.getPaint(), matrix);
					}
					if (GameCanvas.getMode() == 1 && !Play.is_bs) {
						ImageTool.drawCutImage_paintAndMatrix(c, 191, 72, 144,
								72, 72, play.getPaint(), matrix);
					}
				}
				break;
			}
		} else {
			switch (this.getType()) {
			case 0:
				break;
			}
		}
	}

	/**
	 * 获得按钮冷却时间
	 * 
	 * @return int 按钮冷却时间
	 */
	public int getCoolingTime() {
		return coolingTime;
	}

	/**
	 * 获得状态
	 * 
	 * @return byte 状态
	 */
	protected byte getState() {
		// checkTouch compares this value with STATE_PRESSED and STATE_UNPRESSED.
		return baseState.getState();
	}

	/**
	 * 游戏中按钮类逻辑
	 */
	@Override
	public void run() {
		// SimpleButton's own logic runs before the state and animation updates below.
		super.run();

		// 状态类逻辑
		baseState.run();

		// While prop 0 is at or below zero, sprite one moves 3 units a frame toward (550, 320 or
		// 390). finger_x and finger_y are ints, so the compound assignment drops the fractional
		// part of each step. The straight-line distance from the start is about 70.7, roughly 24
		// frames at full speed.
		if (GameCanvas.getPropsNum()[0] <= 0) {
			if (AlgorithmTool.isHit_circleToCircle((float) (finger_x),
					(float) (finger_y), 2, 550, (GameCanvas.getMode() == 1 ? 320
							: 390), 2)) {
				// Contact is counted on every overlapping frame, moving or fading. The sixth frame
				// of contact, when finger_num reaches 6, switches to the fade phase.
				finger_num++;
				if (finger_num > 5) {
					button_index = 1;
				}
			} else if (button_index == 0) {
				angle = (int) (AlgorithmTool.checkPosition_circleToCircle(
						(float) (finger_x), (float) (finger_y), 550,
						(GameCanvas.getMode() == 1 ? 320 : 390)));
				finger_x += 3.0 * AlgorithmTool.sin(angle);
				finger_y -= 3.0 * AlgorithmTool.cos(angle);
				this.setPosition(x, y);
			}
			if (button_index == 1) {
				// The fade loses 10 per frame: 255 - 10 × 26 = -5, so the 26th fading frame sends
				// the sprite back to its start.
				alpha -= 10;
				if (alpha <= 0) {
					button_index = 0;
					finger_x = (int) (600);
					finger_num = 0;
					finger_y = (int) ((GameCanvas.getMode() == 1 ? 370 : 440));
					alpha = (int) (255);
				}
			}
		} else {
			// A positive prop 0 count keeps sprite one parked at its start. It restarts the loop
			// as soon as the count drops to zero.
			button_index = 0;
			finger_x = (int) (600);
			finger_num = 0;
			finger_y = (int) ((GameCanvas.getMode() == 1 ? 370 : 440));
			alpha = (int) (255);
		}
		// Same loop for sprite two, driven by prop 1, aiming at (699, 320 or 390) and returning to
		// (744, 370 or 440).
		if (GameCanvas.getPropsNum()[1] <= 0) {
			if (AlgorithmTool.isHit_circleToCircle((float) (finger_x2),
					(float) (finger_y2), 2, 699, (GameCanvas.getMode() == 1 ? 320
							: 390), 2)) {
				finger_num2++;
				if (finger_num2 > 5) {
					button_index2 = 1;
				}
			} else if (button_index2 == 0) {
				angle2 = (int) (AlgorithmTool.checkPosition_circleToCircle(
						(float) (finger_x2), (float) (finger_y2), 699,
						(GameCanvas.getMode() == 1 ? 320 : 390)));
				finger_x2 += 3.0 * AlgorithmTool.sin(angle2);
				finger_y2 -= 3.0 * AlgorithmTool.cos(angle2);
				this.setPosition(x, y);
			}
			if (button_index2 == 1) {
				alpha2 -= 10;
				if (alpha2 <= 0) {
					button_index2 = 0;
					finger_num2 = 0;
					finger_x2 = (int) (744);
					finger_y2 = (int) ((GameCanvas.getMode() == 1 ? 370 : 440));
					alpha2 = (int) (255);
				}
			}
		} else {
			button_index2 = 0;
			finger_x2 = (int) (744);
			finger_y2 = (int) ((GameCanvas.getMode() == 1 ? 370 : 440));
			alpha2 = (int) (255);
			finger_num2 = 0;
		}

		switch (this.getType()) {
		case 0:
			// This uses the same visibility test as draw() for type 0. The swing takes 0.1 / 0.005
			// = 20 frames each way between 1.0 and 1.1, clamping at each end before it reverses.
			if ((Sms.getSmsSuccess()[0] && !GameCanvas.isTeach())
					|| GameCanvas.getMode() != 0
					|| !GameCanvas.getPlayTip(2)) {
				if (!usingBoolean[0]) {
					usingIndex[0] += 0.005f;
					if (usingIndex[0] > 1.1f) {
						usingIndex[0] = 1.1f;
						usingBoolean[0] = !usingBoolean[0];
					}
				} else {
					usingIndex[0] -= 0.005f;
					if (usingIndex[0] < 1.0f) {
						usingIndex[0] = 1.0f;
						usingBoolean[0] = !usingBoolean[0];
					}
				}
			}
			break;
		case 1:
			if ((Sms.getSmsSuccess()[0] && !GameCanvas.isTeach())
					|| GameCanvas.getMode() != 0
					|| !GameCanvas.getPlayTip(3)) {
				if (!usingBoolean[0]) {
					usingIndex[0] += 0.005f;
					if (usingIndex[0] > 1.1f) {
						usingIndex[0] = 1.1f;
						usingBoolean[0] = !usingBoolean[0];
					}
				} else {
					usingIndex[0] -= 0.005f;
					if (usingIndex[0] < 1.0f) {
						usingIndex[0] = 1.0f;
						usingBoolean[0] = !usingBoolean[0];
					}
				}
			}
			break;
		case 2:
			// While this type's replace code is active, the counter rises by 2 per frame. It first
			// goes past 360 on the 181st frame (362) and drops back to 0.
			if (play.getReplaceType() == 5) {
				usingIndex[0] += 2;
				if (usingIndex[0] > 360)
					usingIndex[0] = 0;
			}
			break;
		case 3:
			if (play.getReplaceType() == 4) {
				usingIndex[0] += 2;
				if (usingIndex[0] > 360)
					usingIndex[0] = 0;
			}
			break;
		case 4:
			if (play.getReplaceType() == 1) {
				usingIndex[0] += 2;
				if (usingIndex[0] > 360)
					usingIndex[0] = 0;
			}
			break;
		case 5:
			if (play.getReplaceType() == 2) {
				usingIndex[0] += 2;
				if (usingIndex[0] > 360)
					usingIndex[0] = 0;
			}
			break;
		case 6:
			if (play.getReplaceType() == 3) {
				usingIndex[0] += 2;
				if (usingIndex[0] > 360) {
					usingIndex[0] = 0;
				}
			}
			break;
		}

		// 按钮被按下的事件
		if (this.isChoose()) {
			// Any button action first clears the touch count and fills the 10x10 markGrid with 100.
			// This runs even when the action itself does nothing afterwards.
			play.touchNum = 0;
			for (int i = 0; i < 10; i++) {
				for (int j = 0; j < 10; j++) {
					play.markGrid[i][j] = 100;
				}
			}
			switch (this.getType()) {
			// The parenthesised test contains !getPlayTip(2), so the whole condition holds
			// whenever play tip 2 is off.
			case 0:
				if (!GameCanvas.getPlayTip(2)
						&& (Sms.getSmsSuccess()[0] || GameCanvas.isTeach() || (GameCanvas
								.getMode() != 0 || !GameCanvas.getPlayTip(2)))) {
					if (!GameCanvas.getPlayTip(2)) {
						// An empty count sends handler message 31, but execution goes on to the
						// use attempt below.
						if (GameCanvas.getPropsNum()[0] == 0) {
							InfoTool.handler.sendEmptyMessage(31);
						}
						// At exactly 10, the first press only raises countNum to 1, and break
						// leaves the type switch. The second press (countNum 2) goes on to the use
						// attempt.
						if (GameCanvas.getPropsNum()[0] == 10) {
							countNum++;
							if (countNum < 2)
								break;
						}
						// The prop is spent only while Play's state is 1 and huiMie() reports
						// success. The array element is decremented in place, then written back
						// through setPropsNum.
						if (play.getBaseState().getState() == 1
								&& play.huiMie()) {
							GameCanvas.getPropsNum()[0]--;
							GameCanvas.setPropsNum(0,
									GameCanvas.getPropsNum()[0]);
							countNum = 0;
							// When Play.is_bs is set, a successful use also sets
							// Play.is_shangSheng and loads is_shangSheng_num with 6.
							if (Play.is_bs) {
								Play.is_shangSheng = true;
								Play.is_shangSheng_num = 6;
							}
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("type", "use_huiMie");
						}
					} else {
						if (play.getBaseState().getState() == 1
								&& play.huiMie()) {
							GameCanvas.getPropsNum()[0]--;
							GameCanvas.setPropsNum(0,
									GameCanvas.getPropsNum()[0]);
							countNum = 0;
						}
					}
				}
				break;
			// Type 1 follows the type 0 pattern with play tip 3, message 32, usePropsChange() and
			// prop index 1. A successful use also moves Play to state 5.
			case 1:
				if (!GameCanvas.getPlayTip(3)
						&& (Sms.getSmsSuccess()[0] || GameCanvas.isTeach() || (GameCanvas
								.getMode() != 0 || !GameCanvas.getPlayTip(3)))) {
					if (!GameCanvas.getPlayTip(3)) {
						if (GameCanvas.getPropsNum()[1] == 0) {
							InfoTool.handler.sendEmptyMessage(32);
						}
						if (GameCanvas.getPropsNum()[1] == 10) {
							countNum++;
							if (countNum < 2)
								break;
						}
						if (play.getBaseState().getState() == 1
								&& play.usePropsChange()) {
							GameCanvas.getPropsNum()[1]--;
							GameCanvas.setPropsNum(1,
									GameCanvas.getPropsNum()[1]);
							play.getBaseState().setState((byte) 5);
							countNum = 0;
						}
					} else {
						if (play.getBaseState().getState() == 1
								&& play.usePropsChange()) {
							GameCanvas.getPropsNum()[1]--;
							GameCanvas.setPropsNum(1,
									GameCanvas.getPropsNum()[1]);
							play.getBaseState().setState((byte) 5);
							countNum = 0;
						}
					}
				}
				break;
			// Types 2 to 6 share prop index 2 and are ignored while Play.if_repStar is set. In
			// Play state 1, a successful usePropsReplace moves Play to state 6. In state 6, a
			// press only switches the replace code and makes no prop call.
			case 2:
				if (!Play.if_repStar) {
					if (GameCanvas.getPropsNum()[2] == 0) {
						InfoTool.handler.sendEmptyMessage(30);
					} else if (play.getBaseState().getState() == 1) {
						if (play.usePropsReplace((byte) 5)) {
							play.getBaseState().setState((byte) 6);
						}
					} else if (play.getBaseState().getState() == 6) {
						play.setReplaceType(5);
					}
				}
				break;
			case 3:
				if (!Play.if_repStar) {
					if (GameCanvas.getPropsNum()[2] == 0) {
						InfoTool.handler.sendEmptyMessage(30);
					} else if (play.getBaseState().getState() == 1) {
						if (play.usePropsReplace((byte) 4)) {
							play.getBaseState().setState((byte) 6);
						}
					} else if (play.getBaseState().getState() == 6) {
						play.setReplaceType(4);
					}
				}
				break;
			case 4:
				if (!Play.if_repStar) {
					if (GameCanvas.getPropsNum()[2] == 0) {
						InfoTool.handler.sendEmptyMessage(30);
					} else if (play.getBaseState().getState() == 1) {
						if (play.usePropsReplace((byte) 1)) {
							play.getBaseState().setState((byte) 6);
						}
					} else if (play.getBaseState().getState() == 6) {
						play.setReplaceType(1);
					}
				}
				break;
			case 5:
				if (!Play.if_repStar) {
					if (GameCanvas.getPropsNum()[2] == 0) {
						InfoTool.handler.sendEmptyMessage(30);
					} else if (play.getBaseState().getState() == 1) {
						if (play.usePropsReplace((byte) 2)) {
							play.getBaseState().setState((byte) 6);
						}
					} else if (play.getBaseState().getState() == 6) {
						play.setReplaceType(2);
					}
				}
				break;
			case 6:
				if (!Play.if_repStar) {
					if (GameCanvas.getPropsNum()[2] == 0) {
						InfoTool.handler.sendEmptyMessage(30);
					} else if (play.getBaseState().getState() == 1) {
						if (play.usePropsReplace((byte) 3)) {
							play.getBaseState().setState((byte) 6);
						}
					} else if (play.getBaseState().getState() == 6) {
						play.setReplaceType(3);
					}
				}
				break;
			}

			// This is reached after every path, including the early break at a count of 10,
			// because that break only leaves the inner switch. Each accepted release therefore
			// runs its action once.
			this.setChoose(!this.isChoose());
		}
	}

	/**
	 * 设置按钮冷却时间
	 * 
	 * @param coolingTime
	 *            int 按钮冷却时间
	 */
	public void setCoolingTime(int coolingTime) {
		this.coolingTime = coolingTime;
	}

	/**
	 * 设置状态
	 * 
	 * @param state
	 *            byte 状态
	 */
	public void setState(byte state) {
		// Writes the state directly into baseState. The constructor uses it to start unpressed,
		// while touches go through setTempState.
		this.baseState.setState(state);
	}

	/**
	 * 设置临时状态
	 * 
	 * @param tempState
	 *            byte 临时状态
	 */
	protected void setTempState(byte tempState) {
		// Only checkTouch calls this, to request pressed or unpressed as the finger goes down,
		// moves and lifts.
		this.baseState.setTempState(tempState);
	}
}
