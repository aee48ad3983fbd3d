/*
 * Fetches upload-mail data from the remote interface and parses the JSON reply into an
 * UpPhotoMailBean. setNetworkRequestMsg describes a fixed GET request that has no parameters.
 * handleInputStream reads the whole response into a string and maps it onto the bean. onUpdateData
 * keeps the NetworkData it is given in the inherited currentData field.
 */
package com.android.infinit.weddingdressphone.personphotos;

import android.content.Context;

import com.android.infinit.weddingdressphone.personphotos.jsonbean.UpPhotoMailBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.util.InputStreamTools;

public class UpPhotosMailHelper extends NetworkDataAdapter {

    public UpPhotosMailHelper(Context _Context,
            DataUpdateAction _DataUpdateAction) {
        super(_Context, _DataUpdateAction);
    }

    @Override
    public NetworkData handleInputStream(InputStream inputstream) {
        // Stays null if parsing throws BizException, so the caller gets null rather than a partly
        // filled bean.
        UpPhotoMailBean mBean = null;
        try {
            String jsonData = InputStreamTools.Stream2String(inputstream);
            mBean = HttpJsonAdapter.getInstance().get(jsonData,
                    UpPhotoMailBean.class);
        } catch (BizException e) {
            e.printStackTrace();
        }

        return mBean;
    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        // No Parameter is passed, so the query sent is exactly the fixed one in the address.
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.weddingshop.example/Hunsha/Interface/GpadInf.aspx?serviceid=getInfo&value=uploadMail&dataType=json",
                "GET", null, false, "10.0.0.172", 80, null);
        return mNetworkRequestMsg;

    }

    @Override
    public void onUpdateData(NetworkData mNetworkData) {
        // Replaces any earlier value, so only the latest result is kept.
        currentData = mNetworkData;
    }

}
