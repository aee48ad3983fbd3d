/*
 * Shows a list of photo-yard activities fetched from the server and lets the user switch between
 * the hot, new and my-joined lists, or open gift tickets. onCreate starts the index request;
 * results come back asynchronously through dataUpdate, which keeps the index bean so the hot/new
 * tabs can rebuild the adapter later without another request. Each row's cover is drawn by
 * setImage, which reads the per-activity bitmap cache or registers a refresh runnable with the
 * shared network image helper. Tabs that need a logged-in user send the user to LoginActivity
 * first and finish the action in onActivityResult when login returns RESULT_OK.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.shaichang.InfShaichangManager;
import com.android.infinit.weddingdressphone.shaichang.ScIndexFilter;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.MyJoinJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.ScIndexHotListJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.ScIndexJsonBean;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ZExitDialog;
import com.android.infinit.weddingdressphone.util.AnimationUtil;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.RefreshImageView;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.image.ZLImage;
import net.ixrivik.framework.network.NetworkData;

public class PhotoYardActivity extends Activity implements DataUpdateAction,OnClickListener {

	private ListView mActivityList;
	private Button mHotActivityButton,mNewActivityButton,mJoinActivityButton,mGiftTicketButton;
	private LinearLayout mLoadingLayout;
	/**
	 * Last index response; stays null until the first successful reply, and the hot and new tabs
	 * do nothing while it is null.
	 */
	private ScIndexJsonBean mScIndexJsonBean;


	/**
	 * URLs of covers that already have a refresh runnable queued by this activity, so a row
	 * rebound while its download is in flight does not register the runnable a second time.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	/**
	 * Decoded cover data keyed by the NetworkImage file name; shared with every RefreshImageView
	 * so a finished download is found here on the next bind.
	 */
	private HashMap<String,ZLAndroidImageData> ListImgCache= new HashMap<String,ZLAndroidImageData>();   

	/**
	 * Display size of a row cover; setImage asks the image data for twice this, 240 by 150*2 =
	 * 300.
	 */
	private static final int IMG_W=120,IMG_H=150;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoyard_activity);
		mActivityList = (ListView) findViewById(R.id.activity_list);
		mLoadingLayout = (LinearLayout) findViewById(R.id.loading_layout);

		mHotActivityButton = (Button) findViewById(R.id.hot_activity_button);
		mNewActivityButton = (Button) findViewById(R.id.new_activity_button);
		mJoinActivityButton = (Button) findViewById(R.id.join_activity_button);
		mGiftTicketButton = (Button) findViewById(R.id.gift_ticket_button);

		mHotActivityButton.setOnClickListener(this);
		mNewActivityButton.setOnClickListener(this);
		mJoinActivityButton.setOnClickListener(this);
		mGiftTicketButton.setOnClickListener(this);

		// Index request with an empty filter; its reply is delivered to dataUpdate as an
		// ScIndexJsonBean.
		InfShaichangManager mInfShaichangManager=new InfShaichangManager();
		mInfShaichangManager.setNotifyObj(this, this);
		ScIndexFilter mScIndexFilter=new ScIndexFilter();
		mInfShaichangManager.getScIndex(mScIndexFilter);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the exit dialog instead of closing the activity; returning true consumes the
		// key so the default finish never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ZExitDialog mExitDialog = new ZExitDialog(PhotoYardActivity.this, R.style.forDialog);
			mExitDialog.show();
			return true;

		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * Receives replies from both the index request and the my-joined request, and tells them apart
	 * by the bean's runtime type.
	 */
	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// A non-null error message means no data; it is toasted and the list and loading layout
		// are left as they were.
		if (errorMsg != null) {
			Toast.makeText(PhotoYardActivity.this, errorMsg,  Toast.LENGTH_LONG).show();
		} else {
			// The index bean is kept in the field so the hot and new tabs can reuse it; the hot
			// list is shown first by default.
			if(mNetworkData instanceof ScIndexJsonBean){
				mScIndexJsonBean=(ScIndexJsonBean)mNetworkData;

				AnimationUtil.setListViewAnim(PhotoYardActivity.this, mActivityList);
				PhotoImageAdapter mPhotoImageAdapter=new PhotoImageAdapter(PhotoYardActivity.this, 
						mScIndexJsonBean.getGalleryInfoHot());
				mActivityList.setAdapter(mPhotoImageAdapter);
				mLoadingLayout.setVisibility(View.GONE);

			}
			if(mNetworkData instanceof MyJoinJsonBean){
				// Local variable only; the stored index bean is not replaced, so the hot and new
				// tabs still show the earlier index data.
				MyJoinJsonBean mScIndexJsonBean=(MyJoinJsonBean)mNetworkData;

				AnimationUtil.setListViewAnim(PhotoYardActivity.this, mActivityList);
				PhotoImageAdapter mPhotoImageAdapter=new PhotoImageAdapter(PhotoYardActivity.this, 
						mScIndexJsonBean.getGalleryindexmine());
				// An empty joined list still gets an empty adapter, so the previous rows are
				// cleared as well as the hint being shown.
				if(mScIndexJsonBean.getGalleryindexmine().size()==0){
					Toast.makeText(PhotoYardActivity.this, "您没有参加任何活动，赶快去参加吧！",  Toast.LENGTH_LONG).show();
				}
				mActivityList.setAdapter(mPhotoImageAdapter);
				mLoadingLayout.setVisibility(View.GONE);

			}
		}
	}

	/**
	 * Binds one activity per row from a list of ScIndexHotListJsonBean; getItem and getItemId
	 * return placeholder values, so row clicks use the position tag rather than the ListView item
	 * APIs.
	 */
	private class PhotoImageAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private List<ScIndexHotListJsonBean> mScIndexHotListJsonBean;
		public PhotoImageAdapter(Context mcontext,List<ScIndexHotListJsonBean> _mScIndexHotListJsonBean) {
			mInflater = LayoutInflater.from(mcontext);
			mScIndexHotListJsonBean=_mScIndexHotListJsonBean;
		}


		@Override
		public int getCount() {
			return mScIndexHotListJsonBean.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.row_photo_yard_activity,
						parent, false);
			}
			ImageView img1=(ImageView) convertView.findViewById(R.id.ImageView01);

			TextView m_name01=(TextView)convertView.findViewById(R.id.m_name01);
			TextView m_usercount01=(TextView)convertView.findViewById(R.id.m_usercount01);
			TextView m_photocount01=(TextView)convertView.findViewById(R.id.m_photocount01);
			TextView m_dec01=(TextView)convertView.findViewById(R.id.m_dec01);
			Button m_myjoin01=(Button) convertView.findViewById(R.id.m_myjoin01);
			TextView date1=((TextView)convertView.findViewById(R.id.m_date01));
			TextView creator1=((TextView)convertView.findViewById(R.id.m_creator1));
			RelativeLayout RelativeLayout01=((RelativeLayout)convertView.findViewById(R.id.RelativeLayout01));
			// Shared by the cover and the whole row; it reads the row position from the
			// aboutcredit tag, so the tag must be set on both views before a click can arrive.
			OnClickListener listener=new OnClickListener(){

				@Override
				public void onClick(View v) {
					int index=(Integer)v.getTag(R.id.aboutcredit);

					Intent mintent=new Intent(PhotoYardActivity.this, PhotoYardDetailActivity.class);
					// The detail screen gets the gallery property id, name and start and end
					// dates, each trimmed; a null field would throw here.
					mintent.putExtra("gprid", mScIndexHotListJsonBean.get(index).getGALLERY_PROPERTY_ID().trim()+"");
					mintent.putExtra("title",mScIndexHotListJsonBean.get(index).getGALLERY_NAME().trim()+"");
					mintent.putExtra("begin", mScIndexHotListJsonBean.get(index).getGALLERY_BEGIN().trim()+"");
					mintent.putExtra("end", mScIndexHotListJsonBean.get(index).getGALLERY_END().trim()+"");
					
					startActivity(mintent);

				} 

			};
			img1.setOnClickListener(listener);
			// Set again on every bind because convertView is recycled; a stale tag would open the
			// activity that previously used this view.
			convertView.setTag(R.id.aboutcredit, position);
			convertView.setOnClickListener(listener);
			final int index=position;
			if(index<mScIndexHotListJsonBean.size()){
				img1.setVisibility(View.VISIBLE);

				img1.setTag(R.id.aboutcredit, index);
				m_name01.setText(mScIndexHotListJsonBean.get(index).getGALLERY_NAME().trim()+"");
				m_usercount01.setText(mScIndexHotListJsonBean.get(index).getUserCount().trim()+"人参加");
				m_photocount01.setText(mScIndexHotListJsonBean.get(index).getPhotoCount().trim()+"张照片");
				// Server descriptions use <br> for line breaks, which are turned into newlines for
				// the TextView.
				m_dec01.setText(mScIndexHotListJsonBean.get(index).getGALLERY_DESC().trim().replace("<br>", "\n"));
				date1.setText(mScIndexHotListJsonBean.get(index).getGALLERY_BEGIN()+"~"+mScIndexHotListJsonBean.get(index).getGALLERY_END());
				creator1.setText(mScIndexHotListJsonBean.get(index).getGALLERY_SPONSOR());
				String img1Url="http://www.photoyard.example/Hunsha/"+mScIndexHotListJsonBean.get(index).getGALLERY_IMG();
				// Takes the text after the last dot of the URL, for example "jpg" for
				// ".../a/b.jpg", and passes it as the image name used for the cache key.
				String imgName1=img1Url.substring(img1Url.lastIndexOf(".")+1);
				setImage(img1, new NetworkImage(img1Url, imgName1), IMG_W, IMG_H);

				// Unlike the row listener, this button sends only the id and title, without the
				// begin and end dates.
				m_myjoin01.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						Intent mintent=new Intent(PhotoYardActivity.this, PhotoYardDetailActivity.class);
						mintent.putExtra("gprid", mScIndexHotListJsonBean.get(index).getGALLERY_PROPERTY_ID().trim()+"");
						mintent.putExtra("title",mScIndexHotListJsonBean.get(index).getGALLERY_NAME().trim()+"");
						startActivity(mintent);
					} 

				});
			}else{
				// Hides the image and content so a recycled view never shows another row's data.
				img1.setImageBitmap(null);
				img1.setVisibility(View.GONE);
				RelativeLayout01.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}

	}

	/**
	 * Shows a placeholder at once, then sets the real cover as the view background if its bitmap
	 * is already available, otherwise the default image; a pending download redraws the row later
	 * through RefreshImageView.
	 */
	private void setImage(ImageView coverView, NetworkImage image, int width, int height) {
		Bitmap coverBitmap = null;
		ZLImage cover = image;
		// The view is tagged with the URL, presumably so RefreshImageView can find the matching
		// view in the list when the download finishes.
		coverView.setTag(image.Url);
		coverView.setImageResource(R.drawable.ad_state);
		if (cover != null) {
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			ZLAndroidImageData data = null;
			if (cover instanceof NetworkImage) {
				NetworkImage img = (NetworkImage)cover;
				// For a downloaded image the data is decoded once and kept in ListImgCache; later
				// binds of the same file name reuse it.
				if (img.isSynchronized()) {
					data = ListImgCache.get(img.getFileName());
					if (data == null) {
						data = mgr.getImageData(img);
						ListImgCache.put(img.getFileName(),data);
					}
				} else {
					RefreshImageView runnable =
							new RefreshImageView(PhotoYardActivity.this,
									mActivityList,
									image.Url,
									ListImgCache, width, height) {
						// Runs before the refresh so the URL can be queued again if the image is
						// needed after this download completes.
						public void doBefore() {
							myAwaitedCovers.remove(image.Url);
						}
					};
					NetworkImageHelp networkView = NetworkImageHelp.Instance();
					// Only the first request for a URL starts a download; if one is already
					// running for another caller, this activity just adds its runnable once, as
					// tracked in myAwaitedCovers.
					if (!networkView.isCoverLoading(img.Url)){
						networkView.performCoverSynchronization(img, runnable);
						myAwaitedCovers.add(img.Url);
					}
					else{
						if(!myAwaitedCovers.contains(img.Url)){
							networkView.addCoverSynchronizationRunnable(img.Url, runnable);
							myAwaitedCovers.add(img.Url);
						}

					}
				}
			} else {
				data = mgr.getImageData(cover);
			}
			if (data != null) {
				// Decodes at twice the display size, 240 by 300 for the row covers.
				coverBitmap = data.getBitmap(width*2, height*2);
			}
		}
		if (coverBitmap != null) {
			coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));
		} else {
			coverView.setBackgroundResource(R.drawable.moren);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hot_activity_button:
			// Ignored until the first index reply has arrived.
			if (mScIndexJsonBean == null) break;
			// The loading layout is shown and hidden in the same call, since the data is already
			// in memory.
			mLoadingLayout.setVisibility(View.VISIBLE);
			AnimationUtil.setListViewAnim(PhotoYardActivity.this, mActivityList);
			PhotoImageAdapter mPhotoImageAdapter1=new PhotoImageAdapter(PhotoYardActivity.this, 
					mScIndexJsonBean.getGalleryInfoHot());
			mActivityList.setAdapter(mPhotoImageAdapter1);
			mLoadingLayout.setVisibility(View.GONE);
			initButtonBackground();
			mHotActivityButton.setBackgroundResource(R.drawable.nav_bg_left_1);
			break;
		case R.id.new_activity_button:
			if (mScIndexJsonBean == null) break;
			mLoadingLayout.setVisibility(View.VISIBLE);
			AnimationUtil.setListViewAnim(PhotoYardActivity.this, mActivityList);
			PhotoImageAdapter mPhotoImageAdapter=new PhotoImageAdapter(PhotoYardActivity.this, 
					mScIndexJsonBean.getGalleryInfoNew());
			mActivityList.setAdapter(mPhotoImageAdapter);
			mLoadingLayout.setVisibility(View.GONE);
			initButtonBackground();
			mNewActivityButton.setBackgroundResource(R.drawable.nav_bg_center_1);
			break;
		case R.id.join_activity_button:
			// Logged-in users get the joined list straight away; its reply arrives in dataUpdate
			// as a MyJoinJsonBean.
			if(DataStore.getInstance().isIslogin()){
				InfShaichangManager mInfShaichangManager=new InfShaichangManager();
				mInfShaichangManager.setNotifyObj(this, this);
				ScIndexFilter mScIndexFilter=new ScIndexFilter();
				mScIndexFilter.setUserID(DataStore.getInstance().getUserid(PhotoYardActivity.this));
				mInfShaichangManager.getMyJoinActivity(mScIndexFilter);
				initButtonBackground();
				mJoinActivityButton.setBackgroundResource(R.drawable.nav_bg_right_1);

			}else{
				Intent intent = new Intent();
				intent.setClass(PhotoYardActivity.this, LoginActivity.class);
				// The request code lets onActivityResult repeat the joined-list request after a
				// successful login.
				startActivityForResult(intent, REQUEST_JOINED_ACTIVITY); 
			}


			break;
		case R.id.gift_ticket_button:

			if(DataStore.getInstance().isIslogin()){
				Intent intent = new Intent(PhotoYardActivity.this, GiftTicketListActivity.class);
				// Opens the gift ticket list through UIcommon with -1 for both extra arguments.
				UIcommon.openWindow(PhotoYardActivity.this,
						intent, -1, -1);
			}else{
				Intent intent = new Intent();
				intent.setClass(PhotoYardActivity.this, LoginActivity.class);
				startActivityForResult(intent, REQUEST_GIFT_TICKET); 
			}

			break;

		}
	}

	/**
	 * Resets the three tab buttons to their unselected look; callers then set the chosen tab's
	 * selected background. The gift ticket button is not part of this group.
	 */
	private void initButtonBackground() {
		mHotActivityButton.setBackgroundResource(R.drawable.nav_bg_left_0);
		mNewActivityButton.setBackgroundResource(R.drawable.nav_bg_center_0);
		mJoinActivityButton.setBackgroundResource(R.drawable.nav_bg_right_0);
	}

	private static final int REQUEST_GIFT_TICKET=1;
	private static final int REQUEST_JOINED_ACTIVITY=2;

	/**
	 * Finishes the action the user asked for before being sent to LoginActivity; any result other
	 * than RESULT_OK leaves the screen unchanged.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if(REQUEST_GIFT_TICKET == requestCode){ // 判断请求码，是否是刚刚设置的请求码
			switch(resultCode){   // resultCode 为新Activity返回的结果码，由新Activity中setResult()设置。
			case RESULT_OK:     //RESULT_OK是系统预约义的一个标准结果码。
				Intent intent = new Intent(PhotoYardActivity.this, GiftTicketListActivity.class);
				UIcommon.openWindow(PhotoYardActivity.this,
						intent, -1, -1);
				break;
			}
		}else if(REQUEST_JOINED_ACTIVITY == requestCode){ // 判断请求码，是否是刚刚设置的请求码
			switch(resultCode){   // resultCode 为新Activity返回的结果码，由新Activity中setResult()设置。
			case RESULT_OK:     //RESULT_OK是系统预约义的一个标准结果码。
				// Same request as the logged-in branch of the join tab in onClick.
				InfShaichangManager mInfShaichangManager=new InfShaichangManager();
				mInfShaichangManager.setNotifyObj(this, this);
				ScIndexFilter mScIndexFilter=new ScIndexFilter();
				mScIndexFilter.setUserID(DataStore.getInstance().getUserid(PhotoYardActivity.this));
				mInfShaichangManager.getMyJoinActivity(mScIndexFilter);
				initButtonBackground();
				mJoinActivityButton.setBackgroundResource(R.drawable.nav_bg_right_1);
				break;
			}
		}
	}
}
