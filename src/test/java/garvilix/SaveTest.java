/*
 * Checks that saving and the next start's load agree. Each test changes static fields and calls
 * BaseCanvas.save(), waits for the game thread to write the file, and stops the game. It then
 * resets the fields to the values a new process would have and starts again. Load has to bring the
 * saved values back. The second test also checks that a new week, or a new year, zeroes the three
 * best scores exactly once.
 */
package garvilix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import belsavia.base.BaseCanvas;
import garvilix.menu.DateUtil;
import garvilix.menu.MainMenu;
import garvilix.menu.Open;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
	/** Starts the game, lets it load its save and reach the main menu. */
	private static Host start() {
		Host host = new Host().start();
		// State 3 is reached only after loading, so the fields read after start() hold the loaded
		// values.
		assertTrue(host.waitState(3, 15000));
		return host;
	}

	@Test
	public void whatTheGameSavesIsWhatItLoadsOnTheNextStart() {
		Host host = start();
		GameCanvas.setLevel(4);
		GameCanvas.setModeSave(true);
		GameCanvas.setScore(3210);
		GameCanvas.setSaveStar(2, 3, 5);
		GameCanvas.setPropsNum(0, 7);
		GameCanvas.setMaxScore(4321);
		GameCanvas.setMaxScore2(555);
		MainMenu.is_mySelf = true;
		MainMenu.is_fuli_fufei = true;
		GameCanvas.JieDuan = true;
		GameCanvas.TanChuang_NUM = 6;
		GameCanvas.TanChuang = 2;
		BaseCanvas.save();
		// save() only raises a request; waitSaved lets the game thread write the file before
		// stop().
		host.waitSaved();
		host.stop();

		// a new process starts with the fields' first values
		GameCanvas.setLevel(0);
		GameCanvas.setModeSave(false);
		GameCanvas.setScore(0);
		GameCanvas.setSaveStar(2, 3, 0);
		GameCanvas.setPropsNum(0, 2);
		GameCanvas.setMaxScore(0);
		GameCanvas.setMaxScore2(0);
		MainMenu.is_mySelf = false;
		MainMenu.is_fuli_fufei = false;
		GameCanvas.JieDuan = false;
		GameCanvas.TanChuang_NUM = 0;
		GameCanvas.TanChuang = 0;
		// The week is kept before zeroing so it can be compared with the loaded value.
		int week = Open.s_WeeK;
		Open.s_WeeK = 0;
		// s_Year is zeroed so the test can see load set it back to the calendar's current year.
		Open.s_Year = 0;
		Open.is_shanchu = false;

		host = start();
		try {
			assertEquals(4, GameCanvas.getLevel());
			assertTrue(GameCanvas.isModeSave());
			assertEquals(3210, GameCanvas.getScore());
			assertEquals(5, GameCanvas.getSaveStar()[2][3]);
			assertEquals(7, GameCanvas.getPropsNum()[0]);
			assertEquals(4321, GameCanvas.getMaxScore());
			assertEquals(555, GameCanvas.getMaxScore2());
			assertTrue(MainMenu.is_mySelf);
			assertEquals(week, Open.s_WeeK);
			assertEquals(Calendar.getInstance().get(Calendar.YEAR), Open.s_Year);
			assertTrue(MainMenu.is_fuli_fufei);
			assertTrue(GameCanvas.JieDuan);
			assertEquals(6, GameCanvas.TanChuang_NUM);
			assertEquals(2, GameCanvas.TanChuang);
		} finally {
			host.stop();
		}
	}

	@Test
	public void aNewWeekZeroesTheBestScoresOnceAndSavesThat() {
		Host host = start();
		GameCanvas.setMaxScore(900);
		GameCanvas.setMaxScore2(800);
		GameCanvas.setMaxScore3(700);
		// One week less than the current week makes the stored week out of date on the next load.
		Open.s_WeeK = DateUtil.get_WEEK_OF_YEAR() - 1;
		BaseCanvas.save();
		host.waitSaved();
		host.stop();

		host = start();
		try {
			assertArrayEquals(new int[] { 0, 0, 0 },
					new int[] { GameCanvas.getMaxScore(), GameCanvas.getMaxScore2(), GameCanvas.getMaxScore3() });
			// Load also stores the current week, and the 600 saved below shows whether a second
			// start zeroes the scores again.
			assertEquals(DateUtil.get_WEEK_OF_YEAR(), Open.s_WeeK);
			GameCanvas.setMaxScore(600);
			BaseCanvas.save();
			host.waitSaved();
		} finally {
			host.stop();
		}
		host = start();
		try {
			// 600 survives because the stored week now matches the current one, so the reset
			// happened only once.
			assertEquals(600, GameCanvas.getMaxScore());
			// a new year, with last year's last week stored, zeroes them and counts weeks anew
			Open.s_Year = Calendar.getInstance().get(Calendar.YEAR) - 1;
			Open.s_WeeK = 53;
			BaseCanvas.save();
			host.waitSaved();
		} finally {
			host.stop();
		}
		host = start();
		try {
			// The year one behind the current one zeroes the score even though week 53 is not
			// before the current week.
			assertEquals(0, GameCanvas.getMaxScore());
			assertEquals(DateUtil.get_WEEK_OF_YEAR(), Open.s_WeeK);
		} finally {
			host.stop();
		}
	}
}
