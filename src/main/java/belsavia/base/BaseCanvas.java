/*
 * Runs the game on a SurfaceView. A dedicated thread calls runGame and then draws each frame,
 * padding every frame out to GlobalConstant's sleep time. The menus in baseMenu act as a stack:
 * drawing goes from index 0 upward, so later menus cover earlier ones, while input is dispatched
 * from the top index down. Touch and key events arrive on the UI thread; gestures are detected by
 * a GestureDetector and passed to menus that implement the matching listener. Save and load are
 * only requested through static flags and are carried out on the game thread inside runGame, using
 * the subclass hooks.
 */
package belsavia.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import belsavia.gesture.OnDownListener;
import belsavia.gesture.OnFlingListener;
import belsavia.gesture.OnLongPressListener;
import belsavia.gesture.OnMoveListener;
import belsavia.gesture.OnScrollListener;
import belsavia.gesture.OnShowPressListener;
import belsavia.gesture.OnSingleTapUpListener;
import belsavia.gesture.OnUpListener;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.LogTool;
import belsavia.tools.PolygonTool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

public abstract class BaseCanvas extends SurfaceView implements SurfaceHolder.Callback, Runnable, GestureDetector.OnGestureListener{
	
	private static final boolean FLAG_LOG = true;
	
	//-----------由系统取得---------------------------
	private static AudioManager audioManager;
	/**
	 * Highest STREAM_MUSIC volume index, used to convert system volume to and from a 0..1
	 * fraction.
	 */
	private static int maxMediaVolume;
	
	//-----------与画布相关---------------------------
	protected Context context;//用来存档等用
	private SurfaceHolder holder;
	//-----------画布缓存----------------------------
	private static Bitmap bufferMap = null;
	private static Canvas bufferCanvas = null;
	
	//-----------游戏界面菜单---------------------------
	protected Vector<BaseMenu> baseMenu;
	
	//-----------手势管理------------------------------
	private GestureDetector gestureDetector;
	
	//-----------一些关键的变量--------------------------------
	private static volatile boolean isGameRun;//线程运行标志判断
	/**
	 * Non-null from runStart until runStop has joined the thread; runStart checks it to avoid
	 * starting a second loop.
	 */
	private Thread runThread;//主刷新线程
	
	//-------------存档用参数--------------------------
	private static boolean flag_load;//使用标记
	/**
	 * Set by save() from any thread, then read and cleared on the game thread; it is volatile so
	 * the loop sees the request.
	 */
	private static volatile boolean flag_save;
	/**
	 * Name of the file in the app's private storage, used for both reading and writing the save.
	 */
	private String saveDataName;//存档名
	
	//-----------绘制临时缓存变量---------------------
	private static boolean flag_drawType;
	/**
	 * Off-screen frame used only when flag_drawType is false: drawGame renders into it at screen
	 * size, and run() copies it scaled onto the surface. It stays null in direct mode.
	 */
	Bitmap tempBitmap;
	Canvas tempCanvas;
	Matrix matrix;
	Paint paint;
	
	private int over_time;
	
	/**
	 * Game-side music and effect volume factors, separate from the system media volume; the
	 * constructor resets both to 1.0.
	 */
	private static float currentBGMVolume;
	private static float currentSEVolume;
	
	private static boolean isMute;
	
