/*
 * A menu overlay fades in over the current screen, pulses one image, grows a group of icon images
 * from nothing to full size with a small bounce, and slides five MidMenuButton instances in one
 * after another. run() advances all per-frame state (wobble scales, size timeline, button
 * staggering, fade alpha), and draw() only reads it, so each frame's run should come before its
 * draw. Each touch event is passed to every button. When a fade-out started with the exit flag
 * reaches zero, the index stored by setSelectIndex decides the next game state.
 */
package garvilix.menu;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.BaseCanvas;
import belsavia.expand.menu.SimpleMenu;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.LogTool;
import belsavia.tools.PolygonTool;

import java.util.Vector;

import garvilix.GameCanvas;
import garvilix.button.MidMenuButton;
import garvilix.effect.StarBackGound;
import garvilix.list.StateList;

public class MidMenu extends SimpleMenu
{
	/**
	 * Static, so one copy is shared by all instances, and the constructor resets it. Slot 0 counts
	 * finished wobble cycles, and the wobble stops at 3. Slot 1 counts down the 6 frames of each
	 * half-cycle.
	 */
	public static short[] usingIndex2 = new short[2];
	Vector effectsFront = new Vector<>();
	Paint paint = new Paint();
	private float[] scaleIndex2 = new float[2];
	/**
	 * Slot 0 is the wobble direction: false grows the x scale, true shrinks it back.
	 */
	private boolean[] usingBoolean2 = new boolean[1];
	Matrix matrix;
	private int alphaMenuIndex;
	/**
	 * Counts how many of buttons 1 to 4 runButton has released. It ends at 4.
	 */
	private byte step;
	private MidMenuButton buttons[];
	private float size;
	/**
	 * These three hold the time accumulated in the grow, shrink and restore phases of the icon
	 * size animation, in sleep-time units.
	 */
	private int size_time;
	private int size_time1;
	private int size_time2;
	/**
	 * Phase of the size animation: 0 grow, 1 shrink, 2 restore. At 3 no case matches and size
	 * keeps its last value.
	 */
	private int next;
	private byte selectIndex;

	public MidMenu()
	{
		setCleanBeforeMenu(false);
		matrix = new Matrix();
		initButtons();
		// Only button 0 is started here. The others wait for runButton.
		buttons[0].setStep((byte) 0);
		step = 0;
		// The fade starts fully transparent, and setIn(true) makes run raise the alpha.
		alphaMenuIndex = 0;
		paint.setAlpha(alphaMenuIndex);
		setIn(true);

		size = 0;
		next= 0;
		size_time=0;
		size_time1=0;
		size_time2=0;

		usingBoolean2[0]=false;
		usingIndex2[0]=0;
		usingIndex2[1]=6;

	}

	private void addEffectStarFront(float x, float y, float radian)
	{
		StarBackGound star = new StarBackGound(x, y, radian);
		effectsFront.addElement(star);
	}

	private void initButtons()
	{
		buttons = new MidMenuButton[5];
		buttons[0] = new MidMenuButton(this, 670, 50, 100, 100, 670, 50, 0, (byte) 0, true);
		buttons[1] = new MidMenuButton(this, 400, 64, 111, 113, 400, 64, 1, (byte) 0, true);
		buttons[2] = new MidMenuButton(this, 532, 296, 111, 113, 532, 296, 2, (byte) 2, true);
		buttons[3] = new MidMenuButton(this, 655, 340, 111, 113, 655, 340, 3, (byte) 4, true);
		buttons[4] = new MidMenuButton(this, 440, 186, 111, 113, 440, 186, 4, (byte) 5, true);
	}

	/**
	 * Releases at most one button per call: the next button starts once the previous one's x
	 * position is less than the screen width. Once step reaches 4, nothing happens.
	 */
	private void runButton()
	{
		if (step == 0)
		{
			if (buttons[0].getPosition()[0] < GlobalConstant.getScreenWidth() )
			{
				buttons[1].setStep((byte) 0);
				step++;
			}
		}
		else if (step == 1)
		{
			if (buttons[1].getPosition()[0] < GlobalConstant.getScreenWidth() )
			{
				buttons[2].setStep((byte) 0);
				step++;
			}
		}
		else if (step == 2)
		{
			if (buttons[2].getPosition()[0] < GlobalConstant.getScreenWidth() )
			{
				buttons[3].setStep((byte) 0);
				step++;
			}
		}
		else if (step == 3)
		{
			if (buttons[3].getPosition()[0] < GlobalConstant.getScreenWidth())
			{
				buttons[4].setStep((byte) 0);
				step++;
			}
		}
	}

