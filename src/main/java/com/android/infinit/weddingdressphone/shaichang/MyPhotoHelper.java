/*
 * Fetches one gallery's photo data for a user over HTTP GET and turns the JSON reply into a
 * MyPhotoJsonBean. A ShaichangFilter must be set first, because setNetworkRequestMsg reads the
 * user id and gallery id from it. handleInputStream parses the reply body, and onUpdateData keeps
 * the parsed bean as currentData.
 */
package com.android.infinit.weddingdressphone.shaichang;

import android.content.Context;

import com.android.infinit.weddingdressphone.shaichang.jsonbean.MyPhotoJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class MyPhotoHelper extends NetworkDataAdapter{
	private ShaichangFilter mShaichangFilter;

	public ShaichangFilter getmShaichangFilter() {
		return mShaichangFilter;
	}

	public void setmShaichangFilter(ShaichangFilter mShaichangFilter) {
		this.mShaichangFilter = mShaichangFilter;
	}

	public MyPhotoHelper(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param=new Parameter();
		// If the filter is null, getUserid throws before anything is added and the exception is
		// swallowed, so the request carries no parameters at all, not even dataType.
		try {
			param.addParam("userid", mShaichangFilter.getUserid());
			param.addParam("gprid", mShaichangFilter.getGprid());
			
			param.addParam("dataType", "json");
		} catch (Exception e) {
		}
		// The service id sits in the URL's own query string rather than in param.
		NetworkRequestMsg mNetworkRequestMsg=new  NetworkRequestMsg("http://www.weddingapi.example/Hunsha/Interface/GpadInf.aspx?serviceid=galleryphotohaspending&",
				"GET", param, false, "10.0.0.172",
				80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// Anything other than a MyPhotoJsonBean leaves currentData unchanged, including the null
		// that handleInputStream returns when parsing fails.
		if(data!=null&&data instanceof MyPhotoJsonBean){
			MyPhotoJsonBean mMyPhotoJsonBean=(MyPhotoJsonBean)data;
			this.currentData=mMyPhotoJsonBean;
		}

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		MyPhotoJsonBean mMyPhotoJsonBean=null;
		String jsondata=InputStreamTools.Stream2String(inputStream);
		try {
			mMyPhotoJsonBean=HttpJsonAdapter.getInstance().get(jsondata,MyPhotoJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mMyPhotoJsonBean;
	}

}
