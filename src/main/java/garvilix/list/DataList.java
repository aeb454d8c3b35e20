/*
 * Holds only static constants: byte codes naming the buttons of the main, pause, assist, help,
 * about and score menus, two fade durations, and sprite animation tables. The animation data comes
 * in sets of three arrays: an IMG array of integer image ids, a C table whose rows are image slot,
 * X, Y, W, H cutting a rectangle out of one of those images, and an F table of frame groups. Each
 * frame row is a flat run of triples, a C row index followed by an x and a y value, so one frame
 * can draw several clips. The class has no methods or mutable state, so all behaviour lives in
 * whatever code reads these tables.
 */
package garvilix.list;

/**
 * Button codes are numbered from zero within each menu, so equal values recur between groups, such
 * as 2 for both the main-menu help button and the help screen's back button; read a code together
 * with the menu it belongs to.
 */
public class DataList {

	// 主按钮类型
		// mode0
	public static final byte MAIN_MENU_BUTTON_TYPE_MODE0 = 0;
		// mode1
	public static final byte MAIN_MENU_BUTTON_TYPE_MODE1 = 1;
		// help
	public static final byte MAIN_MENU_BUTTON_TYPE_HELP = 2;
		// about
	public static final byte MAIN_MENU_BUTTON_TYPE_ABOUT = 3;
		// exit
	public static final byte MAIN_MENU_BUTTON_TYPE_EXIT = 4;
		// music
	public static final byte MAIN_MENU_BUTTON_TYPE_MUSIC = 5;
		// sound
	public static final byte MAIN_MENU_BUTTON_TYPE_SOUND = 6;
		// free
	public static final byte MAIN_MENU_BUTTON_TYPE_FREE = 7;
		// save
	public static final byte MAIN_MENU_BUTTON_TYPE_SAVE = 8;
		// moreGame
	public static final byte MAIN_MENU_BUTTON_TYPE_MORE_GAME = 9;
	// 步数模式特有
		// bushu
	public static final byte MAIN_MENU_BUTTON_TYPE_BUSHU = 10;
	
	// 帮助返回按钮
	public static final byte HELP_BUTTON_TYPE_BACK	= 2;
	
	// 关于返回按钮
	public static final byte ABOUT_BUTTON_TYPE_BACK = 3;
	
	// 菜单按钮动画初末时间
	public static final short MENU_ALPHA_APPEAR_TIME	= 150;
	/**
	 * The appearing and disappearing phases both use 150, so change them together to keep the
	 * fade-in and fade-out the same length.
	 */
	public static final short MENU_ALPHA_DISAPPEAR_TIME	= 150;
	
	// 暂停菜单按钮类型
		// 继续
	public static final byte MID_MENU_BUTTON_TYPE_CONTINUE	= 0;
		// 新游戏
	public static final byte MID_MENU_BUTTON_TYPE_NEW		= 1;
		// 帮助
	public static final byte MID_MENU_BUTTON_TYPE_HELP		= 2;
		// 关于
	public static final byte MID_MENU_BUTTON_TYPE_ABOUT		= 3;
		// 返回
	public static final byte MID_MENU_BUTTON_TYPE_BACK		= 4;
		// 音乐
	public static final byte MID_MENU_BUTTON_TYPE_MUSIC		= 5;
		// 音效
	public static final byte MID_MENU_BUTTON_TYPE_SOUND		= 6;
		// 辅助模式
	public static final byte MID_MENU_BUTTON_TYPE_FREE		= 7;
	
	// 暂停辅助模式按钮
		// 魔法棒
	public static final byte MID_FREE_BUTTON_TYPE_PROPS0	= 0;
		// 提示
	public static final byte MID_FREE_BUTTON_TYPE_PROPS1	= 1;
		// 排列
	public static final byte MID_FREE_BUTTON_TYPE_PROPS2	= 2;
		// 随机
	public static final byte MID_FREE_BUTTON_TYPE_PROPS3	= 3;
		// 魔法游戏
	public static final byte MID_FREE_BUTTON_TYPE_PROPS4	= 4;
		// 免费游戏圈获得道具
	public static final byte MID_FREE_BUTTON_TYPE_PROPS5	= 5;
		// 返回
	public static final byte MID_FREE_BUTTON_TYPE_BACK		= 6;
		
