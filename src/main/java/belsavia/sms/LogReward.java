/*
 * Runs a seven-day daily check-in screen. The static toState compares today's local day number
 * with saveDay to choose this screen or the main menu, and keeps or resets the streak held in the
 * static saveDay, curLogRewardIndex and logReward. The constructor copies curLogRewardIndex into
 * shownDay, so it shows whatever toState last set. Each frame, run moves a phased animation of
 * that day's box, then a popup whose label pulses three times, after which is_show turns on; draw
 * renders from the same fields. A tap then lets onUp grant that day's items once, move the index
 * on, save and return to the main menu.
 */
package belsavia.sms;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.expand.menu.SimpleMenu;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.InfoTool;
import belsavia.tools.LogTool;
import belsavia.tools.PolygonTool;

import java.util.Calendar;

import garvilix.GameCanvas;
import garvilix.list.DataList;
import garvilix.list.StateList;

public class LogReward extends SimpleMenu {
  /**
   * Shared by every draw call; its alpha is changed during draw and set back to 255 before draw
   * returns.
   */
  private Paint paint;

  /**
   * Height of the current day's coloured bar and the vertical shift of its box; run moves it 0 to
   * 300, down to 200, then back to 300.
   */
  private int barHeight;

  /**
   * Added to the bar's base width of 6, so values from 0 to -3 give widths from 6 down to 3.
   */
  private int barWidthOffset;

  /**
   * Animation step from 0 to 3; run never moves it past 3, and draw shows the popup only when it
   * is above 2.
   */
  private int phase;

  // 打开界面时选中的签到天下标
  private int shownDay;

  private int[] chang = { 0x459BFF, 0x7FFF37, 0xFEFF46, 0xFF6E26, 0xFF4D4C, 0x7FFF37, 0xFF4D4C };

  /**
   * Bar colour for each day index, read by draw for the box at shownDay.
   */
  private int[] color = { 0x459BFF, 0x7FFF37, 0xFEFF46, 0xFF6E26, 0xFF4D4C, 0x7FFF37, 0xFF4D4C };

  private int rotate;

  /**
   * Alpha of image 250, which fades in only after is_show is set; run clamps it to 255.
   */
  private int alpha;

  private Matrix matrix;

  // 需要累加的天
  public static int jiaDay = 1;

  // 现在的日期
  public static int curDay = 0;

  // 存储的日期
  public static int saveDay = 0;

  /**
   * Calendar taken by the latest toState call.
   */
  public static Calendar ca;

  /**
   * Returns 12 when a new check-in is due and 3 when today is already checked in. Days are counted
   * from 1970-01-01 in local time, so the next day is one more across months and years too.
   */
  public static byte toState() {
    ca = Calendar.getInstance();
    // The zone and daylight offsets are added before dividing by the milliseconds in a day, so the
    // number changes at local midnight; at UTC+8, 20:00 UTC is already the next local day and
    // gives a curDay one higher than the UTC day.
    curDay = (int) ((ca.getTimeInMillis() + ca.get(Calendar.ZONE_OFFSET) + ca.get(Calendar.DST_OFFSET)) / 86400000L);
    // 如果存储的上一次登陆日期为0，则虚拟成离当前时间的前一天
    if (saveDay == 0) {
      // The fake previous day makes a first launch take the one-day branch below, so it shows this
      // screen with index 0.
      saveDay = curDay - 1;
      curLogRewardIndex = 0;
    }
    // Example: saveDay 20000 and curDay 20001 keep curLogRewardIndex and show this screen; calling
    // again on day 20001 gives a gap of 0 and goes to the main menu.
    if (curDay - saveDay == 1) {
      saveDay = curDay;
    } else if ( (curDay - saveDay == 0) || (curDay - saveDay == 1)) {
      // 原来的天数，进入显示的状态
      return StateList.ST_MAIN_MENU;
    } else {
      // Any other gap resets the streak and clears all claimed flags, a negative one too.
      saveDay = curDay;
      curLogRewardIndex = 0;
      logReward = new boolean[7];
    }
    // 签到成功的界面
    return StateList.ST_LOG_REWARD;
  }

  /**
   * One flag per day of the seven-day cycle, set in onUp when that day's reward is granted; it is
   * replaced with a new all-false array when toState breaks the streak or onUp wraps past index 6.
   */
  public static boolean[] logReward = new boolean[7];

  // 当前签到天的下标
  public static byte curLogRewardIndex;

