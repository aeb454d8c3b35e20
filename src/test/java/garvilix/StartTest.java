package garvilix;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void startGoesThroughTheSplashToTheMainMenu() {
		Host host = new Host().start();
		try {
			assertTrue(host.waitState(3, 15000));
		} finally {
			host.stop();
		}
	}
}
