/*
 * Sends a shop-join application. The caller supplies a ready Parameter, and setNetworkRequestMsg
 * passes it unchanged into a GET whose query string already names the join service and JSON
 * output. handleInputStream parses the body into a ShopJoinJsonbean, and onUpdateData stores that
 * bean as currentData. No filter object is involved; the Parameter is used exactly as given.
 */
package com.android.infinit.weddingdressphone.shopjoin;

import android.content.Context;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class ShopJoinHelper extends NetworkDataAdapter {
    /**
     * Passed to the request exactly as set, including null if setParameter was never called.
     */
    private Parameter parameter;

    public Parameter getParameter() {
        return parameter;
    }

    public void setParameter(Parameter parameter) {
        this.parameter = parameter;
    }

    public ShopJoinHelper(Context context, DataUpdateAction action) {
        super(context, action);
    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg("http://www.shopservice.example/Hunsha/Interface/GphoneInf.aspx?serviceid=join_application&dataType=json&", "GET", getParameter(), false, "10.0.0.172", 80, null);
        return mNetworkRequestMsg;
    }

    @Override
    public void onUpdateData(NetworkData datas) {
        // A null or differently typed result leaves currentData as it was, so a failed parse does
        // not overwrite earlier data.
        if (datas != null && datas instanceof ShopJoinJsonbean) {
            ShopJoinJsonbean mShopJoinJsonbean = (ShopJoinJsonbean) datas;
            currentData = mShopJoinJsonbean;
        }
    }

    @Override
    public NetworkData handleInputStream(InputStream in) {
        String jsondata = InputStreamTools.Stream2String(in);
        ShopJoinJsonbean mShopJoinJsonbean = null;
        try {
            // On a parse exception the trace is printed and null is returned, which onUpdateData
            // then ignores.
            mShopJoinJsonbean = HttpJsonAdapter.getInstance().get(jsondata, ShopJoinJsonbean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mShopJoinJsonbean;
    }
}
