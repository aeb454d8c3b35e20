/*
 * Loads game images from the app's assets into a static array indexed like ImageList.FILES_NAME,
 * draws whole images or rectangular slices of them onto a Canvas, and frees them again by age or,
 * after an OutOfMemoryError, at random. initImageTool must run first: it sets the AssetManager,
 * the bitmap and timestamp arrays, and the shared Paint and Matrix that most draw methods use.
 * Each draw goes through createImage(int), which decodes an image on first use and refreshes its
 * timestamp on later use. Slices drawn through a matrix are cut once and kept in tempBitmaps. run,
 * called repeatedly, throttles recycleBitmaps, which frees any image or slice whose timestamp has
 * grown older than the cleanup interval.
 */
package belsavia.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import garvilix.list.ImageList;

/** 
 * 图片管理类，以后在游戏中所有图片的创建、移除，所有的图片部分修改大小方法都集合在这里处理。
 * 是一个静态类，优化游戏资源。
 */
public class ImageTool extends GlobalConstant {

	/**bitmap的数组引用，用于保存最新的图片资源*/
	private static Bitmap[] bitmap;
	
	/**
	 * Set by initImageTool; every asset read goes through it, and createImage(int) returns false
	 * while it is still null.
	 */
	private static AssetManager assetManager;
	
	/**bitmap最后一次被创建或使用的时间*/
	private static long[] bitmapCreateTime;
	
	/**两次循环回收图片资源的间隔时间，毫秒*/
	private static final int RECYCLE_INTERVAL = 1000;
	
	/**图片的缓存时间，毫秒*/
	private static final int CLEAN_UP_INTERVAL = 2000;
	
	/**在实在没有内存时，释放图片时对于所有图片有一个随机的概念，就像彩票一样，这个值设置为0.5表示有50%的概率去释放每一张图片，具体概率可自己设定*/
	private static float bitmapReleasedAmount = 0.5f;
	
	/**画图片函数里面的画笔*/
	private static Paint tempPaint;
	
	/**画图片函数里面的矩阵*/
	private static Matrix tempMatrix;
	
	/**资源文件开头需要跳过的字节*/
	private static byte[] imgHead = {(byte)0x31, (byte)0x32, (byte)0x33, (byte)0x34};
	
	/**上一次循环运行时间*/
	private static long lastRecycleTime = 0;
	
	/**tempBitmap在实在没有内存时，释放图片时对于所有图片有一个随机的概念，就像彩票一样，这个值设置为0.5表示有50%的概率去释放每一张图片，具体概率可自己设定*/
	private static float tempBitmapReleasedAmount = 0.5f;
	
	/**补回资源文件中去掉的PNG文件头*/
	private static final byte[] HEAD = {(byte)0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0x00, 0x00, 0x00, 0x0D, 0x49, 0x48, 0x44, 0x52};
	/**补回资源文件中去掉的PNG文件尾*/
	private static final byte[] TAIL = {0x00, 0x00, 0x00, 0x00, 0x49, 0x45, 0x4E, 0x44, (byte)0xAE, 0x42, 0x60, (byte)0x82};
	
	/*为了优化，利用一个List来缓存被裁减的图片*/
	private static Vector tempBitmaps = new Vector();
	
	/**利用缓存的图片控制内存，不需要初始化这个*/
	private static class TempBitmap{
		
		/**
		 * Cache key of a slice: the image index plus the clamped source rectangle; getTempBitmap
		 * matches all five values.
		 */
		int index;
		int srcx;
		int srcy;
		int srcw;
		int srch;
		/**
		 * Stamp that recycleBitmaps compares against its age limit; set on construction and
		 * refreshed by getTempBitmap.
		 */
		long createTime;
		/**
		 * Owned by this entry: recycle() recycles it when the entry is dropped, so it must not be
		 * the same object as a bitmap in the image array.
		 */
		Bitmap bitmap;
		
		private TempBitmap(int index, int srcx, int srcy, int srcw, int srch, Bitmap bitmap){
			this.index = index;
			this.srcx = srcx;
			this.srcy = srcy;
			this.srcw = srcw;
			this.srch = srch;
			this.bitmap = bitmap;
			this.createTime = System.currentTimeMillis();
		}
		
		/**
		 * Returns the cached slice only when the index and all four rectangle values equal the
		 * stored ones, otherwise null, so the caller can scan the list entry by entry.
		 */
		private Bitmap getTempBitmap(int index, int srcx, int srcy, int srcw, int srch){
			if(index == this.index && srcx == this.srcx && srcy == this.srcy && srcw == this.srcw && srch == this.srch){
				/*图片如果可用更新时间*/
				if(System.currentTimeMillis() > this.createTime + 1500.0){
					// The stamp is rewritten only when it is over 1500 ms old; with
					// CLEAN_UP_INTERVAL at 2000 ms, a slice drawn at least every 500 ms is
					// refreshed before it ever counts as expired.
					this.createTime = System.currentTimeMillis();
				}
				return this.bitmap;
			}
			return null;
		}
		
		private void recycle(){
			// Frees the slice pixels; each caller removes the entry from tempBitmaps right after,
			// so no recycled bitmap stays in the cache.
			this.bitmap.recycle();
		}
	}
	
	/**创建一个与本设备分辨率相同的bitmap，并且会管理此bitmap*/
	public static Bitmap createBitmap(){
		// Size is the screen size divided by the image rate, the same factor createImage(int) uses
		// as inSampleSize. Example: a 1280x720 screen at rate 2 gives a 640x360 ARGB_8888 bitmap.
		// It is not stored in the image array or in the slice cache.
		return Bitmap.createBitmap(GlobalConstant.getScreenWidth() / GlobalConstant.getImageRate(), GlobalConstant.getScreenHeight() / GlobalConstant.getImageRate(), Bitmap.Config.ARGB_8888);
	}
	
	/**裁剪指定图片的一块区域，结果缓存在tempBitmaps中*/
	private static Bitmap createImage(int index, int srcx, int srcy, int srcw, int srch){
		Bitmap result;
		
		// The rectangle is clamped to the image before it serves as a cache key, so one visible
		// area maps to one entry. Example: srcx -5 with srcw 20 becomes srcx 0 with srcw 15.
		if (srcx < 0){
			srcw += srcx;
			srcx = 0;
		}
		
		if (srcy < 0){
			srch += srcy;
			srcy = 0;
		}
		
		// When the image is not loaded yet, getImageWidth reads only the bounds from the asset, so
		// clamping works before createImage(index) below. Example: on a 100-wide image, srcx 90
		// with srcw 20 becomes srcw 10.
		if (srcx + srcw > getImageWidth(index)){
			srcw = getImageWidth(index) - srcx;
		}
		
		if (srcy + srch > getImageHeight(index)){
			srch = getImageHeight(index) - srcy;
		}
		
		// The full image must be in memory, because any new slice is cut from bitmap[index].
		if(!createImage(index)){
			LogTool.logE("drawImage failed!!!");
			return null;
		}
		
		if(!tempBitmaps.isEmpty()){
			// Scanned from the newest entry to the oldest; the first match is returned and its
			// stamp refreshed, so no second copy of that slice is made.
			for(int i = tempBitmaps.size() - 1; i >= 0; i--){
				result = ((TempBitmap)tempBitmaps.elementAt(i)).getTempBitmap(index, srcx, srcy, srcw, srch);
				if(result != null){
					return result;
				}
			}
		}
		
		try{
			result = Bitmap.createBitmap(bitmap[index], srcx, srcy, srcw, srch);
			// A crop of the whole image can be the image itself; the cache, which recycles its
			// entries, keeps a copy instead.
			if (result == bitmap[index]) result = result.copy(Bitmap.Config.ARGB_8888, false);
			// New slices are appended, so the newest entries sit at the end of the vector.
			tempBitmaps.addElement(new TempBitmap(index, srcx, srcy, srcw, srch, result));
		}
		catch(OutOfMemoryError e){/*如果出现内存异常，回收部分图片*/
			LogTool.logE("createImage failed!!!");
			// releaseMemory gives each cached slice and each loaded image its own random chance to
			// be recycled.
			releaseMemory();
			e.printStackTrace();
			// Nothing is drawn this time; the next draw tries again after releaseMemory.
			result = null;
		}

		return result;
	}
	
