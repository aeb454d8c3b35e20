/*
 * Runs the score screen: each frame run() spins the decorations, advances a staged slide-in
 * animation, updates the buttons and effects, and when exit is flagged fades the shared Paint
 * alpha before switching game state. The step counter moves one element at a time toward its
 * target. Step 4 waits for both ScoreButtons to reach fixed x positions, and step 5 runs the
 * fireworks countdown only after a new best score. draw() paints the background, stars, rotating
 * images, the score pair chosen by GameCanvas mode and Play.is_bs, then the buttons. Touch events
 * are passed to every button, and selectIndex decides where the fade leads.
 */
package garvilix.menu;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.effect.BaseEffect;
import belsavia.expand.menu.SimpleMenu;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.LogTool;

import java.util.Vector;

import garvilix.GameCanvas;
import garvilix.button.ScoreButton;
import garvilix.effect.Fireworks;
import garvilix.effect.Xingxing;
import garvilix.effect.liuXing;
import garvilix.list.AudioList;
import garvilix.list.StateList;

public class Score extends SimpleMenu {
    private final float RUN_ASPEED = 4;
    private final float RUN_SPEED = 10;
    Canvas canvas = new Canvas();
    /**
     * Positions of five animated elements; run() moves element n toward its target only while step
     * equals n (targets: y 348, x half screen width, x 35, x 90, y 206).
     */
    private float[] dx = new float[5];
    private float[] dy = new float[5];
    private ScoreButton[] buttons;
    /**
     * Stage of the intro: 0 to 3 slide elements, 4 waits for the buttons, 5 is the fireworks
     * phase; any other value does nothing in the switch.
     */
    private byte step;
    private short runSpeedIndex;
    /**
     * Alpha for the shared paint, 255 while shown and counted down to 0 during exit.
     */
    private int alphaMenuIndex;
    private short effIndex;
    private byte selectIndex;

    private Vector effects = new Vector();

    private float[] fireworksData = new float[]{
            30, 0, 0, 38, 37,
            0, 0.3f,
            0.3f, 1200, 0, 20,
            0
    };

    private int angle, angle2;
    private Vector vc_liuXing, vc_Xingxing;

    /**
     * Every element starts off-screen, above the top or past the right edge, so the slide-in steps
     * bring them into view.
     */
    public Score() {
        dx[0] = GlobalConstant.getScreenWidth() / 2;
        dy[0] = -157;

        dx[1] = GlobalConstant.getScreenWidth() + 164;
        dy[1] = 304;

        dx[2] = GlobalConstant.getScreenWidth();
        dy[2] = 374;

        dx[3] = GlobalConstant.getScreenWidth();
        dy[3] = 427;

        dx[4] = GlobalConstant.getScreenWidth();
        dy[4] = 0;

        initButtons();
        runSpeedIndex = 0;

        alphaMenuIndex = 255;
        paint.setAlpha(alphaMenuIndex);

        angle = 0;
        vc_liuXing = new Vector();
        vc_liuXing.add(new liuXing(80));
        vc_Xingxing = new Vector();
        vc_Xingxing.add(new Xingxing(200));
    }

    /**
     * Counts the fireworks timer down by one per frame and stops at 0; step 5 reloads it.
     */
    private void effectFireworks() {
        if (fireworksFrame > 0) {
            fireworksFrame--;
        }
    }

    @Override
    public void draw(Canvas graphics, float screenView_dx, float screenView_dy) {
        ImageTool.drawImage(graphics, 176, x + screenView_dx, y + screenView_dy, GlobalConstant.ANCHOR_TOP);

        for (int i = 0; i < vc_Xingxing.size(); i++) {
            ((Xingxing) vc_Xingxing.elementAt(i)).draw(graphics);
        }
        for (int i = 0; i < vc_liuXing.size(); i++) {
            ((liuXing) vc_liuXing.elementAt(i)).draw(graphics);
        }


        // The image is shifted by (-348, -345) onto the origin offset, then placed at the pivot.
        // Rotation and 0.8 scale come after the translate, so both act around the pivot (half
        // width, half height minus 100) rather than the image corner.
        matrix.setTranslate(-348, -345);
        matrix.postTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 100);
        matrix.postRotate(angle, AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 100);
        matrix.postScale(0.8f, 0.8f, AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 100);
        ImageTool.drawImage_matrix(graphics, 225, matrix);

