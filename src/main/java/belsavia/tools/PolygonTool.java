/*
 * Static helpers draw circles, plain and rounded rectangles and translucent covers on an Android
 * Canvas. Each call takes the caller's Paint, sets its colour and style, draws, then sets the
 * colour back to getFontColor(); the style is left as the call set it. Most rectangle methods
 * first move x, y by the anchor bits so that x, y can name a right, centred or bottom edge instead
 * of the top-left corner. initPolygonTool must run before any rounded-rectangle call, because
 * those methods write into the shared dstRectF.
 */
package belsavia.tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

public class PolygonTool extends GlobalConstant{

	/**
	 * Built by initPolygonTool and handed out by getTempPaint; null until then.
	 */
	private static Paint tempPaint;
	/**
	 * One rectangle reused by every rounded-rectangle call so that no RectF is made per draw; a
	 * call before initPolygonTool throws NullPointerException.
	 */
	private static RectF dstRectF;

	public static void drawCircle(Canvas canvas,Paint paint,float x, float y, float r){
		drawCircle(canvas,paint,getFontColor(),x,y,r);
	}

	public static void drawCircle(Canvas canvas,Paint paint,int argb,float x, float y, float r){
		setColor(paint,argb);
		paint.setStyle(Style.STROKE);
		canvas.drawCircle(x, y, r, paint);
		setColor(paint,getFontColor());
	}

	public static void drawFillCircle(Canvas canvas,Paint paint,float x, float y, float r){
		drawFillCircle(canvas,paint,getFontColor(),x,y,r);
	}

	public static void drawFillCircle(Canvas canvas,Paint paint,int argb,float x, float y, float r){
		setColor(paint,argb);
		paint.setStyle(Style.FILL);
		canvas.drawCircle(x, y, r, paint);
		setColor(paint,getFontColor());
	}