  /**
   * Every animation field is reset, so each new instance starts at phase 0 with the popup hidden
   * and no pulse done.
   */
  public LogReward() {
    super();
    setCleanBeforeMenu(true);
    scale = 0.01f;
    rotate = 0;
    alpha = 0;
    paint = new Paint();
    matrix = new Matrix();
    barHeight = 0;
    barWidthOffset = 0;
    phase = 0;
    // Fixed for this instance: onUp advances the static index, but draw keeps using this copy.
    shownDay = curLogRewardIndex;
    frameData = DataList.F_LG;
    clipData = DataList.C_LG;
    imgIndex = DataList.IMG_LG;
    angle = 0;
    angle2 = 0;
    popupScale = 0f;
    popupTime = 0;
    alpha2 = 0;
    using[0] = false;
    // The pulse counter starts at 0 and the frames left in the current half-pulse start at 6.
    using_index[0] = 0;
    using_index[1] = 6;
    is_show = false;
  }

  short[][][] frameData;

  short[][] clipData;

  int[] imgIndex;

  /**
   * Bottom-anchored point of each day's box before draw's 150-unit downward translation; the bar
   * and the day image are placed relative to these points.
   */
  private int[][] xy = { { 9, 445 }, { 101, 503 }, { 169, 408 }, { 288, 436 }, { 409, 395 }, { 508, 438 }, { 602, 505 } };

