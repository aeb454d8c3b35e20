package garvilix.menu;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import belsavia.base.BaseState;
import belsavia.expand.menu.DragMenu;
import belsavia.gesture.OnShowPressListener;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import java.util.Comparator;
import garvilix.GameCanvas;
import garvilix.button.CommonButton;
import garvilix.button.PlayButton;

@SuppressLint("UseSparseArrays")
public class Play extends DragMenu implements OnShowPressListener, Comparator<int[]> {
    private BaseState baseState;
    GameCanvas gameCanvas;
    private byte bgType;
    private int mapWidth;
    private int mapHeight;
    private int rewardScore;
    private short clearEndingWaitFrame;
    private PlayButton[] buttons;
    private CommonButton[] buttons2;
    private int replacedID, replaceType;
    Paint paint;
    Matrix matrix;
    private float[][][] drawPos;
    private boolean isGravity;
    private int[][] dropSpeed;
    private short[][] jumpTime;
    private int chain;
    private int time_Next;
    private int nz_Next;
    private int passScore;
    private short passScoreDrawAlphaIndex;
    private int drawTotalScore;
    private float totalScoreScale;
    public static boolean is_bs = false;
    public static int ss_num = 0;
    private int charge_slot2 = 0;
    private int xc_angle2 = 0;
    private boolean is_tihuan = false;
    private boolean is_tihuan_app = false;// 替换星星闪烁方向
    private int tihuan_app;

    public int getPlayMapWidth() {
        return mapWidth;
    }

    public int getPlayMapHeight() {
        return mapHeight;
    }

    public BaseState getBaseState() {
        return baseState;
    }

    public GameCanvas getGameCanvas() {
        return gameCanvas;
    }

    public Paint getPaint() {
        return paint;
    }

    public byte getPlayBgType() {
        return bgType;
    }

    public int getReplacedID() {
        return replacedID;
    }

    public int getReplaceType() {
        return replaceType;
    }

    public void drawUIBackGround(Canvas canvas, float x, float y) {

        // This whole background only appears in mode 1.
        if (GameCanvas.getMode() == 1) {
            // 条的底衬
            ImageTool.drawImage(canvas, 209, x + 15.0f,
                    270.0f + y);
            // charge_slot2 is a percentage of the 282 px bar; e.g. 50 cuts 141 px.
            ImageTool.drawCutImage(canvas, 208, 0, 0,
                    (int) (282.0F * (this.charge_slot2 / 100.0f)), 46,
                    20.0f + 1, 271.0f + 5);
            // The matrix is rebuilt from scratch here, since setTranslate discards any earlier
            // transform. It offsets by 43 px, places the image at (325, 295), then rotates by
            // xc_angle2 around that point divided by the scale-mode factors.
            matrix.setTranslate(-43, -43);
            matrix.postTranslate(325f, 295f);
            matrix.postRotate(this.xc_angle2, 325.0f / GlobalConstant.isAnotherScaleMode(0), 295.0f / GlobalConstant.isAnotherScaleMode(1));
            ImageTool.drawImage_matrix(canvas, 210, matrix);
            // 时间条
            ImageTool.drawImage(canvas, 204,
                    GlobalConstant.getScreenWidth() / 2 + x, 396.0f + y,
                    (byte) 3);
            // The time bar and its markers are skipped once time runs out.
            if (GameCanvas.getTime() > 0) {
                // Fill width is time * 630 / TIME, multiplied before dividing so integer division
                // keeps precision; e.g. time = TIME / 2 gives 315 px. The product must stay within
                // int range.
                ImageTool.drawCutImage(canvas, 205, 0,
                        0, (GameCanvas.getTime() * 630) / GameCanvas.TIME, 46,
                        84.0f, 375.0f);
                // The marker sits 56 px right of the fill's end and is drawn only past x = 88, so
                // it shows once the fill is wider than 32 px.
                if (((GameCanvas.getTime() * 630) / GameCanvas.TIME + 56) > 88) {
                    // time_Next picks one 49 px wide frame in a horizontal strip.
                    ImageTool.drawCutImage(canvas, 206,
                            time_Next * 49 + 0, 0, 49, 46,
                            (GameCanvas.getTime() * 630) / GameCanvas.TIME + 56,
                            375.0f + y);
                }
                // Frames 0 to 2 sit on the top row of the sheet and frames 3 and up on the second
                // row, 75 px down; e.g. nz_Next = 4 reads column 1 of row 2.
                if (nz_Next >= 3) {
                    ImageTool.drawCutImage(canvas,
                            207,
                            (nz_Next - 3) * 80 + 0, 75, 80, 75, 8.0f, 357.0f
                                    + y);
                } else {
                    ImageTool.drawCutImage(canvas,
                            207, nz_Next * 80 + 0, 0,
                            80, 75, 8.0f, 357.0f + y);
                }
            }
        }
    }

