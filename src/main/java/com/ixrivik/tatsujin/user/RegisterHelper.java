/*
 * Registers a new user from the User given at construction. It sends the phone number, password,
 * sex and email, and adds an invite code and codemobile only when they are present. The JSON reply
 * becomes an ActionResultJsonBean, and onUpdateData copies seven of its fields into a RegisterMsg
 * published through currentData: serviceid, result, desc, userid, levelname, usercredits and
 * userlevel. Unlike LoginHelper, it does not copy role, shopid, shopname or username.
 */
package com.ixrivik.tatsujin.user;

import android.util.Log;

import com.ixrivik.tatsujin.domain.RegisterMsg;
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

public class RegisterHelper extends NetworkDataAdapter {

    private final static String TAG="LoginHelper";
    /**
     * Like mLoginMsg in LoginHelper, it keeps the last converted reply between calls.
     */
    private RegisterMsg mRegisterMsg;
    private User user;
    //前端传递过来的数据 user
    public RegisterHelper(User user, DataUpdateAction _dataUpdateAction) {
        super(user.getContext(), _dataUpdateAction);
        this.user=user;
    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        Parameter mParameter = new Parameter();
        try{
            mParameter.addParam("serviceid","register");
            mParameter.addParam("phonenumber", 	user.getPhoneNum());
            mParameter.addParam("loginpass", user.getPassword());
            mParameter.addParam("softid", "1");
            mParameter.addParam("sex",  user.getSex());
            mParameter.addParam("email", user.getEmail());
            mParameter.addParam("dataType", "json");
            // Only null leaves a parameter out. If getInviteCode returns null, no "code" key is
            // sent, but an empty string is still sent as a value.
            if(user.getInviteCode()!=null){
                mParameter.addParam("code", user.getInviteCode());
            }
            if(user.getCodemobile()!=null){
                mParameter.addParam("codemobile", user.getCodemobile());
            }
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
        // Input of any other type, null included, is not converted.
        if(data instanceof ActionResultJsonBean){
            mRegisterMsg=new RegisterMsg();
            ActionResultJsonBean mActionResultJsonBean =(ActionResultJsonBean)data;
            mRegisterMsg.setServiceid(mActionResultJsonBean.getServiceid());
            mRegisterMsg.setResult(mActionResultJsonBean.getResult());
            mRegisterMsg.setDesc(mActionResultJsonBean.getDesc());
            mRegisterMsg.setUserid(mActionResultJsonBean.getUserid());
            mRegisterMsg.setLevelname(mActionResultJsonBean.getLevelname());
            mRegisterMsg.setUsercredits(mActionResultJsonBean.getUsercredits());
            mRegisterMsg.setUserlevel(mActionResultJsonBean.getUserlevel());
        }
        // This runs even when the check above failed, so it then republishes the previous
        // RegisterMsg, or null on the first call.
        currentData = mRegisterMsg;
    }

    @Override
    public NetworkData handleInputStream(InputStream is){
        ActionResultJsonBean mActionResultJsonBean =null;
        try {
            String str= InputStreamTools.Stream2String(is);
            Log.i(TAG,str+"");
            mActionResultJsonBean = HttpJsonAdapter.getInstance().get(str, ActionResultJsonBean.class);
        } catch (BizException e) {
            e.printStackTrace();
        }
        return mActionResultJsonBean;
    }
}
