/*
 * Checks buying a prop from the shop icon during a classic game, with the billing object's paid
 * flag first unset and then set. The test marks the tutorial done, starts play from the front
 * card, then taps the icon and accepts the purchase dialog twice. Unpaid, the third prop count and
 * the number of toasts both stay the same. Paid, the count rises by ten and a toast reports the
 * grant.
 */
package garvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyTest {
	@Test
	public void theShopIconOffersColourStarsWhichTheUnpaidBillingWithholdsAndAPaidOneGrants() {
		Host host = new Host().toMainMenu();
		try {
			Host.tutorialDone();
			host.tap(360, 790);
			assertTrue(host.waitState(4, 5000));
			host.playing();
			// Index 2 is the count this purchase changes; it is read before any tap so that both
			// purchases are compared with the same starting value.
			int before = GameCanvas.getPropsNum()[2];

			host.tap(619, 1216);
			host.waitMs(500);
			assertEquals("您将花费10.00元购买变色星星10个",
					String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
			// The toast count is taken before answering so the check can show that an unpaid
			// purchase shows no toast at all.
			int toasts = ShadowToast.shownToastCount();
			host.answer(true);
			host.waitMs(500);
			assertEquals(before, GameCanvas.getPropsNum()[2]);
			assertEquals(toasts, ShadowToast.shownToastCount());

			HuaWeiSDK.getInstance().setPaid(true);
			host.tap(619, 1216);
			host.waitMs(500);
			host.answer(true);
			// Polls until the game's save flag clears, so the count is read only after the game
			// thread has dealt with the grant.
			host.waitSaved();
			assertEquals(before + 10, GameCanvas.getPropsNum()[2]);
			assertEquals("获得变色星星10个", ShadowToast.getTextOfLatestToast());
		} finally {
			// Reset in finally, so a failed assertion does not leave the paid flag set for the
			// next test in this process.
			HuaWeiSDK.getInstance().setPaid(false);
			host.stop();
		}
	}
}
