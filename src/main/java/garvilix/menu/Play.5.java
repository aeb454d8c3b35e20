package garvilix.menu;

import android.annotation.SuppressLint;

import belsavia.base.BaseCanvas;
import belsavia.base.BaseState;
import belsavia.expand.menu.DragMenu;
import belsavia.gesture.OnShowPressListener;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.InfoTool;
import belsavia.tools.LogTool;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;
import garvilix.GameCanvas;

/**
 * 游戏中主界面
 */
@SuppressLint("UseSparseArrays")
public class Play extends DragMenu implements OnShowPressListener, Comparator<int[]> {

    /** 状态 */
    private BaseState baseState;

    /* 开场状态 */
    /** 通关分数显示的帧序号 */
    private short passScoreIndex;
    /** 通关分数显示坐标 */
    private float[] scalePassScoreXY;
    /** 通关分数显示坐标2 */
    private float[] scalePassScoreXY2;

    /* 添加状态 */
    /** 通关动画启用 #中间数字显示动画 */
    private boolean passScoreDraw;
    /** 通关动画数值#透明度 */
    private short passScoreDrawAlphaIndex;
    /** 通关动画数值#序号 */
    private short passScoreDrawIndex;

    /* 消除状态 */
    /** 道具效果 */
    private boolean propsEffect;
    /** 实际消除的连通的星星 */
    int[] canClearStar;
    /** 消除步骤 消除时为3 {掉落为2 凑近运动为1 完成为0} */
    private int clearStarStep;
    /** 为0时获得通关奖励 */
    private int clearStarNum;
    /** 消除时 第X次(消除星星留值) */
    private Vector clearStarNum2;
    /** 消除时 第X次(消除等待) */
    private Vector clearWaitFrame;
    /** 消除星星时 第X次可连通星星集 */
    public Vector canClearStarRandoms;
    /** 消除星星时 第X次获得积分 */
    private Vector oneStarScore;
    /** 消除星星时的积分 */
    private Vector onceScore;
    /** 星星特效透明度 */
    private int[][] start_Paint;
    /** 星星特效透明度2 */
    private int[][] start_Paint2;
    /** 星星特效透明度3 */
    private int[][] start_Paint3;
    /** 改变后的值 */
    private int[][] drawStar;
    /** 用于改变的值 */
    private int[][] runStar;
    /** 星星数据副本 */
    private int[][] tb;
    /** 改变后的个别偏移值 */
    private float[][][] drawPos;
    /** 用于改变的个别偏移值 */
    private float[][][] runPos;
    /** 回归最终值 */
    private final float[][][] FINAL_POS;
    /////////////////惯性消除领域///////////////////////////////
    /** 关卡数据容器 */
    Vector mapas;
    /** 惯性消除容器 */
    Vector vec_HuiMie;
    public int[] huiMie_Ramd;

    /* 消除结束状态 */
    /** 最后消除等待帧 */
    private short clearEndingWaitFrame;
    /////////////////游戏积分相关//////////
    /** 通关所需分数 */
    private int passScore;
    /** 实际分数 */
    private int runTotalScore;
    /** 绘制分数 */
    private int drawTotalScore;
    /////////////////游戏积分相关（通关奖励）//////////
    /** 通关动画缩放 */
    private int tg_scale;
    /** 通关动画x */
    private int tg_x;
    /** 通关动画y */
    private int tg_y;
    /** 通关动画帧数 */
    private int tg_num;
    /** 过关后缩放 */
    private int re_scale;
    /** 过关后透明度 */
    private int re_scale_paint;
    /** 通关奖励积分 */
    private int rewardScore;
    /** 是否过关 */
    private boolean isPassScore;

    /* 游戏结束状态 */
    /**  结束动画元素（透明度索引、透明度是否递增、序列索引） */
    private short drawStarAlphaIndex;
    private boolean drawStarAlpha;
    private short drawStarIndex;

    /** 总分数缩放比例 */
    private float totalScoreScale;
    private int starID;
    private boolean xc_star2;
    private int xc_star_run;
    private boolean ss_Add;