        // Six copies 60 degrees apart share one pivot, so adding angle2 turns the whole ring
        // together.
        for (int i = 0; i < 6; i++) {
            matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2 - 532, AlgorithmTool.getScreenHeight() / 2 - 248);
            matrix.postRotate(i * 60 + 0 + angle2, AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 100);
            ImageTool.drawImage_matrix(graphics, 226, matrix);
        }


        ImageTool.drawImage(graphics, 224, 92, 322, GlobalConstant.ANCHOR_TOP);
        ImageTool.drawImage(graphics, 202, 202, 228, GlobalConstant.ANCHOR_TOP);
        if (GameCanvas.isNewMaxScore()) {
            ImageTool.drawImage(graphics, 291, 486, 274);
        }
        ImageTool.drawImage(graphics, 223, 30, 574, GlobalConstant.ANCHOR_TOP);
        // Mode 0 without is_bs shows getScore/getMaxScore, mode 0 with is_bs shows
        // getScoreBs/getMaxScore3, and mode 1 without is_bs shows getScore2/getMaxScore2; any
        // other combination draws no numbers.
        if (GameCanvas.getMode() == 0 && !Play.is_bs)//消灭星星
        {
            ImageTool.drawNumber(graphics, paint, 241, GameCanvas.getScore(), AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 + 10, 55, 70, 0, 1);
            ImageTool.drawNumber(graphics, paint, 229, GameCanvas.getMaxScore(), AlgorithmTool.getScreenWidth() / 2 + 45, AlgorithmTool.getScreenHeight() / 2 + 75, 26, 35, 0, 1);
        }
        if (GameCanvas.getMode() == 0 && Play.is_bs)//爆炸模式
        {
            ImageTool.drawNumber(graphics, paint, 241, GameCanvas.getScoreBs(), AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 + 10, 55, 70, 0, 1);
            ImageTool.drawNumber(graphics, paint, 229, GameCanvas.getMaxScore3(), AlgorithmTool.getScreenWidth() / 2 + 45, AlgorithmTool.getScreenHeight() / 2 + 75, 26, 35, 0, 1);
        }
        if (GameCanvas.getMode() == 1 && !Play.is_bs)
        {
            ImageTool.drawNumber(graphics, paint, 241, GameCanvas.getScore2(), AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 + 10, 55, 70, 0, 1);
            ImageTool.drawNumber(graphics, paint, 229, GameCanvas.getMaxScore2(), AlgorithmTool.getScreenWidth() / 2 + 45, AlgorithmTool.getScreenHeight() / 2 + 75, 26, 35, 0, 1);
        }

        for (int i = 0; i < buttons.length; i++) {
            buttons[i].draw(graphics, x + screenView_dx, y + screenView_dy);
        }
    }

    /**
     * Exposes the same Paint whose alpha run() fades, so anything drawing with it fades along with
     * the menu.
     */
    public Paint getPaint() {
        return paint;
    }

    public void initButtons() {
        buttons = new ScoreButton[2];
        // Button 0 starts 170 left of the screen and button 1 starts 170 past the right edge; step
        // 4 waits until they sit at half width minus and plus 100.
        buttons[0] = new ScoreButton(this, -170, 840, 334, 120, 360, 920, 0, 0, true);
        buttons[1] = new ScoreButton(this, GlobalConstant.getScreenWidth() + 170, 1020, 334, 120, 360, 1045, 1, 1, true);
    }

    @Override
    protected boolean keyDown(int keyCode) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Every non-null button sees every touch event; returning false leaves the event
        // unconsumed.
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == null) continue;
            buttons[i].checkTouch(event);
        }
        return false;
    }

    @Override
    public boolean onMove(MotionEvent event) {
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == null) continue;
            buttons[i].checkTouch(event);
        }
        return false;
    }

    @Override
    public boolean onUp(MotionEvent event) {
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == null) continue;
            buttons[i].checkTouch(event);
        }
        return false;
    }

    @Override
    protected void run() {
        super.run();

        for (int i = 0; i < vc_liuXing.size(); i++) {
            ((liuXing) vc_liuXing.elementAt(i)).run();
        }
        for (int i = 0; i < vc_Xingxing.size(); i++) {
            ((Xingxing) vc_Xingxing.elementAt(i)).run();
        }
        // angle turns 10 degrees per frame and wraps to 0 at 360; angle2 turns the other way by 5
        // and wraps back to 360 at 0.
        angle += 10;
        if (angle >= 360) {
            angle = 0;
        }
        angle2 -= 5;
        if (angle2 <= 0) {
            angle2 = 360;
        }

        switch (step) {
            case 0:
                runSpeedIndex++;
                // Each step gets faster as it runs: speed is RUN_SPEED + RUN_ASPEED *
                // runSpeedIndex, so it is 14, then 18, then 22 on the first three frames. The step
                // only moves on once pointToPoint returns the exact target.
                dy[0] = AlgorithmTool.pointToPoint(dx[0], dy[0], dx[0], 348, RUN_SPEED + RUN_ASPEED * runSpeedIndex)[1];
                // This is an exact float compare with 348, so the step waits until pointToPoint
                // lands exactly on the target.
                if (dy[0] == 348) {
                    step++;
                    runSpeedIndex = 0;
                }

                break;
            case 1:
                runSpeedIndex++;
                // Like step 0, this compares exactly with half the screen width, so the step
                // advances only once pointToPoint returns that exact x.
                dx[1] = AlgorithmTool.pointToPoint(dx[1], dy[1], GlobalConstant.getScreenWidth() / 2, dy[1], RUN_SPEED + RUN_ASPEED * runSpeedIndex)[0];
                if (dx[1] == GlobalConstant.getScreenWidth() / 2) {
                    step++;
                    runSpeedIndex = 0;
                }

                break;
            case 2:
                runSpeedIndex++;
                dx[2] = AlgorithmTool.pointToPoint(dx[2], dy[2], 35, dy[2], RUN_SPEED + RUN_ASPEED * runSpeedIndex)[0];
                if (dx[2] == 35) {
                    step++;
                    runSpeedIndex = 0;
                }

                break;
            case 3:
                runSpeedIndex++;
                dx[3] = AlgorithmTool.pointToPoint(dx[3], dy[3], 90, dy[3], RUN_SPEED + RUN_ASPEED * runSpeedIndex)[0];
                if (dx[3] == 90) {
                    step++;
                    runSpeedIndex = 0;
                    // Both buttons receive setStep(0) only here, after element 3 has arrived.
                    buttons[0].setStep((byte) 0);
                    buttons[1].setStep((byte) 0);
                }
                break;
            case 4:
                // Exact compare of both button x positions; the stage stays at 4 until each
                // matches its target.
                if (buttons[0].getPosition()[0] == GlobalConstant.getScreenWidth() / 2 - 100
                        && buttons[1].getPosition()[0] == GlobalConstant.getScreenWidth() / 2 + 100) {
                    step++;
                    if (GameCanvas.isNewMaxScore())
                        AudioTool.setSE(AudioList.SE_FIREWORKS);
                }
                break;
            case 5:
                // Without a new best score, step 5 does nothing, so element 4 and the fireworks
                // stay idle.
                if (GameCanvas.isNewMaxScore()) {
                    runSpeedIndex++;
                    dy[4] = AlgorithmTool.pointToPoint(dx[4], dy[4], dx[4], 206, RUN_SPEED + RUN_ASPEED * runSpeedIndex)[1];
                    // The fireworks timer reloads only when the run time is an exact multiple of
                    // this product.
                    if (getRunTime() % (GlobalConstant.getFramesPerSecond(330f) * GlobalConstant.getSleepTime()) == 0) {
                        fireworksFrame = GlobalConstant.getFramesPerSecond(300);
                    }
                }
                break;
            default:
                break;
        }

        // effIndex rises once each time the run time reaches a multiple of six sleep periods.
        if (getRunTime() % (6 * GlobalConstant.getSleepTime()) == 0) {
            effIndex++;
        }

        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == null) continue;
            buttons[i].run();
        }

        // Walking backward lets an element be removed without skipping the one after it. A
        // Fireworks effect is dropped once its alpha index reaches 255.
        for (int i = effects.size() - 1; i >= 0; i--) {
            ((BaseEffect) effects.elementAt(i)).run();
            if (AlgorithmTool.hasInterface(effects.elementAt(i), Fireworks.class)
                    && ((Fireworks) effects.elementAt(i)).getAlphaIndex() == 255) {
                effects.removeElement(effects.elementAt(i));
            }
        }
        effectFireworks();
        if (isExit()) {
            // The step is 255 divided by framesPerSecond(150) using integer division. Example: if
            // that returns 5, the step is 51 and alpha goes 255, 204, 153, 102, 51, 0, then -51 on
            // the next frame, which is clamped to 0 and ends the fade.
            alphaMenuIndex = alphaMenuIndex - 255 / GlobalConstant.getFramesPerSecond(150);
            if (alphaMenuIndex < 0) {
                alphaMenuIndex = 0;
                // isExit() is true here, so this clears the flag and the state switch below
                // happens once.
                setExit(!isExit());

                // selectIndex 0 starts a new game in mode 1, and 1 returns to the main menu; any
                // other value ends the fade with no state change.
                switch (selectIndex) {
                    case 0:
                        GameCanvas.setNewGame(true);
                        LogTool.logD("ST_PLAY");
                        GameCanvas.setMode((byte) 1);
                        GameCanvas.setState(StateList.ST_PLAY);
                        break;
                    case 1:
                        LogTool.logD("ST_MAIN_MENU");
                        GameCanvas.setState(StateList.ST_MAIN_MENU);
                        break;
                }
            }
        }
        // Applied every frame, so the alpha stays 255 unless an exit fade is running.
        paint.setAlpha(alphaMenuIndex);
    }

    /**
     * Picks the destination used when the exit fade finishes.
     */
    public void setSelectIndex(byte i) {
        selectIndex = i;
    }

    /**
     * Fireworks countdown in frames, reloaded in step 5 and decremented by effectFireworks.
     */
    private int fireworksFrame = 0;
    Matrix matrix = new Matrix();
    Paint paint = new Paint();
}
