/*
 * Requests a page of shops from the shoplist service, filtered by area and by new and hot flags,
 * and converts the reply into an InfShopsList. setNetworkRequestMsg reads the filter plus the user
 * id kept in DataStore. handleInputStream parses the reply into a ShopsInfJsonbean. onUpdateData
 * maps each shop row into an InfShopsMsg. The built list is cached in mInfShopsList and published
 * as the inherited currentData.
 */
package com.android.infinit.weddingdressphone.shops;

import android.content.Context;

import com.android.infinit.weddingdressphone.shops.jsonbean.ShopsInfJsonbean;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopsInfMsgJsonbean;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.domain.InfShopsList;
import com.ixrivik.tatsujin.domain.InfShopsMsg;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

/**
 * 店铺列表接口
 */
public class InfShopsHelper extends NetworkDataAdapter {

	/**
	 * Read only when the request is built; it has no effect on parsing or mapping.
	 */
	private ShopsFilter mShopsFilter;

	public ShopsFilter getMShopFilter() {
		return mShopsFilter;
	}

	public void setMShopsFilter(ShopsFilter mShopsFilter) {
		this.mShopsFilter = mShopsFilter;
	}

	public InfShopsHelper(Context context, DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}

	/**
	 * 网络请求数据
	 */
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// Without a filter no parameters are sent. The user ids are skipped too, because they sit
		// inside the same block.
		if (mShopsFilter != null) {
			if (mShopsFilter != null) {
				try {
					param.addParam("areaid", mShopsFilter.getAreaid());
					param.addParam("isnew", mShopsFilter.getIsnew());
					param.addParam("ishot", mShopsFilter.getIshot());
					param.addParam("pagenum", mShopsFilter.getPagenum());
					param.addParam("count", mShopsFilter.getCount());
					// The user id is sent only when DataStore holds a non-empty value, and the
					// same value goes out under both useridhit and userid. Each check and each use
					// calls getUserid again, so there are up to four reads per request.
					if (DataStore.getInstance().getUserid(mContext) != null  &&
								!DataStore.getInstance().getUserid(mContext).equals("")) {
							param.addParam("useridhit", DataStore.getInstance().getUserid(mContext));
							param.addParam("userid", DataStore.getInstance().getUserid(mContext));
					} 
				} catch (Exception e) {
				}
			}
		}
		// Here dataType=json is part of the fixed query string rather than an added parameter.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingshops.example/Hunsha/Interface/GpadInf.aspx?serviceid=shoplist&dataType=json&",
				"GET", param, false, "10.0.0.172",
				80, null);
		return mNetworkRequestMsg;
	}

	/**
	 * 解析数据
	 */
	@Override
	public NetworkData handleInputStream(InputStream inStream) {
		String jsondata = InputStreamTools.Stream2String(inStream);
		ShopsInfJsonbean mShopsInfJsonbean = null;
		try {
			// Parse errors are logged and yield null, which onUpdateData does not convert.
			mShopsInfJsonbean = HttpJsonAdapter.getInstance().get(jsondata,
					ShopsInfJsonbean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mShopsInfJsonbean;
	}

	/**
	 * 网络数据改变
	 */
	@Override
	public void onUpdateData(NetworkData _data) {
		// Null, or a bean of another type, builds no new list.
		if (_data != null) {
			if (_data instanceof ShopsInfJsonbean) {
				ShopsInfJsonbean item = (ShopsInfJsonbean) _data;
				mInfShopsList = new InfShopsList();
				mInfShopsList.setServiceid(item.getServiceid());
				mInfShopsList.setResult(item.getResult());
				mInfShopsList.setDesc(item.getDesc());
				// Rows are appended one by one with add, in reply order.
				for (ShopsInfMsgJsonbean shop : item.getShoplist()) {
					InfShopsMsg ism = new InfShopsMsg();
					ism.setAREA_ID(shop.getAREA_ID());
					ism.setPagenum(shop.getPagenum());
					ism.setReturnrows(shop.getReturnrows());
					ism.setSHOP_GRADE(shop.getSHOP_GRADE());
					ism.setSHOP_HIT(shop.getSHOP_HIT());
					ism.setSHOP_ID(shop.getSHOP_ID());
					ism.setSHOP_INTRO(shop.getSHOP_INTRO());
					ism.setSHOP_ISFAVOURABLE(shop.getSHOP_ISFAVOURABLE());
					ism.setSHOP_ISHOT(shop.getSHOP_ISHOT());
					ism.setSHOP_LOGO(shop.getSHOP_LOGO());
					ism.setSHOP_NAME(shop.getSHOP_NAME());
					ism.setSHOP_ORDER(shop.getSHOP_ORDER());
					ism.setSHOP_RECOMMEND_GRADE(shop.getSHOP_RECOMMEND_GRADE());
					ism.setTotalrows(shop.getTotalrows());
					ism.setSHOP_ADDRESS(shop.getSHOP_ADDRESS());
					mInfShopsList.add(ism);
				}
			}
		}
		// This runs on every update, outside the checks. When an update is rejected, currentData
		// is set to the list from the last accepted update, or to null if none has been built yet.
		currentData = mInfShopsList;

	}

	/**
	 * 用于缓存InfShopsList
	 */
	private InfShopsList mInfShopsList;

}
