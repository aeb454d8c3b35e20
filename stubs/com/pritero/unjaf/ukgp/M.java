/* Stand-in for the ad SDK's start-up (not served by any registry reachable here): it shows no ads. */
package com.pritero.unjaf.ukgp;

import android.content.Context;

public class M {
	public static void c(Context context, Cfg cfg) {
	}

	public static void ism(Context context, String appId, String tokenId) {
	}
}
