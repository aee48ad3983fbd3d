/*
 * Posts a description text for one photo and parses the JSON reply. setmShaichangFilter stores the
 * filter, whose gphid picks the photo, together with the text. setNetworkRequestMsg turns these
 * into gphid, desc and dataType parameters. handleInputStream parses the reply into an
 * AddCommentJsonBean, and onUpdateData keeps it as currentData.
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

public class AddCommendHelper extends NetworkDataAdapter {

	private ShaichangFilter mShaichangFilter;
	/**
	 * Holds an empty string until setmShaichangFilter supplies the text.
	 */
	private String content="";
	public AddCommendHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	
	}
	public ShaichangFilter getmShaichangFilter() {
		return mShaichangFilter;
	}
	/**
	 * Sets filter and text in one call, so they always change together. A null _content is stored
	 * as is.
	 */
	public void setmShaichangFilter(ShaichangFilter mShaichangFilter,String _content) {
		this.mShaichangFilter = mShaichangFilter;
		this.content=_content;
	}
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// Parameters go in the order shown. A null filter fails at gphid, so none of the three is
		// added.
		try {
			param.addParam("gphid",mShaichangFilter.getGphid());
			param.addParam("desc",content);
			param.addParam("dataType", "json");
		} catch (Exception e) {
		}
		// Uses POST, unlike the other helpers. The service id stays fixed in the base URL.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=updatephotodesc&", "POST", param,
				false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}
	@Override
	public void onUpdateData(NetworkData data) {
		// Only an AddCommentJsonBean replaces currentData. Null and other types are ignored.
		if(data!=null&&data instanceof AddCommentJsonBean){
			AddCommentJsonBean mAddCommentJsonBean = (AddCommentJsonBean)data;
			currentData = mAddCommentJsonBean;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		AddCommentJsonBean mAddCommentJsonBean = null;
		// Reads the full reply into a string. On a parse error the trace is printed and null is
		// returned.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mAddCommentJsonBean = HttpJsonAdapter.getInstance().get(jsondata,
					AddCommentJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAddCommentJsonBean;
	}
}
