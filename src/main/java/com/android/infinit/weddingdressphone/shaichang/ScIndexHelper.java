/*
 * Fetches the gallery index data over HTTP GET and parses the reply into a ScIndexJsonBean, which
 * onUpdateData then keeps as currentData. The request uses no filter value: only dataType is
 * added, and the service id is fixed in the URL.
 */
package com.android.infinit.weddingdressphone.shaichang;

import android.content.Context;

import com.android.infinit.weddingdressphone.shaichang.jsonbean.ScIndexJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class ScIndexHelper extends NetworkDataAdapter {
	private ScIndexFilter mScIndexFilter;
	

	public ScIndexFilter getmScIndexFilter() {
		return mScIndexFilter;
	}

	public void setmScIndexFilter(ScIndexFilter mScIndexFilter) {
		this.mScIndexFilter = mScIndexFilter;
	}

	public ScIndexHelper(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param=new Parameter();
		try {
			// Nothing here reads a filter, so the request is the same on every call.
			param.addParam("dataType", "json");
		} catch (Exception e) {
		}
		NetworkRequestMsg mNetworkRequestMsg=new  NetworkRequestMsg("http://www.weddingapi.example/Hunsha/Interface/GpadInf.aspx?serviceid=galleryindexright&",
				"GET", param, false, "10.0.0.172",
				80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// A null or differently typed result leaves the previous currentData in place.
		if(data!=null&&data instanceof ScIndexJsonBean){
			ScIndexJsonBean mScIndexJsonBean=(ScIndexJsonBean)data;
			this.currentData=mScIndexJsonBean;
		}

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		ScIndexJsonBean mScIndexJsonBean=null;
		String jsondata=InputStreamTools.Stream2String(inputStream);
		// A parse exception is printed and swallowed, so the method returns null instead of
		// throwing.
		try {
			mScIndexJsonBean=HttpJsonAdapter.getInstance().get(jsondata,ScIndexJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mScIndexJsonBean;
	}

}
