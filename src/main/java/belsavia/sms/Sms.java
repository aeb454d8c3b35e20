/*
 * Shows a popup image that zooms, spins and fades in over the game screen. A caller invokes
 * sendSms with a dialog index. That call raises the static isInSms flag, may snapshot the screen
 * through BaseCanvas.save, and switches GameCanvas to ST_SMS. The static flags stay set until
 * setInSms or setTipActive changes them. Each run call advances this instance's scale, rotation
 * and alpha, draw builds a matrix from them, and a touch release posts message 8 to
 * InfoTool.handler.
 */
package belsavia.sms;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.BaseCanvas;
import belsavia.expand.menu.SimpleMenu;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.InfoTool;

import garvilix.GameCanvas;
import garvilix.list.StateList;

public class Sms extends SimpleMenu {

	public static final byte SMS_ACTIVE = 0;// 提示
	public static final byte SMS_ACTIVE2 = 1;

	// 菜单辅助
	/** 菜单组件是否正在使用对话框菜单 */
	private static boolean isInSms;
	/**
	 * 上一个对话框状态：<br>
	 * <li>false：当前状态不是提示对话框,不准降画面保存到内存；
	 * <li>true：当前状态是提示对话框,保存画面到内存准备绘制；
	 */
	private static boolean isTipActive;
	/** 当前菜单组件使用对话框菜单的菜单代号 */
	private static byte smsIndex;
	/**
	 * 代表短信组件发送短信是否成功<br>
	 */
	private static boolean[] smsSuccess = new boolean[1];

	/**
	 * usingBoolean[0] is the direction of the usingIndex[0] counter that run moves between 0 and
	 * 255 after the intro ends: false counts up, true counts down.
	 */
	private boolean[] usingBoolean = new boolean[1];
	private short[] usingIndex = new short[1];
	private float scale;
	private int rotate;
	private int alpha;
	Paint paint;
	Matrix matrix;

	public Sms() {
		setCleanBeforeMenu(false);
		// The animation starts at 1% scale, unrotated and fully transparent; run grows these
		// values each frame.
		scale = 0.01f;
		rotate = 0;
		alpha = 0;
		paint = new Paint();
		matrix = new Matrix();
		usingIndex = new short[1];
		usingBoolean = new boolean[1];
	}

	/**
	 * 获取短信组件当前表示的菜单数据
	 * 
	 * @return 当前短信组件当前表示的菜单数据
	 */
	public static byte getSmsIndex() {
		return smsIndex;
	}

	/**
	 * 获取短信发送是否成功
	 * 
	 * @return 短信发送是否成功的标记数组
	 */
	public static boolean[] getSmsSuccess() {
		return smsSuccess;
	}

	/**
	 * 获取短信组件是否正在使用对话框菜单
	 * 
	 * @return <code>true</code>：正在使用， <code>false</code>：没有使用
	 */
	public static boolean isInSms() {
		return isInSms;
	}

	/**
	 * 判断对话框状态
	 * 
	 * @return <CODE>true</CODE> IsTipActive 提示对话框状态<br>
	 *         <CODE>false</CODE> 非提示对话框状态
	 */
	public static boolean isTipActive() {
		return isTipActive;
	}

	/**
	 * 发送短信
	 */
	public static void sendSms(byte SmsIndex) {
		// Calls made while isInSms is already true are ignored, so no new dialog opens until
		// setInSms(false) is called.
		if (!isInSms) {
			if(!isInSms) {
				isInSms = isInSms ? false : true;
			}
			// Only SMS_ACTIVE saves the screen, and only once while isTipActive stays true;
			// SMS_ACTIVE2 skips the snapshot.
			if(SmsIndex == SMS_ACTIVE && !isTipActive) {
				isTipActive = isTipActive ? false : true;
				BaseCanvas.save();
			}
			smsIndex = SmsIndex;
			GameCanvas.setState(StateList.ST_SMS);// 设置画笔状态为显示短信发送状态
		}
	}

	/**
	 * 设置正在使用对话框菜单
	 * 
	 * @param isInSms
	 *            <code>true</code>：正在使用， <code>false</code>：没有使用
	 */
	public static void setInSms(boolean isInSms) {
		Sms.isInSms = isInSms;
	}

