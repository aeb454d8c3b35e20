package belsavia.gesture;

import android.view.MotionEvent;

/**
 * Returns whether the down touch was handled.
 */
public interface OnDownListener {
	/**
	 * 按下事件
	 * @param e
	 * 			返回MotionEvent事件
	 * @return 是否执行DOWN事件
	 */
	boolean onDown(MotionEvent e);
}
