/*
 * Shows a swipeable, full-screen gallery of photo records passed in the launching intent, loading
 * each network image into an ImageSwitcher and moving between photos with horizontal flings. Each
 * time the shown photo changes, showImage stores that photo's ids, asks the server for its intro
 * and updates the comment badge. Replies to that request and to good/bad votes all come back
 * through dataUpdate, which fills the intro fields and the vote counters. The buttons share, vote,
 * open intro, comment or large-image screens, or copy the downloaded image to external storage.
 * currentIndex tracks the visible photo and mCurrentIndex is kept equal to it for the save button.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.MyPhotoListJsonBean;
import com.android.infinit.weddingdressphone.show.PhotoIntroFilter;
import com.android.infinit.weddingdressphone.show.PhotoIntroManager;
import com.android.infinit.weddingdressphone.show.jsonbean.PhotoIntroMsgJsonbean;
import com.android.infinit.weddingdressphone.show.jsonbean.PhotointroJsonbean;
import com.android.infinit.weddingdressphone.upanddown.UpAndDownFilter;
import com.android.infinit.weddingdressphone.upanddown.UpAndDownManager;
import com.android.infinit.weddingdressphone.upanddown.jsonbean.UpAndDownJsonBean;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.android.infinit.weddingdressphone.util.FileUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.image.ZLImage;
import net.ixrivik.framework.network.NetworkData;

/**
 * Acts as the switcher's view factory (makeView) and as the receiver of network results
 * (dataUpdate) and button clicks.
 */
