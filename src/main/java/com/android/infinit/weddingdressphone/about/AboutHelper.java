/*
 * Fetches the about information from the server. setNetworkRequestMsg builds a fixed GET request
 * with no extra parameters, and handleInputStream reads the response into a string and maps the
 * JSON onto an AboutJsonbean. onUpdateData keeps that bean in the inherited currentData field. All
 * three methods override NetworkDataAdapter hooks, and the constructor passes the context and
 * listener straight to it.
 */
package com.android.infinit.weddingdressphone.about;

import android.content.Context;

import com.android.infinit.weddingdressphone.about.jsonbean.AboutJsonbean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.util.InputStreamTools;

public class AboutHelper extends NetworkDataAdapter {

	public AboutHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	/**
	 * 实现请求服务器
	 */
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {

		// 请求消息对象
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingdress.example/Hunsha/Interface/GpadInf.aspx?serviceid=getInfo&value=about&dataType=json", "GET", null,
				false, "10.0.0.172",
				80, null);

		return mNetworkRequestMsg;

	}

	/**
	 * 當后台返回的數據有更新的時候，UI通知本地更新數據
	 */
	@Override
	public void onUpdateData(NetworkData data) {
		// The instanceof test already rejects null, so currentData changes only when an
		// AboutJsonbean arrives; null or any other NetworkData type leaves the previous value in
		// place.
		if (data != null && data instanceof AboutJsonbean) {
			AboutJsonbean mAboutJsonBean = (AboutJsonbean) data;
			this.currentData = mAboutJsonBean;
		}
	}

	/**
	 * 將服務器端返回的流JSON字符串经过解析，转换成JSON bean对象返回
	 */
	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		AboutJsonbean mAboutJsonBean = null;
		String jsondata;
		jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			// Any parse exception is caught and printed, so the method returns null instead of
			// throwing.
			mAboutJsonBean = HttpJsonAdapter.getInstance().get(jsondata,
					AboutJsonbean.class);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return mAboutJsonBean;
	}

}
