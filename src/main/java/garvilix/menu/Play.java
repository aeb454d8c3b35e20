package garvilix.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import cn.mfplay.qslxx.huawei.R;
import com.theKezi.decode;
import belsavia.base.BaseCanvas;
import belsavia.base.BaseState;
import belsavia.base.effect.BaseEffect;
import belsavia.expand.menu.DragMenu;
import belsavia.gesture.OnShowPressListener;
import belsavia.sms.Sms;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.InfoTool;
import belsavia.tools.LogTool;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

import garvilix.GameActivity;
import garvilix.GameCanvas;
import garvilix.button.CommonButton;
import garvilix.button.PlayButton;
import garvilix.effect.AddScore;
import garvilix.effect.AddTime;
import garvilix.effect.Appraise2;
import garvilix.effect.Appraise;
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
import garvilix.list.AudioList;
import garvilix.list.StateList;

/**
 * getRunTime, setRunTime and the x and y fields used below are not declared in this class, so they
 * come from DragMenu; compare() below supplies the Comparator<int[]> ordering and onShowPress the
 * listener method.
 */
@SuppressLint("UseSparseArrays")
public class Play extends DragMenu implements OnShowPressListener, Comparator<int[]> {
	/**
	 * The board side of 10 is written as a literal in every loop and index split (id / 10, id %
	 * 10), so changing SIZE alone does not resize the board.
	 */
	public static final int SIZE = 10;

	private static final String SpotId = "YOUR_SPOT_ID";

	/**
	 * Set by run() whenever one of the replace props 3 to 6 is requested; onDownReplacing clears
	 * it, and when a tap cancels replacing it sends message 15 only if this was still set.
	 */
	private static boolean isTishi = false;

	/**
	 * Only stored here and handed out or replaced through the getPlayMap and setPlayMap accessors.
	 */
	private int mapWidth, mapHeight;

	Paint paint;

	Matrix matrix;

	/**
	 * The board-level state machine, created once in initLevel and reused for every later level;
	 * it is separate from GameCanvas.baseState, which the tip code switches to state 10.
	 */
	private BaseState baseState;

	GameCanvas gameCanvas;

	/**
	 * Seven PlayButtons laid out in initButtons; onDown lets them see touches only while baseState
	 * is 1, whereas buttons2 sees every accepted touch.
	 */
	private PlayButton[] buttons;
	private CommonButton[] buttons2;

	private Bitmap jiafeimaoBitmap;

	/**
	 * Cell id whose spin animation ends in replaceStar(replacedID, replaceType); onDownReplacing
	 * sets it from the tapped cell and prop 2 sets it to 34.
	 */
	private int replacedID;
	/**
	 * Direction flag for the tihuan_app blink in drawUI: false while the alpha climbs toward 255,
	 * true while it falls toward 0.
	 */
	private boolean is_tihuan_app;

	/**
	 * These values are the raw bytes passed to baseState.setState and switched on in run(): 0
	 * opening, 1 idle play that accepts taps and props, 3 ending, 4 adding, 5 changing, 6
	 * replacing.
	 */
	public static final byte STATUS_OPENING = 0;

	private static final String TAG = Play.class.getSimpleName();

	public static final byte STATUS_PLAYING = 1;
	public static final byte STATUS_CLEARING = 2;
	public static final byte STATUS_ENDING = 3;
	public static final byte STATUS_ADDING = 4;
	public static final byte STATUS_CHANGING = 5;
	public static final byte STATUS_REPLACING = 6;

	/**
	 * Target colour 1 to 5 for the replace props, 0 when none is pending; set by usePropsReplace
	 * or setReplaceType, consumed by replaceStar and then reset to 0.
	 */
	private int replaceType;

	private byte bgType;

	private byte timeEffIndex;

	public final int COLOR = 8;
	private final int HEIGHT = 720;
	/**
	 * 720 / 10 gives 72, the cell pitch that initStarPos, setMatrix and the image cuts write as a
	 * literal 72.
	 */
	private final int ONE_SIZE = HEIGHT / 10;
	public final int STAR_TYPE_MAX = 100;

	/**
	 * Scratch copy of runStar in which checkAround marks the tapped group with 101; drawStar
	 * highlights those cells and checkSecondTouch hands the whole array to markGrids before
	 * replacing it with a fresh one.
	 */
	public int[][] markGrid = new int[10][10];
	/**
	 * Queue of marked grids; addCanClearStar drains it completely, turning each grid into one
	 * batch.
	 */
	Vector markGrids = new Vector();
	/**
	 * Copy of drawStar that transform1a relabels in place, so drawStar itself keeps its colours
	 * during the end-of-board check.
	 */
	private int[][] tb = new int[10][10];
	/**
	 * Alpha of the pulsing warning overlays; run() bounces it by 34 per frame, so starting from 0
	 * it runs 34, 68, ... 204 and back down to 34.
	 */
	private int alpha;
	/**
	 * Tilt in degrees applied by setMatrix2 to the warning row; run() steps it 0, 8, 16, 24, back
	 * to 0, wraps to 360, down to 340 and up to 360 again.
	 */
	private int angle;

	/**
	 * Result of transform1: group label (101, 102, ...) to original colour. No key 101 means the
	 * board holds no group of two or more; the same map object is cleared and refilled on every
	 * call.
	 */
	public HashMap mapa = new HashMap();

	/**
	 * Holds references to mapa added by transform1a; runClearing (outside is_bs) and run() (is_bs)
	 * look for an entry without key 101.
	 */
	Vector mapas = new Vector();

	/**
	 * Shared counter that several methods reuse both as a total and as a write index into
	 * canClearStar or canClearStarRandom; its value after a call is whatever the last method left.
	 */
	private int clearStarNum;
	/**
	 * clearStarStep walks 3, 2, 1, 0 in runClearing: 3 means a batch finished and the board must
	 * be compacted, 2 means stars are falling, 1 means columns are closing up. starID is the last
	 * hit cell or -1.
	 */
	private int clearStarStep, starID;
	/**
	 * Ending counters: clearEndingFrame counts removal ticks of the final sweep,
	 * clearEndingWaitFrame counts frames waited once the sweep is done.
	 */
	private short clearEndingFrame, clearEndingWaitFrame;
	/**
	 * Cell ids of the latest batch, or, once addCanClearStar2 has run, every star left on the
	 * board for the final sweep.
	 */
	int[] canClearStar;
	/**
	 * Filled by transform1 with group label to group size.
	 */
	public HashMap mapb = new HashMap();
	int[] canClearStarRandom;
	/**
	 * One int[] of shuffled cell ids per queued batch; runClearing walks it backwards so finished
	 * batches can be removed in place.
	 */
	public Vector canClearStarRandoms = new Vector();
	/**
	 * Per batch, how many of its stars isFinishClear has already removed; it doubles as the index
	 * of the next star to remove.
	 */
	private Vector clearStarNum2 = new Vector();
	/**
	 * Per batch frame counter; isFinishClear removes stars on frames where it is a multiple of its
	 * mapUpdate interval.
	 */
	private Vector clearWaitFrame = new Vector();

	private HashMap mape = new HashMap();

	private final int ADJUST_Y = -130;
	private final float START_X = 36;
	/**
	 * Top of the board; FINAL_POS rows sit at START_Y + 72 * row, so with a screen height of 1280
	 * row 0 rests at y 466 and row 9 at 1114.
	 */
	private final float START_Y = GlobalConstant.getScreenHeight() - 814;

	/**
	 * Painted board: 0 empty, 1 to 5 colours, 6 to 10 the covered stars of is_bs (checkSecondTouch
	 * turns value v into colour v - 5), -2 and -4 special cells drawn with images 255 and 256.
	 */
	private int[][] drawStar = new int[10][10];
	/**
	 * Logical board that selection, scoring and saving read; cells are zeroed here as soon as they
	 * are queued, while drawStar keeps them until isFinishClear removes them one by one.
	 */
	private int[][] runStar = new int[10][10];
	/**
	 * Only its length, 10, is read in this code, as the upper bound of values drawStar paints with
	 * a cut image.
	 */
	private int[] starImageIndex = { 0, 2, 4, 6, 8, 39, 40, 41, 42, 43 };
	/**
	 * Current painted centre of each cell as [row][col][x or y]; dropStar and getCloserStar move
	 * it toward runPos.
	 */
	private float[][][] drawPos = new float[10][10][2];
	/**
	 * Target centre per array index; transformStar and transformStar2 rewrite it so that stars
	 * still stored at their old index glide to their new place.
	 */
	private float[][][] runPos = new float[10][10][2];
	/**
	 * Resting centre of each cell, filled once in initStarPos; the clearing code snaps runPos and
	 * drawPos back to it after each move.
	 */
	private final float[][][] FINAL_POS = new float[10][10][2];

	private final byte SPEED = 2;
	private final byte CLOSER_SPEED = 30;

	// 落下中的速度 与 重力值
	private int[][] dropSpeed = new int[10][10];
	/**
	 * Extra step added by dropStar and getCloserStar; it grows by 0.5 per frame while accelerating
	 * and returns to 0 when the star arrives.
	 */
	private float[][] gravity = new float[10][10];

	/**
	 * 0 means the next tap starts a selection, 1 means a group is marked; onDownPlaying chooses
	 * checkFirstTouch or checkSecondTouch from it.
	 */
	public byte touchNum;

	/**
	 * Frames left of the small hop given to each star of a tapped group; transform2_2 sets 4
	 * frames at dropSpeed 6, so a star rises 24 pixels and then falls back.
	 */
	private short[][] jumpTime = new short[10][10];

	/**
	 * Frames left of fireworks; isFinishClear sets it and effectFireworks only counts it down.
	 */
	private int fireworksFrame;

	private float[] fireworksData = { 10, 0, 0, 38, 37, 0, 0.3f, 0.3f, 800, 0, 10, 0 };

	/**
	 * Main effect list (AddScore, AddTime, Appraise2, Props, Star, addFire); run() runs each entry
	 * and removes it by a rule for its type, and draw() paints it only in canvas state 4.
	 */
	Vector effects = new Vector();
	/**
	 * Cloud effects; run() replaces a finished cloud with one travelling the other way while fewer
	 * than four are left.
	 */
	Vector effect_Baiyun = new Vector();
	/**
	 * StartEffect and addSmoke entries; run() applies the result of a finished StartEffect to the
	 * board.
	 */
	Vector effects_2 = new Vector();
	Vector effectsBackGround = new Vector();
	/**
	 * Animation frame indices: nz_Next cycles 0 to 5, pmd_Next 0 to 3 and time_Next 0 to 2, each
	 * advanced by run() on its own tick.
	 */
	private int nz_Next;
	private int pmd_Next;
	private int time_Next;
	/**
	 * Phase 0 to 4 of the warning tilt shared by both is_BS_SOS branches in run().
	 */
	private int next;
	/**
	 * Number of confirmed is_bs moves; it selects the score multiplier tier in isFinishClear and
	 * drawUI and how many covered stars ss_Star drops, and it is saved as the is_bs level.
	 */
	public static int ss_num;
	/**
	 * Hint sparkles; run() keeps each list below five entries while hints show.
	 */
	Vector tishi = new Vector();
	Vector tishi2 = new Vector();

	Vector effectsFront = new Vector();

	/**
	 * Effects of the props: HuiMie flights, Boom bursts, Boomb and FeverBoomb bursts, and MoFa
	 * flights; the buttons only run once vec_HuiMie and vec_Mofa are empty.
	 */
	Vector vec_HuiMie = new Vector();
	Vector vec_Boom = new Vector();
	Vector vec_BoomB = new Vector();
	Vector vec_Mofa = new Vector();

	/**
	 * Per batch, the score of the star removed last: (n - 1) * 10 + 5 for the nth star up to 20,
	 * 100 beyond, or 500 each under pass_bs2.
	 */
	private Vector oneStarScore = new Vector();
	/**
	 * Per batch, the group total written when its last star goes, for example 6 stars giving 180
	 * in mode 0.
	 */
	private Vector onceScore = new Vector();

	private final float TOTAL_SCORE_POSX = (float) 305;
	private final float TOTAL_SCORE_POSY = (float) 140;
	/**
	 * The real score; drawTotalScore is the number shown and chases it in runAddScore, and the
	 * ending code waits until the two are equal.
	 */
	private int runTotalScore;
	private int drawTotalScore;
	/**
	 * Scale of the score digits; addRunTotalScore sets 1.5 and runAddScore lowers it by 0.2 per
	 * frame, so it reads 1.3, 1.1 and then 1.0.
	 */
	private float totalScoreScale = 1;
	/** 破解分数位置 */
	private float[] scalePassScoreXY = new float[2];
	/**
	 * Second opening label, starting half a screen left of the edge at y 230; runOpening moves it
	 * only after the first label has reached the centre.
	 */
	private float[] scalePassScoreXY2 = new float[2];
	private float scalePassScore;
	/** 破解分数刷新帧 */
	private short passScoreIndex;
	/** 破解分数播放动画帧 */
	private short passScoreDrawIndex;
	/** 破解分数播放透明动画帧 */
	private short passScoreDrawAlphaIndex;
	/** 破解分数是否开始刷新 */
	private boolean isPassScore;
	/** 破解分数是否开始播放动画 */
	private boolean passScoreDraw;
	/**
	 * Score needed to pass the current level, set in initData from PASSSCORE or, above level 8,
	 * from 20000 + 4000 * (level - 8).
	 */
	private int passScore;

	private final float DRAW_ADJUST_X = (float) -50;
	/**
	 * Read and cleared in runEnding's game-over branch: isSDKF2 restarts the same level, isSDKF
	 * saves the score and goes to the score screen; both are set outside this class.
	 */
	public static boolean isSDKF;
	public static boolean isSDKF2;
	/**
	 * When is_play1 is set, run() queues one batch for cells 24 and 25 and clears the flag;
	 * is_play2 is set by every confirming tap.
	 */
	public static boolean is_play1;
	public static boolean is_play2;
	/**
	 * While true the mode-1 clock in run() stops counting down.
	 */
	public static boolean mode2Time;
	/**
	 * Time in milliseconds of the last successful mode-1 tap; run() resets fever_num once more
	 * than 2000 ms have passed.
	 */
	private long fever_time;
	/**
	 * fever_time3 follows whether fever is on and fever_time2 makes the fever sound play only once
	 * per fever.
	 */
	private boolean fever_time2;
	private boolean fever_time3;
	/**
	 * if_over starts the over banner in run(); if_over2 turns true on the first later frame where
	 * getRunTime() is a multiple of getFramesPerSecond(2000) * getSleepTime(), and the waiting
	 * code proceeds only then.
	 */
	public static boolean if_over2;
	public static boolean if_over;
	/**
	 * Sound ids played on successful mode-1 taps, indexed by fever_num before it is incremented,
	 * so taps one to ten use entries 0 to 9.
	 */
	private byte[] fever_sung = { 13, 14, 15, 16, 17, 18, 19, 20, 21, 22 };
	/**
	 * bs_Fh sends runClearing straight to the ending state when row 0 holds a star; while bs_Fh_2
	 * is set run() queues every star of rows 0 to 5 and isFinishClear scores nothing.
	 */
	public static boolean bs_Fh;
	public static boolean xc_Fh;
	public static boolean bs_Fh_2;
	/**
	 * Cells spinning toward a replacement; repStar_run is the spin progress in milliseconds from 0
	 * to 300, repStar_stop the time waited before the spin runs back.
	 */
	private boolean[][] repStar = new boolean[10][10];
	/**
	 * True from a valid replacing tap until the spin back finishes; an off-board tap in replace
	 * state only cancels while this is false.
	 */
	public static boolean if_repStar;
	private int[][] repStar_run = new int[10][10];
	private int[][] repStar_stop = new int[10][10];
	/**
	 * The 40 cell ids 60 to 99, shuffled by initNewRank2; run() reveals them in this order during
	 * the is_bs opening.
	 */
	private int[] open_Next = new int[40];
	/**
	 * Cells whose opening fade has started; run() fades start_Paint3 and then start_Paint2 for
	 * each of them.
	 */
	private boolean[][] open_IsNext = new boolean[10][10];

	/**
	 * -2 cells hit by a detonation; run() detonates one of them at a time in mode 1.
	 */
	private boolean[][] allChangeCanXcStar = new boolean[10][10];

	/**
	 * Charge icon spin: xc_angle is set to the charge just gained, xc_angle2 is the current
	 * rotation and xc_angle3 counts completed turns, stopping after two.
	 */
	private int xc_angle, xc_angle2, xc_angle3;

	/**
	 * drawStarIndex counts frames of the end-of-board blink, drawStarAlphaIndex is the blink alpha
	 * and drawStarAlpha its direction.
	 */
	private short drawStarIndex;
	private short drawStarAlphaIndex;
	private boolean drawStarAlpha;


	/**
	 * Frame counter of the hint cycle: in mode 0 hints appear after 1000 counted frames and in
	 * mode 1 after 666, then show for 100 frames.
	 */
	private int rwx_star_time;
	/**
	 * Number of cells marked by the last xc_Star; while xc_star or xc_star2 is set isFinishClear
	 * removes this many cells in one frame.
	 */
	private int fever_Clear_Num;
	private int purple_num;
	private int gree_num;
	private int blue_num;
	private int red_num;
	private int yellow_num;
	/**
	 * Pass banner animation: tg_scale goes 0 to -720 by 72, tg_x -176 to 124 by 30 and tg_y 205 to
	 * -205 by 41, so each slide takes 10 frames.
	 */
	private int tg_x;
	private int tg_y;
	private int tg_scale;
	private int tg_scale2;
	public static boolean bs_Fh_3;
	private int tg_num;
	/**
	 * Mode-1 charge, capped at 100; charge_slot2 is the displayed value that follows it by one per
	 * frame, and reaching 100 spawns a special star.
	 */
	private int charge_slot;
	private int charge_slot2;
	private boolean tc_first;

	/**
	 * Index of the next moFa_Angle target to receive a MoFa flight; runChanging returns to state 1
	 * once it reaches the array length.
	 */
	private int is_MoFa_next;

	/**
	 * Alpha of the blinking replace label, stepped by 10 between 0 and 255 in drawUI.
	 */
	private int tihuan_app;
	/**
	 * re_scale grows by the sleep time up to 450 and shrinks the pass stamp from scale 2 to 1;
	 * re_scale_paint fades it in by 17 per frame.
	 */
	private int re_scale;
	private int re_scale_paint;

	/**
	 * Set once isScoreOver passes 66 settled frames in runClearing.
	 */
	public static boolean isMid;

	/**
	 * Confirmed moves left during which ss_num does not grow; run() sets 6 when prop 0 succeeds in
	 * is_bs.
	 */
	public static int is_shangSheng_num;
	/**
	 * Compared with 3 in runPlaying to choose between the time-up message and the final detonation
	 * sequence.
	 */
	public static int xc_Fh_Num;
	/**
	 * Row of moFa_Angle holding the start cell of the colour change.
	 */
	int x_num;
	private int countEnemy;
	private int tg_x2;
	private int tg_y2;
	/**
	 * Fade values counted down from 255 by 17 per frame, 15 frames in all: start_Paint fades in
	 * covered overlays after ss_Star, start_Paint2 fades and scales newly revealed stars,
	 * start_Paint3 holds the opening cover.
	 */
	private int[][] start_Paint = new int[10][10];
	private int[][] start_Paint2 = new int[10][10];
	private int[][] start_Paint3 = new int[10][10];
	/**
	 * Indexed by level 0 to 8; for higher levels initData uses 20000 + 4000 * (level - 8), which
	 * gives the same 24000 and 28000 stored at indices 9 and 10.
	 */
	private static final int[] PASSSCORE = { 1000, 2000, 5000, 8000, 10000, 13000, 15000, 17000, 20000, 24000, 28000,
			32000, 36000, 40000, 44000, 48000, 52000 };
	/**
	 * Only BSNUM[10], which is 28, is read in this code.
	 */
	private final int[] BSNUM = { 10, 10, 20, 18, 16, 10, 20, 22, 18, 25, 28, 20, 25, 32, 28, 35, 45, 40, 35, 30 };
	/**
	 * onDownPlaying handles is_bs taps only while this stays below BSNUM[10].
	 */
	private int bs_num;
	private int all_num;
	/**
	 * chain is the size of the last group found by transform2_2, shown as a score preview in
	 * drawUI when above 1; chain2 is the size from transform2.
	 */
	private int chain;
	private int chain2;
	/**
	 * End bonus: 2000 for an empty board, otherwise 2000 - 20 * n * n from the final sweep,
	 * floored at 0.
	 */
	private int rewardScore;
	/**
	 * Index into huiMie_Ramd of the last cell queued, -1 before the first; run() advances it each
	 * time a HuiMie flight lands.
	 */
	private int huiMie_Num;
	/**
	 * open_num counts frames toward tip 16; open_Num counts cells of open_Next already revealed.
	 */
	private int open_num;
	private int open_Num;
	/**
	 * huiMie lists every isolated star found by huiMie(); huiMie_Ramd is the random subset of at
	 * most 7 (10 in is_bs) destroyed one after another.
	 */
	public int[] huiMie;
	public int[] huiMie_Ramd;
	/**
	 * Set by usePropsChange: maxID is the most common colour, minID the one to convert, minID2 the
	 * second least common.
	 */
	private int maxID;
	private int minID;
	private int minID2;
	/**
	 * While true, run() detonates no further flagged -2 cell, which spaces chained detonations
	 * over frames.
	 */
	private boolean is_break;
	private int runTime;
	/**
	 * Mode-1 flag that makes isFinishClear remove fever_Clear_Num cells in one frame;
	 * checkFirstTouch clears it on ordinary taps.
	 */
	private boolean xc_star;
	private int xc_star_run;
	private boolean isOnshowPress;
	/**
	 * isEng records whether the last isFinishClear call was the final sweep; isGravity decides
	 * whether dropStar accelerates.
	 */
	private boolean isEng, isGravity;
	private boolean is_tihuan, is_alpha;
	/**
	 * Set by a valid tap in replace state and consumed by runReplacing, which starts the spin.
	 */
	private boolean isReplace;
	private boolean drop_touch;
	/**
	 * While true the hint sparkles and two hint overlays are drawn and fed.
	 */
	private boolean rwx_star;

