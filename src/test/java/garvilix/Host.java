package garvilix;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.concurrent.locks.ReentrantLock;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import belsavia.base.BaseState;
import belsavia.sms.Sms;
import belsavia.tools.GlobalConstant;
import garvilix.menu.MainMenu;
import garvilix.menu.Play;

/**
 * The device's part under Robolectric: a 720x1280 screen that the game thread draws on, and a
 * player's taps, drags and keys. Tests and GameRun start the game through it.
 */
public class Host {
	/** A SurfaceView whose holder hands the game thread a canvas on a bitmap. */
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView {
		private final Holder holder = new Holder();

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	/**
	 * The lock is held from lockCanvas to unlockCanvasAndPost, so a screenshot never reads a
	 * half-drawn frame. ReentrantLock is owned by the locking thread, so both calls must come from
	 * the same thread.
	 */
	static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
		final Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		final ReentrantLock lock = new ReentrantLock();

		@Override
		public Canvas lockCanvas() {
			lock.lock();
			// Every frame draws on the same bitmap, so whatever the game does not redraw stays.
			return new Canvas(bitmap);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			lock.unlock();
		}
	}

	public ActivityController<GameActivity> controller;
	public GameCanvas canvas;
	private Holder holder;
	private int toasts;
	private AlertDialog dialog;

