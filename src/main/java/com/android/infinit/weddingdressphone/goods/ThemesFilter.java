/*
 * Holds a shop id, a page number and a count, all kept as strings; each starts as an empty string,
 * so the no-argument constructor never leaves one null, while the three-argument one stores
 * whatever it is given.
 */
package com.android.infinit.weddingdressphone.goods;

public class ThemesFilter {
   private String shopid="";
   private String pagenum="";
   private String count="";
   public ThemesFilter(){
	   
   }
   public ThemesFilter(String _shopid,String _pagenum,String _count){
	   this.shopid=_shopid;
	   this.pagenum=_pagenum;
	   this.count=_count;
   }
   public String getShopid() {
	    return shopid;
	   }

	   public void setShopid(String shopid) {
	    this.shopid = shopid;
	   }

	   public String getPagenum() {
	    return pagenum;
	   }

	   public void setPagenum(String pagenum) {
	    this.pagenum = pagenum;
	   }
	   public String getCount() {
	    return count;
	   }

	   public void setCount(String count) {
	    this.count = count;
	   }
}
