/*
 * Starts the item comment list request. setNotifyObj stores a Context and a DataUpdateAction, and
 * each getItemComment call builds a new ItemCommentHelper with them, gives it the Parameter and
 * calls process(). setNotifyObj must come first, or the helper gets null values.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import android.content.Context;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.Parameter;

public class ItemCommentMananger {
	private Context mContext;
	private DataUpdateAction mDataUpdateAction;

	public void getItemComment(Parameter param) {
		{
			ItemCommentHelper itemCommentelper = new ItemCommentHelper(mContext,
					mDataUpdateAction);
			{
				itemCommentelper.setParameter(param);
				itemCommentelper.process();
			}
		}
	}

	public void setNotifyObj(Context _Context,
			DataUpdateAction mDataUpdateAction) {
		this.mContext = _Context;
		this.mDataUpdateAction = mDataUpdateAction;
	}
}
