/*
 * Shared base for game elements: each object gets a sequential ID, a real position, a pending
 * (temp) position, a run-time counter and run and recycle flags. Moves are staged with
 * setTempPosition or setTempDisplacement and take effect when run() copies the temp position into
 * the real one; setPosition and setDisplacement change both at once. While the object can run,
 * run() also adds one frame's sleep time to runTime, and getFrame turns that time into a frame
 * count.
 */
package belsavia.base;

import belsavia.tools.GlobalConstant;

/**
 * 这是元素对象对象，<br>
 * 此类为基本的元素类型。标记基本信息与实现基本功能。。。<br>
 *
 * 性质有：<br>
 * 1.实现getPosition方法<br>
 * 2.实现临时坐标与实际坐标<br>
 */
public abstract class BaseObject{

	//protected
	protected float x;
	protected float y;
	
	//private
	private float tempX;//临时坐标x
	private float tempY;//临时坐标y
	
	private int runTime;//此对象存活时间
	/**
	 * Shared by all subclasses and never reset, so IDs count up from 0 in creation order.
	 */
	private static int objectIDIndex = 0;
	private int objectID; //此对象的ID
	
	private boolean canRun;//能否运行
	private boolean canRecycle;//能否回收
	
	protected BaseObject(){
		this.runTime = 0;
		this.objectID = objectIDIndex ++;
		this.x = 0;
		this.y = 0;
		this.canRun = true;
		this.canRecycle = false;
	}
	
	
	/**
	 * With runTime 500 and frameRate 150 this returns about 3.33, while the int overload truncates
	 * it to 3; with frameRate 100 both give 5.
	 */
	public float getFrame(float frameRate){
		return ((float)this.getRunTime()) / frameRate;
	}
	
	public int getFrame(int frameRate){
		return this.getRunTime() / frameRate;
	}
	
	public int getObjectID(){
		return this.objectID;
	}
	
	/**
	 * Builds a new array on each call, so changing the returned array does not move the object.
	 */
	public float[] getPosition(){
		float[] position = new float[]{this.x , this.y};
		return position;
	}
	
	public int getRunTime(){
		return this.runTime;
	}
	
	/**
	 * 获得临时的坐标。<br>
	 * 主要目的是用于预知此原子的坐标值，而不影响原子本身坐标位置。<br>
	 * 若此坐标与实际坐标不符，实际坐标值会自动向此坐标走（跳跃）。
	 *
	 * @return 此原子的临时坐标。
	 */
	public float[] getTempPosition(){
		float[] tempPosition = new float[]{this.tempX , this.tempY};
		return tempPosition;
	}
	
	public boolean isCanRecycle() {
		return canRecycle;
	}
	
	public boolean isCanRun() {
		return canRun;
	}
	
	public void recycle(){
		if(!this.canRecycle)
			this.canRecycle = true;
	}
	
	/*---------
	 * 累加存活时间，实际坐标跟随临时坐标
	 --------*/
	protected void run(){
		if(this.canRun){
			this.runTime += GlobalConstant.getSleepTime();
			if(this.x != this.tempX)
				this.x = this.tempX;
			if(this.y != this.tempY)
				this.y = this.tempY;
		}
	}
	
	public void setCanRecycle(boolean canRecycle) {
		this.canRecycle = canRecycle;
	}
	
	public void setCanRun(boolean canRun) {
		this.canRun = canRun;
	}
	
	public void setDisplacement(float x , float y){
		this.x += x;
		this.y += y;
		this.tempX = this.x;
		this.tempY = this.y;
	}
	
	public void setObjectID(int objectID) {
		this.objectID = objectID;
	}
	
	/*-----------
	 * 设置原子坐标，实际与临时坐标同时设置，保持一致。
	 ------------*/
	public void setPosition(float x , float y){
		this.x = x;
		this.y = y;
		this.tempX = this.x;
		this.tempY = this.y;
	}
	
	public void setRunStart(){
		if(!this.canRun)
			this.canRun = true;
	}
	
	public void setRunStop(){
		if(this.canRun)
			this.canRun = false;
	}
	
	public void setRunTime(int runTime) {
		this.runTime = runTime;
	}
	
	/*------------
	 * 改变原子临时坐标
	 -----------*/
	public void setTempDisplacement(float x , float y){
		this.tempX += x;
		this.tempY += y;
	}
	
	/*------------
	 * 改变临时原子坐标。
	 ------------*/
	public void setTempPosition(float x , float y){
		this.tempX = x;
		this.tempY = y;
	}
}
