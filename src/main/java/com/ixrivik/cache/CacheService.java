/*
 * Queries the device media store for every external image, ordered by id, and copies each row's
 * id, mini thumbnail magic and orientation into the three parallel arrays of an ImageList.
 */
package com.ixrivik.cache;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * 设备媒体库中的图片。
 */
public class CacheService {
	/** 图片的 content 地址前缀，后接图片 id */
	public static final String BASE_CONTENT_STRING_IMAGES = "content://media/external/images/media/";

	private static final String[] PROJECTION = { MediaStore.Images.ImageColumns._ID,
			MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC, MediaStore.Images.ImageColumns.ORIENTATION };

	/**
	 * 媒体库里的全部图片；没有图片时 ids 为 null。
	 */
	public static ImageList getImageList(Context context) {
		ImageList list = new ImageList();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				PROJECTION, null, null, MediaStore.Images.ImageColumns._ID);
		// A null cursor and an empty result both leave all three arrays null.
		if (cursor == null)
			return list;
		try {
			int count = cursor.getCount();
			if (count == 0)
				return list;
			list.ids = new long[count];
			list.thumbids = new long[count];
			list.orientation = new float[count];
			// The arrays are sized from getCount; the cursor starts before the first row, so
			// moveToNext visits each row in order.
			for (int i = 0; cursor.moveToNext(); i++) {
				list.ids[i] = cursor.getLong(0);
				list.thumbids[i] = cursor.getLong(1);
				list.orientation[i] = cursor.getFloat(2);
			}
		} finally {
			// The cursor is closed in finally, even if a read throws.
			cursor.close();
		}
		return list;
	}
}
