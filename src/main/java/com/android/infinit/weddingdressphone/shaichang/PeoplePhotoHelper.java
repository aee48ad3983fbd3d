/*
 * Requests the photos of one gallery over HTTP GET, sorted as the filter says, and parses the JSON
 * reply into a PeoplePhotoJsonBean. A ShaichangFilter must be set before setNetworkRequestMsg
 * runs. handleInputStream builds the bean, and onUpdateData stores it as currentData.
 */
package com.android.infinit.weddingdressphone.shaichang;

import android.content.Context;

import com.android.infinit.weddingdressphone.shaichang.jsonbean.PeoplePhotoJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class PeoplePhotoHelper extends NetworkDataAdapter{
	private ShaichangFilter mShaichangFilter;

	public ShaichangFilter getmShaichangFilter() {
		return mShaichangFilter;
	}

	public void setmShaichangFilter(ShaichangFilter mShaichangFilter) {
		this.mShaichangFilter = mShaichangFilter;
	}

	public PeoplePhotoHelper(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param=new Parameter();
		try {
			// Unlike in MyPhotoHelper, the service id travels as a parameter and is added first.
			// With a null filter only this one parameter survives, because getGprid then throws
			// and the exception is swallowed.
			param.addParam("serviceid", "galleryphoto");
			param.addParam("gprid", mShaichangFilter.getGprid());
			// orderby defaults to an empty string in ShaichangFilter, so an unset sort order is
			// passed as empty rather than null.
			param.addParam("orderby", mShaichangFilter.getOrderby());
			param.addParam("dataType", "json");
		} catch (Exception e) {
		}
		NetworkRequestMsg mNetworkRequestMsg=new  NetworkRequestMsg("http://www.weddingapi.example/Hunsha/Interface/GpadInf.aspx?",
				"GET", param, false, "10.0.0.172",
				80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		if(data!=null&&data instanceof PeoplePhotoJsonBean){
			PeoplePhotoJsonBean mPeoplePhotoJsonBean=(PeoplePhotoJsonBean)data;
			this.currentData=mPeoplePhotoJsonBean;
		}

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		PeoplePhotoJsonBean mPeoplePhotoJsonBean=null;
		String jsondata=InputStreamTools.Stream2String(inputStream);
		try {
			mPeoplePhotoJsonBean=HttpJsonAdapter.getInstance().get(jsondata,PeoplePhotoJsonBean.class);
		} catch (Exception e) {
			// When parsing fails, the stack trace is printed and null is returned, which
			// onUpdateData ignores.
			e.printStackTrace();
		}
		return mPeoplePhotoJsonBean;
	}

}
