/*
 * Checks an invite code against a fixed JSON endpoint using a caller-built Parameter and keeps the
 * parsed FriendInviteCodeJsonBean as the inherited currentData. The caller must call setParameter
 * before the request is built. The response is stored as parsed, without conversion to a domain
 * message.
 */
package com.android.infinit.weddingdressphone.personalbum;

import android.content.Context;

import com.android.infinit.weddingdressphone.personalbum.jsonbean.FriendInviteCodeJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

/**
 * 检测好友相册的邀请码
 *
 */
public class FriendInviteCodeHelper extends NetworkDataAdapter{

	public FriendInviteCodeHelper(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
	}

	/**
	 * This holds whatever Parameter the caller set, and it is null until setParameter is called.
	 */
	private Parameter parameter;

	public Parameter getParameter() {
		return parameter;
	}

	public void setParameter(Parameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		 
		// The field is read directly here, which gives the same value getParameter would return.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.wedding-service.example/Hunsha/Interface/GpadInf.aspx?serviceid=checkinviteCode&dataType=json&", "GET",parameter, false, "10.0.0.172",
				80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {

		// A null or differently typed result leaves currentData as it was.
		if (data != null && data instanceof FriendInviteCodeJsonBean) {
			FriendInviteCodeJsonBean PersonAlbum = (FriendInviteCodeJsonBean) data;
			currentData = PersonAlbum;

		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		FriendInviteCodeJsonBean PersonAlbumJsonBean = null;
		// Only the parse step is guarded, and a caught exception of any kind makes the method
		// return null.
		String jsondata = InputStreamTools.Stream2String(inputStream);

		try {
			PersonAlbumJsonBean = HttpJsonAdapter.getInstance().get(
					jsondata, FriendInviteCodeJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return PersonAlbumJsonBean;
	}
}
