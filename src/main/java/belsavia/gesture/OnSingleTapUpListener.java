package belsavia.gesture;

import android.view.MotionEvent;

/**
 * Tap that lifts without moving; returns whether it was handled.
 */
public interface OnSingleTapUpListener {
	/**
	 * 单点触碰的事件<br/>
	 * @param e
	 *            返回MotionEvent事件
	 * @return 单击事件结果
	 */
	boolean onSingleTapUp(MotionEvent e);
}
