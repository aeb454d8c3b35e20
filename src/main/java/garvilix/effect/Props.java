/*
 * Grows a spinning sprite transform from 0.1 to a target scale, holds it there, then shrinks it
 * back to 0.1. run moves the scale 0.2 per tick toward destScale and clamps it so it lands exactly
 * on the target. It counts hold ticks only while at the target, then resets destScale to 0.1 so
 * the same steps shrink it. The spin advances 20 degrees every tick.
 */
package garvilix.effect;

import android.graphics.Canvas;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.GlobalConstant;

public class Props extends EditEffect {

    public Props(float x, float y, float destScale) {
        super(x, y);
        setScale(0.1f);
        this.destScale = destScale;
        getPaint().setAlpha(255);
        disappearTime = 0;
        w = 86;
        h = 86;
    }

    private short w, h;
    private float rotateAngle;
    private float destScale;
    private int disappearTime;

    
    public void draw(Canvas canvas, float px, float py) {
        this.setMatrix(x + px, y + py);
    }

    public float getDestScale() {
        return destScale;
    }

    public int getDisappearTime() {
        return disappearTime;
    }

    
    public void run() {
        super.run();

        // The clamps make the equality branch reachable. For example, a target of 1.0 from 0.1
        // goes 0.3, 0.5, 0.7, 0.9, then 1.1 clamped to 1.0.
        if (getScale() < destScale) {
            setScale(getScale() + 0.2f);
            if (getScale() > destScale)
                setScale(destScale);
        } else if (getScale() > destScale) {
            setScale(getScale() - 0.2f);
            if (getScale() < destScale)
                setScale(destScale);
        } else {
            ++disappearTime;
            // Once the hold count passes the frame count for 1000, the target drops to 0.1 and
            // later ticks take the shrink branch. Counting resumes only when the scale settles at
            // 0.1.
            if (disappearTime > GlobalConstant.getFramesPerSecond(1000)) {
                destScale = 0.1f;
            }
        }

        // A single subtraction keeps the spin within 0 to 360, since each step is 20.
        rotateAngle += 20;
        if (rotateAngle > 360)
            rotateAngle -= 360;
    }

    
    public void setMatrix(float px, float py) {
        // Half of the fixed 86-by-86 size centres the sprite on px,py. Mirroring for direction 0,
        // scaling and spin all pivot on that centre.
        getMatrix().setTranslate((px - w / 2) / GlobalConstant.getScaleModeFactor(0), (py - h / 2) / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postScale(getCurrentDir() == 0 ? -1
                : 1,
                1, px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postScale(getScale(), getScale(), px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postRotate(rotateAngle, px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));
    }

}
