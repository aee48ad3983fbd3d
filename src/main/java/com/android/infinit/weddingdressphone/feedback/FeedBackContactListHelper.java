/*
 * Fetches the full feedback list with a GET request and parses the reply into a ContactList. The
 * request takes no parameters. handleInputStream builds the ContactList from the response body,
 * and onUpdateData keeps it as currentData.
 */
package com.android.infinit.weddingdressphone.feedback;

import android.content.Context;

import com.android.infinit.weddingdressphone.feedback.jsonbean.ContactList;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.util.InputStreamTools;

/**
 * 查询所有反馈
 */
public class FeedBackContactListHelper extends NetworkDataAdapter {

	private FeedBackFilter mFeedBackFilter;
	public FeedBackFilter getMFeedBackFilter() {
		return mFeedBackFilter;
	}

	public void setMFeedBackFilter(FeedBackFilter mFeedBackFilter) {
		this.mFeedBackFilter = mFeedBackFilter;
	}

	public FeedBackContactListHelper(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	/**
	 * 查询所有反馈的请求信息
	 */
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		// A new message with the same fixed query and a null parameter set is built on each call,
		// so every call asks for the same list.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingdress.example/Hunsha/Interface/GpadInf.aspx?serviceid=contactlist&dataType=json", "GET", null, false,
				"10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	/**
	 * 更新数据
	 */
	@SuppressWarnings("null")
	@Override
	public void onUpdateData(NetworkData data) {
		// Only a ContactList replaces currentData; null or any other type is ignored.
		if (data != null && data instanceof ContactList) {
			ContactList mContactList = (ContactList) data;
			super.currentData = mContactList;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		ContactList mContactList = null;
		// Returns null when the JSON cannot be mapped to ContactList, after printing the stack
		// trace.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mContactList = HttpJsonAdapter.getInstance().get(jsondata,
					ContactList.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  mContactList;
	}

}
