/*
 * Plays a one-shot frame animation at a fixed point, using the frame, clip and image tables from
 * DataList. run advances the frame index once per timed step until the last frame, then sets
 * is_move and holds that frame. draw builds the matrix from the position plus the caller's offset
 * and draws the current frame.
 */
package garvilix.effect;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

import garvilix.list.DataList;
import garvilix.menu.Play;

public class FeverBoomb extends EditEffect {
    
    public FeverBoomb(Play play, float a, float b, boolean is_normal) {
        super(a, b);
        this.play = play;
        isNormalSize = is_normal;
        getPaint().setAlpha(255);
        imgIndex = DataList.IMG_OPEN;
        frameData = DataList.F_OPEN;
        clipData = DataList.C_OPEN;
        is_move = false;
    }
    

    Play play;
    
    Matrix matrix = new Matrix();
    private int index;
    private boolean isNormalSize;// 是否正常大小

    public boolean is_move; // 待机
    /**
     * 绘制
     */
    
    public void draw(Canvas canvas, float px, float py) {
        setMatrix(x + px, y + py);
        ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[2][index], getPaint(), getMatrix());

    }
    

    int[] imgIndex;
    short[][] clipData;
    short[][][] frameData;

    /**
     * 任务
     */
    
    public void run() {
        super.run();

        // The frame advances only on ticks where the run time is an exact multiple of this step;
        // every other tick returns early.
        if (getRunTime() % (AlgorithmTool.getFramesPerSecond(30) * AlgorithmTool.getSleepTime()) != 0) {
            return;

        }
        if (!is_move) {
            // The index is pre-incremented and then clamped. With 5 frames, index goes 1, 2, 3, 4.
            // The step that would reach 5 resets it to 4 and sets is_move, which stops all later
            // advances.
            if (++index > frameData[2].length - 1) {
                index = frameData[2].length - 1;
                is_move = true;
            }
        }
    }
    
    public void setMatrix(float px, float py) {
        getMatrix()
                .setTranslate(px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));

        // The pivot equals the translation point, so the image scales from its anchor corner; a
        // non-normal size doubles it.
        if (isNormalSize)
            getMatrix().postScale(1, 1, px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));
        else
            getMatrix().postScale(2, 2, px / GlobalConstant.getScaleModeFactor(0), py / GlobalConstant.getScaleModeFactor(1));
    }
    
    public boolean is_true;
}
