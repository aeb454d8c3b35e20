/*
 * Draws and animates a set of full-screen tip overlays over the game, with one static tip index
 * choosing what draw paints, which animation run advances and how onUp reacts to a tap.
 * setTipIndex switches tips and seeds per-tip start values in static fields, so every instance
 * sees the same tip. run first grows scale, rotate and alpha to their caps, then leaves the "in"
 * phase. onUp ignores taps until that happens. A tap then either moves to another tip, sets a prop
 * flag on GameCanvas, changes GameCanvas.baseState, or posts a numbered message to
 * InfoTool.handler.
 */
package garvilix.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import cn.mfplay.qslxx.huawei.R;

import com.theKezi.decode;

import belsavia.expand.menu.SimpleMenu;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.InfoTool;
import belsavia.tools.PolygonTool;

import garvilix.GameActivity;
import garvilix.GameCanvas;
import garvilix.list.AudioList;

public class PlayTip extends SimpleMenu{
    protected static final String SpotId = "YOUR_SPOT_ID";
    private static final String TAG = PlayTip.class.getSimpleName();
	/**
	 * Tip identifiers used as switch cases on tipIndex; their numbers are not the order of
	 * display. Taps chain HOW_TO_PLAY to HOW_TO_PLAY1 to HOW_TO_PLAY3, MODE2 to MODE2_1 to OPEN,
	 * MODE3 to MODE3_1 to OPEN, PROP_MAGIC_BOX to PROP_MAGIC_BOX2, and OVER to OPEN.
	 */
	public static final byte TIP_HOW_TO_PLAY = 0;
    public static final byte TIP_PROP_MAGIC_BOX  = 1;
    public static final byte TIP_PROP_MAGIC_CLEAR = 2;
    public static final byte TIP_PROP_MAGIC_STAR = 3;
    public static final byte TIP_MODE2 = 4;
    public static final byte TIP_MODE3 = 5;
    public static final byte TIP_HOW_TO_PLAY2 =6;
    public static final byte TIP_HOW_TO_PLAY1 =7;
    public static final byte TIP_PROP_MAGIC_BOX2 =8;
    public static final byte TIP_MODE2_1 = 9;
    public static final byte TIP_MODE3_1 = 10;
    public static final byte TIP_dlb1 = 11;
    public static final byte TIP_dlb2 = 12;
    public static final byte TIP_OPEN = 13;
    public static final byte TIP_HOW_TO_PLAY3 =14;
    public static final byte TIP_SangSheng = 15;
    public static final byte TIP_OVER = 16;
    public static final byte TIP_RANK = 17;
    public static final byte TIP_dlb3 = 18;
    public static final byte TIP_FuLi = 19;
    public static final byte TIP_TeHui = 20;
    public static final byte TIP_GG = 21;
    public static final byte TIP_GG2 = 22;
    
	/**
	 * Static, so it is shared by every PlayTip instance; it changes only through setTipIndex.
	 */
	private static int tipIndex;
	/**
	 * Used as the x position of the sliding caption in HOW_TO_PLAY, MODE2 and MODE3. For MODE2 it
	 * starts at 935 and run subtracts 86 per frame: 849, 763, 677, 591, then 505, which is the
	 * stop value.
	 */
	public static int tg_y ;
	/**
	 * usingBoolean and usingIndex form a pulse that starts once the intro caps are reached. The
	 * value climbs by 10 from 0 to 250, overshoots to 260, is clamped to 255 and the direction
	 * flips. On the way down it goes from 5 to -5, is clamped to 0 and flips back.
	 */
	private boolean[] usingBoolean = new boolean[1];
	private short[] usingIndex = new short[1];
	/**
	 * Intro progress values; all three must sit exactly at their caps (1.0, 1080, 255) before run
	 * ends the "in" phase.
	 */
	private float scale;
	private int rotate;
	private int alpha;
	Paint paint;
	Matrix matrix;
	/**
	 * Integer x-scale factor for the banner matrix, pivoting on (720, half screen height + 140).
	 * run lowers it by 144 per frame from 0 to -720, so it takes five frames. Nothing in this
	 * class resets it when the tip changes.
	 */
	public int tg_scale = 0;
	/**
	 * Drifts the mascot image right. run adds 38 per frame while it is below 224: 0, 38, 76, 114,
	 * 152, 190, 228. After that it is pinned at 244.
	 */
	public int tg_x = 0;
	/**
	 * Alpha of the pressed finger frame; it falls by 17 per frame, so it takes 15 frames to get
	 * from 255 to 0.
	 */
	private int alpha2 = 255;
	private int angle = 0;
	/**
	 * finger_num counts frames before the finger switches to its pressed frame. finger_next
	 * alternates between 0 and 1. Both of its cases run the same steps, so the press cycle simply
	 * repeats.
	 */
	private int finger_num = 0;
	private int finger_next = 0;
	/**
	 * Static because setTipIndex, which is static, writes them. In HOW_TO_PLAY3, run moves them
	 * toward the target point.
	 */
	private static int finger_x;
	private static int finger_y;
	private float touchX;
	private float touchY;
	/**
	 * 0 draws the normal finger cut (119x137 at source 0,0). 1 draws the pressed cut (130x106 at
	 * source 119,0), faded by alpha2.
	 */
	private int button_index;
	private int countEnemy;
	private int runTime;
	/**
	 * Slide-in state for the OPEN, SangSheng, OVER and RANK panels. open_x starts one layout width
	 * (720) to the left. open_x2 counts the hold frames once the panel is in place. open_next
	 * selects between the slide-in and slide-out phases.
	 */
	private int open_x2=0;
	private int open_next = 0;
	private int open_x = -720;

