/*
 * Starts PreferenceHelper and PreferenceInfoHelper requests. setNotifyObj stores the Context and
 * DataUpdateAction shared by every helper created here. Each get method builds a new helper, hands
 * it the caller's filter and calls process(). setNotifyObj must run first, or the helpers receive
 * null values.
 */
package com.android.infinit.weddingdressphone.preference;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class PreferenceManager implements NotifyUIable{
	private Context mContext;
	private DataUpdateAction mDataUpdateAction = null;
	@Override
	public void setNotifyObj(Context context, DataUpdateAction dataUpdateAction) {
		mContext = context;
		mDataUpdateAction = dataUpdateAction;
	}
	

	/**
	 * 获取活动信息
	 */
	public void getPreference(PreferenceFilter mPreferenceFilter) {
		// A fresh helper per call means the filter passed in is used only for this request.
		PreferenceHelper mHelper = new PreferenceHelper(mContext,
                mDataUpdateAction);
		mHelper.setMPreferenceFilter(mPreferenceFilter);
		mHelper.process();
	}
	/**
	 * 获取活动详情信息
	 */
	public void getPreferenceInfo(PreferenceInfoFilter mPreferenceFilter) {
	    // Same pattern with PreferenceInfoHelper; the filter's preId becomes the newid parameter.
	    PreferenceInfoHelper mHelper = new PreferenceInfoHelper(mContext,
                mDataUpdateAction);
	    mHelper.setMPreferenceFilter(mPreferenceFilter);
		mHelper.process();
	}
}