    public static boolean isMid;
    public static boolean bs_Fh;
    public static boolean bs_Fh_3;
    public static int xc_Fh_Num;
    public static boolean xc_Fh;
    public static boolean xc_Fh2;
    public static int sdkTime;
    public static boolean if_over, if_over2;
    public static boolean is_bs;
    public static boolean bs_Touch;
    public static int isScoreOver;
    public static boolean isSDKF, isSDKF2;
    private boolean is_Open;

    /**
     * 更新分数及通关动画
     */
    private void runAddScore() {
        // Only the mode-0 game without the is_bs flag runs the pass animation; the pass banner and
        // reward logic below never fire in the other modes.
        if (GameCanvas.getMode() == 0 && !is_bs) {
            // On level 1, while play tip 3 is still pending, is_cg is cleared, so the pass banner
            // cannot start during that tip.
            if (GameCanvas.getLevel() == 1 && GameCanvas.getPlayTip(3)) {
                GameCanvas.is_cg = false;
            }
            if (GameCanvas.is_cg && !GameCanvas.getPlayTip(3) && !GameCanvas.getPlayTip(2)) {
                // Entry phase of the pass banner. It runs each frame until isPassScore flips, and
                // runTotalScore must already reach passScore.
                if (!isPassScore && runTotalScore >= passScore) {
                    // The sound plays only on the first frame, while tg_scale is still at its
                    // starting 0 or above; later frames have already pushed it negative.
                    if (tg_scale >= 0) {
                        AudioTool.setSE((byte) 8);
                    }
                    // Each of the three values moves by a fixed step and is then clamped. From 0,
                    // tg_scale reaches -720 after 10 steps of 72, tg_y reaches -205 after 5 steps
                    // of 41, and tg_x climbs by 30 until it is clamped at 124.
                    if (tg_scale > -720) {
                        tg_scale -= 72;
                    } else {
                        tg_scale = -720;
                    }
                    if (tg_x < 124) {
                        tg_x += 30;
                    } else {
                        tg_x = 124;
                    }
                    if (tg_y > -205) {
                        tg_y -= 41;
                    } else {
                        tg_y = -205;
                    }
                    tg_num++;
                    // After more than 60 frames the entry phase ends by flipping isPassScore. The
                    // flip happens once, since the outer check requires !isPassScore.
                    if (tg_num > 60) {
                        isPassScore = !isPassScore;
                    }
                }
                // Exit phase. It reverses the entry motion (tg_scale back to 0, tg_x to -176, tg_y
                // to 205) and fades in the post-pass image to 255 alpha in steps of 17, which
                // takes 15 frames.
                if (runTotalScore >= passScore && isPassScore) {
                    if (re_scale < 450) {
                        // re_scale grows by the frame sleep time rather than a fixed step, so this
                        // zoom follows elapsed time and is capped at 450.
                        re_scale += AlgorithmTool.getSleepTime();
                    } else {
                        re_scale = 450;
                    }
                    if (re_scale_paint < 255) {
                        re_scale_paint += 17;
                    } else {
                        re_scale_paint = 255;
                    }
                    if (tg_scale < 0) {
                        tg_scale += 72;
                    } else {
                        tg_scale = 0;
                    }
                    if (tg_x > -176) {
                        tg_x -= 30;
                    } else {
                        tg_x = -176;
                    }
                    if (tg_y < 205) {
                        tg_y += 41;
                    } else {
                        tg_y = 205;
                    }
                }
            }
        }
        // 炫彩模式最后时刻分数滚动更快
        if (GameCanvas.getMode() == 1 && GameCanvas.getTime() <= 100) {
            // The displayed score chases the real score in steps sized by the gap: over 1000 it
            // adds 888, over 100 it adds 88, otherwise 8. For example, a gap of 1500 closes as
            // 888, then 88s, then 8s. The clamp after the steps stops any overshoot.
            if (drawTotalScore < runTotalScore) {
                if (runTotalScore - drawTotalScore > 1000) {
                    drawTotalScore += 888;
                } else if (runTotalScore - drawTotalScore > 100) {
                    drawTotalScore += 88;
                } else {
                    drawTotalScore += 8;
                }
                if (drawTotalScore > runTotalScore) {
                    drawTotalScore = runTotalScore;
                }
            }
        } else if (drawTotalScore < runTotalScore) {
            if (runTotalScore - drawTotalScore > 1000) {
                drawTotalScore += 444;
            } else if (runTotalScore - drawTotalScore > 100) {
                drawTotalScore += 44;
            } else {
                drawTotalScore += 4;
            }
            if (drawTotalScore > runTotalScore) {
                drawTotalScore = runTotalScore;
            }
        }
        // Decays a score pop-in scale back to 1.0 in steps of 0.2 and clamps at 1.0 so that float
        // rounding never leaves it below 1.
        if (totalScoreScale > 1.0F) {
            totalScoreScale -= 0.2F;
            if (totalScoreScale < 1.0F) {
                totalScoreScale = 1.0F;
            }
        }
    }

