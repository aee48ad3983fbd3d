/*
 * Fetches one user's profile and credits with an HTTP GET and copies them into the User it was
 * built for. The request comes from the UserFilter, so setMUserFilter must be called before
 * process(). The response stream is parsed into a UserAllJsonBean. onUpdateData then copies its
 * first profile record and first credit record into the User and publishes that User as
 * currentData.
 */
package com.ixrivik.tatsujin.user;

import com.ixrivik.tatsujin.user.jsonbean.UserAllJsonBean;
import com.ixrivik.tatsujin.user.jsonbean.UserCreditsJsonBean;
import com.ixrivik.tatsujin.user.jsonbean.UserJsonBean;

import java.io.InputStream;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class UserMessageHelper extends NetworkDataAdapter {
	private User mUser;
	private UserFilter mUserFilter;

	public UserFilter getMUserFilter() {
		return mUserFilter;
	}

	public void setMUserFilter(UserFilter mFilter) {
		this.mUserFilter = mFilter;
	}

	public UserMessageHelper(User cUser, DataUpdateAction cDataUpdateAction) {
		// Reads the context from the user, so User.setNotifyObj or setContext must have run first.
		super(cUser.getContext(), cDataUpdateAction);
		this.mUser = cUser;
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter cParameter = new Parameter();
		// With a null filter, the first getServiceid call throws and the empty catch swallows it,
		// so the request goes out with none of the four parameters.
		try {
			cParameter.addParam("serviceid", mUserFilter.getServiceid());
			cParameter.addParam("userid", mUserFilter.getUserid());
			// softid and dataType are fixed; only serviceid and userid vary with the filter.
			cParameter.addParam("softid", "1");
			cParameter.addParam("dataType", "json");
		} catch (Exception e) {
		}

		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg("http://www.service.example/manage/Interface/GpadInf.aspx?", "GET", cParameter, false,
		        "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// Any other data type skips both copies but still publishes mUser below. This includes the
		// null that handleInputStream returns on a parse failure.
		if (data instanceof UserAllJsonBean) {
			UserAllJsonBean mNetworkData = (UserAllJsonBean) data;
			List<UserJsonBean> mUserJsonBean = mNetworkData.getGetUserMsg();
			// Only index 0 is used; an empty or missing list leaves the user's earlier values
			// untouched.
			if (mUserJsonBean != null && mUserJsonBean.size() > 0) {
				mUser.setAddress(mUserJsonBean.get(0).getUSER_ADDRESS());
				mUser.setAge(mUserJsonBean.get(0).getUSER_AGE());
				mUser.setEmail(mUserJsonBean.get(0).getUSER_MAILBOX());
				mUser.setMsn(mUserJsonBean.get(0).getUSER_MSN());
				mUser.setName(mUserJsonBean.get(0).getUSER_LOGINNAME());
				mUser.setPhoneNum(mUserJsonBean.get(0).getUSER_MOBILE());
				mUser.setInhabit(mUserJsonBean.get(0).getUSER_INHABIT());
				mUser.setQq(mUserJsonBean.get(0).getUSER_QQ());
				mUser.setRealname(mUserJsonBean.get(0).getUSER_REALNAME());
				mUser.setSex(mUserJsonBean.get(0).getUSER_SEX());
				mUser.setNickname(mUserJsonBean.get(0).getUSER_NICKNAME());
			}
			List<UserCreditsJsonBean> mUserCreditsJsonBean = mNetworkData.getUserCredits();
			if (mUserCreditsJsonBean != null && mUserCreditsJsonBean.size() > 0) {
				mUser.setCredits_total(mUserCreditsJsonBean.get(0).getCREDITS_TOTAL());
				mUser.setUserlevel(mUserCreditsJsonBean.get(0).getUserlevel());
				mUser.setUsercredits(mUserCreditsJsonBean.get(0).getUsercredits());
				mUser.setLevelname(mUserCreditsJsonBean.get(0).getLevelname());
			}
		}
		// currentData, inherited from NetworkDataAdapter, is set on every path to the shared User
		// rather than to the parsed bean.
		currentData = mUser;
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		HttpJsonAdapter adapter = null;
		UserAllJsonBean mUserJsonBean = null;
		try {
			adapter = HttpJsonAdapter.getInstance();
			// The whole body is read into one string before mapping. An I/O or JSON error is
			// caught here and the method returns null.
			String jsondata = InputStreamTools.Stream2String(inputStream);
			mUserJsonBean = adapter.get(jsondata, UserAllJsonBean.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mUserJsonBean;
	}

}