	/*------------------
	 * Public构造与函数
	 * 构造函数，实现功能如类名
	 -----------------*/
	public BaseCanvas(Context activity){
		super(activity);
		this.context = activity;
		
		// The audio manager and max volume are static, so the most recently constructed canvas
		// supplies them to the static volume methods.
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		maxMediaVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
		// Lets the view take focus in touch mode, which it needs to receive key events such as
		// BACK in onKeyDown.
		this.setFocusableInTouchMode(true);
		this.currentBGMVolume = 1.0f;
		this.currentSEVolume = 1.0f;
		this.holder = this.getHolder();
		// Registers this view for surfaceCreated and surfaceDestroyed, which start and stop the
		// game thread.
		this.holder.addCallback(this);
		this.isGameRun = false;
		this.baseMenu = new Vector();
		this.saveDataName = "mili";
		// This canvas is its own gesture listener, so the onFling, onScroll and other callbacks
		// below fire only for events that onTouchEvent feeds to the detector.
		this.gestureDetector = new GestureDetector(activity , this);// 初始化一个手势监听器
		
		// Direct drawing is chosen only when the act size fits the screen in both dimensions. For
		// example, 480x800 on a 720x1280 screen gives true, while anything larger in either
		// dimension gives false and needs the off-screen bitmap.
		if(GlobalConstant.getActWidth() <= GlobalConstant.getScreenWidth() && GlobalConstant.getActHeight() <= GlobalConstant.getScreenHeight()){
			this.flag_drawType = true;
		}else{
			this.flag_drawType = false;
		}
		if(!this.flag_drawType){
			this.tempBitmap = Bitmap.createBitmap(GlobalConstant.getScreenWidth() , GlobalConstant.getScreenHeight() , Bitmap.Config.ARGB_8888);
			this.tempCanvas = new Canvas(this.tempBitmap);
			this.matrix = new Matrix();
			this.paint = new Paint();
		}
		
	}
	
	/*------------------
	 * Protected
	 * 重绘相关函数
	 -----------------*/
	protected void drawGame(Canvas g){
		PolygonTool.drawFillRect(g , ImageTool.getTempPaint() , 0xffffff , 0 , 0 , GlobalConstant.getScreenWidth() , GlobalConstant.getScreenHeight() , GlobalConstant.ANCHOR_TOP);
		// Menus draw in index order after the screen-size fill, so a menu added later is painted
		// over the ones before it.
		for(int i = 0 ; i < this.baseMenu.size() ; i ++){
			BaseMenu menu  = this.baseMenu.elementAt(i);
			menu.draw(g , 0 , 0);
		}
	}

	/*------------------
	 * Public
	 * 事件相关函数，来自OnGestureListener接口
	 -----------------*/
	@Override
	public boolean onDown(MotionEvent arg0) {
	    // 用户轻触触摸屏，由1个MotionEvent ACTION_DOWN触发
	    return true;
	}
	
	/**
	 * Passes the fling, from the top menu down, to every menu that implements OnFlingListener,
	 * whether or not it can run. The menus' results are ignored, and the event is always reported
	 * as handled.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		for(int i = this.baseMenu.size() - 1 ; i >= 0 ; i --){
			if(!AlgorithmTool.hasInterface(this.baseMenu.elementAt(i) , OnFlingListener.class)){
				continue;
			}
			((OnFlingListener)this.baseMenu.elementAt(i)).onFling(e1, e2, velocityX, velocityY);
		}
		
	    return true;
	}
	
	/**
	 * Only the first BACK press (repeat count 0) is handled here. The topmost menu whose isCanRun
	 * is true gets keyDown, and handling stops there; if no menu can run, a save is requested
	 * instead. Other keys get the default view handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode , KeyEvent event){
		LogTool.logD("onKeyDown!!!!!!!!!!!!!!");
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			for(int i = this.baseMenu.size() - 1 ; i >= 0 ; i --){
				if(!this.baseMenu.elementAt(i).isCanRun()){
					continue;
				}
				this.baseMenu.elementAt(i).keyDown(keyCode);
				return true;
			}
			//保存存档
			save();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Same top-down dispatch as onFling, here to menus that implement OnLongPressListener.
	 */
	@Override
	public void onLongPress(MotionEvent event) {
		// 长时间触摸屏幕
		for(int i = this.baseMenu.size() - 1 ; i >= 0 ; i --){
			if(!AlgorithmTool.hasInterface(this.baseMenu.elementAt(i) , OnLongPressListener.class)){
				continue;
			}
			((OnLongPressListener)this.baseMenu.elementAt(i)).onLongPress(event);
		}
		
	}
	
