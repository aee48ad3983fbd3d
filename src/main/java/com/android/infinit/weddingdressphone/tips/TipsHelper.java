/*
 * Fetches the tip overview list and parses the JSON reply into a TipsMainjson. TipsManager starts
 * it with process(). The request built here is a GET with no parameters, and the parsed object is
 * held in the inherited currentData.
 */
package com.android.infinit.weddingdressphone.tips;

import android.content.Context;

import com.android.infinit.weddingdressphone.tips.jsonbean.TipsMainjson;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.util.InputStreamTools;

public class TipsHelper extends NetworkDataAdapter {

	public TipsFilter getmPullInfoFilter() {
		return mPullInfoFilter;
	}
	
	public void setmPullInfoFilter(TipsFilter mPullInfoFilter) {
		this.mPullInfoFilter = mPullInfoFilter;
	}

	private TipsFilter mPullInfoFilter;
	
	public TipsHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);

	}
    
    public NetworkRequestMsg setNetworkRequestMsg() {
    	
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.tips-server.example/Hunsha/Interface/GpadInf.aspx?serviceid=getTipList&dataType=json",
				"GET", null, false, "10.0.0.172", 80, null);

		return mNetworkRequestMsg;
	}

	public void onUpdateData(NetworkData data) {
		// Null or any other type leaves the previously stored currentData untouched.
		if (data != null && data instanceof TipsMainjson) {
			TipsMainjson mPullInfojson = (TipsMainjson) data;
			this.currentData = mPullInfojson;
		}
	}

	public NetworkData handleInputStream(InputStream inputStream) {
		TipsMainjson mPullInfojson = null;
		// The whole stream is read into one string before parsing; a parse failure is printed and
		// yields null.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mPullInfojson = HttpJsonAdapter.getInstance().get(jsondata,
					TipsMainjson.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mPullInfojson;
	}

}
