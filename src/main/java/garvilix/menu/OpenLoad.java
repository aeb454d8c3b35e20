/*
 * While active, shows a single image centred on screen. On each run it resets the MainMenu mode
 * flags and angle, switches the game state to ST_OPEN and starts the menu music.
 */
package garvilix.menu;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import belsavia.base.BaseMenu;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.LogTool;

import garvilix.GameCanvas;
import garvilix.list.AudioList;
import garvilix.list.StateList;

public class OpenLoad extends BaseMenu
{
  private boolean isShow;
  private boolean isShow2;
  Matrix matrix = new Matrix();
  Paint paint = new Paint();
  private boolean[] flagValues;
  private short[] counters;

  public OpenLoad()
  {
    this.flagValues = new boolean[1];
    this.counters = new short[1];
    for (int i = 0; i < this.counters.length; i += 1)
    {
      this.counters[i] = 0;
    }
  }

  @Override
  public void draw(Canvas canvas, float cameraX, float cameraY) {
    if (!this.isShow) {
      // Shifts the image so its point at 240, 141 becomes the origin. It then moves that point to
      // this menu's position plus the camera offset plus the screen centre.
      this.matrix.setTranslate(-240.0F, -141.0F);
      this.matrix.postScale(1.0F, 1.0F);
      this.matrix.postTranslate(this.x + cameraX + GlobalConstant.getScreenWidth() / 2, this.y + cameraY + GlobalConstant.getScreenHeight() / 2);
      ImageTool.drawImage_matrix(canvas, 169, this.matrix);
    }
  }

  @Override
  protected boolean keyDown(int keyCode)
  {
    return false;
  }

  @Override
  protected void run()
  {
    super.run();
    LogTool.logD("ST_OPEN");
    MainMenu.mode1 = false;
    MainMenu.mode2 = false;
    MainMenu.mode_bs = false;
    MainMenu.angle = 0;
    // Comes after the resets above, so the open screen starts with every mode off.
    GameCanvas.setState(StateList.ST_OPEN);
    AudioTool.setBGM(AudioList.BGM_MENU);
  }
}
