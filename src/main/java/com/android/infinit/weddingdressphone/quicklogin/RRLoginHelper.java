/*
 * Sends a user's renren profile, read from a QuickLoginFilter, as a POST form to the RRLogin
 * service and parses the JSON reply into an RRLoginjson. The inherited process() calls
 * setNetworkRequestMsg to build the request, then handleInputStream on the reply body, and
 * onUpdateData stores the parsed object as currentData. The filter must be set before process().
 */
package com.android.infinit.weddingdressphone.quicklogin;

import android.content.Context;

import com.android.infinit.weddingdressphone.quicklogin.jsonbean.RRLoginjson;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class RRLoginHelper extends NetworkDataAdapter {

	/**
	 * Supplies the twelve renren fields sent with the request. It is null until setmPullInfoFilter
	 * is called.
	 */
	private QuickLoginFilter mPullInfoFilter;

	public QuickLoginFilter getmPullInfoFilter() {
		return mPullInfoFilter;
	}

	public void setmPullInfoFilter(QuickLoginFilter mPullInfoFilter) {
		this.mPullInfoFilter = mPullInfoFilter;
	}

	public RRLoginHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter mParameter = new Parameter();

		try {

			// softid is added first. If the filter is null, the getRRuid call throws, the catch
			// prints it, and the request is sent with softid alone.
			mParameter.addParam("softid", "1");
			// Each renren field is sent under its lowercase name without the RR prefix. Because
			// the filter defaults these fields to "", a profile with only RRuid and RRname set
			// still sends every key, with the rest empty.
			mParameter.addParam("uid", mPullInfoFilter.getRRuid());
			mParameter.addParam("name", mPullInfoFilter
					.getRRname());
			mParameter.addParam("sex", mPullInfoFilter.getRRsex());
			mParameter.addParam("birthday", mPullInfoFilter
					.getRRbirthday());
			mParameter.addParam("tinyurl", mPullInfoFilter
					.getRRtinyurl());
			mParameter.addParam("headurl", mPullInfoFilter
					.getRRheadurl());
			mParameter.addParam("mainurl", mPullInfoFilter
					.getRRmainurl());
			mParameter.addParam("home", mPullInfoFilter.getRRhome());
			mParameter.addParam("province", mPullInfoFilter
					.getRRprovince());
			mParameter
					.addParam("city", mPullInfoFilter.getRRcity());
			mParameter.addParam("company", mPullInfoFilter
					.getRRcompany());
			mParameter.addParam("school", mPullInfoFilter
					.getRRschool());

		} catch (Exception e) {
			e.printStackTrace();
		}

		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://api.example/darenManage/Interface/GpadInf.aspx?serviceid=RRLogin&dataType=json&", "POST", mParameter,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// A null parse result, or a reply of any other type, keeps the previous currentData.
		if (data != null) {
			if (data instanceof RRLoginjson) {
				RRLoginjson mPullInfojson = (RRLoginjson) data;
				this.currentData = mPullInfojson;
			}
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		RRLoginjson mPullInfojson = null;
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			// Any exception from the JSON adapter is printed, not rethrown, so a malformed reply
			// yields null.
			mPullInfojson = HttpJsonAdapter.getInstance().get(jsondata,
					RRLoginjson.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mPullInfojson;

	}
}
