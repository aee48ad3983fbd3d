/*
 * Entry point for the three gift ticket calls: listing tickets, creating a code and using a code.
 * setNotifyObj stores the context and result callback that every call hands to a new helper, so it
 * must run first. Each method then copies its arguments into the helper and calls process(), and
 * the result reaches the UI through the shared DataUpdateAction.
 */
package com.android.infinit.weddingdressphone.giftticket;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

/**
 * 管理礼券接口业务的类
 * 
 */
public class GiftTicketManager implements NotifyUIable {

	// 上下文
	private Context mContext;
	// 实现结果回调方法的对象
	private DataUpdateAction mDataUpdateAction;

	/**
	 * 设定实现业务方法的context及实现结果回调方法的对象
	 * 
	 * @param context
	 *            业务请求的context
	 * @param dataUpdateAction
	 *            实现结果回调方法的对象
	 */
	@Override
	public void setNotifyObj(Context context, DataUpdateAction dataUpdateAction) {
		mContext = context;
		mDataUpdateAction = dataUpdateAction;
	}

	/**
	 * 获取礼券列表
	 */
	public void getGiftTicketList(String userID) {
		// A new helper per call keeps the parameters of separate requests apart; only the context
		// and callback are shared.
		GetTicketListHelper mGetTicketListHelper = new GetTicketListHelper(
				mContext, mDataUpdateAction);
		// 将参数传入
		mGetTicketListHelper.setUserID(userID);
		mGetTicketListHelper.process();
	}

	/**
	 * 获取礼券码 
	 */
	public void getGiftTicketCode(String userID, String shopID) {
		GetTicketCodeHelper mGetTicketCode = new GetTicketCodeHelper(mContext,
				mDataUpdateAction);
		// 将参数传入
		mGetTicketCode.setUserID(userID);
		mGetTicketCode.setShopID(shopID);
		mGetTicketCode.process();
	}
	
	/**
	 * 使用礼券码
	 */
	public void useGiftTicketCode(String userID, String code,String shopID) {
		UseTicketCodeHelper mUseTicketCodeHelper = new UseTicketCodeHelper(mContext,
				mDataUpdateAction);
		mUseTicketCodeHelper.setUserID(userID);
		mUseTicketCodeHelper.setCode(code);
		mUseTicketCodeHelper.setShopID(shopID);
		mUseTicketCodeHelper.process();
	}
}
