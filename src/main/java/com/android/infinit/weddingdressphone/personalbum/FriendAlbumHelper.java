/*
 * Queries album data from a fixed JSON endpoint using a caller-built Parameter and keeps the
 * parsed PersonAlbumJsonBean as the inherited currentData. The caller must call setParameter
 * before the request is built. It uses the same endpoint and bean type as MyAlbumHelper.
 */
package com.android.infinit.weddingdressphone.personalbum;

import android.content.Context;

import com.android.infinit.weddingdressphone.personalbum.jsonbean.PersonAlbumJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

/**
 *     好友相册数据查询
 *
 */
public class FriendAlbumHelper extends NetworkDataAdapter{

	public FriendAlbumHelper(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	/**
	 * The field holds the caller's Parameter object as given, so changes the caller makes before
	 * the request is built are sent too.
	 */
	private Parameter parameter;

	public Parameter getParameter() {
		return parameter;
	}

	public void setParameter(Parameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		// The request is built from getParameter(), so a parameter that was never set is passed on
		// as null.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.wedding-service.example/Hunsha/Interface/GpadInf.aspx?serviceid=mytypelist&dataType=json&", "GET",getParameter(), false, "10.0.0.172",
				80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {

		// The parsed bean itself becomes currentData, with no domain conversion.
		if (data != null && data instanceof PersonAlbumJsonBean) {
			PersonAlbumJsonBean PersonAlbum = (PersonAlbumJsonBean) data;
			currentData = PersonAlbum;

		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		PersonAlbumJsonBean PersonAlbumJsonBean = null;
		// This read sits outside the try, so anything it throws propagates, while any exception
		// from parsing is caught and yields null.
		String jsondata = InputStreamTools.Stream2String(inputStream);

		try {
			PersonAlbumJsonBean = HttpJsonAdapter.getInstance().get(
					jsondata, PersonAlbumJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return PersonAlbumJsonBean;
	}

}
