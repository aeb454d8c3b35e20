package garvilix.menu;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import belsavia.base.BaseState;
import belsavia.expand.menu.DragMenu;
import belsavia.gesture.OnShowPressListener;
import belsavia.tools.GlobalConstant;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;
import garvilix.GameCanvas;
import garvilix.button.CommonButton;
import garvilix.button.PlayButton;
import garvilix.effect.AddScore;
import garvilix.effect.Baiyun;

/**
 * The maps here are keyed by boxed ints, which triggers the lint warning this annotation silences.
 */
@SuppressLint("UseSparseArrays")
public class Play extends DragMenu implements OnShowPressListener, Comparator<int[]> {
	public static final int SIZE = 10;

	private static final String SpotId = "YOUR_SPOT_ID";

	private static boolean isTishi = false;

	private int mapWidth, mapHeight;

	Paint paint;

	Matrix matrix;

	private BaseState baseState;

	GameCanvas gameCanvas;

	private PlayButton[] buttons;
	private CommonButton[] buttons2;

	private Bitmap tempSBMILI;

	private int replacedID;
	private boolean is_tihuan_app;

	public static final byte STATUS_OPENING = 0;

	private static final String TAG = Play.class.getSimpleName();

	public static final byte STATUS_PLAYING = 1;
	public static final byte STATUS_CLEARING = 2;
	public static final byte STATUS_ENDING = 3;
	public static final byte STATUS_ADDING = 4;
	public static final byte STATUS_CHANGING = 5;
	public static final byte STATUS_REPLACING = 6;

	private int replaceType;

	private byte bgType;

	private byte timeEffIndex;

	/**
	 * COLOR and STAR_TYPE_MAX are public so effect classes built with this as owner can read them.
	 */
	public final int COLOR = 8;
	private final int HEIGHT = 720;
	/**
	 * One cell is 720 / 10 = 72 pixels, matching the 72-pixel spacing in the xy table.
	 */
	private final int ONE_SIZE = HEIGHT / 10;
	public final int STAR_TYPE_MAX = 100;

	public int[][] ta = new int[10][10];
	Vector tas = new Vector();
	private int[][] tb = new int[10][10];
	private int alpha;
	private int angle;

	public HashMap mapa = new HashMap();

	Vector mapas = new Vector();

	private int clearStarNum;
	private int clearStarStep, starID;
	private short clearEndingFrame, clearEndingWaitFrame;
	int[] canClearStar;
	public HashMap mapb = new HashMap();
	int[] canClearStarRandom;
	public Vector canClearStarRandoms = new Vector();
	private Vector clearStarNum2 = new Vector();
	private Vector clearWaitFrame = new Vector();

	private HashMap mape = new HashMap();

	private final int ADJUST_Y = -130;
	private final float START_X = 36;
	private final float START_Y = GlobalConstant.getScreenHeight() - 814;

	private int[][] drawStar = new int[10][10];
	private int[][] runStar = new int[10][10];
	/**
	 * Maps a star value to an image index; values at or above its length of 10 cannot be looked up
	 * here.
	 */
	private int[] starImageIndex = { 0, 2, 4, 6, 8, 39, 40, 41, 42, 43 };
	private float[][][] drawPos = new float[10][10][2];
	private float[][][] runPos = new float[10][10][2];
	private final float[][][] FINAL_POS = new float[10][10][2];

	private final byte SPEED = 2;
	private final byte CLOSER_SPEED = 30;

	// 落下中的速度 与 重力值
	private int[][] dropSpeed = new int[10][10];
	private float[][] gravity = new float[10][10];

	public byte touchNum;

	private short[][] jumpTime = new short[10][10];

	private int fireworksFrame;

	private float[] fireWoksData = { 10, 0, 0, 38, 37, 0, 0.3f, 0.3f, 800, 0, 10, 0 };

