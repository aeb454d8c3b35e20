/*
 * Runs the game screen: onCreate sets up a fullscreen window and GlobalConstant screen sizes,
 * shows a GameCanvas, and initializes the HuaWeiSDK, Umeng game analytics and the Cfg/M setup. The
 * buy path goes from diaLog's confirm button to huaweiPay, which stores the item index and passes
 * price, name and code from CommonDatas to HuaWeiSDK. The dxSdk methods each take a HashMap and
 * apply a result: they add prop counts through GameCanvas, post message codes to InfoTool.info,
 * change game state, save through BaseCanvas.save and restart background music. The static fields
 * instance, index and song carry state between these methods and the lifecycle methods.
 */
package garvilix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.pritero.unjaf.ukgp.Cfg;
import com.pritero.unjaf.ukgp.M;

import belsavia.base.BaseCanvas;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.InfoTool;
import belsavia.tools.LogTool;

import java.util.HashMap;

import garvilix.menu.MainMenu;
import garvilix.menu.Play;

/** 游戏类 */
public class GameActivity extends Activity {
	/** 日志公共标签 */
	private static final String TAG = GameActivity.class.getSimpleName();
	/**
	 * Starts true and is set to false in onDestroy.
	 */
	public static boolean isShow = true;
	/** 是否开启日志 */
	private static final boolean FLAG_LOG = true;
	private static final String SpotId = "YOUR_SPOT_ID";
	/** 实例 */
	public static GameActivity instance;
	/** 声音与震动 */
	public static boolean song = false;
	public static Vibrator vibrator = null;

	private final int SCREEN_HEIGHT = 1280;
	private final int SCREEN_WIDTH = 720;

	// ======================华为支付===============================
	public Context mContext;
	protected static final String BannerId = null;

	// ======================参数===============================
	private static boolean isOpen = true;
	/**
	 * Static, so it keeps its value when the activity is recreated in the same process.
	 */
	public static boolean initUUSdk = false;
	
	public static final String DISPLAY_NOTCH_STATUS ="display_notch_status";
	/** 设备是否横屏 */
	private boolean isLandscape;

	/** 主视图 */
	private BaseCanvas gameCanvas;

