/*
 * Product record that carries paging counts together with type, name, order, three image
 * references and an intro. Each value is a String stored unchanged, and no checks link the paging
 * fields to the product fields.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 商品数据基类
 */
public class InfGoodsMsg extends NetworkData
{
	/** 总的条数 **/
	private String totalrows;
	/** 页数 **/
	private String pagenum;
	/** 返回条数 **/
	private String returnrows;
	
	/**  类型ID **/
	private String TYPE_ID;
	/**  商品ID **/
	private String PRODUCT_ID;
	/**  商品名称 **/
	private String PRODUCT_NAME;
	/**  排序 **/
	private String PRODUCT_ORDER;
	/**  图标小 **/
	private String PRODUCT_IMAGE_S;
	/**  图标中 **/
	private String PRODUCT_IMAGE_M;
	/**  图标大 **/
	private String PRODUCT_IMAGE_L;
	/**  描述 **/
	private String PRODUCT_INTRO;
	
	
	/**
	 * The row counts and page number are strings, so callers must parse them before doing
	 * arithmetic.
	 */
	public String getTotalrows() {
		return totalrows;
	}

	public void setTotalrows(String totalrows) {
		this.totalrows = totalrows;
	}

	public String getPagenum() {
		return pagenum;
	}

	public void setPagenum(String pagenum) {
		this.pagenum = pagenum;
	}

	public String getReturnrows() {
		return returnrows;
	}

	public void setReturnrows(String returnrows) {
		this.returnrows = returnrows;
	}

	public String getTYPE_ID()
	{
		return TYPE_ID;
	}

	public void setTYPE_ID(String type_id)
	{
		TYPE_ID = type_id;
	}

	public String getPRODUCT_ID()
	{
		return PRODUCT_ID;
	}

	public void setPRODUCT_ID(String product_id)
	{
		PRODUCT_ID = product_id;
	}

	public String getPRODUCT_NAME()
	{
		return PRODUCT_NAME;
	}

	public void setPRODUCT_NAME(String product_name)
	{
		PRODUCT_NAME = product_name;
	}

	/**
	 * The order value is text, so string comparison ranks "10" before "9"; parse it before
	 * sorting.
	 */
	public String getPRODUCT_ORDER()
	{
		return PRODUCT_ORDER;
	}

	public void setPRODUCT_ORDER(String product_order)
	{
		PRODUCT_ORDER = product_order;
	}

	/**
	 * The small, medium and large images are independent fields, and any of them may be null while
	 * the others are set.
	 */
	public String getPRODUCT_IMAGE_S()
	{
		return PRODUCT_IMAGE_S;
	}

	public void setPRODUCT_IMAGE_S(String product_image_s)
	{
		PRODUCT_IMAGE_S = product_image_s;
	}

	public String getPRODUCT_IMAGE_M()
	{
		return PRODUCT_IMAGE_M;
	}

	public void setPRODUCT_IMAGE_M(String product_image_m)
	{
		PRODUCT_IMAGE_M = product_image_m;
	}

	public String getPRODUCT_IMAGE_L()
	{
		return PRODUCT_IMAGE_L;
	}

	public void setPRODUCT_IMAGE_L(String product_image_l)
	{
		PRODUCT_IMAGE_L = product_image_l;
	}

	public String getPRODUCT_INTRO()
	{
		return PRODUCT_INTRO;
	}

	public void setPRODUCT_INTRO(String product_intro)
	{
		PRODUCT_INTRO = product_intro;
	}

}
