package garvilix.menu;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import belsavia.base.BaseState;
import belsavia.expand.menu.DragMenu;
import belsavia.gesture.OnShowPressListener;
import belsavia.sms.Sms;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;

import java.util.Comparator;
import java.util.Vector;
import garvilix.GameCanvas;

@SuppressLint("UseSparseArrays")
public class Play extends DragMenu implements OnShowPressListener ,
		Comparator<int[]> {

	/**
	 * 每关的过关分数
	 */

	private final static int[] PASSSCORE = { 1000, 2000, 5000, 8000, 10000,
			13000, 15000, 17000, 20000, 24000, 28000, 32000, 36000, 40000,
			44000, 48000, 52000 };

	private int all_num, red_num, gree_num, yellow_num, blue_num, purple_num,
			bs_num;
	private int next;
	private int open_num;
	private int open_Num;

	/** 棋子像素标准值 */
	private final float START_Y;

	Matrix matrix;

	/**
	 * 当前区域内的星座
	 */
	private int[][] drawStar;

	/**
	 * 虚界面的星座
	 */
	private int[][] runStar;

	/** 目标绘制坐标 */
	private float[][][] drawPos;

	/** 目标去的地方 */
	private final float[][][] FINAL_POS;

	private float[][][] runPos;

	/** 棋子下落的速度 */
	private int[][] dropSpeed;

	/** 目标的速度 */
	private float[][] gravity;
	private short[][] jumpTime;

	private int angle;
	private int alpha;

	public static boolean if_over;
	public static boolean if_over2;

	public static boolean is_play1;
	public static boolean is_play2;
	private boolean is_FF;
	private boolean propsEffect;
	private boolean xc_star;
	private boolean xc_star2;

	private boolean is_One;

	private int starID;

	public byte touchNum;

	private int clearStarNum;

	private Vector clearStarNum2, clearWaitFrame, oneStarScore, onceScore;

	private short clearEndingFrame, clearEndingWaitFrame;

	Vector tas, mapas;

	public Vector canClearStarRandoms;

	/** 是否可以响应触摸 */
	private boolean isOnshowPress;

	/** 是否启用重力系统 */
	private boolean isGravity;

	/** 当前是否需要刷新界面 */
	private boolean isReplace;

	/** 当前刷新所采用的类型 */
	private int replaceType;

	private BaseState baseState;

	private int charge_slot;
	public static boolean bs_Fh;
	public static boolean bs_Fh_2, bs_Fh_3;
	public static boolean is_Fever;
	private long fever_time;
	private boolean fever_time2, fever_time3;
	public static int xc_Fh_Num;
	private int fever_num;
	private int xc_star_run;
	public static boolean xc_Fh;
	public static boolean xc_Fh2;
	private boolean is_xc_Boom;
	private boolean is_BS_SOS;
	private boolean is_BS_SOS2;
	public static boolean mode2Time;
	public static boolean bs_Touch;
	private boolean pass_bs, pass_bs2, tc_first;

	private boolean is_break;

	private int re_scale;
	private boolean is_tihuan, is_tihuan_app;
	private int tihuan_app;
	public static boolean is_Mode1;
	private boolean is_Open;
	private boolean isEng;

	private boolean[][] open_IsNext;

	private int[] open_Next;

	private int pmd_Next, nz_Next, time_Next;

	public static boolean add_fisrt, add_fisrt2;

	public static int ss_num;

	private int[][] start_Paint2, start_Paint3;

	public static boolean is_bs;

	private boolean rwx_star;
	private int rwx_star_time;

	public static boolean is_shangSheng;
	private boolean is_alpha;

	public static int is_shangSheng_num;
	public static int sdkTime;
	public static boolean if_repStar;
	private boolean ss_Add;
	private int re_scale_paint;

	// 通过条件
	private int passScore;
	private boolean isPassScore;
	private float scalePassScore;
	private float[] scalePassScoreXY;
	private float[] scalePassScoreXY2;

	/**
	 * 是否绘制当前关卡总分 当前关卡总分淡入淡出
	 */
	private boolean passScoreDraw;

	/**
	 * 目标关卡索引 索引透明度
	 */
	private short passScoreIndex, passScoreDrawIndex, passScoreDrawAlphaIndex;

	// 是否展示星星 透明度
	private boolean drawStarAlpha;
	private short drawStarIndex, drawStarAlphaIndex;

	private int tg_num;
	private int tg_x, tg_x2;
	private int tg_y, tg_y2;
	private int tg_scale, tg_scale2;

	private float totalScoreScale;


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
		is_FF = false;
		rwx_star_time = 0;
		is_alpha = false;
		alpha = 0;
		pmd_Next = 0;
		nz_Next = 0;
		time_Next = 0;
		open_Num = 0;

		add_fisrt = false;
		add_fisrt2 = false;
		// The score counter carries over only when the save flag and is_bs are both set in mode 0;
		// otherwise it restarts at 0.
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

		// Resets the per-cell motion state for the whole 10 by 10 board; the arrays must already
		// be sized to at least 10 by 10.
		for (int i = 0; i < 10; i++) {

			for (int j = 0; j < 10; j++) {

				gravity[i][j] = 0;
				jumpTime[i][j] = 0;
				// Every cell starts with a fall speed of 2.
				dropSpeed[i][j] = 2;

			}
		}


		if (GameCanvas.getLevel() > 8) {
			// Past level 8 the target grows by 4000 per level from 20000, so level 9 needs 24000
			// and level 12 needs 36000, the same values the table holds for those indexes.
			passScore = 20000 + 4000 * (GameCanvas.getLevel() - 8);

		} else {
			// Only levels 0 to 8 reach this lookup, so entries past index 8 of PASSSCORE are never
			// read here.
			passScore = PASSSCORE[GameCanvas.getLevel()];
		}

		isPassScore = false;
		passScoreIndex = 0;
		scalePassScore = 1.0f;
		// Both pass-score banners start half a screen width off the left edge, at y 190 and y 230.
		scalePassScoreXY2[0] = scalePassScoreXY[0] = -GlobalConstant
				.getScreenWidth() / 2;
		scalePassScoreXY[1] = 190;
		scalePassScoreXY2[1] = 230;
		passScoreDrawIndex = 0;
		passScoreDrawAlphaIndex = 0;
		passScoreDraw = false;
		drawStarIndex = 0;
		drawStarAlphaIndex = 255;
		drawStarAlpha = false;
		propsEffect = false;
		totalScoreScale = 1.0f;
		tas = new Vector<Object>();
		mapas = new Vector<Object>();
		clearStarNum2 = new Vector<Object>();
		clearWaitFrame = new Vector<Object>();
		canClearStarRandoms = new Vector<Object>();
		oneStarScore = new Vector<Object>();
		onceScore = new Vector<Object>();

		addEffectAddBaiYun(254, -100, 60, 820, 60,
				AlgorithmTool.getRandomInt(1, 3));
		addEffectAddBaiYun(254, 820, 230, -100, 230,
				AlgorithmTool.getRandomInt(1, 3));
		addEffectAddBaiYun(254, -100, 400, 820, 400,
				AlgorithmTool.getRandomInt(1, 3));

	}


	private void initLevel() {
		GameCanvas
				.setPlayTip(11, true);
		GameCanvas
				.setPlayTip(20, true);

		/**
		 * 根据游戏层次来确定当前是第几关模式
		 */
		if (GameCanvas.getMode() == 0) {
			// Mode 0 starts the timer at 0, while other modes start from GameCanvas.TIME.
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
		// initData must run before initStar and initStarPos, because it resets the fields and
		// counts those steps depend on.
		initData();
		initStar();
		initStarPos();
		sdkTime = 0;
		// The state machine is built only once and reused when the level restarts; only its state
		// is reset to 0.
		if (baseState == null) {
			baseState = new BaseState() {

				@Override
				protected void initState(byte state) {

					switch (state) {

					// On entering state 3 each list is emptied and then given a single 0, so the
					// first element always exists when it is read.
					case 3:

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

						// On entering state 6, any pending screen refresh is cancelled.
						isReplace = false;

						break;
					}

				}


			};

		}
		baseState.setState((byte) 0);
	}

	private void initNewRank() {

		if (GameCanvas.getMode() == 0) {

			GameCanvas.setLevel(0);
		}
		drawTotalScore = runTotalScore = 0;


	}

	private int drawTotalScore;
	private int runTotalScore;

	private void initNewRank2() {
		if (GameCanvas.getMode() == 0 && is_bs) {

			ss_num = 0;
		}
		drawTotalScore = runTotalScore = 0;
		for (int i = 0; i < 40; i++) {

			open_Next[i] = 60 + i;

		}
		// 随机打乱 open_Next
		int up = 0;
		// Fisher-Yates shuffle of the 40 values 60 to 99: each pass swaps a randomly chosen slot
		// into the last unshuffled position, which then stays fixed.
		for (int i = 0; i < 40; i++) {
			int next = AlgorithmTool.getRandomInt(40 - 1 - up);
			int num = open_Next[next];
			open_Next[next] = open_Next[40 - 1 - up];
			open_Next[40 - 1 - up] = num;
			up++;
		}
		// A fresh all-false grid, so no cell of the new run starts marked.
		open_IsNext = new boolean[10][10];

	}


	private void initStar() {

		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				if (is_bs) {
					// In this mode only rows 6 to 9 start filled and rows 0 to 5 stay empty (0),
					// so the empty value must stay distinct from the colours 1 to 5.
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
					// First level of mode 0 gets a fixed pattern: row 2 is mostly colour 3 with
					// colour 5 in columns 4 and 5, and row 3 column 4 is colour 2.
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

		// The working grid starts as a copy of the drawn grid, so both hold the same layout before
		// play.
		setArrayData(runStar, drawStar);
	}


	private void initStarPos() {
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				// Cells are 72 pixels square and positions are cell centres, so column 0 sits at x
				// 36 and column 9 at x 684.
				runPos[r][c][0] = FINAL_POS[r][c][0] = 72 * 0.5f + 72 * c;
				runPos[r][c][1] = FINAL_POS[r][c][1] = START_Y + 72 * r;
				drawPos[r][c][0] = 72 * 0.5f + 72 * c;
				// Rows start far above the board and twice as far apart as they end (288 against
				// 72 pixels), and even columns sit 72 pixels higher still, so the board drops in
				// from above with rows and columns landing at staggered times.
				drawPos[r][c][1] = START_Y + 288 * r
						- GlobalConstant.getScreenHeight() * 5 / 2 - 72 * 2
						- (c % 2 == 0 ? 72 : 0);
			}
		}
	}


}