	/** Starts GameActivity as Android does, then the game thread as the surface's creation does. */
	public Host start() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		// GameCanvas is taken to be the content view's first child.
		canvas = (GameCanvas) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		holder = (Holder) canvas.getHolder();
		// Robolectric creates no surface, so the callbacks that start the game thread are called
		// by hand.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		return this;
	}

	/** Starts the game and waits until the main menu takes taps. */
	public Host toMainMenu() {
		start();
		if (!waitState(3, 15000)) {
			throw new AssertionError("no main menu");
		}
		// State 3 is reached before the menu takes taps.
		waitMs(1500);
		return this;
	}

	/** Taps a main-menu arrow (x 35 or 685) and waits until the wheel rests at the angle. */
	public void turnWheel(float arrowX, int angle) {
		tap(arrowX, 770);
		if (!until(() -> MainMenu.angle == angle, 5000)) {
			throw new AssertionError("the wheel is not at " + angle);
		}
		waitMs(500);
	}

	/** A returning player's flags: the tutorial and the modes' first tips done. */
	public static void tutorialDone() {
		Sms.getSmsSuccess()[0] = true;
		GameCanvas.setTeach(false);
		MainMenu.is_first_open = true;
		for (int tip : new int[] { 0, 1, 2, 3, 4, 5, 13, 16 }) {
			GameCanvas.setPlayTip(tip, false);
		}
	}

	/** A full board of colours 1 to 4 with no two alike side by side. */
	public static int[][] noGroups() {
		int[][] board = new int[10][10];
		for (int row = 0; row < 10; row++) {
			for (int col = 0; col < 10; col++) {
				// Even rows get 1 2 1 2..., odd rows get 4 3 4 3.... Side neighbours differ by
				// column parity. Neighbours above and below come from the other pair of colours.
				board[row][col] = 1 + (row + col) % 2 + 2 * (row % 2);
			}
		}
		return board;
	}

	/** Puts the stars on the board of the open game (board[row][col], 0 for none). */
	public static void board(Play play, int[][] board) {
		// Both the logic board and the drawn board are overwritten. Every row must hold at least
		// 10 entries.
		for (int x = 0; x < 10; x++) {
			System.arraycopy(board[x], 0, ((int[][]) get(play, "runStar"))[x], 0, 10);
			System.arraycopy(board[x], 0, ((int[][]) get(play, "drawStar"))[x], 0, 10);
		}
	}

	/** The open game, once its opening is over and its stars can be tapped. */
	public Play playing() {
		Play play = menu(Play.class);
		// Play state 1 is when stars take taps.
		if (!until(() -> ((BaseState) get(play, "baseState")).getState() == 1, 8000)) {
			throw new AssertionError("the game does not start");
		}
		return play;
	}

	/** Opens the pause menu with the icon in play, once the game lets it. */
	public void pause() {
		// Waits up to 10 s for Play.isMid, then taps anyway and lets waitState fail.
		for (int i = 0; i < 100 && !Play.isMid; i++) {
			waitMs(100);
		}
		tap(673, 49);
		if (!waitState(5, 3000)) {
			throw new AssertionError("no pause menu");
		}
		waitMs(1500);
	}

	/** Taps the star at board[x][y] of the open game. */
	public void tapStar(Play play, int x, int y) {
		// drawPos is in the game's coordinates, which tap takes.
		float[] position = ((float[][][]) get(play, "drawPos"))[x][y];
		tap(position[0], position[1]);
	}

	/** Stops the game thread as the surface's end does, and the activity. */
	public void stop() {
		// The surface's end stops the game thread before the activity goes.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		controller.pause().stop().destroy();
	}

	/** Lets the game thread run for ms while the main looper handles what the game posts. */
	public void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		// Sleeping in real time lets the game thread run. Idling moves the main looper's clock 20
		// ms per step, so posted toasts and dialogs run. The loop runs at least once even for ms
		// of 0 or less.
		do {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		} while (System.currentTimeMillis() < end);
	}

	/** Switches the game to the state from the main thread, as the game's dialogs do. */
	public void toState(int state) {
		// The test thread is Robolectric's main thread, as setState expects.
		GameCanvas.setState((byte) state);
		waitMs(300);
	}

	/** Lets the game run until the condition holds, up to ms; returns whether it came to hold. */
	public boolean until(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		// Polls about every 50 ms. The last check after the deadline decides the result.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			waitMs(50);
		}
		return condition.getAsBoolean();
	}

	/** Waits until the game is in the state, up to ms; returns whether it got there. */
	public boolean waitState(int state, long ms) {
		return until(() -> GameCanvas.baseState.getState() == state, ms);
	}

	/** The open menu of that class, waiting up to a second for it to open; or null. */
	@SuppressWarnings("unchecked")
	public <T> T menu(Class<T> type) {
		// Twenty tries of 50 ms make about a second. toArray takes a copy, because the game thread
		// changes the Vector.
		for (int i = 0; i < 20; i++) {
			for (Object menu : ((java.util.Vector<Object>) get(canvas, "baseMenu")).toArray()) {
				if (type.isInstance(menu)) {
					return (T) menu;
				}
			}
			waitMs(50);
		}
		return null;
	}

	/** Whether the game thread is still running its loop. */
	public boolean running() {
		Thread thread = (Thread) get(canvas, "runThread");
		return thread != null && thread.isAlive();
	}

	/** Waits until the game thread has written a requested save. */
	public void waitSaved() {
		// Always waits at least 50 ms and has no timeout, so a save that never ends hangs here.
		do {
			waitMs(50);
		} while ((Boolean) get(canvas, "flag_save"));
	}

	/** A field of the object (a class for a static one) that the game keeps to itself. */
	public static Object get(Object owner, String name) {
		try {
			// A Class owner means a static field, read with a null receiver.
			return field(owner, name).get(owner instanceof Class ? null : owner);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static void set(Object owner, String name, Object value) {
		try {
			field(owner, name).set(owner instanceof Class ? null : owner, value);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static Field field(Object owner, String name) throws NoSuchFieldException {
		// Walks up the superclasses, so a field declared in a base class is found. The topmost
		// miss is thrown.
		for (Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass(); ; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Coordinates are given in the 720x1280 game space. Dividing by the scales turns them into
		// the view's pixels.
		MotionEvent event = MotionEvent.obtain(now, now, action, x / GlobalConstant.getCrossScale(),
				y / GlobalConstant.getVerticalScale(), 0);
		canvas.dispatchTouchEvent(event);
		// obtain takes the event from a pool, and recycle returns it once dispatched.
		event.recycle();
	}

	/** A finger's tap: down, held for two of the game's frames, then up. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitMs(60);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Ten moves, 20 ms apart, let the game see the finger travel before the up.
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			waitMs(20);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void back() {
		canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Presses the positive (true) or negative button of the dialog the game opened last. */
	public void answer(boolean positive) {
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		latest.getButton(positive ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs what the button's listener posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Toast and dialog text that the game showed since the last call. */
	public String shown() {
		StringBuilder text = new StringBuilder();
		// Only the latest toast's text is shown, even when several came since the last call.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			text.append(" toast: ").append(ShadowToast.getTextOfLatestToast().replace('\n', ' '));
		}
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// Compared by identity, so each dialog is reported once.
		if (latest != null && latest != dialog) {
			dialog = latest;
			ShadowAlertDialog shadow = shadowOf(latest);
			text.append(" dialog: ").append(shadow.getTitle());
			CharSequence message = shadow.getMessage();
			if (message != null && message.length() > 0) {
				text.append(" / ").append(message.toString().replace('\n', ' '));
			}
		}
		return text.toString();
	}

	/** Writes what the screen shows to a PNG file. */
	public void screenshot(String file) throws Exception {
		// If the game thread keeps the lock past a second, the bitmap is written anyway. It is
		// unlocked only if locked, because unlock throws when the lock is not held.
		boolean locked = holder.lock.tryLock(1, TimeUnit.SECONDS);
		try (FileOutputStream out = new FileOutputStream(file)) {
			holder.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			if (locked) {
				holder.lock.unlock();
			}
		}
	}
}
