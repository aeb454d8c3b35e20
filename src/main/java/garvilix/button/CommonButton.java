/*
 * Implements a tappable button: a release inside its rectangle triggers an action chosen by the
 * button's type. checkTouch scales the touch point and moves the temporary state between pressed
 * and unpressed as the finger enters or leaves the rectangle. On ACTION_UP inside it, checkTouch
 * sets the choose flag and plays the select sound. run consumes that flag and, in the same call,
 * resets the scale and dispatches by type. draw renders one of two images, translated by the
 * center offset and scaled about the start point.
 */
package garvilix.button;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.BaseMenu;
import belsavia.base.BaseState;
import belsavia.expand.button.SimpleButton;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.InfoTool;
import belsavia.tools.LogTool;

import garvilix.GameCanvas;
import garvilix.menu.Play;
import garvilix.list.AudioList;
import garvilix.list.StateList;

public class CommonButton extends SimpleButton {
	
	Paint paint;
	BaseMenu baseMenu;

	public final byte STATE_UNPRESSED = 0;
	public final byte STATE_PRESSED = 1;
	
	private Matrix matrix;
	/**
	 * Per-axis scale factors applied in draw. They start at 1 and are reset to 1 whenever the
	 * action fires.
	 */
	private float[] scaleIndex = new float[2];
	/**
	 * Pivot of the scale in draw, initialised to the start position given to the constructor.
	 */
	private float scaleX;
	private float scaleY;
	BaseState baseState;
	private boolean isShake, usingBoolean[]= new boolean[1]; // 动画状态参数(是否形变)
	private short usingIndex[] = new short[2];
	
	/**
	 * 构造方法
	 * @param menu
	 * @param dx
	 * @param dy
	 * @param w
	 * @param h
	 * @param arrayID
	 * @param type
	 * @param isVisible
	 */
	public CommonButton(BaseMenu menu, float dx, float dy, int w, int h, int arrayID, int type, boolean isVisible) {
		super(dx, dy, w, h);
		baseMenu = menu;
		paint = new Paint();
		setStartX(dx);
		setStartY(dy);
		setArrayID((byte)arrayID);
		setType((byte)type);
		setFront(true);
		setVisible(isVisible);
		setCanTouch(true);
		setLock(false);
		baseState = new BaseState() {
			// 初始化状态
			protected void initState(byte state) {}
		};
		// Buttons begin unpressed, and ACTION_DOWN can only press from this state.
		setState(STATE_UNPRESSED);
		matrix = new Matrix();
		
		for (int i = 0; i < usingIndex.length; i++) {
			usingIndex[i] = 0;
		}
		for (int i = 0; i < scaleIndex.length; i++) {
			scaleIndex[i] = 1.0f;
		}
		scaleX = dx;
		scaleY = dy;
	}
	
