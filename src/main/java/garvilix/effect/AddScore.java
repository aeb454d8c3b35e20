/*
 * Number effect that draws its value as a digit strip from image imgIndex and moves from its start
 * point toward (destX, destY) at speed pixels per run() step. Once it passes above destY it snaps
 * to the destination and credits its number to the Play once, if isAdd was set. It then waits
 * disappearWaitTime steps and fades out while disappearTime counts up. Scale creeps by 0.01 per
 * step toward destScale throughout.
 */
package garvilix.effect;

import android.graphics.Canvas;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.ImageTool;

import garvilix.menu.Play;

/**
 *AddScore.java
 */
public class AddScore extends EditEffect{
	/**外部调用*/
	Play play;
	
	/**最后的位置*/
	private float destX,destY;
	/**角度*/
	private float angle;
	/**所选 图像索引*/
	private int imgIndex=-1;
	/**数字 宽 高 间隔*/
	private short w,h,spacing;
	/**速度*/
	private int speed;
	/**对齐方式*/
	private byte anchor;
	
	private boolean isAdd;
	
	private float destScale;
	private int disappearWaitTime;
	public AddScore(Play play,int imgIndex,float x,float y,float destX,float destY,int num,int w,int h,int spacing,int speed,int anchor,boolean isAdd,float startScale,float destScale,int disappearWaitTime){
		super(x,y);
		this.play=play;
		this.destX=destX;
		this.destY=destY;
		this.imgIndex=imgIndex;
		this.w=(short)w;
		this.h=(short)h;
		this.spacing=(short)spacing;
		this.number=num;
		this.speed=speed;
		this.anchor=(byte)anchor;
		this.isAdd=isAdd;
		this.destScale=destScale;
		this.disappearWaitTime=disappearWaitTime;
		setScale(startScale);
		getPaint().setAlpha(255);
	}

	public void draw(Canvas g,float ax,float ay){
		if(this.imgIndex!=-1)
		ImageTool.drawNumberMatrix(g, getPaint(), getMatrix(), this.imgIndex,getNumber(), x+ax, y+ay, w, h, spacing, anchor,getScale());
	}

	
	/**此类不使用Matrix，空实现*/
	public void setMatrix(float ax,float ay){}
	
	private int alphaIndex;
	@Override
	public void run() {
		super.run();
		// The heading is recomputed every step, so the path bends toward the destination even if
		// it changes.
		angle=AlgorithmTool.checkPosition_circleToCircle(x, y, destX, destY);
		x+=speed*AlgorithmTool.sin(angle);
		y-=speed*AlgorithmTool.cos(angle);
		// Arrival is detected only by y rising past destY; x is not compared.
		if(y<destY){
			x=destX;
			y=destY;
			
			// The score is added on the first arrival frame; isAdd is then cleared, so it is
			// added exactly once however long the wait.
			if(disappearTime==0&&isAdd){
				play.addRunTotalScore(getNumber());
				isAdd=false;
			}
			// The wait counter is decremented only on arrival frames and is pinned at 0
			// afterwards, so every later step continues the fade.
			if(--disappearWaitTime>0){
			}else{
				disappearWaitTime=0;
				disappearTime++;
				// Alpha lags alphaIndex by one step: the first fade step skips the set and leaves
				// alphaIndex at 10, the second sets 245, the third 235. At the 255 cap, alpha
				// becomes 0.
				if(alphaIndex>0)
					getPaint().setAlpha(255-alphaIndex);
				alphaIndex+=10;
				if(alphaIndex>255)alphaIndex=255;
			}
		}
		setPosition(x,y);
		
		// The scale does not settle: once it is at or past destScale it moves 0.01 either way on
		// alternate steps.
		if(getScale()<destScale)
		setScale(getScale()+0.01f);else setScale(getScale()-0.01f);
	}

	private int disappearTime;
	public int getDisappearTime(){return disappearTime;}
	/**num*/
	private int number;
	public int getNumber() {
		return number;
	}
	
}
