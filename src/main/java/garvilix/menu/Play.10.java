package garvilix.menu;

import android.annotation.SuppressLint;

import com.theKezi.decode;
import belsavia.base.BaseState;
import belsavia.base.effect.BaseEffect;
import belsavia.expand.menu.DragMenu;
import belsavia.gesture.OnShowPressListener;
import belsavia.sms.Sms;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;
import garvilix.GameCanvas;
import garvilix.button.CommonButton;
import garvilix.button.PlayButton;
import garvilix.effect.AddScore;
import garvilix.effect.AddTime;
import garvilix.effect.Appraise;
import garvilix.effect.Appraise2;
import garvilix.effect.Baiyun;
import garvilix.effect.Boom;
import garvilix.effect.Boomb;
import garvilix.effect.FeverBoomb;
import garvilix.effect.Fireworks;
import garvilix.effect.HuiMie;
import garvilix.effect.MoFa;
import garvilix.effect.Props;
import garvilix.effect.Star;
import garvilix.effect.StarBackGound;
import garvilix.effect.StartEffect;
import garvilix.effect.TiShi;
import garvilix.effect.addFire;
import garvilix.effect.addSmoke;

@SuppressLint("UseSparseArrays")
public class Play extends DragMenu implements OnShowPressListener, Comparator<int[]>
{
    public static boolean add_fisrt;
    public static boolean bs_Fh_2;
    public static boolean bs_Fh_3;
    public static boolean bs_Touch;
    public static boolean if_over;
    public static boolean is_Fever;
    public static boolean is_Mode1;
    public static boolean is_Mode2;
    public static boolean is_bs;
    public static boolean is_play1;
    public static boolean is_shangSheng;
    public static int is_shangSheng_num;
    public static boolean mode2Time;
    public static int ss_num;
    private static boolean isTishi = false;
    private int alpha;
    private int angle;
    /** 游戏状态，0：开场，1：操作中，3：结束中，4：加星星的演示动画，5：交换，6：道具替换 */
    private BaseState baseState;
    private PlayButton[] buttons;
    private CommonButton[] buttons2;
    int[] canClearStar;
    int[] canClearStarRandom;
    /** 充能槽，满100时随机添加一颗星星 */
    private int charge_slot;
    private int charge_slot2;
    /** 燃烧（FEVER）计数，达到10进入燃烧状态 */
    private int fever_num;
    private long fever_time;
    private boolean fever_time2;
    private boolean fever_time3;
    public int[] huiMie;
    private int huiMie_Num;
    public int[] huiMie_Ramd;
    private boolean is_BS_SOS;
    private boolean is_BS_SOS2;
    private int is_MoFa_next;
    private boolean is_alpha;
    private boolean is_break;
    private boolean is_tihuan;
    private int maxID;
    int[][] moFa_Angle;
    private int next;
    private int nz_Next;
    private int open_Num;
    private int open_num;
    private boolean passScoreDraw;
    private short passScoreDrawAlphaIndex;
    private short passScoreDrawIndex;
    private int pmd_Next;
    private int replacedID;
    private boolean rwx_star;
    private int rwx_star_time;
    private int starID;
    private int tg_scale2;
    private int tg_x2;
    private int tg_y2;
    private int time_Next;
    int x_num;
    private int xc_angle;
    private int xc_angle2;
    private int xc_angle3;
    private boolean xc_star;
    Vector mapas;
    private Vector clearStarNum2;
    private Vector clearWaitFrame;
    public Vector canClearStarRandoms;
    /** 绘制用的星星列表 */
    private int[][] drawStar;
    /** 运算星星列表 */
    private int[][] runStar;
    /** 保存每个星星的最终坐标 */
    private final float FINAL_POS[][][];
    Vector effects;
    Vector effect_Baiyun;
    Vector effects_2;
    /** 背景上的动画 */
    Vector effectsBackGround;
    Vector tishi;
    Vector tishi2;
    /** 最前面的动画效果 */
    Vector effectsFront;
    Vector vec_HuiMie;
    Vector vec_Boom;
    Vector vec_BoomB;
    /** 魔法帽 */
    Vector vec_Mofa;
    private Vector oneStarScore;
    private Vector onceScore;
    private boolean[][] repStar;
    private int[][] repStar_run;
    private int[] open_Next;
    private boolean[][] open_IsNext;
    private int[][] start_Paint;
    private int[][] start_Paint2;
    private int[][] start_Paint3;
    private boolean[][] allChangeCanXcStar;
    private boolean is_Open;

