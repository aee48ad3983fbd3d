/*
 * Starts one area-list request per getInfAdByArea call through a new InfAreasHelper. It uses the
 * context and update action stored by setNotifyObj, so setNotifyObj has to be called first.
 */
package com.android.infinit.weddingdressphone.areas;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class InfAreasManager implements NotifyUIable {
	private Context mContext;
	private DataUpdateAction mDataUpdateAction;

	// 获取地区信息
	public void getInfAdByArea() {
		InfAreasHelper mInfAreasHelper = new InfAreasHelper(mContext,
				mDataUpdateAction);
		mInfAreasHelper.process();
	}

	@Override
	public void setNotifyObj(Context context,
			DataUpdateAction dataUpdateAction) {
		this.mContext = context;
		this.mDataUpdateAction = dataUpdateAction;

	}

}
