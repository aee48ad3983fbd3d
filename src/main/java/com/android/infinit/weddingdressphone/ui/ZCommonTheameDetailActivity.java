/*
 * Displays one theme album of a shop. initData reads the type id, shop id, shop name and share URL
 * from the launching intent and requests the theme detail, and dataUpdate fills a grid of product
 * thumbnails when the reply arrives. dataUpdate is also the callback for the collect,
 * favorite-delete, points and order requests, and it tells replies apart by their runtime class.
 * The fav field is shared by dataUpdate and onClick and decides whether the collect button adds or
 * removes the favorite. Actions that need a login open LoginActivity for a result, and
 * onActivityResult resumes the action once login succeeds.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.goods.CollectGoodsParam;
import com.android.infinit.weddingdressphone.goods.GoodsFilter;
import com.android.infinit.weddingdressphone.goods.InfGoodsManager;
import com.android.infinit.weddingdressphone.goods.jsonbean.CollectGoodsResultJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.GoodsInfJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.GoodsInfMsgJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.OrderGoodsResultJsonbean;
import com.android.infinit.weddingdressphone.personpoint.PersonPointManager;
import com.android.infinit.weddingdressphone.shops.InfShopsManager;
import com.android.infinit.weddingdressphone.shops.ShopsFilter;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.android.infinit.weddingdressphone.util.ImageUtil;
import com.ixrivik.tatsujin.domain.InfFavDeleteMsg;

import java.io.Serializable;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.network.NetworkData;

public class ZCommonTheameDetailActivity extends Activity 
implements DataUpdateAction,View.OnClickListener{
	private static ZCommonTheameDetailActivity instance;
	private String shopID;
	private String shopName;
	private String typeUrl;
	private String themeName;
	private List<GoodsInfMsgJsonbean> list;
	private String typeID;
	private TextView title;
	private Button back;
	private Button commentCount;
	private GridView gcontent;
	private RelativeLayout btn_collect,btn_intro,btn_order,btn_themes_comment,btn_share;
	private ListThemeAdapter mListTheme;
	private GoodsInfJsonbean mInfGoodsList;
	/**
	 * Favorite state of the theme. "0" means not favorited and shows toolbar_fav_icon, and any
	 * other value shows toolbar_unfav_icon. It is loaded from the theme detail's isFav, set to "1"
	 * after a successful collect and back to "0" after a successful delete.
	 */
	private String fav="0";
	private LinearLayout load_hint;
	private TextView hint_text;
	private ImageView iconfav;
	/**
	 * Request codes for startActivityForResult, so onActivityResult knows which action to resume
	 * after LoginActivity or AlbumCommentActivity returns.
	 */
	private static final int REQUEST_ORDER_LOGIN=1;
    private static final int REQUEST_COLLECT_LOGIN=2;
    private static final int REQUEST_COMMENT_LOGIN=9;
	public String getThemeName() {
		return themeName;
	}
	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public String getShopName() {
		return shopName;
	}

	public static ZCommonTheameDetailActivity getInstance() {
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zcommon_themes_detail);
		// initAllViews must run before initData, because initData shows load_hint and sets
		// hint_text, and both views are looked up in initAllViews.
		initAllViews();
		initData();
		gcontent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {		
				Intent intent = new Intent();
				intent.setClass(ZCommonTheameDetailActivity.this, ZTheameDetailActivity.class);

				// The clicked position indexes into list, the product list from the last
				// theme-detail reply. The whole list is passed so the next screen can start at
				// that item.
				intent.putExtra("pos", position);
				intent.putExtra("shopname", shopName);
				intent.putExtra("shopid", shopID);
				intent.putExtra("typename", themeName);
				intent.putExtra("toobarflag", "theme");
				Bundle bundle = new Bundle();
				bundle.putSerializable("thdetaillist", (Serializable)list);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}
	/**
	 * Any non-null errorMsg closes the screen, whichever request failed, so a failed collect or
	 * order closes the album too. Replies of a class not tested below are ignored once the loading
	 * hint is hidden.
	 */
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
			UIcommon.closeWindow(this, R.anim.activity_zoomfade_open_in, R.anim.activity_zoomfade_open_out);
		} else {
			load_hint.setVisibility(View.GONE);
			if (mNetworkData != null) {
				if (mNetworkData instanceof GoodsInfJsonbean) {
					GoodsInfJsonbean item = (GoodsInfJsonbean) mNetworkData;
					// Reads only the first typeinfo entry, so the reply is expected to hold at
					// least one. A count of "0" hides the comment badge.
					if (!"0".equals(item.getTypeinfo().get(0).getTypeCommentCount())) {
						commentCount.setVisibility(View.VISIBLE);
						commentCount.setText(item.getTypeinfo().get(0).getTypeCommentCount());
					}else{
						commentCount.setVisibility(View.GONE);
					}
					// Falls back to building the share URL from the theme image when the intent
					// passed an empty typeUrl, e.g. TYPE_IMAGE "a.jpg" gives the base path plus
					// "a.jpg". A missing extra leaves typeUrl null, because "".equals(null) is
					// false.
					if ("".equals(typeUrl)) {
						typeUrl = "http://images.example/Hunsha/"+item.getTypeinfo().get(0).getTYPE_IMAGE();
					}
					if (item.getResult().equals("2")) {
						
					}
					mInfGoodsList = (GoodsInfJsonbean) item;
					list = mInfGoodsList.getProductlist();
					// A null product list counts as no data: a toast is shown and the screen
					// closes. Otherwise the adapter, title, themeName and fav state are all taken
					// from the same reply.
					if (list != null) {
						mListTheme.setDatas(list);
						title.setText(mInfGoodsList.getTypeinfo().get(0).getTYPE_NAME());
						themeName = mInfGoodsList.getTypeinfo().get(0).getTYPE_NAME();
						fav = mInfGoodsList.getTypeinfo().get(0).getIsFav();
						if ("0".equals(fav)) {
							iconfav.setBackgroundResource(R.drawable.toolbar_fav_icon);
						} else {
							iconfav.setBackgroundResource(R.drawable.toolbar_unfav_icon);
						}
					} else {
						Toast.makeText(ZCommonTheameDetailActivity.this, R.string.data_null, Toast.LENGTH_SHORT).show();
						UIcommon.closeWindow(ZCommonTheameDetailActivity.this, R.anim.activity_zoomfade_open_in, R.anim.activity_zoomfade_open_out);
					}
				} else if (mNetworkData instanceof CollectGoodsResultJsonbean) {
					CollectGoodsResultJsonbean item =(CollectGoodsResultJsonbean)mNetworkData;
					// Result "0" means success. When the flag is "1" only the description is
					// shown. Otherwise a points award under code "GW005" is also requested for the
					// user. In both success cases fav becomes "1".
					if(item.getResult().equals("0")){
						if (item.getFalg()!=null&&item.getFalg().equals("1")) {
							Toast.makeText(ZCommonTheameDetailActivity.this, item.getDesc(), Toast.LENGTH_SHORT).show();
						} else {
							PersonPointManager manager = new PersonPointManager();
							// The points manager also notifies this activity, so its reply comes
							// back through dataUpdate as well.
							manager.setNotifyObj(getApplicationContext(), this);
							manager.addPoint(DataStore.getInstance().getUserid(ZCommonTheameDetailActivity.this), "GW005");
							Toast.makeText(ZCommonTheameDetailActivity.this, item.getDesc(), Toast.LENGTH_SHORT).show();
						}
						fav="1";
						iconfav.setBackgroundResource(R.drawable.toolbar_unfav_icon);
					}else{
						Toast.makeText(this, item.getDesc(), Toast.LENGTH_SHORT).show();
					}
				} else if (mNetworkData instanceof InfFavDeleteMsg) {
					// Only a "0" result resets the favorite state, but the server description is
					// shown whatever the result.
					if((((InfFavDeleteMsg) mNetworkData).getResult()).equals("0")){
						fav="0";
						iconfav.setBackgroundResource(R.drawable.toolbar_fav_icon);
					}
					Toast.makeText(ZCommonTheameDetailActivity.this, ((InfFavDeleteMsg) mNetworkData).getDesc(),
							Toast.LENGTH_SHORT).show();
				} else if(mNetworkData instanceof OrderGoodsResultJsonbean){
					OrderGoodsResultJsonbean item =(OrderGoodsResultJsonbean)mNetworkData;

					// Same success and flag handling as collect, with points code "GW007". An
					// order reply does not change fav.
					if(item.getResult().equals("0")){
						if (item.getFalg()!=null&&item.getFalg().equals("1")) {
							Toast.makeText(ZCommonTheameDetailActivity.this, item.getDesc(), Toast.LENGTH_SHORT).show();
						} else {
							PersonPointManager manager = new PersonPointManager();
							manager.setNotifyObj(getApplicationContext(), this);
							manager.addPoint(DataStore.getInstance().getUserid(ZCommonTheameDetailActivity.this), "GW007");
							Toast.makeText(ZCommonTheameDetailActivity.this, item.getDesc(), Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(this, item.getDesc(), Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

	/**
	 * Looks up every view and attaches this activity as the click listener for the toolbar buttons
	 * and back. The grid adapter starts empty, so the grid shows nothing until setDatas is called.
	 */
	public void initAllViews() {

		btn_collect = (RelativeLayout) this.findViewById(R.id.btn_collect);
		btn_intro = (RelativeLayout) this.findViewById(R.id.btn_introduce);
		btn_order = (RelativeLayout) this.findViewById(R.id.btn_order);
		btn_themes_comment = (RelativeLayout) this.findViewById(R.id.btn_themes_comment);
		btn_share = (RelativeLayout) this.findViewById(R.id.btn_share);
		title = (TextView) this.findViewById(R.id.themeTitle);
		hint_text = (TextView) this.findViewById(R.id.hint_text);

		btn_collect.setOnClickListener(this);
		btn_intro.setOnClickListener(this);
		btn_order.setOnClickListener(this);
		btn_themes_comment.setOnClickListener(this);
		btn_share.setOnClickListener(this);
		back = (Button)findViewById(R.id.back);
		commentCount = (Button)findViewById(R.id.commentCount);
		back.setOnClickListener(this);
		iconfav = (ImageView) findViewById(R.id.icon2);

		gcontent = (GridView) this.findViewById(R.id.gcontent);
		
		mListTheme = new ListThemeAdapter(this);
		gcontent.setAdapter(mListTheme);
		
		load_hint = (LinearLayout)findViewById(R.id.album_load_hint);
	}

	/**
	 * Without a "typeId" extra the activity finishes and no request is made. Otherwise the detail
	 * request starts and the loading hint stays visible until dataUpdate hides it.
	 */
	public void initData() {

		InfGoodsManager mInfGoodsManager = new InfGoodsManager();
		mInfGoodsManager.setNotifyObj(this, this);
		typeID = getIntent().getStringExtra("typeId");
		shopID = getIntent().getStringExtra("shopId");
		shopName = getIntent().getStringExtra("shopName");
		typeUrl = getIntent().getStringExtra("typeUrl");
		if (typeID != null) {
			GoodsFilter mGoodsFilter = new GoodsFilter(typeID, "1", "10");
			mInfGoodsManager.getInfThemesDetail(mGoodsFilter);
			load_hint.setVisibility(View.VISIBLE);
			hint_text.setText(R.string.load_theme_album);
		} else {
			finish();
		}
	}

	/**
	 * Adds the theme to the user's favorites, using typeID as the favorite info and flag "1". The
	 * reply arrives in dataUpdate as a CollectGoodsResultJsonbean.
	 */
	private void collect() {
		InfGoodsManager mInfGoodsManager = new InfGoodsManager();
		mInfGoodsManager.setNotifyObj(this, this);
		CollectGoodsParam mCollectGoodsParam = new CollectGoodsParam();
		mCollectGoodsParam.setUserid(DataStore.getInstance().getUserid(this));			
		mCollectGoodsParam.setFavoriteInfo(typeID);
		mCollectGoodsParam.setFavoriteflag("1");
		mInfGoodsManager.collectGoods(mCollectGoodsParam);
	}
	/**
	 * Removes the favorite through the shops manager, with typeID as the favorite id. The reply
	 * arrives in dataUpdate as an InfFavDeleteMsg.
	 */
	private void requestdeleteCollectGoods() {
		InfShopsManager mInfShopsManager = new InfShopsManager();
		mInfShopsManager.setNotifyObj(this, this);
		ShopsFilter mShopFilter = new ShopsFilter();
		mShopFilter.setUserid(DataStore.getInstance().getUserid(this));
		mShopFilter.setFavoritesid(typeID);
		mInfShopsManager.deleteFavorite(mShopFilter);
	}

	/**
	 * Needs the theme detail to be loaded first. Before that, a "please wait" toast is shown. An
	 * empty intro list shows a "no theme introduction" toast instead of opening IntroduceActivity.
	 */
	private void introduce() {
		if (mInfGoodsList != null) {
			if (mInfGoodsList.getTypeintro().size() <= 0) {
				Toast.makeText(this, "没有主题简介！", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(this, IntroduceActivity.class);
				intent.putExtra("data", mInfGoodsList);
				UIcommon
						.openWindow(this, intent, R.anim.activity_zoomfade_open_in, R.anim.activity_zoomfade_open_out);
			}
		} else {
			Toast.makeText(this, R.string.wait_for_load_theme_detail, Toast.LENGTH_SHORT).show();
		}

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_introduce:
			introduce();
			break;
		case R.id.btn_collect:
			// Only adding a favorite checks the login. When fav is not "0", the delete request is
			// sent directly.
			if ("0".equals(fav)) {
				if(DataStore.getInstance().isIslogin()){
					collect();
				}else{
					Intent intent = new Intent();
	                intent.setClass(ZCommonTheameDetailActivity.this,LoginActivity.class);
	                startActivityForResult(intent,REQUEST_COLLECT_LOGIN);
				}
			} else {
				requestdeleteCollectGoods();
			}
			break;
		case R.id.btn_order:
			if(DataStore.getInstance().isIslogin()){
				showOrderDialog();
			}else{
				Intent intent = new Intent();
                intent.setClass(ZCommonTheameDetailActivity.this,LoginActivity.class);
                startActivityForResult(intent,REQUEST_ORDER_LOGIN);
			}
			break;
		// Opened whether or not the user is logged in. The current user id is passed along and the
		// screen is started for a result.
		case R.id.btn_themes_comment:
			Intent mIntent=new Intent(this,AlbumCommentActivity.class);
			mIntent.putExtra("typeId", typeID);
			mIntent.putExtra("userId", DataStore.getInstance().getUserid(this));
			startActivityForResult(mIntent, REQUEST_COMMENT_LOGIN);
			break;
		case R.id.btn_share:
			Intent shareintent =new Intent(this,ShareEventDialog.class);
			shareintent.putExtra("shopname", shopName);
			shareintent.putExtra("themename", themeName);
			shareintent.putExtra("shareurl", typeUrl);
			shareintent.putExtra("sharetype", "shareTheme");
			shareintent.putExtra("id", typeID);
			UIcommon.openWindow(this, shareintent, -1, -1);
			break;
		case R.id.btn_go_back:
			UIcommon
			.closeWindow(this, R.anim.activity_zoomfade_open_in, R.anim.activity_zoomfade_open_out);
			break;
		default:
			break;
		}
	}
	/**
	 * Opens OrderActivity for this shop, passing the shop id, the shop name and flag1 = 1 in a
	 * bundle.
	 */
	public void showOrderDialog(){
		Intent intent = new Intent(this, OrderActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putString("shopID", shopID);
		mBundle.putString("shopName", shopName);
		mBundle.putInt("flag1",1);
		intent.putExtras(mBundle);
		UIcommon.openWindow(this, intent, R.anim.activity_zoomfade_open_in, R.anim.activity_zoomfade_open_out);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each login-gated action is repeated only when the returned result is RESULT_OK, so a
		// cancelled login does nothing.
		switch (requestCode) {
		case REQUEST_ORDER_LOGIN:
			if (resultCode == RESULT_OK) {
				showOrderDialog();
			}
			break;
		case REQUEST_COLLECT_LOGIN:
			if (resultCode == RESULT_OK) {
		    	collect();
		    }
			break;
		case REQUEST_COMMENT_LOGIN:
			if(resultCode==RESULT_OK){
				if(data.getStringExtra("count")!=null&&!("0".equals(data.getStringExtra("count")))){
                }
			}
			break;
		default:
			break;
		}
	}
	/**
	 * 方图标适配器
	 * 
	 */
	public class ListThemeAdapter extends BaseAdapter {
		/**
		 * Built once from the activity and reused for every grid cell.
		 */
		private LayoutInflater inflater;

		public List<GoodsInfMsgJsonbean> getDatas() {
			return datas;
		}

		/**
		 * Replaces the list reference and redraws the grid. dataUpdate passes the same list object
		 * that the item click later hands to the next screen.
		 */
		public void setDatas(List<GoodsInfMsgJsonbean> datas) {
			this.datas = datas;
			notifyDataSetChanged();
		}

		private List<GoodsInfMsgJsonbean> datas;

		public ListThemeAdapter(Activity _activity) {
			inflater = LayoutInflater.from(_activity);

		}

		/**
		 * Returns 0 while no data has been set, so the grid can be attached before the first
		 * reply.
		 */
		public int getCount() {
			return datas != null ? datas.size() : 0;
		}

		public Object getItem(int position) {
			return datas.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new cell on every call instead of reusing convertView. The thumbnail URL is
		 * the image base path plus PRODUCT_IMAGE_THUMB, and the text after the last dot is passed
		 * as the image type, e.g. "p/1.jpg" gives "jpg".
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = inflater.inflate(R.layout.gallery_item, parent, false);
			ImageView img1 = (ImageView) view.findViewById(R.id.ImageView01);
			String img1Url = "http://images.example/Hunsha/"+datas.get(position).getPRODUCT_IMAGE_THUMB();
			ImageUtil.setImage(img1, new NetworkImage(img1Url, img1Url.substring(img1Url.lastIndexOf(".") + 1)),IMG_W,IMG_H, gcontent, ZCommonTheameDetailActivity.this);
			
			return view;
		}

	}
	/**
	 * Width and height passed to ImageUtil.setImage for each grid thumbnail.
	 */
	private static final int IMG_W=100;
	private static final int IMG_H=100;
}
