/*
 * Builds a fresh network helper for each request, hands it the caller's Parameter and starts it
 * with process(). Both helpers get the Context and DataUpdateAction stored by setNotifyObj, so
 * setNotifyObj has to run before either request method.
 */
package com.android.infinit.weddingdressphone.personalbum;

import android.content.Context;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.Parameter;

public class MyAlbumManager
{
	private Context mContext;
	private DataUpdateAction mDataUpdateAction;
	public void getMyAlbum(Parameter parameter)
	{
		MyAlbumHelper myAlbumHelper=new MyAlbumHelper(this.mContext, this.mDataUpdateAction);
		myAlbumHelper.setParameter(parameter);
		myAlbumHelper.process();
	}

	public void getMyInvateCode(Parameter parameter)
	{
		MyInviteCodeHelper myAlbumHelper=new MyInviteCodeHelper(this.mContext, this.mDataUpdateAction);
		myAlbumHelper.setParameter(parameter);
		myAlbumHelper.process();
	}
	/**
	 * Replacing the pair affects only helpers created after this call.
	 */
	public void setNotifyObj(Context _Context , DataUpdateAction _DataUpdateAction)
	{
		this.mContext = _Context;
		this.mDataUpdateAction = _DataUpdateAction;
	}

}
