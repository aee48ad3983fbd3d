/*
 * Requests a user's album type list and converts it into domain objects. setMUserFilter must be
 * called before setNetworkRequestMsg, which builds the query from the filter's user id.
 * handleInputStream parses the response text into a PersonAlbumJsonBean. onUpdateData copies that
 * bean's header fields and each typelist entry into a PersonAlbumMsg of AlbumMsg items and stores
 * it as currentData. The constructor keeps only the Context taken from the User.
 */
package com.android.infinit.weddingdressphone.personalbum;

import com.android.infinit.weddingdressphone.personalbum.jsonbean.AlbumMessageJsonBean;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.PersonAlbumJsonBean;
import com.ixrivik.tatsujin.domain.AlbumMsg;
import com.ixrivik.tatsujin.domain.PersonAlbumMsg;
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

public class PersonAlbumHelper extends NetworkDataAdapter
{
	private UserFilter mUserFilter;

	public PersonAlbumHelper(User muser, DataUpdateAction dataUpdateAction)
	{
		super(muser.getContext(), dataUpdateAction);
	}
	
	public UserFilter getMUserFilter()
	{
		return mUserFilter;
	}

	public void setMUserFilter(UserFilter userFilter)
	{
		this.mUserFilter = userFilter;
	}


	@Override
	public NetworkRequestMsg setNetworkRequestMsg()
	{
		Parameter param = new Parameter();
		try
		{
			// If mUserFilter is null, the NullPointerException is caught below and the request is
			// still built, with neither parameter added.
			param.addParam("userid" , mUserFilter.getUserid());
			// A fixed count of "100000" is sent with every request, whatever the filter holds.
			param.addParam("count" , "100000");
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingshop.example/Hunsha/Interface/GpadInf.aspx?serviceid=typelist&dataType=json&"  ,  "GET"  ,  param  ,
				false  ,  "10.0.0.172"  ,  80,null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data)
	{
		// Anything else, including null, falls to the else branch and leaves currentData
		// unchanged.
		if(data instanceof PersonAlbumJsonBean)
		{
			PersonAlbumMsg mPersonAlbumMsg = new PersonAlbumMsg(); 
			mPersonAlbumMsg.setDesc(((PersonAlbumJsonBean)data).getDesc());
			mPersonAlbumMsg.setResult(((PersonAlbumJsonBean)data).getResult());
			mPersonAlbumMsg.setServiceid(((PersonAlbumJsonBean)data).getServiceid());
			
			List<AlbumMsg> mAlbumMsgList = new ArrayList<AlbumMsg>();
			// Entries keep the order of the JSON typelist. An empty typelist gives an empty list,
			// but the loop expects getTypelist() to be non-null.
			for(AlbumMessageJsonBean mAlbumMessageJsonBean: ((PersonAlbumJsonBean)data).getTypelist())
			{
				AlbumMsg mAlbumMsg = new AlbumMsg();
				// TYPE_IMAGE maps to imageUrl and TYPE_INTRO to typeInfo; the remaining fields
				// copy across under matching names.
				mAlbumMsg.setImageUrl(mAlbumMessageJsonBean.getTYPE_IMAGE());
				mAlbumMsg.setIshot(mAlbumMessageJsonBean.getTYPE_ISHOT());
				mAlbumMsg.setIsnew(mAlbumMessageJsonBean.getTYPE_ISNEW());
				mAlbumMsg.setOrder(mAlbumMessageJsonBean.getTYPE_ORDER());
				mAlbumMsg.setPagenum(mAlbumMessageJsonBean.getPagenum());
				mAlbumMsg.setReturnrows(mAlbumMessageJsonBean.getReturnrows());
				mAlbumMsg.setShopId(mAlbumMessageJsonBean.getSHOP_ID());
				mAlbumMsg.setTotalrows(mAlbumMessageJsonBean.getTotalrows());
				mAlbumMsg.setTypeID(mAlbumMessageJsonBean.getTYPE_ID());
				mAlbumMsg.setTypeInfo(mAlbumMessageJsonBean.getTYPE_INTRO());
				mAlbumMsg.setTypeName(mAlbumMessageJsonBean.getTYPE_NAME());
				mAlbumMsg.setUserId(mAlbumMessageJsonBean.getUSER_ID());
				
				mAlbumMsgList.add(mAlbumMsg);
			}
			mPersonAlbumMsg.setTypelist(mAlbumMsgList);
			currentData = mPersonAlbumMsg;
			
		}
		else
		{
			return;
		}
	}


	@Override
	public NetworkData handleInputStream(InputStream inputStream)
	{
		PersonAlbumJsonBean mPersonAlbumJsonBean = null;
		try
		{
			String jsonData = InputStreamTools.Stream2String(inputStream);
			// Only BizException is caught, and it makes the method return null; any other
			// exception, including one from reading the stream, propagates to the caller.
			mPersonAlbumJsonBean = HttpJsonAdapter.getInstance().get(
					jsonData, PersonAlbumJsonBean.class);
		}
		catch(BizException e)
		{
			e.printStackTrace();
		}
		return mPersonAlbumJsonBean;
	}
}
