/*
 * Throws a star cell upward and pulls it back down with constant acceleration, like a spark under
 * gravity. The constructor draws a random scale, a horizontal speed and an upward speed. Each run
 * moves by a per-frame share of those speeds, then adds gravity to the vertical speed. draw picks
 * one 30-by-28 cell of image 304 by color and blends it with SCREEN.
 */
package garvilix.effect;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

public class Star extends EditEffect {

    public Star(byte color, float x, float y, float destX, float destY,
            float speedx, int show_time, float destScale) {
        super(x, y);
        this.color = color;
        // The scale is 300 to 1000 thousandths, about 0.3 to 1.0.
        setScale(AlgorithmTool.getRandomInt(300, 1000) / 1000f);
        w = 30;
        h = 28;
        // Horizontal speed spans -500 to 500. Vertical speed is negated so the star starts moving
        // up.
        this.speedx = AlgorithmTool.getRandomInt(-500, 500);
        this.speedy = -AlgorithmTool.getRandomInt(500, 2000);
        // SCREEN blending can only brighten what lies under the star.
        getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
    }


    float startX, startY;
    float destX, destY;
    /** 星星的颜色*/
    private byte color;
    private short w, h;

    int color_img[] = { 41, 42, 43, 40, 39 };
    /** 向右的速度*/
    private float speedx;
    /** 向上的速度*/
    private float speedy;

    static final int aspeed = 4000;
    float height;

    
    public void draw(Canvas canvas, float px, float py) {
        this.setMatrix(x + px, y + py);

        // Colors outside 0 to 4 fall back to the cell at x 0, the same cell color 4 uses. The
        // cells are not in order: color 2 uses x 120 and color 3 uses x 90.
        if (color < 0 || color >= 5) {
            ImageTool.drawCutImage_paintAndMatrix(canvas, 304, 0, 0, 30, 28, getPaint(), getMatrix());
            return;
        }

        switch (color) {
        case 0:
            ImageTool.drawCutImage_paintAndMatrix(canvas, 304, 30, 0, 30, 28, getPaint(), getMatrix());
            break;
        case 1:
            ImageTool.drawCutImage_paintAndMatrix(canvas, 304, 60, 0, 30, 28, getPaint(), getMatrix());
            break;
        case 2:
            ImageTool.drawCutImage_paintAndMatrix(canvas, 304, 120, 0, 30, 28, getPaint(), getMatrix());
            break;
        case 3:
            ImageTool.drawCutImage_paintAndMatrix(canvas, 304, 90, 0, 30, 28, getPaint(), getMatrix());
            break;
        case 4:
            ImageTool.drawCutImage_paintAndMatrix(canvas, 304, 0, 0, 30, 28, getPaint(), getMatrix());
            break;
        }
    }

    
    public void run() {
        super.run();

        // Speeds are divided by the frame count for 1000. With a count of 30, a vertical speed of
        // -1500 moves 50 up per tick and gravity adds about 133 per tick, so the star peaks after
        // about 12 ticks.
        setDisplacement(speedx / GlobalConstant.getFramesPerSecond(1000), speedy / GlobalConstant.getFramesPerSecond(1000));
        // Gravity is added after the move, so the first tick uses the starting vertical speed
        // unchanged.
        speedy = speedy + aspeed / GlobalConstant.getFramesPerSecond(1000);
    }

    
    public void setMatrix(float px, float py) {
        // Half of w and h centres the 30-by-28 cell on px,py, and the scale pivots on that centre.
        getMatrix().setTranslate((px - w / 2) / GlobalConstant.getScaleModeFactor(0), (py - h / 2) / GlobalConstant.getScaleModeFactor(1));
        getMatrix().postScale(getScale(), getScale(), px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));
    }
}
