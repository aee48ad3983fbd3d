/*
 * Fetches the base score values over HTTP and turns the JSON reply into a ScoreValueJsonBean. It
 * plugs into NetworkDataAdapter in three steps: setNetworkRequestMsg describes the GET request,
 * handleInputStream parses the response body, and onUpdateData stores a parsed bean in
 * currentData. ScoreValueManager never calls setParameter, so on that path the request carries a
 * null Parameter.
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

public class ScoreValueHelper extends NetworkDataAdapter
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
    
    public ScoreValueHelper(Context _Context, DataUpdateAction _DataUpdateAction)
    {
        super(_Context, _DataUpdateAction);
    }
    
    
    @Override
    public NetworkRequestMsg setNetworkRequestMsg()
    {
        String ip = "http://www.weddingapi.example/Hunsha/Interface/GpadInf.aspx?serviceid=getInfo&dataType=json&category=SCORE_BASE";
        // This is a GET to a fixed address that selects the base score category, sent with the
        // current Parameter.
        NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(ip, "GET", getParameter(), false, "10.0.0.172", 80, null);
        return mNetworkRequestMsg;
    }
    
    @SuppressWarnings("static-access")
    @Override
    public void onUpdateData(NetworkData data)
    {
        // A null or mistyped result, as after a failed parse, leaves currentData unchanged, so a
        // previously stored bean stays in place.
        if(data != null && data instanceof ScoreValueJsonBean){
            ScoreValueJsonBean scoreValueJsonBean = (ScoreValueJsonBean)data;
            this.currentData = scoreValueJsonBean;
        }      
    }
    
    @Override
    public NetworkData handleInputStream(InputStream inputStream)
    {
        ScoreValueJsonBean scoreValueJsonBean  =  null;   //这里就是解析json的部分
        String jsondata = InputStreamTools.Stream2String(inputStream); //json对象= 输入流转换为String
        try {    
            // Any exception from reading or mapping the JSON is caught and printed. The method
            // then returns null rather than throwing.
            scoreValueJsonBean = HttpJsonAdapter.getInstance().get(jsondata, ScoreValueJsonBean.class);
        } catch (Exception e) {    
            e.printStackTrace(); 
        }
        return scoreValueJsonBean;
    }

}
