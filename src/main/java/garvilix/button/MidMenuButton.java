/*
 * A menu button that moves itself into place each frame, plays scale and shake animations, and
 * runs a menu action once it has been tapped. checkTouch turns raw touches into logical
 * coordinates, tracks the pressed state and marks the button chosen when a press is released
 * inside it. On a later frame, run() sees that choice and dispatches on getType(): it can close
 * the mid menu, open help or about, toggle volumes, or raise the shared isNew or isBack flags.
 * While either flag is set, checkTouch treats two fixed boxes below the screen centre as confirm
 * (left) and cancel (right).
 */
package garvilix.button;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.BaseCanvas;
import belsavia.base.BaseState;
import belsavia.expand.button.SimpleButton;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.LogTool;

import garvilix.GameCanvas;
import garvilix.menu.MidMenu;
import garvilix.menu.Play;
import garvilix.list.AudioList;
import garvilix.list.StateList;

public class MidMenuButton extends SimpleButton {
	/**
	 * Target position; types 0–4 slide left toward dx, and types 5–7 move vertically toward dy.
	 */
	private float dx, dy;
	
	private float scaleX, scaleY;
	private int uix;
	private int uix1;
	private int uix2;
	private int uix3;
	private int uix4;
	private int uix5;
	private int uiy;
	
	
	
	/**
	 * Animation phase: 0 slide, 1 scale, 2 shake, 3 at rest. It starts at -1, which matches none
	 * of these, so nothing animates until setStep picks a phase.
	 */
	private byte step;
	
	private BaseState baseState;
	public final byte STATE_PRESSED = 1;
	public final byte STATE_UNPRESSED = 0;
	
	private Matrix matrix;
	
	private float[] scaleIndex = new float[2]; // 用于控制 按钮缩放的指标
	private boolean[] usingBoolean = new boolean[1]; //用于 控制 按钮放大还是 缩小  
	private short[] usingIndex = new short[2]; // 用于控制 按钮状态转换的索引
	
	Paint paint;
	/**
	 * Static, so every instance shares the pending "back to main menu" and "start new game"
	 * confirmations.
	 */
	public static boolean isBack = false;
	public static boolean isNew = false;
	
	private boolean isui;
	private int ui;
	private boolean isShake = false;
	
	private MidMenu midMenu;
	/**
	 * arrayID and type are narrowed to byte, so values outside -128..127 wrap.
	 */
	public MidMenuButton(MidMenu midMenu,float x, float y, int width, int height, float dx, float dy,int arrayID,int type,boolean isFront) {
		super(x, y, width, height);
		this.midMenu = midMenu;
		
		setStartX(x);
		setStartY(y);
		setArrayID((byte)arrayID);
		setType((byte)type);
		setFront(isFront);
		setVisible(true);
		setCanTouch(true);
		setLock(false);
		
		this.dx = dx;
		this.dy = dy;
		
		baseState = new BaseState() {
			
			@Override
			protected void initState(byte state) {
				
			}
		};
		setState(STATE_UNPRESSED);
		
		matrix = new Matrix();
		
		step = -1;
		for (int i = 0; i < usingIndex.length; i++) {
			usingIndex[i] = 0;
		}
		for (int i = 0; i < scaleIndex.length; i++) {
			scaleIndex[i] = 1f;
		}
		
		this.scaleX = x;
		this.scaleY = y;	
		uix = 425;
		uix1 = 425;
		uix2 = 425;
		uix3 = 425;
		uix4 = 425;
		uix5 = 425;
		uiy = 0;
		// Building any instance clears both shared confirmation flags.
		isBack = false;
		isNew = false;
	}
	
