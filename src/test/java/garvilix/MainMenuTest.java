/*
 * Tests the main menu through taps alone. One test continues a saved classic game. Another shows
 * that the timed card stays locked until the tutorial flags are done. A third toggles the sound
 * from the settings panel, opens help and presses the back key. Each test starts its own Host, and
 * @After stops it.
 */
package garvilix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import belsavia.base.BaseCanvas;
import belsavia.sms.Sms;
import belsavia.tools.InfoTool;
import garvilix.button.MainMenuButton;
import garvilix.menu.MainMenu;
import garvilix.menu.Play;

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
public class MainMenuTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void aSavedClassicGameOffersToContinueWhichRestoresItsBoardScoreAndLevel() {
		host = new Host().toMainMenu();
		Host.tutorialDone();
		// The save fields are written directly before the front card is tapped; setModeSave(true)
		// makes the card offer the choice between continue and a new game.
		int[][] saved = new int[10][10];
		saved[9][0] = saved[9][1] = 3;
		saved[9][2] = 4;
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				GameCanvas.setSaveStar(x, y, saved[x][y]);
			}
		}
		GameCanvas.setModeSave(true);
		GameCanvas.setLevel(3);
		GameCanvas.setScore(1234);

		host.tap(360, 790);
		host.waitMs(300);
		// The tap on the card sets isNewP and does not start play; the tap at x 210 then chooses
		// to continue.
		assertTrue(MainMenuButton.isNewP);
		host.tap(210, 790); // continue
		assertTrue(host.waitState(4, 5000));
		Play play = host.menu(Play.class);
		assertEquals(3, GameCanvas.getLevel());
		assertEquals(1234, Host.get(play, "runTotalScore"));
		// The whole restored board must match the saved one cell by cell, in the same [x][y]
		// layout: 3, 3 and 4 along row 9 and zero everywhere else.
		assertArrayEquals(saved, (int[][]) Host.get(play, "runStar"));
	}

	@Test
	public void theTimedCardWaitsForTheTutorialAndThenStartsTheTimedMode() {
		host = new Host().toMainMenu();
		// the wheel turns, but the tutorial is not done
		MainMenu.is_first_open = true;
		Sms.getSmsSuccess()[0] = false;
		GameCanvas.setTeach(true);
		// The right arrow turns the wheel to 120 degrees, which brings the timed card to the
		// front.
		host.turnWheel(685, 120);
		host.tap(360, 790);
		host.waitMs(300);
		assertEquals(3, GameCanvas.baseState.getState());
		// The locked card leaves the game in the main menu and shows a toast instead of starting
		// play.
		assertEquals("<传统模式>第2关后开启", ShadowToast.getTextOfLatestToast());

		Host.tutorialDone();
		host.tap(360, 790);
		assertTrue(host.waitState(4, 5000));
		assertEquals(1, GameCanvas.getMode());
		// Mode 1 with is_bs false is the timed card's start; the rising card starts with mode 0
		// and is_bs true.
		assertFalse(Play.is_bs);
	}

	@Test
	public void theSettingsPanelTogglesTheSoundAndOpensHelpAndTheBackKeyAsksToExit() {
		host = new Host().toMainMenu();
		host.tap(673, 49);
		host.waitMs(1500);
		assertTrue(MainMenuButton.isui);
		// The sound button in the panel sets both the music and the effects volume to 0, and it
		// also closes the panel.
		host.tap(440, 186);
		host.waitMs(300);
		assertEquals(0, BaseCanvas.getBGMVolume(), 0);
		assertEquals(0, BaseCanvas.getSEVolume(), 0);
		assertFalse(MainMenuButton.isui);

		host.tap(673, 49);
		host.waitMs(1500);
		host.tap(532, 296);
		assertTrue(host.waitState(6, 3000));

		// Returns to the main menu from help, so that the back key is handled by the main menu.
		host.toState(3);
		host.waitMs(1500);
		host.back();
		// Pressing back only queues message 0 on the handler; the test checks that the message is
		// pending without letting the looper run it.
		assertTrue(InfoTool.handler.hasMessages(0));
		InfoTool.handler.removeMessages(0); // it ends the process
	}
}
