/*
 * Sends one new feedback entry to the server as a POST request and parses the reply into an
 * AddList. A caller sets the filter with setMFeedBackFilter first, because setNetworkRequestMsg
 * reads every request parameter from it. handleInputStream turns the response body into an
 * AddList, and onUpdateData keeps that result as the adapter's currentData.
 */
package com.android.infinit.weddingdressphone.feedback;

import android.content.Context;

import com.android.infinit.weddingdressphone.feedback.jsonbean.AddList;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class FeedBackAddHelper extends NetworkDataAdapter {

	/**
	 * Supplies all request parameters; it stays null until the setter is called.
	 */
	private FeedBackFilter mFeedBackFilter;
	public FeedBackFilter getMFeedBackFilter() {
		return mFeedBackFilter;
	}

	public void setMFeedBackFilter(FeedBackFilter mFeedBackFilter) {
		this.mFeedBackFilter = mFeedBackFilter;
	}

	public FeedBackAddHelper(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	/**
	 * 提交反馈的请求信息，只发送非空的联系方式
	 */
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// userid, name, tel and email are added only when non-null, but contents is always added,
		// even when null. If the filter itself is null, the exception is caught and the request
		// goes out with no parameters.
		try {
			if(mFeedBackFilter.getUserid()!=null){
				param.addParam("userid", mFeedBackFilter.getUserid());
			}
			if(mFeedBackFilter.getName()!=null){
				param.addParam("name",mFeedBackFilter.getName());
			}
			if(mFeedBackFilter.getTel()!=null){
				param.addParam("tel", mFeedBackFilter.getTel());
			}
			if(mFeedBackFilter.getEmail()!=null){
				param.addParam("email", mFeedBackFilter.getEmail());
			}
			param.addParam("contents", mFeedBackFilter.getContents());
		} catch (Exception e) {
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingdress.example/Hunsha/Interface/GpadInf.aspx?serviceid=addcontact&dataType=json&", "POST", param, false,
				"10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	/**
	 * 更新数据
	 */
	@SuppressWarnings("null")
	@Override
	public void onUpdateData(NetworkData data) {
		// Anything other than an AddList leaves currentData as it was, including the null returned
		// by a failed parse.
		if (data != null && data instanceof AddList) {
			AddList mAddList = (AddList) data;
			super.currentData = mAddList;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		AddList mAddList = null;
		// A parse failure is printed and yields null instead of throwing.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mAddList = HttpJsonAdapter.getInstance().get(jsondata,
					AddList.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  mAddList;
	}

}
