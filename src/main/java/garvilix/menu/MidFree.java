/*
 * Shows a menu whose six MidFreeButtons slide in one after another, plus one CommonButton near the
 * bottom-right corner and three scaled frame images. run() drives the buttons, and runButton()
 * starts each button once the one before it is on screen; step counts how many have been started.
 * Once step passes 4, run() makes the images pulse through three grow-and-shrink cycles of
 * shrinking size. It then holds still for about 50 ticks and starts over. A fade alpha goes up on
 * entry and down on exit, and the exit then returns GameCanvas to its last state.
 */
package garvilix.menu;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.expand.menu.SimpleMenu;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.LogTool;

import garvilix.GameCanvas;
import garvilix.button.CommonButton;
import garvilix.button.MidFreeButton;
import garvilix.list.DataList;

/**
 * 按钮依次入场、带缩放动画的菜单界面
 */
public class MidFree extends SimpleMenu {

	/**
	 * Index of the button runButton() is waiting on; it stops changing at 5.
	 */
	private byte step;
	private MidFreeButton[] buttons;
	private CommonButton[] buttons2;

	short[][][] frameData;
	short[][] clipData;
	int[]  imgIndex;
	/**
	 * Added to 1 to give the x and y scale of the three images; x grows while y shrinks and the
	 * other way round.
	 */
	private float[] scaleIndex = new float[2];
	/**
	 * False while growing in x, true while shrinking back.
	 */
	private boolean[] usingBoolean = new boolean[1];
	/**
	 * [0] counts finished cycles (0 to 3); [1] counts down the 6 ticks left in the current
	 * half-cycle.
	 */
	private short[] usingIndex = new short[2];
	Matrix matrix;
	private boolean is_show;
	Paint paint = new Paint();

	private int alphaMenuIndex;
	/**
	 * Ticks spent paused once is_show is set.
	 */
	private int pat;

	public MidFree() {
		setCleanBeforeMenu(false);
		matrix = new Matrix();

		initButtons();
		// Only the first button is started here; runButton() starts the rest.
		buttons[0].setStep((byte) 0);
		step = 0;

		alphaMenuIndex = 0;
		paint.setAlpha(alphaMenuIndex);
		setIn(true);


		// Frame, clip and image tables used by drawCoolEditImage; frames [0][0] and [0][1] are
		// drawn.
		frameData = DataList.F_5Z;
		clipData = DataList.C_5Z;
		imgIndex = DataList.IMG_5Z;

		is_show = false;

		usingBoolean[0] = false;
		usingIndex[0] = 0;
		usingIndex[1] = 6;
		pat = 0;
	}

	/**
	 * 初始化按钮
	 */
	private void initButtons() {
		// Rows at y 160, 340 and 520, then two buttons at y 895 and one at 1035, with ids 0 to 5.
		buttons = new MidFreeButton[6];

		buttons[0] = new MidFreeButton(this,
				575, 160,
				133, 79, 575, 160, 0, 0, true);
		buttons[1] = new MidFreeButton(this,
				575, 340,
				133, 79, 575, 340, 1, 1, true);
		buttons[2] = new MidFreeButton(this,
				575, 520,
				133, 79, 575, 520, 2, 2, true);
		buttons[3] = new MidFreeButton(this,
				200, 895,
				180, 93, 200, 895, 3, 3, true);
		buttons[4] = new MidFreeButton(this,
				515, 895,
				180, 93, 515, 895, 4, 4, true);
		buttons[5] = new MidFreeButton(this,
				545, 1035,
				210, 105, 545, 1035, 5, 5, true);

		buttons2 = new CommonButton[1];
		// Inset 50 pixels from the bottom-right corner with a 100x100 area.
		buttons2[0] = new CommonButton(this,
				GlobalConstant.getScreenWidth()-50,
				GlobalConstant.getScreenHeight()-50,
				100, 100, 6, 6, true);

	}

