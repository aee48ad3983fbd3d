/*
 * Starts score edit and add requests. setNotifyObj stores a Context and a DataUpdateAction, and
 * each request builds a new helper with them, gives it the Parameter and calls process().
 * setNotifyObj has to run first, or the helpers are built with null values.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import android.content.Context;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.Parameter;

public class EditScoreManager {
	private Context mContext;
	private DataUpdateAction mDataUpdateAction;

	public void editScore(Parameter param) {
		{
			EditScoreHelper editScoreHelper = new EditScoreHelper(mContext,
					mDataUpdateAction);
			{
				editScoreHelper.setParameter(param);
				editScoreHelper.process();
			}
		}
	}
	
	public void addScore(Parameter param) {
		{
			// Each call gets its own helper, so two requests never share a parameter.
			AddScoreHelper editScoreHelper = new AddScoreHelper(mContext,
					mDataUpdateAction);
			{
				editScoreHelper.setParameter(param);
				editScoreHelper.process();
			}
		}
	}

	public void setNotifyObj(Context _Context,
			DataUpdateAction mDataUpdateAction) {
		this.mContext = _Context;
		this.mDataUpdateAction = mDataUpdateAction;
	}
}
