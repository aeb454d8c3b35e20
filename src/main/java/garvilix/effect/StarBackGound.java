/*
 * Pops a sprite in from scale 0.1, holds it, then shrinks and fades it. Each run call adds one
 * appearance tick. Until the tick count passes GlobalConstant.getFramesPerSecond(2000), the scale
 * grows toward destScale; after that, the scale shrinks and alphaIndex drives the paint alpha
 * down. draw rebuilds the matrix from position, facing direction and scale every frame.
 */
package garvilix.effect;

import android.graphics.Canvas;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

public class StarBackGound extends EditEffect {

    private float destScale;
    private short w, h;
    private int appearTime, alphaIndex;

    /**
     * Starts at scale 0.1 and fully opaque. w and h (38 by 48) are halved in setMatrix to offset
     * the drawing from the given point.
     */
    public StarBackGound(float x, float y, float dScale) {
        super(x, y);
        setScale(0.1f);
        destScale = dScale;
        w = 38;
        h = 48;
        getPaint().setAlpha(255);
        appearTime = 0;
    }

    @Override
    public void draw(Canvas canvas, float shiftX, float shiftY) {
        setMatrix(x + shiftX, y + shiftY);
        ImageTool.drawImage_paintAndMatrix(canvas, 303, getPaint(), getMatrix());
    }

    // 0 ~ 255
    public int getAlphaIndex() {
        return alphaIndex;
    }

    @Override
    public void run() {
        super.run();
        appearTime++;
        if (appearTime > GlobalConstant.getFramesPerSecond(2000)) {
            if (getScale() > 0.1f) {
                setScale(getScale() - 0.01f);
            }
            // Alpha is set from alphaIndex before this call's +10, so the first fade call leaves
            // alpha at 255. On the third fade call alphaIndex is 20 and alpha becomes 235.
            if (alphaIndex > 0) {
                getPaint().setAlpha(255 - alphaIndex);
            }
            alphaIndex += 10;
            // The cap is reached after 26 fade calls (260 becomes 255), and from then on alpha
            // stays at 0.
            if (alphaIndex > 255) {
                alphaIndex = 255;
            }
        } else if (getScale() < destScale) {
            setScale(getScale() + 0.05f);
        }
    }

    @Override
    public void setMatrix(float tx, float ty) {
        getMatrix().setTranslate((tx - w / 2) / GlobalConstant.getScaleModeFactor(0), (ty - h / 2) / GlobalConstant.getScaleModeFactor(1));
        // mirror horizontally when facing direction 0
        getMatrix().postScale(getCurrentDir() == 0 ? -1 : 1, 1, tx / GlobalConstant.getScaleModeFactor(0), ty / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postScale(getScale(), getScale(), tx / GlobalConstant.getScaleModeFactor(0), ty / GlobalConstant.getScaleModeFactor(1));
    }
}
