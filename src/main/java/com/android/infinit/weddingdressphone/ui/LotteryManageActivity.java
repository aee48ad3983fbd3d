/*
 * Manages the user's coupons: a header lets them bind a promotion code or view their own coupons,
 * and the expandable list shows bound shops whose children are that shop's claimable coupons. All
 * requests go through one LotteryManager and reply in dataUpdate, which branches on the reply
 * type. Coupon loading is serialized: loadCoupons records the shop being fetched in
 * mLoadingShopId, and when a request is already in flight it sets mCouponsDirty so the
 * ShopCouponJson branch fetches again for the current mShopId once the first reply lands. Coupons
 * are cached per shop id, and BindAdapter reads binds and that cache.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.lottery.LotteryFilter;
import com.android.infinit.weddingdressphone.lottery.LotteryManager;
import com.android.infinit.weddingdressphone.lottery.jsonbean.BindPromoteJson;
import com.android.infinit.weddingdressphone.lottery.jsonbean.MyBindJson;
import com.android.infinit.weddingdressphone.lottery.jsonbean.MyBindJsonMsg;
import com.android.infinit.weddingdressphone.lottery.jsonbean.MyCouponJson;
import com.android.infinit.weddingdressphone.lottery.jsonbean.MyCouponJsonMsg;
import com.android.infinit.weddingdressphone.lottery.jsonbean.ReceiveCouponJson;
import com.android.infinit.weddingdressphone.lottery.jsonbean.ShopCouponJson;
import com.android.infinit.weddingdressphone.lottery.jsonbean.ShotCouponJsonMsg;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

/**
 * 优惠券：绑定推广码，我绑定的商家（展开为商家的优惠券，可领取），我的优惠券
 */