	/**
	 * Set by runPlaying when it detonates a -2 cell after time is up.
	 */
	private boolean xc_star2;

	/**
	 * While true checkFirstTouch starts no new selection; run() sets it when row 0 of an is_bs
	 * board holds a colour 1 to 5 star.
	 */
	public static boolean bs_Touch;
	/**
	 * When pass_bs2 is set every removed star scores a flat 500 and onDownPlaying ignores is_bs
	 * taps.
	 */
	private boolean pass_bs;
	private boolean pass_bs2;
	/**
	 * Treated like fever_num >= 10 everywhere it is read.
	 */
	public static boolean is_Fever;

	/**
	 * Twenty coordinate pairs: ten along y 235 stepping 72 to the right from -62, ten along y 1311
	 * stepping 72 to the left from 786.
	 */
	private int[][] xy = new int[][] { { -70 + 8, 240 - 5 }, { 10, 240 - 5 }, { 82, 240 - 5 }, { 154, 240 - 5 },
			{ 226, 240 - 5 }, { 298, 240 - 5 }, { 370, 240 - 5 }, { 442, 240 - 5 }, { 514, 240 - 5 },
			{ 586, 240 - 5 }, { 791 - 5, 1316 - 5 }, { 719 - 5, 1316 - 5 }, { 647 - 5, 1316 - 5 },
			{ 575 - 5, 1316 - 5 }, { 503 - 5, 1316 - 5 }, { 431 - 5, 1316 - 5 }, { 359 - 5, 1316 - 5 },
			{ 287 - 5, 1316 - 5 }, { 215 - 5, 1316 - 5 }, { 143 - 5, 1316 - 5 }, };

	/**
	 * One row per minID cell: a value from AlgorithmTool.checkPosition_circleToCircle relative to
	 * the chosen core cell, and the cell id; built in runChanging.
	 */
	int[][] moFa_Angle;

	/**
	 * Touch position scaled by getCrossScale and getVerticalScale into the board coordinates that
	 * drawPos uses.
	 */
	private float touchX, touchY;

	/**
	 * While set, every removed star also spawns a Props effect; runClearing turns it off once no
	 * batch is animating.
	 */
	private boolean propsEffect;

	/**
	 * Order matters: initLevel resets flags and builds a random board, the mode branches then
	 * overwrite it with a saved board or start a fresh rank, and initData runs once more at the
	 * end.
	 */
	public Play(GameCanvas gameCanvas, int mapWidth, int mapHeight) {
		this.gameCanvas = gameCanvas;
		this.mapWidth = mapWidth;
		this.mapHeight = mapHeight;

		paint = new Paint();
		paint.setTextSize(30);

		// is_Open drives the is_bs opening reveal in run() and makes onDown, onMove and onUp
		// ignore touches until every cell has faded in; a restored is_bs game in mode 0 skips the
		// reveal.
		if (is_bs) {
			if (!(GameCanvas.getMode() == 0 && GameCanvas.isModeSave_Bs())) {
				is_Open = true;
			}

		}

		initLevel();
		if (is_bs) {
			if (GameCanvas.getMode() == 0 && GameCanvas.isModeSave_Bs()) {
				drawTotalScore = runTotalScore = GameCanvas.getScoreBs();
				// The saved board is copied into both runStar and drawStar so the logical and
				// painted boards agree before play starts.
				for (int x = 0; x < 10; x++)
					for (int y = 0; y < 10; y++) {
						runStar[x][y] = drawStar[x][y] = GameCanvas.getBsSaveStar()[x][y];
					}
			} else {
				// A fresh is_bs game shuffles the reveal order and lets ss_Star drop the first
				// covered stars.
				initNewRank2();
				ss_Star();
			}
		} else {

			if (GameCanvas.getMode() == 0 && GameCanvas.isModeSave()) {
				drawTotalScore = runTotalScore = GameCanvas.getScore();
				for (int x = 0; x < 10; x++)
					for (int y = 0; y < 10; y++) {
						runStar[x][y] = drawStar[x][y] = GameCanvas.getSaveStar()[x][y];
					}
			} else {
				initNewRank();
			}

		}

		// This second initData runs after the board is in place; for a restored is_bs game in mode
		// 0 it reads ss_num back from GameCanvas.getLevel_Bs().
		initData();

		// scatteredData[0] is the particle count per removed star in effectScattered: 3 in mode 1,
		// 4 in mode 0; slots 1 to 7 are overwritten per particle.
		if (GameCanvas.getMode() == 1) {
			scatteredData = new float[] { 3, 0, 0, 0, 0, 0, 5, 1 };
		}

		if (GameCanvas.getMode() == 0 && is_bs) {
			scatteredData = new float[] { 4, 0, 0, 0, 0, 0, 5, 1 };
			// In mode 0 with is_bs, each construction raises GameCanvas.fk_num and saves at once.
			GameCanvas.fk_num += 1;
			GameCanvas.save();
		}
		if (GameCanvas.getMode() == 0 && !is_bs) {
			scatteredData = new float[] { 4, 0, 0, 0, 0, 0, 5, 1 };
		}

		// Clearing is_Mode2 lets run() check the mode-1 and is_bs prompt once for this screen.
		is_Mode2 = false;
		if (GameCanvas.getMode() == 1 || is_bs) {

			// TanChuang cycles 1, 2, 0 across starts, and run() offers its prompt only when it is
			// 0, which is every third start.
			GameCanvas.TanChuang += 1;
			if (GameCanvas.TanChuang >= 3) {
				GameCanvas.TanChuang = 0;
			}

			GameCanvas.save();
		}
	}

	private boolean is_One;
	/**
	 * Counts settled frames after clearing (twice per frame in mode 1) and is reset while any
	 * batch animates; above 66 it sets isMid.
	 */
	public static int isScoreOver;
	public static boolean xc_Fh2;
	public static boolean is_shangSheng;
	private boolean is_xc_Boom;
	/**
	 * Set by checkSecondTouch in is_bs; runClearing calls ss_Star once the board has settled, and
	 * ss_Star clears it.
	 */
	private boolean ss_Add;

	public static boolean add_fisrt;
	public static boolean add_fisrt2;
	/**
	 * Static switch between the is_bs rules and the plain modes; it is not reset here, so whoever
	 * opens the screen sets it.
	 */
	public static boolean is_bs;
	/**
	 * is_BS_SOS is set when row 0 holds a covered or -4 cell and tilts that row; is_BS_SOS2 does
	 * the same for row 1 when row 0 has none.
	 */
	private boolean is_BS_SOS;
	private boolean is_BS_SOS2;
	private boolean is_Open;

	/**
	 * Counts game-over frames in runEnding; message 9 is sent on the frame where it moves from 1
	 * to 2.
	 */
	public static int sdkTime;

	public static boolean is_Mode1;

	public static boolean is_Mode2;

	/**
	 * Set on removal ticks during fever, when four stars leave per tick instead of one.
	 */
	private boolean isFourPerBatch;

	/**
	 * false tells runChanging to set up the colour change on its next call; usePropsChange clears
	 * it.
	 */
	private boolean is_MoFa;

	private int fever_num;

	/**
	 * Particle parameters for effectScattered: [0] count, [1] and [2] start, [3] and [4] end, [5]
	 * arc height, [6] speed, [7] scale.
	 */
	private float[] scatteredData;

	/**
	 * Queues every pending selection grid in markGrids as its own clearing batch and empties markGrids;
	 * returns clearStarNum, the cell count of the last batch processed, or leaves it unchanged
	 * when markGrids is empty.
	 */
	private int addCanClearStar() {
		// The normal path queues exactly the cells marked above 100; the fever path widens each
		// marked cell to its 3x3 block before queueing.
		if (fever_num < 10 && !is_Fever) {
			// 值大于 100 的格子即为被选中要消除的星星
			for (int i = markGrids.size() - 1; i >= 0; i--) {
				// Walking markGrids from the end lets removeElementAt(i) run inside the loop
				// without skipping an entry.
				int[][] grid = (int[][]) markGrids.elementAt(i);
				// Two passes over the grid: the first only counts so canClearStar can be sized,
				// the second fills it.
				clearStarNum = 0;
				for (int x = 0; x < 10; x++) {
					for (int y = 0; y < 10; y++) {
						if (grid[x][y] > 100) {
							clearStarNum++;
						}
					}
				}
				canClearStar = new int[clearStarNum];
				clearStarNum = 0;
				for (int x = 0; x < 10; x++) {
					for (int y = 0; y < 10; y++) {
						if (grid[x][y] > 100) {
							// runStar is zeroed now so the cells are out of play at once, while
							// drawStar keeps them visible until isFinishClear removes them.
							runStar[x][y] = 0;
							canClearStar[clearStarNum] = x * 10 + y;
							clearStarNum++;
						}
					}
				}
				// With both counts equal, randomMap yields a random permutation, so the stars of a
				// group pop in random order; for example ids {23, 24, 33} may come out as {33, 23,
				// 24}.
				canClearStarRandom = new int[clearStarNum];
				randomMap(canClearStar, canClearStarRandom, clearStarNum, clearStarNum);
				// The batch is appended to all five parallel Vectors with zeroed counters, keeping
				// their indices aligned for runClearing.
				canClearStarRandoms.addElement(canClearStarRandom);
				clearStarNum2.addElement(0);
				clearWaitFrame.addElement(0);
				oneStarScore.addElement(0);
				onceScore.addElement(0);
				markGrids.removeElementAt(i);
			}
		} else {
			// Fever 状态下选中的星星连同周围八格一起标记为 -3 后消除
			for (int i = markGrids.size() - 1; i >= 0; i--) {
				int[][] grid = (int[][]) markGrids.elementAt(i);
				clearStarNum = 0;
				for (int x = 0; x < 10; x++) {
					for (int y = 0; y < 10; y++) {
						if (grid[x][y] > 100) {
							// The tapped cell always becomes -3; a neighbour is only taken when it
							// is neither empty nor a -2 special cell, so special cells survive a
							// fever blast.
							runStar[x][y] = -3;
							if (x < 9 && runStar[x + 1][y] != 0 && runStar[x + 1][y] != -2) {
								runStar[x + 1][y] = -3;
							}
							if (x > 0 && runStar[x - 1][y] != 0 && runStar[x - 1][y] != -2) {
								runStar[x - 1][y] = -3;
							}
							if (y < 9 && runStar[x][y + 1] != 0 && runStar[x][y + 1] != -2) {
								runStar[x][y + 1] = -3;
							}
							if (y > 0 && runStar[x][y - 1] != 0 && runStar[x][y - 1] != -2) {
								runStar[x][y - 1] = -3;
							}
							if (x < 9 && y < 9 && runStar[x + 1][y + 1] != 0 && runStar[x + 1][y + 1] != -2) {
								runStar[x + 1][y + 1] = -3;
							}
							if (x > 0 && y > 0 && runStar[x - 1][y - 1] != 0 && runStar[x - 1][y - 1] != -2) {
								runStar[x - 1][y - 1] = -3;
							}
							if (x > 0 && y < 9 && runStar[x - 1][y + 1] != 0 && runStar[x - 1][y + 1] != -2) {
								runStar[x - 1][y + 1] = -3;
							}
							if (x < 9 && y > 0 && runStar[x + 1][y - 1] != 0 && runStar[x + 1][y - 1] != -2) {
								runStar[x + 1][y - 1] = -3;
							}
						}
					}
				}
				// The -3 count covers the whole board, so cells widened by every marked cell of
				// this grid are gathered into one batch.
				int markedNum = 0;
				for (int x = 0; x < 10; x++) {
					for (int y = 0; y < 10; y++) {
						if (runStar[x][y] == -3) {
							markedNum++;
						}
					}
				}
				canClearStar = new int[markedNum];
				clearStarNum = 0;
				for (int x = 0; x < 10; x++) {
					for (int y = 0; y < 10; y++) {
						if (runStar[x][y] == -3) {
							// Each -3 cell is reset to 0 in runStar as it is recorded, so no -3
							// remains once the batch is built.
							runStar[x][y] = 0;
							canClearStar[clearStarNum] = x * 10 + y;
							clearStarNum++;
						}
					}
				}
				canClearStarRandom = new int[clearStarNum];
				randomMap(canClearStar, canClearStarRandom, clearStarNum, clearStarNum);
				canClearStarRandoms.addElement(canClearStarRandom);
				clearStarNum2.addElement(0);
				clearWaitFrame.addElement(0);
				oneStarScore.addElement(0);
				onceScore.addElement(0);
				markGrids.removeElementAt(i);
			}
		}
		// When markGrids was empty neither loop runs and clearStarNum keeps its previous value.
		return clearStarNum;
	}

