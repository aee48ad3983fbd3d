/*
 * Shows the image at a file path in a TouchView inside an absolute layout, clamped to the screen
 * size and centred.
 */
package com.android.infinit.weddingdressphone.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

public class ViewScroll extends AbsoluteLayout {
	private TouchView tv;
	private int screenW;
	private int screenH;
	private int imgW;
	private int imgH;

	public ViewScroll(Context context, String picurl) {
		super(context);
		screenW = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		screenH = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
		tv = new TouchView(context, screenW, screenH);
		Bitmap img = BitmapFactory.decodeFile(picurl);
		tv.setImageBitmap(img);
		imgW = img.getWidth();
		imgH = img.getHeight();
		// Each side is clamped to the screen. On a 480x800 screen, a 300x400 image is placed at
		// (90, 200), while a 1000x400 image becomes 480 wide at (0, 200).
		int layout_w = imgW > screenW ? screenW : imgW;
		int layout_h = imgH > screenH ? screenH : imgH;
		// If either side was clamped, FIT_XY stretches the image to the layout box, which can
		// change its aspect ratio.
		if (layout_w == screenW || layout_h == screenH)
			tv.setScaleType(ImageView.ScaleType.FIT_XY);
		tv.setLayoutParams(new AbsoluteLayout.LayoutParams(layout_w, layout_h, layout_w == screenW ? 0 : (screenW - layout_w) / 2, layout_h == screenH ? 0 : (screenH - layout_h) / 2));
		addView(tv);
	}
}
