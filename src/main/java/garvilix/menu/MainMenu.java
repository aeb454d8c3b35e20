/*
 * Runs the game's main menu screen: run() advances all animation state once per frame, the touch
 * handlers queue card turns, and draw() paints the result. Three mode cards sit on an ellipse, and
 * a tap on an arrow or a horizontal swipe turns the shared angle by 120 in steps of 10 per frame.
 * After each step, run() rebuilds the parallel per-slot image, score and angle arrays so the card
 * nearest the front is drawn last. The menu fades in when built, and when an exit fade ends it
 * switches the canvas to play with the mode and music picked by selectIndex.
 */
package garvilix.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;

import cn.mfplay.qslxx.huawei.R;

import belsavia.base.BaseCanvas;
import belsavia.base.effect.BaseEffect;
import belsavia.expand.menu.SimpleMenu;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.InfoTool;
import belsavia.tools.LogTool;
import belsavia.tools.PolygonTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import garvilix.GameActivity;
import garvilix.GameCanvas;
import garvilix.button.MainMenuButton;
import garvilix.effect.Meteors;
import garvilix.effect.ReStart;
import garvilix.effect.StarBackGound;
import garvilix.effect.Xingxing;
import garvilix.effect.liuXing;
import garvilix.list.DataList;
import garvilix.list.StateList;

/**
 * 主菜单
 */
public class MainMenu extends SimpleMenu
{
	/**
	 * Set by onMove once a drag runs more than 10 pixels to the right of the press point; onDown
	 * clears it on every new press.
	 */
	static public boolean is_Move;

	/**
	 * Hint finger phase: 0 while the finger travels toward its target, 1 while the tap mark fades;
	 * run() returns it to 0 when the fade ends.
	 */
	private static int button_index;
	/**
	 * Hint finger position in layout pixels, restarted at (410, 810) by the constructor and after
	 * each fade.
	 */
	private static int finger_x;
	private static int finger_y;
	/**
	 * Heading from checkPosition_circleToCircle; run() feeds it to sin and cos to move the finger
	 * 5 pixels per frame.
	 */
	public static int angle_sj;

	/**
	 * run() compares the current and last-saved entries slot by slot, and a differing slot queues
	 * a URL. Both arrays have 10 slots, so myw_num must not exceed 10, and every name[i] below it
	 * must be non-null because equals is called on it.
	 */
	public static String [] name =new String[10];
	public static String [] name_two =new String[10];
	public static String name2=null;
	private float sd_x;
	private float sd_y;
	private float sd_num;
	private boolean sd_show;

	/**
	 * When false, the next ranking refresh also queues url[0] and then sets this flag.
	 */
	public static boolean is_mySelf;
	public static int myw_num,myw_num2;

	/**
	 * URLs handed to DownloadService; the constructor empties it so each new menu builds the list
	 * afresh.
	 */
	public static List rank=new ArrayList();
	public static int rank2=0;

	/**
	 * True when nothing is left to download: set when a refresh finds no changed slot, or by the
	 * download's onFinish callback.
	 */
	public static boolean is_show2;

	/**
	 * Limits the ranking refresh to one run per menu instance; the constructor clears it.
	 */
	public static boolean is_add;

	/**
	 * Eleven slots because the branch that queues url[0] writes index 0 and then up to myw_num (at
	 * most 10) more entries.
	 */
	public static int[] name_url=new int[11];
	public static int[] score=new int[10];
	public static int score2=0;
	static String[] url = new String[11];


	/**
	 * Folder under the external storage root where DownloadService writes the ranking files.
	 */
	public static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/xc_Star2/";
	/**
	 * 模式
	 */
	public static boolean mode1;
	/**
	 * Read only by the constructor to choose the starting angle: mode1 gives 0, mode2 gives 120,
	 * mode_bs gives 240, and when several are true the later check wins.
	 */
	public static boolean mode2;
	public static boolean mode_bs;
	/**
	 * 首次进入游戏
	 */
	public static boolean is_first_open;
	/**
	 * 图标相关
	 */
	public static boolean is_fuli_nofufei,is_fuli_fufei;
	/**
	 * run() only clears these flags: is_fuli3 clears is_fuli2 each frame, and at the end of the
	 * frame is_fuli4 is cleared, or else is_fuli2 when is_fuli_nofufei holds.
	 */
	public static boolean is_fuli2,is_fuli3,is_fuli4,is_fuli5;
	/**
	 * 辅助参数变量
	 */
	public static short[] usingIndex2 = new short[2];
	/**
	 * 自定义角度
	 */
	public static int angle;
	/**
	 * The other two card angles, angle plus 120 and angle plus 240, brought back below 360 in
	 * run().
	 */
	private int angle2;
	private int angle3;
	/**
	 * 辅助变量
	 */
	private int touch_Num;
	/**
	 * Latest x seen by onMove, compared against touch_Down.
	 */
	private float touch_Move;
	/**
	 * Frames the hint finger has spent on its target; more than 5 switches button_index to 1.
	 */
	private int finger_num;
	private int finger_next;
	/**
	 * sftime is driven through a four-stage pulse in runButton(), with xctime as the current
	 * stage; is_true becomes true when the first pulse completes.
	 */
	private float sftime;
	private boolean is_true;
	private int xctime;
	int del_time = 0;
	/**
	 * Both must be true, along with is_add being false, before run() rebuilds the ranking list.
	 */
	private boolean qt = false;
	private boolean gr = false;



	/**
	 * 按钮组
	 */
	private MainMenuButton[] buttons;

	/**
	 * 动画相关数据
	 */
	private Vector effectsBackGround = new Vector();
	/**
	 * Front effect list; run() removes StarBackGound, ReStart and Meteors entries once their alpha
	 * index reaches 255.
	 */
	Vector effectsFront = new Vector();
	/**
	 * 动画使用
	 */
	private Bitmap bitmap;
	private int fireworksFrame = 0;
	Paint paint = new Paint();
	Matrix matrix = new Matrix();

	/**
	 * 图像数据
	 */
	private int[] img_draw ={185,186,184};
	/**
	 * Overlay image per slot, drawn over img_draw with the alpha in angle_drawYy; all the per-slot
	 * arrays are parallel, so index i is the same card in each.
	 */
	private int[] img_drawYy ={252,253,251};//上面一块牌
	/**
	 * Best scores shown on the cards, read here and read again every frame in run() in slot order.
	 */
	private int[] num_draw = {GameCanvas.getMaxScore3(),GameCanvas.getMaxScore2(),GameCanvas.getMaxScore()};
	/**
	 * Ellipse angle of each slot; draw() paints slot 0 first and slot 2 last, so slot 2 lies on
	 * top.
	 */
	private float[] angle_draw={120,240,0};
	private float[] titleXY = new float[2];
	private int angle_1;
	private int index_xx;
	private int index_xiamian;
	private int index_2;
	private int index_caihong;

	/**
	 * 按钮组的选择
	 */
	private byte selectIndex;
	/**
	 * Half-axes of the ellipse for the card images; radiusH2 and radiusW2 give the smaller ellipse
	 * used to place the score digits.
	 */
	final float radiusH = 200;
	final float radiusH2 = 190;
	final int radiusW = 251;
	final int radiusW2 = 230;
	/**
	 * usingBoolean and usingIndex are reset while the cards turn; scaleIndex is added to the scale
	 * of image 179, which is drawn with slot 2.
	 */
	private boolean[] usingBoolean = { false };
	private short[] usingIndex = new short[2];
	private float[] scaleIndex = new float[2];
	/**
	 * Direction flag and current x/y offsets of the squash-and-stretch pulse that run() applies to
	 * image 248.
	 */
	private boolean[] usingBoolean2 = { false };
	private float[] scaleIndex2 = new float[2];