  /**
   * Keys and touch down or move are ignored; only onUp reacts to input.
   */
  @Override
  protected boolean keyDown(int keycode) {
    return false;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onMove(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onUp(MotionEvent e) {
    // Taps before the third label pulse finishes do nothing; they do not even leave the screen.
    if (is_show) {
      // The flag prevents a second grant for the same index; if the day is already claimed the tap
      // only returns to the main menu.
      if (logReward[curLogRewardIndex] == false) {
        logReward[curLogRewardIndex] = !logReward[curLogRewardIndex];
        // Rewards by index, as props slot and amount: 0 gives slot 2 three; 1 gives slot 0 one and
        // slot 2 three; 2 gives slots 0 and 1 one each and slot 2 three; 3 gives slot 1 two and
        // slot 2 five; 4 gives slots 0 and 1 two each and slot 2 five; 5 gives slot 0 three and
        // slot 2 eight; 6 gives slots 0 and 1 three each and slot 2 ten. Each case sends message
        // 26 plus the index.
        switch (curLogRewardIndex) {
          case 0:
            GameCanvas.getPropsNum()[2] += 3;
            GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);
            InfoTool.info.sendEmptyMessage(26);
            break;
          case 1:
            GameCanvas.getPropsNum()[0] += 1;
            GameCanvas.setPropsNum(0, GameCanvas.getPropsNum()[0]);
            GameCanvas.getPropsNum()[2] += 3;
            GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);
            InfoTool.info.sendEmptyMessage(27);
            break;
          case 2:
            GameCanvas.getPropsNum()[0] += 1;
            GameCanvas.setPropsNum(0, GameCanvas.getPropsNum()[0]);
            GameCanvas.getPropsNum()[1] += 1;
            GameCanvas.setPropsNum(1, GameCanvas.getPropsNum()[1]);
            GameCanvas.getPropsNum()[2] += 3;
            GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);
            InfoTool.info.sendEmptyMessage(28);
            break;
          case 3:
            GameCanvas.getPropsNum()[1] += 2;
            GameCanvas.setPropsNum(1, GameCanvas.getPropsNum()[1]);
            GameCanvas.getPropsNum()[2] += 5;
            GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);
            InfoTool.info.sendEmptyMessage(29);
            break;
          case 4:
            GameCanvas.getPropsNum()[0] += 2;
            GameCanvas.setPropsNum(0, GameCanvas.getPropsNum()[0]);
            GameCanvas.getPropsNum()[1] += 2;
            GameCanvas.setPropsNum(1, GameCanvas.getPropsNum()[1]);
            GameCanvas.getPropsNum()[2] += 5;
            GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);
            InfoTool.info.sendEmptyMessage(30);
            break;
          case 5:
            GameCanvas.getPropsNum()[0] += 3;
            GameCanvas.setPropsNum(0, GameCanvas.getPropsNum()[0]);
            GameCanvas.getPropsNum()[2] += 8;
            GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);
            InfoTool.info.sendEmptyMessage(31);
            break;
          case 6:
            GameCanvas.getPropsNum()[0] += 3;
            GameCanvas.setPropsNum(0, GameCanvas.getPropsNum()[0]);
            GameCanvas.getPropsNum()[1] += 3;
            GameCanvas.setPropsNum(1, GameCanvas.getPropsNum()[1]);
            GameCanvas.getPropsNum()[2] += 10;
            GameCanvas.setPropsNum(2, GameCanvas.getPropsNum()[2]);
            InfoTool.info.sendEmptyMessage(32);
            break;
        }
        // The next check-in uses the next index; toState keeps the index across a one-day gap, so
        // consecutive days walk from 0 to 6.
        curLogRewardIndex++;
        // After index 6 is claimed the cycle restarts at 0 with all flags cleared, so the eighth
        // day in a row gets day 0's reward again.
        if (curLogRewardIndex > 6) {
          curLogRewardIndex = 0;
          logReward = new boolean[7];
        }
        // Saved only after a grant, once the flags and the index are both updated.
        GameCanvas.save();
      }
      LogTool.logD("ST_MAIN_MENU");
      // Any tap leaves the screen once is_show is set, whether or not a reward was granted.
      GameCanvas.setState(StateList.ST_MAIN_MENU);
    }
    return false;
  }

  @Override
  protected void run() {
    // In phase 0 the bar grows by 30 per frame to 300, in phase 1 it drops to 200 while
    // barWidthOffset wobbles, in phase 2 it returns to 300, and phase 3 runs the reward popup.
    super.run();
    switch (phase) {
      case 0:
        // Ten frames: 30, 60, and so on up to 300.
        barHeight += 30;
        if (barHeight >= 300) {
          barHeight = 300;
          phase++;
        }
        break;
      case 1:
        barHeight -= 10;
        // The offset steps 0, -1, -2, -3 and then jumps back to -1, so the width flickers while
        // the bar sinks from 300 to 200 over ten frames.
        if (barWidthOffset >  -3) {
          barWidthOffset -= 1;
        } else {
          barWidthOffset = -1;
        }
        // On reaching 200 the offset is forced to -3, so phase 2 starts from the narrowest bar.
        if (barHeight <= 200) {
          barHeight = 200;
          barWidthOffset = -3;
          phase++;
        }
        break;
      case 2:
        barHeight += 10;
        // The offset climbs from -3 to 0 in three frames and then stays at 0 while the bar grows
        // back to 300 over ten frames.
        if (barWidthOffset < 0) {
          barWidthOffset += 1;
        } else {
          barWidthOffset = 0;
        }
        if (barHeight >= 300) {
          barHeight = 300;
          barWidthOffset = 0;
          phase++;
        }
        break;
      case 3:
        // 星星
        angle += 5;
        // The star rays turn 5 degrees a frame and wrap to 0 at 360.
        if (angle >= 360) {
          angle = 0;
        }
        // 缩小图片透明
        if (popupTime < 300) {
          // popupTime grows by each frame's sleep time, so the popup speed follows the frame
          // interval and not the frame count; it can pass 300 for one frame before the clamp
          // below.
          popupTime += AlgorithmTool.getSleepTime();
        } else {
          popupTime = 300;
          // The label pulse runs only once popupTime has reached 300, and stops once is_show is
          // set.
          if (is_show == false) {
            if (using[0] == false) {
              // Each half-pulse lasts 6 frames. Pulse n (using_index[0]) widens the label by 0.3 -
              // 0.2n/3 in all and flattens it by half that; n=0 gives +0.3 and -0.15, and n=2
              // gives about +0.167 and -0.083.
              scale_index[0] += (0.3f - 0.2f * using_index[0] / 3f) / 6f;
              scale_index[1] -= (0.15f - 0.1f * using_index[0] / 3f) / 6f;
              using_index[1]--;
              if (using_index[1] <= 0) {
                using_index[1] = 6;
                using[0] = !using[0];
              }
            } else {
              // The way back uses the same n, because n only increases after this half ends, so
              // both offsets return to about 0.
              scale_index[0] -= (0.3f - 0.2f * using_index[0] / 3f) / 6f;
              scale_index[1] += (0.15f - 0.1f * using_index[0] / 3f) / 6f;
              using_index[1]--;
              if (using_index[1] <= 0) {
                using_index[1] = 6;
                using[0] = !using[0];
                using_index[0]++;
                // After the third pulse n becomes 3 and is_show turns on, which starts the fade-in
                // of image 250 and lets onUp act.
                if (using_index[0] > 2) {
                  is_show = true;
                }
              }
            }
          }
        }
        // When popupTime is 300, popupScale is 1 and alpha2 is 255. angle2 is divided by 100 rather
        // than 300, so it reaches 1080, three full turns.
        popupScale = popupTime / 300f;
        angle2 = (int) (360f * (popupTime / 100f));
        alpha2 = (int) (255f * (popupTime / 300f));
        break;
    }
    if (is_show) {
      // Integer division: 255 divided by getFramesPerSecond(300) is added once per frame until the
      // clamp.
      alpha += 255 / GlobalConstant.getFramesPerSecond(300);
      if (alpha > 255) {
        alpha = 255;
      }
    }
  };

  private float scale;

  /**
   * Scale of the popup icon and base scale of its label, popupTime / 300.
   */
  private float popupScale;

  /**
   * Time spent growing the popup, held at 300 once reached.
   */
  private int popupTime;

  /**
   * Pulse offsets added to popupScale: [0] for the label's width and [1] for its height.
   */
  private float[] scale_index = new float[2];

  /**
   * using[0] is false while the label widens and true while it narrows back.
   */
  private boolean[] using = new boolean[1];

  private int angle;

  /**
   * Rotation of the popup icon in degrees, derived from popupTime.
   */
  private int angle2;

  /**
   * Alpha of the popup icon, rising from 0 to 255 with popupTime.
   */
  private int alpha2;

  // [0] 已完成的缩放往返次数，[1] 当前往返剩余的帧数
  private short[] using_index = new short[2];

  /**
   * Draws the background and body, then the seven day boxes, then the popup overlay while phase is
   * above 2, then image 250 once is_show is set.
   */
  @Override
  public void draw(Canvas canvas, float offsetX, float offsetY) {
    // 贴图参考的原点
    ImageTool.drawImage_paint(canvas, 176, x + offsetX, y + offsetY, GlobalConstant.ANCHOR_TOP, paint);
    // Everything up to the matching translate(0, -150) is drawn 150 units lower, including the xy
    // points of the boxes.
    canvas.translate(0, 150);
    // 正文
    paint.setAlpha(255);
    ImageTool.drawImage_paint(canvas, 249, x + offsetX, y + offsetY, GlobalConstant.ANCHOR_TOP, paint);
    // 画框
    for (int i = 0; i < 7; i++) {
      // Only the box of the day being claimed is raised by barHeight. It also gets a coloured bar
      // whose height follows barHeight and whose width follows barWidthOffset, which gives the
      // squash effect.
      if (i == shownDay) {
        // ANCHOR_BOTTOM puts the box's bottom edge at the xy point; adding barHeight moves this
        // box with the bar animation, by 300 once phase 0 ends.
        ImageTool.drawImage(canvas, 262, xy[i][0], xy[i][1] + barHeight, GlobalConstant.ANCHOR_BOTTOM);
        // The day image sits 50 right of and 60 above the box point and moves with it.
        matrix.setTranslate(xy[i][0] + 50, xy[i][1] - 60 + barHeight);
        ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[0][i], paint, matrix);
        if (i == 2) {
          // The bar starts 106 above the box point, with height barHeight and width barWidthOffset
          // + 6; day 2 starts it at x + 50, the others at x + 51.
          PolygonTool.drawFillRect(canvas, paint, color[i], xy[i][0] + 50, xy[i][1] - 106, barWidthOffset + 6, barHeight, 17);
        } else if (i == 3) {
          PolygonTool.drawFillRect(canvas, paint, color[i], xy[i][0] + 51, xy[i][1] - 106, barWidthOffset + 6, barHeight, 17);
        } else {
          PolygonTool.drawFillRect(canvas, paint, color[i], xy[i][0] + 51, xy[i][1] - 106, barWidthOffset + 6, barHeight, 17);
        }
      } else {
        // The other days use their xy point unchanged.
        ImageTool.drawImage(canvas, 262, xy[i][0], xy[i][1], GlobalConstant.ANCHOR_BOTTOM);
        matrix.setTranslate(xy[i][0] + 50, xy[i][1] - 60);
        ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[0][i], paint, matrix);
      }
    }
    // Undoes the earlier translate, so the overlay below is placed in screen coordinates.
    canvas.translate(0, -150);
    // The overlay is drawn only while run is in phase 3.
    if (phase > 2) {
      // 蒙板
      PolygonTool.drawTranslucentCover(canvas, paint, 0, 0, (int) (AlgorithmTool.getScreenWidth() / GlobalConstant.getScaleModeFactor(0)),
          (int) (AlgorithmTool.getScreenHeight() / GlobalConstant.getScaleModeFactor(1)), 100);
      // 星星
      matrix.setTranslate(0 - 348, 0 - 345);
      // After the -348, -345 shift, these place image 225's point (348, 345) on the spot 50 above
      // the screen centre and turn it by angle about that spot.
      matrix.postTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 50);
      matrix.postRotate(angle, AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 50);
      ImageTool.drawImage_matrix(canvas, 225, matrix);
      ImageTool.drawImage(canvas, 270, AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 50, GlobalConstant.ANCHOR_HV);
      // The cases differ only in which frame is used: frameData[1][shownDay] for the spinning icon
      // and frameData[2][shownDay] for the pulsing label below it.
      switch (shownDay) {
        case 0:
          // The icon fades in with alpha2 and grows from scale 0 to 1 while turning by angle2,
          // around its anchor 50 above the screen centre.
          paint.setAlpha(alpha2);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 50);
          // The translation uses raw screen coordinates, but the scale and rotate pivots are
          // divided by getScaleModeFactor(1). Changing one without the other moves the image while
          // it grows.
          matrix.postScale(popupScale, popupScale, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          matrix.postRotate(angle2, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[1][0], paint, matrix);
          paint.setAlpha(255);
          // The label sits 200 below the screen centre and is drawn opaque; at the first pulse's
          // peak its scale is 1 + 0.3 = 1.3 wide and 1 - 0.15 = 0.85 high.
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 + 200);
          // The base scale popupScale is combined with the pulse offsets, which differ for width
          // and height.
          matrix.postScale(popupScale + scale_index[0], popupScale + scale_index[1], AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 + 200) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[2][0], paint, matrix);
          break;
        case 1:
          paint.setAlpha(alpha2);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 50);
          matrix.postScale(popupScale, popupScale, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          matrix.postRotate(angle2, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[1][1], paint, matrix);
          paint.setAlpha(255);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 + 200);
          matrix.postScale(popupScale + scale_index[0], popupScale + scale_index[1], AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 + 200) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[2][1], paint, matrix);
          break;
        case 2:
          paint.setAlpha(alpha2);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 50);
          matrix.postScale(popupScale, popupScale, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          matrix.postRotate(angle2, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[1][2], paint, matrix);
          paint.setAlpha(255);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 + 200);
          matrix.postScale(popupScale + scale_index[0], popupScale + scale_index[1], AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 + 200) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[2][2], paint, matrix);
          break;
        case 3:
          paint.setAlpha(alpha2);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 50);
          matrix.postScale(popupScale, popupScale, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          matrix.postRotate(angle2, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[1][3], paint, matrix);
          paint.setAlpha(255);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 + 200);
          matrix.postScale(popupScale + scale_index[0], popupScale + scale_index[1], AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 + 200) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[2][3], paint, matrix);
          break;
        case 4:
          paint.setAlpha(alpha2);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 50);
          matrix.postScale(popupScale, popupScale, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          matrix.postRotate(angle2, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[1][4], paint, matrix);
          paint.setAlpha(255);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 + 200);
          matrix.postScale(popupScale + scale_index[0], popupScale + scale_index[1], AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 + 200) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[2][4], paint, matrix);
          break;
        case 5:
          paint.setAlpha(alpha2);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 50);
          matrix.postScale(popupScale, popupScale, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          matrix.postRotate(angle2, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[1][5], paint, matrix);
          paint.setAlpha(255);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 + 200);
          matrix.postScale(popupScale + scale_index[0], popupScale + scale_index[1], AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 + 200) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[2][5], paint, matrix);
          break;
        case 6:
          paint.setAlpha(alpha2);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 50);
          matrix.postScale(popupScale, popupScale, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          matrix.postRotate(angle2, AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 - 50) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[1][6], paint, matrix);
          paint.setAlpha(255);
          matrix.setTranslate(AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 + 200);
          matrix.postScale(popupScale + scale_index[0], popupScale + scale_index[1], AlgorithmTool.getScreenWidth() / 2 / GlobalConstant.getScaleModeFactor(1),
              (AlgorithmTool.getScreenHeight() / 2 + 200) / GlobalConstant.getScaleModeFactor(1));
          ImageTool.drawCoolEditImage(canvas, imgIndex, clipData, frameData[2][6], paint, matrix);
          break;
      }
    }
    // Image 250 is centred horizontally at y + offsetY + 1030 and fades in by alpha; the paint
    // alpha is then restored to 255 for the next frame.
    if (is_show) {
      paint.setAlpha(alpha);
      ImageTool.drawImage_paint(canvas, 250, x + offsetX + AlgorithmTool.getScreenWidth() / 2, 1130f + offsetY + y - 100f,
          GlobalConstant.ANCHOR_HV, paint);
      paint.setAlpha(255);
    }
  }

  /**
   * Set in run after the third label pulse and never cleared in this class; it gates onUp and
   * image 250.
   */
  private boolean is_show;

}
