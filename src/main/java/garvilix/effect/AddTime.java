/*
 * Pops in image 31 and plays it as a three-stage squash-and-wobble, with step tracking the stage.
 * Stage 0 pushes a temporary displacement down by a growing amount until the temp y reaches DY,
 * then snaps there. Stage 1 flattens the image (scale to 2, scale2 to 0.5) and restores it. Stage
 * 2 wobbles with shrinking amplitude and then resets both scales to 1 and leaves step at 3.
 * setMatrix scales about the image's bottom edge, so it squashes against its base.
 */
package garvilix.effect;

import android.graphics.Canvas;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;

/**
 *AddTime.java
 */
public class AddTime extends EditEffect{
	/**
	 * usingIndex[0] counts frames or cycles within a stage, usingIndex[1] is stage 2's six-frame
	 * countdown, and usingBoolean[0] selects which half of a stage is running.
	 */
	private short[]usingIndex;private boolean[] usingBoolean;
final private float DY=210;
private short w=63,h=62;
	public AddTime(float x,float y){
		super(x,y);
		usingBoolean=new boolean[1];
		usingIndex=new short[2];
		for(int xi=0;xi<usingIndex.length;xi++)
			usingIndex[xi]=0;
		setScale(1);
		setScale2(1);
	}

	public void draw(Canvas g,float ax,float ay){
	
		setMatrix(x+ax, y+ay);
		ImageTool.drawImage_paintAndMatrix(g,31,getPaint(), getMatrix());
	}

	
	private byte step;
	public byte getStep(){return this.step;}
	public void run(){
		super.run();
		if(step==0){
			if(y<DY){
				// The offset grows by 5 per frame: 50, 55, 60, and so on.
				setTempDisplacement(0,usingIndex[0]+50);
				usingIndex[0]+=5;
				if(getTempPosition()[1]>=DY){
					setTempPosition(getTempPosition()[0],DY);
					step++;
					usingIndex[0]=0;usingBoolean[0]=false;
				}
			}
		}else if(step==1){
			if(!usingBoolean[0]){
				switch(usingIndex[0])
				{
				// Cases 0 to 4 sum to +1.0 on scale and -0.5 on scale2, landing exactly on the
				// clamps below (2 and 0.5) from a start of 1.
				case 0:setScale2(getScale2()-0.35f);setScale(getScale()+0.7f);break;
				case 1:setScale2(getScale2()-0.08f);setScale(getScale()+0.16f);break;
				case 2:setScale2(getScale2()-0.04f);setScale(getScale()+0.08f);break;
				case 3:setScale2(getScale2()-0.02f);setScale(getScale()+0.04f);break;
				case 4:setScale2(getScale2()-0.01f);setScale(getScale()+0.02f);break;
				
				}
				if(getScale2()<0.5f)setScale2(0.5f);
				if(getScale()>2f)setScale(2f);
				
				// The counter runs 0 through 5, and index 5 matches no case, so each half takes
				// six frames and the last changes nothing.
				if(++usingIndex[0]>5){
					usingIndex[0]=0;usingBoolean[0]=!usingBoolean[0];
				}
					
			}
			else{
				
				switch(usingIndex[0])
				{
				// These cases undo the squash: a total of -1.0 on scale and +0.5 on scale2,
				// clamped back to 1.
				case 0:setScale2(getScale2()+0.075f);setScale(getScale()-0.15f);break;
				case 1:setScale2(getScale2()+0.075f);setScale(getScale()-0.15f);break;
				case 2:setScale2(getScale2()+0.1f);setScale(getScale()-0.2f);break;
				case 3:setScale2(getScale2()+0.1f);setScale(getScale()-0.2f);break;
				case 4:setScale2(getScale2()+0.15f);setScale(getScale()-0.3f);break;
				
				}if(getScale2()>1)setScale2(1);
				if(getScale()<1)setScale(1);
				if(++usingIndex[0]>5){
					usingIndex[0]=0;
					usingIndex[1]=6;
					step++;usingBoolean[0]=false;
				}
					
			}
		
		}else if(step==2){
			if(!usingBoolean[0]){
				// The per-frame change is (0.3 - 0.2k/3)/6 with k = usingIndex[0]. For k=0 that is
				// 0.05, so 0.3 over six frames; for k=3 it is about 0.0167. scale moves half as
				// far, in the opposite direction.
				setScale2(getScale2()+(0.3f-0.2f*usingIndex[0]/3f)/6f);
				setScale(getScale()-(0.15f-0.1f*usingIndex[0]/3f)/6f);
				if(--usingIndex[1]<=0){
					usingIndex[1]=6;usingBoolean[0]=!usingBoolean[0];
				}
			}else{
				setScale2(getScale2()-(0.3f-0.2f*usingIndex[0]/3f)/6f);
				setScale(getScale()+(0.15f-0.1f*usingIndex[0]/3f)/6f);
				if(--usingIndex[1]<=0){
					usingIndex[1]=6;usingBoolean[0]=!usingBoolean[0];
				usingIndex[0]++;}	
			}
			if(usingIndex[0]>3){step++;
		setScale(1);setScale2(1);}
		}
	}

	public void setMatrix(float ax,float ay) {
				
		// Centers the 63x62 image on (ax, ay) in scaled coordinates and mirrors it when
		// getCurrentDir() is 0. It then scales about the bottom-center point (h/2 + ay).
		getMatrix().setTranslate((ax-w/2)/GlobalConstant.getScaleModeFactor(0),(ay-h/2)/GlobalConstant.getScaleModeFactor(1));
		getMatrix().postScale(getCurrentDir()==0?-1:1, 1,ax/GlobalConstant.getScaleModeFactor(0), ay/GlobalConstant.getScaleModeFactor(1));
		getMatrix().postScale(getScale(), getScale2(),ax/GlobalConstant.getScaleModeFactor(0),(h/2+ay)/GlobalConstant.getScaleModeFactor(1));
	}
}
