/*
 * Holds the game's fixed numeric codes and a table of sprite stats as static constants, with no
 * behaviour of its own. The sprite stats are parallel arrays, and their final modifier fixes only
 * the array references, so code can still write to the elements.
 */
package garvilix.list;

public class PlayDataList {

		//------------------------------------------------------------------------------------------------炮弹方向
		public static final byte DIR_LEFT = 0;
		public static final byte DIR_RIGHT = 1;
		//------------------------------------------------------------------------------------------------菜单类型
		public static final byte PLAY_BUTTON_TYPE_MIDMENU = 0;
		/**
		 * The menu and prop-button codes share values: MIDMENU and PROPS0 are both 0, and PAY and
		 * PROPS1 are both 1. A value therefore only has meaning together with the set it came
		 * from.
		 */
		public static final byte PLAY_BUTTON_TYPE_PAY = 1;
		public static final byte PLAY_BUTTON_TYPE_PROPS0 = 0;
		public static final byte PLAY_BUTTON_TYPE_PROPS1 = 1;
		public static final byte PLAY_BUTTON_TYPE_PROPS2 = 2;
		public static final byte PLAY_BUTTON_TYPE_PROPS2_1 = 3;
		public static final byte PLAY_BUTTON_TYPE_PROPS2_2 = 4;
		public static final byte PLAY_BUTTON_TYPE_PROPS2_3 = 5;
		public static final byte PLAY_BUTTON_TYPE_PROPS2_4 = 6;
		//------------------------------------------------------------------------------------------------方块颜色
		public static final byte COLOR_GREEN = 1;
		/**
		 * Colour codes start at 1, so 0 is not any named colour.
		 */
		public static final byte COLOR_BLUE = 2;
		public static final byte COLOR_PURPLE = 3;
		public static final byte COLOR_YELLOW = 4;
		public static final byte COLOR_RED = 5;
		//------------------------------------------------------------------------------------------------背景地图
		public static final byte BG_TYPE_0 = 0;
		//-----------------------------------------------------------------------------------------------道具
		public final static byte PROPS_TYPE_0 = 0;
		public final static byte PROPS_TYPE_1 = 1;
		public final static byte PROPS_TYPE_2 = 2;
		
		/**
		 * There are six skill codes, 0 through 5, kept separate from the three prop codes even
		 * though their values overlap.
		 */
		public final static byte SKILL_TYPE_0 = 0;
		public final static byte SKILL_TYPE_1 = 1;
		public final static byte SKILL_TYPE_2 = 2;
		public final static byte SKILL_TYPE_3 = 3;
		public final static byte SKILL_TYPE_4 = 4;
		public final static byte SKILL_TYPE_5 = 5;
		//------------------------------------------------------------------------------------------------精灵
		//0无种族1人族2魔族3神族
	    public final static byte SPRITE_RACE_NULL = 0;
	    public final static byte SPRITE_RACE_TERRAN = 1;
	    public final static byte SPRITE_RACE_MOZU = 2;
	    public final static byte SPRITE_RACE_PROTOSS = 3;
	    //精灵类型
	    public final static byte SPRITE_TYPE_0 = 0;
	    //精灵攻击属性
	    public final static byte SPRITE_ATTACK_PROPERTY_NULL = 0;
	    /**
	     * Attack property 0 means none, and the other five run from 1 to 5. One of them is stored
	     * per sprite in SPRITE_ATTACK_PROPERTY.
	     */
	    public final static byte SPRITE_ATTACK_PROPERTY_CRIT = 1;
	    public final static byte SPRITE_ATTACK_PROPERTY_FIRE = 2;
	    public final static byte SPRITE_ATTACK_PROPERTY_ICE = 3;
	    public final static byte SPRITE_ATTACK_PROPERTY_POISON = 4;
	    public final static byte SPRITE_ATTACK_PROPERTY_THUMP = 5;
	    //------------------------------------------------------------------------------------------------精灵属性
	    public final static int[] SPRITE_HP_MAX = {100};//血量上限
	    public final static short[] SPRITE_H = {200};//高度
	    public final static short[] SPRITE_W = {168};//宽度
	    public final static short[] SPRITE_POP = {1};
	    public final static byte[] SPRITE_RACE = {SPRITE_RACE_TERRAN};//种族
	    public final static int[] SPRITE_ATTACK_RATE = {2000};//攻击频率
	    public final static byte[] SPRITE_ATTACK_PROPERTY = {SPRITE_ATTACK_PROPERTY_FIRE};//攻击属性
	    public final static short[] SPRITE_ATTACK_RANGE = {200};//攻击范围
	    public final static short[] SPRITE_SPEED = {150};//精灵移动速度
	    public final static int[] SPRITE_MP_MAX = {90};//精灵蓝条数值
	    public final static int[] SPRITE_MP_REPLY_SPEED = {3};//蓝条回复速度
	    public final static int[] SPRITE_ATTACK_DOWN = {5};//sprite的闪躲
	    public final static int[] SPRITE_ATTACK_UP = {10};//sprite的命中
	    public final static int[] SPRITE_DEFENSE = {1};//sprite的防御

}
