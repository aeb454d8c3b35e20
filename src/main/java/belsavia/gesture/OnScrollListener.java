package belsavia.gesture;

import android.view.MotionEvent;

/**
 * e1 is the first down event, e2 the current one; distances are per-axis offsets since the
 * last call.
 */
public interface OnScrollListener {
	/**
	 * 滚屏事件 <br/>
	 * @param e1
	 *            返回MotionEvent事件
	 * @param e2
	 *            返回MotionEvent事件
	 * @param distanceX
	 *            X轴方向偏移量
	 * @param distanceY
	 *            Y轴方向偏移量
	 * @return 是否执行滚屏事件
	 */
	boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY);
}
