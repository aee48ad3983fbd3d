/*
 * Sends a GET request to the addshopscore service and parses the JSON reply into an
 * EditScoreJsonBean. The Parameter stored by setParameter goes into the request message built
 * here. handleInputStream builds the bean from the response text, and onUpdateData keeps it as the
 * inherited currentData.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import android.content.Context;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class AddScoreHelper extends NetworkDataAdapter{
	public Parameter getParameter() {
		return parameter;
	}

	public void setParameter(Parameter parameter) {
		this.parameter = parameter;
	}
	public AddScoreHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	/**
	 * Null until setParameter runs, and read only when the request message is built.
	 */
	private Parameter parameter;

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		// The URL already holds the serviceid and dataType=json fields and ends with '&', and the
		// method is GET.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.wedding.example/Hunsha/Interface/GpadInf.aspx?serviceid=addshopscore&dataType=json&",
				"GET", getParameter(), false, "10.0.0.172",
				80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		if (data != null && data instanceof EditScoreJsonBean) {
			EditScoreJsonBean EditScore = (EditScoreJsonBean) data;
			// Only a non-null EditScoreJsonBean replaces currentData; null or any other type
			// leaves the previous value in place.
			currentData = EditScore;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		String jsondata = InputStreamTools.Stream2String(inputStream);
		EditScoreJsonBean EditScore = null;
		try {
			EditScore = HttpJsonAdapter.getInstance().get(jsondata,
					EditScoreJsonBean.class);
		} catch (Exception e) {

			e.printStackTrace();
		}
		// Returns null when parsing throws, because EditScore keeps its initial null; the
		// exception is only printed.
		return EditScore;

	}
}
