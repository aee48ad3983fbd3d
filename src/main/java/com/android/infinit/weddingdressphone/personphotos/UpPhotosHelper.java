/*
 * Network helper for the upload-count request. setNetworkRequestMsg sends userid and gprid from a
 * PhotoFilter as a GET, and handleInputStream maps the reply to a CanUpPhotoBean. onUpdateData
 * stores it as currentData. The filter's proIds value is not sent.
 */
package com.android.infinit.weddingdressphone.personphotos;

import android.content.Context;

import com.android.infinit.weddingdressphone.personphotos.jsonbean.CanUpPhotoBean;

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
 * 上传照片时获取相关信息的网络请求
 */
public class UpPhotosHelper extends NetworkDataAdapter {
	public PhotoFilter getFilter() {
		return mFilter;
	}

	public void setFilter(PhotoFilter filter) {
		mFilter = filter;
	}

	/**
	 * Declared after its accessors and read only in setNetworkRequestMsg, so it must be set before
	 * that method runs.
	 */
	private PhotoFilter mFilter;

	public UpPhotosHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		// A BizException during mapping is printed, and null is returned.
		CanUpPhotoBean bean = null;
		try {
			String jsonData = InputStreamTools.Stream2String(inputStream);
			bean = HttpJsonAdapter.getInstance().get(jsonData,
					CanUpPhotoBean.class);
		} catch (BizException e) {
			e.printStackTrace();
		}
		return bean;
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// If mFilter is null the exception is caught and printed, and the GET is built without
		// userid or gprid.
		try {
			param.addParam("userid", mFilter.getUserId());
			param.addParam("gprid", mFilter.getGprId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.photo-service.example/Hunsha/Interface/GpadInf.aspx?serviceid=canuploadcount&dataType=json&",
				"GET", param, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// Stores any result, null included, without a type check.
		currentData = data;
	}

}
