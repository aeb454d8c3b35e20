/*
 * A score-screen button that slides sideways to its resting spot, squashes and stretches, then
 * wobbles, and acts when it is tapped. checkTouch() arms the pressed state and sets the chosen
 * flag on a release inside the button. run() advances the three-step animation held in step,
 * scaleIndex, usingIndex and usingBoolean, and it also consumes the chosen flag. Type 0 starts
 * play; type 1 switches to the menu music. draw() renders an image cut scaled by scaleIndex about
 * the scaleX/scaleY pivot.
 */
package garvilix.button;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import belsavia.base.BaseState;
import belsavia.expand.button.SimpleButton;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

import garvilix.GameCanvas;
import garvilix.menu.Score;
import garvilix.list.AudioList;
import garvilix.list.StateList;

public class ScoreButton extends SimpleButton {

	private Score score;
	/**
	 * dx is the x where the slide in run() stops.
	 */
	private float dx, dy;

	private BaseState baseState; // 基本状态类
	public final byte STATE_UNPRESSED = 0, STATE_PRESSED = 1;

	private Matrix matrix;
	private byte step;
	/**
	 * Pivot for the scale in draw(); it starts at the start position and is moved during the
	 * animation.
	 */
	private float scaleX, scaleY;
	/**
	 * Horizontal and vertical scale factors used by draw(); 1 means natural size.
	 */
	private float[] scaleIndex = new float[2];
	/**
	 * Slot 0 picks the squash or recover half in step 1, and the wobble direction in step 2.
	 */
	private boolean[] usingBoolean = new boolean[1];
	/**
	 * Slot 0 is a frame counter or slide acceleration, depending on step; slot 1 counts down the
	 * frames of each wobble half.
	 */
	private short[] usingIndex = new short[2];

	private boolean isShake;

	/** 功能键类构造方法。 */
	public ScoreButton(Score score, float x, float y, int w, int h, float dx, float dy, int arrayID, int type, boolean isFront) {
		super(x, y, w, h);
		// - 以下是功能键类的初始数值设置
		this.score = score;
		setStartX(x);
		setStartY(y);
		setArrayID((byte) arrayID);
		setType((byte) type);
		setFront(isFront);
		setVisible(true);
		setCanTouch(true);
		setLock(false);
		// - 以下是按键的属性配置
		this.dx = dx;
		this.dy = dy;
		// - 以下是自定义的方法和类型配置代码段落
		baseState = new BaseState() {
			@Override
			protected void initState(byte STATE) {
			}
		};
		setState((byte) STATE_UNPRESSED);
		matrix = new Matrix();
		step = 0;
		for (int i = 0; i < usingIndex.length; i++) {
			usingIndex[i] = 0;
		}
		for (int i = 0; i < scaleIndex.length; i++) {
			scaleIndex[i] = 1f;
		}
		scaleX = x;
		scaleY = y;
	}

