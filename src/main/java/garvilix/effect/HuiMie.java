/*
 * Draws a strip from a start point toward a target, stretched from a 72-pixel-wide, 1-pixel-tall
 * column of image 217 chosen by color. The constructor fixes the heading and the distance. Each
 * run grows the width over time and the length by a quarter of the distance per tick, until
 * isSprite reports that the strip's end is near the target; after that the width shrinks.
 * setMatrix stretches the column by the two scales and turns it to the heading about the start
 * point.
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

public class HuiMie extends EditEffect {


    public HuiMie(Play play, float a, float b, float max_x, float max_y,
            int color) {
        super(a, b);
        this.play = play;
        destX = max_x;
        destY = max_y;
        this.color = color;

        getPaint().setAlpha(255);
        angle = AlgorithmTool.checkPosition_circleToCircle(a, b, max_x, max_y);
        distance = AlgorithmTool.getDistance(a, b, max_x, max_y);
        is_add = false;
        scale = 0;
        scale2 = 0;
        scale_time = 0;
        scale_time2 = 0;
        // LIGHTEN keeps the brighter of strip and background per channel, so overlapping strips
        // never darken the scene.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
    }


    Paint paint = new Paint();

    Play play;

    private byte anchor;
    public boolean is_add;
    public float scale, scale2;
    public float scale_time, scale_time2;

    /** 起始角度*/
    private float angle;
    private float rotateAngle;
    private int speed;
    public int next_time;

    /**  目标坐标*/
    private float destX, destY;
    public int rtime, rtime2, rtime3;
    

    /** 移动距离*/
    private int distance;
    /** 颜色*/
    private int color;

    /**
     * 绘制
     */
    
    public void draw(Canvas canvas, float px, float py) {
        setMatrix(x + px, y + py);

     

        // Colors 1 to 4 each pick their own slice; 5 and every other value share the slice at x
        // 288.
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

    }

    /**
     * 是否移动到位
     */
    public boolean isSprite() {
        // The test circle sits on the start point with a radius equal to the current length. It
        // meets the radius-10 circle at the target once the strip is about as long as the
        // distance.
        boolean moveOk = AlgorithmTool.isHit_circleToCircle(x, y, (int) (1f * scale2), destX, destY, 10);
        return moveOk;
    }

    /**
     * 任务
     */
    
    public void run() {

        super.run();

        if (!isSprite()) {

            if (scale != 1) {
                scale_time += AlgorithmTool.getSleepTime();
                // scale_time / 60 is clamped to 1, where the width stops growing.
                scale = (float) (scale_time / 60);
                if (scale > 1) scale = 1;
            }
            // The length grows by a quarter of the distance per tick, so it arrives in about 4
            // ticks. For example, distance 200 reaches 200 on tick 4.
            scale2 = (float) (scale2 + distance / 4f);
        } else {
            // After arrival only the width changes, dropping 0.1 per tick while the length stays
            // fixed.
            scale -= 0.1f;
        }

  

    }


    public void setMatrix(float px, float py) {

        // Offsets of 36 and 1 place the start point at the top middle of the 72-by-1 column, so
        // scaling and rotation pivot there.
        getMatrix().setTranslate((px - 36) / GlobalConstant.getScaleModeFactor(0), (py - 1) / GlobalConstant.getScaleModeFactor(1));

        // The width uses scale and the height uses scale2. Because the column is 1 pixel tall,
        // scale2 is the drawn length before the scale-mode division.
        getMatrix().postScale(scale, scale2, px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));

        // Rotating after scaling turns the already-stretched strip to the heading, about the same
        // pivot.
        getMatrix().postRotate(angle, px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));

    }
}
