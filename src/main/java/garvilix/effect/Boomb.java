/*
 * Layered burst from DataList.F_EFF_1 with two animations on one timer. Row 1 is drawn twice, once
 * plain and once turned 90° by setMatrix3, at 3×3 scale (6×3 when is_T); it plays once until
 * is_move2. Row 2 is drawn at scale 1 and loops, setting is_move at each wrap. All three draws
 * share the inherited matrix, so each setMatrix variant must run just before its own draw.
 */
package garvilix.effect;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

import garvilix.list.DataList;
import garvilix.menu.Play;

/**
 *Boomb.java
 */
public class Boomb extends EditEffect{
	/**外部调用*/
	Play play;
	Matrix matrix=new Matrix();
	private int next_draw;
	private int angle;
	private boolean is_T;
	int[]imgIndex;
	public boolean is_true;
	short[][][]frameData;
	short[][]clipData;
	private int index;

	private int index2;
	public boolean is_move2;

	public boolean is_move;
	public Boomb(Play play,float x,float y,boolean is_T){
		super(x,y);
		this.play=play;
		getPaint().setAlpha(255);
		next_draw=0;
		is_true=false;
		angle=0;
		this.is_T=is_T;	
		imgIndex=DataList.IMG_UI_EFF;
		frameData=DataList.F_EFF_1;
		clipData=DataList.C_EFF;
		index=0;
		index2=0;
		is_move=false;
		is_move2=false;
	}

	public void draw(Canvas g,float ax,float ay){
		// Once row 1 has finished, only the row-2 layer is drawn.
		if(!is_move2){
			setMatrix(x+ax,y+ay);
			ImageTool.drawCoolEditImage(g, imgIndex, clipData, frameData[1][index], getPaint(),getMatrix());
			setMatrix3(x+ax,y+ay);
			ImageTool.drawCoolEditImage(g, imgIndex, clipData, frameData[1][index], getPaint(),getMatrix());
		}
		setMatrix2(x+ax,y+ay);
		ImageTool.drawCoolEditImage(g, imgIndex, clipData, frameData[2][index2], getPaint(),getMatrix());
		
	}
	

	
	
	@Override
	public void run() {
		super.run();

		
		// A single tick test drives both layers, so they stay in step frame for frame.
		if(getRunTime()%(AlgorithmTool.getFramesPerSecond(60)*AlgorithmTool.getSleepTime())==0){
			if(!is_move2){
				if(++index>frameData[1].length-1){
					index=0;
					is_move2=true;
				}	
			}
			// Row 2 keeps looping after the first wrap; is_move only reports that it has wrapped
			// at least once.
			if(++index2>frameData[2].length-1){
				index2=0;
				is_move=true;
			}
		}
		
	}
	public void setMatrix(float ax,float ay){
		getMatrix().setTranslate((ax)/GlobalConstant.getScaleModeFactor(0),(ay)/GlobalConstant.getScaleModeFactor(1));
		if(is_T){
			getMatrix().postScale(6,3, (ax)/GlobalConstant.getScaleModeFactor(0), (ay)/GlobalConstant.getScaleModeFactor(1));
		}else{
			getMatrix().postScale(3,3, (ax)/GlobalConstant.getScaleModeFactor(0), (ay)/GlobalConstant.getScaleModeFactor(1));
		}
		
	}
	public void setMatrix2(float ax,float ay){
		getMatrix().setTranslate((ax)/GlobalConstant.getScaleModeFactor(0),(ay)/GlobalConstant.getScaleModeFactor(1));
		// A scale of 1 changes nothing, so this layer is just translated.
		getMatrix().postScale(1,1, (ax)/GlobalConstant.getScaleModeFactor(0), (ay)/GlobalConstant.getScaleModeFactor(1));
		
	}
	public void setMatrix3(float ax,float ay){
		getMatrix().setTranslate((ax)/GlobalConstant.getScaleModeFactor(0),(ay)/GlobalConstant.getScaleModeFactor(1));
		// preRotate applies the rotation before the translation. The frame therefore turns 90°
		// about the draw point before the same scale used in setMatrix.
		getMatrix().preRotate(90);
		if(is_T){
			getMatrix().postScale(6,3, (ax)/GlobalConstant.getScaleModeFactor(0), (ay)/GlobalConstant.getScaleModeFactor(1));
		}else{
			getMatrix().postScale(3,3, (ax)/GlobalConstant.getScaleModeFactor(0), (ay)/GlobalConstant.getScaleModeFactor(1));
		}
	}
	

	
}
