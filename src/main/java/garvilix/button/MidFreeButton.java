/*
 * A menu button that slides horizontally to a target x, plays a squash-and-stretch bounce and then
 * a damped wobble, and posts a message to a shared handler when tapped. checkTouch tracks press
 * and release through baseState and sets the choose flag when a press is released inside the
 * button. run() advances the slide and scale animation by step, steps the type-5 flash frames, and
 * consumes the choose flag. draw() crops one region of image 267 per type and places it with a
 * matrix that reads the scale and pivot that run() updates. step starts at -1, so the animation
 * waits until setStep(0) is called.
 */
package garvilix.button;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import belsavia.base.BaseState;
import belsavia.expand.button.SimpleButton;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.InfoTool;

import garvilix.list.DataList;
import garvilix.menu.MidFree;
import garvilix.list.AudioList;

public class MidFreeButton extends SimpleButton{
	
	/*是否处于抖动*/
	private boolean isShake;
	/*触摸*/
	public final byte STATE_PRESSED=1;
	/*未触摸 */
	public final byte STATE_UNPRESSED=0;
	
	MidFree midFree;
	private float dx;
	private float scaleX,scaleY;
	private float[] scaleIndex=new float[2];
	private boolean[] usingBoolean=new boolean[1];
	private short[] usingIndex=new short[2];
	private int index;
	private byte step;
	
	/**
	 * Holds the pressed or unpressed state; its initState hook is left empty.
	 */
	private BaseState baseState;
	private Matrix matrix;
	
	
	//闪光特效
	private boolean shanguang;
	private int shanguang_num;
	short[][][] frameData;
	short[][] clipData;
    int[] imgIndex;
    
	public MidFreeButton(MidFree midFree,float x,float y,int width,int height,float dx,float dy,int ArrayID,int type,boolean FRONT_BACK) {
		super(x, y, width, height);
		this.midFree=midFree;
		setStartX(x);
		setStartY(y);
		setArrayID((byte)ArrayID);
		setType((byte)type);
		setFront(FRONT_BACK);
		setVisible(true);
		setCanTouch(true);
		setLock(false);
		
		this.dx=dx;
		
		baseState=new BaseState(){
			@Override
			protected void initState(byte state) {}
		};
		setState(STATE_UNPRESSED);
		
		matrix=new Matrix();
		// At -1 none of the animation branches in run() match, so the button stays still until a
		// caller sets step to 0.
		step=(byte)-1;
		for(int i=0;i<usingIndex.length;i++)usingIndex[i]=0;
		for(int i=0;i<scaleIndex.length;i++)scaleIndex[i]=1.0f;
		// Scale pivot; run() moves it to one side of the button when the slide ends and resets it
		// to x afterwards.
		scaleX=x;
		scaleY=y;
		frameData=DataList.F_SD;
        clipData=DataList.C_SD;
        imgIndex=DataList.IMG_OSD;
        shanguang=false;
        shanguang_num=0;
		
	}
	
	@Override
	public boolean checkTouch(MotionEvent event) {
		// Events are ignored unless the button is touchable, unlocked and in front.
		if(isCanTouch()&&!isLock()&&isFront()){
			setTouchX(event.getX()*GlobalConstant.getCrossScale());
			setTouchY(event.getY()*GlobalConstant.getVerticalScale());
			switch(event.getAction()){
			/*手指第一次接触*/
			case MotionEvent.ACTION_DOWN:
				if(AlgorithmTool.
						isHit_pointToRectangle(getTouchX(),getTouchY(),x,y,width,height,3))
					if(getState()==STATE_UNPRESSED)setTempState(STATE_PRESSED);
				break;
			/*手指抬起*/
			case MotionEvent.ACTION_UP:
				if(AlgorithmTool.
						isHit_pointToRectangle(getTouchX(),getTouchY(),x,y,width,height,3))
					if(getState()==STATE_PRESSED){
						setTempState(STATE_UNPRESSED);
						// Only sets the flag; run() clears it and sends the message on a later
						// tick.
						if (!isChoose())setChoose(!isChoose());
						AudioTool.setSE(AudioList.SE_SELECT);									
					}
				break;

				/*在屏幕上移动*/
			case MotionEvent.ACTION_MOVE:	
				if(AlgorithmTool.
						isHit_pointToRectangle(getTouchX(),getTouchY(),x,y,width,height,3)){
					if(getState()==STATE_UNPRESSED)setTempState(STATE_PRESSED);}
				else{
					if(getState()==STATE_PRESSED)setTempState(STATE_UNPRESSED);}
				break;

			default:
				break;
			}
		}
		// Always returns false, so the event is never reported as consumed.
		return false;
	}

