/*
 * Draws a strip from a start point to a target, using a 1-pixel-tall column of image 217 chosen by
 * color and blended with LIGHTEN. The first run sets full width and clamps the length to the whole
 * distance, so isSprite holds from then on. After two more ticks the width shrinks by 0.1 per tick
 * down to 0. draw fades the paint as the width falls below 0.5, and isCanRecycle reports true once
 * the width is 0.
 */
package garvilix.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

import garvilix.menu.Play;

/**
 * @Describe MoFa 星星小球移动
 */
public class MoFa extends EditEffect {

    public MoFa(Play play, float a, float b, float max_x, float max_y,
            int moFa_x, int moFa_y, int color) {
        super(a, b);
        this.play = play;
        destX = max_x;
        destY = max_y;
        this.moFa_x = moFa_x;
        this.moFa_y = moFa_y;
        this.color = color;

        getPaint().setAlpha(255);
        angle = AlgorithmTool.checkPosition_circleToCircle(a, b, max_x, max_y);
        // angle2 is the reverse heading, from target back to start; the matrix uses only angle.
        angle2 = AlgorithmTool.checkPosition_circleToCircle(max_x, max_y, a, b);
        is_add = false;
        scale = 0;
        scale2 = 0;
        scale3 = 0;
        scale_time = 0;
        scale_time2 = 0;
        distance = AlgorithmTool.getDistance(a, b, max_x, max_y);
        // speed is computed from distance divided by a random 1.5 to 2.0 but is not used in the
        // code shown.
        speed = distance / ((float) AlgorithmTool.getRandomInt(150, 200) / 100.0f);
        spare = 0;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
    }


    int count = 0;
    private int spare;
    Paint paint = new Paint();

    Play play;
    /** 每个球飞的速度*/
    private float speed;
    private float angle, angle2;
    private byte anchor;
    public boolean is_add;
    public float scale, scale2, scale3;
    public float scale_time, scale_time2;

    private float destX, destY;
    public int moFa_x, moFa_y;

    /** 移动距离*/
    private int distance;
    /** 颜色*/
    private int color;

    /**
     * 绘制
     */

    public void draw(Canvas canvas, float px, float py) {
        setMatrix(x + px, y + py);

        // Opacity follows the width below 0.5. For example, a width of 0.3 gives alpha 255·0.3/0.5
        // = 153.
        if (isSprite()) {
            if (scale < 0.5f)
                paint.setAlpha((int) (255 * scale / 0.5f));
        }
        switch (color) {
        case 1:
            ImageTool.drawCutImage_paintAndMatrix(canvas, 217, 0, 0, 72, 1, paint, getMatrix());

            break;
        case 2:
            ImageTool.drawCutImage_paintAndMatrix(canvas, 217, 216, 0, 72, 1, paint, getMatrix());

            break;
        case 3:
            ImageTool.drawCutImage_paintAndMatrix(canvas, 217, 72, 0, 72, 1, paint, getMatrix());

            break;
        case 4:
            ImageTool.drawCutImage_paintAndMatrix(canvas, 217, 144, 0, 72, 1, paint, getMatrix());

            break;
        case 5:
            ImageTool.drawCutImage_paintAndMatrix(canvas, 217, 288, 0, 72, 1, paint, getMatrix());

            break;
        default:
            ImageTool.drawCutImage_paintAndMatrix(canvas, 217, 288, 0, 72, 1, paint, getMatrix());

            break;
        }
        // The private paint is reset to opaque after each draw, so the next frame recomputes its
        // fade from the scale alone.
        paint.setAlpha(255);
    }

    /**
     * 是否可以回收了
     */
    
    public boolean isCanRecycle() {
        // The exact comparison with 0 works because the shrink step clamps any negative width to
        // exactly 0.
        if (isSprite() && scale == 0)
            return true;
        return false;
    }

    /**
     * 是否移动到位
     */
    public boolean isSprite() {
        boolean moveOk = AlgorithmTool.isHit_circleToCircle(x, y, (int) (1f * scale2), destX, destY, 10);
        return moveOk;
    }

    /**
     * 任务
     */
    
    public void run() {

        super.run();

        if (!isSprite()) {

            // scale_time accumulates, but the width jumps straight to 1, so there is no gradual
            // widening.
            if (scale != 1) {
                scale_time += AlgorithmTool.getSleepTime();
                scale = 1;
            }
            // scale2 is clamped to distance, so the strip covers the full distance in one tick and
            // is then arrived.
            scale2 += distance;
            if (scale2 > distance) {
                scale2 = distance;
            }

        } else {

            // count is post-incremented and reads 0, 1, 2 on the arrival ticks, so shrinking
            // starts on the third tick after arrival.
            if (count++ >= 2) {
                // From 1, about ten steps of 0.1 bring the width down, and the clamp below catches
                // any float overshoot.
                scale -= 0.1f;
                if (scale < 0)
                    scale = 0;
            }
        }

    }

    
    public void setMatrix(float px, float py) {

        // Offsets of 36 and 1 put the start point at the top middle of the 72-by-1 column, so
        // stretching and rotation act about the start point.
        getMatrix().setTranslate((px - 36) / GlobalConstant.getScaleModeFactor(0), (py - 1) / GlobalConstant.getScaleModeFactor(1));

        getMatrix().postScale(scale, scale2, px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));

        getMatrix().postRotate(angle, px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));

    }
}