	// 暂停关于按钮
		// 返回
	public static final byte MID_ABOUT_BUTTON_TYPE_BACK		= 5;
	
	// 暂停帮助按钮
		// 返回
	public static final byte MID_HELP_BUTTON_TYPE_BACK		= 4;
		
	// 分数按钮类型
		// 再来一次
	public static final byte SCORE_BUTTON_TYPE_AGAIN	= 0;
		// 返回
	public static final byte SCORE_BUTTON_TYPE_BACK		= 1;
	
	
	// 点亮闪烁图片
	public static final int[] IMG_EFF_05 = {30};
	/**
	 * Three 60 by 35 clips cut from image slot 0 and stacked at Y 0, 35 and 70, covering a 60 by
	 * 105 strip; slot 0 is the single entry of IMG_EFF_05.
	 */
	public static final short[][] C_EFF_05 = {
		{0, 0, 0, 60, 35},
		{0, 0, 35, 60, 35},
		{0, 0, 70, 60, 35},
	};
	/**
	 * One group of three frames drawing clips 0, 1 and 2 in turn, all at the same x and y values
	 * (2, -1), so only the picture changes between frames.
	 */
	public static final short[][] F_EFF_05 = {
		{0, 2, -1},
		{1, 2, -1},
		{2, 2, -1},
	};
	// 玩法描述图片
	public static final short[] IMG_UI_PLAY_DEC = {
		118, 113, 114, 116, 115,
	};
	
	// 图片索引, X, Y, W, H
	public static final short[][] C_EFF = {
		{0, 0, 0, 72, 72},
		{1, 200, 0, 98, 103},		{0, 0, 102, 103, 102},		{1, 298, 0, 98, 103},		{0, 103, 102, 98, 102},			{1, 298, 103, 98, 103},		{0, 72, 0, 103, 105},
		{1, 200, 103, 98, 103},		{0, 175, 0, 96, 102},		{1, 102, 0, 98, 103},		{0, 201, 102, 100, 102},		{1, 0, 0, 94, 103},		{1, 0, 103, 94, 103},
		{1, 94, 103, 106, 103},		{1, 396, 0, 92, 103},		{1, 396, 103, 92, 94},
		{2, 0, 0, 102, 457},		{2, 102, 0, 88, 457},		{2, 190, 0, 42, 457},		{2, 232, 0, 26, 457},			{2, 258, 0, 26, 457},
		{3, 0, 0, 115, 118},		{3, 115, 0, 111, 118},		{3, 0, 120, 276, 285},		{3, 290, 0, 310, 291},			{3, 0, 403, 271, 270},		{3, 293, 291, 178, 199},	{3, 280, 490, 190, 183},
	};
	/**
	 * Three groups indexing C_EFF, whose 28 rows are numbered 0 to 27. The first group is F_OPEN's
	 * first group with only one of its five two-clip rows kept, here clips 1 and 2 at (1, 1) and
	 * (-3, 1). The second and third groups match F_OPEN's exactly, so an edit to them has to be
	 * repeated in all five F_EFF tables and in F_OPEN.
	 */
	public static final short[][][] F_EFF_1 = {
		{
			{0, -2, 1},
			{1, 1, 1, 2, -3, 1},
			{11, -1, 1},
			{12, -1, 4},
			{13, 3, 3},
			{14, 2, -1},
			{15, 2, -2},
		},
		{
			{16, 0, 1},
			{17, 1, 1},
			{18, 1, 1},
			{19, 1, 1},
			{20, 1, 1},
		},
		{
			{21, 0, 1},
			{22, 1, 6},
			{23, -11, 4},
			{24, 4, -1},
			{25, -3, 0},
			{26, -3, 0},
			{27, 1, -6},
		}
	};
	/**
	 * Differs from F_EFF_1 only in the two-clip frame, which draws clips 3 and 4 at (1, 1) and (0,
	 * 0).
	 */
	public static final short[][][] F_EFF_2 = {
		{
			{0, -2, 1},
			{3, 1, 1, 4, 0, 0},
			{11, -1, 1},
			{12, -1, 4},
			{13, 3, 3},
			{14, 2, -1},
			{15, 2, -2},
		},
		{
			{16, 0, 1},
			{17, 1, 1},
			{18, 1, 1},
			{19, 1, 1},
			{20, 1, 1},
		},
		{
			{21, 0, 1},
			{22, 1, 6},
			{23, -11, 4},
			{24, 4, -1},
			{25, -3, 0},
			{26, -3, 0},
			{27, 1, -6},
		}
	};
	/**
	 * Differs from F_EFF_1 only in the two-clip frame, which draws clips 5 and 6 at (1, 1) and (0,
	 * 1).
	 */
	public static final short[][][] F_EFF_3 = {
		{
			{0, -2, 1},
			{5, 1, 1, 6, 0, 1},
			{11, -1, 1},
			{12, -1, 4},
			{13, 3, 3},
			{14, 2, -1},
			{15, 2, -2},
		},
		{
			{16, 0, 1},
			{17, 1, 1},
			{18, 1, 1},
			{19, 1, 1},
			{20, 1, 1},
		},
		{
			{21, 0, 1},
			{22, 1, 6},
			{23, -11, 4},
			{24, 4, -1},
			{25, -3, 0},
			{26, -3, 0},
			{27, 1, -6},
		}
	};
	
