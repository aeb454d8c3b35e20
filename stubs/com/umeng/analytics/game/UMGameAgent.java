/* Stand-in for the Umeng game analytics agent (not served by any registry reachable here): it reports nothing. */
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {
	public static void init(Context context) {
	}

	public static void setScenarioType(Context context, MobclickAgent.EScenarioType type) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
