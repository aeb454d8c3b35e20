/*
 * Stand-in for the Huawei sign-in and billing service (not served by any registry reachable here).
 * Sign-in: no player is ever signed in. Billing answers unpaid, so huaWeiPay grants nothing; only a
 * test's own call to setPaid(true) makes it report a success through GameActivity.paySucceed.
 */
package garvilix;

import android.app.Activity;
import android.util.Log;

public class HuaWeiSDK {
	private static final String TAG = HuaWeiSDK.class.getSimpleName();
	private static HuaWeiSDK instance;
	private boolean paid;

	public static HuaWeiSDK getInstance() {
		if (instance == null) {
			instance = new HuaWeiSDK();
		}
		return instance;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void connect(Activity activity) {
	}

	public void login() {
		Log.i(TAG, "no player signed in");
	}

	public void initActivity(Activity activity) {
	}

	public void checkPay() {
	}

	public void huaWeiPay(int index, float money, String appName, String goodsName, String goodsCode) {
		if (!paid) {
			Log.i(TAG, "unpaid: " + goodsName + " " + money);
			return;
		}
		GameActivity.paySucceed(index);
	}

	public void showFloatWindow(Activity activity) {
	}

	public void hideFloatWindow(Activity activity) {
	}
}
