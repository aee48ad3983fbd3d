/*
 * Carries the parameters for shop, favorite and reservation requests as plain strings, each null
 * until a constructor or setter fills it in. The five-argument constructor fills the listing
 * fields, while callers such as CollectionListActivity use the empty constructor and set only what
 * a given request needs.
 */
package com.android.infinit.weddingdressphone.shops;

/**
 * 店铺、收藏、预约请求的过滤条件
 */
public class ShopsFilter {
	private String userid;
	private String areaid;
	private String isnew;
	private String ishot;
	private String pagenum;
	private String count;
	private String shopid;
	private String favoritesid;
	private String favoriteflag;
	private String search;
	private String flag;

	/**
	 * Leaves every field null, so a request built from it carries only what the caller then sets.
	 */
	public ShopsFilter() {
	}

	/**
	 * 地区id、页码、每页条数、是否新店、是否热门
	 */
	public ShopsFilter(String areaid, String pagenum, String count, String isnew, String ishot) {
		// The argument order is area id, page number, count, then isnew and ishot last, which
		// differs from the field order; swapping them would silently send the wrong values.
		this.areaid = areaid;
		this.pagenum = pagenum;
		this.count = count;
		this.isnew = isnew;
		this.ishot = ishot;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getAreaid() {
		return areaid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	/**
	 * isnew and ishot have no setters, so the five-argument constructor is the only way to give
	 * them a value.
	 */
	public String getIsnew() {
		return isnew;
	}

	public String getIshot() {
		return ishot;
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

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getFavoritesid() {
		return favoritesid;
	}

	public void setFavoritesid(String favoritesid) {
		this.favoritesid = favoritesid;
	}

	public String getFavoriteflag() {
		return favoriteflag;
	}

	public void setFavoriteflag(String favoriteflag) {
		this.favoriteflag = favoriteflag;
	}

	public String getSearch() {
		return search;
	}

	public void setSearch(String search) {
		this.search = search;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
