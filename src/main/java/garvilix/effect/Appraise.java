/*
 * Appraisal rating effect whose own draw renders nothing; run() drives its matrix-related state.
 * The effect starts at scale 3 and shrinks (or grows) by V each step toward destScale while alpha
 * fades in. It then holds and fades out. The type selects the w×h size that setMatrix centers on.
 */
package garvilix.effect;

import android.graphics.Canvas;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.GlobalConstant;

/**
 *Appraise.java
 */
public class Appraise extends EditEffect{

public static final byte TYPE_GOOD=0;
public static final byte TYPE_GREAT=1;
public static final byte TYPE_PERFECT=2;

private byte type;
private short w,h;
public Appraise(byte appraiseType,float x,float y,float scale){
	super(x,y);
	this.type=appraiseType;
	setScale(3);
	this.destScale=scale;
	
	this.alphaIndex=0;
	getPaint().setAlpha(alphaIndex);
	this.disappearTime=0;
	// A type other than the three constants leaves w and h at 0.
	switch(appraiseType)
	{
	case TYPE_GOOD:w=232;h=85;break;
	case TYPE_GREAT:w=247;h=83;break;
	case TYPE_PERFECT:w=255;h=103;break;
	}
}
public void draw(Canvas g,float ax,float ay)
{
}
public void setMatrix(float ax,float ay) {
			
		getMatrix().setTranslate((ax-w/2)/GlobalConstant.getScaleModeFactor(0),(ay-h/2)/GlobalConstant.getScaleModeFactor(1));
		getMatrix().postScale(getCurrentDir()==0?-1:1, 1,ax/GlobalConstant.getScaleModeFactor(0), ay/GlobalConstant.getScaleModeFactor(1));
		getMatrix().postScale(getScale(), getScale(),ax/GlobalConstant.getScaleModeFactor(0),ay/GlobalConstant.getScaleModeFactor(1));
	
		
	}
	private int disappearTime;
	
	/**alphaIndex*/
	private int alphaIndex;
	public int getAlphaIndex() {
		return alphaIndex;
	}
	
	/**destScale*/
	private float destScale;
	public float getDestScale() {
		return destScale;
	}
	
private final float V=0.3f;

public void run(){
	super.run();
	if(getScale()<destScale){
		// Overshooting the target clamps the scale and forces full alpha. For example, from 3 to
		// destScale 1 takes seven steps (2.7, 2.4, … then clamp).
		setScale(getScale()+V);if(getScale()>destScale){setScale(destScale);alphaIndex=255;}
		// The compound += truncates to int, giving about 34 or 35 per step.
		if(alphaIndex<255){alphaIndex+=34.772728f;
		if(alphaIndex>255)alphaIndex=255;
		}
		
		
	}
	else if(getScale()>destScale){
		setScale(getScale()-V);if(getScale()<destScale){setScale(destScale);alphaIndex=255;}
		if(alphaIndex<255){alphaIndex+=34.772728f;if(alphaIndex>255)alphaIndex=255;}
	
	}else
	{
		// This branch runs only when scale equals destScale exactly. After
		// getFramesPerSecond(1000) frames, alpha drops by the integer quotient of 255 and that
		// count on each step.
		disappearTime++;
		if(disappearTime>GlobalConstant.getFramesPerSecond(1000)){
			
			alphaIndex-=255/GlobalConstant.getFramesPerSecond(1000);
			if(alphaIndex<0)alphaIndex=0;
		}
	}
	if(alphaIndex>=0&&alphaIndex<=255)
	getPaint().setAlpha(alphaIndex);
	
}


}
