/*
 * Loads one page of a user's favorite shops. The ShopsFilter supplies the user id, page number and
 * page size, while the service id is fixed in the URL. handleInputStream parses the reply into a
 * FavShopListJsonBean, and onUpdateData maps it and each of its entries into InfFavShopList and
 * InfFavShopMsg objects, storing the list as currentData. Each request fetches the single page the
 * filter names.
 */
package com.android.infinit.weddingdressphone.shops;

import android.content.Context;

import com.android.infinit.weddingdressphone.shops.jsonbean.FavShopJsonBean;
import com.android.infinit.weddingdressphone.shops.jsonbean.FavShopListJsonBean;
import com.ixrivik.tatsujin.domain.InfFavShopList;
import com.ixrivik.tatsujin.domain.InfFavShopMsg;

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

public class FavoritesShopsHelper extends NetworkDataAdapter{
	private InfFavShopList mInfFavShopList;
	private ShopsFilter mShopsFilter;
	public FavoritesShopsHelper(Context context, DataUpdateAction action) {
		super(context, action);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter p = new Parameter();
		// Without a filter, only the URL's service id is sent.
		if(mShopsFilter!=null){
			try{
				p.addParam("userid", mShopsFilter.getUserid());
				// Page number and page size come straight from the filter and are not checked
				// here.
				p.addParam("pagenum", mShopsFilter.getPagenum());
				p.addParam("count", mShopsFilter.getCount());
				p.addParam("dataType", "json");
			}catch(Exception e){
				
			}
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg("http://www.shopservice.example/Hunsha/Interface/GpadInf.aspx?serviceid=favShopList&", "GET", p, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData datas) {
		// null fails instanceof, so an unparsed response leaves currentData unchanged.
		if(datas instanceof FavShopListJsonBean){
			FavShopListJsonBean item = (FavShopListJsonBean)datas;
			mInfFavShopList = new InfFavShopList();
			mInfFavShopList.setDesc(item.getDesc());
			mInfFavShopList.setResult(item.getResult());
			mInfFavShopList.setServiceid(item.getServiceid());
			// A new list is built for each update, so currentData never shares a list with an
			// earlier result.
			List<InfFavShopMsg> shopList = new ArrayList<InfFavShopMsg>();
			// Requires getFavShopList() to return a list; an empty list yields an InfFavShopList
			// with an empty shop list, and entries keep the order the response gave them.
			for(FavShopJsonBean shopMsg:item.getFavShopList()){
				InfFavShopMsg mInfFavShopMsg = new InfFavShopMsg();
				mInfFavShopMsg.setCreateDate(shopMsg.getCREATED_DATE());
				mInfFavShopMsg.setFavId(shopMsg.getFAVORITE_ID());
				mInfFavShopMsg.setFlag(shopMsg.getFAVORITE_FLAG());
				// The paging values are read from each entry, so every InfFavShopMsg gets its own
				// copy.
				mInfFavShopMsg.setPageNum(shopMsg.getPagenum());
				mInfFavShopMsg.setReturnRows(shopMsg.getReturnrows());
				mInfFavShopMsg.setShopId(shopMsg.getSHOP_ID());
				mInfFavShopMsg.setShopNmae(shopMsg.getSHOP_NAME());
				mInfFavShopMsg.setTotalRows(shopMsg.getTotalrows());
				mInfFavShopMsg.setUserId(shopMsg.getUSER_ID());
				mInfFavShopMsg.setSHOP_LOGO(shopMsg.getSHOP_LOGO());
				shopList.add(mInfFavShopMsg);
			}
			mInfFavShopList.setShopList(shopList);
			// Assigned only after the loop, so currentData receives the fully built list.
			currentData = mInfFavShopList;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream in) {
		String jsondata=  InputStreamTools.Stream2String(in);
		FavShopListJsonBean mFavShopListJsonBean = null;
		try {
			// A parse exception prints its trace and leaves the result null.
			mFavShopListJsonBean = HttpJsonAdapter.getInstance().get(jsondata, FavShopListJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mFavShopListJsonBean;
	}
	public ShopsFilter getMShopsFilter() {
		return mShopsFilter;
	}
	public void setMShopsFilter(ShopsFilter mShopsFilter) {
		this.mShopsFilter = mShopsFilter;
	}

}
