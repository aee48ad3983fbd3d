/*
 * Fetches a user's shop reservations and turns them into an InfResShopListMsg. Unlike the other
 * helpers, it sends the service id reserveList as an added parameter, so the URL carries only the
 * bare endpoint. handleInputStream parses the reply into a ReservationShopsListJsonBean.
 * onUpdateData maps each reservation row into an InfReservationShopMsg and publishes the result as
 * the inherited currentData. The filter and the cached result are public fields, so other code can
 * read or replace them without the accessors.
 */
package com.android.infinit.weddingdressphone.shops;

import android.content.Context;

import com.android.infinit.weddingdressphone.shops.jsonbean.ReservationShopJsonBean;
import com.android.infinit.weddingdressphone.shops.jsonbean.ReservationShopsListJsonBean;
import com.ixrivik.tatsujin.domain.InfResShopListMsg;
import com.ixrivik.tatsujin.domain.InfReservationShopMsg;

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
 * 预约到店列表接口 结合关键字userid
 */
public class ReservationShopsListHelp extends NetworkDataAdapter {

	public ReservationShopsListHelp(Context context,
			DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}

	/**
	 * 网络请求数据
	 */
	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		// All three parameters, serviceid included, are added only when a filter is set; without
		// one the request names no service.
		if (mShopsFilter != null) {
			try {
				// serviceid is added first, so a failure while adding userid still leaves the
				// service named but drops dataType.
				param.addParam("serviceid", "reserveList");
				param.addParam("userid", mShopsFilter.getUserid());
				param.addParam("dataType", "json");
			} catch (Exception e) {
			}
		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingshops.example/Hunsha/Interface/GpadInf.aspx?", "GET",
				param, false, "10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	/**
	 * 网络数据改变
	 */
	@Override
	public void onUpdateData(NetworkData _data) {
		// Null, or another bean type, leaves currentData and mInfResShopListMsg at their previous
		// values.
		if (_data instanceof ReservationShopsListJsonBean) {
			ReservationShopsListJsonBean item = (ReservationShopsListJsonBean) _data;
			mInfResShopListMsg = new InfResShopListMsg();
			mInfResShopListMsg.setDesc(item.getDesc());
			mInfResShopListMsg.setResult(item.getResult());
			mInfResShopListMsg.setServiceid(item.getServiceid());
			List<InfReservationShopMsg> reserveList = new ArrayList<InfReservationShopMsg>();
			// Rows are copied in reply order. Each row's reservation name, sex, tel, price and
			// remark go across unchanged, as do its creation and update fields.
			for (ReservationShopJsonBean reservationShopMsg : item.getReserveList()) {
				InfReservationShopMsg mInfReservationShopMsg = new InfReservationShopMsg();
				mInfReservationShopMsg.setCreateDate(reservationShopMsg.getCREATED_DATE());
				mInfReservationShopMsg.setCreator(reservationShopMsg.getCREATOR());
				mInfReservationShopMsg.setDeleteFlag(reservationShopMsg.getDELETE_FLAG());
				mInfReservationShopMsg.setRemark(reservationShopMsg.getREMARK());
				mInfReservationShopMsg.setReservationId(reservationShopMsg.getRESERVATION_ID());
				mInfReservationShopMsg.setReservationName(reservationShopMsg.getRESERVATION_NAME());
				mInfReservationShopMsg.setReservationPrice(reservationShopMsg.getRESERVATION_PRICE());
				mInfReservationShopMsg.setReservationSex(reservationShopMsg.getRESERVATION_SEX());
				mInfReservationShopMsg.setReservationTel(reservationShopMsg.getRESERVATION_TEL());
				mInfReservationShopMsg.setShopId(reservationShopMsg.getSHOP_ID());
				mInfReservationShopMsg.setShopLogo(reservationShopMsg.getSHOP_LOGO());
				mInfReservationShopMsg.setShopName(reservationShopMsg.getSHOP_NAME());
				// setUpdateData receives UPDATED_DATE, and setUpdatePerson receives
				// UPDATED_PERSON.
				mInfReservationShopMsg.setUpdateData(reservationShopMsg.getUPDATED_DATE());
				mInfReservationShopMsg.setUpdatePerson(reservationShopMsg.getUPDATED_PERSON());
				mInfReservationShopMsg.setUserId(reservationShopMsg.getUSER_ID());
				reserveList.add(mInfReservationShopMsg);
			}
			mInfResShopListMsg.setReserveList(reserveList);
			currentData = mInfResShopListMsg;
		}
	}

	/**
	 * 解析数据
	 */
	@Override
	public NetworkData handleInputStream(InputStream inStream) {
		String jsondata = InputStreamTools.Stream2String(inStream);
		ReservationShopsListJsonBean mReservationShopsListJsonBean = null;
		try {
			// On a parse error the stack trace is printed and null is returned.
			mReservationShopsListJsonBean = HttpJsonAdapter.getInstance().get(
					jsondata, ReservationShopsListJsonBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mReservationShopsListJsonBean;
	}

	/**
	 * 用于存储过滤条件
	 */
	public ShopsFilter mShopsFilter;
	/**
	 * 用于缓存InfResShopListMsg
	 */
	public InfResShopListMsg mInfResShopListMsg;

	public ShopsFilter getMShopsFilter() {
		return mShopsFilter;
	}

	public void setMShopsFilter(ShopsFilter mShopsFilter) {
		this.mShopsFilter = mShopsFilter;
	}

}
