/*
 * Pairs named short constants with positions in one table of ".dat" file names, so code picks a
 * name by writing FILES_NAME[IMG_X] instead of a literal string. The constants run from 0 to 316
 * with no gaps or repeats, and FILES_NAME holds exactly 317 strings, one per constant. Nothing
 * here opens, reads or checks a file; the interface only fixes which index goes with which name.
 * The pairing is purely positional, so any edit must change the constants and the array together,
 * in matching places.
 */
package garvilix.list;

/**
 * Holds only constants and declares no methods. A class can implement it to use the IMG_ names and
 * FILES_NAME unqualified, or other code can write ImageList.IMG_X. As interface members, every
 * field is implicitly public, static and final whether or not the modifiers are written out.
 */
public interface ImageList {
   /**
    * Index 0 is the first array slot. FILES_NAME[IMG_S_00_00] widens the short to int and yields
    * "S_00_00.dat". The ten S_ constants fill 0 through 9, alternating _00 and _01 under each
    * middle number, so IMG_S_02_01 = 5 selects "S_02_01.dat".
    */
   public static final short IMG_S_00_00=0;
   public static final short IMG_S_00_01=1;
   public static final short IMG_S_01_00=2;
   public static final short IMG_S_01_01=3;
   public static final short IMG_S_02_00=4;
   public static final short IMG_S_02_01=5;
   public static final short IMG_S_03_00=6;
   public static final short IMG_S_03_01=7;
   public static final short IMG_S_04_00=8;
   public static final short IMG_S_04_01=9;
   /**
    * The bar block starts at 10, right after IMG_S_04_01 = 9. It runs to 22, from FILES_NAME[10] =
    * "bar_01.dat" to FILES_NAME[22] = "bar_13.dat". IMG_BAR_00_01 is far away at 171, so names
    * that look related are not always adjacent in value.
    */
   public static final short IMG_BAR_01=10;
   public static final short IMG_BAR_02=11;
   public static final short IMG_BAR_03=12;
   public static final short IMG_BAR_04=13;
   public static final short IMG_BAR_05=14;
   public static final short IMG_BAR_06=15;
   public static final short IMG_BAR_07=16;
   public static final short IMG_BAR_08=17;
   public static final short IMG_BAR_09=18;
   public static final short IMG_BAR_10=19;
   public static final short IMG_BAR_11=20;
   public static final short IMG_BAR_12=21;
   public static final short IMG_BAR_13=22;
   /**
    * Two single entries, 23 and 24, sit between the bar block and the first effect block.
    */
   public static final short IMG_CP=23;
   public static final short IMG_DEMO=24;
   /**
    * The effect block fills 25 to 33, "eff_00.dat" to "eff_08.dat". The eff_00_NN family starting
    * at 206 uses different file names, so "eff_00.dat" here and "eff_00_01.dat" there are separate
    * entries.
    */
   public static final short IMG_EFF_00=25;
   public static final short IMG_EFF_01=26;
   public static final short IMG_EFF_02=27;
   public static final short IMG_EFF_03=28;
   public static final short IMG_EFF_04=29;
   public static final short IMG_EFF_05=30;
   public static final short IMG_EFF_06=31;
   public static final short IMG_EFF_07=32;
   public static final short IMG_EFF_08=33;
   /**
    * The fireworks entries fill 34 to 38 and the star effect entries fill 39 to 45, each one
    * contiguous. Within them, IMG_EFF_FIREWORKS_00 + n equals the _0n constant for n from 0 to 4.
    */
   public static final short IMG_EFF_FIREWORKS_00=34;
   public static final short IMG_EFF_FIREWORKS_01=35;
   public static final short IMG_EFF_FIREWORKS_02=36;
   public static final short IMG_EFF_FIREWORKS_03=37;
   public static final short IMG_EFF_FIREWORKS_04=38;
   public static final short IMG_EFF_STAR_00=39;
   public static final short IMG_EFF_STAR_01=40;
   public static final short IMG_EFF_STAR_02=41;
   public static final short IMG_EFF_STAR_03=42;
   public static final short IMG_EFF_STAR_04=43;
   public static final short IMG_EFF_STAR_05=44;
   public static final short IMG_EFF_STAR_06=45;
   /**
    * The help block fills 46 to 53. More help names appear far later: help_000 at 164, help_08 at
    * 165, and a second "help_03.dat" at 301.
    */
   public static final short IMG_HELP_00=46;
   public static final short IMG_HELP_01=47;
   public static final short IMG_HELP_02=48;
   /**
    * IMG_HELP_03 = 49 and IMG_HELP03 = 301 both select "help_03.dat". Two distinct indices can
    * give the same file name, so comparing constants, 49 != 301, does not show whether the names
    * differ.
    */
   public static final short IMG_HELP_03=49;
   public static final short IMG_HELP_04=50;
   public static final short IMG_HELP_05=51;
   public static final short IMG_HELP_06=52;
   public static final short IMG_HELP_07=53;
   /**
    * Index 54 is the single entry between the help block and the menu block.
    */
   public static final short IMG_LOADING=54;
   /**
    * The menu block fills 55 to 61. menu_02_01 and menu_02_02 take 58 and 59 between menu_02 and
    * menu_03, which pushes menu_03 to 60 and menu_04 to 61.
    */
   public static final short IMG_MENU_00=55;
   public static final short IMG_MENU_01=56;
   public static final short IMG_MENU_02=57;
   public static final short IMG_MENU_02_01=58;
   public static final short IMG_MENU_02_02=59;
   public static final short IMG_MENU_03=60;
   public static final short IMG_MENU_04=61;
   /**
    * open_00 to open_02 take 62 to 64. Other open names come much later: open_03 and open_04 at
    * 128 and 129, open_022 at 167, and open, open_05 and open_06 at 257 to 259.
    */
   public static final short IMG_OPEN_00=62;
   public static final short IMG_OPEN_01=63;
   public static final short IMG_OPEN_02=64;
   /**
    * Two single other_ entries take 65 and 66. Three blocks of seven follow, starting at 67, 74
    * and 81. Within a block, the _00 value plus n gives _0n for n from 0 to 6, so IMG_OTHER_03_04
    * = 74 + 4 = 78 selects "other_03_04.dat".
    */
   public static final short IMG_OTHER_00=65;
   public static final short IMG_OTHER_01=66;
   public static final short IMG_OTHER_02_00=67;
   public static final short IMG_OTHER_02_01=68;
   public static final short IMG_OTHER_02_02=69;
   public static final short IMG_OTHER_02_03=70;
   public static final short IMG_OTHER_02_04=71;
   public static final short IMG_OTHER_02_05=72;
   public static final short IMG_OTHER_02_06=73;
   public static final short IMG_OTHER_03_00=74;
   public static final short IMG_OTHER_03_01=75;
   public static final short IMG_OTHER_03_02=76;
   public static final short IMG_OTHER_03_03=77;
   public static final short IMG_OTHER_03_04=78;
   public static final short IMG_OTHER_03_05=79;
   public static final short IMG_OTHER_03_06=80;
   public static final short IMG_OTHER_04_00=81;
   public static final short IMG_OTHER_04_01=82;
   public static final short IMG_OTHER_04_02=83;
   public static final short IMG_OTHER_04_03=84;
   public static final short IMG_OTHER_04_04=85;
   public static final short IMG_OTHER_04_05=86;
   public static final short IMG_OTHER_04_06=87;
   /**
    * str_00 to str_17 fill 88 to 105. IMG_STR_18 is 155, not 106, so IMG_STR_00 + 18 = 106 lands
    * on IMG_UI_PLAY_DEC00 instead.
    */
   public static final short IMG_STR_00=88;
   public static final short IMG_STR_01=89;
   public static final short IMG_STR_02=90;
   public static final short IMG_STR_03=91;
   public static final short IMG_STR_04=92;
   public static final short IMG_STR_05=93;
   public static final short IMG_STR_06=94;
   public static final short IMG_STR_07=95;
   public static final short IMG_STR_08=96;
   public static final short IMG_STR_09=97;
   public static final short IMG_STR_10=98;
   public static final short IMG_STR_11=99;
   public static final short IMG_STR_12=100;
   public static final short IMG_STR_13=101;
   public static final short IMG_STR_14=102;
   public static final short IMG_STR_15=103;
   public static final short IMG_STR_16=104;
   public static final short IMG_STR_17=105;
   /**
    * ui_play_dec00 to dec12 fill 106 to 118, thirteen contiguous values.
    */
   public static final short IMG_UI_PLAY_DEC00=106;
   public static final short IMG_UI_PLAY_DEC01=107;
   public static final short IMG_UI_PLAY_DEC02=108;
   public static final short IMG_UI_PLAY_DEC03=109;
   public static final short IMG_UI_PLAY_DEC04=110;
   public static final short IMG_UI_PLAY_DEC05=111;
   public static final short IMG_UI_PLAY_DEC06=112;
   public static final short IMG_UI_PLAY_DEC07=113;
   public static final short IMG_UI_PLAY_DEC08=114;
   public static final short IMG_UI_PLAY_DEC09=115;
   public static final short IMG_UI_PLAY_DEC10=116;
   public static final short IMG_UI_PLAY_DEC11=117;
   public static final short IMG_UI_PLAY_DEC12=118;
   /**
    * ui_play_num00 to num08 fill 119 to 127. Further ui_play_num names appear at 145 to 151 under
    * constants that carry a MENU_ prefix.
    */
   public static final short IMG_UI_PLAY_NUM00=119;
   public static final short IMG_UI_PLAY_NUM01=120;
   public static final short IMG_UI_PLAY_NUM02=121;
   /**
    * 127 is the largest value a Java byte holds. Every later constant would wrap if narrowed to
    * byte, so (byte) IMG_OPEN_03 is -128. Short holds all 317 indices without wrapping.
    */
   public static final short IMG_UI_PLAY_NUM03=122;
   public static final short IMG_UI_PLAY_NUM04=123;
   public static final short IMG_UI_PLAY_NUM05=124;
   public static final short IMG_UI_PLAY_NUM06=125;
   public static final short IMG_UI_PLAY_NUM07=126;
   public static final short IMG_UI_PLAY_NUM08=127;
   /**
    * These continue the open_ names by suffix but not by value: open_02 is 64, while open_03 and
    * open_04 are 128 and 129.
    */
   public static final short IMG_OPEN_03=128;
   public static final short IMG_OPEN_04=129;
   /**
    * menu_h_05 to menu_h_11 fill 130 to 136.
    */
   public static final short IMG_MENU_H_05=130;
   public static final short IMG_MENU_H_06=131;
   public static final short IMG_MENU_H_07=132;
   public static final short IMG_MENU_H_08=133;
   public static final short IMG_MENU_H_09=134;
   public static final short IMG_MENU_H_10=135;
   public static final short IMG_MENU_H_11=136;
   public static final short IMG_MENU_MIDFREE=137;
   public static final short IMG_MENU_SCORE=138;
   /**
    * IMG_MENU_UI_PLAY_DEC21 = 139 selects "ui_play_dec21.dat", a file name without the MENU_ part.
    * Find the file by index, not by the constant's text. The run 139 to 144 goes dec21, dec22,
    * dec23, dec25, dec011, dec26.
    */
   public static final short IMG_MENU_UI_PLAY_DEC21=139;
   public static final short IMG_MENU_UI_PLAY_DEC22=140;
   public static final short IMG_MENU_UI_PLAY_DEC23=141;
   public static final short IMG_MENU_UI_PLAY_DEC25=142;
   public static final short IMG_MENU_UI_PLAY_DEC011=143;
   public static final short IMG_MENU_UI_PLAY_DEC26=144;
   /**
    * Value order does not follow the digits in the names. num11 is 145, num12 is 146 and num10 is
    * 147, then num004 to num007 take 148 to 151.
    */
   public static final short IMG_MENU_UI_PLAY_NUM11=145;
   public static final short IMG_MENU_UI_PLAY_NUM12=146;
   public static final short IMG_MENU_UI_PLAY_NUM10=147;
   public static final short IMG_MENU_UI_PLAY_NUM004=148;
   public static final short IMG_MENU_UI_PLAY_NUM005=149;
   public static final short IMG_MENU_UI_PLAY_NUM006=150;
   public static final short IMG_MENU_UI_PLAY_NUM007=151;
   /**
    * menu_012 to menu_014 fill 152 to 154.
    */
   public static final short IMG_MENU_012=152;
   public static final short IMG_MENU_013=153;
   public static final short IMG_MENU_014=154;
   /**
    * IMG_STR_18 = 155 completes the str_ names away from the 88 to 105 block.
    */
   public static final short IMG_STR_18=155;
   /**
    * finger_00 to finger_04 fill 156 to 160. The plain "finger.dat" is a separate entry,
    * IMG_FINGER = 279.
    */
   public static final short IMG_FINGER_00=156;
   public static final short IMG_FINGER_01=157;
   public static final short IMG_FINGER_02=158;
   public static final short IMG_FINGER_03=159;
   public static final short IMG_FINGER_04=160;
   /**
    * gift_00 to gift_02 fill 161 to 163.
    */
   public static final short IMG_GIFT_00=161;
   public static final short IMG_GIFT_01=162;
   public static final short IMG_GIFT_02=163;
   public static final short IMG_HELP_000=164;
   public static final short IMG_HELP_08=165;
   public static final short IMG_MENU_08=166;
   public static final short IMG_OPEN_022=167;
   public static final short IMG_SALE=168;
   public static final short IMG_LOGO=169;
   /**
    * IMG_SP = 170 selects "SP.dat", with its upper-case name kept exactly as written. On a
    * case-sensitive file system that string matches only that exact spelling.
    */
   public static final short IMG_SP=170;
   public static final short IMG_BAR_00_01=171;
   /**
    * IMG_AAA = 172 pairs with "480.dat". The constant and the file name share no text, so only the
    * position links them.
    */
   public static final short IMG_AAA=172;
   /**
    * e1 to e3 fill 173 to 175.
    */
   public static final short IMG_E1=173;
   public static final short IMG_E2=174;
   public static final short IMG_E3=175;
   /**
    * The map values run against their suffixes: map_00_03 is 176, map_00_01 is 177 and map_00_00
    * is 178. map_cloud is 254.
    */
   public static final short IMG_MAP_00_03=176;
   public static final short IMG_MAP_00_01=177;
   public static final short IMG_MAP_00_00=178;
   /**
    * The button_ names are scattered. 00_01 is 179, 01_00 to 01_02 are 180 to 182, and 00_00 is
    * 187. Later come 00_02 at 236, 00_03 at 247, 00_05 at 248, 00_04 at 250 and 00_06 at 297.
    * "button_00_07.dat" sits at 302 under IMG_BOTTOM_07.
    */
   public static final short IMG_BUTTON_00_01=179;
   public static final short IMG_BUTTON_01_00=180;
   public static final short IMG_BUTTON_01_01=181;
   public static final short IMG_BUTTON_01_02=182;
   public static final short IMG_MEMO_00_00=183;
   /**
    * star_01_00 to star_01_02 fill 184 to 186, and star_01_03 to star_01_05 fill 251 to 253.
    */
   public static final short IMG_STAR_01_00=184;
   public static final short IMG_STAR_01_01=185;
   public static final short IMG_STAR_01_02=186;
   public static final short IMG_BUTTON_00_00=187;
   /**
    * The menu_00_NN values have no fixed offset from IMG_MENU_00_00 = 188. For example, menu_00_07
    * is 192 but menu_00_06 is 193, and menu_00_08 is 242.
    */
   public static final short IMG_MENU_00_00=188;
   public static final short IMG_MENU_00_01=189;
   public static final short IMG_CELL_00=190;
   public static final short IMG_STAR_00=191;
   public static final short IMG_MENU_00_07=192;
   public static final short IMG_MENU_00_06=193;
   public static final short IMG_STAR_01=194;
   public static final short IMG_MENU_00_03=195;
   public static final short IMG_MENU_00_04=196;
   /**
    * npc_01_00 is 197, npc_00_00 is 202 and npc_01_01 is 284, so their order in the table differs
    * from their suffix order.
    */
   public static final short IMG_NPC_01_00=197;
   public static final short IMG_ITEM_00_00=198;
   public static final short IMG_ITEM_00_01=199;
   public static final short IMG_MENU_00_09=200;
   public static final short IMG_MENU_00_11=201;
   public static final short IMG_NPC_00_00=202;
   public static final short IMG_MENU_00_05=203;
   public static final short IMG_MENU_00_12=204;
   public static final short IMG_MENU_00_13=205;
   /**
    * The eff_00_NN names are spread out: 01 at 206, 03 to 07 at 217 to 221, 09 and 08 at 227 and
    * 228, 10 to 14 between 260 and 269, 18 at 288, 17 at 293, 19 at 299, and 02 and 20 at 303 and
    * 304.
    */
   public static final short IMG_EFF_00_01=206;
   public static final short IMG_MENU_00_14=207;
   public static final short IMG_MENU_00_15=208;
   public static final short IMG_MENU_00_16=209;
   public static final short IMG_MENU_00_17=210;
   /**
    * rank_00_00 to rank_00_05 fill 211 to 216. rank_00_06 and rank_00_07 sit at 286 and 300.
    */
   public static final short IMG_RANK_00_00=211;
   public static final short IMG_RANK_00_01=212;
   public static final short IMG_RANK_00_02=213;
   public static final short IMG_RANK_00_03=214;
   public static final short IMG_RANK_00_04=215;
   public static final short IMG_RANK_00_05=216;
   public static final short IMG_EFF_00_03=217;
   public static final short IMG_EFF_00_04=218;
   public static final short IMG_EFF_00_05=219;
   public static final short IMG_EFF_00_06=220;
   public static final short IMG_EFF_00_07=221;
   public static final short IMG_STAR_02=222;
   /**
    * sa_00_01 to sa_00_04 fill 223 to 226, and sa_00_05 is 291.
    */
   public static final short IMG_SA_00_01=223;
   public static final short IMG_SA_00_02=224;
   public static final short IMG_SA_00_03=225;
   public static final short IMG_SA_00_04=226;
   public static final short IMG_EFF_00_09=227;
   public static final short IMG_EFF_00_08=228;
   /**
    * num_01 is 229 and num_02 to num_06 fill 237 to 241. num_08, num_09 and num_10 take 287, 305
    * and 306.
    */
   public static final short IMG_NUM_01=229;
   public static final short IMG_MENU_00_18=230;
   public static final short IMG_MENU_00_19=231;
   /**
    * smenu_00_00 is 232 and smenu_01_00 to smenu_01_02 fill 233 to 235.
    */
   public static final short IMG_SMENU_00_00=232;
   public static final short IMG_SMENU_01_00=233;
   public static final short IMG_SMENU_01_01=234;
   public static final short IMG_SMENU_01_02=235;
   public static final short IMG_BUTTON_00_02=236;
   public static final short IMG_NUM_02=237;
   public static final short IMG_NUM_03=238;
   public static final short IMG_NUM_04=239;
   public static final short IMG_NUM_05=240;
   public static final short IMG_NUM_06=241;
   public static final short IMG_MENU_00_08=242;
   /**
    * font_00 and font_02 take consecutive values, 243 and 244, though their suffixes skip a
    * number.
    */
   public static final short IMG_FONT_00=243;
   public static final short IMG_FONT_02=244;
   public static final short IMG_ITEM_01_00=245;
   public static final short IMG_ITEM_01_01=246;
   public static final short IMG_BUTTON_00_03=247;
   public static final short IMG_BUTTON_00_05=248;
   /**
    * day_00 is 249, day_01 is 262, and day_02 to day_06 fill 270 to 274.
    */
   public static final short IMG_DAY_00=249;
   public static final short IMG_BUTTON_00_04=250;
   public static final short IMG_STAR_01_03=251;
   public static final short IMG_STAR_01_04=252;
   public static final short IMG_STAR_01_05=253;
   public static final short IMG_MAP_CLOUD=254;
   public static final short IMG_STAR_03=255;
   public static final short IMG_STAR_04=256;
   /**
    * IMG_OPEN = 257 selects "open.dat", a name distinct from every open_NN entry.
    */
   public static final short IMG_OPEN=257;
   public static final short IMG_OPEN_05=258;
   public static final short IMG_OPEN_06=259;
   public static final short IMG_EFF_00_10=260;
   public static final short IMG_EFF_00_13=261;
   public static final short IMG_DAY_01=262;
   public static final short IMG_EFF_00_11=263;
   public static final short IMG_EFF_00_12=264;
   /**
    * shop_00 to shop_02 fill 265 to 267, followed by close at 268.
    */
   public static final short IMG_SHOP_00=265;
   public static final short IMG_SHOP_01=266;
   public static final short IMG_SHOP_02=267;
   public static final short IMG_CLOSE=268;
   public static final short IMG_EFF_00_14=269;
   public static final short IMG_DAY_02=270;
   public static final short IMG_DAY_03=271;
   public static final short IMG_DAY_04=272;
   public static final short IMG_DAY_05=273;
   public static final short IMG_DAY_06=274;
   /**
    * The lead_ names are spread out: 00 and 01 at 275 and 276, 02 and 03 at 282 and 283, 04 at
    * 298, 05 at 307 and 06 at 309.
    */
   public static final short IMG_LEAD_00=275;
   public static final short IMG_LEAD_01=276;
   /**
    * IMG_LEFF_00_15 = 277 and IMG_LEFF_00_16 = 278 select "eff_00_15.dat" and "eff_00_16.dat". The
    * file names lack the constant's leading L.
    */
   public static final short IMG_LEFF_00_15=277;
   public static final short IMG_LEFF_00_16=278;
   public static final short IMG_FINGER=279;
   public static final short IMG_MENU_00_21=280;
   public static final short IMG_MENU_00_20=281;
   public static final short IMG_LEAD_02=282;
   public static final short IMG_LEAD_03=283;
   public static final short IMG_NPC_01_01=284;
   public static final short IMG_ARROW=285;
   public static final short IMG_RANK_00_06=286;
   public static final short IMG_NUM_08=287;
   public static final short IMG_EFF_00_18=288;
   public static final short IMG_STAR_05=289;
   public static final short IMG_MENU_00_22=290;
   public static final short IMG_SA_00_05=291;
   public static final short IMG_AWARD=292;
   public static final short IMG_EFF_00_17=293;
   /**
    * billing_00 to billing_02 fill 294 to 296, and billing_04 to billing_06 fill 313 to 315.
    */
   public static final short IMG_BILLING_00=294;
   public static final short IMG_BILLING_01=295;
   public static final short IMG_BILLING_02=296;
   public static final short IMG_BUTTON_00_06=297;
   public static final short IMG_LEAD_04=298;
   public static final short IMG_EFF_00_19=299;
   public static final short IMG_RANK_00_07=300;
   /**
    * Selects "help_03.dat", the same string as IMG_HELP_03 = 49.
    */
   public static final short IMG_HELP03=301;
   /**
    * IMG_BOTTOM_07 = 302 selects "button_00_07.dat". Its constant name differs from the button_
    * pattern the file name follows.
    */
   public static final short IMG_BOTTOM_07=302;
   public static final short IMG_EFF_00_02=303;
   public static final short IMG_EFF_00_20=304;
   public static final short IMG_NUM_09=305;
   public static final short IMG_NUM_10=306;
   public static final short IMG_LEAD_05=307;
   public static final short IMG_MEMO_00_01=308;
   public static final short IMG_LEAD_06=309;
   public static final short IMG_MENU_00_23=310;
   public static final short IMG_MENU_00_24=311;
   public static final short IMG_MENU_00_25=312;
   public static final short IMG_BILLING_04=313;
   public static final short IMG_BILLING_05=314;
   public static final short IMG_BILLING_06=315;
   /**
    * This is the highest value, and it matches the last element, "huafei.dat". So
    * FILES_NAME.length is 317, which is IMG_HUAFEI + 1. A new pair would take 317 and append its
    * name after "huafei.dat". Inserting a name anywhere earlier shifts every later index.
    */
   public static final short IMG_HUAFEI=316;
   /**
    * Slot n holds the file name for the constant whose value is n. The list is in value order, not
    * sorted by name. An index outside 0 to 316 throws ArrayIndexOutOfBoundsException. The trailing
    * comma after the last string is legal in a Java array initializer and adds no element.
    */
   public static final String[] FILES_NAME = {
      "S_00_00.dat",
      "S_00_01.dat",
      "S_01_00.dat",
      "S_01_01.dat",
      "S_02_00.dat",
      "S_02_01.dat",
      "S_03_00.dat",
      "S_03_01.dat",
      "S_04_00.dat",
      "S_04_01.dat",
      "bar_01.dat",
      "bar_02.dat",
      "bar_03.dat",
      "bar_04.dat",
      "bar_05.dat",
      "bar_06.dat",
      "bar_07.dat",
      "bar_08.dat",
      "bar_09.dat",
      "bar_10.dat",
      "bar_11.dat",
      "bar_12.dat",
      "bar_13.dat",
      "cp.dat",
      "demo.dat",
      "eff_00.dat",
      "eff_01.dat",
      "eff_02.dat",
      "eff_03.dat",
      "eff_04.dat",
      "eff_05.dat",
      "eff_06.dat",
      "eff_07.dat",
      "eff_08.dat",
      "eff_fireworks_00.dat",
      "eff_fireworks_01.dat",
      "eff_fireworks_02.dat",
      "eff_fireworks_03.dat",
      "eff_fireworks_04.dat",
      "eff_star_00.dat",
      "eff_star_01.dat",
      "eff_star_02.dat",
      "eff_star_03.dat",
      "eff_star_04.dat",
      "eff_star_05.dat",
      "eff_star_06.dat",
      "help_00.dat",
      "help_01.dat",
      "help_02.dat",
      "help_03.dat",
      "help_04.dat",
      "help_05.dat",
      "help_06.dat",
      "help_07.dat",
      "loading.dat",
      "menu_00.dat",
      "menu_01.dat",
      "menu_02.dat",
      "menu_02_01.dat",
      "menu_02_02.dat",
      "menu_03.dat",
      "menu_04.dat",
      "open_00.dat",
      "open_01.dat",
      "open_02.dat",
      "other_00.dat",
      "other_01.dat",
      "other_02_00.dat",
      "other_02_01.dat",
      "other_02_02.dat",
      "other_02_03.dat",
      "other_02_04.dat",
      "other_02_05.dat",
      "other_02_06.dat",
      "other_03_00.dat",
      "other_03_01.dat",
      "other_03_02.dat",
      "other_03_03.dat",
      "other_03_04.dat",
      "other_03_05.dat",
      "other_03_06.dat",
      "other_04_00.dat",
      "other_04_01.dat",
      "other_04_02.dat",
      "other_04_03.dat",
      "other_04_04.dat",
      "other_04_05.dat",
      "other_04_06.dat",
      "str_00.dat",
      "str_01.dat",
      "str_02.dat",
      "str_03.dat",
      "str_04.dat",
      "str_05.dat",
      "str_06.dat",
      "str_07.dat",
      "str_08.dat",
      "str_09.dat",
      "str_10.dat",
      "str_11.dat",
      "str_12.dat",
      "str_13.dat",
      "str_14.dat",
      "str_15.dat",
      "str_16.dat",
      "str_17.dat",
      "ui_play_dec00.dat",
      "ui_play_dec01.dat",
      "ui_play_dec02.dat",
      "ui_play_dec03.dat",
      "ui_play_dec04.dat",
      "ui_play_dec05.dat",
      "ui_play_dec06.dat",
      "ui_play_dec07.dat",
      "ui_play_dec08.dat",
      "ui_play_dec09.dat",
      "ui_play_dec10.dat",
      "ui_play_dec11.dat",
      "ui_play_dec12.dat",
      "ui_play_num00.dat",
      "ui_play_num01.dat",
      "ui_play_num02.dat",
      "ui_play_num03.dat",
      "ui_play_num04.dat",
      "ui_play_num05.dat",
      "ui_play_num06.dat",
      "ui_play_num07.dat",
      "ui_play_num08.dat",
      "open_03.dat",
      "open_04.dat",
      "menu_h_05.dat",
      "menu_h_06.dat",
      "menu_h_07.dat",
      "menu_h_08.dat",
      "menu_h_09.dat",
      "menu_h_10.dat",
      "menu_h_11.dat",
      "menu_midfree.dat",
      "menu_score.dat",
      "ui_play_dec21.dat",
      "ui_play_dec22.dat",
      "ui_play_dec23.dat",
      "ui_play_dec25.dat",
      "ui_play_dec011.dat",
      "ui_play_dec26.dat",
      "ui_play_num11.dat",
      "ui_play_num12.dat",
      "ui_play_num10.dat",
      "ui_play_num004.dat",
      "ui_play_num005.dat",
      "ui_play_num006.dat",
      "ui_play_num007.dat",
      "menu_012.dat",
      "menu_013.dat",
      "menu_014.dat",
      "str_18.dat",
      "finger_00.dat",
      "finger_01.dat",
      "finger_02.dat",
      "finger_03.dat",
      "finger_04.dat",
      "gift_00.dat",
      "gift_01.dat",
      "gift_02.dat",
      "help_000.dat",
      "help_08.dat",
      "menu_08.dat",
      "open_022.dat",
      "sale.dat",
      "logo.dat",
      "SP.dat",
      "bar_00_01.dat",
      "480.dat",
      "e1.dat",
      "e2.dat",
      "e3.dat",
      "map_00_03.dat",
      "map_00_01.dat",
      "map_00_00.dat",
      "button_00_01.dat",
      "button_01_00.dat",
      "button_01_01.dat",
      "button_01_02.dat",
      "memo_00_00.dat",
      "star_01_00.dat",
      "star_01_01.dat",
      "star_01_02.dat",
      "button_00_00.dat",
      "menu_00_00.dat",
      "menu_00_01.dat",
      "cell_00.dat",
      "star_00.dat",
      "menu_00_07.dat",
      "menu_00_06.dat",
      "star_01.dat",
      "menu_00_03.dat",
      "menu_00_04.dat",
      "npc_01_00.dat",
      "item_00_00.dat",
      "item_00_01.dat",
      "menu_00_09.dat",
      "menu_00_11.dat",
      "npc_00_00.dat",
      "menu_00_05.dat",
      "menu_00_12.dat",
      "menu_00_13.dat",
      "eff_00_01.dat",
      "menu_00_14.dat",
      "menu_00_15.dat",
      "menu_00_16.dat",
      "menu_00_17.dat",
      "rank_00_00.dat",
      "rank_00_01.dat",
      "rank_00_02.dat",
      "rank_00_03.dat",
      "rank_00_04.dat",
      "rank_00_05.dat",
      "eff_00_03.dat",
      "eff_00_04.dat",
      "eff_00_05.dat",
      "eff_00_06.dat",
      "eff_00_07.dat",
      "star_02.dat",
      "sa_00_01.dat",
      "sa_00_02.dat",
      "sa_00_03.dat",
      "sa_00_04.dat",
      "eff_00_09.dat",
      "eff_00_08.dat",
      "num_01.dat",
      "menu_00_18.dat",
      "menu_00_19.dat",
      "smenu_00_00.dat",
      "smenu_01_00.dat",
      "smenu_01_01.dat",
      "smenu_01_02.dat",
      "button_00_02.dat",
      "num_02.dat",
      "num_03.dat",
      "num_04.dat",
      "num_05.dat",
      "num_06.dat",
      "menu_00_08.dat",
      "font_00.dat",
      "font_02.dat",
      "item_01_00.dat",
      "item_01_01.dat",
      "button_00_03.dat",
      "button_00_05.dat",
      "day_00.dat",
      "button_00_04.dat",
      "star_01_03.dat",
      "star_01_04.dat",
      "star_01_05.dat",
      "map_cloud.dat",
      "star_03.dat",
      "star_04.dat",
      "open.dat",
      "open_05.dat",
      "open_06.dat",
      "eff_00_10.dat",
      "eff_00_13.dat",
      "day_01.dat",
      "eff_00_11.dat",
      "eff_00_12.dat",
      "shop_00.dat",
      "shop_01.dat",
      "shop_02.dat",
      "close.dat",
      "eff_00_14.dat",
      "day_02.dat",
      "day_03.dat",
      "day_04.dat",
      "day_05.dat",
      "day_06.dat",
      "lead_00.dat",
      "lead_01.dat",
      "eff_00_15.dat",
      "eff_00_16.dat",
      "finger.dat",
      "menu_00_21.dat",
      "menu_00_20.dat",
      "lead_02.dat",
      "lead_03.dat",
      "npc_01_01.dat",
      "arrow.dat",
      "rank_00_06.dat",
      "num_08.dat",
      "eff_00_18.dat",
      "star_05.dat",
      "menu_00_22.dat",
      "sa_00_05.dat",
      "award.dat",
      "eff_00_17.dat",
      "billing_00.dat",
      "billing_01.dat",
      "billing_02.dat",
      "button_00_06.dat",
      "lead_04.dat",
      "eff_00_19.dat",
      "rank_00_07.dat",
      "help_03.dat",
      "button_00_07.dat",
      "eff_00_02.dat",
      "eff_00_20.dat",
      "num_09.dat",
      "num_10.dat",
      "lead_05.dat",
      "memo_00_01.dat",
      "lead_06.dat",
      "menu_00_23.dat",
      "menu_00_24.dat",
      "menu_00_25.dat",
      "billing_04.dat",
      "billing_05.dat",
      "billing_06.dat",
      "huafei.dat",
   };
}
