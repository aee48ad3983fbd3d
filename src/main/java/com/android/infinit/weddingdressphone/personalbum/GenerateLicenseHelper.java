/*
 * Requests codes for the filter's userid and shopId from a fixed JSON endpoint and converts the
 * reply into a CetinviteCodeMsg. setNetworkRequestMsg reads mUserFilter, so setMUserFilter must be
 * called first. handleInputStream parses the body into a GetinviteCodeJsonBean. onUpdateData
 * copies its header fields and maps each CodeJsonBean to a CodeMsg in order, storing the result as
 * the inherited currentData.
 */
package com.android.infinit.weddingdressphone.personalbum;

import com.android.infinit.weddingdressphone.personalbum.jsonbean.CodeJsonBean;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.GetinviteCodeJsonBean;
import com.ixrivik.tatsujin.domain.CetinviteCodeMsg;
import com.ixrivik.tatsujin.domain.CodeMsg;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.UserFilter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

/**
 * 生成邀请码
 * 
 */
public class GenerateLicenseHelper extends NetworkDataAdapter {

	public UserFilter getMUserFilter() {
		return mUserFilter;
	}

	public void setMUserFilter(UserFilter mUserFilter) {
		this.mUserFilter = mUserFilter;
	}

	/**
	 * The userid and shopId values are read from this filter when the request is built.
	 */
	private UserFilter mUserFilter;

	public GenerateLicenseHelper(User _user, DataUpdateAction dataUpdateAction) {
		super(_user.getContext(), dataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {

		// input parameter
		Parameter mParameter = new Parameter();
		try {

			// Both parameters share one try, so if reading the userid throws, shopId is never
			// added and the request is still built.
			mParameter.addParam("userid", mUserFilter.getUserid());
			mParameter.addParam("shopId", mUserFilter.getShopId());

		} catch (Exception e) {
			e.printStackTrace();
		}

		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.wedding-service.example/Hunsha/Interface/GpadInf.aspx?serviceid=getinviteCode&dataType=json&", "GET", mParameter, false,
				"10.0.0.172", 80, null);

		return mNetworkRequestMsg;

	}

	@Override
	public void onUpdateData(NetworkData data) {
		// Only a GetinviteCodeJsonBean triggers conversion, and a null parse result leaves
		// currentData unchanged.
		if (data instanceof GetinviteCodeJsonBean) {

			CetinviteCodeMsg mCetinviteCodeMsg = new CetinviteCodeMsg();	
			
			mCetinviteCodeMsg.setDesc(((GetinviteCodeJsonBean) data).getDesc());
			mCetinviteCodeMsg.setResult(((GetinviteCodeJsonBean) data).getResult());
			mCetinviteCodeMsg.setServiceid(((GetinviteCodeJsonBean) data).getServiceid());
			
			// The loop expects getGetinviteCode to return a list, and an empty list gives an empty
			// codeMsgList.
			List<CodeMsg> codeMsgList = new ArrayList<CodeMsg>();
			// Order is kept, so two codes in the reply become two CodeMsg entries in the same
			// positions.
			for (CodeJsonBean mCodeJsonBean : ((GetinviteCodeJsonBean) data).getGetinviteCode()) {
				CodeMsg mCodeMdsg = new CodeMsg();
				// INVITE_CODE_NO maps to code, INVITE_DESC to codedec and INVITE_FLAG to codeflag.
				mCodeMdsg.setCode(mCodeJsonBean.getINVITE_CODE_NO());
				mCodeMdsg.setCodedec(mCodeJsonBean.getINVITE_DESC());
				mCodeMdsg.setCodeflag(mCodeJsonBean.getINVITE_FLAG());
				codeMsgList.add(mCodeMdsg);
			}
			
			mCetinviteCodeMsg.setGentinviteCode(codeMsgList);
			
			// currentData is set only after the full list has been built, so it never holds a
			// partly filled message.
			currentData = mCetinviteCodeMsg;

		}

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		GetinviteCodeJsonBean mGetinviteCodeJsonBean = null;
		// Only BizException is caught, and in that case null is returned, which onUpdateData then
		// ignores.
		try {
			String jsonData = InputStreamTools.Stream2String(inputStream);

			mGetinviteCodeJsonBean = HttpJsonAdapter.getInstance().get(
					jsonData, GetinviteCodeJsonBean.class);

		} catch (BizException e) {
			e.printStackTrace();
		}
		return mGetinviteCodeJsonBean;
	}

}
