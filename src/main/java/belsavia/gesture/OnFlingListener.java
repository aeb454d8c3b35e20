package belsavia.gesture;

import android.view.MotionEvent;

/**
 * e1 is the starting event, e2 the current one; velocities are per-axis speeds.
 */
public interface OnFlingListener {
	/**
	 * Fling事件<br/>
	 * @param e1
	 *          返回MotionEvent事件
	 * @param e2
	 *          返回MotionEvent事件
	 * @param velocityX
	 *          X方向的速率
	 * @param velocityY
	 *          Y方向的速率
	 * @return 是否执行Fling事件
	 */
	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY);
}
