/*
 * Fetches the content entries of one tip and parses the JSON reply into a TipsInfojson.
 * TipsManager sets a TipsFilter and then calls process(). setNetworkRequestMsg reads that filter's
 * tipid and type into the GET parameters, so the filter must be set before the request is built.
 * Parsed results are kept in the inherited currentData.
 */
package com.android.infinit.weddingdressphone.tips;

import android.content.Context;

import com.android.infinit.weddingdressphone.tips.jsonbean.TipsInfojson;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class TipsInfoHelper extends NetworkDataAdapter {

	public TipsFilter getmPullInfoFilter() {
		return mPullInfoFilter;
	}
	
	public void setmPullInfoFilter(TipsFilter mPullInfoFilter) {
		this.mPullInfoFilter = mPullInfoFilter;
	}

	private TipsFilter mPullInfoFilter;
	
	public TipsInfoHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);

	}
	
	public NetworkRequestMsg setNetworkRequestMsg() {

		Parameter mParameter = new Parameter();

		// If the filter is null, the exception is caught and printed, and the request goes out
		// without these parameters.
		try {
			mParameter.addParam("tipid", mPullInfoFilter.getTipid());
			mParameter.addParam("type", mPullInfoFilter.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://" + "www.tips-server.example/" + "Hunsha/Interface/GpadInf.aspx?serviceid=getTipContentList&dataType=json&",
				"GET", mParameter, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	public void onUpdateData(NetworkData data) {
		// Null or any other type leaves currentData as it was.
		if (data != null && data instanceof TipsInfojson) {
			TipsInfojson mPullInfojson = (TipsInfojson) data;
			this.currentData = mPullInfojson;
		}
	}

	public NetworkData handleInputStream(InputStream inputStream) {
		TipsInfojson mPullInfojson = null;
		// A parse failure is printed and returns null instead of throwing.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mPullInfojson = HttpJsonAdapter.getInstance().get(jsondata,
					TipsInfojson.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mPullInfojson;
	}

}