	/**
	 * Runs only while the button is touchable, unlocked and in front.
	 */
	@Override
	public boolean checkTouch(MotionEvent ev) {
		if (isCanTouch() && !isLock() && isFront()) {
			// Multiplying by the scale factors converts screen pixels into the layout's logical
			// coordinates, the same space as x, y and the hit boxes.
			setTouchX(ev.getX() * GlobalConstant.getCrossScale());
			setTouchY(ev.getY() * GlobalConstant.getVerticalScale());
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// With no back dialog open, a touch in either of these fixed areas asks the mid
				// menu to close, resetting its selection to 0. The exit check stops a repeat touch
				// from toggling the flag back.
				if (!isBack) {
					if(AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), 0, 430, 720,850)){
						if (!midMenu.isExit()) {
							midMenu.setExit(!midMenu.isExit());
							midMenu.setSelectIndex(((byte)0));
						}
					}
					if(AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), 0, 0, 300,430)){
						if (!midMenu.isExit()) {
							midMenu.setExit(!midMenu.isExit());
							midMenu.setSelectIndex(((byte)0));
						}
					}
				}
				
				if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), x, y, width, height,3)) {
					if (getState() == STATE_UNPRESSED) {
						setTempState(STATE_PRESSED);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// A release counts as a tap only if the matching press happened inside the button.
				// A drag that leaves the button is reset to unpressed by ACTION_MOVE, so its
				// release is ignored.
				if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), x, y, width, height,3)) {
					if (getState() == STATE_PRESSED) {
						setTempState(STATE_UNPRESSED);
						if (!isChoose()) {
							setChoose(!isChoose());
						}
						AudioTool.setSE(AudioList.SE_SELECT);
					}
				}
				
				// Back confirmation: the left box switches to the main menu and its music and then
				// saves; the right box only dismisses the dialog.
				if(isBack){
					if(AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(),AlgorithmTool.getScreenWidth()/2 - 150,AlgorithmTool.getScreenHeight()/2 + 150, 239, 120,3)){
						GameCanvas.setState(StateList.ST_MAIN_MENU);
						AudioTool.setBGM(AudioList.BGM_MENU);
						// In mode 0 with VERSION above 0, a save flag is set before
						// BaseCanvas.save(); Play.is_bs decides which of the two flags is set.
						if (GameCanvas.getMode() == 0 && GlobalConstant.VERSION > 0) {
							if (Play.is_bs) {
								GameCanvas.setModeSave_Bs(true);
							}else {
								GameCanvas.setModeSave(true);
							}
						}
						BaseCanvas.save();
					}
					if(AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(),AlgorithmTool.getScreenWidth()/2 + 150,AlgorithmTool.getScreenHeight()/2 + 150, 239, 120,3))
						isBack = false;
				}
				// New-game confirmation: the left box requests a fresh game and enters the play
				// state; the right box dismisses the dialog.
				if(isNew){
					if(AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(),AlgorithmTool.getScreenWidth()/2 - 150,AlgorithmTool.getScreenHeight()/2 + 150, 239, 120,3)){
						GameCanvas.setNewGame(true);
						LogTool.logD("ST_PLAY");
						GameCanvas.setState(StateList.ST_PLAY);
					}
					if(AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(),AlgorithmTool.getScreenWidth()/2 + 150,AlgorithmTool.getScreenHeight()/2 + 150, 239, 120,3))
						isNew = false;
				}

				break;
			case MotionEvent.ACTION_MOVE:
				if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), x, y, width, height,3)) {
					if (getState() == STATE_UNPRESSED) {
						setTempState(STATE_PRESSED);
					}
				} else {
					if (getState() == STATE_PRESSED) {
						setTempState(STATE_UNPRESSED);
					}
				}
				break;
			}
		}

		// Every path returns false, whatever the touch did.
		return false;
	}


	@Override
	public void draw(Canvas canvas, float x, float y) {
		if (isFront()) {
			getType();
		} else {
			switch (getType()) {
			default:
				break;
			}
		}
		
	}
	
	protected byte getState() {
		return baseState.getState();
	}
	/**
	 * 得到当前步骤 0 平移  1 缩放  2 震动  3 静止
	 */
	public byte getStep() {
		return step;
	}
	/**
	 * Call once per frame; every animation advances by a fixed amount per call.
	 */
	@Override
	public void run() {
		super.run();
		baseState.run();
		
		// 界面元素依次滑入
		if(uix <= 155){
			uix = 155;
		}else{
			// Moves 20 per frame, and the other values start once uix passes their thresholds.
			// From 425, uix reaches 305 on the sixth frame, which is the first value at or below
			// 321, so uix1 starts moving on that frame.
			uix -= 20;
			if(uix <= 260){
				uix2 -= 20; 
			}
			if(uix <= 321){
				uix1 -= 20;
			}
			if(uix <= 198){
				uix4 -= 20;
			}
		}
		switch (getType()) {
//------------------------------主菜单-------------------------------
		case 0:
		case 1:
		
		case 2:
		case 3:
		case 4:
			if (step == 0) {
				if (x > dx) { // 平移动画
					// The step grows by 5 each frame. From x = 720 with dx = 400, x goes 670, 615,
					// 555, 490, 420, 345; then it snaps to 400 and the button goes to rest.
					x -= 50 + usingIndex[0] ;
					usingIndex[0] += 5;
					setPosition(x, y);
					if (x <= dx) {
						setPosition(dx, y);
						step = 3;
						scaleX = x - 148;
						usingIndex[0] = 0;
						usingBoolean[0] = false;
					}
				}
			} else if (step == 1) { // 缩放动画
				if (!usingBoolean[0]) {
					// The squash phase adds up to 0.5 removed from scaleIndex[0] and 1.0 added to
					// scaleIndex[1], so the scales run from 1/1 to 0.5/2. The rebound phase adds
					// the same totals back.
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

					// The clamps stop float rounding from overshooting the intended limits.
					if (scaleIndex[0] < 0.5f) {
						scaleIndex[0] = 0.5f;
					}
					if (scaleIndex[1] > 2f) {
						scaleIndex[1] = 2f;
					}

					// The counter covers 0..5; index 5 changes nothing, so each half lasts six
					// frames.
					if (++usingIndex[0] > 5) {
						usingIndex[0] = 0;
						usingBoolean[0] = !usingBoolean[0];
					}
				} else {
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

					if (scaleIndex[0] > 1) {
						scaleIndex[0] = 1;
					}

					if (scaleIndex[1] < 1) {
						scaleIndex[1] = 1;
					}

					// Once the rebound ends, the shake phase starts with a six-frame countdown in
					// usingIndex[1].
					if (++usingIndex[0] > 5) {
						usingIndex[0] = 0;
						usingIndex[1] = 6;
						step++;
						scaleX = x;
						usingBoolean[0] = false;
					}
				}
			} else if (step == 2) { // 玩加边震动后由放大转为缩小
				if (!usingBoolean[0]) {
					// The swing shrinks with each cycle. For usingIndex[0] = 0, scaleIndex[0]
					// rises by 0.05 per frame, 0.3 over six frames; by cycle 3 the total is 0.1.
					// Each back half undoes its out half.
					scaleIndex[0] += (0.3f - 0.2f * usingIndex[0] / 3f) / 6;
					scaleIndex[1] -= (0.15f - 0.1f * usingIndex[0] / 3f) / 6;

					if (--usingIndex[1] <= 0) // 每个状态 跑 6帧
					{
						usingIndex[1] = 6;
						usingBoolean[0] = !usingBoolean[0];
					}
				} else {
					scaleIndex[0] -= (0.3f - 0.2f * usingIndex[0] / 3f) / 6;
					scaleIndex[1] += (0.15f - 0.1f * usingIndex[0] / 3f) / 6;

					if (--usingIndex[1] <= 0) // 每个状态 跑 6帧
					{
						usingIndex[1] = 6;
						usingBoolean[0] = !usingBoolean[0];
						usingIndex[0]++;
					}
				}
				// After four out-and-back cycles the button goes to rest at scale 1.
				if (usingIndex[0] > 3) {
					step++;
					scaleIndex[0] = 1;
					scaleIndex[1] = 1;
				}
			}
			break;
		case 5:
		case 6:
		case 7:
			// Only the y coordinate follows the point that pointToPoint steps toward dy by 20; x
			// stays fixed.
			float[] point = AlgorithmTool.pointToPoint(x, y, dx, dy, 20f);
			setPosition(x, point[1]);
			// The button counts as arrived only when y exactly equals dy, so this relies on
			// pointToPoint landing exactly on the target.
			if (y == dy) { // 只针对 垂直移动的button
				
				if (step != 3) {
					step = 3;
				}
				
				if (getType() == 7) { // 随机震动的button
					// About every three seconds of run time, a random draw below 50 may start a
					// shake on a type-7 button.
					if (getRunTime() % (GlobalConstant.getFramesPerSecond(3000f) * GlobalConstant.getSleepTime()) == 0
							&& AlgorithmTool.getRandomInt(100) < 50) {
						if (!isShake) {
							isShake = !isShake;
							usingBoolean[0] = false;
							usingIndex[0] = 0;
							usingIndex[1] = 6;
						}
					}
				}
			}
			break;
		}

		// A tap recorded by checkTouch starts the shake state from fresh counters.
		if (isChoose()) { // 表示点击过了
			if (!isShake) {
				isShake = !isShake;
				usingBoolean[0] = false;
				usingIndex[0] = 0;
				usingIndex[1] = 6;
			}
		}

		if (isShake) {
			// Because usingIndex[0] is set to 3, the check below passes at once. The scale resets
			// and the action runs on the same frame the shake begins.
			usingIndex[0] = 3;
			if (usingIndex[0] > 2) {
				scaleIndex[0] = 1f;
				scaleIndex[1] = 1f;
				isShake = !isShake;
				// Clearing the choice first makes each tap fire its action only once.
				if (isChoose()) { // 如果已选,进行切换		
					setChoose(!isChoose());
					switch (getType()) {

					case 0:
						if (!midMenu.isExit()) {
							midMenu.setExit(!midMenu.isExit());
							midMenu.setSelectIndex(((byte)0));
						}
						break;
					case 1:
						isNew = true;
						break;
					case 2: 
						LogTool.logD("ST_HELP");
						GameCanvas.setState(StateList.ST_HELP);
						break;
					case 3:
						LogTool.logD("ST_ABOUT");
						GameCanvas.setState(StateList.ST_ABOUT);
						break;
					case 4: 
						isBack = true;
						break;
					case 5: 
						// Each volume flips on its own between 0 and 1.0. If only one of them is
						// muted, this case reverses that mismatch rather than syncing them.
						if (BaseCanvas.getBGMVolume() != 0) {
							BaseCanvas.setBGMVolume(0);
						}else {
							BaseCanvas.setBGMVolume(1.0f);
						}
						if (BaseCanvas.getSEVolume() != 0) {
							BaseCanvas.setSEVolume(0);
						}else {
							BaseCanvas.setSEVolume(1.0f);
						}
						break;
					case 6: 
						if (BaseCanvas.getSEVolume() != 0) {
							BaseCanvas.setSEVolume(0);
						}else {
							BaseCanvas.setSEVolume(1.0f);
						}
						break;

					}
				}

			}
		}
		
		
		
	}
	
	protected void setTempState(byte temp_state) {
		baseState.setTempState(temp_state);
	}
	public void setState(byte state) {
		baseState.setState(state);
	}
	public void setStep(byte step) {
		this.step = step;
	}



}
