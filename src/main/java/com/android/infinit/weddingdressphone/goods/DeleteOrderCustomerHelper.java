/*
 * Deletes one reservation, identified by rshid. setNetworkRequestMsg sends rshid to the
 * delReserveShop service, and handleInputStream parses the reply into a
 * DeleteOrderCustomerJsonBean. onUpdateData then copies that bean's result, desc and serviceid
 * into a new InfOrderDeleteMsg, which becomes the current data. rshid must be set before the
 * request message is built.
 */
package com.android.infinit.weddingdressphone.goods;

import android.content.Context;

import com.android.infinit.weddingdressphone.goods.jsonbean.DeleteOrderCustomerJsonBean;
import com.ixrivik.tatsujin.domain.InfOrderCustomerLookList;
import com.ixrivik.tatsujin.domain.InfOrderDeleteMsg;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class DeleteOrderCustomerHelper extends NetworkDataAdapter {
    public InfOrderCustomerLookList mInfOrderCustomerLookList;
    /**
     * Reservation id to delete; a null value means the request goes out with no rshid parameter.
     */
    private String rshid;

    public String getRshid() {
        return rshid;
    }

    public void setRshid(String rshid) {
        this.rshid = rshid;
    }

    /**
     * 构造函数
     */
    public DeleteOrderCustomerHelper(Context context, DataUpdateAction mDataActivity) {
        super(context, mDataActivity);
    }

    /*
     * 设置url
     * @see net.ixrivik.framework.dataAdapter.NetworkDataAdapter#setNetworkRequestMsg()
     */
    @Override
    public NetworkRequestMsg setNetworkRequestMsg() {
        Parameter param = new Parameter();
        // Only a null check is made, so an empty rshid is still sent.
        if (rshid != null) {
            try {
                param.addParam("rshid", rshid);

            } catch (Exception e) {
            }

        }
        // GET request; serviceid and dataType come from the URL, and rshid is the only added
        // parameter.
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
                "http://www.wedding-shop.example/Hunsha/Interface/GpadInf.aspx?serviceid=delReserveShop&dataType=json&", "GET", param,
                false, "10.0.0.172", 80, null);
        return mNetworkRequestMsg;
    }

    /*
     * 更新数据
     * @see net.ixrivik.framework.dataAdapter.NetworkDataAdapter#onUpdateData(net.ixrivik.framework.network.NetworkData)
     */
    @Override
    public void onUpdateData(NetworkData netData) {
        // instanceof is also false for null, so a failed parse leaves currentData unchanged.
        if (netData instanceof DeleteOrderCustomerJsonBean) {
            DeleteOrderCustomerJsonBean item = (DeleteOrderCustomerJsonBean)netData;
            InfOrderDeleteMsg mInfFavDeleteMsg = new InfOrderDeleteMsg();
            // Only result, desc and serviceid are copied; any other content of the bean is not
            // carried into the message.
            mInfFavDeleteMsg.setResult(item.getResult());
            mInfFavDeleteMsg.setDesc(item.getDesc());
            mInfFavDeleteMsg.setServiceid(item.getServiceid());
            currentData = mInfFavDeleteMsg;

        }

    }

    /**
     * Reads the stream into a string and maps it onto DeleteOrderCustomerJsonBean; if that throws,
     * the trace is printed and null is returned.
     */
    @Override
    public NetworkData handleInputStream(InputStream inputStream) {
        // 得到返回流的内容，此内容如果是http的话，为json字符串
        String jsondata = InputStreamTools.Stream2String(inputStream);
        DeleteOrderCustomerJsonBean mDeleteOrderCustomerJsonBean = null;
        try {

            // 得到json的类对象
            mDeleteOrderCustomerJsonBean = HttpJsonAdapter.getInstance().get(jsondata, DeleteOrderCustomerJsonBean.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mDeleteOrderCustomerJsonBean;
    }

}
