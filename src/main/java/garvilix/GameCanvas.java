/*
 * Keeps the game's saved progress in static fields and drives screen changes through a state
 * machine built in the constructor. setState passes a state byte to baseState, whose initState
 * either resumes an open menu of the matching class and drops every menu above it, or builds a new
 * menu and then clears or pauses the menus under it. run advances the canvas first and then the
 * state machine. save and load move the same static fields, some of them owned by Sms, LogReward,
 * Open and MainMenu, in one fixed order, so a field added to one must go into the other at the
 * same position.
 */
package garvilix;

import android.content.Context;
import android.util.Log;

import belsavia.base.BaseCanvas;
import belsavia.base.BaseMenu;
import belsavia.base.BaseState;
import belsavia.sms.LogReward;
import belsavia.sms.Sms;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.LogTool;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import garvilix.list.StateList;
import garvilix.menu.About;
import garvilix.menu.Cp;
import garvilix.menu.Help;
import garvilix.menu.MainMenu;
import garvilix.menu.MidFree;
import garvilix.menu.MidMenu;
import garvilix.menu.Open;
import garvilix.menu.OpenLoad;
import garvilix.menu.Play;
import garvilix.menu.PlayTip;
import garvilix.menu.Rank;
import garvilix.menu.Score;
import garvilix.list.AudioList;

/**
 * 主类，负责执行各种状态<br>
 * 本类需要通过setState(byte state)来控制状态转换<br>
 * 一般情况下，上一个状态会在另一个状态初始化的过程中被暂停，而不是直接destroy<br>
 * 如果新状态菜单的isCleanBeforeMenu()为true，则清除之前所有菜单
 */
public class GameCanvas extends BaseCanvas
{
	/**是否可以循环教学*/
	private static final boolean IS_TEACH_REPEAT=true;

	/** 能量条 */
	public static final int	TIME	= (int) (GlobalConstant.getFramesPerSecond(60000.0F)
											* GlobalConstant.getSleepTime());

	/** 道具数量 */
	public static final int[]	PROPS_NUM	= {2,2,0};

	/**
	 * Working prop counts, starting as a copy of PROPS_NUM's values. getPropsNum hands out this
	 * array itself, so writes through it change what save stores. Its length of 3 fixes how many
	 * ints save and load handle first.
	 */
	private static int[]		propsNum	= {2,2,0};
	/** 道具最大值 */
	private static final int	PROPS_NUM_MAX[]	= { 100, 100, 100};

	/** 是否新游戏 */
	private static boolean		isNewGame;
	/** 关卡 */
	private static int			level;
	/**
	 * The Bs counterpart of level. It is saved with modeSave_Bs, score_bs and saveBsStar as one
	 * group after the saveStar grid.
	 */
	private static int			level_Bs;
	/** 模式 */
	private static byte			mode;
	/**
	 * These public flags are persisted by save and load in the order is_cg, is_buy, is_buy2 (an
	 * int), is_key, after the playTip array.
	 */
	public static boolean		is_cg;
	public static boolean		is_buy;
	public static int			is_buy2;
	public static boolean		is_key;

	/** 分数 */
	private static int			score;
	/**
	 * Set through setScoreBs and persisted directly after modeSave_Bs.
	 */
	private static int			score_bs;
	/** 最高分 */
	private static int			maxScore;
	/**
	 * Persisted immediately after maxScore, in the order maxScore, maxScore2, maxScore3.
	 */
	private static int			maxScore2;
	private static int			maxScore3;

	/** 时间 */
	private static int			time;
	/** 保存的星星数据 */
	private static int			saveStar[][]	= new int[10][10];
	/**
	 * A 10 by 10 grid that save writes as 100 ints row by row. load reads the same count back, so
	 * resizing either grid changes the layout of every later field in the stream.
	 */
	private static int			saveBsStar[][]	= new int[10][10];
	/**
	 * Persisted as a single int right after the PROPS_NUM_MAX values.
	 */
	private static int			isFinerT;

	/** 各提示是否显示 */
	private static boolean[]		playTip			= new boolean[] { true, true, true, true, true, true, true,
			true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true,};

