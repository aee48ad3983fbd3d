/*
 * Network helper for the photo-list request. setNetworkRequestMsg sends typeid and gprid from its
 * AlbumFilter as a GET, and handleInputStream maps the JSON reply to a PhotosBean. onUpdateData
 * stores the result as currentData. setFilter must run before the request is built.
 */
package com.android.infinit.weddingdressphone.personphotos;

import android.content.Context;

import com.android.infinit.weddingdressphone.personphotos.jsonbean.PhotosBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class PhotosHelper extends NetworkDataAdapter {

	private AlbumFilter mFilter;

	public AlbumFilter getFilter() {
		return mFilter;
	}

	public void setFilter(AlbumFilter mFilter) {
		this.mFilter = mFilter;
	}

	public PhotosHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		// If mapping throws BizException, the trace is printed and null is returned.
		PhotosBean photosBean = null;
		try {
			String jsonData = InputStreamTools.Stream2String(inputStream);
			photosBean = HttpJsonAdapter.getInstance().get(jsonData,
					PhotosBean.class);
		} catch (BizException e) {
			e.printStackTrace();
		}
		return photosBean;
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// A null mFilter makes getTypeid throw. The exception is caught and printed, and the
		// request goes out with no parameters.
		try {
			param.addParam("typeid", mFilter.getTypeid());
			param.addParam("gprid", mFilter.getGprid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.photo-service.example/Hunsha/Interface/GpadInf.aspx?serviceid=myphoto&dataType=json&",
				"GET", param, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// Any result, null included, replaces currentData, because there is no type check here.
		currentData = data;
	}

}
