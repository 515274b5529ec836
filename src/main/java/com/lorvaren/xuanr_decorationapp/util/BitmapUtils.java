package com.lorvaren.xuanr_decorationapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Shrinks and recompresses bitmaps as JPEG to limit memory and size.
 */
public class BitmapUtils {
	
	/**
	 * 逐步降低JPEG质量，直到压缩后的数据不大于100KB
	 */
	public static Bitmap compressToSize(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int quality = 100;
		// Integer division floors to whole KB, so the size check ends the loop only below 101 KB: 103,423 bytes
		// gives 100 and ends it. The loop also ends once quality 0 has been tried.
		while (baos.toByteArray().length / 1024 > 100 && quality >= 0) {
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 按quality%压缩，把压缩后的数据存放到baos中
			// The step comes after compressing, so the first pass repeats quality 100.
			quality -= 10;// 每次都减少10
		}
		// 把压缩后的数据解码成图片
		ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(bais, null, null);
		return bitmap;
	}
	
	/**
	 * Subsamples toward 480 wide or 800 high, then passes the result to compressToSize.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap){
		//图片允许的最大宽度和高度
		float maxSize=480.0f;
		float maxHeight=800.0f;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1兆,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
			baos.reset();// 重置baos即清空baos
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
		}
		ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		// Bounds-only decode: this fills outWidth and outHeight without decoding pixels, and the
		// next line turns it off so the second decode returns pixels.
		bitmap = BitmapFactory.decodeStream(bais, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		// 现在主流手机比较多是800*480分辨率，所以高和宽我们设置为800和480
		int be = 1;// be=1表示不缩放
		if (w > h && w > maxSize) {// 如果宽度大的话根据宽度固定大小缩放
			// Truncated ratio, e.g. 1920x1080 gives be = 4; square images match neither branch and
			// keep be = 1.
			be = (int) (newOpts.outWidth / maxSize);
		} else if (w < h && h > maxHeight) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / maxHeight);
		}
		if (be <= 0){
			be = 1;
		}
		newOpts.inSampleSize = be;// 设置缩放比例
		// A new stream over the same bytes, because the bounds decode consumed the first one.
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

		return compressToSize(bitmap);
	}

}
