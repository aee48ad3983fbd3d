/*
 * Fetches the event category list as JSON. It needs no filter, so it can be processed right after
 * construction. setNetworkRequestMsg sends serviceid and dataType as parameters. handleInputStream
 * parses the reply into an EventJsonBean, and onUpdateData keeps it as currentData.
 */
package com.android.infinit.weddingdressphone.shaichang;

import android.content.Context;

import com.android.infinit.weddingdressphone.shaichang.jsonbean.EventJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class EventHelper extends NetworkDataAdapter {

	public EventHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		try {
			// Here the service id goes through param, while the other helpers place it in the base
			// URL.
			param.addParam("serviceid", "category");
			param.addParam("dataType", "json");
		} catch (Exception e) {
		}
		// GET to the bare base URL, whose query part is filled from param.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.shop.example/Hunsha/Interface/GpadInf.aspx?", "GET", param,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// There is no explicit null check, but instanceof is false for null, so a failed parse
		// still leaves currentData unchanged.
		if(data instanceof EventJsonBean){
			EventJsonBean mEventJsonBean = (EventJsonBean)data;
			currentData = mEventJsonBean;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		EventJsonBean mEventJsonBean = null;
		// Reads the full reply into a string. On a parse error the trace is printed and null is
		// returned.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mEventJsonBean = HttpJsonAdapter.getInstance().get(
					jsondata, EventJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEventJsonBean;
	}
}
