/*
 * Offers static logging entry points logD, logE and logI that game code calls with a message
 * string; their bodies are empty, so each call returns without writing anything.
 */
package belsavia.tools;

/**
 * Log调试辅助类
 */
public class LogTool {
    private final static String LOG_TAG = "dxGame";  // Log标签
    private final static boolean FLAG_ISEXIT = false;    // 是否退出
    private final static boolean FLAG_LOG = false;          // 是否显示LOG
    private final static boolean FLAG_LOGE = false;         // 是否显示错误LOG
    private final static boolean FLAG_LOGD = false;        // 是否显示调试LOG
    private final static boolean FLAG_LOGI = false;         // 是否显示普通LOG

	public static void logD(String s){
	}

	public static void logE(String s){
    }

    public static void logI(String s){
    }
}