	/** 存档标志 */
	private static boolean		modeSave;
	/**
	 * The Bs counterpart of modeSave, read and written just before score_bs.
	 */
	private static boolean		modeSave_Bs;
	/** 教学标志 */
	private static boolean		isTeach			= true;
	/** 道具使用标志 */
	private static boolean		isUseProp0		= false;
	/** 道具使用标志 */
	private static boolean		isUseProp1		= false;
	/** 道具使用标志 */
	private static boolean		isUseProp2		= false;
	/** 道具使用标志 */
	private static boolean		isUseProp3		= false;
	/** 道具使用标志 */
	private static boolean		isUseProp4		= false;
	/** 道具使用标志 */
	private static boolean		isUseProp5		= false;
	/** 道具使用标志 */
	private static boolean		isUseProp6		= false;
	/** 是否已领取免费礼物 */
	private static boolean		takeFreeGift	= false;
	/** 是否第一次进入MidFree */
	public static boolean		is_firstMidFree	= false;

	/**
	 * Persisted near the end of the stream, just before TanChuang_NUM and TanChuang.
	 */
	public static boolean		JieDuan;

	/** 弹窗次数 */
	public static int			TanChuang_NUM;

	/** 弹窗 */
	public static int			TanChuang;

	/** 是否刷新最高分 */
	private static boolean		isNewMaxScore;
	/**
	 * Both are persisted: fk_num after bs_num, and is_fk_num as the last flag before the
	 * MainMenu.name_two strings.
	 */
	public static int			fk_num;
	public static boolean		is_fk_num;

	/** 大礼包 */
	public static boolean		dlb1			= false;
	/**
	 * The gift flags are stored as dlb1, dlb2, dlb3, then bs_num, fk_num and the int dlb4, and
	 * then dlb5, so their stream order differs from their declaration order.
	 */
	public static boolean		dlb2			= false;
	public static boolean		dlb3			= false;
	public static boolean		dlb5			= false;
	public static int			dlb4;

	public static int			bs_num;

	/** 关于界面文字 */
	public static String		aboutTitleStr	= "";
	/**
	 * All of these strings are overwritten in the constructor and are never passed to save or
	 * load.
	 */
	public static String		aboutStr		= "";
	public static String		aboutStr1		= "";
	public static String		aboutStr2		= "";
	public static String		aboutStr3		= "";
	public static String		aboutStr4		= "";
	public static String		aboutStr5		= "";
	public static String		aboutStr6		= "";
	public static String		aboutStr7		= "";
	public static String		aboutStr8		= "";

	/**
	 * Always returns the constant IS_TEACH_REPEAT, which is true.
	 */
	public static boolean isTeachRepeat(){
		return IS_TEACH_REPEAT;
	}
	/**
	 * Adds amount to time and caps the result at TIME. For example, with TIME at 3600 and time at
	 * 3500, adding 200 gives 3600. A negative amount is not floored.
	 */
	public static void addTime(int amount)
	{
		time += amount;
		time = time <= TIME ? time : TIME;
	}

	/**
	 * Returns the live grid, so writes made through it skip the bounds checks in setBsSaveStar.
	 */
	public static int[][] getBsSaveStar()
	{
		return saveBsStar;
	}

	/**
	 * Persisted as a long directly after maxScore3.
	 */
	public static long	currentFreeTime;

	public static long getCurrentFreeTime()
	{
		return currentFreeTime;
	}

	/**
	 * FREETIME is 2 * 60 * 60 * 1000 = 7,200,000, that is, two hours in milliseconds.
	 */
	public static long getFreetime()
	{
		return FREETIME;
	}

	public static int getIsFinerT()
	{
		return isFinerT;
	}

	public static int getLevel()
	{
		return level;
	}

	public static int getLevel_Bs()
	{
		return level_Bs;
	}

	public static int getMaxScore()
	{
		return maxScore;
	}

	public static int getMaxScore2()
	{
		return maxScore2;
	}

	public static int getMaxScore3()
	{
		return maxScore3;
	}

	public static byte getMode()
	{
		return mode;
	}

	public static boolean getPlayTip(int index)
	{
		// An out-of-range index returns false instead of throwing. playTip holds 23 entries, so
		// index 23 or -1 gives false.
		if (index < 0 || index > (playTip.length - 1)) { return false; }
		return playTip[index];
	}

