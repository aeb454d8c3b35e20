/*
 * Shows an about screen made of stacked images, ten centred text lines taken from GameCanvas and
 * one button. run drives a two-phase cycle with alphaMenuIndex, counting up while entering and
 * down while exiting. Touches reach the button only after the entering phase ends. When the exit
 * phase ends, the game returns to the state recorded as the last one.
 */
package garvilix.menu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.expand.menu.SimpleMenu;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.LogTool;
import belsavia.tools.TextTool;

import garvilix.GameCanvas;
import garvilix.button.CommonButton;

public class About extends SimpleMenu {
	/**
	 * Ranges from 0 to 155, rising while entering and falling during exit. Its value is copied
	 * into paint at the end of each run.
	 */
	private int alphaMenuIndex; 
	private CommonButton[] buttons;
	Paint paint;
	public About() {
		this.setCleanBeforeMenu(false);
		initButtons();
		 alphaMenuIndex=0;
		 paint=new Paint();
			paint.setAlpha(alphaMenuIndex);
			this.setIn(true);
	}

	@Override
	public void draw(Canvas canvas, float dx, float dy) {
		paint.setAlpha(255);
		ImageTool.drawImage_paint(canvas, 176, x + dx +GlobalConstant.getScreenWidth() /2, y + dy +GlobalConstant.getScreenHeight() / 2, GlobalConstant.ANCHOR_HV
				, paint);
		ImageTool.drawImage_paint(canvas, 178, x + dx, y + dy, GlobalConstant.ANCHOR_TOP
				, paint);
		ImageTool.drawImage_paint(canvas, 46, x + dx +GlobalConstant.getScreenWidth() /2, y + dy +GlobalConstant.getScreenHeight() / 2, GlobalConstant.ANCHOR_HV
				, paint);
		ImageTool.drawCutImage_paint(canvas, 301, 0, 
				92, 272, 92, x + dx +  GlobalConstant.getScreenWidth()/2
				, y +dy+ GlobalConstant.getScreenHeight()/2 - 325,GlobalConstant.ANCHOR_HV 
				, paint);
		// The text lines are centred on half the screen width and step down by 50 pixels, from 410
		// to 860, one line per string.
		TextTool.drawString(canvas, GameCanvas.aboutTitleStr, 16737095,
				x + dx +  GlobalConstant.getScreenWidth() / 2, 
				y + dy + 410, 
				3);	
		TextTool.drawString(canvas, GameCanvas.aboutStr, 16737095,
				x + dx +  GlobalConstant.getScreenWidth() / 2, 
				y + dy + 460, 
				3);	
		TextTool.drawString(canvas, GameCanvas.aboutStr1, 16737095,
				x + dx +  GlobalConstant.getScreenWidth() / 2, 
				y + dy + 510, 
				3);	
		TextTool.drawString(canvas, GameCanvas.aboutStr2, 16737095,
				x + dx +  GlobalConstant.getScreenWidth() / 2, 
				y + dy + 560, 
				3);	
		TextTool.drawString(canvas, GameCanvas.aboutStr3, 16737095,
				x + dx +  GlobalConstant.getScreenWidth() / 2, 
				y + dy + 610, 
				3);	
		TextTool.drawString(canvas, GameCanvas.aboutStr4, 16737095,
				x + dx +  GlobalConstant.getScreenWidth() / 2, 
				y + dy + 660, 
				3);	
		TextTool.drawString(canvas, GameCanvas.aboutStr5, 16737095,
				x + dx +  GlobalConstant.getScreenWidth() / 2, 
				y + dy + 710, 
				3);	
		TextTool.drawString(canvas, GameCanvas.aboutStr6, 16737095,
				x + dx + GlobalConstant.getScreenWidth()/ 2, 
				y + dy + 760, 
				3);	
		TextTool.drawString(canvas, GameCanvas.aboutStr7, 16737095,
				x + dx + GlobalConstant.getScreenWidth() / 2, 
				y + dy + 810, 
				3);	
		TextTool.drawString(canvas, GameCanvas.aboutStr8, 16737095,
				x + dx + GlobalConstant.getScreenWidth() / 2, 
				y + dy + 860, 
				3);	
		for(int i = 0;i<buttons.length;i++){
			buttons[i].draw(canvas, x, y);
		}
		// This image is anchored by its bottom-right corner at 720,1280, the same coordinates
		// given to the only button.
		ImageTool.drawImage(canvas, 302, 
				720,
			    1280,
				GlobalConstant.ANCHOR_RB);
	}

	
	
	public void initButtons() {
		// Creates one button, with this menu as the first argument and the coordinates 720 and
		// 1280.
		buttons = new CommonButton[1];
		buttons[0]=new CommonButton(About.this, 
				720,
				1280,
				300, 300,
				3,
				3, true);
	}
	
	
	
	@Override
	protected boolean keyDown(int keyCode) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent touch) {
		// While the entering phase runs, touches are ignored. After it ends, every down, move and
		// up event goes to each non-null button, and false is always returned.
		if (!isIn()) {
			for (int i = 0; i < buttons.length; i++) {
					if (buttons[i] != null) {
						buttons[i].checkTouch(touch);
					}
			}
			
		}
		return false;
	}


	@Override
	public boolean onMove(MotionEvent touch) {
		if (!isIn()) {
			for (int i = 0; i < buttons.length; i++) {
					if (buttons[i] != null) {
						buttons[i].checkTouch(touch);
					}
			}
		}
		return false;
	}

	@Override
	public boolean onUp(MotionEvent touch) {
		if (!isIn()) {
			for (int i = 0; i < buttons.length; i++) {
					if (buttons[i] != null) {
						buttons[i].checkTouch(touch);
					}
			}
		}
		return false;
	}

	
	@Override
	protected void run() {
		super.run();
	    for(int i = 0;i<buttons.length;i++){
		  if(buttons[i]!=null)
			buttons[i].run();
		}
		
		 
		if (isIn()) {
			// This uses integer division. If getFramesPerSecond(150) returns 5, the step is 31:
			// the counter reaches 155 after five frames and passes it on the sixth (186). It is
			// then clamped to 155 and the entering phase ends.
			alphaMenuIndex += 155 / GlobalConstant.getFramesPerSecond(150);
			if (alphaMenuIndex > 155) {
				alphaMenuIndex = 155;
				this.setIn(false);
			}
		} 
		if (isExit()) {
			// Exit counts down by the same step. Once the counter drops below 0 it is clamped,
			// exit is cleared (setExit(!isExit()) here always sets false), and the state returns
			// to GameCanvas.baseState's last state.
			alphaMenuIndex -= 155 / GlobalConstant.getFramesPerSecond(150);
			if (alphaMenuIndex < 0) {
				alphaMenuIndex = 0;
				this.setExit(!isExit());
				LogTool.logD("lastState : " + GameCanvas.baseState.getLastState());
				GameCanvas.setState(GameCanvas.baseState.getLastState());
			}
		}
		paint.setAlpha( alphaMenuIndex);
	}

}
