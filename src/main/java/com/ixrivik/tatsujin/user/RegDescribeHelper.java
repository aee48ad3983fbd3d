/*
 * Fetches the registration prompt. Every query value is fixed inside the address string, so no
 * Parameter object is built. The reply is parsed into a RegDescribeBean and passed on unchanged.
 */
package com.ixrivik.tatsujin.user;

import android.util.Log;

import com.ixrivik.tatsujin.user.jsonbean.RegDescribeBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.util.InputStreamTools;

public class RegDescribeHelper extends NetworkDataAdapter {

    private final static String TAG="LoginHelper";

    //前端传递过来的数据 user
    public RegDescribeHelper(User user, DataUpdateAction _dataUpdateAction) {
        super(user.getContext(), _dataUpdateAction);
    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        // The Parameter argument is null because there are no variable values to add.
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.api-host.example/hunsha/Interface/GpadInf.aspx?serviceid=getInfo&value=registerPrompt&datatype=json",
                "GET",
                null, false, "10.0.0.172", 80,null);
        return mNetworkRequestMsg;
    }

    @Override
    public void onUpdateData(NetworkData data){
        // Stores the input with no type check, so a null from a failed parse becomes currentData
        // too.
        currentData = data;
    }

    @Override
    public NetworkData handleInputStream(InputStream is){
        RegDescribeBean mRegDescribeBean=null;
        try {
            String str= InputStreamTools.Stream2String(is);
            Log.i(TAG,str+"");
            mRegDescribeBean = HttpJsonAdapter.getInstance().get(str, RegDescribeBean.class);
        } catch (BizException e) {
            e.printStackTrace();
        }
        return mRegDescribeBean;
    }
}