	/**
	 * 菜单状态
	 */
	private byte step;
	/**
	 * 透明度值
	 */
	private int alphaMenuIndex;

	/**
	 * next is the stage of the settings-icon pop-in, and size is the scale it produces, applied
	 * around (720, 0); a size of 0 hides the icons. The three size_time fields are the elapsed
	 * times of the three stages.
	 */
	private int next;
	private float size;
	private boolean is_show;
	private int size_time;
	private int size_time1;
	private int size_time2;
	/**
	 * 星星&流星
	 */
	private Vector vc_liuXing,vc_Xingxing;
	/**
	 * alpha is the opacity of the arrows and the slot-2 glow. alpha2, alpha3 and alpha4 are the
	 * overlay alphas that run() routes into angle_drawYy.
	 */
	private int alpha,alpha2;
	/**
	 * Opacity of the tap mark, falling by 17 per frame from 255, so each fade lasts exactly 15
	 * frames.
	 */
	private int alpha_sj;

	/**
	 * Puts the menu in its start state: button 0 begins its entry, the fade-in starts from alpha
	 * 0, the cards rest, and the ranking list is emptied so run() may rebuild it.
	 */
	public MainMenu()
	{
		initButtons();

		// Only button 0 starts here; runButton() starts the others in sequence as each earlier one
		// comes inside the screen width.
		buttons[0].setStep((byte) 0);
		step = 0;

		alphaMenuIndex = 0;
		paint.setAlpha(alphaMenuIndex);

		titleXY[0] = GlobalConstant.getScreenWidth() / 2;
		titleXY[1] = 0;

		// Starts the fade-in that run() drives through alphaMenuIndex.
		setIn(true);

		menu_X=300;
		menu_X2=130;
		menu_X3=600;

		angle_num=0;
		angle_num2=0;

		imgIndex = DataList.IMG_OPEN;// 载入首次进入游戏的图片
		frameData = DataList.F_OPEN;// 载入首次进入游戏的帧
		clipData = DataList.C_OPEN;// 被分割图像

		img_Touch=false;
		img_Touch2=false;
		img_Touch3=false;

		touch_Down=0;
		touch_Up=0;

		alpha2=0;
		alpha3=255;
		alpha4=255;

		// Overlay alphas for slots 0, 1 and 2: the front slot starts at 0 so its overlay is
		// hidden, and the other two start fully opaque.
		angle_drawYy=new int[]{alpha3,alpha4,alpha2};

		img_TouchX=false;

		touch_Down=0;
		touch_Up=0;
		size=0;

		size_time=0;
		size_time1=0;
		size_time2=0;
		next=0;

		alpha=0;
		alpha2=0;

		angle_1=0;
		index_xx=0;
		index_xiamian=0;
		index_2=0;
		index_caihong=0;

		usingBoolean[0]=false;
		// Index 1 holds 6, the frame count of each half pulse; resetting usingIndex2 restarts the
		// three-pulse animation of image 248.
		usingIndex[0]=0;usingIndex[1]=6;

		usingBoolean2[0]=false;
		usingIndex2[0]=0;usingIndex2[1]=6;

		is_show=false;

		vc_liuXing=new Vector();
		vc_liuXing.add(new liuXing(80));

		vc_Xingxing=new Vector();
		vc_Xingxing.add(new Xingxing(200));

		sd_y=0;
		sd_y=0;
		sd_num=0;

		sd_show=false;
		alpha_sj=255;
		angle_sj=0;

		finger_x=410;
		finger_y=810;

		// The flags are tested in order, so a later true flag overrides an earlier one; with none
		// set, the angle stays at 0.
		if(mode1)
		{
			angle=0;
		}
		if(mode2)
		{
			angle=120;
		}
		if(mode_bs)
		{
			angle=240;
		}
		if(mode1==false&&mode2==false&&mode_bs==false)
		{
			angle=0;
		}

		// Emptying rank together with clearing is_add lets the ranking refresh in run() start over
		// for this menu.
		if(!rank.isEmpty())
		{
			rank.clear();
		}
		is_add=false;
	}

	/**
	 * 添加背景星动画
	 */
	private void addEffectStarBackGround(float x, float y, float step)
	{
		StarBackGound effect = new StarBackGound(x, y, step);
		effectsBackGround.addElement(effect);
	}

	/**
	 * 添加前景星动画
	 */
	private void addEffectStarFront(float x, float y, float step)
	{
		StarBackGound effect = new StarBackGound(x, y, step);
		effectsFront.addElement(effect);
	}
	/**
	 * 添加动画
	 */
	private void addEffectStar(int type, float x, float y, int level,
							   int max_num, float start_num, float step)
	{
		ReStart effect = new ReStart(type, x, y, level, max_num, start_num, step);
		effectsFront.addElement(effect);
	}

	/**
	 * 添加流星动画
	 */
	private void addEffectMeteors(float x, float y, float rotate,
								  float alphaStep,
								  int effecttype, float speed)
	{
		Meteors effect = new Meteors(x, y, rotate, alphaStep, effecttype, speed);
		effectsFront.addElement(effect);
	}

	/**
	 * 初始化按钮组
	 */
	private void initButtons()
	{

		// Nine slots, all filled before draw() loops over them without a null check; slot 8 is
		// built before 6 and 7. Buttons 0, 1 and 8 share one position and size, 334 by 120, around
		// the lower center.
		buttons = new MainMenuButton[9];
		buttons[0] = new MainMenuButton(
				this,
				AlgorithmTool.getScreenWidth() / 2 - 40,
				AlgorithmTool.getScreenHeight() / 2 + 150, 334, 120,
				AlgorithmTool.getScreenWidth() / 2 - 40,
				AlgorithmTool.getScreenHeight() / 2 + 150,
				0,
				0,
				true);

		buttons[1] = new MainMenuButton(
				this,
				AlgorithmTool.getScreenWidth() / 2 - 40,
				AlgorithmTool.getScreenHeight() / 2 + 150, 334, 120,
				AlgorithmTool.getScreenWidth() / 2 - 40,
				AlgorithmTool.getScreenHeight() / 2 + 150,
				1,
				1,
				true);

		buttons[2] = new MainMenuButton(
				this,
				532,
				296,
				180,150,
				532,
				296,
				2,
				2,
				true);

		buttons[3] = new MainMenuButton(
				this,
				400,
				64,
				180,150,
				400,
				64,
				3,
				3,
				true);

		buttons[4] = new MainMenuButton(
				this,
				655,
				340,
				180,150,
				655,
				340,

				4,
				4,
				true);

		buttons[5] = new MainMenuButton(
				this,
				440,
				186,
				180,150,
				440,
				186,5,
				5,
				true);

		buttons[8] = new MainMenuButton(
				this,
				AlgorithmTool.getScreenWidth() / 2 - 40,
				AlgorithmTool.getScreenHeight() / 2 + 150, 334, 120,
				AlgorithmTool.getScreenWidth() / 2 - 40,
				AlgorithmTool.getScreenHeight() / 2 + 150,
				8,
				10,
				true);

		buttons[6] = new MainMenuButton(
				this,
				GlobalConstant.getScreenWidth() - 100,
				GlobalConstant.getScreenHeight() - 100,
				300, 300,
				GlobalConstant.getScreenWidth() - 100,
				GlobalConstant.getScreenHeight() - 100,
				6,
				7,
				true);

		buttons[7] = new MainMenuButton(
				this,
				GlobalConstant.getScreenWidth() - 50,
				269,
				195, 95,
				GlobalConstant.getScreenWidth() / 2,
				269,
				8,
				8,
				true);
	}

