/*
 * Plays a frame sequence from DataList's effect tables: color 1 to 5 picks F_EFF_1 to F_EFF_5, and
 * any other value keeps F_EFF_1. Only row 0 of the chosen table is used. run() advances the frame
 * on a timer and wraps to 0, setting is_move once the last frame has shown. The animation keeps
 * looping after that, so an owner that polls is_move decides when the effect ends.
 */
package garvilix.effect;

import android.graphics.Canvas;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.ImageTool;

import garvilix.list.DataList;
import garvilix.menu.Play;

/**
 *Boom.java
 */
public class Boom extends EditEffect{
	/**外部调用*/
	Play play;
	int[]imgIndex;
	short[][][]frameData;
	short[][]clipData;
	/**角度*/
	private float angle;
	public int angle_time;
	private float destX,destY;
	private int distance;
	private float rotateAngle;
	private int speed;
	public int rtime;
	public int rtime2;

	public int next_time;
	public int rtime3;
	
	public float scale2;
	public float scale_time;
	public float scale_time2;
	
	/**对齐方式*/
	private byte anchor;
	/**帧索引*/
	private int index;
	public boolean is_add;
	public boolean is_move;
	
	private int color;
	public boolean is_T;
	public float scale;
	public Boom(Play play,float x,float y,int color,boolean is_T){
		super(x,y);
		this.play=play;
		this.color=color;
		this.is_T=is_T;
		
		getPaint().setAlpha(255);
		
		imgIndex=DataList.IMG_UI_EFF;
		frameData=DataList.F_EFF_1;
		switch(color){
		case 1:frameData=DataList.F_EFF_1;break;
		case 2:frameData=DataList.F_EFF_2;break;
		case 3:frameData=DataList.F_EFF_3;break;
		case 4:frameData=DataList.F_EFF_4;break;
		case 5:frameData=DataList.F_EFF_5;break;
		
	}	clipData=DataList.C_EFF;
		index=0;
	
		is_move=false;
		
	}

	public void draw(Canvas g,float ax,float ay){
		try{
			// The ax and ay offsets are not applied here, and any exception from the draw is
			// swallowed, so a bad frame just skips drawing.
			ImageTool.drawCoolEditImage(g, imgIndex, clipData, frameData[0][index], x, y);
		}catch(Exception e){
			
		}
	}
	

	
	
	@Override
	public void run() {
		super.run();
	
		// Frames advance every 90 ms of run time, as in the sibling effects.
		if(getRunTime()%(AlgorithmTool.getFramesPerSecond(90)*AlgorithmTool.getSleepTime())==0){
			// A wrap sets is_move and leaves it true on every later loop.
			if(++index>frameData[0].length-1){
				index=0;
				is_move=true;
			}
		}
		
	}
	public void setMatrix(float ax,float ay){}
	
	
	

	
}
