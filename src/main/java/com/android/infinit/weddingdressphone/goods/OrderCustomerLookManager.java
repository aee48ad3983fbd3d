/*
 * Starts three reservation requests for the current user: query by shop and date, delete by record
 * id, and add. Each call builds a new helper from the stored context and update callback, gives it
 * the argument, and calls process(), so calls share no helper state. setNotifyObj must run first,
 * or every helper is built with null for both values.
 */
package com.android.infinit.weddingdressphone.goods;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

/**
 * 接口请求调用的管理类，供外部activiy使用
 */
public class OrderCustomerLookManager implements NotifyUIable{
 private Context mContext;
 private DataUpdateAction mDataUpdateAction;
 /**
  * Leaves the context and callback null; setNotifyObj fills them in.
  */
 public OrderCustomerLookManager(){

 }
    /**
     *  获取当前用户对于套餐的预定信息
     * @param _OrderCustomerLookParam
     */
 public void getOrderCustomerLook(OrderCustomerLookParam _OrderCustomerLookParam){
	 OrderCustomerLookHelper mOrderCustomerLookHelper=new OrderCustomerLookHelper(mContext, mDataUpdateAction);
	 mOrderCustomerLookHelper.setmOrderCustomerLookParam(_OrderCustomerLookParam);
	 mOrderCustomerLookHelper.process();
 }
 /**
  *  删除当前用户对于套餐的预定信息
  * @param rshid 预定记录ID
  */
 public void getOrderCustomerLookDetele(String rshid){
	 // The record id is passed on unchanged, with no check for null or empty.
	 DeleteOrderCustomerHelper mOrderCustomerDeleteHelper=
			 new DeleteOrderCustomerHelper(mContext, mDataUpdateAction);
			 mOrderCustomerDeleteHelper.setRshid(rshid);
			 mOrderCustomerDeleteHelper.process();
 }
 /**
  *  添加当前用户对于套餐的预定信息
  * @param _AddOrderFilter 参数   
  */
 public void addOderMessage(AddOrderFilter _AddOrderFilter){
	 AddOrderCustomerHelper mAddOrderCustomerHelper=new AddOrderCustomerHelper(mContext, mDataUpdateAction);
	 mAddOrderCustomerHelper.setmAddOrderFilter(_AddOrderFilter);
	 mAddOrderCustomerHelper.process();
 }
 @Override
 public void setNotifyObj(Context context, DataUpdateAction dataUpdateAction) {
  mContext=context;
  mDataUpdateAction=dataUpdateAction;
 }

}
