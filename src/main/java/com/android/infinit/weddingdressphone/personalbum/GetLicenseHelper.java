/*
 * Fetches the code list for the filter's userid from a fixed JSON endpoint and keeps the parsed
 * GetLicenseJsonBean as the inherited currentData. Unlike the clean, delete and generate helpers,
 * it stores the bean directly and does not copy it into a domain message. setMUserFilter must be
 * called before the request is built.
 */
package com.android.infinit.weddingdressphone.personalbum;

import com.android.infinit.weddingdressphone.personalbum.jsonbean.GetLicenseJsonBean;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.UserFilter;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

/**
 * 获取邀请码
 * 
 * 
 */
public class GetLicenseHelper extends NetworkDataAdapter {

	public UserFilter getMUserFilter() {
		return mUserFilter;
	}

	public void setMUserFilter(UserFilter mUserFilter) {
		this.mUserFilter = mUserFilter;
	}

	/**
	 * The filter is read only for its userid when the request is built.
	 */
	private UserFilter mUserFilter;

	/**
	 * Only the user's context is passed to the base class.
	 */
	public GetLicenseHelper(User _user, DataUpdateAction dataUpdateAction) {
		super(_user.getContext(), dataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {

		// input parameter
		Parameter mParameter = new Parameter();
		try {

			// A null filter throws here, the trace is printed, and the request is built without a
			// userid.
			mParameter.addParam("userid", mUserFilter.getUserid());

		} catch (Exception e) {
			e.printStackTrace();
		}

		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.wedding-service.example/Hunsha/Interface/GpadInf.aspx?serviceid=inviteCodeList&dataType=json&", "GET", mParameter, false,
				"10.0.0.172", 80, null);

		return mNetworkRequestMsg;

	}

	@Override
	public void onUpdateData(NetworkData data) {
		// The cast result is stored directly, so callers read the JSON bean's own fields.
		if (data instanceof GetLicenseJsonBean) {
			currentData = (GetLicenseJsonBean) data;

		}

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		GetLicenseJsonBean mGetLicenseJsonBean = null;
		// If BizException is thrown, the method returns null, and the type test in onUpdateData
		// then skips the update.
		try {
			String jsonData = InputStreamTools.Stream2String(inputStream);

			mGetLicenseJsonBean = HttpJsonAdapter.getInstance().get(
					jsonData, GetLicenseJsonBean.class);

		} catch (BizException e) {
			e.printStackTrace();
		}
		return mGetLicenseJsonBean;
	}

}
