/*
 * Runs a scrollable ranking screen with a twinkling star background, a list of up to ten entries,
 * the player's own entry, day and time digits, and an animated button. The constructor sets the
 * scroll limit from the entry count, and the field initialisers load avatar JPEGs from external
 * storage. Each frame, run() copies the touch-driven offset into the value draw() uses, advances
 * the star effects, and steps a wobble animation that hands over to a two-pulse fade. The touch
 * handlers keep the offset between the limit and zero. Their onUp also checks two tap regions.
 */
package garvilix.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.ImageView;

import belsavia.expand.menu.SimpleMenu;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.TextTool;

import java.io.File;
import java.util.Vector;

import garvilix.GameCanvas;
import garvilix.effect.Xingxing;
import garvilix.effect.liuXing;
import garvilix.list.StateList;

public class Rank extends SimpleMenu {
	/**菜单的移动Y*/
	private static float move_y,down_y,cj_y,up_y,cj_yy;
	/**
	 * angle rotates image 183 in draw; next steps through the wobble phases and next2 through the
	 * fade phases; jl is the most negative scroll offset allowed.
	 */
	private int alpha,next,next2,jl,angle;
	/**
	 * is_alpha chooses which of the two animations run advances.
	 */
	private boolean is_alpha,is_file;
	/**角度循环的次数*/
	private int angle_num;
	public static short[] usingIndex2=new short[2];
	Matrix matrix=new Matrix();
	boolean flag ;
	File file;
	private Vector vc_liuXing;
	private Vector vc_Xingxing;
	ImageView imView;
	Bitmap bmImg ;
	private boolean[] usingBoolean2=new boolean[1];
	private float[] scaleIndex2=new float[2];
	Paint paint=new Paint();
	String sdCardPath = Environment.getExternalStorageDirectory().toString();
	String filePath = sdCardPath+"/xc_Star2/xc0.jpg";
	/**
	 * Decoded when the object is built. decodeFile gives null for a missing or unreadable file,
	 * which is why draw checks each bitmap before drawing it.
	 */
	Bitmap rawBitmap1 = BitmapFactory.decodeFile(filePath);
	
	String filePath2 = sdCardPath+"/xc_Star2/xc1.jpg";
	Bitmap rawBitmap12 = BitmapFactory.decodeFile(filePath2);
	
	String filePath3 = sdCardPath+"/xc_Star2/xc2.jpg";
	Bitmap rawBitmap13 = BitmapFactory.decodeFile(filePath3);
	
	String filePath4 = sdCardPath+"/xc_Star2/xc3.jpg";
	Bitmap rawBitmap14 = BitmapFactory.decodeFile(filePath4);
	
	String filePath5 = sdCardPath+"/xc_Star2/xc4.jpg";
	Bitmap rawBitmap15 = BitmapFactory.decodeFile(filePath5);
	
	String filePath6 = sdCardPath+"/xc_Star2/xc5.jpg";
	Bitmap rawBitmap16 = BitmapFactory.decodeFile(filePath6);
	
	String filePath7 = sdCardPath+"/xc_Star2/xc6.jpg";
	Bitmap rawBitmap17 = BitmapFactory.decodeFile(filePath7);
	
	String filePath8 = sdCardPath+"/xc_Star2/xc7.jpg";
	Bitmap rawBitmap18 = BitmapFactory.decodeFile(filePath8);
	
	String filePath9 = sdCardPath+"/xc_Star2/xc8.jpg";
	Bitmap rawBitmap19 = BitmapFactory.decodeFile(filePath9);
	
	String filePath10 = sdCardPath+"/xc_Star2/xc9.jpg";
	Bitmap rawBitmap110 = BitmapFactory.decodeFile(filePath10);
	
	String filePath11 = sdCardPath+"/xc_Star2/xc10.jpg";
	Bitmap rawBitmap111 = BitmapFactory.decodeFile(filePath11);

	String[] del={sdCardPath+"/xc_Star2"};
	
