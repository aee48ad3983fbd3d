/*
 * Carries the shop id and reservation date for a query of a customer's own reservations, both as
 * strings; both start empty, so the no-argument constructor leaves neither null, while the
 * two-argument one stores what it gets, null included.
 */
package com.android.infinit.weddingdressphone.goods;

/**
 * 接口请求的参数类，客户查询自己的所有预定信息
 */
public class OrderCustomerLookParam {
  private String shopid="";
  private String resDate="";
  public OrderCustomerLookParam(){

  }
  public OrderCustomerLookParam(String _shopid,String _resDate){
   this.shopid=_shopid;
   this.resDate=_resDate;
  }
  /**
   * 商店id
   * @return
   */
  public String getShopid() {
   return shopid;
  }
  public void setShopid(String shopid) {
   this.shopid = shopid;
  }
  /**
   * 套餐预定时间
   * @return
   */
  public String getResDate() {
   return resDate;
  }
  public void setResDate(String resDate) {
   this.resDate = resDate;
  }


}
