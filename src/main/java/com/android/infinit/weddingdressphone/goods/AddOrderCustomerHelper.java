/*
 * Submits a shop reservation and reads back the server's answer. A caller sets an AddOrderFilter,
 * and setNetworkRequestMsg copies its fields into POST parameters. handleInputStream maps the
 * response body onto an AddOderResultJsonbean, and onUpdateData keeps that bean as the adapter's
 * current data. The filter is read only when the request message is built, so it must be set
 * before that point.
 */
package com.android.infinit.weddingdressphone.goods;

import android.content.Context;

import com.android.infinit.weddingdressphone.goods.jsonbean.AddOderResultJsonbean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class AddOrderCustomerHelper extends NetworkDataAdapter {

    /**
     * Held by reference, so any change made to the filter after it is set but before the request
     * is built is what gets sent.
     */
    private AddOrderFilter mAddOrderFilter;// 请求前提条件

    public AddOrderFilter getmAddOrderFilter() {
        return mAddOrderFilter;
    }

    public void setmAddOrderFilter(AddOrderFilter mAddOrderFilter) {
        this.mAddOrderFilter = mAddOrderFilter;
    }

    /**
     * 构造函数
     */
    public AddOrderCustomerHelper(Context context, DataUpdateAction mDataActivity) {
        super(context, mDataActivity);
    }

    /*
     * 设置url
     * @see net.ixrivik.framework.dataAdapter.NetworkDataAdapter#setNetworkRequestMsg()
     */
    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        Parameter param = new Parameter();
        // A null filter skips every addParam call, so the POST carries no parameters at all, not
        // even dataType.
        if (mAddOrderFilter != null) {
            // If any addParam call throws, the exception is dropped and the parameters already
            // added are still sent.
            try {
                param.addParam("shopid", mAddOrderFilter.getShopid());
                param.addParam("otherTel", mAddOrderFilter.getOtherTel());
                param.addParam("resTel", mAddOrderFilter.getResTel());
                param.addParam("xnName", mAddOrderFilter.getXnName());
                param.addParam("xnBirthday", mAddOrderFilter.getXnBirthday());
                param.addParam("xlName", mAddOrderFilter.getXlName());
                param.addParam("xlBirthday", mAddOrderFilter.getXlBirthday());
                param.addParam("resPrice", mAddOrderFilter.getResPrice());
                param.addParam("resDate", mAddOrderFilter.getResDate());
                param.addParam("remark", mAddOrderFilter.getRemark());
                // Here dataType=json travels as a POST parameter; the GET helpers carry it in the
                // URL's query string instead.
                param.addParam("dataType", "json");
            } catch (Exception e) {
            }

        }
        // The host, port and trailing arguments match the other helpers; this is the only one of
        // them that uses POST.
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.wedding-shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=reserveShop&", "POST", param, false, "10.0.0.172",
                80, null);
        return mNetworkRequestMsg;
    }

    /*
     * 更新数据
     * @see net.ixrivik.framework.dataAdapter.NetworkDataAdapter#onUpdateData(net.ixrivik.framework.network.NetworkData)
     */
    @Override
    public void onUpdateData(NetworkData netData) {
        // The null and instanceof checks mean a failed parse, which makes handleInputStream return
        // null, leaves currentData unchanged.
        if (netData != null) {
            if (netData instanceof AddOderResultJsonbean) {
                currentData = (AddOderResultJsonbean)netData;

            }

        }

    }

    /**
     * Reads the whole stream into one string and maps it onto AddOderResultJsonbean; if mapping
     * throws, the stack trace is printed and null is returned.
     */
    @Override
    public NetworkData handleInputStream(InputStream inputStream) {
        //得到返回流的内容，此内容如果是http的话，为json字符串
        String jsondata = InputStreamTools.Stream2String(inputStream);
        AddOderResultJsonbean mAddOderResultJsonbean=null;
        try {

            // 得到json的类对象
            mAddOderResultJsonbean = HttpJsonAdapter.getInstance().get(jsondata, AddOderResultJsonbean.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mAddOderResultJsonbean;
    }

}