    /**
     * 添加状态：掉落完毕后进入游戏状态
     */
    private void runAdding() {
        // Moves to the playing state only once every star has finished dropping in.
        if (dropStar()) {
            baseState.setState((byte) 1);
            LogTool.logD("Play.<run()> : Enter STATUS_PLAYING");
        }
    }

    /**
     * 消除状态：消除、掉落、凑近并判定跳转
     */
    private void runClearing() {
        boolean clearing = false;
        int i;
        // Walks the pending clear groups from the back so removeElementAt(i) does not shift groups
        // that are still to be visited. The five vectors are parallel and must stay index-aligned.
        for (i = canClearStarRandoms.size() - 1; i >= 0; i--) {
            int[] tmpC = (int[]) canClearStarRandoms.elementAt(i);
            for (int ii = 0; ii < tmpC.length; ii++) {
                LogTool.logD("tmpC[" + ii + "] : " + tmpC[ii]);
            }
            int tmpClearStarNum2 = (Integer) clearStarNum2.elementAt(i);
            int tmpClearWaitFrame = (Integer) clearWaitFrame.elementAt(i);
            int tmpOneStarScore = (Integer) oneStarScore.elementAt(i);
            int tmpOnceScore = (Integer) onceScore.elementAt(i);
            // A group that has finished animating is removed from every parallel vector. This
            // happens only when huiMie_Ramd is empty, or when reading it throws (for example when
            // it is null), which the catch branch handles the same way.
            if (isFinishClear(tmpC, false, propsEffect, tmpClearStarNum2, tmpClearWaitFrame, tmpOneStarScore,
                    tmpOnceScore, i)) {
                try {
                    if (huiMie_Ramd.length <= 0) {
                        canClearStarRandoms.removeElementAt(i);
                        clearStarNum2.removeElementAt(i);
                        try {
                            // Guards clearWaitFrame separately because it can be shorter than the
                            // others; a failed removal is ignored so the remaining vectors are
                            // still trimmed.
                            if (clearWaitFrame.size() > 0) {
                                clearWaitFrame.removeElementAt(i);
                            }
                        } catch (Exception e) {}
                        oneStarScore.removeElementAt(i);
                        onceScore.removeElementAt(i);
                        clearStarStep = 3;
                        clearing = false;
                    }
                } catch (Exception e) {
                    canClearStarRandoms.removeElementAt(i);
                    clearStarNum2.removeElementAt(i);
                    try {
                        if (clearWaitFrame.size() > 0) {
                            clearWaitFrame.removeElementAt(i);
                        }
                    } catch (Exception e1) {}
                    oneStarScore.removeElementAt(i);
                    onceScore.removeElementAt(i);
                    clearStarStep = 3;
                    clearing = false;
                }
            } else {
                // A single group still animating keeps the whole clearing phase alive and resets
                // the isScoreOver / isMid counters.
                clearing = true;
                isScoreOver = 0;
                isMid = false;
            }
        }
        // clearStarStep counts down 3 → 2 → 1 → 0 (clear, drop, close-up, done). Each step's array
        // setup runs once because it is gated on the exact step value.
        if (!clearing) {
            LogTool.logD("Play.<runClearing()> : \u6d88\u9664\u5b8c\u6bd5");
            if (propsEffect) {
                propsEffect = !propsEffect;
            }
            if (clearStarStep == 3) {
                clearStarStep--;
                setArrayData(runStar, drawStar);
                transformStar(runStar, runPos);
            }
            // While is_Open is false, star effects fade by 17 alpha per frame, and the code waits
            // until all 100 cells on the 10x10 board have reached 0.
            if (!is_Open) {
                int a = 0;
                for (i = 0; i < 10; i++) {
                    for (int j = 0; j < 10; j++) {
                        if (start_Paint2[i][j] > 0 && start_Paint3[i][j] <= 0) {
                            start_Paint2[i][j] -= 17;
                        } else {
                            start_Paint2[i][j] = 0;
                            a++;
                        }
                    }
                }
                if (a < 100) {
                    return;
                }
            }
            if (vec_HuiMie.size() <= 0) {
                int a = 0;
                if (is_bs && GameCanvas.getMode() == 0) {
                    // In the is_bs variant, any regular star (values 1–5) left in row 0 triggers
                    // the end check, and bs_Fh_3 makes the check happen only once. The i++ skips
                    // the rest of row 0 once the message is sent.
                    for (i = 0; i < 10 && !bs_Fh_3; i++) {
                        for (int j = 0; j < 10; j++) {
                            if (i == 0 && runStar[i][j] > 0 && runStar[i][j] < 6) {
                                if (bs_Fh) {
                                    if (drawTotalScore >= runTotalScore) {
                                        baseState.setState((byte) 3);
                                    }
                                } else if (drawTotalScore >= runTotalScore) {
                                    // Waits until the run time reaches a multiple of the 2-second
                                    // frame interval before allowing the handler message. This
                                    // gives a short pause after the last score scroll.
                                    if (!if_over2 && getRunTime()
                                            % (GlobalConstant.getFramesPerSecond(2000) * GlobalConstant.getSleepTime())
                                            == 0) {
                                        if_over2 = true;
                                    }
                                    if_over = true;
                                    if (if_over && !if_over2) {
                                        return;
                                    }
                                    InfoTool.handler.sendEmptyMessage(26);
                                    bs_Fh_3 = true;
                                    i++;
                                }
                                a++;
                            }
                        }
                    }
                }
                // When no star is left in the top row, the touch lock is released.
                if (a == 0 && !bs_Fh_3) {
                    bs_Touch = false;
                }
                if (dropStar()) {
                    LogTool.logD("Play.<runClearing()> : \u6389\u843d\u5b8c\u6bd5");
                    for (i = 0; i < 10; i++) {
                        for (int j = 0; j < 10; j++) {
                            if (start_Paint[i][j] > 0) {
                                start_Paint[i][j] -= 17;
                            } else {
                                start_Paint[i][j] = 0;
                            }
                        }
                    }
                    if (clearStarStep == 2) {
                        clearStarStep--;
                        setArrayData(drawStar, runStar);
                        setArrayData(runPos, FINAL_POS);
                        setArrayData(drawPos, FINAL_POS);
                        if (GameCanvas.getMode() != 1) {
                            transformStar2(runStar, runPos);
                        }
                    }
                    // Mode 1 skips the close-up motion. In other modes the code returns each frame
                    // until getCloserStar reports that the stars have settled.
                    if (GameCanvas.getMode() != 1 && !getCloserStar()) {
                        return;
                    }
                    LogTool.logD("Play.<runClearing()> : \u51d1\u8fd1\u5b8c\u6bd5");
                    if (clearStarStep == 1) {
                        clearStarStep--;
                        setArrayData(drawStar, runStar);
                        setArrayData(runPos, FINAL_POS);
                        setArrayData(drawPos, FINAL_POS);
                    }
                    LogTool.logD("Play.<runClearing()> : \u5224\u5b9a\u8df3\u8f6c\u72b6\u6001");
                    if (is_bs && ss_Add) {
                        ss_Star();
                    }
                    isScoreOver++;
                    // isScoreOver counts settle passes. After more than 66 passes isMid is set;
                    // mode 1 adds a second increment below, so it gets there twice as fast.
                    if (isScoreOver > 66) {
                        isMid = true;
                    }
                    switch (GameCanvas.getMode()) {
                        case 0:
                            setArrayData(tb, drawStar);
                            transform1a(tb, drawStar);
                            if (!is_bs) {
                                boolean finished = false;
                                // Scans level maps from the back. The first map without key 101
                                // ends the level: an empty board (clearStarNum 0) earns a reward
                                // of 2000, otherwise the ending blink is armed for 500 ms of
                                // frames. Every map scanned is removed, including the one that
                                // ends the level.
                                for (i = mapas.size() - 1; i >= 0; i--) {
                                    if (((HashMap) mapas.elementAt(i)).get(101) == null) {
                                        addCanClearStar2();
                                        if (clearStarNum == 0) {
                                            rewardScore = 2000;
                                        } else {
                                            drawStarIndex = (short) GlobalConstant.getFramesPerSecond(500);
                                            drawStarAlphaIndex = 255;
                                            drawStarAlpha = false;
                                        }
                                        baseState.setState((byte) 3);
                                        finished = true;
                                    }
                                    mapas.removeElementAt(i);
                                    if (finished) {
                                        return;
                                    }
                                }
                            }
                            return;
                        case 1:
                            isScoreOver++;
                            if (isScoreOver > 66) {
                                isMid = true;
                            }
                            ss_Star2();
                            return;
                        default:
                            return;
                    }
                }
                LogTool.logD("Play.<runClearing()> : \u6389\u843d!!!!!!!!!!!!!!");
            }
        }
    }

