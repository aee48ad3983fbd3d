/*
 * Shows the full-size image whose URL arrives in the "largeimgurl" extra and lets the user save a
 * JPEG copy to the CACHE folder under the SD path. onCreate builds a NetworkImage from the URL and
 * its extension. If that image is already synchronized, the ViewScroll is added at once; otherwise
 * the helper's synchronization runs and its callback adds the view. Saving decodes the same local
 * file, so it succeeds only once that file can be decoded; until then the user is told the image
 * is still loading.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.ui.adapter.ViewScroll;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;

/**
 * 查看原图：下载 largeimgurl 后可拖动、缩放，并可保存到 /SaveHSDR/
 */
public class ZoomLargeActivity extends Activity implements View.OnClickListener {
	/**
	 * Folder appended to the SD path for saved copies; the same text is shown in the success
	 * message.
	 */
	private static final String CACHE = "/SaveHSDR/";
	private FrameLayout flPic;
	private ProgressBar mProgressBar;
	private NetworkImage mImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zoomlargeacitivity);
		flPic = (FrameLayout) findViewById(R.id.flPic);
		mProgressBar = (ProgressBar) findViewById(R.id.load_big_img_progressBar);
		((Button) findViewById(R.id.btn_large_back)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_large_save)).setOnClickListener(this);
		String url = getIntent().getExtras().getString("largeimgurl");
		// The extension is everything after the last dot, e.g. "a/b/pic.jpg" gives "jpg".
		mImage = new NetworkImage(url, url.substring(url.lastIndexOf(".") + 1));
		if (mImage.isSynchronized()) {
			showImage();
		} else {
			NetworkImageHelp.Instance().performCoverSynchronization(mImage, new Runnable() {
				@Override
				public void run() {
					// The callback can arrive after the user has left, so no view is added to a
					// finishing activity.
					if (!isFinishing()) {
						showImage();
					}
				}
			});
		}
	}

	private void showImage() {
		// Hides the spinner before adding the zoomable view built from the local file path.
		mProgressBar.setVisibility(View.GONE);
		flPic.addView(new ViewScroll(this, mImage.getFileName()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_large_back:
			finish();
			break;
		case R.id.btn_large_save:
			Bitmap bm = BitmapFactory.decodeFile(mImage.getFileName());
			if (bm == null) {
				Toast.makeText(this, "正在加载图片", Toast.LENGTH_LONG).show();
				return;
			}
			File out = null;
			try {
				File dir = new File(ZTheameDetailActivity.getSDPath() + CACHE);
				dir.mkdirs();
				// The saved file takes the last URL segment as its name, so saving the same image
				// twice overwrites the earlier copy.
				File target = new File(dir, mImage.Url.substring(mImage.Url.lastIndexOf("/") + 1));
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(target));
				// out is set only after the stream has opened, so a failure to open leaves nothing
				// to delete in the catch.
				out = target;
				boolean ok = bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
				bos.close();
				// A false result from compress is turned into an IOException so the catch deletes
				// the partly written file, which the stream has already closed.
				if (!ok) {
					throw new IOException("compress failed");
				}
				Toast.makeText(this, "保存成功,保存路径为：" + CACHE, Toast.LENGTH_LONG).show();
			} catch (IOException e) {
				if (out != null) {
					out.delete();
				}
				Toast.makeText(this, "保存失败", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
}