	/**游戏开始会调用这个函数，创建存放图片的存放器*/
	public static void initImageTool(Context context){
		// Both arrays are sized to ImageList.FILES_NAME, so any image index used elsewhere must be
		// below that length.
		assetManager = context.getResources().getAssets();
		bitmap = new Bitmap[ImageList.FILES_NAME.length];
		bitmapCreateTime = new long[ImageList.FILES_NAME.length];
		tempPaint = new Paint();
		tempMatrix = new Matrix();
		// Every timestamp starts at 0; the first createImage(int) of an index decodes it and sets
		// its real stamp.
		for(short i = 0; i < bitmapCreateTime.length; i++){
			bitmapCreateTime[i] = 0;
		}
	}
	
	/**创建指定的圖片序列，会返回一个bitmap图片*/
	public static final Bitmap createImage(String path) {
		// Decodes a single asset at path plus ".dat" without caching it; the returned bitmap
		// belongs to the caller and is null when opening or reading fails or the bytes do not
		// decode. Unlike createImage(int), it reads no marker byte and always restores HEAD and
		// TAIL.
		Bitmap returnBitmap = null;
		try{
			
			InputStream is = null;
			byte[] aryRs = null;
			
			is = assetManager.open(path + ".dat");
			
			if (imgHead != null){
				// The buffer is 28 bytes longer than the remaining payload: 16 for HEAD in front
				// and 12 for TAIL at the end. With imgHead present, its 4 bytes are subtracted
				// because they are skipped, not copied. Example: a 1004-byte file gives 1004 + 28
				// - 4 = 1028 bytes, with payload at offsets 16..1015.
				aryRs = new byte[is.available() + 28 - imgHead.length];
				is.skip(imgHead.length);
			}
			else{
				aryRs = new byte[is.available() + 28];
			}

			// The payload goes between the two fixed blocks. HEAD and TAIL are copied afterwards,
			// so the order of these steps does not matter. A short read leaves zero bytes inside
			// the buffer and does not raise an error.
			is.read(aryRs, 16, aryRs.length - 28);
			is.close();
			System.arraycopy(HEAD, 0, aryRs, 0, HEAD.length);
			System.arraycopy(TAIL, 0, aryRs, aryRs.length - TAIL.length, TAIL.length);

			// Decoded at full size: no inSampleSize is applied here, unlike createImage(int).
			returnBitmap = BitmapFactory.decodeByteArray(aryRs, 0, aryRs.length);
			}

		catch (IOException e){
			// Only IOException is caught; in that case the method returns null.
			LogTool.logE(e.toString());
		}

		return returnBitmap;
	}

	/**创建指定的圖片序列，在泛型数组中保存这个图片*/
	public static boolean createImage(int i) {

		/**如果要创建的图片已经存在在内存中，就去更新图片时间*/
		if (bitmap[i] != null){
			// An image already in memory is only re-stamped, and only when its stamp is over 1500
			// ms old. With CLEAN_UP_INTERVAL at 2000 ms, an image drawn at least every 500 ms is
			// never freed by recycleBitmaps.
			if (!(System.currentTimeMillis() <= bitmapCreateTime[i] + 1500.0)){
				bitmapCreateTime[i] = System.currentTimeMillis();
			}
		}
		else{
			if (assetManager == null){

				LogTool.logE("assetManager为空，createImage failed");

				return false;
			}

			BitmapFactory.Options opt = new BitmapFactory.Options();

			// inSampleSize shrinks the decoded image by the image rate, so every size read from
			// bitmap[i] is the reduced one. Example: a 400x200 asset at rate 2 decodes to 200x100.
			opt.inSampleSize = GlobalConstant.getImageRate();
			opt.inJustDecodeBounds = false;

			try{
				InputStream is = null;
				
				byte[] aryRs = null;

				is = assetManager.open(ImageList.FILES_NAME[i]);
				if (imgHead != null){
					is.skip(imgHead.length);
				}
				// This consumes one marker byte after the skipped header. If it is 0, the rest is
				// used as-is. Any other value means the rest needs HEAD and TAIL restored. In both
				// cases the marker byte itself is not part of the decoded data.
				if(is.read() == 0){
					
					aryRs = new byte[is.available()];
					is.read(aryRs);
					is.close();
				}
				else{
					
					// available() is taken after the marker byte was read, so the payload size
					// excludes it. The extra 28 bytes leave room for the 16-byte HEAD and the
					// 12-byte TAIL.
					aryRs = new byte[is.available() + 28];
					is.read(aryRs, 16, aryRs.length - 28);
					is.close();
					System.arraycopy(HEAD, 0, aryRs, 0, HEAD.length);
					System.arraycopy(TAIL, 0, aryRs, aryRs.length - TAIL.length, TAIL.length);
				}

				// When the bytes do not decode, bitmap[i] stays null and false is returned, so the
				// next call tries to decode again.
				bitmap[i] = BitmapFactory.decodeByteArray(aryRs, 0, aryRs.length, opt);
				if (bitmap[i] == null){
					return false;
				}
				// The stamp is set only after a successful decode; recycleBitmaps measures the age
				// from here.
				bitmapCreateTime[i] = System.currentTimeMillis();

				return true;
			} catch (OutOfMemoryError e){

				releaseMemory();
				e.printStackTrace();
				// The next draw tries again, after releaseMemory.
				return false;
                
			} catch (FileNotFoundException e) {

				System.out.println("不是");
				
				try {
					
					// The fallback reopens the same name and decodes it straight from the stream
					// with the same options, with no header skip, marker byte or HEAD and TAIL
					// restoration.
					InputStream is = assetManager.open(ImageList.FILES_NAME[i]);					
					bitmap[i] = BitmapFactory.decodeStream(is, null, opt);
					is.close();
					
					bitmapCreateTime[i] = System.currentTimeMillis();
					
					return true;
				} catch (OutOfMemoryError e2) {
					
					LogTool.logE("createImage failed!!!");
					releaseMemory();
					e2.printStackTrace();
					createImage(i);
					
					return false;
				} catch (Exception e2) {
					
					LogTool.logE("createImage failed!!!");
					e2.printStackTrace();
					return false;
				}
			} 
			catch(Exception e){
				
				// Any other failure, such as an IOException while reading, is logged and reported
				// as false.
				LogTool.logE(e.toString());
				return false;
			}
		}

		return true;
	}
	
