/*
 * Sends a GET to the delmypendingphoto service, taking gprid and pedid from the filter given to
 * setmShaichangFilter. handleInputStream parses the reply into an AddCommentJsonBean, the same
 * reply type that the comment and delmyphoto helpers use. onUpdateData then stores it as
 * currentData. The filter has to be set before the request is built, or the request carries
 * neither id.
 */
package com.android.infinit.weddingdressphone.shaichang;

import android.content.Context;

import com.android.infinit.weddingdressphone.shaichang.jsonbean.AddCommentJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class DeletMyPhotoHelper extends NetworkDataAdapter {

	/**
	 * Source of both ids. It is null until the setter runs.
	 */
	private ShaichangFilter mShaichangFilter;
	public DeletMyPhotoHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}
	public ShaichangFilter getmShaichangFilter() {
		return mShaichangFilter;
	}
	public void setmShaichangFilter(ShaichangFilter mShaichangFilter) {
		this.mShaichangFilter = mShaichangFilter;
	}
	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		// Reads the full reply into a string first. A parse failure prints the trace and returns
		// null.
		AddCommentJsonBean mAddCommentJsonBean = null;
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mAddCommentJsonBean = HttpJsonAdapter.getInstance().get(jsondata,
					AddCommentJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAddCommentJsonBean;
	}
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// gprid is added before pedid. A null filter adds neither. If getPedid throws, gprid is
		// already in param but dataType is not.
		try {
			param.addParam("gprid",mShaichangFilter.getGprid());
			param.addParam("pedid", mShaichangFilter.getPedid());
			param.addParam("dataType", "json");
		} catch (Exception e) {
		}
		// GET request. The service id sits in the base URL, and the ids travel in param.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=delmypendingphoto&", "GET", param,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}
	@Override
	public void onUpdateData(NetworkData data) {
		// Keeps the parsed reply only when it is an AddCommentJsonBean. Null from a failed parse
		// leaves currentData unchanged.
		if(data!=null&&data instanceof AddCommentJsonBean){
			AddCommentJsonBean mAddCommentJsonBean = (AddCommentJsonBean)data;
			currentData = mAddCommentJsonBean;
		}
	}
	
	
}