	@Override
	public void draw(Canvas canvas,float offsetX,float offsetY) {
		if(isFront()){
			switch (getType()) {
			case 0:
				// The offsets are half the crop size (133x79 gives 66 and 39), so the image is
				// centred on (x, y). The scale is then applied about the pivot.
				matrix.setTranslate((x+offsetX-66.0f)/GlobalConstant.getScaleModeFactor(0), (y+offsetY-39.0f)/GlobalConstant.getScaleModeFactor(1));
				matrix.postScale(scaleIndex[0],scaleIndex[1],(scaleX+offsetX)/GlobalConstant.getScaleModeFactor(0), (scaleY+offsetY)/GlobalConstant.getScaleModeFactor(1));
				ImageTool.drawCutImage_matrix(canvas,267,0,0,133,79,matrix);break;
			case 1:
				matrix.setTranslate((x+offsetX-66.0f)/GlobalConstant.getScaleModeFactor(0), (y+offsetY-39.0f)/GlobalConstant.getScaleModeFactor(1));
				matrix.postScale(scaleIndex[0],scaleIndex[1],(scaleX+offsetX)/GlobalConstant.getScaleModeFactor(0), (scaleY+offsetY)/GlobalConstant.getScaleModeFactor(1));
				ImageTool.drawCutImage_matrix(canvas,267,0,0,133,79,matrix);break;			
			case 2:
				matrix.setTranslate((x+offsetX-66.0f)/GlobalConstant.getScaleModeFactor(0), (y+offsetY-39.0f)/GlobalConstant.getScaleModeFactor(1));
				matrix.postScale(scaleIndex[0],scaleIndex[1],(scaleX+offsetX)/GlobalConstant.getScaleModeFactor(0), (scaleY+offsetY)/GlobalConstant.getScaleModeFactor(1));
				ImageTool.drawCutImage_matrix(canvas,267,0,0,133,79,matrix);break;
			case 3:
				// The 180x93 crop is centred with half-size offsets 90 and 46.
				matrix.setTranslate((x+offsetX-90.0f)/GlobalConstant.getScaleModeFactor(0), (y+offsetY-46.0f)/GlobalConstant.getScaleModeFactor(1));
				matrix.postScale(scaleIndex[0],scaleIndex[1],(scaleX+offsetX)/GlobalConstant.getScaleModeFactor(0), (scaleY+offsetY)/GlobalConstant.getScaleModeFactor(1));
				ImageTool.drawCutImage_matrix(canvas,267,133,0,180,93,matrix);break;
			case 4:
				matrix.setTranslate((x+offsetX-90.0f)/GlobalConstant.getScaleModeFactor(0), (y+offsetY-46.0f)/GlobalConstant.getScaleModeFactor(1));
				matrix.postScale(scaleIndex[0],scaleIndex[1],(scaleX+offsetX)/GlobalConstant.getScaleModeFactor(0), (scaleY+offsetY)/GlobalConstant.getScaleModeFactor(1));
				ImageTool.drawCutImage_matrix(canvas,267,133,0,180,93,matrix);break;
			case 5:
				// The 209x104 crop is centred with offsets 104 and 52.
				matrix.setTranslate((x+offsetX-104.0f)/GlobalConstant.getScaleModeFactor(0), (y+offsetY-52.0f)/GlobalConstant.getScaleModeFactor(1));
				matrix.postScale(scaleIndex[0],scaleIndex[1],(scaleX+offsetX)/GlobalConstant.getScaleModeFactor(0), (scaleY+offsetY)/GlobalConstant.getScaleModeFactor(1));
				ImageTool.drawCutImage_matrix(canvas,267,0,93,209,104,matrix);
                // The flash overlay shows frame index and is hidden while shanguang is set.
                if(!shanguang)ImageTool.drawCoolEditImage(canvas,imgIndex,clipData,
                		frameData[0][index], 550.0f, 1040.0f);
				break;

			default:
				break;
			}
		}
	}
	
	protected byte getState() {
		return baseState.getState();
	}
	
	public void setState(byte state){
		baseState.setState(state);
	}
	
	public byte getStep(){return step;}
	
	public void setStep(byte step){this.step=step;}
	
	protected void setTempState(byte state){baseState.setTempState(state);}