	/**
	 * 当要绘制的list很长时使用这个函数
	 * 
	 * @param id 表示图片地址的id列表
	 * 
	 */
	public static void drawCoolEditImage(Canvas canvas, int[] id, short[][] sliceList, short[] list, float x, float y) {
		// list holds triples: a row number into sliceList, then x and y offsets that are added to
		// the origin. The length of the sliceList row picks the case: 1 is [image slot]; 5 adds
		// srcx, srcy, srcw and srch; 6 adds a transform code. The image slot indexes id, which
		// gives the image index. Example: list {2, 10, 20} with sliceList[2] = {0} draws image
		// id[0] at (x + 10, y + 20), anchored with ANCHOR_HV.
		for (int q = 0; q < list.length; q += 3){
			/*如果不需要裁剪*/
			if (sliceList[list[q]].length == 1){
				drawImage(canvas, id[sliceList[list[q]][0]], x + list[q + 1], y + list[q + 2], ANCHOR_HV);
			}
			/*如果需要裁剪*/
			else if (sliceList[list[q]].length == 5){
				drawCutImage(canvas, id[sliceList[list[q]][0]], sliceList[list[q]][1], sliceList[list[q]][2], sliceList[list[q]][3], sliceList[list[q]][4], x + list[q + 1], y + list[q + 2], ANCHOR_HV);
			}
			/*如果需要翻转*/
			else if (sliceList[list[q]].length == 6){
				// The shared tempMatrix is reset for each transformed slice, so nothing from an
				// earlier row carries over.
				tempMatrix.reset();
				
				// Codes 1 to 3 rotate by 270, 180 and 90 degrees, 4 mirrors horizontally and 5
				// vertically; any other code leaves only the translation below.
				switch(sliceList[list[q]][5]){
				// The rotations only bring the turned slice back to the origin; the postTranslate
				// below places it.
				case 1:
					// A 270-degree turn maps (srcw, 0) to (0, -srcw), so the slice spans y from
					// -srcw to 0; pre-translating by srcw in y moves it back into positive y.
					tempMatrix.preTranslate(0, sliceList[list[q]][3] / getScaleModeFactor(1));
					tempMatrix.preRotate(270.0f, 0, 0);
					break;
				case 2:
					tempMatrix.preTranslate(sliceList[list[q]][3] / getScaleModeFactor(0), sliceList[list[q]][4] / getScaleModeFactor(1));
					tempMatrix.preRotate(180.0f, 0, 0);
					break;
				case 3:
					tempMatrix.preTranslate(sliceList[list[q]][4] / getScaleModeFactor(0), 0);
					tempMatrix.preRotate(90.0f, 0, 0);
					break;
				case 4:
					// setScale replaces the whole matrix and mirrors the slice around its own
					// centre, half of srcw and half of srch.
					tempMatrix.setScale(-1, 1, sliceList[list[q]][3] / 2 / getScaleModeFactor(0), sliceList[list[q]][4] / 2 / getScaleModeFactor(1));
					break;
				case 5:
					tempMatrix.setScale(1, -1, sliceList[list[q]][3] / 2 / getScaleModeFactor(0), sliceList[list[q]][4] / 2 / getScaleModeFactor(1));
					break;
				default:
					break;
				}

				// Positions are divided by getScaleModeFactor for each axis before being used as
				// matrix coordinates. The offset centres the slice on the given point by
				// subtracting half of srcw and srch.
				tempMatrix.postTranslate((list[q + 1] + x - sliceList[list[q]][3] / 2) / getScaleModeFactor(0), (list[q + 2] + y - sliceList[list[q]][4] / 2) / getScaleModeFactor(1));
				drawCutImage_matrix(canvas, id[sliceList[list[q]][0]], sliceList[list[q]][1], sliceList[list[q]][2], sliceList[list[q]][3], sliceList[list[q]][4], tempMatrix);
			}
			else{
					
				LogTool.logE("sliceList长度有误，画图失败。");
			}
		}
	}
	
	/**
	 * 当要绘制的list很长时使用这个函数,用画笔和矩阵进行修正
	 * 
	 * @param id 表示图片地址的id列表
	 * 
	 */
	public static void drawCoolEditImage(Canvas canvas, int[] id, short[][] sliceList, short[] list, Paint paint, Matrix matrix) {
		
		// A null paint or matrix is replaced by a fresh default, so callers may pass null for
		// either.
		if (paint == null){
			paint = new Paint();
		}

		if (matrix == null){
			matrix = new Matrix();
		}
		
		for (int q = 0; q < list.length; q += 3){
			/*如果不需要裁剪*/
			if (sliceList[list[q]].length == 1){
				
				// tempMatrix starts as a copy of the caller's matrix for each row; the
				// pre-operations apply in slice space before that matrix, and the caller's matrix
				// is left unchanged.
				tempMatrix.set(matrix);
				// Half the whole image size is subtracted so the image centre lands on the listed
				// point. Example: a 64x32 image at offset (100, 50) is translated to (68, 34),
				// before division by getScaleModeFactor.
				tempMatrix.preTranslate((list[q + 1] - getImageWidth(id[sliceList[list[q]][0]]) / 2) / getScaleModeFactor(0), (list[q + 2] - getImageHeight(id[sliceList[list[q]][0]]) / 2) / getScaleModeFactor(1));
				drawImage_paintAndMatrix(canvas, id[sliceList[list[q]][0]], paint, tempMatrix);
			}
			/*如果需要裁剪*/
			else if (sliceList[list[q]].length == 5){
				
				tempMatrix.set(matrix);
				// Same centring as above, but with the slice size srcw and srch instead of the
				// whole image size.
				tempMatrix.preTranslate((list[q + 1] - sliceList[list[q]][3] / 2) / getScaleModeFactor(0), (list[q + 2] - sliceList[list[q]][4] / 2) / getScaleModeFactor(1));
				drawCutImage_paintAndMatrix(canvas, id[sliceList[list[q]][0]], sliceList[list[q]][1], sliceList[list[q]][2], sliceList[list[q]][3], sliceList[list[q]][4], paint,  tempMatrix);
			}
			/*如果需要翻转*/
			else if (sliceList[list[q]].length == 6){
				
				tempMatrix.set(matrix);
				
				switch(sliceList[list[q]][5]){
				case 1:
					// The extra srcw in y offsets the 270-degree turn, which moves the slice into
					// negative y. Halves use 2.0f here, so odd sizes keep their half pixel: srcw 5
					// gives 2.5 instead of 2.
					tempMatrix.preTranslate((list[q + 1] - sliceList[list[q]][3] / 2.0f) / getScaleModeFactor(0), (list[q + 2] - sliceList[list[q]][4] / 2.0f + sliceList[list[q]][3]) / getScaleModeFactor(1));
					tempMatrix.preRotate(270.0f, 0, 0);
					break;
				case 2:
					// Turned 180 degrees, the slice spans -srcw to 0 and -srch to 0, so adding the
					// half sizes, rather than subtracting them, still centres it on the point.
					tempMatrix.preTranslate((list[q + 1] + sliceList[list[q]][3] / 2.0f) / getScaleModeFactor(0), (list[q + 2] + sliceList[list[q]][4] / 2.0f) / getScaleModeFactor(1));
					tempMatrix.preRotate(180.0f, 0, 0);
					break;
				case 3:
					// A 90-degree turn maps (0, srch) to (-srch, 0), so the slice spans x from
					// -srch to 0, and srch is added back to x.
					tempMatrix.preTranslate((list[q + 1] - sliceList[list[q]][3] / 2.0f + sliceList[list[q]][4]) / getScaleModeFactor(0), (list[q + 2] - sliceList[list[q]][4] / 2.0f) / getScaleModeFactor(1));
					tempMatrix.preRotate(90.0f, 0, 0);
					break;
				case 4:
					tempMatrix.preTranslate((list[q + 1] - sliceList[list[q]][3] / 2.0f) / getScaleModeFactor(0), (list[q + 2] - sliceList[list[q]][4] / 2.0f) / getScaleModeFactor(1));
					// After the centring translate, preScale mirrors about the slice centre in
					// slice space, so the slice stays in place and only flips.
					tempMatrix.preScale(-1, 1, sliceList[list[q]][3] / 2.0f / getScaleModeFactor(0), sliceList[list[q]][4] / 2.0f / getScaleModeFactor(1));
					break;
				case 5:
					tempMatrix.preTranslate((list[q + 1] - sliceList[list[q]][3] / 2.0f) / getScaleModeFactor(0), (list[q + 2] - sliceList[list[q]][4] / 2.0f) / getScaleModeFactor(1));
					tempMatrix.preScale(1, -1, sliceList[list[q]][3] / 2.0f / getScaleModeFactor(0), sliceList[list[q]][4] / 2.0f / getScaleModeFactor(1));
					break;
				default:
					break;
				}
				
				drawCutImage_paintAndMatrix(canvas, id[sliceList[list[q]][0]], sliceList[list[q]][1], sliceList[list[q]][2], sliceList[list[q]][3], sliceList[list[q]][4], paint, tempMatrix);
			}
			else{
					
				LogTool.logE("sliceList长度有误，画图失败。");
			}
		}
	}
	
