/*
 * Starts a marquee fetch with the context and update callback stored by setNotifyObj, which must
 * run first or the helper is built with nulls.
 */
package com.android.infinit.weddingdressphone.marquee;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class MarqueeManager implements NotifyUIable{
	private Context mContext;
	private DataUpdateAction mDataUpdateAction;
	
	public void getMarquee()
	{
		// A new helper is made per call, so repeated calls run independent requests that all
		// report to the same callback.
		MarqueeHelper mMarqueeHelper = new MarqueeHelper(mContext, mDataUpdateAction);
		mMarqueeHelper.process();
	}

	@Override
	public void setNotifyObj(Context context,DataUpdateAction mDataUpdateAction) {
		mContext = context;
		this.mDataUpdateAction = mDataUpdateAction;
	}

	public Context getMContext() {
		return mContext;
	}

	public void setMContext(Context mContext) {
		this.mContext = mContext;
	}

	public DataUpdateAction getMDataUpdateAction() {
		return mDataUpdateAction;
	}

	public void setMDataUpdateAction(DataUpdateAction mDataUpdateAction) {
		this.mDataUpdateAction = mDataUpdateAction;
	}
}
