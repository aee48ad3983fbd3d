/*
 * Fronts the three message operations. Each call builds a fresh helper with the stored context and
 * callback, hands it the filter and starts it. setNotifyObj must run first, or the helpers are
 * built with a null context and callback.
 */
package com.android.infinit.weddingdressphone.message;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class MessageManager implements NotifyUIable {
	private Context mContext;
	private DataUpdateAction mDataUpdateAction;
	/**
	 * Each field holds only the helper from the latest call of its kind, and the next call of that
	 * kind replaces it.
	 */
	private DeleteMessageHelper mDeleteMessageHelper;
	private GetInboxMessageHelper mGetInboxMessageHelper;
	private ReadMessageHelper mReadMessageHelper;

	public void getMessage(MessageFilter mMessageFilter) {
		mGetInboxMessageHelper = new GetInboxMessageHelper(mContext,
				mDataUpdateAction);
		mGetInboxMessageHelper.setmMessageFilter(mMessageFilter);
		mGetInboxMessageHelper.process();
	}

	/**
	 * ReadMessageHelper sends both userid and mesid from the filter, whereas the inbox helper
	 * sends only userid.
	 */
	public void readMessage(MessageFilter mMessageFilter) {
		mReadMessageHelper = new ReadMessageHelper(mContext, mDataUpdateAction);
		mReadMessageHelper.setmMessageFilter(mMessageFilter);
		mReadMessageHelper.process();
	}

	public void deleteMessage(MessageFilter mMessageFilter) {
		mDeleteMessageHelper = new DeleteMessageHelper(mContext,
				mDataUpdateAction);
		mDeleteMessageHelper.setmMessageFilter(mMessageFilter);
		mDeleteMessageHelper.process();
	}

	@Override
	public void setNotifyObj(Context context, DataUpdateAction mDataUpdateAction) {
		mContext = context;
		this.mDataUpdateAction = mDataUpdateAction;
	}

}