	/**
	 * 裁减一张图片画到屏幕上
	 * 
	 * @param index 图片的id
	 * @param srcx 裁减的坐标点x
	 * @param srcy 裁减的坐标点y
	 * @param srcw 裁减的坐标点宽度
	 * @param srch 裁减的坐标点高度
	 * @param x 裁减图片在屏幕上的坐标x
	 * @param y 裁減圖片在屏幕上的坐标y
	 * 
	 */
	public static void drawCutImage(Canvas canvas, int index, int srcx, int srcy, int srcw, int srch, float x, float y){
		
		if (srcx < 0){
			srcw += srcx;
			srcx = 0;
		}
		
		if (srcy < 0){
			srch += srcy;
			srcy = 0;
		}
		
		if (srcx + srcw > getImageWidth(index)){
			srcw = getImageWidth(index) - srcx;
		}
		
		if (srcy + srch > getImageHeight(index)){
			srch = getImageHeight(index) - srcy;
		}
		
		/*判断是否需要画图*/
		if(!AlgorithmTool.isHit_rectangleToRectangle(x, y, (int)(srcw * getCrossScale()), (int)(srch * getVerticalScale()), ANCHOR_TOP, 0, 0, GlobalConstant.getActWidth(), GlobalConstant.getActHeight(), ANCHOR_TOP)){
			LogTool.logD("切片不在屏幕中不绘制");
			return;
		}
		
		if(!createImage(index)){
			LogTool.logE("drawImage failed!!!");
			return;
		}
		
		// save and restore bracket the clip, so later draws on this canvas are not clipped.
		canvas.save();
		// The clip is the slice's screen rectangle; the whole image is then drawn shifted by -srcx
		// and -srcy, so only the chosen part shows. Example: slice (30, 10, 20, 20) at (100, 50)
		// clips to 100..120 by 50..70 and draws the image at (70, 40).
		canvas.clipRect(x, y, x + srcw, y + srch);
		x -= srcx;
		y -= srcy;

		canvas.drawBitmap(bitmap[index], x, y, tempPaint);
		canvas.restore();
	}
	
	/**
	 * Same steps as the overload above, but k goes into the visibility test and, once the image is
	 * loaded, shifts x and y by the slice size: RIGHT subtracts srcw, HCENTER half of it, BOTTOM
	 * srch, VCENTER half of it. When both bits of an axis are set, RIGHT wins over HCENTER and
	 * BOTTOM over VCENTER.
	 */
	public static void drawCutImage(Canvas canvas, int index, int srcx, int srcy, int srcw, int srch, float x, float y, byte k) {

		if (srcx < 0){
			srcw += srcx;
			srcx = 0;
		}
		
		if (srcy < 0){
			srch += srcy;
			srcy = 0;
		}
		
		if (srcx + srcw > getImageWidth(index)){
			srcw = getImageWidth(index) - srcx;
		}
		
		if (srcy + srch > getImageHeight(index)){
			srch = getImageHeight(index) - srcy;
		}
		
		/*判断是否需要画图*/
		if(!AlgorithmTool.isHit_rectangleToRectangle(x, y, (int)(srcw * getCrossScale()), (int)(srch * getVerticalScale()), k, 0, 0, GlobalConstant.getActWidth(), GlobalConstant.getActHeight(), ANCHOR_TOP)){
			LogTool.logD("切片不在屏幕中不绘制");
			return;
		}
		
		if(!createImage(index)){
			LogTool.logE("drawImage failed!!!");
			return;
		}
		
		if ((k & RIGHT) == RIGHT){
			x -= srcw;
		}
		else if ((k & HCENTER) == HCENTER){
			// srcw >> 1 halves with rounding down for positive widths; a width of 21 gives 10.
			x -= (srcw >> 1);
		}
		if ((k & BOTTOM) == BOTTOM){
			y -= srch;
		}
		else if ((k & VCENTER) == VCENTER){
			y -= (srch >> 1);
		}
		
		canvas.save();
		canvas.clipRect(x, y, x + srcw, y + srch);
		x -= srcx;
		y -= srcy;
		canvas.drawBitmap(bitmap[index], x, y, tempPaint);
		canvas.restore();
	}
	
	/**
	 * 裁减一张图片画到屏幕上,用矩阵对图片进行修正
	 * 
	 * @param id 图片的id
	 * @param srcx 裁减的坐标点x
	 * @param srcy 裁减的坐标点y
	 * @param srcw 裁减的坐标点宽度
	 * @param srch 裁减的坐标点高度
	 * @param matrix 用于修正的矩阵
	 * 
	 */
	public static void drawCutImage_matrix(Canvas canvas, int id, int srcx, int srcy, int srcw, int srch, Matrix matrix){
		// Uses the shared tempPaint, so any change a caller makes through getTempPaint shows in
		// these draws too.
		drawCutImage_paintAndMatrix(canvas, id, srcx, srcy, srcw, srch, tempPaint, matrix);
	}
	
	/**用矩阵把给定的bitmap画到屏幕上，使用全局画笔*/
	public static void drawCutImage_matrix_wuwentong(Canvas canvas, Bitmap bitmap, Matrix matrix, Paint paint){

		try {
			canvas.drawBitmap(bitmap, matrix, tempPaint);
		} catch (Exception e) {
			
			LogTool.logE(e.toString());
			LogTool.logE("drawCutImage_paintAndMatrix 绘制失败，图片为null！");
		}
	}
	
	/**
	 * 裁减一张图片画到屏幕上,用画笔和矩阵对图片进行修正
	 * 
	 * @param id 图片的id
	 * @param srcx 裁减的坐标点x
	 * @param srcy 裁减的坐标点y
	 * @param srcw 裁减的坐标点宽度
	 * @param srch 裁减的坐标点高度
	 * @param paint 绘制所用画笔
	 * @param matrix 用于修正的矩阵
	 * 
	 */
	public static void drawCutImage_paintAndMatrix(Canvas canvas, int id, int srcx, int srcy, int srcw, int srch, Paint paint, Matrix matrix){

		try {
			// The slice comes from the cache in createImage(int, ...); the matrix alone places it,
			// with the slice's top-left corner at its origin. Exceptions from the draw are logged
			// and not thrown.
			canvas.drawBitmap(createImage(id, srcx, srcy, srcw, srch), matrix, paint);
		} catch (Exception e) {
			
			LogTool.logE(e.toString());
			LogTool.logE("drawCutImage_paintAndMatrix 绘制失败，图片为null！");
		}
	}
	
