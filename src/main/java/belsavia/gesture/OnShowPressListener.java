package belsavia.gesture;

import android.view.MotionEvent;

/**
 * Touch held down before a tap or long press is decided; returns whether it was handled.
 */
public interface OnShowPressListener {
	/**
	 * 按压事件<br/>
	 * @param e
	 *           返回MotionEvent事件
	 * @return 按压事件结果
	 */
	boolean onShowPress(MotionEvent e);
}
