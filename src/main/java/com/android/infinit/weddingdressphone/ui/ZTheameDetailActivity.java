/*
 * Shows a swipeable gallery of wedding-theme photos passed in through the launching intent,
 * loading each picture from the network into an ImageSwitcher. onCreate builds one image URL per
 * item and calls showImage for the start position. Fling gestures move currentIndex and
 * mCurrentIndex together and call showImage again, which refreshes the ids, share URL and comment
 * counts for that item. setImage draws the bitmap if it is already downloaded, or else registers a
 * callback that redraws it when the download ends, but only if the user is still on that image.
 * The toolbar buttons act on the current item: share, comment, save to external storage, view full
 * size, or order, which goes through a login screen first when the user is not logged in.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.goods.jsonbean.GoodsInfMsgJsonbean;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.android.infinit.weddingdressphone.util.FileUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.image.ZLImage;

/** 婚纱主题照片详情activity */
public class ZTheameDetailActivity extends Activity implements ViewSwitcher.ViewFactory,
		View.OnTouchListener, View.OnClickListener {
	private Button back, mSharetv, mCommenttv, mSavetv, mLargetv, mOrdertv,commentcount1,commentcount2;
	private LinearLayout mSharell, mCommentll, mOrderll;
	private TextView  titleName;
	private ImageSwitcher mSwitcher;
	
	private List<GoodsInfMsgJsonbean> mDatas;
	private Drawable mDrawable;
	
	private ProgressBar mProgressBar;// 进度
	/** 使用GestureDetector的滑动事件功能 **/
	private GestureDetector mGestureDetector;
	/**
	 * A fling counts as a page swipe only when horizontal travel exceeds this many pixels and
	 * horizontal speed exceeds SWIPE_THRESHOLD_VELOCITY; both checks must pass.
	 */
	private static final int SWIPE_MIN_DISTANCE = 150;
	private static final int SWIPE_THRESHOLD_VELOCITY = 150;

	/** 位置信息 **/
	private int currentIndex = 0;
	/**
	 * onFling keeps this equal to currentIndex. The save button reads this field, while the
	 * large-image button and the download callback read currentIndex.
	 */
	private int mCurrentIndex;
	// 从服务器获得的图片集合
	private List<String> mImageitems;

	/**
	 * URLs that already have a completion callback registered, so repeated setImage calls for an
	 * image still downloading do not queue a second callback; each entry is removed when its
	 * callback runs.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	/** 图片高度 **/
	private static final int IMG_H = 800;
	/** 图片宽度 **/
	private static final int IMG_W = 800;

	/** 传过来的信息 **/
	private String shopname, shopid, typename, toobarflag;
	private static final int REQUEST_ORDER_LOGIN = 0X001;// 进入订制服务的登录页面
	private String proid;// 图片id号
	private String shareurl;// 分享出去的图片地址
	private String typid;

	private String sharetype = "";// 分享类型：shareTheme sharePhoto
	private String id = "";// 同上
	/**
	 * Folder under the external storage root for saved pictures. saveFile joins root, this folder
	 * and file name with no separator of its own, so the leading and trailing slashes are needed.
	 */
	private static final String CACHE = "/SaveHSDR/";
	private String picturePath;
	private int poss;//pos位置

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ztheamedetailactivity);
		if (getIntent() != null) {
			// The extras bundle is read without a null check, so the launching intent must carry
			// extras; pos falls back to 0 when absent.
			poss=getIntent().getExtras().getInt("pos",0);
			shopname = getIntent().getExtras().getString("shopname");
			shopid = getIntent().getExtras().getString("shopid");
			typename = getIntent().getExtras().getString("typename");
			// thdetaillist must hold the item list, because its size is read below without a
			// check.
			mDatas = (List<GoodsInfMsgJsonbean>) getIntent().getExtras()
					.getSerializable("thdetaillist");
			toobarflag = getIntent().getExtras().getString("toobarflag");
		}
		back = (Button) findViewById(R.id.back);
		titleName = (TextView) findViewById(R.id.titleName);
		mSharetv = (Button) findViewById(R.id.mSharetv);
		mCommenttv = (Button) findViewById(R.id.mCommenttv);
		mSavetv = (Button) findViewById(R.id.mSavetv);
		mLargetv = (Button) findViewById(R.id.mLargetv);
		mOrdertv = (Button) findViewById(R.id.mOrdertv);
		commentcount1=(Button) findViewById(R.id.commentcount1);
		commentcount2=(Button) findViewById(R.id.commentcount2);
		mSharell = (LinearLayout) findViewById(R.id.mSharell);
		mCommentll = (LinearLayout) findViewById(R.id.mCommentll);
		mOrderll = (LinearLayout) findViewById(R.id.mOrderll);

		mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);
		mSwitcher = (ImageSwitcher) findViewById(R.id.ImageSwitcher01);
		mSwitcher.setFactory(this);

		mSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));
		// toobarflag picks which toolbar groups show and what kind of share is sent. Any other
		// value leaves the groups as laid out and sharetype empty.
		if ("theme".equals(toobarflag)) {
			mSharell.setVisibility(View.VISIBLE);
			mCommentll.setVisibility(View.GONE);
			mOrderll.setVisibility(View.VISIBLE);
			sharetype = "shareTheme";
			// typid and proid are still unset at this point; showImage at the end of onCreate
			// overwrites id with the start item's value.
			id = typid;
		} else if ("myalbum".equals(toobarflag)) {
			mSharell.setVisibility(View.VISIBLE);
			mCommentll.setVisibility(View.VISIBLE);
			mOrderll.setVisibility(View.GONE);
			sharetype = "sharePhoto";
			id = proid;
		} else if ("friend".equals(toobarflag)) {
			mSharell.setVisibility(View.GONE);
			mCommentll.setVisibility(View.VISIBLE);
			mOrderll.setVisibility(View.GONE);
			mCommentll.setBackgroundResource(R.drawable.toobar_button_left);
		}

		back.setOnClickListener(this);
		mSharetv.setOnClickListener(this);
		mCommenttv.setOnClickListener(this);
		mSavetv.setOnClickListener(this);
		mLargetv.setOnClickListener(this);
		mOrdertv.setOnClickListener(this);

		titleName.setText(typename);

		// Fed from onTouchEvent; MyGestureDetector turns flings into page changes.
		mGestureDetector = new GestureDetector(new MyGestureDetector());

		mImageitems = new ArrayList<String>();
		int count = mDatas.size();
		for (int i = 0; i < count; i++) {
			// Each URL is the fixed server prefix plus the item's phone image path, so indexes in
			// mImageitems line up with indexes in mDatas.
			mImageitems.add("http://www.bridalphotos.example/Hunsha/"
					+ mDatas.get(i).getPRODUCT_IMAGE_PHONE());
		}
		// 从上级页面跳转过来，进行初始化显示
		currentIndex = poss;
		mCurrentIndex = poss;
		showImage(poss);
	}

	/**
	 * 将bitmap保持为图片
	 * 
	 * @param bm
	 *            图片
	 * @param fileName
	 *            保存的图片名称
	 * @throws IOException
	 */
	public void saveFile(Bitmap bm, String fileName) throws IOException {
		String sdPath = getSDPath();
		if (sdPath == null) {
			throw new IOException("external storage not mounted");
		}
		String path = sdPath + CACHE;
		File dirFile = new File(path);
		if (!dirFile.exists()) {
			// mkdir creates only the last folder. If it fails, the FileOutputStream below throws
			// FileNotFoundException, which callers receive as an IOException.
			dirFile.mkdir();
		}
		File myCaptureFile = new File(path + fileName);
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(myCaptureFile));
		try {
			// The bitmap is re-encoded as JPEG at quality 80, whatever format the source file had.
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
		} finally {
			// Runs in finally so the file handle is closed even when compress or flush throws.
			bos.close();
		}
	}

	/**
	 * 得到sd卡根目录
	 * 
	 * @return
	 */
	public static String getSDPath() {
		// Returns null unless the storage state is exactly MEDIA_MOUNTED; saveFile turns that null
		// into an IOException.
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
		}
		return sdDir == null ? null : sdDir.toString();
	}

	// 重写onTouchEvent
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches that no child view consumed reach here; the gesture detector decides
		// whether they form a swipe.
		return mGestureDetector.onTouchEvent(event);
	}

	private void showImage(int location) {

		// An index outside the list does nothing, and the progress bar and current picture stay as
		// they were.
		if (mImageitems != null && location < mImageitems.size() && location>=0) {
			String iamgeData = mImageitems.get(location);

			mProgressBar.setVisibility(View.VISIBLE);
			
			// The type passed to NetworkImage is the text after the last dot. For ".../abc.jpg" it
			// is "jpg"; a URL with no dot gives -1 + 1 = 0, so the whole URL is passed.
			setImage(mSwitcher, new NetworkImage(iamgeData,
					iamgeData.substring(iamgeData.lastIndexOf(".") + 1)), IMG_W,
					IMG_H);
			shareurl = iamgeData;
			// The ids used by share and comment follow the shown item, so they must be refreshed
			// on every page change.
			typid = mDatas.get(location).getTYPE_ID();
			proid = mDatas.get(location).getPRODUCT_ID();
			if ("theme".equals(toobarflag)) {
				id = typid;
			} else if ("myalbum".equals(toobarflag)) {
				id = proid;
			}
			String count = mDatas.get(location).getProCommnetCount();
			commentcount1.setText(count);
			commentcount2.setText(count);
			// The count is hidden when it is null or "0". Otherwise "friend" shows commentcount1,
			// "myalbum" shows commentcount2, and any other mode hides both.
			if (count != null && !"0".equals(count)) {
				if ("friend".equals(toobarflag)) {
					commentcount1.setVisibility(View.VISIBLE);
					commentcount2.setVisibility(View.GONE);
				} else if ("myalbum".equals(toobarflag)) {
					commentcount1.setVisibility(View.GONE);
					commentcount2.setVisibility(View.VISIBLE);
				} else {
					commentcount1.setVisibility(View.GONE);
					commentcount2.setVisibility(View.GONE);
				}
			} else {
				commentcount1.setVisibility(View.GONE);
				commentcount2.setVisibility(View.GONE);
			}
		}
	}

	private synchronized void setImage(final ImageSwitcher coverView,
			final NetworkImage image, final int width, final int height) {
		mProgressBar.setVisibility(View.VISIBLE);
		Bitmap coverBitmap = null;
		// Cleared first so a drawable from an earlier call is never shown for this image.
		mDrawable = null;
		ZLImage cover = image;
		if (cover != null) {
			ZLAndroidImageData data = null;
			final ZLAndroidImageManager mgr = ZLAndroidImageManager
					.getInstance();
			if (cover instanceof NetworkImage) {
				final NetworkImage img = (NetworkImage) cover;
				// An image already downloaded is decoded right away; otherwise a download is
				// started or joined, and this call shows nothing yet.
				if (img.isSynchronized()) {
					data = mgr.getImageData(img);
				} else {
					// 图片下载完成后重新设置
					Runnable runnable = new Runnable() {
						@Override
						public void run() {
							myAwaitedCovers.remove(img.Url);
							// The redraw runs only if the finished URL is still the one on screen.
							// If the user swiped from image 3 to 4 before 3 finished, the callback
							// for 3 only clears its entry in myAwaitedCovers.
							if (img.Url.equals(mImageitems.get(currentIndex))) {
								setImage(coverView, image, width, height);
							}
						}
					};
					final NetworkImageHelp networkView = NetworkImageHelp
							.Instance();
					// Three cases: no download running, so start one with this callback; a
					// download running with no callback from here, so attach one; a callback
					// already registered, so do nothing.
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
				// Asks for twice the nominal size, 1600 by 1600 with the current constants.
				coverBitmap = data.getBitmap(2 * width, 2 * height);
			}
		}

		if (coverBitmap != null) {
			mDrawable = new BitmapDrawable(coverBitmap);
		}
		// When no bitmap is ready, the progress bar stays visible and the previous picture stays
		// in the switcher until the callback calls setImage again.
		if (mDrawable != null) {
			mProgressBar.setVisibility(View.GONE);
			coverView.setImageDrawable(mDrawable);
		}
	}

	@Override
	public View makeView() {
		// The ImageSwitcher calls this factory for each child view it needs; each child fills the
		// frame, is transparent and scales the picture to fit while keeping its proportions.
		ImageView i = new ImageView(this);
		i.setBackgroundColor(0x00000000);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return i;
	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// right to left swipe
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				// Finger moving from x=400 to x=200 at more than 150 px/s gives 200 > 150, so the
				// next image is shown; the previous image needs the same distance to the right.
				if (mImageitems != null) {
					if (currentIndex + 1 < mImageitems.size()) {
						// Set before ++currentIndex so both indexes end on the same value.
						mCurrentIndex = currentIndex + 1;
						mSwitcher.setInAnimation(AnimationUtils.loadAnimation(
								ZTheameDetailActivity.this,
								R.anim.slide_left_in));
						mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(
								ZTheameDetailActivity.this,
								R.anim.slide_left_out));
						showImage(++currentIndex);
					} else {
						Toast.makeText(ZTheameDetailActivity.this, "已到达最后一张图片",
								Toast.LENGTH_SHORT).show();
					}
				}

			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				// left to right swipe
				if (currentIndex - 1 >= 0) {
					// Same pairing as for the forward swipe: mCurrentIndex is set to the value
					// currentIndex reaches after the decrement.
					mCurrentIndex = currentIndex - 1;
					mSwitcher.setInAnimation(AnimationUtils.loadAnimation(
							ZTheameDetailActivity.this, R.anim.slide_right_in));
					mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(
							ZTheameDetailActivity.this, R.anim.slide_right_out));
					showImage(--currentIndex);
				} else {
					Toast.makeText(ZTheameDetailActivity.this, "已到达第一张图片",
							Toast.LENGTH_SHORT).show();
				}
			}
			// Returns false whether or not a page change happened.
			return false;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns false so the touch is never consumed here.
		return false;
	}

	/** 点击事件监听 **/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.mSharetv:
			// The share screen gets the current image URL and the share type and id that showImage
			// last set; in "friend" mode sharetype and id stay empty.
			Intent intent = new Intent(ZTheameDetailActivity.this,
					ShareEventDialog.class);
			intent.putExtra("shopname", shopname);
			intent.putExtra("themename", typename);
			intent.putExtra("shareurl", shareurl);
			intent.putExtra("sharetype", sharetype);
			intent.putExtra("id", id);
			UIcommon.openWindow(this, intent, -1, -1);
			break;
		case R.id.mCommenttv:
			Intent intentcom = new Intent(ZTheameDetailActivity.this,
					PhotoCommentActivity.class);
			// Only the image id is passed; the group id is sent as an empty string.
			intentcom.putExtra("Gprid", "");// 图片 组类别id
			intentcom.putExtra("Proid", proid);// 图片 id
			UIcommon.openWindow(this, intentcom, -1, -1);
			break;
		case R.id.mSavetv:
			// The URL is rebuilt from mCurrentIndex and mapped by NetworkImage to its local file,
			// so only a picture already downloaded can be saved.
			String imgUrl = "http://www.bridalphotos.example/Hunsha/"
					+ mDatas.get(mCurrentIndex).getPRODUCT_IMAGE_PHONE();
			NetworkImage simage = new NetworkImage(imgUrl,
					imgUrl.substring(imgUrl.lastIndexOf(".") + 1));
			picturePath = simage.getFileName();
			// The saved file keeps the URL's last path segment; for ".../photos/abc.jpg" it is
			// "abc.jpg".
			String filename =  imgUrl.substring(imgUrl.lastIndexOf("/")+1);
			Bitmap mBitmap = BitmapFactory.decodeFile(picturePath);
			// decodeFile returns null when the file does not exist yet or cannot be decoded, so
			// the user is told the picture is still loading.
			if(mBitmap==null){
				Toast.makeText(ZTheameDetailActivity.this,"正在加载图片",Toast.LENGTH_LONG).show();
				return;
			}
			try {
				saveFile(mBitmap,filename);
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(ZTheameDetailActivity.this,"保存失败",Toast.LENGTH_LONG).show();
				return;
			}
			Toast.makeText(ZTheameDetailActivity.this,"保存成功,保存路径为："+CACHE,Toast.LENGTH_LONG).show();
			break;
		case R.id.mLargetv:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// An empty PRODUCT_SIZE gives a generic warning. Otherwise the value is read as a byte
			// count and formatted by FileUtil.conversionByte in the message.
			if(mDatas.get(currentIndex).getPRODUCT_SIZE().equals("")){
				builder.setMessage("原图大小比较大,非wifi网络环境下消耗流量，您确定要查看？");				
			}else{
				long photoSize = Long.parseLong(mDatas.get(currentIndex).getPRODUCT_SIZE());
				builder.setMessage("原图大小"+FileUtil.conversionByte(photoSize)+",非wifi网络环境下消耗流量，您确定要查看？");
			}
			builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ConnectivityManager conMan = (ConnectivityManager) ZTheameDetailActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
							NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
							// Without a Wi-Fi connection the user only gets a notice; the
							// full-size viewer opens either way.
							if(wifi != NetworkInfo.State.CONNECTED){
								Toast.makeText(ZTheameDetailActivity.this, R.string.LARGE_IMAGE, Toast.LENGTH_LONG).show();
							}
							Intent mIntent = new Intent();
							Bundle mBundle = new Bundle();
							// The viewer gets PRODUCT_IMAGE_URL, not the phone-sized path shown in
							// the gallery.
							mBundle.putString("largeimgurl", "http://www.bridalphotos.example/Hunsha/"+ mDatas.get(currentIndex).getPRODUCT_IMAGE_URL());
							mIntent.putExtras(mBundle);
							mIntent.setClass(ZTheameDetailActivity.this, ZoomLargeActivity.class);
							startActivity(mIntent);
						}
						});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
						});
			builder.show();
			break;

		case R.id.mOrdertv:
			// Logged-in users go straight to ordering; others log in first, and onActivityResult
			// continues the order once login succeeds.
			if (DataStore.getInstance().isIslogin()) {
				showOrderDialog();
			} else {
				Intent ointent = new Intent();
				ointent.setClass(this, LoginActivity.class);
				startActivityForResult(ointent, REQUEST_ORDER_LOGIN);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the order screen for this shop with flag1 set to 1, using the zoom-fade open
	 * animations.
	 */
	public void showOrderDialog() {
		Intent intent = new Intent(ZTheameDetailActivity.this,
				OrderActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putString("shopID", shopid);
		mBundle.putString("shopName", shopname);
		mBundle.putInt("flag1", 1);
		intent.putExtras(mBundle);
		UIcommon.openWindow(ZTheameDetailActivity.this, intent,
				R.anim.activity_zoomfade_open_in,
				R.anim.activity_zoomfade_open_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_ORDER_LOGIN:
			// Only a successful login result reopens the order flow; cancelling login leaves the
			// user on the gallery.
			if (resultCode == Activity.RESULT_OK) {
				showOrderDialog();
			}
			break;
		default:
			break;
		}
	}
}
