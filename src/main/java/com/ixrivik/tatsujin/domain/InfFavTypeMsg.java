/*
 * Favourite entry that carries paging data (total, page, returned count) alongside shop and type
 * details. Every value, counts and flags included, is a String stored as given with no validation,
 * so callers parse numbers and interpret flags themselves.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 收藏数据基类
 */
public class InfFavTypeMsg extends NetworkData
{
	
	/** 总的数量 **/
	private String totalNows;
	/** 第几页 **/
	private String pageNum;
	/** 返回数量 **/
	private String returnNows;
	/**  ID **/
	private String favId;
	/**  标识 **/
	private String flag;
	/** 创建者 **/
	private String creator;
	/**  创建日期 **/
	private String createDate;
	/**  类型ID **/
	private String typeId;
	/**  店铺ID **/
	private String shopId;
	/**  店铺名称 **/
	private String shopName;
	/**  类型名称 **/
	private String typeNmae;
	/**  是否热销 **/
	private String typeIshot;
	/**  是否新品 **/
	private String typeIsNew;
	/**  描述 **/
	private String typeInfo;
	/**  排序 **/
	private String typeOrder;
	/**  图片路径 **/
	private String typeImage;
	
	
	
	/**
	 * The paging counts sit on each entry rather than on a list wrapper, so every entry of one
	 * page may repeat the same values.
	 */
	public String getTotalNows() {
		return totalNows;
	}
	public void setTotalNows(String totalNows) {
		this.totalNows = totalNows;
	}
	public String getPageNum() {
		return pageNum;
	}
	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}
	public String getReturnNows() {
		return returnNows;
	}
	public void setReturnNows(String returnNows) {
		this.returnNows = returnNows;
	}
	public String getFavId()
	{
		return favId;
	}

	public void setFavId(String favId)
	{
		this.favId = favId;
	}

	public String getFlag()
	{
		return flag;
	}

	public void setFlag(String flag)
	{
		this.flag = flag;
	}

	public String getCreateDate()
	{
		return createDate;
	}

	public void setCreateDate(String createDate)
	{
		this.createDate = createDate;
	}

	public String getTypeId()
	{
		return typeId;
	}

	public void setTypeId(String typeId)
	{
		this.typeId = typeId;
	}

	/**
	 * The getter and setter keep the field's spelling typeNmae, so code reading this value must
	 * use that name.
	 */
	public String getTypeNmae()
	{
		return typeNmae;
	}

	public void setTypeNmae(String typeNmae)
	{
		this.typeNmae = typeNmae;
	}

	/**
	 * The hot and new markers are strings whose allowed values are not enforced here.
	 */
	public String getTypeIshot()
	{
		return typeIshot;
	}

	public void setTypeIshot(String typeIshot)
	{
		this.typeIshot = typeIshot;
	}

	public String getTypeIsNew()
	{
		return typeIsNew;
	}

	public void setTypeIsNew(String typeIsNew)
	{
		this.typeIsNew = typeIsNew;
	}

	public String getTypeInfo()
	{
		return typeInfo;
	}

	public void setTypeInfo(String typeInfo)
	{
		this.typeInfo = typeInfo;
	}

	/**
	 * The sort position is text, so string sorting puts "10" before "9"; parse it before ordering.
	 */
	public String getTypeOrder()
	{
		return typeOrder;
	}

	public void setTypeOrder(String typeOrder)
	{
		this.typeOrder = typeOrder;
	}

	public String getTypeImage()
	{
		return typeImage;
	}

	public void setTypeImage(String typeImage)
	{
		this.typeImage = typeImage;
	}

	public String getCreator()
	{
		return creator;
	}

	public void setCreator(String creator)
	{
		this.creator = creator;
	}

	/**
	 * shopId and shopName are set separately, and nothing keeps the two consistent.
	 */
	public String getShopId()
	{
		return shopId;
	}

	public void setShopId(String shopId)
	{
		this.shopId = shopId;
	}

	public String getShopName()
	{
		return shopName;
	}

	public void setShopName(String shopName)
	{
		this.shopName = shopName;
	}



}
