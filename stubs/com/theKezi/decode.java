/* Stand-in for the monetising SDK's remote on/off switches (not served by any registry reachable here): every switch is off. */
package com.theKezi;

public class decode {
	public static boolean[] getSdkOpenNumber() {
		return new boolean[] { false };
	}
}
