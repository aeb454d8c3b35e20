/*
 * Adds a Paint, a Matrix and two scale factors to BaseEffect for subclasses to draw with, and
 * subclasses rebuild the matrix for a given position in setMatrix.
 */
package belsavia.expand.effect;

import android.graphics.Matrix;
import android.graphics.Paint;

import belsavia.base.effect.BaseEffect;

public abstract class EditEffect extends BaseEffect{
	private Paint paint;
	private Matrix matrix;
	/**X,Y轴缩放比例*/
	private float scale, scale2;
	/**当前方向标记*/
	private byte currentDir;
	public EditEffect(float x, float y) {
		super(x, y);
		// The direction starts at 1 and has no setter here, and both scales start at 1.0, meaning
		// no scaling.
		currentDir = 1;
		paint = new Paint();
		matrix = new Matrix();
		scale = scale2 = 1.0f;
	}
	public Paint getPaint() {
		return paint;
	}
	public Matrix getMatrix() {
		return matrix;
	}
	public byte getCurrentDir() {
		return currentDir;
	}
	public float getScale() {
		return scale;
	}
	public float getScale2() {
		return scale2;
	}
	public void setScale2(float scale2) {
		this.scale2 = scale2;
	}
	public void setScale(float scale) {
		this.scale = scale;
	}
	public abstract void setMatrix(float positionX, float positionY);
}
