/*
 * Changes a password. serviceid, userid, the old password and the new password all come from the
 * UserFilter, and the User is used only to supply a context. As in ModifyMsgHelper, setMUserFilter
 * has to be called before the request is built, or a NullPointerException is caught and the
 * request carries no parameters. The reply becomes a ModifyResultJsonBean and then an InfModifyMsg
 * in currentData.
 */
package com.ixrivik.tatsujin.user;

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

public class ModifyPasswoldHelper extends NetworkDataAdapter {

    private UserFilter mUserFilter;

    public UserFilter getMUserFilter() {
        return mUserFilter;
    }

    public void setMUserFilter(UserFilter userFilter) {
        this.mUserFilter = userFilter;
    }

    /**
     * No field keeps the User, since every request value comes from mUserFilter.
     */
    public ModifyPasswoldHelper(User user, DataUpdateAction _dataUpdateAction) {
        super(user.getContext(), _dataUpdateAction);
    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        Parameter mParameter = new Parameter();
        try{
            mParameter.addParam("serviceid", mUserFilter.getServiceid());
            mParameter.addParam("userid", mUserFilter.getUserid()); //userid
            mParameter.addParam("oldPassword", mUserFilter.getOldPassword()); //原密码
            mParameter.addParam("newPassword", mUserFilter.getNewPassword()); //现密码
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
        // Other input, null included, leaves currentData as it was.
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
            // The body is parsed without being logged; any exception leads to a null return.
            mModifyResultJsonBean = HttpJsonAdapter.getInstance().get(str,  ModifyResultJsonBean.class);
        } catch (Exception e){
            e.printStackTrace();
        }
        return mModifyResultJsonBean;
    }

}
