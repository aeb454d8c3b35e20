/* Stand-in for the Umeng analytics SDK (not served by any registry reachable here): only what GameActivity calls. */
package com.umeng.analytics;

public class MobclickAgent {
	public enum EScenarioType {
		E_UM_NORMAL, E_UM_GAME
	}
}
