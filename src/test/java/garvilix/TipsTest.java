/*
 * Checks the tip screens of state 10 and their index, which is read by reflection from PlayTip's
 * private field tipIndex. The tutorial test skips tutorialDone, so the first start tap leads
 * through the chain of how-to-play tips into play. On the first later tap on the board it also
 * opens the colour-change prop's tip. The gift test opens tips directly and compares the prop
 * counts with a snapshot taken just before each gift.
 */
package garvilix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import garvilix.menu.Play;
import garvilix.menu.PlayTip;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TipsTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	private int tip() {
		return (Integer) Host.get(PlayTip.class, "tipIndex");
	}

	@Test
	public void theTutorialTipsOverTheFirstGameGoOnTapByTapIntoPlay() {
		host = new Host().toMainMenu();
		host.tap(360, 790);
		// Because the tutorial was not marked done, the start tap opens the tip screen instead of
		// play.
		assertTrue(host.waitState(10, 8000));
		assertEquals(PlayTip.TIP_HOW_TO_PLAY, tip());
		host.waitMs(1000);
		host.tap(360, 640);
		host.waitMs(1000);
		assertEquals(PlayTip.TIP_HOW_TO_PLAY1, tip());
		host.tap(360, 640);
		host.waitMs(1000);
		// One tap moves from TIP_HOW_TO_PLAY1 straight to TIP_HOW_TO_PLAY3.
		assertEquals(PlayTip.TIP_HOW_TO_PLAY3, tip());
		// This tap at y = 611 lands on the stars the tip points at and ends the tutorial; it also
		// makes the first clear, worth 20.
		host.tap(360, 611);
		assertTrue(host.waitState(4, 3000));
		// the tip's last tap makes the first clear, of the two stars it pointed at
		Play play = host.menu(Play.class);
		assertTrue(host.until(() -> (Integer) Host.get(play, "runTotalScore") == 20, 5000));
		// the next tap on the board opens the colour-change prop's tip, once
		host.tap(36, 1114);
		assertTrue(host.waitState(10, 3000));
		assertEquals(PlayTip.TIP_PROP_MAGIC_BOX, tip());
		host.waitMs(1000);
		host.tap(254, 1226);
		host.waitMs(1000);
		assertEquals(PlayTip.TIP_PROP_MAGIC_BOX2, tip());
		host.tap(308, 677);
		assertTrue(host.waitState(4, 3000));
		// The prop tip's flag is now false, so it does not open again.
		assertFalse(GameCanvas.getPlayTip(PlayTip.TIP_PROP_MAGIC_BOX));
	}

	/** Opens the tip over the running game as the game does, and taps the middle of its panel. */
	private void tapGift(int tip) {
		// The index has to be set before state 10 opens, because the tip screen draws and handles
		// taps for the index current at that time.
		PlayTip.setTipIndex(tip);
		host.toState(10);
		host.waitMs(1500);
		host.tap(360, 640);
		host.waitMs(500);
	}

	/**
	 * The three counts are compared slot by slot with the snapshot, in the order destroy, magic
	 * and colour.
	 */
	private void assertProps(int[] before, int destroy, int magic, int colour) {
		assertArrayEquals(new int[] { before[0] + destroy, before[1] + magic, before[2] + colour },
				GameCanvas.getPropsNum());
	}

	@Test
	public void giftTipsGrantTheirPropsForFree() {
		host = new Host().toMainMenu();
		Host.tutorialDone();
		host.tap(360, 790);
		assertTrue(host.waitState(4, 5000));
		host.playing();

		int[] before = GameCanvas.getPropsNum().clone();
		tapGift(PlayTip.TIP_dlb1);
		// TIP_dlb1 adds 99 to the colour slot only and hands back to the game in state 4.
		assertProps(before, 0, 0, 99);
		assertEquals("获得变色星星99个", ShadowToast.getTextOfLatestToast());
		assertEquals(4, GameCanvas.baseState.getState());

		before = GameCanvas.getPropsNum().clone();
		tapGift(PlayTip.TIP_TeHui);
		assertProps(before, 1, 2, 0);
		assertEquals(4, GameCanvas.baseState.getState());

		// the ranking's gift button opens its gift tip (its first-visit tip already seen)
		GameCanvas.setPlayTip(PlayTip.TIP_RANK, false);
		host.toState(13);
		host.waitMs(1000);
		host.tap(620, 1180);
		host.waitMs(1500);
		assertEquals(PlayTip.TIP_dlb3, tip());
		before = GameCanvas.getPropsNum().clone();
		host.tap(360, 640);
		host.waitMs(500);
		assertProps(before, 1, 2, 1);
		// This gift leaves the ranking in state 13 instead of returning to play.
		assertEquals(13, GameCanvas.baseState.getState());

		// The game is put back in state 4 first; the TIP_FuLi gift then ends in menu state 3.
		host.toState(4);
		before = GameCanvas.getPropsNum().clone();
		tapGift(PlayTip.TIP_FuLi);
		assertProps(before, 25, 25, 50);
		assertEquals(3, GameCanvas.baseState.getState());
	}
}