	/**
	 * Same steps as the anchored drawCutImage, but draws with the given paint instead of
	 * tempPaint.
	 */
	public static void drawCutImage_paint(Canvas canvas, int index, int srcx, int srcy, int srcw, int srch, float x, float y, byte k, Paint paint) {

		if (srcx < 0){
			srcw += srcx;
			srcx = 0;
		}
		
		if (srcy < 0){
			srch += srcy;
			srcy = 0;
		}
		
		if (srcx + srcw > getImageWidth(index)){
			srcw = getImageWidth(index) - srcx;
		}
		
		if (srcy + srch > getImageHeight(index)){
			srch = getImageHeight(index) - srcy;
		}
		
		/*判断是否需要画图*/
		if(!AlgorithmTool.isHit_rectangleToRectangle(x, y, (int)(srcw * getCrossScale()), (int)(srch * getVerticalScale()), k, 0, 0, GlobalConstant.getActWidth(), GlobalConstant.getActHeight(), ANCHOR_TOP)){
			LogTool.logD("切片不在屏幕中不绘制");
			return;
		}
		
		if(!createImage(index)){
			LogTool.logE("drawImage failed!!!");
			return;
		}
		
		if ((k & RIGHT) == RIGHT){
			x -= srcw;
		}
		else if ((k & HCENTER) == HCENTER){
			x -= (srcw >> 1);
		}
		if ((k & BOTTOM) == BOTTOM){
			y -= srch;
		}
		else if ((k & VCENTER) == VCENTER){
			y -= (srch >> 1);
		}
		
		
		canvas.save();
		canvas.clipRect(x, y, x + srcw, y + srch);
		x -= srcx;
		y -= srcy;
		canvas.drawBitmap(bitmap[index], x, y, paint);
		canvas.restore();
	}

	/**
	 * 把一张图片绘制在屏幕左上角
	 *
	 * @param id 图片的id
	 */
	public static void drawImage(Canvas canvas, int id) {
		// Draws with no anchor and no visibility test, through the two-coordinate drawImage.
		drawImage(canvas, id, 0, 0);
	}

	/**
	 * 绘制一张图片到屏幕上
	 * 
	 * @param index 图片的id
	 * @param x 图片绘制位置的左上角x座标
	 * @param y 图片绘制位置y
	 */
	public static void drawImage(Canvas canvas, int index, float x, float y) {
		if(!createImage(index)){
			LogTool.logE("drawImage failed!!!");
			return;
		}
		
		// Unlike the anchored overload, there is no visibility test; x and y are the top-left
		// corner.
		canvas.drawBitmap(bitmap[index], x, y, tempPaint);
	}
	/**
	 * 绘制一张给定的图片到屏幕上
	 * 
	 * @param index 图片的id
	 * @param x 图片绘制位置的左上角x座标
	 * @param y 图片绘制位置y
	 */
	public static void drawGivenImage(Canvas canvas, int index, float x, float y, Bitmap bitmap) {
		// Loading image index only decides whether anything is drawn; the bitmap drawn is the one
		// passed in.
		if(!createImage(index)){
			LogTool.logE("drawImage failed!!!");
			return;
		}
		canvas.drawBitmap(bitmap, x, y, tempPaint);
	}
	
	/**
	 * 把给定的图片缩放绘制到屏幕的固定区域
	 * 
	 * @param index 图片的id
	 * @param x 图片绘制位置的左上角x坐标
	 * @param y 图片绘制位置y
	 * @param k 绘制参照系类型,可选值有 <BR> Graphics.LEFT<BR>
	 * 				Graphics.RIGHT<BR>
	 * 				Graphics.HCENTER<BR>
	 * 				Graphics.TOP<BR>
	 * 				Graphics.BOTTOM<BR>
	 * 				Graphics.VCENTER<BR>
	 * 		任意组合<BR>
	 * 			Graphics.LEFT | Graphics.TOP<BR>
	 * 			Graphics.RIGHT | Graphics.TOP<BR>
	 */
	public static void drawGivenImageInBox(Canvas canvas, int index, float x, float y, byte k, Bitmap bitmap) {
		
		if(!createImage(index)){
			LogTool.logE("drawImage failed!!!");
			return;
		}
		// The visibility test and the anchor shift use the size of image index, not that of the
		// given bitmap.
		int width = (int)(getImageWidth(index) * getCrossScale());
		int height = (int)(getImageHeight(index) * getVerticalScale());
		
		/*判断是否需要画图*/
		if(!AlgorithmTool.isHit_rectangleToRectangle(x, y, width, height, k, 0, 0, GlobalConstant.getActWidth(), GlobalConstant.getActHeight(), ANCHOR_TOP)){
			LogTool.logD("图片不在屏幕中不绘制");
			return;
		}
		
		if ((k & RIGHT) == RIGHT){
			x -= getImageWidth(index);
		}
		else if ((k & HCENTER) == HCENTER){
			x -= (getImageWidth(index) >> 1);
		}
		if ((k & BOTTOM) == BOTTOM){
			y -= getImageHeight(index);
		}
		else if ((k & VCENTER) == VCENTER){
			y -= (getImageHeight(index) >> 1);
		}
		
		Rect mBitmapRect = new Rect();  
		mBitmapRect.bottom = bitmap.getHeight();// 获取底部  
		mBitmapRect.left = 0;  
		mBitmapRect.right = bitmap.getWidth();  
		mBitmapRect.top = 0;
		
		Rect mdesRect = new Rect();
		/*获取画布宽和高*/
		int screenHeight = canvas.getHeight();
		int screenWidth = canvas.getWidth();
		// The destination box depends only on the canvas size: from 1/8 to 7/8 of the width and
		// from 1/3 to 7/8 of the height. Example: an 800x480 canvas gives left 100, right 700, top
		// 160 and bottom 420.
		mdesRect.top = screenHeight/3;
		mdesRect.left = screenWidth/8;
		mdesRect.right = screenWidth/8*7;
		mdesRect.bottom = screenHeight/8*7;
		
		canvas.drawBitmap(bitmap, mBitmapRect, mdesRect, tempPaint);
	}
	/**
	 * 绘制一张给定的图片到屏幕上
	 * 
	 * @param index 图片的id
	 * @param x 图片绘制位置的左上角x坐标
	 * @param y 图片绘制位置y
	 * @param k 绘制参照系类型,可选值有 <BR> Graphics.LEFT<BR>
	 * 				Graphics.RIGHT<BR>
	 * 				Graphics.HCENTER<BR>
	 * 				Graphics.TOP<BR>
	 * 				Graphics.BOTTOM<BR>
	 * 				Graphics.VCENTER<BR>
	 * 		任意组合<BR>
	 * 			Graphics.LEFT | Graphics.TOP<BR>
	 * 			Graphics.RIGHT | Graphics.TOP<BR>
	 */
	public static void drawGivenImage(Canvas canvas, int index, float x, float y, byte k, Bitmap bitmap) {
		if(!createImage(index)){
			LogTool.logE("drawImage failed!!!");
			return;
		}
		
		// Same checks as the anchored drawImage, but the anchor shift uses the size of image index
		// while the passed bitmap is drawn.
		int width = (int)(getImageWidth(index) * getCrossScale());
		int height = (int)(getImageHeight(index) * getVerticalScale());
		
		/*判断是否需要画图*/
		if(!AlgorithmTool.isHit_rectangleToRectangle(x, y, width, height, k, 0, 0, GlobalConstant.getActWidth(), GlobalConstant.getActHeight(), ANCHOR_TOP)){
			LogTool.logD("图片不在屏幕中不绘制");
			return;
		}
		
		if ((k & RIGHT) == RIGHT){
			x -= getImageWidth(index);
		}
		else if ((k & HCENTER) == HCENTER){
			x -= (getImageWidth(index) >> 1);
		}
		if ((k & BOTTOM) == BOTTOM){
			y -= getImageHeight(index);
		}
		else if ((k & VCENTER) == VCENTER){
			y -= (getImageHeight(index) >> 1);
		}
		canvas.drawBitmap(bitmap, x, y, tempPaint);
	}
	
