/*
 * Turns integer message codes into game UI actions. handler maps each code to a confirmation
 * dialog, a process exit or a GameActivity SDK call tagged with a toolsAlias, while info maps
 * codes to a text that it shows as a short Toast. Both handlers share the static infoTitle and
 * infoStr fields, and the dialogs are built on the static context, so initInfoTool must be called
 * with an Activity before handler receives codes 1, 2 or 6. Dialog buttons push state changes into
 * GameCanvas, AudioTool and BaseCanvas, and the SDK cases also store a fresh Code string.
 */
package belsavia.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import belsavia.base.BaseCanvas;

import garvilix.GameActivity;
import garvilix.GameCanvas;
import garvilix.list.StateList;
import garvilix.menu.DateUtil;
import garvilix.menu.Play;
import garvilix.list.AudioList;

/**
 * <p>游戏内各种提示工具类</p>
 */
public class InfoTool {
	/**
	 * Text of the last handled message. info always toasts it, so a code info does not match
	 * re-shows whatever text an earlier message left here, including the empty string set by
	 * handler cases 1 and 2.
	 */
	static String infoStr = "";				//信息文字
	/**
	 * Title shared by the confirmation dialogs; each dialog overwrites it, so it only reflects the
	 * most recently built one.
	 */
	static String infoTitle = "";				//信息标题
	/**
	 * Set only through initInfoTool; the dialog cases cast it to Activity for setOwnerActivity, so
	 * a context that is not an Activity makes those cases throw ClassCastException.
	 */
	static Context context;		//当前activity

	/** 设置上下文 */
	public static void initInfoTool(Context ctx) {
		// Must run before handler receives codes 1, 2 or 6; a later call replaces the context used
		// by dialogs built afterwards.
		InfoTool.context = ctx;
	}