	/**
	 * 处理按钮组
	 */
	private void runButton()
	{
		// Entry chain: step 0 waits for button 0 to come inside the screen width, then starts
		// button 1; step 1 then starts buttons 2 and 8 and jumps straight to step 4, where it
		// stays.
		if (step == 0)
		{
			if (buttons[0].getPosition()[0] < GlobalConstant.getScreenWidth())
			{
				buttons[1].setStep((byte) 0);
				step++;
			}
		}else if(step == 1)
		{
			if (buttons[1].getPosition()[0] < GlobalConstant.getScreenWidth())
			{
				buttons[2].setStep((byte) 0);
				buttons[8].setStep((byte) 0);
				step=4;
			}
		}
		// One pulse: up to 600 in 12 steps of 50, down to 0 in 6 steps of 100, up to 300 in 12
		// steps of 25, down in 6 steps of 50. Stage 4 then waits until getRunTime() is a multiple
		// of 750 before starting again.
		switch (xctime) {
			case 0:
				if (sftime < 600) {
					sftime += 50;
				} else {
					sftime = 600;
					xctime++;
				}
				break;
			case 1:
				if (sftime > 0) {
					sftime -= 100;
				} else {
					sftime =  0;
					xctime++;
				}
				break;
			case 2:
				if (sftime <  300) {
					sftime += 25;
				} else {
					sftime = 300;
					xctime++;
				}
				break;
			case 3:
				if (sftime > 0) {
					sftime -= 50;
				} else {
					sftime = 0;
					xctime++;
					is_true = true;
				}
				break;
			case 4:
				if (getRunTime() % 750 == 0) {
					xctime=0;
				}
				break;
		}
		// The wrap is tested before the add, so xx_angle cycles through 2, 4 ... 360 and then
		// returns to 2.
		if(xx_angle >= 360)
		{
			xx_angle=0;
		}
		xx_angle+=2;
	}