	/**
	 * The detector calls this repeatedly during a drag, giving the distance since the previous
	 * call; each call is forwarded top-down to menus that implement OnScrollListener.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// 按下屏幕后，只要屏幕的手势没有消失，就可以调用多次，如平铺屏幕卷轴的移动
		for(int i = this.baseMenu.size() - 1 ; i >= 0 ; i --){
			if(!AlgorithmTool.hasInterface(this.baseMenu.elementAt(i) , OnScrollListener.class)){
				continue;
			}
			((OnScrollListener)this.baseMenu.elementAt(i)).onScroll(e1, e2, distanceX, distanceY);
		}

	    return true;
	}
	
	/**
	 * Forwarded top-down to menus that implement OnShowPressListener; nothing is returned.
	 */
	@Override
	public void onShowPress(MotionEvent event) {
		// 与轻触屏幕稍有不同，只有MotionEvent  ACTION_DOWN触发，而不触发MotionEvent ACTION_UP
		for(int i = this.baseMenu.size() - 1 ; i >= 0 ; i --){
			if(!AlgorithmTool.hasInterface(this.baseMenu.elementAt(i) , OnShowPressListener.class)){
				continue;
			}
			((OnShowPressListener)this.baseMenu.elementAt(i)).onShowPress(event);
		}
	}
	
	/**
	 * Forwarded top-down to menus that implement OnSingleTapUpListener, and always reported as
	 * handled.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent event) {
	    // 用户轻触触摸屏，由1个MotionEvent ACTION_DOWN触发，由一个mactionevent action_up触发
		for(int i = this.baseMenu.size() - 1 ; i >= 0 ; i --){
			if(!AlgorithmTool.hasInterface(this.baseMenu.elementAt(i) , OnSingleTapUpListener.class)){
				continue;
			}
			((OnSingleTapUpListener)this.baseMenu.elementAt(i)).onSingleTapUp(event);
		}
	    return true;
	}
	
	/**
	 * Raw MOVE, DOWN and UP events first go top-down to menus that can run and implement
	 * OnMoveListener, OnDownListener or OnUpListener. Every action is then fed to the gesture
	 * detector, and its result becomes the return value.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
		int actionID = event.getAction();
		boolean result;
		
		switch(actionID){
			case MotionEvent.ACTION_MOVE:
				// 从顶层开始，依次触发可运行菜单的事件
				for(int i = this.baseMenu.size() - 1 ; i >= 0 ; i --){
					if(!this.baseMenu.elementAt(i).isCanRun()){
						continue;
					}
					if(!AlgorithmTool.hasInterface(this.baseMenu.elementAt(i) , OnMoveListener.class)){
						continue;
					}
					((OnMoveListener)this.baseMenu.elementAt(i)).onMove(event);
				}
				result = this.gestureDetector.onTouchEvent(event);
				break;
			case MotionEvent.ACTION_DOWN:
				for(int i = this.baseMenu.size() - 1 ; i >= 0 ; i --){
					if(!this.baseMenu.elementAt(i).isCanRun()){
						continue;
					}
					if(!AlgorithmTool.hasInterface(this.baseMenu.elementAt(i) , OnDownListener.class)){
						continue;
					}
					((OnDownListener)this.baseMenu.elementAt(i)).onDown(event);
				}
				result = this.gestureDetector.onTouchEvent(event);
				break;
			case MotionEvent.ACTION_UP:
				for(int i = this.baseMenu.size() - 1 ; i >= 0 ; i --){
					if(!this.baseMenu.elementAt(i).isCanRun()){
						continue;
					}
					if(!AlgorithmTool.hasInterface(this.baseMenu.elementAt(i) , OnUpListener.class)){
						continue;
					}
					((OnUpListener)this.baseMenu.elementAt(i)).onUp(event);
				}
			// ACTION_UP has no break and falls through to here, so the detector also sees the up
			// event it needs to recognise taps and flings, and result gets its value.
			default:
				result = this.gestureDetector.onTouchEvent(event);
				break;
		}
		return result;
	}
	
	
	/*----------------
	 * 游戏循环
	 ------------------*/
	@Override
	public void run() {
		// Each pass updates game state first, then draws only if the surface canvas could be
		// locked; a failed or null lock skips drawing for that frame but keeps the loop running.
		long time0 , time1;
		Canvas g = null;
		while(this.isGameRun){
			time0 = System.currentTimeMillis();
			this.runGame();
			try{
				g = this.holder.lockCanvas();
			}catch(Exception e){
				LogTool.logE("画布获取异常。");
				e.printStackTrace();
				g = null;
			}
			if(g != null){
				// 对画布进行缩放
				if(this.flag_drawType)
					g.scale(GlobalConstant.getImageRate() / GlobalConstant.getCrossScale() , GlobalConstant.getImageRate() / GlobalConstant.getVerticalScale());
				// In direct mode the surface canvas is scaled and the frame is drawn straight onto
				// it. Otherwise the frame is drawn unscaled into tempCanvas and copied onto the
				// surface through the same factors held in matrix. For example, an image rate of
				// 1.5 with a cross scale of 1.0 gives a horizontal factor of 1.5.
				if(this.flag_drawType){
					this.drawGame(g);
				}
				else{
					this.drawGame(this.tempCanvas);
				}
				if(!this.flag_drawType){
					this.matrix.setScale(GlobalConstant.getImageRate() / GlobalConstant.getCrossScale() , GlobalConstant.getImageRate() / GlobalConstant.getVerticalScale());
					g.drawBitmap(this.tempBitmap, this.matrix, this.paint);
				}
				// Pairs with the successful lockCanvas: it shows the frame and releases the
				// surface for the next lock.
				this.holder.unlockCanvasAndPost(g);
			}else{
				LogTool.logE("run()，canvas为空。");
			}
			
			/*-------------------------
			 * 按睡眠时间补足每帧的间隔
			 --------------------------*/
			time1 = System.currentTimeMillis();
			// Sleeps only for the unused part of the frame budget. With a sleep time of 50 ms, a
			// 20 ms frame sleeps 30 ms, while a 60 ms frame goes straight into the next one.
			if(time1 - time0 < GlobalConstant.getSleepTime()){
				try {
					Thread.sleep(GlobalConstant.getSleepTime() - (time1 - time0));
				} catch (Exception e) {
					LogTool.logE("等待异常");
				}
			}
		}
	}
	