	/**
	 * Differs from F_EFF_1 only in the two-clip frame, which draws clips 7 and 8 at (1, 1) and (1,
	 * 0).
	 */
	public static final short[][][] F_EFF_4 = {
		{
			{0, -2, 1},
			{7, 1, 1, 8, 1, 0},
			{11, -1, 1},
			{12, -1, 4},
			{13, 3, 3},
			{14, 2, -1},
			{15, 2, -2},
		},
		{
			{16, 0, 1},
			{17, 1, 1},
			{18, 1, 1},
			{19, 1, 1},
			{20, 1, 1},
		},
		{
			{21, 0, 1},
			{22, 1, 6},
			{23, -11, 4},
			{24, 4, -1},
			{25, -3, 0},
			{26, -3, 0},
			{27, 1, -6},
		}
	};
	
	/**
	 * Differs from F_EFF_1 only in the two-clip frame, which draws clips 9 and 10 at (1, 1) and
	 * (-1, 0).
	 */
	public static final short[][][] F_EFF_5 = {
		{
			{0, -2, 1},
			{9, 1, 1, 10, -1, 0},
			{11, -1, 1},
			{12, -1, 4},
			{13, 3, 3},
			{14, 2, -1},
			{15, 2, -2},
		},
		{
			{16, 0, 1},
			{17, 1, 1},
			{18, 1, 1},
			{19, 1, 1},
			{20, 1, 1},
		},
		{
			{21, 0, 1},
			{22, 1, 6},
			{23, -11, 4},
			{24, 4, -1},
			{25, -3, 0},
			{26, -3, 0},
			{27, 1, -6},
		}
	};
		
	// 粒子效果
	public static final int[] IMG_UI_EFF = {
		218, 219, 220, 221, 
	};
	
	
	
