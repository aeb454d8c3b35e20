package garvilix.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import cn.mfplay.qslxx.huawei.R;
import belsavia.base.effect.BaseEffect;
import belsavia.expand.menu.DragMenu;
import belsavia.gesture.OnShowPressListener;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import java.util.Comparator;
import java.util.Vector;

import garvilix.GameActivity;
import garvilix.GameCanvas;
import garvilix.effect.StartEffect;
import garvilix.effect.addSmoke;

@SuppressLint("UseSparseArrays")
public class Play extends DragMenu implements OnShowPressListener,
        Comparator<int[]> {
    private int re_scale;
    private int tg_scale;
    private int tg_y;
    private int pmd_Next;
    private int tg_x;
    private int re_scale_paint;

    Vector tishi2;
    Vector effects_2;
    Vector effectsBackGround;
    Vector effects;
    Vector vec_Mofa;
    Vector effectsFront;
    Vector effect_Baiyun;

    public void addEffectAddStart(float x, float y, float width, float height,
                                  int row, int col, float dir_x_Start, float dir_y_Start,
                                  int flash_alpha, int scale, int flash_num) {
        StartEffect startEffect = new StartEffect(this, x, y, width, height,
                row, col, dir_x_Start, dir_y_Start, flash_alpha, scale,
                flash_num);
        this.effects_2.addElement(startEffect);
    }

    public void addEffectAddSmoke(float x, float y, float width, float height,
                                  int row, float dir_x_Start, float dir_y_Start) {
        addSmoke addSmoke = new addSmoke(this, x, y, width, height, row,
                dir_x_Start, dir_y_Start);
        this.effects_2.addElement(addSmoke);
    }

    Matrix matrix;

    public void drawFg(Canvas c, float x, float y) {

    }

    /**
     * 绘制背景方块
     */
    public void drawBg(Canvas c, float x, float y) {
        // Mode 0 has two layouts chosen by is_bs, and mode 1 has its own; the bottom strip and row
        // images below are drawn in every mode.
        if (GameCanvas.getMode() == 0 && !is_bs) {
            ImageTool.drawImage(c, 178);//打法1背景
            drawBaiyun(c, x, y);

            ImageTool.drawImage(c, 188, 15, 15);//打法1底板
            ImageTool.drawImage(c, 189, 15 + 230, 15);//当前分数
            ImageTool.drawImage(c, 195, 15, 100);//最高分底板
            ImageTool.drawImage(c, 200, 15, 90);//最高分文字
            ImageTool.drawImage(c, 196, 15 + 196, 115);//跨星铁板
            // R.drawable.single is decoded again on every frame this branch draws.
            ImageTool.drawImageYt(c, 195, 15 + 5,
                    130, BitmapFactory.decodeResource(
                            getResources(GameActivity.instance.mContext),
                            R.drawable.single));
        }
        if (GameCanvas.getMode() == 0 && is_bs) {
            ImageTool.drawImage(c, 177);//爆烧背景
            ImageTool.drawImage(c, 189, 15, 15);//当前分数
            ImageTool.drawImage(c, 195, 65, 100);//最高分底板
            ImageTool.drawImage(c, 201, 65 + 130, 100);//最高分文字
            ImageTool.drawImageYt(c, 195, 65 - 5,
                    120, BitmapFactory.decodeResource(
                            getResources(GameActivity.instance.mContext),
                            R.drawable.single));
        }
        if (GameCanvas.getMode() == 1) {
            ImageTool.drawImage(c, 176);
            ImageTool.drawImage(c, 189, 15, 15);//当前分数
            ImageTool.drawImage(c, 203, 15, 100);//限时分底板
            ImageTool.drawImageYt(c, 195, 15 + 5,
                    80, BitmapFactory.decodeResource(
                            getResources(GameActivity.instance.mContext),
                            R.drawable.single));
        }

        ImageTool.drawImage(c, 193, 0, AlgorithmTool.getScreenHeight() - 74);
        // Five images are placed 106 apart; the first is offset by 55 rather than 65, so x values
        // are 51, 147, 253, 359 and 465.
        for (int i = 0; i < 5; i++) {
            if (i == 0)
                ImageTool.drawImage(c, 199, (i + 1) * 106 - 55,
                        1231, (byte) 3);
            else
                ImageTool.drawImage(c, 199, (i + 1) * 106 - 65,
                        1231, (byte) 3);
        }
        ImageTool.drawImage(c, 190, 0, 430);

    }

    Paint paint;
    private int tg_x2;
    private int chain;
    private boolean isPassScore;
    public static boolean if_over;
    private int tg_y2;
    public static boolean is_bs;
    private int fever_num;
    public static boolean is_Fever;
    private int tg_scale2;

    Vector vec_HuiMie;

    Vector vec_Boom;

    private int runTotalScore;

    /**
     * Adds to the score that is shown, sets the score label scale to 1.5 and plays sound effect 0
     * each time.
     */
    public void addRunTotalScore(int addScore) {
        runTotalScore += addScore;
        totalScoreScale = 1.5f;
        AudioTool.setSE((byte) 0);
    }

    /**
     * Copies the first 10x10 of star_temp_2 into star_temp, then flood-fills from (i, j) with
     * marker 101 through transform2_2, which counts the cells it reaches in chain.
     */
    public void checkAround(int[][] star_temp,int[][] star_temp_2, int i, int j) {
        // The copy is fixed at 10x10; both arrays must be at least that size in each dimension or
        // this throws.
        for (int i2 = 0; i2 < 10;i2++)
            for (int j2 = 0;j2 < 10;j2++)
                star_temp[i2][j2] = star_temp_2[i2][j2];
        int flag_number = star_temp[i][j];
        // Values outside 1..100, and 6 to 10, are not flood-filled, so empty cells and those codes
        // never start a chain.
        if (flag_number<=0||flag_number>100||flag_number==6||flag_number==7||flag_number==8||flag_number==9||flag_number==10)
            return;
        // chain must be reset before each fill, because transform2_2 accumulates into it and the
        // restore test below reads it.
        chain = 0;
        transform2_2(star_temp, i, j, flag_number, 101);
        assert chain > 0;
        // a single star without neighbours of its colour is restored
        if (chain <= 1) {
            // A chain of one would leave the start cell holding the marker; writing the original
            // value back and clearing its jumpTime keeps a lone star in place.
            star_temp[i][j] = flag_number;
            jumpTime[i][j] = 0;
        }
    }

    Vector vec_BoomB;

    /**
     * Sorts pairs in descending order, first by index 0 and then by index 1; for example {3,1}
     * comes before {2,9}, and {3,5} comes before {3,1}.
     */
    @Override
    public int compare(int[] arg0, int[] arg1) {
        // descending by the first value, then by the second
        if (arg0[0] == arg1[0])
            return arg1[1] - arg0[1];
        // Plain subtraction is correct only while both values stay far from the int limits; the
        // difference must not overflow.
        return arg1[0] - arg0[0];
    }

    private int alpha;
    private short drawStarAlphaIndex;

    private int passScore;

    /**
     * Copies colorpile into ccaColorpile_3 and runs transform2_3 with marker 101 from every cell
     * that holds a chain-starting value, so each group across the whole 10x10 board gets marked.
     */
    public void checkAround2(int[][] ccaColorpile_3, int[][] colorpile) {
        for (int i = 0;i < 10;i++)
            for (int j = 0;j < 10;j++)
                ccaColorpile_3[i][j] = colorpile[i][j];
        for (int i = 0; i <10; i++) {
            for (int j = 0; j < 10; j++) {
                int flag_number = ccaColorpile_3[i][j];
                // The same exclusions as in checkAround apply, so both scans agree on which cells
                // can belong to a group.
                if (flag_number<=0||flag_number>100||flag_number==6||flag_number==7||flag_number==8||flag_number==9||flag_number==10)
                    continue;
                transform2_3(ccaColorpile_3, i, j, flag_number, 101);
            }
        }
    }

    public void drawEffectBackGround(Canvas c, float x, float y) {
        for (int i = 0; i < this.effectsBackGround.size(); i++) {
            BaseEffect baseEffect = ((BaseEffect) this.effectsBackGround
                    .elementAt(i));
            baseEffect.draw(c, x, y);
        }
    }

    public void drawEffect(Canvas c, float x, float y) {
        for (int i = 0; i < this.effects.size(); i++) {
            BaseEffect baseEffect = ((BaseEffect) this.effects.elementAt(i));
            baseEffect.draw(c, x, y);
        }
        for (int i = 0; i < this.effects_2.size(); i++) {
            BaseEffect baseEffect = ((BaseEffect) this.effects_2.elementAt(i));
            baseEffect.draw(c, x, y);
        }
    }

    public void drawEffectFront(Canvas c, float x, float y) {
        for (int i = 0; i < this.effectsFront.size(); i++) {
            BaseEffect baseEffect = ((BaseEffect) this.effectsFront.elementAt(i));
            baseEffect.draw(c, x, y);
        }
    }

    public void drawHuiMie(Canvas c, float x, float y) {
        for (int i = 0; i < this.vec_HuiMie.size(); i++) {
            BaseEffect baseEffect = ((BaseEffect) this.vec_HuiMie.elementAt(i));
            baseEffect.draw(c, x, y);
        }
    }

    public void drawMoFa(Canvas c, float x, float y) {
        for (int i = 0; i < this.vec_Mofa.size(); i++) {
            BaseEffect baseEffect = ((BaseEffect) this.vec_Mofa.elementAt(i));
            baseEffect.draw(c, x, y);
        }
    }

    public void drawBoom(Canvas c, float x, float y) {
        for (int i = 0; i < this.vec_Boom.size(); i++) {
            BaseEffect baseEffect = ((BaseEffect) this.vec_Boom.elementAt(i));
            baseEffect.draw(c, x, y);
        }
    }

    public void drawBoomB(Canvas c, float x, float y) {
        for (int i = 0; i < this.vec_BoomB.size(); i++) {
            BaseEffect baseEffect = ((BaseEffect) this.vec_BoomB.elementAt(i));
            baseEffect.draw(c, x, y);
        }
    }

    public void drawBaiyun(Canvas c, float x, float y) {
        for (int i = 0; i < this.effect_Baiyun.size(); i++) {
            BaseEffect baseEffect = ((BaseEffect) this.effect_Baiyun
                    .elementAt(i));
            baseEffect.draw(c, x, y);
        }
    }

    Vector tishi;

    public void drawTiShi(Canvas c, float x, float y) {
        for (int i = 0; i < this.tishi.size(); i++) {
            BaseEffect baseEffect = ((BaseEffect) this.tishi.elementAt(i));
            baseEffect.draw(c, x, y);
        }

    }

    public void drawTiShi2(Canvas c, float x, float y) {
        for (int i = 0; i < this.tishi2.size(); i++) {
            BaseEffect baseEffect = ((BaseEffect) this.tishi2.elementAt(i));
            baseEffect.draw(c, x, y);
        }
    }

    private Resources getResources(Context mContext) {
        Resources res = mContext.getResources();

        return res;
    }

    /**
     * Layer order is background, stars, UI, effects, blast layers, then overlays, so anything
     * drawn later covers what came before.
     */
    @Override
    public void draw(Canvas c, float x, float y) {
        {
            drawBg(c, x, y);
            drawMg(c, x, y);
            // Background and foreground effects are drawn only in state 4, while stars also appear
            // in state 10.
            if (GameCanvas.baseState.getState() == 4) {
                drawEffectBackGround(c, x, y);
            }
            if (fever_num >= 10 || is_Fever) {
                ImageTool.drawImage(c, 227, 0 + 72 * (pmd_Next - 4), 235);
                // The mirror flips the image around y = 129 and shifts it by 72 * pmd_Next and
                // 1045, which draws a copy of image 227 upside down lower on the screen.
                matrix.setScale(1, -1, 0, 72 + 57);
                matrix.postTranslate(-72 * pmd_Next, 1045);
                ImageTool.drawImage_matrix(c, 227, matrix);

            }

            if (GameCanvas.baseState.getState() == 4 || GameCanvas.baseState.getState() == 10) {
                // The shared paint carries the star fade alpha while drawStar runs and must be set
                // back to 255 afterwards, because later draws reuse it.
                paint.setAlpha(drawStarAlphaIndex);
                drawStar(c, x, y);
                // Only resets when alpha differs; at 255 the paint is already opaque.
                if (drawStarAlphaIndex != 255)
                    paint.setAlpha(255);
            }
            drawUIBackGround(c, x, y);
            drawFg(c, x, y);
            drawUI(c, x, y);

            if (GameCanvas.baseState.getState() == 4) {
                drawEffect(c, x, y);
            }
            if (GameCanvas.baseState.getState() == 4) {
                drawEffectFront(c, x, y);
            }
            drawHuiMie(c, x, y);
            drawMoFa(c, x, y);
            drawBoom(c, x, y);
            drawBoomB(c, x, y);
            // The warning edge shows only in mode 1 while between 1 and 5000 time units remain;
            // the second copy is mirrored about x = 720 so it covers the right side.
            if (GameCanvas.getTime() <=  5000 && GameCanvas.getTime() > 0 && GameCanvas.getMode() == 1) {
                paint.setAlpha(alpha);
                matrix.setTranslate(0, 0);
                matrix.postScale(1, 3);
                ImageTool.drawImage_paintAndMatrix(c, 228, paint, matrix);
                matrix.setTranslate(720, 0);
                matrix.postScale(-1, 3, 720, 0);
                ImageTool.drawImage_paintAndMatrix(c, 228, paint, matrix);
                paint.setAlpha(255);
            }
            if (is_bs) {
                paint.setAlpha(alpha);
                matrix.setTranslate(0, 0);
                matrix.postScale(1, 2);
                // Rotating 90 degrees and then shifting by (720, 430) lays the edge image across
                // the width of the screen at y = 430.
                matrix.postRotate(90);
                matrix.postTranslate(720, 430);
                ImageTool.drawImage_paintAndMatrix(c, 228, paint, matrix);
                paint.setAlpha(255);
            }
            if (rwx_star) {
                if (GameCanvas.getMode() == 1) {
                    // The offsets are divided by the per-axis scale factors so they stay in the
                    // same place under the other scaling mode. Mode 1 lifts the images by 72
                    // instead of 22 and the hint by a further 50.
                    matrix.setTranslate(-60f / GlobalConstant.isAnotherScaleMode(0), -72f / GlobalConstant.isAnotherScaleMode(1));
                    matrix.postTranslate(500f / GlobalConstant.isAnotherScaleMode(0), 310f / GlobalConstant.isAnotherScaleMode(1));
                    ImageTool.drawImage_paintAndMatrix(c, 263, paint, matrix);
                    matrix.setTranslate(-60f / GlobalConstant.isAnotherScaleMode(0), -72f / GlobalConstant.isAnotherScaleMode(1));
                    matrix.postTranslate(644f / GlobalConstant.isAnotherScaleMode(0), 310f / GlobalConstant.isAnotherScaleMode(1));
                    ImageTool.drawImage_paintAndMatrix(c, 263, paint, matrix);
                    drawTiShi(c, 500 + x, 350 + y - 50);
                    drawTiShi(c, 644 + x, 350 + y - 50);
                } else {
                    matrix.setTranslate(-60f / GlobalConstant.isAnotherScaleMode(0), -22f / GlobalConstant.isAnotherScaleMode(1));
                    matrix.postTranslate(500f / GlobalConstant.isAnotherScaleMode(0), 310f / GlobalConstant.isAnotherScaleMode(1));
                    ImageTool.drawImage_paintAndMatrix(c, 263, paint, matrix);
                    matrix.setTranslate(-60f / GlobalConstant.isAnotherScaleMode(0), -22f / GlobalConstant.isAnotherScaleMode(1));
                    matrix.postTranslate(644f / GlobalConstant.isAnotherScaleMode(0), 310f / GlobalConstant.isAnotherScaleMode(1));
                    ImageTool.drawImage_paintAndMatrix(c, 263, paint, matrix);
                    drawTiShi(c, 500 + x, 350 + y);
                    drawTiShi(c, 644 + x, 350 + y);
                }
            }
            if (isPassScore) {
                paint.setAlpha(re_scale_paint);
                matrix.setTranslate(-134 / 2, -134 / 2);
                matrix.postTranslate(AlgorithmTool.getScreenWidth() - 100, 150);
                // Scale runs from 2 at re_scale = 0 down to 1 at re_scale = 450, centred on the
                // badge point; for example re_scale = 225 gives 1.5.
                matrix.postScale(2 - re_scale / 450f * 1, 2 - re_scale / 450f * 1, (AlgorithmTool.getScreenWidth() - 100) / GlobalConstant.isAnotherScaleMode(0), 150f / GlobalConstant.isAnotherScaleMode(1));
                ImageTool.drawImage_paintAndMatrix(c, 281, paint, matrix);
                paint.setAlpha(255);
            }
            // The banner slides in once runTotalScore passes passScore; tg_scale stretches it
            // horizontally about x = 720.
            if (runTotalScore > passScore) {
                matrix.setTranslate(0, -132);
                matrix.postTranslate(AlgorithmTool.getScreenWidth(), AlgorithmTool.getScreenHeight() / 2 + 140);
                matrix.postScale(tg_scale, 1, 720, AlgorithmTool
                        .getScreenHeight() / 2 + 140);
                ImageTool.drawImage_matrix(c, 280, matrix);

                // This bitmap is decoded once and cached in tempSBMILI, while the if_over branch
                // below decodes it again on every frame.
                if (tempSBMILI == null)
                    tempSBMILI = BitmapFactory
                            .decodeResource(getResources(GameActivity.instance.mContext),
                                    R.drawable.jiafeimao);
                ImageTool.drawImageYt(c, 202, tg_x - 280f, AlgorithmTool.getScreenHeight() / 2 + 130, (byte) 3,
                        tempSBMILI);
                ImageTool.drawImage(c, 290, AlgorithmTool.getScreenWidth() + tg_y,
                        AlgorithmTool.getScreenHeight() / 2 + 140, (byte) 3);
            }
            if (if_over) {
                matrix.setTranslate(0, -132);
                matrix.postTranslate(AlgorithmTool.getScreenWidth(), AlgorithmTool.getScreenHeight() / 2 + 140);
                matrix.postScale(tg_scale2, 1, 720, AlgorithmTool
                        .getScreenHeight() / 2 + 140);
                ImageTool.drawImage_matrix(c, 280, matrix);
                ImageTool.drawImageYt(c, 202, tg_x2 - 156, AlgorithmTool.getScreenHeight() / 2 + 110, (byte) 3,
                        BitmapFactory
                                .decodeResource(getResources(GameActivity.instance.mContext),
                                        R.drawable.jiafeimao));
                // The end caption depends on the mode: 311 for mode 1, and otherwise 310 or 312
                // depending on is_bs.
                if (GameCanvas.getMode() != 1) {
                    if (is_bs)
                        ImageTool.drawImage(c, 310, tg_y2, AlgorithmTool.getScreenHeight() / 2 + 140, (byte) 3);
                    else
                        ImageTool.drawImage(c, 312, tg_y2, AlgorithmTool.getScreenHeight() / 2 + 140, (byte) 3);
                } else {
                    ImageTool.drawImage(c, 311, tg_y2, AlgorithmTool.getScreenHeight() / 2 + 140, (byte) 3);
                }
            }

        }
    }

    public void drawMg(Canvas c, float x, float y) {
        GameCanvas.getMode();
    }

    private float totalScoreScale;
    private boolean rwx_star;
    private short[][] jumpTime;

    private int[][] drawStar;
    private Bitmap tempSBMILI;

}
