package garvilix.menu;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import belsavia.base.BaseState;
import belsavia.expand.menu.DragMenu;
import belsavia.gesture.OnShowPressListener;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.InfoTool;
import belsavia.tools.LogTool;

import java.util.Comparator;
import java.util.Vector;
import garvilix.GameCanvas;
import garvilix.button.CommonButton;
import garvilix.button.PlayButton;

@SuppressLint("UseSparseArrays")
public class Play extends DragMenu implements OnShowPressListener,Comparator<int[]>{

    private BaseState baseState;
    private static boolean isTishi = false;

    public static boolean is_bs;
    private int bs_num;
    private PlayButton[] buttons;
    private CommonButton[] buttons2;
    int[] canClearStar;
    int[] canClearStarRandom;
    private boolean isReplace;
    private boolean is_tihuan;
    private boolean pass_bs2;
    private int replacedID;
    private final int[] BSNUM = {10, 10, 20, 18, 16, 10, 20, 22, 18, 25, 28, 20, 25, 32, 28, 35, 45, 40, 35, 30};
    public int[][] ta;
    private Vector clearStarNum2;
    private Vector clearWaitFrame;
    public Vector canClearStarRandoms;
    private int[][] drawStar;
    private int[][] runStar;
    private float[][][] drawPos;
    private final float[][][] FINAL_POS;
    private Vector oneStarScore;
    private Vector onceScore;
    private boolean is_Open;

    @Override
    protected boolean keyDown(int key) {
        return false;
    }


    public int[] huiMie_Ramd;
    private int huiMie_Num;
    public int[]    huiMie;


