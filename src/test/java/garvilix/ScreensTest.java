/*
 * Drives the screens that only GameCanvas.setState opens. Each test starts at the main menu with
 * the tutorial marked done, then forces a state through host.toState or a tap. It taps fixed
 * points on the 720×1280 screen and checks the state the game moves to, the dialog or toast text
 * and the prop counts. A fresh Host is made before each test and stopped after it, so no game
 * thread or screen carries into the next test.
 */
package garvilix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import garvilix.menu.MainMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens that only GameCanvas.setState opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
	private Host host;

	@Before
	public void start() {
		host = new Host().toMainMenu();
		// Without this the first game opens tutorial tip screens in state 10, as the tutorial test
		// in TipsTest shows, and those would sit between the taps here and the screens under test.
		Host.tutorialDone();
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void theRankingShowsAnEmptyWeekAndItsButtonGoesBackToTheMenu() {
		GameCanvas.setPlayTip(17, false);
		host.toState(13);
		host.waitMs(1000);
		// The tip over the ranking is tapped away only when state 10 is showing; otherwise state
		// 13 is already current and the tap is skipped.
		if (GameCanvas.baseState.getState() == 10) {
			host.tap(360, 640); // its welcome tip
			host.waitMs(500);
		}
		assertEquals(13, GameCanvas.baseState.getState());
		assertEquals(0, MainMenu.myw_num);
		host.tap(360, 1150);
		assertTrue(host.waitState(3, 3000));
		assertTrue(host.running());
	}

	@Test
	public void theShopsButtonsOfferPropsForMoneyOrGiveThemAndItsCornerGoesBack() {
		host.tap(360, 790);
		assertTrue(host.waitState(4, 5000));
		// The shop is opened from a running game, so the test first waits until the board takes
		// taps before it forces state 9.
		host.playing();
		host.toState(9);
		host.waitMs(3000);

		host.tap(575, 160);
		host.waitMs(500);
		assertEquals("您将花费10.00元购买变色星星10个",
				String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		// Refusing the purchase leaves the counts alone, so the snapshot taken next measures only
		// the two free buttons.
		host.answer(false);

		int[] before = GameCanvas.getPropsNum().clone();
		host.tap(515, 895);
		host.waitMs(500);
		assertEquals("获得毁灭星星15个,魔法星星25个", ShadowToast.getTextOfLatestToast());
		host.tap(545, 1035);
		host.waitMs(500);
		assertEquals("变色星星99个", ShadowToast.getTextOfLatestToast());
		// Slots 0, 1 and 2 are each compared with the snapshot and must have grown by 1, 2 and 99.
		assertArrayEquals(new int[] { before[0] + 1, before[1] + 2, before[2] + 99 }, GameCanvas.getPropsNum());

		host.tap(670, 1230);
		assertTrue(host.waitState(4, 3000));
	}

	@Test
	public void aboutTheCompanySplashAndTheMessageScreenOpenDrawAndTakeTaps() {
		host.toState(7);
		host.waitMs(1000);
		host.tap(650, 1210);
		assertTrue(host.waitState(3, 3000));

		host.toState(11);
		host.waitMs(1000);
		host.tap(360, 640);
		host.waitMs(500);
		assertEquals(11, GameCanvas.baseState.getState());

		// From state 0 the game moves to state 2 within five seconds with no tap.
		host.toState(0);
		assertTrue(host.waitState(2, 5000));
		assertTrue(host.running());
	}
}
