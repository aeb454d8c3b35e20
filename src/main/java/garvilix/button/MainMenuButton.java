/*
 * Handles the main menu's buttons: a click sets the choose flag, and run dispatches by type to
 * start or resume a game mode, open help, or toggle audio. It also drives a guide overlay. run
 * sets the static isNewP or isNewP2 when a save exists and the first Sms success flag is set, and
 * ACTION_DOWN in checkTouch then tests the overlay's two option boxes and its close box, all
 * placed relative to the screen center. The static flags isui and istrue are toggled by an area
 * tap on ACTION_UP, and they gate the actions of types 2 to 5. Because these flags are static,
 * every instance shares them.
 */
package garvilix.button;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.BaseCanvas;
import belsavia.base.BaseState;
import belsavia.expand.button.SimpleButton;
import belsavia.sms.Sms;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.InfoTool;
import belsavia.tools.LogTool;

import garvilix.GameCanvas;
import garvilix.menu.MainMenu;
import garvilix.menu.Play;
import garvilix.list.AudioList;
import garvilix.list.StateList;

public class MainMenuButton extends SimpleButton {
	
	// 按钮状态
	public final byte STATE_UNPRESSED = 0;
	public final byte STATE_PRESSED = 1;
	
	private Matrix matrix;
	public static boolean is_TouchDown; // 是否点击下
	/**
	 * Hold canvasX and canvasY. The constructor's dx and dy parameters shadow these fields and go
	 * to the superclass and the scale pivot instead.
	 */
	private float dx, dy; // 图片坐标
	private BaseState baseState; // 按钮当前状态
	private MainMenu mainMenu;
	private boolean isShake, usingBoolean[]= new boolean[1]; // 动画状态参数(是否形变)
	private short usingIndex[] = new short[2];
	private byte step; // 辅助按钮的行动步骤
	private float[] scaleIndex = new float[2]; // 按钮缩放系数
	private float scaleX; // 缩放中心坐标
	private float scaleY; // 缩放中心坐标
	public static boolean isui;//是否进入能力界面
	public static boolean isNewP ;//是否进入新手引导界面 塔防模式
	public static boolean isNewP2 ;//是否进入新手引导界面 爆炸模式
	private static boolean isExit;
	public static boolean is_jh;//是否积分计金币界面
	/**
	 * Toggled together with isui by the area tap. Types 2 to 5 act only while it is true, and each
	 * of them clears it.
	 */
	private static boolean istrue;
	Paint paint;
	
	/**
	 * 构造方法
	 * @param dx
	 * @param dy
	 * @param w
	 * @param h
	 * @param arrayID
	 * @param type
	 * @param isFront
	 */
	public MainMenuButton(MainMenu menu, float dx, float dy, int w, int h, float canvasX, float canvasY, int arrayID, int type, boolean isFront) {
		super(dx, dy, w, h);
		paint = new Paint();
		mainMenu = menu;
		setStartX(dx);
		setStartY(dy);
		setArrayID((byte)arrayID);
		setType((byte)type);
		setFront(isFront);
		setVisible(true);
		setCanTouch(true);
		setLock(false);
		this.dx = canvasX;
		this.dy = canvasY;
		baseState = new BaseState() {
			// 初始化状态
			protected void initState(byte state) {}
		};
		setState(STATE_UNPRESSED);
		matrix = new Matrix();
		
		// Starts at -1 and changes only through setStep.
		step = -1;
		for (int i = 0; i < usingIndex.length; i++) {
			usingIndex[i] = 0;
		}
		for (int i = 0; i < scaleIndex.length; i++) {
			scaleIndex[i] = 1.0f;
		}
		scaleX = dx; scaleY = dy;
		
		// These flags are static, so constructing any button clears the overlay state seen by
		// every instance.
		isui=false;
		isExit = false;
		isNewP = false;//是否进入新手引导界面 塔防模式
		isNewP2 = false;//是否进入新手引导界面 爆炸模式
	}
	
	/**
	 * 点击检测
	 */
	public boolean checkTouch(MotionEvent e) {
		if (isCanTouch() && !isLock() && isFront()) {
			setTouchX(e.getX() * GlobalConstant.getCrossScale());
			setTouchY(e.getY() * GlobalConstant.getVerticalScale());

			switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
			{
				// Unlike CommonButton, the hit test uses the raw x and y fields.
				if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), x, y, width, height, 3) && getState() == STATE_UNPRESSED)
					setTempState(STATE_PRESSED);
				