	/**
	 * Runs once per frame on the game thread, before drawing. It advances AudioTool and ImageTool,
	 * performs any requested load and then any requested save, and then runs each menu that can
	 * run, from the top down.
	 */
	protected void runGame(){
		//----声效运行---
		AudioTool.run();
		//----图片运行---
		ImageTool.run();
		
		// The file is read only when GlobalConstant.VERSION is above zero, but the request is
		// cleared either way, so a load requested at version 0 is dropped.
		if(this.flag_load){
			if(GlobalConstant.VERSION > 0)
				this.loadRMS();
			this.flag_load = false;
		}
		// The save flag is cleared before saving, so a request made during the save is kept.
		if(this.flag_save){
			this.flag_save = false;
			if(GlobalConstant.VERSION > 0)
				this.saveRMS();
		}
		
		BaseMenu baseMenu;
		for(int i = this.baseMenu.size() - 1 ; i >= 0 ; i --){
			if(!this.baseMenu.elementAt(i).isCanRun()){
				continue;
			}
			baseMenu = this.baseMenu.elementAt(i);
			baseMenu.run();
		}
	}
	
	/**
	 * Sets the running flag before start() so the first while check in run() passes. It returns
	 * false, starting nothing, when a thread reference already exists.
	 */
	public boolean runStart(){
		if(this.runThread == null){
			this.runThread = new Thread(this);
			this.isGameRun = true;
			this.runThread.start();
			return true;
		}
		return false;
	}
	
	/**
	 * Clearing the volatile flag lets the loop finish its current frame and exit, and join waits
	 * for that. If interrupted while waiting, it returns false and keeps runThread set, so a later
	 * call can join again.
	 */
	public boolean runStop(){
		this.isGameRun = false;
		try {
			if(this.runThread != null)
				this.runThread.join();
			this.runThread = null;
			return true;
		} catch (InterruptedException e) {
			return false;
		}
	}
	