	/**
	 * Returns the live array, not a copy.
	 */
	public static int[] getPropsNum()
	{
		return propsNum;
	}

	/**
	 * The reference is final, but setPropsNumMax and load overwrite the elements, so the 100
	 * values are only defaults.
	 */
	public static int[] getPropsNumMax()
	{
		return PROPS_NUM_MAX;
	}

	public static int[][] getSaveStar()
	{
		return saveStar;
	}

	public static int getScore()
	{
		return score;
	}

	public static int getScore2()
	{
		return score2;
	}

	public static int getScoreBs()
	{
		return score_bs;
	}

	/**
	 * Unlike score and score_bs, score2 is not written by save, so it starts from 0 on each
	 * launch.
	 */
	private static int score2;

	public static int getTime()
	{
		return time;
	}

	public static boolean isModeSave()
	{
		return modeSave;
	}

	public static boolean isModeSave_Bs()
	{
		return modeSave_Bs;
	}

	public static boolean isNewGame()
	{
		return isNewGame;
	}

	public static boolean isNewMaxScore()
	{
		return isNewMaxScore;
	}

	public static boolean isTakeFreeGift()
	{
		return takeFreeGift;
	}

	public static boolean isTeach()
	{
		return isTeach;
	}

	public static boolean isUseProp0()
	{
		return isUseProp0;
	}

	public static boolean isUseProp1()
	{
		return isUseProp1;
	}

	public static boolean isUseProp2()
	{
		return isUseProp2;
	}

	public static boolean isUseProp3()
	{
		return isUseProp3;
	}

	public static boolean isUseProp4()
	{
		return isUseProp4;
	}

	public static boolean isUseProp5()
	{
		return isUseProp5;
	}

	public static boolean isUseProp6()
	{
		return isUseProp6;
	}

	public static void setBsSaveStar(int x, int y, int z)
	{
		// x is checked before saveBsStar[x] is read, so an out-of-range x returns quietly rather
		// than throwing. For example, (10, 0, 3) is ignored.
		if (x < 0 || x > (saveBsStar.length - 1) || y < 0 || y > (saveBsStar[x].length - 1)) { return; }
		saveBsStar[x][y] = z;
	}

	public static void setCurrentFreeTime(long value)
	{
		currentFreeTime = value;
	}

	public static void setIsFinerT(int value)
	{
		isFinerT = value;
	}

	public static void setLevel(int value)
	{
		level = value;
	}

	public static void setLevel_Bs(int value)
	{
		level_Bs = value;
	}

	public static void setMaxScore(int value)
	{
		maxScore = value;
	}

	public static void setMaxScore2(int value)
	{
		maxScore2 = value;
	}

	public static void setMaxScore3(int value)
	{
		maxScore3 = value;
	}

	public static void setMode(byte value)
	{
		mode = value;
	}

	public static void setModeSave(boolean value)
	{
		modeSave = value;
	}

	public static void setModeSave_Bs(boolean value)
	{
		modeSave_Bs = value;
	}

	public static void setNewGame(boolean value)
	{
		isNewGame = value;
	}

	public static void setNewMaxScore(boolean value)
	{
		isNewMaxScore = value;
	}

	public static void setPlayTip(int index, boolean value)
	{
		// Indices outside 0 to 22 are ignored without any effect.
		if (index < 0 || index > (playTip.length - 1)) { return; }
		playTip[index] = value;
	}

	public static void setPropsNum(int index, int num)
	{
		// Only the index is checked. num is stored as given and is not clamped to PROPS_NUM_MAX,
		// so 150 stays 150 even when the max is 100.
		if (index < 0 || index > (propsNum.length - 1)) { return; }

		propsNum[index] = num;
	}

	public static void setPropsNumMax(int index, int value)
	{
		if (index < 0 || index > (PROPS_NUM_MAX.length - 1)) { return; }

		PROPS_NUM_MAX[index] = value;
	}

	public static void setSaveStar(int row, int col, int star)
	{
		// The row is validated before saveStar[row] is indexed, so both bad rows and bad columns
		// are silently ignored.
		if (row < 0 || row > (saveStar.length - 1) || col < 0 || col > (saveStar[row].length - 1)) { return; }

		saveStar[row][col] = star;
	}