	public PlayTip() {
		setCleanBeforeMenu(false);//是否清理之前绘制的内容
		setIn(true);//是否是进入
		// Starting at 0.01 lets the 0.99 step total bring scale to its 1.0 cap.
		scale = 0.01f;
		rotate = 0;
		alpha = 0;
		paint = new Paint();
		matrix = new Matrix();	
	}
	
	/**
	 * Sets only tipIndex and the per-tip start positions. Instance animation state such as open_x,
	 * finger_num and alpha2 is left as it was, so callers that need a fresh slide reset those
	 * themselves, as the OVER tap does. Tips without a case keep whatever tg_y and finger values
	 * were set last.
	 */
	public static void setTipIndex(int typ_idx){
		tipIndex = typ_idx;
		switch (tipIndex) {
		case TIP_HOW_TO_PLAY:
			tg_y = 960;
			break;
		case TIP_HOW_TO_PLAY2:
			finger_x = 450;
			finger_y = 655;
			
			break;
			// 450,655 is also the point run sends the finger back to after each press fade in
			// HOW_TO_PLAY3.
			case TIP_HOW_TO_PLAY3:
			finger_x = 450;
			finger_y = 655;
			
			break;
			case TIP_PROP_MAGIC_BOX:
			finger_x = 250;
			finger_y = 1220;
			
			break;
			case TIP_MODE2:
			tg_y = 935;
			break;
			case TIP_MODE3:
			tg_y = 985;
			break;
		}
	}
	
