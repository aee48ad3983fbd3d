/*
 * Sends a user's QQ profile, read from a QuickLoginFilter, as a POST form to the QQLogin service
 * and parses the JSON reply into a QQLoginjson. The inherited process() drives the exchange:
 * setNetworkRequestMsg builds the request, handleInputStream parses the body, and onUpdateData
 * keeps the result as currentData.
 */
package com.android.infinit.weddingdressphone.quicklogin;

import android.content.Context;

import com.android.infinit.weddingdressphone.quicklogin.jsonbean.QQLoginjson;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class QQLoginHelper extends NetworkDataAdapter {

	/**
	 * Holds the openid, nickname, sex and head URL that are sent. It is null until
	 * setmPullInfoFilter is called, so set it before process().
	 */
	private QuickLoginFilter mPullInfoFilter;

	public QuickLoginFilter getmPullInfoFilter() {
		return mPullInfoFilter;
	}

	public void setmPullInfoFilter(QuickLoginFilter mPullInfoFilter) {
		this.mPullInfoFilter = mPullInfoFilter;
	}

	public QQLoginHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter mParameter = new Parameter();

		try {

			// softid is added before any filter getter runs. If the filter is null, the first
			// getter throws, the catch prints the error, and the request still goes out with only
			// softid.
			mParameter.addParam("softid", "1");
			mParameter.addParam("openid", mPullInfoFilter.getQqopenid());
			mParameter.addParam("nickname", mPullInfoFilter.getQqnickname());
			mParameter.addParam("sex", mPullInfoFilter.getQqsex());
			mParameter.addParam("headurl", mPullInfoFilter.getQqheadurl());

		} catch (Exception e) {
			e.printStackTrace();
		}

		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://api.example/darenManage/Interface/GpadInf.aspx?serviceid=QQLogin&dataType=json&", "POST", mParameter,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// A null result from a failed parse, or a reply of any other type, leaves currentData
		// unchanged.
		if (data != null) {
			if (data instanceof QQLoginjson) {
				QQLoginjson mPullInfojson = (QQLoginjson) data;
				this.currentData = mPullInfojson;
			}
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		QQLoginjson mPullInfojson = null;
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			// Parse errors are printed and swallowed, so a malformed body makes this method return
			// null.
			mPullInfojson = HttpJsonAdapter.getInstance().get(jsondata,
					QQLoginjson.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mPullInfojson;

	}
}
