/*
 * Network data object for personal album requests and items. Only typeID and typeName can be read
 * back; every other field has just a setter, so in this class those values are write-only.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 个人相册
 */
public class AlbumMsg extends NetworkData {

	private String imageUrl;
	private String ishot;
	private String isnew;
	private String order;
	/**
	 * The paging values for page number, returned rows and total rows are strings too, and no
	 * arithmetic is done on them here.
	 */
	private String pagenum;
	private String returnrows;
	private String shopId;
	private String totalrows;
	private String typeID;
	private String typeInfo;
	private String typeName;
	private String userId;

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIshot(String ishot) {
		this.ishot = ishot;
	}

	public void setIsnew(String isnew) {
		this.isnew = isnew;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setPagenum(String pagenum) {
		this.pagenum = pagenum;
	}

	public void setReturnrows(String returnrows) {
		this.returnrows = returnrows;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setTotalrows(String totalrows) {
		this.totalrows = totalrows;
	}

	public String getTypeID() {
		return typeID;
	}

	public void setTypeID(String typeID) {
		this.typeID = typeID;
	}

	public void setTypeInfo(String typeInfo) {
		this.typeInfo = typeInfo;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
