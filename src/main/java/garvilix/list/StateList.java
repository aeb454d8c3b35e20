/*
 * Gives each game state a byte code and lists, in menuClass, the menu class that belongs to each
 * state.
 */
package garvilix.list;

import belsavia.sms.LogReward;
import belsavia.sms.Sms;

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

public class StateList {
	
	public static final byte ST_CP =0;
	public static final byte ST_OPEN_LOAD =1;
	public static final byte ST_OPEN =2;
	public static final byte ST_MAIN_MENU =3;
	public static final byte ST_PLAY =4;
	public static final byte ST_MID_MENU =5;
	public static final byte ST_HELP =6;
	public static final byte ST_ABOUT =7;
	public static final byte ST_SCORE =8;
	public static final byte ST_MID_FREE =9;
	public static final byte ST_PLAY_TIP =10;
	public static final byte ST_SMS=11;
	public static final byte ST_LOG_REWARD=12;
	public static final byte ST_RANK=13;
	public static final byte ST_EXIT=20;

	
	/**
	 * Each entry sits at the index equal to its state code, from Cp at ST_CP 0 to Rank at ST_RANK
	 * 13, so the constants and this array must change together. ST_EXIT, 20, lies past the
	 * fourteen entries and has no class.
	 */
	public static final Class[] menuClass = {
		Cp.class,
		OpenLoad.class,
		Open.class,
		MainMenu.class,
		Play.class,
		MidMenu.class,
		Help.class,
		About.class,
		Score.class,
		MidFree.class,
		PlayTip.class,
		Sms.class,
		LogReward.class,
		Rank.class
	};
}
