/*
 * Shows the user's favorite themes and favorite shops in two collapsible lists, loaded through
 * InfShopsManager, which reports back to this activity's dataUpdate. dataUpdate tells the replies
 * apart by type: list replies replace favTypeList or favShopList and refresh the adapter that
 * reads that field, while delete and clear replies show a message and, on result "0", fetch both
 * lists again. The delete and clear buttons build a ShopsFilter with the user id and open a
 * confirmation dialog together with a fresh LoadDialog kept in mLoadDialog, which the next
 * dataUpdate call dismisses.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.shops.InfShopsManager;
import com.android.infinit.weddingdressphone.shops.ShopsFilter;
import com.android.infinit.weddingdressphone.ui.widget.dialog.DeleteFavDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.EmptyFavDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.LoadDialog;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.android.infinit.weddingdressphone.util.ImageUtil;
import com.ixrivik.tatsujin.domain.InfEmptyFavMsg;
import com.ixrivik.tatsujin.domain.InfFavDeleteMsg;
import com.ixrivik.tatsujin.domain.InfFavShopList;
import com.ixrivik.tatsujin.domain.InfFavShopMsg;
import com.ixrivik.tatsujin.domain.InfFavTypeList;
import com.ixrivik.tatsujin.domain.InfFavTypeMsg;

import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.network.NetworkData;

/**
 * 我的收藏：收藏的主题和收藏的影楼两个列表，可删除一条或清空一类
 */
public class CollectionListActivity extends Activity implements DataUpdateAction {