	// 前一个按钮进入屏幕后启动下一个按钮
	private void runButton() {

		// A button counts as on screen once its x drops below the screen width; then the next
		// button gets step 0 and step advances.
		if(step==0){
			if(buttons[0].getPosition()[0] < GlobalConstant.getScreenWidth() ){
				buttons[1].setStep((byte) 0);
				step++;
			}
		}	else if(step==1){
			if(buttons[1].getPosition()[0] < GlobalConstant.getScreenWidth() ){
				buttons[2].setStep((byte) 0);
			step++;
			}
		}	else if(step==2){
			if(buttons[2].getPosition()[0] < GlobalConstant.getScreenWidth() ){
				buttons[3].setStep((byte) 0);
				step++;
			}
		}	else if(step==3){
			if(buttons[3].getPosition()[0] < GlobalConstant.getScreenWidth() ){
				buttons[4].setStep((byte) 0);
				step++;
			}
		}	else if(step==4){
			if(buttons[4].getPosition()[0] < GlobalConstant.getScreenWidth() ){
				buttons[5].setStep((byte) 0);
				step++;
			}
		}
	}

	@Override
	public void draw(Canvas canvas, float offsetX, float offsetY) {
		// draw sets paint opaque, so the fade alpha that run() writes does not change these draws.
		paint.setAlpha(255);

		ImageTool.drawImage_paint(canvas, 265, x + offsetX, y + offsetY,
				GlobalConstant.ANCHOR_TOP,paint);

		for (int i = 0; i < buttons.length; i++) {
			buttons[i].draw(canvas, x + offsetX, y + offsetY);
		}
		for (int i = 0; i < buttons2.length; i++) {
			buttons2[i].draw(canvas, x + offsetX, y + offsetY);
		}

		matrix.setTranslate(
				318,
				 657 );
		// Scaling about the anchor (318,657), divided per axis by getScaleModeFactor, makes the
		// image stretch in place instead of drifting.
		matrix.postScale(
				1 + scaleIndex[0],
				1 + scaleIndex[1],
				318 / GlobalConstant
						.getScaleModeFactor(0), 
				657 / GlobalConstant
						.getScaleModeFactor(1));
		ImageTool.drawCoolEditImage(canvas, imgIndex,
				clipData, frameData[0][0], paint, matrix);
		if(is_show){
			paint.setAlpha(255);
		}
		else  paint.setAlpha(255);
		matrix.setTranslate(
				318,
				 657 );
		if (is_show) {
		matrix.postScale(
				1 + scaleIndex[0],
				1 + scaleIndex[1],
				318 / GlobalConstant
						.getScaleModeFactor(0), 
				657 / GlobalConstant
						.getScaleModeFactor(1));
		}
			else{
				matrix.postScale(
						1 + scaleIndex[0],
						1 + scaleIndex[1],
						318 / GlobalConstant
								.getScaleModeFactor(0), 
						657 / GlobalConstant
								.getScaleModeFactor(1));

			}

		// The same frame is drawn a second time at the same spot with the same scale.
		ImageTool.drawCoolEditImage(canvas, imgIndex,
				clipData, frameData[0][0], paint, matrix);
		paint.setAlpha(255);
		if(is_show){
			paint.setAlpha(255);
		}
		else  paint.setAlpha(255);
		// The third image uses frame [0][1] at (625,657), scaled about its own anchor.
		matrix.setTranslate(
				625,
				 657 );
		if (is_show) {
		matrix.postScale(
				1 + scaleIndex[0],
				1 + scaleIndex[1],
				625 / GlobalConstant
						.getScaleModeFactor(0), 
						657 / GlobalConstant
						.getScaleModeFactor(1));
		}
			else{
				matrix.postScale(
						1 + scaleIndex[0],
						1 + scaleIndex[1],
						625 / GlobalConstant
								.getScaleModeFactor(0), 
								657 / GlobalConstant
								.getScaleModeFactor(1));

			}
		ImageTool.drawCoolEditImage(canvas, imgIndex,
				clipData, frameData[0][1], paint, matrix);
		paint.setAlpha(255);

	}

