/*
 * Gives callers one entry point for three feedback requests: listing one user's entries, listing
 * all entries, and adding an entry. setNotifyObj must run first. Each request method builds a new
 * helper from the stored Context and DataUpdateAction and then calls process() on it, and both of
 * those are null until setNotifyObj is called.
 */
package com.android.infinit.weddingdressphone.feedback;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class FeedBackManager implements NotifyUIable {

    private Context mContext;
    private DataUpdateAction mDataUpdateAction;

    /****************************** 查询发送邮件 *******************************************/
    public void getMyFeedList(FeedBackFilter mFeedBackFilter) {
        // Each call creates its own helper, so two calls do not share a filter.
        FeedBackMylistHelper mFeedBackMylistHelper = new FeedBackMylistHelper(mContext,
                mDataUpdateAction);
        mFeedBackMylistHelper.setMFeedBackFilter(mFeedBackFilter);
        mFeedBackMylistHelper.process();
    }

    /****************************** 查询所有邮件 *******************************************/
    public void getAllFeedList() {
        FeedBackContactListHelper mFeedBackContactListHelper = new FeedBackContactListHelper(mContext, mDataUpdateAction);
        mFeedBackContactListHelper.process();
    }

    /**
     * As in getMyFeedList, the filter is set before process() so that it is in place when the
     * helper builds its request parameters.
     */
    public void addFeedList(FeedBackFilter mFeedBackFilter) {
        FeedBackAddHelper mFeedBackAddHelper = new FeedBackAddHelper(mContext, mDataUpdateAction);
        mFeedBackAddHelper.setMFeedBackFilter(mFeedBackFilter);
        mFeedBackAddHelper.process();
    }

    @Override
    public void setNotifyObj(Context _Context, DataUpdateAction _DataUpdateAction) {
        mContext = _Context;
        mDataUpdateAction = _DataUpdateAction;
    }

}