	public static void setScore(int value)
	{
		score = value;
	}

	public static void setScore2(int value)
	{
		score2 = value;
	}

	public static void setScoreBs(int value)
	{
		score_bs = value;
	}

	public static void setState(byte state)
	{
		// baseState is only created in the constructor, so calling this before a GameCanvas exists
		// throws NullPointerException.
		baseState.setState(state);
	}

	public static void setTakeFreeGift(boolean value)
	{
		GameCanvas.takeFreeGift = value;
	}

	public static void setTeach(boolean value)
	{
		isTeach = value;
	}

	public static void setTime(int value)
	{
		time = value;
	}

	public static void setUseProp0(boolean value)
	{
		isUseProp0 = value;
	}

	public static void setUseProp1(boolean value)
	{
		isUseProp1 = value;
	}

	public static void setUseProp2(boolean value)
	{
		isUseProp2 = value;
	}

	public static void setUseProp3(boolean value)
	{
		isUseProp3 = value;
	}

	public static void setUseProp4(boolean value)
	{
		isUseProp4 = value;
	}

	public static void setUseProp5(boolean value)
	{
		isUseProp5 = value;
	}

	public static void setUseProp6(boolean value)
	{
		isUseProp6 = value;
	}

	/**
	 * 状态机，每种状态对应一种菜单
	 */
	public static BaseState		baseState;

	/**
	 * Holds this canvas so the anonymous BaseState can pass it to the Play constructor.
	 */
	private GameCanvas			me;