    /**
     * Uses one unit of prop slot 0 only when its count is above zero; returns true when at least
     * one star was marked for removal, false otherwise, including when the prop count is zero.
     */
    public boolean huiMie(){
        if(GameCanvas.getPropsNum()[0] > 0){
            // checkAround2 marks removable cells in ta by raising them above 100; the loop below
            // relies on that marking, so ta must be clean before the call.
            checkAround2(ta, runStar);
            int num = getCanClearStarNum();
            if(num > 0){
                huiMie = new int[num];
                huiMie_Num = 0;
                for(int i = 0; i < 10; i ++){
                    for(int j = 0; j < 10; j ++){
                        if(ta[i][j] > 100){
                            runStar[i][j] = 0;
                            // A cell is encoded as row * 10 + column, so row 3, column 7 becomes
                            // 37; every reader decodes it with / 10 and % 10, which only holds for
                            // a 10 by 10 board.
                            huiMie[huiMie_Num] = i * 10 + j;
                            huiMie_Num ++;
                        }
                    }
                }
                // Resets the marking grid so the next checkAround2 call does not count cells
                // marked by this one.
                ta    = new int [10][10];
                // Caps how many marked stars get picked: at most 10 in is_bs mode and at most 7
                // otherwise, so 15 marked stars give 10 or 7.
                if(is_bs){
                    if(num < 10) huiMie_Num = num;
                    else         huiMie_Num = 10;
                }else{
                    if(num < 7) huiMie_Num = num;
                    else        huiMie_Num = 7;
                }
                huiMie_Ramd = new int[huiMie_Num];
                // Fills huiMie_Ramd with huiMie_Num entries picked from the num marked cells.
                randomMap(huiMie, huiMie_Ramd, num, huiMie_Ramd.length);
                // Set to -1 so that the increment below makes index 0 the first cell to process.
                huiMie_Num = -1;
                try{
                    if(huiMie_Ramd.length > 0){
                        huiMie_Num++;
                        canClearStar = new int[1];
                        if(is_bs){
                            // In is_bs mode the cell is taken from huiMie in scan order, while the
                            // next target further down is still read from huiMie_Ramd.
                            runStar [huiMie[huiMie_Num] / 10][huiMie[huiMie_Num] % 10] = 0;
                            canClearStar[0] = huiMie[huiMie_Num];
                        }else{
                            runStar [huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10] = 0;
                            canClearStar[0] = huiMie_Ramd[huiMie_Num];
                        }
                        canClearStarRandom = new int[1];

                        randomMap(canClearStar, canClearStarRandom, 1, canClearStarRandom.length);

                        // These five vectors are appended together, one entry per clear group, so
                        // they must stay the same length.
                        canClearStarRandoms.addElement(canClearStarRandom);
                        clearStarNum2.addElement(0);
                        clearWaitFrame.addElement(0);
                        oneStarScore.addElement(0);
                        onceScore.addElement(0);


                        // An effect is only added when a next cell exists, because its end
                        // position is read from index huiMie_Num + 1.
                        if(huiMie_Num < huiMie_Ramd.length - 1){
                            AudioTool.setSE((byte) 26);
                            if(is_bs){
                                add_HuiMie(FINAL_POS[huiMie[huiMie_Num] / 10][huiMie[huiMie_Num] % 10][0], FINAL_POS[huiMie[huiMie_Num] / 10][huiMie[huiMie_Num] % 10][1], FINAL_POS[huiMie_Ramd[huiMie_Num + 1] / 10][huiMie_Ramd[huiMie_Num + 1] % 10][0], FINAL_POS[huiMie_Ramd[huiMie_Num + 1] / 10][huiMie_Ramd[huiMie_Num + 1] % 10][1], drawStar[huiMie[huiMie_Num] / 10][huiMie[huiMie_Num] % 10]);
                                add_FeverBoomb(FINAL_POS[huiMie[huiMie_Num] / 10][huiMie[huiMie_Num] % 10][0], FINAL_POS[huiMie[huiMie_Num] / 10][huiMie[huiMie_Num] % 10][1], true);
                            }else{
                                add_HuiMie(FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][0], FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][1], FINAL_POS[huiMie_Ramd[huiMie_Num + 1] / 10][huiMie_Ramd[huiMie_Num + 1] % 10][0], FINAL_POS[huiMie_Ramd[huiMie_Num + 1] / 10][huiMie_Ramd[huiMie_Num + 1] % 10][1], drawStar[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10]);
                                add_FeverBoomb(FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][0], FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][1], true);
                            }
                        }
                        // When the last picked cell has been used, the pick list is emptied and
                        // the index is reset.
                        if(huiMie_Num >= huiMie_Ramd.length - 1){
                            huiMie_Ramd = new int[0];
                            huiMie_Num  = 0;
                        }
                    }
                }catch(Exception e){}
                return true;
            }
        }
        return false;
    }

    public byte touchNum;
    private float touchX, touchY;
    private int   starID;
    private int   replaceType;
    public static boolean if_repStar;


    @Override
    public boolean onDown(MotionEvent e) {
        // Touches are ignored once the time has run out or while is_Open is set.
        if(GameCanvas.getTime() > 0 && !is_Open) {
            for(int i = 0; i < buttons2.length; i++)
                if(buttons2[i] != null)
                buttons2[i].checkTouch(e);
            switch(baseState.getState()){
                case 1://正常
                    for(int i = 0; i < buttons.length; i++)
                        if(buttons[i] != null)
                        buttons[i].checkTouch(e);
                    break;
                case 6://替换
                    onDownReplacing(e);
                    break;
            }
            // State 0 and the replacing state 6 never reach the play handler; every other state,
            // including 1, does.
            if(baseState.getState() != 0 && baseState.getState() != 6){
                onDownPlaying(e);
            }
            return false;
        }
        return false;
    }


    public void onDownPlaying(MotionEvent e){
        // Converts screen coordinates into the game's scaled coordinate space before the cell hit
        // test.
        touchX = e.getX() * GlobalConstant.getCrossScale();
        touchY = e.getY() * GlobalConstant.getVerticalScale();
        starID = getStarID(touchX, touchY, drawPos);
        is_tihuan = false;
        if(is_bs){
            // In is_bs mode, taps are only handled while bs_num is below BSNUM[10] (20) and
            // pass_bs2 is not set.
            if(bs_num < BSNUM[10] && ! pass_bs2){
                // A first tap runs both checks in order; a later tap runs only the second check.
                if(touchNum != 0){
                    checkSecondTouch();
                }else{
                    checkFirstTouch();
                    checkSecondTouch();
                }
            }
        }else{
            if(touchNum == 0){
                checkFirstTouch();
                checkSecondTouch();
            }else{
                checkSecondTouch();
            }
        }
    }

    public void onDownReplacing(MotionEvent e){
        touchX = e.getX() * GlobalConstant.getCrossScale();
        touchY = e.getY() * GlobalConstant.getVerticalScale();
        starID = getStarID(touchX, touchY, drawPos);
        if(starID != -1){
            // Replacing is only allowed on a star whose value is between 1 and 5 and differs from
            // replaceType; empty cells and stars of the same type leave the mode instead.
            if(runStar[starID / 10][starID % 10] > 0 && runStar[starID / 10][starID % 10] <= 5 && runStar[starID / 10][starID % 10] != replaceType){
                replacedID = starID;
                isReplace = true;
                if_repStar = true;
                int[] a = GameCanvas.getPropsNum();
                // Uses one unit of prop slot 2 for each accepted replacement.
                GameCanvas.setPropsNum(2, -- a [2]);
                isTishi = false;
            }else{
                replaceType = 0;
                if_repStar = false;
                baseState.setState((byte) 1);
                LogTool.logD("Play.<run()> : Enter STATUS_PLAYING");
                if(isTishi){
                    InfoTool.info.sendEmptyMessage(15);
                    isTishi = false;
                }
            }
        }else if(!if_repStar){
            replaceType = 0;
            baseState.setState((byte) 1);
            LogTool.logD("Play.<run()> : Enter STATUS_PLAYING");
        }
    }

    @Override
    public boolean onMove(MotionEvent e) {
        if(GameCanvas.getTime() > 0 && !is_Open) {
            // buttons2 is checked both before and after buttons on move, so it sees each event
            // twice.
            for(int i = 0; i < buttons2.length; i++)
                if(buttons2[i] != null)
                buttons2[i].checkTouch(e);
            for(int i = 0; i < buttons.length; i++)
                if(buttons[i] != null)
                buttons[i].checkTouch(e);
            for(int i = 0; i < buttons2.length; i++)
                if(buttons2[i] != null)
                buttons2[i].checkTouch(e);
        }
        return false;
    }

    @Override
    public boolean onUp(MotionEvent e) {
        if(GameCanvas.getTime() > 0 && !is_Open) {
            for(int i = 0; i < buttons2.length; i++)
                if(buttons2[i] != null)
                buttons2[i].checkTouch(e);
            for(int i = 0; i < buttons.length; i++)
                if(buttons[i] != null)
                buttons[i].checkTouch(e);
            for(int i = 0; i < buttons2.length; i++)
                if(buttons2[i] != null)
                buttons2[i].checkTouch(e);
        }
        return false;
    }

    public boolean isOutScreen(float x, float y, int w, int h) {
        return true;
    }

    public void  print(int[][] star) {
        for(int i = 0; i < 10; i++){
            if(i < 0) { System.out.print("   ");
            }
            for(int j = 0; j < 10; j++){
                if(j > 0) { System.out.print(" , ");
                }
                if(i >= 0) { System.out.print(star [i][j]);
                }else{       System.out.print(j);
                }
            }
            System.out.println();
        }

    }
}
