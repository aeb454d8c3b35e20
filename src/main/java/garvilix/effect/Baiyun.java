/*
 * Sprite chosen by number (1, 2 or 3) from cuts of image 254 that heads toward (destX, destY) at a
 * random speed from getRandomInt(3, 6). is_move is raised once the sprite passes a destination off
 * the sides of the screen. With destX above 720 the flag is set within 50 pixels of it; with destX
 * below 0 it is set on reaching it. Other destX values never set it.
 */
package garvilix.effect;

import android.graphics.Canvas;

import belsavia.expand.effect.EditEffect;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.ImageTool;

import garvilix.menu.Play;

/**
 *Baiyun.java
 */
public class Baiyun extends EditEffect{
	/**外部调用*/
	Play play;
	
	/**最后的位置*/
	public float destX,destY;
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
	public boolean is_move;
	private int alphaIndex;
	private float destScale;
	public Baiyun(Play play,int imgIndex,float x,float y,float destX,float destY,int num){
		super(x,y);
		this.play=play;
		this.destX=destX;
		this.destY=destY;
		this.imgIndex=imgIndex;
		this.number=num;
		
		setScale(1);
		getPaint().setAlpha(255);
		is_move=false;
		speed=AlgorithmTool.getRandomInt(3, 6);
	}

	public void draw(Canvas g,float ax,float ay){
		// imgIndex only gates drawing, since the cuts always come from image 254; a number outside
		// 1 to 3 draws nothing.
		if(this.imgIndex!=-1)
		switch(number){
			case 1:ImageTool.drawCutImage_paint(g,254, 0,0,125,100, x+ax, y+ay, (byte)3, getPaint());break;
			case 2:ImageTool.drawCutImage_paint(g,254, 0,100,144,87, x+ax, y+ay, (byte)3, getPaint());break;
			case 3:ImageTool.drawCutImage_paint(g,254, 124,0,53,48, x+ax, y+ay, (byte)3, getPaint());break;
			
		};
	}

	
	/**此类不使用Matrix，空实现*/
	public void setMatrix(float ax,float ay){}
	
	
	@Override
	public void run() {
		super.run();
		// As in AddScore, the heading is recomputed each step, and nothing stops the movement
		// after arrival.
		angle=AlgorithmTool.checkPosition_circleToCircle(x, y, destX, destY);
		x+=speed*AlgorithmTool.sin(angle);
		y-=speed*AlgorithmTool.cos(angle);
		
		setPosition(x,y);
		if(destX>720&&x>=destX-50){
				is_move=true;
		}if(destX<0&&x<=destX){
			is_move=true;
		}
		
		
	}

	private int disappearTime;
	public int getDisappearTime(){return disappearTime;}
	/**num*/
	private int number;
	public int getNumber() {
		return number;
	}
	

}
