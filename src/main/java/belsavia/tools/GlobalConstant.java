/*
 * Holds screen sizes, frame timing, font settings and the image scale rate in static fields, and
 * defines bit flags that combine into anchor constants. initConstantData writes every field once
 * and then initialises the tool classes; the getters only read the fields. Until it runs, the int
 * fields are zero, so getFramesPerSecond(int) throws ArithmeticException and the scale ratios come
 * out as Infinity or NaN.
 */
package belsavia.tools;

import android.content.Context;

import java.util.Random;

public class GlobalConstant {

	protected static Random random = new Random();
	
	/**
	 * Set only by initConstantData; the scale getters divide the screen sizes by the act sizes.
	 */
	private static int SCREEN_WIDTH, SCREEN_HEIGHT, ACT_WIDTH, ACT_HEIGHT;
	/**
	 * 兩種設定圖片縮放方式 false>自行設定實際顯示倍率; true>由系統協助顯示倍率
	 */
	public static final boolean ANOTHER_SCALE_MODE = false;
	private static int IMAGERATE;//圖片寬高縮放倍率
	public static int VERSION = 1;
	
	private static int SLEEPTIME;
	private static int FONT_SIZE;
	private static int FONT_COLOR;
	private static byte RUN_TIMES;

	/** This method is called when program is starting. */
	public static void initConstantData(Context context,
			int screenWidth,int screenHeight,
			int actWidth,int actHeight) {
		// With ANOTHER_SCALE_MODE false, the rate is always 1.
		IMAGERATE = (ANOTHER_SCALE_MODE) ? 2 : 1;
	
		SCREEN_WIDTH = screenWidth;
		SCREEN_HEIGHT = screenHeight;
		ACT_WIDTH = actWidth;
		ACT_HEIGHT = actHeight;
		
		SLEEPTIME = 30; //設定canvas刷新的速率(毫秒)

		FONT_SIZE = 30;

		FONT_COLOR = 0x4D1905;

		RUN_TIMES = 30;
		// The tool initialisers run last, after every field above has been assigned.
		ImageTool.initImageTool(context);
		AudioTool.initAudioTool(context);
		PolygonTool.initPolygonTool();
		InfoTool.initInfoTool(context);
		TextTool.initTextTool(context);
	}
	public static int getActHeight() {
		return ACT_HEIGHT;
	}
	public static int getActWidth() {
		return ACT_WIDTH;
	}


	public static float getCrossScale(){
		// The 1f forces float division, so a 1000-wide screen over a 768-wide act gives about
		// 1.302 rather than 1.
		return SCREEN_WIDTH/(ACT_WIDTH*1f);
	}
	public static int getFontColor() {
		return FONT_COLOR;
	}
	public static int getFontSize() {
		return FONT_SIZE;
	}
	public static int getFramesPerSecond(int period) {
		// Gives the number of SLEEPTIME-long frames in period milliseconds, truncated: 1000 / 30
		// gives 33, while the float overload gives about 33.33.
		return period/SLEEPTIME;
	}
	
	public static float getFramesPerSecond(float period) {
		return period/SLEEPTIME;
	}
	
	public static int getImageRate() {
		return IMAGERATE;
	}

	public static byte getRunTimes() {
		return RUN_TIMES;
	}
	public static int getScreenHeight() {
		return SCREEN_HEIGHT;
	}
	public static int getScreenWidth() {
		return SCREEN_WIDTH;
	}
	public static int getSleepTime() {
		return SLEEPTIME;
	}
	
	public static float getVerticalScale(){
		return SCREEN_HEIGHT/(ACT_HEIGHT*1f);
	}
	
	public static float getScaleModeFactor(int axis){
		// The axis argument is ignored; the result depends only on ANOTHER_SCALE_MODE.
		return ANOTHER_SCALE_MODE?(getCrossScale()/2):1f;
	}
	public static boolean isDemo(){
		return ISDEMO;
	}

	/**
	 * 是否為DEMO模式 true>DEMO模式; false>一般模式
	 */
	public static final boolean ISDEMO = false;

	/**設置x軸，y軸 置左 居中 右顯示*/
	protected static final byte LEFT=4;
	/**
	 * Each flag is a separate bit, so an anchor ORs one horizontal and one vertical flag:
	 * ANCHOR_BH is 1 | 32 = 33.
	 */
	protected static final byte HCENTER=1;
	protected static final byte RIGHT=8;
	protected static final byte TOP=16;
	protected static final byte VCENTER=2;
	protected static final byte BOTTOM=32;
	
	/** 錨點: 左上 */
	final public static byte ANCHOR_TOP = LEFT | TOP;
	/** 錨點: 下方居中 */
	final public static byte ANCHOR_BH = HCENTER | BOTTOM;
	/** 錨點: 右上 */
	final public static byte ANCHOR_RT = RIGHT | TOP;
	/** 錨點: 左下 */
	final public static byte ANCHOR_BOTTOM = LEFT | BOTTOM;
	/** 錨點: 上方居中 */
	final public static byte ANCHOR_TH = HCENTER | TOP;
	/** 錨點: 右下 */
	final public static byte ANCHOR_RB = RIGHT | BOTTOM;
	/** 錨點: 右邊居中 */
	final public static byte ANCHOR_RV = RIGHT | VCENTER;
	/** 錨點: 置中 */
	final public static byte ANCHOR_HV = HCENTER | VCENTER;
	/** 錨點: 左邊居中 */
	final public static byte ANCHOR_LV = LEFT| VCENTER;
	


}