	/**
	 * 删除指定的文件或目录（包括目录下所有文件及目录自身）
	 * @param sPath
	 * @return
	 */
	 public  boolean DeleteFolder(String sPath) {
		   // Each call resets the shared flag, so a true left by an earlier call can't leak into
		   // this result.
		   flag = false;
		  file = new File(sPath);
		  // 判断目录或文件是否存在
		  if (!file.exists()) {  // 不存在返回 false
		      return flag;
		  } else {
		    // 判断是否为文件
		    if (file.isFile()) {  // 为文件时调用删除文件方法
		        return deleteFile(sPath);
		    } else {  // 为目录时调用删除目录方法
		        return deleteDirectory(sPath);
		    }
		  }
		 }

	 /**
	  * Appends a separator, returns false unless the path is an existing directory, then deletes
	  * the children depth-first and finally the directory itself.
	  */
	 public  boolean deleteDirectory(String sPath) {
	 System.out.println("运行");
	     if(!sPath.endsWith(File.separator)){
	         sPath = sPath + File.separator;
	     }
	     File dirFile = new File(sPath);
	     if(!dirFile.exists() || !dirFile.isDirectory()){
	         return false;
	     }
	     // Starts true so that an empty directory still passes the check below and gets deleted.
	     flag = true;
	    File[] files = dirFile.listFiles();
		     for(int i=0;i<files.length;i++){  // 删除子文件
		         if(files[i].isFile()){
		             flag = deleteFile(files[i].getAbsolutePath());
		             if(!flag){
		             break;
		             }
		         }else{ // 删除子目录 
		             flag = deleteDirectory(files[i].getAbsolutePath());
		             if(!flag){
		             break;
		             }
		         }
		     }
		     // When a child fails, the loop stops and the directory stays, but children deleted
		     // before the failure are already gone.
		     if(!flag) return false;
		     if (dirFile.delete()) {// 删除当前目录
		         System.out.println("删除成功");
		         return true;
		     } else {
		         System.out.println("删除失败");
		         return false;
		     }
	 }
	 /**
	  * Returns true only when the path is an existing regular file and File.delete succeeds.
	  */
	 public  boolean deleteFile(String sPath) {
		 	flag = false;
		    file = new File(sPath);
		    // 路径为文件且存在则进行删除
		    if (file.isFile() && file.exists()) {
		        flag = file.delete();
		    }
		    return flag;
	}

	
	
	public Rank(){
	vc_liuXing=new Vector();
	vc_liuXing.add(new liuXing(80));
	
	vc_Xingxing=new Vector();
	vc_Xingxing.add(new Xingxing(200));
		
	// These fields are static, so they are reset here; otherwise a new screen would open at the
	// previous scroll position.
	cj_yy=0;
	cj_y=0;
	up_y=0;
	angle=0;
	alpha=0;
	next=0;
	next2=0;
	is_alpha=false;
	usingBoolean2[0]=false;
	usingIndex2[0]=0;
	usingIndex2[1]=6;
	angle_num=0;
	// 根据记录条数确定列表可向上滚动的最大距离
	switch (MainMenu.myw_num) {
	case 1:
		jl=0;
		break;
	case 2:
		jl=0;
		break;
	case 3:
		jl=0;
		break;
	case 4:
		jl=0;
		break;
	case 5:
		jl=-87;
		break;
	case 6:
		jl=-217;
		break;
	case 7:
		jl=-347;
		break;
	case 8:
		jl=-477;
		break;
	case 9:
		jl=-607;
		break;
	case 10:
		jl=-737;
		break;
	}
	is_file=false;
	// Makes the first run() call show tip 22, unless tip 17 is still pending.
	MainMenu.is_fuli5=true;
	}
	