    /**
     * 消除结束状态：闪烁动画后进入下一关或结算
     */
    private void runEnding() {
        // Ending blink: alpha swings between 0 and 255 in steps of 50 and turns at each bound, for
        // drawStarIndex frames, then rests at 255.
        if (drawStarIndex > 0) {
            if (drawStarAlpha) {
                drawStarAlphaIndex += 50;
                if (drawStarAlphaIndex > 255) {
                    drawStarAlphaIndex = 255;
                    drawStarAlpha = !drawStarAlpha;
                }
            } else {
                drawStarAlphaIndex -= 50;
                if (drawStarAlphaIndex < 0) {
                    drawStarAlphaIndex = 0;
                    drawStarAlpha = !drawStarAlpha;
                }
            }
            drawStarIndex--;
            if (drawStarIndex <= 0) {
                drawStarIndex = 0;
                drawStarAlphaIndex = 255;
            }
        } else if (isFinishClear(canClearStar, true, false, (Integer) clearStarNum2.elementAt(0),
                (Integer) clearWaitFrame.elementAt(0), (Integer) oneStarScore.elementAt(0),
                (Integer) onceScore.elementAt(0), 0) && clearEndingWaitFrame >= GlobalConstant.getFramesPerSecond(4000)
                && drawTotalScore == runTotalScore) {
            // Reaching passScore advances and saves the level first, then rebuilds it. The save
            // order ensures a crash or exit resumes on the new level.
            if (runTotalScore >= passScore) {
                if (runTotalScore > GameCanvas.getMaxScore()) {
                    GameCanvas.setMaxScore(runTotalScore);
                    GameCanvas.setNewMaxScore(true);
                }
                GameCanvas.setLevel(GameCanvas.getLevel() + 1);
                GameCanvas.save();
                initLevel();
            } else {
                if (!if_over2
                        && getRunTime() % (AlgorithmTool.getFramesPerSecond(2000) * AlgorithmTool.getSleepTime()) == 0) {
                    if_over2 = true;
                }
                if_over = true;
                // if_over was just set, so this branch runs only once if_over2 has latched on a
                // 2-second boundary. The handler message is sent on the second pass only, because
                // sdkTime++ == 1.
                if (!if_over || if_over2) {
                    if (sdkTime++ == 1) {
                        InfoTool.handler.sendEmptyMessage(9);
                    }
                    // isSDKF2 and isSDKF are flags raised elsewhere. The first restarts the same
                    // level; the second records the score and moves to state 8. Each is cleared
                    // after it is handled.
                    if (isSDKF2) {
                        GameCanvas.setLevel(GameCanvas.getLevel());
                        initLevel();
                        isSDKF2 = false;
                    }
                    if (isSDKF) {
                        GameCanvas.setNewMaxScore(false);
                        GameCanvas.setScore(runTotalScore);
                        if (runTotalScore > GameCanvas.getMaxScore()) {
                            GameCanvas.setMaxScore(runTotalScore);
                            GameCanvas.setNewMaxScore(true);
                            AudioTool.setSE((byte) 1);
                            AudioTool.setSE((byte) 6);
                        } else {
                            AudioTool.setSE((byte) 5);
                        }
                        GameCanvas.setModeSave(false);
                        LogTool.logD("ST_SCORE");
                        GameCanvas.setState((byte) 8);
                        isSDKF = false;
                        BaseCanvas.save();
                    }
                }
            }
        }
    }