    @Override
    protected void run()
    {  	
        super.run();
        // While the game is not over, the pass panel stays parked off screen. After the game ends
        // it slides in: y falls by 96 per frame down to 480, scale falls by 144 per frame down to
        // -720, and x grows by 38 per frame.
        if (!if_over)
        {
            tg_y2 = 960;
            tg_scale2 = 0;
            tg_x2 = 0;
        }
        else
        {
            if (tg_y2 > 480)
            {
                tg_y2 -= 96;
            }
            else
            {
                tg_y2 = 480;
            }
            if (tg_scale2 > -720)
            {
                tg_scale2 -= 144;
            }
            else
            {
                tg_scale2 = -720;
            }
            if (tg_x2 < 224)
            {
                tg_x2 += 38;
            }
            else
            {
                tg_x2 = 244;
            }
        }
        if (is_bs)
        {
            // Counts stars of values 1 to 5 in row 0 only; the i != 0 test skips every other row.
            // Any such star sets bs_Touch. The loop stops early once bs_Fh_3 is set.
            int nMaxSta = 0;
            if (GameCanvas.getMode() == 0)
            {
                int i, j;
                if (is_bs)
                {
                    for (i = 0; i < 10; i++)
					{
						if (!bs_Fh_3)
						{
							for (j = 0; j < 10; j++)
							{
								if (i != 0 || runStar[i][j] <= 0
										|| runStar[i][j] >= 6)
								{
									continue;
								}
								nMaxSta += 1;
							}
						}
						else
						{
							break;
						}
					}
                }
            }
            if (nMaxSta > 0)
            {
                bs_Touch = true;
            }
        }
        if (is_bs)
        {
            int i, j;
            int stars = 0;
            int stars2 = 0;
            for (i = 0; i < 10; i++)
            {
                for (j = 0; j < 10; j++)
                {
                    // Values 6 to 10, and -4, count as flagged stars. A flagged star in row 0 sets
                    // is_BS_SOS, which wins over row 1. Row 1 is scanned only when row 0 has none.
                    if ((drawStar[i][j] > 5 && drawStar[i][j] <= 10) || drawStar[i][j] == -4)
                    {
                        if (i == 0)
                        {
                            stars += 1;
                        }
                    }
                }
            }
            if (stars > 0)
            {
                is_BS_SOS = true;
            }
            else
            {
                is_BS_SOS = false;
            }
            if (!is_BS_SOS)
            {
                for (i = 0; i < 10; i++)
                {
                    for (j = 0; j < 10; j++)
                    {
                        if ((drawStar[i][j] > 5 && drawStar[i][j] <= 10) || drawStar[i][j] == -4)
                        {
                            if (i == 1)
                            {
                                stars2 += 1;
                            }
                        }
                    }
                }
                if (stars2 > 0)
                {
                    is_BS_SOS2 = true;
                }
                else
                {
                    is_BS_SOS2 = false;
                }
            }
            // The shake animation steps through these states: up to past 20 degrees, back down to
            // 0, wrapped to 360, down to 340, back up to 360, then restart. Row 0 moves 8 degrees
            // per frame and row 1 moves 4, so the shake is faster when the danger is higher.
            if (is_BS_SOS)
            {
                switch (next)
                {
                case 0:
                    angle += 8;
                    if (angle > 20)
                    {
                        next++;
                    }
                    break;
                case 1:
                    angle -= 8;
                    if (angle <= 0)
                    {
                        angle = 360;
                        next++;
                    }
                    break;
                case 2:
                    angle -= 8;
                    if (angle <= 340)
                    {
                        angle = 340;
                        next++;
                    }
                    break;
                case 3:
                    angle += 8;
                    if (angle >= 360)
                    {
                        angle = 0;
                        next++;
                    }
                    break;
                case 4:
                    next = 0;
                    break;
                }
            }
            if (is_BS_SOS2)
            {
                switch (next)
                {
                case 0:
                    angle += 4;
                    if (angle > 20)
                    {
                        next++;
                    }
                    break;
                case 1:
                    angle -= 4;
                    if (angle <= 0)
                    {
                        angle = 360;
                        next++;
                    }
                    break;
                case 2:
                    angle -= 4;
                    if (angle <= 340)
                    {
                        angle = 340;
                        next++;
                    }
                    break;
                case 3:
                    angle += 4;
                    if (angle >= 360)
                    {
                        angle = 0;
                        next++;
                    }
                    break;
                case 4:
                    next = 0;
                    break;
                }
            }
        }
       
        
        /******************************FEVER***********************************/
        if (fever_num < 10 && !is_Fever)
        {
            fever_time3 = false;
            fever_time2 = false;
        }
        else
        {
            fever_time3 = true;
        }
        if (fever_time3)
        {
            if (!fever_time2)
            {
                AudioTool.setSE((byte) 31);
                fever_time2 = true;
            }
        }
        // Queues one fixed clear entry. Each push to canClearStarRandoms goes with one push to
        // clearStarNum2, clearWaitFrame, oneStarScore and onceScore; these five vectors are read
        // by index together, so they must always grow in step.
        if (is_play1)
        {
            canClearStarRandoms.addElement(new int[]
            { 24, 25 });
            clearStarNum2.addElement(0);
            clearWaitFrame.addElement(0);
            oneStarScore.addElement(0);
            onceScore.addElement(0);
            is_play1 = false;
        }
        /***********************************随机提示********************************/
        if (GameCanvas.getMode() == 0 && !is_bs && !GameCanvas.getPlayTip(3)
                && !GameCanvas.getPlayTip(2) && !GameCanvas.getPlayTip(13))
        {
            // In mode 0, random hints start after 1000 idle frames and then run for 100 frames. In
            // mode 1 they start after 666 frames. Each hint list is capped at 5 live effects.
            if (!rwx_star)
            {
                rwx_star_time++;
                if (rwx_star_time > 1000)
                {
                    rwx_star_time = 0;
                    rwx_star = true;
                }
            }
            if (rwx_star)
            {
                rwx_star_time++;
                if (rwx_star_time > 100)
                {
                    rwx_star_time = 0;
                    rwx_star = false;
                }
                if (tishi.size() < 5)
                    addEffectTishi(AlgorithmTool.getRandomInt(-40, 40), AlgorithmTool.getRandomInt(-40, 40), 1);
                if (tishi2.size() < 5)
                    addEffectTishi2(AlgorithmTool.getRandomInt(-40, 40), AlgorithmTool.getRandomInt(-40, 40), 1);
            }
        }
        
        if (GameCanvas.getMode() == 1 && !is_bs)
        {
            if (rwx_star || rwx_star)
            {
            }
            else
            {
                rwx_star_time++;
                if (rwx_star_time > 666)
                {
                    rwx_star_time = 0;
                    rwx_star = true;
                }
            }
            if (rwx_star)
            {
                rwx_star_time++;
                if (rwx_star_time > 100)
                {
                    rwx_star_time = 0;
                    rwx_star = false;
                }
                if (tishi.size() < 5)
                    addEffectTishi(AlgorithmTool.getRandomInt(-40, 40), AlgorithmTool.getRandomInt(-40, 40), 1);
                if (tishi2.size() < 5)
                    addEffectTishi2(AlgorithmTool.getRandomInt(-40, 40), AlgorithmTool.getRandomInt(-40, 40), 1);
            }
        }
        
        if (GameCanvas.getMode() == 0 && is_bs)
        {
            /******************清除前六行的星星************************/
            if (bs_Fh_2)
            {
                for (int i = 0; i < 10; i++)
                {
                    for (int j = 0; j < 10; j++)
                    {
                        if (i < 6 && drawStar[i][j] > 0)
                        {
                            // Each star in rows 0 to 5 is queued as its own clear entry, with its
                            // row * 10 + column id. This runs every frame while bs_Fh_2 is set.
                            canClearStarRandoms.addElement(new int[] { i * 10 + j });
                            clearStarNum2.addElement(0);
                            clearWaitFrame.addElement(0);
                            oneStarScore.addElement(0);
                            onceScore.addElement(0);
                        }
                    }
                }
            }
            // boo becomes true if any cell in rows 0 or 1 of runStar is not empty. The outer loop
            // over i does not change the result.
            boolean boo = false;
            for (int i = 0; i < 10; i++)
            {
                for (int j = 0; j < 10; j++)
                {
                    if (!boo)
                    {
                        if (runStar[0][j] != 0)
                            boo = true;
                        if (runStar[1][j] != 0)
                            boo = true;
                    }
                }
            }
            if (boo)
            {
                // The one-off tip 15 is shown only while the top row holds a flagged star. The
                // start_Paint reset happens before the save.
                if (is_BS_SOS && GameCanvas.getPlayTip(15))
                {
                    GameCanvas.setPlayTip(15, false);
                    GameCanvas.baseState.setState((byte) 10);
                    PlayTip.setTipIndex(15);
                    for (int i = 0; i < 10; i++)
                    {
                        for (int j = 0; j < 10; j++)
                        {
                            start_Paint[i][j] = 0;
                        }
                    }
                    GameCanvas.save();
                }
                if ((getRunTime() % AlgorithmTool.getFramesPerSecond(1400) * AlgorithmTool.getSleepTime()) == 0)
                {
                    AudioTool.setSE((byte) 30);
                }
                // Alpha swings by 34 per frame between about 50 and 200, so one half-swing takes
                // about 5 frames. It drives the warning flash.
                if (is_alpha)
                {
                    alpha -= 34;
                    if (alpha <= 50)
                    {
                        is_alpha = (is_alpha) ? false : true;
                    }
                }
                else
                {
                    alpha += 34;
                    if (alpha >= 200)
                    {
                        is_alpha = (is_alpha) ? false : true;
                    }
                }
                rwx_star = true;
                if (tishi.size() < 5)
                    addEffectTishi(AlgorithmTool.getRandomInt(-40, 40), AlgorithmTool.getRandomInt(-40, 40), 1);
                if (tishi2.size() < 5)
                    addEffectTishi2(AlgorithmTool.getRandomInt(-40, 40), AlgorithmTool.getRandomInt(-40, 40), 1);
            }
            else
            {
                alpha = 0;
                AudioTool.setBGM((byte) 4);
            }
        }
        
        if (GameCanvas.getTime() <= 5000 && GameCanvas.getTime() > 0 && GameCanvas.getMode() == 1)
        {
            if ((getRunTime() % AlgorithmTool.getFramesPerSecond(1700) * AlgorithmTool.getSleepTime()) == 0)
            {
                AudioTool.setSE((byte) 12);
            }
            if (is_alpha)
            {
                alpha -= 34;
                if (alpha <= 50)
                {
                    is_alpha = (is_alpha) ? false : true;
                }
            }
            else
            {
                alpha += 34;
                if (alpha >= 200)
                {
                    is_alpha = (is_alpha) ? false : true;
                }
            }
        }
        else
        {
            if (!is_bs)
            {
                alpha = 0;
            }
        }
        // The FEVER music plays while FEVER is active. pmd_Next cycles through 0 to 3 on a 75 ms
        // timer to animate it.
        if (GameCanvas.getMode() == 1)
        {
            if (fever_num < 10 && !is_Fever)
            {
                AudioTool.setBGM((byte) 2);
            }
            else
            {
                if ((getRunTime() % (AlgorithmTool.getFramesPerSecond(75) * AlgorithmTool.getSleepTime())) == 0)
                {
                    pmd_Next++;
                    if (pmd_Next > 3)
                    {
                        pmd_Next = 0;
                    }
                }
                AudioTool.setBGM((byte) 5);
            }
        }
        if (is_bs)
        {
            if (is_Open)
            {
                if ((getRunTime() % (AlgorithmTool.getFramesPerSecond(30) * AlgorithmTool.getSleepTime())) == 0)
                {
                    if (open_Num < 40)
                    {
                        // Reveals one cell per tick, using the order stored in open_Next. Only the
                        // first 40 entries are used, so open_Next must hold at least 40 valid cell
                        // ids in the range 0 to 99.
                        open_IsNext[open_Next[open_Num] / 10][open_Next[open_Num] % 10] = true;
                        open_Num++;
                    }
                }
                int boo = 0;
                for (int i = 0; i < 10; i++)
                {
                    for (int j = 0; j < 10; j++)
                    {
                        if (open_IsNext[i][j])
                        {
                            // A revealed cell first fades start_Paint3 by 17 per frame, then
                            // start_Paint2 by 17 per frame. From 255 each stage takes 15 frames,
                            // because 255 / 17 = 15.
                            if (start_Paint3[i][j] > 0)
                            {
                                start_Paint3[i][j] -= 17;
                            }
                            else
                            {
                                start_Paint3[i][j] = 0;
                                if (start_Paint2[i][j] > 0)
                                {
                                    start_Paint2[i][j] -= 17;
                                }
                                else
                                {
                                    start_Paint2[i][j] = 0;
                                }
                            }
                        }
                        if (start_Paint2[i][j] <= 0)
                        {
                            boo++;
                        }
                    }
                }
                // The opening ends only once all 100 cells have start_Paint2 at 0 or below. Cells
                // that are never revealed must therefore start at 0, or is_Open stays true.
                if (boo >= 100)
                {
                    is_Open = false;
                }
            }
            for (int i = mapas.size() - 1; i >= 0; i--)
            {
                // Only the newest map that has no key 101 is processed. The loop runs from the end
                // of mapas and stops at the first match through the break below, so at most one
                // cell is changed per frame.
                if (((HashMap) mapas.elementAt(i)).get(101) == null)
                {
                    int j = 0;
                    // Holds every cell whose value is 1 to 5. The array has 100 slots because the
                    // 10x10 grid can fill all of them.
                    int[] starpos = new int[100];
                    for (int a = 0; a < 10; a++)
                    {
                        for (int b = 0; b < 10; b++)
                        {
                            if (runStar[a][b] > 0)
                            {
                                if (runStar[a][b] < 6)
                                {
                                    starpos[j] = a * 10 + b;
                                    j++;
                                }
                            }
                        }
                    }
                    if (j > 0)
                    {
                        // Picks one index in the range 0 to j-1 from the collected cells; when
                        // only one cell was collected, getRandomInt(0) is relied on to return 0.
                        j = AlgorithmTool.getRandomInt(j - 1);
                        int k = 0;
                        int[] dir = new int[4];
                        // Cell ids are encoded as row * 10 + column. For example, id 47 is row 4,
                        // column 7. Each neighbour test first checks the grid edge, so that adding
                        // 1 or 10 never wraps onto another row or leaves the 10x10 grid.
                        if (starpos[j] % 10 < 9)
                        {
                            if (runStar[(starpos[j] + 1) / 10][(starpos[j] + 1) % 10] > 0)
                            {
                                if (runStar[(starpos[j] + 1) / 10][(starpos[j] + 1) % 10] < 6)
                                {
                                    dir[k] = starpos[j] + 1;
                                    k++;
                                }
                            }
                        }
                        if (starpos[j] % 10 > 0)
                        {
                            if (runStar[(starpos[j] - 1) / 10][(starpos[j] - 1) % 10] > 0)
                            {
                                if (runStar[(starpos[j] - 1) / 10][(starpos[j] - 1) % 10] < 6)
                                {
                                    dir[k] = starpos[j] - 1;
                                    k++;
                                }
                            }
                        }
                        if (starpos[j] / 10 < 9)
                        {
                            if (runStar[(starpos[j] + 10) / 10][(starpos[j] + 10) % 10] > 0)
                            {
                                if (runStar[(starpos[j] + 10) / 10][(starpos[j] + 10) % 10] < 6)
                                {
                                    dir[k] = starpos[j] + 10;
                                    k++;
                                }
                            }
                        }
                        if (starpos[j] / 10 > 0)
                        {
                            if (runStar[(starpos[j] - 10) / 10][(starpos[j] - 10) % 10] > 0)
                            {
                                if (runStar[(starpos[j] - 10) / 10][(starpos[j] - 10) % 10] < 6)
                                {
                                    dir[k] = starpos[j] - 10;
                                    k++;
                                }
                            }
                        }
                        // k counts the valid neighbours found to the right, left, next row and
                        // previous row, so it is 0 to 4. The pick is made in the range 0 to k-1.
                        // When k is 0, getRandomInt(-1) is called and dir[k] then reads slot 0 of
                        // a fresh array, which holds 0, so the star copies cell (0,0).
                        k = AlgorithmTool.getRandomInt(k - 1);
                        // The chosen cell takes the colour of the chosen neighbour in both grids.
                        // runStar and drawStar must be changed together so that the logic and the
                        // drawing stay in step.
                        runStar[starpos[j] / 10][starpos[j] % 10] = drawStar[dir[k] / 10][dir[k] % 10];
                        drawStar[starpos[j] / 10][starpos[j] % 10] = drawStar[dir[k] / 10][dir[k] % 10];
                    }
                    break;
                }
            }
        }
        if (GameCanvas.getMode() == 1)
        {
            // Combo count for FEVER falls back to 0 when more than 2000 ms pass since fever_time.
            if (System.currentTimeMillis() - fever_time > 2000)
            {
                fever_num = 0;
            }
            if ((getRunTime() % (GlobalConstant.getFramesPerSecond(1000) * GlobalConstant
                    .getSleepTime())) == 0)
            {
                // Once per second, one point drains from both the target charge_slot and the
                // displayed charge_slot2, while the displayed value is above 0.
                if (charge_slot2 > 0)
                {
                    charge_slot--;
                    charge_slot2--;
                }
            }
            // The displayed charge climbs by one per frame towards charge_slot. When it reaches
            // 100, both values reset and one star is added at a random cell. Row and column are
            // each drawn from 0 to 9.
            if (charge_slot2 < charge_slot)
            {
                charge_slot2++;
                if (charge_slot2 >= 100)
                {
                    charge_slot2 = 0;
                    charge_slot = 0;
                    int a = AlgorithmTool.getRandomInt(9);
                    int b = AlgorithmTool.getRandomInt(9);
                    addEffectAddStart(200.0F, 200.0F, FINAL_POS[a][b][0],
                            FINAL_POS[a][b][1], 35, 3, 1.0F, 1.0F, a, b, 0);
                    AudioTool.setSE((byte) 10);
                }
            }
            if (xc_angle > 0 && xc_angle3 < 2)
            {
                xc_angle2 += 20;
                if (xc_angle2 >= 360)
                {
                    xc_angle2 = 0;
                    xc_angle3++;
                }
            }
            if(is_break){
				if((getRunTime() % AlgorithmTool.getFramesPerSecond(200) * AlgorithmTool.getSleepTime()) == 0)
				{
					is_break = false;
				}
            }
            // At most one queued allChangeCanXcStar cell is removed per pass. is_break then blocks
            // the loop until the periodic check clears it, which spaces the removals in time.
            for (int a = 0; a < 10; a++)
			{
				if (is_break)
				{
					break;
				}
				for (int b = 0; b < 10; b++)
				{
					if (allChangeCanXcStar[a][b])
					{
						starID = a * 10 + b;
						// starID must be set before xc_Star runs, since the id is passed to it
						// through the field.
						xc_Star();
						allChangeCanXcStar[a][b] = false;
						xc_star = true;
						is_break = true;
						break;
					}
				}
			}
            
        }
        /**************************游戏初始化**************************************/
        if (GameCanvas.isNewGame())
        {
            // The new-game flag is cleared first, so this setup runs once. initLevel runs after
            // the rank setup in both branches.
            GameCanvas.setNewGame(false);
            if (is_bs)
            {
                initNewRank2();
                is_Open = true;
            }
            else
            {
                initNewRank();
            }
            initLevel();
            if (GameCanvas.getMode() == 0)
            {
                if (is_bs)
                {
                    ss_num = 0;
                    ss_Star();
                }
                if (is_bs)
                {
                    AudioTool.setBGM((byte) 4);
                }
                else
                {
                    AudioTool.setBGM((byte) 1);
                }
            }
            else if (GameCanvas.getMode() == 1)
            {
                AudioTool.setBGM((byte) 2);
            }
        }
        if (GameCanvas.getMode() == 0 && !is_bs)
        {
            if (!is_Mode1)
            {
                is_Mode1 = true;
                if (!GameCanvas.JieDuan)
                {
						// These prompts apply to odd-numbered levels from 3 upwards, counted as
						// getLevel() + 1. For example, getLevel() of 2 gives level 3 and
						// qualifies.
						if (GameCanvas.getLevel() + 1 >= 3 && (GameCanvas.getLevel() + 1) % 2 != 0)
						{
							if (GameCanvas.getPlayTip(12))
							{
								if (!decode.getSdkOpenNumber()[0])
								{
									GameCanvas.setPlayTip(12, false);
								}
								GameCanvas.setPlayTip(11, false);
								GameCanvas.setPlayTip(20, false);
								is_Mode1 = true;
								GameCanvas.baseState.setState((byte) 10);
								if (!decode.getSdkOpenNumber()[0])
								{	
									PlayTip.setTipIndex(12);
								}
								// Once 20 prompts have been shown, JieDuan switches later checks
								// to the prop-count branch.
								GameCanvas.TanChuang_NUM++;
								if (GameCanvas.TanChuang_NUM >= 20)
								{
									GameCanvas.JieDuan = true;
								}
								GameCanvas.save();
							}
						}
                }
                else
                {
						if (GameCanvas.getLevel() + 1 >= 3 && (GameCanvas.getLevel() + 1) % 2 != 0)
						{						
								if ((GameCanvas.getPropsNum()[0] >= 3
										&& GameCanvas.getPropsNum()[1] >= 3)
										|| GameCanvas.getPropsNum()[2] >= 5)
								{
									if (GameCanvas.getPropsNum()[0] >= 3
											&& GameCanvas.getPropsNum()[1] >= 3)
									{
										if (GameCanvas.getPropsNum()[2] < 5)
										{
											if (GameCanvas.getPlayTip(11))
											{			
												if (!decode.getSdkOpenNumber()[0])
												{
													GameCanvas.setPlayTip(12, false);
												}
												GameCanvas.setPlayTip(11, false);
												GameCanvas.setPlayTip(20, false);
												is_Mode1 = true;
												GameCanvas.baseState.setState((byte) 10);
												PlayTip.setTipIndex(11);
												GameCanvas.save();
											}
										}
										else
										{
											is_Mode1 = true;
										}
									}
									else if (GameCanvas.getPlayTip(20))
									{
										
										if (!decode.getSdkOpenNumber()[0])
										{
											GameCanvas.setPlayTip(12, false);
										}
										GameCanvas.setPlayTip(11, false);
										GameCanvas.setPlayTip(20, false);
										is_Mode1 = true;
										GameCanvas.baseState.setState((byte) 10);
										GameCanvas.save();
									}
								}
								else if (GameCanvas.getPlayTip(12))
								{
									if (!decode.getSdkOpenNumber()[0])
									{
										GameCanvas.setPlayTip(12, false);
									}
									GameCanvas.setPlayTip(11, false);
									GameCanvas.setPlayTip(20, false);
									is_Mode1 = true;
									GameCanvas.baseState.setState((byte) 10);
									if (!decode.getSdkOpenNumber()[0])
									{
										PlayTip.setTipIndex(12);
									}
									GameCanvas.save();
								}
							
						}
                }
            }
        }
        else
        {
            if (!is_Mode2)
            {
                is_Mode2 = true;
                if (!GameCanvas.JieDuan)
                {
                    if (GameCanvas.TanChuang == 0)
                    {
                        if (GameCanvas.getPlayTip(12))
                        {
                            if (!decode.getSdkOpenNumber()[0])
                            {
                                GameCanvas.setPlayTip(12, false);
                            }
                            GameCanvas.setPlayTip(11, false);
                            GameCanvas.setPlayTip(20, false);
                            is_Mode2 = true;
                            GameCanvas.baseState.setState((byte) 10);
                            if (!decode.getSdkOpenNumber()[0])
                            {
                                PlayTip.setTipIndex(12);
                            }
                            GameCanvas.TanChuang_NUM++;
                            if (GameCanvas.TanChuang_NUM >= 20)
                            {
                                GameCanvas.JieDuan = true;
                            }
                            GameCanvas.save();
                        }
                    }
                }
                else
                {
                    if (GameCanvas.TanChuang == 0)
                    {
                        if ((GameCanvas.getPropsNum()[0] >= 3 && GameCanvas.getPropsNum()[1] >= 3)
                                || GameCanvas.getPropsNum()[2] >= 5)
                        {
                            if (GameCanvas.getPropsNum()[0] >= 3 && GameCanvas.getPropsNum()[1] >= 3)
                            {
                                if (GameCanvas.getPropsNum()[2] < 5)
                                {
                                    if (GameCanvas.getPlayTip(11))
                                    {
                                        if (!decode.getSdkOpenNumber()[0])
                                        {
                                            GameCanvas.setPlayTip(12, false);
                                        }
                                        GameCanvas.setPlayTip(11, false);
                                        GameCanvas.setPlayTip(20, false);
                                        is_Mode2 = true;
                                        GameCanvas.baseState.setState((byte) 10);
                                        PlayTip.setTipIndex(11);
                                        GameCanvas.save();
                                    }
                                    else
                                    {
                                        is_Mode2 = true;
                                    }
                                }
                            }
                            else if (GameCanvas.getPlayTip(20))
                            {
                                if (!decode.getSdkOpenNumber()[0])
                                {
                                    GameCanvas.setPlayTip(12, false);
                                }
                                GameCanvas.setPlayTip(11, false);
                                GameCanvas.setPlayTip(20, false);
                                is_Mode2 = true;
                                GameCanvas.baseState.setState((byte) 10);
                                GameCanvas.save();
                            }
                        }
                        else if (GameCanvas.getPlayTip(12))
                        {
                            if (!decode.getSdkOpenNumber()[0])
                            {
                                GameCanvas.setPlayTip(12, false);
                            }
                            GameCanvas.setPlayTip(11, false);
                            GameCanvas.setPlayTip(20, false);
                            is_Mode2 = true;
                            GameCanvas.baseState.setState((byte) 10);
                            if (!decode.getSdkOpenNumber()[0])
                            {
                                PlayTip.setTipIndex(12);
                            }
                            GameCanvas.save();
                        }
                    }
                }
            }
        }
        /******************************************游戏运算**********************************************/
        /**********************游戏模式委托**********************/
        if (GameCanvas.getMode() == 0)
        {
            /*****************每一帧时间的累加*******************/
            GameCanvas.addTime(GlobalConstant.getSleepTime());
            if (is_bs)
            {
                if (baseState.getState() == 1)
                {
                    if (GameCanvas.getPlayTip(5))
                    {
                        GameCanvas.setPlayTip(5, false);
                        GameCanvas.baseState.setState((byte) 10);
                        PlayTip.setTipIndex(5);     
                    }
                }
            }
            else
            {
                switch (GameCanvas.getLevel())
                {
                case 0:
                    if (baseState.getState() == 1)
                    {
                        if (GameCanvas.getPlayTip(0))
                        {
                            GameCanvas.setPlayTip(0, false);
                            GameCanvas.baseState.setState((byte) 10);
                            PlayTip.setTipIndex(0);
                        }
                    }
                    break;
                case 1:
                    if (GameCanvas.getTime() >= 2000)
                    {
                        if (GameCanvas.getPlayTip(2))
                        {
                            GameCanvas.setPlayTip(2, false);
                            GameCanvas.baseState.setState((byte) 10);
                            PlayTip.setTipIndex(2);
                        }
                    }
                    if (GameCanvas.getTime() >= 4000)
                    {
                        if (GameCanvas.getPlayTip(3))
                        {
                            GameCanvas.setPlayTip(3, false);
                            GameCanvas.baseState.setState((byte) 10);
                            PlayTip.setTipIndex(3);
                        }
                    }
                    break;
                }
            }
        }
        else
        {
            if (baseState.getState() == 1)
            {
                if (GameCanvas.getPlayTip(4))
                {
                    GameCanvas.setPlayTip(4, false);
                    GameCanvas.baseState.setState((byte) 10);
                    PlayTip.setTipIndex(4);     
                }
            }
            // The mode 1 countdown subtracts one frame of time unless mode2Time pauses it, and is
            // clamped so it never goes below 0.
            if (baseState.getState() != 0)
            {
                if (GameCanvas.getTime() != GlobalConstant.getSleepTime()
                        && GameCanvas.getTime() <= 6000)
                {
                    GameCanvas.getTime();
                }
                if (!mode2Time)
                {
                    GameCanvas.addTime(-GlobalConstant.getSleepTime());
                }
                if (GameCanvas.getTime() < 0)
                {
                    GameCanvas.setTime(0);
                }
            }
        }
        /*****************************星星下落效果********************/
        if (dropStar() && vec_HuiMie.size() <= 0 && vec_Mofa.size() <= 0)
        {
            /*************菜单按钮运算*********************/
            for (int i = 0; i < buttons.length; i++)
            {
                if (buttons[i] != null)
                {
                    buttons[i].run();
                }
            }
            for (int i = 0; i < buttons2.length; i++)
            {
                if (buttons2[i] != null)
                {
                    buttons2[i].run();
                }
            }
        }
        /*******************播放第二层的效果列表************************/
        for (int i = effects_2.size() - 1; i >= 0; i--)
        {
            ((BaseEffect) effects_2.elementAt(i)).run();
            if (AlgorithmTool.hasInterface(effects_2.elementAt(i), StartEffect.class))
            {
                StartEffect o = (StartEffect) effects_2.elementAt(i);
                if (o.isSprite())
                {
                    switch (o.xz)
                    {
                    case 0:
                        effects_2.removeElement(effects_2.elementAt(i));
                        // Case 0 marks the landing cell as -2 in both grids once the start effect
                        // has finished.
                        runStar[o.pops_a][o.pops_b] = -2;
                        drawStar[o.pops_a][o.pops_b] = -2;
                        break;
                    case 1:
                        effects_2.removeElement(effects_2.elementAt(i));
                        break;
                    case 2:
                        effects_2.removeElement(effects_2.elementAt(i));
                        add_fisrt = true;
                        // Case 2 explodes at the cell stored in moFa_Angle[x_num][1]. That entry
                        // is a row * 10 + column id, so it must lie in the range 0 to 99.
                        add_FeverBoomb(FINAL_POS[moFa_Angle[x_num][1] / 10][moFa_Angle[x_num][1] % 10][0],
                                FINAL_POS[moFa_Angle[x_num][1] / 10][moFa_Angle[x_num][1] % 10][1], true);
                        break;
                    default:
                        break;
                    }
                }
            }
            else
            {
                if (AlgorithmTool.hasInterface(effects_2.elementAt(i), addSmoke.class))
                {
                    if (((addSmoke) effects_2.elementAt(i)).is_move)
                    {
                        effects_2.removeElement(effects_2.elementAt(i));
                    }
                }
            }
        }
        /*******************播放第一层的效果列表************************/
        for (int i = effects.size() - 1; i >= 0; i--)
        {
            ((BaseEffect) effects.elementAt(i)).run();
            if (AlgorithmTool.hasInterface(effects.elementAt(i), Star.class))
            {
                // 当星星掉出屏幕时，释放星星
                if (((BaseEffect) effects.elementAt(i)).getPosition()[1] > GlobalConstant
                        .getScreenHeight())
                {
                    effects.removeElement(effects.elementAt(i));
                }
            }
            else
            {
                if (AlgorithmTool.hasInterface(effects.elementAt(i), AddScore.class))
                {
                    // 当动画播放完毕时，移除这个特效
                    if (((AddScore) effects.elementAt(i)).getDisappearTime() > GlobalConstant
                            .getFramesPerSecond(2000))
                    {
                        effects.removeElement(effects.elementAt(i));
                    }
                }
                else
                {
                    if (AlgorithmTool.hasInterface(effects.elementAt(i), Appraise.class))
                    {
                        Appraise o = (Appraise) effects.elementAt(i);
                        if (o.getScale() == o.getDestScale()
                                && o.getAlphaIndex() == 0)
                        {
                            effects.removeElement(effects.elementAt(i));
                        }
                    }
                    else
                    {
                        if (AlgorithmTool.hasInterface(effects.elementAt(i), Appraise2.class))
                        {
                            Appraise2 o = (Appraise2) effects.elementAt(i);
                            if (o.getStep() == 3
                                    && o.getAlphaIndex() == 0)
                            {
                                effects.removeElement(effects.elementAt(i));
                            }
                        }
                        else
                        {
                            if (AlgorithmTool.hasInterface(effects.elementAt(i), Props.class))
                            {
                                Props o = (Props) effects.elementAt(i);
                                if (o.getDisappearTime() > GlobalConstant
                                        .getFramesPerSecond(1000)
                                        && o.getScale() == o.getDestScale())
                                {
                                    effects.removeElement(effects
                                            .elementAt(i));
                                }
                            }
                            else
                            {
                                if (AlgorithmTool.hasInterface(effects.elementAt(i), AddTime.class))
                                {
                                    if (((AddTime) effects.elementAt(i)).getStep() == 3)
                                    {
                                        effects.removeElement(effects
                                                .elementAt(i));
                                    }
                                }
                                else
                                {
                                    if (AlgorithmTool.hasInterface(effects.elementAt(i), addFire.class))
                                    {
                                        if (((addFire) effects.elementAt(i)).is_move)
                                        {
                                            effects.removeElement(effects
                                                    .elementAt(i));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        /*******************播放背景效果列表***************************/
        for (int i = effectsBackGround.size() - 1; i >= 0; i--)
        {
            ((BaseEffect) effectsBackGround.elementAt(i)).run();
            if (AlgorithmTool.hasInterface(effectsBackGround.elementAt(i), Fireworks.class))
            {
                Fireworks o = (Fireworks) effectsBackGround.elementAt(i);
                if (o.getAlphaIndex() == 255)
                {
                    effectsBackGround.removeElement(o);
                }
            }
            else
            {
                if (AlgorithmTool.hasInterface(effectsBackGround.elementAt(i), StarBackGound.class))
                {
                    StarBackGound o = (StarBackGound) effectsBackGround.elementAt(i);
                    if (o.getAlphaIndex() == 255)
                    {
                        effectsBackGround.removeElement(o);
                    }
                }
            }
        }
        /******************* 提示效果列表***************************/
        for (int i = tishi.size() - 1; i >= 0; i--)
        {
            ((BaseEffect) tishi.elementAt(i)).run();
            if (AlgorithmTool.hasInterface(tishi.elementAt(i), TiShi.class))
            {
                TiShi o = (TiShi) tishi.elementAt(i);
                if (o.getAlphaIndex() == 255)
                {
                    tishi.removeElement(o);
                }
            }
        }
        /*******************随机提示效果列表***************************/
        for (int i = tishi2.size() - 1; i >= 0; i--)
        {
            ((BaseEffect) tishi2.elementAt(i)).run();
            if (AlgorithmTool.hasInterface(tishi2.elementAt(i), TiShi.class))
            {
                TiShi o = (TiShi) tishi2.elementAt(i);
                if (o.getAlphaIndex() == 255)
                {
                    tishi2.removeElement(o);
                }
            }
        }
        /*******************播放前景效果列表***************************/
        for (int i = effectsFront.size() - 1; i >= 0; i--)
        {
            ((BaseEffect) effectsFront.elementAt(i)).run();
            if (AlgorithmTool.hasInterface(effectsFront.elementAt(i), StarBackGound.class))
            {
                StarBackGound o = (StarBackGound) effectsFront.elementAt(i);
                if (o.getAlphaIndex() == 255)
                {
                    effectsFront.removeElement(o);
                }
            }
        }
        /*******************毁灭效果列表***************************/
        for (int i = vec_HuiMie.size() - 1; i >= 0; i--)
        {
            ((BaseEffect) vec_HuiMie.elementAt(i)).run();
            if (AlgorithmTool.hasInterface(vec_HuiMie.elementAt(i), HuiMie.class))
            {
                HuiMie o = (HuiMie) vec_HuiMie.elementAt(i);
                if (o.isSprite())
                {
                    if (!o.is_add)
                    {
                        try
                        {
                            // huiMie_Num is incremented before it is read, so slot 0 of
                            // huiMie_Ramd is never cleared by this step. Any index error falls
                            // into the empty catch; o.is_add is still set, so each effect fires at
                            // most once.
                            if (huiMie_Ramd.length > 0)
                            {
                                huiMie_Num++;
                                canClearStar = new int[1];
                                runStar[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10] = 0;
                                canClearStar[0] = huiMie_Ramd[huiMie_Num];
                                canClearStarRandom = new int[1];
                                randomMap(canClearStar, canClearStarRandom, 1, 1);
                                canClearStarRandoms.addElement(canClearStarRandom);
                                clearStarNum2.addElement(0);
                                clearWaitFrame.addElement(0);
                                oneStarScore.addElement(0);
                                onceScore.addElement(0);
                                add_FeverBoomb(
                                        FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][0],
                                        FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][1], true);
                                // Chains the next effect from the star just cleared to the
                                // following one in huiMie_Ramd. It only does this while a
                                // following entry exists, which keeps huiMie_Num + 1 in range.
                                if (huiMie_Num < huiMie_Ramd.length - 1)
                                {
                                    AudioTool.setSE((byte) 26);
                                    add_HuiMie(
                                            FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][0],
                                            FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][1],
                                            FINAL_POS[huiMie_Ramd[huiMie_Num + 1] / 10][huiMie_Ramd[huiMie_Num + 1] % 10][0],
                                            FINAL_POS[huiMie_Ramd[huiMie_Num + 1] / 10][huiMie_Ramd[huiMie_Num + 1] % 10][1],
                                            drawStar[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10]);
                                }
                                // After the last entry the list is emptied and the counter reset.
                                // An empty huiMie_Ramd stops any further steps through the length
                                // check above.
                                if (huiMie_Num >= huiMie_Ramd.length - 1)
                                {
                                    huiMie_Ramd = new int[0];
                                    huiMie_Num = 0;
                                }
                            }
                        }
                        catch (Exception e)
                        {
                        }
                        o.is_add = true;
                    }
                    if (o.scale < 0)
                    {
                        vec_HuiMie.removeElement(o);
                    }
                }
            }
        }
        /*******************魔法帽效果列表***************************/
        for (int i = vec_Mofa.size() - 1; i >= 0; i--)
        {
            ((BaseEffect) vec_Mofa.elementAt(i)).run();
            if (AlgorithmTool.hasInterface(vec_Mofa.elementAt(i), MoFa.class))
            {
                MoFa o = (MoFa) vec_Mofa.elementAt(i);
                if (o.isSprite())
                {
                    if (!o.is_add)
                    {
                        // The star under the hat becomes maxID in both grids at once. is_add
                        // ensures this and the explosion happen once per effect, even though
                        // isSprite can stay true over several frames.
                        drawStar[o.moFa_x][o.moFa_y] = runStar[o.moFa_x][o.moFa_y] = maxID;
                        o.is_add = true;
                        add_Boom(FINAL_POS[o.moFa_x][o.moFa_y][0],
                                FINAL_POS[o.moFa_x][o.moFa_y][1],
                                drawStar[o.moFa_x][o.moFa_y], false);
                    }
                    if (o.isCanRecycle())
                        vec_Mofa.removeElement(o);
                }
            }
        }
        /********************计数到达后显示提示16******************************/
        if (!GameCanvas.getPlayTip(3))
        {
            // open_num counts frames once tip 3 is finished. After 40 frames the one-off tip 16 is
            // shown, and the related flags are set and saved.
            open_num++;
            if (open_num > 40 && GameCanvas.getPlayTip(16))
            {
                GameCanvas.setPlayTip(16, false);
                GameCanvas.baseState.setState((byte) 10);
                PlayTip.setTipIndex(16);
                GameCanvas.setTeach(false);
                Sms.getSmsSuccess()[0] = true;
                Sms.setInSms(false);
                MainMenu.is_fuli_nofufei = true;
                MainMenu.is_fuli3 = true;
                MainMenu.is_first_open = true;
                GameCanvas.save();
                System.out.println("is_fuli3+++++++++++++" + MainMenu.is_fuli3);
            }
        }
        /*******************爆炸效果列表***************************/
        for (int i = vec_Boom.size() - 1; i >= 0; i--)
        {
            ((BaseEffect) vec_Boom.elementAt(i)).run();
            if (AlgorithmTool.hasInterface(vec_Boom.elementAt(i), Boom.class))
            {
                Boom o = (Boom) vec_Boom.elementAt(i);
                if (o.is_T)
                {
                    // Boom effects marked is_T are kept until is_MoFa_next has passed every entry
                    // of moFa_Angle. Other booms go as soon as they finish moving.
                    if (is_MoFa_next >= moFa_Angle.length)
                    {
                        vec_Boom.removeElement(o);
                    }
                }
                else
                {
                    if (o.is_move)
                    {
                        vec_Boom.removeElement(o);
                    }
                }
            }
        }
        for (int i = vec_BoomB.size() - 1; i >= 0; i--)
        {
            ((BaseEffect) vec_BoomB.elementAt(i)).run();
            if (AlgorithmTool.hasInterface(vec_BoomB.elementAt(i), Boomb.class))
            {
                Boomb o = (Boomb) vec_BoomB.elementAt(i);
                if (o.is_move)
                {
                    vec_BoomB.removeElement(o);
                }
            }
            else
            {
                if (AlgorithmTool.hasInterface(vec_BoomB.elementAt(i), FeverBoomb.class))
                {
                    FeverBoomb o = (FeverBoomb) vec_BoomB.elementAt(i);
                    if (o.is_move)
                    {
                        vec_BoomB.removeElement(o);
                    }
                }
            }
        }
        /*******************云层效果列表***************************/
        for (int i = effect_Baiyun.size() - 1; i >= 0; i--)
        {
            ((BaseEffect) effect_Baiyun.elementAt(i)).run();
            if (AlgorithmTool.hasInterface(effect_Baiyun.elementAt(i), Baiyun.class))
            {
                Baiyun o = (Baiyun) effect_Baiyun.elementAt(i);
                if (o.is_move)
                {
                    // A finished cloud respawns from the opposite side, at a random height of 100
                    // to 400, while fewer than 4 clouds exist. The finished one is then removed.
                    if (effect_Baiyun.size() < 4)
                    {
                        if (o.destX > 720.0F)
                        {
                            int a = AlgorithmTool.getRandomInt(100, 400);
                            addEffectAddBaiYun(254, 820.0F, a,
                                    -100.0F, a,
                                    AlgorithmTool.getRandomInt(1, 3));
                        }
                        if (o.destX < 0)
                        {
                            int a = AlgorithmTool.getRandomInt(100, 400);
                            addEffectAddBaiYun(254,
                                    -100.0F, a,
                                    820.0F,
                                    a, AlgorithmTool.getRandomInt(1, 3));
                        }
                    }
                    effect_Baiyun.removeElement(o);
                }
            }
        }
        /*******************加分效果列表***************************/
        if (baseState.getState() != 0)
        {
            runAddScore();
        }
        /** 播放与暂停烟花的动画效果 */
        effectFireworks();
        /** 播放与暂停背景星星的动画效果 */
        effectStarBackGround();
        /** 通关分数的闪烁效果 */
        if (passScoreDrawIndex > 0)
        {
            // The pass score flashes by stepping alpha 100 at a time between 0 and 255 for
            // passScoreDrawIndex frames. When the count runs out it stays fully opaque.
            if (passScoreDraw)
            {
                passScoreDrawAlphaIndex += 100;
                if (passScoreDrawAlphaIndex > 255)
                {
                    passScoreDrawAlphaIndex = 255;
                    passScoreDraw = (passScoreDraw) ? false : true;
                }
            }
            else
            {
                passScoreDrawAlphaIndex -= 100;
                if (passScoreDrawAlphaIndex < 0)
                {
                    passScoreDrawAlphaIndex = 0;
                    passScoreDraw = (passScoreDraw) ? false : true;
                }
            }
            passScoreDrawIndex--;
            if (passScoreDrawIndex <= 0)
            {
                passScoreDrawIndex = 0;
                passScoreDrawAlphaIndex = 255;
            }
        }
        /** 播放界面上的动画 */
        runPlaying();
        if (GameCanvas.getMode() == 1)
        {
            // Maps the remaining time onto a bar 630 pixels wide that starts at x 81. Fire is
            // spawned only once the bar end is past x 95.
            if ((GameCanvas.getTime() * 630) / GameCanvas.TIME + 81 > 95)
            {
                if ((getRunTime() % AlgorithmTool
                        .getFramesPerSecond(360) * AlgorithmTool.getSleepTime()) == 0)
                {
                    addFire((GameCanvas.getTime() * 630) / GameCanvas.TIME
                            + 81, 375.0F + y
                            + AlgorithmTool.getRandomInt(45), 3, AlgorithmTool
                            .getRandomInt(5, 10));
                }
            }
            if ((getRunTime() % (AlgorithmTool.getFramesPerSecond(90) * AlgorithmTool.getSleepTime())) == 0)
            {
                time_Next++;
                if (time_Next > 2)
                {
                    time_Next = 0;
                }
                nz_Next++;
                if (nz_Next > 5)
                {
                    nz_Next = 0;
                }
            }
        }
        /** 运行连锁效果 */
        if ((GameCanvas.getMode() == 0 && baseState.getState() != 3)
                || GameCanvas.getMode() == 1)
        {
            runClearing();
        }
        /** 根据不同游戏状态运行具体操作 */
        switch (baseState.getState())
        {
        case 0:
            runOpening();
            break;
        case 3:
            if (is_bs)
            {
                runEnding2();
            }
            else
            {
                runEnding();
            }
            break;
        case 4:
            runAdding();
            break;
        case 5:
            runChanging();
            break;
        case 6:
            runReplacing();
            break;
        }
        /***************************道具使用******************************/
        if (GameCanvas.isUseProp0() && getBaseState().getState() == 1 && huiMie())
        {
            if (is_bs)
            {
                is_shangSheng = true;
                is_shangSheng_num = 6;
            }
            GameCanvas.setPropsNum(0, GameCanvas.getPropsNum()[0]);
            GameCanvas.setUseProp0((GameCanvas.isUseProp0()) ? false : true);
        }
        if (GameCanvas.isUseProp1() && getBaseState().getState() == 1 && usePropsChange())
        {
            GameCanvas.setPropsNum(1, GameCanvas.getPropsNum()[1]);
            getBaseState().setState((byte) 5);
            GameCanvas.setUseProp1((GameCanvas.isUseProp1()) ? false : true);
        }
        // Prop 2 always marks cell 34, which is row 3, column 4, as the cell to replace.
        if (GameCanvas.isUseProp2())
        {
            setReplaceType(1);
            repStar = new boolean[10][10];
            repStar_run = new int[10][10];
            replacedID = 34;
            repStar[replacedID / 10][replacedID % 10] = true;
            AudioTool.setSE((byte) 28);
            GameCanvas.setUseProp2((GameCanvas.isUseProp2()) ? false : true);
        }
        // Props 3 to 6 use the same pattern. In state 1 they start a replace with their colour and
        // enter state 6. When already in state 6 they only switch the replace colour. The request
        // flag is cleared either way.
        if (GameCanvas.isUseProp3())
        {
            if (getBaseState().getState() == 1)
            {
                if (usePropsReplace((byte) 5))
                {
                    getBaseState().setState((byte) 6);
                    is_tihuan = true;
                }
            }
            else
            {
                if (getBaseState().getState() == 6)
                {
                    setReplaceType(5);
                }
            }
            GameCanvas.setUseProp3((GameCanvas.isUseProp3()) ? false : true);
            isTishi = true;
        }
        if (GameCanvas.isUseProp4())
        {
            if (getBaseState().getState() == 1)
            {
                if (usePropsReplace((byte) 4))
                {
                    getBaseState().setState((byte) 6);
                    is_tihuan = true;
                }
            }
            else
            {
                if (getBaseState().getState() == 6)
                {
                    setReplaceType(4);
                }
            }
            GameCanvas.setUseProp4((GameCanvas.isUseProp4()) ? false : true);
            isTishi = true;
        }
        if (GameCanvas.isUseProp5())
        {
            if (getBaseState().getState() == 1)
            {
                if (usePropsReplace((byte) 2))
                {
                    getBaseState().setState((byte) 6);
                    is_tihuan = true;
                }
            }
            else
            {
                if (getBaseState().getState() == 6)
                {
                    setReplaceType(2);
                }
            }
            GameCanvas.setUseProp5((GameCanvas.isUseProp5()) ? false : true);
            isTishi = true;
        }
        if (GameCanvas.isUseProp6())
        {
            if (getBaseState().getState() == 1)
            {
                if (usePropsReplace((byte) 3))
                {
                    getBaseState().setState((byte) 6);
                    is_tihuan = true;
                }
            }
            else
            {
                if (getBaseState().getState() == 6)
                {
                    setReplaceType(3);
                }
            }
            GameCanvas.setUseProp6((GameCanvas.isUseProp6()) ? false : true);
            isTishi = true;
        }
    }
}