	// 开场结束
	public static final short[][] C_OPEN = {
		{0, 0, 0, 72, 72},
		{1, 200, 0, 98, 103},		{0, 0, 102, 103, 102},		{1, 298, 0, 98, 103},		{0, 103, 102, 98, 102},			{1, 298, 103, 98, 103},		{0, 72, 0, 103, 105},
		{1, 200, 103, 98, 103},		{0, 175, 0, 96, 102},		{1, 102, 0, 98, 103},		{0, 201, 102, 100, 102},		{1, 0, 0, 94, 103},		{1, 0, 103, 94, 103},
		{1, 94, 103, 106, 103},		{1, 396, 0, 92, 103},		{1, 396, 103, 92, 94},
		{2, 0, 0, 102, 457},		{2, 102, 0, 88, 457},		{2, 190, 0, 42, 457},		{2, 232, 0, 26, 457},			{2, 258, 0, 26, 457},
		{3, 0, 0, 115, 118},		{3, 115, 0, 111, 118},		{3, 0, 120, 276, 285},		{3, 290, 0, 310, 291},			{3, 0, 403, 271, 270},		{3, 293, 291, 178, 199},	{3, 280, 490, 190, 183},
		{4, 0, 0, 125, 100},		{4, 0, 100, 144, 87},		{4, 124, 0, 53, 48},
		{5, 0, 0, 49, 95},		{5, 49, 0, 73, 107},		{5, 122, 0, 97, 104},		{5, 0, 104, 122, 117},			{5, 122, 104, 147, 118},	{5, 0, 221, 172, 118},		{5, 172, 221, 191, 118},	{5, 269, 103, 194, 118},
		{5, 0, 339, 196, 115},		{5, 196, 339, 193, 114},	{5, 219, 0, 183, 100},		{5, 0, 454, 166, 95},			{5, 172, 454, 147, 95},		{5, 319, 454, 128, 95},		{5, 363, 222, 108, 94},		{5, 389, 316, 87, 90},
		{5, 402, 0, 65, 82},
		{6, 0, 0, 140, 192},		{6, 140, 0, 153, 174},		{6, 293, 34, 127, 147},		{6, 420, 39, 116, 142},
		{7, 0, 0, 661, 447},		{13, 0, 0, 697, 691},		{10, 123, 180, 387, 179},	{8, 0, 0, 620, 331},
		{9, 0, 0, 197, 206},		{9, 0, 206, 180, 177},		{9, 197, 0, 162, 190},		{9, 180, 190, 179, 206},
		{12, 0, 0, 405, 187},		{6, 293, 37, 127, 144},		{11, 0, 0, 158, 186},
		{10, 0, 0, 52, 71},		{10, 52, 0, 85, 107},		{10, 0, 107, 123, 145},		{10, 137, 0, 180, 179},			{10, 317, 0, 240, 179},		{10, 510, 180, 171, 179},	{10, 557, 0, 139, 179},
	};
	/**
	 * Eight groups indexing C_OPEN, whose first 28 rows equal C_EFF, so the first three groups use
	 * the same clip numbers as the F_EFF tables. Group 0 holds all five two-clip frames that the
	 * F_EFF tables split among themselves. Group 6 is a single frame of 36 values, that is twelve
	 * triples, and in group 7 one frame draws clips 68 and 69 side by side at x -68 and 87. Rows
	 * vary in length, but always by whole triples.
	 */
	public static final short[][][] F_OPEN = {
		{
			{0, -2, 1},
			{1, 1, 1, 2, -3, 1},
			{3, 1, 1, 4, 0, 0},
			{5, 1, 1, 6, 0, 1},
			{7, 1, 1, 8, 1, 0},
			{9, 1, 1, 10, -1, 0},
			{11, -1, 1},
			{12, -1, 4},
			{13, 3, 3},
			{14, 2, -1},
			{15, 2, -2},
		},
		{
			{16, 0, 1},
			{17, 1, 1},
			{18, 1, 1},
			{19, 1, 1},
			{20, 1, 1},
		},
		{
			{21, 0, 1},
			{22, 1, 6},
			{23, -11, 4},
			{24, 4, -1},
			{25, -3, 0},
			{26, -3, 0},
			{27, 1, -6},
		},
		{
			{28, 0, 1},
			{29, 0, 1},
			{30, 0, 1},
		},
		{
			{31, -65, 11},
			{32, -54, 8},
			{33, -42, 0},
			{34, -29, 3},
			{35, -17, 3},
			{36, -4, 3},
			{37, 5, 3},
			{38, 7, 3},
			{39, 8, 1},
			{40, 10, 1},
			{41, 15, -6},
			{42, 24, -9},
			{43, 33, -9},
			{44, 43, -9},
			{45, 53, -8},
			{46, 62, -8},
			{47, 74, -5},
		},
		{
			{48, 0, 0},
			{49, 15, 18},
			{50, 0, 0},
			{51, -4, -2},
		},
		{
			{52, 0, 0, 53, 2, 12, 54, 0, 216, 55, 11, 18, 56, -200, -27, 57, -53, -55, 58, 89, -53, 59, 230, -10, 60, -1, 91, 48, -267, 99, 61, 270, 78, 62, 222, 117},
		},
		{
			{63, 0, 163},
			{64, 0, 181},
			{65, 1, 200},
			{66, 3, 217},
			{67, -1, 217},
			{68, -68, 217, 69, 87, 217},
			{54, 0, 217},
		}
	};
	