	/** Toast调用 */
	private static void showToast(Context context, String str) {
		// Called only from info, which passes GameActivity.instance rather than the stored
		// context.
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Rebuilt by every SDK case in handler as the string concatenation of DateUtil.get_Time() and
	 * AlgorithmTool.getRandomInt(100000, 999999); for example a time of 1700 and a random 123456
	 * give "1700123456". It stays null until one of those cases runs.
	 */
	public static String Code =null;

    /**
     * Created during class initialization with the no-argument Handler constructor, so it
     * dispatches on the Looper of the thread that first loads InfoTool, and loading it on a thread
     * without a Looper throws. The Message's what selects a case below; codes with no case do
     * nothing.
     */
    public static Handler handler= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // System.exit(0) ends the process inside channelExit(), so the dialog builder
                    // on the next line is never reached.
                    channelExit();
                      new AlertDialog.Builder(context).create();
                    break;

                case 1://回主菜单提示框
                    infoTitle = "回主菜单？";
                    infoStr = "";
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(infoTitle);
                    // Not cancelable, so the back key cannot dismiss it and only the two buttons
                    // close the dialog.
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            LogTool.logD("ST_MAIN_MENU");
                            GameCanvas.setState(StateList.ST_MAIN_MENU);
                            // The state switches first, then stopBGM ends the current track before
                            // setBGM selects the menu music.
                            AudioTool.stopBGM();
                            AudioTool.setBGM(AudioList.BGM_MENU);

                            // A save flag is raised only in mode 0 when GlobalConstant.VERSION is
                            // above 0, and Play.is_bs picks the bs flag or the plain one; other
                            // modes go straight to the save.
                            if (GameCanvas.getMode() == 0 && GlobalConstant.VERSION>0) {
                                if (Play.is_bs) {
                                    GameCanvas.setModeSave_Bs(true);
                                } else {
                                    GameCanvas.setModeSave(true);
                                }
                            }
                            // Runs on every confirm, whether or not a mode-save flag was set just
                            // above.
                            BaseCanvas.save();
                        }
                    });
                    // Empty listener: tapping it closes the dialog and leaves the game state as it
                    // was.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    });
                    AlertDialog dialog = builder.create();
                    // Throws ClassCastException if the stored context is not an Activity.
                    dialog.setOwnerActivity((Activity) context);
                    dialog.show();
                    super.handleMessage(msg);
                    break;
                case 2: //重新开始
                    infoTitle = "重新开始？";
                    infoStr = "";
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                    builder2.setTitle(infoTitle);
                    builder2.setCancelable(false);
                    builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // The new-game flag is set before the state switch; unlike cases 1 and
                            // 6 this branch leaves the background music untouched.
                            GameCanvas.setNewGame(true);
                            LogTool.logD("ST_PLAY");
                            GameCanvas.setState(StateList.ST_PLAY);
                        }
                    });
                    builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    });
                    AlertDialog dialog2 = builder2.create();
                    dialog2.setOwnerActivity((Activity) context);
                    dialog2.show();
                    super.handleMessage(msg);
                    break;
                case 6: // 提示是否覆盖存档
                    InfoTool.infoTitle = "重新开始？";
                    // Unlike case 2, this dialog carries body text as well as the title.
                    InfoTool.infoStr = "重新开始，将会覆盖之前的存档。";

                    AlertDialog.Builder b = new AlertDialog.Builder(InfoTool.context);
                    b.setTitle(InfoTool.infoTitle);
                    b.setMessage(InfoTool.infoStr);
                    b.setCancelable(false);

                    b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Clears the save flag and resets mode and level to 0 before switching
                            // state, so play starts from level 0 of mode 0; the play music then
                            // replaces the current track.
                            GameCanvas.setModeSave(false);
                            GameCanvas.setMode((byte) 0);
                            GameCanvas.setLevel(0);
                            LogTool.logD("ST_PLAY");
                            GameCanvas.setState(StateList.ST_PLAY);
                            AudioTool.stopBGM();
                            AudioTool.setBGM(AudioList.BGM_PLAY);
                        }
                    });
                    b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    });

                    AlertDialog dialog4 = b.create();
                    dialog4.setOwnerActivity((Activity) InfoTool.context);
                    dialog4.show();

                    super.handleMessage(msg);
                    break;
                // Cases 9 to 34 hand a one-entry map keyed toolsAlias to a GameActivity SDK method
                // and regenerate Code. One alias can go through different methods; for example
                // tools7 goes to dxSdk_Mode here and to dxSdk_BS in case 26.
                case 9:
                    HashMap<String, String> map9 = new HashMap<String, String>();
                    map9.put("toolsAlias", "tools7");
                    GameActivity.instance.dxSdk_Mode(map9);
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    break;
                case 10:
                    HashMap<String, String> map10 = new HashMap<String, String>();
                    map10.put("toolsAlias", "tools8");
                    GameActivity.instance.dxSdk_Mode2(map10);
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    break;
                // Cases 20 to 25 and 34 regenerate Code before the SDK call, the other SDK cases
                // after it, so anything reading Code synchronously inside the call sees the new
                // value here and the previous one there.
                case 20:
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    // Cases 20 to 25 and 30 to 32 raise Play.mode2Time before dxSdkD and differ
                    // only by alias; 30 to 32 repeat the aliases of 20 to 22.
                    Play.mode2Time = true;
                    // Goes to standard output, not to Log.
                    System.out.print("Code"+Code);
                    HashMap<String, String> t = new HashMap<String, String>();
                    t.put("toolsAlias", "tools1");
                    GameActivity.instance.dxSdkD(t);
                    break;
                case 21:
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    Play.mode2Time = true;
                    HashMap<String, String> t2 = new HashMap<String, String>();
                    t2.put("toolsAlias", "tools2");
                    GameActivity.instance.dxSdkD(t2);
                    break;
                case 22:
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    Play.mode2Time = true;
                    HashMap<String, String> t3 = new HashMap<String, String>();
                    t3.put("toolsAlias", "tools3");
                    GameActivity.instance.dxSdkD(t3);
                    break;
                case 23:
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    Play.mode2Time = true;
                    HashMap<String, String> t4 = new HashMap<String, String>();
                    t4.put("toolsAlias", "tools4");
                    GameActivity.instance.dxSdkD(t4);
                    break;
                case 24:
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    Play.mode2Time = true;
                    HashMap<String, String> t5 = new HashMap<String, String>();
                    t5.put("toolsAlias", "tools12");
                    GameActivity.instance.dxSdkD(t5);
                    break;
                case 25:
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    Play.mode2Time = true;
                    HashMap<String, String> t6 = new HashMap<String, String>();
                    t6.put("toolsAlias", "tools14");
                    GameActivity.instance.dxSdkD(t6);
                    break;
                // Cases 26 to 29 and 33 leave Play.mode2Time as it is.
                case 26:
                    HashMap<String, String> map11 = new HashMap<String, String>();
                    map11.put("toolsAlias", "tools7");
                    GameActivity.instance.dxSdk_BS(map11);
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    break;
                case 27:
                    HashMap<String, String> t7 = new HashMap<String, String>();
                    t7.put("toolsAlias", "tools14");
                    GameActivity.instance.dxSdk_99(t7);
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    break;
                case 28:
                    HashMap<String, String> t8 = new HashMap<String, String>();
                    t8.put("toolsAlias", "tools4");
                    GameActivity.instance.dxSdk_5z(t8);
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    break;
                case 29:
                    HashMap<String, String> t9 = new HashMap<String, String>();
                    t9.put("toolsAlias", "tools4");
                    GameActivity.instance.dxSdk_5z2(t9);
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    break;
                case 30:
                    Play.mode2Time = true;
                    HashMap<String, String> t10 = new HashMap<String, String>();
                    t10.put("toolsAlias", "tools1");
                    GameActivity.instance.dxSdkD(t10);
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    break;
                case 31:
                    Play.mode2Time = true;
                    HashMap<String, String> t11 = new HashMap<String, String>();
                    t11.put("toolsAlias", "tools2");
                    GameActivity.instance.dxSdkD(t11);
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    break;
                case 32:
                    Play.mode2Time = true;
                    HashMap<String, String> t12 = new HashMap<String, String>();
                    t12.put("toolsAlias", "tools3");
                    GameActivity.instance.dxSdkD(t12);
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    break;
                case 33:
                    HashMap<String, String> t13 = new HashMap<String, String>();
                    t13.put("toolsAlias", "tools4");
                    GameActivity.instance.dxSdk_5z3(t13);
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    break;
                // Sends tools12 through dxSdkDJ, while case 24 sends the same alias through
                // dxSdkD; mode2Time is not touched.
                case 34:
                    Code =""+DateUtil.get_Time()+AlgorithmTool.getRandomInt(100000, 999999);
                    HashMap<String, String> t14 = new HashMap<String, String>();
                    t14.put("toolsAlias", "tools12");
                    GameActivity.instance.dxSdkDJ(t14);
                    break;
            }
    }
};
	

	/** 提示信息Toast */
	public static Handler info = new Handler() {
		// Also bound to the Looper of the thread that loads InfoTool. Each case only picks the
		// text; the single Toast is shown after the switch.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				InfoTool.infoStr = "欢迎来到<糖果萌消消>的世界！\n" +
						"首先先活动一下手指，因为一旦开始，你就会停不下来罗，哈哈\n" +
						"让我们开始消灭星星吧！";
				break;
				
			case 1:
				InfoTool.infoStr = "<传统模式>第2关后开启";
				break;
				
			case 2: // 购买毁灭星星成功
				// The count is read from GameCanvas.getPropsNum() when the message is handled, so
				// the purchase must already be applied for the shown total to include the 10
				// added.
				InfoTool.infoStr = "购买成功！\n<毁灭星星>的数量增加10个。\n"
						+ "目前<毁灭星星>的数量为" + GameCanvas.getPropsNum()[0] + "个。";
				break;
				
			case 3: // 购买梦幻星星成功
				// Index 1 of getPropsNum() is read here; cases 5 and 10 read index 2.
				InfoTool.infoStr = "购买成功！\n<梦幻星星>的数量增加10个。\n"
						+ "目前<梦幻星星>的数量为" + GameCanvas.getPropsNum()[1] + "个。";
				break;
				
			case 4: // 购买道具套装成功
				InfoTool.infoStr = "购买成功！\n<毁灭星星>的数量增加20个、<梦幻星星>的数量增加20个、<魔法星星>的数量增加30个。";
				break;
				
			case 5: // 领取成功
				InfoTool.infoStr = "领取成功！\n<魔法星星>的数量增加3个。\n"
						+ "目前<魔法星星>的数量为" + GameCanvas.getPropsNum()[2] + "个。";
				break;
				
			case 6:
				InfoTool.infoStr = "亲，已达上限，不能购买！";
				break;
				
			case 7: // 等待时间
				InfoTool.infoStr = "亲，未到下次领取时间，请您耐心等待哦！";
				break;
			case 8:
				InfoTool.infoStr = "亲，无存档哦~";
				break;
			case 9:
				InfoTool.infoStr = "亲，领取奖励的时间到了！\n您可以通过中途菜单中的领奖按钮领取奖励！\n赶快去吧！";
				break;
			case 10: 
				InfoTool.infoStr = "购买成功！\n<魔法星星>的数量增加20个。\n"
						+ "目前<魔法星星>的数量为" + GameCanvas.getPropsNum()[2] + "个。";
				break;	
			case 11: 
				InfoTool.infoStr = "激活成功！\n<疯狂模式>解锁！\n获得2个毁灭之星、2个魔法星星、3个变色星星\n尽情畅玩吧！";
				break;	
			case 12:
				InfoTool.infoStr = "真可惜！再考虑下吧";
				break;
				
			case 13:
				InfoTool.infoStr = "<传统模式>第2关后开启！";
				break;
				
			case 14:
				InfoTool.infoStr = "恭喜您，成功领取每日奖励咯！";
				break;
			case 15:
				InfoTool.infoStr = "无法对相同颜色星星或空格进行替换哟！";
				break;
			case 16:
				InfoTool.infoStr = "点击游戏池中任意的其他颜色星星进行替换";
				break;
            // Fixed texts with no count lookup; 33 repeats the text of 13, and 36 and 37 share one
            // string.
            case 20:
                InfoTool.infoStr = "获得变色星星10个";
                break;
            case 21:
                InfoTool.infoStr = "获得毁灭星星5个";
                break;
            case 22:
                InfoTool.infoStr = "获得魔法星星5个";
                break;
            case 23:
                InfoTool.infoStr = "获得变色星星1个,毁灭星星2个,魔法星星1个";
                break;
            case 24:
                InfoTool.infoStr = "获得毁灭星星15个,魔法星星25个";
                break;
            case 25:
                InfoTool.infoStr = "变色星星99个";
                break;
            case 26:
                InfoTool.infoStr = "获得变色星星3个";
                break;
            case 27:
                InfoTool.infoStr = "获得变色星星3个，毁灭星星1个";
                break;
            case 28:
                InfoTool.infoStr = "获得变色星星3个，毁灭星星1个,魔法星星1个";
                break;
            case 29:
                InfoTool.infoStr = "获得变色星星5个，魔法星星2个";
                break;
            case 30:
                InfoTool.infoStr = "获得变色星星5个，毁灭星星2个,魔法星星2个";
                break;
            case 31:
                InfoTool.infoStr = "获得变色星星8个，毁灭星星3个";
                break;
            case 32:
                InfoTool.infoStr = "获得变色星星10个，毁灭星星3个,魔法星星3个";
                break;
            case 33:
                InfoTool.infoStr = "<传统模式>第2关后开启！";
                break;
            case 34:
                InfoTool.infoStr = "数据载入中";
                break;
            case 35:
                InfoTool.infoStr = "获得变色星星99个";
                break;
            case 36:
                InfoTool.infoStr = "获得变色星星1个,获得毁灭星星2个,获得魔法星星1个";
                break;
            case 37:
                InfoTool.infoStr = "获得变色星星1个,获得毁灭星星2个,获得魔法星星1个";
                break;
			// Codes 17 to 19 and any code above 37 land here and keep the previous infoStr, so the
			// Toast repeats the last text.
			default:
				break;
			}
			// Uses GameActivity.instance rather than the context from initInfoTool, so Toasts do
			// not depend on initInfoTool having run.
			showToast(GameActivity.instance, infoStr);
			super.handleMessage(msg);
		}
	};

	/**
	 * 渠道退出
	 */

    protected static void channelExit() {
        // Logs at error level under a fixed tag, then System.exit(0) ends the whole process
        // without returning.
        Log.e("errorCode===============", "miExitttttttt");
        System.exit(0);
    }
}
