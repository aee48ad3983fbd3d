/*
 * Requests the ad list from the server, optionally narrowed by area. setNetworkRequestMsg turns
 * the AdFilter set through setmAdFilter into query parameters on a GET request. handleInputStream
 * maps the JSON response onto an AdJsonBean, and onUpdateData stores it in the inherited
 * currentData. The filter is read only when the request message is built, so it must be set before
 * that happens.
 */
package com.android.infinit.weddingdressphone.ad;

import android.content.Context;

import com.android.infinit.weddingdressphone.ad.jsonbean.AdJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class InfAdByAreaHelper extends NetworkDataAdapter{

	/**
	 * May be null, in which case the request carries no filter parameters.
	 */
	private AdFilter mAdFilter;//地域过滤条件，存在地域级别，地域ID编号，广告类型
	
	/**
	 * @param context
	 * @param dataUpdateAction
	 */
	public InfAdByAreaHelper(Context context, DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}

	/**
	 * 实现请求服务器
	 */
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
	
		Parameter param = new Parameter();
		// With no filter, param stays empty and only the fixed query in the URL is sent.
		if(mAdFilter!=null&&mAdFilter!=null)
			try {
				param.addParam("adLevel", mAdFilter.getAdLevel());			
				param.addParam("adAreaID", mAdFilter.getAdAreaID());	
				param.addParam("adType", mAdFilter.getAdType());	
				// An area ID of "-1" also sends adAreaName, so a filter with ID "-1" yields four
				// parameters and any other ID yields three.
				if("-1".equals(mAdFilter.getAdAreaID())){
					param.addParam("adAreaName", mAdFilter.getAdAreaName());	
				}
			} catch (Exception e1) {
			}
		
		//请求消息对象
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingdress.example/Hunsha/Interface/GpadInf.aspx?serviceid=adList&dataType=json&", 
				"GET", 
				param, 
				false,  
				"10.0.0.172", 
				80,
				null);		
		return mNetworkRequestMsg;
	}
	
	/**
	 * 當后台返回的數據有更新的時候，UI通知本地更新數據
	 */
	@Override
	public void onUpdateData(NetworkData data) {
		// The instanceof test also rejects null, so only an AdJsonBean replaces currentData.
		if(data!=null&&data instanceof AdJsonBean){
			this.currentData = (AdJsonBean)data;
		}
	}
	
	/**
	 * 將服務器端返回的流JSON字符串经过解析，转换成JSON bean对象返回
	 */
	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		AdJsonBean mAdbean = null;
		try {
			String jsondata = InputStreamTools.Stream2String(inputStream);
			// Only BizException is caught here, and in that case the method returns null.
			mAdbean = HttpJsonAdapter.getInstance().get(jsondata.toString(), AdJsonBean.class);
		} catch (BizException e) {
			e.printStackTrace();
		}		
		return mAdbean;
	}

	/**
	 * 获取 地域广告过滤实体对象
	 * @return mAdFilter
	 */
	public AdFilter getmAdFilter() {
		return mAdFilter;
	}

	/**
	 * 设置 地域广告过滤实体对象
	 * @param mAdFilter
	 */
	public void setmAdFilter(AdFilter mAdFilter) {
		this.mAdFilter = mAdFilter;
	}
}
