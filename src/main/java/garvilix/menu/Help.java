/*
 * Shows a help screen of HELP_PAGE pages laid side by side one screen width apart, which the
 * player flips by horizontal drag or by tapping arrows. onScroll shifts the temporary drag offset,
 * onDown stops any snapping, and onUp picks a target page and sets up a correction distance. run()
 * then calls limitDrag() each tick, which moves the offset in equal steps until it reaches the
 * target and snaps there. run() also fades the paint alpha in after construction and out on exit,
 * then returns GameCanvas to its previous state.
 */
package garvilix.menu;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.expand.menu.DragMenu;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.LogTool;

import garvilix.GameCanvas;
import garvilix.button.CommonButton;

/**
 * 帮助界面
 * 可拖动查看
 * 这个菜单务必要检查拖动
 */
public class Help extends DragMenu {
	/**
	 * Stepped through 0 to 4 by run() on the countEnemy cadence.
	 */
	private int button_index; // 动画时使用
	private CommonButton[] buttons;
	private int runTime; // 运行的总时间
	private int countEnemy;// 计数器，计算一些状态

	/**
	 * Fade alpha, from 0 up to a cap of 155; run() copies it into paint each tick.
	 */
	private int alphaMenuIndex;

	/**
	 * Pages sit at drag offsets 0, -width, …, so with two pages the valid horizontal range is 0 to
	 * -screenWidth.
	 */
	final private int HELP_PAGE = 2; // 总共多少页帮助界面
	/**
	 * Set by onUp and cleared by onDown or when limitDrag reaches its target, so snapping only
	 * runs while no finger is down.
	 */
	private boolean isCorrect; // 是否需要自己修正
	/**
	 * Signed distance still to cover; limitDrag moves by -correctX / getFramesPerSecond(100) per
	 * tick.
	 */
	private float correctX;// 修正最底值
	/**
	 * Page index to snap to; only the in-range branch of onUp and the arrow taps update it.
	 */
	private int helpIndex;// 第几页
	/**
	 * True snaps up to -width*helpIndex (offset increasing), false snaps down to it (offset
	 * decreasing).
	 */
	private boolean isLeft; // 是否往左修正，否则往右修正

	Matrix matrix = new Matrix();
	Paint paint = new Paint();

	public Help() {
		setCleanBeforeMenu(false);

		initButtons();

		alphaMenuIndex = 0;
		paint.setAlpha(alphaMenuIndex);
		setIn(true);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Only the horizontal scroll is applied, negated so the pages follow the finger; returning
		// false leaves the gesture unconsumed.
		setTempDragDisplacement(-distanceX, 0);

		System.out.println(" " + distanceX);
		return false;
	}

