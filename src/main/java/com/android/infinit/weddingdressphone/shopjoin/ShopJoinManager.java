/*
 * Entry point for join applications. setNotifyObj keeps the Context and DataUpdateAction, and
 * every sendJoin builds a new ShopJoinHelper with them, passes the Parameter through and calls
 * process(). Call setNotifyObj before sendJoin.
 */
package com.android.infinit.weddingdressphone.shopjoin;

import android.content.Context;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.Parameter;

public class ShopJoinManager {
    private Context mContext;
    private DataUpdateAction mDataUpdateAction;

    public void sendJoin(Parameter p) {
        ShopJoinHelper mShopJoinHelper = new ShopJoinHelper(mContext, mDataUpdateAction);
        mShopJoinHelper.setParameter(p);
        mShopJoinHelper.process();
    }

    public void setNotifyObj(Context ctx, DataUpdateAction action) {
        mContext = ctx;
        mDataUpdateAction = action;
    }
}
