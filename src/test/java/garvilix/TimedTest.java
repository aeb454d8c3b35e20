/*
 * Plays the timed mode, which is reached by turning the menu wheel before the start tap and
 * reports mode 1. A helper lays a board whose only group is three stars and taps it, so the score
 * is known to be exactly 60. The tests then shorten the clock with setTime to force a time-out.
 * They check the continue count Play.xc_Fh_Num and the added time, or the result screen in state 8
 * with its best score and its replay and menu buttons. stop relies on startTimed having set host.
 */
package garvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garvilix.menu.Play;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimedTest {
	private Host host;
	private Play play;

	/** Turns the wheel to the timed card and starts it; waits until its stars can be tapped. */
	private void startTimed() {
		host = new Host().toMainMenu();
		Host.tutorialDone();
		host.turnWheel(685, 120);
		host.tap(360, 790);
		assertTrue(host.waitState(4, 5000));
		waitPlaying();
	}

	private void waitPlaying() {
		assertEquals(1, GameCanvas.getMode());
		play = host.playing();
	}

	@After
	public void stop() {
		host.stop();
	}

	private void tapGroupOfThree() {
		int[][] board = Host.noGroups();
		// On the group-free board these three stars of colour 5 in row 9 are the only group, so
		// tapping the middle one clears exactly them.
		board[9][0] = board[9][1] = board[9][2] = 5;
		Host.board(play, board);
		host.tapStar(play, 9, 1);
		// Three stars at twenty each give 3 × 20 = 60, and the test waits until the score read by
		// reflection reaches that total.
		assertTrue(host.until(() -> (Integer) Host.get(play, "runTotalScore") == 60, 5000));
	}

	@Test
	public void aClearScoresTwentyAStarAndFillsTheChargeSlotAndAtZeroSecondsTwentyMoreAreGiven() {
		startTimed();
		tapGroupOfThree();
		assertTrue((Integer) Host.get(play, "charge_slot") > 0);

		GameCanvas.setTime(300);
		// The first time-out counts one continue instead of ending the game, and the clock then
		// reads above 15000 while play stays in state 4.
		assertTrue(host.until(() -> Play.xc_Fh_Num == 1, 10000));
		assertTrue(GameCanvas.getTime() > 15000);
		assertEquals(4, GameCanvas.baseState.getState());
	}

	@Test
	public void afterTheLastContinueTheResultShowsTheNewBestAndOffersReplayAndTheMenu() {
		startTimed();
		// A stored best of 40 is below the 60 about to be scored, so this result must record a new
		// best of 60.
		GameCanvas.setMaxScore2(40);
		tapGroupOfThree();
		// A continue count of 3 makes the next time-out the last one, so the game goes to result
		// state 8 instead of adding time.
		Play.xc_Fh_Num = 3;
		GameCanvas.setTime(30);
		assertTrue(host.waitState(8, 10000));
		assertEquals(60, GameCanvas.getScore2());
		assertEquals(60, GameCanvas.getMaxScore2());
		assertTrue(GameCanvas.isNewMaxScore());

		host.waitMs(3000);
		// This is the replay button, and it leads back into a new timed game.
		host.tap(360, 840);
		assertTrue(host.waitState(4, 5000));
		waitPlaying();

		Play.xc_Fh_Num = 3;
		GameCanvas.setTime(30);
		assertTrue(host.waitState(8, 15000));
		// The second game may score more or less than the best of 60, so a new best is allowed
		// only when its score is above 60.
		assertTrue(!GameCanvas.isNewMaxScore() || GameCanvas.getScore2() > 60);
		host.waitMs(3000);
		// This is the menu button, and it leads to state 3.
		host.tap(360, 1020);
		assertTrue(host.waitState(3, 5000));
	}
}
