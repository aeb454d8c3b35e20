/*
 * A smoke puff that flies off in a random direction and then shrinks. Each run call moves it 10
 * units along a heading from getRandomInt(360). Once the first run-time test passes, next_time
 * becomes 0, and each later frame that passes the second test takes 0.1 off alpha; alpha below
 * zero sets is_move. setMatrix uses alpha as the scale factor, while draw always paints at full
 * opacity.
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

public class addSmoke extends EditEffect {

	private int imgIndex = -1;

	private float rotateAngle;

	private int speed;
	private float destScale;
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
	private float destY;
	private float destX;

	
	

	/**
	 * ss_alpha is passed to setScale and ss_scale is kept as destScale, the reverse of what their
	 * names suggest.
	 */
	public addSmoke(Play play, float x, float y, float dX, float dY, int anchor, float ss_alpha, float ss_scale) {
		super(x, y);
		this.destX = dX;
		this.destX = dY;
		this.play = play;
		this.anchor = (byte) anchor;
		this.destScale = ss_scale;
		
		setScale(ss_alpha);
		getPaint().setAlpha(255);
		next_time = 3;
		is_move = false;
		
		// Starts at 1.0 and loses 0.1 per shrink step, so it drops below zero after about ten or
		// eleven steps, which sets is_move.
		alpha = 1.0f;
		// The heading is fixed for the puff's whole life; run never changes angle.
		angle = AlgorithmTool.getRandomInt(360);
	}

	@Override
	public void draw(Canvas canvas, float shiftX, float shiftY) {
		setMatrix(x + shiftX, y + shiftY);
		paint.setAlpha(255);
		ImageTool.drawImage_paintAndMatrix(canvas, 261, paint, getMatrix());
	}


	@Override
	public void run() {
		super.run();
		
		// The step is a fixed 10 units per call along the random heading, independent of speed.
		x = (float) (x + AlgorithmTool.sin(angle) * 10.0);
		y = (float) (y - AlgorithmTool.cos(angle) * 10.0);
		setPosition(x, y);
		if (getRunTime() % AlgorithmTool.getFramesPerSecond(150) * AlgorithmTool.getSleepTime() == 0) {
			next_time = 0;
		}
		// next_time starts at 3, so shrinking waits until the test above has set it to 0. It then
		// stays 0, and every later matching frame shrinks the puff.
		if (next_time == 0 && getRunTime() % AlgorithmTool.getFramesPerSecond(60) * AlgorithmTool.getSleepTime() == 0) {
			alpha -= 0.1f;
			if (alpha < 0.0f) {
				is_move=true;
			} 
		}
	}

	@Override
	public void setMatrix(float tx, float ty) {
		// alpha doubles as the shrinking scale factor
		getMatrix().setTranslate((tx - 64) / GlobalConstant.getScaleModeFactor(0), (ty - 64) / GlobalConstant.getScaleModeFactor(1));
		getMatrix().postScale(alpha, alpha, tx / GlobalConstant.getScaleModeFactor(0), ty / GlobalConstant.getScaleModeFactor(1));
		getMatrix().postRotate(rotateAngle, tx / GlobalConstant.getScaleModeFactor(0), ty / GlobalConstant.getScaleModeFactor(1));

	}
	
}