    public void drawUI(Canvas canvas, float x, float y) {
        // Buttons are drawn first so the score numbers are layered on top of them.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].draw(canvas, x, y);
        }

        for (int i = 0; i < buttons2.length; i++) {
            buttons2[i].draw(canvas, x, y);
        }
        // 绘制分数
        if (GameCanvas.getMode() == 0 && Play.is_bs == false) {
            ImageTool.drawNumber(canvas, paint, 238,
                    GameCanvas.getMode() == 0 ? GameCanvas
                            .getMaxScore() : GameCanvas.getMaxScore2(), x
                            + 188.0f - 85.0f - 10.0f + 395, y + 63 - 15,
                    26, 33, 0, 1);
            ImageTool.drawNumber(canvas, paint, 237,
                    Play.is_bs ? GameCanvas.getLevel_Bs() + 1
                            : GameCanvas.getLevel() + 1, x + 188.0f - 85.0f
                            - 10.0f + 70, y + 63 - 15, 24, 29, 0, 1);
            // The pass score is drawn with its own fading alpha. Full alpha is then restored so
            // later numbers in this frame are not faded.
            paint.setAlpha(passScoreDrawAlphaIndex);
            ImageTool.drawNumber(canvas, paint, 238,
                    passScore, x + 355.0f - 115.0f + 125, y + 68 - 20 + 85,
                    26, 33, 0, 1);
            if (passScoreDrawAlphaIndex != 255) {
                paint.setAlpha(255);
            }
            // The total score is scaled through the shared matrix, so its transform is replaced by
            // this call.
            ImageTool.drawNumberMatrix(canvas, paint, matrix,
                    239, drawTotalScore, x + 355,
                    y + 240 - 25, 48, 67, 0, 1, totalScoreScale);
        }
        if (GameCanvas.getMode() == 0 && Play.is_bs == true) {

            ImageTool.drawNumber(canvas, paint, 238,
                    GameCanvas.getMaxScore3(), +x + 188.0f - 85.0f - 10.0f
                            + 170, y + 63 - 15, 26, 33, 0, 1);
            ImageTool.drawNumberMatrix(canvas, paint, matrix,
                    239, drawTotalScore, x + 355 + 25,
                    y + 240 - 25, 48, 67, 0, 1, totalScoreScale);
        }
        // 接力
        if (GameCanvas.getMode() == 1 && Play.is_bs == false) {
            ImageTool.drawNumber(canvas, paint, 238,
                    GameCanvas.getMode() == 0 ? GameCanvas
                            .getMaxScore() : GameCanvas.getMaxScore2(), x
                            + 188.0f - 85.0f - 10.0f + 170, y + 63 - 17,
                    26, 33, 0, 1);
            ImageTool.drawNumberMatrix(canvas, paint, matrix,
                    239, drawTotalScore, x + 355,
                    y + 240 - 70, 48, 67, 0, 1, totalScoreScale);
        }
        /* 已消失能量条 */
        ImageTool.drawImage(canvas, 242, x + 415 - 15 + 255,
                GlobalConstant.getScreenHeight() + y - 20 - 15 + 20,
                (byte) 36);
        // Shows the count held in slot 2 of the props array.
        ImageTool.drawNumber(canvas, paint, 229,
                GameCanvas.getPropsNum()[2], x + 415 - 15 + 200, y
                        + GlobalConstant.getScreenHeight() - 20 - 15,
                26, 35, 0, 1);
        /**
         * 分数涨幅
         */
        if (chain > 1) {
            ImageTool.drawImage(
                    canvas,
                    243,
                    (GameCanvas.getMode() == 1 ? -50 : 0)
                            + x + 245 - 50 + 20, 340 + y, (byte) 3);
            if (Play.is_bs == true) {
                if (ss_num <= 10) {
                    // The bonus is chain squared times a factor that rises with ss_num; the
                    // displayed value is capped at 10000. With factor 15, chain 5 shows 375 and
                    // chain 26 (10140) shows 10000. Each ss_num band is tested separately, and
                    // only one band can match.
                    if (chain * 15 * chain >= 10000) {
                        ImageTool.drawNumber(canvas, paint,
                                229, 10000,
                                x
                                        + 415
                                        - 200
                                        + (GameCanvas.getMode() == 1 ? -50
                                                : 0) + 20, y + 390,
                                26, 35, 0, 2);
                    } else {
                        ImageTool
                                .drawNumber(
                                        canvas,
                                        paint,
                                        229,
                                        chain * 15 * chain,
                                        x
                                                + 415
                                                - 200
                                                + (GameCanvas.getMode() == 1 ? -50
                                                        : 0) + 20, y + 390,
                                        26, 35, 0, 2);
                    }
                }

                if (ss_num > 10 && ss_num <= 20) {
                    if (chain * 20 * chain >= 10000) {
                        ImageTool.drawNumber(canvas, paint,
                                229, 10000,
                                x
                                        + 415
                                        - 200
                                        + (GameCanvas.getMode() == 1 ? -50
                                                : 0) + 20, y + 390,
                                26, 35, 0, 2);
                    } else {
                        ImageTool
                                .drawNumber(
                                        canvas,
                                        paint,
                                        229,
                                        chain * 20 * chain,
                                        x
                                                + 415
                                                - 200
                                                + (GameCanvas.getMode() == 1 ? -50
                                                        : 0) + 20, y + 390,
                                        26, 35, 0, 2);
                    }
                }
                if (ss_num > 20 && ss_num <= 30) {
                    if (chain * 30 * chain >= 10000) {
                        ImageTool.drawNumber(canvas, paint,
                                229, 10000,
                                x
                                        + 415
                                        - 200
                                        + (GameCanvas.getMode() == 1 ? -50
                                                : 0) + 20, y + 390,
                                26, 35, 0, 2);
                    } else {
                        ImageTool
                                .drawNumber(
                                        canvas,
                                        paint,
                                        229,
                                        chain * 30 * chain,
                                        x
                                                + 415
                                                - 200
                                                + (GameCanvas.getMode() == 1 ? -50
                                                        : 0) + 20, y + 390,
                                        26, 35, 0, 2);
                    }
                }

                if (ss_num > 30 && ss_num <= 40) {
                    if (chain * 40 * chain >= 10000) {
                        ImageTool.drawNumber(canvas, paint,
                                229, 10000,
                                x
                                        + 415
                                        - 200
                                        + (GameCanvas.getMode() == 1 ? -50
                                                : 0) + 20, y + 390,
                                26, 35, 0, 2);
                    } else {
                        ImageTool
                                .drawNumber(
                                        canvas,
                                        paint,
                                        229,
                                        chain * 40 * chain,
                                        x
                                                + 415
                                                - 200
                                                + (GameCanvas.getMode() == 1 ? -50
                                                        : 0) + 20, y + 390,
                                        26, 35, 0, 2);
                    }
                }
                if (ss_num > 40 && ss_num <= 50) {
                    if (chain * 45 * chain >= 10000) {
                        ImageTool.drawNumber(canvas, paint,
                                229, 10000,
                                x
                                        + 415
                                        - 200
                                        + (GameCanvas.getMode() == 1 ? -50
                                                : 0) + 20, y + 390,
                                26, 35, 0, 2);
                    } else {
                        ImageTool
                                .drawNumber(
                                        canvas,
                                        paint,
                                        229,
                                        chain * 45 * chain,
                                        x
                                                + 415
                                                - 200
                                                + (GameCanvas.getMode() == 1 ? -50
                                                        : 0) + 20, y + 390,
                                        26, 35, 0, 2);
                    }
                }
                if (ss_num > 50 && ss_num <= 60) {
                    if (chain * 60 * chain >= 10000) {
                        ImageTool.drawNumber(canvas, paint,
                                229, 10000,
                                x
                                        + 415
                                        - 200
                                        + (GameCanvas.getMode() == 1 ? -50
                                                : 0) + 20, y + 390,
                                26, 35, 0, 2);
                    } else {
                        ImageTool
                                .drawNumber(
                                        canvas,
                                        paint,
                                        229,
                                        chain * 60 * chain,
                                        x
                                                + 415
                                                - 200
                                                + (GameCanvas.getMode() == 1 ? -50
                                                        : 0) + 20, y + 390,
                                        26, 35, 0, 2);
                    }
                }
                // Any ss_num above 60 uses the highest factor, 75.
                if (ss_num > 60) {
                    if (chain * 75 * chain >= 10000) {
                        ImageTool.drawNumber(canvas, paint,
                                229, 10000,
                                x
                                        + 415
                                        - 200
                                        + (GameCanvas.getMode() == 1 ? -50
                                                : 0) + 20, y + 390,
                                26, 35, 0, 2);
                    } else {
                        ImageTool
                                .drawNumber(
                                        canvas,
                                        paint,
                                        229,
                                        chain * 75 * chain,
                                        x
                                                + 415
                                                - 200
                                                + (GameCanvas.getMode() == 1 ? -50
                                                        : 0) + 20, y + 390,
                                        26, 35, 0, 2);
                    }
                }
            }
            else {
                // With factor 5 the cap is reached at chain 45 (10125).
                if (chain * 5 * chain >= 10000) {// 是否超过一万
                    ImageTool.drawNumber(canvas, paint,
                            229, 10000,
                            x
                                    + 375
                                    - 200
                                    + (GameCanvas.getMode() == 1 ? -50
                                            : 0) + 20, y + 390,
                            26, 35, 0, 0);
                } else {
                    ImageTool
                            .drawNumber(
                                    canvas,
                                    paint,
                                    229,
                                    chain * 5 * chain,
                                    x
                                            + 375
                                            - 200
                                            + (GameCanvas.getMode() == 1 ? -50
                                                    : 0) + 20, y + 390,
                                    26, 35, 0, 0);
                }
            }
            // In is_bs mode the trailing image is placed as if the number had the digit count of
            // 5, not of the shown value. Otherwise it follows the real digit count of chain * 5 *
            // chain, 26 px per digit.
            if (Play.is_bs == true) {
                ImageTool.drawImage(
                        canvas,
                        244,
                        (GameCanvas.getMode() == 1 ? -50 : 0)
                                + x + 415 - 20
                                + AlgorithmTool.getIntLength(5) * 26 - 200 + 40,
                        390 + y, (byte) 6);
            } else {
                ImageTool.drawImage(
                        canvas,
                        244,
                        (GameCanvas.getMode() == 1 ? -50 : 0)
                                + x + 415 - 20
                                + AlgorithmTool.getIntLength(chain * 5 * chain)
                                * 26 - 200, 390 + y, (byte) 6);
            }
        }

