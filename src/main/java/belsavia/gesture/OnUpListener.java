package belsavia.gesture;

import android.view.MotionEvent;

/**
 * Returns whether the touch release was handled.
 */
public interface OnUpListener {
	/**
	 * 弹起事件
	 * @param e
	 *            返回MotionEvent事件
	 * @return 是否执行弹起事件
	 */
	boolean onUp(MotionEvent e);
}
