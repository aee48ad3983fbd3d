/*
 * Sends the "bindpromote" lottery request with userid, code and shopid taken from a LotteryFilter,
 * and turns its JSON reply into a BindPromoteJson. The filter must be set through
 * setMLotteryFilter before setNetworkRequestMsg runs, because that method reads it.
 * handleInputStream yields a BindPromoteJson, or null when parsing fails. onUpdateData stores only
 * a non-null BindPromoteJson into the inherited currentData.
 */
package com.android.infinit.weddingdressphone.lottery;

import android.content.Context;

import com.android.infinit.weddingdressphone.lottery.jsonbean.BindPromoteJson;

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
public class BindPromoteHelper extends NetworkDataAdapter {
    // 可选择设置固定参数
    private LotteryFilter mLotteryFilter;

    public LotteryFilter getMLotteryFilter() {
        return mLotteryFilter;
    }

    public void setMLotteryFilter(LotteryFilter mlotteryFilter) {
        this.mLotteryFilter = mlotteryFilter;
    }

    public BindPromoteHelper(Context _Context, DataUpdateAction updateAction) {
        super(_Context, updateAction);
    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        // 设置请求参数
        Parameter param = new Parameter();
        // If mLotteryFilter is null, the first getter throws, the empty catch swallows it and the
        // request goes out with no parameters. A throw from a later getter keeps the params
        // already added, so a failing getCode leaves only userid in the request.
        try {

            param.addParam("userid", mLotteryFilter.getUserid());

            param.addParam("code", mLotteryFilter.getCode());

            param.addParam("shopid", mLotteryFilter.getShopid());

        } catch (Exception e) {
        }
        // 设置请求请求Url,参数等
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.lottery.example/Hunsha/Interface/GpadInf.aspx?"
                        + "serviceid=bindpromote"
                        + "&dataType=json"
                        + "&", "GET", param, false, "10.0.0.172", 80,
                null);
        return mNetworkRequestMsg;

    }

    @Override
    public void onUpdateData(NetworkData data) {
        // 业务实际处理从这里开始
        if (null == data) {
            // A null result leaves currentData as it was.
            return;
        }
        // 判断业务数据类型
        if (data instanceof BindPromoteJson) {
            // 转化为具体的lottery业务数据
            BindPromoteJson mBindPromoteJson = (BindPromoteJson) data;
            this.currentData = mBindPromoteJson;
        }
    }

    @Override
    public NetworkData handleInputStream(InputStream is) {
        // 输入流转对象
        BindPromoteJson mBindPromoteJson = null;
        String jsondata = InputStreamTools.Stream2String(is);
        try {
            // Any parsing exception is printed and null is returned, which onUpdateData then
            // ignores.
            mBindPromoteJson = HttpJsonAdapter.getInstance().get(jsondata,
                    BindPromoteJson.class);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBindPromoteJson;
    }

}