	@Override
	public boolean checkTouch(MotionEvent event) {
		// - 首先判断是否接受触摸事件
		if ((isCanTouch() == true) && (isLock() == false) && (isFront() == true)) {
			// Touch coordinates are converted to game coordinates before hit testing.
			setTouchX(event.getX() * GlobalConstant.getCrossScale());
			setTouchY(event.getY() * GlobalConstant.getVerticalScale());
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A press inside only arms the pressed state; every branch returns false, so the
				// event is never reported as consumed.
				if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), x, y, width, height, 3)) {
					if (getState() == STATE_UNPRESSED) {
						setTempState((byte) STATE_PRESSED);
					}
				}
				return false;
			case MotionEvent.ACTION_UP:
				// A release inside while pressed counts as a tap: it sets the chosen flag, and
				// run() acts on it next frame.
				if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), x, y, width, height, 3)) {
					if (getState() == STATE_PRESSED) {
						setTempState((byte) STATE_UNPRESSED);
						if (isChoose() == false) {
							setChoose(true);
						}
						AudioTool.setSE(AudioList.SE_SELECT);
					}
				}
				return false;
			case MotionEvent.ACTION_MOVE:
				// Dragging out while pressed disarms the button, so a later release does nothing.
				if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), x, y, width, height, 3)) {
					if (getState() == STATE_UNPRESSED) {
						setTempState((byte) STATE_PRESSED);
					}
				} else {
					if (getState() == STATE_PRESSED) {
						setTempState((byte) STATE_UNPRESSED);
					}
				}
				return false;
			}
		}
		return false;
	}

	@Override
	public void draw(Canvas canvas, float offX, float offY) {
		if (isFront() == true) {
			switch (getType()) {
			case 0:
				// Both types use the same transform and differ only in which cut of the image is
				// drawn.
				matrix.setTranslate((x + offX - 167) / GlobalConstant.getScaleModeFactor(0), (y + offY - 60) / GlobalConstant.getScaleModeFactor(1));
				matrix.postScale(scaleIndex[0], scaleIndex[1], (scaleX + offX) / GlobalConstant.getScaleModeFactor(0), (scaleY + offY) / GlobalConstant.getScaleModeFactor(1));
				ImageTool.drawCutImage_matrix(canvas, 247, 0, 120, 334, 120, matrix);
				break;
			case 1:
				matrix.setTranslate((x + offX - 167) / GlobalConstant.getScaleModeFactor(0), (y + offY - 60) / GlobalConstant.getScaleModeFactor(1));
				matrix.postScale(scaleIndex[0], scaleIndex[1], (scaleX + offX) / GlobalConstant.getScaleModeFactor(0), (scaleY + offY) / GlobalConstant.getScaleModeFactor(1));
				ImageTool.drawCutImage_matrix(canvas, 247, 0, 0, 334, 120, matrix);
				break;
			}
		} else {
			switch (getType()) {
			case 0:
				break;
			}
		}
	}

	// - 以下是基本功能性的函数和方法段落
	/** 获得按键的动作状态 */
	protected byte getState() {
		return baseState.getState();
	}

	public byte getStep() {
		return step;
	}

	@Override
	public void run() {
		super.run();
		baseState.run();
		switch (getType()) {
		case 0:
		case 1:
			if (step == 0) {
				// Accelerating slide: the steps are 25, 30, 35… per frame. On reaching or passing
				// dx it snaps to dx, puts the pivot 148 left of x and enters step 1.
				if (x > dx) {
					x -= 25 + usingIndex[0];
					usingIndex[0] += 5;
					setPosition(x, y);
					if (x <= dx) {
						setPosition(dx, y);
						scaleX = x - 148;
						usingIndex[0] = 0;
						usingBoolean[0] = false;
						step++;
					}
				}
				// Mirror of the slide above for a button starting left of dx; the pivot goes 148
				// to the right.
				if (x < dx) {
					x += 25 + usingIndex[0];
					usingIndex[0] += 5;
					setPosition(x, y);
					if (x >= dx) {
						setPosition(dx, y);
						scaleX = x + 148;
						usingIndex[0] = 0;
						usingBoolean[0] = false;
						step++;
					}
				}
			} else if (step == 1) {

				// Squash phase: the steps shrink, so over frames 0–4 scale goes 0.65/1.7,
				// 0.57/1.86, 0.53/1.94, 0.51/1.98, 0.50/2.0. The clamps hold it within 0.5 and 2.
				if (usingBoolean[0] == false) {
					switch (usingIndex[0]) {
					case 0:
						scaleIndex[0] -= 0.35f;
						scaleIndex[1] += 0.7f;
						AudioTool.setSE(AudioList.SE_SELECT);
						break;
					case 1:
						scaleIndex[0] -= 0.08f;
						scaleIndex[1] += 0.16f;
						break;
					case 2:
						scaleIndex[0] -= 0.04f;
						scaleIndex[1] += 0.08f;
						break;
					case 3:
						scaleIndex[0] -= 0.02f;
						scaleIndex[1] += 0.04f;
						break;
					case 4:
						scaleIndex[0] -= 0.01f;
						scaleIndex[1] += 0.02f;
						break;
					}

					if (scaleIndex[0] < 0.5f) {
						scaleIndex[0] = 0.5f;
					}
					if (scaleIndex[1] > 2f) {
						scaleIndex[1] = 2f;
					}

					usingIndex[0]++;
					// Frame 5 changes nothing, so each half lasts six frames before flipping.
					if (usingIndex[0] > 5) {
						usingIndex[0] = 0;
						usingBoolean[0] = !usingBoolean[0];
					}

				} else {
					// Recover phase: the X steps add up to 0.5, returning from 0.5 to 1, and the
					// clamps stop any float overshoot. After six frames the wobble countdown is
					// primed and the pivot moves back to x.
					switch (usingIndex[0]) {
					case 0:
						scaleIndex[0] += 0.075f;
						scaleIndex[1] -= 0.15f;
						break;
					case 1:
						scaleIndex[0] += 0.075f;
						scaleIndex[1] -= 0.15f;
						break;
					case 2:
						scaleIndex[0] += 0.1f;
						scaleIndex[1] -= 0.2f;
						break;
					case 3:
						scaleIndex[0] += 0.1f;
						scaleIndex[1] -= 0.2f;
						break;
					case 4:
						scaleIndex[0] += 0.15f;
						scaleIndex[1] -= 0.3f;
						break;
					}

					if (scaleIndex[0] > 1f) {
						scaleIndex[0] = 1f;
					}
					if (scaleIndex[1] < 1f) {
						scaleIndex[1] = 1f;
					}

					usingIndex[0]++;
					if (usingIndex[0] > 5) {
						usingIndex[0] = 0;
						usingIndex[1] = 6;
						step++;
						scaleX = x;

						usingBoolean[0] = false;
					}
				}

			} else if (step == 2) {
				if (usingBoolean[0] == false) {
					// Each wobble half spreads its amplitude over six frames. The amplitude
					// shrinks as usingIndex[0] grows: 0.3, 0.233, 0.167 and 0.1 on the X axis.
					scaleIndex[0] += (0.3f - (0.2f * usingIndex[0] / 3f)) / 6;
					scaleIndex[1] -= (0.15f - (0.1f * usingIndex[0] / 3f)) / 6;
					usingIndex[1]--;
					if (usingIndex[1] <= 0) {
						usingIndex[1] = 6;
						usingBoolean[0] = !usingBoolean[0];
					}
				} else {
					scaleIndex[0] -= (0.3f - (0.2f * usingIndex[0] / 3f)) / 6;
					scaleIndex[1] += (0.15f - (0.1f * usingIndex[0] / 3f)) / 6;
					usingIndex[1]--;
					if (usingIndex[1] <= 0) {
						usingIndex[1] = 6;
						usingBoolean[0] = !usingBoolean[0];
						// usingIndex[0] advances only after a full out-and-back, so four wobble
						// cycles run.
						usingIndex[0]++;
					}
				}

				if (usingIndex[0] > 3) {
					step++;
					// Forces exact natural size to discard accumulated float error.
					scaleIndex[0] = 1;
					scaleIndex[1] = 1;
				}
			}
			break;
		}
		// - 下一段是关于isChoose函数的处理
		if (isChoose() == true) {
			isShake = true;
			usingBoolean[0] = false;
			usingIndex[0] = 0;
			usingIndex[1] = 6;
			setChoose(!isChoose());
		}
		// - 下一段是功能键类的收尾工作
		if (isShake == true) {
			scaleIndex[0] = 1f;
			scaleIndex[1] = 1f;

			isShake = !isShake;
			switch (getType()) {
			case 0:
				GameCanvas.setNewGame(true);
				GameCanvas.setState(StateList.ST_PLAY);
				// The exit and selection index are only set if the score screen is not already
				// exiting.
				if (score.isExit() == false) {
					score.setExit(!score.isExit());
					score.setSelectIndex((byte) 0);
				}
				break;
			case 1:
				if (score.isExit() == false) {
					score.setExit(!score.isExit());
					score.setSelectIndex((byte) 1);
				}
				AudioTool.startBGM();
				AudioTool.setBGM(AudioList.BGM_MENU);
				break;
			}
		}
	}

	/** 设置按键的动作状态 */
	public void setState(byte state) {
		baseState.setState(state);
	}

	/** 设置独特动画播放的步序 */
	public void setStep(byte step) {
		this.step = step;
	}

	/** 设置中转动作状态 */
	protected void setTempState(byte tempState) {
		baseState.setTempState(tempState);
	}

}
