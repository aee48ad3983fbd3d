/*
 * Requests the galleryindex listing for one user as JSON. The userid comes from the filter given
 * to setmShaichangFilter. handleInputStream parses the reply into a HotEventJsonBean, and
 * onUpdateData keeps it as currentData. The filter must be set before the request is built, or
 * userid is missing.
 */
package com.android.infinit.weddingdressphone.shaichang;

import android.content.Context;

import com.android.infinit.weddingdressphone.shaichang.jsonbean.HotEventJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class HotEventHelper extends NetworkDataAdapter {

	/**
	 * Supplies userid. It stays null until the setter runs.
	 */
	private ShaichangFilter mShaichangFilter;
	
	public ShaichangFilter getmShaichangFilter() {
		return mShaichangFilter;
	}

	public void setmShaichangFilter(ShaichangFilter mShaichangFilter) {
		this.mShaichangFilter = mShaichangFilter;
	}

	public HotEventHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		try {
			// A null filter throws at getUserid. The catch swallows it, so neither userid nor
			// dataType is added.
			param.addParam("userid", mShaichangFilter.getUserid());
			param.addParam("dataType", "json");
		} catch (Exception e) {
		}
		// GET with the service id fixed in the base URL.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=galleryindex&", "GET", param,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// Only a HotEventJsonBean replaces currentData. Null or other types are ignored.
		if(data!=null&&data instanceof HotEventJsonBean){
			HotEventJsonBean mHotEventJsonBean = (HotEventJsonBean)data;
			currentData = mHotEventJsonBean;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		HotEventJsonBean mHotEventJsonBean = null;
		// Reads the whole reply into a string. A parse failure prints the trace and yields null.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mHotEventJsonBean = HttpJsonAdapter
					.getInstance().get(jsondata, HotEventJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mHotEventJsonBean;
	}
}
