/*
 * Sends a GET request to the getshoptypecomlist service and parses the JSON reply into an
 * ItemCommentJsonBean. The Parameter stored by setParameter is placed in the request message built
 * here. handleInputStream builds the bean from the response text, and onUpdateData keeps that bean
 * as the inherited currentData.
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

public class ItemCommentHelper extends NetworkDataAdapter {

	public Parameter getParameter() {
		return parameter;
	}

	public void setParameter(Parameter parameter) {
		this.parameter = parameter;
	}

	public ItemCommentHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	/**
	 * Null until setParameter runs, and read only when the request message is built.
	 */
	private Parameter parameter;

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		// The URL already carries the serviceid and dataType=json fields and ends with '&', and
		// the method is GET.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.wedding.example/Hunsha/Interface/GpadInf.aspx?serviceid=getshoptypecomlist&dataType=json&",
				"GET", getParameter(), false, "10.0.0.172",
				80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		if (data != null && data instanceof ItemCommentJsonBean) {
			ItemCommentJsonBean ItemComment = (ItemCommentJsonBean) data;
			// Only a non-null ItemCommentJsonBean replaces currentData; null or any other type
			// keeps the earlier value.
			currentData = ItemComment;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		String jsondata = InputStreamTools.Stream2String(inputStream);
		ItemCommentJsonBean ItemComment = null;
		try {
			ItemComment = HttpJsonAdapter.getInstance().get(jsondata,
					ItemCommentJsonBean.class);
		} catch (Exception e) {

			e.printStackTrace();
		}
		// Returns null when parsing throws, because ItemComment keeps its initial null; the
		// exception is only printed.
		return ItemComment;

	}
}