	/**
	 * 构造函数，只被执行一次
	 * @param context
	 */
	public GameCanvas(Context context)
	{
		super(context);
		me = this;
		
		// OpenLoad is placed on the menu stack before baseState exists, so the stack already has a
		// menu before any state change.
		baseMenu.addElement(new OpenLoad());

		// 状态机：根据setState传入的状态值切换到相应的菜单
		baseState = new BaseState()
		{
			// Reset to null before each construction and then left holding the most recently built
			// menu.
			BaseMenu	tmpMenu	= null;

			@Override
			protected void initState(byte state)
			{
				LogTool.logD("GameCanvas initState");
				Log.e("initState","state=="+state+"GameCanvas.this.baseMenu.size()="+GameCanvas.this.baseMenu.size());
				boolean found = true; // 为true时表示未找到对应菜单，需新建

				// 已有界面，唤醒即可
				for (int i = 0; i < GameCanvas.this.baseMenu.size(); i++)
				{
					// 在已开菜单中寻找控制指定状态的菜单
					if (StateList.menuClass[state] == GameCanvas.this.baseMenu.elementAt(i).getClass())
					{
						// The search runs from the bottom of the stack, and classes must match
						// exactly, so a subclass does not count. The lowest match is resumed and
						// every menu above it is removed from the top down. For example, with the
						// stack MainMenu, Help, About and a state mapped to Help.class, About is
						// removed and Help runs again.
						GameCanvas.this.baseMenu.elementAt(i).setCanRun(true);

						LogTool.logD("唤醒");
						// 移除其后的所有菜单
						for (int j = GameCanvas.this.baseMenu.size() - 1; j > i; j--)
							GameCanvas.this.baseMenu.removeElementAt(j);

						found = false;
						break;
					}
				}

				if (found)
				{
					tmpMenu = null;

					// The case states must line up with StateList.menuClass. The lookup above
					// uses that table, while this switch decides what gets constructed.
					switch (state)
					{
					case StateList.ST_CP:
						tmpMenu = new Cp();
						System.out.println("----cp-----");
						break;
					case StateList.ST_OPEN_LOAD:
						tmpMenu = new OpenLoad();
						System.out.println("-------openload--------");
						break;
					case StateList.ST_OPEN:

						tmpMenu = new Open();
						System.out.println("--------open-------");
						break;
					case StateList.ST_MAIN_MENU:
						tmpMenu = new MainMenu();
						System.out.println("----------mainMenu----------");
						break;
					case StateList.ST_PLAY:
						// Play is the only menu built with arguments: this canvas and the current
						// screen width and height from GlobalConstant.
						tmpMenu = new Play(me,GlobalConstant.getScreenWidth(), GlobalConstant.getScreenHeight());
						System.out.println("---------play-----------");
						break;
					case StateList.ST_MID_MENU:
						tmpMenu = new MidMenu();
						System.out.println("-----------midMenu--------------");
						break;
					case StateList.ST_HELP:
						tmpMenu = new Help();
						System.out.println("----------help----------");
						break;
					case StateList.ST_ABOUT:
						tmpMenu = new About();
						System.out.println("-------------about---------------");
						break;
					case StateList.ST_SCORE:
						tmpMenu = new Score();
						// The menu music is set only when a new Score is built. A Score resumed by
						// the lookup above leaves the current BGM unchanged.
						AudioTool.setBGM(AudioList.BGM_MENU);
						System.out.println("-------------score-------------");
						break;
					case StateList.ST_MID_FREE:
						tmpMenu = new MidFree();
						System.out.println("-------------midfree-------------");
						break;
					case StateList.ST_PLAY_TIP:
						tmpMenu = new PlayTip();
						System.out.println("------------playtip--------------");
						break;
					case StateList.ST_SMS:
						tmpMenu = new Sms();
						System.out.println("----------sms----------");
						break;
					case StateList.ST_LOG_REWARD:
						tmpMenu = new LogReward();
						System.out.println("-----------logReward------------");
						break;
					case StateList.ST_RANK:
						tmpMenu = new Rank();
						System.out.println("------------rank-------------");
						break;

					default:
						break;
					}

					// A menu that cleans first wipes the whole stack, including menus the lookup
					// could have resumed. Otherwise every existing menu is paused, so only the new
					// top menu keeps running.
					if (tmpMenu.isCleanBeforeMenu())
					{
						// 一级菜单，之前的菜单全部destroy
						GameCanvas.this.baseMenu.clear();
						LogTool.logD("at GameCanvas.<GameCanvas()> : baseMenu size : " + GameCanvas.this.baseMenu.size());
					}
					else
					{
						// 之前的菜单全部暂停，而不是destroy
						for (int i = 0; i < GameCanvas.this.baseMenu.size(); i++)
						{
							GameCanvas.this.baseMenu.elementAt(i).setCanRun(false);
							LogTool.logD("二级菜单以下的菜单暂停");
						}
					}
					// Appended on top, so a later request for the same state finds and resumes
					// this instance instead of building another.
					GameCanvas.this.baseMenu.addElement(tmpMenu);
				}
				LogTool.logD("at GameCanvas.<GameCanvas()> : baseMenu size 3 : " + GameCanvas.this.baseMenu.size());
			}
		};
		// Every About text gets the same value, which replaces the empty-string defaults.
		aboutTitleStr = "mili";
		aboutStr = "mili";
		aboutStr1 = "mili";
		aboutStr2 = "mili";
		aboutStr3 = "mili";
		aboutStr4 = "mili";
		aboutStr5 = "mili";
		aboutStr6 = "mili";
		aboutStr7 = "mili";
		aboutStr8 = "mili";
	}

	/**
	 * 添加菜单
	 */
	public void addMenu(BaseMenu baseMenu)
	{
		(this.baseMenu).addElement(baseMenu);
	}

	/**
	 * Reports the state machine's current state. It reads the static baseState, so it only works
	 * once the constructor has run.
	 */
	protected byte getState()
	{
		return GameCanvas.baseState.getState();
	}

	/**
	 * Left empty, so the static initializers above are the only defaults these fields get.
	 */
	@Override
	protected void initSaveData()
	{
	}