	private Button back;
	private ListView themelist, collectlist;
	private ProgressBar progressbar;
	/**
	 * Holds only the most recently created load dialog; each delete or clear replaces it, and any
	 * incoming reply dismisses it if it is showing.
	 */
	private LoadDialog mLoadDialog;
	/**
	 * Start empty so the adapters report zero rows before the first reply; replies replace these
	 * lists rather than appending to them.
	 */
	private List<InfFavTypeMsg> favTypeList = new ArrayList<InfFavTypeMsg>();
	private List<InfFavShopMsg> favShopList = new ArrayList<InfFavShopMsg>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.collectlist);
		back = (Button) findViewById(R.id.back);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		themelist = (ListView) findViewById(R.id.themelist);
		collectlist = (ListView) findViewById(R.id.collectlist);
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// 点标题栏展开/收起该类收藏，标题栏上的按钮清空该类（favoriteflag 0 影楼，1 主题）
		toggle(R.id.themecollect, themelist);
		toggle(R.id.shopcollect, collectlist);
		empty(R.id.btn_themecollect, "1");
		empty(R.id.btn_shopcollect, "0");
		// The adapters read the list fields on every call, so replacing a field and calling
		// notifyDataSetChanged is enough to redraw.
		themelist.setAdapter(new TypeAdapter());
		collectlist.setAdapter(new ShopAdapter());
		getFavorites();
	}

	private void toggle(int header, final ListView list) {
		findViewById(header).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Only GONE becomes VISIBLE; any other state, including INVISIBLE, becomes GONE.
				list.setVisibility(list.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
			}
		});
	}

	private void empty(int button, final String flag) {
		findViewById(button).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The filter carries only the user id and the flag; it is passed to the
				// confirmation dialog along with the load dialog.
				ShopsFilter mShopsFilter = newFilter();
				mShopsFilter.setFavoriteflag(flag);
				mLoadDialog = new LoadDialog(CollectionListActivity.this, R.style.forDialog);
				new EmptyFavDialog(CollectionListActivity.this, R.style.favdeleteDialog, mShopsFilter, mLoadDialog).show();
			}
		});
	}

	/**
	 * Theme rows and shop rows both delete by favorite id, so one method serves both adapters.
	 */
	private void delete(String favId) {
		ShopsFilter mShopsFilter = newFilter();
		mShopsFilter.setFavoritesid(favId);
		mLoadDialog = new LoadDialog(this, R.style.forDialog);
		new DeleteFavDialog(this, R.style.favdeleteDialog, mShopsFilter, mLoadDialog).show();
	}

	private ShopsFilter newFilter() {
		ShopsFilter mShopsFilter = new ShopsFilter();
		// Every request is tied to the user id stored in DataStore for this context.
		mShopsFilter.setUserid(DataStore.getInstance().getUserid(this));
		return mShopsFilter;
	}

	private void getFavorites() {
		progressbar.setVisibility(View.VISIBLE);
		ShopsFilter mShopsFilter = newFilter();
		// Only page 1 with up to 100 entries of each kind is requested, so any favorites beyond
		// the first 100 are not shown.
		mShopsFilter.setPagenum("1");
		mShopsFilter.setCount("100");
		InfShopsManager mInfShopsManager = new InfShopsManager();
		mInfShopsManager.setNotifyObj(this, this);
		// Two separate requests go out on the same manager, and each reply arrives in its own
		// dataUpdate call.
		mInfShopsManager.getFavoritesType(mShopsFilter);
		mInfShopsManager.getFavoritesShops(mShopsFilter);
	}

	public void dataUpdate(String errorMsg, NetworkData data) {
		// Any reply hides the progress bar, even if the other list is still loading.
		progressbar.setVisibility(View.GONE);
		if (mLoadDialog != null && mLoadDialog.isShowing()) {
			mLoadDialog.dismiss();
		}
		// An error message takes precedence: the lists are left as they were and only the toast is
		// shown.
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		} else if (data instanceof InfFavTypeList) {
			InfFavTypeList list = (InfFavTypeList) data;
			favTypeList = list.getTypeList();
			((BaseAdapter) themelist.getAdapter()).notifyDataSetChanged();
			// The list is replaced and redrawn before the result is checked, so a result other
			// than "0" still shows whatever list came back, followed by its description.
			if (!"0".equals(list.getResult())) {
				Toast.makeText(this, list.getDesc(), Toast.LENGTH_SHORT).show();
			}
		} else if (data instanceof InfFavShopList) {
			InfFavShopList list = (InfFavShopList) data;
			favShopList = list.getShopList();
			((BaseAdapter) collectlist.getAdapter()).notifyDataSetChanged();
			if (!"0".equals(list.getResult())) {
				Toast.makeText(this, list.getDesc(), Toast.LENGTH_SHORT).show();
			}
		} else if (data instanceof InfFavDeleteMsg) {
			InfFavDeleteMsg msg = (InfFavDeleteMsg) data;
			Toast.makeText(this, msg.getDesc(), Toast.LENGTH_SHORT).show();
			// The description is always shown; on result "0" both lists are fetched again, which
			// shows the progress bar again.
			if ("0".equals(msg.getResult())) {
				getFavorites();
			}
		} else if (data instanceof InfEmptyFavMsg) {
			InfEmptyFavMsg msg = (InfEmptyFavMsg) data;
			Toast.makeText(this, msg.getDesc(), Toast.LENGTH_SHORT).show();
			if ("0".equals(msg.getResult())) {
				getFavorites();
			}
		}
	}

	/** 收藏的主题：点击进主题详情 */
	class TypeAdapter extends BaseAdapter {

		public int getCount() {
			return favTypeList.size();
		}

		public Object getItem(int position) {
			return favTypeList.get(position);
		}

		public long getItemId(int position) {
			// The row position doubles as the id, so ids change whenever the list is reloaded.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(CollectionListActivity.this).inflate(R.layout.colleclist_typeitem, null);
			}
			final InfFavTypeMsg item = favTypeList.get(position);
			// The second NetworkImage argument is the text after the last '.', so an image named
			// "b.jpg" gives "jpg".
			final String typeUrl = "http://images.example/Hunsha/" + item.getTypeImage();
			((TextView) convertView.findViewById(R.id.typeName)).setText(item.getTypeNmae());
			((TextView) convertView.findViewById(R.id.shopname)).setText(item.getShopName());
			ImageUtil.setImage((ImageView) convertView.findViewById(R.id.typeImage),
					new NetworkImage(typeUrl, typeUrl.substring(typeUrl.lastIndexOf(".") + 1)), 80, 80, themelist, CollectionListActivity.this);
			// Listeners are set again on every call because a recycled row can come back for
			// another position; without this, a reused row would delete or open the item it showed
			// before.
			convertView.findViewById(R.id.deletetype).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					delete(item.getFavId());
				}
			});
			convertView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The extras use the keys typeId and shopId, while the shop adapter below uses
					// the lowercase shopid for its own target screen.
					Intent intent = new Intent(CollectionListActivity.this, ZCommonTheameDetailActivity.class);
					intent.putExtra("typeId", item.getTypeId());
					intent.putExtra("shopId", item.getShopId());
					intent.putExtra("typeUrl", typeUrl);
					intent.putExtra("shopName", item.getShopName());
					UIcommon.openWindow(CollectionListActivity.this, intent, R.anim.activity_zoomfade_open_in,
							R.anim.activity_zoomfade_open_out);
				}
			});
			return convertView;
		}
	}

	/** 收藏的影楼：点击进影楼主页 */
	class ShopAdapter extends BaseAdapter {

		public int getCount() {
			return favShopList.size();
		}

		public Object getItem(int position) {
			return favShopList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(CollectionListActivity.this).inflate(R.layout.collectlist_item, null);
			}
			final InfFavShopMsg item = favShopList.get(position);
			// Shop logos use a different address prefix from theme images; the extension is taken
			// the same way.
			final String shopLogoUrl = "http://www.weddingshop.example/Hunsha/" + item.getSHOP_LOGO();
			((TextView) convertView.findViewById(R.id.shopname)).setText(item.getShopNmae());
			ImageUtil.setImage((ImageView) convertView.findViewById(R.id.shopImage),
					new NetworkImage(shopLogoUrl, shopLogoUrl.substring(shopLogoUrl.lastIndexOf(".") + 1)), 80, 80, collectlist, CollectionListActivity.this);
			convertView.findViewById(R.id.deleteshop).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					delete(item.getFavId());
				}
			});
			convertView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// A tapped shop row opens CommonZThemeActivity with the shop id, logo address
					// and name.
					Intent intent = new Intent(CollectionListActivity.this, CommonZThemeActivity.class);
					intent.putExtra("shopid", item.getShopId());
					intent.putExtra("shoplogourl", shopLogoUrl);
					intent.putExtra("shopName", item.getShopNmae());
					UIcommon.openWindow(CollectionListActivity.this, intent, R.anim.activity_zoomfade_open_in,
							R.anim.activity_zoomfade_open_out);
				}
			});
			return convertView;
		}
	}
}
