/*
 * Fetches an invite code with a GET request whose query parameters come entirely from the
 * Parameter given to setParameter, which must be set before the request message is built.
 * handleInputStream reads the response body into a string and parses it into a
 * MyInviteCodeJsonBean. onUpdateData then stores that bean unchanged as currentData.
 */
package com.android.infinit.weddingdressphone.personalbum;

import android.content.Context;

import com.android.infinit.weddingdressphone.personalbum.jsonbean.MyInviteCodeJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class MyInviteCodeHelper extends NetworkDataAdapter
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

	public MyInviteCodeHelper(Context _Context , DataUpdateAction _DataUpdateAction)
	{
		super(_Context , _DataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg()
	{
		// The fixed URL already ends with "&", so the pairs in parameter can follow it directly.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingshop.example/Hunsha/Interface/GpadInf.aspx?serviceid=getinviteCode&dataType=json&"  ,  "GET" ,
				parameter  ,  false  ,  "10.0.0.172"  ,  80,null);

		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data)
	{
		// A null result or any other NetworkData type leaves currentData as it was.
		if( data == null || !(data instanceof MyInviteCodeJsonBean) )
		{
			return;
		}
		MyInviteCodeJsonBean PersonAlbum = (MyInviteCodeJsonBean) data;
		currentData = PersonAlbum;
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream)
	{
		MyInviteCodeJsonBean PersonAlbum = null;
		// Reading the stream sits outside the try, so a failure there propagates; only parse
		// errors are caught, and they make the method return null.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try
		{
			PersonAlbum = HttpJsonAdapter.getInstance().get(jsondata,
					MyInviteCodeJsonBean.class);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return PersonAlbum;
	}
}
