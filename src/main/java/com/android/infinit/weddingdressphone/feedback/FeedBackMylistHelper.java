/*
 * Asks the server for one user's feedback entries with a GET request and parses the reply into a
 * MyList. The userid comes from the filter set through setMFeedBackFilter. handleInputStream maps
 * the response body to a MyList, and onUpdateData keeps it as currentData.
 */
package com.android.infinit.weddingdressphone.feedback;

import android.content.Context;

import com.android.infinit.weddingdressphone.feedback.jsonbean.MyList;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

/**
 * 查询发送邮件
 * 
 */
public class FeedBackMylistHelper extends NetworkDataAdapter {

	public FeedBackMylistHelper(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	public FeedBackFilter getMFeedBackFilter() {
		return mFeedBackFilter;
	}

	/** 过滤器参数 **/
	private FeedBackFilter mFeedBackFilter;

	public void setMFeedBackFilter(FeedBackFilter mFeedBackFilter) {
		this.mFeedBackFilter = mFeedBackFilter;
	}

	/**
	 * 按用户查询反馈的请求信息
	 */
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
			Parameter param = new Parameter();
			try {
				// Unlike the add request, this adds userid even when it is null. A null filter
				// throws here; the exception is caught and the parameter set stays empty.
				param.addParam("userid", mFeedBackFilter.getUserid());
			} catch (Exception e) {
			}
			NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
					"http://www.weddingdress.example/Hunsha/Interface/GpadInf.aspx?serviceid=contactmylist&dataType=json&", "GET", param,
					false, "10.0.0.172", 80, null);
			return mNetworkRequestMsg;
	}

	/**
	 * 更新数据
	 */
	@SuppressWarnings("null")
	@Override
	public void onUpdateData(NetworkData data) {
		// Null or non-MyList data leaves currentData unchanged.
		if (data != null && data instanceof MyList) {
			MyList mMyList = (MyList) data;
			super.currentData = mMyList;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		MyList mMyList = null;
		// A parse error is printed and produces null, so onUpdateData then keeps the previous
		// currentData.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mMyList = HttpJsonAdapter.getInstance().get(jsondata,
					MyList.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mMyList;
	}

}
