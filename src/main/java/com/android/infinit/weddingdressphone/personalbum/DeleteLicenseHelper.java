/*
 * Asks a fixed JSON endpoint to delete the entry named by the filter's incId and wraps the reply
 * in a DeleteLicenseResultMsg. The filter set through setMUserFilter feeds setNetworkRequestMsg.
 * handleInputStream parses the body into a DeleteLicenseResultJsonBean. onUpdateData copies its
 * desc, result and serviceid fields into the message stored as the inherited currentData.
 */
package com.android.infinit.weddingdressphone.personalbum;

import com.android.infinit.weddingdressphone.personalbum.jsonbean.DeleteLicenseResultJsonBean;
import com.ixrivik.tatsujin.domain.DeleteLicenseResultMsg;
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
 * 删除邀请码
 * 
 */
public class DeleteLicenseHelper extends NetworkDataAdapter {

	public UserFilter getMUserFilter() {
		return mUserFilter;
	}

	public void setMUserFilter(UserFilter mUserFilter) {
		this.mUserFilter = mUserFilter;
	}

	/**
	 * The filter must be assigned before the request is built, because its incId is the only value
	 * sent.
	 */
	private UserFilter mUserFilter;

	/**
	 * The constructor keeps only the user's context, so the filter is not derived from the User.
	 */
	public DeleteLicenseHelper(User _user, DataUpdateAction dataUpdateAction) {
		super(_user.getContext(), dataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {

		// input parameter
		Parameter mParameter = new Parameter();
		try {

			// A missing filter throws here, the catch prints the trace, and the request then goes
			// out with an empty parameter set.
			mParameter.addParam("incId", mUserFilter.getIncId());

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The URL, method and connection settings are constants, and only mParameter changes per
		// call.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.wedding-service.example/Hunsha/Interface/GpadInf.aspx?serviceid=delinviteCode&dataType=json&", "GET", mParameter, false,
				"10.0.0.172", 80, null);

		return mNetworkRequestMsg;

	}

	@Override
	public void onUpdateData(NetworkData data) {
		// A null or differently typed result leaves currentData unchanged.
		if (data instanceof DeleteLicenseResultJsonBean) {

			DeleteLicenseResultMsg mDeleteLicenseResultMsg = new DeleteLicenseResultMsg();	
			mDeleteLicenseResultMsg.setDesc(((DeleteLicenseResultJsonBean) data).getDesc());
			mDeleteLicenseResultMsg.setResult(((DeleteLicenseResultJsonBean) data).getResult());
			mDeleteLicenseResultMsg.setServiceid(((DeleteLicenseResultJsonBean) data).getServiceid());
			// The caller sees this domain object in currentData, not the raw JSON bean.
			currentData = mDeleteLicenseResultMsg;

		}

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		DeleteLicenseResultJsonBean mDeleteLicenseResultJsonBean = null;
		// Reading and parsing share one try, but only BizException is caught, so the method
		// returns null in that case.
		try {
			String jsonData = InputStreamTools.Stream2String(inputStream);

			mDeleteLicenseResultJsonBean = HttpJsonAdapter.getInstance().get(
					jsonData, DeleteLicenseResultJsonBean.class);

		} catch (BizException e) {
			e.printStackTrace();
		}
		return mDeleteLicenseResultJsonBean;
	}

}
