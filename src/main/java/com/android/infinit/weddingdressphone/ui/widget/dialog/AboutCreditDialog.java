/*
 * Shows a title-less dialog with one network image and a progress bar that stays visible until the
 * image's data can be read. init builds the layout and calls setImage once. If the image is not
 * downloaded yet, setImage registers a callback with NetworkImageHelp and records the URL in
 * myAwaitedCovers, so repeated calls for the same URL add at most one callback. cancel empties
 * both collections, so a reopened dialog starts without old state.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.infinit.weddingdressphone.R;

import java.util.HashMap;
import java.util.HashSet;

import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.image.ZLImage;

public class AboutCreditDialog extends Dialog {

	private static final String TAG ="AboutCreditDialog";
	private ProgressBar loadprogress;
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();
	/**
	 * URLs this dialog has already registered a download callback for; the callback path removes
	 * entries, and cancel clears them all.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();

	private ImageView introshoplogo;

	public AboutCreditDialog(Context context, int theme) {
		super(context, theme);
		init();
	}

	private void init() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutcreditdialog);
		introshoplogo = (ImageView)findViewById(R.id.aboutcredit);
		loadprogress = (ProgressBar) findViewById(R.id.loadprogressbar);
		// The second NetworkImage argument is the text after the last dot of the URL, here the
		// file extension; setImage doubles the 506 by 402 size.
		setImage(introshoplogo, new NetworkImage("http://www.weddingshop.example/Hunsha/Upload/jifen.png", "http://www.weddingshop.example/Hunsha/Upload/jifen.png".substring("http://www.weddingshop.example/Hunsha/Upload/jifen.png".lastIndexOf(".") + 1)), 506, 402);
	}

	private void setImage(final ImageView coverView,
			final NetworkImage image, final int width, final int height) {
		Bitmap coverBitmap = null;
		final ZLImage cover = image;
		if (cover != null) {
			ZLAndroidImageData data = null;
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				final NetworkImage img = (NetworkImage) cover;
				// A synchronized image can be read at once; otherwise the download is started or
				// joined and the view is left unchanged for now.
				if (img.isSynchronized()) {
					data = mgr.getImageData(img);
				} else {
					// The callback hands a second setImage call, plus removal of the URL from
					// myAwaitedCovers, to runOnUiThread.
					Runnable runnable = new Runnable() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {
									setImage(coverView, image, width, height);
									myAwaitedCovers.remove(img.Url);
								}
							});
						}
					};
					NetworkImageHelp networkView = NetworkImageHelp.Instance();
					// A download starts only when none is running for this URL. If one is running
					// and this dialog has not joined it, only the callback is added; if the dialog
					// already joined, nothing happens.
					if (!networkView.isCoverLoading(img.Url)) {
						networkView.performCoverSynchronization(img, runnable);
						myAwaitedCovers.add(img.Url);
					} else if (!myAwaitedCovers.contains(img.Url)) {
						networkView.addCoverSynchronizationRunnable(img.Url, runnable);
						myAwaitedCovers.add(img.Url);
					}
				}
			} else {
				data = mgr.getImageData(cover);
			}
			if (data != null) {
				// Twice the given size is requested, so 506 by 402 asks for a 1012 by 804 bitmap;
				// the progress bar hides only when data was found.
				coverBitmap = data.getBitmap(width * 2, height * 2);
				loadprogress.setVisibility(View.GONE);
			}
		}
		if (coverBitmap != null) {
			coverView.setImageBitmap(coverBitmap);
		}
	}

	protected void runOnUiThread(Runnable runnable) {

	}
	
	/**
	 * Runs the normal cancel first, then drops this dialog's cached image data and pending URLs.
	 */
	@Override
	public void cancel() {
		super.cancel();
		ListImgCache.clear();
		myAwaitedCovers.clear();
		Log.d(TAG, "cancel_clear_cache");
	}

}
