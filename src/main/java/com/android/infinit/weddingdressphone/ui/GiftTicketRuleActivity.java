/*
 * Shows one gift ticket's details, received as string extras, and fetches a verification code when
 * none was passed. onCreate reads the extras and the user id, then initView fills the views; an
 * empty code triggers a GiftTicketManager request whose reply reaches dataUpdate, which shows the
 * first returned code and stores it in mCode for the share button. The logo is loaded by setImage,
 * which caches decoded data per file name and, for an image not yet downloaded, runs itself again
 * on the UI thread when the download completes. Both the back button and the hardware back key
 * finish this screen and open a fresh ticket list.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.giftticket.GiftTicketManager;
import com.android.infinit.weddingdressphone.giftticket.jsonbean.GiftTicketCodeBean;
import com.android.infinit.weddingdressphone.giftticket.jsonbean.GiftTicketCodeResBean;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.image.ZLImage;
import net.ixrivik.framework.network.NetworkData;

public class GiftTicketRuleActivity extends Activity implements DataUpdateAction {
	private ImageView shoplogo;
	private TextView shopname;
	private TextView shopaddre;
	private TextView mCodeText;
	private String mAddre;
	private String mCode;
	private String mDesc;
	private String mShopID;
	private String mShopName;
	private String mImageUrl;
	private String userid;
	
	private Button back;
	private Button btn_share;
	
	/**
	 * URLs that already have a completion runnable registered; each is removed inside that
	 * runnable once it runs.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String ,ZLAndroidImageData>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gift_ticket_rule);
		
		
		// Keys match those put by the list screen's row click; mCode, mImageUrl and mDesc are
		// dereferenced in initView, so those extras must be present.
		mShopID = getIntent().getStringExtra("shopid");
		mShopName = getIntent().getStringExtra("shopname");
		mCode = getIntent().getStringExtra("shopcode");
		mImageUrl = getIntent().getStringExtra("shoplogo");
		mDesc = getIntent().getStringExtra("shopdec");
		mAddre = getIntent().getStringExtra("shopaddre");
		userid = DataStore.getInstance().getUserid(this);
		initView();
	}
	
	private void initView() {
		
		mCodeText = (TextView) findViewById(R.id.ticketId);
		
		// With no code passed in, one is requested for this user and shop, and the text is left
		// until dataUpdate fills it.
		if(!mCode.equals("")) {
			mCodeText.setText("礼金券验证码：" + mCode);
		}
		else {
			//请求code
			GiftTicketManager manager = new GiftTicketManager();
			manager.setNotifyObj(this, this);
			manager.getGiftTicketCode(userid, mShopID);
		}
		
		shopname = (TextView) findViewById(R.id.shopname);
		shopname.setText("商家名称：" + mShopName);
		
		shopaddre = (TextView) findViewById(R.id.shopaddre);
		shopaddre.setText("所在地区：" + mAddre);
		
		shoplogo = (ImageView) findViewById(R.id.shoplogo);
		// The image type is the text after the last dot, so "shop/logo.jpg" gives "jpg"; with no
		// dot, lastIndexOf returns -1 and the whole URL is used.
		setImage(shoplogo,new NetworkImage(mImageUrl, mImageUrl.substring(mImageUrl.lastIndexOf(".") + 1)) ,100,100);
		
		TextView desc = (TextView) findViewById(R.id.describe);
		// Each <br> becomes a newline for plain TextView display; any other markup is shown
		// literally.
		desc.setText(mDesc.replace("<br>", "\n"));
		
		btn_share= (Button) findViewById(R.id.btn_share);
		btn_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//打开分享界面
				Intent intent = new Intent(GiftTicketRuleActivity.this, ShareEventDialog.class);
				intent.putExtra("shopname", mShopName);
				// shareurl carries the logo URL, and promotecode whatever mCode holds at click
				// time, which may be the code fetched in dataUpdate.
				intent.putExtra("shareurl", mImageUrl);
				intent.putExtra("promotecode",mCode);
				intent.putExtra("sharetype","sharePromote");
				intent.putExtra("id", "");
				UIcommon.openWindow(GiftTicketRuleActivity.this, intent, -1, -1);
			}
		});
		
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing and starting a new list instance stands in for the list that closed
				// when this screen opened.
				finish();
				Intent intent = new Intent(GiftTicketRuleActivity.this, GiftTicketListActivity.class);
				UIcommon.openWindow(GiftTicketRuleActivity.this, intent, -1, -1);
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, with false returned after the list is reopened; every other key
		// goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent intent = new Intent(this, GiftTicketListActivity.class);
			UIcommon.openWindow(GiftTicketRuleActivity.this, intent, -1, -1);
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}
	
	/**
	 * 获取该用户领取的礼金券信息
	 * @param error 错误信息
	 * @param mNetworkData
	 */
	@Override
	public void dataUpdate(String error, NetworkData mNetworkData) {
		if(error != null) {
			Toast.makeText(this, error, Toast.LENGTH_LONG).show();
		} else {
			if(mNetworkData instanceof GiftTicketCodeResBean) {
				GiftTicketCodeResBean bean = (GiftTicketCodeResBean)mNetworkData;
				// On result "0" only the first entry of the returned list is read, both for
				// display and for mCode.
				if(bean.getResult().equals("0")) {
					List<GiftTicketCodeBean> ticketList = bean.getCreateCode();
					mCodeText.setText("礼金券验证码：" + ticketList.get(0).getCREATE_CODE());
					mCode = ticketList.get(0).getCREATE_CODE();
				}
			}
		}
	}
	
	
	/**
	 * 异步加载图片
	 * 
	 * @param coverView
	 * @param image
	 * @param width
	 * @param height
	 */
	private void setImage(final ImageView coverView, NetworkImage image,
			int width, int height) {
		coverView.setTag(image.Url);
		coverView.setImageResource(R.drawable.ad_state);
		Bitmap coverBitmap = null;
		ZLImage cover = image;
		if (cover != null) {
			ZLAndroidImageData data = null;

			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				NetworkImage img = (NetworkImage) cover;
				if (img.isSynchronized()) {
					data = ListImgCache.get(img.getFileName());
					if (data == null) {
						final NetworkImage img1 = img;
						data = mgr.getImageData(img1);
						ListImgCache.put(img1.getFileName(), data);
					}
				} else {
					// Registered with the downloader; it posts to the UI thread, calls setImage
					// again for the same view and image so the cache and download state are
					// checked anew, then forgets the URL.
					final NetworkImage img1 = img;
					Runnable runnable = new Runnable() {
						public void run() {
							GiftTicketRuleActivity.this
									.runOnUiThread(new Runnable() {
										public void run() {
											setImage(coverView, image, width,
													height);
											myAwaitedCovers.remove(img1.Url);
										}
									});
						}
					};
					NetworkImageHelp networkView = NetworkImageHelp.Instance();
					// An already running download gets the runnable attached at most once per URL;
					// otherwise a new download starts with it as callback.
					if (networkView.isCoverLoading(img.Url)) {
						if (!myAwaitedCovers.contains(img.Url)) {
							networkView
									.addCoverSynchronizationRunnable(img.Url, runnable);
							myAwaitedCovers.add(img.Url);
						}
					} else {
						networkView.performCoverSynchronization(img, runnable);
						myAwaitedCovers.add(img.Url);
					}
				}
			} else {
				data = mgr.getImageData(cover);
			}

			if (data != null) {
				// Decoded at double size, so the 100 by 100 logo asks for 200 by 200.
				coverBitmap = data.getBitmap(width * 2, height * 2);
			}
		}
		// Without a bitmap the background shows the downloading drawable behind the ad_state image
		// set above.
		if (coverBitmap != null) {
			coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));
		} else {
			coverView.setBackgroundResource(R.drawable.downloading);
		}
	}
}
