/*
 * Shows a swipeable gallery of the photo records passed in the launching Intent, loading each
 * image from the network into an ImageSwitcher and fetching its description and vote counts.
 * onCreate builds a list of image URLs parallel to mDatas and calls showImage. For one index,
 * showImage starts the image load through setImage, records that photo's IDs and requests its
 * intro; a fling moves currentIndex by one and calls showImage again. Replies to intro requests
 * and to up/down votes both arrive in dataUpdate, which fills the fields that the intro button and
 * the vote counters read later.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.android.infinit.weddingdressphone.shaichang.jsonbean.PeoplePhotoListJsonBean;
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

// 大图显示
public class ZPeoPhotoDetailActivity extends Activity implements ViewSwitcher.ViewFactory,
		View.OnTouchListener, DataUpdateAction, View.OnClickListener {
	/**
	 * Directory name appended to the external storage root by saveFile; the success toast shows
	 * only this relative name.
	 */
	private static final String CACHE = "/SaveHSDR/";
	private String eventname;
	private Drawable mDrawable;
	/**
	 * URLs for which a redisplay runnable is already registered with NetworkImageHelp, so repeated
	 * setImage calls for a still-downloading image don't queue duplicate callbacks; an entry is
	 * removed when its runnable runs.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();

	private Button back, r1, r2, mSharetv, mCommenttv, mSavetv, mLargetv,
			mIntrotv, commentCount;
	private TextView titleName;
	private ImageSwitcher mSwitcher;// 切换器
	private ProgressBar mProgressBar;// 进度条
	/**
	 * Photo records from the Intent; index i here matches index i in mImageitems.
	 */
	private List<PeoplePhotoListJsonBean> mDatas;
	/**
	 * setImage asks for a bitmap bounded by twice these sizes, i.e. 1600 by 1600.
	 */
	private static final int IMG_W = 800; // 图片的宽
	private static final int IMG_H = 800; // 图片的高
	private int poss;
	/**
	 * Index of the photo on screen; flings change it, and the download callback and the
	 * large-image dialog read it.
	 */
	private int currentIndex = 0;
	private List<String> mImageitems;

	private GestureDetector mGestureDetector;
	/**
	 * Kept equal to currentIndex by the fling handler; only the save button reads it.
	 */
	private int mCurrentIndex;
	private String picturePath;
	/**
	 * A fling must travel more than 150 px horizontally and move faster than 150 px/s
	 * horizontally.
	 */
	private static final int SWIPE_MIN_DISTANCE = 150;
	private static final int SWIPE_THRESHOLD_VELOCITY = 150;
	private String proid;
	/**
	 * Holds "good" or "bad" for the last vote sent; dataUpdate uses it to choose which counter to
	 * raise.
	 */
	private String flag;
	private String gprid;
	private String photodec;
	private String gphid;
	private int goodcount = 0;
	private int badcount = 0;
	private String shop;
	private String shopPic;
	private String shopname;// 名字
	private String themename;// 主题
	private String creatdate;// 创建时间
	private String largePic;
	/**
	 * Counts intro requests so that only the reply to the newest one is applied.
	 */
	private int introRequest = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zimagedetailactivity);
		if (this.getIntent() != null) {
			eventname = getIntent().getStringExtra("EventName");
			// The position arrives as a string extra; Integer.parseInt throws
			// NumberFormatException if it is missing or not numeric.
			poss = Integer.parseInt(getIntent().getStringExtra("pos"));
			mDatas = (List<PeoplePhotoListJsonBean>) getIntent().getExtras()
					.getSerializable("photolistpeo");

		}
		back = (Button) findViewById(R.id.back);
		titleName = (TextView) findViewById(R.id.titleName);
		r1 = (Button) findViewById(R.id.r1);
		r2 = (Button) findViewById(R.id.r2);
		mSharetv = (Button) findViewById(R.id.mSharetv);
		mCommenttv = (Button) findViewById(R.id.mCommenttv);
		mSavetv = (Button) findViewById(R.id.mSavetv);
		mLargetv = (Button) findViewById(R.id.mLargetv);
		mIntrotv = (Button) findViewById(R.id.mIntrotv);
		commentCount = (Button) findViewById(R.id.commentCount);
		mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);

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
		mSwitcher.setFactory(this);
		mSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));
		// Receives every activity touch through onTouchEvent and reports flings to
		// MyGestureDetector.
		mGestureDetector = new GestureDetector(new MyGestureDetector());

		mImageitems = new ArrayList<String>();// 切换图片地址加入到集合
		// mDatas must be non-null here; each URL is the fixed base path plus the record's
		// phone-size image name.
		int count = mDatas.size();// 集合长度
		for (int i = 0; i < count; i++) {
			mImageitems.add("http://www.photos.example/Hunsha/"
					+ mDatas.get(i).getPRODUCT_IMAGE_PHONE());
		}
		// Both indexes start at the launch position before the first image is shown.
		currentIndex = poss;
		mCurrentIndex = poss;

		showImage(poss);

	}

	/**
	 * 文件保存
	 * 
	 * @param bm
	 *            保存的图片
	 * @param fileName
	 *            文件名称
	 * @throws IOException
	 */
	public void saveFile(Bitmap bm, String fileName) throws IOException {

		String sdPath = this.getSDPath();
		// A null path means storage isn't mounted; turning it into an IOException lets onClick
		// show the failure toast.
		if (sdPath == null) {
			throw new IOException("External storage is not mounted");
		}
		String path = sdPath + CACHE;
		File dirFile = new File(path);
		if (!dirFile.exists()) {
			// mkdir creates only this one level; if it fails, the FileOutputStream below throws
			// FileNotFoundException, which is an IOException.
			dirFile.mkdir();
		}
		// FileOutputStream truncates any existing file of the same name, so saving the same photo
		// again overwrites it.
		File myCaptureFile = new File(path + fileName);
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(myCaptureFile));
		try {
			// Always re-encodes as JPEG at quality 80; the finally block closes the stream even
			// when compress or flush throws.
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
		} finally {
			bos.close();
		}
	}

	/**
	 * 获取SD卡根目录
	 * 
	 * @return
	 */
	public static String getSDPath() {
		File sdDir = null;
		// Only the exact MEDIA_MOUNTED state counts; a read-only mount reports a different state
		// and yields null.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();// 获取根目录
		}
		return sdDir == null ? null : sdDir.toString();
	}

	// 为ImageSwitch加点击事件，图片切换
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		return mGestureDetector.onTouchEvent(event);
	}

	// 手势视图切换事件
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {

			// Defers to the default handling; scrolls do not change the photo.
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		// 划动处理
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {

			// 向左滑动到下一张
			if (((e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE)
					&& (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)) {
				if (mImageitems != null) {
					// With 5 items and currentIndex 4, 5 < 5 fails and the last-photo toast is
					// shown instead.
					if ((currentIndex + 1) < mImageitems.size()) {
						mCurrentIndex = currentIndex + 1;
						// The slide animations are set before showImage so this switch uses them;
						// they replace the fades from onCreate for all later switches.
						mSwitcher.setInAnimation(AnimationUtils.loadAnimation(
								ZPeoPhotoDetailActivity.this,
								R.anim.slide_left_in));
						// 设置滑入动画
						mSwitcher.setOutAnimation(AnimationUtils
								.loadAnimation(ZPeoPhotoDetailActivity.this,
										R.anim.slide_left_out));
						// 设置滑出动画
						showImage(++currentIndex);
					} else {
						Toast.makeText(ZPeoPhotoDetailActivity.this,
								"已到达最后一张图片", Toast.LENGTH_SHORT).show();
					}
				}
			} else if (((e2.getX() - e1.getX()) > SWIPE_MIN_DISTANCE)
					&& (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)) {
				// With currentIndex 0 the check fails and the first-photo toast is shown.
				if ((currentIndex - 1) >= 0) {
					// 向右滑动--上一张
					mCurrentIndex = currentIndex - 1;
					mSwitcher.setInAnimation(AnimationUtils.loadAnimation(
							ZPeoPhotoDetailActivity.this, R.anim.slide_right_in));
					// 设置滑入动画
					mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(
							ZPeoPhotoDetailActivity.this,
							R.anim.slide_right_out));
					// 设置滑出动画
					showImage(--currentIndex);
				} else {
					Toast.makeText(ZPeoPhotoDetailActivity.this, "已到达第一张图片",
							Toast.LENGTH_SHORT).show();
				}
			}
			// Returning false leaves the fling unconsumed, so onTouchEvent also returns false.
			return false;
		}
	}

	// 显示图片
	private void showImage(int location) {
		// Out-of-range positions are ignored with no visible change.
		if (mImageitems == null || location >= mImageitems.size()
				|| location < 0) {
			return;
		}
		String iamgeData = mImageitems.get(location);
		// The progress bar stays visible until setImage manages to set a drawable.
		mProgressBar.setVisibility(ProgressBar.VISIBLE);
		// 设置视图图片的内容,用网络加载地址
		setImage(mSwitcher,
				new NetworkImage(iamgeData, iamgeData
						.substring(iamgeData.lastIndexOf(".") + 1)), IMG_W,
				IMG_H);
		// Same URL as the mImageitems entry; the share button sends it.
		largePic = "http://www.photos.example/Hunsha/"
				+ mDatas.get(location).getPRODUCT_IMAGE_PHONE();
		gphid = mDatas.get(location).getGALLERY_PHOTO_ID();
		gprid = mDatas.get(location).getGALLERY_PROPERTY_ID();
		proid = mDatas.get(location).getPRODUCT_ID();
		// A new intro request is sent each time a photo is shown; r1 and r2 keep the previous
		// photo's counts until the reply arrives.
		initphotointro();
		// The badge is hidden only when the count string is exactly "0"; any other value is shown
		// as text.
		if ("0".equals(mDatas.get(location).getCountComment())) {
			commentCount.setVisibility(View.GONE);
		} else {
			commentCount.setVisibility(View.VISIBLE);
			commentCount.setText(mDatas.get(location).getCountComment());

		}
	}

	/**
	 * 加载图片并且显示
	 * 
	 * @param coverView
	 * @param image
	 * @param width
	 * @param height
	 */
	private synchronized void setImage(final ImageSwitcher coverView,
			final NetworkImage image, final int width, final int height) {
		mProgressBar.setVisibility(View.VISIBLE);// 进度条显示
		Bitmap coverBitmap = null;

		ZLAndroidImageData data = null;
		// Cleared so a drawable from a previous call is never shown for this image.
		mDrawable = null;
		final ZLImage cover = image; // 用网络加载
		if (cover != null) { // 網絡圖片
			data = null;
			final ZLAndroidImageManager mgr = ZLAndroidImageManager
					.getInstance();
			if (cover instanceof NetworkImage) {
				final NetworkImage img = (NetworkImage) cover;
				if (img.isSynchronized()) {
					data = mgr.getImageData(img);
				} else {
					// 下载完成后重新显示
					final Runnable runnable = new Runnable() {
						public void run() {
							myAwaitedCovers.remove(img.Url);
							// Redisplays only if the finished URL is still the one at
							// currentIndex, so a late download for a photo already swiped away
							// doesn't replace the current one.
							if (img.Url.equals(mImageitems.get(currentIndex))) {
								setImage(coverView, image, width, height);
							}
						}
					};

					final NetworkImageHelp networkView = NetworkImageHelp
							.Instance();
					// If no download of this URL is running, one is started with the runnable; if
					// one is running, the runnable is attached only if this activity hasn't
					// attached one already.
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
				data = mgr.getImageData(cover);// 本地
			}

			if (data != null) {
				// Decodes at most 1600 by 1600, twice the width and height passed in.
				coverBitmap = data.getBitmap(width * 2, height * 2);
			}
		}

		if (coverBitmap != null) {
			mDrawable = new BitmapDrawable(coverBitmap);
		}

		// The progress bar is hidden only when a drawable was produced.
		if (mDrawable != null) {
			mProgressBar.setVisibility(View.GONE);
			coverView.setImageDrawable(mDrawable);

		}
	}

	@Override
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setBackgroundColor(Color.TRANSPARENT);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return i;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// Receives intro replies through the wrapper in initphotointro and vote replies directly;
		// on an error only the message toast is shown.
		if (null != errorMsg) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		} else if (mNetworkData instanceof PhotointroJsonbean) {
			// All fields come from the first list element; the grade strings must be numeric or
			// Integer.parseInt throws NumberFormatException.
			photodec = ((PhotoIntroMsgJsonbean) ((PhotointroJsonbean) mNetworkData)
					.getPhotointro().get(0)).getPHOTO_DESC();
			shopname = ((PhotoIntroMsgJsonbean) ((PhotointroJsonbean) mNetworkData)
					.getPhotointro().get(0)).getSHOP_NAME();
			themename = ((PhotoIntroMsgJsonbean) ((PhotointroJsonbean) mNetworkData)
					.getPhotointro().get(0)).getTYPE_NAME();
			shop = ((PhotoIntroMsgJsonbean) ((PhotointroJsonbean) mNetworkData)
					.getPhotointro().get(0)).getSHOP_LOGO();
			creatdate = ((PhotoIntroMsgJsonbean) ((PhotointroJsonbean) mNetworkData)
					.getPhotointro().get(0)).getCREATED_DATE();
			goodcount = Integer.parseInt(((PhotoIntroMsgJsonbean) ((PhotointroJsonbean) mNetworkData)
					.getPhotointro().get(0)).getGOOD_GRADE());
			badcount = Integer.parseInt(((PhotoIntroMsgJsonbean) ((PhotointroJsonbean) mNetworkData)
					.getPhotointro().get(0)).getBAD_GRADE());
			r1.setText(" " + goodcount);
			r2.setText(" " + badcount);
		} else if (mNetworkData instanceof UpAndDownJsonBean) {
			// A result of "0" counts as success and raises the matching counter locally without
			// fetching again, e.g. good 3 becomes 4 and r1 shows " 4"; the reply's description is
			// shown either way.
			if (((UpAndDownJsonBean) mNetworkData).getResult().equals("0")) {
				if (flag.equals("good")) {
					goodcount++;
				} else {
					badcount++;
				}
				r1.setText(" " + goodcount);
				r2.setText(" " + badcount);
			}
			Toast.makeText(this, ((UpAndDownJsonBean) mNetworkData).getDesc(),
					Toast.LENGTH_LONG).show();
		}
	}

	// 获得详细信息
	private void initphotointro() {
		PhotoIntroManager mPhotoIntroManager = new PhotoIntroManager();
		PhotoIntroFilter mPhotoIntroFilter = new PhotoIntroFilter();
		mPhotoIntroFilter.setGphid(gphid);
		// The wrapper forwards a reply only if no newer request was sent: a quick swipe sends
		// request 5 for one photo and 6 for the next, so the reply to 5 is dropped.
		final int request = ++introRequest;
		mPhotoIntroManager.setNotifyObj(this, new DataUpdateAction() {
			public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
				if (request == introRequest) {
					ZPeoPhotoDetailActivity.this.dataUpdate(errorMsg,
							mNetworkData);
				}
			}
		});
		mPhotoIntroManager.getPhotoIntro(mPhotoIntroFilter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.mSharetv:
			Intent intent = new Intent(this, ShareEventDialog.class);
			intent.putExtra("eventname", eventname);
			intent.putExtra("shareurl", largePic);
			intent.putExtra("sharetype", "shareGPH");
			intent.putExtra("id", gphid);
			UIcommon.openWindow(this, intent, -1, -1);
			break;
		// 信息
		case R.id.mIntrotv:
			Intent intentintro = null;
			// Uses the values of the last accepted intro reply, which are null before any reply
			// arrives; a blank logo name sends a null shopPic.
			if (shop != null && !shop.trim().equals("")) {
				shopPic = "http://www.photos.example/Hunsha/" + shop;// 图表地址
			} else {
				shopPic = null;
			}

			intentintro = new Intent(this, PhotoIntroActivity.class);
			intentintro.putExtra("shopPic", shopPic);
			intentintro.putExtra("shopname", shopname);
			intentintro.putExtra("themename", themename);
			intentintro.putExtra("photodec", photodec);
			intentintro.putExtra("creatdate", creatdate);
			UIcommon.openWindow(this, intentintro, -1, -1);
			break;
		// 评论
		case R.id.mCommenttv:
			Intent intentcom = null;
			intentcom = new Intent(this, PhotoCommentActivity.class);
			intentcom.putExtra("Gprid", gprid);
			intentcom.putExtra("Proid", proid);
			UIcommon.openWindow(this, intentcom, -1, -1);

			break;
		// 保存
		case R.id.mSavetv:
			// Rebuilds the URL from mCurrentIndex and asks NetworkImage for its local cache file;
			// a null decode means the image isn't there yet, so a loading toast is shown.
			String imgUrl = "http://www.photos.example/Hunsha/"
					+ mDatas.get(mCurrentIndex).getPRODUCT_IMAGE_PHONE();
			NetworkImage m = new NetworkImage(imgUrl,
					imgUrl.substring(imgUrl.lastIndexOf(".") + 1));
			picturePath = m.getFileName();
			// The name is the text after the last slash, e.g. "b.jpg" for a URL ending in
			// "/b.jpg".
			String filename = imgUrl
					.substring(imgUrl.lastIndexOf("/") + 1);
			Bitmap mBitmap = BitmapFactory.decodeFile(picturePath);
			if (mBitmap == null) {
				Toast.makeText(this, "正在加载图片", Toast.LENGTH_LONG).show();
				break;
			}
			try {
				saveFile(mBitmap, filename);
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, "保存失败", Toast.LENGTH_LONG).show();
				break;
			}
			Toast.makeText(this, "保存成功,保存路径为：" + CACHE,
					Toast.LENGTH_LONG).show();
			break;
		// 查看原图
		case R.id.mLargetv:

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// An empty size gives a generic warning; otherwise it is parsed as a byte count, which
			// throws NumberFormatException if not numeric, and formatted by
			// FileUtil.conversionByte.
			if (mDatas.get(currentIndex).getPRODUCT_SIZE().equals("")) {
				builder.setMessage("原图大小比较大,非wifi网络环境下消耗流量，您确定要查看？");
			} else {
				long photoSize = Long.parseLong(mDatas.get(currentIndex)
						.getPRODUCT_SIZE());
				builder.setMessage("原图大小" + FileUtil.conversionByte(photoSize)
						+ ",非wifi网络环境下消耗流量，您确定要查看？");
			}
			builder.setPositiveButton("确认",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Without Wi-Fi a warning toast is shown, but ZoomLargeActivity still
							// opens, using PRODUCT_IMAGE_URL rather than the phone-size image.
							ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
							NetworkInfo.State wifi = conMan
									.getNetworkInfo(
											ConnectivityManager.TYPE_WIFI)
									.getState();
							if (wifi != NetworkInfo.State.CONNECTED) {
								Toast.makeText(ZPeoPhotoDetailActivity.this,
										R.string.LARGE_IMAGE, Toast.LENGTH_LONG)
										.show();
							}
							Intent mIntent = new Intent();
							Bundle mBundle = new Bundle();
							mBundle.putString(
									"largeimgurl",
									"http://www.photos.example/Hunsha/"
											+ mDatas.get(currentIndex)
													.getPRODUCT_IMAGE_URL());
							mIntent.putExtras(mBundle);
							mIntent.setClass(ZPeoPhotoDetailActivity.this,
									ZoomLargeActivity.class);
							startActivity(mIntent);
						}
					});
			// Cancel does nothing beyond closing the dialog.
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			builder.show();
			break;

		case R.id.r1:
			// flag is set before sending so dataUpdate knows which counter to raise; the user id
			// is added only when logged in.
			flag = "good";
			UpAndDownManager mUpAndDownManager = new UpAndDownManager();
			UpAndDownFilter mUpAndDownFilter = new UpAndDownFilter();
			mUpAndDownFilter.setGphid(gphid);
			if (DataStore.getInstance().isIslogin()) {
				mUpAndDownFilter.setUserid(DataStore.getInstance()
						.getUserid(this));
			}
			mUpAndDownFilter.setFlag(flag);
			mUpAndDownManager.setNotifyObj(this, this);
			mUpAndDownManager.sendUpAndDown(mUpAndDownFilter);
			break;
		case R.id.r2:
			// Same request as the good vote, with flag "bad" so a success raises badcount.
			flag = "bad";
			UpAndDownManager mUpAndDownManager2 = new UpAndDownManager();
			UpAndDownFilter mUpAndDownFilter2 = new UpAndDownFilter();
			mUpAndDownFilter2.setGphid(gphid);
			if (DataStore.getInstance().isIslogin()) {
				mUpAndDownFilter2.setUserid(DataStore.getInstance()
						.getUserid(this));
			}
			mUpAndDownFilter2.setFlag(flag);
			mUpAndDownManager2.setNotifyObj(this, this);
			mUpAndDownManager2.sendUpAndDown(mUpAndDownFilter2);
			break;
		}

	}
}