	@Override
	public void draw(Canvas canvas, float canvasX, float canvasY)
	{
		// 黑色半透明背景
		if (!isIn() && !isExit())
		{
			paint.setAlpha(255);
		}
		PolygonTool.drawTranslucentCover(canvas, paint, 0, 0, (int) (AlgorithmTool.getScreenWidth() / GlobalConstant.getScaleModeFactor(0)), (int) (AlgorithmTool.getScreenHeight() / GlobalConstant.getScaleModeFactor(1)), 100);

		// Moves the image centre (47,49) to the origin, places it at (673,49), then scales about
		// that same point so it pulses in place. For example, scales of (0.05, -0.025) draw it
		// 1.05 wide and 0.975 tall.
		matrix.setTranslate(-47, -49);
		matrix.postTranslate(673, 49);
		matrix.postScale(1+scaleIndex2[0], 1+scaleIndex2[1], 673, 49);
		ImageTool.drawImage_matrix(canvas, 187, matrix);

		//标题图片
		matrix.setTranslate(-202, -203);
		matrix.postTranslate(518, 203);
		// Scaling about (720,0) makes each icon grow out of that corner as size goes from 0 to 1.
		matrix.postScale(size, size, 720, 0);
		ImageTool.drawImage_matrix(canvas, 230, matrix);
		//音符
		matrix.setTranslate(-55, -56);
		matrix.postTranslate(400, 64);
		matrix.postScale(size, size, 720, 0);
		ImageTool.drawCutImage_matrix(canvas, 231, 0,113, 111, 113, matrix );

		//宝石
		matrix.setTranslate(-55, -56);
		matrix.postTranslate(440, 186);
		matrix.postScale(size, size, 720, 0);
		// A BGM volume of zero picks the frame 111 pixels to the right in the same sheet.
		if(BaseCanvas.getBGMVolume()!=0){
			ImageTool.drawCutImage_matrix(canvas, 231, 0,0, 111, 113, matrix );
		}
		else{
			ImageTool.drawCutImage_matrix(canvas, 231, 111,0, 111, 113, matrix );
		}
		//皇冠
		matrix.setTranslate(-55, -56);
		matrix.postTranslate(532, 296);
		matrix.postScale(size, size, 720, 0);
		ImageTool.drawCutImage_matrix(canvas, 231, 222,113, 111, 113, matrix );

		//问号
		matrix.setTranslate(-55, -56);
		matrix.postTranslate(655, 340);
		matrix.postScale(size, size, 720, 0);
		ImageTool.drawCutImage_matrix(canvas, 231, 222,0, 111, 113, matrix );

		if (!isIn() && !isExit())
		{
			paint.setAlpha(255);
		}
		for (int i = 0; i < buttons.length; i++)
		{
			buttons[i].draw(canvas,x+canvasX,y+canvasY);
		}

		if (MidMenuButton.isBack)
		{
			//菜单标题
			ImageTool.drawImage(canvas, 232, AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 100, GlobalConstant.ANCHOR_HV);
			ImageTool.drawImage(canvas, 234, AlgorithmTool.getScreenWidth() / 2, AlgorithmTool.getScreenHeight() / 2 - 100, GlobalConstant.ANCHOR_HV);

			//按钮上文字,左下角
			ImageTool.drawCutImage(canvas, 236, 0, 0, 239, 120, AlgorithmTool.getScreenWidth() / 2 - 150, AlgorithmTool.getScreenHeight() / 2 + 150, GlobalConstant.ANCHOR_HV);
			//按钮上文字，右下角
			ImageTool.drawCutImage(canvas, 236, 0, 120, 239, 120, AlgorithmTool.getScreenWidth() / 2 + 150, AlgorithmTool.getScreenHeight() / 2 + 150, GlobalConstant.ANCHOR_HV);

		}

		// Unlike the isBack branch, positions and cut sizes here are divided by the scale factors.
		if (MidMenuButton.isNew)
		{
			//菜单标题
			ImageTool.drawImage(canvas, 232, (AlgorithmTool.getScreenWidth() / 2)/GlobalConstant.getScaleModeFactor(0), (AlgorithmTool.getScreenHeight() / 2 - 100)/GlobalConstant.getScaleModeFactor(1), GlobalConstant.ANCHOR_HV);
			ImageTool.drawImage(canvas, 235, (AlgorithmTool.getScreenWidth() / 2)/GlobalConstant.getScaleModeFactor(0), (AlgorithmTool.getScreenHeight() / 2 - 100)/GlobalConstant.getScaleModeFactor(1), GlobalConstant.ANCHOR_HV);
			//按钮上文字,左下角
			ImageTool.drawCutImage(canvas, 236, 0, 0, (int) (239/GlobalConstant.getScaleModeFactor(0)), (int) (120/GlobalConstant.getScaleModeFactor(1)), (AlgorithmTool.getScreenWidth() / 2 - 150)/GlobalConstant.getScaleModeFactor(0), (AlgorithmTool.getScreenHeight() / 2 + 150)/GlobalConstant.getScaleModeFactor(1), GlobalConstant.ANCHOR_HV);
			//按钮上文字，右下角
			ImageTool.drawCutImage(canvas, 236, 0, 120, (int)(239/GlobalConstant.getScaleModeFactor(0)), (int)( 120/GlobalConstant.getScaleModeFactor(1)), (AlgorithmTool.getScreenWidth() / 2 + 150)/GlobalConstant.getScaleModeFactor(0), (AlgorithmTool.getScreenHeight() / 2 + 150)/GlobalConstant.getScaleModeFactor(1), GlobalConstant.ANCHOR_HV);

		}

	}
	
