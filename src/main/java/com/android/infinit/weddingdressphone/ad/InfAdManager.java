/*
 * Starts ad-list requests. setNotifyObj stores the context and listener, and each query builds a
 * fresh InfAdByAreaHelper, gives it an optional AdFilter and calls process.
 */
package com.android.infinit.weddingdressphone.ad;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class InfAdManager implements NotifyUIable {

	private Context mContext;
	private DataUpdateAction mDataUpdateAction;

	/**
	 * 获取首页推荐广告信息（不带过滤条件）
	 */	
	public void getTopInfAd(){
		// Passing null means the helper adds no filter parameters to the request.
		this.getInfAdByArea(null);
	}
	
	/**
	 * 按地域过滤条件获取广告信息
	 */
	public void getInfAdByArea(AdFilter _AdFilter) {
		// setNotifyObj must come first, or the helper receives a null context and listener.
		InfAdByAreaHelper mInfAdByAreaHelper = new InfAdByAreaHelper(mContext,mDataUpdateAction);
		mInfAdByAreaHelper.setmAdFilter(_AdFilter);
		mInfAdByAreaHelper.process();
	}

	@Override
	public void setNotifyObj(Context context,	DataUpdateAction _DataUpdateAction) {
		this.mContext = context;
		this.mDataUpdateAction=_DataUpdateAction;
	}

}
