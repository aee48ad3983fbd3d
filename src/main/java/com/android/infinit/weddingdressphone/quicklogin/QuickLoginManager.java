/*
 * Starts a quick login for Sina, QQ or renren. Each call builds a fresh helper for that source,
 * gives it the caller's filter, and runs process(). The only state shared across calls is the
 * context and update action stored by setNotifyObj, so setNotifyObj must be called first.
 */
package com.android.infinit.weddingdressphone.quicklogin;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class QuickLoginManager implements NotifyUIable {

	/**
	 * Both fields are null until setNotifyObj runs. Each get*Login call passes them to its new
	 * helper, which reports results through the update action.
	 */
	private Context mContext;
	private DataUpdateAction mDataUpdateAction;


		public void getSinaLogin(com.android.infinit.weddingdressphone.quicklogin.QuickLoginFilter _mTipsFilter) {
			SinaLoginHelper mSinaHelper = new SinaLoginHelper(mContext,
					mDataUpdateAction);
			mSinaHelper.setmPullInfoFilter(_mTipsFilter);
			mSinaHelper.process();
		}

		public void getQQLogin(com.android.infinit.weddingdressphone.quicklogin.QuickLoginFilter _mTipsFilter) {
			QQLoginHelper mQQHelper = new QQLoginHelper(mContext,
					mDataUpdateAction);
			mQQHelper.setmPullInfoFilter(_mTipsFilter);
			mQQHelper.process();
		}

		public void getRRLogin(com.android.infinit.weddingdressphone.quicklogin.QuickLoginFilter _mTipsFilter) {
			RRLoginHelper mRRHelper = new RRLoginHelper(mContext,
					mDataUpdateAction);
			mRRHelper.setmPullInfoFilter(_mTipsFilter);
			mRRHelper.process();
		}
		
		
		@Override
		public void setNotifyObj(Context _Context, DataUpdateAction _DataUpdateAction) {
			this.mContext = _Context;
			this.mDataUpdateAction = _DataUpdateAction;
		}

}