	/*
	 * 滑入后做弹性缩放动画
	 * */
	@Override
	public void run() {
		super.run();
		baseState.run();
		switch (getType()) {
		case 0:		case 1:		case 2:		case 3:		case 4:	case 5:
			// Step 0 slides toward dx with speed 25+usingIndex[0], which grows by 5 each tick.
			// Starting 300 units away, the moves are 25, 30, 35, and so on. When x passes dx it
			// snaps back and the pivot goes 148 units past it in the direction of travel.
			if(step==0){
				if(x>dx){
					x-=25+usingIndex[0];
					usingIndex[0]+=5;
					setPosition(x,y);
					if(x<=dx){
						setPosition(dx, y);
						scaleX=x-148;
						usingIndex[0]=0;
						usingBoolean[0]=false;
						step++;
					}
				}
				if(x<dx){
					x+=25+usingIndex[0];
					usingIndex[0]+=5;
					setPosition(x,y);
					if(x>=dx){
						setPosition(dx, y);
						scaleX=x+148;
						usingIndex[0]=0;
						usingBoolean[0]=false;
						step++;
					}
				}
			}
			else if(step==1){
				if(!usingBoolean[0]){
					switch(usingIndex[0]){
					// The select sound plays on the first squash tick.
					case 0:scaleIndex[0]-=0.35f;scaleIndex[1]+=0.7f;AudioTool.setSE(AudioList.SE_SELECT);break;
					case 1:scaleIndex[0]-=0.08f;scaleIndex[1]+=0.16f;break;
					case 2:scaleIndex[0]-=0.04f;scaleIndex[1]+=0.08f;break;
					case 3:scaleIndex[0]-=0.02f;scaleIndex[1]+=0.04f;break;
					case 4:scaleIndex[0]-=0.01f;scaleIndex[1]+=0.02f;break;
					default:break;
					}
					if(scaleIndex[0]<0.5f)scaleIndex[0]=0.5f;
					if(scaleIndex[1]>2.0f)scaleIndex[1]=2.0f;
					if((usingIndex[0]+=1)>5){
						usingIndex[0]=0;
						usingBoolean[0]=!usingBoolean[0];
					}
				}
				else{
					switch(usingIndex[0]){
					case 0:scaleIndex[0]+=0.075f;scaleIndex[1]-=0.15f;break;
					case 1:scaleIndex[0]+=0.075f;scaleIndex[1]-=0.15f;break;
					case 2:scaleIndex[0]+=0.1f;scaleIndex[1]-=0.2f;break;
					case 3:scaleIndex[0]+=0.1f;scaleIndex[1]-=0.2f;break;
					case 4:scaleIndex[0]+=0.15f;scaleIndex[1]-=0.3f;break;
					default:break;
					}
					if(scaleIndex[0]>1.0f)scaleIndex[0]=1.0f;
					if(scaleIndex[1]<1.0f)scaleIndex[1]=1.0f;
					if((usingIndex[0]+=1)>5){
						usingIndex[0]=0;
						usingIndex[1]=6;
						step++;
						scaleX=x;
					    usingBoolean[0]=false;
					}
				}
			}
			else if(step==2){
				if(!usingBoolean[0]){
					scaleIndex[0]+=(0.3f-0.2f*usingIndex[0]/3)/6.0f;
					scaleIndex[1]-=(0.15f-0.1f*usingIndex[0]/3)/6.0f;
					if((usingIndex[1]-=1)<=0){
						usingIndex[1]=6;
						usingBoolean[0]=!usingBoolean[0];
					}
				}
				else{
					scaleIndex[0]-=(0.3f-0.2f*usingIndex[0]/3)/6.0f;
					scaleIndex[1]+=(0.15f-0.1f*usingIndex[0]/3)/6.0f;
					if((usingIndex[1]-=1)<=0){
						usingIndex[1]=6;
						usingBoolean[0]=!usingBoolean[0];
						// k grows once per full cycle, so four cycles run (k from 0 to 3) before
						// step 3 resets both scales to 1.
						usingIndex[0]+=1;
					}
				}
				if(usingIndex[0]>3){
					step++;
					scaleIndex[0]=1.0f;
					scaleIndex[1]=1.0f;
				}
				
			}
			break;		
			
	
		}

		switch (getType()) {

		case 5:
			// Evaluates left to right as (runTime % getFramesPerSecond(60)) * getSleepTime(), and
			// it is checked only while no flash pause is active.
			if(getRunTime()%AlgorithmTool.
					getFramesPerSecond(60)*AlgorithmTool.getSleepTime()==0&&!shanguang){
				// Running past the last frame wraps index to 0 and starts a pause.
				if(++index>frameData[0].length-1){index=0;shanguang=true;}
			}
			if(shanguang){
				// shanguang_num counts up to 31, so the overlay stays hidden for 31 ticks.
				if(++shanguang_num>30){shanguang=false;shanguang_num=0;}
			}
			
			break;
		default:break;
		}
		
		
		
		// The choose flag set by checkTouch is consumed here. It is cleared in the same tick, so
		// one tap is handled once.
		if(isChoose()){
			if(!isShake){
				isShake=!isShake;
				usingBoolean[0]=false;
				usingIndex[0]=0;
				usingIndex[1]=6;
			}
			setChoose(!isChoose());
		}
		
		// isShake is cleared on the same tick it is set. The scales snap back to 1 and message 20
		// plus the type (20–25) is sent.
		if(isShake){
			scaleIndex[0]=1.0f;
			scaleIndex[1]=1.0f;
			isShake=!isShake;
			switch (getType()) {
			case 0:InfoTool.handler.sendEmptyMessage(20);  break;
			case 1:InfoTool.handler.sendEmptyMessage(21);  break;
			case 2:InfoTool.handler.sendEmptyMessage(22);  break;
			case 3:InfoTool.handler.sendEmptyMessage(23);  break;
			case 4:InfoTool.handler.sendEmptyMessage(24);  break;
			case 5:InfoTool.handler.sendEmptyMessage(25);  break;
			default:break;
			}
		}
	}
}
