/*
 * Tests the three props of a classic game. Before each test the game is started and is in play,
 * and @After stops it. Each test puts a known board in place, sets a prop count and checks the
 * board and the counts once the prop has been used. The board from onePair has exactly one group,
 * so no group clears by chance. count() reads runStar afresh on each call, so it can be polled
 * with until.
 */
package garvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garvilix.menu.Play;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PropsTest {
	private Host host;
	private Play play;

	@Before
	public void startClassic() {
		host = new Host().toMainMenu();
		Host.tutorialDone();
		host.tap(360, 790);
		assertTrue(host.waitState(4, 5000));
		play = host.playing();
		host.waitMs(500);
	}

	@After
	public void stop() {
		host.stop();
	}

	/** No two alike side by side but one pair of 3s in the bottom corner. */
	private static int[][] onePair() {
		// In noGroups, odd row 9 holds 3 + (col + 1) % 2, so [9][8] is 4 and [9][9] is 3; setting
		// [9][8] to 3 makes those two the only pair.
		int[][] board = Host.noGroups();
		board[9][8] = 3;
		return board;
	}

	/**
	 * A negative colour counts every non-empty cell, so count(-1) is 100 on a full board; any
	 * other value counts the cells with exactly that colour.
	 */
	private int count(int colour) {
		int n = 0;
		for (int[] row : (int[][]) Host.get(play, "runStar")) {
			for (int star : row) {
				n += colour < 0 ? (star != 0 ? 1 : 0) : (star == colour ? 1 : 0);
			}
		}
		return n;
	}

	@Test
	public void destroyClearsSevenLoneStarsAndUsesOne() {
		GameCanvas.setPropsNum(0, 2);
		Host.board(play, onePair());
		host.tap(500, 360);
		// Seven stars are cleared from the 100, leaving 93, and the destroy count drops from 2 to
		// 1.
		assertTrue(host.until(() -> count(-1) == 93, 8000));
		assertEquals(1, GameCanvas.getPropsNum()[0]);
	}

	@Test
	public void magicTurnsTheRarestColourIntoTheMostCommonAndUsesOne() {
		GameCanvas.setPropsNum(1, 2);
		int[][] board = onePair();
		// The two 5s make colour 5 the rarest. [0][0] was 1 and [5][5] was 3, so the counts become
		// 24, 25, 25 and 24 for colours 1 to 4.
		board[0][0] = 5;
		board[5][5] = 5;
		Host.board(play, board);
		int common = 1;
		for (int colour = 2; colour <= 4; colour++) {
			// The strict > keeps the earlier colour on a tie. Traced: common starts at 1; 2 wins
			// with 25 against 24; 3 ties at 25 and loses; 4 has 24. So common is 2.
			common = count(colour) > count(common) ? colour : common;
		}
		host.tap(644, 360);
		assertTrue(host.until(() -> count(5) == 0, 10000));
		assertEquals(1, GameCanvas.getPropsNum()[1]);
		// [0][0] held a 5, so after the change it must hold the most common colour.
		assertTrue(((int[][]) Host.get(play, "runStar"))[0][0] == common);
	}

	@Test
	public void changeColourTurnsTheTappedStarIntoThePickedColourAndUsesOne() {
		GameCanvas.setPropsNum(2, 2);
		int[][] board = onePair();
		Host.board(play, board);
		// The star starts as 1, so a change to 2 can be seen.
		assertEquals(1, board[0][0]);
		host.tap(360, 1226); // colour 2
		host.waitMs(300);
		host.tapStar(play, 0, 0);
		assertTrue(host.until(() -> ((int[][]) Host.get(play, "runStar"))[0][0] == 2, 5000));
		assertEquals(1, GameCanvas.getPropsNum()[2]);
	}

	@Test
	public void withNoneLeftAPropOffersToBuyMoreAndIsNotUsed() {
		GameCanvas.setPropsNum(0, 0);
		Host.board(play, onePair());
		host.tap(500, 360);
		host.waitMs(500);
		// With none left, the tap opens the purchase dialog, which names the destroy prop.
		assertEquals("您将花费10.00元购买毁灭星星5个", String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		assertEquals(0, GameCanvas.getPropsNum()[0]);
		// All 100 stars are still there, so nothing was cleared while the dialog was open.
		assertEquals(100, count(-1));
	}
}
