package com.android.infinit.weddingdressphone.util;

import android.app.Activity;
import android.content.Context;
import android.widget.AbsListView;
import android.widget.ImageView;

import net.ixrivik.framework.image.NetworkImage;

/**
 * 网络图片的显示。空壳：只为调用方能编译，由后续的 issue 补全
 */
public class ImageUtil {

	public static void setImage(ImageView view, NetworkImage image, int width, int height, AbsListView list, Activity activity) {
	}

	public static void setsImage(ImageView view, NetworkImage image, int width, int height, Context context) {
	}
}
