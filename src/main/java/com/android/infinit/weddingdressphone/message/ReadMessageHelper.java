/*
 * Calls the server's MessageRead service for one message, identified by the userid and mesid from
 * a MessageFilter, and passes back the JSON reply. handleInputStream parses the reply into a
 * ReadMessageJsonBean, and onUpdateData publishes that bean unchanged through the inherited
 * currentData field. It follows the same flow as the delete and inbox helpers, but with its own
 * service id.
 */
package com.android.infinit.weddingdressphone.message;

import android.content.Context;

import com.android.infinit.weddingdressphone.message.jsonbean.ReadMessageJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class ReadMessageHelper extends NetworkDataAdapter {
	/**
	 * Read only in setNetworkRequestMsg, so it must be set before that runs.
	 */
	private MessageFilter mMessageFilter;

	public MessageFilter getmMessageFilter() {
		return mMessageFilter;
	}

	public void setmMessageFilter(MessageFilter mMessageFilter) {
		this.mMessageFilter = mMessageFilter;
	}

	public ReadMessageHelper(Context context,
			DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// With no filter, the request is sent with no parameters.
		if (mMessageFilter != null && mMessageFilter != null) {
			try {
				param.addParam("userid",
						mMessageFilter.getUserid());
				param.addParam("mesid",
						mMessageFilter.getMesid());
			} catch (Exception e) {
			}
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingservice.example/Hunsha/Interface/GpadInf.aspx?serviceid=MessageRead&dataType=json&",
				"GET", param, false,
				"10.0.0.172", 80,
				null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		if (data instanceof ReadMessageJsonBean) {
			ReadMessageJsonBean mReadMessageJsonBean = (ReadMessageJsonBean) data;
			// Stored without conversion, so callers read the ReadMessageJsonBean fields
			// themselves.
			currentData = mReadMessageJsonBean;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		ReadMessageJsonBean mReadMessageJsonBean = null;
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			// A parse failure returns null, which the instanceof check in onUpdateData rejects.
			mReadMessageJsonBean = HttpJsonAdapter.getInstance().get(jsondata,
					ReadMessageJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mReadMessageJsonBean;
	}
}
