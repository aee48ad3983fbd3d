/*
 * Holds the app's version information and starts a version check by channel ID. setNotifyObj
 * stores the Context and DataUpdateAction; upgrade then passes both, through this object, into a
 * new TatsujinAppHelper.
 */
package com.ixrivik.tatsujin.app;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.HttpRequestHelper;

/**
 * App 版本信息，负责发起版本检查
 */
public class TatsujinApp extends BaseAppInfo implements AppAction,NotifyUIable
{
	private static final long serialVersionUID = -2571606566533598722L;

	private HttpRequestHelper mHttpRequestHelper;

	private Context mContext;
	private DataUpdateAction mDataUpdateAction;

	/**
	 * 根据渠道ID访问网络检查更新
	 */
	@Override
	public void upgrade(String groups_id)
	{
		// Reads the action and context stored by setNotifyObj, so that call must come first; each
		// call builds a new helper and replaces the previous one.
		mHttpRequestHelper = new TatsujinAppHelper(this, mDataUpdateAction,groups_id);
		mHttpRequestHelper.process();
	}

	@Override
	public void setNotifyObj(Context context, DataUpdateAction mDataUpdateAction)
	{
		mContext = context;
		this.mDataUpdateAction = mDataUpdateAction;
	}

	public Context getContext()
	{
		return mContext;
	}

	/**
	 * Replaces only the context; the stored DataUpdateAction is kept.
	 */
	public void setContext(Context mContext)
	{
		this.mContext = mContext;
	}

}