    /**
     * 闯关模式结算
     */
    private void runEnding2() {
        GameCanvas.setNewMaxScore(false);
        GameCanvas.setScoreBs(runTotalScore);
        // The is_bs variant keeps its own best score (MaxScore3). Sound 5 always plays, even after
        // the new-record sounds.
        if (runTotalScore > GameCanvas.getMaxScore3()) {
            GameCanvas.setMaxScore3(runTotalScore);
            GameCanvas.setNewMaxScore(true);
            AudioTool.setSE((byte) 1);
            AudioTool.setSE((byte) 6);
        }
        AudioTool.setSE((byte) 5);
        GameCanvas.setModeSave_Bs(false);
        LogTool.logD("ST_SCORE");
        GameCanvas.setState((byte) 8);
        BaseCanvas.save();
    }

    /**
     * 开场状态：通关分数移入屏幕中央，停留后移出
     */
    private void runOpening() {
        // Score banner intro: the first label slides to the screen center at speed 40, the second
        // follows once the first arrives, and the pair holds for 500 ms of frames. Both then slide
        // off to 1.5 screen widths.
        if (passScoreIndex == 0) {
            scalePassScoreXY[0] = AlgorithmTool.pointToPonit(scalePassScoreXY[0], scalePassScoreXY[1],
                    GlobalConstant.getScreenWidth() / 2, scalePassScoreXY[1], 40.0F)[0];
        } else if (passScoreIndex >= GlobalConstant.getFramesPerSecond(500)) {
            scalePassScoreXY[0] = AlgorithmTool.pointToPonit(scalePassScoreXY[0], scalePassScoreXY[1],
                    GlobalConstant.getScreenWidth() + GlobalConstant.getScreenWidth() / 2, scalePassScoreXY[1], 40.0F)[0];
            scalePassScoreXY2[0] = AlgorithmTool.pointToPonit(scalePassScoreXY2[0], scalePassScoreXY2[1],
                    GlobalConstant.getScreenWidth() + GlobalConstant.getScreenWidth() / 2, scalePassScoreXY2[1], 40.0F)[0];
        }
        // The exact float equality works only if pointToPonit snaps to the target on arrival.
        // passScoreIndex advances only while both labels sit at the center.
        if (scalePassScoreXY[0] == GlobalConstant.getScreenWidth() / 2) {
            scalePassScoreXY2[0] = AlgorithmTool.pointToPonit(scalePassScoreXY2[0], scalePassScoreXY2[1],
                    GlobalConstant.getScreenWidth() / 2, scalePassScoreXY2[1], 40.0F)[0];
            if (scalePassScoreXY2[0] == GlobalConstant.getScreenWidth() / 2) {
                if (passScoreIndex == 0) {
                    passScoreDrawIndex = (short) GlobalConstant.getFramesPerSecond(500);
                    passScoreDrawAlphaIndex = 255;
                    passScoreDraw = false;
                }
                passScoreIndex++;
            }
        }
        // Either label reaching the off-screen target ends the intro and sets state 1.
        if (scalePassScoreXY[0] == GlobalConstant.getScreenWidth() + GlobalConstant.getScreenWidth() / 2
                || scalePassScoreXY2[0] == GlobalConstant.getScreenWidth() + GlobalConstant.getScreenWidth() / 2) {
            baseState.setState((byte) 1);
            LogTool.logD("Play.<run()> : Enter STATUS_ADDING");
        }
    }

