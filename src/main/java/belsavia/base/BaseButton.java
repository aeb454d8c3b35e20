/*
 * Base for on-screen buttons: it keeps a position from BaseObject, a pixel width and height, and a
 * selected flag, and leaves touch testing and drawing to subclasses.
 */
package belsavia.base;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class BaseButton extends BaseObject{

	private boolean isChoose;

	protected int width;
	protected int height;

	public BaseButton(float x , float y , int width , int height){
		this.isChoose = false;
		this.setPosition(x , y);
		this.width = width;
		this.height = height;
	}

	public boolean isChoose(){
		return isChoose;
	}
	
	public void setChoose(boolean isChoose){
		this.isChoose = isChoose;
	}

	public abstract boolean checkTouch(MotionEvent event);

	public abstract void draw(Canvas g , float vx , float vy);
}