	/**
	 * Gathers every non-empty runStar cell, negatives included, in row-major order and unshuffled;
	 * runClearing calls it when no group is left, and a resulting clearStarNum of 0 means the
	 * board was cleared.
	 */
	private void addCanClearStar2() {
		clearStarNum = 0;
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				if (runStar[x][y] != 0) {
					clearStarNum++;
				}
			}
		}
		canClearStar = new int[clearStarNum];
		clearStarNum = 0;
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				if (runStar[x][y] != 0) {
					canClearStar[clearStarNum] = x * 10 + y;
					clearStarNum++;
				}
			}
		}
	}

	/**
	 * Callers pass the far edge as speedX and speedY (for example 820, 60 for a cloud entering at
	 * -100, 60), and run() later reads the cloud's destX to pick the direction of its replacement.
	 */
	private void addEffectAddBaiYun(int id, float x, float y, float speedX, float speedY, int lifeTime) {
		Baiyun baiyun = new Baiyun(this, id, x, y, speedX, speedY, lifeTime);
		effect_Baiyun.addElement(baiyun);
	}

	/**
	 * Two call patterns appear: a label rising 100 pixels from the cleared star with isAdd false,
	 * scale 1.5 to 1 and a hold time, and a label flying from screen centre to the score counter
	 * with isAdd true.
	 */
	private void addEffectAddScore(int imgIndex, float x, float y, float destX, float destY, int num, int w,
			int h, int spacing, int speed, int anchor, boolean isAdd, float startScale, float destScale,
			int disappearWaitTime) {
		AddScore addScore = new AddScore(this, imgIndex, x, y, destX, destY, num, w, h, spacing,
				speed, anchor, isAdd, startScale, destScale, disappearWaitTime);
		effects.addElement(addScore);
	}

  
  /**
   * Each add method below only appends to one list; the list decides the draw layer in draw() and
   * the removal rule run() applies to the entry.
   */
  private void addEffectAddTime(float x, float y)
  {
    AddTime addTime = new AddTime(x, y);
    this.effects.addElement(addTime);
  }

  
  private void addEffectAppraise2(byte type, float x, float y, float scale)
  {
    Appraise2 appraise = new Appraise2(type, x, y, scale);
    this.effects.addElement(appraise);
  }

  
  private void addEffectProps(float x, float y, float scale)
  {
    Props props = new Props(x, y, scale);
    this.effects.addElement(props);
  }

  
  private void addEffectStar(byte type, float startX, float startY, float endX, float endY, float height, int speed, float scale)
  {
    Star star = new Star(type, startX, startY, endX, endY, height, speed, scale);
    this.effects.addElement(star);
  }

  
  private void addEffectStarBackGround(float x, float y, float scale)
  {
    StarBackGound starBackGound = new StarBackGound(x, y, scale);
    this.effectsBackGround.addElement(starBackGound);
  }

  
  /**
   * Uses the same StarBackGound type as the background list but goes into effectsFront, which
   * draw() paints after the board.
   */
  private void addEffectStarFront(float x, float y, float scale)
  {
    StarBackGound starFront = new StarBackGound(x, y, scale);
    this.effectsFront.addElement(starFront);
  }

  
  /**
   * tishi and tishi2 are fed by run() while rwx_star is on and each is kept below five entries.
   */
  private void addEffectTishi(float x, float y, float scale)
  {
    TiShi tip = new TiShi(x, y, scale);
    this.tishi.addElement(tip);
  }

  
  private void addEffectTishi2(float x, float y, float scale)
  {
    TiShi tip = new TiShi(x, y, scale);
    this.tishi2.addElement(tip);
  }

  
  /**
   * Used by run() in mode 1 to throw sparks at the current end of the time bar.
   */
  private void addFire(float x, float y, int row, int col)
  {
    addFire fire = new addFire(this, x, y, row, col);
    this.effects.addElement(fire);
  }

  
  /**
   * A Boom flagged is_T is only removed once every MoFa target has been served; others go as soon
   * as is_move is set.
   */
  private void add_Boom(float x, float y, int type, boolean big)
  {
    Boom boom = new Boom(this, x, y, type, big);
    this.vec_Boom.addElement(boom);
  }

  
  private void add_BoomB(float x, float y, boolean big)
  {
    Boomb boomb = new Boomb(this, x, y, big);
    this.vec_BoomB.addElement(boomb);
  }

  
  /**
   * Shares vec_BoomB with Boomb; run() removes either kind once its is_move is set.
   */
  private void add_FeverBoomb(float x, float y, boolean big)
  {
    FeverBoomb feverBoomb = new FeverBoomb(this, x, y, big);
    this.vec_BoomB.addElement(feverBoomb);
  }

  
  /**
   * A HuiMie flight from one destroyed cell to the next; when it lands run() queues the target and
   * launches the following flight.
   */
  private void add_HuiMie(float x, float y, float targetX, float targetY, int type)
  {
    HuiMie huiMie = new HuiMie(this, x, y, targetX, targetY, type);
    this.vec_HuiMie.addElement(huiMie);
  }

  
  /**
   * row and col tell run() which cell to recolour to maxID when this flight lands.
   */
  private void add_MoFa(float x, float y, float targetX, float targetY, int row, int col, int type)
  {
    MoFa moFa = new MoFa(this, x, y, targetX, targetY, row, col, type);
    this.vec_Mofa.addElement(moFa);
  }

  
  /**
   * Marks the group under starID in markGrid and sets touchNum to 1; in mode 1 it also clears a
   * group at once, detonates tapped -2 cells and keeps the fever and charge counters.
   */
  private void checkFirstTouch()
  {
    // On level 1 of mode 0 taps do nothing while tip 3 or tip 16 is still pending.
    if (((GameCanvas.getMode() == 0) && (GameCanvas.getLevel() == 1) && ((GameCanvas.getPlayTip(3)) || (GameCanvas.getPlayTip(16))))) {
      return;
    }
    // A pending tip 1 turns this tap into the tip screen: the canvas goes to state 10 and the move
    // is not made.
    if (GameCanvas.getPlayTip(1)) {
      GameCanvas.setPlayTip(1, false);
      GameCanvas.baseState.setState((byte)10);
      PlayTip.setTipIndex(1);
      return;
    }
    if (GameCanvas.getMode() == 1) {
      // A -2 cell is only flagged once dropStar() reports every star landed and no batch is
      // queued; run() picks the flag up and calls xc_Star on a later frame.
      if ((this.starID != -1) && (this.drawStar[(this.starID / 10)][(this.starID % 10)] == -2) && (dropStar()) && (this.canClearStarRandoms.size() == 0))
      {
        this.allChangeCanXcStar[(this.starID / 10)][(this.starID % 10)] = true;
        AudioTool.setSE(AudioList.SE_ITEM3);
        return;
      }
      // Ordinary taps return isFinishClear to timed removal instead of the all-at-once path used
      // for detonations.
      this.xc_star = false;
    }
    // Taps on empty cells and taps while bs_Touch holds are ignored here.
    if ((this.starID != -1) && (!bs_Touch) && (this.runStar[(this.starID / 10)][(this.starID % 10)] != 0))
    {
      // markGrid is rebuilt from runStar before the flood fill so that marks from an earlier
      // selection cannot leak into this one. chain and touchNum are zeroed before checkAround and
      // touchNum is set to 1 after it, so the next tap is taken as a confirming second touch.
      setArrayData(this.markGrid, this.runStar);
      this.chain = 0;
      this.touchNum = 0;
      checkAround(this.markGrid, this.runStar, this.starID / 10, this.starID % 10);
      this.touchNum = 1;
      // Outside mode 1 the tap only marks; onDownPlaying calls checkSecondTouch straight after
      // this method, which queues the group in the same touch event.
      if (GameCanvas.getMode() != 1)
      {
        AudioTool.setSE(AudioList.SE_TOUCH);
        return;
      }
      if ((this.starID != -1) && (this.runStar[(this.starID / 10)][(this.starID % 10)] != 0))
      {
        // is_xc_Boom makes the first removal tick of the next batch spawn one FeverBoomb at
        // starID.
        if ((this.fever_num >= 10) || (is_Fever)) {
          this.is_xc_Boom = true;
        }
        // A value above 100 in markGrid marks a cell as part of the flood-filled group. In mode 1 a
        // single tap on such a group clears it at once, with no second touch needed.
        if (this.markGrid[(this.starID / 10)][(this.starID % 10)] > 100)
        {
          // The current markGrid is queued in markGrids and then replaced with a fresh 10x10 array
          // rather than cleared, because the queued reference must keep the marks it had.
          this.markGrids.addElement(this.markGrid);
          // addCanClearStar drains markGrids at once, so the group's runStar cells are already 0
          // when this branch returns.
          addCanClearStar();
          this.chain = 0;
          this.touchNum = 0;
          this.markGrid = new int[10][10];
          
          LogTool.logD("Play.<checkSecondTouch()> : chain : " + this.chain);
          // fever_sung is indexed before the increment, so taps one to ten play entries 0 to 9;
          // from fever_num 10 on this plays nothing and the fever music in run() takes over.
          if ((this.fever_num < 10) && (!is_Fever))
          {
            AudioTool.setSE(this.fever_sung[this.fever_num]);
          }
          // Every successful tap restarts the 2000 ms window in which the next tap must come for
          // fever_num to keep growing.
          this.fever_num += 1;
          this.fever_time = System.currentTimeMillis();
        }
        else
        {
          // A tap on a -2 cell counts toward fever like a group.
          if (this.drawStar[(this.starID / 10)][(this.starID % 10)] == -2)
          {
            if ((this.fever_num < 10) && (!is_Fever))
            {
              AudioTool.setSE(this.fever_sung[this.fever_num]);
            }
            this.fever_num += 1;
            this.fever_time = System.currentTimeMillis();
          }
          // A mode-1 tap on a lone star or any other non-group cell ends the fever streak, plays
          // the wrong sound and costs 5 charge, floored at 0; for example 3 becomes 0.
          if ((GameCanvas.getMode() == 1) && (this.drawStar[(this.starID / 10)][(this.starID % 10)] != -2))
          {
            this.fever_num = 0;
            AudioTool.setSE(AudioList.SE_WRONG);
            if (this.charge_slot > 0)
            {
              this.charge_slot -= 5;
              if (this.charge_slot < 0) {
                this.charge_slot = 0;
              }
            }
          }
        }
      }
    }
  }

  
  /**
   * Confirms the group chosen by the first touch. It queues markGrid for clearing, starts a fresh markGrid,
   * and while is_bs is set it advances the ss_num / is_shangSheng countdown and reveals changed
   * stars.
   */
  private void checkSecondTouch()
  {
    // Needs a non-empty cell under the tap; a lone star also passes, and its markGrid holds no
    // cell above 100, so the queued batch is empty and finishes on its first isFinishClear call.
    if ((this.starID != -1) && (this.runStar[(this.starID / 10)][(this.starID % 10)] != 0))
    {
      is_play2 = true;
      // The marked grid reference goes into markGrids and a new array replaces markGrid, so the
      // queued marks are kept as they were.
      this.markGrids.addElement(this.markGrid);
      addCanClearStar();
      this.chain = 0;
      this.touchNum = 0;
      this.markGrid = new int[10][10];
      LogTool.logD("Play.<checkSecondTouch()> : chain : " + this.chain);
      // is_bs bookkeeping runs on every confirmed tap on a non-empty cell, whether or not a group
      // was marked.
      if (is_bs)
      {
        bs_Fh_2 = false;
        bs_Fh_3 = false;
        // While is_shangSheng is on, ss_num stays put and the counter runs down; for example after
        // prop 0 sets 6, the sixth confirmation turns is_shangSheng off.
        if (!is_shangSheng) {
          ss_num += 1;
        } else {
          if ((is_shangSheng_num -= 1) <= 0)
          {
            is_shangSheng_num = 0;
            is_shangSheng = false;
          }
        }
        // Every covered star 6 to 10 turns into its colour v - 5 (8 becomes 3) and every -4 into a
        // random colour, and start_Paint2 of 255 starts their fade-in through drawStar and
        // setMatrix2.
        for (int row = 0; row < 10; row++) {
          for (int col = 0; col < 10; col++) {
            if ((this.runStar[row][col] > 5) && (this.runStar[row][col] <= 10))
            {
              this.drawStar[row][col] = (this.runStar[row][col] = this.runStar[row][col] - 5);
              this.start_Paint2[row][col] = 255;
            }
            if (this.runStar[row][col] == -4)
            {
              this.drawStar[row][col] = (this.runStar[row][col] = AlgorithmTool.getRandomInt(1, 5));
              this.start_Paint2[row][col] = 255;
            }
          }
        }
        // ss_Star runs from runClearing once the board settles, dropping new covered stars.
        this.ss_Add = true;
      }
    }
  }

  
  /**
   * Paints the board from drawStar at drawPos. Values 1 to 10 are cut from image 191 at (value -
   * 1) * 72 with a second offset of 144 for is_bs, 0 for mode 0 and 72 for mode 1; cells marked
   * above 100 get image 222 on top; -2 and -4 cells use images 255 and 256.
   */
  private void drawStar(Canvas canvas, float offsetX, float offsetY)
  {
    for (int row = 0; row < 10; row++) {
      for (int col = 0; col < 10; col++)
      {
        // Cells above 10 and negative cells are skipped by this block, and 0 cells draw nothing at
        // all.
        if ((this.drawStar[row][col] > 0) && (this.drawStar[row][col] <= this.starImageIndex.length)) {
          setMatrix(offsetX, offsetY, row, col);
          // is_bs paints three layers: the base star with alpha 255 - start_Paint2, the cover
          // image 194 with alpha start_Paint2 (or 255 - start_Paint3 during the opening), and the
          // covered overlay with alpha 255 - start_Paint.
          if ((GameCanvas.getMode() == 0) && (is_bs))
          {
            // As start_Paint2 falls from 255 to 0 the base star fades in while the cover above it
            // fades out.
            this.paint.setAlpha(255 - this.start_Paint2[row][col]);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 191, 144, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
            
            setMatrix2(offsetX, offsetY, row, col);
            this.paint.setAlpha(this.start_Paint2[row][col]);
            if (this.start_Paint3[row][col] > 0) {
              this.paint.setAlpha(255 - this.start_Paint3[row][col]);
            }
            ImageTool.drawCutImage_paintAndMatrix(canvas, 194, 0, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
            this.paint.setAlpha(255);
            
            this.paint.setAlpha(255 - this.start_Paint[row][col]);
            // For a covered value v the overlay is cut at (v - 6) * 72, so value 8 cuts at 144.
            ImageTool.drawCutImage_paintAndMatrix(canvas, 194, 0, (this.drawStar[row][col] - 6) * 72, 72, 72, this.paint, this.matrix);
            this.paint.setAlpha(255);
          }
          if ((GameCanvas.getMode() == 0) && (!is_bs))
          {
            setMatrix(offsetX, offsetY, row, col);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 191, 0, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
          }
          if ((GameCanvas.getMode() == 1) && (!is_bs))
          {
            setMatrix(offsetX, offsetY, row, col);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 191, 72, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
          }
        }
        // highlight the stars of the currently selected group
        if ((this.markGrid[row][col] > 100) && (this.drawStar[row][col] > 0))
        {
          if ((GameCanvas.getMode() == 0) && (is_bs))
          {
            this.paint.setAlpha(255 - this.start_Paint2[row][col]);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 191, 144, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
            
            setMatrix2(offsetX, offsetY, row, col);
            this.paint.setAlpha(this.start_Paint2[row][col]);
            if (this.start_Paint3[row][col] > 0) {
              this.paint.setAlpha(255 - this.start_Paint3[row][col]);
            }
            ImageTool.drawCutImage_paintAndMatrix(canvas, 194, 0, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
            this.paint.setAlpha(255);
            
            this.paint.setAlpha(255 - this.start_Paint[row][col]);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 194, 0, (this.drawStar[row][col] - 6) * 72, 72, 72, this.paint, this.matrix);
            this.paint.setAlpha(255);
          }
          if ((GameCanvas.getMode() == 0) && (!is_bs))
          {
            setMatrix(offsetX, offsetY, row, col);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 191, 0, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
          }
          if ((GameCanvas.getMode() == 1) && (!is_bs))
          {
            setMatrix(offsetX, offsetY, row, col);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 191, 72, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
          }
          // matrix still holds the transform from the last setMatrix or setMatrix2 call for this
          // cell, so the marker sits on the highlighted star.
          ImageTool.drawImage_matrix(canvas, 222, this.matrix);
        }
        // -2 cells are the special stars set when a mode-1 StartEffect lands; they are tapped to
        // detonate.
        if (this.drawStar[row][col] == -2)
        {
          setMatrix(offsetX, offsetY, row, col);
          ImageTool.drawImage_paintAndMatrix(canvas, 255, this.paint, this.matrix);
        }
        // -4 cells use setMatrix2, so they share the scale fade and the warning tilt of is_bs.
        if (this.drawStar[row][col] == -4)
        {
          setMatrix2(offsetX, offsetY, row, col);
          ImageTool.drawImage_paintAndMatrix(canvas, 256, this.paint, this.matrix);
        }
      }
    }
  }

  
  /**
   * Moves one cell's painted y down toward runPos by speed + gravity per call; with speed 2 and
   * accelerate the steps are 2, 2.5, 3 and so on. It returns false on every frame it moves,
   * including the frame it snaps, so callers see true one frame after landing; a target above the
   * star returns true at once.
   */
  private boolean dropStar(int row, int col, int speed, boolean accelerate)
  {
    boolean landed = true;
    if (this.drawPos[row][col][1] < this.runPos[row][col][1])
    {
      this.drawPos[row][col][1] += speed + this.gravity[row][col];
      if (accelerate)
      {
        this.gravity[row][col] += 0.5F;
      }
      landed = false;
      // An overshoot snaps to the target, resets gravity and plays the landing sound once.
      if (this.drawPos[row][col][1] - this.runPos[row][col][1] > 0.0F)
      {
        this.drawPos[row][col][1] = this.runPos[row][col][1];
        this.gravity[row][col] = 0.0F;
        AudioTool.setSE(AudioList.SE_LANDING);
      }
    }
    return landed;
  }

  
  /**
   * Snaps the star to its target in one step; it returns false on that frame and true afterwards.
   */
  private boolean dropStar2(int row, int col, int speed, boolean accelerate)
  {
    boolean landed = true;
    if (this.drawPos[row][col][1] < this.runPos[row][col][1])
    {
      landed = false;
      this.drawPos[row][col][1] = this.runPos[row][col][1];
      this.gravity[row][col] = 0.0F;
      AudioTool.setSE(AudioList.SE_LANDING);
    }
    return landed;
  }

  
  /**
   * Snaps unconditionally, plays the landing sound on every call and always returns true.
   */
  private boolean dropStar3(int row, int col, int speed, boolean accelerate)
  {
    this.drawPos[row][col][1] = this.runPos[row][col][1];
    AudioTool.setSE(AudioList.SE_LANDING);
    return true;
  }

  
  /**
   * Only counts fireworksFrame down here; isFinishClear sets it to getFramesPerSecond(500) or
   * getFramesPerSecond(750).
   */
  private void effectFireworks()
  {
    if (this.fireworksFrame <= 0) {
      return;
    }
    this.fireworksFrame -= 1;
  }

  
  /**
   * Emits scatteredData[0] Star particles from (x, y); type is the cleared star's colour minus 1,
   * which isFinishClear computes before it zeroes the cell.
   */
  private void effectScattered(byte type, float x, float y)
  {
    for (int i = 0; i < this.scatteredData[0]; i++)
    {
      // Arc height is 50 plus a random offset; the end y in [4] starts that far above y and adds a
      // random share of the space below y.
      this.scatteredData[5] = (AlgorithmTool.getRandomInt(50) + 50);
      this.scatteredData[1] = (x - 50.0F + AlgorithmTool.getRandomInt(100));
      this.scatteredData[2] = y;
      // The end x lies up to 300 pixels either side of the start x, and the start x lies up to 50
      // pixels either side of the star.
      this.scatteredData[3] = (this.scatteredData[1] - 300.0F + AlgorithmTool.getRandomInt(600));
      this.scatteredData[4] = (this.scatteredData[2] - this.scatteredData[5] + AlgorithmTool.getRandomInt((int)(GlobalConstant.getScreenHeight() - this.scatteredData[2])));
      this.scatteredData[6] = (AlgorithmTool.getRandomInt(5) + 10);
      // Speed is 10 plus a small random step and scale 0.5 plus 0.1 per random step.
      this.scatteredData[7] = (0.5F + 0.1F * AlgorithmTool.getRandomInt(5));
      addEffectStar(type, this.scatteredData[1], this.scatteredData[2], this.scatteredData[3], this.scatteredData[4], this.scatteredData[5], (int)this.scatteredData[6], this.scatteredData[7]);
    }
  }

  
  /**
   * On run-time ticks of getFramesPerSecond(150) * getSleepTime(), with a 30 percent chance, it
   * adds two background stars in the band from y 50 to y 224 and one front star near the
   * bottom-right corner.
   */
  private void effectStarBackGround()
  {
    if ((getRunTime() % (GlobalConstant.getFramesPerSecond(150.0F) * GlobalConstant.getSleepTime()) == 0.0F) && (AlgorithmTool.getRandomInt(100) < 30))
    {
      for (int i = 0; i < 2; i++) {
        addEffectStarBackGround(AlgorithmTool.getRandomInt(GlobalConstant.getScreenWidth() - 100) + 50, AlgorithmTool.getRandomInt(174) + 50, 0.5F + AlgorithmTool.getRandomInt(5) * 0.1F);
      }
      addEffectStarFront(GlobalConstant.getScreenWidth() - 125 + AlgorithmTool.getRandomInt(125), GlobalConstant.getScreenHeight() - 90 + AlgorithmTool.getRandomInt(90), 0.5F + AlgorithmTool.getRandomInt(5) * 0.1F);
    }
  }

  
  /**
   * Counts markGrid cells above 100 and leaves the total in clearStarNum as well as returning it;
   * huiMie uses it after checkAround2 has marked isolated stars.
   */
  private int getCanClearStarNum()
  {
    this.clearStarNum = 0;
    for (int row = 0; row < 10; row++) {
      for (int col = 0; col < 10; col++) {
        if (this.markGrid[row][col] > 100) {
          this.clearStarNum += 1;
        }
      }
    }
    return this.clearStarNum;
  }

  
  /**
   * Runs the horizontal move for every cell at speed 30 without acceleration and returns true only
   * when no cell moved this frame.
   */
  private boolean getCloserStar()
  {
    boolean allInPlace = true;
    for (int row = 0; row < 10; row++) {
      for (int col = 0; col < 10; col++) {
        if (!getCloserStar(row, col, 30, false)) {
          allInPlace = false;
        }
      }
    }
    return allInPlace;
  }

  
  /**
   * Moves one cell's painted x left toward runPos only; from x 180 to a target of 108 the steps
   * give 150, 120 and then 90, which snaps to 108. It returns false on every frame the star was
   * right of its target.
   */
  private boolean getCloserStar(int row, int col, int speed, boolean accelerate)
  {
    boolean inPlace = true;
    if (this.drawPos[row][col][0] > this.runPos[row][col][0]) {
      inPlace = false;
    }
    // The move happens only when the star is right of its target; a target to the right returns
    // true with no movement.
    if ((!inPlace) && (this.drawPos[row][col][0] > this.runPos[row][col][0]))
    {
      this.drawPos[row][col][0] -= speed + this.gravity[row][col];
      if (accelerate)
      {
        this.gravity[row][col] += 0.5F;
      }
      if (this.drawPos[row][col][0] < this.runPos[row][col][0])
      {
        this.drawPos[row][col][0] = this.runPos[row][col][0];
        this.gravity[row][col] = 0.0F;
      }
    }
    return inPlace;
  }

  
  /**
   * Returns the first cell, in row-major order, whose 70x70 hit box around its painted position
   * contains the point, or -1. Because it tests drawPos, a tap hits a star where it is drawn, even
   * while it is falling.
   */
  private int getStarID(float x, float y, float[][][] positions)
  {
    for (int row = 0; row < positions.length; row++) {
      for (int col = 0; col < positions[row].length; col++) {
        if (AlgorithmTool.isHit_pointToRectangle(x, y, positions[row][col][0], positions[row][col][1], 70, 70, 3)) {
          return row * 10 + col;
        }
      }
    }
    return -1;
  }

  
  /**
   * Mode 1 puts the two upper buttons at y 310 instead of 360; the five bottom buttons sit at x
   * 52, 148, 254, 360 and 466 on y 1226.
   */
  private void initButtons()
  {
    this.buttons = new PlayButton[7];
    if (GameCanvas.getMode() == 1)
    {
      this.buttons[0] = new PlayButton(this, 500.0F, 310.0F, 138, 144, 0, 0, true);
      this.buttons[1] = new PlayButton(this, 644.0F, 310.0F, 138, 144, 1, 1, true);
    }
    else
    {
      this.buttons[0] = new PlayButton(this, 500.0F, 360.0F, 138, 144, 0, 0, true);
      this.buttons[1] = new PlayButton(this, 644.0F, 360.0F, 138, 144, 1, 1, true);
    }
    // drawBg paints slot images at x 51, 147, 253, 359 and 465, within a pixel of these button
    // positions.
    this.buttons[2] = new PlayButton(this, 52.0F, 1226.0F, 72, 72, 2, 2, true);
    this.buttons[3] = new PlayButton(this, 148.0F, 1226.0F, 72, 72, 3, 3, true);
    this.buttons[4] = new PlayButton(this, 254.0F, 1226.0F, 72, 72, 4, 4, true);
    this.buttons[5] = new PlayButton(this, 360.0F, 1226.0F, 72, 72, 5, 5, true);
    this.buttons[6] = new PlayButton(this, 466.0F, 1226.0F, 72, 72, 6, 6, true);
    
    this.buttons2 = new CommonButton[2];
    this.buttons2[0] = new CommonButton(null, AlgorithmTool.getScreenWidth() - 101, GlobalConstant.getScreenHeight() - 64, 201, 128, 1, 1, true);
    this.buttons2[1] = new CommonButton(null, 673.0F, 49.0F, 95, 99, 0, 0, true);
    
  }



	/**
	 * Resets per-level flags, counters, animation values, the per-batch Vectors and the pass
	 * score, and adds three clouds; it leaves the board arrays alone apart from gravity, jumpTime
	 * and dropSpeed.
	 */
	private void initData() {
		is_Mode1 = false;
		mode2Time = false;
		if_over2 = false;
		tg_y2 = 960;
		tg_scale2 = 0;
		tg_x2 = 0;

		if_over = false;
		bs_Touch = false;
		next = 0;
		angle = 0;
		is_BS_SOS = false;
		is_BS_SOS2 = false;
		is_shangSheng_num = 0;
		is_shangSheng = false;
		tc_first = false;
		fever_time3 = false;
		fever_time2 = false;
		open_num = 0;

		is_One = false;

		is_play2 = false;
		re_scale_paint = 0;
		re_scale = 0;
		isEng = false;
		bs_Fh_2 = false;
		bs_Fh_3 = false;
		bs_Fh = false;

		tg_num = 0;
		is_play1 = false;
		tg_scale = 0;
		tg_x = -176;
		tg_y = 205;
		is_break = false;
		is_xc_Boom = false;
		rwx_star = false;
		isFourPerBatch = false;
		rwx_star_time = 0;
		is_alpha = false;
		alpha = 0;
		pmd_Next = 0;
		nz_Next = 0;
		time_Next = 0;
		open_Num = 0;

		add_fisrt = false;
		add_fisrt2 = false;
		// Only a restored is_bs game in mode 0 takes its move count from the save; any other start
		// begins at 0.
		if (GameCanvas.getMode() == 0 && GameCanvas.isModeSave_Bs() && is_bs) {
			ss_num = GameCanvas.getLevel_Bs();
		} else {
			ss_num = 0;
		}

		if_repStar = false;
		ss_Add = false;
		is_Fever = false;
		xc_Fh_Num = 0;
		xc_Fh = false;
		xc_Fh2 = false;
		xc_star_run = 0;
		xc_star = false;
		xc_star2 = false;
		charge_slot = 0;
		fever_time = 0;
		fever_num = 0;

		pass_bs = false;
		pass_bs2 = false;

		all_num = red_num = gree_num = yellow_num = blue_num = purple_num = bs_num = 0;

		matrix = new Matrix();

		touchNum = 0;

		replaceType = 0;

		clearStarNum = 0;

		isOnshowPress = false;

		isGravity = true;

		starID = -1;
		is_tihuan = false;
		is_tihuan_app = false;
		tihuan_app = 0;

		// dropSpeed 2 is the resting fall speed that dropStar uses once a hop or compaction has
		// finished.
		for (int i = 0; i < 10; i++) {

			for (int j = 0; j < 10; j++) {

				gravity[i][j] = 0;
				jumpTime[i][j] = 0;
				dropSpeed[i][j] = 2;

			}
		}


		// Level 10 gives 20000 + 4000 * 2 = 28000; level 3 reads PASSSCORE[3] = 8000.
		if (GameCanvas.getLevel() > 8) {
			passScore = 20000 + 4000 * (GameCanvas.getLevel() - 8);

		} else {
			passScore = PASSSCORE[GameCanvas.getLevel()];
		}

		isPassScore = false;
		passScoreIndex = 0;
		scalePassScore = 1.0f;
		// Both opening labels start half a screen left of the left edge; runOpening slides them to
		// the centre.
		scalePassScoreXY2[0] = scalePassScoreXY[0] = -GlobalConstant
				.getScreenWidth() / 2;
		scalePassScoreXY[1] = 190;
		scalePassScoreXY2[1] = 230;
		passScoreDrawIndex = 0;
		passScoreDrawAlphaIndex = 0;
		passScoreDraw = false;
		drawStarIndex = 0;
		// 255 keeps the board opaque; runEnding only blinks it while drawStarIndex is above 0.
		drawStarAlphaIndex = 255;
		drawStarAlpha = false;
		propsEffect = false;
		totalScoreScale = 1.0f;
		// All five per-batch Vectors start empty together, keeping their indices aligned.
		markGrids = new Vector<Object>();
		mapas = new Vector<Object>();
		clearStarNum2 = new Vector<Object>();
		clearWaitFrame = new Vector<Object>();
		canClearStarRandoms = new Vector<Object>();
		oneStarScore = new Vector<Object>();
		onceScore = new Vector<Object>();

		// Clouds enter from x -100 or 820 on rows 60, 230 and 400 and cross to the other edge.
		addEffectAddBaiYun(254, -100, 60, 820, 60,
				AlgorithmTool.getRandomInt(1, 3));
		addEffectAddBaiYun(254, 820, 230, -100, 230,
				AlgorithmTool.getRandomInt(1, 3));
		addEffectAddBaiYun(254, -100, 400, 820, 400,
				AlgorithmTool.getRandomInt(1, 3));

	}



	/**
	 * Resets the clock, buttons, flags, board and start positions, creates the board state machine
	 * once and enters the opening state; the constructor, a new game in run() and a passed level
	 * in runEnding all call it.
	 */
	private void initLevel() {
		// Tips 11 and 20 are re-armed for every level, so the prompts in run() can show them
		// again.
		GameCanvas
				.setPlayTip(11, true);
		GameCanvas
				.setPlayTip(20, true);

		/**
		 * 根据游戏层次来确定当前是第几关模式
		 */
		if (GameCanvas.getMode() == 0) {
			// The mode-0 clock counts up from 0, the mode-1 clock counts down from
			// GameCanvas.TIME.
			GameCanvas.setTime(0);
			if (GameCanvas.isTeach() && GameCanvas.isTeachRepeat()) {

			} else if (Sms.getSmsSuccess()[0]) {

			}
		} else {
			GameCanvas.setTime(GameCanvas.TIME);
		}
		setRunTime(0);
		initButtons();
		setBgType();
		initData();
		// initStar reads is_Open, so the constructor sets that flag before calling initLevel.
		initStar();
		// Start positions lie far above the board, so the first frames of dropStar() show the
		// stars falling in.
		initStarPos();
		sdkTime = 0;
		// The state machine is created only once; later levels reuse it and only setState(0) below
		// restarts it.
		if (baseState == null) {
			baseState = new BaseState() {

				@Override
				protected void initState(byte state) {

					switch (state) {

					case 3:

						// Entering the ending state leaves a single zeroed entry in four of the
						// per-batch Vectors, and runEnding reads element 0 of each for the final
						// sweep.
						clearEndingWaitFrame = 0;
						clearEndingFrame = 0;
						clearStarNum2.removeAllElements();
						clearWaitFrame.removeAllElements();
						oneStarScore.removeAllElements();
						onceScore.removeAllElements();
						clearStarNum2.addElement(0);
						clearWaitFrame.addElement(0);
						oneStarScore.addElement(0);
						onceScore.addElement(0);
						break;

					case 6:

						// Entering replace state discards any earlier replace tap, so runReplacing
						// waits for a new one.
						isReplace = false;

						break;
					}

				}


			};

		}
		// State 0 is the opening, where runOpening shows the pass score before play.
		baseState.setState((byte) 0);
	}


	/**
	 * A fresh mode-0 game starts at level 0; both scores go to 0 in any mode.
	 */
	private void initNewRank() {

		if (GameCanvas.getMode() == 0) {

			GameCanvas.setLevel(0);
		}
		drawTotalScore = runTotalScore = 0;


	}


	/**
	 * Prepares a fresh is_bs game: zero scores and a shuffled reveal order for ids 60 to 99, which
	 * are rows 6 to 9, the rows initStar fills in is_bs.
	 */
	private void initNewRank2() {
		if (GameCanvas.getMode() == 0 && is_bs) {

			ss_num = 0;
		}
		drawTotalScore = runTotalScore = 0;
		// Before shuffling, entry i holds id 60 + i.
		for (int i = 0; i < 40; i++) {

			open_Next[i] = 60 + i;

		}
		// 随机打乱 open_Next
		int up = 0;
		// Each pass swaps a random entry from the unshuffled front with the last unshuffled slot
		// and shrinks the front by one; the first pass swaps into index 39.
		for (int i = 0; i < 40; i++) {
			int next = AlgorithmTool.getRandomInt(40 - 1 - up);
			int num = open_Next[next];
			open_Next[next] = open_Next[40 - 1 - up];
			open_Next[40 - 1 - up] = num;
			up++;
		}
		// A new array clears every reveal flag from the previous game.
		open_IsNext = new boolean[10][10];

	}



	/**
	 * is_bs fills only rows 6 to 9 with random colours and hides them behind covers when the
	 * opening will run; level 0 of mode 0 gets a fixed teaching layout; every other start is fully
	 * random.
	 */
	private void initStar() {

		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				// Rows 0 to 5 start empty in is_bs, and the opening in run() reveals the filled
				// rows in open_Next order.
				if (is_bs) {
					if (i >= 6) {
						drawStar[i][j] = AlgorithmTool.getRandomInt(1, 5);
						if (is_Open) {
							start_Paint2[i][j] = 255;
							start_Paint3[i][j] = 255;
						}
					} else {
						drawStar[i][j] = 0;
					}
				} else if (GameCanvas.getMode() == 0
						&& GameCanvas.getLevel() == 0) {
					// Row 2 is colour 3 except columns 4 and 5, which are colour 5, and cell (3,
					// 4) is colour 2, so the first board always holds a tappable group.
					if (i == 2) {
						if (j != 4 && j != 5) {
							drawStar[i][j] = 3;
						} else {
							drawStar[i][j] = 5;
						}
					} else if (i == 1 || i == 3) {
						if (i == 3 && j == 4) {
							drawStar[i][j] = 2;
						} else
							drawStar[i][j] = AlgorithmTool.getRandomInt(1, 4);
					} else
						drawStar[i][j] = AlgorithmTool.getRandomInt(1, 5);
				} else
					drawStar[i][j] = AlgorithmTool.getRandomInt(1, 5);
			}
		}

		// runStar starts as a copy of the painted board.
		setArrayData(runStar, drawStar);
	}



	/**
	 * FINAL_POS x is 36 + 72 * col, so column 3 rests at 252. Start y lies 288 * row below a line
	 * far above the top, minus another 72 for even columns; with a screen height of 1280, cell (0,
	 * 0) starts at -2950 and rests at 466.
	 */
	private void initStarPos() {
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				runPos[r][c][0] = FINAL_POS[r][c][0] = 72 * 0.5f + 72 * c;
				runPos[r][c][1] = FINAL_POS[r][c][1] = START_Y + 72 * r;
				drawPos[r][c][0] = 72 * 0.5f + 72 * c;
				// Rows start 288 apart but rest 72 apart, so lower rows fall a shorter way and
				// land first, and even columns land a little after odd ones.
				drawPos[r][c][1] = START_Y + 288 * r
						- GlobalConstant.getScreenHeight() * 5 / 2 - 72 * 2
						- (c % 2 == 0 ? 72 : 0);
			}
		}
	}