	/**
	 * 绘制一张图片到屏幕上
	 * 
	 * @param index 图片的id
	 * @param x 图片绘制位置的左上角x坐标
	 * @param y 图片绘制位置y
	 * @param k 绘制参照系类型,可选值有 <BR> Graphics.LEFT<BR>
	 * 				Graphics.RIGHT<BR>
	 * 				Graphics.HCENTER<BR>
	 * 				Graphics.TOP<BR>
	 * 				Graphics.BOTTOM<BR>
	 * 				Graphics.VCENTER<BR>
	 * 		任意组合<BR>
	 * 			Graphics.LEFT | Graphics.TOP<BR>
	 * 			Graphics.RIGHT | Graphics.TOP<BR>
	 */
	public static void drawImage(Canvas canvas, int index, float x, float y, byte k) {
		
		if(!createImage(index)){
			LogTool.logE("drawImage failed!!!");
			return;
		}
		
		// The visibility size is scaled by getCrossScale and getVerticalScale, while the anchor
		// shift below uses the unscaled image size.
		int width = (int)(getImageWidth(index) * getCrossScale());
		int height = (int)(getImageHeight(index) * getVerticalScale());
		
		/*判断是否需要画图*/
		if(!AlgorithmTool.isHit_rectangleToRectangle(x, y, width, height, k, 0, 0, GlobalConstant.getActWidth(), GlobalConstant.getActHeight(), ANCHOR_TOP)){
			LogTool.logD("图片不在屏幕中不绘制");
			return;
		}
		
		// Example: a 64x32 image with only the HCENTER and VCENTER bits, at (100, 50), is drawn
		// from (68, 34).
		if ((k & RIGHT) == RIGHT){
			x -= getImageWidth(index);
		}
		else if ((k & HCENTER) == HCENTER){
			x -= (getImageWidth(index) >> 1);
		}
		if ((k & BOTTOM) == BOTTOM){
			y -= getImageHeight(index);
		}
		else if ((k & VCENTER) == VCENTER){
			y -= (getImageHeight(index) >> 1);
		}
		
		canvas.drawBitmap(bitmap[index], x, y, tempPaint);
	}
	
	/**
	 * 把给定的图片拉伸绘制到整个画布上
	 * 
	 * @param index 图片的id
	 * @param bitmap 要绘制的图片
	 */
	public static void drawGivenImageFullScreen(Canvas canvas, int index, float x, float y, byte k, Bitmap bitmap) {
		
		if(!createImage(index)){
			LogTool.logE("drawImage failed!!!");
			return;
		}
		
		// The given bitmap is stretched from its full bounds onto the whole canvas, whatever its
		// aspect ratio; image index is only loaded first.
		Rect mSrcRect = new Rect();  
		mSrcRect.bottom = bitmap.getHeight();// 获取底部  
		mSrcRect.left = 0;  
		mSrcRect.right = bitmap.getWidth();  
		mSrcRect.top = 0;
		
		Rect mDestRect = new Rect();  
		mDestRect.top = 0;
		mDestRect.bottom = canvas.getHeight();// 获取底部  
		mDestRect.left = 0;  
		mDestRect.right = canvas.getWidth();
		
		canvas.drawBitmap(bitmap, mSrcRect, mDestRect, tempPaint);
	}
	
	/**
	 * 绘制一张给定的图片到屏幕上
	 * 
	 * @param bitmap 要绘制的图片
	 * @param matrix 用於進行修正的一個矩陣
	 */
	public static void drawGivenImage_matrix(Canvas canvas, Bitmap bitmap, Matrix matrix) {
		canvas.drawBitmap(bitmap, matrix, tempPaint);
	}
	
	/**
	 * 绘制一张图片到屏幕上
	 * 
	 * @param id 图片的id
	 * @param matrix 用於進行修正的一個矩陣
	 */
	public static void drawImage_matrix(Canvas canvas, int id, Matrix matrix) {
		drawImage_paintAndMatrix(canvas, id, tempPaint, matrix);
	}
	
	/**
	 * 绘制一张给定的图片到屏幕上
	 * 
	 * @param id 图片的id
	 * @param matrix 用於進行修正的一個矩陣
	 * @param bitmap 要绘制的图片
	 */
	public static void drawGivenImage_matrix(Canvas canvas, int id, Matrix matrix, Bitmap bitmap) {
		canvas.drawBitmap(bitmap, matrix, tempPaint);
	}

	/**
	 * 绘制一张图片到屏幕上
	 * 
	 * @param id 图片的id
	 * @param x 图片绘制位置的左上角x坐标
	 * @param y 图片绘制位置y
	 * @param k 绘制参照系类型,可选值有 <BR> Graphics.LEFT<BR>
	 * 				Graphics.RIGHT<BR>
	 * 				Graphics.HCENTER<BR>
	 * 				Graphics.TOP<BR>
	 * 				Graphics.BOTTOM<BR>
	 * 				Graphics.VCENTER<BR>
	 * 		任意组合<BR>
	 * 			Graphics.LEFT | Graphics.TOP<BR>
	 * 			Graphics.RIGHT | Graphics.TOP<BR>
	 * @param paint 绘制所用画笔
	 */
	public static void drawImage_paint(Canvas canvas, int id, float x, float y, byte k, Paint paint) {
		
		// Same steps as the anchored drawImage, but draws with the caller's paint.
		if(!createImage(id)){
			LogTool.logE("drawImage failed!!!");
			return;
		}
		
		int width = (int)(getImageWidth(id) * getCrossScale());
		int height = (int)(getImageHeight(id) * getVerticalScale());
		
		/*判断是否需要画图*/
		if(!AlgorithmTool.isHit_rectangleToRectangle(x, y, width, height, k, 0, 0, GlobalConstant.getActWidth(), GlobalConstant.getActHeight(), ANCHOR_TOP)){
			LogTool.logD("图片不在屏幕中不绘制");
			return;
		}
		
		if ((k & RIGHT) == RIGHT){
			x -= getImageWidth(id);
		}
		else if ((k & HCENTER) == HCENTER){
			x -= (getImageWidth(id) >> 1);
		}
		if ((k & BOTTOM) == BOTTOM){
			y -= getImageHeight(id);
		}
		else if ((k & VCENTER) == VCENTER){
			y -= (getImageHeight(id) >> 1);
		}
		
		canvas.drawBitmap(bitmap[id], x, y, paint);
	}
	
	/**
	 * 绘制一张图片到屏幕上
	 * 
	 * @param id 图片的id
	 * @param matrix 用於進行修正的一個矩陣
	 * @param paint 如果不需要用生成新的即可
	 */
	public static void drawImage_paintAndMatrix(Canvas canvas, int id, Paint paint, Matrix matrix){
		
		// The matrix alone places the image; no visibility test is made.
		if(!createImage(id)){
			LogTool.logE("drawImage failed!!!");
		    return;
		}
		
		canvas.drawBitmap(bitmap[id], matrix, paint);
	}
	
