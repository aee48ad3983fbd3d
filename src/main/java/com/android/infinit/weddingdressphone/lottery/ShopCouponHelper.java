/*
 * Requests a shop's coupons ("getshopcoupon") for the filter's userid and shopid, and parses the
 * JSON reply into a ShopCouponJson. The filter must be set with setMLotteryFilter before
 * setNetworkRequestMsg reads it. handleInputStream returns the bean, or null on failure.
 * onUpdateData puts only a non-null ShopCouponJson into the inherited currentData.
 */
package com.android.infinit.weddingdressphone.lottery;

import android.content.Context;

import com.android.infinit.weddingdressphone.lottery.jsonbean.ShopCouponJson;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

/**
 * 具体业务实现在这里
 */
public class ShopCouponHelper extends NetworkDataAdapter {
    private LotteryFilter mLotteryFilter;

    public LotteryFilter getMLotteryFilter() {
        return mLotteryFilter;
    }

    public void setMLotteryFilter(LotteryFilter mlotteryFilter) {
        this.mLotteryFilter = mlotteryFilter;
    }

    public ShopCouponHelper(Context _Context, DataUpdateAction updateAction) {
        super(_Context, updateAction);
    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        // 设置请求参数
        Parameter param = new Parameter();
        // With a null filter the exception is printed and the request is built with no params. If
        // only getShopid throws, userid alone is sent.
        try {

            param.addParam("userid", mLotteryFilter.getUserid());

            param.addParam("shopid", mLotteryFilter.getShopid());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置请求请求Url,参数等
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.lottery.example/Hunsha/Interface/GpadInf.aspx?"
                        + "serviceid=getshopcoupon"
                        + "&dataType=json"
                        + "&", "GET", param, false, "10.0.0.172", 80,
                null);
        return mNetworkRequestMsg;
    }

    @Override
    public void onUpdateData(NetworkData data) {
        // 业务实际处理从这里开始
        if (null == data) {
            // Null leaves currentData untouched.
            return;
        }
        if (data instanceof ShopCouponJson) {
            currentData = data;
        }
    }

    @Override
    public NetworkData handleInputStream(InputStream is) {
        // 输入流转对象
        ShopCouponJson bean = null;
        String jsondata = InputStreamTools.Stream2String(is);
        try {
            // The stream is first turned into one string; a parse exception then prints its trace
            // and yields a null bean.
            bean = HttpJsonAdapter.getInstance().get(jsondata,
                    ShopCouponJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

}
