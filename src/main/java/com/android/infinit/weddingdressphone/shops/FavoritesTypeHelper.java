/*
 * Fetches one page of a user's favorited items from the favTypeList service and turns the reply
 * into domain objects. The filter set through setMShopsFilter supplies the query values for
 * setNetworkRequestMsg. handleInputStream parses the reply text into a FavTypeListJsonBean.
 * onUpdateData accepts only that bean type, copies it into an InfFavTypeList, and makes it the
 * inherited currentData. A filter must be set before the request is built, because without one the
 * request carries no parameters.
 */
package com.android.infinit.weddingdressphone.shops;

import android.content.Context;

import com.android.infinit.weddingdressphone.shops.jsonbean.FavTypeJsonBean;
import com.android.infinit.weddingdressphone.shops.jsonbean.FavTypeListJsonBean;
import com.ixrivik.tatsujin.domain.InfFavTypeList;
import com.ixrivik.tatsujin.domain.InfFavTypeMsg;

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

/**
 * 单品收藏列表接口
 * 结合关键字userid
 */
public class FavoritesTypeHelper extends NetworkDataAdapter {
	 public FavoritesTypeHelper(Context context,
	      DataUpdateAction dataUpdateAction) {
		    super(context, dataUpdateAction);
		  }
	 
	 /**
	  * Source of the query values; it is read only when the request is built and changes only
	  * through the setter.
	  */
	 private ShopsFilter mShopsFilter;
	  /**
	   *  网络请求数据
	   */
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// With no filter the GET goes out with no query parameters at all, not even dataType. One
		// try wraps all four addParam calls, so a failure partway keeps the parameters already
		// added and drops the rest.
		if(mShopsFilter != null){
			try {
				param.addParam("userid",mShopsFilter.getUserid());
				param.addParam("pagenum",mShopsFilter.getPagenum());
				param.addParam("count",mShopsFilter.getCount());
				param.addParam("dataType", "json");
			} catch (Exception e) {
				
			}
			
		}
		// The service id is fixed in the URL's query string, so only the filter values vary
		// between calls.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg("http://www.weddingshops.example/Hunsha/Interface/GpadInf.aspx?serviceid=favTypeList&","GET",param,false,"10.0.0.172",80,null);
		return mNetworkRequestMsg;
	}
	/**
	   *  网络数据改变
	   */
	@Override
	public void onUpdateData(NetworkData _data) {
		// instanceof is false for null, so a failed parse or a bean of another type leaves
		// currentData at its previous value.
		if(_data instanceof FavTypeListJsonBean){
			FavTypeListJsonBean item = (FavTypeListJsonBean) _data;
			// A new list object is built on each accepted update, so a list handed out earlier is
			// not altered.
			mInfFavTypeList = new InfFavTypeList();
			mInfFavTypeList.setDesc(item.getDesc());
			mInfFavTypeList.setResult(item.getResult());
			mInfFavTypeList.setServiceid(item.getServiceid());
			List<InfFavTypeMsg> typeList = new ArrayList<InfFavTypeMsg>();
			// Each JSON row carries its own paging counters (pagenum, returnrows, totalrows), and
			// they are copied onto every item. A page of 10 rows therefore holds 10 copies of
			// those counters.
			for (FavTypeJsonBean _typeMsg : item.getFavTypeList()) {
				InfFavTypeMsg mInfFavTypeMsg = new InfFavTypeMsg();
				mInfFavTypeMsg.setCreateDate(_typeMsg.getCREATED_DATE());
				mInfFavTypeMsg.setCreator(_typeMsg.getCREATOR());
				mInfFavTypeMsg.setFavId(_typeMsg.getFAVORITE_ID());
				mInfFavTypeMsg.setFlag(_typeMsg.getFAVORITE_FLAG());
				mInfFavTypeMsg.setPageNum(_typeMsg.getPagenum());
				mInfFavTypeMsg.setReturnNows(_typeMsg.getReturnrows());
				mInfFavTypeMsg.setShopId(_typeMsg.getSHOP_ID());
				mInfFavTypeMsg.setShopName(_typeMsg.getSHOP_NAME());
				mInfFavTypeMsg.setTotalNows(_typeMsg.getTotalrows());
				mInfFavTypeMsg.setTypeId(_typeMsg.getTYPE_ID());
				mInfFavTypeMsg.setTypeImage(_typeMsg.getTYPE_IMAGE());
				mInfFavTypeMsg.setTypeInfo(_typeMsg.getTYPE_INTRO());
				mInfFavTypeMsg.setTypeIsNew(_typeMsg.getTYPE_ISNEW());
				mInfFavTypeMsg.setTypeIshot(_typeMsg.getTYPE_ISHOT());
				mInfFavTypeMsg.setTypeNmae(_typeMsg.getTYPE_NAME());
				mInfFavTypeMsg.setTypeOrder(_typeMsg.getTYPE_ORDER());
				typeList.add(mInfFavTypeMsg);
			}
			mInfFavTypeList.setTypeList(typeList);
			currentData = mInfFavTypeList;
		}
	}

	/**
	   * 解析数据
	   */
	@Override
	public NetworkData handleInputStream(InputStream inStream) {
		// The whole reply is read into one string before parsing starts.
		String jsondata = InputStreamTools.Stream2String(inStream);
		FavTypeListJsonBean mFavTypeListJsonBean = null;
		try {
			mFavTypeListJsonBean = HttpJsonAdapter.getInstance().get(jsondata, FavTypeListJsonBean.class);
		} catch (Exception e) {
			// A parse failure is only logged, and null is returned, which the instanceof check in
			// onUpdateData rejects.
			e.printStackTrace();
		}
		
		return mFavTypeListJsonBean;
	}
	/**
	 * 用于缓存InfFavTypeList
	 */
	private InfFavTypeList mInfFavTypeList;

	public ShopsFilter getMShopsFilter() {
		return mShopsFilter;
	}

	public void setMShopsFilter(ShopsFilter mShopsFilter) {
		this.mShopsFilter = mShopsFilter;
	}

}
