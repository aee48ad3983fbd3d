/*
 * Declares DataSource, through which a slideshow asks for the bitmap that goes with a given
 * counter value.
 */
package com.ixrivik.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 幻灯片。
 */
public class Slideshow {
	/**
	 * 给出幻灯片的每一张图片。
	 */
	public interface DataSource {
		Bitmap getBitmapForIndex(Context context, int currentSlideshowCounter);
	}
}