	/**
	 * 读取本对象所需的数据
	 */
	@Override
	protected void load(DataInputStream dataInputStream)
	{
		try
		{
			// 读取道具数量，失败则不再读取其余数据
			for (int i = 0; i < propsNum.length; i++)
			{
				try
				{
					// A failure while reading a prop count returns quietly, with no stack trace.
					// Counts read before the failure keep their new values, and every later field
					// keeps its previous value.
					propsNum[i]=dataInputStream.readInt();
				}
				catch (Exception e)
				{
					return;
				}
			}
			for (int i = 0; i < PROPS_NUM_MAX.length; i++)
			{
				// From here on a read failure jumps to the outer catch, which prints the trace.
				// For example, a stream that ends after maxScore updates maxScore but leaves
				// maxScore2 onward unchanged.
				PROPS_NUM_MAX[i]=dataInputStream.readInt();
			}

			isFinerT=dataInputStream.readInt();

			maxScore=dataInputStream.readInt();
			maxScore2=dataInputStream.readInt();
			maxScore3=dataInputStream.readInt();

			currentFreeTime = dataInputStream.readLong();
			modeSave = dataInputStream.readBoolean();
			score=dataInputStream.readInt();

			level = dataInputStream.readInt();

			// Reads 100 ints in the same row-by-row order that save writes them.
			for (int i = 0; i < saveStar.length; i++)
			{
				for (int j = 0; j < saveStar[i].length; j++)
				{
					saveStar[i][j] = dataInputStream.readInt();
				}
			}

			modeSave_Bs = dataInputStream.readBoolean();
			score_bs = dataInputStream.readInt();
			level_Bs = dataInputStream.readInt();
			for (int i = 0; i < saveBsStar.length; i++)
			{
				for (int j = 0; j < saveBsStar[i].length; j++)
				{
					saveBsStar[i][j] = dataInputStream.readInt();
				}
			}
			Sms.setTipActive(dataInputStream.readBoolean());
			// The number of flags read is the current length of Sms.getSmsSuccess(), which must
			// equal the length used when the data was saved.
			for (int i = 0; i < Sms.getSmsSuccess().length; i++)
			{
				Sms.getSmsSuccess()[i] = dataInputStream.readBoolean();
			}

			isTeach = dataInputStream.readBoolean();

			for (int i = 0; i < LogReward.logReward.length; i++)
			{
				LogReward.logReward[i] = dataInputStream.readBoolean();
			}
			// Read as a single byte to match the writeByte in save.
			LogReward.curLogRewardIndex = dataInputStream.readByte();
			LogReward.saveDay = dataInputStream.readInt();
			LogReward.jiaDay = dataInputStream.readInt();

			is_firstMidFree = dataInputStream.readBoolean();
			dlb1 = dataInputStream.readBoolean();
			dlb2 = dataInputStream.readBoolean();
			dlb3 = dataInputStream.readBoolean();
			bs_num = dataInputStream.readInt();
			fk_num = dataInputStream.readInt();
			dlb4 = dataInputStream.readInt();
			dlb5 = dataInputStream.readBoolean();
			Open.is_shanchu = dataInputStream.readBoolean();
			// 是否第一次进mainMenu界面
			MainMenu.is_first_open = dataInputStream.readBoolean();

			for (int i = 0; i < playTip.length; i++)
			{
				playTip[i] = dataInputStream.readBoolean();
			}

			is_cg = dataInputStream.readBoolean();
			is_buy = dataInputStream.readBoolean();
			is_buy2 = dataInputStream.readInt();
			is_key = dataInputStream.readBoolean();
			is_fk_num = dataInputStream.readBoolean();

			for (int i = 0; i < MainMenu.name_two.length; i++)
			{
				// save writes null names as empty strings, so after a complete load no entry here
				// is null.
				MainMenu.name_two[i] = dataInputStream.readUTF();
			}
			MainMenu.is_mySelf = dataInputStream.readBoolean();

			Open.s_WeeK = dataInputStream.readInt();
			Open.s_Year = dataInputStream.readInt();

			MainMenu.is_fuli_fufei = dataInputStream.readBoolean();
			MainMenu.is_fuli_nofufei = dataInputStream.readBoolean();
			MainMenu.is_fuli3 = dataInputStream.readBoolean();
			JieDuan = dataInputStream.readBoolean();
			TanChuang_NUM = dataInputStream.readInt();
			TanChuang = dataInputStream.readInt();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Two hours in milliseconds, exposed through getFreetime.
	 */
	private static final long		FREETIME	= 2 * 60 * 60 * 1000;

	/**
	 * 运行画布与状态机
	 */
	@Override
	public void run()
	{
		// The base canvas runs first and the state machine second, on every call.
		super.run();
		GameCanvas.baseState.run();
	}

	@Override
	protected void save(DataOutputStream dataOutputStream)
	{
		try
		{
			// 存储道具数量，失败则不再存储其余数据
			for (int i = 0; i < propsNum.length; i++)
			{
				try
				{
					// As in load, only a failure while writing the prop counts returns quietly.
					// The stream then holds just the counts written so far.
					dataOutputStream.writeInt(propsNum[i]);
				}
				catch (Exception e)
				{
					return;
				}
			}
			// Writes the current PROPS_NUM_MAX values, including any changes made by
			// setPropsNumMax or a previous load.
			for (int i : PROPS_NUM_MAX)
			{
				dataOutputStream.writeInt(i);
			}
			dataOutputStream.writeInt(isFinerT);

			dataOutputStream.writeInt(maxScore);
			dataOutputStream.writeInt(maxScore2);
			dataOutputStream.writeInt(maxScore3);

			dataOutputStream.writeLong(currentFreeTime);
			dataOutputStream.writeBoolean(modeSave);
			dataOutputStream.writeInt(score);

			dataOutputStream.writeInt(level);
			for (int[] i : saveStar)
			{
				for (int j : i)
				{
					dataOutputStream.writeInt(j);
				}
			}
			dataOutputStream.writeBoolean(modeSave_Bs);
			dataOutputStream.writeInt(score_bs);

			dataOutputStream.writeInt(level_Bs);
			for (int[] i : saveBsStar)
			{
				for (int j : i)
				{
					dataOutputStream.writeInt(j);
				}
			}
			dataOutputStream.writeBoolean(Sms.isTipActive());
			for (boolean i : Sms.getSmsSuccess())
			{
				dataOutputStream.writeBoolean(i);
			}
			dataOutputStream.writeBoolean(isTeach);
			for (boolean b : LogReward.logReward)
			{
				dataOutputStream.writeBoolean(b);
			}
			// writeByte keeps only the low 8 bits, which matches the readByte in load.
			dataOutputStream.writeByte(LogReward.curLogRewardIndex);
			dataOutputStream.writeInt(LogReward.saveDay);
			dataOutputStream.writeInt(LogReward.jiaDay);

			dataOutputStream.writeBoolean(is_firstMidFree);
			// 儲存大禮包狀態
			dataOutputStream.writeBoolean(dlb1);
			dataOutputStream.writeBoolean(dlb2);
			dataOutputStream.writeBoolean(dlb3);
			dataOutputStream.writeInt(bs_num);
			dataOutputStream.writeInt(fk_num);
			dataOutputStream.writeInt(dlb4);
			dataOutputStream.writeBoolean(dlb5);
			dataOutputStream.writeBoolean(Open.is_shanchu);
			// 是否第一次进mainMenu界面
			dataOutputStream.writeBoolean(MainMenu.is_first_open);

			for (boolean b : playTip)
			{
				dataOutputStream.writeBoolean(b);
			}

			dataOutputStream.writeBoolean(is_cg);
			dataOutputStream.writeBoolean(is_buy);
			dataOutputStream.writeInt(is_buy2);
			dataOutputStream.writeBoolean(is_key);
			dataOutputStream.writeBoolean(is_fk_num);

				// Null names are written as empty strings because writeUTF throws
				// NullPointerException on null. This keeps the count of strings fixed for load.
				for (String s : MainMenu.name_two)
					dataOutputStream.writeUTF(s == null ? "" : s);

			dataOutputStream.writeBoolean(MainMenu.is_mySelf);

			dataOutputStream.writeInt(Open.s_WeeK);
			dataOutputStream.writeInt(Open.s_Year);

			dataOutputStream.writeBoolean(MainMenu.is_fuli_fufei);
			dataOutputStream.writeBoolean(MainMenu.is_fuli_nofufei);
			dataOutputStream.writeBoolean(MainMenu.is_fuli3);
			dataOutputStream.writeBoolean(JieDuan);
			dataOutputStream.writeInt(TanChuang_NUM);
			dataOutputStream.writeInt(TanChuang);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Passes the value straight to baseState.setTempState.
	 */
	protected void setTempState(byte tempState)
	{
		GameCanvas.baseState.setTempState(tempState);
	}
}
