/*
 * Shows one full-screen image. It counts alpha up to 255, then waits until getRunTime passes
 * getFramesPerSecond(2000) times getSleepTime. It then counts back down to 0 and switches to
 * ST_OPEN_LOAD.
 */
package garvilix.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import belsavia.base.BaseMenu;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.LogTool;

import garvilix.GameCanvas;
import garvilix.list.StateList;

public class Cp extends BaseMenu {
	private int alphaMenuIndex;
	Paint paint;
	public Cp(){
		 alphaMenuIndex=0;
		 paint=new Paint();
		paint.setAlpha(alphaMenuIndex);
        this.setIn(true);
	}
	@Override
	public void draw(Canvas canvas, float dx, float dy) {
		//背景界面
		
		ImageTool.drawImage_paint(canvas,
				23,
				x+dx,
				y+dy,
				GlobalConstant.ANCHOR_TOP,
				paint);
	}
	
	@Override
	protected boolean keyDown(int keyCode) {
		return false;
	}
	
	@Override
	protected void run() {
		super.run();
		if (isIn()) {
			alphaMenuIndex += 255 / GlobalConstant.getFramesPerSecond(150);
			if (alphaMenuIndex > 255) {
				alphaMenuIndex = 255;
				this.setIn(false);
			}
		} else {
			// The !isExit() check lets this waiting branch start the exit only once. The exit
			// branch below then starts counting down on the same frame.
			if (getRunTime() > GlobalConstant.getFramesPerSecond(2000.0F)
					* GlobalConstant.getSleepTime() && !isExit()) {
				this.setExit(!isExit());
			}
		}
		if (isExit()) {
			alphaMenuIndex -= 255 / GlobalConstant.getFramesPerSecond(150);
			if (alphaMenuIndex < 0) {
				alphaMenuIndex = 0;
				// isExit() is true inside this branch, so this clears exit before the state
				// changes.
				this.setExit(!isExit());
	        	LogTool.logD("ST_OPEN_LOAD");
				GameCanvas.setState(StateList.ST_OPEN_LOAD);
			}
		}
		paint.setAlpha( alphaMenuIndex);
	}

}
