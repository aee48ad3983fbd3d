/*
 * Fetches one page of themes for a shop from the typelist service and maps the reply onto
 * ThemesInfJsonbean. The request uses a ThemesFilter and adds useridhit when a user id is stored.
 * InfThemesManager creates the helper, sets the filter and calls process(). Unlike the other
 * helpers here, onUpdateData stores whatever NetworkData it receives as current data, without
 * checking its type.
 */
package com.android.infinit.weddingdressphone.goods;

import android.content.Context;

import com.android.infinit.weddingdressphone.goods.jsonbean.ThemesInfJsonbean;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class InfThemesHelper extends NetworkDataAdapter {

    private ThemesFilter mThemesFilter;// 请求前提条件
    /**
     * Set in the constructor from the same context passed to super; the DataStore lookups read
     * this field.
     */
    private Context mContext;

    public ThemesFilter getmThemesFilter() {
        return mThemesFilter;
    }

    public void setmThemesFilter(ThemesFilter mThemesFilter) {
        this.mThemesFilter = mThemesFilter;
    }

    /**
     * 构造函数
     */
    public InfThemesHelper(Context context, DataUpdateAction mDataActivity) {
        super(context, mDataActivity);
        mContext = context;
    }

    /*
     * 设置url
     * @see net.ixrivik.framework.dataAdapter.NetworkDataAdapter#setNetworkRequestMsg()
     */
    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        Parameter param = new Parameter();
        // With a null filter, none of shopid, pagenum, count or useridhit is added.
        if (mThemesFilter != null && mThemesFilter != null) {
            try {
                param.addParam("shopid", mThemesFilter.getShopid());
                param.addParam("pagenum", mThemesFilter.getPagenum());
                param.addParam("count", mThemesFilter.getCount());
                // Only useridhit is added here, not userid as in InfGoodsHelper; a null or empty
                // stored id adds nothing.
                if(DataStore.getInstance().getUserid(mContext) !=null && !DataStore.getInstance().getUserid(mContext).equals("")){
                    param.addParam("useridhit", DataStore.getInstance().getUserid(mContext));
                }

            } catch (Exception e) {
            }

        }
        // GET request; serviceid and dataType are fixed in the URL.
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.wedding-shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=typelist&dataType=json&", "GET", param, false,
                "10.0.0.172", 80, null);
        return mNetworkRequestMsg;
    }

    /*
     * 更新数据
     * @see net.ixrivik.framework.dataAdapter.NetworkDataAdapter#onUpdateData(net.ixrivik.framework.network.NetworkData)
     */
    @Override
    public void onUpdateData(NetworkData netData) {
        // With no type check, a null or a bean of any other type also replaces currentData.
        currentData = netData;

    }

    /**
     * Reads the stream into a string and maps it onto ThemesInfJsonbean; on failure it prints the
     * trace and returns null.
     */
    @Override
    public NetworkData handleInputStream(InputStream inputStream) {
        //得到返回流的内容，此内容如果是http的话，为json字符串
        String jsondata = InputStreamTools.Stream2String(inputStream);
        ThemesInfJsonbean mThemesInfJsonbean=null;
        try {

            // 得到json的类对象
            mThemesInfJsonbean = HttpJsonAdapter.getInstance().get(jsondata, ThemesInfJsonbean.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mThemesInfJsonbean;
    }

}
