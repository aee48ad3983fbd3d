/*
 * Sends a GET to the delmyphoto service with proid and gprid from the filter given to
 * setmShaichangFilter. The JSON reply is parsed into an AddCommentJsonBean by handleInputStream,
 * and onUpdateData stores it as currentData. The filter is the shared state between the setter and
 * setNetworkRequestMsg, so it must be set before the request is built.
 */
package com.android.infinit.weddingdressphone.shaichang;

import android.content.Context;

import com.android.infinit.weddingdressphone.shaichang.jsonbean.AddCommentJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class DeletPhotoHelper extends NetworkDataAdapter {

	/**
	 * Holds the proid and gprid source. It is null until set.
	 */
	private ShaichangFilter mShaichangFilter;
	
	public ShaichangFilter getmShaichangFilter() {
		return mShaichangFilter;
	}
	public void setmShaichangFilter(ShaichangFilter mShaichangFilter) {
		this.mShaichangFilter = mShaichangFilter;
	}
	public DeletPhotoHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		try {
			// proid goes in first. A null filter adds nothing. If getGprid throws, proid is kept
			// while gprid and dataType are dropped.
			param.addParam("proid", mShaichangFilter.getProid());
			param.addParam("gprid",mShaichangFilter.getGprid());
			param.addParam("dataType", "json");
		} catch (Exception e) {
		}
		// GET with the service id fixed in the base URL. The ids and dataType come from param.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=delmyphoto&", "GET", param,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}
	@Override
	public void onUpdateData(NetworkData data) {
		// Only an AddCommentJsonBean replaces currentData. Null or any other type keeps the old
		// value.
		if(data!=null&&data instanceof AddCommentJsonBean){
			AddCommentJsonBean mAddCommentJsonBean = (AddCommentJsonBean)data;
			currentData = mAddCommentJsonBean;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		// The reply is read whole into a string. A parse error is printed and yields null.
		AddCommentJsonBean mAddCommentJsonBean = null;
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mAddCommentJsonBean = HttpJsonAdapter.getInstance().get(jsondata,
					AddCommentJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAddCommentJsonBean;
	}
}