	/**
	 * Returns the shared paint whose alpha run() sets to the fade value each tick.
	 */
	public Paint getPaint() {
		return paint;
	}

	@Override
	protected boolean keyDown(int keyCode) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent me) {
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] != null) {
				buttons[i].checkTouch(me);
			}
		}
		for (int i = 0; i < buttons2.length; i++) {
			if (buttons2[i] != null) {
				buttons2[i].checkTouch(me);
			}
		}
		return false;
	}

	@Override
	public boolean onMove(MotionEvent me) {
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] != null) {
				buttons[i].checkTouch(me);
			}
		}
        for (int i = 0; i < buttons2.length; i++) {
			if (buttons2[i] != null) {
				buttons2[i].checkTouch(me);
			}
		}
		return false;
	}

	@Override
	public boolean onUp(MotionEvent me) {
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] != null) {
				buttons[i].checkTouch(me);
			}
		}
		for (int i = 0; i < buttons2.length; i++) {
			if (buttons2[i] != null) {
				buttons2[i].checkTouch(me);
			}
		}
		return false;
	}

	@Override
	protected void run() {
		super.run();
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] != null) {
				buttons[i].run();
			}
		}
		for (int i = 0; i < buttons2.length; i++) {
			if (buttons2[i] != null) {
				buttons2[i].run();
			}
		}
		// Runs after the buttons have moved this tick, so a button that has just come on screen
		// starts the next one in the same tick.
		runButton();

		if (isIn()) {
			alphaMenuIndex += 155 / GlobalConstant
					.getFramesPerSecond(150);
			if (alphaMenuIndex > 155) {
				alphaMenuIndex = 155;
				setIn(false);
			}
		}
		if (isExit()) {
			alphaMenuIndex -= 155
					/ GlobalConstant.getFramesPerSecond(150);

			if (alphaMenuIndex < 0) {
				alphaMenuIndex = 0;
				setExit(!isExit());
				LogTool.logD("lastState : "
						+ GameCanvas.baseState
								.getLastState());
				GameCanvas.setState(GameCanvas.baseState
                        .getLastState());

			}
		}
		paint.setAlpha(alphaMenuIndex);
		// 所有按钮入场后，图片来回缩放，幅度逐次减小
		if(!is_show&&step>4){

		if (!usingBoolean[0]) {
			// Per-tick step is (0.3 - 0.2n/3)/6 in x and half that in y; for n = 0 that is 0.05
			// and 0.025, so 6 ticks add 0.3 and take away 0.15.
			scaleIndex[0] += ( 0.3f - 0.2f * usingIndex[0] / 3  )/6;
			scaleIndex[1] -= ( 0.15f - 0.1f * usingIndex[0] / 3 )/6;
			usingIndex[1]--;
			if (usingIndex[1] <= 0) {
				usingIndex[1] = 6;
				usingBoolean[0] = !usingBoolean[0];

			}
		} else {
			// The mirror half undoes the same total, so each cycle ends near scale 1.
			scaleIndex[0] -= ( 0.3f - 0.2f * usingIndex[0] / 3  )/6;
			scaleIndex[1] += ( 0.15f - 0.1f * usingIndex[0] / 3 )/6;
			usingIndex[1]--;
			if (usingIndex[1] <= 0) {
				usingIndex[1] = 6;
				usingBoolean[0] = !usingBoolean[0];
				// After cycles n = 0, 1 and 2 (x size 0.3, about 0.233 and about 0.167), n becomes
				// 3 and the pause starts.
				usingIndex[0]++;

				if (usingIndex[0] > 2) {
					is_show = true;
				}

		}
		}
		}
		// 停顿一段时间后重新开始缩放
		if(is_show){
			// pat first rises in the same tick is_show is set; at 51 everything resets and the
			// pulsing starts again on the next tick.
			pat++;
			if(pat>50){
				is_show = false;
				usingBoolean[0] = false;
				usingIndex[0] = 0;
				usingIndex[1] = 6;
				pat = 0;
			}
		}
	}

}