	@Override
	public void draw(Canvas g,float x,float y) {
		ImageTool.drawImage(g,176);
		for(int i=0;i<vc_Xingxing.size();i++){
			((Xingxing) vc_Xingxing.elementAt(i)).draw(g);
		}
		for(int i=0;i<vc_liuXing.size();i++){
			((liuXing) vc_liuXing.elementAt(i)).draw(g);
		}
		ImageTool.drawImage(g,212,49,400,GlobalConstant.ANCHOR_TOP);
		// Row i's image centre is at 505 + i*130 + cj_yy. Each part is drawn only while its y
		// stays above 150. Example: with cj_yy = -217, row 0 is at 288 and is drawn.
		for(int i=0;i<MainMenu.myw_num;i++){
			if(505+i*130+cj_yy>150){
			ImageTool.drawImage(g,214,AlgorithmTool.getScreenWidth()/2,505+i*130+cj_yy,GlobalConstant.ANCHOR_HV);
			ImageTool.drawNumber(g, paint, 287, MainMenu.score[i], AlgorithmTool.getScreenWidth()/2-40, 505+i*130+22+cj_yy, 34, 44, 0, 0);
			paint.setTextSize(30);
			// The slice of image 316 depends on the row: row 0 uses y 0, rows 1 and 2 use y 51,
			// and later rows use y 102.
			if(i==0){
				ImageTool.drawCutImage(g, 316, 0, 0, 67, 51, AlgorithmTool.getScreenWidth()-105, 455+i*130+22+cj_yy,GlobalConstant.ANCHOR_HV);
			}
			if(i>0&&i<3){
				ImageTool.drawCutImage(g, 316, 0, 51, 67, 51, AlgorithmTool.getScreenWidth()-105, 455+i*130+22+cj_yy,GlobalConstant.ANCHOR_HV);
			}
			if(i>2){
				ImageTool.drawCutImage(g, 316, 0, 102, 67, 51, AlgorithmTool.getScreenWidth()-105, 455+i*130+22+cj_yy,GlobalConstant.ANCHOR_HV);
			}
			// The first three rows get icons cut from image 215 at x 0, 91 and 182. From the
			// fourth row on, the number i+1 is drawn instead.
			if(i>=3){
				ImageTool.drawNumber(g, paint, 287, i+1, 125, 485+i*130+20+cj_yy, 34, 44, 0, 0);
			}else{
				switch (i) {
				case 0:
					ImageTool.drawCutImage(g, 215, 0, 0, 91, 96, 125, 485+i*130+20+cj_yy,GlobalConstant.ANCHOR_HV);
					break;
				case 1:
					ImageTool.drawCutImage(g, 215, 91, 0, 91, 96, 125, 485+i*130+20+cj_yy,GlobalConstant.ANCHOR_HV);
					break;
				case 2:
					ImageTool.drawCutImage(g, 215, 91*2, 0, 91, 96, 125, 485+i*130+20+cj_yy,GlobalConstant.ANCHOR_HV);
					break;
				}
				
			}
			}
			// The name has its own visibility test, 385 + i*130 + cj_yy > 150, so it can appear or
			// vanish at a different scroll position than the row image.
			if(405+i*130+cj_yy-20>150){
				paint.setTextSize(30);
				TextTool.drawStringPaint(g, MainMenu.name[i], 0xFF000000, 420, 130+(375+i*130+cj_yy-20)-10, 3,paint);
			}
			// setTranslate followed by preScale halves the bitmap about its top-left corner at
			// (190, y). Rows 0..9 map to rawBitmap12..rawBitmap111, and any later row draws no
			// avatar.
			if(460+i*130+cj_yy>150&&MainMenu.is_show2){
				matrix.setTranslate(190, 460+i*130+cj_yy);
				matrix.preScale(0.5f, 0.5f);
				switch (i) {
				case 0:
					if(rawBitmap12!=null){
						g.drawBitmap(rawBitmap12, matrix, paint);
					}
					break;
				case 1:
					if(rawBitmap13!=null){
						g.drawBitmap(rawBitmap13, matrix, paint);
					}
					break;
				case 2:
					if(rawBitmap14!=null){
						g.drawBitmap(rawBitmap14, matrix, paint);
					}
					break;
				case 3:
					if(rawBitmap15!=null){
						g.drawBitmap(rawBitmap15, matrix, paint);
					}
					break;
				case 4:
					if(rawBitmap16!=null){
						g.drawBitmap(rawBitmap16, matrix, paint);
					}
					break;
				case 5:
					if(rawBitmap17!=null){
						g.drawBitmap(rawBitmap17, matrix, paint);
					}
					break;
				case 6:
					if(rawBitmap18!=null){
						g.drawBitmap(rawBitmap18, matrix, paint);
					}
					break;
				case 7:
					if(rawBitmap19!=null){
						g.drawBitmap(rawBitmap19, matrix, paint);
					}
					break;
				case 8:
					if(rawBitmap110!=null){
						g.drawBitmap(rawBitmap110, matrix, paint);
					}
					break;
				case 9:
					if(rawBitmap111!=null){
						g.drawBitmap(rawBitmap111, matrix, paint);
					}
					break;
				}
				
				ImageTool.drawCutImage(g, 300, 102, 0, 102, 102, 185, 460+i*130+cj_yy-7);
			}
			
		}
		
		// Drawn after the list so that scrolled rows pass beneath these overlays.
		ImageTool.drawImage(g,211);
		
		ImageTool.drawImage(g,213,0,1019,GlobalConstant.ANCHOR_TOP);
		ImageTool.drawImage(g,216,38,953,GlobalConstant.ANCHOR_TOP);
		ImageTool.drawCutImage(g, 286, 70, 0, 70, 491, 36, 462,GlobalConstant.ANCHOR_TOP);
		ImageTool.drawCutImage(g, 286, 0, 0, 70, 491, 614, 462,GlobalConstant.ANCHOR_TOP);

		// The player's own entry sits at a fixed position and ignores the scroll offset.
		if(MainMenu.is_show2&&rawBitmap1!=null){
			matrix.setTranslate(190, 265);
			matrix.preScale(0.5f, 0.5f);
			g.drawBitmap(rawBitmap1, matrix, paint);
		}
		ImageTool.drawCutImage(g, 300, 0, 0, 102, 102, 185, 260);
		ImageTool.drawNumber(g, paint, 287, MainMenu.score2, 325, 338, 34, 44, 0, 0);
		TextTool.drawStringPaint(g, MainMenu.name2, 0xFF000000, 420, 280, 3,paint);
		// Ranks 1 to 3 use the same icon slices as the list, and any other rank value is drawn as
		// digits.
		switch (MainMenu.rank2) {
		case 1:
			ImageTool.drawCutImage(g, 215, 0, 0, 91, 96, 80, 260,GlobalConstant.ANCHOR_TOP);
			break;
		case 2:
			ImageTool.drawCutImage(g, 215, 91, 0, 91, 96, 80, 260,GlobalConstant.ANCHOR_TOP);
			break;
		case 3:
			ImageTool.drawCutImage(g, 215, 91*2, 0, 91, 96, 80, 260,GlobalConstant.ANCHOR_TOP);
			break;
		default:
			ImageTool.drawNumber(g, paint, 287, MainMenu.rank2, 160, 310, 34, 44, -3,2);
			break;
		}

		// For day values 1 to 6 this shows 7 minus the day (2 shows 5); any other value is shown
		// as it is (7 shows 7).
		switch (DateUtil.getCurrentDayOfWeek()) {
		case (1):
			ImageTool.drawNumber(g, paint, 305, 7-DateUtil.getCurrentDayOfWeek(),AlgorithmTool.getScreenWidth()/2-55,AlgorithmTool.getScreenHeight()-219,18,25,0,1);
			break;
		case (2):
			ImageTool.drawNumber(g, paint, 305, 7-DateUtil.getCurrentDayOfWeek(),AlgorithmTool.getScreenWidth()/2-55,AlgorithmTool.getScreenHeight()-219,18,25,0,1);
			break;
		case (3):
			ImageTool.drawNumber(g, paint, 305, 7-DateUtil.getCurrentDayOfWeek(),AlgorithmTool.getScreenWidth()/2-55,AlgorithmTool.getScreenHeight()-219,18,25,0,1);
			break;
		case (4):
			ImageTool.drawNumber(g, paint, 305, 7-DateUtil.getCurrentDayOfWeek(),AlgorithmTool.getScreenWidth()/2-55,AlgorithmTool.getScreenHeight()-219,18,25,0,1);
			break;
		case (5):
			ImageTool.drawNumber(g, paint, 305, 7-DateUtil.getCurrentDayOfWeek(),AlgorithmTool.getScreenWidth()/2-55,AlgorithmTool.getScreenHeight()-219,18,25,0,1);
			break;
		case (6):
			ImageTool.drawNumber(g, paint, 305, 7-DateUtil.getCurrentDayOfWeek(),AlgorithmTool.getScreenWidth()/2-55,AlgorithmTool.getScreenHeight()-219,18,25,0,1);
			break;
		default:
			ImageTool.drawNumber(g, paint, 305, DateUtil.getCurrentDayOfWeek(),AlgorithmTool.getScreenWidth()/2-55,AlgorithmTool.getScreenHeight()-219,18,25,0,1);
			break;
		}
		

		// Draws the hour and second values from DateUtil, each with a slice of image 306 on either
		// side.
		ImageTool.drawCutImage(g, 306, 0, 0, 30, 31, AlgorithmTool.getScreenWidth()/2-25, AlgorithmTool.getScreenHeight()-218,GlobalConstant.ANCHOR_HV);
		ImageTool.drawNumber(g, paint, 305, DateUtil.getCurrentDayTIME_Hour(),AlgorithmTool.getScreenWidth()/2+15,AlgorithmTool.getScreenHeight()-218,18,25,0,1);
		ImageTool.drawCutImage(g, 306, 30, 0, 30, 31, AlgorithmTool.getScreenWidth()/2+50, AlgorithmTool.getScreenHeight()-218,GlobalConstant.ANCHOR_HV);
		ImageTool.drawNumber(g, paint, 305, DateUtil.getCurrentDayTIME_Second(),AlgorithmTool.getScreenWidth()/2+90,AlgorithmTool.getScreenHeight()-218,18,25,0,1);
		ImageTool.drawCutImage(g, 306, 30*2, 0, 30, 31, AlgorithmTool.getScreenWidth()/2+130, AlgorithmTool.getScreenHeight()-218,GlobalConstant.ANCHOR_HV);

		
		// setTranslate then postTranslate places pixel (122,102) of image 182 at (618,1178).
		matrix.setTranslate(-122, -102);
		matrix.postTranslate(618,1178);
		ImageTool.drawImage_matrix(g,182,matrix);
		
		// Pixel (79,55) of image 183 lands at (616,1105), and the image then turns by angle about
		// (616,1160).
		matrix.setTranslate(-79, -55);
		matrix.postTranslate(616,1105);
		matrix.postRotate(angle, 616, 1160);
		ImageTool.drawImage_matrix(g,183,matrix);
		// During the fade, phases 0 and 1 pulse the first slice and phases 2 and 3 pulse the
		// second. Alpha goes back to 0xFF because later draws share this paint.
		if(is_alpha){
			switch (next2) {
			case 0:
			case 1:
				paint.setAlpha(alpha);
				ImageTool.drawCutImage_paint(g, 308, 0, 0, 99, 71, 583, 1163,GlobalConstant.ANCHOR_HV,paint);
				paint.setAlpha(0xFF);
				break;
			case 2:
			case 3:
				paint.setAlpha(alpha);
				ImageTool.drawCutImage_paint(g, 308, 0, 71, 103, 56, 668,1213,GlobalConstant.ANCHOR_HV,paint);
				paint.setAlpha(0xFF);
				break;
			}
			
		}
		
	}

