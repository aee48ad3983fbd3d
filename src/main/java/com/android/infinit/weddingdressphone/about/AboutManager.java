/*
 * Starts an about request: setNotifyObj stores the context and listener, and each sendAbout call
 * wraps them in a new AboutHelper and calls process.
 */
package com.android.infinit.weddingdressphone.about;

import android.content.Context;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

/**
 * 用途：关于信息
 * 功能：1.数据请求   2.返回数据通知
 */
public class AboutManager {

	private Context mContext;//上下文
	private DataUpdateAction mDataUpdateAction;//数据更新监听器

	/**
	 * 获取关于信息
	 */	
	public void sendAbout(){
		// The fields are read at call time, so calling sendAbout before setNotifyObj hands the
		// helper nulls.
		AboutHelper mAboutHelper = new AboutHelper(mContext,mDataUpdateAction);
		mAboutHelper.process();
	}

	/**
	 * 设置回调监听器对象
	 * @param _Context
	 * @param mDataUpdateAction
	 */
	public void setNotifyObj(Context _Context, DataUpdateAction mDataUpdateAction) {
		this.mContext = _Context;
		this.mDataUpdateAction=mDataUpdateAction;
	}
	
	

}
