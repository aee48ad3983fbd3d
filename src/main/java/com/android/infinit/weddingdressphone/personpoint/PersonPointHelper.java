/*
 * Sends a points request for a user and a way id to the remote interface. setmParam builds the
 * userid and getwayid Parameter, and setNetworkRequestMsg attaches it to a GET request. The reply
 * is not parsed: handleInputStream returns an empty NetworkData and onUpdateData stores nothing,
 * so callers get no response data back.
 */
package com.android.infinit.weddingdressphone.personpoint;

import android.content.Context;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;

public class PersonPointHelper extends NetworkDataAdapter {

    /**
     * Null until setmParam runs.
     */
    private Parameter mParam;
    
    public Parameter getmParam() {
        return mParam;
    }

    /**
     * Each call builds a new Parameter, replacing earlier values instead of adding to them.
     */
    public void setmParam(String userId, String getWayID) {
        mParam = new Parameter();
        try {
            mParam.addParam("userid", userId);
            mParam.addParam("getwayid", getWayID);
        } catch (Exception e) {
            // The exception is not rethrown, so mParam may hold only the values added before the
            // failure, and PersonPointManager.addPoint still calls process().
            e.printStackTrace();
        }

    }

    public PersonPointHelper(Context _Context,
            DataUpdateAction _DataUpdateAction) {
        super(_Context, _DataUpdateAction);
    }

    @Override
    public void onUpdateData(NetworkData mNetworkData) {
    }

    @Override
    public NetworkData handleInputStream(InputStream inputstream) {
        // The input stream is not read, and a fresh NetworkData with no content is returned.
        NetworkData mNetworkData = new NetworkData();
        return mNetworkData;

    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        // getmParam() is null here unless setmParam was called first, as addPoint does.
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.weddingshop.example/Manage/Interface/GpadInf.aspx?serviceid=getcredits&dataType=json&softid=1&",
                "GET", getmParam(), false, "10.0.0.172", 80, null);
        return mNetworkRequestMsg;
    }

}
