package garvilix.menu;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import belsavia.expand.menu.DragMenu;
import belsavia.gesture.OnShowPressListener;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.LogTool;

import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.Vector;
import garvilix.GameCanvas;
import garvilix.button.CommonButton;
import garvilix.button.PlayButton;
import garvilix.effect.AddTime;
import garvilix.effect.Appraise2;
import garvilix.effect.Boom;
import garvilix.effect.Boomb;
import garvilix.effect.FeverBoomb;
import garvilix.effect.HuiMie;
import garvilix.effect.MoFa;
import garvilix.effect.Props;
import garvilix.effect.Star;
import garvilix.effect.StarBackGound;
import garvilix.effect.TiShi;
import garvilix.effect.addFire;

@SuppressLint("UseSparseArrays")
public class Play
  extends DragMenu
  implements OnShowPressListener, Comparator<int[]>
{
  private PlayButton[] buttons;
  private CommonButton[] buttons2;
  public static boolean is_play2 = false;
  private boolean ss_Add = false;
  public static int ss_num = 0;
  public static boolean is_shangSheng = false;
  public static int is_shangSheng_num = 0;
  public static boolean bs_Touch = false;
  public static boolean is_bs = false;
  public static boolean bs_Fh_2 = false;
  public static boolean bs_Fh_3 = false;
  public static boolean is_Fever = false;
  private int fever_num;
  private long fever_time;
  private boolean is_xc_Boom = false;
  public byte touchNum = 0;
  public int[][] ta;
  private int chain;
  private int starID;
  private int clearStarNum;
  public Vector canClearStarRandoms;
  private int[][] drawStar;
  private int[][] runStar;
  private int[] starImageIndex;
  private int fireworksFrame;
  private float[][][] drawPos;
  private float[][][] runPos;
  private float[][] gravity;
  Vector tas;
  Vector effects;
  Vector effectsBackGround;
  Vector tishi;
  Vector tishi2;
  Vector effectsFront;
  Vector vec_HuiMie;
  Vector vec_Boom;
  Vector vec_BoomB;
  Vector vec_Mofa;
  private int charge_slot;
  private boolean xc_star;
  Matrix matrix;
  private byte[] fever_sung;
  private int[][] start_Paint;
  private int[][] start_Paint2;
  private int[][] start_Paint3;
  Paint paint;
  private float[] scatteredData;
  private boolean[][] allChangeCanXcStar;
  
  private void addEffectAddTime(float x, float y)
  {
    AddTime addTime = new AddTime(x, y);
    this.effects.addElement(addTime);
  }
  
  private void addEffectAppraise2(byte type, float x, float y, float scale)
  {
    Appraise2 appraise = new Appraise2(type, x, y, scale);
    this.effects.addElement(appraise);
  }
  
  private void addEffectProps(float x, float y, float scale)
  {
    Props props = new Props(x, y, scale);
    this.effects.addElement(props);
  }
  
  private void addEffectStar(byte type, float startX, float startY, float endX, float endY, float height, int speed, float scale)
  {
    Star star = new Star(type, startX, startY, endX, endY, height, speed, scale);
    this.effects.addElement(star);
  }
  
  private void addEffectStarBackGround(float x, float y, float scale)
  {
    StarBackGound starBackGound = new StarBackGound(x, y, scale);
    this.effectsBackGround.addElement(starBackGound);
  }
  
  private void addEffectStarFront(float x, float y, float scale)
  {
    StarBackGound starFront = new StarBackGound(x, y, scale);
    this.effectsFront.addElement(starFront);
  }
  
  private void addEffectTishi(float x, float y, float scale)
  {
    TiShi tip = new TiShi(x, y, scale);
    this.tishi.addElement(tip);
  }
  
  private void addEffectTishi2(float x, float y, float scale)
  {
    TiShi tip = new TiShi(x, y, scale);
    this.tishi2.addElement(tip);
  }
  
  private void addFire(float x, float y, int row, int col)
  {
    addFire fire = new addFire(this, x, y, row, col);
    this.effects.addElement(fire);
  }
  
  private void add_Boom(float x, float y, int type, boolean big)
  {
    Boom boom = new Boom(this, x, y, type, big);
    this.vec_Boom.addElement(boom);
  }
  
  private void add_BoomB(float x, float y, boolean big)
  {
    Boomb boomb = new Boomb(this, x, y, big);
    this.vec_BoomB.addElement(boomb);
  }
  
  private void add_FeverBoomb(float x, float y, boolean big)
  {
    FeverBoomb feverBoomb = new FeverBoomb(this, x, y, big);
    this.vec_BoomB.addElement(feverBoomb);
  }
  
  private void add_HuiMie(float x, float y, float targetX, float targetY, int type)
  {
    HuiMie huiMie = new HuiMie(this, x, y, targetX, targetY, type);
    this.vec_HuiMie.addElement(huiMie);
  }
  
  private void add_MoFa(float x, float y, float targetX, float targetY, int row, int col, int type)
  {
    MoFa moFa = new MoFa(this, x, y, targetX, targetY, row, col, type);
    this.vec_Mofa.addElement(moFa);
  }
  
  private void checkFirstTouch()
  {
    if (((GameCanvas.getMode() == 0) && (GameCanvas.getLevel() == 1) && ((GameCanvas.getPlayTip(3)) || (GameCanvas.getPlayTip(16))))) {
      return;
    }
    if (!GameCanvas.getPlayTip(1)) {
      GameCanvas.setPlayTip(1, false);
      GameCanvas.baseState.setState((byte)10);
      return;
    }
    if (GameCanvas.getMode() == 1) {
      // Mode 1 only: tapping a -2 cell while the board has settled (dropStar() true) and no clear
      // is pending marks that cell in allChangeCanXcStar instead of starting a group selection.
      if ((this.starID != -1) && (this.drawStar[(this.starID / 10)][(this.starID % 10)] == -2) && (dropStar()) && (this.canClearStarRandoms.size() == 0))
      {
        this.allChangeCanXcStar[(this.starID / 10)][(this.starID % 10)] = true;
        AudioTool.setSE((byte)25);
        return;
      }
      this.xc_star = false;
    }
    // A cell id packs the grid position as row * 10 + col, so /10 gives the row and %10 the
    // column; e.g. id 47 is row 4, column 7. The grid is always 10 by 10, and -1 means no cell was
    // hit.
    if ((this.starID != -1) && (!bs_Touch) && (this.runStar[(this.starID / 10)][(this.starID % 10)] != 0))
    {
      // ta is rebuilt from runStar before the flood fill so that marks from an earlier selection
      // cannot leak into this one. chain and touchNum are zeroed before checkAround and touchNum
      // is set to 1 after it, so the next tap is taken as a confirming second touch.
      setArrayData(this.ta, this.runStar);
      this.chain = 0;
      this.touchNum = 0;
      checkAround(this.ta, this.runStar, this.starID / 10, this.starID % 10);
      this.touchNum = 1;
      if (GameCanvas.getMode() != 1)
      {
        AudioTool.setSE((byte)23);
        return;
      }
      if ((this.starID != -1) && (this.runStar[(this.starID / 10)][(this.starID % 10)] != 0))
      {
        if ((this.fever_num >= 10) || (is_Fever)) {
          this.is_xc_Boom = true;
        }
        // A value above 100 in ta marks a cell as part of the flood-filled group. In mode 1 a
        // single tap on such a group clears it at once, with no second touch needed.
        if (this.ta[(this.starID / 10)][(this.starID % 10)] > 100)
        {
          // The current ta is queued in tas and then replaced with a fresh 10x10 array rather than
          // cleared, because the queued reference must keep the marks it had.
          this.tas.addElement(this.ta);
          addCanClearStar();
          this.chain = 0;
          this.touchNum = 0;
          this.ta = ((int[][])Array.newInstance(Integer.TYPE, new int[] { 10, 10 }));
          
          LogTool.logD("Play.<checkSecondTouch()> : chain : " + this.chain);
          // fever_sung is indexed by fever_num, so the sound plays only while fever_num is below
          // 10. Once fever_num reaches 10, or fever mode is on, the counter keeps rising but no
          // index is read, which keeps the lookup within those first 10 entries.
          if ((this.fever_num < 10) && (!is_Fever))
          {
            AudioTool.setSE(this.fever_sung[this.fever_num]);
          }
          this.fever_num += 1;
          // fever_time records the last successful clear, so combo timing can be measured from it.
          this.fever_time = System.currentTimeMillis();
        }
        else
        {
          if (this.drawStar[(this.starID / 10)][(this.starID % 10)] == -2)
          {
            if ((this.fever_num < 10) && (!is_Fever))
            {
              AudioTool.setSE(this.fever_sung[this.fever_num]);
            }
            this.fever_num += 1;
            this.fever_time = System.currentTimeMillis();
          }
          // In mode 1 a tap that clears nothing and is not on a -2 cell breaks the combo:
          // fever_num goes back to 0 and the charge slot loses 5, with a floor of 0. For example,
          // 3 becomes 0, not -2.
          if ((GameCanvas.getMode() == 1) && (this.drawStar[(this.starID / 10)][(this.starID % 10)] != -2))
          {
            this.fever_num = 0;
            AudioTool.setSE((byte)24);
            if (this.charge_slot > 0)
            {
              this.charge_slot -= 5;
              if (this.charge_slot < 0) {
                this.charge_slot = 0;
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Confirms the group chosen by the first touch. It queues ta for clearing, starts a fresh ta,
   * and while is_bs is set it advances the ss_num / is_shangSheng countdown and reveals changed
   * stars.
   */
  private void checkSecondTouch()
  {
    if ((this.starID != -1) && (this.runStar[(this.starID / 10)][(this.starID % 10)] != 0))
    {
      is_play2 = true;
      this.tas.addElement(this.ta);
      addCanClearStar();
      this.chain = 0;
      this.touchNum = 0;
      this.ta = ((int[][])Array.newInstance(Integer.TYPE, new int[] { 10, 10 }));
      LogTool.logD("Play.<checkSecondTouch()> : chain : " + this.chain);
      if (is_bs)
      {
        bs_Fh_2 = false;
        bs_Fh_3 = false;
        if (!is_shangSheng) {
          ss_num += 1;
        } else {
          // is_shangSheng_num is decremented inside the test. When it reaches 0 or below it is
          // pinned to 0 and is_shangSheng is turned off.
          if ((is_shangSheng_num -= 1) <= 0)
          {
            is_shangSheng_num = 0;
            is_shangSheng = false;
          }
        }
        for (int row = 0; row < 10; row++) {
          for (int col = 0; col < 10; col++) {
            // Values 6..10 are a second form of colours 1..5: subtracting 5 turns them back into
            // plain colours, and -4 cells take a random colour from 1 to 5. runStar and drawStar
            // get the same value so the drawn board does not lag behind the logical one.
            // start_Paint2 is set to 255 to restart the fade.
            if ((this.runStar[row][col] > 5) && (this.runStar[row][col] <= 10))
            {
              this.drawStar[row][col] = (this.runStar[row][col] = this.runStar[row][col] - 5);
              this.start_Paint2[row][col] = 255;
            }
            if (this.runStar[row][col] == -4)
            {
              this.drawStar[row][col] = (this.runStar[row][col] = AlgorithmTool.getRandomInt(1, 5));
              this.start_Paint2[row][col] = 255;
            }
          }
        }
        this.ss_Add = true;
      }
    }
  }
  
  /**
   * Draws every cell of the 10x10 board. Colour values 1..starImageIndex.length index 72-pixel
   * slices of a sprite sheet, so colour c starts at (c - 1) * 72; e.g. colour 3 starts at x = 144.
   * Cells marked -2 or -4 get their own overlay image.
   */
  private void drawStar(Canvas canvas, float offsetX, float offsetY)
  {
    for (int row = 0; row < 10; row++) {
      for (int col = 0; col < 10; col++)
      {
        if ((this.drawStar[row][col] > 0) && (this.drawStar[row][col] <= this.starImageIndex.length)) {
          setMatrix(offsetX, offsetY, row, col);
          if ((GameCanvas.getMode() == 0) && (is_bs))
          {
            this.paint.setAlpha(255 - this.start_Paint2[row][col]);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 191, 144, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
            
            setMatrix2(offsetX, offsetY, row, col);
            this.paint.setAlpha(this.start_Paint2[row][col]);
            if (this.start_Paint3[row][col] > 0) {
              this.paint.setAlpha(255 - this.start_Paint3[row][col]);
            }
            ImageTool.drawCutImage_paintAndMatrix(canvas, 194, 0, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
            this.paint.setAlpha(255);
            
            this.paint.setAlpha(255 - this.start_Paint[row][col]);
            // This layer uses (value - 6) * 72, so its offset is only non-negative for values 6
            // and above.
            ImageTool.drawCutImage_paintAndMatrix(canvas, 194, 0, (this.drawStar[row][col] - 6) * 72, 72, 72, this.paint, this.matrix);
            this.paint.setAlpha(255);
          }
          if ((GameCanvas.getMode() == 0) && (!is_bs))
          {
            setMatrix(offsetX, offsetY, row, col);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 191, 0, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
          }
          if ((GameCanvas.getMode() == 1) && (!is_bs))
          {
            setMatrix(offsetX, offsetY, row, col);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 191, 72, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
          }
        }
        // highlight the stars of the currently selected group
        if ((this.ta[row][col] > 100) && (this.drawStar[row][col] > 0))
        {
          if ((GameCanvas.getMode() == 0) && (is_bs))
          {
            this.paint.setAlpha(255 - this.start_Paint2[row][col]);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 191, 144, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
            
            setMatrix2(offsetX, offsetY, row, col);
            this.paint.setAlpha(this.start_Paint2[row][col]);
            if (this.start_Paint3[row][col] > 0) {
              this.paint.setAlpha(255 - this.start_Paint3[row][col]);
            }
            ImageTool.drawCutImage_paintAndMatrix(canvas, 194, 0, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
            this.paint.setAlpha(255);
            
            this.paint.setAlpha(255 - this.start_Paint[row][col]);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 194, 0, (this.drawStar[row][col] - 6) * 72, 72, 72, this.paint, this.matrix);
            this.paint.setAlpha(255);
          }
          if ((GameCanvas.getMode() == 0) && (!is_bs))
          {
            setMatrix(offsetX, offsetY, row, col);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 191, 0, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
          }
          if ((GameCanvas.getMode() == 1) && (!is_bs))
          {
            setMatrix(offsetX, offsetY, row, col);
            ImageTool.drawCutImage_paintAndMatrix(canvas, 191, 72, (this.drawStar[row][col] - 1) * 72, 72, 72, this.paint, this.matrix);
          }
          ImageTool.drawImage_matrix(canvas, 222, this.matrix);
        }
        if (this.drawStar[row][col] == -2)
        {
          setMatrix(offsetX, offsetY, row, col);
          ImageTool.drawImage_paintAndMatrix(canvas, 255, this.paint, this.matrix);
        }
        if (this.drawStar[row][col] == -4)
        {
          setMatrix2(offsetX, offsetY, row, col);
          ImageTool.drawImage_paintAndMatrix(canvas, 256, this.paint, this.matrix);
        }
      }
    }
  }
  
  /**
   * Moves one star down toward its target y and returns true only if it was already in place
   * before this step. When accelerate is set, the extra speed grows by 0.5 on every frame. An
   * overshoot snaps the star to the target, resets the extra speed and plays the landing sound.
   */
  private boolean dropStar(int row, int col, int speed, boolean accelerate)
  {
    boolean landed = true;
    if (this.drawPos[row][col][1] < this.runPos[row][col][1])
    {
      this.drawPos[row][col][1] += speed + this.gravity[row][col];
      if (accelerate)
      {
        this.gravity[row][col] += 0.5F;
      }
      landed = false;
      if (this.drawPos[row][col][1] - this.runPos[row][col][1] > 0.0F)
      {
        this.drawPos[row][col][1] = this.runPos[row][col][1];
        this.gravity[row][col] = 0.0F;
        AudioTool.setSE((byte)7);
      }
    }
    return landed;
  }
  
  /**
   * A variant that jumps straight to the target y in one frame. It reports false on the frame it
   * moves, so callers still treat that frame as movement.
   */
  private boolean dropStar2(int row, int col, int speed, boolean accelerate)
  {
    boolean landed = true;
    if (this.drawPos[row][col][1] < this.runPos[row][col][1])
    {
      landed = false;
      this.drawPos[row][col][1] = this.runPos[row][col][1];
      this.gravity[row][col] = 0.0F;
      AudioTool.setSE((byte)7);
    }
    return landed;
  }
  
  /**
   * Snaps to the target y without checking and always reports landed, so the landing sound plays
   * on every call.
   */
  private boolean dropStar3(int row, int col, int speed, boolean accelerate)
  {
    this.drawPos[row][col][1] = this.runPos[row][col][1];
    AudioTool.setSE((byte)7);
    return true;
  }
  
  private void effectFireworks()
  {
    if (this.fireworksFrame <= 0) {
      return;
    }
    this.fireworksFrame -= 1;
  }
  
  private void effectScattered(byte type, float x, float y)
  {
    // scatteredData[0] holds the particle count. Slots 1..7 are scratch values for one star at a
    // time: start x within ±50 of x, end x within ±300 of the start, arc height 50..99, speed
    // 10..14 and scale 0.5..0.9. These slots are overwritten for each particle.
    for (int i = 0; i < this.scatteredData[0]; i++)
    {
      this.scatteredData[5] = (AlgorithmTool.getRandomInt(50) + 50);
      this.scatteredData[1] = (x - 50.0F + AlgorithmTool.getRandomInt(100));
      this.scatteredData[2] = y;
      this.scatteredData[3] = (this.scatteredData[1] - 300.0F + AlgorithmTool.getRandomInt(600));
      this.scatteredData[4] = (this.scatteredData[2] - this.scatteredData[5] + AlgorithmTool.getRandomInt((int)(GlobalConstant.getScreenHeight() - this.scatteredData[2])));
      this.scatteredData[6] = (AlgorithmTool.getRandomInt(5) + 10);
      this.scatteredData[7] = (0.5F + 0.1F * AlgorithmTool.getRandomInt(5));
      addEffectStar(type, this.scatteredData[1], this.scatteredData[2], this.scatteredData[3], this.scatteredData[4], this.scatteredData[5], (int)this.scatteredData[6], this.scatteredData[7]);
    }
  }
  
  private void effectStarBackGround()
  {
    // This fires only on frames where the run time is an exact multiple of the period, and then
    // only 30% of the time. When it fires it adds two background sparkles and one front sparkle in
    // the lower right corner.
    if ((getRunTime() % (GlobalConstant.getFramesPerSecond(150.0F) * GlobalConstant.getSleepTime()) == 0.0F) && (AlgorithmTool.getRandomInt(100) < 30))
    {
      for (int i = 0; i < 2; i++) {
        addEffectStarBackGround(AlgorithmTool.getRandomInt(GlobalConstant.getScreenWidth() - 100) + 50, AlgorithmTool.getRandomInt(174) + 50, 0.5F + AlgorithmTool.getRandomInt(5) * 0.1F);
      }
      addEffectStarFront(GlobalConstant.getScreenWidth() - 125 + AlgorithmTool.getRandomInt(125), GlobalConstant.getScreenHeight() - 90 + AlgorithmTool.getRandomInt(90), 0.5F + AlgorithmTool.getRandomInt(5) * 0.1F);
    }
  }
  
  private int getCanClearStarNum()
  {
    this.clearStarNum = 0;
    for (int row = 0; row < 10; row++) {
      for (int col = 0; col < 10; col++) {
        if (this.ta[row][col] > 100) {
          this.clearStarNum += 1;
        }
      }
    }
    return this.clearStarNum;
  }
  
  /**
   * Slides every star left toward its target column at speed 30 and returns true only when no star
   * needed to move this frame.
   */
  private boolean getCloserStar()
  {
    boolean allInPlace = true;
    for (int row = 0; row < 10; row++) {
      for (int col = 0; col < 10; col++) {
        if (!getCloserStar(row, col, 30, false)) {
          allInPlace = false;
        }
      }
    }
    return allInPlace;
  }
  
  private boolean getCloserStar(int row, int col, int speed, boolean accelerate)
  {
    boolean inPlace = true;
    if (this.drawPos[row][col][0] > this.runPos[row][col][0]) {
      inPlace = false;
    }
    // Stars only move left, toward smaller x. A star that sits left of its target is counted as in
    // place.
    if ((!inPlace) && (this.drawPos[row][col][0] > this.runPos[row][col][0]))
    {
      this.drawPos[row][col][0] -= speed + this.gravity[row][col];
      if (accelerate)
      {
        this.gravity[row][col] += 0.5F;
      }
      if (this.drawPos[row][col][0] < this.runPos[row][col][0])
      {
        this.drawPos[row][col][0] = this.runPos[row][col][0];
        this.gravity[row][col] = 0.0F;
      }
    }
    return inPlace;
  }
  
  /**
   * The first cell whose 70x70 rectangle contains the point wins, and its id is row * 10 + col.
   * That packing only holds for boards no wider than 10 columns.
   */
  private int getStarID(float x, float y, float[][][] positions)
  {
    for (int row = 0; row < positions.length; row++) {
      for (int col = 0; col < positions[row].length; col++) {
        if (AlgorithmTool.isHit_pointToRectangle(x, y, positions[row][col][0], positions[row][col][1], 70, 70, 3)) {
          return row * 10 + col;
        }
      }
    }
    return -1;
  }
  
  private void initButtons()
  {
    this.buttons = new PlayButton[7];
    // In mode 1 the first two buttons sit 50 pixels higher than in the other modes. The five prop
    // buttons on the bottom row are placed the same way in every mode.
    if (GameCanvas.getMode() == 1)
    {
      this.buttons[0] = new PlayButton(this, 500.0F, 310.0F, 138, 144, 0, 0, true);
      this.buttons[1] = new PlayButton(this, 644.0F, 310.0F, 138, 144, 1, 1, true);
    }
    else
    {
      this.buttons[0] = new PlayButton(this, 500.0F, 360.0F, 138, 144, 0, 0, true);
      this.buttons[1] = new PlayButton(this, 644.0F, 360.0F, 138, 144, 1, 1, true);
    }
    this.buttons[2] = new PlayButton(this, 52.0F, 1226.0F, 72, 72, 2, 2, true);
    this.buttons[3] = new PlayButton(this, 148.0F, 1226.0F, 72, 72, 3, 3, true);
    this.buttons[4] = new PlayButton(this, 254.0F, 1226.0F, 72, 72, 4, 4, true);
    this.buttons[5] = new PlayButton(this, 360.0F, 1226.0F, 72, 72, 5, 5, true);
    this.buttons[6] = new PlayButton(this, 466.0F, 1226.0F, 72, 72, 6, 6, true);
    
    this.buttons2 = new CommonButton[2];
    this.buttons2[0] = new CommonButton(null, AlgorithmTool.getScreenWidth() - 101, GlobalConstant.getScreenHeight() - 64, 201, 128, 1, 1, true);
    this.buttons2[1] = new CommonButton(null, 673.0F, 49.0F, 95, 99, 0, 0, true);
    
  }
}
