/*
 * Checks an invite code with the server and turns the reply into domain objects. The code to check
 * comes from the UserFilter's getIncId, so setMUserFilter must run before setNetworkRequestMsg.
 * handleInputStream parses the response text into a VerificationCodeJsonBean. onUpdateData copies
 * its desc, its result and each invCodeInfo entry into a VerificationCodeMsg of VerificationMsg
 * items and stores it as currentData. Only the Context is taken from the User given to the
 * constructor.
 */
package com.android.infinit.weddingdressphone.personalbum;

import com.android.infinit.weddingdressphone.personalbum.jsonbean.VerificationCodeJsonBean;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.VerificationJsonBean;
import com.ixrivik.tatsujin.domain.VerificationCodeMsg;
import com.ixrivik.tatsujin.domain.VerificationMsg;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.UserFilter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class VerificationCodeHelper extends NetworkDataAdapter
{
	private UserFilter mUserFilter;

	public UserFilter getMUserFilter()
	{
		return mUserFilter;
	}

	public void setMUserFilter(UserFilter userFilter)
	{
		this.mUserFilter = userFilter;
	}

	public VerificationCodeHelper(User _user , DataUpdateAction dataUpdateAction)
	{
		super(_user.getContext() , dataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg()
	{
		Parameter param = new Parameter();
		try
		{
			// Because the catch is empty, a null filter or a failing addParam sends the request
			// without invCode and prints nothing.
			param.addParam("invCode" , mUserFilter.getIncId());
			
		}
		catch(Exception e)
		{
		}
		
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingshop.example/Hunsha/Interface/GpadInf.aspx?serviceid=checkinviteCode&dataType=json&", "GET", param,
				false, "10.0.0.172", 80,null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data)
	{

		// Null or any other type reaches the else branch, and currentData keeps its previous
		// value.
		if(data instanceof VerificationCodeJsonBean)
		{
			VerificationCodeMsg mVerificationCodeMsg = new VerificationCodeMsg();
			mVerificationCodeMsg
					.setDesc(((VerificationCodeJsonBean) data).getDesc());
			mVerificationCodeMsg
					.setResult(((VerificationCodeJsonBean) data).getResult());
			List<VerificationMsg> mInviteCodeList = new ArrayList<VerificationMsg>();
			// Entries are copied in list order. An empty invCodeInfo yields an empty list, but the
			// loop expects getInvCodeInfo() to be non-null.
			for(VerificationJsonBean mVerificationJsonBean : ((VerificationCodeJsonBean) data)
					.getInvCodeInfo())
			{
				VerificationMsg mInviteCode = new VerificationMsg();
				// Some fields are renamed on the way: CREATED_DATE becomes creatorData,
				// INVITE_CODE_ID and INVITE_CODE_NO become inviteId and inviteNo, USE_HITS becomes
				// userHits, and DELETE_FLAG becomes delFlag.
				mInviteCode.setCreator(mVerificationJsonBean.getCREATOR());
				mInviteCode.setCreatorData(mVerificationJsonBean
						.getCREATED_DATE());
				mInviteCode.setDelFlag(mVerificationJsonBean.getDELETE_FLAG());
				mInviteCode.setEndTime(mVerificationJsonBean
						.getEND_TIME());
				mInviteCode.setInviteId(mVerificationJsonBean
						.getINVITE_CODE_ID());
				mInviteCode.setInviteNo(mVerificationJsonBean
						.getINVITE_CODE_NO());
				mInviteCode.setRemark(mVerificationJsonBean.getREMARK());
				mInviteCode.setUpdatedDate(mVerificationJsonBean
						.getUPDATED_DATE());
				mInviteCode.setUpdatedPerson(mVerificationJsonBean
						.getUPDATED_PERSON());
				mInviteCode.setUserHits(mVerificationJsonBean.getUSE_HITS());
				mInviteCode.setUserId(mVerificationJsonBean.getUSER_ID());
				mInviteCode.setShopId(mVerificationJsonBean.getSHOP_ID());
				mInviteCode.setUsername(mVerificationJsonBean.getUsername());
				mInviteCode.setSHOP_NAME(mVerificationJsonBean.getSHOP_NAME());

				mInviteCodeList.add(mInviteCode);
			}
			mVerificationCodeMsg.setInvCodeInfo(mInviteCodeList);
			currentData = mVerificationCodeMsg;
		}
		else
		{
			return;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream)
	{
		VerificationCodeJsonBean mVerificationCodeJsonBean = null;
		try
		{
			String jsondata = InputStreamTools.Stream2String(inputStream);
			// Any exception while reading or parsing is printed and the method returns null, which
			// onUpdateData treats like a result of the wrong type.
			mVerificationCodeJsonBean = HttpJsonAdapter.getInstance().get(
					jsondata, VerificationCodeJsonBean.class);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return mVerificationCodeJsonBean;
	}

}