	@Override
	public void draw(Canvas canvas, float offsetX, float offsetY) {
		// With no fade running, the fade alpha is overridden so the background draws opaque.
		if (!isIn() && !isExit()) {
			paint.setAlpha(255);
		}
		// 底图
		ImageTool.drawImage_paint(canvas, 176, x + offsetX
				+ GlobalConstant.getScreenWidth() / 2// 居中
				, y + offsetY
				+ GlobalConstant.getScreenHeight() / 2// 居中
				, GlobalConstant.ANCHOR_HV, paint);
		if (!isIn() && !isExit()) {
			paint.setAlpha(255);
		}
		// Each page is drawn one screen width further right, then shifted by the shared drag
		// offset.
		for (int i = 0; i < HELP_PAGE; i++) {
			// 边框
			ImageTool.drawImage_paint(canvas, 46, x + offsetX
					+ GlobalConstant.getScreenWidth() / 2// 居中
					+ GlobalConstant.getScreenWidth() * i// 页
					+ getDragX(), y + offsetY
					+ GlobalConstant.getScreenHeight() / 2// 居中
					+ getDragY(), GlobalConstant.ANCHOR_HV, paint);

			// 标题
			ImageTool.drawCutImage_paint(canvas, 301, 0, 0, 272,
					92, x + offsetX
						+ GlobalConstant.getScreenWidth() / 2// 居中
						+ GlobalConstant.getScreenWidth() * i// 页
						+ getDragX(), y + offsetY
						+ GlobalConstant.getScreenHeight() / 2// 居中
						+ getDragY() - 325, GlobalConstant.ANCHOR_HV, paint);
			// From here on paint is opaque for the rest of the frame, so only the background, the
			// first frame and the first title use the fade alpha; run() restores it next tick.
			paint.setAlpha(255);
			// 左右箭头
			matrix.setTranslate(-35,
					-38);
			matrix.postTranslate(35,
					480 + 160);
			ImageTool.drawImage_paintAndMatrix(canvas, 289, paint, matrix);
			matrix.setTranslate(-35,
					-38);
			matrix.postTranslate(685,
					480 + 160);
			// Mirrors the same arrow bitmap horizontally about x = 685 / getScaleModeFactor(0) so
			// it points the other way at the right-arrow hit spot.
			matrix.postScale(-1, 1,
					685 / GlobalConstant.getScaleModeFactor(0), (480 + 160)
							/ GlobalConstant.getScaleModeFactor(1));
			ImageTool.drawImage_paintAndMatrix(canvas, 289, paint, matrix);

			paint.setAlpha(255);

			// 每页的帮助内容
			if (i < HELP_PAGE-1) {
				ImageTool.drawCutImage(canvas, 47, 0, 0, 415,
						510, x + offsetX
							+ GlobalConstant.getScreenWidth() / 2// 居中
							+ GlobalConstant.getScreenWidth() * i// 页
							+ getDragX(), y + offsetY
							+ GlobalConstant.getScreenHeight() / 2// 居中
							+ getDragY(), GlobalConstant.ANCHOR_HV);
			} else {
				ImageTool.drawCutImage(canvas, 48, 0, 0, 433,
						460, x + offsetX
							+ GlobalConstant.getScreenWidth() / 2// 居中
							+ GlobalConstant.getScreenWidth() * i// 页
							+ getDragX(), y + offsetY
							+ GlobalConstant.getScreenHeight() / 2// 居中
							+ getDragY(), GlobalConstant.ANCHOR_HV);

			}
		}

		// 画按钮
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].draw(canvas, x + offsetX, y + offsetY);
		}

		// Drawn anchored at its right-bottom corner at (720,1280), where the single button also
		// sits.
		ImageTool.drawImage(canvas, 302, 720, 1280, GlobalConstant.ANCHOR_RB);
	}

	public void initButtons() {
		// One button, placed at (720,1280) with a 300x300 area.
		buttons = new CommonButton[1];
		// 按钮
		buttons[0] = new CommonButton(this,
				720, 1280,
				300, 300, 3, 3, true);
	}

	@Override
	protected boolean keyDown(int keyCode) {
		return false;
	}

	/**
	 * 修正回正常位置
	 */
	public void limitDrag() {
		// Each branch steps the offset by -correctX / getFramesPerSecond(100) and snaps once it
		// passes the target.
		if (isCorrect) {
			if (getTempDragX() > 0) {// 超出第一页
				setTempDragDisplacement(-correctX
						/ GlobalConstant.getFramesPerSecond(100), 0);
				if (getTempDragX() <= 0) {
					setDragPosition(0, getDragY());
					isCorrect = false;
				}
			} else if (getTempDragX() < GlobalConstant.getScreenWidth() * -1) {
				setTempDragDisplacement(-correctX
						/ GlobalConstant.getFramesPerSecond(100), 0);
				if (getTempDragX() >= GlobalConstant.getScreenWidth() * -1) {
					setDragPosition(-GlobalConstant.getScreenWidth()
							* HELP_PAGE + GlobalConstant.getScreenWidth() * 1,
							getDragY());
					isCorrect = false;
				}
			}

			else {

				// E.g. offset -200: correctX -200, helpIndex 0, so the offset rises by 200/steps
				// per tick until it reaches 0.
				if (isLeft) {// 往左修正
					setTempDragDisplacement(-correctX
							/ GlobalConstant.getFramesPerSecond(100), 0);
					if (getTempDragX() >= -GlobalConstant.getScreenWidth()
							* helpIndex) {
						setDragPosition(-GlobalConstant.getScreenWidth()
								* helpIndex, getDragY());
						isCorrect = false;
					}

				} else {
					// E.g. offset -500: correctX 220, helpIndex 1, so the offset falls until it is
					// at most -720.
					setTempDragDisplacement(-correctX
							/ GlobalConstant.getFramesPerSecond(100), 0);
					if (getTempDragX() <= -GlobalConstant.getScreenWidth()
							* helpIndex) {
						setDragPosition(-GlobalConstant.getScreenWidth()
								* helpIndex, getDragY());
						isCorrect = false;
					}
				}
			}
		}
	}

	@Override
	public boolean onDown(MotionEvent me) {
		// Touch is ignored while fading in.
		if (!isIn()) {
			for (int i = 0; i < buttons.length; i++) {
				if (buttons[i] != null) {
					buttons[i].checkTouch(me);
				}
			}

			// Stops limitDrag so the finger drags freely.
			isCorrect = false;
			return false;
		}
		return false;
	}

	@Override
	public boolean onMove(MotionEvent me) {
		if (!isIn()) {
			for (int i = 0; i < buttons.length; i++) {
				if (buttons[i] != null) {
					buttons[i].checkTouch(me);
				}
			}
		}
		return false;
	}

	@Override
	public boolean onUp(MotionEvent me) {
		if (!isIn()) {
			for (int i = 0; i < buttons.length; i++) {
				if (buttons[i] != null) {
					buttons[i].checkTouch(me);
				}
			}
			isCorrect = true;

			// Past the first page: correctX is the overshoot, and the offset returns to 0.
			if (getTempDragX() > 0) {
				correctX = getTempDragX();
			} else if (getTempDragX() < GlobalConstant.getScreenWidth() * -1) {
				correctX = getTempDragX() + GlobalConstant.getScreenWidth()
						* 1;
			} else {
				// The Java % keeps the sign of the offset, so the remainder lies in (-width, 0];
				// above -width/2 it snaps back to the page boundary, otherwise it goes on to the
				// next page.
				if (getTempDragX() % GlobalConstant.getScreenWidth() > -GlobalConstant
						.getScreenWidth() / 2) {
					correctX = getTempDragX()
							% GlobalConstant.getScreenWidth();
					helpIndex = Math.abs((int) (getTempDragX() / GlobalConstant
							.getScreenWidth()));
					isLeft = true;
				} else {
					correctX = (GlobalConstant.getScreenWidth() + getTempDragX()
							% GlobalConstant.getScreenWidth());
					helpIndex = Math.abs((int) (getTempDragX() / GlobalConstant
							.getScreenWidth())) + 1;
					isLeft = false;
				}
			}
			// 点击左箭头翻到上一页
			if(helpIndex==1){
				if (AlgorithmTool.isHit_pointToRectangle(me.getX()
						* GlobalConstant.getCrossScale(), me.getY()
						* GlobalConstant.getVerticalScale(), 35, 480 + 160, 75, 75, 3)) {

					setTempDragDisplacement(30, 0);
					correctX = getTempDragX()
							% GlobalConstant.getScreenWidth();
					helpIndex = Math.abs((int) (getTempDragX() / GlobalConstant
							.getScreenWidth()));
					isLeft = true;
				}
			}
			// 点击右箭头翻到下一页
			if(helpIndex==0){
				if(AlgorithmTool.isHit_pointToRectangle(me.getX()
						* GlobalConstant.getCrossScale(), me.getY()
						* GlobalConstant.getVerticalScale(), 685, 480 + 160, 75, 75, 3)){

					setTempDragDisplacement(-30, 0);
					correctX = (GlobalConstant.getScreenWidth() + getTempDragX()
							% GlobalConstant.getScreenWidth());
					helpIndex = Math.abs((int) (getTempDragX() / GlobalConstant
							.getScreenWidth())) + 1;
					isLeft = false;
				}
			}
		}
		return false;
	}


	@Override
	protected void run() {
		super.run();
		runTime += GlobalConstant.getSleepTime(); // 运行的时间增加
		// button_index advances on ticks where runTime / 30 is a multiple of
		// getFramesPerSecond(30).
		countEnemy = runTime / 30; // 计数器
		if (countEnemy % GlobalConstant.getFramesPerSecond(30) == 0) {
			button_index++;
			if (button_index > 4) {
				button_index = 0;
			}
		}
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] != null) {
				buttons[i].run();
			}
		}

		if (isIn()) {
			// Fade-in ends when alpha passes 155; it is then clamped and input starts being
			// accepted.
			alphaMenuIndex += 155 / GlobalConstant.getFramesPerSecond(150);
			if (alphaMenuIndex > 155) {
				alphaMenuIndex = 155;
				setIn(false);
			}
		}
		if (isExit()) {
			alphaMenuIndex -= 155 / GlobalConstant.getFramesPerSecond(150);
			if (alphaMenuIndex < 0) {
				alphaMenuIndex = 0;
				// Clears the exit flag, then switches GameCanvas back to the state recorded before
				// this menu.
				setExit(!isExit());
				LogTool.logD("lastState : " + GameCanvas.baseState.getLastState());
				GameCanvas.setState(GameCanvas.baseState.getLastState());
			}
		}
		paint.setAlpha(alphaMenuIndex);

		// Runs after onUp has set isCorrect, so the snap advances once per tick.
		limitDrag();
	}
}