// 一个颜色爆炸的分数显示 一次计算的分数显示

	private boolean isFinishClear(int clearStar[], boolean is_FinishClear,
			boolean isExistProps, int PROPS_type, int type3, int mapID,
			int clearType, int clearID) {

		// Advances one batch by one frame and returns true when its animation is over. It receives
		// the batch's cell list and its entries from clearStarNum2 (as PROPS_type, the count
		// already removed), clearWaitFrame (type3), oneStarScore, onceScore and the batch index
		// clearID; with is_FinishClear true it is the end-of-board sweep called by runEnding.
		isEng = is_FinishClear;// 是否完成了消除

		int len = clearStar.length;
		// Once every star of the batch is gone, a normal batch reports done at once, while the
		// final sweep first waits out its bonus display.
		if (PROPS_type >= len) {// 点击消除动画结束
			if (is_FinishClear) {// 最终結算
				// Fireworks and applause start on the first waiting frame, and only if there is a
				// bonus to show.
				if (clearEndingWaitFrame == 0 && rewardScore > 0) {// 播放烟花效果
					fireworksFrame = GlobalConstant.getFramesPerSecond(500);
					
						AudioTool.setSE(AudioList.SE_APPLAUSE);
						AudioTool.setSE(AudioList.SE_FIREWORKS);
				}
				clearEndingWaitFrame++;
				// The sweep keeps returning false until getFramesPerSecond(1000) frames have
				// passed since its last star went.
				if (clearEndingWaitFrame < GlobalConstant.getFramesPerSecond(1000)) {// 等待消除爆炸动画结束
					return false;
				}
				if (rewardScore > 0) {
										// In mode 0 outside is_bs the flying bonus label is added
										// on that exact frame only; the two branches below add
										// theirs on every call from that frame on.
										if (clearEndingWaitFrame == GlobalConstant.getFramesPerSecond(1000)
												&& GameCanvas.getMode() == 0
												&& !is_bs) {
											addEffectAddScore(
													239,
													GlobalConstant.getScreenWidth()/2,
													GlobalConstant.getScreenHeight()/2,
													x + 355,  y
															+ 240 - 25,
													rewardScore,
													48,
													67,
													5,
													20,
													1,
													true, 1,
													0.1F, 0);
										}
												
					if (GameCanvas.getMode() == 0 && is_bs) {
						addEffectAddScore(239,
								GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, x
										+ 380,  y + 240 - 25,
								rewardScore, 48, 67, 5, 20,
								1, true, 1,
								0.1F, 0);
					}
					if (GameCanvas.getMode() == 1 && !is_bs) {
							addEffectAddScore(239,
									GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, x
											+ 355,  y + 240 - 70,
									rewardScore, 48, 67, 5, 20,
									1, true, 1,
									0.1F, 0);
						
					}

				}
				return true;
			} else {
				return true;
			}
		}

		// Detonation batches skip the timed ticks and remove up to fever_Clear_Num stars on this
		// one call.
		if (xc_star || xc_star2) {// 旋彩时每次消除 fever_Clear_Num 个星星
			for (int ran = 0; ran < fever_Clear_Num; ran++) {
				if (PROPS_type >= len) {
					return true;
				}
				// The cell's colour and position are read before drawStar is zeroed, so the
				// particles take the star's colour.
				int cellIndex = clearStar[PROPS_type];
				effectScattered(
						(byte) (drawStar[cellIndex / 10][cellIndex % 10] - 1),
						drawPos[cellIndex / 10][cellIndex % 10][0],
						drawPos[cellIndex / 10][cellIndex % 10][1]);// 播放爆炸动画
				if (isExistProps) {// 赠送道具
					addEffectProps(
							FINAL_POS[cellIndex / 10][cellIndex % 10][0],
							FINAL_POS[cellIndex / 10][cellIndex % 10][1],
							1);
				}
				drawStar[cellIndex / 10][cellIndex % 10] = 0;
				PROPS_type++;
				// insertElementAt followed by removeElementAt(clearID + 1) replaces the batch's
				// entry in place without changing the Vector's size.
				clearStarNum2.insertElementAt(PROPS_type, clearID);// 本次计算出的总共消除了多少星星
				clearStarNum2.removeElementAt(clearID + 1);
				if (!is_FinishClear){
								
						AudioTool.setSE(AudioList.SE_POP);


					// The nth star of a group scores (n - 1) * 10 + 5 up to the 20th, which gives
					// 5, 15, 25 and so on, and 100 after that; pass_bs2 makes it 500.
					int z = 0;
					if(pass_bs2){
						z = 500;
					}
					else{
					if (PROPS_type > 20) {
						z = 100;
					} else {
						z = (PROPS_type - 1) * 10 + 5;
					}
					}
					oneStarScore.insertElementAt(z, clearID);// 本颗星星的分数
					oneStarScore.removeElementAt(clearID + 1);
					// The group total is written once, with the group's last star: n * n * 5 up to
					// 20 stars (6 give 180) and (n - 20) * 100 + 2000 above (24 give 2400).
					if (PROPS_type == clearStar.length) {// 计算积分
						int score = 0;
						if(pass_bs2 == true){
							score = 500;
						}
						else{
						if (PROPS_type > 20) {
							score = (PROPS_type - 20) * 100 + 2000;
						} else {
							score = PROPS_type * PROPS_type * 5;
						}
						}
						onceScore.insertElementAt(score, clearID);
						onceScore.removeElementAt(clearID + 1);// 本次可以得多少分

							// The label x is kept at least 100 pixels inside either screen edge so
							// it stays on screen.
							float x = drawPos[cellIndex / 10][cellIndex % 10][0];
							if (x < 100) {
								x = 100;
							}
							if (x > GlobalConstant.getScreenWidth() - 100) {
								x = GlobalConstant.getScreenWidth() - 100;
							}
						
							if (GameCanvas.getMode() == 0 && !is_bs) {
								addEffectAddScore(238,
										GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, this.x
												+ 355,  this.y + 240 - 25,
										score, 26, 33, 5, 20,
										1, true, 1,
										0.1F, 0);
							}
							if (GameCanvas.getMode() == 0 && is_bs) {
									addEffectAddScore(238,
											GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, this.x
													+ 380,  this.y + 240 - 25,
											score, 26, 33, 5, 20,
											1, true, 1,
											0.1F, 0);
								}
							

							if (GameCanvas.getMode() == 1 && !is_bs) {
								addEffectAddScore(238,
										GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, this.x
												+ 355,  this.y + 240 - 70,
										score, 26, 33, 5, 20,
										1, true, 1
										,0.1F, 0);
							}		

						float y = drawPos[cellIndex / 10][cellIndex % 10][1];
						float y0 = drawPos[cellIndex / 10][cellIndex % 10][1]
								- 100;
						int disappearWaitTime = GlobalConstant.getFramesPerSecond(300);
						addEffectAddScore(238, x, y, x,
								y0, score,
								26,
								33,
							 5, 10, 1, false, 1.5f, 1, disappearWaitTime);

						if(GameCanvas.getMode() != 1){
										// Groups of 8 or more trigger fireworks outside mode 1.
										if (PROPS_type >= 8) {// 播放烟花效果
											fireworksFrame = GlobalConstant
													.getFramesPerSecond(750);
											AudioTool.setSE(AudioList.SE_APPLAUSE);
											AudioTool.setSE(AudioList.SE_FIREWORKS);
											if (GameCanvas.getMode() == 1
													&& GameCanvas.getTime() > 0) {
											}
										}
											if (x < 185) {
												x = 185;
											}
											if (x > GlobalConstant.getScreenWidth()
													- 185) {
												x = GlobalConstant.getScreenWidth()
														- 185;
											}
						}
						
					}// 计算积分
				
				}
			}
		} else {

		// One removal tick every getFramesPerSecond(30) frames, or every getFramesPerSecond(90) in
		// the final sweep; type3 starts at 0, so the first star goes on the first call.
		int mapUpdate = GlobalConstant.getFramesPerSecond(30);
		if (is_FinishClear) {
			mapUpdate = GlobalConstant.getFramesPerSecond(90);
		}

		if (type3 % mapUpdate == 0) {// 每mapUpdate帧消除一批星星
			// During fever each tick removes four stars instead of one.
			if(is_Fever || fever_num >= 10){
				isFourPerBatch = true;
			}else{
				isFourPerBatch = false;
			}
			
			final int sum = is_FinishClear ? 1
					: 1;
			// The early return inside the loop covers batches that run out of stars mid-tick, such
			// as the last three of a fever batch.
			for (int ran = 0; ran < (isFourPerBatch == true ? 4 : sum); ran++) {
				if (PROPS_type >= len) {
					return true;
				}
				final int cellIndex = clearStar[PROPS_type];
				effectScattered(
						(byte) (drawStar[cellIndex / 10][cellIndex % 10] - 1),
						drawPos[cellIndex / 10][cellIndex % 10][0],
						drawPos[cellIndex / 10][cellIndex % 10][1]);// 播放爆炸动画
				// One FeverBoomb at the tapped cell per fever tap; with starID at -1 the index -1
				// % 10 throws and the empty catch skips the effect.
				if(is_xc_Boom){
				try {
					add_FeverBoomb(drawPos[starID / 10][starID % 10][0], drawPos[starID / 10][starID % 10][1], false);
				} catch (Exception e) {
					
				}
				is_xc_Boom = false;
				}
				// Props mode spawns a prop effect on each cleared cell's resting position.
				if (isExistProps) {// 赠送道具
						addEffectProps(
								FINAL_POS[cellIndex / 10][cellIndex % 10][0],
								FINAL_POS[cellIndex / 10][cellIndex % 10][1],
								1);
				}
				drawStar[cellIndex / 10][cellIndex % 10] = 0;
				PROPS_type++;
				clearStarNum2.insertElementAt(PROPS_type, clearID);// 本次计算出的总共消除了多少星星
				clearStarNum2.removeElementAt(clearID + 1);
				// Batches queued by bs_Fh_2 remove stars without sound or score.
				if (!is_FinishClear && !bs_Fh_2){
					
					if(GameCanvas.getMode() != 1){
					
							AudioTool.setSE(AudioList.SE_POP);
					
					}

					int z = 0;
					if(pass_bs2){
						z = 500;
					}
					else{
					if (PROPS_type > 20) {
						z = 100;
					} else {
						z = (PROPS_type - 1) * 10 + 5;
					}
					}
					oneStarScore.insertElementAt(z, clearID);// 本颗星星的分数
					oneStarScore.removeElementAt(clearID + 1);
					// Mode 1 pays n * 20 whatever the size, so 7 stars give 140 and, through score
					// / 20 below, 7 charge.
					if (PROPS_type == clearStar.length) {// 计算积分
						int score = 0;
						if(pass_bs2){
							score = 500;
						}
						else{
							if(GameCanvas.getMode() == 1){
							if (PROPS_type > 20) {
								score = PROPS_type * 20;
							} else {
								score = PROPS_type * 20;
							}
							}
							else if(is_bs == true){
								// is_bs multiplies n * n * 5 by a tier factor from ss_num: up to
								// 10 moves 3, to 20 moves 4, to 30 moves 6, to 40 moves 8, to 50
								// moves 9, to 60 moves 12, beyond 15; at ss_num 25, 6 stars give
								// 1080.
								if(ss_num <= 10){
							if (PROPS_type > 20) {
								score = (PROPS_type - 20) * 100 + 2000;
							} else {
								score = PROPS_type * 3*PROPS_type * 5;
							}
								}
								if(ss_num > 10 && ss_num <=20){
									if (PROPS_type > 20) {
										score = (PROPS_type - 20) * 100 + 2000;
									} else {
										score = PROPS_type * 4*PROPS_type * 5;
									}
								}
								if(ss_num > 20 && ss_num <=30){
									if (PROPS_type > 20) {
										score = (PROPS_type - 20) * 100 + 2000;
									} else {
										score = PROPS_type * 6*PROPS_type * 5;
									}
								}
								if(ss_num > 30 && ss_num <=40){
									if (PROPS_type > 20) {
										score = (PROPS_type - 20) * 100 + 2000;
									} else {
										score = PROPS_type * 8*PROPS_type * 5;
									}
								}
								if(ss_num > 40 && ss_num <=50){
									if (PROPS_type > 20) {
										score = (PROPS_type - 20) * 100 + 2000;
									} else {
										score = PROPS_type * 9*PROPS_type * 5;
									}
								}
								if(ss_num > 50 && ss_num <=60){
									if (PROPS_type > 20) {
										score = (PROPS_type - 20) * 100 + 2000;
									} else {
										score = PROPS_type * 12 * PROPS_type * 5;
									}
								}
								if(ss_num > 60){
									if (PROPS_type > 20) {
										score = (PROPS_type - 20) * 100 + 2000;
									} else {
										score = PROPS_type * 15 * PROPS_type * 5;
									}
								}
							} else {
								// Mode 0 outside is_bs uses the base curve, the same one the chain
								// preview in drawUI shows.
								if (PROPS_type > 20) {
									score = (PROPS_type - 20) * 100 + 2000;
								} else {
									score = PROPS_type * PROPS_type * 5;
								}
							}
						}
						
						if(GameCanvas.getMode() == 1){
							// The charge gain is score / 20, which is one point per star in mode 1.
							// xc_angle is taken before the cap to 100 is applied.
							charge_slot = charge_slot + score/20;
							xc_angle = charge_slot - charge_slot2;
							xc_angle3 = 0;
							if(charge_slot >= 100)
							{
								charge_slot = 100;
							}

						}
						// onceScore keeps the batch total next to its other counters at index
						// clearID.
						onceScore.insertElementAt(score, clearID);
						onceScore.removeElementAt(clearID + 1);// 本次可以得多少分
						float x = drawPos[cellIndex / 10][cellIndex % 10][0];
						if (x < 100) {
							x = 100;
						}
						if (x > GlobalConstant.getScreenWidth() - 100) {
							x = GlobalConstant.getScreenWidth() - 100;
						}
						
							if (GameCanvas.getMode() == 0
									&& !is_bs) {
								addEffectAddScore(238,
										GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, this.x
												+ 355,  this.y + 240 - 25,
												score, 26, 33, 5, 20,
										1,
										true, 1,
										0.1F, 0);
							}
							if (GameCanvas.getMode() == 0
									&& is_bs) {
								addEffectAddScore(238,
										GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, this.x
												+ 380,  this.y + 240 - 25,
												score, 26, 33, 5, 20,
										1,
										true, 1,
										0.1F, 0);
							}
						

							if (GameCanvas.getMode() == 1
									&& !is_bs) {
								addEffectAddScore(238,
										GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, this.x
												+ 355,  this.y + 240 - 70,
												score, 26, 33, 5, 20,
										1,
										true, 1,
										0.1F, 0);
							}

						float y = drawPos[cellIndex / 10][cellIndex % 10][1];
						float y0 = drawPos[cellIndex / 10][cellIndex % 10][1]
								- 100;
						int disappearWaitTime = GlobalConstant.getFramesPerSecond(300);
						// The rising label starts at the last cleared star and climbs 100 pixels,
						// with x kept inside the screen.
						addEffectAddScore(238, x, y, x,
								y0, score,
								26,
								33,
							 5, 10, 1, false, 1.5f, 1, disappearWaitTime);
						if(GameCanvas.getMode() != 1){
										if (PROPS_type >= 8) {// 播放烟花效果
											fireworksFrame = GlobalConstant
													.getFramesPerSecond(750);
											AudioTool.setSE(AudioList.SE_APPLAUSE);
											AudioTool.setSE(AudioList.SE_FIREWORKS);
											if (GameCanvas.getMode() == 1
													&& GameCanvas.getTime() > 0) {
											}
										}
											if (x < 185) {
												x = 185;
											}
											if (x > GlobalConstant.getScreenWidth()
													- 185) {
												x = GlobalConstant.getScreenWidth()
														- 185;
											}
				
							// Outside mode 1 a group of 7 shows Appraise2 type 0, 8 shows type 1,
							// 9 or more shows type 2; smaller groups show none.
							switch (PROPS_type) {
							case 7:
									addEffectAppraise2((byte) 0, x,
											drawPos[cellIndex / 10][cellIndex % 10][1],
											2.0F);// 好评
								
								break;
							case 8:
									addEffectAppraise2((byte) 1, x,
											drawPos[cellIndex / 10][cellIndex % 10][1],
											2.0F);// 超棒
					
								break;
							default:
								if (PROPS_type >= 9) {
									addEffectAppraise2((byte) 2, x,
											drawPos[cellIndex / 10][cellIndex % 10][1],
											2.0F);// 恐怖如斯
								}
								break;
							}
						}
					}// 计算积分
				
				}
			}
			// Counts removal ticks, which the final sweep compares with 11 below.
			clearEndingFrame++;
			if (is_FinishClear) {// 满11次后把剩余的星星一次性全部删除
				AudioTool.setSE(AudioList.SE_CLEAR);
				// The bonus is recomputed after each sweep tick from the stars removed so far:
				// after 4 it is 2000 - 20 * 16 = 1680, and from 10 on it is 0.
				rewardScore = 2000 - PROPS_type * 20 * PROPS_type;
				if (rewardScore < 0) {
					rewardScore = 0;
				}
				
				int neName5 =  clearStar.length;
				// Once 11 batches have run, the remaining stars, clearStar.length - PROPS_type of
				// them, are removed in this one frame. Their clearWaitFrame still advances below.
				if (clearEndingFrame >= 11) {
					int neName3 = neName5 - PROPS_type;
					for (int neName2 = 0; neName2 < neName3; neName2++) {
						final int cellIndex = clearStar[PROPS_type];
						effectScattered(
								(byte) (drawStar[cellIndex / 10][cellIndex % 10] - 1),
								drawPos[cellIndex / 10][cellIndex % 10][0],
								drawPos[cellIndex / 10][cellIndex % 10][1]);// 播放爆炸动画
						drawStar[cellIndex / 10][cellIndex % 10] = 0;
						PROPS_type++;
						clearStarNum2.insertElementAt(PROPS_type, clearID);// 本次计算出的总共消除了多少星星
						clearStarNum2.removeElementAt(clearID + 1);
					}
				}

			}
		}
		}

		// The frame counter advances only when the call gets this far; calls that return early
		// leave it as it was.
		clearWaitFrame.insertElementAt(type3 + 1, clearID);// 记录消除动画的帧数
		clearWaitFrame.removeElementAt(clearID + 1);

		// false means the batch still has stars to remove or bonus time to wait.
		return false;
	}


	/**
	 * Copies newSum distinct random entries of old[0 .. sum - 1] into fnew, redrawing any index
	 * already used; newSum must not exceed sum or no free index remains. With sum and newSum both
	 * 0 it does nothing.
	 */
	private void randomMap(int[] old, int[] fnew, int sum, int newSum) {
		int[] oldMaxID = new int[sum];

		for (int ran = 0; ran < newSum; ran++) {
			// Redraws grow more frequent as the pool fills; huiMie asks for at most 10 entries.
			int maxID = AlgorithmTool.getRandomInt(sum - 1);
			while (oldMaxID[maxID] == 1) {
				maxID = AlgorithmTool.getRandomInt(sum - 1);
			}
			oldMaxID[maxID] = 1;
			fnew[ran] = old[maxID];
		}
	}


	/**
	 * Turns the star at id xxy into colour nums. It returns false when the cell already has that
	 * colour, plain or covered, or when nums is outside 1 to 5, and true otherwise.
	 */
	private boolean replaceStar(int xxy, int nums) {
		if (runStar[xxy / 10][xxy % 10] == nums
				|| runStar[xxy / 10][xxy % 10] - 5 == nums) {
			return false;
		}
		if (nums <= 5 && nums >= 1) {
			// Covered stars and -4 cells become the covered form 5 + nums, so covered 8 with nums
			// 2 becomes 7 and -4 with nums 4 becomes 9.
			if (runStar[xxy / 10][xxy % 10] > 5
					&& runStar[xxy / 10][xxy % 10] <= 10
					|| runStar[xxy / 10][xxy % 10] == -4) {
				int neName = 5;
				runStar[xxy / 10][xxy % 10] = neName + nums;
				drawStar[xxy / 10][xxy % 10] = runStar[xxy / 10][xxy % 10];
				return true;
			}
			if (runStar[xxy / 10][xxy % 10] > 0
					&& runStar[xxy / 10][xxy % 10] <= 5) {
				runStar[xxy / 10][xxy % 10] = nums;
				drawStar[xxy / 10][xxy % 10] = runStar[xxy / 10][xxy % 10];
				return true;
			}
			// Empty and -2 cells are left unchanged but still report true.
			return true;
		} else {
			return false;
		}
	}


    /**
     * 更新分数及通关动画
     */
    private void runAddScore() {
        // The pass banner and stamp only exist in mode 0 outside is_bs.
        if (GameCanvas.getMode() == 0 && !is_bs) {
            // On level 1, a pending tip 3 switches off the GameCanvas.is_cg flag that guards the
            // banner.
            if (GameCanvas.getLevel() == 1 && GameCanvas.getPlayTip(3)) {
                GameCanvas.is_cg = false;
            }
            if (GameCanvas.is_cg && !GameCanvas.getPlayTip(3) && !GameCanvas.getPlayTip(2)) {
                // The banner slides in over 10 frames once the score reaches passScore, holds
                // until tg_num passes 60, then isPassScore flips so it runs only once.
                if (!isPassScore && runTotalScore >= passScore) {
                    if (tg_scale >= 0) {
                        AudioTool.setSE(AudioList.SE_PASS_SCORE);
                    }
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
                    if (tg_num > 60) {
                        isPassScore = !isPassScore;
                    }
                }
                // After the flip the banner slides back out over 10 frames while the stamp grows
                // and fades in.
                if (runTotalScore >= passScore && isPassScore) {
                    if (re_scale < 450) {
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
            // Example for the normal rate below: a gap of 1500 closes by 444, 444, then 44s, then
            // 4s, and the last step is clipped to the target.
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
        // The bump from addRunTotalScore decays over three frames: 1.5, 1.3, 1.1, then 1.0.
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
        // Once dropStar() reports every star landed, play moves to state 1.
        if (dropStar()) {
            baseState.setState((byte) 1);
            LogTool.logD("Play.<run()> : Enter STATUS_PLAYING");
        }
    }


    /**
     * 消除状态：消除、掉落、凑近并判定跳转
     */
    private void runClearing() {
        // clearing turns true when any batch is still animating, which holds back the compaction
        // below.
        boolean clearing = false;
        int i;
        // Walking backwards lets finished batches be removed from all five Vectors at index i
        // without skipping another batch.
        for (i = canClearStarRandoms.size() - 1; i >= 0; i--) {
            int[] tmpC = (int[]) canClearStarRandoms.elementAt(i);
            for (int ii = 0; ii < tmpC.length; ii++) {
                LogTool.logD("tmpC[" + ii + "] : " + tmpC[ii]);
            }
            int tmpClearStarNum2 = (Integer) clearStarNum2.elementAt(i);
            int tmpClearWaitFrame = (Integer) clearWaitFrame.elementAt(i);
            int tmpOneStarScore = (Integer) oneStarScore.elementAt(i);
            int tmpOnceScore = (Integer) onceScore.elementAt(i);
            // Each Vector's entry at index i belongs to the same batch, which is why they must be
            // added and removed together.
            if (isFinishClear(tmpC, false, propsEffect, tmpClearStarNum2, tmpClearWaitFrame, tmpOneStarScore,
                    tmpOnceScore, i)) {
                try {
                    // A finished batch is only removed once no huiMie chain is queueing cells;
                    // when huiMie_Ramd is still null the length check throws and the catch removes
                    // the batch the same way.
                    if (huiMie_Ramd.length <= 0) {
                        canClearStarRandoms.removeElementAt(i);
                        clearStarNum2.removeElementAt(i);
                        try {
                            if (clearWaitFrame.size() > 0) {
                                clearWaitFrame.removeElementAt(i);
                            }
                        } catch (Exception e) {}
                        oneStarScore.removeElementAt(i);
                        onceScore.removeElementAt(i);
                        // 3 marks that the board must be compacted once every batch has finished.
                        clearStarStep = 3;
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
                }
            } else {
                // A single group still animating keeps the whole clearing phase alive, whatever the
                // groups visited after it, and resets the isScoreOver / isMid counters.
                clearing = true;
                isScoreOver = 0;
                isMid = false;
            }
        }
        // From here on every batch has finished, including the case of no batch at all, and the
        // board settles step by step.
        if (!clearing) {
            LogTool.logD("Play.<runClearing()> : \u6d88\u9664\u5b8c\u6bd5");
            if (propsEffect) {
                propsEffect = !propsEffect;
            }
            // runStar takes the painted board and transformStar compacts it, writing new y targets
            // into runPos for dropStar to animate.
            if (clearStarStep == 3) {
                clearStarStep--;
                setArrayData(runStar, drawStar);
                transformStar(runStar, runPos);
            }
            // Without the opening running, new stars fade in first; a counts cells already at 0 or
            // still covered, and nothing moves until all 100 are done.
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
            // The board waits while any HuiMie flight is still in the air.
            if (vec_HuiMie.size() <= 0) {
                int a = 0;
                // is_bs: a colour 1 to 5 star in row 0 ends the game, once the shown score has
                // caught up.
                if (is_bs && GameCanvas.getMode() == 0) {
                    for (i = 0; i < 10 && !bs_Fh_3; i++) {
                        for (int j = 0; j < 10; j++) {
                            if (i == 0 && runStar[i][j] > 0 && runStar[i][j] < 6) {
                                if (bs_Fh) {
                                    if (drawTotalScore >= runTotalScore) {
                                        baseState.setState((byte) 3);
                                    }
                                } else if (drawTotalScore >= runTotalScore) {
                                    // if_over starts the over banner; the rest waits for the
                                    // if_over2 tick before message 26 goes out and bs_Fh_3 stops
                                    // further checks.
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
                // With no colour star left in row 0 and the game not over, taps are allowed again.
                if (a == 0 && !bs_Fh_3) {
                    bs_Touch = false;
                }
                // Everything below waits until every star has landed.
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
                    // After the fall, the painted board takes the compacted layout and positions
                    // snap to FINAL_POS; outside mode 1 transformStar2 then sets x targets to
                    // close empty columns.
                    if (clearStarStep == 2) {
                        clearStarStep--;
                        setArrayData(drawStar, runStar);
                        setArrayData(runPos, FINAL_POS);
                        setArrayData(drawPos, FINAL_POS);
                        // Mode 1 refills empty cells in ss_Star2 instead of closing columns, so it
                        // skips the sideways move.
                        if (GameCanvas.getMode() != 1) {
                            transformStar2(runStar, runPos);
                        }
                    }
                    // Waits while any column is still sliding left.
                    if (GameCanvas.getMode() != 1 && !getCloserStar()) {
                        return;
                    }
                    LogTool.logD("Play.<runClearing()> : \u51d1\u8fd1\u5b8c\u6bd5");
                    // After the slide the painted board takes the final layout.
                    if (clearStarStep == 1) {
                        clearStarStep--;
                        setArrayData(drawStar, runStar);
                        setArrayData(runPos, FINAL_POS);
                        setArrayData(drawPos, FINAL_POS);
                    }
                    LogTool.logD("Play.<runClearing()> : \u5224\u5b9a\u8df3\u8f6c\u72b6\u6001");
                    // ss_Add is only set by a confirmed is_bs tap, so ss_Star runs once per
                    // settled move.
                    if (is_bs && ss_Add) {
                        ss_Star();
                    }
                    isScoreOver++;
                    if (isScoreOver > 66) {
                        isMid = true;
                    }
                    switch (GameCanvas.getMode()) {
                        case 0:
                            // tb is relabelled rather than drawStar, and transform1a adds the
                            // shared mapa to mapas.
                            setArrayData(tb, drawStar);
                            transform1a(tb, drawStar);
                            if (!is_bs) {
                                boolean finished = false;
                                for (i = mapas.size() - 1; i >= 0; i--) {
                                    // No key 101 means transform1 found no group of two or more,
                                    // so the board cannot be played further.
                                    if (((HashMap) mapas.elementAt(i)).get(101) == null) {
                                        addCanClearStar2();
                                        // An empty board earns the full 2000 bonus; otherwise the
                                        // remaining stars blink for getFramesPerSecond(500) frames
                                        // before the sweep in runEnding.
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
                            // Mode 1 counts settled frames twice, so isMid turns on after half as
                            // many frames.
                            isScoreOver++;
                            if (isScoreOver > 66) {
                                isMid = true;
                            }
                            // ss_Star2 refills every empty cell with a random colour.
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
        // The remaining stars blink by 50 per frame: 255, 205 ... 5, then clamped to 0 and back up
        // to 255, until drawStarIndex runs out.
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
            // A passed level records a new best, advances the level, saves and restarts through
            // initLevel.
            if (runTotalScore >= passScore) {
                if (runTotalScore > GameCanvas.getMaxScore()) {
                    GameCanvas.setMaxScore(runTotalScore);
                    GameCanvas.setNewMaxScore(true);
                }
                GameCanvas.setLevel(GameCanvas.getLevel() + 1);
                GameCanvas.save();
                initLevel();
            } else {
                // A failed level waits for the if_over2 tick, like the other game-over paths.
                if (!if_over2
                        && getRunTime() % (AlgorithmTool.getFramesPerSecond(2000) * AlgorithmTool.getSleepTime()) == 0) {
                    if_over2 = true;
                }
                if_over = true;
                if (!if_over || if_over2) {
                    // Message 9 goes out once, on the frame where sdkTime moves from 1 to 2.
                    if (sdkTime++ == 1) {
                        InfoTool.handler.sendEmptyMessage(9);
                    }
                    // isSDKF2 and isSDKF are raised outside this class and decide between
                    // replaying the level and going to the score screen.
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
                            AudioTool.setSE(AudioList.SE_APPLAUSE);
                            AudioTool.setSE(AudioList.SE_HIGH_SCORE);
                        } else {
                            AudioTool.setSE(AudioList.SE_GAME_OVER);
                        }
                        GameCanvas.setModeSave(false);
                        LogTool.logD("ST_SCORE");
                        GameCanvas.setState(StateList.ST_SCORE);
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
        // is_bs ends without a sweep: the score is saved, the best compared with getMaxScore3, the
        // saved board dropped and the score screen shown at once.
        GameCanvas.setNewMaxScore(false);
        GameCanvas.setScoreBs(runTotalScore);
        if (runTotalScore > GameCanvas.getMaxScore3()) {
            GameCanvas.setMaxScore3(runTotalScore);
            GameCanvas.setNewMaxScore(true);
            AudioTool.setSE(AudioList.SE_APPLAUSE);
            AudioTool.setSE(AudioList.SE_HIGH_SCORE);
        }
        AudioTool.setSE(AudioList.SE_GAME_OVER);
        GameCanvas.setModeSave_Bs(false);
        LogTool.logD("ST_SCORE");
        GameCanvas.setState(StateList.ST_SCORE);
        BaseCanvas.save();
    }


    /**
     * 开场状态：通关分数移入屏幕中央，停留后移出
     */
    private void runOpening() {
        // The first label moves to the centre at 40 per frame until passScoreIndex starts
        // counting; once it reaches getFramesPerSecond(500) both labels move to 1.5 screen widths.
        if (passScoreIndex == 0) {
            scalePassScoreXY[0] = AlgorithmTool.pointToPoint(scalePassScoreXY[0], scalePassScoreXY[1],
                    GlobalConstant.getScreenWidth() / 2, scalePassScoreXY[1], 40.0F)[0];
        } else if (passScoreIndex >= GlobalConstant.getFramesPerSecond(500)) {
            scalePassScoreXY[0] = AlgorithmTool.pointToPoint(scalePassScoreXY[0], scalePassScoreXY[1],
                    GlobalConstant.getScreenWidth() + GlobalConstant.getScreenWidth() / 2, scalePassScoreXY[1], 40.0F)[0];
            scalePassScoreXY2[0] = AlgorithmTool.pointToPoint(scalePassScoreXY2[0], scalePassScoreXY2[1],
                    GlobalConstant.getScreenWidth() + GlobalConstant.getScreenWidth() / 2, scalePassScoreXY2[1], 40.0F)[0];
        }
        // The exact float equality works only if pointToPoint snaps to the target on arrival.
        // passScoreIndex advances only while both labels sit at the center.
        if (scalePassScoreXY[0] == GlobalConstant.getScreenWidth() / 2) {
            // The second label follows only while the first sits at the centre, and the hold
            // starts once both are there.
            scalePassScoreXY2[0] = AlgorithmTool.pointToPoint(scalePassScoreXY2[0], scalePassScoreXY2[1],
                    GlobalConstant.getScreenWidth() / 2, scalePassScoreXY2[1], 40.0F)[0];
            if (scalePassScoreXY2[0] == GlobalConstant.getScreenWidth() / 2) {
                // On the first held frame the pass score starts blinking in drawUI through
                // passScoreDrawIndex.
                if (passScoreIndex == 0) {
                    passScoreDrawIndex = (short) GlobalConstant.getFramesPerSecond(500);
                    passScoreDrawAlphaIndex = 255;
                    passScoreDraw = false;
                }
                passScoreIndex++;
            }
        }
        // The opening ends as soon as either label reaches its exit point, and play moves to state
        // 1.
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
        // Everything here waits until every star has landed.
        if (dropStar()) {
            // The board and score are written back to GameCanvas on every settled frame, so a
            // saved game resumes from the last resting board.
            if (is_bs) {
                synSaveData_Bs();
            } else {
                synSaveData();
            }
            // With time up and fewer than 3 xc_Fh_Num, the game waits for the if_over2 tick and
            // then sends message 10 once, unless xc_Fh is already set.
            if (GameCanvas.getTime() <= 0 && xc_Fh_Num < 3 && !xc_Fh2) {
                if (!if_over2
                        && getRunTime() % (AlgorithmTool.getFramesPerSecond(2000) * AlgorithmTool.getSleepTime()) == 0) {
                    if_over2 = true;
                }
                if (!if_over) {
                    AudioTool.setSE(AudioList.SE_TIMES_UP_MOD);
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
            // When time is up in any other case, xc_Fh2 and the time-up sound are set once.
            if (GameCanvas.getTime() <= 0 && !xc_Fh2) {
                xc_Fh2 = true;
                AudioTool.setSE(AudioList.SE_TIMES_UP_MOD);
            }
            if (xc_Fh) {
                // With xc_Fh on, one -2 cell is detonated per getFramesPerSecond(500) tick after
                // time is up; a scan reaching (9, 9) without finding one sets xc_star_run to 10.
                if (GameCanvas.getTime() <= 0
                        && getRunTime() % (AlgorithmTool.getFramesPerSecond(500) * AlgorithmTool.getSleepTime()) == 0) {
                    // 依次消除剩余的星星，全部消除后 xc_star_run 为10
                    boolean found = false;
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
                // The score screen waits for time up, the shown score caught up and all -2 cells
                // used.
                if (GameCanvas.getTime() <= 0 && drawTotalScore == runTotalScore && xc_star_run == 10) {
                    GameCanvas.setNewMaxScore(false);
                    GameCanvas.setScore2(runTotalScore);
                    if (runTotalScore > GameCanvas.getMaxScore2()) {
                        GameCanvas.setMaxScore2(runTotalScore);
                        GameCanvas.setNewMaxScore(true);
                        AudioTool.setSE(AudioList.SE_APPLAUSE);
                        AudioTool.setSE(AudioList.SE_HIGH_SCORE);
                    }
                    AudioTool.setSE(AudioList.SE_GAME_OVER);
                    LogTool.logD("ST_SCORE");
                    GameCanvas.setState(StateList.ST_SCORE);
                    BaseCanvas.save();
                }
            }
            // Three or more xc_Fh_Num at time up turn on the final detonations.
            if (xc_Fh_Num >= 3 && GameCanvas.getTime() <= 0) {
                xc_Fh = true;
            }
        }
    }


	/**
	 * Starts a background thread that posts an empty Runnable to the main looper.
	 */
	private void showUUad()
	{
		final Runnable runnable = new Runnable()
		{

			@Override
			public void run()
			{
			}
		};
		new Thread()
		{
			public void run()
			{
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(runnable);
			}
		}.start();
	}




	/**
	 * Per column, working up from the bottom, each empty cell gets a random colour and a start y
	 * stacked above the board: the first at START_Y - 72, the next at START_Y - 144, so dropStar
	 * brings them in.
	 */
	private void setAddingPos() //重设新星星的位置
	{
		int num;
		for (int j = 0; j < 10; j++)
		{
			num=0;
			for(int i=9;i>=0;i--)
			{
				if(drawStar[i][j]==0)
				{
					drawPos[i][j][1]=START_Y-72-num*72;
					drawStar[i][j]=AlgorithmTool.getRandomInt(1,5);
					num++;
				}
			}
		}
		
		// runStar takes the refilled board so both boards agree.
		setArrayData(runStar, drawStar);
	}


	/**
	 * Centres the 72-pixel image on the cell's painted position (hence the -36) in canvas units,
	 * then applies the replace spin or the spin back and the matching squash.
	 */
	private void setMatrix(float corrX, float corrY, int i, int j)
	{

			if (drawStar[i][j] > 5 && drawStar[i][j] < 11)
			{
				matrix.setTranslate((drawPos[i][j][0]+corrX-36)/GlobalConstant.getScaleModeFactor(0), (drawPos[i][j][1]+corrY-36)/GlobalConstant.getScaleModeFactor(1));
			}
			else
			{
				matrix.setTranslate((drawPos[i][j][0]+corrX-36)/GlobalConstant.getScaleModeFactor(0), (drawPos[i][j][1]+corrY-36)/GlobalConstant.getScaleModeFactor(1));
			}
		// During a replacement the spin advances by the sleep time on each draw, so its speed
		// follows drawn frames rather than run() calls.
		if(repStar[i][j])
		{

			// At 300 ms the colour is applied, replaceType is cleared, the stop timers restart and
			// play returns to state 1.
			if(repStar_run[i][j]>=300)
			{
				repStar_run[i][j]=300;
				repStar[i][j]=false;
				replaceStar(replacedID,replaceType);
				replaceType=0;
				repStar_stop=new int[10][10];
				baseState.setState((byte) 1);
			}
			else
			{
				repStar_run[i][j]+=GlobalConstant.getSleepTime();
			}
			// The rotation is 360 * run / 300 degrees, so 150 ms gives half a turn.
			matrix.postRotate(360*((float)repStar_run[i][j]/300),(drawPos[i][j][0]+corrX)/GlobalConstant.getScaleModeFactor(0),(drawPos[i][j][1]+corrY)/GlobalConstant.getScaleModeFactor(1));
		}
		else if(repStar_run[i][j]>0)
		{
			// After the replacement the cell waits about 290 ms of repStar_stop time before
			// spinning back to 0.
			if(repStar_stop[i][j]>290)
			{
				repStar_run[i][j]-=GlobalConstant.getSleepTime();
				if(repStar_run[i][j]<=0)
				{
					repStar_run[i][j]=0;
					if_repStar=false;
					// When the spin back ends and tip 1 is no longer pending, tip 13 is shown
					// once.
					if(!GameCanvas.getPlayTip(1))
					{
						if(GameCanvas.getPlayTip(13))
						{
							GameCanvas.setPlayTip(13,false);
							GameCanvas.baseState.setState((byte) 10);
							PlayTip.setTipIndex(13);
						}
					}
				}
				matrix.postRotate(360-360*((float)repStar_run[i][j]/300),(drawPos[i][j][0]+corrX)/GlobalConstant.getScaleModeFactor(0),(drawPos[i][j][1]+corrY)/GlobalConstant.getScaleModeFactor(1));
			}

			else
			{
				repStar_stop[i][j]+=GlobalConstant.getSleepTime();
			}


		}


		// Horizontal scale is 1 - run / 300 and vertical scale 1 - run / 160, so at run 150 the
		// star is half as wide and nearly flat; at 0 both are 1.
		matrix.postScale(1-((float)repStar_run[i][j]/300),1-((float)repStar_run[i][j]/160),(drawPos[i][j][0]+corrX)/GlobalConstant.getScaleModeFactor(0),(drawPos[i][j][1]+corrY)/GlobalConstant.getScaleModeFactor(1));

		
	}

	/**
	 * Copies ten values per row into goalArray's own rows, so the two boards stay separate arrays.
	 */
	private  void setArrayData(int[][] goalArray, int[][] originArray)
	{
		for(int i=0;i<10;i++)
		{
			System.arraycopy(originArray[i], 0, goalArray[i], 0, 10);
		}
	}

	/**
	 * Copies the x and y of every cell, for snapping drawPos or runPos to FINAL_POS.
	 */
	private  void setArrayData(float[][][] goalArray,
			float[][][] originArray)
	{
		for(int i=0;i<10;i++)
		{
			for(int j=0;j<10;j++)
			{
				System.arraycopy(originArray[i][j], 0, goalArray[i][j], 0, 2);
			}
		}
	}

	private void setBgType()
	{
		switch (GameCanvas.getMode())
		{
			case 0:
				switch (GameCanvas.getLevel())
				{
					case 1:
					{
						break;
					}
					case 2:
					{
						break;
					}
					case 3:
					{
						break;
					}
					case 4:
					{
						break;
					}
					case 5:
					{
						break;
					}
					default:
					{
						break;
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Like setMatrix but for is_bs cells: the star also scales with start_Paint2 / 255 (128 gives
	 * about half size) and tilts by angle when its row is the warning row.
	 */
	private void setMatrix2(float corrX, float corrY, int i,int j)
	{
		matrix.setTranslate((drawPos[i][j][0]+corrX-36)/GlobalConstant.getScaleModeFactor(0), (drawPos[i][j][1]+corrY-36)/GlobalConstant.getScaleModeFactor(1));
		// At start_Paint2 0 no fade scaling is applied and the star is drawn at full size.
		if(start_Paint2[i][j]>0)
		{
			matrix.postScale(start_Paint2[i][j]/255f,start_Paint2[i][j]/255f,(drawPos[i][j][0]+corrX)/GlobalConstant.getScaleModeFactor(0),(drawPos[i][j][1]+corrY)/GlobalConstant.getScaleModeFactor(1));
		}
		if(repStar[i][j])
		{

			if(repStar_run[i][j]>=300)
			{
				repStar_run[i][j]=300;
				repStar[i][j]=false;
				replaceStar(replacedID,replaceType);
				replaceType=0;
				repStar_stop=new int[10][10];
				baseState.setState((byte) 1);
			}
			else
			{
				repStar_run[i][j]+=GlobalConstant.getSleepTime();
			}
			matrix.postRotate(360*((float)repStar_run[i][j]/300),(drawPos[i][j][0]+corrX)/GlobalConstant.getScaleModeFactor(0),(drawPos[i][j][1]+corrY)/GlobalConstant.getScaleModeFactor(1));
		}
		else if(repStar_run[i][j]>0)
		{
			if(repStar_stop[i][j]>290)
			{
				repStar_run[i][j]-=GlobalConstant.getSleepTime();
				if(repStar_run[i][j]<=0)
				{
					repStar_run[i][j]=0;
					if_repStar=false;
				}
				matrix.postRotate(360-360*((float)repStar_run[i][j]/300),(drawPos[i][j][0]+corrX)/GlobalConstant.getScaleModeFactor(0),(drawPos[i][j][1]+corrY)/GlobalConstant.getScaleModeFactor(1));
			}

			else
			{
				repStar_stop[i][j]+=GlobalConstant.getSleepTime();
			}


		}
		// With is_BS_SOS row 0 tilts around the bottom centre of each star (y + 36) while the
		// other rows get only the squash.
		if(is_BS_SOS)
		{
			if(i==0)
			{
				matrix.postScale(1-((float)repStar_run[i][j]/300),1-((float)repStar_run[i][j]/160),(drawPos[i][j][0]+corrX)/GlobalConstant.getScaleModeFactor(0),(drawPos[i][j][1]+corrY)/GlobalConstant.getScaleModeFactor(1));
				matrix.postRotate(Play.this.angle,(drawPos[i][j][0]+corrX)/GlobalConstant.getScaleModeFactor(0),(drawPos[i][j][1]+corrY+36)/GlobalConstant.getScaleModeFactor(1));

			}
			else
			{
				matrix.postScale(1-((float)repStar_run[i][j]/300),1-((float)repStar_run[i][j]/160),(drawPos[i][j][0]+corrX)/GlobalConstant.getScaleModeFactor(0),(drawPos[i][j][1]+corrY)/GlobalConstant.getScaleModeFactor(1));
			}

		}




		// With is_BS_SOS2 row 1 tilts instead.
		if(is_BS_SOS2)
		{
			if(i!=1)
			{
				matrix.postScale(1-((float)repStar_run[i][j]/300),1-((float)repStar_run[i][j]/160),(drawPos[i][j][0]+corrX)/GlobalConstant.getScaleModeFactor(0),(drawPos[i][j][1]+corrY)/GlobalConstant.getScaleModeFactor(1));

			}
			else
			{
				matrix.postRotate(Play.this.angle,(drawPos[i][j][0]+corrX)/GlobalConstant.getScaleModeFactor(0),(drawPos[i][j][1]+corrY+36)/GlobalConstant.getScaleModeFactor(1));
				matrix.postScale(1-((float)repStar_run[i][j]/300),1-((float)repStar_run[i][j]/160),(drawPos[i][j][0]+corrX)/GlobalConstant.getScaleModeFactor(0),(drawPos[i][j][1]+corrY)/GlobalConstant.getScaleModeFactor(1));
			}
		}


	}






	/**
	 * After an is_bs move it drops covered stars (values from 6 up) and -4 cells into empty cells
	 * that sit on a colour star or on the bottom row; how many and of which kind depends on the
	 * ss_num tier.
	 */
	private void ss_Star()
	{
		// Up to ten candidate cells are gathered in star, row by row from the top.
		int start_Num=0;
		int[] star=new int[10];
		boolean searching=true;
		// collect up to ten empty cells that sit on top of a normal star or on the bottom row
          loop:   for(int i=0;i<10&&searching;i++)
		{
			for(int j=0;j<10;j++)
			{
				try
				{
					if(runStar[i][j]==0)
				{
			
					// An empty cell counts when the cell below holds a colour 1 to 5 star, so new
					// stars land on top of existing ones.
					if(i<9&&runStar[i+1][j]>0&&runStar[i+1][j]<6)
					{
						star[start_Num]=i*10+j;
						start_Num++;
					}
				
					// Empty cells in the bottom row always count.
					if(i==9)
					{
						star[start_Num]=90+j;
						start_Num++;
					}
			
					// Gathering stops at ten candidates.
					if(start_Num>9)
					{
						searching=false;
						break loop;
					}
				}
				}
				catch (Exception e)
				{
				}
				
			}
		}

		// With fewer than ten candidates the free slots repeat the cells found, so no pick falls on
		// an unfound cell; with none found nothing is placed.
		if(start_Num==0)
		{
			// With no candidate, ss_Add is cleared and nothing is placed.
			ss_Add=false;
			return;
		}
		for(int n=start_Num;n<star.length;n++)
			star[n]=star[n%start_Num];
		// After prop 0 (is_shangSheng) only three covered stars are dropped, whatever the tier.
		if(is_shangSheng==true)
		{


		// Each pick takes a random slot up to num, places a star there, overwrites the slot with
		// star[num - 1] and shrinks num; candidates repeated by the padding above can still be
		// picked twice.
		int num=star.length-1;
				for(int i=0;i<3;i++)
				{
					int k=AlgorithmTool.getRandomInt(num);

					drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,9);
					start_Paint[star[k]/10][star[k]%10]=255;
					
					star[k]=star[num-1];
					num--;
				}
		}
		else
		{
															// Up to 10 moves, three covered stars; while tip 5
															// is pending they go to the fixed cells (5, 1), (5,
															// 2) and (5, 5).
															if(ss_num<=10)
														{
										if(GameCanvas.getPlayTip(5))
													{
																	int i=AlgorithmTool.getRandomInt(6,9);
																	drawStar[5][1]=runStar[5][1]=i;
																	start_Paint[5][1]=255;

																	int i2=AlgorithmTool.getRandomInt(6,9);
																	drawStar[5][2]=runStar[5][2]=i2;
																	start_Paint[5][2]=255;

																	int i3=AlgorithmTool.getRandomInt(6,9);
																	drawStar[5][5]=runStar[5][5]=i3;
																	start_Paint[5][5]=255;
													}

													else
													{

														int num=star.length-1;
														for(int i=0;i<3;i++)
														{
															int k=AlgorithmTool.getRandomInt(num);

															drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,9);
															start_Paint[star[k]/10][star[k]%10]=255;

															star[k]=star[num-1];
															num--;
														}
													}

															}
									// From 11 to 20 moves, four covered stars.
									if(ss_num>10&&ss_num<=20)
												{

													int num=star.length-1;
													for(int i=0;i<4;i++)
													{
														int k=AlgorithmTool.getRandomInt(num);

														drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,9);
														start_Paint[star[k]/10][star[k]%10]=255;

														star[k]=star[num-1];
														num--;
													}
												}
													// From 21 to 30 moves, three covered stars and one
													// -4 cell.
													if(ss_num>20&&ss_num<=30)
													{

														int num=star.length-1;
														for(int i=0;i<4;i++)
														{
															int k=AlgorithmTool.getRandomInt(num);
                                                             if(i<3)
															 {
															 	drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,9);
																start_Paint[star[k]/10][star[k]%10]=255;
															 }
															else
															{
																drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=-4;
																start_Paint[star[k]/10][star[k]%10]=255;
															}
															star[k]=star[num-1];
															num--;
														}
													}
														// From 31 to 40 moves, four covered stars and one -4
														// cell.
														if(ss_num>30&&ss_num<=40)
														{

															int num=star.length-1;
															for(int i=0;i<5;i++)
															{
																int k=AlgorithmTool.getRandomInt(num);
																if(i<4)
																{
																	drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,10);
																	start_Paint[star[k]/10][star[k]%10]=255;
																}
																else
																{
																	drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=-4;
																	start_Paint[star[k]/10][star[k]%10]=255;
																}
																star[k]=star[num-1];
																num--;
															}
														}
															// From 41 to 50 moves, three covered stars and two
															// -4 cells.
															if(ss_num>40&&ss_num<=50)
															{

																int num=star.length-1;
																for(int i=0;i<5;i++)
																{
																	int k=AlgorithmTool.getRandomInt(num);
																	if(i<3)
																	{
																		drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,10);
																		start_Paint[star[k]/10][star[k]%10]=255;
																	}
																	else
																	{
																		drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=-4;
																		start_Paint[star[k]/10][star[k]%10]=255;
																	}
																	star[k]=star[num-1];
																	num--;
																}
															}
																// From 51 to 60 moves, three covered stars and three
																// -4 cells.
																if(ss_num>50&&ss_num<=60)
																{

																	int num=star.length-1;
																	for(int i=0;i<6;i++)
																	{
																		int k=AlgorithmTool.getRandomInt(num);
																		if(i<3)
																		{
																			drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,10);
																			start_Paint[star[k]/10][star[k]%10]=255;
																		}
																		else
																		{
																			drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=-4;
																			start_Paint[star[k]/10][star[k]%10]=255;
																		}
																		star[k]=star[num-1];
																		num--;
																	}
																}

																		// Beyond 60 moves, three covered stars and four -4
																		// cells, set without start_Paint, so they appear
																		// without the fade-in.
																		if(ss_num>60)
																		{

																			int num=star.length-1;
																			for(int i=0;i<7;i++)
																			{
																				int k=AlgorithmTool.getRandomInt(num);
																				if(i<3)
																				{
																					drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,10);

																				}
																				else
																				{
																					drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=-4;

																				}
																				star[k]=star[num-1];
																				num--;
																			}
																		}

		}
		
		ss_Add=false;
	}

	/**
	 * Mode-1 refill: every empty cell gets a random colour with repStar_run at 300, so setMatrix
	 * plays the spin back and the star grows in after the stop delay.
	 */
	private void ss_Star2()
	{
		for(int i=0;i<10;i++)
		{
			for(int j=0;j<10;j++)
			{
				if(runStar[i][j]==0)
				{
					drawStar[i][j]=runStar[i][j]=AlgorithmTool.getRandomInt(1,5);
					repStar_run[i][j]=300;
				}
			}
		}
	}

	
	/**
	 * Mode 0 only: copies the painted board and the score into GameCanvas's save slot; other modes
	 * save nothing here.
	 */
	private void synSaveData()
	{
		switch (GameCanvas.getMode())
		{

			case 0:
			{
				for (int i = 0; i < GameCanvas.getSaveStar().length; i++)
				{
					for (int j = 0; j < GameCanvas.getSaveStar()[i].length; j++)
					{
						GameCanvas.setSaveStar(i, j, drawStar[i][j]);
					}
				}

				GameCanvas.setScore(runTotalScore);
				break;
			}

		}
	}


	/**
	 * The is_bs save also stores ss_num as the level, which initData reads back on restore.
	 */
	private void synSaveData_Bs()
	{
		switch (GameCanvas.getMode())
		{

			case 0:
			{
				for (int i = 0; i < GameCanvas.getBsSaveStar().length; i++)
				{
					for (int j = 0; j < GameCanvas.getBsSaveStar()[i].length; j++)
					{
						GameCanvas.setBsSaveStar(i, j, drawStar[i][j]);
					}
				}

				GameCanvas.setScoreBs(runTotalScore);
				GameCanvas.setLevel_Bs(ss_num);
				break;
			}

		}
	}


	@Override
	public boolean onScroll(MotionEvent e1,
			MotionEvent e2, float distanceX, float distanceY)
	{
		return false;
	}

	/**
	 * Only records that a press was shown; the false return leaves the event to other handlers.
	 */
	@Override
	public boolean onShowPress(MotionEvent e)
	{
		if(isOnshowPress==false)
		{
			isOnshowPress=!isOnshowPress;
		}
		return false;
	}


    /**
     * The StartEffect flies from (x, y) toward a cell, and run() applies its xz result when it
     * finishes: 0 turns its pops_a, pops_b cell into -2, 2 starts the MoFa flights.
     */
    public void addEffectAddStart(float x, float y, float width, float height,
                                  int row, int col, float dir_x_Start, float dir_y_Start,
                                  int flash_alpha, int scale, int flash_num) {
        StartEffect startEffect = new StartEffect(this, x, y, width, height,
                row, col, dir_x_Start, dir_y_Start, flash_alpha, scale,
                flash_num);
        this.effects_2.addElement(startEffect);
    }


    /**
     * run() removes the smoke once its is_move is set.
     */
    public void addEffectAddSmoke(float x, float y, float width, float height,
                                  int row, float dir_x_Start, float dir_y_Start) {
        addSmoke addSmoke = new addSmoke(this, x, y, width, height, row,
                dir_x_Start, dir_y_Start);
        this.effects_2.addElement(addSmoke);
    }


    public void drawFg(Canvas c, float x, float y) {

    }


    /**
     * 绘制背景方块
     */
    public void drawBg(Canvas c, float x, float y) {
        // Mode 0 outside is_bs, is_bs and mode 1 each paint their own background and score panels
        // before the shared bottom bar.
        if (GameCanvas.getMode() == 0 && !is_bs) {
            ImageTool.drawImage(c, 178);//打法1背景
            drawBaiyun(c, x, y);

            ImageTool.drawImage(c, 188, 15, 15);//打法1底板
            ImageTool.drawImage(c, 189, 15 + 230, 15);//当前分数
            ImageTool.drawImage(c, 195, 15, 100);//最高分底板
            ImageTool.drawImage(c, 200, 15, 90);//最高分文字
            ImageTool.drawImage(c, 196, 15 + 196, 115);//跨星铁板
            ImageTool.drawGivenImage(c, 195, 15 + 5,
                    130, BitmapFactory.decodeResource(
                            getResources(GameActivity.instance.mContext),
                            R.drawable.single));
        }
        if (GameCanvas.getMode() == 0 && is_bs) {
            ImageTool.drawImage(c, 177);//爆烧背景
            ImageTool.drawImage(c, 189, 15, 15);//当前分数
            ImageTool.drawImage(c, 195, 65, 100);//最高分底板
            ImageTool.drawImage(c, 201, 65 + 130, 100);//最高分文字
            ImageTool.drawGivenImage(c, 195, 65 - 5,
                    120, BitmapFactory.decodeResource(
                            getResources(GameActivity.instance.mContext),
                            R.drawable.single));
        }
        if (GameCanvas.getMode() == 1) {
            ImageTool.drawImage(c, 176);
            ImageTool.drawImage(c, 189, 15, 15);//当前分数
            ImageTool.drawImage(c, 203, 15, 100);//限时分底板
            ImageTool.drawGivenImage(c, 195, 15 + 5,
                    80, BitmapFactory.decodeResource(
                            getResources(GameActivity.instance.mContext),
                            R.drawable.single));
        }

        ImageTool.drawImage(c, 193, 0, AlgorithmTool.getScreenHeight() - 74);
        // Five slot images along the bottom at x 51, then 147, 253, 359 and 465, matching the
        // bottom PlayButtons.
        for (int i = 0; i < 5; i++) {
            if (i == 0)
                ImageTool.drawImage(c, 199, (i + 1) * 106 - 55,
                        1231, GlobalConstant.ANCHOR_HV);
            else
                ImageTool.drawImage(c, 199, (i + 1) * 106 - 65,
                        1231, GlobalConstant.ANCHOR_HV);
        }
        ImageTool.drawImage(c, 190, 0, 430);

    }


    /**
     * Public entry for effects to credit points; runTotalScore only grows through here in this
     * code, and the digits bump to 1.5 scale.
     */
    public void addRunTotalScore(int addScore) {
        runTotalScore += addScore;
        totalScoreScale = 1.5f;
        AudioTool.setSE(AudioList.SE_ADD_SCORE);
    }


    /**
     * Copies star_temp_2 into star_temp and floods the same-colour group at (i, j) with 101
     * through transform2_2, leaving chain as its size.
     */
    public void checkAround(int[][] star_temp,int[][] star_temp_2, int i, int j) {
        for (int i2 = 0; i2 < 10;i2++)
            for (int j2 = 0;j2 < 10;j2++)
                star_temp[i2][j2] = star_temp_2[i2][j2];
        int flag_number = star_temp[i][j];
        // Empty and special cells, covered stars 6 to 10 and already-marked values above 100 start
        // no group.
        if (flag_number<=0||flag_number>100||flag_number==6||flag_number==7||flag_number==8||flag_number==9||flag_number==10)
            return;
        chain = 0;
        transform2_2(star_temp, i, j, flag_number, 101);
        // chain is at least 1 here because the starting cell matched its own colour.
        assert chain > 0;
        // a single star without neighbours of its colour is restored
        if (chain <= 1) {
            star_temp[i][j] = flag_number;
            jumpTime[i][j] = 0;
        }
    }


    /**
     * Sorts by the first value descending, then the second descending; {5, 1}, {5, 3}, {2, 9} sort
     * to {5, 3}, {5, 1}, {2, 9}.
     */
    @Override
    public int compare(int[] arg0, int[] arg1) {
        // descending by the first value, then by the second
        if (arg0[0] == arg1[0])
            return arg1[1] - arg0[1];
        return arg1[0] - arg0[0];
    }


    /**
     * Copies colorpile into ccaColorpile_3 and marks with 101 every colour star that has no
     * same-colour neighbour, so huiMie can destroy isolated stars.
     */
    public void checkAround2(int[][] ccaColorpile_3, int[][] colorpile) {
        for (int i = 0;i < 10;i++)
            for (int j = 0;j < 10;j++)
                ccaColorpile_3[i][j] = colorpile[i][j];
        for (int i = 0; i <10; i++) {
            for (int j = 0; j < 10; j++) {
                int flag_number = ccaColorpile_3[i][j];
                // Empty and special cells, covered stars and marked cells are skipped.
                if (flag_number<=0||flag_number>100||flag_number==6||flag_number==7||flag_number==8||flag_number==9||flag_number==10)
                    continue;
                // A cell is only marked when no neighbour holds its colour, so a marked cell never
                // has a same-colour neighbour and the scan order does not change the result.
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


    /**
     * effects_2 is painted after effects, so StartEffect and smoke sit above the score labels and
     * particles.
     */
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
     * Paints in fixed layers: backgrounds, fever strip, board, UI panel and buttons, effects, prop
     * effects, then warning overlays, hints and banners on top.
     */
    @Override
    public void draw(Canvas c, float x, float y) {
        {
            drawBg(c, x, y);
            drawMg(c, x, y);
            // Stars and most effects appear only in canvas states 4 and 10; state 10 is the one
            // the tip calls switch to, so the board stays visible under a tip.
            if (GameCanvas.baseState.getState() == 4) {
                drawEffectBackGround(c, x, y);
            }
            // During fever a strip is drawn near the top and a vertically mirrored copy near the
            // bottom, both scrolled by pmd_Next * 72.
            if (fever_num >= 10 || is_Fever) {
                ImageTool.drawImage(c, 227, 0 + 72 * (pmd_Next - 4), 235);
                matrix.setScale(1, -1, 0, 72 + 57);
                matrix.postTranslate(-72 * pmd_Next, 1045);
                ImageTool.drawImage_matrix(c, 227, matrix);

            }

            if (GameCanvas.baseState.getState() == 4 || GameCanvas.baseState.getState() == 10) {
                paint.setAlpha(drawStarAlphaIndex);
                drawStar(c, x, y);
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
                matrix.postRotate(90);
                matrix.postTranslate(720, 430);
                ImageTool.drawImage_paintAndMatrix(c, 228, paint, matrix);
                paint.setAlpha(255);
            }
            if (rwx_star) {
                if (GameCanvas.getMode() == 1) {
                    matrix.setTranslate(-60f / GlobalConstant.getScaleModeFactor(0), -72f / GlobalConstant.getScaleModeFactor(1));
                    matrix.postTranslate(500f / GlobalConstant.getScaleModeFactor(0), 310f / GlobalConstant.getScaleModeFactor(1));
                    ImageTool.drawImage_paintAndMatrix(c, 263, paint, matrix);
                    matrix.setTranslate(-60f / GlobalConstant.getScaleModeFactor(0), -72f / GlobalConstant.getScaleModeFactor(1));
                    matrix.postTranslate(644f / GlobalConstant.getScaleModeFactor(0), 310f / GlobalConstant.getScaleModeFactor(1));
                    ImageTool.drawImage_paintAndMatrix(c, 263, paint, matrix);
                    drawTiShi(c, 500 + x, 350 + y - 50);
                    drawTiShi(c, 644 + x, 350 + y - 50);
                } else {
                    matrix.setTranslate(-60f / GlobalConstant.getScaleModeFactor(0), -22f / GlobalConstant.getScaleModeFactor(1));
                    matrix.postTranslate(500f / GlobalConstant.getScaleModeFactor(0), 310f / GlobalConstant.getScaleModeFactor(1));
                    ImageTool.drawImage_paintAndMatrix(c, 263, paint, matrix);
                    matrix.setTranslate(-60f / GlobalConstant.getScaleModeFactor(0), -22f / GlobalConstant.getScaleModeFactor(1));
                    matrix.postTranslate(644f / GlobalConstant.getScaleModeFactor(0), 310f / GlobalConstant.getScaleModeFactor(1));
                    ImageTool.drawImage_paintAndMatrix(c, 263, paint, matrix);
                    drawTiShi(c, 500 + x, 350 + y);
                    drawTiShi(c, 644 + x, 350 + y);
                }
            }
            if (isPassScore) {
                paint.setAlpha(re_scale_paint);
                matrix.setTranslate(-134 / 2, -134 / 2);
                matrix.postTranslate(AlgorithmTool.getScreenWidth() - 100, 150);
                matrix.postScale(2 - re_scale / 450f * 1, 2 - re_scale / 450f * 1, (AlgorithmTool.getScreenWidth() - 100) / GlobalConstant.getScaleModeFactor(0), 150f / GlobalConstant.getScaleModeFactor(1));
                ImageTool.drawImage_paintAndMatrix(c, 281, paint, matrix);
                paint.setAlpha(255);
            }
            if (runTotalScore > passScore) {
                matrix.setTranslate(0, -132);
                matrix.postTranslate(AlgorithmTool.getScreenWidth(), AlgorithmTool.getScreenHeight() / 2 + 140);
                matrix.postScale(tg_scale, 1, 720, AlgorithmTool
                        .getScreenHeight() / 2 + 140);
                ImageTool.drawImage_matrix(c, 280, matrix);

                // This bitmap is decoded once and cached in jiafeimaoBitmap, while the if_over
                // branch below decodes it again on every frame.
                if (jiafeimaoBitmap == null)
                    jiafeimaoBitmap = BitmapFactory
                            .decodeResource(getResources(GameActivity.instance.mContext),
                                    R.drawable.jiafeimao);
                ImageTool.drawGivenImage(c, 202, tg_x - 280f, AlgorithmTool.getScreenHeight() / 2 + 130, (byte) 3,
                        jiafeimaoBitmap);
                ImageTool.drawImage(c, 290, AlgorithmTool.getScreenWidth() + tg_y,
                        AlgorithmTool.getScreenHeight() / 2 + 140, GlobalConstant.ANCHOR_HV);
            }
            if (if_over) {
                matrix.setTranslate(0, -132);
                matrix.postTranslate(AlgorithmTool.getScreenWidth(), AlgorithmTool.getScreenHeight() / 2 + 140);
                matrix.postScale(tg_scale2, 1, 720, AlgorithmTool
                        .getScreenHeight() / 2 + 140);
                ImageTool.drawImage_matrix(c, 280, matrix);
                ImageTool.drawGivenImage(c, 202, tg_x2 - 156, AlgorithmTool.getScreenHeight() / 2 + 110, (byte) 3,
                        BitmapFactory
                                .decodeResource(getResources(GameActivity.instance.mContext),
                                        R.drawable.jiafeimao));
                if (GameCanvas.getMode() != 1) {
                    if (is_bs)
                        ImageTool.drawImage(c, 310, tg_y2, AlgorithmTool.getScreenHeight() / 2 + 140, GlobalConstant.ANCHOR_HV);
                    else
                        ImageTool.drawImage(c, 312, tg_y2, AlgorithmTool.getScreenHeight() / 2 + 140, GlobalConstant.ANCHOR_HV);
                } else {
                    ImageTool.drawImage(c, 311, tg_y2, AlgorithmTool.getScreenHeight() / 2 + 140, GlobalConstant.ANCHOR_HV);
                }
            }

        }
    }


    public void drawMg(Canvas c, float x, float y) {
        GameCanvas.getMode();
    }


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

        if (GameCanvas.getMode() == 1) {
            // 条的底衬
            ImageTool.drawImage(canvas, 209, x + 15.0f,
                    270.0f + y);
            ImageTool.drawCutImage(canvas, 208, 0, 0,
                    (int) (282.0F * (this.charge_slot2 / 100.0f)), 46,
                    20.0f + 1, 271.0f + 5);
            matrix.setTranslate(-43, -43);
            matrix.postTranslate(325f, 295f);
            matrix.postRotate(this.xc_angle2, 325.0f / GlobalConstant.getScaleModeFactor(0), 295.0f / GlobalConstant.getScaleModeFactor(1));
            ImageTool.drawImage_matrix(canvas, 210, matrix);
            // 时间条
            ImageTool.drawImage(canvas, 204,
                    GlobalConstant.getScreenWidth() / 2 + x, 396.0f + y,
                    GlobalConstant.ANCHOR_HV);
            if (GameCanvas.getTime() > 0) {
                ImageTool.drawCutImage(canvas, 205, 0,
                        0, (GameCanvas.getTime() * 630) / GameCanvas.TIME, 46,
                        84.0f, 375.0f);
                if (((GameCanvas.getTime() * 630) / GameCanvas.TIME + 56) > 88) {
                    ImageTool.drawCutImage(canvas, 206,
                            time_Next * 49 + 0, 0, 49, 46,
                            (GameCanvas.getTime() * 630) / GameCanvas.TIME + 56,
                            375.0f + y);
                }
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
            paint.setAlpha(passScoreDrawAlphaIndex);
            ImageTool.drawNumber(canvas, paint, 238,
                    passScore, x + 355.0f - 115.0f + 125, y + 68 - 20 + 85,
                    26, 33, 0, 1);
            if (passScoreDrawAlphaIndex != 255) {
                paint.setAlpha(255);
            }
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
                GlobalConstant.ANCHOR_BOTTOM);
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
                            + x + 245 - 50 + 20, 340 + y, GlobalConstant.ANCHOR_HV);
            if (Play.is_bs == true) {
                if (ss_num <= 10) {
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
            if (Play.is_bs == true) {
                ImageTool.drawImage(
                        canvas,
                        244,
                        (GameCanvas.getMode() == 1 ? -50 : 0)
                                + x + 415 - 20
                                + AlgorithmTool.getIntLength(5) * 26 - 200 + 40,
                        390 + y, GlobalConstant.ANCHOR_LV);
            } else {
                ImageTool.drawImage(
                        canvas,
                        244,
                        (GameCanvas.getMode() == 1 ? -50 : 0)
                                + x + 415 - 20
                                + AlgorithmTool.getIntLength(chain * 5 * chain)
                                * 26 - 200, 390 + y, GlobalConstant.ANCHOR_LV);
            }
        }

        /**
         * 奖励分数
         */
        if (baseState.getState() == 3 && rewardScore >= 0
                && clearEndingWaitFrame < GlobalConstant.getFramesPerSecond(2000)) {
            ImageTool.drawImage(canvas, 292,
                    AlgorithmTool.getScreenWidth() / 2,
                    AlgorithmTool.getScreenHeight() / 2 - 40, GlobalConstant.ANCHOR_HV);
            ImageTool.drawNumber(canvas, paint,
                    239, rewardScore,
                    x + GlobalConstant.getScreenWidth() / 2, y
                    + GlobalConstant.getScreenHeight() / 2,
                    48, 67, 5, 1
            );
        }
        // 替换词条一闪一闪
        if (is_tihuan) {
            if (!is_tihuan_app) {
                tihuan_app += 10;
                if (tihuan_app > 255) {
                    tihuan_app = 255;
                    is_tihuan_app = !is_tihuan_app;
                }
            } else {
                tihuan_app -= 10;
                if (tihuan_app < 0) {
                    tihuan_app = 0;
                    is_tihuan_app = !is_tihuan_app;
                }
            }
        }
    }


    public boolean dropStar() {
        boolean isClearOver = true;
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (jumpTime[i][j] > 0) {
                    drawPos[i][j][1] -= dropSpeed[i][j];
                    jumpTime[i][j]--;
                    if (jumpTime[i][j] <= 0) {
                        jumpTime[i][j] = 0;
                        dropSpeed[i][j] = 2;
                        isGravity = true;
                    }
                    isClearOver = false;
                    continue;
                }
                // 动画结束,使用慣性移動
                if (GameCanvas.getMode() == 1) {
                    boolean over = dropStar(i, j, dropSpeed[i][j], isGravity);
                    if (over == false) {
                        isClearOver = false;
                    }
                }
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


    @Override
    protected boolean keyDown(int key) {
        return false;
    }



    /**
     * Runs only when prop slot 0 holds at least one; the caller takes the unit. Returns true when
     * at least one star was marked for removal, false otherwise, including when the count is zero.
     */
    public boolean huiMie(){
        if(GameCanvas.getPropsNum()[0] > 0){
            // checkAround2 marks removable cells in markGrid by raising them above 100; the loop
            // below relies on that marking, so markGrid must be clean before the call.
            checkAround2(markGrid, runStar);
            int num = getCanClearStarNum();
            if(num > 0){
                huiMie = new int[num];
                huiMie_Num = 0;
                for(int i = 0; i < 10; i ++){
                    for(int j = 0; j < 10; j ++){
                        if(markGrid[i][j] > 100){
                            runStar[i][j] = 0;
                            huiMie[huiMie_Num] = i * 10 + j;
                            huiMie_Num ++;
                        }
                    }
                }
                markGrid    = new int [10][10];
                if(is_bs){
                    if(num < 10) huiMie_Num = num;
                    else         huiMie_Num = 10;
                }else{
                    if(num < 7) huiMie_Num = num;
                    else        huiMie_Num = 7;
                }
                huiMie_Ramd = new int[huiMie_Num];
                randomMap(huiMie, huiMie_Ramd, num, huiMie_Ramd.length);
                huiMie_Num = -1;
                try{
                    if(huiMie_Ramd.length > 0){
                        huiMie_Num++;
                        canClearStar = new int[1];
                        if(is_bs){
                            runStar [huiMie[huiMie_Num] / 10][huiMie[huiMie_Num] % 10] = 0;
                            canClearStar[0] = huiMie[huiMie_Num];
                        }else{
                            runStar [huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10] = 0;
                            canClearStar[0] = huiMie_Ramd[huiMie_Num];
                        }
                        canClearStarRandom = new int[1];

                        randomMap(canClearStar, canClearStarRandom, 1, canClearStarRandom.length);

                        canClearStarRandoms.addElement(canClearStarRandom);
                        clearStarNum2.addElement(0);
                        clearWaitFrame.addElement(0);
                        oneStarScore.addElement(0);
                        onceScore.addElement(0);


                        if(huiMie_Num < huiMie_Ramd.length - 1){
                            AudioTool.setSE(AudioList.SE_ITEM0);
                            if(is_bs){
                                add_HuiMie(FINAL_POS[huiMie[huiMie_Num] / 10][huiMie[huiMie_Num] % 10][0], FINAL_POS[huiMie[huiMie_Num] / 10][huiMie[huiMie_Num] % 10][1], FINAL_POS[huiMie_Ramd[huiMie_Num + 1] / 10][huiMie_Ramd[huiMie_Num + 1] % 10][0], FINAL_POS[huiMie_Ramd[huiMie_Num + 1] / 10][huiMie_Ramd[huiMie_Num + 1] % 10][1], drawStar[huiMie[huiMie_Num] / 10][huiMie[huiMie_Num] % 10]);
                                add_FeverBoomb(FINAL_POS[huiMie[huiMie_Num] / 10][huiMie[huiMie_Num] % 10][0], FINAL_POS[huiMie[huiMie_Num] / 10][huiMie[huiMie_Num] % 10][1], true);
                            }else{
                                add_HuiMie(FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][0], FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][1], FINAL_POS[huiMie_Ramd[huiMie_Num + 1] / 10][huiMie_Ramd[huiMie_Num + 1] % 10][0], FINAL_POS[huiMie_Ramd[huiMie_Num + 1] / 10][huiMie_Ramd[huiMie_Num + 1] % 10][1], drawStar[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10]);
                                add_FeverBoomb(FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][0], FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][1], true);
                            }
                        }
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



    @Override
    public boolean onDown(MotionEvent e) {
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
            if(baseState.getState() != 0 && baseState.getState() != 6){
                onDownPlaying(e);
            }
            return false;
        }
        return false;
    }



    public void onDownPlaying(MotionEvent e){
        touchX = e.getX() * GlobalConstant.getCrossScale();
        touchY = e.getY() * GlobalConstant.getVerticalScale();
        starID = getStarID(touchX, touchY, drawPos);
        is_tihuan = false;
        if(is_bs){
            if(bs_num < BSNUM[10] && ! pass_bs2){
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
            if(runStar[starID / 10][starID % 10] > 0 && runStar[starID / 10][starID % 10] <= 5 && runStar[starID / 10][starID % 10] != replaceType){
                replacedID = starID;
                isReplace = true;
                if_repStar = true;
                int[] a = GameCanvas.getPropsNum();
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


    @Override
    protected void run()
    {  	
        super.run();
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
                is_BS_SOS2 = false;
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
                AudioTool.setSE(AudioList.SE__FEVERTIME2);
                fever_time2 = true;
            }
        }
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
                            canClearStarRandoms.addElement(new int[] { i * 10 + j });
                            clearStarNum2.addElement(0);
                            clearWaitFrame.addElement(0);
                            oneStarScore.addElement(0);
                            onceScore.addElement(0);
                        }
                    }
                }
            }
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
                    AudioTool.setSE(AudioList.SE__HEARTBEAT);
                }
                if (is_alpha)
                {
                    alpha -= 34;
                    if (alpha <= 50)
                    {
                        is_alpha = !is_alpha;
                    }
                }
                else
                {
                    alpha += 34;
                    if (alpha >= 200)
                    {
                        is_alpha = !is_alpha;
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
                AudioTool.setBGM(AudioList.BGM_BGM_GAME1);
            }
        }
        
        if (GameCanvas.getTime() <= 5000 && GameCanvas.getTime() > 0 && GameCanvas.getMode() == 1)
        {
            if ((getRunTime() % AlgorithmTool.getFramesPerSecond(1700) * AlgorithmTool.getSleepTime()) == 0)
            {
                AudioTool.setSE(AudioList.SE_TIME_OVER);
            }
            if (is_alpha)
            {
                alpha -= 34;
                if (alpha <= 50)
                {
                    is_alpha = !is_alpha;
                }
            }
            else
            {
                alpha += 34;
                if (alpha >= 200)
                {
                    is_alpha = !is_alpha;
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
        if (GameCanvas.getMode() == 1)
        {
            if (fever_num < 10 && !is_Fever)
            {
                AudioTool.setBGM(AudioList.BGM_PLAY2);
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
                AudioTool.setBGM(AudioList.BGM_FEVERTIME);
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
                if (boo >= 100)
                {
                    is_Open = false;
                }
            }
            for (int i = mapas.size() - 1; i >= 0; i--)
            {
                if (((HashMap) mapas.elementAt(i)).get(101) == null)
                {
                    int j = 0;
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
                        j = AlgorithmTool.getRandomInt(j - 1);
                        int k = 0;
                        int[] dir = new int[4];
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
                        // When k is 0 the star keeps its colour, and a later frame picks again.
                        if (k > 0)
                        {
                            k = AlgorithmTool.getRandomInt(k - 1);
                            runStar[starpos[j] / 10][starpos[j] % 10] = drawStar[dir[k] / 10][dir[k] % 10];
                            drawStar[starpos[j] / 10][starpos[j] % 10] = drawStar[dir[k] / 10][dir[k] % 10];
                        }
                    }
                    break;
                }
            }
        }
        if (GameCanvas.getMode() == 1)
        {
            if (System.currentTimeMillis() - fever_time > 2000)
            {
                fever_num = 0;
            }
            if ((getRunTime() % (GlobalConstant.getFramesPerSecond(1000) * GlobalConstant
                    .getSleepTime())) == 0)
            {
                if (charge_slot2 > 0)
                {
                    charge_slot--;
                    charge_slot2--;
                }
            }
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
                    AudioTool.setSE(AudioList.SE_PROPS);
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
                    AudioTool.setBGM(AudioList.BGM_BGM_GAME1);
                }
                else
                {
                    AudioTool.setBGM(AudioList.BGM_PLAY);
                }
            }
            else if (GameCanvas.getMode() == 1)
            {
                AudioTool.setBGM(AudioList.BGM_PLAY2);
            }
        }
        if (GameCanvas.getMode() == 0 && !is_bs)
        {
            if (!is_Mode1)
            {
                is_Mode1 = true;
                if (!GameCanvas.JieDuan)
                {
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
                        runStar[o.pops_a][o.pops_b] = -2;
                        drawStar[o.pops_a][o.pops_b] = -2;
                        break;
                    case 1:
                        effects_2.removeElement(effects_2.elementAt(i));
                        break;
                    case 2:
                        effects_2.removeElement(effects_2.elementAt(i));
                        add_fisrt = true;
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
                                if (huiMie_Num < huiMie_Ramd.length - 1)
                                {
                                    AudioTool.setSE(AudioList.SE_ITEM0);
                                    add_HuiMie(
                                            FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][0],
                                            FINAL_POS[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10][1],
                                            FINAL_POS[huiMie_Ramd[huiMie_Num + 1] / 10][huiMie_Ramd[huiMie_Num + 1] % 10][0],
                                            FINAL_POS[huiMie_Ramd[huiMie_Num + 1] / 10][huiMie_Ramd[huiMie_Num + 1] % 10][1],
                                            drawStar[huiMie_Ramd[huiMie_Num] / 10][huiMie_Ramd[huiMie_Num] % 10]);
                                }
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
            if (passScoreDraw)
            {
                passScoreDrawAlphaIndex += 100;
                if (passScoreDrawAlphaIndex > 255)
                {
                    passScoreDrawAlphaIndex = 255;
                    passScoreDraw = !passScoreDraw;
                }
            }
            else
            {
                passScoreDrawAlphaIndex -= 100;
                if (passScoreDrawAlphaIndex < 0)
                {
                    passScoreDrawAlphaIndex = 0;
                    passScoreDraw = !passScoreDraw;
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
            GameCanvas.setUseProp0(!GameCanvas.isUseProp0());
        }
        if (GameCanvas.isUseProp1() && getBaseState().getState() == 1 && usePropsChange())
        {
            GameCanvas.setPropsNum(1, GameCanvas.getPropsNum()[1]);
            getBaseState().setState((byte) 5);
            GameCanvas.setUseProp1(!GameCanvas.isUseProp1());
        }
        if (GameCanvas.isUseProp2())
        {
            setReplaceType(1);
            repStar = new boolean[10][10];
            repStar_run = new int[10][10];
            replacedID = 34;
            repStar[replacedID / 10][replacedID % 10] = true;
            AudioTool.setSE(AudioList.SE_ITEM2);
            GameCanvas.setUseProp2(!GameCanvas.isUseProp2());
        }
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
            GameCanvas.setUseProp3(!GameCanvas.isUseProp3());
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
            GameCanvas.setUseProp4(!GameCanvas.isUseProp4());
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
            GameCanvas.setUseProp5(!GameCanvas.isUseProp5());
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
            GameCanvas.setUseProp6(!GameCanvas.isUseProp6());
            isTishi = true;
        }
    }

  public void runChanging() {
    if (!is_MoFa) {
      is_MoFa = true;
      int[] can_Run_MoFa_Num = new int[100];
      int targetCount = 0;
      for (int i = 0; i < 10; i++) {
        for (int j = 0; j < 10; j++) {
          if (runStar[i][j] == minID) {
            can_Run_MoFa_Num[targetCount] = i * 10 + j;
            targetCount++;
          }
        }
      }
      if (targetCount < 1) {
        return ;
      }
      int core_Run_Num = AlgorithmTool.getRandomInt(targetCount - 1);
      int k = 0;
      moFa_Angle = new int[targetCount][2];
      for (int i = 0; i < 10; i++) {
        for (int j = 0; j < 10; j++) {
          if (runStar[i][j] == minID) {
            moFa_Angle[k][0] = AlgorithmTool.checkPosition_circleToCircle(
                FINAL_POS[can_Run_MoFa_Num[core_Run_Num] / 10][can_Run_MoFa_Num[core_Run_Num] % 10][0],
                FINAL_POS[can_Run_MoFa_Num[core_Run_Num] / 10][can_Run_MoFa_Num[core_Run_Num] % 10][1],
                FINAL_POS[i][j][0], FINAL_POS[i][j][1]);
            moFa_Angle[k][1] = i * 10 + j;
            k++;
          }
        }
      }

      // 随机打乱星星的顺序
      int count = 0;
      for (int y = 0; y < moFa_Angle.length; y++) {
        // 随机的位置
        int x = AlgorithmTool.getRandomInt(moFa_Angle.length - 1
            - count);
        // 交换
        int temp = moFa_Angle[x][1];
        moFa_Angle[x][1] = moFa_Angle[moFa_Angle.length - 1 - count][1];
        moFa_Angle[moFa_Angle.length - 1 - count][1] = temp;
        count++;
      }
      // 随机选出起点
      x_num = AlgorithmTool.getRandomInt(moFa_Angle.length - 1);
      if (GameCanvas.getMode() == 1) {
        addEffectAddStart(644f, 310f,
            FINAL_POS[moFa_Angle[x_num][1] / 10][moFa_Angle[x_num][1] % 10][0],
            FINAL_POS[moFa_Angle[x_num][1] / 10][moFa_Angle[x_num][1] % 10][1], 3 * 10
                + 5, 3, 1f, 1f, moFa_Angle[0][1] / 10,
            moFa_Angle[0][1] % 10, 2);
      } else {
        addEffectAddStart(644f, 360f,
            FINAL_POS[moFa_Angle[x_num][1] / 10][moFa_Angle[x_num][1] % 10][0],
            FINAL_POS[moFa_Angle[x_num][1] / 10][moFa_Angle[x_num][1] % 10][1], 3 * 10
                + 5, 3, 1f, 1f, moFa_Angle[0][1] / 10,
            moFa_Angle[0][1] % 10, 2);
      }
      add_fisrt = false;
    }
    if (add_fisrt) {
      if (is_MoFa_next < moFa_Angle.length) {
        for (int k = 0; k < moFa_Angle.length; k++) {
          add_MoFa(
              FINAL_POS[moFa_Angle[x_num][1] / 10][moFa_Angle[x_num][1] % 10][0],
              FINAL_POS[moFa_Angle[x_num][1] / 10][moFa_Angle[x_num][1] % 10][1],
              FINAL_POS[moFa_Angle[is_MoFa_next][1] / 10][moFa_Angle[is_MoFa_next][1] % 10][0],
              FINAL_POS[moFa_Angle[is_MoFa_next][1] / 10][moFa_Angle[is_MoFa_next][1] % 10][1],
              moFa_Angle[is_MoFa_next][1] / 10,
              moFa_Angle[is_MoFa_next][1] % 10, AlgorithmTool.getRandomInt(1, 5));
          is_MoFa_next++;
        }
        AudioTool.setSE(AudioList.SE_ITEM1_1);
      } else {
        baseState.setState((byte) 1);
        LogTool.logD("Play.<run()> : Enter STATUS_PLAYING");
      }
    }
  }


  /**
   * 将同色相连的星星转换成新的ID并记录
   *
   * @param map   int[][] 被修改的星星矩阵
   * @param stars int[][] 复制来源的星星矩阵
   * @param num1  HashMap 新ID对应的原星星ID
   * @param num2  HashMap 新ID对应的连接数
   */
  public void transform1(int[][] map, int[][] stars,
                         HashMap num1, HashMap num2) {
    for (int i = 0; i < 10; i++) {
      System.arraycopy(stars[i], 0, map[i], 0, 10);
    }
    num1.clear();
    num2.clear();
    int changeID = 100 + 1;
    if (is_bs) {
      for (int i = 0; i < 10; i++) {
        for (int j = 0; j < 10; j++) {
          int starID = map[i][j];
          if (starID <= 0 || starID > 100) {
            continue;
          }
          if (starID == 6 || starID == 7 || starID == 8
              || starID == 9 || starID == 10) {
            continue;
          }
          chain2 = 0;
          transform2(map, i, j, starID, changeID);
          assert chain2 > 0;
          // 在同色星星连接数超过1个时才会被添加
          if (chain2 > 1) {
            // 记录转换后的星星ID和连接数
            num1.put(changeID, starID);
            num2.put(changeID, chain2);
            changeID++;
          } else {
            map[i][j] = starID;
          }
        }
      }
    } else {
      for (int i = 0; i < 10; i++) {
        for (int j = 0; j < 10; j++) {
          int starID = map[i][j];
          if (starID <= 0 || starID > 100) {
            continue;
          }
          chain2 = 0;
          transform2(map, i, j, starID, changeID);
          assert chain2 > 0;
          // 在同色星星连接数超过1个时才会被添加
          if (chain2 > 1) {
            // 记录转换后的星星ID和连接数
            num1.put(changeID, starID);
            num2.put(changeID, chain2);
            changeID++;
          } else {
            map[i][j] = starID;
          }
        }
      }
    }
  }


  public void transform1a(int[][] map, int[][] stars) {
    transform1(map, stars, mapa, mapb);
    mapas.addElement(mapa);
  }


  /**
   * 更改指定位置周围的同色星星
   *
   * @param map      int[][] 被修改的星星矩阵
   * @param i        int
   * @param j        int
   * @param starID   int 被消除星星的ID
   * @param changeID int 被更改成的ID
   */
  public void transform2(int[][] map, int i, int j, int starID,
                         int changeID) {
    assert starID != changeID;
    if (i < 0 || i >= 10 || j < 0
        || j >= 10) {
      return;
    }
    // 跳过无效或者已经被转换的星星
    if (map[i][j] != starID) {
      return;
    }
    // 转换成指定的ID
    map[i][j] = changeID;
    // 连接数加1
    chain2++;
    // 同时转换该星星上下左右的星星
    // 上
    transform2(map, i - 1, j, starID, changeID);
    // 下
    transform2(map, i + 1, j, starID, changeID);
    // 左
    transform2(map, i, j - 1, starID, changeID);
    // 右
    transform2(map, i, j + 1, starID, changeID);
  }


  /**
   * 更改指定位置周围的同色星星
   *
   * @param map      int[][] 被修改的星星矩阵
   * @param i        int
   * @param j        int
   * @param starID   int 被消除星星的ID
   * @param changeID int 被更改成的ID
   */
  public void transform2_2(int[][] map, int i, int j, int starID,
                           int changeID) {
    assert starID != changeID;
    if (i < 0 || i >= 10 || j < 0
        || j >= 10) {
      return;
    }
    // 跳过无效或者已经被转换的星星
    if (map[i][j] != starID) {
      return;
    }
    // 转换成指定的ID
    map[i][j] = changeID;
    if (GameCanvas.getMode() != 1) {
      jumpTime[i][j] = 4;
    } else {
      jumpTime[i][j] = 0;
    }
    dropSpeed[i][j] = 4 * 3 / 2;
    isGravity = false;
    // 连接数加1
    chain++;
    // 同时转换该星星上下左右的星星
    // 上
    transform2_2(map, i - 1, j, starID, changeID);
    // 下
    transform2_2(map, i + 1, j, starID, changeID);
    // 左
    transform2_2(map, i, j - 1, starID, changeID);
    // 右
    transform2_2(map, i, j + 1, starID, changeID);

  }


  /**
   * 上下左右都没有同色星星时才更改指定位置的星星
   *
   * @param map      int[][] 被修改的星星矩阵
   * @param i        int
   * @param j        int
   * @param starID   int 被比较的星星ID
   * @param changeID int 被更改成的ID
   */
  public void transform2_3(int[][] map, int i, int j, int starID,
                           int changeID) {
    assert starID != changeID;
    if (i < 0 || i >= 10 || j < 0
        || j >= 10) {
      return;
    }
    // 上边有同色星星
    if (i - 1 >= 0 && map[i - 1][j] == starID) {
      return;
    }
    // 下边有同色星星
    if (i + 1 < 10 && map[i + 1][j] == starID) {
      return;
    }
    // 左边有同色星星
    if (j - 1 >= 0 && map[i][j - 1] == starID) {
      return;
    }
    // 右边有同色星星
    if (j + 1 < 10 && map[i][j + 1] == starID) {
      return;
    }
    // 转换成指定的ID
    map[i][j] = changeID;
  }


  /**
   * 转换后的下落与左移
   *
   * @param map int[][]
   */
  public void transform3(int[][] map) {
    // 逐列处理
    for (int j = 0; j < 10; j++) {
      // 从底行开始处理 直到顶行
      int i = 10 - 1;
      scan:
      while (i > 0) {
        int error = 0;
        // 为空位置
        while (map[i][j] == 0) {
          // 由下向上移动 直到到达顶行
          for (int k = i; k > 0; k--) {
            // 上边一个星星移下来
            map[k][j] = map[k - 1][j];
            // 填补留下的空白
            map[k - 1][j] = 0;
          }
          // 整列已空
          if (++error > 11) {
            break scan;
          }
        }
        i--;
      }
      if (j == 10 - 1) {
        return;
      }

      // 底行为空时整体向左移动
      int moveCount = 0;
      while (map[10 - 1][j] == 0) {
        for (int k = j; k < 10 - 1; k++) {
          for (int h = 0; h < 10; h++) {
            // 将整体向左移动
            map[h][k] = map[h][k + 1];
            // 填补留下的空白
            map[h][k + 1] = 0;
          }
        }
        if (++moveCount > 11) {
          break;
        }
      }
    }
  }


  public void setBgType(final byte bgType) {
    this.bgType = bgType;
  }



  /**
   * 只是设置播放页面背景类型
   *
   * @param bgType the bgType to set
   */
  public void setPlayBgType(byte bgType) {
    this.bgType = bgType;
  }


  /**
   * 是设置播放页面地图高度
   *
   * @param mapHeight the mapHeight to set
   */
  public void setPlayMapHeight(short mapHeight) {
    this.mapHeight = mapHeight;
  }


  /**
   * 是设置播放页面地图宽度
   *
   * @param mapWidth the mapWidth to set
   */
  public void setPlayMapWidth(short mapWidth) {
    this.mapWidth = mapWidth;
  }


  public void transformStar(int[][] s, float[][][] s2) {
    int replaceCount;
    for (int j = 0; j < 10; j++) {
      boolean is = true;
      // 从底行开始处理 直到顶行
      int i = 10 - 1;
      scan:
      while (i >= 0) {
        if (s[i][j] == 0 && is) {
          replaceCount = 0;
          // 记录上方星星下落后的目标位置
          for (int k = i; k >= 0; k--) {
            if (s[k][j] != 0) {
              s2[k][j][1] = FINAL_POS[i - replaceCount][j][1];
              dropSpeed[k][j] = 10;
              if (isGravity) {
                isGravity = !isGravity;
              }
              replaceCount++;
            }
          }
          is = false;
        }
        int error = 0;
        // 为空位置
        while (s[i][j] == 0) {
          // 由下向上移动 直到到达顶行
          for (int i2 = i; i2 > 0; i2--) {
            // 上边一个星星移下来
            s[i2][j] = s[i2 - 1][j];
            // 填补留下的空白
            s[i2 - 1][j] = 0;
          }
          if (++error > 11) {
            break scan;
          }
        }
        i--;
      }
    }
  }


  public void transformStar2(int[][] s, float[][][] s2) {
    boolean is = true;
    int replaceCount;
    for (int i = 0; i < 10; i++) {
      // 底行
      int j = 10 - 1;
      int error = 0;
      replaceCount = 0;
      if (s[j][i] == 0 && is) {
        int k = i;
        if (is) {
          is = false;
        } else {
          is = true;
        }
        // 记录右侧各列左移后的目标位置
        for (int j2 = i + 1; j2 < 10; j2++) {
          if (s[j][j2] != 0) {
            for (int k2 = j; k2 >= 0; k2--) {
              s2[k2][j2][0] = FINAL_POS[k2][k + replaceCount][0];
            }
            replaceCount++;
          }
        }
      }
      while (s[j][i] == 0) {
        // 右边的列整体左移
        for (int k2 = i; k2 < 10 - 1; k2++) {
          for (int k3 = 0; k3 < 10; k3++) {
            s[k3][k2] = s[k3][k2 + 1];
            s[k3][k2 + 1] = 0;
          }
        }
        if (++error > 11) {
          break;
        }
      }
    }
  }


  /**
   * 使用道具，把数量较少的一种星星变色
   *
   * @return boolean 是否可以使用
   */
  public boolean usePropsChange() {
    if (GameCanvas.getPropsNum()[1] > 0) {
      // 各颜色星星的数量
      int[] starCount = new int[8];
      for (int i = 0; i < 10; i++) {
        for (int j = 0; j < 10; j++) {
          if (runStar[i][j] > 0 && runStar[i][j] <= starCount.length && runStar[i][j] != 6
              && runStar[i][j] != 7 && runStar[i][j] != 8 && runStar[i][j] != 9
              && runStar[i][j] != 10) {
            starCount[runStar[i][j] - 1]++;
          }
        }
      }
      // 颜色种类数
      int colorNum = 0;
      for (int k = 0; k < starCount.length; k++) {
        if (starCount[k] > 0) {
          colorNum++;
        }
      }
      if (colorNum > 1) {
        int maxCount = 0;
        int minCount = 101;
        int minCount2 = 101;
        maxID = 0;
        minID = 0;
        minID2 = 0;
        for (int k = 0; k < starCount.length; k++) {
          if (starCount[k] > maxCount) {
            maxCount = starCount[k];
            maxID = k + 1;
          }
          if (starCount[k] > 0 && starCount[k] < minCount) {
            minCount = starCount[k];
            minID = k + 1;
          }
        }
        System.out.println("maxID" + maxID);
        System.out.println("minID" + minID);
        // 介于最少与最多之间的次少颜色
        for (int k = 0; k < starCount.length; k++) {
          if (starCount[k] > minCount && starCount[k] < maxCount && starCount[k] < minCount2) {
            minCount2 = starCount[k];
            minID2 = k + 1;
          }
        }
        if (GameCanvas.getMode() == 0 && is_bs) {
          if (minID2 == 0) {
            minID2 = minID;
          } else {
            minID = minID2;
          }
        }
        if (GameCanvas.getMode() == 1) {
          if (minID2 == 0) {
            minID2 = minID;
          } else {
            minID = minID2;
          }
        }
        System.out.println("minID2" + minID2);
        AudioTool.setSE(AudioList.SE_PROPS);
        is_MoFa = false;
        is_MoFa_next = 0;
        return true;
      }
    }
    return false;
  }


  public void runReplacing() {
    if (isReplace) {
      isReplace = false;
      is_tihuan = false;
      repStar = new boolean[10][10];
      repStar_run = new int[10][10];
      repStar[replacedID / 10][replacedID % 10] = true;
      AudioTool.setSE(AudioList.SE_ITEM2);
      LogTool.logD("Play.<run()> : Enter STATUS_PLAYING");
    }
  }


  public void setReplaceType(int type) {
    replaceType = type;
  }


  /**
   * 使用道具，改变指定位置的星星
   *
   * @param type byte
   */
  public boolean usePropsReplace(byte type) {
    // 道具为0
    if (GameCanvas.getPropsNum()[2] <= 0) {
      return false;
    }
    replaceType = type;
    return true;
  }


  public void xc_Star() {
    if (fever_num < 10 && !is_Fever) {
      add_BoomB(FINAL_POS[starID / 10][starID % 10][0],
          FINAL_POS[starID / 10][starID % 10][1], false);
    } else {
      add_BoomB(FINAL_POS[starID / 10][starID % 10][0],
          FINAL_POS[starID / 10][starID % 10][1], true);
    }
    fever_Clear_Num = 0;
    if (fever_num < 10 && !is_Fever) {
      // 标记同行同列的星星
      for (int i = 0; i < 10; i++) {
        for (int j = 0; j < 10; j++) {
          if (runStar[i][j] == 0) {
            continue;
          }
          if (i == starID / 10) {
            if (runStar[i][j] == -2
                && j != starID % 10) {
              allChangeCanXcStar[i][j] = true;
            }
            runStar[i][j] = -3;
          }
          if (j == starID % 10) {
            if (runStar[i][j] == -2
                && i != starID / 10) {
              allChangeCanXcStar[i][j] = true;
            }
            runStar[i][j] = -3;
          }
        }
      }
    } else {
      // 标记三行三列的星星
      for (int i = 0; i < 10; i++) {
        for (int j = 0; j < 10; j++) {
          if (runStar[i][j] == 0) {
            continue;
          }
          if (i == starID / 10) {
            if (runStar[i][j] == -2
                && j != starID % 10) {
              allChangeCanXcStar[i][j] = true;
            }
            runStar[i][j] = -3;
          }
          if (j == starID % 10) {
            if (runStar[i][j] == -2
                && i != starID / 10) {
              allChangeCanXcStar[i][j] = true;
            }
            runStar[i][j] = -3;
          }
          if (i == starID / 10 + 1) {
            if (runStar[i][j] == -2
                && j != starID % 10) {
              allChangeCanXcStar[i][j] = true;
            }
            runStar[i][j] = -3;
          }
          if (j == starID % 10 + 1) {
            if (runStar[i][j] == -2
                && i != starID / 10) {
              allChangeCanXcStar[i][j] = true;
            }
            runStar[i][j] = -3;
          }
          if (i == starID / 10 - 1) {
            if (runStar[i][j] == -2
                && j != starID % 10) {
              allChangeCanXcStar[i][j] = true;
            }
            runStar[i][j] = -3;
          }
          if (j == starID % 10 - 1) {
            if (runStar[i][j] == -2
                && i != starID / 10) {
              allChangeCanXcStar[i][j] = true;
            }
            runStar[i][j] = -3;
          }
        }
      }
    }
    // 须要消除的星星数量
    for (int i = 0; i < 10; i++) {
      for (int j = 0; j < 10; j++) {
        if (runStar[i][j] == -3
            || runStar[i][j] == -5) {
          fever_Clear_Num++;
        }
      }
    }
    clearStarNum = 0;
    canClearStarRandom = new int[fever_Clear_Num];
    for (int i = 0; i < 10; i++) {
      for (int j = 0; j < 10; j++) {
        // 运行中的星星需要被消除的星星ID
        if (runStar[i][j] == -3
            || runStar[i][j] == -5) {
          canClearStarRandom[clearStarNum] = i * 10 + j;
          clearStarNum++;
          // 已加入消除列表的星星置空
          runStar[i][j] = 0;
        }
      }
    }
    canClearStarRandoms.addElement(canClearStarRandom);
    clearStarNum2.addElement(0);
    // 消除等待帧数
    clearWaitFrame.addElement(0);
    // 一个星星得分
    oneStarScore.addElement(0);
    // 每次得分
    onceScore.addElement(0);
    AudioTool.setSE(AudioList.SE_PROPS);
    touchNum = 0;
  }
}
