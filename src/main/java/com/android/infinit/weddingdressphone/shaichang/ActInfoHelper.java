/*
 * Fetches one activity's details as JSON. setNetworkRequestMsg builds a GET request from the gprid
 * of the filter given to setmShaichangFilter. handleInputStream parses the reply into an ActInfo,
 * and onUpdateData keeps that as currentData. The filter is the only state the class adds, and the
 * request cannot carry a gprid until it is set.
 */
package com.android.infinit.weddingdressphone.shaichang;

import android.content.Context;

import com.android.infinit.weddingdressphone.shaichang.jsonbean.ActInfo;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class ActInfoHelper extends NetworkDataAdapter {

	/**
	 * Supplies the gprid parameter. It stays null until setmShaichangFilter is called.
	 */
	private ShaichangFilter mShaichangFilter;
	
	public ActInfoHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	
	}
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// A null filter makes getGprid throw, and the empty catch swallows it. Because gprid is
		// added first, dataType is skipped too, and only the service id in the base URL remains.
		try {
			param.addParam("gprid",mShaichangFilter.getGprid());
			param.addParam("dataType", "json");
		} catch (Exception e) {
		}
		// Plain GET. The service id is fixed in the base URL, and only gprid and dataType come
		// from param.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=gallery_info&", "GET", param,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}
	@Override
	public void onUpdateData(NetworkData data) {
		// Only an ActInfo replaces currentData. A null result from a failed parse, or any other
		// type, leaves the previous value.
		if(data!=null&&data instanceof ActInfo){
			ActInfo mActInfo = (ActInfo)data;
			currentData = mActInfo;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		ActInfo mActInfo = null;
		// The whole reply is read into one string before parsing. A parse error is printed, and
		// null is returned.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mActInfo = HttpJsonAdapter.getInstance().get(jsondata,
					ActInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mActInfo;
	}
	public ShaichangFilter getmShaichangFilter() {
		return mShaichangFilter;
	}
	public void setmShaichangFilter(ShaichangFilter mShaichangFilter) {
		this.mShaichangFilter = mShaichangFilter;
	}
}
