/*
 * Checks the game's sound through the SoundPool held in AudioTool's private field soundPool, which
 * Host.get reads by reflection, and through Robolectric's record of what that pool played. Each
 * screen switches the current music, and a tap plays the select effect at a volume above zero.
 * After the toggle on the pause screen the music volume is 0 and a clear plays its effect at
 * volume 0.
 */
package garvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import belsavia.tools.AudioTool;
import garvilix.list.AudioList;
import garvilix.menu.Play;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundTest {
	private static List<ShadowSoundPool.Playback> played(int effect) {
		// SE_IDs turns an effect index into the resource id the pool loaded, and the shadow files
		// its playbacks under that id.
		return shadowOf((SoundPool) Host.get(AudioTool.class, "soundPool")).getResourcePlaybacks(AudioList.SE_IDs[effect]);
	}

	@Test
	public void eachScreenHasItsMusicTapsAndClearsSoundAndTheToggleSilencesBoth() {
		Host host = new Host().toMainMenu();
		try {
			Host.tutorialDone();
			assertEquals(AudioList.BGM_MENU, Host.get(AudioTool.class, "currentBGM"));
			host.tap(360, 790);
			assertTrue(host.waitState(4, 5000));
			host.waitMs(500);
			assertEquals(AudioList.BGM_PLAY, Host.get(AudioTool.class, "currentBGM"));
			assertTrue(played(AudioList.SE_SELECT).get(0).leftVolume > 0);

			host.waitMs(2500);
			Play play = host.menu(Play.class);
			int[][] board = Host.noGroups();
			// This change to the group-free board is what lets the later tap at row 9, column 9
			// make a clear, which plays SE_TOUCH.
			board[9][8] = 3;
			Host.board(play, board);
			host.pause();
			// The first tap on the pause screen is the sound toggle, and the second goes back to
			// the game in state 4.
			host.tap(440, 186);
			host.waitMs(300);
			host.tap(400, 64);
			assertTrue(host.waitState(4, 3000));
			host.waitMs(300);
			assertEquals(0f, (Float) Host.get(AudioTool.class, "BGMVolume"), 0);
			host.tapStar(play, 9, 9);
			host.waitMs(500);
			List<ShadowSoundPool.Playback> clears = played(AudioList.SE_TOUCH);
			// Only the newest touch playback is checked, because it is the one made after the
			// toggle.
			assertEquals(0f, clears.get(clears.size() - 1).leftVolume, 0);
		} finally {
			host.stop();
		}
	}
}
