/*
 * Requests the message list for one user and passes back the server's JSON reply. The caller sets
 * a MessageFilter first. Only its userid is sent, so any mesid it holds is ignored.
 * handleInputStream parses the reply into a GetInboxMessageJsonBean, and onUpdateData publishes
 * that bean unchanged through the inherited currentData field.
 */
package com.android.infinit.weddingdressphone.message;

import android.content.Context;

import com.android.infinit.weddingdressphone.message.jsonbean.GetInboxMessageJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class GetInboxMessageHelper extends NetworkDataAdapter {
	/**
	 * Read only when the request is built, so it must be set before setNetworkRequestMsg runs.
	 */
	private MessageFilter mMessageFilter;

	public MessageFilter getmMessageFilter() {
		return mMessageFilter;
	}

	public void setmMessageFilter(MessageFilter mMessageFilter) {
		this.mMessageFilter = mMessageFilter;
	}

	public GetInboxMessageHelper(Context context,
			DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// With no filter the request is still built, just without a userid parameter.
		if (mMessageFilter != null && mMessageFilter != null) {
			try {
				param.addParam("userid",
						mMessageFilter.getUserid());
			} catch (Exception e) {
			}
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingservice.example/Hunsha/Interface/GpadInf.aspx?serviceid=getMessageList&dataType=json&",
				"GET", param, false,
				"10.0.0.172", 80,
				null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		if (data instanceof GetInboxMessageJsonBean) {
			GetInboxMessageJsonBean mGetInboxMessageJsonBean = (GetInboxMessageJsonBean) data;
			// The parsed bean is exposed directly, with no copying into domain objects.
			currentData = mGetInboxMessageJsonBean;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		GetInboxMessageJsonBean mGetInboxMessageJsonBean = null;
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			// Any exception while parsing leaves the result null, so onUpdateData skips it.
			mGetInboxMessageJsonBean = HttpJsonAdapter.getInstance().get(
					jsondata, GetInboxMessageJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mGetInboxMessageJsonBean;
	}
}
