/*
 * Fetches an event's gallery details as JSON, keyed by the gprid of the filter given to
 * setmShaichangFilter. Unlike the other helpers, gprid is written straight into the URL, and only
 * dataType goes through param. handleInputStream parses the reply into an EventDetailsJsonBean,
 * and onUpdateData keeps it as currentData.
 */
package com.android.infinit.weddingdressphone.shaichang;

import android.content.Context;

import com.android.infinit.weddingdressphone.shaichang.jsonbean.EventDetailsJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class EventDetailsHelper extends NetworkDataAdapter {

	/**
	 * Must be non-null when setNetworkRequestMsg runs, because it is read outside any try block.
	 */
	private ShaichangFilter mShaichangFilter;
	
	public ShaichangFilter getmShaichangFilter() {
		return mShaichangFilter;
	}

	public void setmShaichangFilter(ShaichangFilter mShaichangFilter) {
		this.mShaichangFilter = mShaichangFilter;
	}

	public EventDetailsHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		
		Parameter param = new Parameter();
		try {
			// dataType is the only value placed in param here.
			param.addParam("dataType", "json");
		} catch (Exception e) {
		}
		// The filter is dereferenced outside the try block, so a null filter throws
		// NullPointerException out of this method. A null gprid is concatenated as the text
		// "null".
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=galleryinfo&gprid="+mShaichangFilter.getGprid()+"&", "GET", param,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// Stores the reply only if it is an EventDetailsJsonBean. Null leaves currentData as it
		// was.
		if(data!=null&&data instanceof EventDetailsJsonBean){
			EventDetailsJsonBean mEventDetailsJsonBean = (EventDetailsJsonBean)data;
			currentData = mEventDetailsJsonBean;
		}

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		EventDetailsJsonBean mEventDetailsJsonBean = null;
		// Reads the whole stream into a string. A parse failure prints the trace and returns null.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mEventDetailsJsonBean = HttpJsonAdapter
					.getInstance().get(jsondata, EventDetailsJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEventDetailsJsonBean;
	}

}
