/*
 * Shows one shop's page: a paged list of theme albums plus buttons for the shop's introduction,
 * details, score, booking, favouriting, recommending and following on Sina Weibo. onCreate reads
 * the shop id, name and logo URL from the launching intent, then sends the first theme-page
 * request and the introduction request. Every network reply comes back through dataUpdate, which
 * branches on the reply's type. Theme pages are appended to the shared themes list that
 * ThemeAdapter renders, and the footer "more" view raises pagenum before asking for the next page.
 * Booking and favouriting go through loginFirst, which runs the action at once, or after
 * LoginActivity returns RESULT_OK to onActivityResult.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.goods.CollectGoodsParam;
import com.android.infinit.weddingdressphone.goods.InfGoodsManager;
import com.android.infinit.weddingdressphone.goods.InfThemesManager;
import com.android.infinit.weddingdressphone.goods.ThemesFilter;
import com.android.infinit.weddingdressphone.goods.jsonbean.CollectGoodsResultJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.ThemesInfJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.ThemesInfMsgJsonbean;
import com.android.infinit.weddingdressphone.personpoint.PersonPointManager;
import com.android.infinit.weddingdressphone.shopDetails.InfShopDetailsManager;
import com.android.infinit.weddingdressphone.shopDetails.ShopDetailsFilter;
import com.android.infinit.weddingdressphone.shopDetails.jsonbean.InfoJsonbean;
import com.android.infinit.weddingdressphone.shopDetails.jsonbean.ShopInfoJsonbean;
import com.android.infinit.weddingdressphone.shops.InfShopsManager;
import com.android.infinit.weddingdressphone.shops.ShopsFilter;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopIntroJsonBean;
import com.android.infinit.weddingdressphone.sina.FriendShipApi;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ZShopInfoDialog;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.android.infinit.weddingdressphone.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.network.NetworkData;

/**
 * 影楼首页：影楼的主题相册（分页），影楼介绍、信息、评分，预约、收藏影楼、推荐
 */
