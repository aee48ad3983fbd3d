/*
 * Starts the two tip requests, each with a fresh helper that receives the stored context, the
 * update action and the caller's filter. setNotifyObj must run first; otherwise the helpers are
 * built with a null context and a null action.
 */
package com.android.infinit.weddingdressphone.tips;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class TipsManager implements NotifyUIable {
	
	/**
	 * 上下文关系
	 */
	private Context mContext;
	
	/**
	 * 消息通知类
	 */
	private DataUpdateAction mDataUpdateAction;
	
	public void getTipsMainList( TipsFilter mTipsFilter) {
		TipsHelper mTipsMainHelper = new TipsHelper(mContext,mDataUpdateAction);
		mTipsMainHelper.setmPullInfoFilter(mTipsFilter);
		mTipsMainHelper.process();
	}

	public void getTipsInfoList( TipsFilter mTipsFilter) {
		TipsInfoHelper mTipsInfoHelper = new TipsInfoHelper(mContext,mDataUpdateAction);
		mTipsInfoHelper.setmPullInfoFilter(mTipsFilter);
		mTipsInfoHelper.process();
	}

	/**
	 * Both values are reused by every later request until they are replaced.
	 */
	@Override
	public void setNotifyObj(Context _Context, DataUpdateAction mDataUpdateAction) {
		this.mContext = _Context;
		this.mDataUpdateAction = mDataUpdateAction;
	}
}