	/*--------------
	 * 自定义存档用函数
	 -------------*/
	private void loadRMS(){
		// If the save file is missing or cannot be opened, or the subclass load throws, the data
		// is reset through initSaveData, so a first run starts from defaults.
		if(this.context == null){
			LogTool.logE("activity为空，存档异常。");
		}else{
			FileInputStream is;
			try{
				is = this.context.openFileInput(this.saveDataName);
			}catch (Exception e) {
				LogTool.logE("读取存档失败，初始化存档。。。");
				e.printStackTrace();
				this.initSaveData();
				return;
			}
			DataInputStream dis = new DataInputStream(is);
			try {
				this.load(dis);
				dis.close();
				is.close();
			} catch (Exception e) {
				LogTool.logE("存档文件失效，初始化存档。。。");
				e.printStackTrace();
				try { is.close(); } catch (Exception e1) {}
				this.initSaveData();
			}
		}
	}

	/**
	 * Writes the save through the subclass save hook into saveDataName; on failure the error is
	 * only logged and the stream closed, with no retry.
	 */
	private void saveRMS(){
		if(this.context == null){
			LogTool.logE("activity为空，存档异常。");
		}else{
			FileOutputStream fos = null;
			try{
				// Private mode overwrites the save rather than appending to it.
				fos = this.context.openFileOutput(this.saveDataName, Context.MODE_PRIVATE);
			}catch(Exception e){
				LogTool.logE("存档失败。。。");
				e.printStackTrace();
			}
			DataOutputStream dos = new DataOutputStream(fos);
			
			try {
				this.save(dos);
				dos.close();
				fos.close();
			} catch (Exception e) {
				LogTool.logE("存档失败。。。");
				e.printStackTrace();
				try { fos.close(); } catch (Exception e1) {}
			}
		}
	}
	
	/*------------------
	 * 设置系统音量用函数
	 ------------------*/
	public static float getMediaVolume(){
		// Needs a constructed BaseCanvas, because audioManager is set in the constructor. It
		// returns the current music volume as a fraction of the maximum; for example, index 6 of
		// 15 gives 0.4.
		return (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) maxMediaVolume;
	}
	
	public void setMediaVolume(float v){
		// Converts a 0..1 fraction to a stream index by truncation, so 0.5 with a maximum of 15
		// gives 7; flag 0 changes the volume without showing the system volume UI.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC , (int)((float)maxMediaVolume * v), 0);
	}
	
	public static float getBGMVolume(){
		return currentBGMVolume;
	}
	
	public static void setBGMVolume(float v){
		// Stored as given, without clamping; the music factor is only held here and is read back
		// through getBGMVolume.
		currentBGMVolume = v;
	}
	
	public static float getSEVolume(){
		return currentSEVolume;
	}
	
	public static void setSEVolume(float v){
		currentSEVolume = v;
	}
	
	public static boolean isMute(){
		return isMute;
	}
	
	public static void setMute(boolean flag){
		isMute = flag;
	}
	
	/*------------------
	 * Static
	 * 此处为给外界调用的函数
	 * 比如存档，读档等函数
	 -----------------*/
	public static void save(){
		// Only raises a flag, which makes it cheap to call from UI callbacks such as onKeyDown;
		// the file is written during the next runGame pass on the game thread.
		flag_save = true;
	}
	
	public static void load(){
		// Like save(), the actual read is deferred to the next runGame pass.
		flag_load = true;
	}
	
	/*------------------
	 * Protected Abstract
	 * 抽象函数
	 -----------------*/
	protected abstract void initSaveData();//初始存档时函数
	/**
	 * DataInputStream has no field markers, so this must read values in the same order and types
	 * that save writes them.
	 */
	protected abstract void load(DataInputStream dis);//读档用函数
	protected abstract void save(DataOutputStream dou);//写档用函数

	
	/*------------------
	 * Public
	 * Surface回调函数
	 -----------------*/
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Retries runStart until it reports that a new thread was started.
		while(!this.runStart()){
			LogTool.logD("正在起动runThread");
		}
		LogTool.logD("surfaceCreated...");
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Blocks surface teardown until the loop thread has joined, so the game thread does not
		// lock a surface that is being destroyed.
		while(!this.runStop()){
			LogTool.logD("正在结束runThread");
		}
		LogTool.logD("surfaceDestroyed...");
	}
}
