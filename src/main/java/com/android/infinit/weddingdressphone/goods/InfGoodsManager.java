/*
 * Starts the goods requests. Each method creates a new helper from the context and
 * DataUpdateAction saved by setNotifyObj, passes in its parameter object and calls process().
 * setNotifyObj must therefore run first; until it does, both fields are null and the helpers are
 * built with null.
 */
package com.android.infinit.weddingdressphone.goods;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class InfGoodsManager implements NotifyUIable {
    private Context mContext;
    private DataUpdateAction mDataUpdateAction;

    /**
     * A new helper for each call, so separate requests share no filter state.
     */
    public void getInfThemesDetail(GoodsFilter _GoodsFilter) {
        InfGoodsHelper mInfGoodsHelper = new InfGoodsHelper(mContext, mDataUpdateAction);
        mInfGoodsHelper.setMGoodsFilter(_GoodsFilter);
        mInfGoodsHelper.process();
    }

    /**
     * 收藏
     * @param mCollectGoodsParam
     */
    public void collectGoods(CollectGoodsParam mCollectGoodsParam) {
        CollectGoodsHelper mCollectGoodsHelper = new CollectGoodsHelper(mContext, mDataUpdateAction);
        mCollectGoodsHelper.setCollectGoodsParam(mCollectGoodsParam);
        mCollectGoodsHelper.process();
    }
    /**
     * 预约
     * @param mOrderGoodsParam
     */
    public void orderGoods(OrderGoodsParam mOrderGoodsParam) {
        // Although named like the collect helper, this local holds an OrderGoodsHelper that
        // receives the OrderGoodsParam.
        OrderGoodsHelper mCollectGoodsHelper = new OrderGoodsHelper(mContext, mDataUpdateAction);
        mCollectGoodsHelper.setOrderGoodsParam(mOrderGoodsParam);
        mCollectGoodsHelper.process();
    }

    @Override
    public void setNotifyObj(Context mContext, DataUpdateAction dataAdapter) {
        this.mContext = mContext;
        this.mDataUpdateAction = dataAdapter;
    }

}