	@Override
	public boolean onDown(MotionEvent event) {
		// Only records where the touch began; the offset changes in onMove.
		down_y=event.getY();
		if(cj_y<jl){
			cj_y=jl;
		}
		if(cj_y>0){
			cj_y=0;
		}
		return false;
	}

	@Override
	public boolean onMove(MotionEvent event) {
		// Offset is the value at the last release plus the drag distance, clamped to [jl, 0].
		// Example: up_y = -100 and a drag of -200 give -300, which clamps to -217 when jl = -217.
		move_y=event.getY()-down_y;
		cj_y=up_y+move_y;
		if(cj_y<jl){
			cj_y=jl;
		}
		if(cj_y>0){
			cj_y=0;
		}
		
		return false;
	}

	@Override
	public boolean onUp(MotionEvent event) {
		// Touch coordinates are scaled by the GlobalConstant factors before testing. The first
		// region switches to the main menu, and the second shows tip 18.
		if (AlgorithmTool.isHit_pointToRectangle(event.getX()*GlobalConstant.getCrossScale(),event.getY()*GlobalConstant.getVerticalScale(),AlgorithmTool.getScreenWidth()/2,1150,350,200,3)) {
			GameCanvas.setState(StateList.ST_MAIN_MENU);
		}
		if (AlgorithmTool.isHit_pointToRectangle(event.getX()*GlobalConstant.getCrossScale(),event.getY()*GlobalConstant.getVerticalScale(),620,1180,200,200,3)) {
			GameCanvas.baseState.setState((byte)10);
			PlayTip.setTipIndex(18);
		}
		
    	// cj_y was already clamped in onMove, so the stored up_y lies in range when the next drag
    	// starts.
    	up_y=cj_y;
		if(cj_y<jl){
			cj_y=jl;
		}
		if(cj_y>0){
			cj_y=0;
		}
		return false;
	}