	Vector effects = new Vector();
	Vector effect_Baiyun = new Vector();
	Vector effects_2 = new Vector();
	Vector effectsBackGround = new Vector();
	private int nz_Next;
	private int pmd_Next;
	private int time_Next;
	private int next;
	public static int ss_num;
	Vector tishi = new Vector();
	Vector tishi2 = new Vector();

	Vector effectsFront = new Vector();

	Vector vec_HuiMie = new Vector();
	Vector vec_Boom = new Vector();
	Vector vec_BoomB = new Vector();
	Vector vec_Mofa = new Vector();

	private Vector oneStarScore = new Vector();
	private Vector onceScore = new Vector();

	private final float TOTAL_SCORE_POSX = (float) 305;
	private final float TOTAL_SCORE_POSY = (float) 140;
	private int runTotalScore;
	private int drawTotalScore;
	private float totalScoreScale = 1;
	/** 破解分数位置 */
	private float[] scalePassScoreXY = new float[2];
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
	private int passScore;

	private final float DRAW_ADJUST_X = (float) -50;
	public static boolean isSDKF;
	public static boolean isSDKF2;
	public static boolean is_play1;
	public static boolean is_play2;
	public static boolean mode2Time;
	private long fever_time;
	private boolean fever_time2;
	private boolean fever_time3;
	public static boolean if_over2;
	public static boolean if_over;
	private byte[] fever_sung = { 13, 14, 15, 16, 17, 18, 19, 20, 21, 22 };
	public static boolean bs_Fh;
	public static boolean xc_Fh;
	public static boolean bs_Fh_2;
	private boolean[][] repStar = new boolean[10][10];
	public static boolean if_repStar;
	private int[][] repStar_run = new int[10][10];
	private int[][] repStar_stop = new int[10][10];
	private int[] open_Next = new int[40];
	private boolean[][] open_IsNext = new boolean[10][10];

	private boolean[][] allChangeCanXcStar = new boolean[10][10];

	private int xc_angle, xc_angle2, xc_angle3;

	private short drawStarIndex;
	private short drawStarAlphaIndex;
	private boolean drawStarAlpha;


	private int rwx_star_time;
	private int fever_Clear_Num;
	private int purple_num;
	private int gree_num;
	private int blue_num;
	private int red_num;
	private int yellow_num;
	private int tg_x;
	private int tg_y;
	private int tg_scale;
	private int tg_scale2;
	public static boolean bs_Fh_3;
	private int tg_num;
	private int charge_slot;
	private int charge_slot2;
	private boolean tc_first;

	private int is_MoFa_next;

	private int tihuan_app;
	private int re_scale;
	private int re_scale_paint;

	public static boolean isMid;

	public static int is_shangSheng_num;
	public static int xc_Fh_Num;
	int x_num;
	private int countEnemy;
	private int tg_x2;
	private int tg_y2;
	private int[][] start_Paint = new int[10][10];
	private int[][] start_Paint2 = new int[10][10];
	private int[][] start_Paint3 = new int[10][10];
	/**
	 * Score thresholds in ascending order; an index past the 17th entry would overflow the array.
	 */
	private static final int[] PASSSCORE = { 1000, 2000, 5000, 8000, 10000, 13000, 15000, 17000, 20000, 24000, 28000,
			32000, 36000, 40000, 44000, 48000, 52000 };
	private final int[] BSNUM = { 10, 10, 20, 18, 16, 10, 20, 22, 18, 25, 28, 20, 25, 32, 28, 35, 45, 40, 35, 30 };
	private int bs_num;
	private int all_num;
	private int chain;
	private int chain2;
	private int rewardScore;
	private int huiMie_Num;
	private int open_num;
	private int open_Num;
	public int[] huiMie;
	public int[] huiMie_Ramd;
	private int maxID;
	private int minID;
	private int minID2;
	private boolean is_break;
	private int runTime;
	private boolean xc_star;
	private int xc_star_run;
	private boolean isOnshowPress;
	private boolean isEng, isGravity;
	private boolean is_tihuan, is_alpha;
	private boolean isReplace;
	private boolean drop_touch;
	private boolean rwx_star;

