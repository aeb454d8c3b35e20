/*
 * Holds byte codes for background music and sound effects next to two tables of Android raw
 * resource ids, one for music and one for effects. A code used as an index picks its resource from
 * the matching table, so BGM_FEVERTIME, which is 5, selects BGM_IDs[5], R.raw.fevertime.
 */
package garvilix.list;

import cn.mfplay.qslxx.huawei.R;

/**
 * Interface fields are implicitly public, static and final, so a class that implements this
 * interface can use these names without qualifying them.
 */
public interface AudioList {
    /**
     * Music codes are indices into BGM_IDs. Index 3 has no named code in this list, so BGM_IDs[3],
     * R.raw.time_over, can only be reached with the bare number.
     */
    public static final byte BGM_MENU = 0;
    public static final byte BGM_PLAY = 1;
    public static final byte BGM_PLAY2 = 2;
    public static final byte BGM_BGM_GAME1 = 4;
    public static final byte BGM_FEVERTIME = 5;
    public static final byte BGM_GAMEOVER = 6;
    /**
     * Effect codes start again at 0 and index SE_IDs, which runs from 0 to 32. A new effect needs
     * a code and a table entry at the same position, or the later codes stop matching their
     * resources.
     */
    public static final byte SE_ADD_SCORE = 0;
    public static final byte SE_APPLAUSE = 1;
    public static final byte SE_BLITZ = 2;
    public static final byte SE_CLEAR = 3;
    public static final byte SE_FIREWORKS = 4;
    public static final byte SE_GAME_OVER = 5;
    public static final byte SE_HIGH_SCORE = 6;
    public static final byte SE_LANDING = 7;
    public static final byte SE_PASS_SCORE = 8;
    public static final byte SE_POP = 9;
    public static final byte SE_PROPS = 10;
    public static final byte SE_SELECT = 11;
    public static final byte SE_TIME_OVER = 12;
    public static final byte SE_A56 = 13;
    public static final byte SE_A57 = 14;
    public static final byte SE_A58 = 15;
    public static final byte SE_A59 = 16;
    public static final byte SE_A60 = 17;
    public static final byte SE_A61 = 18;
    public static final byte SE_A62 = 19;
    public static final byte SE_A63 = 20;
    public static final byte SE_A64 = 21;
    public static final byte SE_A65 = 22;
    public static final byte SE_TOUCH = 23;
    public static final byte SE_WRONG = 24;
    public static final byte SE_ITEM3 = 25;
    public static final byte SE_ITEM0 = 26;
    public static final byte SE_ITEM1_1 = 27;
    public static final byte SE_ITEM2 = 28;
    public static final byte SE_XINGXINGCHUXIAN = 29;
    public static final byte SE__HEARTBEAT = 30;
    public static final byte SE__FEVERTIME2 = 31;
    public static final byte SE_TIMES_UP_MOD = 32;
    /**
     * Seven entries at indices 0 to 6. Inserting or removing one shifts the resource that each
     * later music code selects.
     */
    public static final int[] BGM_IDs = {
            R.raw.bgm_menu,
            R.raw.bgm_play,
            R.raw.bgm_play2,
            R.raw.time_over,
            R.raw.bgm_game1,
            R.raw.fevertime,
            R.raw.gameover
    };

    /**
     * Thirty-three entries in code order. For example, SE_TOUCH, which is 23, picks SE_IDs[23],
     * R.raw.touch.
     */
    public static final int[] SE_IDs = {
            R.raw.add_score,
            R.raw.applause,
            R.raw.item1_1,
            R.raw.clear,
            R.raw.fireworks,
            R.raw.game_over,
            R.raw.high_score,
            R.raw.landing,
            R.raw.pass_score,
            R.raw.pop,
            R.raw.props,
            R.raw.select,
            R.raw.time_over,
            R.raw.a56,
            R.raw.a57,
            R.raw.a58,
            R.raw.a59,
            R.raw.a60,
            R.raw.a61,
            R.raw.a62,
            R.raw.a63,
            R.raw.a64,
            R.raw.a65,
            R.raw.touch,
            R.raw.wrong,
            R.raw.item3,
            R.raw.item0,
            R.raw.item1_1,
            R.raw.item2,
            R.raw.xingxingchuxian,
            R.raw.heartbeat,
            R.raw.fevertime2,
            R.raw.times_up_mod
    };
}
