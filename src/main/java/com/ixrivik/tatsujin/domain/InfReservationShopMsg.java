/*
 * One reservation record held as fifteen string fields. Only reservationName and shopName have
 * getters. The other thirteen, including ids, price, phone, sex and the audit fields, can be set
 * but not read through this class.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 预约到店信息
 */
public class InfReservationShopMsg extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String createDate;
	private String creator;
	/**
	 * Stored as plain text; this class gives the flag no meaning and does no filtering on it.
	 */
	private String deleteFlag;
	private String remark;
	private String reservationId;
	private String reservationName;
	/**
	 * Price is a string, not a number, so any arithmetic needs parsing and must handle null or
	 * malformed text.
	 */
	private String reservationPrice;
	private String reservationSex;
	private String reservationTel;
	private String shopId;
	private String shopLogo;
	private String shopName;
	/**
	 * Held as text like createDate; no date parsing happens here.
	 */
	private String updateData;
	private String updatePerson;
	private String userId;

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setReservationId(String reservationId) {
		this.reservationId = reservationId;
	}

	public String getReservationName() {
		return reservationName;
	}

	public void setReservationName(String reservationName) {
		this.reservationName = reservationName;
	}

	public void setReservationPrice(String reservationPrice) {
		this.reservationPrice = reservationPrice;
	}

	public void setReservationSex(String reservationSex) {
		this.reservationSex = reservationSex;
	}

	public void setReservationTel(String reservationTel) {
		this.reservationTel = reservationTel;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setUpdateData(String updateData) {
		this.updateData = updateData;
	}

	public void setUpdatePerson(String updatePerson) {
		this.updatePerson = updatePerson;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
