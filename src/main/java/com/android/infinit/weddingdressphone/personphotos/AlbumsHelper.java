/*
 * Network helper for a list request keyed by user id. setNetworkRequestMsg builds a GET with the
 * userid from mUserFilter and a fixed count. handleInputStream maps the JSON reply to an
 * AlbumsBean, and onUpdateData keeps that bean as currentData. setMUserFilter must run before the
 * request is built.
 */
package com.android.infinit.weddingdressphone.personphotos;

import android.content.Context;

import com.android.infinit.weddingdressphone.personphotos.jsonbean.AlbumsBean;
import com.ixrivik.tatsujin.user.UserFilter;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class AlbumsHelper extends NetworkDataAdapter {
	private UserFilter mUserFilter;

	public AlbumsHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	public UserFilter getMUserFilter() {
		return mUserFilter;
	}

	public void setMUserFilter(UserFilter mUserFilter) {
		this.mUserFilter = mUserFilter;
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		// If the JSON mapper throws BizException, the trace is printed and null is returned.
		AlbumsBean albumsBean = null;
		try {
			String jsonData = InputStreamTools.Stream2String(inputStream);
			albumsBean = HttpJsonAdapter.getInstance().get(jsonData,
					AlbumsBean.class);
		} catch (BizException e) {
			e.printStackTrace();
		}
		return albumsBean;
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// Any exception while adding parameters, a null mUserFilter included, is printed. The
		// request is still built with only the parameters added before the failure.
		try {
			param.addParam("userid", mUserFilter.getUserid());
			param.addParam("count", "100000");
		} catch (Exception e) {
			e.printStackTrace();
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.photo-service.example/Hunsha/Interface/GpadInf.aspx?serviceid=mytypelist&dataType=json&",
				"GET", param, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// Only AlbumsBean results are stored. A null or other result leaves currentData as it was.
		if (data instanceof AlbumsBean) {
			currentData = data;
		}
	}

}
