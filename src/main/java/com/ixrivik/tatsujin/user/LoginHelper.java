/*
 * Logs a user in by sending the phone number and password of the User given at construction.
 * setNetworkRequestMsg builds the request, handleInputStream parses the reply body into an
 * ActionResultJsonBean, and onUpdateData copies that bean into a LoginMsg published through
 * currentData. Because the User is kept and read only when the request is built, changes made to
 * it before that call are the ones that get sent.
 */
package com.ixrivik.tatsujin.user;

import android.util.Log;

import com.ixrivik.tatsujin.domain.LoginMsg;
import com.ixrivik.tatsujin.user.jsonbean.ActionResultJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class LoginHelper extends NetworkDataAdapter {

    private final static String TAG="LoginHelper";
    /**
     * Kept between calls and replaced only when an ActionResultJsonBean arrives, so it can still
     * hold an earlier reply.
     */
    private LoginMsg mLoginMsg;
    private User mUser;
    //前端传递过来的数据 user
    public LoginHelper(User user,DataUpdateAction _dataUpdateAction) {
        super(user.getContext(),_dataUpdateAction);
        // Only the reference is stored; phone number and password are read later, in
        // setNetworkRequestMsg.
        mUser=user;
    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        Parameter mParameter = new Parameter();
        // Any exception while adding parameters is printed and swallowed, and the request is still
        // returned with whatever parameters were added before it.
        try{
            mParameter.addParam("serviceid","login");
            mParameter.addParam("softid","1");
            mParameter.addParam("phonenumber", mUser.getPhoneNum());
            mParameter.addParam("password", mUser.getPassword());
            mParameter.addParam("dataType", "json");
        }catch (Exception e){
            e.printStackTrace();
        }
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.api-host.example/manage/Interface/GpadInf.aspx?",
                "GET",
                mParameter, false, "10.0.0.172", 80,null);
        return mNetworkRequestMsg;
    }

    @Override
    public void onUpdateData(NetworkData data){
        // Any other input, null included, skips the copy, so currentData receives the previous
        // LoginMsg, or null on the first call.
        if(data instanceof ActionResultJsonBean){
            mLoginMsg=new LoginMsg();
            ActionResultJsonBean mActionResultJsonBean =(ActionResultJsonBean)data;
            mLoginMsg.setServiceid(mActionResultJsonBean.getServiceid());
            mLoginMsg.setResult(mActionResultJsonBean.getResult());
            mLoginMsg.setDesc(mActionResultJsonBean.getDesc());
            mLoginMsg.setUserid(mActionResultJsonBean.getUserid());
            mLoginMsg.setRole(mActionResultJsonBean.getRole());
            mLoginMsg.setShopid(mActionResultJsonBean.getShopid());
            mLoginMsg.setShopname(mActionResultJsonBean.getShopname());
            mLoginMsg.setUsername(mActionResultJsonBean.getUsername());
            mLoginMsg.setUsercredits(mActionResultJsonBean.getUsercredits());
            mLoginMsg.setUserlevel(mActionResultJsonBean.getUserlevel());
            mLoginMsg.setLevelname(mActionResultJsonBean.getLevelname());
        }
        currentData = mLoginMsg;
    }

    @Override
    public NetworkData handleInputStream(InputStream is){
        ActionResultJsonBean mActionResultJsonBean =null;
        try {
            // Appending "" makes a null body log as the text "null" instead of passing null to
            // Log.i.
            String str= InputStreamTools.Stream2String(is);
            Log.i(TAG,str+"");
            mActionResultJsonBean = HttpJsonAdapter.getInstance().get(str, ActionResultJsonBean.class);
        } catch (BizException e) {
            e.printStackTrace();
        }
        return mActionResultJsonBean;
    }
}
