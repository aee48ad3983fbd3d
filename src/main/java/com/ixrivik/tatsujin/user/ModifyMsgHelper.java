/*
 * Sends a profile update. serviceid and userid come from a UserFilter set through setMUserFilter,
 * and the profile fields come from the User given at construction. The JSON reply is parsed into a
 * ModifyResultJsonBean and reduced to an InfModifyMsg holding result, desc and serviceid.
 * setMUserFilter must be called before setNetworkRequestMsg: with a null filter the first addParam
 * line throws NullPointerException, the catch prints it, and the request goes out with no
 * parameters at all.
 */
package com.ixrivik.tatsujin.user;

import android.util.Log;

import com.ixrivik.tatsujin.domain.InfModifyMsg;
import com.ixrivik.tatsujin.user.jsonbean.ModifyResultJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class ModifyMsgHelper extends NetworkDataAdapter {

    private final static String TAG="LoginHelper";

    private User user ;
    /**
     * Has no default value and is not set by the constructor; it must be assigned through
     * setMUserFilter before the request is built.
     */
    private UserFilter mUserFilter;

    public UserFilter getMUserFilter() {
        return mUserFilter;
    }

    public void setMUserFilter(UserFilter userFilter) {
        this.mUserFilter = userFilter;
    }

    //前端传递过来的数据 user
    public ModifyMsgHelper(User user, DataUpdateAction _dataUpdateAction) {
        super(user.getContext(), _dataUpdateAction);
        this.user=user;

    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        Parameter mParameter = new Parameter();
        try{
            // The filter is read first, so a null filter stops every later line, including the
            // User fields and dataType.
            mParameter.addParam("serviceid", mUserFilter.getServiceid());
            mParameter.addParam("userid", 	mUserFilter.getUserid());
            // User values are added without null checks, so whatever each getter returns is passed
            // to addParam as it is.
            mParameter.addParam("phonenumber", 	user.getPhoneNum());  //手机号
            mParameter.addParam("loginname",  	user.getName());   	  //用户登录名
            mParameter.addParam("nickname",  	user.getNickname());  //用户昵称
            mParameter.addParam("realname",  	user.getRealname());  //用户真实姓名
            mParameter.addParam("email",  	user.getEmail());		  //邮箱
            mParameter.addParam("sex",  	user.getSex());			  //性别
            mParameter.addParam("age",  	user.getAge());			  //年龄
            mParameter.addParam("QQ",  		user.getQq());			  //qq
            mParameter.addParam("MSN",  	user.getMsn());			  //msn
            mParameter.addParam("inhabit",  user.getInhabit());		  //所在地
            mParameter.addParam("address",  user.getAddress());		  //真实地址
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
        // Unlike LoginHelper, currentData is left unchanged when the input is not a
        // ModifyResultJsonBean, null included.
        if(data instanceof ModifyResultJsonBean){
            InfModifyMsg mInfModifyMsg = new InfModifyMsg();
            mInfModifyMsg.setDesc(((ModifyResultJsonBean)data).getDesc());
            mInfModifyMsg.setResult(((ModifyResultJsonBean)data).getResult());
            mInfModifyMsg.setServiceid(((ModifyResultJsonBean)data).getServiceid());
            currentData = mInfModifyMsg;
        }

    }

    @Override
    public NetworkData handleInputStream(InputStream is){
        ModifyResultJsonBean mModifyResultJsonBean=null;
        try {
            String str= InputStreamTools.Stream2String(is);
            Log.i(TAG,str+"");
            mModifyResultJsonBean = HttpJsonAdapter.getInstance().get(str,  ModifyResultJsonBean.class);
        } catch (Exception e){
            e.printStackTrace();
        }
        return mModifyResultJsonBean;
    }
}