	/**
	 * 用类似于图片字符的方法绘制一串数字列表
	 * 
	 * @param id 图片的id
	 * @param number 数字
	 * @param x 绘制x坐标位置
	 * @param y 绘制y坐标位置
	 * @param size 单个数字的大小
	 * @param space 单个数字的偏移量（用于计算下一个数字绘制的位置，不需要偏移量则填０）
	 * @param mode 绘制模式0为左对齐，１为适中，其他为右对齐
	 */
	public static void drawNumber(Canvas canvas, Paint paint, int id, int number, float x, float y, int size, int length, int space, int mode){
	
		if(mode == 0){
			
			int n = number;
			
			/*从左到右浏览*/
			for(int i = AlgorithmTool.getIntLength(number)- 1; i >= 0; i--){
				
				// Digit d is cut at srcx = size * d, so the strip holds the digits 0 to 9 side by
				// side, each size wide and length tall. i counts down while n gives up its lowest
				// digit, so the last digit lands furthest right. Example: if getIntLength(347) is
				// 3, with size 20 and space 2, 7 is drawn at x + 44, 4 at x + 22 and 3 at x.
				drawCutImage_paint(canvas, id, size * (n % 10), 0, size, length, x + (size + space) * i, y, ANCHOR_HV, paint);
				
				n /= 10;
			}
		}
		else if(mode != 1){
			
			int n = 0;
			
			// The loop runs at least once, so 0 still draws one digit; digits go leftward from x,
			// ones first. Example: 58 with size 20 and space 2 draws 8 at x and 5 at x - 22.
			while (number > 0 || n == 0){
				
				drawCutImage_paint(canvas, id, size * (number % 10), 0, size, length, x - (size + space) * n, y, ANCHOR_HV, paint);
				
				number /= 10;
				n++;
			}
		}
		else{
			
			// n is the span between the first and last digit centres, and half of it is taken from
			// x. Example for 347 with size 20 and space 2: n = (10 + 11) * 2 = 42, so the digits
			// sit at x - 21, x + 1 and x + 23.
			int n = (size / 2) + ((size + space) / 2);
			n *= AlgorithmTool.getIntLength(number)- 1;
			int s = number;

			/*从左到右浏览*/
			for(int i = AlgorithmTool.getIntLength(number)- 1; i >= 0; i--){
				
				drawCutImage_paint(canvas, id, size * (s % 10), 0, size, length, x - n / 2 + (size + space) * i, y, ANCHOR_HV, paint);
				
				s /= 10;
			}
		}
	}
	
	/**
	 * 用类似于图片字符的方法绘制一串数字列表
	 * 
	 * @param id 图片的id
	 * @param number 数字
	 * @param x 绘制x坐标位置
	 * @param y 绘制y坐标位置
	 * @param size 单个数字的大小
	 * @param space 单个数字的偏移量（用于计算下一个数字绘制的位置，不需要偏移量则填０）
	 * @param mode 绘制模式0为左对齐，１为适中，其他为右对齐
	 * @param cutScaler 矩阵的处理系数
	 */
	public static void drawNumberMatrix(Canvas canvas, Paint paint, Matrix matrix, int id, int number, float x, float y, int size, int length, int space, int mode, float cutScaler){
		
		if(mode == 0){
			
			int n = number;
			
			/*从左到右浏览*/
			for(int i = AlgorithmTool.getIntLength(number)- 1; i >= 0; i--){
				
				// setTranslate replaces the caller's matrix for each digit, and it is left holding
				// the last digit's transform. postScale by cutScaler around (x, y) then scales
				// every digit about that same point; the -size / 2 and -length / 2 terms put each
				// digit's centre on its slot.
				matrix.setTranslate((x - size / 2 + (size + space) * i) / getScaleModeFactor(0), (y - length / 2) / getScaleModeFactor(1));
				matrix.postScale(cutScaler, cutScaler, x / getScaleModeFactor(0), y / getScaleModeFactor(1));
				
				drawCutImage_paintAndMatrix(canvas, id, size * (n % 10), 0, size, length, paint, matrix);
				
				n /= 10;
			}
		}
		else if(mode != 1){
			
			int n = 0;
			
			while (number > 0 || n == 0){
				
				// Same digit placement as the right-aligned mode of drawNumber, centred by half
				// the cell size and then scaled about (x, y).
				matrix.setTranslate((x - size / 2 - (size + space) * n) / getScaleModeFactor(0), (y - length / 2) / getScaleModeFactor(1));
				matrix.postScale(cutScaler, cutScaler, x / getScaleModeFactor(0), y / getScaleModeFactor(1));
				
				drawCutImage_paintAndMatrix(canvas, id, size * (number % 10), 0, size, length, paint, matrix);
				
				number /= 10;
				n++;
			}
		}
		else{
			
			int n = (size / 2) + ((size + space) / 2);
			n *= AlgorithmTool.getIntLength(number)- 1;
			int s = number;

			/*从左到右浏览*/
			for(int i = AlgorithmTool.getIntLength(number)- 1; i >= 0; i--){
				
				// Same centring as the middle mode of drawNumber, plus the half-cell shift that
				// the matrix path needs.
				matrix.setTranslate((x - size / 2 - n / 2 + (size + space) * i) / getScaleModeFactor(0), (y - length / 2) / getScaleModeFactor(1));
				matrix.postScale(cutScaler, cutScaler, x / getScaleModeFactor(0), y / getScaleModeFactor(1));
				
				drawCutImage_paintAndMatrix(canvas, id, size * (s % 10), 0, size, length, paint, matrix);
				
				s /= 10;
			}
		}
	}
	
	/**把秒数按 时:分:秒 的格式绘制出来*/
	public static void drawTimeDigits(Canvas canvas, Paint paint, int id, int number, float x, float y, int size, int length, int space){

        // Hours are split into tens and ones. Example: 7200 s gives 0 and 2, and 39600 s gives 1
        // and 1.
        int hourTens = number/36000;
		/*绘制小时十位*/
		drawNumber(canvas, paint, id, hourTens, x, y, size, length, 0, 1);
        // Each digit and each separator advances x by size, so the eight cells span 8 * size.
        x += size;
        
        // Example: 3725 s gives hourOnes 3725 / 3600 % 10 = 1.
        int hourOnes = number/3600 % 10;   
        
		/*绘制小时个位*/
		drawNumber(canvas, paint, id, hourOnes, x, y, size, length, 0, 1);
        x += size;
        
		/*绘制分割线*/
		drawCutImage_paint(canvas, id, 21 * 10, 0, 21, 28, x, y, ANCHOR_HV, paint);
		x += size;
        
		// Example: 3725 s gives minutes 3725 % 3600 / 60 = 2, so tens 0 and ones 2.
		int minutes = number % 3600 / 60;		
        int minuteTens = minutes / 10;
		
		/*绘制分钟十位*/
		drawNumber(canvas, paint, id, minuteTens, x, y, size, length, 0, 1);
		x += size;
        
        int minuteOnes = minutes % 10;
        
		/*绘制分钟个位*/
		drawNumber(canvas, paint, id, minuteOnes, x, y, size, length, 0, 1);
		x += size;
		
		/*绘制分割线*/
		drawCutImage_paint(canvas, id, 21 * 10, 0, 21, 28, x, y, ANCHOR_HV, paint);
		x += size;
        
        // Example: 3725 s gives seconds 5, with tens 0 and ones 5; the full display reads
        // 01:02:05.
        int seconds = number % 60;
        int secondTens = seconds / 10;
		/*绘制秒十位*/
		drawNumber(canvas, paint, id, secondTens, x, y, size, length, 0, 1);
		x += size;
		
		/*绘制秒个位*/
        int secondOnes = seconds % 10;
		drawNumber(canvas, paint, id, secondOnes, x, y, size, length, 0, 1);
	}
	
	/**把秒数按 时:分:秒 的格式绘制出来*/
	public static void drawTimeNum(Canvas canvas, Paint paint, int id, int number, float x, float y, int size, int length, int space){
		
		// Passes every argument on to drawTimeDigits unchanged.
		drawTimeDigits(canvas, paint, id, number, x, y, size, length, space);
	}
	
	
	/**
	 * 游戏内部获取图片宽
	 * 
	 * @param id 图片的id
	 * @return 图片宽
	 */
	public static int getImageWidth(int id){
		// While the image is not loaded, the width comes from a bounds-only decode that sets no
		// inSampleSize, so it is the undivided asset width; once loaded, it is the sample-reduced
		// width. Example: a 400-wide asset at image rate 2 reports 400 before loading and 200
		// after.
		if(bitmap[id] == null){
			return getImageOptions(id).outWidth;
		}
		
		return bitmap[id].getWidth();
	}
	
	/**
	 * 游戏内部获取图片高
	 * 
	 * @param id 图片的id
	 * @return 图片高
	 */
	public static int getImageHeight(int id){
		// Same two sources as getImageWidth, applied to the height.
		if(bitmap[id] == null){
			return getImageOptions(id).outHeight;
		}
		return bitmap[id].getHeight();
	}
	
