/* Stand-in for the ad SDK's start-up settings (not served by any registry reachable here). */
package com.pritero.unjaf.ukgp;

public class Cfg {
	public String mChannelID;
}
