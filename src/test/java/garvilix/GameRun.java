package garvilix;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The game's start under Robolectric, its Android host (see the README): runs the steps given in
 * -Dsteps, separated by ';', and after each writes target/screen-N.png and one line of what the
 * game shows; the save file is kept in target/app between runs. Steps: tap X Y, drag X1 Y1 X2 Y2, back, wait MS, yes, no (the dialog's buttons).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRun {
	@Test
	public void run() throws Exception {
		// The save is copied in before the game starts, so the game loads the last run's state.
		File save = new File("target/app/mili");
		File appSave = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mili");
		if (save.exists()) {
			Files.copy(save.toPath(), appSave.toPath());
		}
		Host host = new Host().start();
		String given = System.getProperty("steps", "").trim();
		// The first wait lets the game draw before screen-0. With no steps, the run waits and
		// shoots twice.
		String[] steps = ("wait 1000;" + (given.isEmpty() ? "wait 4000" : given)).split(";");
		try {
			for (int i = 0; i < steps.length; i++) {
				// Extra spaces are allowed between words. An empty step, as between two ';', gives
				// "" and is skipped with no screenshot.
				String[] word = steps[i].trim().split("\\s+");
				switch (word[0]) {
				case "tap":
					host.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
					break;
				case "drag":
					host.drag(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]),
							Float.parseFloat(word[4]));
					break;
				case "back":
					host.back();
					break;
				case "wait":
					host.waitMs(Long.parseLong(word[1]));
					break;
				case "yes":
				case "no":
					host.answer(word[0].equals("yes"));
					break;
				case "":
					continue;
				default:
					throw new IllegalArgumentException("unknown step: " + steps[i]);
				}
				// Gives the game time to react before the screen and state are read.
				host.waitMs(300);
				String png = "target/screen-" + i + ".png";
				host.screenshot(png);
				int[] props = GameCanvas.getPropsNum();
				System.out.println("[" + i + "] " + steps[i].trim() + " | state " + GameCanvas.baseState.getState()
						+ " mode " + GameCanvas.getMode() + " level " + GameCanvas.getLevel() + " score "
						+ GameCanvas.getScore() + " props " + props[0] + "," + props[1] + "," + props[2] + " | "
						+ png + host.shown());
			}
		} finally {
			host.stop();
			// Runs in finally, so progress is kept even when a step fails.
			if (appSave.exists()) {
				save.getParentFile().mkdirs();
				Files.copy(appSave.toPath(), save.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
}
