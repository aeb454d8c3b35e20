/*
 * Rating text that draws one of three cuts of image 299, chosen by type and anchored with 3,
 * through the paint's alpha. Each run() step it rises one pixel. step 0 fades it in by 14 per
 * step, and step 1 fades it out by 14 until it reaches 0 and moves to step 2. destScale is only
 * stored for getDestScale; run() does not use it.
 */
package garvilix.effect;

import android.graphics.Canvas;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

/**
 *Appraise2.java
 */
public class Appraise2 extends EditEffect{

public static final byte TYPE_GOOD=0;
public static final byte TYPE_GREAT=1;
public static final byte TYPE_PERFECT=2;
private byte step;
private byte type;
private short[]usingIndex;private boolean[] usingBoolean;
private short w,h;
public Appraise2(byte appraiseType,float x,float y,float scale){
	super(x,y);
	usingBoolean=new boolean[1];
	usingIndex=new short[2];
	this.type=appraiseType;
	setScale(0.1f);
	this.destScale=scale;
	
	this.alphaIndex=0;
	this.step=0;
	getPaint().setAlpha(alphaIndex);
	for(int xi=0;xi<usingIndex.length;xi++)
		usingIndex[xi]=0;
}

public void draw(Canvas g,float ax,float ay)
{
	switch(type){
		case TYPE_GOOD:ImageTool.drawCutImage_paint(g,299, 0,0,184,103, x+ax, y+ay, (byte)3, getPaint());break;
		case TYPE_GREAT:ImageTool.drawCutImage_paint(g, 299, 184,0,332,110, x+ax, y+ay, (byte)3, getPaint());break;
		case TYPE_PERFECT:ImageTool.drawCutImage_paint(g, 299,0,110,395, 110, x+ax, y+ay, (byte)3, getPaint());break;
		}
}
public void setMatrix(float ax,float ay) {
			
		getMatrix().setTranslate((ax-w/2)/GlobalConstant.getScaleModeFactor(0),(ay-h/2)/GlobalConstant.getScaleModeFactor(1));
		getMatrix().postScale(getCurrentDir()==0?-1:1, 1,ax/GlobalConstant.getScaleModeFactor(0), ay/GlobalConstant.getScaleModeFactor(1));
		getMatrix().postScale(getScale(), getScale2(),ax/GlobalConstant.getScaleModeFactor(0),ay/GlobalConstant.getScaleModeFactor(1));
	
		
	}
	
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

public byte getStep() {
	
		return step;
	}

public void run(){
	super.run();
	// From 0 the values go 14, 28, … 252; the 19th step overshoots to 266, clamps to 255 and
	// enters step 1.
	if(step==0){if(alphaIndex<255){
		alphaIndex+=14;if(alphaIndex>255){alphaIndex=255;step++;}
	}}
	// This check runs in the same call as the step change, so 255 is never applied: it drops
	// straight to 241. The fade then passes 3 and -11 before it clamps to 0 and sets step 2.
	if(step==1&&alphaIndex>0){
		alphaIndex-=14;if(alphaIndex<0){alphaIndex=0;step++;}
	}
	// The rise continues in every step, including after the fade ends.
	y-=1;
	setPosition(x, y);
	if(alphaIndex>=0&&alphaIndex<=255)
	getPaint().setAlpha(alphaIndex);
	
}
}
