/*
 * Builds the request for the push list, parses the reply into a PullInfojson and keeps it as the
 * adapter's current data. PullInfoManager creates one helper per call, sets the filter, then calls
 * process(). The filter has to be set before the request is built, because setNetworkRequestMsg
 * reads its version.
 */
package com.android.infinit.weddingdressphone.pullinfo;

import android.content.Context;

import com.android.infinit.weddingdressphone.pullinfo.jsonbean.PullInfojson;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class PullInfoHelper extends NetworkDataAdapter{

	private PullInfoFilter mPullInfoFilter;
	
	public PullInfoFilter getmPullInfoFilter() {
		return mPullInfoFilter;
	}
	public void setmPullInfoFilter(PullInfoFilter mPullInfoFilter) {
		this.mPullInfoFilter = mPullInfoFilter;
	}

	public PullInfoHelper(Context _Context, DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}
	
	
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		
		   Parameter mParameter = new Parameter();
			   // If the filter was never set, reading its version throws, the exception is only
			   // printed, and the request is still built without the mid and softid parameters.
			   try {
				   mParameter.addParam("mid", mPullInfoFilter.getVersion());
				   mParameter.addParam("softid", "SOFT00000000001");
			} catch (Exception e) {
				e.printStackTrace();
			}
			 
		   NetworkRequestMsg mNetworkRequestMsg=new NetworkRequestMsg
		   ("http://service.example/manage/Interface/GpadInf.aspx?serviceid=getPushList&os=android&platform=gphone&dataType=json&", "GET", mParameter, false, "10.0.0.172", 80, null);
	     
		 return mNetworkRequestMsg;
		   
	}
	
	
	@Override
	public void onUpdateData(NetworkData data) {
		// A null result from a failed parse, or data of any other type, is ignored, so currentData
		// keeps its previous value instead of being cleared.
		if (data != null && data instanceof PullInfojson) {
			PullInfojson mPullInfojson = (PullInfojson) data;
			this.currentData = mPullInfojson;
		}
		
	}
	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		
		 PullInfojson mPullInfojson = null;
		 
		 String jsondata = InputStreamTools.Stream2String(inputStream);
		// A parse failure is printed and swallowed, so null is returned.
		try {
    		//对收到的数据进行JSON解析
    		mPullInfojson = HttpJsonAdapter.getInstance().get(jsondata, PullInfojson.class);
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
		 
		 
		return mPullInfojson;
	}


	
	
}
