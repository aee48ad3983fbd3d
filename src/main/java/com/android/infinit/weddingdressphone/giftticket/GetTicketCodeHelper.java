/*
 * Requests a gift ticket code for one user and shop with an HTTP GET and turns the JSON reply into
 * a GiftTicketCodeResBean. The caller sets userID and shopID first, then starts the inherited
 * request flow. setNetworkRequestMsg reads both fields when it builds the request,
 * handleInputStream parses the response body, and onUpdateData keeps the result in the inherited
 * currentData field. The list and use-code helpers have the same shape and differ only in their
 * parameters, service id and result bean.
 */
package com.android.infinit.weddingdressphone.giftticket;

import android.content.Context;

import com.android.infinit.weddingdressphone.giftticket.jsonbean.GiftTicketCodeResBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

/**
 * 获取礼券码网络请求类
 * 
 */
public class GetTicketCodeHelper extends NetworkDataAdapter {

	/**
	 * Both fields are read through the getters only when the request is built, so they must be set
	 * before it starts; an unset field reaches addParam as null.
	 */
	private String userID;
	private String shopID;

	public String getShopID() {
		return shopID;
	}

	public void setShopID(String shopID) {
		this.shopID = shopID;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * 构造
	 * 
	 * @param context
	 *            上下文
	 * @param dataUpdiateAction
	 *            界面数据处理回调接口
	 */
	public GetTicketCodeHelper(Context context,
			DataUpdateAction dataUpdiateAction) {
		super(context, dataUpdiateAction);
	}

	/**
	 * 设定请求信息头，拼装出请求地址和参数
	 * 
	 * @return 网络请求的封装类
	 */
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		NetworkRequestMsg mNetworkRequestMsg;

		// 创建请求Parameter
		Parameter param = new Parameter();
		if (param != null) {
			try {
				param.addParam("userid", getUserID());
				param.addParam("shopid", getShopID());
			} catch (Exception e) {
				// A failed addParam is only printed. The request is still built, and if the first
				// call throws, shopid is never added.
				e.printStackTrace();
			}
		}

		// 构造请求信息头
		mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.service.example/Hunsha/Interface/GpadInf.aspx?serviceid=createcode&dataType=json&",
				"GET", param, false,
				"10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	/**
	 * 回调方法，保存业务处理后的数据
	 * 
	 * @param data
	 *            回调的数据
	 */
	@Override
	public void onUpdateData(NetworkData data) {
		// Replaces rather than merges, so currentData holds only the latest result.
		currentData = data;
	}

	/**
	 * 传入网络输入流获得解析后的数据
	 * 
	 * @param inputStream
	 *            网络输入流
	 * @return 返回处理后的数据
	 */
	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		String jsondata = InputStreamTools.Stream2String(inputStream);
		GiftTicketCodeResBean mGiftTicketCodeResBean = null;
		try {
			// Any parse failure is printed and swallowed, so a malformed or empty body gives null
			// instead of an exception; callers must check for null.
			mGiftTicketCodeResBean = HttpJsonAdapter
					.getInstance().get(jsondata, GiftTicketCodeResBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mGiftTicketCodeResBean;
	}
}
