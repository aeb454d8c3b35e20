/*
 * A spinning sprite that homes in on a target point and leaves a smoke trail through Play. Each
 * run call adds 20 degrees of spin and recomputes the heading from the current position toward
 * destX/destY, offset by angle_time. It then moves speed units along that heading and, on frames
 * where the run-time test passes, asks Play for six smoke effects near the new position. isSprite
 * reports arrival, and draw rebuilds the matrix from position, scale and spin.
 */
package garvilix.effect;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

import java.util.Random;

import garvilix.menu.Play;

public class StartEffect extends EditEffect {

    Play play;

    private int imgIndex = -1;

    /**
     * These are static, so every StartEffect shares one target, and each constructor call
     * overwrites it for all instances.
     */
    public static float destX, destY;
    public int xz;
    private int speed;
    private float destScale;
    public int angle_time;
    private float angle;
    Matrix matrix = new Matrix();
    Random random = new Random();
    int smokeAddInterval = 30;
    float[] tx = new float[10];
    float[] ty = new float[10];
    int nextSmokeTime = smokeAddInterval;
    private byte anchor;
    public int pops_a;
    public int pops_b;
    public int next_time;
    public int rtime;
    public int rtime2;
    public int rtime3;
    public int draw_x;
    public int draw_y;
    private float rotateAngle;



    /**
     * ss_scale becomes the starting scale and sc_scale is stored as destScale. pops_a, pops_b and
     * xz are kept as given in public fields.
     */
    public StartEffect(Play play, float start_x, float start_y, float destX, float destY, int speed, int anchor, float ss_scale, float sc_scale, int pops_a, int pops_b, int xz) {
        super(start_x, start_y);
        this.play = play;
        this.destX = destX;
        this.destY = destY;
        this.speed = speed;
        this.anchor = (byte) anchor;
        this.destScale = sc_scale;
        this.pops_a = pops_a;
        this.pops_b = pops_b;
        this.xz = xz;
        setScale(ss_scale);
        getPaint().setAlpha(255);
        next_time = 3;
        rtime = 0;
        rtime2 = 0;
        rtime3 = 0;
        angle_time = 0;
    }



    @Override
    public void draw(Canvas canvas, float shiftX, float shiftY) {
        setMatrix(x + shiftX, y + shiftY);
        ImageTool.drawImage_paintAndMatrix(canvas, 261, getPaint(), getMatrix());
    }

    public boolean isSprite() {
        // True when circles of radius 10 around the effect and around the target intersect.
        if (AlgorithmTool.isHit_circleToCircle(x,y,10,destX,destY,10)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void run() {
        super.run();

        this.rotateAngle+=20;

        // Keeps the spin within 0..360, with 360 itself kept: after 18 calls it is 360, and on the
        // 19th call 380 wraps to 20.
        if (rotateAngle > 360) {
            rotateAngle -= 360;
        }

        // head towards the destination
        angle = AlgorithmTool.checkPosition_circleToCircle(x,y,destX,destY) + angle_time;

        // Whatever the angle units, angle 0 gives sin 0 and cos 1, so it moves straight toward
        // smaller y.
        x = (float) (x + speed * AlgorithmTool.sin(angle));
        y = (float) (y - speed * AlgorithmTool.cos(angle));
        setPosition(x,y);
        if (getRunTime() % AlgorithmTool.getFramesPerSecond(60) * AlgorithmTool.getSleepTime() ==0) {
            // Each of the six puffs is offset by getRandomInt(10) on each axis and gets this
            // effect's target, anchor 3, and 1.0 for both its alpha and scale arguments.
            for(int i = 0;i < 6;i++){
                play.addEffectAddSmoke(x + AlgorithmTool.getRandomInt(10), y + AlgorithmTool.getRandomInt(10), destX, destY, 3, 1.0f, 1.0f);
            }
        }
    }

    @Override
    public void setMatrix(float tx, float ty) {
        // Shifts the draw origin back by 64 on each axis. Scale and then the run-driven
        // rotateAngle are applied about the point divided by the scale-mode factors.
        getMatrix().setTranslate((tx - 64) / GlobalConstant.getScaleModeFactor(0), (ty - 64) / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postScale(getScale(), getScale(), tx / GlobalConstant.getScaleModeFactor(0), ty / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postRotate(rotateAngle, tx / GlobalConstant.getScaleModeFactor(0), ty / GlobalConstant.getScaleModeFactor(1));

    }

}
