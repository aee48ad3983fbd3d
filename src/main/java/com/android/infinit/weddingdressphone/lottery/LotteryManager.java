/*
 * Starts one of five lottery requests by building a fresh helper for each call, passing it the
 * LotteryFilter and calling process(). setNotifyObj must run first, because every helper is built
 * from the stored Context and DataUpdateAction, and both stay null until then. Nothing is kept
 * between calls, so each request has its own helper and its own filter reference.
 */
package com.android.infinit.weddingdressphone.lottery;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

//LotteryManager负责调用实现具体业务的Helper
public class LotteryManager implements NotifyUIable {

    /**
     * Set only by setNotifyObj and shared by all five get methods.
     */
    private Context mContext;
    private DataUpdateAction mDataUpdateAction;

    public void getMyBindList(LotteryFilter mLotteryFilter) {
        MyBindHelper mMyBindHelper = new MyBindHelper(mContext,
                mDataUpdateAction);
        mMyBindHelper.setMLotteryFilter(mLotteryFilter);
        mMyBindHelper.process();
    }

    public void getBindPromote(LotteryFilter mLotteryFilter) {
        BindPromoteHelper mBindPromoteHelper = new BindPromoteHelper(mContext,
                mDataUpdateAction);
        mBindPromoteHelper.setMLotteryFilter(mLotteryFilter);
        mBindPromoteHelper.process();
    }

    public void getShopCoupon(LotteryFilter mLotteryFilter) {
        ShopCouponHelper shopCouponHelper = new ShopCouponHelper(mContext,
                mDataUpdateAction);
        shopCouponHelper.setMLotteryFilter(mLotteryFilter);
        shopCouponHelper.process();
    }

    public void getReceiveCoupon(LotteryFilter mLotteryFilter) {
        ReceiveCouponHelper mReceiveCouponHelper = new ReceiveCouponHelper(mContext,
                mDataUpdateAction);
        mReceiveCouponHelper.setMLotteryFilter(mLotteryFilter);
        mReceiveCouponHelper.process();
    }

    public void getMyCoupon(LotteryFilter mLotteryFilter) {
        MyCouponHelper mMyCouponHelper = new MyCouponHelper(mContext,
                mDataUpdateAction);
        mMyCouponHelper.setMLotteryFilter(mLotteryFilter);
        mMyCouponHelper.process();
    }

    /**
     * Replaces the shared context and callback; only helpers built after this call read the new
     * values.
     */
    @Override
    public void setNotifyObj(Context _Context, DataUpdateAction _DataUpdateAction) {
        mContext = _Context;
        mDataUpdateAction = _DataUpdateAction;
    }

}
