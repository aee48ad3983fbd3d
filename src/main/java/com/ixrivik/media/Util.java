/*
 * Rotates a bitmap about its center by the given angle and returns the same bitmap when the angle
 * is zero or the bitmap is null.
 */
package com.ixrivik.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class Util {
	/**
	 * 按角度旋转图片，角度为 0 时原样返回。
	 */
	public static Bitmap rotate(Bitmap b, float degrees) {
		if (degrees == 0 || b == null)
			return b;
		Matrix m = new Matrix();
		m.setRotate(degrees, b.getWidth() / 2f, b.getHeight() / 2f);
		Bitmap rotated = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
		// The source is recycled only when a new bitmap was created; after that, callers must use
		// the returned bitmap, not b.
		if (rotated != b)
			b.recycle();
		return rotated;
	}
}
