/*
 * Fetches one page of products from the productlist service and maps the reply onto
 * GoodsInfJsonbean. Paging comes from a GoodsFilter, and the stored user id is added when one
 * exists. InfGoodsManager.getInfThemesDetail creates a helper for each call, sets the filter and
 * calls process(). onUpdateData is empty, so this class does not keep the parsed bean as current
 * data.
 */
package com.android.infinit.weddingdressphone.goods;

import android.content.Context;

import com.android.infinit.weddingdressphone.goods.jsonbean.GoodsInfJsonbean;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class InfGoodsHelper extends NetworkDataAdapter {

    /**
     * Must be set before the request message is built, since setNetworkRequestMsg reads it only
     * then.
     */
    private GoodsFilter mGoodsFilter;// 请求前提条件
    public GoodsFilter getMGoodsFilter() {
        return mGoodsFilter;
    }

    public void setMGoodsFilter(GoodsFilter mGoodsFilter) {
        this.mGoodsFilter = mGoodsFilter;
    }

    /**
     * 构造函数
     */
    public InfGoodsHelper(Context context, DataUpdateAction mDataActivity) {
        super(context, mDataActivity);
    }

    /*
     * 设置url
     * @see net.ixrivik.framework.dataAdapter.NetworkDataAdapter#setNetworkRequestMsg()
     */
    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        Parameter param = new Parameter();
        // The user-id lookup sits inside this check, so a null filter drops useridhit and userid
        // as well as the paging values.
        if (mGoodsFilter != null && mGoodsFilter != null) {
            try {
                param.addParam("typeid", mGoodsFilter.getTypeid());
                param.addParam("pagenum", mGoodsFilter.getPagenum());
                param.addParam("count", mGoodsFilter.getCount());
                // A null or empty stored id adds neither parameter; otherwise both carry the
                // stored id, so an id of "42" gives useridhit=42 and userid=42.
                if(DataStore.getInstance().getUserid(mContext) !=null && !DataStore.getInstance().getUserid(mContext).equals("")){
                    param.addParam("useridhit", DataStore.getInstance().getUserid(mContext));
                    param.addParam("userid", DataStore.getInstance().getUserid(mContext));
                }

            } catch (Exception e) {
            }

        }
        // GET request; serviceid and dataType are fixed in the URL, and the paging and user values
        // are added after them.
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.wedding-shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=productlist&dataType=json&", "GET", param, false,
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
     * Reads the stream into a string and maps it onto GoodsInfJsonbean; on a mapping error it
     * prints the trace and returns null.
     */
    @Override
    public NetworkData handleInputStream(InputStream inputStream) {
        //得到返回流的内容，此内容如果是http的话，为json字符串
        String jsondata = InputStreamTools.Stream2String(inputStream);
        GoodsInfJsonbean mGoodsInfJsonbean=null;
        try {

            // 得到json的类对象
            mGoodsInfJsonbean = HttpJsonAdapter.getInstance().get(jsondata, GoodsInfJsonbean.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mGoodsInfJsonbean;
    }

}
