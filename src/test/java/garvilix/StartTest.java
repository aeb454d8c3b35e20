/*
 * Checks two things. Starting the game passes through the splash and reaches main-menu state 3
 * within fifteen seconds. AlgorithmTool.hasInterface finds an interface that a class gets only
 * through an interface that extends it. The first test also draws a whole image with ImageTool and
 * releases the cut cache, then checks that the image itself stays usable.
 */
package garvilix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.AlgorithmTool;
import belsavia.tools.ImageTool;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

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
			// The host is stopped before the image check, so the check works on the bitmaps that
			// remain loaded after the run.
			host.stop();
		}
		// a cut of a whole image is cached apart from it, so releasing the cache keeps the image
		Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
		// The cut covers image 176 from (0, 0) at its full width and height with an identity
		// matrix, so the cut is the whole image.
		ImageTool.drawCutImage_matrix(canvas, 176, 0, 0, ImageTool.getImageWidth(176), ImageTool.getImageHeight(176), new Matrix());
		ImageTool.removeTempBitmap();
		assertFalse(ImageTool.getBitmap()[176].isRecycled());
	}

	@Test
	public void anInterfaceIsFoundThroughTheInterfacesThatExtendIt() {
		// CopyOnWriteArrayList implements List, and List extends Collection, so Collection is
		// reached only by walking up from List.
		assertTrue(AlgorithmTool.hasInterface(CopyOnWriteArrayList.class, Collection.class));
	}
}
