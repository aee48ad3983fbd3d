/*
 * Fetches the scoring rules over HTTP and turns the JSON reply into a ScoreRuleJsonBean. It plugs
 * into NetworkDataAdapter in three steps: setNetworkRequestMsg describes the GET request,
 * handleInputStream parses the response body, and onUpdateData stores a parsed bean in
 * currentData. The Parameter set through setParameter goes out with the request; ScoreRuleManager
 * never sets it, so it is null on that path.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import android.content.Context;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class ScoreRuleHelper extends NetworkDataAdapter  // 这是继承NetworkDataAdapter类，注意网络层就是在这个类中
{

    private Parameter parameter;
    
    public Parameter getParameter()
    {
        return parameter;
    }

    public void setParameter(Parameter parameter)
    {
        this.parameter = parameter;
    }

    public ScoreRuleHelper(Context _Context, DataUpdateAction _DataUpdateAction)
    {
        super(_Context, _DataUpdateAction);
    }

    @Override
    public NetworkRequestMsg setNetworkRequestMsg()
    {
        String ip = "http://www.weddingapi.example/Hunsha/Interface/GpadInf.aspx?serviceid=getInfo&dataType=json&value=scoreRole";
        // The request is a GET to a fixed rule address and carries whatever Parameter is currently
        // set.
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(ip, "GET", getParameter(), false, "10.0.0.172", 80, null);
        return mNetworkRequestMsg;
    }

    @SuppressWarnings("static-access")
    @Override
    public void onUpdateData(NetworkData data)
    {
        // A null or differently typed result, such as the null returned after a failed parse,
        // leaves currentData as it was.
        if(data != null && data instanceof ScoreRuleJsonBean){
            ScoreRuleJsonBean scoreRule = (ScoreRuleJsonBean)data;
            this.currentData = scoreRule;
        }
    }

    @Override
    public NetworkData handleInputStream(InputStream inputStream)
    {
        ScoreRuleJsonBean scoreRule  =  null;   //这里就是解析json的部分
        String jsondata = InputStreamTools.Stream2String(inputStream); //json对象= 输入流转换为String
        try {    
            // Any parse failure is caught and printed, so the method returns null instead of
            // throwing.
            scoreRule = HttpJsonAdapter.getInstance().get(jsondata, ScoreRuleJsonBean.class);
        } catch (Exception e) {    
            e.printStackTrace(); 
        }
        return scoreRule;
    }

}
