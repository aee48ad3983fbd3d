/*
 * Fetches, as JSON, the galleryindexmine listing for the user id in the ScIndexFilter given to
 * setmScIndexFilter. The service id and dataType are fixed in the base URL, so param carries only
 * userid. handleInputStream parses the reply into a MyJoinJsonBean, and onUpdateData keeps it as
 * currentData.
 */
package com.android.infinit.weddingdressphone.shaichang;

import android.content.Context;

import com.android.infinit.weddingdressphone.shaichang.jsonbean.MyJoinJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class MyJoinActivityHelper extends NetworkDataAdapter {

	/**
	 * Supplies the userid. It is null until setmScIndexFilter runs.
	 */
	private ScIndexFilter mScIndexFilter;
	
	public ScIndexFilter getmScIndexFilter() {
		return mScIndexFilter;
	}
	public void setmScIndexFilter(ScIndexFilter mScIndexFilter) {
		this.mScIndexFilter = mScIndexFilter;
	}
	public MyJoinActivityHelper(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		try {
			// A null filter throws at getUserID. The catch swallows it, and the request then goes
			// out without userid.
			param.addParam("userid", mScIndexFilter.getUserID());
		} catch (Exception e) {
		}
		// GET. Here dataType is part of the base URL instead of param.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=galleryindexmine&dataType=json&", "GET", param,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}
	

	@Override
	public void onUpdateData(NetworkData data) {
		// Only a MyJoinJsonBean replaces currentData. Null from a failed parse is ignored.
		if(data!=null&&data instanceof MyJoinJsonBean){
			MyJoinJsonBean mMyJoinJsonBean = (MyJoinJsonBean)data;
			currentData = mMyJoinJsonBean;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		MyJoinJsonBean mMyJoinJsonBean = null;
		// Reads the reply into one string. A parse error prints the trace and returns null.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mMyJoinJsonBean = HttpJsonAdapter
					.getInstance().get(jsondata, MyJoinJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mMyJoinJsonBean;
	}

}
