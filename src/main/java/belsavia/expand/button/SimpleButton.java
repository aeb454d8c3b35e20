/*
 * Holds the touch and display state of a button on top of BaseButton: the start and current touch
 * coordinates, the touchable, front, visible and lock flags, and a byte array index and type. Each
 * field is read and written only through its own getter and setter, so callers make every update
 * and nothing here links one field to another.
 */
package belsavia.expand.button;

import belsavia.base.BaseButton;

public abstract class SimpleButton extends BaseButton{
	//===========================  辅助值  ===================================
	/**触碰点的坐标*/
	private float startX, startY, touchX, touchY;
	/**是否可以触碰*/
	private boolean canTouch;
	/**前置1：后置0*/
	private boolean front;
	/**可见1：不可见0*/
	private boolean visible;
	/**是否锁定*/
	private boolean lock;
	/**所在数组的ID与类型*/
	private byte arrayID, type;


	public byte getArrayID() {
		return arrayID;
	}

	public float getStartX() {
		return startX;
	}

	public float getStartY() {
		return startY;
	}

	public float getTouchX() {
		return touchX;
	}

	public float getTouchY() {
		return touchY;
	}

	public boolean isFront() {
		return front;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isLock() {
		return lock;
	}

	public byte getType() {
		return type;
	}

	public boolean isCanTouch() {
		return canTouch;
	}

	public void setArrayID(byte arrayID) {
		this.arrayID = arrayID;
	}

	public void setStartX(float startX) {
		this.startX = startX;
	}

	public void setStartY(float startY) {
		this.startY = startY;
	}

	public void setTouchX(float touchX) {
		this.touchX = touchX;
	}

	public void setTouchY(float touchY) {
		this.touchY = touchY;
	}

	public void setFront(boolean front) {
		this.front = front;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setLock(boolean lock) {
		this.lock = lock;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public void setCanTouch(boolean canTouch) {
		this.canTouch = canTouch;
	}

	/**
	 * Only the position and size go to BaseButton; the flags keep Java defaults, so a new button
	 * is not visible, not touchable and not in front until its setters are called.
	 */
	public SimpleButton(float x, float y, int width, int height) {
		super(x, y, width, height);
	}
}
