package garvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import belsavia.base.BaseState;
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
public class ClassicTest {
	private Host host;
	private Play play;

	/** The front card of the main menu starts a classic game; waits until its stars can be tapped. */
	private void startClassic() {
		host = new Host().toMainMenu();
		Host.tutorialDone();
		host.tap(360, 790);
		assertTrue(host.waitState(4, 5000));
		assertEquals(0, GameCanvas.getMode());
		play = host.playing();
	}

	private boolean waitPlayState(int state, long ms) {
		// Play's own baseState is private, so it is read by reflection.
		return host.until(() -> ((BaseState) Host.get(play, "baseState")).getState() == state, ms);
	}

	private int[][] stars() {
		return (int[][]) Host.get(play, "runStar");
	}

	private int score() {
		return (Integer) Host.get(play, "runTotalScore");
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void aTapClearsItsGroupForFiveTimesItsSizeSquaredTheStarsFallAndAFailedLevelRestarts() {
		startClassic();
		// The board is board[row][col]. Colour 5 touches none of the colours 1 to 4 that noGroups
		// uses.
		int[][] board = Host.noGroups();
		// an L of five: up column 0 from the bottom row, then along the bottom row
		board[7][0] = board[8][0] = board[9][0] = board[9][1] = board[9][2] = 5;
		Host.board(play, board);

		// A lone star is no group: tapping it neither scores nor clears.
		host.tapStar(play, 0, 5); // a lone star
		host.waitMs(500);
		assertEquals(0, score());
		assertEquals(board[0][5], stars()[0][5]);

		host.tapStar(play, 8, 0);
		// the stars above fall into the cleared cells
		assertTrue(host.until(() -> score() == 125 && stars()[9][0] == board[6][0], 8000));
		assertEquals(board[0][0], stars()[3][0]);
		assertEquals(0, stars()[2][0]);
		assertEquals(board[8][1], stars()[9][1]);
		assertEquals(board[8][3], stars()[8][3]);

		// no group is left and the score is below the pass score: the same level starts again
		assertTrue(waitPlayState(3, 5000));
		assertTrue(waitPlayState(0, 15000));
		assertEquals(0, GameCanvas.getLevel());
		assertEquals(4, GameCanvas.baseState.getState());
		assertTrue(stars()[0][0] > 0);
	}

	@Test
	public void clearingTheLastGroupAddsTheBonusAndAScoreAtThePassScoreGoesOnToTheNextLevel() {
		startClassic();
		int[][] board = new int[10][10];
		board[9][0] = board[9][1] = 2;
		Host.board(play, board);

		host.tapStar(play, 9, 1);
		assertTrue(waitPlayState(3, 5000));
		assertTrue(host.until(() -> GameCanvas.getLevel() == 1, 20000));
		// The pair scores 5 * 2 * 2 = 20. A cleared board adds 2000, so the best score is 2020.
		assertEquals(20 + 2000, score());
		assertEquals(2020, GameCanvas.getMaxScore());
	}
}
