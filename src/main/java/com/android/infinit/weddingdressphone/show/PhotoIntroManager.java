/*
 * Starts a picture-detail request. setNotifyObj stores the context and the update callback, and
 * each getPhotoIntro call builds a fresh PhotoIntroHelper with them, gives it the filter and runs
 * process(). setNotifyObj must be called first.
 */
package com.android.infinit.weddingdressphone.show;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class PhotoIntroManager implements NotifyUIable{

	private Context mContext;
	private DataUpdateAction mDataUpdateAction;
	
	
	public void getPhotoIntro(PhotoIntroFilter mPhotoIntroFilter){
		PhotoIntroHelper mPhotoIntroHelper = new PhotoIntroHelper(mContext,mDataUpdateAction);
		mPhotoIntroHelper.setMPhotoIntroFilter(mPhotoIntroFilter);
		mPhotoIntroHelper.process();
	}
	@Override
	public void setNotifyObj(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		mContext = _Context;
		mDataUpdateAction = _DataUpdateAction;
	}

}