        /**
         * 奖励分数
         */
        if (baseState.getState() == 3 && rewardScore >= 0
                && clearEndingWaitFrame < GlobalConstant.getFramesPerSecond(2000)) {
            // This image is centred on the raw screen size without the x and y offsets, while the
            // number below does use them.
            ImageTool.drawImage(canvas, 292,
                    AlgorithmTool.getScreenWidth() / 2,
                    AlgorithmTool.getScreenHeight() / 2 - 40, (byte) 3);
            ImageTool.drawNumber(canvas, paint,
                    239, rewardScore,
                    x + GlobalConstant.getScreenWidth() / 2, y
                    + GlobalConstant.getScreenHeight() / 2,
                    48, 67, 5, 1
            );
        }
        // 替换词条一闪一闪
        if (is_tihuan) {
            // The alpha ramps by 10 per drawUI call between 0 and 255 and reverses at each end, so
            // one sweep takes about 26 calls. It advances even though no drawing here uses it.
            if (!is_tihuan_app) {
                tihuan_app += 10;
                if (tihuan_app > 255) {
                    tihuan_app = 255;
                    is_tihuan_app = is_tihuan_app ? false : true;
                }
            } else {
                tihuan_app -= 10;
                if (tihuan_app < 0) {
                    tihuan_app = 0;
                    is_tihuan_app = is_tihuan_app ? false : true;
                }
            }
        }
    }

    /**
     * Advances every cell of the fixed 10 x 10 grid by one frame. Returns true only when no cell
     * is still jumping and every called per-cell drop reports it is finished.
     */
    public boolean dropStar() {
        boolean isClearOver = true;
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                // While a cell's jump timer runs, its y moves by dropSpeed each frame. It is not
                // tested for settling until the timer reaches zero.
                if (jumpTime[i][j] > 0) {
                    drawPos[i][j][1] -= dropSpeed[i][j];
                    jumpTime[i][j]--;
                    // When a jump ends, speed resets to 2 and isGravity turns on for the whole
                    // board, so later cells in this pass already drop under gravity.
                    if (jumpTime[i][j] <= 0) {
                        jumpTime[i][j] = 0;
                        dropSpeed[i][j] = 2;
                        isGravity = true;
                    }
                    isClearOver = false;
                    // A jumping cell skips the per-cell drop for this frame.
                    continue;
                }
                // 动画结束,使用慣性移動
                if (GameCanvas.getMode() == 1) {
                    boolean over = dropStar(i, j, dropSpeed[i][j], isGravity);
                    if (over == false) {
                        isClearOver = false;
                    }
                }
                // The per-cell drop is only reached when its mode and is_bs test passes, because
                // && short-circuits. In a mode other than 0 or 1 it is never called, and such
                // cells count as settled.
                if (GameCanvas.getMode() == 0 && Play.is_bs
                        && dropStar(i, j, dropSpeed[i][j], isGravity) == false) {
                    isClearOver = false;
                }
                if (GameCanvas.getMode() == 0 && !Play.is_bs
                        && dropStar(i, j, dropSpeed[i][j], isGravity) == false) {
                    isClearOver = false;
                }
            }
        }
        return isClearOver;
    }

}