	/**
	 * Paints the current tip using a 720x1280 layout. Most guide tips dim the screen with
	 * alpha-190 rectangles (read here as x, y, width, height) laid so that one small window stays
	 * undimmed. Numbered images are then drawn over the dimmed area. For PROP_MAGIC_BOX the five
	 * rectangles leave x 288..360, y 647..719 clear, which is a 72x72 window.
	 */
	@Override
	public void draw(Canvas canvas, float x, float y) {
		switch (tipIndex) {
		case TIP_HOW_TO_PLAY:
				// The matrix is built in this order: offset the image up by 132, move it to the
				// screen's right edge at half height + 140, then scale it horizontally by tg_scale
				// around x 720 so the banner sweeps in over five frames.
				matrix.setTranslate(0+0, -132);	
				matrix.postTranslate(AlgorithmTool.getScreenWidth() ,0+AlgorithmTool.getScreenHeight()/2+140);
				matrix.postScale(tg_scale, 1,720,AlgorithmTool.getScreenHeight()/2+140);
			
				ImageTool.drawImage_matrix(canvas, 280, matrix);
				ImageTool.drawGivenImage(canvas, 202, 0+tg_x-156,AlgorithmTool.getScreenHeight()/2+160, (byte)3,BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext), R.drawable.jiafeimao));
				ImageTool.drawCutImage(canvas, 275, 0, 0, 478, 154, tg_y, AlgorithmTool.getScreenHeight()/2+140, GlobalConstant.ANCHOR_HV);
			break;
		case TIP_PROP_MAGIC_BOX:
			paint.setAlpha(190);
			PolygonTool.drawFillRect(canvas,paint, 0, 0,  720, 647);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+719,  720, 432);
			PolygonTool.drawFillRect(canvas,paint, 514, 0+1151,  288, 250);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+647,  288, 72);
			PolygonTool.drawFillRect(canvas,paint, 360, 0+647,  360,72);
			paint.setAlpha(255);
			ImageTool.drawImage(canvas, 276, 260, 0+960, GlobalConstant.ANCHOR_HV);
			ImageTool.drawCutImage(canvas, 283, 0, 0, 425, 163, 260, 0+965, GlobalConstant.ANCHOR_HV);
			ImageTool.drawImage(canvas, 284, 565, 1067, GlobalConstant.ANCHOR_HV);
			// button_index and alpha2 come from run's press cycle, so the finger alternates
			// between its normal frame and a fading pressed frame at the same spot.
			if(button_index == 0){
			    ImageTool.drawCutImage(canvas, 279, 0, 0, 119, 137, 250, 1220, GlobalConstant.ANCHOR_TOP);
			}else{
				paint.setAlpha(alpha2);
			    ImageTool.drawCutImage_paint(canvas, 279, 119, 0, 130, 106, 250, 1220, GlobalConstant.ANCHOR_TOP, paint);
			    paint.setAlpha(255);
			}
			break;
		case TIP_PROP_MAGIC_CLEAR:
			paint.setAlpha(190);
			PolygonTool.drawFillRect(canvas,paint, 0, 0,  720, 290);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+425,  720, 480+375);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+290,  480-45, 180-45);
			PolygonTool.drawFillRect(canvas,paint, 565, 0+290,  200, 180-45);
			paint.setAlpha(255);
			ImageTool.drawImage(canvas, 276, 450, 550, GlobalConstant.ANCHOR_HV);
			ImageTool.drawCutImage(canvas, 283, 0, 166, 425, 167, 450, 550, GlobalConstant.ANCHOR_HV);
			ImageTool.drawGivenImage(canvas, 197, 345, 375, (byte)3,BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext),
					R.drawable.single));
			if(button_index == 0){
			    ImageTool.drawCutImage(canvas, 279, 0, 0, 119, 137, 500, 360, GlobalConstant.ANCHOR_TOP);
			}else{
				paint.setAlpha(alpha2);
			    ImageTool.drawCutImage_paint(canvas, 279, 119, 0, 130, 106, 500, 360, GlobalConstant.ANCHOR_TOP, paint);
			    paint.setAlpha(255);
			}
			break;
		case TIP_PROP_MAGIC_STAR:
			paint.setAlpha(190);
			PolygonTool.drawFillRect(canvas,paint, 0, 0,  720, 290);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+425,  720, 480+375);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+290,  579, 180-45);
			PolygonTool.drawFillRect(canvas,paint, 709, 0+290,  50, 180-45);
			paint.setAlpha(255);
			ImageTool.drawImage(canvas, 276, 300+150, 550, GlobalConstant.ANCHOR_HV);
			ImageTool.drawCutImage(canvas, 283, 0, 332, 425, 166, 300+150, 550, GlobalConstant.ANCHOR_HV);
			ImageTool.drawGivenImage(canvas, 197, 489, 375, (byte)3,BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext),
					R.drawable.single));
			if(button_index == 0){
			    ImageTool.drawCutImage(canvas, 279, 0, 0, 119, 137, 644, 360, GlobalConstant.ANCHOR_TOP);
			}else{
				paint.setAlpha(alpha2);
			    ImageTool.drawCutImage_paint(canvas, 279, 119, 0, 130, 106, 644, 360, GlobalConstant.ANCHOR_TOP, paint);
			    paint.setAlpha(255);
			}
			break;
		case TIP_MODE2:
			matrix.setTranslate(0+0, -132);	
				matrix.postTranslate(AlgorithmTool.getScreenWidth() ,0+AlgorithmTool.getScreenHeight()/2+140);
				matrix.postScale(tg_scale, 1,720,AlgorithmTool.getScreenHeight()/2+140);
			
				ImageTool.drawImage_matrix(canvas, 280, matrix);
				ImageTool.drawGivenImage(canvas, 202, 0+tg_x-144,AlgorithmTool.getScreenHeight()/2+120, (byte)3,BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext), R.drawable.jiafeimao));
				ImageTool.drawCutImage(canvas, 275, 0, 0+324, 430, 171, tg_y, AlgorithmTool.getScreenHeight()/2+140, GlobalConstant.ANCHOR_HV);
			break;
		case TIP_MODE3:
			matrix.setTranslate(0+0, -132);	
				matrix.postTranslate(AlgorithmTool.getScreenWidth() ,0+AlgorithmTool.getScreenHeight()/2+140);
				matrix.postScale(tg_scale, 1,720,AlgorithmTool.getScreenHeight()/2+140);
			
				ImageTool.drawImage_matrix(canvas, 280, matrix);
				ImageTool.drawGivenImage(canvas, 202, 0+tg_x-144,AlgorithmTool.getScreenHeight()/2+120, (byte)3,BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext), R.drawable.jiafeimao));
				ImageTool.drawCutImage(canvas, 275, 0, 0+154, 525, 170, tg_y, AlgorithmTool.getScreenHeight()/2+140, GlobalConstant.ANCHOR_HV);
		
			break;
		case TIP_HOW_TO_PLAY2:
			paint.setAlpha(190);
			// These rectangles leave x 288..432, y 575..647 undimmed, the same 144x72 window that
			// onUp tests for this tip.
			PolygonTool.drawFillRect(canvas,paint, 0, 0,  720, 575);
			PolygonTool.drawFillRect(canvas,paint, 0,575,  288, 72);
			PolygonTool.drawFillRect(canvas,paint, 432, 575,  288, 72);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+647,  720, 633);
			paint.setAlpha(255);
			if(button_index != 0){
				paint.setAlpha(alpha2);
				paint.setAlpha(255);
			}
			break;
		case TIP_HOW_TO_PLAY1:
			paint.setAlpha(190);
			PolygonTool.drawFillRect(canvas,paint, 0, 0,  720, 85);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+280,  720, 1000);
			PolygonTool.drawFillRect(canvas,paint, 625, 0+85,  100,195);
			paint.setAlpha(255);
			ImageTool.drawImage(canvas, 276, 300, 480, GlobalConstant.ANCHOR_HV);
			ImageTool.drawCutImage(canvas, 282, 0, 112, 415, 81, 300, 480, GlobalConstant.ANCHOR_HV);
			ImageTool.drawImage(canvas, 285, 350, 480-75-90, GlobalConstant.ANCHOR_HV);
			break;
		case TIP_PROP_MAGIC_BOX2:
			paint.setAlpha(190);
			PolygonTool.drawFillRect(canvas,paint, 0, 0,  720, 647);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+719,  720, 432);
			PolygonTool.drawFillRect(canvas,paint, 514, 0+1151,  288, 250);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+647,  288, 72);
			PolygonTool.drawFillRect(canvas,paint, 360, 0+647,  360,72);
			paint.setAlpha(255);
			ImageTool.drawImage(canvas, 276, 260, 0+960, GlobalConstant.ANCHOR_HV);
			ImageTool.drawCutImage(canvas, 283, 0, 0, 425, 163, 260, 0+965, GlobalConstant.ANCHOR_HV);
			
			ImageTool.drawImage(canvas, 284, 565, 1067, GlobalConstant.ANCHOR_HV);
			if(button_index == 0){
			    ImageTool.drawCutImage(canvas, 279, 0, 0, 119, 137, 308, 677, GlobalConstant.ANCHOR_TOP);
			}else{
				paint.setAlpha(alpha2);
			    ImageTool.drawCutImage_paint(canvas, 279, 119, 0, 130, 106, 308, 677, GlobalConstant.ANCHOR_TOP, paint);
			    paint.setAlpha(255);
			}
			break;
		case TIP_MODE2_1:
			paint.setAlpha(190);
			PolygonTool.drawFillRect(canvas,paint, 0, 0,  720,  1280);
			paint.setAlpha(255);
			ImageTool.drawImage(canvas, 276, 465, 0+690, GlobalConstant.ANCHOR_HV);
			ImageTool.drawCutImage(canvas, 282, 0, 304, 433, 111, 465, 0+690, GlobalConstant.ANCHOR_HV);
			ImageTool.drawGivenImage(canvas, 197, 118, 690, (byte)3,BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext),
					R.drawable.jiafeimao));
			break;
		case TIP_MODE3_1:
			paint.setAlpha(190);
			PolygonTool.drawFillRect(canvas,paint, 0, 0,  720,  790);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+790,  72, 72);
			PolygonTool.drawFillRect(canvas,paint, 216,0+790,  144, 72);
			PolygonTool.drawFillRect(canvas,paint, 432, 0+790,288, 72);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+862,  720 , 418);
			paint.setAlpha(255);
		
			ImageTool.drawImage(canvas, 276, 290, 480+205, GlobalConstant.ANCHOR_HV);
			ImageTool.drawCutImage(canvas, 282, 0, 193, 414, 111, 290, 480+205, GlobalConstant.ANCHOR_HV);
			
			ImageTool.drawGivenImage(canvas, 197, 560, 845, (byte)3,BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext),
					R.drawable.single));
			break;
		case TIP_dlb1:
		case TIP_dlb3:
			// The cover size is the screen size divided by the scale-mode factors, giving the
			// cover in layout units.
			PolygonTool.drawTranslucentCover(canvas, paint,0,0
					,(int)(AlgorithmTool.getScreenWidth()/GlobalConstant.getScaleModeFactor(0)),(int)(AlgorithmTool.getScreenHeight()/GlobalConstant.getScaleModeFactor(1)),150);
			ImageTool.drawImage(canvas, 294, AlgorithmTool.getScreenWidth()/2,AlgorithmTool.getScreenHeight()/2, GlobalConstant.ANCHOR_HV);
			paint.setAlpha(255);
			matrix.setTranslate(0-116, 0-75);
			matrix.postTranslate(170, 495);// 设置一个位移量  
			matrix.postScale(1, 1,170/GlobalConstant.getScaleModeFactor(0),495/GlobalConstant.getScaleModeFactor(1));
			ImageTool.drawImage_paintAndMatrix(canvas, 295, paint,matrix);
			
			ImageTool.drawImage(canvas, 297, AlgorithmTool.getScreenWidth()/2, 1105, GlobalConstant.ANCHOR_HV);
			// 光圈随时间放大并淡出
			paint.setAlpha((int)(153f*(900f-getRunTime()%900f)/900f));
			matrix.setTranslate(0-116, 0-75);
			matrix.postTranslate(170, 495);// 设置一个位移量  
			matrix.postScale(1+getRunTime()%900f/1800f, 1+getRunTime()%900f/1800f,170f/GlobalConstant.getScaleModeFactor(0),495f/GlobalConstant.getScaleModeFactor(1));
			ImageTool.drawImage_paintAndMatrix(canvas, 295, paint,matrix);
			ImageTool.drawImage(canvas, 297, AlgorithmTool.getScreenWidth()/2, 1105, GlobalConstant.ANCHOR_HV);
		   
			break;
		case TIP_dlb2:
			// This tip draws nothing. Showing it switches the game state to 4 on the next frame.
			GameCanvas.baseState.setState((byte)4);
			
			break;
		case TIP_OPEN:
			ImageTool.drawImage(canvas, 276, open_x+465, 0+690, GlobalConstant.ANCHOR_HV);
			ImageTool.drawImage(canvas, 298, open_x+465, 0+690, GlobalConstant.ANCHOR_HV);
			ImageTool.drawGivenImage(canvas, 197, open_x+118, (int)(0+690), (byte)3,BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext),
					R.drawable.jiafeimao));
			break;
		case TIP_HOW_TO_PLAY3:
			paint.setAlpha(190);
			PolygonTool.drawFillRect(canvas,paint, 0, 0,  720, 575);
			PolygonTool.drawFillRect(canvas,paint, 0,575,  288, 72);
			PolygonTool.drawFillRect(canvas,paint, 432, 575,  288, 72);
			PolygonTool.drawFillRect(canvas,paint, 0, 0+647,  720, 633);
			paint.setAlpha(255);
			// Drawn from finger_x and finger_y, which run moves each frame toward the target and
			// resets after each press.
			ImageTool.drawGivenImage(canvas, 276, 260, AlgorithmTool.getScreenHeight()-290, (byte)3,BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext),
					R.drawable.touch));
			ImageTool.drawCutImage(canvas, 279, 0, 0, 119, 137, finger_x, finger_y, GlobalConstant.ANCHOR_TOP);
			break;
			case TIP_SangSheng:
				paint.setAlpha(190);
				PolygonTool.drawFillRect(canvas,paint, 0, 0,  720, 290);
				PolygonTool.drawFillRect(canvas,paint, 0, 0+425,  720, 480+375);
				PolygonTool.drawFillRect(canvas,paint, 0, 0+290,  480-45, 180-45);
				PolygonTool.drawFillRect(canvas,paint, 480-45+520-390, 0+290,  200, 180-45);
				paint.setAlpha(255);
			ImageTool.drawImage(canvas, 276, open_x+465, 0+690, GlobalConstant.ANCHOR_HV);
			ImageTool.drawCutImage(canvas, 307, 0, 0, 427, 111, open_x+465, 690, GlobalConstant.ANCHOR_HV);
			ImageTool.drawImage(canvas, 202, open_x+118, 690, GlobalConstant.ANCHOR_HV);
			if(button_index == 0){
			ImageTool.drawCutImage(canvas, 279, 0, 0, 119, 137, 500, 360, GlobalConstant.ANCHOR_TOP);
			}else{
				paint.setAlpha(alpha2);
				ImageTool.drawCutImage_paint(canvas, 279, 119, 0, 130, 106, 500, 360, GlobalConstant.ANCHOR_TOP, paint);
			}
			paint.setAlpha(255);
			break;
			case TIP_OVER:
			ImageTool.drawImage(canvas, 276, open_x+465, 0+690, GlobalConstant.ANCHOR_HV);
			ImageTool.drawCutImage(canvas, 307, 0, 111, 427, 121, open_x+465, 690, GlobalConstant.ANCHOR_HV);
			ImageTool.drawGivenImage(canvas, 202, open_x+118, 690, (byte)3,BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext),
					R.drawable.endtips));
			break;
		case TIP_RANK:
			paint.setAlpha(190);
			PolygonTool.drawFillRect(canvas,paint, 0, 0,  720,  1280);
			paint.setAlpha(255);
			ImageTool.drawImage(canvas, 276, open_x+465, 0+690, GlobalConstant.ANCHOR_HV);
			ImageTool.drawImage(canvas, 309, open_x+465, 0+690, GlobalConstant.ANCHOR_HV);
			ImageTool.drawImage(canvas, 202, open_x+118, 690, GlobalConstant.ANCHOR_HV);
			break;	
		case TIP_FuLi:
			// Runs on every frame this tip is drawn, so the flag is cleared and GameCanvas.save()
			// is called repeatedly while the tip is visible.
			MainMenu.is_fuli3 = false;
			GameCanvas.save();
			paint.setAlpha(153);
			PolygonTool.drawFillRect(canvas,paint, 0, 0,  720,  1280);
			paint.setAlpha(255);
			ImageTool.drawImage(canvas, 296, AlgorithmTool.getScreenWidth()/2, AlgorithmTool.getScreenHeight()/2, GlobalConstant.ANCHOR_HV);
			ImageTool.drawImage(canvas, 297, AlgorithmTool.getScreenWidth()/2, 1105, GlobalConstant.ANCHOR_HV);
			
			
			break;
		case TIP_TeHui:
			PolygonTool.drawTranslucentCover(canvas, paint,0,0
					,(int)(AlgorithmTool.getScreenWidth()/GlobalConstant.getScaleModeFactor(0)),(int)(AlgorithmTool.getScreenHeight()/GlobalConstant.getScaleModeFactor(1)),150);
	         ImageTool.drawImage(canvas, 314, AlgorithmTool.getScreenWidth()/2,AlgorithmTool.getScreenHeight()/2, GlobalConstant.ANCHOR_HV);
			break;
		case TIP_GG:
		case TIP_GG2:
			paint.setAlpha(153);
			PolygonTool.drawFillRect(canvas,paint, 0, 0,  720,  1280);
			paint.setAlpha(255);
			ImageTool.drawImage(canvas, 315, AlgorithmTool.getScreenWidth()/2, AlgorithmTool.getScreenHeight()/2, GlobalConstant.ANCHOR_HV);
			break;
		}
		// Restores full opacity after every case so no alpha set above carries into the next
		// frame's drawing.
		paint.setAlpha(255);
		if(!isIn()){
			
			switch(tipIndex){
			case TIP_HOW_TO_PLAY:
				break;
				default:
			}
		}
	
	}	
	private Resources getResources(Context context) {
		Resources resources = context.getResources();
		return resources;
	}

	/**
	 * No key has an action in this menu; false is returned for any key code.
	 */
	@Override
	protected boolean keyDown(int keyCode) {
		
		return false;
	}

	/**
	 * Presses and drags have no effect here; all tip input is handled on release in onUp.
	 */
	@Override
	public boolean onDown(MotionEvent event) {
		if(isIn()){//是否是第一次进入
			
		}
		return false;
	}

	@Override
	public boolean onMove(MotionEvent event) {
		if(isIn()){
	
		}
		return false;
	}

	/**
	 * Acts only after run has ended the "in" phase. Raw touch coordinates are scaled into layout
	 * units before any hit test. The select sound plays after the switch for every tap in that
	 * phase, including taps that miss every area.
	 */
	@Override
	public boolean onUp(MotionEvent event) {
	
		if(!isIn()){
			touchX = event.getX() *GlobalConstant.getCrossScale();
			touchY = event.getY()*GlobalConstant.getVerticalScale();
			switch(tipIndex){
			case TIP_HOW_TO_PLAY:
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 0, 0,AlgorithmTool.getScreenWidth(),AlgorithmTool.getScreenHeight(),20)){
					setTipIndex(TIP_HOW_TO_PLAY1);
				}
				break;
			case TIP_PROP_MAGIC_BOX:
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 0+250+4, 1040+180+6, 100, 150, 3)){
					setTipIndex(TIP_PROP_MAGIC_BOX2);
				}
				break;
			case TIP_PROP_MAGIC_CLEAR:
				// x and y here are fields inherited from SimpleMenu; onUp has no such parameters.
				// The paired check-then-set leaves prop 0 true whether or not it was already set,
				// and state 4 is set after that.
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 500+x, 360+y, 150, 150, 3)){
					if(!GameCanvas.isUseProp0())
						GameCanvas.setUseProp0(!GameCanvas.isUseProp0());
					GameCanvas.baseState.setState((byte)4);
				}
				break;
			case TIP_PROP_MAGIC_STAR:
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 644+x, 360+y, 200-50, 200-50, 3)){
					// Same true-ensuring pattern for prop 1. After the state change, GameCanvas is
					// asked to show TIP_OPEN.
					if(!GameCanvas.isUseProp1())
						GameCanvas.setUseProp1(!GameCanvas.isUseProp1());
					GameCanvas.baseState.setState((byte)4);
					GameCanvas.setPlayTip(PlayTip.TIP_OPEN, true);
					
				}
				break;
			case TIP_MODE2:
				setTipIndex(TIP_MODE2_1);
				break;
			case TIP_MODE3:
				setTipIndex(TIP_MODE3_1);
				break;
			case TIP_HOW_TO_PLAY2:
				
			// 36/2*8 is 144, so this rectangle is the 144x72 window left undimmed by draw at x
			// 288, y 575.
			if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 288,575, 36/2*8, 72, 20)){
                GameCanvas.baseState.setState((byte)4);
                Play.is_play1 = true;
			}
				break;
			case TIP_HOW_TO_PLAY1:
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 0, 0,AlgorithmTool.getScreenWidth(),AlgorithmTool.getScreenHeight(),20)){
					setTipIndex(TIP_HOW_TO_PLAY3);
				}
				break;
			case TIP_PROP_MAGIC_BOX2:
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 308, 677, 100, 100, 3)){
					if(!GameCanvas.isUseProp2())
						GameCanvas.setUseProp2(!GameCanvas.isUseProp2());
					GameCanvas.baseState.setState((byte)4);
					GameCanvas.setPlayTip(PlayTip.TIP_OPEN, true);
				}
				break;
			case TIP_MODE2_1:
				setTipIndex(TIP_OPEN);
				break;
			case TIP_MODE3_1:
				setTipIndex(TIP_OPEN);
				break;
			case TIP_dlb1:
				// The three area checks are separate ifs, not else-ifs, so a tap inside more than
				// one area triggers each matching action.
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 635,275, 150,150, 3)){
					GameCanvas.baseState.setState((byte)4);
				}
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, AlgorithmTool.getScreenWidth()/2,AlgorithmTool.getScreenHeight()/2, 606,600, 3)){
				    InfoTool.handler.sendEmptyMessage(27);
				}
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, AlgorithmTool.getScreenWidth()/2,1105, 334,120, 3)){
				    InfoTool.handler.sendEmptyMessage(27);
				}
				break;
			case TIP_dlb2:
				// Any tap sets state 4, whatever the flag read here holds.
				boolean[] money = decode.getSdkOpenNumber();
				boolean menu_money_double_kezi_flag = money[0];
				GameCanvas.baseState.setState((byte)4);
				break;
			case TIP_HOW_TO_PLAY3:
				
				// Same 144x72 window as HOW_TO_PLAY2.
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 288,575, 36/2*8, 72, 20)){
					if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 288,575, 36/2*8, 72, 20)){
		                GameCanvas.baseState.setState((byte)4);
		                Play.is_play1 = true;
					}
				}
				break;
			case TIP_SangSheng:
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 500+x, 360+y, 150, 150, 3)){
					if(!GameCanvas.isUseProp0())
						GameCanvas.setUseProp0(!(GameCanvas.isUseProp0()));
					GameCanvas.baseState.setState((byte)4);
				}
				break;
			case TIP_OVER:
				// setTipIndex does not reset the slide fields, so they are rewound here. Without
				// this, TIP_OPEN would start at its last offset instead of sliding in from -720.
				setTipIndex(TIP_OPEN);
				open_next = 0;
				open_x = -720;
				open_x2 = 0;
				GameCanvas.setPlayTip(PlayTip.TIP_OPEN, false);
				break;
			case TIP_RANK:
				GameCanvas.baseState.setState((byte)13);
				break;
			case TIP_dlb3:
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 635,275, 150,150, 3)){
					GameCanvas.baseState.setState((byte)13);
				}
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, AlgorithmTool.getScreenWidth()/2,AlgorithmTool.getScreenHeight()/2, 606,600, 3)){
				    InfoTool.handler.sendEmptyMessage(29);
				}
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, AlgorithmTool.getScreenWidth()/2,1105, 334,120, 3)){
				    InfoTool.handler.sendEmptyMessage(29);
				}
				break;
			case TIP_FuLi:
			
					// The state is set to 3 on any tap, before the area checks. A tap on either
					// area therefore both changes state and posts message 33.
					GameCanvas.baseState.setState((byte)3);
					AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 635,275, 150, 150, 3);
					if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, AlgorithmTool.getScreenWidth()/2,AlgorithmTool.getScreenHeight()/2, 606,600, 3)){
					    InfoTool.handler.sendEmptyMessage(33);
					}
					if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, AlgorithmTool.getScreenWidth()/2,1105, 334,120, 3)){
					    InfoTool.handler.sendEmptyMessage(33);
					}
					break;
			case TIP_TeHui:
				//点击退出特惠
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 585,375, 200-100, 200-100, 20)){
					GameCanvas.baseState.setState((byte)4);
					break;
				}
				InfoTool.handler.sendEmptyMessage(34);
				
				break;
			case TIP_GG:
				GameCanvas.baseState.setState((byte)3);
				break;
			case TIP_GG2:
				GameCanvas.baseState.setState((byte)13);
				break;
			}
		
			AudioTool.setSE(AudioList.SE_SELECT);
		}
		return false;
	}
	

	@Override
	protected void run() {
		super.run();
	
			//弹出来
			scale+=0.99f / GlobalConstant.getFramesPerSecond(300);			
			if(scale>1.0f){
				scale = 1.0f;
			}
			rotate+=360*3 / GlobalConstant.getFramesPerSecond(300);
			if(rotate>360*3){
				rotate = 360*3;
			}
			alpha +=255/ GlobalConstant.getFramesPerSecond(300);
			if(alpha>255){
				alpha = 255;
			}
			
			// All three caps must hold at once. Only then is the "in" phase ended, which unlocks
			// onUp.
			if(scale==1.0f && rotate==360*3 && alpha == 255){
				if(isIn()){
					setIn(!isIn());
				}
				if(usingBoolean[0] == false){
					usingIndex[0]+=10;
					if (usingIndex[0] > 255) {
						usingIndex[0] = 255;
						usingBoolean[0] = !usingBoolean[0];
					}
				}else{
					usingIndex[0]-=10;
					if (usingIndex[0] < 0) {
						usingIndex[0] = 0;
						usingBoolean[0] = !usingBoolean[0];
					}
				}
			}
			// These two sweeps run for every tip, not only the banner tips.
			if(tg_scale>-720){
				tg_scale -= 144;
			}else{
				tg_scale = -720;
			}
			
			if(tg_x < 480-256){
				tg_x += 38;
			}else{
				tg_x = 480-236;
			}
			
			
			
			//内部动画-----------------
		switch (tipIndex) {
		case TIP_HOW_TO_PLAY:
			// Starting from 960, five steps of 96 bring it exactly to the 480 stop.
			if(tg_y > 480){
				tg_y -= 96;
			}else{
				tg_y = 480;
			}
			break;
		case TIP_PROP_MAGIC_BOX:
		case TIP_PROP_MAGIC_CLEAR:
		case TIP_PROP_MAGIC_STAR:
		case TIP_PROP_MAGIC_BOX2:
			// Press cycle: finger_num reaches 11 and the pressed frame shows, then alpha2 drops 17
			// per frame. After 15 drops it hits 0 and everything resets, so one cycle lasts 25
			// frames.
			switch (finger_next) {
			case 0:
				finger_num++;
				if(finger_num>10)button_index=1;
				if(button_index == 1){
					alpha2 -= 17;
					if(alpha2<=0){
						finger_num=0;
						button_index=0;
						alpha2=255;
						finger_next++;
					}
				}
				break;
			case 1:
				finger_num++;
				if(finger_num>10)button_index=1;
				if(button_index == 1){
					alpha2 -= 17;
					if(alpha2<=0){
						finger_num=0;
						button_index=0;
						alpha2=255;
						finger_next=0;
					}
				}
				break;
				
			}
			break;
		case TIP_MODE2:
			if(tg_y > 505){
				tg_y -= 86;
			}else{
				tg_y = 505;
			}
			break;
		case TIP_MODE3:
			System.out.println(""+tg_y);
			// Starting from 985, five steps of 106 reach the 455 stop.
			if(tg_y > 455){
				tg_y -= 106;
			}else{
				tg_y = 455;
			}
			break;
		case TIP_HOW_TO_PLAY2:
			
			switch (finger_next) {
			case 0:
				finger_num++;
				if(finger_num>10)button_index=1;
				if(button_index == 1){
					alpha2 -= 17;
					if(alpha2<=0){
						finger_num=0;
						button_index=0;
						alpha2=255;
						finger_next++;
					}
				}
				break;
			case 1:
				finger_num++;
				if(finger_num>10)button_index=1;
				if(button_index == 1){
					alpha2 -= 17;
					if(alpha2<=0){
						finger_num=0;
						button_index=0;
						alpha2=255;
						finger_next=0;
					}
				}
				break;
				
			}
		
			break;
		case TIP_OPEN:
			// Phase 0 slides the panel in 72 per frame, taking ten frames from -720 to 0. It then
			// holds until open_x2 passes 40, which takes 41 frames. Phase 1 slides the panel off
			// to the right.
			switch (open_next) {
			case 0:
				if(open_x < 0){
					open_x += 72;
				}else{
					open_x = 0;
					open_x2++;
					if(open_x2>40){
					    open_next++;
					}
				}
				break;
			case 1:
				open_x += 72;
				break;
			}
			// Starting from 0 at 72 per frame, the first value above 720 is 792, eleven frames
			// into phase 1. Then the state is set to 4, is_cg is raised and the game is saved.
			if(open_x>720){
				
				GameCanvas.baseState.setState((byte)4);
	        	GameCanvas.is_cg = true;
				GameCanvas.save();
			}
			break;
		case TIP_HOW_TO_PLAY3:
			// 手指移向按钮，到达后淡出并回到起点
			if(AlgorithmTool.isHit_circleToCircle(finger_x, finger_y,2,400, 605, 2)){
		
				finger_num++;
				if(finger_num>5)button_index=1;
				if(button_index == 1){
					alpha2 -= 17;
					if(alpha2<=0){
						finger_num=0;
						button_index=0;
						alpha2=255;
					
						finger_x = 450;
						finger_y = 655;
					}
				}
				
			}else{
				if(button_index == 0){
				// Moves 5 units along the angle returned by checkPosition_circleToCircle. Because
				// finger_x and finger_y are ints, each compound assignment casts the sum back to
				// int, so 450 + 3.54 becomes 453.
				angle = AlgorithmTool.checkPosition_circleToCircle(finger_x, finger_y,400, 605);
				finger_x += 5.0 * AlgorithmTool.sin(angle);
				finger_y -= 5.0 * AlgorithmTool.cos(angle);
				}
			}
			break;
		case TIP_SangSheng:
			// Only the slide-in is handled here. If open_next is still 1 from an earlier TIP_OPEN,
			// nothing in this switch moves the panel.
			switch (open_next) {
			case 0:
				if(open_x < 0){
					open_x += 72;
				}else{
					open_x = 0;
				}
				break;

			default:
				break;
			}
			switch (finger_next) {
			case 0:
				finger_num++;
				if(finger_num>10)button_index=1;
				if(button_index == 1){
					alpha2 -= 17;
					if(alpha2<=0){
						finger_num=0;
						button_index=0;
						alpha2=255;
						finger_next++;
					}
				}
				break;
			case 1:
				finger_num++;
				if(finger_num>10)button_index=1;
				if(button_index == 1){
					alpha2 -= 17;
					if(alpha2<=0){
						finger_num=0;
						button_index=0;
						alpha2=255;
						finger_next=0;
					}
				}
				break;
				
			}
			break;
		case TIP_OVER:
		case TIP_RANK:
			// OVER and RANK only slide in and stay at 0 until a tap moves on.
			switch (open_next) {
			case 0:
				if(open_x < 0){
					open_x += 72;
				}else{
					open_x = 0;
				}
				break;

			default:
				break;
			}
			break;
		}
	}

	
}