	/**
	 * 绘制单元
	 */
	public void draw(Canvas canvas, float x, float y)
	{
		// The bitmap is decoded once on the first draw and kept in the field for every later
		// frame.
		if(bitmap==null)
		{
			bitmap=BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext), R.drawable.banhao);
		}
		ImageTool.drawGivenImageFullScreen(canvas,176,0,0,(byte)20,bitmap);
		// 绘制背景动画

		// 星星
		for (int i = 0; i < effectsBackGround.size(); i++)
		{
			((BaseEffect) effectsBackGround.elementAt(i)).draw(canvas, this.x, this.y);
		}

		// Paint order is background, background effects, twinkling stars, meteors, front effects,
		// arrows, cards, buttons, overlays, settings icons, then the hint finger; each layer
		// covers the ones before it.
		for (int i = 0; i < vc_Xingxing.size(); i++)
		{
			((Xingxing) vc_Xingxing.elementAt(i)).draw(canvas);
		}
		// 流星
		for (int i = 0; i < vc_liuXing.size(); i++)
		{
			((liuXing) vc_liuXing.elementAt(i)).draw(canvas);
		}
		for (int i = 0; i < effectsFront.size(); i++)
		{
			((BaseEffect) effectsFront.elementAt(i)).draw(canvas, this.x, this.y);
		}

		// Both arrows use alpha, so they are hidden while the cards turn and fade back in once the
		// cards rest.
		paint.setAlpha(alpha);


		// The first translate puts the point (35, 38) of image 289 at the origin, so the arrow is
		// centered on (35, 770). The second copy is centered on (685, 770) and mirrored
		// horizontally.
		matrix.setTranslate(-35, -38);
		matrix.postTranslate(35, 770);
		ImageTool.drawImage_paintAndMatrix(canvas, 289, paint, matrix);


		matrix.setTranslate(-35, -38);
		matrix.postTranslate(685, 770);
		matrix.postScale(-1, 1, 685/GlobalConstant.getScaleModeFactor(0), 770/GlobalConstant.getScaleModeFactor(1));
		ImageTool.drawImage_paintAndMatrix(canvas, 289, paint, matrix);
		paint.setAlpha(255);
		/**
		 * 绘制三张卡牌
		 */
		for (int i = 0; i < 3; i++)
		{
			// The three cases share the same transform; they differ only in which angle_drawYy
			// entry sets the overlay alpha, and in the glow that case 2 adds.
			float sc_x;
			float sc_y;
			float matrix_y;
			float matrix_num;
			switch (i)
			{
				case 0:

					// Folds the angle into its distance from 0 around the circle, 0 to 180; for
					// example, 300 becomes 60.
					if (angle_draw[i]>=180)
					{
						matrix_y=360-angle_draw[i];
					}else
					{
						matrix_y=angle_draw[i];
					}

					// Cards shrink as they turn away from 0: a distance of 0 gives scale 1.0, 90
					// gives 0.6, and 180 gives 0.4. For example, 120 gives 0.4 + 0.2 * 60 / 90,
					// about 0.53.
					if (matrix_y>=90)
					{
						sc_x=(float) (0.4f+(0.2f*(180-matrix_y)/90));
					}else
					{
						sc_x=(float) (0.6f+(0.4f*(90-matrix_y)/90));
					}

					if (sc_x>=90)
					{
						sc_y=(float) (0.1f+(0.9f*(180-sc_x)/90));
					}else
					{
						sc_y=(float) (0.1f+(0.9f*(90-sc_x)/90));
					}

					matrix_num=sc_x;

					// Moves the image point (328, 507) to the origin, scales around it, then
					// places it on the ellipse at (W/2 + 251 sin a, H/2 + 100 + 200 cos a). At a =
					// 0 this is (W/2, H/2 + 300), the front-bottom spot.
					matrix.setTranslate(-328,-507);
					matrix.postScale(sc_x,sc_x);
					matrix.postTranslate(AlgorithmTool.getScreenWidth()/2+(float)(radiusW*AlgorithmTool.sin(angle_draw[i])), (AlgorithmTool.getScreenHeight()/2+100)+(float)(radiusH*AlgorithmTool.cos(angle_draw[i])));
					ImageTool.drawImage_matrix(canvas, img_draw[i], matrix);


					// The score digits come from image 229, placed on the smaller ellipse, with
					// the card scale passed in so they shrink with the card.
					ImageTool.drawNumberMatrix(canvas, paint, matrix, 229, num_draw[i],
							                                   ((AlgorithmTool.getScreenWidth()/2-167)+225+(float)(radiusW2*AlgorithmTool.sin(angle_draw[i]))),
							                                   ((AlgorithmTool.getScreenHeight()/2-410)+487+(float)(radiusH2*AlgorithmTool.cos(angle_draw[i]))),
							26, 35, 0, 1, matrix_num);

					// The card transform is set again so the overlay lands exactly on the card,
					// whatever the digit drawing left in the shared matrix.
					matrix.setTranslate(-328,-507);
					matrix.postScale(sc_x,sc_x);
					matrix.postTranslate(AlgorithmTool.getScreenWidth()/2+(float)(radiusW*AlgorithmTool.sin(angle_draw[i])), (AlgorithmTool.getScreenHeight()/2+100)+(float)(radiusH*AlgorithmTool.cos(angle_draw[i])));

					paint.setAlpha(angle_drawYy[0]);
					ImageTool.drawImage_paintAndMatrix(canvas, img_drawYy[i], paint, matrix);
					paint.setAlpha(255);
					break;

				case 1:

					if (angle_draw[i]>=180)
					{
						matrix_y=360-angle_draw[i];
					}else
					{
						matrix_y=angle_draw[i];
					}

					if (matrix_y>=90)
					{
						sc_x=(float) (0.4f+(0.2f*(180-matrix_y)/90));
					}else
					{
						sc_x=(float) (0.6f+(0.4f*(90-matrix_y)/90));
					}

					if (sc_x>=90)
					{
						sc_y=(float) (0.1f+(0.9f*(180-sc_x)/90));
					}else
					{
						sc_y=(float) (0.1f+(0.9f*(90-sc_x)/90));
					}

					matrix_num=sc_x;

					matrix.setTranslate(-328,-507);
					matrix.postScale(sc_x,sc_x);
					matrix.postTranslate(AlgorithmTool.getScreenWidth()/2+(float)(radiusW*AlgorithmTool.sin(angle_draw[i])), (AlgorithmTool.getScreenHeight()/2+100)+(float)(radiusH*AlgorithmTool.cos(angle_draw[i])));

					ImageTool.drawImage_matrix(canvas, img_draw[i], matrix);


					ImageTool.drawNumberMatrix(canvas, paint, matrix, 229, num_draw[i],
							                                   ((AlgorithmTool.getScreenWidth()/2-167)+225+(float)(radiusW2*AlgorithmTool.sin(angle_draw[i]))),
							                                   ((AlgorithmTool.getScreenHeight()/2-410)+487+(float)(radiusH2*AlgorithmTool.cos(angle_draw[i]))),
							26, 35, 0, 1, matrix_num);

					matrix.setTranslate(-328,-507);
					matrix.postScale(sc_x,sc_x);
					matrix.postTranslate(AlgorithmTool.getScreenWidth()/2+(float)(radiusW*AlgorithmTool.sin(angle_draw[i])), (AlgorithmTool.getScreenHeight()/2+100)+(float)(radiusH*AlgorithmTool.cos(angle_draw[i])));

					paint.setAlpha(angle_drawYy[1]);
					ImageTool.drawImage_paintAndMatrix(canvas, img_drawYy[i], paint, matrix);
					paint.setAlpha(255);
					break;

				case 2:
					if (angle_draw[i]>=180)
					{
						matrix_y=360-angle_draw[i];
					}else
					{
						matrix_y=angle_draw[i];
					}

					if (matrix_y>=90)
					{
						sc_x=(float) (0.4f+(0.2f*(180-matrix_y)/90));
					}else
					{
						sc_x=(float) (0.6f+(0.4f*(90-matrix_y)/90));
					}

					if (sc_x>=90)
					{
						sc_y=(float) (0.1f+(0.9f*(180-sc_x)/90));
					}else
					{
						sc_y=(float) (0.1f+(0.9f*(90-sc_x)/90));
					}

					matrix_num=sc_x;

					matrix.setTranslate(-328,-507);
					matrix.postScale(sc_x,sc_x);
					matrix.postTranslate(AlgorithmTool.getScreenWidth()/2+(float)(radiusW*AlgorithmTool.sin(angle_draw[i])), (AlgorithmTool.getScreenHeight()/2+100)+(float)(radiusH*AlgorithmTool.cos(angle_draw[i])));
					ImageTool.drawImage_matrix(canvas, img_draw[i], matrix);

					ImageTool.drawNumberMatrix(canvas, paint, matrix, 229, num_draw[i],
							                                   ((AlgorithmTool.getScreenWidth()/2-167)+225+(float)(radiusW2*AlgorithmTool.sin(angle_draw[i]))),
							                                   ((AlgorithmTool.getScreenHeight()/2-410)+487+(float)(radiusH2*AlgorithmTool.cos(angle_draw[i]))),
							26, 35, 0, 1, matrix_num);

					matrix.setTranslate(-328,-507);
					matrix.postScale(sc_x,sc_x);
					matrix.postTranslate(AlgorithmTool.getScreenWidth()/2+(float)(radiusW*AlgorithmTool.sin(angle_draw[i])), (AlgorithmTool.getScreenHeight()/2+100)+(float)(radiusH*AlgorithmTool.cos(angle_draw[i])));

					paint.setAlpha(angle_drawYy[2]);
					ImageTool.drawImage_paintAndMatrix(canvas, img_drawYy[i], paint, matrix);
					paint.setAlpha(255);

					// Slot 2 is the front card after run()'s reordering, so the glow image 179
					// only surrounds that card; it fades with the arrows through alpha.
					paint.setAlpha(alpha);
					matrix.setTranslate(-167, -220);
					matrix.postScale(scaleIndex[0] + sc_x, scaleIndex[1] + sc_x);
					matrix.postTranslate(AlgorithmTool.getScreenWidth() / 2+(float)(radiusW*AlgorithmTool.sin(angle_draw[i])),
							(AlgorithmTool.getScreenHeight() / 2+100)+(float)(radiusH*AlgorithmTool.cos(angle_draw[i])));
					ImageTool.drawImage_paintAndMatrix(canvas, 179, paint, matrix);
					paint.setAlpha(255);

					break;
			}
		}

		// Buttons are drawn after the cards so that they lie above them.
		for (int i = 0; i < buttons.length; i++)
		{
			buttons[i].draw(canvas, x+this.x, y+this.y);
		}

		// While either popup flag is set, the screen is dimmed with alpha 200 and the popup images
		// are drawn on top; image 236 is drawn as its two 239 by 120 halves, one left and one
		// right of center.
		if(MainMenuButton.isNewP||MainMenuButton.isNewP2)
		{
			PolygonTool.drawTranslucentCover(canvas, paint, 0, 0,
					(int) (AlgorithmTool.getScreenWidth() / GlobalConstant.getScaleModeFactor(0)),
					(int) (AlgorithmTool.getScreenHeight() / GlobalConstant.getScaleModeFactor(1)), 200);

			ImageTool.drawImage(canvas,232,AlgorithmTool.getScreenWidth()/2,
								AlgorithmTool.getScreenHeight()/2-100,GlobalConstant.ANCHOR_HV);
			ImageTool.drawImage(canvas,233,AlgorithmTool.getScreenWidth()/2,
								AlgorithmTool.getScreenHeight()/2-100,GlobalConstant.ANCHOR_HV);


			ImageTool.drawCutImage(canvas, 236, 0,0, 239, 120,
					AlgorithmTool.getScreenWidth()/2-150,
					AlgorithmTool.getScreenHeight()/2+150,GlobalConstant.ANCHOR_HV);
			ImageTool.drawCutImage(canvas, 236, 0,120, 239, 120,
					AlgorithmTool.getScreenWidth()/2+150,
					AlgorithmTool.getScreenHeight()/2+150,GlobalConstant.ANCHOR_HV);

			ImageTool.drawImage(canvas,268,AlgorithmTool.getScreenWidth()/2+250,
					AlgorithmTool.getScreenHeight()/2-175,GlobalConstant.ANCHOR_HV);


		}

		// The settings view only dims the screen lightly; its icons are drawn below through size.
		if(MainMenuButton.isui)
		{
			PolygonTool.drawTranslucentCover(canvas, paint, 0, 0,
					(int) (AlgorithmTool.getScreenWidth() / GlobalConstant.getScaleModeFactor(0)),
					(int) (AlgorithmTool.getScreenHeight() / GlobalConstant.getScaleModeFactor(1)), 100);

		}
		// Image 248 is centered on (673, 49) and stretched about that point by the pulse offsets
		// that run() computes.
		matrix.setTranslate(-47, -49);
		matrix.postTranslate(673, 49);
		matrix.postScale(1+scaleIndex2[0],1+scaleIndex2[1],673, 49);
		ImageTool.drawImage_matrix(canvas, 248, matrix);

		// The panel and the four icons (111 by 113 cells of sheet 231) all scale by size about
		// (720, 0), so they grow out of that corner point and vanish when size is 0.
		matrix.setTranslate(-202, -203);
		matrix.postTranslate(518, 203);
		matrix.postScale(size, size,720,0);
		ImageTool.drawImage_matrix(canvas, 230, matrix);

		matrix.setTranslate(-55, -56);
		matrix.postTranslate(400, 64);
		matrix.postScale(size, size,720,0);
		ImageTool.drawCutImage_matrix(canvas,231,111,113,111,113, matrix);

		matrix.setTranslate(-55, -56);
		matrix.postTranslate(440, 186);
		matrix.postScale(size, size,720,0);
		// Picks the icon cell from the music volume: cell (0, 0) when the volume is not zero, cell
		// (111, 0) when it is.
		if(BaseCanvas.getBGMVolume()!=0)
		{
			ImageTool.drawCutImage_matrix(canvas,231,0,0,111,113, matrix);
		}else
		{
			ImageTool.drawCutImage_matrix(canvas,231,111,0,111,113, matrix);
		}

		matrix.setTranslate(-55, -56);
		matrix.postTranslate(532, 296);
		matrix.postScale(size, size,720,0);
		ImageTool.drawCutImage_matrix(canvas,231,222,113,111,113, matrix);

		matrix.setTranslate(-55, -56);
		matrix.postTranslate(655, 340);
		matrix.postScale(size, size,720,0);
		ImageTool.drawCutImage_matrix(canvas,231,222,0,111,113, matrix);

		// The hint shows only while is_first_open is false, and in that state the arrow taps and
		// swipes in onDown and onUp do nothing. Phase 0 draws the finger where it is; phase 1
		// draws the fading tap mark at (W/2, 760).
		if(is_first_open==false)
		{
			if (button_index!=0)
			{
				paint.setAlpha(alpha_sj);

				ImageTool.drawCutImage_paint(canvas, 279, 119, 0,
						130, 106, AlgorithmTool.getScreenWidth()/2, 760, GlobalConstant.ANCHOR_TOP, paint);
				paint.setAlpha(255);

			}else
			{
				ImageTool.drawCutImage(canvas,279,0,0,119,137,finger_x,finger_y,GlobalConstant.ANCHOR_TOP);

			}
		}
	}

	/**
	 * 按键
	 */

	@Override
	protected boolean keyDown(int key)
	{
		// Any key posts an empty message with code 0 to InfoTool.handler and reports the key as
		// not consumed.
		Log.e("keyDown","sendEmptyMessage(0)");
		InfoTool.handler.sendEmptyMessage(0);
		return false;
	}
	/**
	 * 点下Touch
	 */
	public boolean onDown(MotionEvent event)
	{
		Log.e("onDown","\u53cd\u53cd\u590d\u590d\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8\u4ed8");

		is_Move=false;
		// Touches count only while the cards rest at a multiple of 120; during a turn the angle
		// takes other values and the press is ignored.
		switch (angle)
		{
			// 卡牌停在固定角度时才响应触摸
			case 0:
			case 120:
			case 240:
			case 360:
				for (int i = 0; i < buttons.length; i++)
				{
					if (buttons[i] != null)
					{
						buttons[i].checkTouch(event);
					}
				}
				// While a popup is shown, the buttons still get the event but the card controls do
				// not.
				if(MainMenuButton.isNewP||MainMenuButton.isNewP2)
				{

				}else
				{
					touch_Down=event.getX();
					if (is_first_open==true)
					{
						// Left arrow, a 75 by 75 area centered on (35, 770) in layout pixels:
						// starts a backward turn. touch_Down and touch_Up are zeroed so the swipe
						// test in onUp, which needs touch_Down to be non-zero, does not add a
						// second turn.
						if (AlgorithmTool.isHit_pointToRectangle(
								event.getX()*GlobalConstant.getCrossScale(),
								event.getY()*GlobalConstant.getVerticalScale(),
								35, 770, 75, 75, GlobalConstant.ANCHOR_HV))
						{
							img_Touch2 =true;
							img_Touch3 =true;
							touch_Up=0;
							touch_Down=0;
							img_TouchX=true;
							touch_Num=-1;
						}

						// Right arrow, centered on (685, 770): starts a forward turn, with the
						// same zeroing.
						if (AlgorithmTool.isHit_pointToRectangle(
								event.getX()*GlobalConstant.getCrossScale(),
								event.getY()*GlobalConstant.getVerticalScale(),
								685, 770, 75, 75,  GlobalConstant.ANCHOR_HV))
						{
							img_Touch=true;
							img_Touch3 =true;
							touch_Up=0;
							touch_Down=0;
							img_TouchX=false;
							touch_Num=1;
						}
					}

					MainMenuButton.is_TouchDown=false;
					if(AlgorithmTool.isHit_pointToRectangle(
							event.getX()*GlobalConstant.getCrossScale(),
							event.getY()*GlobalConstant.getVerticalScale(),
							0, 1050, 210, 230))
					{
						if(is_show2)
						{
							break;
						}
					}
				}
				return false;
		}
		return false;
	}

	/**
	 *
	 *移动Touch
	 */
	public boolean onMove(MotionEvent event)
	{
		//判断当前是否有按钮组被触摸
		for (int i = 0; i < buttons.length; i++)
		{
			if (buttons[i] != null)
			{
				buttons[i].checkTouch(event);
			}
		}
		if(MainMenuButton.isNewP||MainMenuButton.isNewP2)
		{

		}else
		{
			touch_Move=event.getX();

			// Only a rightward drag marks a move; a leftward drag leaves is_Move false.
			if(touch_Move-touch_Down>0&&Math.abs(touch_Move-touch_Down)>10)
			{
				is_Move=true;
			}
		}
		return false;
	}

	/**
	 * Returns the Resources of the given Context; draw() uses it to decode the background bitmap.
	 */
	private Resources getResources(Context context){
		Resources resources = context.getResources();

		return resources;
	}

	/**
	 * 点上Touch
	 */


	public boolean onUp(MotionEvent event)
	{
		//判断当前是否有按钮组被触摸
		for (int i = 0; i < buttons.length; i++)
		{
			if (buttons[i] != null)
			{
				buttons[i].checkTouch(event);
			}
		}
		if(MainMenuButton.isNewP||MainMenuButton.isNewP2)
		{

		}else
		{
			touch_Up=event.getX();

			// 滑动切换卡牌
			if (is_first_open==true)
			{
				// A swipe starts a turn only when no turn is already running and no popup is open.
				if(img_Touch==false&&img_Touch2==false&&MainMenuButton.isNewP==false&&MainMenuButton.isNewP2==false)
				{
					// A zero touch_Down means an arrow tap already handled this press.
					if(touch_Down!=0)
					{
						// A release more than 15 pixels to the right of the press turns the cards
						// forward; for example, a press at 300 and a release at 320 differ by 20.
						// A release more than 15 pixels to the left turns them backward.
						if(touch_Up-touch_Down>0&&Math.abs(touch_Up-touch_Down)>15)
						{
							img_Touch =true;
							img_Touch3 =true;
							touch_Up=0;
							touch_Down=0;
							img_TouchX=false;
							touch_Num=1;
						}
						if(touch_Up-touch_Down<0&&Math.abs(touch_Up-touch_Down)>15)
						{
							img_Touch2 =true;
							img_Touch3 =true;
							touch_Up=0;
							touch_Down=0;
							img_TouchX=true;
							touch_Num=-1;
						}
					}
				}

			}
			MainMenuButton.is_TouchDown=false;
		}
		return false;
	}

	/**
	 * 帧逻辑
	 */
	protected void run()
	{
		// The parent run() goes first, so getRunTime() and the isIn/isExit flags are up to date
		// for the checks below.
		super.run();
		if (is_fuli3)
		{
			is_fuli2 =false;
		}
		if (is_first_open==false)
		{
			// The finger counts as arrived when two radius-2 circles around it and around (W/2,
			// 760) touch; there it waits 5 frames and then plays the 15-frame fade. Off target in
			// phase 0, it steps 5 pixels along angle_sj toward (360, 760).
			if (AlgorithmTool.isHit_circleToCircle(
					finger_x,finger_y,2,
					AlgorithmTool.getScreenWidth()/2,760,2))
			{
				finger_num++;
				if (finger_num>5)
				{
					button_index=1;
				}
				if (button_index==1)
				{
					alpha_sj-=17;
					if (alpha_sj<=0)
					{
						finger_num=0;
						button_index=0;
						alpha_sj=255;
						finger_x=410;
						finger_y=810;
					}

				}

			}else
			{
				if (button_index==0)
				{
					angle_sj=AlgorithmTool.checkPosition_circleToCircle(finger_x, finger_y, 360, 760);

					finger_x=(int) (finger_x+5*AlgorithmTool.sin(angle_sj));
					finger_y=(int) (finger_y-5*AlgorithmTool.cos(angle_sj));
				}

			}
		}

		for(int i = 0; i < vc_liuXing.size(); i++ )
		{
			((liuXing) vc_liuXing.elementAt(i)).run();
		}

		for(int i = 0; i < vc_Xingxing.size(); i++ )
		{
			((Xingxing) vc_Xingxing.elementAt(i)).run();
		}

		// Every 45 ticks, index_2 toggles between 0 and 1, and index_caihong steps through the
		// frames of frameData[4], so F_OPEN must have at least five entries.
		if (getRunTime() % 45 == 0)
		{

			index_2++;
			if(index_2>1)
			{
				index_2=0;
			}

			index_caihong++;
			if(index_caihong>frameData[4].length-1)
			{
				index_caihong=0;
			}
		}
		// While a popup is open, the buttons are frozen.
		if (MainMenuButton.isNewP||MainMenuButton.isNewP2)
		{
		}else
		{
			for (int i = 0; i < buttons.length; i++)
			{
				if (buttons[i] != null)
				{
					buttons[i].run();
				}
			}
		}
		runButton();

		//背景星
		for (int i = effectsBackGround.size() - 1; i >= 0; i--)
		{
			((BaseEffect) effectsBackGround.elementAt(i)).run();
			// Both effect lists are walked from the end, so removing the current element does not
			// shift any element not yet visited.
			if (AlgorithmTool.hasInterface(effectsBackGround.elementAt(i), StarBackGound.class))
			{
				StarBackGound star = (StarBackGound) effectsBackGround.elementAt(i);
				if (star.getAlphaIndex() == 255)
				{
					effectsBackGround.removeElement(star);
				}
			}
		}

		//前景星
		for (int i = effectsFront.size() - 1; i >= 0; i--)
		{
			((BaseEffect) effectsFront.elementAt(i)).run();
			if (AlgorithmTool.hasInterface(effectsFront.elementAt(i), StarBackGound.class))
			{
				StarBackGound star = (StarBackGound) effectsFront.elementAt(i);
				if (star.getAlphaIndex() == 255)
				{
					effectsFront.removeElement(star);
				}

			} else if (AlgorithmTool.hasInterface(effectsFront.elementAt(i), ReStart.class))
			{
				ReStart bgstar = (ReStart) effectsFront.elementAt(i);
				if (bgstar.alphaIndex >= 255)
				{
					effectsFront.removeElement(bgstar);
				}
			}
			else if (AlgorithmTool.hasInterface(effectsFront.elementAt(i),
					Meteors.class))
			{
				Meteors meteors = (Meteors) effectsFront.elementAt(i);
				if (meteors.getAlphaIndex() == 255)
				{
					effectsFront.removeElement(meteors);
				}
			}
		}
		if (getRunTime() % (GlobalConstant.getFramesPerSecond(330.0f)
				* GlobalConstant.getSleepTime()) == 0)
		{
			fireworksFrame = GlobalConstant.getFramesPerSecond(300);
			float targetX = GlobalConstant.getScreenHeight();
			float targetY0 = 0, targetY1 = 0;
			if (AlgorithmTool.getRandomInt(100) < 50)
				targetY0 = AlgorithmTool.getRandomInt(GlobalConstant.getScreenHeight());
			if (AlgorithmTool.getRandomInt(100) < 50)
				targetY1 = AlgorithmTool.getRandomInt(GlobalConstant.getScreenHeight());
		}

		if (step >= 4)
		{
			if (getRunTime() % (GlobalConstant.getFramesPerSecond(150.0f)
					* GlobalConstant.getSleepTime()) == 0)
			{
				for (int i = 0; i < 2; i++)
				{
				}
			}
		}

		// 菜单淡入淡出
		if (isIn())
		{
			// 淡入
			alphaMenuIndex += 255 / GlobalConstant.getFramesPerSecond(150);
			// The step is 255 / getFramesPerSecond(150) in integer division; the value is clamped
			// at 255 when it passes it, and the fade-in ends.
			if (alphaMenuIndex > 255)
			{
				alphaMenuIndex = 255;
				setIn(false);
			}
		}
		if (isExit())
		{
			// 淡出
			alphaMenuIndex -= 255 / GlobalConstant.getFramesPerSecond(150);
			// When the exit fade drops below 0, it is clamped, the exit flag is cleared, and
			// selectIndex picks the next screen; any other index only ends the fade.
			if (alphaMenuIndex < 0)
			{
				alphaMenuIndex = 0;
				setExit(!isExit());
				// 处理按钮组的选择

				switch (selectIndex)
				{
					// Mode 0 plays track 4 when Play.is_bs is set and track 1 otherwise; case 8
					// does the same without logging, and mode 1 always plays track 2.
					case 0:
						GameCanvas.setMode((byte) 0);
						LogTool.logD("ST_PLAY");
						GameCanvas.setState(StateList.ST_PLAY);
						AudioTool.stopBGM();
						if (Play.is_bs)
						{
							AudioTool.setBGM((byte)  4);
						} else {
							AudioTool.setBGM((byte)  1);
						}
						break;
					case 1:
						GameCanvas.setMode((byte) 1);
						LogTool.logD("ST_PLAY");
						GameCanvas.setState(StateList.ST_PLAY);
						AudioTool.stopBGM();
						AudioTool.setBGM((byte)  2);
						break;
					case 8:
						GameCanvas.setMode((byte) 0);
						GameCanvas.setState(StateList.ST_PLAY);
						AudioTool.stopBGM();
						if (Play.is_bs)
						{
							AudioTool.setBGM((byte)  4);
						} else {
							AudioTool.setBGM((byte)  1);
						}
						break;
				}
			}
		}

		paint.setAlpha(alphaMenuIndex);

		// Slides menu_X from 300 to 0 in 15 steps of 20; only then does menu_X3 slide from 600 to
		// 0 in 30 steps.
		if (menu_X>0)
		{
			menu_X-=20;
		}else
		{
			menu_X=0;
		}
		if (menu_X<=0)
		{

			if (menu_X3>0)
			{
				menu_X3-=20;
			}else
			{
				menu_X3=0;
			}
		}

		// Keeps the turn step within plus or minus 3.
		if (touch_Num>3)
		{
			touch_Num=1;
		}
		if (touch_Num<-3)
		{
			touch_Num=-1;
		}
		// The target is computed once per turn request: for example, a rest angle of 240 with
		// touch_Num 1 gives a target of 360.
		if (img_Touch3 ==true)
		{
			angle_num=angle+(touch_Num*120);

			img_Touch3 =!img_Touch3;
		}
		// Brings the target back to a rest value. A backward turn from 0 gives -120, which becomes
		// 240; a forward target above 360 becomes 0, while a backward one becomes 120.
		if (img_Touch2==true)
		{
			if (angle_num<0)
			{
				angle_num=240;
			}
			if (angle_num>360)
			{
				angle_num=120;
			}
		}
		if (img_Touch==true)
		{
			if (angle_num<0)
			{
				angle_num=240;
			}
			if (angle_num>360)
			{
				angle_num=0;
			}
		}
		// Forward turn: 12 frames of +10. For example, from 240 the angle runs 250 ... 350, is set
		// to the target 360 on frame 12, and the wrap below turns it into 0.
		if (img_Touch ==true)
		{
			angle_num2+=10;
			angle+=10;
			if (angle_num2>=120)
			{
				angle=angle_num;
				img_Touch =false;
				angle_num2=0;
			}
		}
		// Backward turn: 12 frames of -10. From 0 the first step gives -10, which wraps to 359;
		// the angle then snaps to the target 240 on frame 12, so the one-degree offset of the wrap
		// does not remain.
		if (img_Touch2==true)
		{
			angle_num2-=10;
			angle-=10;
			if (angle_num2<=-120)
			{
				angle=angle_num;
				img_Touch2 =false;
				angle_num2=0;
			}
		}

		if (angle>359)
		{
			angle=0;
		}
		if (angle<0)
		{
			angle=359;
		}

		// A sum that lands on 359 stays at 359, because only values of 359 or more are reduced.
		angle2=angle+120;
		if (angle2>=359)
		{
			angle2=angle2-360;
		}
		angle3=angle+240;
		if (angle3>=359)
		{
			angle3=angle3-360;
		}

		// Each branch pairs image 184 with angle, 185 with angle2 and 186 with angle3, with their
		// matching scores; the branches only change the order of the slots so that the card
		// closest to 0 is last and drawn on top. Forward turns switch order at 80, 200 and 320.
		if (img_TouchX==false)
		{
			if(angle <80||angle>=320)
			{
				img_draw =new int[]{185,186,184};
				img_drawYy =new int[]{252,253,251};
				num_draw=new int[]{GameCanvas.getMaxScore3(),GameCanvas.getMaxScore2(),GameCanvas.getMaxScore()};
				angle_draw=new float[]{angle2,angle3,angle};

				// The front slot's overlay alpha falls by 17 per frame to 0 while the other two
				// rise to 255, so the overlay fades out as a card comes to the front.
				if (alpha2>0)
				{
					alpha2-=17;
				}else
				{
					alpha2=0;
				}

				if (alpha3<255)
				{
					alpha3+=17;
				}else
				{
					alpha3=255;
				}

				if (alpha4<255)
				{
					alpha4+=17;
				}else
				{
					alpha4=255;
				}

				angle_drawYy=new int[]{alpha3,alpha4,alpha2};

			}

			// At exactly 200 no forward branch matches, so the arrays from the previous frame stay
			// in place.
			if(angle >=80&&angle<200)
			{
				img_draw =new int[]{184,185,186};
				img_drawYy =new int[]{251,252,253};
				num_draw=new int[]{GameCanvas.getMaxScore(),GameCanvas.getMaxScore3(),GameCanvas.getMaxScore2()};
				angle_draw=new float[]{angle,angle2,angle3};
				if (alpha4>0)
				{
					alpha4-=17;
				}else
				{
					alpha4=0;
				}

				if (alpha3<255)
				{
					alpha3+=17;
				}else
				{
					alpha3=255;
				}

				if (alpha2<255)
				{
					alpha2+=17;
				}else
				{
					alpha2=255;
				}

				angle_drawYy=new int[]{alpha2,alpha3,alpha4};

			}

			if(angle >200&&angle<320)
			{
				img_draw =new int[]{186,184,185};
				img_drawYy =new int[]{253,251,252};
				num_draw=new int[]{GameCanvas.getMaxScore2(),GameCanvas.getMaxScore(),GameCanvas.getMaxScore3()};
				angle_draw=new float[]{angle3,angle,angle2};
				if (alpha3>0)
				{
					alpha3-=17;
				}else
				{
					alpha3=0;
				}

				if (alpha2<255)
				{
					alpha2+=17;
				}else
				{
					alpha2=255;
				}

				if (alpha4<255)
				{
					alpha4+=17;
				}else
				{
					alpha4=255;
				}
				angle_drawYy=new int[]{alpha4,alpha2,alpha3};

			}
		}else
		{
			// Backward turns switch order at 50, 170 and 290 instead; at exactly 170 no branch
			// matches and the previous arrays stay.
			if(angle <50||angle>=290)
			{
				img_draw =new int[]{186,185,184};
				img_drawYy =new int[]{253,252,251};
				num_draw=new int[]{GameCanvas.getMaxScore2(),GameCanvas.getMaxScore3(),GameCanvas.getMaxScore()};
				angle_draw=new float[]{angle3,angle2,angle};
				if (alpha2>0)
				{
					alpha2-=17;
				}else
				{
					alpha2=0;
				}

				if (alpha3<255)
				{
					alpha3+=17;
				}else
				{
					alpha3=255;
				}

				if (alpha4<255)
				{
					alpha4+=17;
				}else
				{
					alpha4=255;
				}

				angle_drawYy=new int[]{alpha4,alpha3,alpha2};

			}

			if(angle >170&&angle<290)
			{
				img_draw =new int[]{184,186,185};
				img_drawYy =new int[]{251,253,252};
				num_draw=new int[]{GameCanvas.getMaxScore(),GameCanvas.getMaxScore2(),GameCanvas.getMaxScore3()};
				angle_draw=new float[]{angle,angle3,angle2};
				if (alpha3>0)
				{
					alpha3-=17;
				}else
				{
					alpha3=0;
				}

				if (alpha2<255)
				{
					alpha2+=17;
				}else
				{
					alpha2=255;
				}

				if (alpha4<255)
				{
					alpha4+=17;
				}else
				{
					alpha4=255;
				}

				angle_drawYy=new int[]{alpha2,alpha4,alpha3};
			}

			if(angle >=50&&angle<170)
			{
				img_draw =new int[]{185,184,186};
				img_drawYy =new int[]{252,251,253};
				num_draw=new int[]{GameCanvas.getMaxScore3(),GameCanvas.getMaxScore(),GameCanvas.getMaxScore2()};
				angle_draw=new float[]{angle2,angle,angle3};

				if (alpha4>0)
				{
					alpha4-=17;
				}else
				{
					alpha4=0;
				}

				if (alpha3<255)
				{
					alpha3+=17;
				}else
				{
					alpha3=255;
				}

				if (alpha2<255)
				{
					alpha2+=17;
				}else
				{
					alpha2=255;
				}

				angle_drawYy=new int[]{alpha3,alpha2,alpha4};

			}
		}

		// At rest, alpha rises by 17 per frame and reaches 255 after 15 frames; at any other angle
		// it drops straight to 0, so the arrows and glow vanish during a turn.
		switch (angle)
		{
			case 0:
				if(alpha>=255)
				{
					alpha=255;
				}else
				{
					alpha+=17;
				}
				break;
			case 120:
				if(alpha>=255)
				{
					alpha=255;
				}else
				{
					alpha+=17;
				}
				break;
			case 240:
				if(alpha>=255)
				{
					alpha=255;
				}else
				{
					alpha+=17;
				}
				break;
			case 360:
				if(alpha>=255)
				{
					alpha=255;
				}else
				{
					alpha+=17;
				}
				break;
			default:

				alpha=0;
				usingBoolean[0] = false;
				usingIndex[0] = 0;
				usingIndex[1] = 6;
				break;
		}


		// Pop-in of the settings icons: size grows from 0 to 1 over 90 time units, then eases to
		// 0.9 and back to 1 over 45 units each, stepping by AlgorithmTool.getSleepTime(). Closing
		// the view resets everything so the next opening replays the animation.
		if (MainMenuButton.isui)
		{
			switch (next)
			{
				case 0:
					if(size_time<90)
					{
						size_time+=AlgorithmTool.getSleepTime();
					}else
					{
						next++;
					}

					size=1*(size_time/(float)90);
					break;

				case 1:
					if(size_time1<45)
					{
						size_time1+=AlgorithmTool.getSleepTime();
					}else
					{
						next++;
					}

					size=1f-(0.1f*(size_time1/(float)45));
					break;

				case 2:
					if(size_time2<45)
					{
						size_time2+=AlgorithmTool.getSleepTime();
					}else
					{
						next++;
					}

					size=0.9f+(0.1f*(size_time2/(float)45));
					break;
			}




		}else
		{
			size=0;
			size_time=0;
			size_time1=0;
			size_time2=0;
			next=0;
		}


		// Three pulses of 12 frames each: 6 frames widen x and narrow y, then 6 undo it. The total
		// x swing shrinks from 0.3 to about 0.233 and 0.167 as usingIndex2[0] goes 0, 1, 2; after
		// the third pulse both offsets are set to 0.
		if (usingIndex2[0] < 3) {
			if (!usingBoolean2[0]) {
				scaleIndex2[0] += (0.3f - 0.2f * usingIndex2[0] / 3.0f)
						/ 6;
				scaleIndex2[1] -= (0.15f - 0.1f * usingIndex2[0] / 3.0f)
						/ 6;
				usingIndex2[1]--;
				if (usingIndex2[1] <= 0) {
					usingIndex2[1] = 6;
					usingBoolean2[0] = !usingBoolean2[0];
				}
			} else {
				scaleIndex2[0] -= (0.3f - 0.2f * usingIndex2[0] / 3.0f)
						/ 6;
				scaleIndex2[1] += (0.15f - 0.1f * usingIndex2[0] / 3.0f)
						/ 6;
				usingIndex2[1]--;
				if (usingIndex2[1] <= 0) {
					usingIndex2[1] = 6;
					usingBoolean2[0] = !usingBoolean2[0];
					usingIndex2[0]++;
				}
			}
		} else {
			scaleIndex2[0] = 0;
			scaleIndex2[1] = 0;
		}

		// Ranking refresh: each slot whose name differs from its saved copy queues url[i + 1] and
		// records i + 1 in name_url. For example, with myw_num 3 and only slot 1 changed, the
		// first visit queues url[0] and url[2], and name_url becomes {0, 2}.
		if(is_add==false&&qt&&gr)
		{
			int add_num=0;
			if(is_mySelf)
			{
				for (int i = 0; i < myw_num; i++)
				{
					if(!name[i].equals(name_two[i]))
					{
						name_url[add_num]=i+1;
						rank.add(url[i+1]);
						add_num++;
					}
				}
			}else
			{
				name_url[0]=0;
				rank.add(url[0]);
				is_mySelf=true;
				for (int i = 0; i < myw_num; i++)
				{
					if(!name[i].equals(name_two[i]))
					{
						add_num++;
						name_url[add_num]=i+1;
						rank.add(url[i+1]);
					}
				}

				for (int i = 0; i < myw_num; i++)
				{
					name_two[i]=name[i];
				}

				BaseCanvas.save();
			}

			// The saved copies are brought up to date and written, so the same change is not
			// queued again after the next save.
			for (int i = 0; i < myw_num; i++)
			{
				name_two[i]=name[i];
			}
			BaseCanvas.save();

			is_add=true;
			// An empty list means nothing to fetch, so is_show2 is set at once; otherwise it stays
			// false until the download finishes.
			if(rank.size()==0)
			{
				is_show2=true;
				System.out.println("无变动");
			}else
			{
				System.out.println("有变动");
				is_show2=false;
			}
			// Replaces the shared executor with a one-thread pool before any download is started
			// below.
			DownloadService.DEFAULT_TASK_EXECUTOR = DownloadService.newFixedThreadPool(1);

		}


		// For each frame in which the list is built and not yet finished, a new DownloadService
		// over rank is created and started. The onFinish callback sets is_show2, and that is what
		// ends these starts.
		if (is_show2==false&&is_add==true)
		{
			System.out.println("下载中");
			DownloadService downloadService = new DownloadService(ALBUM_PATH, rank, new DownloadService.DownloadStateListener() {
				@Override
				public void onFailed() {
					System.out.println("下载失败");
				}

				@Override
				public void onFinish() {
					is_show2=true;
					System.out.println("下载成功");
				}
			});
			downloadService.startDownload();
		}

		// sd_x and sd_y climb by 0.01 per frame up to 0.1, fall back to 0, then hold there for 46
		// frames before the next climb.
		if (!sd_show)
		{
			sd_x+=0.01f;
			if(sd_x>0.1f)
			{
				sd_x=0.1f;
			}

			sd_y+=0.01f;
			if(sd_y>0.1f)
			{
				sd_y=0.1f;
				sd_show=true;
			}
		}else
		{
			sd_x-=0.01f;
			if(sd_x<=0)
			{
				sd_x=0.0f;
			}

			sd_y-=0.01f;
			if(sd_y<=0)
			{
				sd_y=0.0f;
				sd_num+=1;
				if(sd_num>45)
				{
					sd_show=false;
					sd_num=0;
				}
			}
		}

		// Only one flag is cleared per frame: is_fuli4 first, and otherwise is_fuli2 when
		// is_fuli_nofufei is also set.
		if (is_fuli4)
		{
			Log.e("MainMenu==","is_fuli4");

			is_fuli4 =false;
		}
		else if (is_fuli2&&is_fuli_nofufei)
		{
			Log.e("MainMenu==","is_fuli2 && is_fuli_nofufei");

			is_fuli2 =false;
		}
	}

	/**
	 * Returns the entry stage from runButton(): 0, 1 or 4.
	 */
	public byte getStep()
	{
		return step;
	}

	/**
	 * Stored only; it is read when the exit fade finishes to choose the mode and music.
	 */
	public void setSelectIndex(byte selectIndex)
	{
		this.selectIndex = selectIndex;
	}
	private float xx_angle;
	private int alpha3;
	private int alpha4;
	private boolean img_Touch;
	private boolean img_Touch2;
	private boolean img_Touch3;
	/**
	 * The x of the current press, and of the last release; 0 marks a press already used by an
	 * arrow tap or a swipe.
	 */
	private float touch_Down;
	private float touch_Up;
	private int menu_X;
	private int menu_X2;
	private int menu_X3;
	/**
	 * angle_num is the target angle of the turn in progress; angle_num2 counts its progress in
	 * steps of 10 up to plus or minus 120.
	 */
	private int angle_num;
	private int angle_num2;
	/**
	 * True after a backward turn was requested; it selects the backward set of sector bounds in
	 * run().
	 */
	private boolean img_TouchX;
	private int[] angle_drawYy;
	/**
	 * Set from DataList's opening data in the constructor; run() reads frameData[4] for the cycle
	 * length of index_caihong.
	 */
	int[] imgIndex;
	short[][][] frameData;
	short[][] clipData;

}
