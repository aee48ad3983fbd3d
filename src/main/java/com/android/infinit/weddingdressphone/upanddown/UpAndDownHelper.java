/*
 * Sends a GET request to the server's "addgrade" service, built from the values of an
 * UpAndDownFilter, and turns the JSON reply into an UpAndDownJsonBean. The filter has to be set
 * before the request is built. handleInputStream parses the response body. onUpdateData then keeps
 * the parsed bean as the adapter's current data.
 */
package com.android.infinit.weddingdressphone.upanddown;

import android.content.Context;

import com.android.infinit.weddingdressphone.upanddown.jsonbean.UpAndDownJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;
import net.ixrivik.framework.util.PhoneInfoTools;

public class UpAndDownHelper extends NetworkDataAdapter {
	/**
	 * Holds the request values; setNetworkRequestMsg reads it, so it has to be assigned before any
	 * request is built.
	 */
	private UpAndDownFilter mUpAndDownFilter ;
	public UpAndDownFilter getmUpAndDownFilter() {
		return mUpAndDownFilter;
	}

	public void setmUpAndDownFilter(UpAndDownFilter mUpAndDownFilter) {
		this.mUpAndDownFilter = mUpAndDownFilter;
	}

	public UpAndDownHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// Any exception while the parameters are gathered, including one from an unset filter, is
		// printed. The request then goes out with only the parameters added before the failure.
		try {
			// The user id is sent only when the filter has one, while gphid and flag are always
			// added.
			if (mUpAndDownFilter.getUserid() != null) {
				param.addParam("userid", mUpAndDownFilter.getUserid());
			}
			param.addParam("gphid", mUpAndDownFilter.getGphid());
			param.addParam("flag", mUpAndDownFilter.getFlag());
			// The device MAC address is sent with its colons removed, so a value like
			// 00:11:22:33:44:55 is sent as 001122334455.
			param.addParam("key", PhoneInfoTools.getLocalMacAddress(mContext).replace(":", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}

		String url = "http://www.weddingapp.example/Hunsha/Interface/GpadInf.aspx?serviceid=addgrade&dataType=json&";
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(url, "GET", param, false,
				"10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// Results of any other type, and null, are ignored, so currentData keeps its previous
		// value.
		if (data != null && (data instanceof UpAndDownJsonBean)) {
			UpAndDownJsonBean mUpAndDownJsonBean = (UpAndDownJsonBean) data;
			currentData = mUpAndDownJsonBean;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		// Stays null if the JSON can't be parsed, so a parse failure hands null on instead of
		// throwing.
		UpAndDownJsonBean mUpAndDownJsonBean = null;
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mUpAndDownJsonBean = HttpJsonAdapter.getInstance().get(jsondata, UpAndDownJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mUpAndDownJsonBean;
	}

}
