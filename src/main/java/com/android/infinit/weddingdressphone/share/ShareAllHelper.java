/*
 * Fetches the full list of share entries from a JSON service through the NetworkDataAdapter hooks.
 * setNetworkRequestMsg builds a GET request for the share category. handleInputStream reads the
 * response body as text and parses it into a ShareAllJsonbean. onUpdateData keeps that bean as
 * currentData.
 */
package com.android.infinit.weddingdressphone.share;

import android.content.Context;

import com.android.infinit.weddingdressphone.share.jsonbean.ShareAllJsonbean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

/**
 * 获取所有分享的数据
 */

public class ShareAllHelper extends NetworkDataAdapter{

	public ShareAllHelper(Context context, DataUpdateAction update) {
		super(context, update);
	}

	// 根据一组参数 返回网络请求数据参数 供父类调用
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter parameter = new Parameter();
		try {
			// This request always asks for the share category and takes no caller input, unlike
			// ShareHelper, which sends a filter value.
			parameter.addParam("category", "share");
		} catch (Exception e) {
		}
		// The URL already holds its query prefix and ends in '&'. ShareHelper uses the same
		// endpoint, so the two requests differ only in their parameters.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg("http://api.example/Hunsha/Interface/GpadInf.aspx?"
				+ "serviceid=getInfo&dataType=json&flag=new&", "GET", parameter,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;// 获得参数返回到父类 然后父类处理
	}

	// 更新Adapter数据 将网络请求到的数据传到adapt里 继续处理
	@Override
	public void onUpdateData(NetworkData mNetworkData) {
		// instanceof is false for null and for any other NetworkData type, so in those cases
		// currentData keeps its previous value.
		if(mNetworkData instanceof ShareAllJsonbean)
		{
			ShareAllJsonbean mShareJsonbean = (ShareAllJsonbean)mNetworkData;
			currentData = mShareJsonbean;
		}
	}

	// 个性化处理从返回参数
	@Override
	public NetworkData handleInputStream(InputStream inPutStream) {
		ShareAllJsonbean mShareJsonbean = null;
		String jsondata = InputStreamTools.Stream2String(inPutStream);
		try {
			// If parsing throws, the stack trace is printed and null is returned, which the
			// instanceof check in onUpdateData would skip.
			mShareJsonbean = HttpJsonAdapter.getInstance().get(
					jsondata, ShareAllJsonbean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mShareJsonbean;
	}
	
	
	
	
	
}
