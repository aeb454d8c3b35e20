/*
 * Moves a spinning sprite transform toward a fixed target, growing it first and later shrinking
 * and fading it. Each run recomputes the heading from the current position, steps speed along it,
 * and adds 20 degrees of spin. It then grows or fades the sprite depending on how many ticks have
 * passed; draw only rebuilds the matrix from that state.
 */
package garvilix.effect;

import android.graphics.Canvas;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;

/**
 * @Describe Meteors 星星射击
 */
public class Meteors extends EditEffect {
    /** 流星的目标位置*/
    private float destX, destY;
    private short w, h;
    private float angle;
    private int speed;
    private float destScale;
    private int alphaIndex;
    /** 发展时间*/
    private int appearTime;

    private float rotateAngle;

    public Meteors(float a, float b, float destX, float destY, int speed,
            float destScale) {
        super(a, b);
        this.destX = destX;
        this.destY = destY;
        this.speed = speed;
        setScale(0.1f);
        this.destScale = destScale;
        w = 86;
        h = 86;
        getPaint().setAlpha(255);
        appearTime = 0;

    }

    @Override
    public void draw(Canvas canvas, float px, float py) {
        this.setMatrix(x + px, y + py);
    }

    public int getAlphaIndex() {
        return alphaIndex;
    }

    @Override
    public void run() {
        super.run();

        // The heading is recomputed every tick, so the path keeps homing on the target as the
        // point moves.
        angle = AlgorithmTool.checkPosition_circleToCircle(x, y, destX, destY);
        x = (float) (x + speed * AlgorithmTool.sin(angle));
        y = (float) (y - speed * AlgorithmTool.cos(angle));

        setPosition(x, y);
        // Until appearTime passes the frame count for 1000, the scale grows 0.05 per tick toward
        // destScale. After that it shrinks 0.01 per tick down to about 0.1, and the fade index
        // rises 10 per tick, reaching the 255 clamp after 26 ticks.
        if (++appearTime > GlobalConstant.getFramesPerSecond(1000)) {
            if (getScale() > 0.1f) {
                setScale(getScale() - 0.01f);
            }

            // Alpha uses the index from the previous tick, so the fade lags one tick.
            if (alphaIndex > 0) {
                getPaint().setAlpha(255 - alphaIndex);
            }
            alphaIndex += 10;
            if (alphaIndex > 255)
                alphaIndex = 255;
        } else if (getScale() < destScale) {
            setScale(getScale() + 0.05f);
        }

      // Each step is 20, so a single subtraction of 360 keeps the spin within 0 to 360.
      rotateAngle+=20;
      if(rotateAngle>360) rotateAngle-=360;
    }

    @Override
    public void setMatrix(float px, float py) {
        // The fixed 86-by-86 size centres the sprite on px,py. It is mirrored when the direction
        // is 0, then scaled and spun about that centre.
        getMatrix().setTranslate((px - w / 2) / GlobalConstant.getScaleModeFactor(0), (py - h / 2) / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postScale(getCurrentDir() == 0 ? -1
                : 1,
                1, px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postScale(getScale(), getScale(), px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postRotate(rotateAngle, px/GlobalConstant.getScaleModeFactor(0), py/GlobalConstant.getScaleModeFactor(1));
    }
    
    
}
