/*
 * A pop-in sprite with a random lifetime. run grows its scale by 0.05 per call from 0.1 toward a
 * target. After a hold length picked per instance and converted through
 * GlobalConstant.getFramesPerSecond, it shrinks by 0.01 per call and fades as alphaIndex climbs.
 * draw recomputes the matrix from position, facing direction and scale before each paint.
 */
package garvilix.effect;

import android.graphics.Canvas;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

public class TiShi extends EditEffect {

    private float destScale;
    private short w, h;
    private int appearTime, alphaIndex;
    private int time;

    public TiShi(float x, float y, float dScale) {
        super(x, y);
        setScale(0.1f);
        destScale = dScale;
        w = 64;
        h = 64;
        getPaint().setAlpha(255);
        appearTime = 0;
        // The hold length is drawn per instance, so instances created together start fading on
        // different calls.
        time = AlgorithmTool.getRandomInt(500,1000);
    }

    @Override
    public void draw(Canvas canvas, float shiftX, float shiftY) {
        setMatrix(x + shiftX, y + shiftY);
        ImageTool.drawImage_paintAndMatrix(canvas, 264, getPaint(), getMatrix());
    }

    // 0 ~ 255
    public int getAlphaIndex() {
        return alphaIndex;
    }

    @Override
    public void run() {
        super.run();
        appearTime++;
        if (appearTime > GlobalConstant.getFramesPerSecond(time)) {
            if (getScale() > 0.1f) {
                setScale(getScale() - 0.01f);
            }
            // Alpha is set from alphaIndex before this call's +10: the first fade call leaves 255
            // and the second sets 245. alphaIndex is capped at 255 after 26 fade calls, and the
            // next call makes alpha 0.
            if (alphaIndex > 0) {
                getPaint().setAlpha(255 - alphaIndex);
            }
            alphaIndex += 10;
            if (alphaIndex > 255) {
                alphaIndex = 255;
            }
        } else if (getScale() < destScale) {
            setScale(getScale() + 0.05f);
        }
    }

    @Override
    public void setMatrix(float tx, float ty) {
        // In integer arithmetic w/2 and h/2 are both 32. The offset and both pivots are divided by
        // the per-axis scale-mode factors, and the x-scale of -1 mirrors the image when the
        // direction is 0.
        getMatrix().setTranslate((tx - w / 2) / GlobalConstant.getScaleModeFactor(0), (ty - h / 2) / GlobalConstant.getScaleModeFactor(1));
        // mirror horizontally when facing direction 0
        getMatrix().postScale(getCurrentDir() == 0 ? -1 : 1, 1, tx / GlobalConstant.getScaleModeFactor(0), ty / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postScale(getScale(), getScale(), tx / GlobalConstant.getScaleModeFactor(0), ty / GlobalConstant.getScaleModeFactor(1));
    }
}
