package belsavia.gesture;

import android.view.MotionEvent;

/**
 * Called for each move of a touch; returns whether it was handled.
 */
public interface OnMoveListener {
	/**
	 * 拖动事件<br/>
	 * @param e
	 * @return 拖动事件结果
	 */
	boolean onMove(MotionEvent e);
}
