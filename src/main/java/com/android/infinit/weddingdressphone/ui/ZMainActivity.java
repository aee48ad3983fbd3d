/*
 * Runs the home screen: a header ad gallery with one position dot per ad, a scrolling line of
 * text, and a list of shops for the saved city showing logos, scores and distances. Every server
 * reply arrives through dataUpdate, which routes on the reply's runtime type and rebuilds the
 * matching part of the screen. On start the device is located by an APN lookup, with GPS as the
 * fallback; the result is compared with the saved city and either triggers a shop search or opens
 * a city dialog. Picking a city in another screen returns through onActivityResult and reloads ads
 * and shops. The static flag records where the current shop list came from and decides whether it
 * is cached.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.WeddingConfig;
import com.android.infinit.weddingdressphone.ad.AdFilter;
import com.android.infinit.weddingdressphone.ad.InfAdManager;
import com.android.infinit.weddingdressphone.ad.jsonbean.AdJsonBean;
import com.android.infinit.weddingdressphone.ad.jsonbean.AdMsgJsonBean;
import com.android.infinit.weddingdressphone.preference.PreferenceInfoFilter;
import com.android.infinit.weddingdressphone.preference.PreferenceManager;
import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceInfoJsonBean;
import com.android.infinit.weddingdressphone.shaichang.InfShaichangManager;
import com.android.infinit.weddingdressphone.shaichang.ShaichangFilter;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.ActInfo;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.ActInfoDetail;
import com.android.infinit.weddingdressphone.shops.InfShopsManager;
import com.android.infinit.weddingdressphone.shops.ShopsFilter;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopSearchJsonBean;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopSearchMsgJsonbean;
import com.android.infinit.weddingdressphone.ui.lbs.AddressTask;
import com.android.infinit.weddingdressphone.ui.lbs.GpsTask;
import com.android.infinit.weddingdressphone.ui.lbs.GpsTaskCallBack;
import com.android.infinit.weddingdressphone.ui.lbs.IAddressTask;
import com.android.infinit.weddingdressphone.ui.service.UpdateForService;
import com.android.infinit.weddingdressphone.ui.widget.AutoScrollTextView;
import com.android.infinit.weddingdressphone.ui.widget.HeaderGallery;
import com.android.infinit.weddingdressphone.ui.widget.dialog.SetDefaultCityDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.SetDefaultCityDialog.FlashShopsListener;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ZExitDialog;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.android.infinit.weddingdressphone.util.GPS;
import com.ixrivik.tatsujin.domain.InfAreasList;
import com.ixrivik.tatsujin.domain.InfMarqueeList;
import com.ixrivik.tatsujin.domain.InfMarqueeMsg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.RefreshImageView;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.image.ZLImage;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.util.IntentTools;

/**
 * Acts as the notify target of the ad, shop, preference and gallery managers (dataUpdate) and as
 * the listener passed to SetDefaultCityDialog.
 */
