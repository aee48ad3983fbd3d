/*
 * Requests detail data from the remote interface for the id held in a PreferenceInfoFilter and
 * parses the JSON reply into a PreferenceInfoJsonBean. setMPreferenceFilter supplies the filter,
 * and setNetworkRequestMsg turns its preId into the newid parameter of a GET request.
 * handleInputStream parses the response text, and onUpdateData keeps the result in currentData.
 * PreferenceManager.getPreferenceInfo drives these steps for one request.
 */
package com.android.infinit.weddingdressphone.preference;

import android.content.Context;

import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceInfoJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class PreferenceInfoHelper  extends NetworkDataAdapter{

	public PreferenceInfoHelper( Context context,
			DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}
	
	
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param  = new Parameter();
        try{
            // preId starts as "" in PreferenceInfoFilter, so this check skips the parameter only
            // after setPreId(null). A filter that was never given an id still sends newid with its
            // default value. A null filter throws here, and the empty catch leaves param empty.
            if(mPreferenceFilter.getPreId()!= null){
                param.addParam("newid", mPreferenceFilter.getPreId());
            }
        }catch(Exception ex){

        }
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingshop.example/Hunsha/Interface/GpadInf.aspx?serviceid=new_info&dataType=json&",
				"GET", param, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	
	/**
	 * 设置过滤器
	 */
	private PreferenceInfoFilter mPreferenceFilter;
	
	
	public PreferenceInfoFilter getMFeedBackFilter() {
		return mPreferenceFilter;
	}
	public void setMPreferenceFilter(PreferenceInfoFilter mPreferenceFilter) {
		this.mPreferenceFilter = mPreferenceFilter;
	}


	@Override
	public void onUpdateData(NetworkData mNetworkData) {
		// Overwrites any earlier result.
		currentData = mNetworkData;
	}


	@Override
	public NetworkData handleInputStream(InputStream inputstream) {

		// As in PreferenceHelper, this read is outside the try, so only parse failures are caught.
		String jsondata = InputStreamTools.Stream2String(inputstream);
		PreferenceInfoJsonBean bean = null;
		try {
			bean = HttpJsonAdapter.getInstance().get(jsondata,
					PreferenceInfoJsonBean.class);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Null when HttpJsonAdapter.get threw.
		return bean;
	}
}
