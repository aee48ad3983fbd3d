/*
 * Starts album-related network requests, building a fresh helper for each call. Each helper gets
 * the context and callback stored by setNotifyObj, so that must be called first, or nulls are
 * passed to the helpers.
 */
package com.android.infinit.weddingdressphone.personalbum;

import android.content.Context;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.Parameter;

public class FriendAlbumManager {
	
	private Context mContext;
	private DataUpdateAction mDataUpdateAction;
	/**
	 * 检测好友相册邀请码
	 */
	public void checkFriendInviteCode(Parameter param){
		// 检测邀请码
		FriendInviteCodeHelper friendInviteCode = new FriendInviteCodeHelper(mContext, mDataUpdateAction);
		// The caller's Parameter object is handed over as it is, and the manager adds nothing to
		// it.
		friendInviteCode.setParameter(param);
		friendInviteCode.process();
	}
	
	/**
	 * This builds a new FriendAlbumHelper each time, so one call's state is never shared with the
	 * next.
	 */
	public void getFriendAlbum(Parameter param){
		// 获取好友相册 
		FriendAlbumHelper friendAlbumHelper = new FriendAlbumHelper(mContext, mDataUpdateAction);
		friendAlbumHelper.setParameter(param);
		friendAlbumHelper.process();
		
	}
	
	/**
	 * These values are reused by every later call until setNotifyObj is called again.
	 */
	public void setNotifyObj(Context _Context,DataUpdateAction mDataUpdateAction) {
		this.mContext = _Context; 
		this.mDataUpdateAction = mDataUpdateAction;
	}

}
