/*
 * Fetches a single share entry from the same JSON endpoint as ShareAllHelper, narrowed by an
 * optional ShareFilter. The filter must be set with setmShareFilter before the request is built.
 * Without a filter, the request adds no parameter. handleInputStream parses the body into a
 * ShareJsonbean, and onUpdateData stores it in currentData, ignoring null and other types.
 */
package com.android.infinit.weddingdressphone.share;

import android.content.Context;

import com.android.infinit.weddingdressphone.share.jsonbean.ShareJsonbean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

/**
 * 获取单一分享数据类
 */

public class ShareHelper extends NetworkDataAdapter{
	
	/**
	 * Optional filter whose value becomes the 'value' request parameter; it is null until
	 * setmShareFilter is called.
	 */
	private ShareFilter mShareFilter;

	public ShareFilter getmShareFilter() {
		return mShareFilter;
	}

	public void setmShareFilter(ShareFilter mShareFilter) {
		this.mShareFilter = mShareFilter;
	}

	public ShareHelper(Context context, DataUpdateAction update) {
		super(context, update);
	}

	// 根据一组参数 返回网络请求数据参数 供父类调用
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter parameter = new Parameter();
		if(mShareFilter != null && null != mShareFilter)
		{
			try {
				// The filter value is passed unchanged and is the only parameter added; no
				// category parameter is sent, unlike in ShareAllHelper.
				parameter.addParam("value", mShareFilter.getValue());
			} catch (Exception e) {
			}
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg("http://api.example/Hunsha/Interface/GpadInf.aspx?"
				+ "serviceid=getInfo&dataType=json&flag=new&", "GET", parameter,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;// 获得参数返回到父类 然后父类处理
	}

	// 更新Adapter数据 将网络请求到的数据传到adapt里 继续处理
	@Override
	public void onUpdateData(NetworkData mNetworkData) {
		// A null result or a bean of another type leaves currentData as it was.
		if(mNetworkData instanceof ShareJsonbean)
		{
			ShareJsonbean mShareJsonbean = (ShareJsonbean)mNetworkData;
			currentData = mShareJsonbean;
		}
	}

	// 个性化处理从返回参数
	@Override
	public NetworkData handleInputStream(InputStream inPutStream) {
		ShareJsonbean mShareJsonbean = null;
		String jsondata = InputStreamTools.Stream2String(inPutStream);
		try {
			// A parse exception is printed and swallowed, and null is returned in its place.
			mShareJsonbean = HttpJsonAdapter.getInstance().get(
					jsondata, ShareJsonbean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mShareJsonbean;
	}
	

}
