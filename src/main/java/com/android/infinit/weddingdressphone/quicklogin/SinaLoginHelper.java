/*
 * Sends a user's Sina profile, read from a QuickLoginFilter, as a POST form to the SinaLogin
 * service and parses the JSON reply into a SinaLoginjson. The inherited process() calls
 * setNetworkRequestMsg to build the request and handleInputStream on the reply, and onUpdateData
 * stores the result as currentData.
 */
package com.android.infinit.weddingdressphone.quicklogin;

import android.content.Context;

import com.android.infinit.weddingdressphone.quicklogin.jsonbean.SinaLoginjson;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class SinaLoginHelper extends NetworkDataAdapter {

	/**
	 * Supplies the seven Sina fields sent. It is null until setmPullInfoFilter is called, so set
	 * it before process().
	 */
	private QuickLoginFilter mPullInfoFilter;

	public QuickLoginFilter getmPullInfoFilter() {
		return mPullInfoFilter;
	}

	public void setmPullInfoFilter(QuickLoginFilter mPullInfoFilter) {
		this.mPullInfoFilter = mPullInfoFilter;
	}

	public SinaLoginHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter mParameter = new Parameter();

		try {

			// softid goes in first. If the filter is null, getSinauid throws, the catch prints it,
			// and only softid is sent.
			mParameter.addParam("softid", "1");
			// Each key is the filter field name without the sina prefix, for example getSinaweihao
			// feeds weihao. Unset Sina fields are null in the filter.
			mParameter.addParam("uid", mPullInfoFilter.getSinauid());
			mParameter.addParam("nickname", mPullInfoFilter.getSinanickname());
			mParameter.addParam("name", mPullInfoFilter.getSinaname());
			mParameter.addParam("headurl", mPullInfoFilter.getSinaheadurl());
			mParameter.addParam("weihao", mPullInfoFilter.getSinaweihao());
			mParameter.addParam("sex", mPullInfoFilter.getSinasex());
			mParameter.addParam("bighead", mPullInfoFilter.getSinabighead());

		} catch (Exception e) {
			e.printStackTrace();
		}

		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://api.example/darenManage/Interface/GpadInf.aspx?serviceid=SinaLogin&dataType=json&", "POST", mParameter,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// A failed parse returns null, which is ignored here along with any other reply type, so
		// currentData keeps its previous value.
		if (data != null) {
			if (data instanceof SinaLoginjson) {
				SinaLoginjson mPullInfojson = (SinaLoginjson) data;
				this.currentData = mPullInfojson;
			}
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		SinaLoginjson mPullInfojson = null;
		String jsondata = InputStreamTools.Stream2String(inputStream);
		// Parse failures are printed and swallowed, so a malformed reply makes this method return
		// null.
		try {
			mPullInfojson = HttpJsonAdapter.getInstance().get(jsondata,
					SinaLoginjson.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mPullInfojson;

	}
}
