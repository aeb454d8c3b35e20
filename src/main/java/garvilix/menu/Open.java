/*
 * Runs the opening splash screen. The constructor clears the three saved high scores when the
 * calendar shows a year or week later than the one kept in the static fields, then saves. Each run
 * call advances the animation. Four offsets slide in one after another and then sway, and a title
 * scale grows and then pulses. After the intro, meteors and star effects spawn on run-time
 * intervals. draw paints a full-screen portrait and the effect list, and also schedules a switch
 * of baseState to state 3. A tap after the intro makes run fade the alpha out and then switch to
 * the state LogReward.toState() returns.
 */
package garvilix.menu;

import android.app.Instrumentation;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import cn.mfplay.qslxx.huawei.R;

import belsavia.base.BaseMenu;
import belsavia.base.effect.BaseEffect;
import belsavia.gesture.OnUpListener;
import belsavia.sms.LogReward;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

import java.util.Calendar;
import java.util.Vector;

import garvilix.GameActivity;
import garvilix.GameCanvas;
import garvilix.effect.Meteors;
import garvilix.effect.StarBackGound;
import garvilix.effect.Xingxing;
import garvilix.effect.liuXing;
import garvilix.list.DataList;
import garvilix.list.AudioList;

public class Open extends BaseMenu 
  implements OnUpListener
{
  /**
   * Rises by 36 per run and is clamped at 360, so it finishes after ten runs; hesuibanX and
   * hesuibanY follow it.
   */
  private float openAngle;
  /**
   * isReversing, reverseTime, is_first and first_time drive a ramp. reverseTime climbs by 30 to
   * just past 600, then falls by 20 to just below 0. After two such round trips is_first turns
   * true and the ramp stops.
   */
  private boolean isReversing;
  private float reverseTime;
  private boolean is_first;
  private float first_time;
  Calendar now;
  /**
   * Frame tables from DataList; frameData row 4 bounds rainbowFrame and row 7 bounds bottomFrame.
   */
  int[] imgIndex;
  short[][][] frameData;
  short[][] clipData;
  private int bottomFrame;
  private int rainbowFrame;
  private int angle;
  private Vector liuXingList;
  private Vector starList;
  private int frame2;
  private float sway3;
  private float sway4;
  private float sway2;
  private float sway1;
  /**
   * Each slide offset starts at 450 and drops by 50 per run to 0; slideStage counts how many of
   * the four have been released.
   */
  private int slideOffset4;
  private int slideOffset3;
  private int slideOffset2;
  private int slideOffset1;
  private int slideStage;
  private int sway1Step;
  private int swayStep2;
  private int swayStep3;
  private int swayStep4;
  /**
   * s_Year, s_WeeK and is_shanchu are static, so they carry over to new Open instances, but only
   * while the class stays loaded.
   */
  public static int s_Year = 0;

  public static int s_WeeK = 0;

  /**
   * Parameter slots read by effectOneFireworks: slot 0 is the particle count and slot 10 the
   * largest radius. Slots 1, 2, 5, 9 and 11 are rewritten for each particle.
   */
  private float[] fireworksData;
  private int fireworksFrame;
  private Matrix matrix;
  private float hesuibanX;
  private float hesuibanY;
  private Paint paint;
  private int menuAlpha;
  /**
   * scales[1] starts at 0 and grows in step 0; both entries then pulse together once step reaches
   * 3.
   */
  private float[] scales;
  private float[] titleXY;
  private boolean[] flagValues;
  private short[] counters;
  /**
   * 0 is the grow-in phase; from 3 on the screen accepts taps and spawns effects, while 1 and 2
   * only pass straight on to 3.
   */
  private byte step;
  private int titleFrame;
  private boolean isShake;
  private Vector effects;
  private final float titleBaseY;
  public static boolean is_shanchu;

  /**
   * Starts the title at screen-centre x and y 445 and every slide offset at 450. It seeds one
   * liuXing and one Xingxing, which run keeps for the life of the screen.
   */
  public Open()
  {
    this.titleBaseY = 445.0F;

    this.effects = new Vector();
    this.fireworksData = new float[] { 15.0F, 0.0F, 0.0F, 38.0F, 37.0F, 
     0.0F, 0.3F, 0.3F, 1200.0F, 0.0F, 20.0F, 0.0F };
    this.fireworksFrame = 0;
    this.matrix = new Matrix();
    this.now = Calendar.getInstance();
    this.paint = new Paint();
    this.scales = new float[2];
    this.titleXY = new float[2];
    this.flagValues = new boolean[2];
    this.counters = new short[3];
    for (int i = 0; i < this.counters.length; i++) {
      this.counters[i] = 0;
    }
    for (int i = 0; i < this.scales.length; i++) {
      this.scales[i] = 1.0F;
    }
    this.titleXY[0] = (GlobalConstant.getScreenWidth() / 2);
    this.titleXY[1] = 445.0F;
    this.step = 0;
    this.isShake = false;
    this.menuAlpha = 255;
    this.scales[0] = 1.0F;
    this.scales[1] = 0.0F;
    this.hesuibanX = 0.0F;
    this.hesuibanY = 0.0F;
    this.paint.setAlpha(this.menuAlpha);
    this.imgIndex = DataList.IMG_OPEN;
    this.frameData = DataList.F_OPEN;
    this.clipData = DataList.C_OPEN;
    this.titleFrame = 0;
    this.bottomFrame = 0;
    this.rainbowFrame = 0;
    this.angle = 0;
    this.frame2 = 0;
    this.slideOffset4 = 450;
    this.slideOffset3 = 450;
    this.slideOffset2 = 450;
    this.slideOffset1 = 450;
    this.slideStage = 0;
    this.sway1Step = 0;
    this.liuXingList = new Vector();
    this.liuXingList.add(new liuXing(80));
    this.starList = new Vector();
    this.starList.add(new Xingxing(200));
    // Clear the high scores once a new year or a new week has begun; a new year starts the week
    // count again from this week
    if (s_Year < this.now.get(1)) {
      // Calendar field 1 is YEAR.
      s_Year = this.now.get(1);
      s_WeeK = DateUtil.get_WEEK_OF_YEAR();
      is_shanchu = false;
    }
    if (s_WeeK < DateUtil.get_WEEK_OF_YEAR()) {
      s_WeeK = DateUtil.get_WEEK_OF_YEAR();
      is_shanchu = false;
    }
    // is_shanchu stays true for the rest of the period, so later Opens in the same week leave the
    // scores alone.
    if (!is_shanchu) {
      GameCanvas.setMaxScore(0);
      GameCanvas.setMaxScore2(0);
      GameCanvas.setMaxScore3(0);
      is_shanchu = true;
    }
    // Called on every construction, whether or not the scores were just cleared.
    GameCanvas.save();
  }

  /**
   * Queues a meteor from the start point towards the end point; run removes it once its alpha
   * index reaches 255.
   */
  private void addEffectMeteors(float startX, float startY, float endX, float endY, int size, float speed)
  {
    Meteors meteor = new Meteors(startX, startY, endX, endY, size, speed);
    this.effects.addElement(meteor);
  }

  /**
   * Queues a background star at the given point; run removes it the same way as a meteor.
   */
  private void addEffectStarBackGround(float x, float y, float speed) {
    StarBackGound star = new StarBackGound(x, y, speed);
    this.effects.addElement(star);
  }

  /**
   * Counts fireworksFrame down by one per run and stops at 0; run resets it to
   * getFramesPerSecond(300) whenever a meteor wave is due.
   */
  private void effectFireworks() {
    if (this.fireworksFrame > 0)
      this.fireworksFrame -= 1;
  }

  /**
   * For each of fireworksData[0] particles, picks a random radius below slot 10 and a random angle
   * below 360. It places the point at x plus r times sin and y plus r times cos. It then stores in
   * slot 9 what checkPosition_circleToCircle returns for the centre and that point. The slots are
   * shared, so each particle overwrites the one before.
   */
  private void effectOneFireworks(int size, float x, float y)
  {
    for (int i = 0; i < this.fireworksData[0]; i++) {
      if (AlgorithmTool.getRandomInt(100) < 20)
        this.fireworksData[5] = 0.0F;
      else
        this.fireworksData[5] = (AlgorithmTool.getRandomInt(1) + 1);
      this.fireworksData[11] = AlgorithmTool.getRandomInt((int)this.fireworksData[10]);
      this.fireworksData[9] = AlgorithmTool.getRandomInt(360);
      this.fireworksData[1] = ((float)(this.fireworksData[11] * AlgorithmTool.sin(this.fireworksData[9])) + x);
      this.fireworksData[2] = ((float)(this.fireworksData[11] * AlgorithmTool.cos(this.fireworksData[9])) + y);
      this.fireworksData[9] = AlgorithmTool.checkPosition_circleToCircle(x, y, this.fireworksData[1], this.fireworksData[2]);
    }
  }

  private Resources getResources(Context cc)
  {
    Resources r = cc.getResources();
    return r;
  }

  @Override
  public void draw(Canvas canvas, float cameraX, float cameraY) {
    // Decodes the portrait drawable from the app's resources on every call and draws it full
    // screen, then draws each queued effect on top.
    ImageTool.drawGivenImageFullScreen(canvas, 176, 0.0F, 0.0F, (byte)20, BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext), R.drawable.headth_portrait));
    for (int i = 0; i < this.effects.size(); i++)
      ((BaseEffect)this.effects.elementAt(i)).draw(canvas, cameraX, cameraY);
    // Every draw starts a new thread that switches baseState to state 3 after two seconds. Only
    // a switch that finds the splash still showing and untapped acts, so no leftover timer
    // replaces the screen that followed it.
    Thread t1 = new Thread()
    {
      @Override
      public void run()
      {
        try {
          sleep(2000L);
          if (GameCanvas.baseState.getState() == 2 && !isExit())
            GameCanvas.baseState.setState((byte)3);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    };
    t1.start();
  }

  // Simulates a tap (down and up) at this menu's position
  protected void moniTouch()
  {
    Instrumentation mInst = new Instrumentation();
    // Actions 0 and 1 are ACTION_DOWN and ACTION_UP. sendPointerSync waits until each event is
    // handled, so this must not be called on the main thread.
    mInst.sendPointerSync(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, this.x, this.y, 0));
    mInst.sendPointerSync(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, this.x, this.y, 0));
  }

  @Override
  protected boolean keyDown(int keyCode)
  {
    return false;
  }

  @Override
  public boolean onUp(MotionEvent event) {
    // Taps count only once the intro has reached step 3. The first such tap sets the exit flag,
    // which makes run fade out; the select sound plays on every such tap.
    if (this.step >= 3)
    {
      if (!isExit())
        setExit(!isExit());
      AudioTool.setSE(AudioList.SE_SELECT);
    }
    return false;
  }

  @Override
  protected void run()
  {
    super.run();
    // The liuXing and Xingxing lists are run every frame and never pruned.
    for (int i = 0; i < this.liuXingList.size(); i++) {
      ((liuXing)this.liuXingList.elementAt(i)).run();
    }
    for (int i = 0; i < this.starList.size(); i++) {
      ((Xingxing)this.starList.elementAt(i)).run();
    }
    // Meteors and background stars are dropped once faded out
    for (int i = this.effects.size() - 1; i >= 0; i--) {
      // Walking backwards keeps indices valid across removals. Anything that is not a Meteors is
      // cast to StarBackGound, so only these two types may be added to effects.
      Object effect = this.effects.elementAt(i);
      ((BaseEffect)effect).run();
      if ((effect instanceof Meteors ? ((Meteors)effect).getAlphaIndex() : ((StarBackGound)effect).getAlphaIndex()) == 255)
        this.effects.removeElementAt(i);
    }
    // Goes 0, 5, ... 360, 365, then wraps to 0, so 360 is held for one run.
    this.angle += 5;
    if (this.angle > 360) {
      this.angle = 0;
    }
    // Every 45 units of run time titleFrame and frame2 flip between 0 and 1, and rainbowFrame
    // steps through row 4.
    if (getRunTime() % 45 == 0) {
      this.titleFrame += 1;
      if (this.titleFrame > 1)
        this.titleFrame = 0;
      this.frame2 += 1;
      if (this.frame2 > 1)
        this.frame2 = 0;
      this.rainbowFrame += 1;
      if (this.rainbowFrame > this.frameData[4].length - 1)
        this.rainbowFrame = 0;
    }
    this.bottomFrame += 1;
    // Past the last index of row 7 it returns to 6, so frames 0 to 5 play once and the rest loop.
    if (this.bottomFrame > this.frameData[7].length - 1)
      this.bottomFrame = 6;
    // An offset takes four runs to go 450, 400, 350, 300, 250. Reaching 250 bumps slideStage, and
    // the next block, checked later in the same run, starts moving its offset at once. Each offset
    // passes 250 only once, so slideStage ends at 4.
    if (this.slideStage >= 0) {
      if (this.slideOffset1 > 0)
        this.slideOffset1 -= 50;
      else
        this.slideOffset1 = 0;
      if (this.slideOffset1 == 250)
        this.slideStage += 1;
    }
    if (this.slideStage >= 1) {
      if (this.slideOffset2 > 0)
        this.slideOffset2 -= 50;
      else
        this.slideOffset2 = 0;
      if (this.slideOffset2 == 250)
        this.slideStage += 1;
    }
    if (this.slideStage >= 2) {
      if (this.slideOffset3 > 0)
        this.slideOffset3 -= 50;
      else
        this.slideOffset3 = 0;
      if (this.slideOffset3 == 250)
        this.slideStage += 1;
    }
    if (this.slideStage >= 3) {
      if (this.slideOffset4 > 0)
        this.slideOffset4 -= 50;
      else
        this.slideOffset4 = 0;
      if (this.slideOffset4 == 250)
        this.slideStage += 1;
    }
    // Once offset 1 has landed, sway1 swings from 0 to -0.1, up to 0.1, back to -0.1 and home to 0
    // in steps of 0.02, clamping at each turn. Case 4 then holds it still. The other three sway
    // blocks do the same for their own offsets.
    if (this.slideOffset1 == 0) {
      switch (this.sway1Step) {
      case 0:
        this.sway1 -= 0.02F;
        if (this.sway1 > -0.1F) break;
        this.sway1 = -0.1F;
        this.sway1Step += 1; break;
      case 1:
        this.sway1 += 0.02F;
        if (this.sway1 < 0.1F) break;
        this.sway1 = 0.1F;
        this.sway1Step += 1; break;
      case 2:
        this.sway1 -= 0.02F;
        if (this.sway1 > -0.1F) break;
        this.sway1 = -0.1F;
        this.sway1Step += 1; break;
      case 3:
        this.sway1 += 0.02F;
        if (this.sway1 < 0.0F) break;
        this.sway1 = 0.0F;
        this.sway1Step += 1; break;
      case 4:
      }
    }
    if (this.slideOffset2 == 0) {
      switch (this.swayStep2) {
      case 0:
        this.sway2 -= 0.02F;
        if (this.sway2 > -0.1F) break;
        this.sway2 = -0.1F;
        this.swayStep2 += 1; break;
      case 1:
        this.sway2 += 0.02F;
        if (this.sway2 < 0.1F) break;
        this.sway2 = 0.1F;
        this.swayStep2 += 1; break;
      case 2:
        this.sway2 -= 0.02F;
        if (this.sway2 > -0.1F) break;
        this.sway2 = -0.1F;
        this.swayStep2 += 1; break;
      case 3:
        this.sway2 += 0.02F;
        if (this.sway2 < 0.0F) break;
        this.sway2 = 0.0F;
        this.swayStep2 += 1; break;
      case 4:
      }
    }
    if (this.slideOffset3 == 0) {
      switch (this.swayStep3) {
      case 0:
        this.sway3 -= 0.02F;
        if (this.sway3 > -0.1F) break;
        this.sway3 = -0.1F;
        this.swayStep3 += 1; break;
      case 1:
        this.sway3 += 0.02F;
        if (this.sway3 < 0.1F) break;
        this.sway3 = 0.1F;
        this.swayStep3 += 1; break;
      case 2:
        this.sway3 -= 0.02F;
        if (this.sway3 > -0.1F) break;
        this.sway3 = -0.1F;
        this.swayStep3 += 1; break;
      case 3:
        this.sway3 += 0.02F;
        if (this.sway3 < 0.0F) break;
        this.sway3 = 0.0F;
        this.swayStep3 += 1; break;
      case 4:
      }
    }
    if (this.slideOffset4 == 0) {
      switch (this.swayStep4) {
      case 0:
        this.sway4 -= 0.02F;
        if (this.sway4 > -0.1F) break;
        this.sway4 = -0.1F;
        this.swayStep4 += 1; break;
      case 1:
        this.sway4 += 0.02F;
        if (this.sway4 < 0.1F) break;
        this.sway4 = 0.1F;
        this.swayStep4 += 1; break;
      case 2:
        this.sway4 -= 0.02F;
        if (this.sway4 > -0.1F) break;
        this.sway4 = -0.1F;
        this.swayStep4 += 1; break;
      case 3:
        this.sway4 += 0.02F;
        if (this.sway4 < 0.0F) break;
        this.sway4 = 0.0F;
        this.swayStep4 += 1; break;
      case 4:
      }
    }
    // Ramp trace: 0, 30, ... 600, 630, then clamp to 600 and reverse. It then goes 580, ... 0,
    // -20, clamps to 0, reverses and counts one round trip.
    if (!this.is_first)
      if (!this.isReversing) {
        if (this.reverseTime <= 600.0F)
          this.reverseTime += 30.0F;
        else {
          this.reverseTime = 600.0F;
          this.isReversing = !this.isReversing;
        }
      } else {
        if (this.reverseTime >= 0.0F)
          this.reverseTime -= 20.0F;
        else {
          this.reverseTime = 0.0F;
          this.isReversing = !this.isReversing;
          this.first_time += 1.0F;
          if (this.first_time == 2.0F) {
            this.is_first = !this.is_first;
          }
        }
      }
    // Grow-in: scales[1] gains 0.2 and the title y gains 1 per run until the scale reaches 1. Both
    // are then set back to exact values and step jumps from 0 to 3.
    if (this.step == 0) {
      if (this.scales[1] >= 1.0F) {
        this.scales[1] = 1.0F;
        this.step = 3;
        this.titleXY[1] = 445.0F;
      } else {
        this.scales[1] += 0.2F;
        this.titleXY[1] += 1.0F;
      }
    }
    else if (this.step == 1) {
      this.step = (byte)(this.step + 1);
    }
    else if (this.step == 2) {
      this.step = (byte)(this.step + 1);
    }

    if (this.step >= 3)
    {
      // counters[0] is raised three times per run, so it gains 3 a run. Starting from 0, runs 1 to
      // 20 see values below 60 and grow both scales by 0.002. Runs 21 to 40 see 60 or more and
      // shrink them. The 40th run reaches 120 and resets, so each pulse lasts 40 runs and ends
      // where it began.
      this.counters[0] = (short)(this.counters[0] + 1);
      if (this.counters[0] < 60) {
        this.scales[1] += 0.002F;
        this.scales[0] += 0.002F;
      }
      this.counters[0] = (short)(this.counters[0] + 1);
      if (this.counters[0] >= 60) {
        this.scales[1] -= 0.002F;
        this.scales[0] -= 0.002F;
      }
      this.counters[0] = (short)(this.counters[0] + 1);
      if (this.counters[0] >= 120) {
        this.counters[0] = 0;
      }
    }
    if (this.step >= 0) {
      // 36 per run reaches 360 on the tenth run; there hesuibanX and hesuibanY snap to 1 after
      // climbing 0.1 per run.
      this.openAngle += 36.0F;
      if (this.openAngle >= 360.0F) {
        this.openAngle = 360.0F;
        this.hesuibanX = 1.0F;
        this.hesuibanY = 1.0F;
      } else {
        this.hesuibanX += 0.1F;
        this.hesuibanY += 0.1F;
      }
    }
    if (this.step >= 3) {
      // Meteor wave: each side independently has a 50 in 100 chance. The left meteor runs from x 0
      // towards twice the screen width, and the right one from the right edge towards minus the
      // width. Each ends at its start y less 50 and less a random amount. The xSpeed and ySpeed
      // values are passed as end points.
      if (getRunTime() % (GlobalConstant.getFramesPerSecond(330.0F) * GlobalConstant.getSleepTime()) == 0) {
        this.fireworksFrame = GlobalConstant.getFramesPerSecond(300);
        float size = GlobalConstant.getScreenHeight();
        float x;
        float y;
        float xSpeed;
        float ySpeed;
        if (AlgorithmTool.getRandomInt(100) < 50) {
          x = 0.0F;
          y = AlgorithmTool.getRandomInt(GlobalConstant.getScreenHeight());
          xSpeed = 0.0F + GlobalConstant.getScreenWidth() * 2;
          ySpeed = y - 50.0F - AlgorithmTool.getRandomInt(50);
          addEffectMeteors(x, y, xSpeed, ySpeed, AlgorithmTool.getRandomInt(10) + 5, 0.5F + 0.1F * AlgorithmTool.getRandomInt(5));
        }
        if (AlgorithmTool.getRandomInt(100) < 50) {
          x = GlobalConstant.getScreenWidth();
          y = AlgorithmTool.getRandomInt(GlobalConstant.getScreenHeight());
          xSpeed = -GlobalConstant.getScreenWidth();
          ySpeed = y - 50.0F - AlgorithmTool.getRandomInt(50);
          addEffectMeteors(x, y, xSpeed, ySpeed, AlgorithmTool.getRandomInt(10) + 5, 0.5F + 0.1F * AlgorithmTool.getRandomInt(5));
        }
      }

      if (getRunTime() % (GlobalConstant.getFramesPerSecond(150.0F) * GlobalConstant.getSleepTime()) == 0) {
        // A random offset within the width or height minus 20, shifted in by 10, keeps the star
        // away from the left and top edges.
        float x = AlgorithmTool.getRandomInt(GlobalConstant.getScreenWidth() - 20) + 10;
        float y = AlgorithmTool.getRandomInt(GlobalConstant.getScreenHeight() - 20) + 10;
        addEffectStarBackGround(x, y, 0.5F + 0.1F * AlgorithmTool.getRandomInt(5));
      }
      if (getRunTime() % (GlobalConstant.getFramesPerSecond(3000.0F) * GlobalConstant.getSleepTime()) == 0)
        AudioTool.setSE(AudioList.SE_LANDING);
    }
    effectFireworks();
    if (isExit()) {
      // The fade drops alpha by 255 divided by getFramesPerSecond(150), using integer division.
      // For a result of 5 that is 51 per run: 255, 204, 153, 102, 51, 0. The next run gives -51,
      // which clamps to 0, sets the exit flag back to false and switches state.
      this.menuAlpha -= 255 / GlobalConstant.getFramesPerSecond(150);
      if (this.menuAlpha < 0) {
        this.menuAlpha = 0;
        setExit(!isExit());
        GameCanvas.setState(LogReward.toState());
      }
    }
    this.paint.setAlpha(this.menuAlpha);
  }
}
