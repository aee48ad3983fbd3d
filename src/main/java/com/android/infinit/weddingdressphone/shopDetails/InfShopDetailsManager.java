/*
 * Starts shop-detail requests. setNotifyObj stores the Context and DataUpdateAction, and each
 * getShopInfo call builds a fresh InfShopDetailsHelper with them, gives it the filter and calls
 * process(). setNotifyObj has to come first, otherwise the helper receives null values.
 */
package com.android.infinit.weddingdressphone.shopDetails;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class InfShopDetailsManager implements NotifyUIable {
    private Context mContext;
    private DataUpdateAction mDataUpdateAction;
    public void getShopInfo(ShopDetailsFilter mShopDetailsFilter){
        InfShopDetailsHelper mInfShopDetailsHelper = new InfShopDetailsHelper(mContext,mDataUpdateAction);
        mInfShopDetailsHelper.setMShopDetailsFilter(mShopDetailsFilter);
        mInfShopDetailsHelper.process();
    }
    @Override
    public void setNotifyObj(Context ctx, DataUpdateAction action) {
        mContext = ctx;
        mDataUpdateAction = action;
    }
}