	/**
	 * 点击检测
	 */
	public boolean checkTouch(MotionEvent e) {
		// Touches are ignored unless the button is touchable, unlocked and in front. The method
		// returns false in every case.
		if (isCanTouch() && !isLock() && isFront()) {
			// Raw event coordinates are multiplied by the cross and vertical scale factors so they
			// can be compared with the button's position and size.
			setTouchX(e.getX() * GlobalConstant.getCrossScale());
			setTouchY(e.getY() * GlobalConstant.getVerticalScale());

			switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The hit rectangle is width by height, placed at getPosition() rather than at the
				// x and y fields.
				if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), getPosition()[0], getPosition()[1], width, height, 3) && getState() == STATE_UNPRESSED)
					setTempState(STATE_PRESSED);
				break;
			// Dragging out of the rectangle drops the pressed state and dragging back restores it,
			// so a release outside does not count as a click.
			case MotionEvent.ACTION_MOVE:
				if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), getPosition()[0], getPosition()[1], width, height, 3)) {
					if (getState() == STATE_UNPRESSED)
						setTempState(STATE_PRESSED);
				} else {
					if (getState() == STATE_PRESSED)
						setTempState(STATE_UNPRESSED);
				}
				break;
			case MotionEvent.ACTION_UP:
				// A click is an up inside the rectangle while pressed. It only sets the choose
				// flag, which run consumes later.
				if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), getPosition()[0], getPosition()[1], width, height, 3) && getState() == STATE_PRESSED) {
					setTempState(STATE_UNPRESSED);
					if (!isChoose()) {
						// This branch runs only when not chosen, so the ternary always yields
						// true.
						setChoose(isChoose() ? (Boolean) false : (Boolean) true);
					}
					AudioTool.setSE(AudioList.SE_SELECT);
				}
				break;
			}
		}
		return false;
	}
	
	/**
	 * 绘制
	 */
	public void draw(Canvas c, float centerX, float centerY) {
		
		if (isVisible()) {
			switch (getType()) {
				case 0:
					// Type 0 translates by position plus center offset minus a fixed image offset,
					// divided by the per-axis scale-mode factor. With factors of 1, x = 100 and
					// centerX = 0, the translation is 53.
					matrix.setTranslate((x + centerX - 47) / GlobalConstant.getScaleModeFactor(0), (y + centerY - 49) / GlobalConstant.getScaleModeFactor(1));
					matrix.postScale(scaleIndex[0], scaleIndex[1], (scaleX + centerX) / GlobalConstant.getScaleModeFactor(0), (scaleY + centerY) / GlobalConstant.getScaleModeFactor(1)); 
					ImageTool.drawImage_paintAndMatrix(c, 187, paint, matrix);
					break;
				case 1:
					matrix.setTranslate((x + centerX - 101) / GlobalConstant.getScaleModeFactor(0), (y + centerY - 64) / GlobalConstant.getScaleModeFactor(1));
					matrix.postScale(scaleIndex[0], scaleIndex[1], (scaleX + centerX) / GlobalConstant.getScaleModeFactor(0), (scaleY + centerY) / GlobalConstant.getScaleModeFactor(1)); 
					if (GlobalConstant.VERSION == 0) {}
					ImageTool.drawImage_paintAndMatrix(c, 192, paint, matrix);
					break;
			}
		}
	}
	
	/**
	 * 获取当前状态
	 * @return
	 */
	protected byte getState() {
		return baseState.getState();
	}
	
	/**
	 * 运行
	 */
	public void run() {

		super.run();
		
		baseState.run();
		
		// A pending click starts the shake if it is not already running. The choose flag is then
		// cleared so each click is handled once.
		if (isChoose()) {
			if (!isShake) {
				isShake = isShake ? (Boolean)false : (Boolean)true;
				usingBoolean[0] = false;
				usingIndex[0] = 0; usingIndex[1] = 6;
			}
		
			setChoose(isChoose() ? (Boolean)false : (Boolean)true);
		}
		
		if (isShake) {
			// Because usingIndex[0] is set to 3 just before the "> 2" test, the action fires in
			// the same run call that started the shake.
			usingIndex[0] = 3;
			if (usingIndex[0] > 2) {
				isShake = isShake ? (Boolean)false : (Boolean)true;
				scaleIndex[0] = 1.0f;
				scaleIndex[1] = 1.0f;
				switch(getType()) {
					case 0:
						LogTool.logD("ST_MID_MENU");
						// The mid-menu switch happens only while Play.isMid is set; the log line
						// is written regardless.
						if (Play.isMid)
							GameCanvas.setState(StateList.ST_MID_MENU);
						break;
					case 1:
						InfoTool.handler.sendEmptyMessage(20);
						break;
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						// Types 2 to 6 ask the owning menu to exit. A null menu is skipped, and
						// the isExit check makes repeated triggers do nothing.
						if (baseMenu != null && !baseMenu.isExit())
							baseMenu.setExit(!baseMenu.isExit());
						break;
				}
			}
		}
	}
	
	/**
	 * 设置当前状态
	 * @param state 状态
	 */
	public void setState(byte state) {
		baseState.setState(state);
	}
	
	/**
	 * 设置当前临时状态
	 * @param tempState 临时状态
	 */
	protected void setTempState(byte tempState) {
		baseState.setTempState(tempState);
	}
}
