/*
 * Shows one row per shop where a gift ticket can be redeemed; the rows are built from four
 * '^'-separated intent extras that line up by index. Each row loads its shop logo through the
 * framework image manager, with a per-activity cache. The row's button sends the typed code, user
 * id and shop id to GiftTicketManager. The reply comes back to dataUpdate, which hides the spinner
 * and shows the server's message. Back, and any touch that contain rejects, both finish the screen
 * with RESULT_OK and the slide-right animations.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.giftticket.GiftTicketManager;
import com.android.infinit.weddingdressphone.giftticket.jsonbean.UseTicketCodeResBean;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.util.HashMap;
import java.util.HashSet;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.RefreshImageView;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.network.NetworkData;

public class UseGiftTicketActivity extends Activity implements DataUpdateAction{
	private Button back;
	private ListView use_gift_ticket_list;
	/**
	 * %1$s is replaced by the shop name in getView.
	 */
	private static final String TITLI_STRING = "%1$s礼金券验证码：";
	
	private ProgressBar progressbar;
	
	/**
	 * URLs whose download this activity has already queued a refresh for, so a cover that is still
	 * loading gets at most one extra refresh runnable from here.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	/**
	 * Decoded logos keyed by image file name; it is also handed to RefreshImageView so finished
	 * downloads can be stored in it.
	 */
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.use_gift_ticket);
		initAllViews();
		initData();
	}
	private void initAllViews() {
		back = (Button)findViewById(R.id.back);
		use_gift_ticket_list = (ListView)findViewById(R.id.use_gift_ticket_list);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		back.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				UseGiftTicketActivity.this.finish();				
			}	
		});
		
	}

	private void initData(){
		Intent intent = getIntent();
		// The caret is escaped because split takes a regex; for example "A^B" gives ["A","B"]. All
		// four extras must be present, and each array needs at least as many entries as the names
		// array, because getView indexes them by the same position.
		String[] _mShopNames  = intent.getStringExtra("mHasShopName").split("\\^");
		String[] _mShopIds  = intent.getStringExtra("mHasShopId").split("\\^");
		String[] _mShopImgs  = intent.getStringExtra("mHasShopImg").split("\\^");
		String[] _mShopDescs  = intent.getStringExtra("mHasShopDesc").split("\\^");
		
		use_gift_ticket_list.setAdapter(new TicketAdapter(this, _mShopNames, _mShopIds, _mShopImgs, _mShopDescs));
	}
	
	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// Every reply, error or not, hides the spinner that the use button showed.
		progressbar.setVisibility(View.GONE);
		if(errorMsg!=null){
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		}else{
			if(mNetworkData instanceof UseTicketCodeResBean){
				UseTicketCodeResBean bean = (UseTicketCodeResBean)mNetworkData;
				Toast.makeText(this, bean.getDesc(),Toast.LENGTH_LONG).show();
			}
		}		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets RESULT_OK with an empty intent and closes with slide-right animations;
		// returning false without calling super skips the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 阻断系统返回事件
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			UIcommon.closeWindow(this, R.anim.activity_slide_right_in, R.anim.activity_slide_right_out);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// An event that contain rejects closes the screen like Back and is not sent on to the
		// views.
		if (!contain(event)) {
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			UIcommon.closeWindow(this, R.anim.activity_slide_right_in, R.anim.activity_slide_right_out);
			return false;
		}
		return super.dispatchTouchEvent(event);
	}
	private boolean contain(MotionEvent ev) {
        ev.getX();
        ev.getY();
		return true;
	}
	class TicketAdapter extends BaseAdapter{
		private Context mContext;
		private String[] mShopNames;
		private String[] mShopIds;
		private String[] mShopImgs;
		private String[] mShopDescs;
		private LayoutInflater inflater;
		
		public TicketAdapter(Context _mContext,String[] _name,String[] _shopid,String[] _logo,String[] _dec){
			this.mContext = _mContext;
			this.mShopNames = _name;
			this.mShopIds = _shopid;
			this.mShopImgs = _logo;
			this.mShopDescs = _dec;
			
			inflater =  LayoutInflater.from(mContext);
		}
		

		@Override
		public int getCount() {
			// The row count comes from the names array alone.
			return mShopNames.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so the texts, logo and click listener are set again on every call
			// to match the current position.
			if(convertView==null){
				convertView = inflater.inflate(R.layout.use_gift_ticket_item, null);
			}
			final EditText code = (EditText)convertView.findViewById(R.id.code);
			Button use = (Button)convertView.findViewById(R.id.use);
			final ImageView mShopLogo = (ImageView)convertView.findViewById(R.id.shop_logo);
			TextView mTitle = (TextView)convertView.findViewById(R.id.shoptitle);
			TextView mRuleDetail = (TextView)convertView.findViewById(R.id.rule_detail);
			mTitle.setText(String.format(TITLI_STRING, mShopNames[position]));
			// Server descriptions use "<br>" for line breaks, and these are turned into newlines
			// for the TextView.
			mRuleDetail.setText(mShopDescs[position].replace("<br>", "\n"));
			// The image type is the text after the last dot of the URL, for example "png" for
			// "logo.png".
			final String imgUrl = "http://images.example/Hunsha/" + mShopImgs[position];
			setImage(mShopLogo, new NetworkImage(imgUrl, imgUrl.substring(imgUrl.lastIndexOf(".") + 1)), 100, 100);
			use.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					// An empty or blank code only shows a toast; otherwise the code is sent as
					// typed, without trimming, along with this row's shop id.
					if(code.getText().toString().trim().equals("")){
						Toast.makeText(UseGiftTicketActivity.this, "请输入礼金券验证码！", Toast.LENGTH_SHORT).show();
					}else{
						GiftTicketManager m = new GiftTicketManager();
						m.setNotifyObj(UseGiftTicketActivity.this, UseGiftTicketActivity.this);
						m.useGiftTicketCode(DataStore.getInstance().getUserid(UseGiftTicketActivity.this), code.getText().toString(), mShopIds[position]);
						progressbar.setVisibility(View.VISIBLE);
					}
				}
			});
			return convertView;
		}	
	}
	/**
	 * Sets the URL as the view's tag and shows a placeholder first. If the image is already
	 * synchronized, it takes the data from ListImgCache, or from the manager and then caches it.
	 * Otherwise it queues a download whose RefreshImageView updates the view later. The background
	 * ends up as the decoded bitmap or the downloading drawable.
	 */
	private void setImage(final ImageView coverView, NetworkImage cover, int maxWidth, int maxHeight) {
		coverView.setTag(cover.Url);
		coverView.setImageResource(R.drawable.ad_state);
		Bitmap coverBitmap = null;
		if (cover != null) {
			final NetworkImage aCover = cover;
			ZLAndroidImageData data = null;
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (aCover.isSynchronized()) {
				NetworkImage img = (NetworkImage) aCover;
				data = ListImgCache.get(img.getFileName());
				if (data == null) {
					data = mgr.getImageData(aCover);
					ListImgCache.put(img.getFileName(), data);
				}
			} else {
				RefreshImageView runnable = new RefreshImageView(this, null, cover.Url, ListImgCache,
																	maxWidth, maxHeight) {
					public void doBefore() {
						// Clears the URL before the refresh runs, so a later getView for the same
						// logo can queue again.
						myAwaitedCovers.remove(cover.Url);
					}
				};
				NetworkImage img = (NetworkImage) cover;
				NetworkImageHelp networkView = NetworkImageHelp.Instance();
				// If nobody is loading the URL, a download is started; if a load is already
				// running and this activity has not yet attached to it, the runnable is added to
				// that load.
				if (!networkView.isCoverLoading(img.Url)) {
					networkView.performCoverSynchronization(img, runnable);
					myAwaitedCovers.add(img.Url);
				} else if (!myAwaitedCovers.contains(img.Url)) {
					networkView.addCoverSynchronizationRunnable(img.Url, runnable);
					myAwaitedCovers.add(img.Url);
				}
			}
			if (data != null) {
				// The bitmap is requested at twice the given size, so 100 by 100 asks for 200 by
				// 200.
				coverBitmap = data.getBitmap(2 * maxWidth, 2 * maxHeight);
			}
		}
		if (coverBitmap != null) {
			coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));
		} else {
			coverView.setBackgroundResource(R.drawable.downloading);
		}
	}
}
