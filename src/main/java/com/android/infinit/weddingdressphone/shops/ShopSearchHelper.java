/*
 * Searches shops by keyword through the shopsearch service. setNetworkRequestMsg sends the
 * filter's search text and flag. handleInputStream parses the reply into a ShopSearchJsonBean.
 * onUpdateData keeps that bean as currentData as it is.
 */
package com.android.infinit.weddingdressphone.shops;

import android.content.Context;

import com.android.infinit.weddingdressphone.shops.jsonbean.ShopSearchJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class ShopSearchHelper extends NetworkDataAdapter {

	public ShopSearchHelper(Context context,
			DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}
	
	private ShopsFilter mShopsFilter;
	
	public ShopsFilter getmShopsFilter() {
		return mShopsFilter;
	}

	public void setmShopsFilter(ShopsFilter mShopsFilter) {
		this.mShopsFilter = mShopsFilter;
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// There is no filter check here. A null filter throws NullPointerException on the first
		// getter, the catch absorbs it, and the request goes out without parameters.
		try {
			param.addParam("search", mShopsFilter.getSearch());
			param.addParam("flag", mShopsFilter.getFlag());
		} catch (Exception e) {
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingshops.example/Hunsha/Interface/GpadInf.aspx?serviceid=shopsearch&dataType=json&",
				"GET", param, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData _data) {
		// Null, or another bean type, leaves currentData at its previous value.
		if(_data != null){
			if(_data instanceof ShopSearchJsonBean){
				ShopSearchJsonBean mMyList = (ShopSearchJsonBean) _data;
				currentData = mMyList;
			}
		}	
	}

	@Override
	public NetworkData handleInputStream(InputStream inStream) {
		ShopSearchJsonBean mShopSearchJsonBean = null;
		String jsondata = InputStreamTools.Stream2String(inStream);
		try {
			// On a parse error the stack trace is printed and null is returned, which onUpdateData
			// discards.
			mShopSearchJsonBean = HttpJsonAdapter.getInstance().get(jsondata, ShopSearchJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mShopSearchJsonBean;
	}

}
