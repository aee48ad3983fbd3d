/*
 * Sends an addfavorite request built from a CollectGoodsParam and maps the reply onto
 * CollectGoodsResultJsonbean. InfGoodsManager.collectGoods creates one helper for each call, sets
 * the parameter object and then calls process(). onUpdateData is empty, so this class never stores
 * the parsed bean as current data, unlike AddOrderCustomerHelper.
 */
package com.android.infinit.weddingdressphone.goods;

import android.content.Context;

import com.android.infinit.weddingdressphone.goods.jsonbean.CollectGoodsResultJsonbean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class CollectGoodsHelper extends NetworkDataAdapter {

    /**
     * Read only when the request message is built, so it must be set before that.
     */
    private CollectGoodsParam collectGoodsParam;// 请求前提条件

    public CollectGoodsParam getCollectGoodsParam() {
        return collectGoodsParam;
    }

    public void setCollectGoodsParam(CollectGoodsParam collectGoodsParam) {
        this.collectGoodsParam = collectGoodsParam;
    }

    /**
     * 构造函数
     */
    public CollectGoodsHelper(Context context, DataUpdateAction mDataActivity) {
        super(context, mDataActivity);
    }

    /*
     * 设置url
     * @see net.ixrivik.framework.dataAdapter.NetworkDataAdapter#setNetworkRequestMsg()
     */
    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        Parameter param = new Parameter();
        // With a null parameter object, no userid, favoriteInfo or favoriteflag is added, and the
        // GET carries only what the fixed URL already holds.
        if (collectGoodsParam != null) {
            // An exception from addParam is dropped, and any parameters added before it stay in
            // the request.
            try {
                param.addParam("userid", collectGoodsParam.getUserid());
                param.addParam("favoriteInfo", collectGoodsParam.getFavoriteInfo());
                param.addParam("favoriteflag", collectGoodsParam.getFavoriteflag());
            } catch (Exception e) {
            }

        }
        // serviceid and dataType are already fixed in the URL's query string, so only the three
        // values above come from the parameter object.
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.wedding-shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=addfavorite&dataType=json&", "GET", param, false,
                "10.0.0.172", 80, null);
        return mNetworkRequestMsg;
    }

    /*
     * 更新数据
     * @see net.ixrivik.framework.dataAdapter.NetworkDataAdapter#onUpdateData(net.ixrivik.framework.network.NetworkData)
     */
    @Override
    public void onUpdateData(NetworkData netData) {
    }

    /**
     * Reads the stream into a string and maps it onto CollectGoodsResultJsonbean; on a mapping
     * error it prints the trace and returns null.
     */
    @Override
    public NetworkData handleInputStream(InputStream inputStream) {
        //得到返回流的内容，此内容如果是http的话，为json字符串
        String jsondata = InputStreamTools.Stream2String(inputStream);
        CollectGoodsResultJsonbean mGoodsInfJsonbean=null;
        try {

            // 得到json的类对象
            mGoodsInfJsonbean = HttpJsonAdapter.getInstance().get(jsondata, CollectGoodsResultJsonbean.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mGoodsInfJsonbean;
    }

}