	@Override
	protected boolean keyDown(int key) {
		return false;
	}
	@Override
	protected void run() {
		super.run();
		// Tip 17 is shown once and then saved as off. Because of else-if, a pending tip 17 delays
		// tip 22 to a later frame, since is_fuli5 stays true until then.
		if (GameCanvas.getPlayTip(17)) {
			GameCanvas.setPlayTip(17, false);
			GameCanvas.baseState.setState((byte)10);
			PlayTip.setTipIndex(17);
			GameCanvas.save();
		}else if(MainMenu.is_fuli5){
			GameCanvas.baseState.setState((byte)10);
			PlayTip.setTipIndex(22);
			MainMenu.is_fuli5=false;
		}
		// Copied once per frame, so draw uses an offset that updates at the frame rate.
		cj_yy=cj_y;
		for(int i=0;i<vc_liuXing.size();i++){
			((liuXing) vc_liuXing.elementAt(i)).run();
		}
		for(int i=0;i<vc_Xingxing.size();i++){
			((Xingxing) vc_Xingxing.elementAt(i)).run();
		}
		// The angle climbs in steps of 4 to 24 and falls back to 0, where it wraps to 360. It then
		// falls to 340 and climbs back to 360, which resets it to 0. Case 4 counts one full swing,
		// and the third starts the fade.
		if(!is_alpha){
			switch (next) {
			case 0:
				angle+=4;
				if(angle>20){
					next++;
				}
				break;
			case 1:
				angle-=4;
				if(angle<=0){
					angle=360;
					next++;
				}
				break;
			case 2:
				angle-=4;
				if(angle<=340){
					angle=340;
					next++;
				}
				break;
			case 3:
				angle+=4;
				if(angle>=360){
					angle=0;
					next++;
				}
				break;
			case 4:
				next=0;
				angle_num++;
				if(angle_num>=3){
					angle_num=0;
					is_alpha=true;
					next2=0;
				}
				break;
			}
		}else{
			// With steps of 17, alpha goes from 0 to exactly 255 in 15 frames and back again,
			// twice. After that is_alpha clears, and the wobble restarts with next still at 0.
			switch (next2) {
			case 0:
				alpha+=17;
				if(alpha>=255){
					next2++;
				}
				break;
			case 1:
				alpha-=17;
				if(alpha<=0){
					next2++;
				}
				break;
			case 2:
				alpha+=17;
				if(alpha>=255){
					next2++;
				}
				break;
			case 3:
				alpha-=17;
				if(alpha<=0){
					next2++;
					is_alpha=false;
				}
				break;
			}
		}
	}
	
}
