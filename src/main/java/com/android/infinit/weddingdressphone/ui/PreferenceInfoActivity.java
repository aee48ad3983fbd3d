/*
 * Shows one promotion, passed in the intent as a serialized PreferenceMsgJsonBean: its title, HTML
 * body, date range and a picture loaded from a URL built from the bean's image field. The submit
 * button opens OrderActivity only when the promotion is still active and the user is logged in.
 * Otherwise it opens LoginActivity for result with request code 1, and onActivityResult goes on to
 * OrderActivity after a successful login. setImage shows a placeholder first, then either decodes
 * image data at once or queues a callback that re-runs setImage on the UI thread when the download
 * ends. dataUpdate turns a successful shop-info response into a launch of CommonZThemeActivity.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceMsgJsonBean;
import com.android.infinit.weddingdressphone.shopDetails.jsonbean.InfoJsonbean;
import com.android.infinit.weddingdressphone.shopDetails.jsonbean.ShopInfoJsonbean;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.util.HashMap;
import java.util.HashSet;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.image.ZLImage;
import net.ixrivik.framework.network.NetworkData;

public class PreferenceInfoActivity extends Activity implements DataUpdateAction {
	private ImageView preferencePic;
	private Button submitbt;
	private Button goshop;
	private TextView message;
	private TextView titleTv;
	private TextView timeTv;
	private Button back;
	/**
	 * Holds the URLs that already have a completion callback queued, so repeated setImage calls
	 * for one download do not queue duplicate callbacks; the callback removes its URL once it
	 * runs.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>(); // 异步更换的数据
	/**
	 * Decoded image data keyed by file name; it is filled only for images that are already
	 * synchronized, so a second setImage for the same file skips the image manager.
	 */
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();
	private String imgUrl;
	private PreferenceMsgJsonBean mPreferenceMsgJsonBean;
	private ShopInfoJsonbean mShopInfoJsonbean;
	private String shopid;
	private String shopName;
	private String shopLogoUrl;
	private String shopaddress;
	private String newscount;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {// 通过请求码匹配不同的回调结果
		case 1:// 登录返回
			switch (resultCode) {
			// -1 is Activity.RESULT_OK: only a successful login forwards the same bean to
			// OrderActivity, while a cancelled login leaves the user on this screen.
			case -1:
				Intent mIntent = new Intent();
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("PreferenceMsgJsonBean",
						mPreferenceMsgJsonBean);
				mIntent.putExtras(mBundle);
				mIntent.setClass(PreferenceInfoActivity.this,
						OrderActivity.class);
				PreferenceInfoActivity.this.startActivity(mIntent);
				break;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.preference_info_activity);
		back = (Button) this.findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PreferenceInfoActivity.this.finish();

			}
		});
		// Every view set up below reads from this bean, so the extra "PreferenceMsgJsonBean" has
		// to be present.
		if (this.getIntent() != null) {
			mPreferenceMsgJsonBean = (PreferenceMsgJsonBean) this.getIntent()
					.getSerializableExtra("PreferenceMsgJsonBean");
		}
		message = (TextView) this.findViewById(R.id.msg);
		// The content field holds HTML and Html.fromHtml turns its tags into styled text rather
		// than showing them literally.
		message.setText(Html.fromHtml(mPreferenceMsgJsonBean
				.getNEWS_CONTENT_C()));
		preferencePic = (ImageView) this.findViewById(R.id.preference_pic);
		submitbt = (Button) this.findViewById(R.id.submitbt);
		goshop = (Button) this.findViewById(R.id.goshop);

		titleTv = (TextView) this.findViewById(R.id.title);
		titleTv.setText(mPreferenceMsgJsonBean.getNEWS_TITLE());
		timeTv = (TextView) this.findViewById(R.id.time);
		// Shown as the label followed by start and end joined by a dash, e.g. START_DATE "2.1" and
		// END_DATE "3.1" give "活动时间：2.1-3.1".
		timeTv.setText("活动时间：" + mPreferenceMsgJsonBean.getSTART_DATE() + "-"
				+ mPreferenceMsgJsonBean.getEND_DATE());
		preferencePic = (ImageView) this.findViewById(R.id.preference_pic);
		// Needs non-null extras; a missing "howtogo" reads as 0, which leaves the go-to-shop
		// button at its layout visibility.
		int howtogofor = this.getIntent().getExtras().getInt("howtogo");// 1表示显示进店按钮
		if (howtogofor == 1) {
			goshop.setVisibility(View.VISIBLE);
		}
		imgUrl = "http://www.shop-server.example/Hunsha/"
				+ mPreferenceMsgJsonBean.getNEWSPHONE_GPHONE();
		Log.v("PreferenceInfoActivity", "" + imgUrl);
		// The text after the last dot is passed as the image type, e.g. ".../pic/a.jpg" gives
		// "jpg"; with no dot at all the whole URL is passed.
		setImage(preferencePic, new NetworkImage(imgUrl, imgUrl.substring(imgUrl
				.lastIndexOf(".") + 1)), 480, 2000);

		submitbt = (Button) this.findViewById(R.id.submitbt);
		submitbt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// "0" marks an active promotion; any other value, including an empty string, shows
				// the expired toast instead.
				if (mPreferenceMsgJsonBean.getISOVERTIME().equals("0")) {
					if (DataStore.getInstance().isIslogin()) {
						Intent mIntent = new Intent();
						Bundle mBundle = new Bundle();
						mBundle.putSerializable("PreferenceMsgJsonBean",
								mPreferenceMsgJsonBean);
						mIntent.putExtras(mBundle);
						mIntent.setClass(PreferenceInfoActivity.this,
								OrderActivity.class);
						PreferenceInfoActivity.this.startActivity(mIntent);
					} else {
						Intent mIntent = new Intent();
						mIntent.setClass(PreferenceInfoActivity.this,
								LoginActivity.class);
						// Request code 1 is the case that onActivityResult handles to resume the
						// order flow after login.
						PreferenceInfoActivity.this.startActivityForResult(
								mIntent, 1);
					}
				} else {
					Toast.makeText(PreferenceInfoActivity.this, "抱歉，该优惠活动已过期",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		goshop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent mIntent = new Intent();
				Bundle mBundle = new Bundle();
				// Only the shop id and name are forwarded here, unlike the fuller bundle that
				// dataUpdate builds.
				mBundle.putString("shopid", mPreferenceMsgJsonBean.getSHOP_ID());
				mBundle.putString("shopName", mPreferenceMsgJsonBean.getSHOP_NAME());
				mIntent.putExtras(mBundle);
				mIntent.setClass(PreferenceInfoActivity.this,
						CommonZThemeActivity.class);
				PreferenceInfoActivity.this.startActivity(mIntent);
			}
		});
	}

	/**
	 * Puts a network image into coverView, asking for a bitmap of up to twice width by height, and
	 * falls back to a downloading background until data is available.
	 */
	private void setImage(final ImageView coverView, NetworkImage image,
			final int width, final int height) {
		ZLImage cover=image;
		// Tagging the view with the URL records which image the view was last asked to show.
		coverView.setTag(image.Url);
		coverView.setImageResource(R.drawable.ad_state);
		// 网络传输图片
		Bitmap coverBitmap = null;
		if (cover != null) {
			ZLAndroidImageData data = null;
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				final NetworkImage img = (NetworkImage) cover;
				// A synchronized image is already available locally, so its data can be fetched
				// and cached right away; otherwise nothing is decoded on this call.
				if (img.isSynchronized()) {
					data = this.ListImgCache.get(img.getFileName());
					if (data == null) {
						data = mgr.getImageData(img);
						this.ListImgCache.put(img.getFileName(), data);
					}
				} else {

					// The callback may run off the UI thread, so it posts back to the UI thread
					// and calls setImage again, which now finds the image synchronized and shows
					// it.
					Runnable runnable = new Runnable() {

						@Override
						public void run() {
							PreferenceInfoActivity.this
									.runOnUiThread(new Runnable() {
										public void run() {

											setImage(coverView, img, width,
													height);
											myAwaitedCovers.remove(img.Url);
										}
									});
						}
					};

					NetworkImageHelp networkView = NetworkImageHelp.Instance();
					// If no download is running, start one; if one is running but this activity
					// has not queued a callback, attach one; if both hold, do nothing.
					if (!networkView.isCoverLoading(img.Url)) {
						networkView.performCoverSynchronization(img, runnable);
						myAwaitedCovers.add(img.Url);
					} else if (!myAwaitedCovers.contains(img.Url)) {
						networkView.addCoverSynchronizationRunnable(img.Url,
								runnable);
						myAwaitedCovers.add(img.Url);
					}
				}
			} else {
				data = mgr.getImageData(cover);
			}
			if (data != null) {
				// Decoding bounds are doubled, so the 480x2000 request from onCreate allows up to
				// 960x4000.
				coverBitmap = data.getBitmap(width * 2, height * 2);
			}
		}
		if (coverBitmap != null) {
			coverView.setBackgroundDrawable(null);
			coverView.setScaleType(ScaleType.FIT_START);
			coverView.setImageBitmap(coverBitmap);
		} else {
			// While the image is pending, the ad_state resource stays as the foreground and this
			// drawable is set behind it.
			coverView.setBackgroundResource(R.drawable.downloading1);
		}
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// Acts only on ShopInfoJsonbean responses whose result is "0", and reads the first
		// shopinfo entry, so that list must hold at least one item.
		if (mNetworkData instanceof ShopInfoJsonbean) {
			mShopInfoJsonbean = (ShopInfoJsonbean) mNetworkData;
			if("0".equals(mShopInfoJsonbean.getResult())){
				shopid = ((InfoJsonbean) mShopInfoJsonbean.getShopinfo().get(0)).getSHOP_ID();
				shopName = ((InfoJsonbean) mShopInfoJsonbean.getShopinfo().get(0)).getSHOP_NAME().trim();
				shopLogoUrl = "http://www.shop-server.example/Hunsha/"+((InfoJsonbean) mShopInfoJsonbean.getShopinfo().get(0)).getSHOP_LOGO();
				shopaddress =  ((InfoJsonbean) mShopInfoJsonbean.getShopinfo().get(0)).getSHOP_ADDRESS().trim();
				Intent mIntent= new Intent();
				Bundle mBundle = new Bundle();
				mBundle.putString("shopid",shopid);
				mBundle.putString("shoplogourl",shopLogoUrl);
				mBundle.putString("shopName",shopName);
				mBundle.putString("shopaddress",shopaddress);
				mBundle.putString("newscount",newscount);
				mIntent.putExtras(mBundle);
				mIntent.setClass(PreferenceInfoActivity.this, CommonZThemeActivity.class);
				this.startActivity(mIntent);
			}
		}
		
	}
}