	/**
	 * 系统内部方法，取到不加载的图片信息
	 * 
	 * @param index 图片的地址
	 * @return 图片的信息，Opt
	 */
	private static BitmapFactory.Options getImageOptions(int index){

		// inJustDecodeBounds makes the decode fill outWidth and outHeight without allocating
		// pixels; the Bitmap it returns is ignored.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		InputStream is = null;
		byte[] aryRs = null;

		try{

			is = assetManager.open(ImageList.FILES_NAME[index]);
			if (imgHead != null){
				is.skip(imgHead.length);
			}
			// The format detection here must match createImage(int): the same header skip, marker
			// byte and HEAD/TAIL restoration. Otherwise bounds and pixels would be read from
			// different byte layouts.
			if(is.read() == 0){
				
				aryRs = new byte[is.available()];
				is.read(aryRs);
				is.close();
			}
			else{
				
				aryRs = new byte[is.available() + 28];
				is.read(aryRs, 16, aryRs.length - 28);
				is.close();
				System.arraycopy(HEAD, 0, aryRs, 0, HEAD.length);
				System.arraycopy(TAIL, 0, aryRs, aryRs.length - TAIL.length, TAIL.length);
			}

			BitmapFactory.decodeByteArray(aryRs, 0, aryRs.length, opt);
		} 
		catch (FileNotFoundException e) {

			// Fallback when opening fails with FileNotFoundException: the same name is decoded as
			// a plain stream, with no header skip or marker byte.
			try {
				
				is = assetManager.open(ImageList.FILES_NAME[index]);					
				BitmapFactory.decodeStream(is, null, opt);
				is.close();
			}
			
			catch(Exception e2){
				
				LogTool.logE("createImage failed!!!");
				e2.printStackTrace();
				
				// null is returned on any failure of the fallback, as it is for other exceptions
				// below.
				return null;
			}
			
			return opt;
		}
		catch(Exception e){
			
			e.printStackTrace();
			return null;
		}

		return opt;
	}
	
	/**获取所有图片资源的索引*/
	public static Bitmap[] getBitmap(){
		
		// Returns the live array, not a copy; a slot is null for an image not yet loaded or
		// already freed.
		return bitmap;
	}

	/**获取当前的全局画笔处理器*/
	public static Paint getTempPaint() {
	
		// Most draw methods use this same Paint, so a change to it affects all of them.
		return tempPaint;
	}
	
	/**回收图片，时间不到的不移除*/
	public static void recycleBitmaps(){
		
		// An image or slice is freed once more than CLEAN_UP_INTERVAL (2000 ms) has passed since
		// its last stamp. Example: an image stamped at t = 10000 is freed by a call at t = 12001
		// but kept at t = 12000.
		long now = System.currentTimeMillis();
		
		/*回收bitmap*/
		for(int i = 0; i < bitmap.length; i++){
			if(bitmap[i] != null && now > bitmapCreateTime[i] + CLEAN_UP_INTERVAL){
				removeBitmap(i);
			}
		}
		
		/*回收tempBitmap*/
		for(int i = tempBitmaps.size() - 1; i >= 0; i--){
			if(now > ((TempBitmap)tempBitmaps.elementAt(i)).createTime + CLEAN_UP_INTERVAL){
				((TempBitmap)tempBitmaps.elementAt(i)).recycle();
				tempBitmaps.removeElementAt(i);
			}
		}
	}
	
	/**回收图片，时间不到的不移除*/
	public static void recycleBitmaps(int timer){
		
		// timer replaces CLEAN_UP_INTERVAL as the age limit; with 0, everything stamped before the
		// current millisecond is freed.
		long now = System.currentTimeMillis();
		
		/*回收bitmap*/
		for(int i = 0; i < bitmap.length; i++){
			if(bitmap[i] != null && now > bitmapCreateTime[i] + timer){
				removeBitmap(i);
			}
		}
		
		for(int i = tempBitmaps.size() - 1; i >= 0; i--){
			if(now > ((TempBitmap)tempBitmaps.elementAt(i)).createTime + timer){
				((TempBitmap)tempBitmaps.elementAt(i)).recycle();
				tempBitmaps.removeElementAt(i);
			}
		}
	}
	
	/**释放图片资源，实现时有一些随机的效果*/
	private static void releaseMemory(){

		// Each slice is dropped when getRandomInt(100) is below tempBitmapReleasedAmount * 100,
		// that is 50; if getRandomInt returns 0 to 99, each slice has a 50% chance.
		if(!tempBitmaps.isEmpty()){
			for(int i = tempBitmaps.size() - 1; i >= 0; i--){
				if(AlgorithmTool.getRandomInt(100) < tempBitmapReleasedAmount * 100){
					((TempBitmap)tempBitmaps.elementAt(i)).recycle();
					tempBitmaps.removeElementAt(i);
				}
			}
		}
		
		// Loaded images go through the same draw with bitmapReleasedAmount; one OutOfMemoryError
		// can thus free some, all or none of them.
		for(int i = 0; i < bitmap.length; i++){
			
			if(bitmap[i] != null && !bitmap[i].isRecycled()){
			    if (AlgorithmTool.getRandomInt(100) < bitmapReleasedAmount * 100){
					bitmap[i].recycle();
					// The slot is set to null, so the next createImage(int) for it decodes the
					// image again.
					bitmap[i] = null;
				}
		    }
	    }
	}
	
	/**移除所在图片资源
	 * 并且会将创建图片的资源清空
	 * */
	public static void removeAllBitmap(){
		
		for(int i = 0; i < bitmap.length; i++){
			
			if(bitmap[i] != null && !bitmap[i].isRecycled()){
				
				bitmap[i].recycle();
		    	bitmap[i] = null;
			}
		}
		// Also recycles and clears every cached slice.
		removeTempBitmap();
	}
	
	/**移除指定索引的图片资源，已经移除的图片不做处理
	 * @param n 要移除的图片在图片文件中的索引号
	 * */
	public static void removeBitmap(int n){
		
		// A slot that is already null or recycled is left as it is, so a second call does nothing.
		if(bitmap[n] != null && !bitmap[n].isRecycled()){
			LogTool.logD("bitmap[index] != null && !bitmap[index].isRecycled()");
			bitmap[n].recycle();
	    	bitmap[n] = null;
		}
	}
	
	/**移除所有缓存的裁剪图片*/
	public static void removeTempBitmap(){
		
		/*回收tempBitmap*/
		if(!tempBitmaps.isEmpty()){
			for(int i = tempBitmaps.size() - 1; i >= 0; i--){
				((TempBitmap)tempBitmaps.elementAt(i)).recycle();
			}
			// The vector is emptied only after all its entries are recycled, so no recycled slice
			// stays reachable.
			tempBitmaps.removeAllElements();
		}
	}
	
	/**回收图片资源运算*/
	public static void run(){
		
		// Runs recycleBitmaps at most once per RECYCLE_INTERVAL (1000 ms). Example: after a sweep
		// at t = 5000, the next sweep runs on the first call after t = 6000.
		if(System.currentTimeMillis() > lastRecycleTime + RECYCLE_INTERVAL){
			recycleBitmaps();
			lastRecycleTime = System.currentTimeMillis();
		}
	}
	
	/**按指定的间隔回收图片资源*/
	public static void run(int constantTime){
		
		// constantTime replaces RECYCLE_INTERVAL as the spacing between sweeps, but the sweep
		// still uses the fixed 2000 ms age limit; both run methods share lastRecycleTime.
		if(System.currentTimeMillis() > lastRecycleTime + constantTime){
			recycleBitmaps();
			lastRecycleTime = System.currentTimeMillis();
		}
	}
}
