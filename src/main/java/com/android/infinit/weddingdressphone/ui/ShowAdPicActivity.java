/*
 * Shows an ad image full screen: the small image first if it is already available, then the large
 * one. Both are NetworkImage objects built from intent URLs. showImage draws one only when the
 * image manager holds its data. When the large image is not yet synchronized, NetworkImageHelp
 * fetches it while a progress bar shows. Tapping the image closes the screen.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.infinit.weddingdressphone.R;

import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;

/**
 * 广告大图：先显示已下载的小图(microPic)，再下载并显示大图(largePic)；点击图片关闭
 */
public class ShowAdPicActivity extends Activity {

	/**
	 * Target size handed to getBitmap for both the small and the large image.
	 */
	private static final int IMG_W = 480, IMG_H = 800;

	private ImageView big_ad_img;
	private ProgressBar load_big_img_progressBar;
	private NetworkImage largeImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ad_big_pic_view);
		big_ad_img = (ImageView) findViewById(R.id.big_ad_img);
		load_big_img_progressBar = (ProgressBar) findViewById(R.id.load_big_img_progressBar);
		big_ad_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		showImage(image(getIntent().getStringExtra("microPic")));
		largeImage = image(getIntent().getStringExtra("largePic"));
		if (largeImage.isSynchronized()) {
			showLarge();
		} else {
			load_big_img_progressBar.setVisibility(View.VISIBLE);
			NetworkImageHelp.Instance().performCoverSynchronization(largeImage, new Runnable() {

				@Override
				public void run() {
					showLarge();
				}
			});
		}
	}

	private NetworkImage image(String url) {
		// The type is the text after the last dot; e.g. "…/ad.jpg" gives "jpg", and a URL with no
		// dot is used whole.
		return new NetworkImage(url, url.substring(url.lastIndexOf(".") + 1));
	}

	private void showLarge() {
		// isFinishing covers a download that completes after the user closed the screen; the
		// progress bar stays if the bitmap still can't be read.
		if (!isFinishing() && showImage(largeImage)) {
			load_big_img_progressBar.setVisibility(View.GONE);
		}
	}

	// 图片未下载时不显示，返回false
	private boolean showImage(NetworkImage image) {
		ZLAndroidImageData data = ZLAndroidImageManager.getInstance().getImageData(image);
		Bitmap bmp = data == null ? null : data.getBitmap(IMG_W, IMG_H);
		if (bmp == null) {
			return false;
		}
		big_ad_img.setImageBitmap(bmp);
		big_ad_img.setTag(image.Url);
		return true;
	}
}
