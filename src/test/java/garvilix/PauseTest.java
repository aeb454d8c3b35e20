/*
 * Goes through the pause menu of a classic game. Resume returns to play. The sound button silences
 * both volumes. Help opens, and its close box comes back to the pause menu. Leaving for the main
 * menu saves the board: afterwards the save flag is set, every saved cell matches the live board
 * and no MidMenu is left open.
 */
package garvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import belsavia.base.BaseCanvas;
import garvilix.menu.MidMenu;
import garvilix.menu.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseTest {
	@Test
	public void thePauseMenuResumesOpensHelpTogglesTheSoundAndSavesTheGameOnTheWayToTheMainMenu() {
		Host host = new Host().toMainMenu();
		try {
			Host.tutorialDone();
			host.tap(360, 790);
			assertTrue(host.waitState(4, 5000));
			host.pause();
			Play play = host.menu(Play.class);
			// The resume button brings the game back to state 4, and isCanRun confirms the game
			// takes input again.
			host.tap(400, 64);
			assertTrue(host.waitState(4, 3000));
			host.waitMs(300);
			assertTrue(play.isCanRun());

			host.pause();
			// The sound and help buttons sit at the same spots as in the main menu's settings
			// panel.
			host.tap(440, 186);
			host.waitMs(300);
			assertEquals(0, BaseCanvas.getBGMVolume(), 0);
			assertEquals(0, BaseCanvas.getSEVolume(), 0);
			host.tap(532, 296);
			assertTrue(host.waitState(6, 3000));
			host.waitMs(800);
			// Closing help opened from the pause menu goes back to the pause menu (state 5), not
			// to the main menu.
			host.tap(650, 1210);
			assertTrue(host.waitState(5, 3000));
			host.waitMs(1500);

			// The live board is kept before leaving, because the trip to the main menu is what
			// copies it into the save stars.
			int[][] board = (int[][]) Host.get(play, "runStar");
			// The tap at (655, 340) leads on to the main menu, and the tap at (210, 790) confirms
			// it with the continue-side button.
			host.tap(655, 340);
			host.waitMs(500);
			host.tap(210, 790);
			assertTrue(host.waitState(3, 3000));
			host.waitSaved();
			assertTrue(GameCanvas.isModeSave());
			for (int x = 0; x < 10; x++) {
				for (int y = 0; y < 10; y++) {
					assertEquals(board[x][y], GameCanvas.getSaveStar()[x][y]);
				}
			}
			assertNull(host.menu(MidMenu.class));
		} finally {
			host.stop();
		}
	}
}