public class LotteryManageActivity extends Activity implements DataUpdateAction {
	private ExpandableListView expandlist;
	private ProgressBar progressbar;
	private EditText shopcode;
	/**
	 * A single manager for every request, so all replies come to this activity.
	 */
	private LotteryManager manager;
	private String userid;
	/** 我绑定的商家 */
	private List<MyBindJsonMsg> binds = new ArrayList<MyBindJsonMsg>();
	/** 商家id → 该商家的优惠券 */
	private HashMap<String, List<ShotCouponJsonMsg>> coupons = new HashMap<String, List<ShotCouponJsonMsg>>();
	/** 正在展开的商家 */
	private String mShopId;
	/** 正在请求优惠券的商家 */
	private String mLoadingShopId;
	/** 请求期间又需要重新取优惠券 */
	private boolean mCouponsDirty;
	/**
	 * Created with the activity; it reads binds and coupons on each call, so replacing them later
	 * needs only notifyDataSetChanged.
	 */
	private BindAdapter adapter = new BindAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lotterymanager);
		// Read once at creation and sent with every request.
		userid = DataStore.getInstance().getUserid(this);
		manager = new LotteryManager();
		manager.setNotifyObj(this, this);
		progressbar = (ProgressBar) findViewById(R.id.progressbar1);
		expandlist = (ExpandableListView) findViewById(R.id.expandlist);

		// The header holds the code entry and the record button, sits above the groups and is not
		// counted as one.
		View header = getLayoutInflater().inflate(R.layout.lotterycode, expandlist, false);
		shopcode = (EditText) header.findViewById(R.id.shopcode);
		header.findViewById(R.id.btn_shopcode).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String code = shopcode.getText().toString().trim();
				if ("".equals(code)) {
					shopcode.setError("请输入推广码");
					return;
				}
				// Binding sends an empty shop id, while the list requests send null.
				LotteryFilter filter = filter("");
				filter.setCode(code);
				manager.getBindPromote(filter);
				progressbar.setVisibility(View.VISIBLE);
			}
		});
		header.findViewById(R.id.record).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The reply is shown in a dialog by showMyCoupons.
				manager.getMyCoupon(filter(null));
				progressbar.setVisibility(View.VISIBLE);
			}
		});
		expandlist.addHeaderView(header);
		expandlist.setAdapter(adapter);
		// 一次只展开一个商家，展开时取它的优惠券
		expandlist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			public void onGroupExpand(int groupPosition) {
				// Collapses every other group so only one shop is open; mShopId then follows the
				// expanded shop.
				for (int i = 0; i < binds.size(); i++) {
					if (i != groupPosition) {
						expandlist.collapseGroup(i);
					}
				}
				mShopId = binds.get(groupPosition).getSHOP_ID();
				// Sends a request only if none is in flight; otherwise the expanded shop is
				// fetched after the current reply.
				loadCoupons();
			}
		});
		findViewById(R.id.back).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		loadBinds();
	}

	private LotteryFilter filter(String shopid) {
		LotteryFilter filter = new LotteryFilter();
		filter.setUserid(userid);
		filter.setShopid(shopid);
		return filter;
	}

	private void loadBinds() {
		manager.getMyBindList(filter(null));
		progressbar.setVisibility(View.VISIBLE);
	}

	private void loadCoupons() {
		progressbar.setVisibility(View.VISIBLE);
		// E.g. expand shop A (request for A), then shop B before A replies: mShopId becomes B and
		// the dirty flag is set; A's reply is cached under A, then loadCoupons sends the request
		// for B. The progress bar is shown either way.
		if (mLoadingShopId != null) {
			mCouponsDirty = true;
			return;
		}
		mCouponsDirty = false;
		mLoadingShopId = mShopId;
		manager.getShopCoupon(filter(mShopId));
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// Any reply hides the bar, even while another request is still out.
		progressbar.setVisibility(View.GONE);
		if (errorMsg != null) {
			// Clearing the in-flight marker lets the next loadCoupons send a request.
			mLoadingShopId = null;
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		} else if (mNetworkData instanceof MyBindJson) {
			MyBindJson bean = (MyBindJson) mNetworkData;
			if ("0".equals(bean.getResult())) {
				// The bound list is replaced outright; cached coupons stay keyed by shop id.
				binds = bean.getMybindlist();
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(this, bean.getDesc(), Toast.LENGTH_LONG).show();
			}
		} else if (mNetworkData instanceof BindPromoteJson) {
			BindPromoteJson bean = (BindPromoteJson) mNetworkData;
			Toast.makeText(this, bean.getDesc(), Toast.LENGTH_LONG).show();
			if ("0".equals(bean.getResult())) {
				shopcode.setText(null);
				// After a successful bind the shop list is fetched again so the new shop appears.
				loadBinds();
			}
		} else if (mNetworkData instanceof ShopCouponJson) {
			ShopCouponJson bean = (ShopCouponJson) mNetworkData;
			// The reply carries no shop id, so it is cached under the id recorded when the request
			// went out, not the current mShopId.
			String shopid = mLoadingShopId;
			mLoadingShopId = null;
			if ("0".equals(bean.getResult())) {
				coupons.put(shopid, bean.getGetshopcoupon());
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(this, bean.getDesc(), Toast.LENGTH_LONG).show();
			}
			// Set when an expansion or claim happened during the request; refetches for the shop
			// now expanded.
			if (mCouponsDirty) {
				loadCoupons();
			}
		} else if (mNetworkData instanceof ReceiveCouponJson) {
			ReceiveCouponJson bean = (ReceiveCouponJson) mNetworkData;
			Toast.makeText(this, bean.getDesc(), Toast.LENGTH_LONG).show();
			if ("0".equals(bean.getResult())) {
				// After a claim, the expanded shop's coupons are fetched again so the new coupon
				// code shows.
				loadCoupons();
			}
		} else if (mNetworkData instanceof MyCouponJson) {
			MyCouponJson bean = (MyCouponJson) mNetworkData;
			// A failure shows the server's description, and an empty list shows a message; the
			// dialog opens only with at least one coupon.
			if (!"0".equals(bean.getResult())) {
				Toast.makeText(this, bean.getDesc(), Toast.LENGTH_LONG).show();
			} else if (bean.getMycouponlist().isEmpty()) {
				Toast.makeText(this, "您还没有优惠券", Toast.LENGTH_LONG).show();
			} else {
				showMyCoupons(bean.getMycouponlist());
			}
		}
	}

	private void showMyCoupons(List<MyCouponJsonMsg> list) {
		// getView builds each row itself, so ArrayAdapter's own row binding is not used.
		ArrayAdapter<MyCouponJsonMsg> rows = new ArrayAdapter<MyCouponJsonMsg>(this, R.layout.lottery_mycoupon_item, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = convertView != null ? convertView
						: getLayoutInflater().inflate(R.layout.lottery_mycoupon_item, parent, false);
				MyCouponJsonMsg c = getItem(position);
				((TextView) v.findViewById(R.id.myshopname)).setText(c.getSHOP_NAME());
				((TextView) v.findViewById(R.id.mynum)).setText("券号：" + c.getCOUPON_CODE());
				((TextView) v.findViewById(R.id.mycharge)).setText(c.getCOUPON_DESC());
				((TextView) v.findViewById(R.id.mygettime)).setText("领取时间：" + c.getRECEIVE_TIME());
				((TextView) v.findViewById(R.id.myendtime)).setText("过期时间：" + c.getCOUPON_ENDTIME());
				// 0：未使用 1：已使用
				((TextView) v.findViewById(R.id.mystation)).setText("1".equals(c.getACTION_FLAG()) ? "已使用" : "未使用");
				return v;
			}
		};
		// The dialog only lists coupons; rows have no click handler, and there is one OK button.
		new AlertDialog.Builder(this).setTitle("我的优惠券").setAdapter(rows, null).setPositiveButton("确定", null).show();
	}

	/** 组：我绑定的商家；子项：该商家的优惠券 */
	private class BindAdapter extends BaseExpandableListAdapter {

		public int getGroupCount() {
			return binds.size();
		}

		public int getChildrenCount(int groupPosition) {
			// A shop whose coupons have not been loaded shows no children.
			List<ShotCouponJsonMsg> list = coupons.get(binds.get(groupPosition).getSHOP_ID());
			return list == null ? 0 : list.size();
		}

		public Object getGroup(int groupPosition) {
			return binds.get(groupPosition);
		}

		public Object getChild(int groupPosition, int childPosition) {
			// Only called for positions below getChildrenCount, so the cached list exists.
			return coupons.get(binds.get(groupPosition).getSHOP_ID()).get(childPosition);
		}

		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		/**
		 * Ids are positions, which change whenever the lists are replaced.
		 */
		public boolean hasStableIds() {
			return false;
		}

		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			View v = convertView != null ? convertView
					: getLayoutInflater().inflate(R.layout.lottery_group_item, parent, false);
			MyBindJsonMsg bind = binds.get(groupPosition);
			((TextView) v.findViewById(R.id.eventname)).setText(bind.getSHOP_NAME());
			((TextView) v.findViewById(R.id.eventtime)).setText("推广码：" + bind.getBINDING_CODE());
			return v;
		}

		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			View v = convertView != null ? convertView
					: getLayoutInflater().inflate(R.layout.lottery_childview, parent, false);
			final ShotCouponJsonMsg coupon = (ShotCouponJsonMsg) getChild(groupPosition, childPosition);
			// The shop id is captured per row, so a claim goes to the shop the row belongs to.
			final String shopid = binds.get(groupPosition).getSHOP_ID();
			((TextView) v.findViewById(R.id.childdec)).setText(coupon.getCOUPON_DESC() + "（" + coupon.getDESC()
					+ "，" + coupon.getCOUPON_ENDTIME() + "到期）");
			((TextView) v.findViewById(R.id.childcode)).setText(
					"".equals(coupon.getCOUPON_CODE()) ? "未领取" : "券号：" + coupon.getCOUPON_CODE());
			Button lotteryok = (Button) v.findViewById(R.id.lotteryok);
			lotteryok.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					// 领取的类别即优惠券标识
					LotteryFilter filter = filter(shopid);
					// The coupon's flag is sent as the claim action.
					filter.setAction(coupon.getCOUPON_FLAG());
					manager.getReceiveCoupon(filter);
					progressbar.setVisibility(View.VISIBLE);
				}
			});
			return v;
		}

		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Rows are not selectable; claiming happens only through the button.
			return false;
		}
	}
}
