/*
 * Fetches one shop's details over the network. The caller sets a ShopDetailsFilter, and
 * setNetworkRequestMsg turns its shop id into a "shopid" GET parameter. handleInputStream reads
 * the response body as text and parses it into a ShopInfoJsonbean. The filter is the only state
 * the request depends on, so it has to be set before the inherited processing is started, and
 * onUpdateData here leaves currentData untouched.
 */
package com.android.infinit.weddingdressphone.shopDetails;

import android.content.Context;

import com.android.infinit.weddingdressphone.shopDetails.jsonbean.ShopInfoJsonbean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class InfShopDetailsHelper extends NetworkDataAdapter {
    /**
     * Read only when the request is built; when null, the request goes out with an empty
     * Parameter.
     */
    private ShopDetailsFilter mShopDetailsFilter;

    public ShopDetailsFilter getMShopDetailsFilter() {
        return mShopDetailsFilter;
    }

    public void setMShopDetailsFilter(ShopDetailsFilter mShopDetailsFilter) {
        this.mShopDetailsFilter = mShopDetailsFilter;
    }

    public InfShopDetailsHelper(Context context, DataUpdateAction action) {
        super(context, action);
    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        Parameter p = new Parameter();
        if(mShopDetailsFilter!=null)
        {
            if(mShopDetailsFilter!=null)
            {
                // The try keeps an exception from addParam or the getter from aborting request
                // construction; the shopid parameter is then simply left out.
                try{
                p.addParam("shopid",mShopDetailsFilter.getShopid());}catch(Exception e){
                }

            }
        }
        // The query string already names the shop-info service and JSON output, so only shopid
        // travels in p.
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg("http://www.shopservice.example/Hunsha/Interface/GpadInf.aspx?serviceid=shopinfo&dataType=json&", "GET", p, false, "10.0.0.172", 80, null);
        return mNetworkRequestMsg;
    }

    @Override
    public void onUpdateData(NetworkData datas) {

    }

    @Override
    public NetworkData handleInputStream(InputStream in) {
        String jsondata = InputStreamTools.Stream2String(in);
        ShopInfoJsonbean mShopInfoJsonbean = null;
        try {
            // Any parse exception is printed and null is returned, so a malformed or empty body
            // yields null rather than a partly filled bean.
            mShopInfoJsonbean= HttpJsonAdapter.getInstance().get(jsondata, ShopInfoJsonbean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mShopInfoJsonbean;
    }
}
