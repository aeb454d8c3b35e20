/*
 * Moves one image along a heading while fading it out and easing its scale toward a target. Each
 * run call does four things: it steps the position by speed along angle, bends the angle, raises
 * the fade index, and nudges the scale. draw then rebuilds the matrix from the current position
 * and paints the image with the shared paint.
 */
package garvilix.effect;

import android.graphics.Canvas;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

public class Fireworks extends EditEffect {

    public Fireworks(int imgIndex, float x, float y, int w1, int h1,
            int speed, float startScale, float destScale, int disappearTime,
            float angle) {
        super(x, y);
        this.imgIndex = imgIndex;
        w = (short) w1;
        h = (short) h1;
        this.speed = speed;
        this.angle = angle;
        this.destScale = destScale;
        this.disappearTime = disappearTime;
        setScale(startScale);
        getPaint().setAlpha(255);
    }


    private int imgIndex = -1;
    private int speed;
    /** 角度*/
    private float angle;
    /** 长宽*/
    private short w, h;
    /** 渐变速度*/
    private int disappearTime;
    /** 透明度索引，为0时不进行渐变*/
    private int alphaIndex;
    /** 目标大小*/
    private float destScale;

    /**
     * 绘制
     */
    
    public void draw(Canvas canvas, float px, float py) {
        this.setMatrix(x + px, y + py);

        ImageTool.drawImage_paintAndMatrix(canvas, imgIndex, getPaint(), getMatrix());

    }

    public int getAlphaIndex() {
        return alphaIndex;
    }
    
    public void run() {
        super.run();

        
        // Angles are in degrees with 0 pointing up: x gains speed·sin and y loses speed·cos, so
        // angle 90 moves right.
        x = (float) (x + speed * AlgorithmTool.sin(angle));
        y = (float) (y - speed * AlgorithmTool.cos(angle));
        // A zero-speed piece drifts down 0.2 per tick instead of standing still.
        if (speed == 0) {
            y = y + 0.2f;
        }
        setPosition(x, y);
        // Headings bend one degree per tick toward horizontal. For example, 45 rises to 90 and 300
        // falls to 270, and each stops there because the ranges are open.
        if (angle > 0 && angle < 90) {
            angle++;
        }
        if (angle > 270 && angle < 360) {
            angle--;
        }
        // Alpha comes from the index before this tick's increase, so the first tick draws fully
        // opaque.
        if (alphaIndex > 0) {
            getPaint().setAlpha(255 - alphaIndex);
        }

        // The step is 255 divided by the frame count for disappearTime. A count of 30 gives a step
        // of 8, which reaches the 255 clamp after 32 ticks.
        alphaIndex += 255 / GlobalConstant.getFramesPerSecond(disappearTime);

        if (alphaIndex > 255)
            alphaIndex = 255;
  
        // There is no equality stop, so once the scale reaches the target it steps down and back
        // up by 0.005, hovering around destScale.
        if (getScale() < destScale) {
            setScale(getScale() + 0.005f);
        } else {
            setScale(getScale() - 0.005f);
        }

  
    }

  
    public void setMatrix(float px, float py) {
        // Subtracting half of w and h centres the image on px,py. Direction 0 then mirrors it
        // about that centre before the uniform scale.
        getMatrix().setTranslate((px - w / 2) / GlobalConstant.getScaleModeFactor(0), (py - h / 2) / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postScale(getCurrentDir() == 0 ? -1
                : 1,
                1, px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postScale(getScale(), getScale(), px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));
    }

}
