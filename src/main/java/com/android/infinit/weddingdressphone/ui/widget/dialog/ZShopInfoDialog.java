/*
 * Shows a shop's HTML description and address, together with its logo, in a centered dialog sized
 * from the screen. The logo is loaded through the image framework. If the image is already
 * downloaded it is shown at once. Otherwise setAdImage registers a callback that calls setAdImage
 * again on the UI thread when the download finishes.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;

import java.util.HashSet;

import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.image.ZLImage;
import net.ixrivik.framework.util.PhoneInfoTools;

public class ZShopInfoDialog extends Dialog {
	private Activity mActivity;
	private String shopInforesult;
	private TextView shopinfo;
	private TextView shopadress;
	private String shoplogourl;
	private ImageView shoplogo;
	private String shopaddress;
	private Bitmap mBitmap;
	/**
	 * Holds the URLs for which a retry callback is already registered, so repeated calls do not
	 * queue duplicate callbacks.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	
	/**
	 * The info and address strings must not be null, since init trims them.
	 */
	public ZShopInfoDialog(Activity context, int theme, String _shopInfo,String _shoplogourl,String _shopaddress) {
		super(context, theme);
		mActivity = context;
		shoplogourl = _shoplogourl;
		shopInforesult = _shopInfo;
		shopaddress = _shopaddress;
		init(context);
	}

	private void init(Activity context) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zshopinfodialog);
		Window mWindow = getWindow();
		WindowManager.LayoutParams wl = mWindow.getAttributes();
		// The window is 3/4 of the screen width and 4/6 of its height, so 1080x1920 gives
		// 810x1280.
		wl.width = (int)(PhoneInfoTools.getWidth(getContext())*3/4);
		wl.height =(int)(PhoneInfoTools.getHeight(getContext())*4/6);
		wl.gravity = Gravity.CENTER;
		mWindow.setAttributes(wl);
		shopinfo = (TextView)findViewById(R.id.shopinfo);
		shopadress = (TextView)findViewById(R.id.shopadress);
		shoplogo = (ImageView)findViewById(R.id.shoplogo);
		
		shopinfo.setText(Html.fromHtml(shopInforesult.trim()));
		shopadress.setText(Html.fromHtml(shopaddress.trim()));
		
		NetworkImage myNetworkImage = new NetworkImage(shoplogourl, "jpg", false);
		setAdImage(shoplogo, myNetworkImage, 200, 200);
	}
	
	/**
	 * Leaves the view unchanged while no bitmap is available yet; the retry callback fills it in
	 * later.
	 */
	private void setAdImage(final ImageView coverView, final NetworkImage image, final int width, final int height) {
		Bitmap coverBitmap = null;
		ZLImage cover = image;
		if (cover != null) {
			ZLAndroidImageData data = null;
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				final NetworkImage img = (NetworkImage)cover;
				if (img.isSynchronized()) {
					data = mgr.getImageData(img);
				} else {
					// retry once the image has been downloaded
					Runnable runnable = new Runnable() {
						public void run() {
							mActivity.runOnUiThread(new Runnable() {
								public void run() {
									setAdImage(coverView, image, width, height);
									myAwaitedCovers.remove(img.Url);
								}
							});
						}
					};
					NetworkImageHelp networkView = NetworkImageHelp.Instance();
					if (!networkView.isCoverLoading(img.Url)) {
						// No download is running for this URL, so one is started with the retry
						// attached.
						networkView.performCoverSynchronization(img, runnable);
						myAwaitedCovers.add(img.Url);
					} else if (!myAwaitedCovers.contains(img.Url)) {
						// A download is already running, and the retry is attached to it only if
						// this dialog has not already done so.
						networkView.addCoverSynchronizationRunnable(img.Url, runnable);
						myAwaitedCovers.add(img.Url);
					}
				}
			} else {
				data = mgr.getImageData(cover);
			}
			if (data != null) {
				// Decodes at twice the requested size, so the 200x200 logo request asks for
				// 400x400.
				coverBitmap = data.getBitmap(2 * width, 2 * height);
			}
		}
		if (coverBitmap != null) {
			coverView.setImageBitmap(coverBitmap);
		}
	}

}
