package garvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garvilix.menu.MainMenu;
import garvilix.menu.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RisingTest {
	@Test
	public void theThirdCardStartsTheRisingModeWhichRunsOnWhenNoGroupIsLeft() {
		Host host = new Host().start();
		try {
			assertTrue(host.waitState(3, 15000));
			Host.tutorialDone();
			host.waitMs(1500);
			host.tap(35, 770);
			host.waitMs(1500);
			assertEquals(240, MainMenu.angle);
			host.tap(360, 790);
			assertTrue(host.waitState(4, 5000));
			assertTrue(Play.is_bs);
			assertEquals(0, GameCanvas.getMode());
			host.waitMs(3000);

			Play play = host.menu(Play.class);
			int[][] board = new int[10][10];
			board[9][4] = 2;
			board[9][5] = 7;
			for (int x = 0; x < 10; x++) {
				System.arraycopy(board[x], 0, ((int[][]) Host.get(play, "runStar"))[x], 0, 10);
				System.arraycopy(board[x], 0, ((int[][]) Host.get(play, "drawStar"))[x], 0, 10);
			}
			play.transform1a(new int[10][10], board);
			int frame = play.getRunTime();
			host.waitMs(1000);
			assertTrue(host.running());
			assertTrue(play.getRunTime() > frame);
		} finally {
			host.stop();
		}
	}
}
