package belsavia.base.sprite;

import android.graphics.Canvas;

import belsavia.base.BaseObject;

/**
 * Base for sprites; subclasses draw themselves from their own stored position, so draw takes only
 * the canvas.
 */
public abstract class BaseSprite extends BaseObject{
	/**
	 * 建立精灵，在此设定精灵的位置数据
	 * @param x 精灵显示的X坐标值
	 * @param y 精灵显示的Y坐标值
	 */
	public BaseSprite(float x, float y) {
		setPosition(x, y);
	}
	/**
	 * 实现父类中的run()
	 */
	public void run() {
		super.run();
	}
	/**精灵绘制方法*/
	public abstract void draw(Canvas canvas);
}