public class CommonZThemeActivity extends Activity implements DataUpdateAction, View.OnClickListener {
	/**
	 * Page size, sent to the server as a string; with 6 per page, page 3 covers items 13 to 18.
	 */
	private static final String PAGE_COUNT = "6";
	/**
	 * Request codes let onActivityResult tell which action to resume once login succeeds.
	 */
	private static final int REQUEST_ORDER_LOGIN = 1;
	private static final int REQUEST_COLLECT_LOGIN = 2;
	/**
	 * Target size, in the units ImageUtil expects, for each cover thumbnail.
	 */
	private static final int IMG_W = 100;
	private static final int IMG_H = 75;
	private String shopID;
	private String shopName;
	private String shopLogoUrl;
	/**
	 * 1-based index of the last requested page; only the "more" click raises it and nothing lowers
	 * it, so pages are only ever appended.
	 */
	private int pagenum = 1;
	/**
	 * Holds every page received so far in arrival order; the adapter, the item click handler and
	 * the "more" visibility check all read it.
	 */
	private List<ThemesInfMsgJsonbean> themes = new ArrayList<ThemesInfMsgJsonbean>();
	/** 影楼介绍，打开时取得；介绍页和评分页要用 */
	private ShopIntroJsonBean mShopIntro;
	private ListView themelist;
	/**
	 * Footer "more" view; hidden while a page loads and shown again only when dataUpdate finds
	 * more rows on the server.
	 */
	private View getMore;
	private View load_hint;
	private ThemeAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zthemeactivity);
		// The launching intent must carry extras; shopid keys the theme, introduction, details and
		// favourite requests below.
		Bundle extras = getIntent().getExtras();
		shopID = extras.getString("shopid");
		shopName = extras.getString("shopName");
		shopLogoUrl = extras.getString("shoplogourl");
		((TextView) findViewById(R.id.shoptitle)).setText(shopName);
		// One listener serves all the header buttons; onClick switches on the view id.
		for (int id : new int[] { R.id.back, R.id.shop_intro, R.id.shop_info, R.id.btn_score, R.id.btn_reserve,
				R.id.btn_shopcollect, R.id.btn_recommend, R.id.shop_wei }) {
			findViewById(id).setOnClickListener(this);
		}
		load_hint = findViewById(R.id.album_load_hint);
		themelist = (ListView) findViewById(R.id.themelist);
		// Inflated against the list for its layout params but not attached; on older platform
		// versions addFooterView must be called before setAdapter.
		View footer = getLayoutInflater().inflate(R.layout.loadfootview, themelist, false);
		getMore = footer.findViewById(R.id.get_more);
		getMore.setOnClickListener(this);
		getMore.setVisibility(View.GONE);
		themelist.addFooterView(footer);
		mAdapter = new ThemeAdapter();
		themelist.setAdapter(mAdapter);
		themelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clicking the footer also reaches this handler, with position equal to
				// themes.size(), so this bound skips it.
				if (position < themes.size()) {
					ThemesInfMsgJsonbean theme = themes.get(position);
					Intent intent = new Intent(CommonZThemeActivity.this, ZCommonTheameDetailActivity.class);
					intent.putExtra("typeId", theme.getTYPE_ID());
					intent.putExtra("shopId", shopID);
					intent.putExtra("shopName", shopName);
					// The detail screen gets the full cover URL, built the same way as in
					// ThemeAdapter.
					intent.putExtra("typeUrl", "http://images.example/Hunsha/" + theme.getTYPE_IMAGE());
					UIcommon.openWindow(CommonZThemeActivity.this, intent, R.anim.activity_zoomfade_open_in,
							R.anim.activity_zoomfade_open_out);
				}
			}
		});
		// The theme and introduction requests run together and their replies reach dataUpdate in
		// either order, so mShopIntro can still be null when a button is pressed.
		requestThemes();
		InfShopsManager mInfShopsManager = new InfShopsManager();
		mInfShopsManager.setNotifyObj(this, this);
		ShopsFilter mShopsFilter = new ShopsFilter();
		mShopsFilter.setShopid(shopID);
		mInfShopsManager.getShopIntroduce(mShopsFilter);
	}

	private void requestThemes() {
		load_hint.setVisibility(View.VISIBLE);
		InfThemesManager mInfThemesManager = new InfThemesManager();
		mInfThemesManager.setNotifyObj(this, this);
		mInfThemesManager.getInfThemes(new ThemesFilter(shopID, String.valueOf(pagenum), PAGE_COUNT));
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// Every reply clears the loading hint, whether it is an error or an answer to a different
		// request such as the introduction.
		load_hint.setVisibility(View.GONE);
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
		} else if (mNetworkData instanceof ThemesInfJsonbean) {
			// A null list is treated as an empty page: nothing is appended, but the adapter is
			// still refreshed.
			List<ThemesInfMsgJsonbean> list = ((ThemesInfJsonbean) mNetworkData).getTypelist();
			if (list != null) {
				themes.addAll(list);
			}
			mAdapter.notifyDataSetChanged();
			// The "no data" toast fires only when the accumulated list is empty, so an empty later
			// page stays silent. For "more": with Totalrows 14 and 6 per page, after page 2 the
			// list holds 12 < 14 and "more" shows; after page 3 it holds 14 and "more" hides.
			if (themes.isEmpty()) {
				Toast.makeText(this, R.string.data_null, Toast.LENGTH_SHORT).show();
			}
			// 每项都带总数，还有未取的就显示“更多”
			getMore.setVisibility(!themes.isEmpty() && themes.size() < Integer.parseInt(themes.get(0).getTotalrows())
					? View.VISIBLE : View.GONE);
		} else if (mNetworkData instanceof ShopIntroJsonBean) {
			// Only stored here; it is used when the intro or score button is pressed.
			mShopIntro = (ShopIntroJsonBean) mNetworkData;
		} else if (mNetworkData instanceof ShopInfoJsonbean) {
			// Only the first info entry is used, and its logo name is appended to the server path
			// for the dialog; a null or empty list shows nothing.
			List<InfoJsonbean> info = ((ShopInfoJsonbean) mNetworkData).getShopinfo();
			if (info != null && info.size() > 0) {
				new ZShopInfoDialog(this, R.style.forDialog, info.get(0).getSHOP_INTRO(),
						"http://www.shopserver.example/Hunsha/" + info.get(0).getSHOP_LOGO(),
						info.get(0).getSHOP_ADDRESS()).show();
			}
		} else if (mNetworkData instanceof CollectGoodsResultJsonbean) {
			// Reply to the favourite request sent from onActivityResult.
			CollectGoodsResultJsonbean item = (CollectGoodsResultJsonbean) mNetworkData;
			// 与主题收藏相同：成功且 Falg 不为 "1"（首次收藏）时加积分 GW005
			if ("0".equals(item.getResult()) && !"1".equals(item.getFalg())) {
				PersonPointManager manager = new PersonPointManager();
				// The point request also reports back to this activity.
				manager.setNotifyObj(getApplicationContext(), this);
				manager.addPoint(DataStore.getInstance().getUserid(this), "GW005");
			}
			// The server's description is shown whether or not the favourite succeeded.
			Toast.makeText(this, item.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			UIcommon.closeWindow(this, R.anim.activity_zoomfade_close_in, R.anim.activity_zoomfade_close_out);
			break;
		case R.id.get_more:
			// The page number is advanced before requestThemes reads it; hiding the footer first
			// keeps a second tap from skipping past the page already in flight.
			pagenum++;
			getMore.setVisibility(View.GONE);
			requestThemes();
			break;
		case R.id.shop_intro:
			// The introduction arrives asynchronously from onCreate; until then only a loading
			// toast is shown.
			if (mShopIntro == null) {
				Toast.makeText(this, R.string.load_theme, Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(this, ShopIntroductionActivity.class);
				intent.putExtra("ShopIntroMsg", mShopIntro);
				intent.putExtra("shopId", shopID);
				intent.putExtra("shopName", shopName);
				UIcommon.openWindow(this, intent, R.anim.activity_slide_top_in, R.anim.activity_slide_top_out);
			}
			break;
		case R.id.shop_info:
			// Details are fetched again on every tap, and dataUpdate shows them in a
			// ZShopInfoDialog.
			InfShopDetailsManager mInfShopDetailsManager = new InfShopDetailsManager();
			mInfShopDetailsManager.setNotifyObj(this, this);
			ShopDetailsFilter mShopDetailsFilter = new ShopDetailsFilter();
			mShopDetailsFilter.setShopid(shopID);
			mInfShopDetailsManager.getShopInfo(mShopDetailsFilter);
			break;
		case R.id.btn_score:
			// The score comes from the first entry of the introduction's shop info, so an empty
			// list is treated like an introduction that has not loaded yet.
			if (mShopIntro == null || mShopIntro.getShopinfo().isEmpty()) {
				Toast.makeText(this, R.string.load_theme, Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(this, ScoreCommentGroup.class);
				intent.putExtra("shopId", shopID);
				intent.putExtra("shopScore", mShopIntro.getShopinfo().get(0).getShopScore());
				startActivity(intent);
			}
			break;
		case R.id.btn_reserve:
			loginFirst(REQUEST_ORDER_LOGIN);
			break;
		case R.id.btn_shopcollect:
			loginFirst(REQUEST_COLLECT_LOGIN);
			break;
		case R.id.btn_recommend:
			// The recommend screen receives the logo URL and name exactly as they came from the
			// launching intent.
			Intent intent = new Intent(this, RecommendDialog.class);
			intent.putExtra("shoplogourl", shopLogoUrl);
			intent.putExtra("shopName", shopName);
			UIcommon.openWindow(this, intent, R.anim.activity_zoomfade_open_in, R.anim.activity_zoomfade_open_out);
			break;
		case R.id.shop_wei:
			// 关注影楼的新浪微博，未绑定新浪时先授权
			ShareSetActivity.whenBound(this, R.id.sidebutton_sina, new Runnable() {
				public void run() {
					try {
						// A failed follow call is only printed to the log; the user sees no
						// message.
						FriendShipApi.getInstance().getcreateFriendship(CommonZThemeActivity.this,
								ShareSetActivity.sinaWeibo(CommonZThemeActivity.this), DataStore.getInstance().getShopWeibo());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			break;
		}
	}

	/** 已登录马上执行，否则先登录，登录成功（RESULT_OK）后再执行 */
	private void loginFirst(int requestCode) {
		// When already logged in, onActivityResult is called directly with RESULT_OK and null
		// data, so both paths resume the action in the same place.
		if (DataStore.getInstance().isIslogin()) {
			onActivityResult(requestCode, RESULT_OK, null);
		} else {
			startActivityForResult(new Intent(this, LoginActivity.class), requestCode);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed login drops the pending action silently.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_ORDER_LOGIN) {
			// Booking opens OrderActivity for this shop.
			Intent intent = new Intent(this, OrderActivity.class);
			intent.putExtra("shopID", shopID);
			intent.putExtra("shopName", shopName);
			intent.putExtra("flag1", 1);
			UIcommon.openWindow(this, intent, R.anim.activity_zoomfade_open_in, R.anim.activity_zoomfade_open_out);
		} else if (requestCode == REQUEST_COLLECT_LOGIN) {
			InfGoodsManager mInfGoodsManager = new InfGoodsManager();
			mInfGoodsManager.setNotifyObj(this, this);
			CollectGoodsParam mCollectGoodsParam = new CollectGoodsParam();
			mCollectGoodsParam.setUserid(DataStore.getInstance().getUserid(this));
			mCollectGoodsParam.setFavoriteInfo(shopID);
			// The favourite request carries the user id, the shop id as favourite info and flag
			// "0"; its reply is handled in dataUpdate's CollectGoodsResultJsonbean branch.
			mCollectGoodsParam.setFavoriteflag("0");
			mInfGoodsManager.collectGoods(mCollectGoodsParam);
		}
	}

	/** 主题相册的行：封面和名称 */
	private class ThemeAdapter extends BaseAdapter {

		public int getCount() {
			// Counts only theme rows; the ListView adds the footer on its own.
			return themes.size();
		}

		public Object getItem(int position) {
			return themes.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, and the text and image are bound again on every call.
			View view = convertView != null ? convertView
					: getLayoutInflater().inflate(R.layout.theme_row_image, parent, false);
			ThemesInfMsgJsonbean theme = themes.get(position);
			((TextView) view.findViewById(R.id.typeName)).setText(theme.getTYPE_NAME());
			String url = "http://images.example/Hunsha/" + theme.getTYPE_IMAGE();
			// The image type is the text after the last dot, e.g. "x/a.jpg" gives "jpg"; with no
			// dot, lastIndexOf returns -1 and the whole URL is used.
			ImageUtil.setImage((ImageView) view.findViewById(R.id.typeImage),
					new NetworkImage(url, url.substring(url.lastIndexOf(".") + 1)), IMG_W, IMG_H, themelist,
					CommonZThemeActivity.this);
			return view;
		}
	}
}
