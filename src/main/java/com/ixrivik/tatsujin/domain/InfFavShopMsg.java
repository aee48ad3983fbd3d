/*
 * One saved-shop entry whose values are all strings, counts included. The favourite id, shop id,
 * shop name and logo can be read back, while dates, paging figures, flag and user id can only be
 * set.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 收藏的店铺
 */
public class InfFavShopMsg extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String createDate;
	private String favId;
	private String flag;
	/**
	 * Paging values are text, so a caller that needs numbers must parse them and handle null or
	 * non-numeric input.
	 */
	private String pageNum;
	private String returnRows;
	private String shopId;
	/**
	 * getShopNmae and setShopNmae carry this exact field name.
	 */
	private String shopNmae;
	private String totalRows;
	private String userId;
	private String SHOP_LOGO;

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getFavId() {
		return favId;
	}

	public void setFavId(String favId) {
		this.favId = favId;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	public void setReturnRows(String returnRows) {
		this.returnRows = returnRows;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopNmae() {
		return shopNmae;
	}

	public void setShopNmae(String shopNmae) {
		this.shopNmae = shopNmae;
	}

	public void setTotalRows(String totalRows) {
		this.totalRows = totalRows;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setSHOP_LOGO(String SHOP_LOGO) {
		this.SHOP_LOGO = SHOP_LOGO;
	}

	public String getSHOP_LOGO() {
		return SHOP_LOGO;
	}
}
