/*
 * Starts push-list fetches: setNotifyObj stores the context and update callback, and each
 * getPullInfoList call builds a fresh PullInfoHelper from them and runs it. setNotifyObj must
 * therefore be called first, or the helper receives nulls.
 */
package com.android.infinit.weddingdressphone.pullinfo;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

/***
 * 推送管理器
 * */

public class PullInfoManager implements NotifyUIable{

	private Context mContext;
	private DataUpdateAction mDataUpdateAction;
	
	//取得推送信息
	public void getPullInfoList(PullInfoFilter mPullInfoFilter){
		PullInfoHelper mPullInfoHelper=new PullInfoHelper(mContext, mDataUpdateAction);
		mPullInfoHelper.setmPullInfoFilter(mPullInfoFilter);
		mPullInfoHelper.process();
	}
	
	
	@Override
	public void setNotifyObj(Context _Context,
			DataUpdateAction mDataUpdateAction) {
		this.mContext=_Context;
		this.mDataUpdateAction=mDataUpdateAction;
	}
	
	
}
