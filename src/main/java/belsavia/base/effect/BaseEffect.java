package belsavia.base.effect;

import android.graphics.Canvas;

import belsavia.base.BaseObject;

/**
 * Base for effects; unlike sprites, subclasses are drawn at a caller-supplied x, y rather than
 * only their stored position.
 */
public abstract class BaseEffect extends BaseObject{
	/**
	 * 建立特效，在此设定特效的位置数据
	 * @param x 特效显示的X坐标值
	 * @param y 特效显示的Y坐标值
	 */
	public BaseEffect(float x, float y) {
		setPosition(x, y);
	}
	/**
	 * 实现父类中run()
	 */
	public void run() {
		super.run();
	}
	/**特效绘制方法*/
	public abstract void draw(Canvas canvas, float x, float y);
}
