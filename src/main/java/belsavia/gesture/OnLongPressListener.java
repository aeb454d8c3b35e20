package belsavia.gesture;

import android.view.MotionEvent;

/**
 * Returns whether the long press was handled.
 */
public interface OnLongPressListener {
	/**
	 * 长按事件<br/>
	 * @param e
	 *           返回MotionEvent事件
	 * @return 长按事件结果
	 */
	boolean onLongPress(MotionEvent e);
}