	/** 初始化Activity */
	private void initActivity() {
		// Must be set first, because the static diaLog and chooseThreadPay use instance as the
		// dialog context and as the source of the main Looper.
		instance = this;
		// 设置不锁屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// 设置没有标题栏和没有状态栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must run before content is added; onCreate calls initActivity
		// before setContentView for this reason.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// 初始化常量
		Display display = getWindowManager().getDefaultDisplay();
		// 获取当前横竖屏状态
		boolean isPortrait = (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		Log.e(TAG, "initActivity==");
		// 保存屏幕相关属性

		isLandscape = (!isPortrait);
		// The design size swaps with orientation: landscape gives height 1280 and width 720, and
		// anything else gives height 720 and width 1280. isPortrait is true for every requested
		// orientation other than SCREEN_ORIENTATION_LANDSCAPE, including an unspecified one.
		int  screenHeight=  isLandscape ? SCREEN_HEIGHT: SCREEN_WIDTH;
		int screenWidth = isLandscape ? SCREEN_WIDTH: SCREEN_HEIGHT;
		// Real display pixels, passed to GlobalConstant along with the design size.
		int sysWidth = display.getWidth();
		int sysHeight = display.getHeight();

		// 初始化“全局常量”
		GlobalConstant.initConstantData(this,screenHeight,screenWidth,sysWidth,sysHeight);
	}

	public void showTip() {
	}

	/**
	 * Last item index chosen; huaweiPay, qindiPay and dxSdkD write it, and chooseThreadPay reads
	 * it.
	 */
	public static int index = 0;

	/**
	 * The parameter shadows the static index, which stays unchanged until huaweiPay runs. For
	 * example, index 2 shows "您将花费10.00元购买变色星星10个".
	 */
	public static void diaLog(final int index) {
		new AlertDialog.Builder(instance)
				.setTitle("温馨提示")
				.setMessage(
						"您将花费" + CommonDatas.GOODSMoneys[index] + "元购买"
								+ CommonDatas.GOODSNAME[index])

				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						GameActivity.huaweiPay(index);
					}
				})

				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					// Cancel only closes the dialog; index and the music state are left as they
					// were.
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	// 支付成功后调用
	public static void paySucceed(int index) {
		// Example for index 0: add STARNUM[0] = 5 to prop slot 0, write the new count back, post
		// message 21, then save so the stored data includes the addition.
		GameCanvas.getPropsNum()[index] += CommonDatas.STARNUM[index];
		GameCanvas.setPropsNum(index, GameCanvas.getPropsNum()[index]);
		InfoTool.info.sendEmptyMessage(CommonDatas.MESSAGEWHAT[index]);
		BaseCanvas.save();
	}

	// ============华为======================
	@SuppressWarnings("unchecked")
	// 道具购买回调
	public void dxSdkD(HashMap data) {
		// 变色星星
		if (((String) data.get("toolsAlias")).equals("tools1")) {
			// Aliases map to CommonDatas indexes as tools1→2, tools2→0 and tools3→1, matching
			// GOODSNAMEMODE. These branches only open the confirm dialog and add no props. The
			// checks are separate ifs, and a map without "toolsAlias" makes the first equals call
			// throw NullPointerException.
			index = 2;
			choosePay(index);
			Log.e("GameActivity==", "变色星星+10");
			System.out.print("Code2" + InfoTool.Code);
			System.out.println("11111111");
		}
		// 毁灭星星
		if (((String) data.get("toolsAlias")).equals("tools2")) {
			index = 0;
			choosePay(index);
			Log.e("GameActivity==", "毁灭星星+5");
			System.out.println("毁灭");
		}
		// 魔法星星
		if (((String) data.get("toolsAlias")).equals("tools3")) {
			index = 1;
			choosePay(index);
			Log.e("GameActivity==", "魔法星星+5");
			System.out.println("2222222222");
		}

		// 幻彩大礼包的礼物
		if (((String) data.get("toolsAlias")).equals("tools4")) {
			index = 3;
			choosePay(index);
			// This bundle adds fixed counts directly, with no CommonDatas lookup: +1 to slot 0, +2
			// to slot 1 and +1 to slot 2.
			GameCanvas.getPropsNum()[0] += 1;
			GameCanvas.setPropsNum(0, GameCanvas.getPropsNum()[0]);
			GameCanvas.getPropsNum()[1] += 2;
			GameCanvas.setPropsNum(1, GameCanvas.getPropsNum()[1]);

			GameCanvas.getPropsNum()[2] += 1;
			GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);

			InfoTool.info.sendEmptyMessage(23);
			GameCanvas.JieDuan = true;
			Log.e("GameActivity==", "幻彩大礼包+5");

			BaseCanvas.save();
			System.out.println("3333333333");
		}
		// 道具特惠包的礼物
		if (((String) data.get("toolsAlias")).equals("tools12")) {

			// Grants right away, with no dialog: +1 to slot 0, +2 to slot 1, then message 24.
			GameCanvas.getPropsNum()[0] += 1;
			GameCanvas.setPropsNum(0, GameCanvas.getPropsNum()[0]);
			GameCanvas.getPropsNum()[1] += 2;
			GameCanvas.setPropsNum(1, GameCanvas.getPropsNum()[1]);
			InfoTool.info.sendEmptyMessage(24);

			Log.e("GameActivity==", "道具特惠包+5");

			BaseCanvas.save();
			System.out.println("4444444");
		}

		// 变色星星+99
		if (((String) data.get("toolsAlias")).equals("tools14")) {
			// Adds 99 to slot 2 and posts message 25, with no dialog.
			GameCanvas.getPropsNum()[2] += 99;
			GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);
			InfoTool.info.sendEmptyMessage(25);

			BaseCanvas.save();
			System.out.println("5555555");
		}
		// Runs for every alias, including one that matches no branch.
		Play.mode2Time = false;
		song = false;
		AudioTool.startBGM();// 再次开启音乐
	}

	private void choosePay(int index) {
		GameActivity.diaLog(index);
	}

	/**
	 * All three routes read the static index, not a parameter, so the caller must set index first.
	 * A pay value outside 0 to 2 does nothing.
	 */
	public static void chooseThreadPay(final int pay) {
		Runnable mRunnable = new Runnable() {

			@Override
			public void run() {
				switch (pay) {
				case 0:
					qindiPay(index);
					break;
				case 1:
					diaLog(index);
					break;
				case 2:
					huaweiPay(index);
					break;
				}
			}
		};
		// The worker thread only posts the runnable to the main Looper, so the dialog or SDK call
		// runs on the UI thread.
		new Thread() {
			@Override
			public void run() {

				new Handler(GameActivity.instance.getMainLooper()).post(
						mRunnable);
			}
		}.start();
	}

	/**
	 * The price is parsed from the string table ("10.00" becomes 10.0f), not taken from the cent
	 * values in GOODSMoney.
	 */
	public static void huaweiPay(final int index) {
		GameActivity.index = index;
		HuaWeiSDK.getInstance().huaWeiPay(index,
				Float.parseFloat(CommonDatas.GOODSMoneys[index]), "轻松乐消消",
				CommonDatas.GOODSNAME[index], CommonDatas.GOODSCODE[index]);

	}

	// ==========qindi=====================

	public static void qindiPay(int index) {
		// Only records the index; no payment call is made here.
		GameActivity.index = index;
	}

	/**
	 * Same grant as tools12 (+1 and +2), then switches baseState to state 4.
	 */
	public void dxSdkDJ(HashMap data) {
		System.out.println("=========play==========");
		GameCanvas.getPropsNum()[0] += 1;
		GameCanvas.setPropsNum(0, GameCanvas.getPropsNum()[0]);
		GameCanvas.getPropsNum()[1] += 2;
		GameCanvas.setPropsNum(1, GameCanvas.getPropsNum()[1]);
		InfoTool.info.sendEmptyMessage(24);

		GameCanvas.baseState.setState((byte) 4);

		BaseCanvas.save();
		song = false;
		AudioTool.startBGM();// 再次开启音乐
	}

	public void dxSdk_5z(HashMap data) {
		System.out.println("=========play==========");
		GameCanvas.getPropsNum()[0] += 1;
		GameCanvas.setPropsNum(0, GameCanvas.getPropsNum()[0]);
		GameCanvas.getPropsNum()[1] += 2;
		GameCanvas.setPropsNum(1, GameCanvas.getPropsNum()[1]);
		GameCanvas.getPropsNum()[2] += 1;
		GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);

		// dlb3 works as a latch: dlb4 records the level only on the first such grant, and later
		// calls keep that first value.
		GameCanvas.dlb1 = true;
		if (GameCanvas.dlb3 == false) {
			GameCanvas.dlb4 = GameCanvas.getLevel();
		}
		GameCanvas.dlb3 = true;
		Log.e("GameActivity", "dxSdk_5z=36");
		InfoTool.info.sendEmptyMessage(36);

		// A one-time latch: in a non-zero mode or when Play.is_bs is set, the first purchase sets
		// is_buy and copies fk_num into is_buy2, and later purchases leave both unchanged.
		if ((GameCanvas.getMode() != 0 || Play.is_bs) && !GameCanvas.is_buy) {
			GameCanvas.is_buy = true;
			GameCanvas.is_buy2 = GameCanvas.fk_num;
		}
		GameCanvas.JieDuan = true;
		GameCanvas.baseState.setState((byte) 4);

		BaseCanvas.save();
		song = false;
		AudioTool.startBGM();// 再次开启音乐
	}

	public void dxSdk_5z2(HashMap data) {
		System.out.println("=========rank==========");
		GameCanvas.getPropsNum()[0] += 1;
		GameCanvas.setPropsNum(0, GameCanvas.getPropsNum()[0]);
		GameCanvas.getPropsNum()[1] += 2;
		GameCanvas.setPropsNum(1, GameCanvas.getPropsNum()[1]);
		GameCanvas.getPropsNum()[2] += 1;
		GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);

		GameCanvas.JieDuan = true;

		InfoTool.info.sendEmptyMessage(36);
		// Same grant as dxSdk_5z, but goes to state 13 and skips the dlb and is_buy bookkeeping.
		GameCanvas.baseState.setState((byte) 13);

		BaseCanvas.save();
		song = false;
		AudioTool.startBGM();// 再次开启音乐
	}

	public void dxSdk_5z3(HashMap data) {
		System.out.println("=========主菜单==========");
		GameCanvas.getPropsNum()[0] += 25;
		GameCanvas.setPropsNum(0, GameCanvas.getPropsNum()[0]);
		GameCanvas.getPropsNum()[1] += 25;
		GameCanvas.setPropsNum(1, GameCanvas.getPropsNum()[1]);
		GameCanvas.getPropsNum()[2] += 50;
		GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);
		GameCanvas.JieDuan = true;
		MainMenu.is_fuli_fufei = true;
		// Uses the static GameCanvas.setState, not baseState.setState as the other grant methods
		// do.
		GameCanvas.setState((byte) 3);
		InfoTool.info.sendEmptyMessage(37);

		BaseCanvas.save();
		song = false;
		AudioTool.startBGM();// 再次开启音乐
	}

	public void dxSdk_99(HashMap data) {
		System.out.println("=========play==========");
		GameCanvas.getPropsNum()[2] += 99;
		GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);
		InfoTool.info.sendEmptyMessage(35);
		GameCanvas.dlb1 = true;
		if (GameCanvas.dlb3 == false) {
			GameCanvas.dlb4 = GameCanvas.getLevel();
		}
		GameCanvas.dlb3 = true;
		if ((GameCanvas.getMode() != 0 || Play.is_bs) && !GameCanvas.is_buy) {
			GameCanvas.is_buy = true;
			GameCanvas.is_buy2 = GameCanvas.fk_num;
		}
		GameCanvas.baseState.setState((byte) 4);

		BaseCanvas.save();
		song = false;
		AudioTool.startBGM();// 再次开启音乐
	}

	/**
	 * Adds no props and does not save; it reopens play by clearing the over and touch flags and
	 * takes 20 from Play.ss_num.
	 */
	public void dxSdk_BS(HashMap data) {
		Play.bs_Touch = false;
		Play.bs_Fh_2 = true;
		Play.if_over = false;
		Play.if_over2 = false;
		Play.ss_num -= 20;
		song = false;
		AudioTool.startBGM();// 再次开启音乐
	}

	public void dxSdk_Mode(HashMap data) {
		Play.isSDKF2 = true;
		song = false;
		AudioTool.startBGM();// 再次开启音乐
	}

	public void dxSdk_Mode2(HashMap data) {
		// Adds the product of getFramesPerSecond(20000f) and getSleepTime, truncated to int.
		// xc_Fh_Num below grows by one on every call.
		GameCanvas.addTime((int) (GlobalConstant
				.getFramesPerSecond(20000f) * GlobalConstant.getSleepTime()));
		Play.xc_Fh2 = false;
		Play.is_Fever = true;
		Play.if_over = false;
		Play.if_over2 = false;
		Play.xc_Fh_Num++;
		song = false;
		AudioTool.startBGM();// 再次开启音乐
	}

	// ==================华为==========================
	Activity thisActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window setup and GlobalConstant initialization finish before the canvas is created and
		// set as the content view.
		initActivity();
		thisActivity = this;
		mContext = this;
		gameCanvas = new GameCanvas(this);
		setContentView(gameCanvas);

		// ////////////////////////华为sdk/////////////////////////////////////////
		HuaWeiSDK.getInstance().connect(this);
		// The HuaWeiSDK calls run in this order: connect, login, initActivity, then checkPay.
		HuaWeiSDK.getInstance().login();
		HuaWeiSDK.getInstance().initActivity(this);
		HuaWeiSDK.getInstance().checkPay();

		// The guard runs this setup once per process, even if onCreate runs again.
		if (initUUSdk == false) {
			initUUSdk = true;
			String app_id="YOUR_APP_ID";
			String token_id = "YOUR_TOKEN_ID";
			Cfg _mCfg = new Cfg();
			_mCfg.mChannelID = "huawei";
			M.c(this, _mCfg);
			M.ism(this, app_id, token_id);
		}
		UMGameAgent.init(this);
		UMGameAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);

		// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		BaseCanvas.load();
		// Volumes are reset to 100 on every create, after the saved data is loaded.
		BaseCanvas.setBGMVolume(100.0F);
		BaseCanvas.setSEVolume(100.0F);
		// 重置数据
		if (isOpen) {
			isOpen = false;
		}

		song = false;
		LogTool.logD("onCreate...");
		MainMenu.is_fuli2 = true;
		MainMenu.is_fuli4 = true;
		GameCanvas.setPlayTip(22, true);
		GameCanvas.setPlayTip(21, true);
	}

	private void ojbk() {
		double money = 5073.0;
		money -= 1300.0;
		double day = 50.0;
		double month = 250.0;
		double d = money - day - month;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogTool.logD("onDestroy...");
		isShow = false;
	}

	@Override
	protected void onPause() {
		// song is true only while paused; every path that restarts the music clears it first.
		song = true;
		AudioTool.pausedBGM();// 暂停背景音乐
		super.onPause();
		LogTool.logD("onPause...");
		UMGameAgent.onPause(mContext);
		HuaWeiSDK.getInstance().hideFloatWindow(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LogTool.logD("onRestart...");
		song = false;
		AudioTool.startBGM();// 再次开启音乐
	}

	@Override
	protected void onResume() {
		song = false;
		AudioTool.startBGM();// 再次开启音乐
		super.onResume();
		LogTool.logD("onResume...");
		UMGameAgent.onResume(mContext);
		// Shown here and hidden in onPause, so the float window only appears while the activity is
		// resumed.
		HuaWeiSDK.getInstance().showFloatWindow(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogTool.logD("onStart...");
	}

	@Override
	protected void onStop() {
		super.onStop();
		LogTool.logD("onStop...");
	}

}
