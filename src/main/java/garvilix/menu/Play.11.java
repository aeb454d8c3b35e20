package garvilix.menu;

import android.annotation.SuppressLint;
import belsavia.base.BaseState;
import belsavia.expand.menu.DragMenu;
import belsavia.gesture.OnShowPressListener;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.LogTool;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;
import garvilix.GameCanvas;

@SuppressLint("UseSparseArrays")
public class Play extends DragMenu implements OnShowPressListener,
    Comparator<int[]> {

  public static boolean add_fisrt = false;
  private BaseState baseState;
  private final float[][][] FINAL_POS;
  private byte bgType;
  private int mapWidth;
  private int mapHeight;
  private int[][] runStar;
  private int[][] repStar_run;
  /**
   * Runs once per magic-prop use: the first call picks the targets, and later calls fire the
   * effects only after add_fisrt is set again. usePropsChange must run first so that minID and the
   * reset is_MoFa are set.
   */
  public void runChanging() {
    if (!is_MoFa) {
      is_MoFa = true;
      // Cells are packed as i * 10 + j. On the 10x10 board, row 3 col 7 gives 37, and /10 and %10
      // recover 3 and 7.
      int[] can_Run_MoFa_Num = new int[100];
      int numss = 0;
      for (int i = 0; i < 10; i++) {
        for (int j = 0; j < 10; j++) {
          if (runStar[i][j] == minID) {
            can_Run_MoFa_Num[numss] = i * 10 + j;
            numss++;
          }
        }
      }
      // If no star of colour minID is left, is_MoFa stays true and moFa_Angle keeps its old value,
      // so no effect is started.
      if (numss < 1) {
        return ;
      }
      // Picks the random core star whose position is the reference for each target's angle in
      // moFa_Angle[k][0].
      int core_Run_Num = AlgorithmTool.getRandomInt(numss - 1);
      int k = 0;
      moFa_Angle = new int[numss][2];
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
      // This loop swaps only the cell ids in column 1 and leaves the angles in column 0 where they
      // were. After shuffling, an angle no longer matches its cell.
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
      // Mode 1 starts the effect from y 310 and other modes from y 360; x is 644 in both.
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
      // Cleared here so the branch below waits for add_fisrt to be set again before the per-star
      // effects run.
      add_fisrt = false;
    }
    if (add_fisrt) {
      if (is_MoFa_next < moFa_Angle.length) {
        // The inner loop runs moFa_Angle.length times, so the first pass issues an effect for
        // every target and leaves is_MoFa_next at the full length. The next call then takes the
        // else branch and switches the state.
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
        AudioTool.setSE((byte) 27);
      } else {
        // State 1 is entered once all targets have been issued. The log text names it
        // STATUS_PLAYING.
        baseState.setState((byte) 1);
        LogTool.logD("Play.<run()> : Enter STATUS_PLAYING");
      }
    }
  }

  private boolean is_MoFa;
  private int is_MoFa_next;
  int x_num;
  // 每颗目标星星的角度和位置
  int[][] moFa_Angle;
  private short[][] jumpTime;

  private boolean isGravity;
  private int chain;
  private int chain2;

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
    // Copies the whole source board first, so stars is left unchanged and the flood fill rewrites
    // only map.
    for (int i = 0; i < 10; i++) {
      System.arraycopy(stars[i], 0, map[i], 0, 10);
    }
    num1.clear();
    num2.clear();
    // New group ids start at 101, above every real star id (1..100), so transform2 never confuses
    // a new group id with a colour. Ids grow by one for each group of two or more stars.
    int changeID = 100 + 1;
    // When is_bs is set, ids 6..10 are skipped and never form groups.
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
            // A lone star gets its colour back, so only groups of two or more keep a new id and
            // get an entry in num1 and num2.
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

  public HashMap mapa, mapb;
  Vector mapas;

  /**
   * mapa is added to mapas as a reference, and transform1 clears it on the next call. Every
   * element of mapas is therefore the same map showing the latest result.
   */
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
    // Recursive 4-way flood fill. Each visited cell is rewritten at once, which stops revisits, so
    // starID must differ from changeID or it would loop forever, as the assert checks.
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
    // Same fill as transform2, but it also starts the jump and drop animation for each cleared
    // cell and counts into chain instead of chain2.
    if (GameCanvas.getMode() != 1) {
      jumpTime[i][j] = 4;
    } else {
      jumpTime[i][j] = 0;
    }
    // Evaluates to 6.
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
    // Rewrites only the single cell and never recurses. The cell changes only when none of its
    // four neighbours holds starID.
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
      // Gravity pass for one column from the bottom up. The row-0 cell is never a target of the
      // check itself; it only gets filled by shifts.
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
      // Returns after gravity on the last column, which has nothing to its right to shift.
      if (j == 10 - 1) {
        return;
      }

      // 底行为空时整体向左移动
      int moveCount = 0;
      // Left shift when the bottom cell is empty. Because of gravity, an empty bottom cell means
      // the whole column is empty, so the columns to the right slide over it. The 11-try limit
      // stops it when everything to the right is empty too.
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

  public byte touchNum;
  private Vector onceScore;
  private Vector oneStarScore;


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
        // Runs only for the first gap found in a column. Every star above it gets its target y as
        // FINAL_POS of row i - replaceCount, so the stars stack downward from row i.
        if (s[i][j] == 0 && is) {
          replaceCount = 0;
          // 记录上方星星下落后的目标位置
          for (int k = i; k >= 0; k--) {
            if (s[k][j] != 0) {
              s2[k][j][1] = FINAL_POS[i - replaceCount][j][1];
              dropSpeed[k][j] = 10;
              if (isGravity) {
                // This always sets isGravity to false.
                isGravity = isGravity ? false : true;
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

  /**
   * The argument order is swapped here: i is the column and j is the bottom row 9.
   */
  public void transformStar2(int[][] s, float[][][] s2) {
    boolean is = true;
    int replaceCount;
    for (int i = 0; i < 10; i++) {
      // 底行
      int j = 10 - 1;
      int error = 0;
      replaceCount = 0;
      // Because is becomes false on the first empty bottom cell, target x positions are set only
      // for the first empty column. Each non-empty column to its right gets the x of the next free
      // column, starting at k.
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

  private int dropSpeed[][];

  int[] canClearStarRandom;
  // 星星消除
  private int clearStarNum;
  public Vector canClearStarRandoms;
  private Vector clearStarNum2;
  private Vector clearWaitFrame;

  private int maxID, minID, minID2;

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
          // Only colours 1..8 are counted; ids 6..10 are also left out, so only 1..5 are ever
          // counted.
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
      // Needs at least two colours, otherwise there would be nothing to change the colour to.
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
          // The second-least colour has to be strictly between the min and max counts. If there is
          // none, minID2 stays 0.
          if (starCount[k] > minCount && starCount[k] < maxCount && starCount[k] < minCount2) {
            minCount2 = starCount[k];
            minID2 = k + 1;
          }
        }
        // In mode 0 with is_bs, and in mode 1, the second-least colour is used as the target when
        // there is one.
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
        AudioTool.setSE((byte) 10);
        // Resetting these flags lets runChanging pick new targets on its next call.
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
      // replacedID is a packed i * 10 + j cell.
      repStar[replacedID / 10][replacedID % 10] = true;
      AudioTool.setSE((byte) 28);
      LogTool.logD("Play.<run()> : Enter STATUS_PLAYING");
    }
  }

  private boolean isReplace, is_tihuan;
  private int replacedID;
  private boolean[][] repStar;
  private int replaceType;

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

  private boolean[][] allChangeCanXcStar;
  private int fever_num;
  private int fever_Clear_Num;
  private int starID;
  public static boolean is_Fever;
  public static boolean is_bs;

  public void xc_Star() {
    // Normal mode clears the row and column of the tapped star. Fever, or fever_num at 10 or more,
    // clears the three rows and three columns around it.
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
            // -3 marks a cell for clearing. Cells marked -2 on the cross, other than the centre,
            // are also flagged in allChangeCanXcStar.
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
          // The +1 and -1 rows and columns may fall outside 0..9; they then match no index and are
          // skipped.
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
        // Cells already marked -5 are counted too, so the array holds every -3 and -5 cell.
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
    // The five vectors are added to together, one entry each per clear, and stay aligned by index.
    canClearStarRandoms.addElement(canClearStarRandom);
    clearStarNum2.addElement(0);
    // 消除等待帧数
    clearWaitFrame.addElement(0);
    // 一个星星得分
    oneStarScore.addElement(0);
    // 每次得分
    onceScore.addElement(0);
    AudioTool.setSE((byte) 10);
    touchNum = 0;
  }

}
