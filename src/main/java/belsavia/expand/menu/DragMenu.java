/*
 * Keeps the drag offset of a menu that takes down, move, up and scroll gestures, as an applied
 * pair and a pending pair. The Temp setters change only the pending pair, which run() copies into
 * the applied pair. setDragPosition and setDragDisplacement change both pairs at once.
 */
package belsavia.expand.menu;

import belsavia.base.BaseMenu;
import belsavia.gesture.OnDownListener;
import belsavia.gesture.OnMoveListener;
import belsavia.gesture.OnScrollListener;
import belsavia.gesture.OnUpListener;

public abstract class DragMenu extends BaseMenu implements OnDownListener,
		OnMoveListener, OnUpListener, OnScrollListener{
	
	private float dragX, dragY, tempDragX, tempDragY;
	public DragMenu()
	{
		dragX = 0.0F;
		dragY = 0.0F;
	}

	public float getDragX() {
		return dragX;
	}

	public float getDragY() {
		return dragY;
	}

	public float getTempDragX() {
		return tempDragX;
	}

	public float getTempDragY() {
		return tempDragY;
	}

	protected void run() {
		super.run();
		// Runs after super.run(). For example, from 0, two setTempDragDisplacement(5, 0) calls
		// make tempDragX 10, and this run() sets dragX to 10.
		if (dragX != tempDragX)
			dragX = tempDragX;
		if (dragY != tempDragY)
			dragY = tempDragY;
	}
	/**
	 * 直接在移动基础上加入位移
	 * @param x
	 * @param y
	 */
	public void setDragDisplacement(float x, float y) {
		this.dragX += x;
		this.dragY += y;
		// Syncing the pending pair stops the next run() from undoing this move with an old pending
		// value.
		tempDragX = dragX;
		tempDragY = dragY;
	}
	/**
	 * 在临时坐标上加入位移，下一次run()时生效
	 * @param x
	 * @param y
	 */
	public void setTempDragDisplacement(float x, float y) {
		this.tempDragX += x;
		this.tempDragY += y;
	}
	/**
	 * 设定临时坐标，下一次run()时生效
	 * @param x
	 * @param y
	 */
	public void setTempDragPosition(float x, float y) {
		this.tempDragX = x;
		this.tempDragY = y;
	}
	/**
	 * 直接移动到需要的坐标
	 * @param x
	 * @param y
	 */
	public void setDragPosition(float x, float y) {
		this.dragX = x;
		this.dragY = y;
		tempDragX = dragX;
		tempDragY = dragY;
	}
}
