/*
 * Requests a list from the remote interface, optionally filtered by city and shop, and parses the
 * JSON reply into a PreferenceJsonBean. The filter must be given through setMPreferenceFilter
 * before setNetworkRequestMsg builds the GET request. handleInputStream turns the response text
 * into the bean, and onUpdateData keeps the result in currentData. PreferenceManager.getPreference
 * connects these steps for one request.
 */
package com.android.infinit.weddingdressphone.preference;

import android.content.Context;

import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class PreferenceHelper  extends NetworkDataAdapter{

	public PreferenceHelper( Context context,
			DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}
	
	
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		// When no filter applies, this Parameter stays empty and the request carries only the
		// fixed query.
		Parameter param  = new Parameter();
        try{
            // City controls both values: shopid is added whenever city is non-null, whatever
            // shopid holds, and neither is added when city is null. A null mPreferenceFilter
            // throws here, the empty catch absorbs it, and the request goes out unfiltered.
            if(mPreferenceFilter.getCity()!= null){
                param.addParam("city", mPreferenceFilter.getCity());
                param.addParam("shopid", mPreferenceFilter.getShopid());
            }
        }catch(Exception ex){

        }
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingshop.example/Hunsha/Interface/GpadInf.aspx?serviceid=voucherlist&dataType=json&",
				"GET", param, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	
	/**
	 * 设置过滤器
	 */
	private PreferenceFilter mPreferenceFilter;
	
	
	/**
	 * Returns the filter last passed to setMPreferenceFilter, or null if none was set.
	 */
	public PreferenceFilter getMFeedBackFilter() {
		return mPreferenceFilter;
	}
	public void setMPreferenceFilter(PreferenceFilter mPreferenceFilter) {
		this.mPreferenceFilter = mPreferenceFilter;
	}


	@Override
	public void onUpdateData(NetworkData mNetworkData) {
		currentData = mNetworkData;
	}


	@Override
	public NetworkData handleInputStream(InputStream inputstream) {

		// This read is outside the try, so an exception from Stream2String reaches the caller;
		// only parse failures are caught below.
		String jsondata = InputStreamTools.Stream2String(inputstream);
		// Returned as null when parsing throws.
		PreferenceJsonBean bean = null;
		try {
			bean = HttpJsonAdapter.getInstance().get(jsondata,
					PreferenceJsonBean.class);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return bean;
	}
}
