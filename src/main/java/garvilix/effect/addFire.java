/*
 * A spark that drifts along a fixed heading while slowing and fading. Each run call moves it by
 * speed along its angle, lowers speed by a per-instance deceleration but not below zero, and
 * subtracts a random step from alpha. Once alpha drops below zero, is_move is set. draw paints
 * with this effect's own Paint at the current alpha, offset by a plain translation.
 */
package garvilix.effect;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

import garvilix.menu.Play;

public class addFire extends EditEffect {
	private float speed, aspeed;
	Matrix matrix = new Matrix();
	Paint paint = new Paint();
	float[] tx = new float[10];
	float[] ty = new float[10];
	Play play;
	private byte anchor;
	public int next_time;
	public int rtime;
	public int rtime2;

	public int angle_time;
	private float angle;
	public boolean is_move;
	private float alpha;
	private float alpha2;
	private boolean is_T;


	public addFire(Play play, float x, float y, int anchor, int xx) {
		super(x, y);
		this.play = play;
		speed = AlgorithmTool.getRandomInt(3, 10);
		// The deceleration scales with xx. For xx 25 it picks getRandomInt(100, 416) and divides
		// by 100, giving about 1.0 to 4.16 per call.
		aspeed = AlgorithmTool
				.getRandomInt(100 * xx / 25, 100 * xx / 6) / 100.0f;

		this.anchor = (byte) anchor;

		getPaint().setAlpha(255);
		next_time = 3;
		is_move = false;

		alpha = 255;
		angle = AlgorithmTool.getRandomInt(85, 95);
		angle = 90;
		// The per-call fade step, from getRandomInt(10, 40), is subtracted from the starting alpha
		// of 255.
		alpha2 = AlgorithmTool.getRandomInt(10, 40);
		is_T = false;
	}

	@Override
	public void draw(Canvas canvas, float shiftX, float shiftY) {
		setMatrix(x + shiftX, y + shiftY);
		// Alpha is applied to this class's own paint field rather than getPaint(), so the fade
		// computed in run is what reaches the image.
		paint.setAlpha((int) alpha);
		ImageTool.drawImage_paintAndMatrix(canvas, 293, paint, getMatrix());
	}

	@Override
	public void run() {
		super.run();

		x = (float) (x + speed * AlgorithmTool.sin(angle));
		y = (float) (y - speed * AlgorithmTool.cos(angle));
		speed -= aspeed;
		// The clamp stops the spark once deceleration would reverse it, while the fade carries on.
		if (speed < 0.0f) {
			speed = 0.0f;
		}
		setPosition(x, y);
		alpha -= alpha2;
		if (alpha<0.0f){
		is_move = true;
		}

	}

	@Override
	public void setMatrix(float tx, float ty) {
		// Only a translation, offset by 6 and 5 units; no scale or rotation is applied.
		getMatrix().setTranslate((tx - 6) / GlobalConstant.getScaleModeFactor(0), (ty - 5) / GlobalConstant.getScaleModeFactor(1));

	}

}