				//新手引导界面
				if(isNewP && !isNewP2){
					if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), AlgorithmTool.getScreenWidth()/2-150, AlgorithmTool.getScreenHeight()/2+150, 239, 120, 3)){
						Play.is_bs = false;
						if(Sms.getSmsSuccess()[0]){
							if(GameCanvas.isModeSave()){
								if(!mainMenu.isExit()){
									mainMenu.setExit(!mainMenu.isExit());
									mainMenu.setSelectIndex((byte) 8);
									mainMenu.mode1 = true;
									mainMenu.mode2 = false;
									mainMenu.mode_bs = false;
								}
							}else InfoTool.info.sendEmptyMessage(8);
						}else {
							InfoTool.info.sendEmptyMessage(13);								}
					}
					// The right box discards the save and starts play immediately at level 0 with
					// mode 0.
					if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), AlgorithmTool.getScreenWidth()/2+150, AlgorithmTool.getScreenHeight()/2+150, 239, 120, 3)){
						Play.is_bs = false;
						GameCanvas.setModeSave(false);
						GameCanvas.setMode((byte) 0);
						GameCanvas.setLevel((byte)0);
						LogTool.logD("ST_PLAY");
						GameCanvas.setState(StateList.ST_PLAY);
						AudioTool.setBGM(AudioList.BGM_PLAY);	
						mainMenu.mode1 = true;
						mainMenu.mode2 = false;
						mainMenu.mode_bs = false;
					}
					//关闭按钮
					if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), AlgorithmTool.getScreenWidth()/2+250, AlgorithmTool.getScreenHeight()/2-175, 58, 59, 3)){
						isNewP = false;
						isNewP2 = false;
					}
				}
				
				//爆炸模式新手引导
				if(isNewP2 && !isNewP){
					if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), AlgorithmTool.getScreenWidth()/2-150, AlgorithmTool.getScreenHeight()/2+150, 239, 120, 3)){
						Play.is_bs = true;
						if(Sms.getSmsSuccess()[0]){
							if(GameCanvas.isModeSave_Bs()){
								if(!mainMenu.isExit()){
									mainMenu.setExit(!mainMenu.isExit());
									mainMenu.setSelectIndex((byte) 8);
									mainMenu.mode1 = false;
									mainMenu.mode2 = false;
									mainMenu.mode_bs = true;
								}
							}else InfoTool.info.sendEmptyMessage(8);
						}else {
							InfoTool.info.sendEmptyMessage(13);								}
					}
					if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), AlgorithmTool.getScreenWidth()/2+150, AlgorithmTool.getScreenHeight()/2+150, 239, 120, 3)){
						Play.is_bs = true;
						GameCanvas.setModeSave_Bs(false);
						GameCanvas.setMode((byte) 0);
						GameCanvas.setLevel_Bs((byte)0);
						GameCanvas.setState(StateList.ST_PLAY);
						AudioTool.setBGM(AudioList.BGM_BGM_GAME1);
						mainMenu.mode1 = false;
						mainMenu.mode2 = false;
						mainMenu.mode_bs = true;
					}
					//关闭按钮
					if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), AlgorithmTool.getScreenWidth()/2+250, AlgorithmTool.getScreenHeight()/2-175, 58, 59, 3)){
						
						
						isNewP = false;
						isNewP2 = false;
					}					
				}
				
				break;
			}
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
			{
				// A release counts as a click only if the menu is not moving, so lifting after a
				// menu drag is ignored. ACTION_MOVE does nothing, so leaving the rectangle does
				// not cancel the press.
				if (!mainMenu.is_Move && AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), x, y, width, height, 3) && getState() == STATE_PRESSED) {
					setTempState(STATE_UNPRESSED);
					if (!isChoose()) {
						setChoose(true);
					}
					AudioTool.setSE(AudioList.SE_SELECT);
				} 
				
				//能力按钮
				if (AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), 673, 49, 150, 150, 3)){
					isui =!isui;
					istrue =!istrue;
					mainMenu.usingIndex2[0]=0;
				
				
				}else if (!AlgorithmTool.isHit_pointToRectangle(getTouchX(), getTouchY(), 720, 0, 720, 720, 3)){
					isui= false;
					istrue =false;
				}
				break;
			}
			}
		}
		return false;
	}
	
	/**
	 * 绘制按钮
	 */
	public void draw(Canvas c, float centerX, float centerY) {
		if (isFront()) {
			
			switch (getType()) {
				default:
					break;
			}
		} else {
			switch (getType()) {
				default:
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
	 * 获取当前按钮的行动步骤
	 * @return step 行动步骤
	 */
	public byte getStep() {
		return step;
	}
	
	/**
	 * 运行
	 */
	public void run() {
		super.run();
		
		baseState.run();
		
		getType();
		if (isChoose()) {
			// The choose flag is cleared before dispatching, so each click acts once.
			setChoose(!isChoose());
			switch (getType()) {
				case 0:
				{	
					
					// Type 0 acts only when MainMenu.angle is 0 or 360, and 360 is normalised to
					// 0. If the tip is active and the Sms flag is unset, an Sms is sent and is_jh
					// is set. With a save and the flag, the overlay opens; with a save but no
					// flag, a fresh game starts. Without a save, the menu exits with select index
					// 0.
					if(MainMenu.angle == 0 || MainMenu.angle == 360){
						MainMenu.angle = 0;
						Play.is_bs = false;
						if(Sms.isTipActive() && !Sms.getSmsSuccess()[0]){
							Sms.sendSms((byte) 1);is_jh=true;
						}
						else{	
							if(GameCanvas.isModeSave()){	
								if(Sms.getSmsSuccess()[0]) {isNewP = true;isNewP2 = false;mainMenu.mode1 = true;mainMenu.mode2 = false;mainMenu.mode_bs = false;}
								else{
									GameCanvas.setModeSave(false);
									GameCanvas.setMode((byte) 0);
									GameCanvas.setLevel((byte)0);
									LogTool.logD("ST_PLAY");
									GameCanvas.setState(StateList.ST_PLAY);
									AudioTool.stopBGM();
									AudioTool.setBGM(AudioList.BGM_PLAY);	
									mainMenu.mode1 = true;
									mainMenu.mode2 = false;
									mainMenu.mode_bs = false;
								}
								
							}
							else{
								if(!mainMenu.isExit()){
									mainMenu.setExit(!mainMenu.isExit());
									mainMenu.setSelectIndex((byte) 0);
									mainMenu.mode1 = true;
									mainMenu.mode2 = false;
									mainMenu.mode_bs = false;
								}
							}
						}
					}
				}	
					break;
				case 1: // 无尽模式
				{
					if(MainMenu.angle == 120){
						MainMenu.angle = 120;
						Play.is_bs = false;
						//如果成功了
						if(Sms.getSmsSuccess()[0] == true && GameCanvas.isTeach() == false){
							if(isNewP || isNewP2);
							else{
								if(!mainMenu.isExit()){
									mainMenu.setExit(!mainMenu.isExit());
									mainMenu.setSelectIndex((byte) 1);
									GameCanvas.fk_num++;
									GameCanvas.save();
									mainMenu.mode1 = false;
									mainMenu.mode2 = true;
									mainMenu.mode_bs = false;
								}
							}

						}else{
							InfoTool.info.sendEmptyMessage(1);
						}
					}
				}
					break;
				case 2: // 故事模式
				{	
					System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaa");
					// Types 2 to 5 act only while istrue was set by the area tap in checkTouch.
					if(istrue){
						GameCanvas.setState(StateList.ST_HELP);	
						istrue=false;
						isui=false;
					}				
				}
					break;
					
				case 3: // 能力界面
				{	if(istrue){						
						istrue=false;
						isui=false;
					}	
				}
					break;
				case 4: // 免费领取金币
				{
					if(istrue){
						InfoTool.handler.sendEmptyMessage(0);
						istrue=false;
						isui=false;
					
					}
				}
					break;
				case 5: // 音乐与音效开关
				{
					// BGM and SE each flip independently between 0 and 1. For example, BGM 1 and
					// SE 0 become BGM 0 and SE 1.
					if(istrue){
						isui=false;
						if (BaseCanvas.getBGMVolume() != 0)
							BaseCanvas.setBGMVolume(0);
						else
							BaseCanvas.setBGMVolume(1);
						if (BaseCanvas.getSEVolume() != 0)
							BaseCanvas.setSEVolume(0);
						else
							BaseCanvas.setSEVolume(1);
						istrue=false;
					}
				}
					break;
				case 6: // 音效
				{
					// Type 6 toggles only the sound-effect volume and is not gated by istrue.
					if (BaseCanvas.getSEVolume() != 0)
						BaseCanvas.setSEVolume(0);
					else
						BaseCanvas.setSEVolume(1);
				}
					break;
				
				case 10://爆炸模式
				{
					// Type 10 needs angle 240, the Sms flag and no teach mode. With a _Bs save it
					// opens the isNewP2 overlay; otherwise it starts play at level_Bs 0. Failing
					// the flag or teach check posts message 33.
					if(MainMenu.angle == 240){
						MainMenu.angle = 240;
						//如果成功了
						if(Sms.getSmsSuccess()[0] == true && GameCanvas.isTeach() == false){
							if(MainMenu.angle == 240){
								Play.is_bs = true;
								if(GameCanvas.isModeSave_Bs()){
									isNewP2 = true;isNewP = false;mainMenu.mode1 = false;mainMenu.mode2 = false;
									mainMenu.mode_bs = true;
								}
								else{
									GameCanvas.setModeSave_Bs(false);
									GameCanvas.setMode((byte) 0);
									GameCanvas.setLevel_Bs((byte)0);
									GameCanvas.setState(StateList.ST_PLAY);
									AudioTool.setBGM(AudioList.BGM_BGM_GAME1);
									mainMenu.mode1 = false;
									mainMenu.mode2 = false;
									mainMenu.mode_bs = true;
								}
								
							}
						}
						else{
							InfoTool.info.sendEmptyMessage(33);
						}
					}
				}
					break;
				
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
	 * 设置当前按钮的行动步骤
	 * @param step 行动步骤
	 */
	public void setStep(byte step) {
		this.step = step;
	}
	
	/**
	 * 设置当前临时状态
	 * @param tempState 临时状态
	 */
	protected void setTempState(byte tempState) {
		baseState.setTempState(tempState);
	}
}