public class ZPhotoDetailActivity extends Activity implements ViewSwitcher.ViewFactory,View.OnTouchListener,DataUpdateAction,View.OnClickListener{
	// 要显示的图片列表
	private List<String> mImageitems;
	/**
	 * Its two child views come from makeView, and each fling replaces its in and out animations.
	 */
	private ImageSwitcher mSwitcher;
	// 记录当前的图片下标
	private int currentIndex = 0;
	// 滑动的最小距离
	private static final int SWIPE_MIN_DISTANCE = 150;
	// 滑动的最小速度
	private static final int SWIPE_THRESHOLD_VELOCITY = 150;
	// 手势检测
	private GestureDetector mGestureDetector;
	/**
	 * setImage asks for a bitmap at twice these sizes, so up to 1600 by 1600 pixels.
	 */
	private static final int IMG_W = 800;
	private static final int IMG_H = 800;
	private ProgressBar mProgressBar;
	/**
	 * Cleared at the start of every setImage, so the progress bar is hidden only after a bitmap
	 * has really been decoded.
	 */
	private Drawable mDrawable;
	private String picturePath;
	/**
	 * Appended to the external storage root for saved images, and also shown in the success toast.
	 */
	private static final String CACHE = "/SaveHSDR/";
	/**
	 * URLs this activity has already attached a completion runnable to, so the same download never
	 * gets a second one; each entry is removed when its runnable runs.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	/**
	 * Always set to the same value as currentIndex on a fling; the save button reads this one.
	 */
	private int mCurrentIndex;
	private Button back;
	private TextView titleName;
	private Button r1;
	private Button r2;
	private Button mSharetv;
	private Button mCommenttv;
	private Button mSavetv;
	private Button mLargetv;
	private Button commentCount;
	private Button mIntrotv;
	private int poss;
	private String eventname;
	private List<MyPhotoListJsonBean> mDatas;
	private String gphid;
	private String gprid;
	private String proid;
	private String photodec;
	private String shopname;
	private String themename;
	private String shop;
	private String creatdate;
	private String largePic;
	/**
	 * Either "good" or "bad", set by the last vote click and read in dataUpdate to pick which
	 * counter to raise.
	 */
	private String flag;
	/**
	 * Overwritten by each intro reply, then raised locally by one for each successful vote.
	 */
	private int goodcount=0;
	private int badcount=0;
	private String shopPic;
	/**
	 * Extras must be read first: the URL list is built from mDatas, and showImage needs the
	 * progress bar, comment badge and switcher already found.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.zimagedetailactivity);
		if(getIntent()!=null){
			eventname = getIntent().getStringExtra("EventName");
			// The position arrives as a string extra; a missing or non-numeric value makes
			// parseInt throw NumberFormatException.
			poss = Integer.parseInt(getIntent().getStringExtra("pos"));
			mDatas = (List) getIntent().getExtras().getSerializable("photolistmy");
		}
		back = (Button)findViewById(R.id.back);
		titleName = (TextView)findViewById(R.id.titleName);
		r1 = (Button)findViewById(R.id.r1);
		r2 = (Button)findViewById(R.id.r2);
		mSharetv = (Button)findViewById(R.id.mSharetv);
		mCommenttv = (Button)findViewById(R.id.mCommenttv);
		mSavetv = (Button)findViewById(R.id.mSavetv);
		mLargetv = (Button)findViewById(R.id.mLargetv);
		commentCount = (Button)findViewById(R.id.commentCount);
		mIntrotv = (Button)findViewById(R.id.mIntrotv);
		mProgressBar = (ProgressBar)findViewById(R.id.mProgressBar);
		mSwitcher = ((ImageSwitcher) findViewById(R.id.ImageSwitcher01));
		back.setOnClickListener(this);
		r1.setOnClickListener(this);
		r2.setOnClickListener(this);
		mSharetv.setOnClickListener(this);
		mCommenttv.setOnClickListener(this);
		mSavetv.setOnClickListener(this);
		mLargetv.setOnClickListener(this);
		mIntrotv.setOnClickListener(this);
		titleName.setText(eventname);
		// The factory has to be set before any image is given to the switcher, because the
		// switcher builds its child ImageViews from it.
		mSwitcher.setFactory(this);
		mSwitcher.setInAnimation(AnimationUtils.loadAnimation(ZPhotoDetailActivity.this, android.R.anim.fade_in));
		mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(ZPhotoDetailActivity.this,android.R.anim.fade_out));
		// Fed only from onTouchEvent below.
		mGestureDetector = new GestureDetector(new MyGestureDetector());
		// 待显示的图片
		mImageitems = new ArrayList<String>();
		int count = mDatas.size();
		for(int i=0;i<count;i++){
			// Kept index-aligned with mDatas, so position i in both lists always refers to the
			// same photo.
			mImageitems.add("http://www.photohost.example/Hunsha/"+mDatas.get(i).getPRODUCT_IMAGE_PHONE());
		}
		// Both indexes start at the intent's position before the first image is requested.
		currentIndex = poss;
		mCurrentIndex  = poss;
		showImage(poss);
	}
	/**
	 * Writes the bitmap as a quality-100 JPEG to the SaveHSDR folder under the storage root,
	 * replacing any file of that name; the finally block closes the stream even when compress or
	 * flush fails.
	 */
	public void saveFile(Bitmap bm, String fileName) throws IOException {
		String sdPath = getSDPath();
		if (sdPath == null) {
			throw new IOException("external storage not mounted");
		}
		String path = sdPath+CACHE;
		File dirFile = new File(path);
		if(!dirFile.exists()){
			// mkdir creates only the last folder; if it cannot, the FileOutputStream below throws
			// FileNotFoundException, which callers receive as an IOException.
			dirFile.mkdir();
		}
		File myCaptureFile = new File(path + fileName);
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
		try {
			bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
		} finally {
			bos.close();
		}
	}
	/**
	 * Returns the external storage root only when its state is exactly MEDIA_MOUNTED; any other
	 * state, including a read-only mount, gives null.
	 */
	public static String getSDPath(){ 
		File sdDir = null; 
		boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在 
		if (sdCardExist) {   
			sdDir = Environment.getExternalStorageDirectory();//获取跟目录 
		}   
		return sdDir == null ? null : sdDir.toString(); 
	}
	//用户触屏事件监听
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector decides whether the event was consumed; flings are handled in
		// MyGestureDetector.
		return mGestureDetector.onTouchEvent(event);

	}


	//显示图片
	private void showImage(int location) {
		// An out-of-range index is ignored without touching the progress bar or the per-photo
		// fields.
		if (mImageitems == null || location >= mImageitems.size() || location < 0) {
			return;
		}
		String iamgeData = mImageitems.get(location);
		// Stays visible until setImage decodes a bitmap; if the image is still downloading, that
		// happens only when the download callback calls setImage again.
		mProgressBar.setVisibility(View.VISIBLE);
		// The format is the text after the last dot, for example "jpg" for ".../b.jpg"; a URL
		// without a dot gives index -1 + 1 = 0, so the whole URL is passed.
		setImage(mSwitcher,
				new NetworkImage(iamgeData, iamgeData.substring(iamgeData
						.lastIndexOf(".") + 1)), IMG_W, IMG_H);
		// Same URL as the list entry; it is what the share button sends.
		largePic = "http://www.photohost.example/Hunsha/"+mDatas.get(location).getPRODUCT_IMAGE_PHONE();
		gphid = mDatas.get(location).getGALLERY_PHOTO_ID();
		gprid = mDatas.get(location).getGALLERY_PROPERTY_ID();
		proid = mDatas.get(location).getPRODUCT_ID();
		// Issued on every photo change, so the intro fields and vote counts are refreshed from the
		// server reply for the new photo.
		initphotointro();
		// The badge hides only for the exact string "0"; any other count text is shown as given.
		if("0".equals(mDatas.get(location).getCountComment())){
			commentCount.setVisibility(View.GONE);
		}else{
			commentCount.setVisibility(View.VISIBLE);
			commentCount.setText(mDatas.get(location).getCountComment());
		}
	}

	//加载图片
	private synchronized void setImage(final ImageSwitcher coverView,
			final ZLImage cover, final int width, final int height) {
		// If the image is already available it is decoded at once; otherwise a download is started
		// or joined with a runnable that calls setImage again when it ends, and by then the image
		// reports itself synchronized and the second pass decodes it.
		mProgressBar.setVisibility(View.VISIBLE);
		Bitmap coverBitmap = null;
		mDrawable = null;
		if (cover != null) {
			ZLAndroidImageData data = null;
			final ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				final NetworkImage img = (NetworkImage)cover;
				// Only an image that reports itself synchronized is read from the manager now;
				// otherwise data stays null and nothing is shown until the callback.
				if (img.isSynchronized()) {
					data = mgr.getImageData(img);
				} else {
					final Runnable runnable = new Runnable() {
						public void run() {
							// Removing the URL lets a later visit to this photo register a fresh
							// callback.
							myAwaitedCovers.remove(img.Url);
							// The finished download is shown only if its URL is still the current
							// one; if the user flung from index 3 to 4 meanwhile, index 3's
							// callback changes nothing.
							if (img.Url.equals(mImageitems.get(currentIndex))) {
								setImage(coverView, cover, width, height);
							}
						}
					};
					final NetworkImageHelp networkView = NetworkImageHelp.Instance();
					// With no download running one is started with this runnable; if one is
					// already running, the runnable is attached unless this activity attached one
					// before.
					if (!networkView.isCoverLoading(img.Url)) {
						networkView.performCoverSynchronization(img, runnable);
						myAwaitedCovers.add(img.Url);
					} else {
						if (!myAwaitedCovers.contains(img.Url)) {
							networkView.addCoverSynchronizationRunnable(img.Url, runnable);
							myAwaitedCovers.add(img.Url);
						}
					}
				}
			} else {
				data = mgr.getImageData(cover);
			}
			if (data != null) {
				// Decoded at twice the target size, here 1600 by 1600.
				coverBitmap = data.getBitmap(2 * width, 2 * height);
			}
		}
		if (coverBitmap != null) {
			mDrawable = new BitmapDrawable(coverBitmap);
		}
		// When no bitmap was obtained the switcher keeps its previous image and the progress bar
		// stays visible.
		if(mDrawable != null){
			mProgressBar.setVisibility(View.GONE);
			coverView.setImageDrawable(mDrawable);
		}
	}

	/**
	 * Called by the switcher for each child; FIT_CENTER keeps the whole image visible at its
	 * aspect ratio inside a transparent, full-size frame.
	 */
	@Override
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setBackgroundColor(0x00000000);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return i;
	}

	//滑动的方向
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

		/**
		 * Leaves scrolling to the default listener behaviour.
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
		/**
		 * A fling counts only if it moves more than 150 px horizontally at over 150 px/s; for
		 * example a start at x=600 and an end at x=400 gives 200, so the next photo is shown,
		 * while vertical movement is ignored.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				if(mImageitems == null)
					return false;
				// 向左滑，显示下一张
				if (currentIndex + 1 < mImageitems.size()) {
					// Set before currentIndex is increased so both end on the same value.
					mCurrentIndex = currentIndex+1;
					// 设置向左的位移动画
					mSwitcher.setInAnimation(AnimationUtils.loadAnimation(
							ZPhotoDetailActivity.this, R.anim.slide_left_in));
					mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(
							ZPhotoDetailActivity.this, R.anim.slide_left_out));
					// The pre-increment updates currentIndex before showImage runs, so a pending
					// download callback for the old photo no longer matches.
					showImage(++currentIndex);
				} else {
					Toast.makeText(ZPhotoDetailActivity.this, "已到达最后一张图片",
							Toast.LENGTH_SHORT).show();
				}
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				// 向右滑，显示上一张
				if (currentIndex - 1 >= 0) {
					{
						// Mirrors the next-photo branch with decrements and right-slide
						// animations.
						mCurrentIndex = currentIndex-1;
						// 设置向右的位移动画
						mSwitcher.setInAnimation(AnimationUtils.loadAnimation(
								ZPhotoDetailActivity.this, R.anim.slide_right_in));
						mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(
								ZPhotoDetailActivity.this, R.anim.slide_right_out));
						showImage(--currentIndex);
					}
				} else {
					Toast.makeText(ZPhotoDetailActivity.this, "已到达第一张图片",
							Toast.LENGTH_SHORT).show();
				}
			}
			// Always returns false, whichever branch ran.
			return false;
		}

	}

	/**
	 * Never consumes the event.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Shared by the intro and vote requests; a non-null errorMsg is only shown, and no data is
	 * read in that case.
	 */
	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if(errorMsg != null){
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		}else{
			if(mNetworkData instanceof PhotointroJsonbean){
				// Reads only the first entry of the intro list, so the reply must contain at least
				// one.
				photodec = ((PhotoIntroMsgJsonbean)((PhotointroJsonbean) mNetworkData).getPhotointro().get(0)).getPHOTO_DESC();
				shopname = ((PhotoIntroMsgJsonbean)((PhotointroJsonbean) mNetworkData).getPhotointro().get(0)).getSHOP_NAME();
				themename = ((PhotoIntroMsgJsonbean)((PhotointroJsonbean) mNetworkData).getPhotointro().get(0)).getTYPE_NAME();
				shop = ((PhotoIntroMsgJsonbean)((PhotointroJsonbean) mNetworkData).getPhotointro().get(0)).getSHOP_LOGO();
				creatdate = ((PhotoIntroMsgJsonbean)((PhotointroJsonbean) mNetworkData).getPhotointro().get(0)).getCREATED_DATE();
				// The grades arrive as strings; a non-numeric value makes parseInt throw
				// NumberFormatException.
				goodcount = Integer.parseInt(((PhotoIntroMsgJsonbean)((PhotointroJsonbean) mNetworkData).getPhotointro().get(0)).getGOOD_GRADE());
				badcount = Integer.parseInt(((PhotoIntroMsgJsonbean)((PhotointroJsonbean) mNetworkData).getPhotointro().get(0)).getBAD_GRADE());
				r1.setText(" "+goodcount);
				r2.setText(" "+badcount);
			}else if(mNetworkData instanceof UpAndDownJsonBean){
				// Result "0" means success; the counter chosen by flag is raised locally instead
				// of being fetched again, and the server's desc message is shown either way.
				if(((UpAndDownJsonBean) mNetworkData).getResult().equals("0")){
					if(flag.equals("good")){
						goodcount++;
					}else{
						badcount++;
					}
					r1.setText(" "+goodcount);
					r2.setText(" "+badcount);
				}
				Toast.makeText(this, ((UpAndDownJsonBean) mNetworkData).getDesc(), Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * A new manager and filter on each call; the filter carries only the photo id, and the reply
	 * comes back to dataUpdate as PhotointroJsonbean.
	 */
	private void initphotointro() {
		PhotoIntroManager mPhotoIntroManager = new PhotoIntroManager();
		PhotoIntroFilter mPhotoIntroFilter = new PhotoIntroFilter();
		mPhotoIntroFilter.setGphid(gphid);
		mPhotoIntroManager.setNotifyObj(this, this);
		mPhotoIntroManager.getPhotoIntro(mPhotoIntroFilter);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		// flag is set before sending so dataUpdate knows which counter to raise; the user id is
		// added only when logged in, otherwise the vote is sent without one.
		case R.id.r1:
			flag = "good";
			UpAndDownManager mUpAndDownManager = new UpAndDownManager();
			UpAndDownFilter mUpAndDownFilter = new UpAndDownFilter();
			mUpAndDownFilter.setGphid(gphid);
			if(DataStore.getInstance().isIslogin()){
			  mUpAndDownFilter.setUserid(DataStore.getInstance().getUserid(this));
			}
			mUpAndDownFilter.setFlag(flag);
			mUpAndDownManager.setNotifyObj(this, this);
			mUpAndDownManager.sendUpAndDown(mUpAndDownFilter);
			break;
		case R.id.r2:
			flag = "bad";
			UpAndDownManager mUpAndDownManager2 = new UpAndDownManager();
			UpAndDownFilter mUpAndDownFilter2 = new UpAndDownFilter();
			mUpAndDownFilter2.setGphid(gphid);
			if(DataStore.getInstance().isIslogin()){
			  mUpAndDownFilter2.setUserid(DataStore.getInstance().getUserid(this));
			}
			mUpAndDownFilter2.setFlag(flag);
			mUpAndDownManager2.setNotifyObj(this, this);
			mUpAndDownManager2.sendUpAndDown(mUpAndDownFilter2);
			break;
		// Shares the current photo's image URL and id.
		case R.id.mSharetv:
			Intent intent =new Intent(this,ShareEventDialog.class);
			intent.putExtra("eventname", eventname);
			intent.putExtra("shareurl", largePic);
			intent.putExtra("sharetype", "shareGPH");
			intent.putExtra("id", gphid);
			UIcommon.openWindow(this, intent, -1, -1);
			break;
		case R.id.mIntrotv:
			// The shop logo path becomes a full URL only when it is not blank; it comes from the
			// last intro reply, so before that reply every intro extra is null.
			if(shop != null && !shop.trim().equals("")){
				shopPic = "http://www.photohost.example/Hunsha/"+shop;
			}else{
				shopPic = null;
			}
			final Intent intentintro =new Intent(this,PhotoIntroActivity.class);
			intentintro.putExtra("shopPic", shopPic);
			intentintro.putExtra("shopname", shopname);
			intentintro.putExtra("themename", themename);
			intentintro.putExtra("photodec", photodec);
			intentintro.putExtra("creatdate", creatdate);
			UIcommon.openWindow(this, intentintro, -1, -1);
			break;
		case R.id.mCommenttv:
			final Intent intentcom =new Intent(this,PhotoCommentActivity.class);
			intentcom.putExtra("Gprid", gprid);
			intentcom.putExtra("Proid", proid);
			UIcommon.openWindow(this, intentcom, -1, -1);
			break;
		case R.id.mSavetv:
			// Uses mCurrentIndex and decodes the local file that NetworkImage maps to this URL; a
			// null bitmap means the file is not there yet, so a loading toast is shown instead.
			String imgUrl = "http://www.photohost.example/Hunsha/"+mDatas.get(mCurrentIndex).getPRODUCT_IMAGE_PHONE();
			picturePath = new NetworkImage(imgUrl, imgUrl.substring(imgUrl
					.lastIndexOf(".") + 1)).getFileName();
			// The last path segment becomes the saved name, for example "abc.jpg" from
			// ".../img/abc.jpg", always written as JPEG.
			String filename = imgUrl.substring(imgUrl.lastIndexOf("/")+1);
			Bitmap mBitmap = BitmapFactory.decodeFile(picturePath);
			if(mBitmap == null)
			{
				Toast.makeText(this,"正在加载图片",Toast.LENGTH_LONG).show();
				return ;
			}
			try {
				saveFile(mBitmap,filename);
				Toast.makeText(this,"保存成功,保存路径为："+CACHE,Toast.LENGTH_LONG).show();
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this,"保存失败",Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.mLargetv:
			// An empty PRODUCT_SIZE gives a generic warning; otherwise it is parsed as a byte
			// count and formatted by FileUtil.conversionByte, and non-numeric text throws
			// NumberFormatException.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);   
			if (mDatas.get(currentIndex).getPRODUCT_SIZE().equals("")){
				builder.setMessage("原图大小比较大,非wifi网络环境下消耗流量，您确定要查看？");   
			}else{
				long photoSize =  Long.parseLong(mDatas.get(currentIndex).getPRODUCT_SIZE());
				builder.setMessage("原图大小"+FileUtil.conversionByte(photoSize)+",非wifi网络环境下消耗流量，您确定要查看？");   
			}
			builder.setPositiveButton("确认",new DialogInterface.OnClickListener(){   
				public void onClick(DialogInterface dialog, int which) { 
					// Without a connected Wi-Fi network the user is only warned; the full-size
					// image (PRODUCT_IMAGE_URL, not the phone image) is opened anyway.
					ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
					//wifi 网络状态
					NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
					if(wifi != NetworkInfo.State.CONNECTED){
						Toast.makeText(ZPhotoDetailActivity.this, R.string.LARGE_IMAGE, Toast.LENGTH_LONG).show();
					}
					Intent mIntent = new Intent();
					Bundle mBundle = new Bundle();

					mBundle.putString("largeimgurl","http://www.photohost.example/Hunsha/"+ mDatas.get(currentIndex).getPRODUCT_IMAGE_URL());
					mIntent.putExtras(mBundle);
					mIntent.setClass(ZPhotoDetailActivity.this, ZoomLargeActivity.class);
					startActivity(mIntent);
				}
			});   
			// Cancel only closes the dialog.
			builder.setNegativeButton("取消",new DialogInterface.OnClickListener(){   
				@Override  
				public void onClick(DialogInterface dialog, int which) { 

				}
			});
			builder.show();
		}
	}
}
