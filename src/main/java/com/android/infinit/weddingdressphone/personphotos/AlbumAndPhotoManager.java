/*
 * Single entry point for the album and photo requests. setNotifyObj stores a Context and a
 * DataUpdateAction. Each public method then builds a new helper from those two values, gives it
 * the caller's filter when one applies, and calls process(). No helper is reused, so each call
 * starts its own request through the stored DataUpdateAction.
 */
package com.android.infinit.weddingdressphone.personphotos;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;
import com.ixrivik.tatsujin.user.UserFilter;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class AlbumAndPhotoManager implements NotifyUIable {
	/**
	 * Context
	 */
	private Context mContext;
	/**
	 * 通知UI类
	 */
	private DataUpdateAction mDataUpdateAction;

	/**
	 * Call this before any request method. Until then both fields are null, and the helpers are
	 * constructed with those nulls.
	 */
	@Override
	public void setNotifyObj(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		mContext = _Context;
		mDataUpdateAction = _DataUpdateAction;
	}

	/**
	 * 
	 * @说明 获取更多相册
	 * @param userFilter
	 */
	public void getAlbums(UserFilter userFilter) {
		AlbumsHelper albumsHelper = new AlbumsHelper(mContext,
				mDataUpdateAction);
		albumsHelper.setMUserFilter(userFilter);
		albumsHelper.process();
	}

	/**
	 * 
	 * @说明 获取类别照片list
	 * @param filter
	 */
	public void getPhotos(AlbumFilter filter) {
		PhotosHelper photosHelper = new PhotosHelper(mContext,
				mDataUpdateAction);
		photosHelper.setFilter(filter);
		photosHelper.process();
	}

	/**
	 * 
	 * @说明 领取类别照片
	 * @param filter
	 */
	public void join(PhotoFilter filter) {
		JoinActivityHelper joinHelper = new JoinActivityHelper(mContext,
				mDataUpdateAction);
		joinHelper.setFilter(filter);
		joinHelper.process();
	}

	public void getCanUploadCount(PhotoFilter filter) {
		UpPhotosHelper helper = new UpPhotosHelper(mContext, mDataUpdateAction);
		helper.setFilter(filter);
		helper.process();
	}

	public void getUploadEMialAddress() {
		UpPhotosMailHelper helper = new UpPhotosMailHelper(mContext,
				mDataUpdateAction);
		helper.process();
	}

}
