/*
 * Lists a shop's reservations for a given date from the reserveShopList service. A caller sets an
 * OrderCustomerLookParam, and setNetworkRequestMsg sends its shopid and resDate. handleInputStream
 * parses the reply into an OrderCustomerLookJsonbean. onUpdateData converts that bean into an
 * InfOrderCustomerLookList with one InfOrderCustomerLookMsg per entry, and stores the result both
 * in the public field and as current data.
 */
package com.android.infinit.weddingdressphone.goods;

import android.content.Context;

import com.android.infinit.weddingdressphone.goods.jsonbean.OrderCustomerLookJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.OrderCustomerLookMsgJsonbean;
import com.ixrivik.tatsujin.domain.InfOrderCustomerLookList;
import com.ixrivik.tatsujin.domain.InfOrderCustomerLookMsg;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class OrderCustomerLookHelper extends NetworkDataAdapter {
    /**
     * Null until the first successful update; each later update replaces it with a new object
     * rather than changing the previous one.
     */
    public InfOrderCustomerLookList mInfOrderCustomerLookList;
    /**
     * Must be set before the request message is built; it is read only then.
     */
    private OrderCustomerLookParam mOrderCustomerLookParam;// 请求前提条件

    public OrderCustomerLookParam getmOrderCustomerLookParam() {
        return mOrderCustomerLookParam;
    }

    public void setmOrderCustomerLookParam(OrderCustomerLookParam mOrderCustomerLookParam) {
        this.mOrderCustomerLookParam = mOrderCustomerLookParam;
    }

    /**
     * 构造函数
     */
    public OrderCustomerLookHelper(Context context, DataUpdateAction mDataActivity) {
        super(context, mDataActivity);
    }

    /*
     * 设置url
     * @see net.ixrivik.framework.dataAdapter.NetworkDataAdapter#setNetworkRequestMsg()
     */
    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        Parameter param = new Parameter();
        // A null parameter object leaves out both shopid and resDate, so only the URL's serviceid
        // and dataType are sent.
        if (mOrderCustomerLookParam != null && mOrderCustomerLookParam != null) {
            try {
                param.addParam("shopid", mOrderCustomerLookParam.getShopid());
                param.addParam("resDate", mOrderCustomerLookParam.getResDate());
            } catch (Exception e) {
            }

        }
        // GET request; the query string already fixes serviceid and dataType.
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.wedding-shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=reserveShopList&dataType=json&", "GET", param,
                false, "10.0.0.172", 80, null);
        return mNetworkRequestMsg;
    }

    @Override
    public void onUpdateData(NetworkData netData) {
        // Only an OrderCustomerLookJsonbean is converted; null or any other type leaves both the
        // public field and currentData as they were.
        if (netData instanceof OrderCustomerLookJsonbean) {
            OrderCustomerLookJsonbean item = (OrderCustomerLookJsonbean)netData;
            mInfOrderCustomerLookList = new InfOrderCustomerLookList();
            mInfOrderCustomerLookList.setDesc(item.getDesc());
            mInfOrderCustomerLookList.setResult(item.getResult());
            mInfOrderCustomerLookList.setServiceid(item.getServiceid());

            // The loop needs getTypelist() to return a non-null list; an empty list gives an empty
            // reserveList.
            List<InfOrderCustomerLookMsg> reserveList = new ArrayList<InfOrderCustomerLookMsg>();
            for (OrderCustomerLookMsgJsonbean mOrderCustomerLookMsgJsonbean : item.getTypelist()) {
                // Each entry's eleven fields are copied one to one under matching names, in order,
                // so reserveList index i corresponds to typelist index i.
                InfOrderCustomerLookMsg mInfOrderCustomerLookMsg = new InfOrderCustomerLookMsg();
                mInfOrderCustomerLookMsg.setRESERVATION_SHOP_ID(mOrderCustomerLookMsgJsonbean.getRESERVATION_SHOP_ID());
                mInfOrderCustomerLookMsg.setSHOP_ID(mOrderCustomerLookMsgJsonbean.getSHOP_ID());
                mInfOrderCustomerLookMsg.setRESERVATION_TEL(mOrderCustomerLookMsgJsonbean.getRESERVATION_TEL());
                mInfOrderCustomerLookMsg.setRESERVATION_BRIDE_NAME(mOrderCustomerLookMsgJsonbean.getRESERVATION_BRIDE_NAME());
                mInfOrderCustomerLookMsg.setRESERVATION_BRIDE_BIRTHDAY(mOrderCustomerLookMsgJsonbean.getRESERVATION_BRIDE_BIRTHDAY());
                mInfOrderCustomerLookMsg.setRESERVATION_BRIDEGROOM_NAME(mOrderCustomerLookMsgJsonbean.getRESERVATION_BRIDEGROOM_NAME());
                mInfOrderCustomerLookMsg.setRESERVATION_BRIDEGROOM_NAME_BIRTHDAY(mOrderCustomerLookMsgJsonbean.getRESERVATION_BRIDEGROOM_NAME_BIRTHDAY());
                mInfOrderCustomerLookMsg.setRESERVATION_PRICE(mOrderCustomerLookMsgJsonbean.getRESERVATION_PRICE());
                mInfOrderCustomerLookMsg.setRESERVATION_DATE(mOrderCustomerLookMsgJsonbean.getRESERVATION_DATE());
                mInfOrderCustomerLookMsg.setREMARK(mOrderCustomerLookMsgJsonbean.getREMARK());
                // DELETE_FLAG is copied as it stands, and entries are not filtered by it; a
                // typelist of 3 with one flagged entry still yields 3 messages.
                mInfOrderCustomerLookMsg.setDELETE_FLAG(mOrderCustomerLookMsgJsonbean.getDELETE_FLAG());
                reserveList.add(mInfOrderCustomerLookMsg);
            }
            
            // The list is attached before currentData is set, so the object published as current
            // data is already complete.
            mInfOrderCustomerLookList.setTypelist(reserveList);
            currentData = mInfOrderCustomerLookList;

        }

    }

    /**
     * Reads the stream into a string and maps it onto OrderCustomerLookJsonbean; on a mapping
     * error it prints the trace and returns null.
     */
    @Override
    public NetworkData handleInputStream(InputStream inputStream) {
        // 得到返回流的内容，此内容如果是http的话，为json字符串
        String jsondata = InputStreamTools.Stream2String(inputStream);
        OrderCustomerLookJsonbean mOrderCustomerLookJsonbean = null;
        try {

            // 得到json的类对象
            mOrderCustomerLookJsonbean = HttpJsonAdapter.getInstance().get(jsondata, OrderCustomerLookJsonbean.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mOrderCustomerLookJsonbean;
    }

}