	/**
	 * 设置短信组件当前表示的菜单数据
	 * 
	 * @param index
	 *            当前短信组件当前表示的菜单数据
	 */
	public static void setSmsIndex(byte index) {
		Sms.smsIndex = index;
	}

	/**
	 * 更改对话框状态
	 * 
	 * @param isTipActive
	 *            要设置的对话框状态<br>
	 *            <CODE>true</CODE>:改为提示对话框状态<br>
	 *            <CODE>false</CODE>:改为非提示对话框状态<br>
	 */
	public static void setTipActive(boolean isTipActive) {
		Sms.isTipActive = isTipActive;
	}

	@Override
	public void draw(Canvas g, float srcX, float srcY) {
		// Centers a 480x854 image on the screen, offset by x, y and the source origin, then
		// divides by the scale-mode factors. For example, a 720-wide screen with x and srcX at
		// zero gives 0 + 360 - 240 = 120 before the division.
		matrix.setTranslate(
				(x + srcX
						+ GlobalConstant.getScreenWidth()
						/ 2 - 480 / 2)
						/ GlobalConstant
								.getScaleModeFactor(0),
				(y
						+ srcY + GlobalConstant.getScreenHeight() / 2 - 854 / 2)
						/ GlobalConstant
								.getScaleModeFactor(1));
		// Scale and rotation are applied after the translation and both pivot on the screen
		// centre, so the image grows and spins in place.
		matrix.postScale(
				scale,
				scale,
				(x
						+ srcX + GlobalConstant.getScreenWidth() / 2)
						/ GlobalConstant
								.getScaleModeFactor(0),
				(y
						+ srcY + GlobalConstant.getScreenHeight() / 2)
						/ GlobalConstant
								.getScaleModeFactor(1));
		matrix.postRotate(
				rotate,
				(x
						+ srcX + GlobalConstant.getScreenWidth() / 2)
						/ GlobalConstant
								.getScaleModeFactor(0),
				(y
						+ srcY + GlobalConstant.getScreenHeight() / 2)
						/ GlobalConstant
								.getScaleModeFactor(1));
		paint.setAlpha(alpha);
		// smsIndex is static, so this draws whatever the latest sendSms or setSmsIndex chose; both
		// known indices draw image 65 and other values draw nothing.
		switch (this.smsIndex) {
		case SMS_ACTIVE:
		case SMS_ACTIVE2:
			System.out.println("进入计费点");
			ImageTool.drawImage_paintAndMatrix(g, 65, paint, matrix);
			break;
		}
		// Restores full opacity so later uses of this paint are not left faded.
		paint.setAlpha(255);
	}

	@Override
	protected boolean keyDown(int key) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onMove(MotionEvent event) {
		return false;
	}

	/**
	 * 抬起时通知处理器进行计费处理
	 */
	@Override
	public boolean onUp(MotionEvent event) {
		// Only the release does anything; down and move return false without acting.
		InfoTool.handler.sendEmptyMessage(8);
		return false;
	}

	@Override
	public void run() {
		super.run();
		// Each step is the full range divided by getFramesPerSecond(300). Scale rises toward 1,
		// rotation toward 1080 (three turns) and alpha toward 255, and each is clamped at its end.
		scale += 0.99f/GlobalConstant.getFramesPerSecond(300);
		if(scale>1) {
			scale = 1;
		}
		rotate += 1080/GlobalConstant.getFramesPerSecond(300);
		if(rotate>1080) {
			rotate = 1080;
		}
		alpha += 255/GlobalConstant.getFramesPerSecond(300);
		if(alpha>255) {
			alpha = 255;
		}
		// The exact comparisons can succeed because the clamps set exact end values. After that,
		// usingIndex[0] bounces by 10: 250 becomes 260, is clamped to 255 and the count turns
		// down; 5 becomes -5, is clamped to 0 and the count turns up.
		if(scale==1&&rotate==1080&&alpha==255) {
			if(!usingBoolean[0]) {
				usingIndex[0]+=10;
				if(usingIndex[0]>255) {
					usingIndex[0] = 255;
					usingBoolean[0] = usingBoolean[0]?false:true;
				}
			} else {
				usingIndex[0]-=10;
				if(usingIndex[0]<0) {
					usingIndex[0] = 0;
					usingBoolean[0] = usingBoolean[0]?false:true;
				}
			}
		}
	}
}
