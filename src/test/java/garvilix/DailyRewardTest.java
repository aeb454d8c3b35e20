/*
 * Covers the daily login reward, using epoch day numbers for the saved day. The first test goes
 * from the splash to the reward screen (state 12) by storing yesterday as the saved day. It then
 * checks that the screen stays open, and that one tap claims the reward and updates the props, the
 * toast and the streak fields. The second test calls LogReward.toState directly with the saved day
 * set to today, to yesterday and to a later day.
 */
package garvilix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import belsavia.sms.LogReward;
import garvilix.menu.Open;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyRewardTest {
	private static int today() {
		// The day as an int count since the epoch, in the same form the tests store in
		// LogReward.saveDay; yesterday is today() - 1.
		return (int) LocalDate.now().toEpochDay();
	}

	@Test
	public void aTapOnTheSplashOnANewDayOpensTheRewardWhichStaysUntilClaimed() {
		Host host = new Host().start();
		try {
			assertTrue(host.waitState(2, 10000));
			Open open = host.menu(Open.class);
			// The reward fields are set only once the splash has reached step 3, just before the
			// tap that leads on from it.
			assertTrue(host.until(() -> ((Number) Host.get(open, "step")).intValue() >= 3, 5000));
			LogReward.saveDay = today() - 1;
			LogReward.curLogRewardIndex = 2;
			host.tap(360, 640);
			assertTrue(host.waitState(12, 3000));
			// The screen is still in state 12 after four more seconds, so the reward does not
			// close by itself.
			host.waitMs(4000);
			assertEquals(12, GameCanvas.baseState.getState());

			int[] before = GameCanvas.getPropsNum().clone();
			host.tap(360, 640);
			host.waitMs(300);
			assertTrue(host.waitState(3, 3000));
			// With index 2 the claim adds 1, 1 and 3 to the three prop counts, moves the index to
			// 3 and marks entry 2 as claimed.
			assertArrayEquals(new int[] { before[0] + 1, before[1] + 1, before[2] + 3 }, GameCanvas.getPropsNum());
			assertEquals("获得变色星星3个，毁灭星星1个,魔法星星1个", ShadowToast.getTextOfLatestToast());
			assertEquals(3, LogReward.curLogRewardIndex);
			assertTrue(LogReward.logReward[2]);
			assertEquals(today(), LogReward.saveDay);
		} finally {
			host.stop();
		}
	}

	@Test
	public void theStreakGoesOnTheNextDayAndStartsOverAfterAGap() {
		LogReward.saveDay = today();
		LogReward.curLogRewardIndex = 3;
		// The saved day is today, so toState returns 3, the main menu state, and gives no reward.
		assertEquals(3, LogReward.toState());

		LogReward.saveDay = today() - 1;
		// The saved day is yesterday, so toState returns the reward state, keeps the streak index
		// at 3 and moves saveDay to today.
		assertEquals(12, LogReward.toState());
		assertEquals(3, LogReward.curLogRewardIndex);
		assertEquals(today(), LogReward.saveDay);

		// A saved day that is not yesterday breaks the streak: the index goes back to 0 and the
		// claimed flags are cleared. logReward[0] is set first so that the clearing can be seen.
		LogReward.saveDay = today() + 2;
		LogReward.logReward[0] = true;
		assertEquals(12, LogReward.toState());
		assertEquals(0, LogReward.curLogRewardIndex);
		assertFalse(LogReward.logReward[0]);
	}
}