public class ZMainActivity extends Activity implements DataUpdateAction,
		OnClickListener, FlashShopsListener {

	private static final String			TAG					= "ZMainActivity";

	/**
	 * Request code shared by the city-picker launch in onCreate and the area screen launch in
	 * dataUpdate; onActivityResult handles both under this one code.
	 */
	private static final int			REQUEST_CITY_CHG	= 8;

	/**
	 * Static, so it outlives this instance; onCreate reassigns it on every creation.
	 */
	public static Button				cityname;
	private ListView					shops_List_view;

	public Button						backtop;													// 回到顶部按钮
	public ImageView					agency;													// 是否是经纪人

	private ImageView					typeimage;													// 广告上图片区分

	private LinearLayout				progressbar;												// 地图loading
	private TextView					areashopname;												// 我的影楼列表上的文字
	/**
	 * "0" means the shop list came from initial data, "1" means it came from a live city search
	 * (location match, refresh or area pick). dataUpdate caches a successful shop list only when
	 * the flag is not "0".
	 */
	public static String				flag				= "0";									// 标识进行哪个查询

	private InfAreasList				mInfAreasList;												// 存放地区信息
	private ShopSearchJsonBean			mInfShopsList;												// 收藏的影楼列表
	private AdJsonBean					mInfAdList;													// 广告信息对象

	private InfMarqueeList				mInfMarqueeList;											// 滚动文字信息对象

	private HeaderGallery				switcher;													// 首页头部广告

	private static final int			DEFAULT_ROW			= 4;

	private LinearLayout				pointlayout;												// 轮换的点layout

	private ImageAdapter				mImageAdapter;
	/**
	 * Located city name with its final character dropped; it is also saved through
	 * WeddingConfig.saveApnCityname.
	 */
	String								apncityname			= "";											// APN定位城市

	/**
	 * Shop names of the latest successful search, in list order; the same list object is handed to
	 * DataStore each time it is refilled.
	 */
	private LinkedList<String>			myshopList;

	/**
	 * Logo size passed to setImage; the bitmap is requested at twice this, 200 by 200.
	 */
	private static final int			IMG_W				= 100;
	private static final int			IMG_H				= 100;

	/**
	 * URLs whose download callback is already registered, so that repeated binds of a row or ad do
	 * not register a second callback; entries leave the set when the callback's doBefore runs.
	 * ListImgCache below maps image file names to decoded data and is shared by setImage and
	 * setAdImage.
	 */
	private HashSet<String>				myAwaitedCovers		= new HashSet<String>();
	// 本地缓冲
	private HashMap<String, ZLAndroidImageData>
										ListImgCache		= new HashMap<String, ZLAndroidImageData>();
	private AutoScrollTextView			mScrollText;												// 滚动字幕

	/**
	 * Rows shown by ImageAdapter; it is set only on a successful search, before any adapter is
	 * attached.
	 */
	private List<ShopSearchMsgJsonbean>
										shoplist;
	/**
	 * Last known device position, written by both location paths; while it is null no row shows a
	 * distance.
	 */
	private IAddressTask.MLocation		slocation;													// 定位位置

	private String						shopName			= "";

	private String						shopLogoUrl			= "";

	private String						shopaddress			= "";

	private String						choiceCityNameid	= "";

	private String						choiceCityName		= "";

	private String						shopid				= "";

	private SetDefaultCityDialog		mSetDialog;

	/**
	 * Collects marquee items across every InfMarqueeList reply without clearing, and TextAdapter
	 * reports its size as the item count.
	 */
	private List<InfMarqueeMsg>			marqueeMsgList		= new ArrayList<InfMarqueeMsg>();
	/**
	 * Admin id of the first shop in the latest list; a non-empty value together with a saved city
	 * shows the agency image.
	 */
	public String						isagency			= "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zmainactivity);

		// The flag is cleared after the update service starts, so later creations of this screen
		// do not start it again.
		if (WeddingConfig.updateFlag) {
			Intent intent = new Intent(ZMainActivity.this,
					UpdateForService.class);
			startService(intent);
			WeddingConfig.updateFlag = false;
		}

		// 导入控件操作
		backtop = (Button) findViewById(R.id.backtop);
		agency = (ImageView) findViewById(R.id.agency);
		cityname = (Button) findViewById(R.id.cityname);
		// 初始化选中城市
		cityname.setText(WeddingConfig.getCityname(ZMainActivity.this));

		shops_List_view = (ListView) findViewById(R.id.shops_List_view);
		typeimage = (ImageView) findViewById(R.id.typeimage);
		switcher = (HeaderGallery) findViewById(R.id.ad_switch);

		progressbar = (LinearLayout) findViewById(R.id.loading_layout);
		pointlayout = (LinearLayout) findViewById(R.id.pointlayout);
		mScrollText = (AutoScrollTextView) findViewById(R.id.scroll_textview);
		areashopname = (TextView) findViewById(R.id.areashopname);

		areashopname.setText("城市");

		// 城市选择
		cityname.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent();
				mIntent.putExtra("isFromShop", true);
				mIntent.setClass(ZMainActivity.this, ZCitySelectActivity.class);
				startActivityForResult(mIntent, REQUEST_CITY_CHG);
			}
		});

		// 初始化转入数据
		myshopList = new LinkedList<String>();
		// A shop list cached by an earlier live search is shown first, so only ads and marquee
		// need loading; otherwise all three come from DataStore and the intent.
		if (WeddingConfig.listShopsCache.get("cacheshops") != null) {
			dataUpdate(null, WeddingConfig.listShopsCache.get("cacheshops"));
			initDataFromIntent2();
			// 再次刷新APN
			do_apn();
		} else {
			// initDataFromIntent overwrites this with "0" straight away.
			flag = "2";
			initDataFromIntent();

			// 第一次进入启动定位
			do_apn();
		}

		// Scrolls back to the top only when the list has more than five shops; shorter lists
		// ignore the tap.
		backtop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mInfShopsList != null
						&& mInfShopsList.getShoplist().size() > 5) {
					shops_List_view.setSelection(0);
				}
			}
		});

		// Keeps the dots and the video marker in step with the ad in view, then passes the
		// position to the gallery.
		switcher.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				onAdItemSelect(position);
				switcher.handlePosition(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// A tap on an ad runs the action that its action code selects.
		switcher.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				handleAdByPosition(position);
			}

		});
		// Reached when the initial data was incomplete and finish() has already been called, so
		// the marquee and dialog setup are skipped.
		if (mInfMarqueeList == null) {
			return;
		}
		// Copies the marquee names into an array for the scrolling view.
		String[] content = new String[mInfMarqueeList.getMarquee().size()];
		for (int i = 0; i < mInfMarqueeList.getMarquee().size(); i++) {
			content[i] = mInfMarqueeList.getMarquee().get(i).getMARQUEE_NAME();
		}
		// An empty marquee still gets one empty string, so the scroller always has content to work
		// with.
		if (content.length == 0) {
			content = new String[] { "" };
		}
		mScrollText.setContent(content);
		mScrollText.init(getWindowManager());
		mScrollText.startScroll();
		mScrollText.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			}
		});
		// Runs only once the marquee has been set up, so it is skipped on the early return above.
		initWxMsgView();
	}

	/**
	 * GPS fallback, used only when the APN lookup returns nothing; 20000 is passed to GpsTask as
	 * its timeout.
	 */
	public void changeToGPS() {
		GpsTask gpstask = new GpsTask(this, new GpsTaskCallBack() {
			@Override
			public void gpsConnectedTimeOut() {
				// On timeout the button shows the saved city, or the default label when none is
				// saved, and then the saved city is overwritten with an empty string, so later
				// reads find no city.
				String mycity = WeddingConfig
						.getCityname(ZMainActivity.this);
				if (mycity.equals(""))
					cityname.setText("城市");
				else
					cityname.setText(mycity);
				WeddingConfig.saveCityname(ZMainActivity.this, "");

			}

			@Override
			public void gpsConnected(final GpsTask.GpsData gpsdata) {
				do_gps(gpsdata);
			}
		}, 20000);
		gpstask.execute();
	}

	/**
	 * Turns a GPS fix into an address in the background with AddressTask mode 2, then acts on the
	 * city exactly as do_apn does.
	 */
	private void do_gps(final GpsTask.GpsData gpsdata) {

		new AsyncTask<Void, Void, IAddressTask.MLocation>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected IAddressTask.MLocation doInBackground(Void... params) {
				IAddressTask.MLocation result = null;
				try {
					AddressTask t = new AddressTask(ZMainActivity.this, 2);
					result = t.doGpsPost(gpsdata.getLatitude(),
							gpsdata.getLongitude());
					// Written on the background thread; the list adapter reads it for distances on
					// the next bind.
					slocation = result;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return result == null ? null : result;
			}

			@Override
			protected void onPostExecute(IAddressTask.MLocation result) {
				// 设置最上面定位的地址

				if (result != null) {
					if (mImageAdapter != null) {
						mImageAdapter.notifyDataSetChanged();
					}
					// 获取APN定位城市名
					apncityname = result.getCity().substring(0,
							result.getCity().length() - 1);

					String mycity = WeddingConfig.getCityname(ZMainActivity.this);

					WeddingConfig.saveApnCityname(ZMainActivity.this, apncityname);
					// 初始化附近
					DataStore.getInstance().setLocation(result);

					// A located city that equals the saved one triggers a shop search; flashflag
					// set here stops a no-shops reply from opening the switch dialog.
					if (apncityname.equals(mycity)) {
						flag = "1";
						InfShopsManager mInfShopsManager = new InfShopsManager();
						mInfShopsManager.setNotifyObj(ZMainActivity.this,
								ZMainActivity.this);
						ShopsFilter mShopsFilter = new ShopsFilter();
						mShopsFilter.setFlag("bycity");
						mShopsFilter.setSearch(mycity);

						mInfShopsManager.getShopSearch(mShopsFilter);
						// 影楼刷新,设置cityname
						WeddingConfig.flashflag = true;
						if (mycity.equals("")) {
							cityname.setText("城市");
						} else {
							cityname.setText(mycity);
						}
					} else {
						// 弹出对话框，设置我定位的城市名
						mSetDialog = new SetDefaultCityDialog(
								ZMainActivity.this, R.style.forDialog,
								apncityname, ZMainActivity.this);
						mSetDialog.show();
					}
				}
				super.onPostExecute(result);
			}
		}.execute();
	}

	/**
	 * Looks up the location with AddressTask mode 0 in the background; a null result, including
	 * one from a caught exception, falls back to GPS.
	 */
	private void do_apn() {
		new AsyncTask<Void, Void, IAddressTask.MLocation>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected IAddressTask.MLocation doInBackground(Void... params) {
				IAddressTask.MLocation result = null;
				try {
					AddressTask t = new AddressTask(ZMainActivity.this, 0);
					result = t.doApnPost();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return result == null ? null : result;
			}

			@Override
			protected void onPostExecute(IAddressTask.MLocation result) {
				// 设置最上面定位的地址
				if (result == null) {
					changeToGPS();

				} else {
					// Stored before any refresh, so the row redraw below can already show
					// distances.
					slocation = result;
					if (mImageAdapter != null) {
						mImageAdapter.notifyDataSetChanged();
					}
					// 获取APN定位城市名
					apncityname = result.getCity().substring(0,
							result.getCity().length() - 1);
					String mycity = WeddingConfig.getCityname(ZMainActivity.this);
					WeddingConfig.saveApnCityname(ZMainActivity.this, apncityname);
					// 初始化附近
					DataStore.getInstance().setLocation(result);
					if (apncityname.equals(mycity)) {
						flag = "1";
						InfShopsManager mInfShopsManager = new InfShopsManager();
						mInfShopsManager.setNotifyObj(ZMainActivity.this,
								ZMainActivity.this);
						ShopsFilter mShopsFilter = new ShopsFilter();
						mShopsFilter.setFlag("bycity");
						mShopsFilter.setSearch(mycity);
						mInfShopsManager.getShopSearch(mShopsFilter);// 刷新影楼信息
						// 影楼刷新,设置cityname
						WeddingConfig.flashflag = true;
						if (mycity.equals("")) {
							cityname.setText("城市");
						} else {
							cityname.setText(mycity);
						}
					} else {
						mSetDialog = new SetDefaultCityDialog(
								ZMainActivity.this, R.style.forDialog,
								apncityname, ZMainActivity.this);
						mSetDialog.show();
					}

				}
				super.onPostExecute(result);
			}
		}.execute();
	}

	// 获取页面转入的数据
	private void initDataFromIntent() {

		flag = "0";
		Intent intent = getIntent();
		// 获取首页广告信息
		mInfAdList = DataStore.getInstance().getAdBean();
		// 我的影楼列表
		mInfShopsList = DataStore.getInstance().getShopsList();
		// 滚动内容
		mInfMarqueeList = (InfMarqueeList) intent.getSerializableExtra("marquee");
		// 判断数据是否完整
		if (mInfShopsList == null || mInfAdList == null || (mInfMarqueeList == null)) {
			Toast.makeText(this, R.string.init_data_error, Toast.LENGTH_SHORT)
					.show();

			finish();

		} else {
			dataUpdate(null, mInfAdList);
			dataUpdate(null, mInfShopsList);
			dataUpdate(null, mInfMarqueeList);
		}
	}

	/**
	 * Same as initDataFromIntent, except the shop list must already have been set by the cached
	 * dataUpdate call in onCreate, so it is neither read nor replayed here.
	 */
	private void initDataFromIntent2() {
		flag = "0";
		Intent intent = getIntent();
		// 获取首页广告信息
		mInfAdList = DataStore.getInstance().getAdBean();
		// 滚动内容
		mInfMarqueeList = (InfMarqueeList) intent.getSerializableExtra("marquee");
		// 判断数据是否完整
		if (mInfShopsList == null || mInfAdList == null || (mInfMarqueeList == null)) {
			Toast.makeText(this, R.string.init_data_error, Toast.LENGTH_SHORT)
					.show();

			finish();

		} else {
			dataUpdate(null, mInfAdList);
			dataUpdate(null, mInfMarqueeList);
		}
	}

	/**
	 * Runs the ad's action by code: "1" shows the large picture, "0" opens the shop, "2" opens a
	 * theme detail, "3" plays a video, and "5" and "6" send requests whose replies open screens in
	 * dataUpdate. Unknown codes, a position past the list and any exception do nothing.
	 */
	private void handleAdByPosition(int position) {
		try {
			if (null == mInfAdList) {
				return;
			}
			if (mInfAdList.getAdList() != null
					&& mInfAdList.getAdList().size() > position) {
				final AdMsgJsonBean ad = mInfAdList.getAdList().get(position);
				Log.d(TAG, "handleAdByPosition:" + ad.getADVERTISEMENT_ACTION());
				if ("1".equals(ad.getADVERTISEMENT_ACTION())) {

					String microPic = "http://www.weddingshop.example/Hunsha/"
							+ ad.getADVERTISEMENT_IMAGE_PHONE();
					String largePic = "http://www.weddingshop.example/Hunsha/"
							+ ad.getADVERTISEMENT_LIMAGE_PHONE();
					// Passed as a zero position, since the tap carries no view coordinates.
					int[] location = new int[2];

					UIcommon.startBigAdShow(this, microPic, largePic, location);
				} else if ("0".equals(ad.getADVERTISEMENT_ACTION())) {
					String shopID = ad.getSHOP_ID();
					String shopLogoUrl = "http://www.weddingshop.example/Hunsha/"
							+ ad.getSHOP_LOGO();
					String shopName = ad.getSHOP_NAME();
					String shopaddress = ad.getSHOP_ADDRESS();

					enterMerchant(shopID, shopLogoUrl, shopName, shopaddress);
				} else if ("2".equals(ad.getADVERTISEMENT_ACTION())) {
					String shopID = ad.getSHOP_ID();
					String typeID = ad.getTYPE_ID();
					// Theme detail is opened with an empty type URL; only the type id and shop id
					// identify it.
					String typeurl = "";

					enterThemeDetail(typeID, ad.getSHOP_NAME(), shopID, typeurl);
				} else if ("3".equals(ad.getADVERTISEMENT_ACTION())) {
					String vedioPathString = "http://www.weddingshop.example/Hunsha/"
							+ ad.getADVERTISEMENT_VEDIO();

					IntentTools.playVideo(ZMainActivity.this, vedioPathString);

				} else if ("5".equals(ad.getADVERTISEMENT_ACTION())) {
					// The reply arrives later in dataUpdate as a PreferenceInfoJsonBean, which
					// opens the first item.
					PreferenceManager ma = new PreferenceManager();
					ma.setNotifyObj(this, this);// 设置该页面为监听对象
					PreferenceInfoFilter filter = new PreferenceInfoFilter();
					filter.setPreId(ad.getTYPE_ID());
					ma.getPreferenceInfo(filter);// 发请求
				} else if ("6".equals(ad.getADVERTISEMENT_ACTION())) {
					// The reply arrives in dataUpdate as an ActInfo, which opens the first gallery
					// entry.
					InfShaichangManager ma = new InfShaichangManager();
					ma.setNotifyObj(this, this);
					ShaichangFilter filter = new ShaichangFilter();
					filter.setGprid(ad.getTYPE_ID());
					ma.getActInfo(filter);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Opens the shop page with the animation used across this screen; the ad path passes the
	 * fields directly, while the list path goes through enterMerchant(int).
	 */
	private void enterMerchant(String shopID, String shopLogoUrl,
			String shopName, String shopaddress) {
		Intent intent = new Intent(this, CommonZThemeActivity.class);
		intent.putExtra("shopid", shopID);
		intent.putExtra("shoplogourl", shopLogoUrl);
		intent.putExtra("shopName", shopName);
		intent.putExtra("shopaddress", shopaddress);
		UIcommon.openWindow(this, intent, R.anim.activity_zoomfade_open_in,
				R.anim.activity_zoomfade_open_out);
	}

	private void enterThemeDetail(String typeId, String shopName,
			String shopID, String typeurl) {

		Intent intent = new Intent(this, ZCommonTheameDetailActivity.class);
		intent.putExtra("typeId", typeId);
		intent.putExtra("shopId", shopID);
		intent.putExtra("typeUrl", typeurl);
		intent.putExtra("shopName", shopName);
		UIcommon.openWindow(this, intent, R.anim.activity_zoomfade_open_in,
				R.anim.activity_zoomfade_open_out);
	}

	/**
	 * Adapter for the shop list, drawing each row from shoplist; the fields and listRow mirror
	 * values given by the caller, but getCount reads shoplist directly.
	 */
	private class ImageAdapter extends BaseAdapter {

		private Context			context;

		private LayoutInflater	mInflater;

		private int				listRow;

		private static final int
								pageNum	= 999;

		private int				page	= 1;

		ImageAdapter(Context _context, int _listRow) {
			this.context = _context;
			this.listRow = _listRow;
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public void setListRow(int listRow) {
			this.listRow = listRow;
		}

		public int getCount() {

			return shoplist.size();

		}

		public Object getItem(int position) {

			return shoplist.get(position);
		}

		public long getItemId(int position) {

			return 0;

		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View v;
			// Rows are reused, so every view state below is set on each bind; none is left from
			// the row's previous shop.
			if (convertView == null) {
				v = mInflater.inflate(R.layout.row_shop, parent, false);
			} else {
				v = convertView;
			}

			RelativeLayout ll = (RelativeLayout) v.findViewById(R.id.ll);// 可以点击的报价区

			ImageView shop_logo = (ImageView) v.findViewById(R.id.shop_logo);// 店铺logo
			TextView shop_name = (TextView) v.findViewById(R.id.shop_name);// 影楼名字
			TextView shop_intro = (TextView) v.findViewById(R.id.shop_intro);// 店面简介

			ImageView shopron = (ImageView) v.findViewById(R.id.shopron);// （热）
			TextView shopgoal = (TextView) v.findViewById(R.id.shopgoal);// 打分
			TextView shopgoal2 = (TextView) v.findViewById(R.id.shopgoal2);// 打分

			ImageView shoplpic = (ImageView) v.findViewById(R.id.shoplpic);// （值的图片）
			TextView shopdis = (TextView) v.findViewById(R.id.shopdis);// 距离

			ImageView shopreduce = (ImageView) v.findViewById(R.id.shopreduce);// 打折图标

			// 设置影楼logo图片
			String img1Url = "http://www.weddingshop.example/Hunsha/"
					+ shoplist.get(position).getSHOP_LOGO();
			// The text after the last dot becomes the image type; ".../logo.png" gives "png".
			setImage(shop_logo, new NetworkImage(img1Url, img1Url
					.substring(img1Url.lastIndexOf(".") + 1)), IMG_W, IMG_H);

			shop_name.setText(shoplist.get(position).getSHOP_NAME());

			shop_intro.setText(Html.fromHtml(shoplist.get(position)
					.getSHOP_INTRO()));

			if ("1".equals(shoplist.get(position).getSHOP_ISHOT())) {
				shopron.setVisibility(View.VISIBLE);
			} else {
				shopron.setVisibility(View.GONE);
			}

			if ("0".equals(shoplist.get(position).getIsNews())) {
				shopreduce.setVisibility(View.GONE);
			} else {
				shopreduce.setVisibility(View.VISIBLE);
			}

			// A score such as "4.5" splits into "4" and ".5分"; a score with no dot, such as "5",
			// or with two dots hides both fields.
			if (shoplist.get(position).getShopScore() != null) {
				String[] ms = shoplist.get(position).getShopScore()
						.split("\\.");
				if (ms.length == 2) {
					shopgoal.setVisibility(View.VISIBLE);
					shopgoal2.setVisibility(View.VISIBLE);
					shopgoal.setText(ms[0]);
					shopgoal2.setText("." + ms[1] + "分");
				} else {
					shopgoal.setVisibility(View.GONE);
					shopgoal2.setVisibility(View.GONE);
				}
			} else {
				shopgoal.setVisibility(View.GONE);
				shopgoal2.setVisibility(View.GONE);
			}

			// 距离区域的设置
			if (slocation != null) {
				double blat = stringToDouble(shoplist.get(position)
						.getSHOP_LATITUDE());
				double blong = stringToDouble(shoplist.get(position)
						.getSHOP_LONGITUDE());
				if (0.0 != blat && 0.0 != blong) {
					shoplpic.setVisibility(View.VISIBLE);
					shopdis.setVisibility(View.VISIBLE);
					shopdis.setText(calcDistance(slocation, blat, blong));
				} else {
					shoplpic.setVisibility(View.GONE);
					shopdis.setVisibility(View.GONE);
				}
			} else {
				shoplpic.setVisibility(View.GONE);
				shopdis.setVisibility(View.GONE);
			}

			// The listener is set again on each bind with this row's position, so a reused row
			// opens the shop it now shows.
			ll.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					enterMerchant(position);
				}
			});

			return v;
		}

	}

	// String to double
	private double stringToDouble(String str) {
		double tmp = 0.0;
		try {
			tmp = Double.parseDouble(str);
		} catch (Exception ex) {
		}
		return tmp;
	}

	// 计算gps-distance
	private String calcDistance(IAddressTask.MLocation sdlocation, double blat, double blong) {

		if (0.0 == blat || 0.0 == blong) {
			return "";
		}

		double def = GPS.gps2m(sdlocation.getLatitude(),
				sdlocation.getLongitude(), blat, blong);

		String distance = def < 1000 ? (String.format("%.1f", def) + "m")
				: (String.format("%.1f", def / 1000) + "km");

		return distance;
	}

	/**
	 * Saves the row's shop fields to the instance and its weibo to DataStore, then opens the shop
	 * page; positions outside the list are ignored.
	 */
	private void enterMerchant(int position) {

		if (shoplist != null && position < shoplist.size()) {

			shopid = shoplist.get(position).getSHOP_ID();
			shopName = shoplist.get(position).getSHOP_NAME().trim();
			shopLogoUrl = "http://www.weddingshop.example/Hunsha/"
					+ shoplist.get(position).getSHOP_LOGO();
			shopaddress = shoplist.get(position).getSHOP_ADDRESS().trim();

			String shopWeibo = shoplist.get(position).getSHOP_WEIBO().trim();

			DataStore.getInstance().setShopWeibo(shopWeibo);

			// 进行影楼页面的跳入!
			Intent intent = new Intent(this, CommonZThemeActivity.class);
			Bundle mBundle = new Bundle();
			mBundle.putString("shopid", shopid);
			mBundle.putString("shoplogourl", shopLogoUrl);
			mBundle.putString("shopName", shopName);
			mBundle.putString("shopaddress", shopaddress);
			intent.putExtras(mBundle);
			UIcommon.openWindow(this, intent, R.anim.activity_zoomfade_open_in,
					R.anim.activity_zoomfade_open_out);
		}

	}

	/**
	 * Same loading steps as setImage, but a downloaded bitmap redraws the header gallery instead
	 * of the list, and a missing bitmap falls back to the no-ad picture.
	 */
	private void setAdImage(ImageView coverView, final NetworkImage image, int width,
			int height) {

		coverView.setImageResource(R.drawable.ad_state);
		Bitmap coverBitmap = null;
		ZLImage cover = (ZLImage) image;
		coverView.setTag(image.Url);
		ZLAndroidImageData data = null;
		if (cover == null) {
			data = null;
		} else {
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			// A synchronized image is decoded once and kept in ListImgCache under its file name;
			// an image not yet downloaded starts a download, or joins one already running, with
			// the gallery as the view to refresh.
			if (cover instanceof NetworkImage) {
				NetworkImage img = (NetworkImage) cover;
				if (img.isSynchronized()) {
					data = ListImgCache.get(img.getFileName());
					if (data == null) {
						data = mgr.getImageData(img);
						ListImgCache.put(img.getFileName(), data);
					}
				} else {
					RefreshImageView runnable = new RefreshImageView(this,
							switcher, image.Url, ListImgCache, width, height) {
						@Override
						public void doBefore() {
							myAwaitedCovers.remove(image.Url);
						}
					};
					NetworkImageHelp networkView = NetworkImageHelp
							.Instance();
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
		}

		if (data != null) {
			// Bitmaps are requested at twice the given size; 480 by 150 asks for 960 by 300.
			coverBitmap = data.getBitmap(width * 2, height * 2);

		}
		if (coverBitmap != null) {
			coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));

		} else {

			coverView.setBackgroundResource(R.drawable.noad);
		}

	}

	/**
	 * Shows the loading placeholder, then sets the image as the background if it can be decoded
	 * now; otherwise it registers a download callback that refreshes the list view, and the
	 * downloading picture stays until then.
	 */
	private void setImage(ImageView coverView, final NetworkImage image, int width,
			int height) {

		Bitmap coverBitmap = null;
		ZLImage cover = (ZLImage) image;
		// The URL is stored as the tag, which lets a refresh match the view after the row has been
		// reused.
		coverView.setTag(image.Url);

		coverView.setImageResource(R.drawable.ad_state);

		if (cover != null) {
			ZLAndroidImageData data = null;
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				NetworkImage img = (NetworkImage) cover;
				if (img.isSynchronized()) {
					data = ListImgCache.get(img.getFileName());
					if (data == null) {
						data = mgr.getImageData(img);
						ListImgCache.put(img.getFileName(), data);
					}
				} else {
					RefreshImageView runnable = new RefreshImageView(this,
							shops_List_view, image.Url, ListImgCache, width,
							height) {
						@Override
						public void doBefore() {
							myAwaitedCovers.remove(image.Url);
						}
					};
					NetworkImageHelp networkView = NetworkImageHelp
							.Instance();
					// A new download is started only when none is running; an existing one gets
					// this callback added only if this screen has not already added one for the
					// URL.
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
				coverBitmap = data.getBitmap(width * 2, height * 2);

			}
		}

		if (coverBitmap != null) {
			coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));

		} else {

			coverView.setBackgroundResource(R.drawable.downloading);

		}

	}

	/**
	 * Single reply handler: a non-null error message is shown and nothing else runs; otherwise the
	 * reply's type picks the branch, and unknown types are ignored.
	 */
	@Override
	public void dataUpdate(String errorMsg, final NetworkData mNetworkData) {

		if (null != errorMsg) {
			Toast.makeText(ZMainActivity.this, errorMsg, Toast.LENGTH_LONG)
					.show();
			return;
		} else if (mNetworkData instanceof InfAreasList) {

			mInfAreasList = (InfAreasList) mNetworkData;
			// A result other than "0" shows the server text; "0" opens the area screen with the
			// list under the same request code.
			if (!"0".equals(mInfAreasList.getResult())) {
				Toast.makeText(ZMainActivity.this, mInfAreasList.getDesc(),
						Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent();
				intent.putExtra("areas", mInfAreasList);
				intent.setClass(this, ZPopActivity.class);
				startActivityForResult(intent, REQUEST_CITY_CHG);
			}

		} else if (mNetworkData instanceof AdJsonBean) {
			AdJsonBean tempBean = (AdJsonBean) mNetworkData;
			// Result "2" means no ads for the area; the gallery then shows one fixed default
			// image, and any description is shown as a toast.
			if ("2".equals(tempBean.getResult())) {
				if (!"".equals(tempBean.getDesc()))
					Toast.makeText(ZMainActivity.this, tempBean.getDesc(),
							Toast.LENGTH_SHORT).show();
				mInfAdList = tempBean;
				NoAdAdapter noAD = new NoAdAdapter(ZMainActivity.this);
				switcher.setAdapter(noAD);
				switcher.setVisibility(View.VISIBLE);
			} else {
				mInfAdList = tempBean;
				GgaoImageAdapter mGgaoImageAdapter = new GgaoImageAdapter(this);
				switcher.setAdapter(mGgaoImageAdapter);

				switcher.setVisibility(View.VISIBLE);
			}
			DataStore.getInstance().setAdBean(mInfAdList);
			// Rebuilds one dot per ad with the first one marked current; onAdItemSelect later
			// needs exactly this child order.
			pointlayout.removeAllViews();
			for (int i = 0; i < mInfAdList.getAdList().size(); i++) {
				ImageView mImage1 = new ImageView(this);
				if (i == 0) {
					mImage1.setImageResource(R.drawable.advertising_focus_cirlce_current);
				} else {
					mImage1.setImageResource(R.drawable.advertising_focus_cirlce);
				}
				LinearLayout.LayoutParams mLinearLayout = new LinearLayout.LayoutParams(
						android.view.WindowManager.LayoutParams.WRAP_CONTENT,
						android.view.WindowManager.LayoutParams.WRAP_CONTENT);
				mImage1.setLayoutParams(mLinearLayout);
				mImage1.setPadding(5, 5, 5, 5);

				pointlayout.addView(mImage1);
			}
			// The video marker shows only when the first ad's action is "3".
			if (mInfAdList.getAdList().size() > 0
					&& "3".equals(mInfAdList.getAdList().get(0)
							.getADVERTISEMENT_ACTION())) {
				typeimage.setVisibility(View.VISIBLE);
			} else {
				typeimage.setVisibility(View.GONE);
			}
			return;

		} else if (mNetworkData instanceof ShopSearchJsonBean) {

			mInfShopsList = (ShopSearchJsonBean) mNetworkData;
			progressbar.setVisibility(View.GONE);
			// 影楼刷新,设置cityname
			String mycity = WeddingConfig.getCityname(ZMainActivity.this);
			if (mycity.equals("")) {
				cityname.setText("城市");
			} else {
				cityname.setText(mycity);
			}

			// Result "2" means no shops; a search from a location match only clears flashflag,
			// while any other search asks whether to switch city. Other non-zero results show the
			// server text.
			if (!"0".equals(mInfShopsList.getResult())) {
				shops_List_view.setVisibility(View.GONE);

				if (mInfShopsList.getResult().equals("2")) {
					if (WeddingConfig.flashflag) {
						WeddingConfig.flashflag = false;
					} else {
						mSetDialog = new SetDefaultCityDialog(
								ZMainActivity.this, R.style.forDialog, mycity,
								ZMainActivity.this, "该城市暂无影楼，是否切换到全国");
						mSetDialog.show();

					}

				} else {
					Toast.makeText(ZMainActivity.this, mInfShopsList.getDesc(),
							Toast.LENGTH_LONG).show();
				}
				return;
			} else {
				shops_List_view.setVisibility(View.VISIBLE);
				shoplist = mInfShopsList.getShoplist();
				if (shoplist.size() > 0) {

					DataStore.getInstance().setMySearchList(null);
					myshopList.clear();
					// setMySearchList receives the same list on each pass, so after the loop
					// DataStore holds every name.
					for (int i = 0; i < mInfShopsList.getShoplist().size(); i++) {
						myshopList.add(shoplist.get(i).getSHOP_NAME());
						DataStore.getInstance().setMySearchList(myshopList);
					}

					// An existing adapter is updated in place; onActivityResult and refreshData
					// clear the adapter first, so those paths build a new one.
					if (shops_List_view.getAdapter() != null) {
						mImageAdapter
								.setListRow(ceil(shoplist.size()));
						mImageAdapter.notifyDataSetChanged();
					} else {
						mImageAdapter = new ImageAdapter(this,
								ceil(shoplist.size()));
						shops_List_view.setAdapter(mImageAdapter);
					}

					// 缓存的添加
					if (!flag.equals("0")) {
						WeddingConfig.listShopsCache.put("cacheshops",
								mInfShopsList);
					}

					isagency = shoplist.get(0).getHUNSHA_ADMIN_ID();
					// The agency image needs both a non-empty admin id on the first shop and a
					// saved city.
					if (!"".equals(isagency) && !"".equals(mycity)) {
						agency.setVisibility(View.VISIBLE);
						final String img1Url = "http://www.weddingshop.example/Hunsha/"
								+ shoplist.get(0).getCLIENT_SHOW_INDEX();
						setImage(agency, new NetworkImage(img1Url,
								img1Url.substring(img1Url.lastIndexOf(".") + 1)),
								IMG_W, IMG_H);

					} else {
						agency.setVisibility(View.GONE);
					}
					
				} else {
					// A success with zero shops also offers the switch dialog.
					mSetDialog = new SetDefaultCityDialog(ZMainActivity.this,
							R.style.forDialog, mycity, ZMainActivity.this,
							"该城市暂无影楼，是否切换到全国");
					mSetDialog.show();

					
				}
			}

		} else if (mNetworkData instanceof InfMarqueeList) {
			mInfMarqueeList = (InfMarqueeList) mNetworkData;
			// 刷新滚动
			if (mInfMarqueeList.getMarquee().size() > 0) {
				System.out.println(mInfMarqueeList.getMarquee().size());
			}
			for (InfMarqueeMsg item : mInfMarqueeList.getMarquee()) {
				marqueeMsgList.add(item);
			}

		}else if (mNetworkData instanceof PreferenceInfoJsonBean) {// 优惠信息
			PreferenceInfoJsonBean mInfo = (PreferenceInfoJsonBean) mNetworkData;
			if(mInfo.getNew_info().size() > 0) {
				Intent mIntent = new Intent();
				Bundle mBundle = new Bundle();
				// Only the first item is passed, with howtogo set to 1.
				mBundle.putSerializable("PreferenceMsgJsonBean", (Serializable) mInfo.getNew_info().get(0));
				mBundle.putInt("howtogo", 1);
				mIntent.putExtras(mBundle);
				mIntent.setClass(this, PreferenceInfoActivity.class);
				startActivity(mIntent);
			}
		}else if (mNetworkData instanceof ActInfo) {// 晒场信息
			ActInfo mInfo = (ActInfo) mNetworkData;
			if(mInfo.getGallery_Info().size() > 0) {
				Intent mIntent = new Intent();
				ActInfoDetail row = mInfo.getGallery_Info().get(0);
				// Each value is trimmed and passed as a plain string.
				mIntent.putExtra("gprid", new StringBuilder(String.valueOf(row.getGALLERY_PROPERTY_ID().trim())).toString());
				mIntent.putExtra("title", new StringBuilder(String.valueOf(row.getGALLERY_NAME().trim())).toString());
				mIntent.putExtra("begin", new StringBuilder(String.valueOf(row.getGALLERY_BEGIN().trim())).toString());
				mIntent.putExtra("end", new StringBuilder(String.valueOf(row.getGALLERY_END().trim())).toString());
				mIntent.setClass(this, PhotoYardDetailActivity.class);
				startActivity(mIntent);
			}
		}
	}

	/**
	 * The back key always opens the exit dialog and is reported as handled, so it never closes the
	 * screen directly.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyBack = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			isKeyBack = true;
			new ZExitDialog(this, R.style.forDialog).show();
		} else {
			isKeyBack = super.onKeyDown(keyCode, event);
		}
		return isKeyBack;
	}

	/**
	 * Rounds up, with a floor of DEFAULT_ROW: 2 shops give 4 and 7 shops give 7.
	 */
	int ceil(double a) {

		int row = (int) Math.ceil(a);
		if (row < DEFAULT_ROW) {
			row = DEFAULT_ROW;
		}
		return row;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {// ResultCode

		case REQUEST_CITY_CHG:
			switch (resultCode) {
			// Picker result: a null id means the city has no shops. Otherwise ads load by the
			// chosen id, passing the name when the id is "-1", while shops are searched by the
			// city name saved in WeddingConfig.
			case RESULT_OK:
				Bundle bundle = data.getExtras();
				choiceCityNameid = bundle.getString("choiceCityNameid");
				choiceCityName = bundle.getString("choiceCityName");
				if (choiceCityNameid == null) {
					Toast.makeText(
							ZMainActivity.this,
							new StringBuilder(String.valueOf(choiceCityName))
									.append("暂无影楼信息").toString(),
							Toast.LENGTH_SHORT).show();
				} else {
					areashopname.setText(getResources().getString(
							R.string.main_title, choiceCityName));

					InfAdManager mInfAdManager = new InfAdManager();
					mInfAdManager.setNotifyObj(this, this);
					AdFilter mAdFilter = new AdFilter();
					mAdFilter.setAdAreaID(choiceCityNameid);
					// 如果没有找到也进行处理，选择的id是-1，城市名称就是传过来的值
					if ("-1".equals(choiceCityNameid)) {
						mAdFilter.setAdAreaName(choiceCityName);
					}

					mAdFilter.setAdLevel("1");
					mInfAdManager.getInfAdByArea(mAdFilter);// 根据城市名称取得广告信息

					// 选择地区时显示影楼
					String mycity = WeddingConfig.getCityname(this);
					InfShopsManager mInfShopsManager = new InfShopsManager();
					mInfShopsManager.setNotifyObj(this, this);
					ShopsFilter mShopsFilter = new ShopsFilter();
					mShopsFilter.setFlag("bycity");
					mShopsFilter.setSearch(mycity);
					mInfShopsManager.getShopSearch(mShopsFilter);
					// Clearing the adapter makes the next shop reply build a new ImageAdapter
					// while the loading bar shows.
					shops_List_view.setAdapter(null);
					progressbar.setVisibility(View.VISIBLE);
				}
				break;
			// Area screen result: saves the area name as the city, loads ads by area id, or loads
			// the default ads when there is no id, and searches shops by the name.
			case 2:
				flag = "1";
				String areaname = "";
				String areaid = "";
				if (data.getExtras() != null) {
					areaname = data.getExtras().getString("areaname");
					areaid = data.getExtras().getString("areaid");
				}
				if (areaname.equals("")) {
					cityname.setText("城市");

				} else {
					cityname.setText(areaname);
				}

				if (areaid != null && !"".equals(areaid)) {
					// 更新广告信息

					InfAdManager mInfAdManager = new InfAdManager();
					mInfAdManager.setNotifyObj(this, this);
					AdFilter mAdFilter = new AdFilter();
					mAdFilter.setAdAreaID(areaid);
					// 如果没有找到也进行处理，选择的id是-1，城市名称就是传过来的值
					if ("-1".equals(areaid)) {
						mAdFilter.setAdAreaName(areaname);
					}

					mAdFilter.setAdLevel("1");
					mInfAdManager.getInfAdByArea(mAdFilter);// 根据城市名称取得广告信息
				} else {
					InfAdManager mInfAdManager = new InfAdManager();
					mInfAdManager.setNotifyObj(this, this);
					mInfAdManager.getInfAdByArea(new AdFilter("0", "", ""));

				}

				WeddingConfig.saveCityname(this, areaname);
				InfShopsManager mInfShopsManager = new InfShopsManager();
				mInfShopsManager.setNotifyObj(this, this);
				ShopsFilter mShopsFilter = new ShopsFilter();
				mShopsFilter.setFlag("bycity");
				mShopsFilter.setSearch(areaname);
				mInfShopsManager.getShopSearch(mShopsFilter);
				shops_List_view.setAdapter(null);
				progressbar.setVisibility(View.VISIBLE);

				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Needs mInfAdList set and one dot child per ad, as built in dataUpdate; it marks the selected
	 * dot and shows the video marker for action "3".
	 */
	private void onAdItemSelect(int position) {

		if (mInfAdList.getAdList().size() > position
				&& "3".equals(mInfAdList.getAdList().get(position)
						.getADVERTISEMENT_ACTION())) {
			typeimage.setVisibility(View.VISIBLE);
		} else {
			typeimage.setVisibility(View.GONE);
		}
		for (int i = 0; i < mInfAdList.getAdList().size(); i++) {
			if (i == position) {

				((ImageView) pointlayout.getChildAt(i))
						.setImageResource(R.drawable.advertising_focus_cirlce_current);

			} else {

				((ImageView) pointlayout.getChildAt(i))
						.setImageResource(R.drawable.advertising_focus_cirlce);
			}

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	/**
	 * Wraps marquee text for a gallery; a negative position is shifted by the list size and then
	 * taken modulo it, so with three items position 4 shows item 1 and position -1 shows item 2.
	 */
	class TextAdapter extends BaseAdapter {

		private TextView	textview;
		private Context		mContext;

		public TextAdapter(Context context) {

			mContext = context;
		}

		@Override
		public int getCount() {

			return marqueeMsgList.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {

			if (position < 0)
				position += mInfMarqueeList.getMarquee().size();

			if (convertView == null) {

				textview = new TextView(mContext);
			} else {

				textview = (TextView) convertView;
			}

			textview.setLayoutParams(new Gallery.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			textview.setTextSize(18.0f);
			textview.setPadding(30, 2, 30, 2);
			textview.setTextColor(Color.WHITE);
			textview.setSingleLine(true);
			textview.setText(mInfMarqueeList.getMarquee()
					.get(position % mInfMarqueeList.getMarquee().size())
					.getMARQUEE_NAME());

			return textview;
		}

	}

	/**
	 * Scrolling starts here and stops in onPause, so both run only while the screen is visible.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		switcher.autoScroll();
		mScrollText.startScroll();
	}

	/**
	 * Recycles the cached bitmaps before clearing the map and the pending-URL set.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		clearImgCache(ListImgCache.values());
		ListImgCache.clear();
		myAwaitedCovers.clear();
	}

	@Override
	protected void onPause() {
		super.onPause();
		switcher.endScroll();
		mScrollText.stopScroll();
	}

	/**
	 * Skips null entries and bitmaps that are already recycled, and asks for garbage collection
	 * after each recycle.
	 */
	private void clearImgCache(Collection<ZLAndroidImageData> items) {
		for (ZLAndroidImageData item : items) {
			if (item != null) {
				Bitmap bmp = item.getMyBitmap();
				if (bmp != null && !bmp.isRecycled()) {
					bmp.recycle();
					System.gc();
				}
			}
		}
	}

	/**
	 * Interface callback: sets flag to "1", searches shops for the saved city, and loads ads by
	 * that city name, or the default ads when no city is saved.
	 */
	@Override
	public void refreshData() {
		flag = "1";

		String mycity = WeddingConfig.getCityname(this);
		if (mycity.equals(""))
			cityname.setText("城市");
		else
			cityname.setText(mycity);

		InfShopsManager mInfShopsManager = new InfShopsManager();
		mInfShopsManager.setNotifyObj(this, this);
		ShopsFilter mShopsFilter = new ShopsFilter();
		mShopsFilter.setFlag("bycity");
		mShopsFilter.setSearch(mycity);
		mInfShopsManager.getShopSearch(mShopsFilter);

		// 如果没有定位到所在城市的，则刷新全部
		if (!"".equals(mycity)) {
			InfAdManager mInfAdManager = new InfAdManager();
			mInfAdManager.setNotifyObj(this, this);
			AdFilter mAdFilter = new AdFilter();
			mAdFilter.setAdAreaID("-1");
			mAdFilter.setAdAreaName(mycity);
			mAdFilter.setAdLevel("1");
			mInfAdManager.getInfAdByArea(mAdFilter);// 根据城市名称取得广告信息
		} else {
			InfAdManager mInfAdManager = new InfAdManager();
			mInfAdManager.setNotifyObj(this, this);
			mInfAdManager.getInfAdByArea(new AdFilter("0", "", ""));

		}

		shops_List_view.setAdapter(null);
		progressbar.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the one-time message dialog; the DataStore flag is cleared first, so it appears only
	 * once per setting.
	 */
	private void initWxMsgView() {
		String iwxtitle = DataStore.getInstance().getWxtitle();
		String iwxmessage = DataStore.getInstance().getWxmessage();
		if (DataStore.getInstance().isIsshowwei()) {
			DataStore.getInstance().setIsshowwei(false);

			// 处理弹出框的
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(iwxtitle);
			builder.setMessage(iwxmessage);
			builder.setPositiveButton("确定",
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.show();

		}

	}

	// 我的影楼头部广告
	public class GgaoImageAdapter extends BaseAdapter {

		private Context	mContext;

		public GgaoImageAdapter(Context c) {

			mContext = c;
		}

		@Override
		public int getCount() {

			return mInfAdList.getAdList().size();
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

			ImageView mImage;
			if (convertView == null) {
				mImage = new ImageView(mContext);
			} else {
				mImage = (ImageView) convertView;
			}

			mImage.setScaleType(ScaleType.FIT_XY);

			String ImgUrl = "http://www.weddingshop.example/Hunsha/"
					+ mInfAdList.getAdList().get(position)
							.getADVERTISEMENT_IMAGE_PHONE();

			mImage.setLayoutParams(new Gallery.LayoutParams(482,
					LayoutParams.MATCH_PARENT));
			setAdImage(mImage,
					new NetworkImage(ImgUrl, ImgUrl.substring(ImgUrl
							.lastIndexOf(".") + 1)), 480, 150);

			// Sets the placeholder again as the foreground, over any background set by setAdImage.
			mImage.setImageResource(R.drawable.ad_state);

			return mImage;
		}

	}

	// 当找不到全国广告时，显示的默认广告图一张，且不做处理
	public class NoAdAdapter extends BaseAdapter {

		private Context	mContext;

		public NoAdAdapter(Context c) {

			mContext = c;
		}

		@Override
		public int getCount() {

			return 1;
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

			ImageView mImage;
			if (convertView == null) {
				mImage = new ImageView(mContext);
			} else {
				mImage = (ImageView) convertView;
			}

			mImage.setScaleType(ScaleType.FIT_XY);

			String ImgUrl = "http://www.weddingshop.example/Hunsha/upload/adGphone.jpg";
			mImage.setLayoutParams(new Gallery.LayoutParams(482,
					LayoutParams.MATCH_PARENT));
			setAdImage(mImage,
					new NetworkImage(ImgUrl, ImgUrl.substring(ImgUrl
							.lastIndexOf(".") + 1)), 480, 150);

			mImage.setImageResource(R.drawable.ad_state);

			return mImage;
		}

	}

}
