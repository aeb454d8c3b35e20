/*
 * Tests the rising mode, which the third card of the main menu starts. In one test a board with no
 * group left does not stop the game thread, and its run time keeps advancing. In the other, a full
 * board with no groups rises until bs_Fh_2 turns true; ss_num then falls by 20, the top row
 * empties and play goes on in state 4.
 */
package garvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garvilix.menu.Play;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RisingTest {
	private Host host;
	private Play play;

	/** Turns the wheel to the third card and starts the rising mode with it. */
	private void startRising() {
		host = new Host().toMainMenu();
		Host.tutorialDone();
		// The left arrow turns the wheel to 240 degrees, bringing the third card to the front.
		host.turnWheel(35, 240);
		host.tap(360, 790);
		assertTrue(host.waitState(4, 5000));
		assertTrue(Play.is_bs);
		assertEquals(0, GameCanvas.getMode());
		// Waits a fixed three seconds rather than using playing(), and then only looks up the Play
		// menu.
		host.waitMs(3000);
		play = host.menu(Play.class);
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void theThirdCardStartsTheRisingModeWhichRunsOnWhenNoGroupIsLeft() {
		startRising();
		int[][] board = new int[10][10];
		board[9][4] = 2;
		board[9][5] = 7;
		Host.board(play, board);
		play.transform1a(new int[10][10], board);
		// The run time is read before the wait; a higher value afterwards shows the game is still
		// counting frames with no group left.
		int frame = play.getRunTime();
		host.waitMs(1000);
		assertTrue(host.running());
		assertTrue(play.getRunTime() > frame);
	}

	@Test
	public void aStarReachingTheTopRowClearsTheUpperRowsAndTheGameGoesOn() {
		startRising();
		int[][] board = Host.noGroups();
		Host.board(play, board);
		// ss_num is read before the rise and must fall by exactly 20 once bs_Fh_2 turns true.
		int before = Play.ss_num;
		assertTrue(host.until(() -> Play.bs_Fh_2, 8000));
		assertEquals(before - 20, Play.ss_num);
		int[][] stars = (int[][]) Host.get(play, "runStar");
		assertTrue(host.until(() -> Arrays.stream(stars[0]).allMatch(star -> star == 0), 5000));
		assertEquals(4, GameCanvas.baseState.getState());
		assertTrue(host.running());
	}
}
