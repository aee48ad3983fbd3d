/*
 * Requests the details of one shop from the shopinfo service. The shop id comes from the filter
 * set through setMShopsFilter, and the stored user id is added when DataStore has one.
 * handleInputStream parses the reply into a ShopIntroJsonBean, which onUpdateData publishes as
 * currentData without any conversion.
 */
package com.android.infinit.weddingdressphone.shops;

import android.content.Context;

import com.android.infinit.weddingdressphone.shops.jsonbean.ShopIntroJsonBean;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class ShopIntroductionHelper extends NetworkDataAdapter {

	public ShopIntroductionHelper(Context context,
			DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}

	private ShopsFilter mShopsFilter;
	public ShopsFilter getMShopFilter() {
		return mShopsFilter;
	}

	public void setMShopsFilter(ShopsFilter mShopsFilter) {
		this.mShopsFilter = mShopsFilter;
	}
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		if(mShopsFilter != null){
			// A null filter skips every parameter, including the user ids.
			if(mShopsFilter != null){
				try {
					param.addParam("shopid", mShopsFilter.getShopid());
					// Only a non-null, non-empty user id is sent, under both useridhit and userid.
					if (DataStore.getInstance().getUserid(mContext) != null  &&
							!DataStore.getInstance().getUserid(mContext).equals("")) {
						param.addParam("useridhit", DataStore.getInstance().getUserid(mContext));
						param.addParam("userid", DataStore.getInstance().getUserid(mContext));
					} 
				} catch (Exception e) {
				}
			}
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingshops.example/Hunsha/Interface/GpadInf.aspx?serviceid=shopinfo&dataType=json&", "GET",
				param, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData _data) {
		// There is no type or null check here: whatever arrives, including null, replaces
		// currentData. The list helpers, by contrast, keep their previous result.
		currentData = _data;
	}

	@Override
	public NetworkData handleInputStream(InputStream inStream) {
		ShopIntroJsonBean mShopIntroJsonBean = null;
		String jsondata = InputStreamTools.Stream2String(inStream);
		try {
			mShopIntroJsonBean = HttpJsonAdapter.getInstance().get(jsondata, ShopIntroJsonBean.class);
		} catch (Exception e) {
			// Parse errors are logged and give null.
			e.printStackTrace();
		}
		return mShopIntroJsonBean;
	}

}
