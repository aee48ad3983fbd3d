/*
 * Builds a GET request that sends one reservation's fields to a fixed service URL, and parses the
 * JSON reply into an OrderGoodsResultJsonbean. The two overridden NetworkDataAdapter hooks split
 * the work: setNetworkRequestMsg reads the param object set through setOrderGoodsParam, and
 * handleInputStream turns the response stream into the result. Set the param before the request
 * message is built, or the request carries no parameters.
 */
package com.android.infinit.weddingdressphone.goods;

import android.content.Context;

import com.android.infinit.weddingdressphone.goods.jsonbean.OrderGoodsResultJsonbean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class OrderGoodsHelper extends NetworkDataAdapter {
	private OrderGoodsParam orderGoodsParam;

	public OrderGoodsHelper(Context context, DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {

		Parameter param = new Parameter();
		if (orderGoodsParam != null) {
			// An exception from any addParam call is swallowed, so the parameters added before it
			// stay and the rest are left out.
			try {
				param.addParam("resName", orderGoodsParam.getResName());
				param.addParam("resPrice", orderGoodsParam.getResPrice());
				param.addParam("resSex", orderGoodsParam.getResSex());
				param.addParam("resTel", orderGoodsParam.getResTel());
				param.addParam("shopid", orderGoodsParam.getShopid());
				param.addParam("userid", orderGoodsParam.getUserid());
                param.addParam("shopname",orderGoodsParam.getShopName());
				param.addParam("remark",orderGoodsParam.getRemark());

			} catch (Exception e) {

			}
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingshop.example/Hunsha/Interface/GpadInf.aspx"
						+ "?serviceid=reserve&dataType=json&", "GET", param,
				false, "10.0.0.172", 80, null);

		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		String jsondata = InputStreamTools.Stream2String(inputStream);
		// Stays null if the JSON cannot be parsed; the stack trace is printed and null is returned
		// to the caller.
		OrderGoodsResultJsonbean mOrderGoodsResultJsonbean = null;
		try {
			mOrderGoodsResultJsonbean = HttpJsonAdapter.getInstance().get(
					jsondata, OrderGoodsResultJsonbean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mOrderGoodsResultJsonbean;
	}

	public OrderGoodsParam getOrderGoodsParam() {
		return orderGoodsParam;
	}

	public void setOrderGoodsParam(OrderGoodsParam orderGoodsParam) {
		this.orderGoodsParam = orderGoodsParam;
	}

}
