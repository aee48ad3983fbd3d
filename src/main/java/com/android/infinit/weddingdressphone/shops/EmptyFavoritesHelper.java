/*
 * Clears a user's favorites. setNetworkRequestMsg sends the "cleanfavorite" service id with the
 * ShopsFilter's user id and favorite flag, and handleInputStream parses the reply into an
 * EmptyFavJsonBean. onUpdateData copies its result and description into an InfEmptyFavMsg that
 * becomes currentData. The ShopsFilter must be set through setMShopsFilter before the request is
 * built.
 */
package com.android.infinit.weddingdressphone.shops;

import android.content.Context;

import com.android.infinit.weddingdressphone.shops.jsonbean.EmptyFavJsonBean;
import com.ixrivik.tatsujin.domain.InfEmptyFavMsg;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class EmptyFavoritesHelper extends NetworkDataAdapter{
	/**
	 * Replaced on each accepted update and shared with currentData.
	 */
	private InfEmptyFavMsg mInfEmptyFavMsg;
	private ShopsFilter mShopsFilter;
	public EmptyFavoritesHelper(Context context, DataUpdateAction action) {
		super(context, action);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter p = new Parameter();
		// With no filter, the request is sent with an empty parameter set and no service id.
		if(mShopsFilter!=null){
			try{
				p.addParam("serviceid", "cleanfavorite");
				p.addParam("userid", mShopsFilter.getUserid());
				// Passed through unchanged from the filter; an exception here leaves out this and
				// the later dataType parameter.
				p.addParam("favoriteflag", mShopsFilter.getFavoriteflag());
				p.addParam("dataType", "json");
			}catch(Exception e){
				
			}
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg("http://www.shopservice.example/Hunsha/Interface/GpadInf.aspx?", "GET", p, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData datas) {
		// A null or mistyped parse result fails this test and currentData keeps its old value.
		if(datas instanceof EmptyFavJsonBean){
			EmptyFavJsonBean item = (EmptyFavJsonBean)datas;
			mInfEmptyFavMsg = new InfEmptyFavMsg();
			mInfEmptyFavMsg.setResult(item.getResult());
			mInfEmptyFavMsg.setDesc(item.getDesc());
			currentData = mInfEmptyFavMsg;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream in) {
		String jsondata=  InputStreamTools.Stream2String(in);
		EmptyFavJsonBean mEmptyFavJsonBean = null;
		try {
			// Any parse exception is printed and turned into a null result.
			mEmptyFavJsonBean = HttpJsonAdapter.getInstance().get(jsondata, EmptyFavJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEmptyFavJsonBean;
	}
	public ShopsFilter getMShopsFilter() {
		return mShopsFilter;
	}
	public void setMShopsFilter(ShopsFilter mShopsFilter) {
		this.mShopsFilter = mShopsFilter;
	}

}