    /**
     * 游戏状态：保存数据并处理炫彩模式时间结束
     */
    private void runPlaying() {
        // Saves progress only on frames when the board is at rest, so an in-flight drop is never
        // persisted.
        if (dropStar()) {
            if (is_bs) {
                synSaveData_Bs();
            } else {
                synSaveData();
            }
            // Mode-1 timeout gets up to three continue offers (xc_Fh_Num < 3). Each waits for a
            // 2-second boundary, and the timeout sound plays only on the first frame of the wait.
            if (GameCanvas.getTime() <= 0 && xc_Fh_Num < 3 && !xc_Fh2) {
                if (!if_over2
                        && getRunTime() % (AlgorithmTool.getFramesPerSecond(2000) * AlgorithmTool.getSleepTime()) == 0) {
                    if_over2 = true;
                }
                if (!if_over) {
                    AudioTool.setSE((byte) 32);
                }
                if_over = true;
                if (if_over && !if_over2) {
                    return;
                }
                xc_Fh2 = true;
                if (!xc_Fh) {
                    InfoTool.handler.sendEmptyMessage(10);
                }
            }
            // Covers the timeout when no offer applies, so the timeout sound still plays exactly
            // once.
            if (GameCanvas.getTime() <= 0 && !xc_Fh2) {
                xc_Fh2 = true;
                AudioTool.setSE((byte) 32);
            }
            if (xc_Fh) {
                if (GameCanvas.getTime() <= 0
                        && getRunTime() % (AlgorithmTool.getFramesPerSecond(500) * AlgorithmTool.getSleepTime()) == 0) {
                    // 依次消除剩余的星星，全部消除后 xc_star_run 为10
                    boolean found = false;
                    // Clears one leftover star (value -2) every 500 ms in row-major order. starID
                    // = row*10+col, so row 3, col 4 gives 34. Reaching cell (9,9) without a hit
                    // sets xc_star_run to 10 and marks the board done.
                    for (int row = 0; row < 10 && !found; row++) {
                        for (int col = 0; col < 10; col++) {
                            if (drawStar[row][col] == -2) {
                                starID = row * 10 + col;
                                xc_star2 = true;
                                xc_Star();
                                found = true;
                                break;
                            }
                            if (row == 9 && col == 9) {
                                xc_star_run = 10;
                            }
                        }
                    }
                }
                // Results are shown only after the time is out, the score display has caught up,
                // and the leftover sweep has finished.
                if (GameCanvas.getTime() <= 0 && drawTotalScore == runTotalScore && xc_star_run == 10) {
                    GameCanvas.setNewMaxScore(false);
                    GameCanvas.setScore2(runTotalScore);
                    if (runTotalScore > GameCanvas.getMaxScore2()) {
                        GameCanvas.setMaxScore2(runTotalScore);
                        GameCanvas.setNewMaxScore(true);
                        AudioTool.setSE((byte) 1);
                        AudioTool.setSE((byte) 6);
                    }
                    AudioTool.setSE((byte) 5);
                    LogTool.logD("ST_SCORE");
                    GameCanvas.setState((byte) 8);
                    BaseCanvas.save();
                }
            }
            if (xc_Fh_Num >= 3 && GameCanvas.getTime() <= 0) {
                xc_Fh = true;
            }
        }
    }
}
