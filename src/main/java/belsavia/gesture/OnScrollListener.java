package belsavia.gesture;

import android.view.MotionEvent;

/**
 * arg0 is the first down event, arg1 the current one; distances are per-axis offsets since the
 * last call.
 */
public interface OnScrollListener {
	/**
	 * 滚屏事件 <br/>
	 * @param arg0
	 *            返回MotionEvent事件
	 * @param arg1
	 *            返回MotionEvent事件
	 * @param distanceX
	 *            X轴方向偏移量
	 * @param distanceY
	 *            Y轴方向偏移量
	 * @return 是否执行滚屏事件
	 */
	boolean OnScroll(MotionEvent arg0, MotionEvent arg1, float distanceX,
			float distanceY);
}
