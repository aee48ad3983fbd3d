/*
 * Shows network images in ImageViews. If the image file is already local, it is decoded, cached by
 * file name and shown at once; otherwise a download is started and the view is filled when it
 * finishes. Both entry points tag the view with the URL, so a late result can tell whether the
 * view still belongs to that image. The decoded-data map is static and shared by both paths and by
 * RefreshImageView.
 */
package com.android.infinit.weddingdressphone.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.HashMap;

import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.RefreshImageView;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;

/**
 * 网络图片的显示：已下载的马上显示，否则下载完成后再显示
 */
public class ImageUtil {

	/** 已解码的图片，按本地文件名 */
	private static HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();

	/**
	 * 列表里的图片：view 的 tag 记下地址，下载完成后按 tag 在 list 里找回该图片（行可能已被复用）
	 */
	public static void setImage(ImageView view, final NetworkImage image, int width, int height, AbsListView list, Activity activity) {
		view.setTag(image.Url);
		if (!show(view, image, width, height)) {
			// Clears the old bitmap, so a reused row does not show another image while this one
			// downloads.
			view.setImageBitmap(null);
			NetworkImageHelp.Instance().performCoverSynchronization(image,
					new RefreshImageView(activity, list, image.Url, ListImgCache, width, height) {
						@Override
						public void doBefore() {
						}
					});
		}
	}

	/**
	 * 单个图片：下载完成后（主线程）若 view 仍是这个地址就显示
	 */
	public static void setsImage(final ImageView view, final NetworkImage image, final int width, final int height, Context context) {
		view.setTag(image.Url);
		if (!show(view, image, width, height)) {
			NetworkImageHelp.Instance().performCoverSynchronization(image, new Runnable() {
				@Override
				public void run() {
					// The tag is compared because the view may have been given a different URL
					// while the download ran.
					if (image.Url.equals(view.getTag())) {
						show(view, image, width, height);
					}
				}
			});
		}
	}

	/** 图片已在本地时按两倍大小解码并显示 */
	private static boolean show(ImageView view, NetworkImage image, int width, int height) {
		// false means the file is not local yet, which is what makes the callers start a download.
		if (!image.isSynchronized()) {
			return false;
		}
		ZLAndroidImageData data = ListImgCache.get(image.getFileName());
		// A failed decode stores null, and the null read back here makes the next call try
		// decoding again.
		if (data == null) {
			data = ZLAndroidImageManager.getInstance().getImageData(image);
			ListImgCache.put(image.getFileName(), data);
		}
		// Decoded at twice the requested size, so a 100×80 request asks for 200×160. show still
		// returns true when no bitmap comes back, so no download starts for a local file that
		// fails to decode.
		Bitmap bitmap = data == null ? null : data.getBitmap(width * 2, height * 2);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		}
		return true;
	}
}
