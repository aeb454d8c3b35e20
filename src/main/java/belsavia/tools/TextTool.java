/*
 * Draws single-line and wrapped text on a Canvas, with anchors and an optional one-pixel outline.
 * Wrapped drawing first calls the measuring getStrH, which records the width of each line, then
 * draws one character at a time and takes those widths in order to align and break each line. A
 * shared static paint, sized by initTextTool, serves the simple drawString; the other methods use
 * the Paint they are given.
 */
package belsavia.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.Vector;

public class TextTool extends GlobalConstant{	

	static Paint paint = new Paint();

	/**
	 * Written over by every getStrW call, so it also holds the last measured bounds.
	 */
	public static Rect strRect = new Rect();

	/**
	 * One-character buffer reused by drawChar for each glyph.
	 */
	static char[] tempChars = new char[1];

	static Paint tempPaint = new Paint();

	public static void drawString(Canvas g, String str, int argb, float x,
								  float y, int anchor) {
		if(str==null)
			return;
		if ((anchor & RIGHT) == RIGHT) {
			x -= getStrW(str,paint);
		} else if ((anchor & HCENTER) == HCENTER) {
			x -= (getStrW(str,paint) >> 1);
		}
		// drawText places y on the baseline; adding the text size moves it from the top edge to a
		// baseline.
		if ((anchor & TOP) == TOP) {
			y += getStrH(paint);
		} else if ((anchor & VCENTER) == VCENTER) {
			y += ((int) getStrH(paint) >> 1);
		}
		
		paint.setColor((argb >> 24)==0? argb | 0xff000000:argb);
		g.drawText(str,x,y,paint);
	}

	public static void drawStringPaint(Canvas g, String str, int argb, float x,
									   float y, int anchor, Paint tempPaint) {
		if(str==null)
			return;
		if ((anchor & RIGHT) == RIGHT) {
			x -= getStrW(str,tempPaint);
		} else if ((anchor & HCENTER) == HCENTER) {
			x -= (getStrW(str,tempPaint) >> 1);
		}
		if ((anchor & TOP) == TOP) {
			y += getStrH(tempPaint);
		} else if ((anchor & VCENTER) == VCENTER) {
			y += ((int) getStrH(tempPaint) >> 1);
		}
		
		tempPaint.setColor((argb >> 24)==0? argb | 0xff000000:argb);
		g.drawText(str,x,y,tempPaint);
	}
	
	public static Typeface getTypeface(){
		return paint.getTypeface();
	}
	
	public static int getStrW(String str, Paint p) {
		// Uses the glyph bounds, which can differ from the advance that measureText returns.
		p.getTextBounds(str, 0, str.length(), strRect);
		return strRect.width();
	}

	public static float getStrH(Paint p) {
		return p.getTextSize();
	}

	/**
	 * Wraps greedily: a character that would take the line past w, or a newline, starts a new
	 * line, and the newline itself is not measured. E.g. w = 50 and "abcd" at 20 each: ab = 40, c
	 * would make 60, so widths gets 40 and 40, and the result is twice the text size. An empty
	 * string still gives one line of width 0.
	 */
	public static float getStrH(String s, Paint p,int w,Vector widths) {
		char[] txtString = s.toCharArray();
		int size = 1;
		float tempW = 0;
		for (int index = 0; index < txtString.length; index++) {
			if (p.measureText(txtString, index, 1) + tempW > w
					|| txtString[index] == '\n') {
				size++;
				widths.addElement(tempW);
				tempW = 0;
				if (txtString[index] == '\n')
					continue;
			}
			tempW += p.measureText(txtString, index, 1);
		}
		widths.addElement(tempW);
		return p.getTextSize() * size;
	}

	public static void drawString(Canvas g, Paint p, String s, float x, float y,
			int a, int width,TextStroke ts) {
		    
			char[] drawChar = s.toCharArray();
			// Turns the given y from the top of the text into the first baseline.
			y = y + (-p.ascent()-1);
			Vector widths = new Vector();	
			float realH = getStrH(s, p, width,widths);
			if ((a & BOTTOM) == BOTTOM) {
				y -= realH;
			} else if ((a & VCENTER) == VCENTER) {
				y -= (realH / 2);
			}
			int index = 0;
			float drawX = x;
			// Lines are taken from the front and removed, so index stays 0.
			float firstW = ((Float) widths.elementAt(index)).floatValue();
			widths.removeElementAt(index);
			if ((a & RIGHT) == RIGHT) {
				drawX = x - firstW;
			} else if ((a & HCENTER) == HCENTER) {
				drawX = x - (firstW / 2);
			}
			// width drawn so far on the current line, summed as getStrH sums it
			float lineW = 0;
			for (int i = 0; i < drawChar.length; i++) {
				// Compares the line's own width, summed in the same order, so every line breaks
				// where it was measured, whatever its x.
				if (drawChar[i] == '\n' || (p.measureText(drawChar, i, 1) + lineW > firstW)) {
					drawX = x;
					firstW = ((Float) widths.elementAt(index)).floatValue();
					widths.removeElementAt(index);
					if ((a & RIGHT) == RIGHT) {
						drawX = x - firstW;
					} else if ((a & HCENTER) == HCENTER) {
						drawX = x - (firstW / 2);
					}
					lineW = 0;
					y += p.getTextSize();
					if (drawChar[i] == '\n') {
						continue;
					}
				}
				drawChar(g,p,drawChar[i],drawX,y,ts);
				drawX += p.measureText(drawChar, i, 1);
				lineW += p.measureText(drawChar, i, 1);
			}
	}
	
	/**
	 * With a stroke, draws the glyph eight times around x, y in the stroke colour and once more at
	 * x, y in p's colour on top. That last pass copies only p's colour, typeface and text size, so
	 * it can look different from the first draw.
	 */
	static void drawChar(Canvas g,Paint p,char drawChar,float x,float y,TextStroke ts){
		tempChars[0] = drawChar;
		g.drawText(tempChars, 0, 1, x, y, p);
		if(ts!=null){
			tempPaint.reset();
			tempPaint.setAntiAlias(true);
			tempPaint.setColor(ts.color);
			tempPaint.setTypeface(p.getTypeface());
			tempPaint.setTextSize(p.getTextSize());
			g.drawText(tempChars, 0, 1, x - 1, y, tempPaint);
			g.drawText(tempChars, 0, 1, x - 1, y + 1, tempPaint);
			g.drawText(tempChars, 0, 1, x - 1, y - 1, tempPaint);
			g.drawText(tempChars, 0, 1, x, y + 1, tempPaint);
			g.drawText(tempChars, 0, 1, x, y - 1, tempPaint);
			g.drawText(tempChars, 0, 1, x + 1, y, tempPaint);
			g.drawText(tempChars, 0, 1, x + 1, y + 1, tempPaint);
			g.drawText(tempChars, 0, 1, x + 1, y - 1, tempPaint);
			tempPaint.setColor(p.getColor());
			g.drawText(tempChars, 0, 1, x, y, tempPaint);
		}
	}

	public static class TextStroke{
		/**
		 * Passed to setColor as it is, so, unlike drawString, an alpha of zero is not made opaque.
		 */
		int color;
		public TextStroke(int color){
			this.color = color;
		}
	}

	public static void initTextTool(Context c){		
		// Sets only the size of the shared paint that drawString and getTypeface use.
		paint.setTextSize(30f/getScaleModeFactor(1));
	}
	
}