	/**
	 * Sets no colour, so it draws with whatever colour the paint already holds, and it leaves the
	 * style on FILL.
	 */
	public static void drawFillRect(Canvas canvas, Paint paint, float x, float y, int w, int h) {
		paint.setStyle(Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public static void drawFillRect(Canvas canvas, Paint paint,
									int argb, float x, float y,int w, int h,int a) {
		// anchor bits: 8 right, 1 horizontal centre, 32 bottom, 2 vertical centre
		if ((a & RIGHT) == RIGHT) {
			// RIGHT wins over HCENTER when both bits are set; the shift halves by rounding down,
			// so w = 51 at x = 100 with HCENTER gives x = 75.
			x -= w;
		} else if ((a & HCENTER) == HCENTER) {
			x -= (w >> 1);
		}
		if ((a & BOTTOM) == BOTTOM) {
			y -= h;
		} else if ((a & VCENTER) == VCENTER) {
			y -= (h >> 1);
		}
		setColor(paint,argb);
		paint.setStyle(Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
		setColor(paint,getFontColor());
	}

	public static void drawFillRoundRect(Canvas canvas, Paint paint,int argb,
										   float x,float y,int w,int h,float r){
		setColor(paint,argb);
		paint.setStyle(Style.FILL);
		// Rewrites the shared rectangle; its previous bounds are lost.
		dstRectF.left = x;
		dstRectF.top = y;
		dstRectF.right = w +x;
		dstRectF.bottom = h +y;
		canvas.drawRoundRect(dstRectF,r,r,paint);
		setColor(paint,getFontColor());		
	}
	
	public static void drawFillRoundRect(Canvas canvas, Paint paint,int argb,
									float x,float y,int w,int h,float r,int a){
		if ((a & RIGHT) == RIGHT) {
			x -= w;
		} else if ((a & HCENTER) == HCENTER) {
			x -= (w >> 1);
		}
		if ((a & BOTTOM) == BOTTOM) {
			y -= h;
		} else if ((a & VCENTER) == VCENTER) {
			y -= (h >> 1);
		}
		setColor(paint,argb);
		paint.setStyle(Style.FILL);
		dstRectF.left = x;
		dstRectF.top = y;
		dstRectF.right = w +x;
		dstRectF.bottom = h +y;
		canvas.drawRoundRect(dstRectF,r,r,paint);
		setColor(paint,getFontColor());		
	}

	public static void drawRect(Canvas canvas, Paint paint, float x, float y, int w, int h) {
		// ANCHOR_TOP sets none of the bits tested below, so x, y stay the top-left corner.
		drawRect(canvas, paint, getFontColor(), x, y, w, h, ANCHOR_TOP);
	}

	public static void drawRect(Canvas canvas, Paint paint,int argb,
								float x, float y,int w, int h,int a) {
		if ((a & RIGHT) == RIGHT) {
			x -= w;
		} else if ((a & HCENTER) == HCENTER) {
			x -= (w >> 1);
		}
		if ((a & BOTTOM) == BOTTOM) {
			y -= h;
		} else if ((a & VCENTER) == VCENTER) {
			y -= (h >> 1);
		}
		setColor(paint,argb);
		paint.setStyle(Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, paint);
		setColor(paint,getFontColor());
	}

	public static void drawRoundRect(Canvas canvas, Paint paint,int argb,
								     float x,float y,int w,int h,float r){
		setColor(paint,argb);
		paint.setStyle(Style.STROKE);
		dstRectF.left = x;
		dstRectF.top = y;
		dstRectF.right = w +x;
		dstRectF.bottom = h +y;
		canvas.drawRoundRect(dstRectF,r,r,paint);
		setColor(paint,getFontColor());		
	}

	public static void drawRoundRect(Canvas canvas, Paint paint,int argb,
								     float x,float y,int w,int h,float r,int a){
		if ((a & RIGHT) == RIGHT) {
			x -= w;
		} else if ((a & HCENTER) == HCENTER) {
			x -= (w >> 1);
		}
		if ((a & BOTTOM) == BOTTOM) {
			y -= h;
		} else if ((a & VCENTER) == VCENTER) {
			y -= (h >> 1);
		}
		setColor(paint,argb);
		paint.setStyle(Style.STROKE);
		dstRectF.left = x;
		dstRectF.top = y;
		dstRectF.right = w +x;
		dstRectF.bottom = h +y;
		canvas.drawRoundRect(dstRectF,r,r,paint);
		setColor(paint,getFontColor());		
	}

	/**
	 * Draws a black cover: colour 0 becomes opaque black in setColor and then takes the given
	 * alpha. Anchor 20 sets none of the listed anchor bits, so x, y stay the top-left corner.
	 */
	public static void drawTranslucentCover(Canvas canvas, Paint paint, float x,
												float y, int w, int h,int alpha){
		drawTranslucentCover(canvas,paint,x,y,w,h,20,alpha,0);
	}

	/**
	 * Here r is the width of the cover, not a radius.
	 */
	public static void drawTranslucentCover(Canvas canvas, Paint paint, float x,
									float y, int r, int h,int a,int alpha,int argb){
		if ((a & RIGHT) == RIGHT) {
			x -= r;
		} else if ((a & HCENTER) == HCENTER) {
			x -= (r >> 1);
		}
		if ((a & BOTTOM) == BOTTOM) {
			y -= h;
		} else if ((a & VCENTER) == VCENTER) {
			y -= (h >> 1);
		}
		setColor(paint,argb);
		// Must follow setColor, which replaces the whole colour and so its alpha as well.
		paint.setAlpha(alpha);
		drawFillRect(canvas,paint,x,y,r,h);
		setColor(paint,getFontColor());	
		// Runs after the font colour is restored, so that colour is always left fully opaque
		// whatever its own alpha.
		paint.setAlpha(255);		
	}

	public static void initPolygonTool(){
		tempPaint = new Paint();
		dstRectF = new RectF();
	}
	
	public static Paint getTempPaint(){
		return tempPaint;
	}
	
	
	
	/**
	 * A top byte of zero is read as "no alpha given" and made opaque, e.g. 0x00FF0000 becomes
	 * 0xFFFF0000; a fully transparent colour can't be set this way. The shift keeps the sign, so
	 * any alpha of 0x80 or above gives a nonzero result and is kept.
	 */
	public static void setColor(Paint paint,int color){
		if((color >> 24)==0){
			color = color | 0xff000000;
		}
		paint.setColor(color);
	}
}
