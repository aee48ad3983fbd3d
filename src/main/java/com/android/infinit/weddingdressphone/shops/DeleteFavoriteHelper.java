/*
 * Deletes favorites for a user through the shared interface endpoint, with every query value,
 * including the service id, carried in the Parameter. setNetworkRequestMsg builds the parameters
 * from a ShopsFilter, and handleInputStream parses the body into a DeleteFavJsonBean. onUpdateData
 * copies the result, description and table name into an InfFavDeleteMsg that becomes currentData.
 * It differs from DeleteFavoritesHelper in its service id, in sending the favorites id under
 * "favInfo" and in the extra "sfalg" parameter.
 */
package com.android.infinit.weddingdressphone.shops;

import android.content.Context;

import com.android.infinit.weddingdressphone.shops.jsonbean.DeleteFavJsonBean;
import com.ixrivik.tatsujin.domain.InfFavDeleteMsg;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class DeleteFavoriteHelper extends NetworkDataAdapter {
    /**
     * Rebuilt on each accepted update and assigned to currentData, so both refer to the latest
     * converted result.
     */
    private InfFavDeleteMsg mInfFavDeleteMsg;
    /**
     * Must be set before the request is built; if null, p stays empty and the request carries no
     * service id at all.
     */
    private ShopsFilter mShopsFilter;

    public DeleteFavoriteHelper(Context context, DataUpdateAction action) {
        super(context, action);
    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        Parameter p = new Parameter();
        if (mShopsFilter != null) {
            // The addParam calls run in order, so if one throws, the parameters added before it
            // stay in p and the rest are skipped.
            try {

                    p.addParam("serviceid", "deletefavorite_byuid");
                    p.addParam("userid", mShopsFilter.getUserid());
                    p.addParam("favInfo", mShopsFilter.getFavoritesid());
                    p.addParam("dataType", "json");
                    p.addParam("sfalg", "mrf");


            } catch (Exception e) {
            }
        }
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.shopservice.example/Hunsha/Interface/GpadInf.aspx?", "GET", p, false,
                "10.0.0.172", 80, null);
        return mNetworkRequestMsg;
    }

    @Override
    public void onUpdateData(NetworkData datas) {
        // instanceof is false for null, so a failed parse leaves currentData unchanged.
        if (datas instanceof DeleteFavJsonBean) {
            DeleteFavJsonBean item = (DeleteFavJsonBean) datas;
            mInfFavDeleteMsg = new InfFavDeleteMsg();
            mInfFavDeleteMsg.setResult(item.getResult());
            mInfFavDeleteMsg.setDesc(item.getDesc());
            mInfFavDeleteMsg.setTablename(item.getTablename());
            currentData = mInfFavDeleteMsg;
        }
    }

    @Override
    public NetworkData handleInputStream(InputStream in) {
        String jsondata = InputStreamTools.Stream2String(in);
        DeleteFavJsonBean mDeleteFavJsonBean = null;
        try {
            // A parse exception is printed and null is returned instead of a bean.
            mDeleteFavJsonBean = HttpJsonAdapter.getInstance().get(jsondata,
                    DeleteFavJsonBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDeleteFavJsonBean;
    }

    public ShopsFilter getMShopsFilter() {
        return mShopsFilter;
    }

    public void setMShopsFilter(ShopsFilter mShopsFilter) {
        this.mShopsFilter = mShopsFilter;
    }
}
