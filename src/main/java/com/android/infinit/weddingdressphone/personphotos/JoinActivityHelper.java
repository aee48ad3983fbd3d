/*
 * Network helper for the join request. setNetworkRequestMsg sends userid, gprid and proids from
 * its PhotoFilter as a GET, and handleInputStream maps the reply to a JoinResultBean. onUpdateData
 * stores whatever it receives as currentData. setFilter must be called before the request is
 * built.
 */
package com.android.infinit.weddingdressphone.personphotos;

import android.content.Context;

import com.android.infinit.weddingdressphone.personphotos.jsonbean.JoinResultBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

/**
 * 领取类别照片的Helper
 */
public class JoinActivityHelper extends NetworkDataAdapter {

	private PhotoFilter mFilter;

	public PhotoFilter getFilter() {
		return mFilter;
	}

	public void setFilter(PhotoFilter mFilter) {
		this.mFilter = mFilter;
	}

	public JoinActivityHelper(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		JoinResultBean result = null;
		// A BizException from the mapper is printed, and the method returns null.
		try {
			String jsonData = InputStreamTools.Stream2String(inputStream);
			result = HttpJsonAdapter.getInstance().get(jsonData,
					JoinResultBean.class);
		} catch (BizException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// If mFilter is null the exception is caught and printed, and the GET is built without any
		// of the three parameters.
		try {
			param.addParam("userid", mFilter.getUserId());
			param.addParam("gprid", mFilter.getGprId());
			// proids is sent as the single string the filter holds. This class neither splits nor
			// joins multiple ids.
			param.addParam("proids", mFilter.getProIds());
		} catch (Exception e) {
			e.printStackTrace();
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.photo-service.example/Hunsha/Interface/GpadInf.aspx?serviceid=joingallery&dataType=json&",
				"GET", param, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// Unlike AlbumsHelper, this makes no type check, so a null result replaces any earlier
		// currentData.
		currentData = data;
	}

}
