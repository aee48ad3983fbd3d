/*
 * Lets UI code trigger a grade request. It stores the context and update callback given through
 * setNotifyObj and passes them to a new UpAndDownHelper on each send, so setNotifyObj must be
 * called first.
 */
package com.android.infinit.weddingdressphone.upanddown;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class UpAndDownManager implements NotifyUIable {
	private Context mContext;
	private DataUpdateAction mDataUpdateAction;

	public void sendUpAndDown(UpAndDownFilter mUpAndDownFilter) {
		// Each send uses a fresh helper, so one filter's values never carry over into a later
		// request.
		UpAndDownHelper mUpAndDownHelper = new UpAndDownHelper(mContext, mDataUpdateAction);
		mUpAndDownHelper.setmUpAndDownFilter(mUpAndDownFilter);
		mUpAndDownHelper.process();
	}

	@Override
	public void setNotifyObj(Context _Context, DataUpdateAction mDataUpdateAction) {
		mContext = _Context;
		this.mDataUpdateAction = mDataUpdateAction;

	}
}