	private boolean xc_star2;

	public static boolean bs_Touch;
	private boolean pass_bs;
	private boolean pass_bs2;
	public static boolean is_Fever;

	/**
	 * Twenty fixed positions: the first ten along the top row at y 235 stepping right by 72, the
	 * last ten along y 1311 stepping left by 72.
	 */
	private int[][] xy = new int[][] { { -70 + 8, 240 - 5 }, { 10, 240 - 5 }, { 82, 240 - 5 }, { 154, 240 - 5 },
			{ 226, 240 - 5 }, { 298, 240 - 5 }, { 370, 240 - 5 }, { 442, 240 - 5 }, { 514, 240 - 5 },
			{ 586, 240 - 5 }, { 791 - 5, 1316 - 5 }, { 719 - 5, 1316 - 5 }, { 647 - 5, 1316 - 5 },
			{ 575 - 5, 1316 - 5 }, { 503 - 5, 1316 - 5 }, { 431 - 5, 1316 - 5 }, { 359 - 5, 1316 - 5 },
			{ 287 - 5, 1316 - 5 }, { 215 - 5, 1316 - 5 }, { 143 - 5, 1316 - 5 }, };

	int[][] moFa_Angle;

	private float touchX, touchY;

	private boolean propsEffect;

	/**
	 * Construction order matters: initLevel runs first, then the board is either restored from the
	 * saved game or freshly generated, and only then initData runs on the filled board.
	 */
	public Play(GameCanvas gameCanvas, int mapWidth, int mapHeight) {
		this.gameCanvas = gameCanvas;
		this.mapWidth = mapWidth;
		this.mapHeight = mapHeight;

		paint = new Paint();
		paint.setTextSize(30);

		// is_Open is set only when this is a new game in that mode, not when a saved board is
		// being restored.
		if (is_bs) {
			if (!(GameCanvas.getMode() == 0 && GameCanvas.isModeSave_Bs())) {
				is_Open = true;
			}

		}

		initLevel();
		if (is_bs) {
			// A saved board is copied cell by cell into both runStar and drawStar so the logical
			// state and the drawn state start identical.
			if (GameCanvas.getMode() == 0 && GameCanvas.isModeSave_Bs()) {
				drawTotalScore = runTotalScore = GameCanvas.getScoreBs();
				for (int x = 0; x < 10; x++)
					for (int y = 0; y < 10; y++) {
						runStar[x][y] = drawStar[x][y] = GameCanvas.getBsSaveStar()[x][y];
					}
			} else {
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

		initData();

		if (GameCanvas.getMode() == 1) {
			scatteredData = new float[] { 3, 0, 0, 0, 0, 0, 5, 1 };
		}

		if (GameCanvas.getMode() == 0 && is_bs) {
			scatteredData = new float[] { 4, 0, 0, 0, 0, 0, 5, 1 };
			// Every entry into mode 0 with is_bs counts up fk_num and persists it at once.
			GameCanvas.fk_num += 1;
			GameCanvas.save();
		}
		if (GameCanvas.getMode() == 0 && !is_bs) {
			scatteredData = new float[] { 4, 0, 0, 0, 0, 0, 5, 1 };
		}

		is_Mode2 = false;
		if (GameCanvas.getMode() == 1 || is_bs) {

			// TanChuang cycles 0, 1, 2 and back to 0, advancing once per constructed game in mode
			// 1 or with is_bs, and is saved each time.
			GameCanvas.TanChuang += 1;
			if (GameCanvas.TanChuang >= 3) {
				GameCanvas.TanChuang = 0;
			}

			GameCanvas.save();
		}
	}

	private boolean is_One;
	public static int isScoreOver;
	public static boolean xc_Fh2;
	public static boolean is_shangSheng;
	private boolean is_xc_Boom;
	private boolean ss_Add;

	public static boolean add_fisrt;
	public static boolean add_fisrt2;
	public static boolean is_bs;
	private boolean is_BS_SOS;
	private boolean is_BS_SOS2;
	private boolean is_Open;

	public static int sdkTime;

	public static boolean is_Mode1;

	public static boolean is_Mode2;

	private boolean is_FF;

	private boolean is_MoFa;

	private int fever_num;

	private float[] scatteredData;

	/**
	 * Queues every pending selection grid in tas as its own clearing batch and empties tas;
	 * returns clearStarNum, the cell count of the last batch processed, or leaves it unchanged
	 * when tas is empty.
	 */
	private int addCanClearStar() {
		// The plain path runs only while fever_num is below 10 and Fever is off; otherwise
		// selected stars are cleared together with their eight neighbours.
		if (fever_num < 10 && !is_Fever) {
			// 值大于 100 的格子即为被选中要消除的星星
			for (int i = tas.size() - 1; i >= 0; i--) {
				int[][] grid = (int[][]) tas.elementAt(i);
				// Two passes over the grid: the first only counts marked cells so canClearStar can
				// be sized exactly, the second fills it.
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
							// The cell is emptied in runStar immediately, while its index is kept
							// in the batch for the clearing animation.
							runStar[x][y] = 0;
							// Cells are packed as x * 10 + y, so (3, 7) becomes 37; this only
							// decodes correctly while the board is 10 by 10.
							canClearStar[clearStarNum] = x * 10 + y;
							clearStarNum++;
						}
					}
				}
				canClearStarRandom = new int[clearStarNum];
				randomMap(canClearStar, canClearStarRandom, clearStarNum, clearStarNum);
				canClearStarRandoms.addElement(canClearStarRandom);
				// These four vectors stay parallel to canClearStarRandoms, one entry per batch, so
				// they must always be appended and removed together.
				clearStarNum2.addElement(0);
				clearWaitFrame.addElement(0);
				oneStarScore.addElement(0);
				onceScore.addElement(0);
				tas.removeElementAt(i);
			}
		} else {
			// Fever 状态下选中的星星连同周围八格一起标记为 -3 后消除
			for (int i = tas.size() - 1; i >= 0; i--) {
				int[][] grid = (int[][]) tas.elementAt(i);
				clearStarNum = 0;
				for (int x = 0; x < 10; x++) {
					for (int y = 0; y < 10; y++) {
						if (grid[x][y] > 100) {
							runStar[x][y] = -3;
							// Empty cells (0) and cells holding -2 are never pulled into the
							// blast; every other neighbour, edges checked, is marked -3.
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
				// Counting -3 over the whole board also picks up cells marked by earlier
				// selections in this same loop, though those were already reset to 0, so in
				// practice each batch holds only its own marks.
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
							// Resetting -3 to 0 here both empties the cell and stops it being
							// counted again by the next batch.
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
				tas.removeElementAt(i);
			}
		}
		// Callers that queue several batches at once only see the size of the final one.
		return clearStarNum;
	}

	/**
	 * Collects every non-empty cell on the board into canClearStar, using the same x * 10 + y
	 * packing; an empty board gives a zero-length array.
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

	private void addEffectAddBaiYun(int id, float x, float y, float speedX, float speedY, int lifeTime) {
		Baiyun baiyun = new Baiyun(this, id, x, y, speedX, speedY, lifeTime);
		effect_Baiyun.addElement(baiyun);
	}

	private void addEffectAddScore(int id, float x, float y, float speedX, float speedY, int lifeTime, int waitTime,
			int frameStep, int startFrame, int frameCount, int imageIndex, boolean loop, float scaleX, float scaleY,
			int layer) {
		AddScore addScore = new AddScore(this, id, x, y, speedX, speedY, lifeTime, waitTime, frameStep, startFrame,
				frameCount, imageIndex, loop, scaleX, scaleY, layer);
		effects.addElement(addScore);
	}
}
