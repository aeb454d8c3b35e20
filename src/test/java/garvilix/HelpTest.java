/*
 * Drives the help screen from the main menu's settings panel. The top-right icon opens the panel
 * and its help entry switches to state 6. The side arrows and a leftward drag then move helpIndex
 * between 0 and 1, and the close box at the bottom returns to the main menu (state 3).
 */
package garvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garvilix.menu.Help;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {
	@Test
	public void helpTurnsItsTwoPagesByArrowAndDragAndItsCloseBoxGoesBack() {
		Host host = new Host().toMainMenu();
		try {
			host.tap(673, 49);
			// Lets the panel finish opening before its help entry is tapped.
			host.waitMs(1500);
			host.tap(532, 296);
			assertTrue(host.waitState(6, 3000));
			Help help = host.menu(Help.class);
			host.waitMs(800);

			host.tap(685, 640);
			assertTrue(host.until(() -> (Integer) Host.get(help, "helpIndex") == 1, 3000));
			host.tap(35, 640);
			assertTrue(host.until(() -> (Integer) Host.get(help, "helpIndex") == 0, 3000));
			// A drag from x 600 to x 200 moves one page forward, as the right arrow at x 685 does.
			host.drag(600, 640, 200, 640);
			assertTrue(host.until(() -> (Integer) Host.get(help, "helpIndex") == 1, 3000));

			host.tap(650, 1210);
			assertTrue(host.waitState(3, 3000));
		} finally {
			host.stop();
		}
	}
}
