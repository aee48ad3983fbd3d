/*
 * Deletes a user's favorite by id. setNetworkRequestMsg turns the ShopsFilter's user id and
 * favorites id into "userid" and "favoriteid" parameters alongside the "deletefavorite" service
 * id. handleInputStream parses the reply into a DeleteFavJsonBean, and onUpdateData converts it
 * into an InfFavDeleteMsg stored as currentData. The base URL carries no query values, so
 * everything the service receives comes from p.
 */
package com.android.infinit.weddingdressphone.shops;

import android.content.Context;

import com.android.infinit.weddingdressphone.shops.jsonbean.DeleteFavJsonBean;
import com.ixrivik.tatsujin.domain.InfFavDeleteMsg;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class DeleteFavoritesHelper extends NetworkDataAdapter{
	private InfFavDeleteMsg mInfFavDeleteMsg;
	private ShopsFilter mShopsFilter;
	public DeleteFavoritesHelper(Context context, DataUpdateAction action) {
		super(context, action);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter p = new Parameter();
		// Without a filter, p stays empty and the request carries no service id.
		if(mShopsFilter!=null){
			// If an addParam call throws, the parameters added before it remain and the later ones
			// are skipped.
			try{
				p.addParam("serviceid", "deletefavorite");
				p.addParam("userid", mShopsFilter.getUserid());
				p.addParam("favoriteid", mShopsFilter.getFavoritesid());
				p.addParam("dataType", "json");
			}catch(Exception e){
				
			}
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg("http://www.shopservice.example/Hunsha/Interface/GpadInf.aspx?", "GET", p, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData datas) {
		// Null or other types fail the instanceof test, keeping the previous currentData.
		if(datas instanceof DeleteFavJsonBean){
			DeleteFavJsonBean item = (DeleteFavJsonBean)datas;
			mInfFavDeleteMsg = new InfFavDeleteMsg();
			mInfFavDeleteMsg.setResult(item.getResult());
			mInfFavDeleteMsg.setDesc(item.getDesc());
			mInfFavDeleteMsg.setTablename(item.getTablename());
			currentData = mInfFavDeleteMsg;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream in) {
		String jsondata=  InputStreamTools.Stream2String(in);
		DeleteFavJsonBean mDeleteFavJsonBean = null;
		try {
			// Parse failures print a trace and return null, which onUpdateData ignores.
			mDeleteFavJsonBean = HttpJsonAdapter.getInstance().get(jsondata, DeleteFavJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mDeleteFavJsonBean;
	}
	public ShopsFilter getMShopsFilter() {
		return mShopsFilter;
	}
	public void setMShopsFilter(ShopsFilter mShopsFilter) {
		this.mShopsFilter = mShopsFilter;
	}

}