	/**
	 * Fourteen image ids; C_OPEN's slot column runs from 0 to 13, one slot per entry, so inserting
	 * or reordering ids here changes which picture every clip naming a later slot cuts from.
	 */
	public static final int[] IMG_OPEN = {
		218, 219, 220, 221, 254, 260, 129, 257, 63, 64, 128, 258, 259, 225,
	};
	
	/**
	 * Fourteen clips, all cut from image slot 0, the only entry of IMG_OSD.
	 */
	public static final short[][] C_SD = {
		{0, 0, 0, 34, 42},
		{0, 34, 0, 54, 61},			{0, 88, 0, 82, 79},		{0, 170, 0, 102, 82},	{0, 149, 82, 105, 84},	{0, 59, 79, 90, 82},		{0, 0, 61, 59, 65},
		{0, 0, 126, 33, 40},		{0, 0, 166, 29, 25},	{0, 29, 166, 37, 43},	{0, 66, 166, 49, 58},	{0, 115, 166, 62, 74},		{0, 177, 166, 60, 72},		{0, 0, 209, 79, 90},
	};
	/**
	 * A single group of fourteen frames showing clips 0 to 13 once each, in order. The x value
	 * travels from 80 at frame 0 to -94 at frame 8 and then back to -75, and clips 12 and 13 share
	 * the position (-75, -35).
	 */
	public static final short[][][] F_SD = {{
			{0, 80, 17},
			{1, 68, 7},
			{2, 51, -2},
			{3, 22, -4},
			{4, -15, -3},
			{5, -46, -4},
			{6, -68, -13},
			{7, -81, -24},
			{8, -94, -10},
			{9, -90, -20},
			{10, -86, -27},
			{11, -77, -34},
			{12, -75, -35},
			{13, -75, -35},
	},
	};
	/**
	 * Its one id serves as slot 0 for every C_SD row.
	 */
	public static final int[] IMG_OSD = {
		269,
	};
	
	// 5秒到
	public static final short[][] C_5Z = {
		{0, 0, 0, 83, 31},	{0, 0, 31, 83, 77},	{0, 83, 31, 83, 77},	{0, 83, 0, 83, 31},
	};
	/**
	 * Two frames of two clips each. Frame 0 puts the 31-high clip 0 at (-25, -28) and the 77-high
	 * clip 1 at (1, 26); frame 1 keeps both positions but uses clips 3 and 2, so the pieces change
	 * picture while staying in place.
	 */
	public static final short[][][] F_5Z = {
		{
			{0, -25, -28, 1, 1, 26},
			{2, 1, 26, 3, -25, -28},
		},
	};
	
	/**
	 * Supplies slot 0, the only slot named in C_5Z.
	 */
	public static final int[] IMG_5Z = {
		266,
	};

