/*
 * Starts the request for the user's own scores. setNotifyObj stores a Context and a
 * DataUpdateAction, and each getMyScoreComment call builds a new helper with them, gives it the
 * Parameter and calls process(). setNotifyObj must run first, or the helper receives nulls.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import android.content.Context;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.Parameter;

public class MyScoreCommentManager {
	private Context mContext;
	private DataUpdateAction mDataUpdateAction;

	public void getMyScoreComment(Parameter param) {
		{
			MyScoreCommentHelper myScoreCommentHelper = new MyScoreCommentHelper(
					mContext, mDataUpdateAction);
			{
				myScoreCommentHelper.setParameter(param);
				myScoreCommentHelper.process();
			}
		}
	}

	public void setNotifyObj(Context _Context,
			DataUpdateAction mDataUpdateAction) {
		this.mContext = _Context;
		this.mDataUpdateAction = mDataUpdateAction;
	}
}