	public Paint getPaint()
	{
		return paint;
	}

	public byte getStep()
	{
		return step;
	}

	@Override
	protected boolean keyDown(int keyCode)
	{
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		// Every button sees every event. Returning false leaves the event unconsumed.
		byte i = 0;
		for (i = 0; i < buttons.length; i++)
		{
			if (buttons[i] != null)
			{
				buttons[i].checkTouch(e);
			}
		}
		return false;
	}

	@Override
	public boolean onMove(MotionEvent e)
	{
		byte i = 0;
		for (i = 0; i < buttons.length; i++)
		{
			if (buttons[i] != null)
			{
				buttons[i].checkTouch(e);
			}
		}
		return false;
	}

	@Override
	public boolean onUp(MotionEvent e)
	{
		byte i = 0;
		for (i = 0; i < buttons.length; i++)
		{
			if (buttons[i] != null)
			{
				buttons[i].checkTouch(e);
			}
		}
		return false;
	}

	@Override
	protected void run()
	{

		super.run();

		//摇头晃脑效果
		if (usingIndex2[0] < 3)
		{
			if (! usingBoolean2[0] )
			{
				// Within a cycle, x grows while y shrinks by half as much, giving a
				// squash-and-stretch shape.
				scaleIndex2[0] += (0.3f - (0.2f * usingIndex2[0] / 3))/ 6;
				scaleIndex2[1] -= (0.15f - (0.1f * usingIndex2[0] / 3))/ 6;
				if (--usingIndex2[1] <= 0)
				{
					usingIndex2[1] = 6;
					usingBoolean2[0] = !usingBoolean2[0];
				}
			} else
			{
				scaleIndex2[0] -= (0.3f - (0.2f * usingIndex2[0] / 3))/ 6;
				scaleIndex2[1] += (0.15f - (0.1f * usingIndex2[0] / 3))/ 6;
				if (--usingIndex2[1] <= 0)
				{
					usingIndex2[1] = 6;
					usingBoolean2[0] = !usingBoolean2[0];
					// A cycle only counts as finished after the shrinking half, so the scales are
					// back near 0 when the wobble stops.
					usingIndex2[0]++;
				}
			}
		}
		else
		{
			scaleIndex2[0] = 0;
			scaleIndex2[1] = 0;
		}

		//按钮图片放大缩小效果
		switch (next)
		{
			case 0: //拉大
				if(size_time<90)
				{
					size_time+=AlgorithmTool.getSleepTime();
				}
				else
				{
					next++;
				}
				// size can pass 1 slightly when the time overshoots 90. For example, 85 plus a
				// step of 10 gives 95/90, about 1.056.
				size = 1.0f*(size_time/90.0f);
				break;
			case 1: //缩小
				if(size_time1<45)
				{
					size_time1+=AlgorithmTool.getSleepTime();
				}
				else
				{
					next++;
				}
				// Clamped to 45, so size eases from 1.0 down to 0.9. The restore phase then brings
				// it back to 1.0.
				size = 1-0.1f*(Math.min(size_time1,45)/45.0f);
				break;
			case 2: //变回
				if(size_time2<45)
				{
					size_time2+=AlgorithmTool.getSleepTime();
				}
				else
				{
					next++;
				}
				size = 0.9f+0.1f*(Math.min(size_time2,45)/45.0f);
				break;
		}

		//运行按钮
		for (byte i = 0; i < buttons.length; i++)
		{
			if (buttons[i] != null)
			{
				buttons[i].run();
			}
		}
		runButton();
		if (step >= 4)
		{
			getRunTime();
			GlobalConstant.getFramesPerSecond(150.0f);
			GlobalConstant.getSleepTime();
		}
		// 透明度
		if (isIn())
		{
			// Fade-in is clamped at 155, and reaching it ends the fade-in state.
			alphaMenuIndex += 155 / GlobalConstant.getFramesPerSecond(150);
			if (alphaMenuIndex > 155)
			{
				alphaMenuIndex = 155;
				setIn(false);
			}
		}

		if (isExit())
		{
			// Once the alpha passes below 0, it is clamped, the exit flag is cleared, and the
			// stored selection is acted on. Only index 0 is handled; it switches to ST_PLAY.
			alphaMenuIndex -= 155 / GlobalConstant.getFramesPerSecond(150);
			if (alphaMenuIndex < 0)
			{
				alphaMenuIndex = 0;
				setExit(!isExit());
				switch (selectIndex)
				{
					case 0:
						LogTool.logD("ST_PLAY");
						GameCanvas.setState(StateList.ST_PLAY);
						break;
				}
			}
		}
		// Applied last, so the next draw uses this frame's fade alpha.
		paint.setAlpha(alphaMenuIndex);
	}

	/**
	 * Must be set before the exit fade finishes, because it is read only at that moment.
	 */
	public void setSelectIndex(byte index)
	{
		this.selectIndex = index;
	}
}
