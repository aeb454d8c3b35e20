/*
 * Flings an image outward from a start point along a random heading, spinning and fading it as it
 * goes. The constructor picks the heading from one of two bands near straight up. Each run raises
 * the fade index by 3, spins 20 degrees and steps speed along the heading. draw paints the image
 * with the matrix built from the current position plus the caller's offset.
 */
package garvilix.effect;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

import garvilix.menu.Play;

public class ReStart extends EditEffect {

    public ReStart(int imgIndex, float x, float y, int speed, int anchor,
            float startScale, float destScale) {
        super(x, y);
        this.imgIndex = imgIndex;
        this.speed = speed;
        this.anchor = (byte) anchor;
        this.destScale = destScale;
        setScale(startScale);
        getPaint().setAlpha(255);

        // With 0 meaning up, the 0 to 70 band leans right and the 290 to 350 band leans left, so a
        // coin flip spreads pieces to both sides.
        if (AlgorithmTool.getRandomBoolean()) {
            angle = AlgorithmTool.getRandomInt(0, 70);
        } else {
            angle = AlgorithmTool.getRandomInt(290, 350);
        }
    }

    Play play;


    Matrix matrix = new Matrix();
    float tx[] = new float[10];
    float ty[] = new float[10];
    private int imgIndex = -1;
    private int speed;
    private byte anchor;
    /** 飞行角度*/
    private float angle;
    private float destScale;

    public int alphaIndex;
    private float destX, destY;
    private float rotateAngle;

    /**
     * 绘制
     */
    
    public void draw(Canvas canvas, float px, float py) {
        this.setMatrix(x + px, y + py);

        ImageTool.drawImage_paintAndMatrix(canvas, imgIndex, getPaint(), getMatrix());
    }

    /**
     * 是否移动到位
     * @return
     */
    public boolean isSprite() {
        boolean moveOk = false;

        // The test compares two radius-5 circles, one at the current point and one at destX,
        // destY.
        if (AlgorithmTool.isHit_circleToCircle(x, y, 5, destX, destY, 5)) {
            moveOk = true;
        }

        return moveOk;
    }

    @Override
    public void run() {
        super.run();

        // Alpha uses the previous index. At 3 per tick the index reaches 255 after 85 ticks,
        // leaving the image fully transparent.
        if (alphaIndex > 0) {
            getPaint().setAlpha(255 - alphaIndex);
        }
        alphaIndex += 3;
        if (alphaIndex > 255)
            alphaIndex = 255;

        rotateAngle += 20;
        if (rotateAngle > 360)
            rotateAngle -= 360;

        // As elsewhere, x gains speed·sin and y loses speed·cos, so a heading of 0 moves straight
        // up.
        x = (float) (x + speed * AlgorithmTool.sin(angle));
        y = (float) (y - speed * AlgorithmTool.cos(angle));
        setPosition(x, y);
    }

    
    public void setMatrix(float px, float py) {

        // An offset of 16 on each axis makes px,py the pivot for both scale and spin; that is the
        // centre when the image is 32 pixels square.
        getMatrix().setTranslate((px - 16) / GlobalConstant.getScaleModeFactor(0), (py - 16) / GlobalConstant.getScaleModeFactor(1));

        getMatrix().postScale(getScale(), getScale(),
                px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postRotate(rotateAngle, px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));
    }

}