	/**
	 * Thirty-six clips, rows 0 to 35, cut from image slots 0 to 3; rows 0 to 6 are seven clips of
	 * roughly 80 by 80, all from slot 0.
	 */
	public static final short[][] C_LG = {
		{0, 0, 0, 78, 75},		{0, 78, 1, 78, 74},		{0, 0, 75, 82, 85},		{0, 156, 1, 79, 74},				{0, 82, 77, 81, 82},		{0, 235, 0, 79, 77},
		{0, 163, 75, 80, 89},		{1, 0, 0, 217, 208},		{1, 217, 0, 152, 146},		{1, 538, 0, 179, 163},				{1, 0, 208, 201, 211},		{1, 0, 419, 344, 86},
		{1, 369, 0, 169, 153},		{1, 475, 163, 188, 190},	{1, 344, 419, 344, 86},		{1, 201, 153, 274, 241},		{1, 475, 355, 70, 39},		{1, 653, 351, 64, 68},
		{1, 0, 505, 324, 43},		{1, 324, 505, 334, 43},		{2, 0, 0, 374, 50},		{2, 0, 196, 374, 50},		{3, 0, 0, 245, 72},
		{3, 0, 213, 41, 48},		{3, 41, 213, 47, 68},		{2, 0, 85, 374, 86},		{3, 0, 72, 245, 70},		{3, 88, 214, 31, 67},
		{2, 0, 0, 374, 246},		{3, 88, 213, 31, 67},		{3, 0, 142, 245, 71},		{3, 165, 213, 45, 67},		{3, 119, 213, 46, 67},
		{3, 210, 213, 46, 68},		{3, 245, 0, 25, 67},		{3, 245, 67, 25, 68},		{3, 245, 135, 25, 68},
		
	};
	
	/**
	 * Three groups indexing C_LG. Group 0 shows clips 0 to 6, one per frame, all at (0, 0). Group
	 * 1 builds frames of one to five clips, and group 2 draws up to twelve clips per frame. Some
	 * frames reuse a clip several times; for example clip 23 appears at x 102 with different y
	 * values within the same frame.
	 */
	public static final short[][][] F_LG = {
		{
			{0, 0, 0},
			{1, 0, 0},
			{2, 0, 0},
			{3, 0, 0},
			{4, 0, 0},
			{5, 0, 0},
			{6, 0, 0},
		},
		{
			{7, 0, 0},
			{8, -32, -31, 9, 19, 22},
			{10, 0, -22, 11, 0, 53},
			{8, -32, -31, 12, 19, 22},
			{13, 0, -22, 14, 0, 53},
			{9, -32, -33, 8, 21, 23},
			{15, 0, -56, 16, -168, 45, 17, 166, 31, 18, 4, 31, 19, 5, 74},
		},
		{
			{20, 0, -25, 21, 0, 25, 22, -50, 0, 23, 102, 10, 24, 152, 0},
			{21, 0, 68, 20, 0, -68, 25, 0, 0, 26, -50, -43, 23, 102, -33, 27, 148, -43, 24, 152, 43, 22, -50, 43, 23, 102, 53},
			{28, 0, 0, 22, -50, -74, 23, 102, -64, 24, 152, -74, 26, -50, -2, 23, 102, 8, 29, 150, 72, 30, -51, 72, 23, 102, 82, 29, 150, -2},
			{21, 0, 68, 20, 0, -68, 25, 0, 0, 30, -51, -43, 23, 102, -33, 31, 152, -43, 32, 152, 43, 22, -50, 43, 23, 102, 53},
			{28, 0, 0, 22, -50, -74, 23, 102, -64, 32, 152, -74, 26, -50, -2, 23, 102, 8, 30, -51, 72, 23, 102, 82, 31, 152, -4, 31, 152, 71},
			{21, 0, 68, 20, 0, -68, 25, 0, 0, 26, -50, -43, 23, 102, -33, 33, 153, 43, 22, -50, 43, 23, 102, 53, 24, 152, -44},
			{28, 0, 0, 22, -50, -74, 23, 102, -64, 34, 125, -74, 26, -50, -2, 23, 102, 8, 30, -51, 72, 23, 102, 82, 24, 152, -2, 24, 152, 72, 35, 150, -74, 36, 175, -74},
		},
	};
	/**
	 * Four image ids, one for each slot 0 to 3 named in the first column of C_LG.
	 */
	public static final int[] IMG_LG = {
		271, 272, 273, 274,
	};
	
}
