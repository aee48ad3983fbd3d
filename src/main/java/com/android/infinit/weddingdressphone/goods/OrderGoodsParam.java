/*
 * Mutable holder for a booking request: customer name, price, sex and phone, the shop id and name,
 * the user id, a remark, and voucher id, name and flag. Each value is a String left null until its
 * setter runs.
 */
package com.android.infinit.weddingdressphone.goods;

/**
 * 预约参数
 */
public class OrderGoodsParam {
	private String resName;
	/**
	 * Price is a String, so no numeric format or range is enforced here.
	 */
	private String resPrice;
	private String resSex;
	private String resTel;
	private String shopid;
	private String userid;
	private String shopName;
	private String remark;
	/**
	 * The three voucher fields have setters but no getters, so they can be written but not read
	 * back through this class's methods.
	 */
	private String voucherid;
	private String vouchername;
	private String voucherflag;

	public String getResName() {
		return resName;
	}

	public void setResName(String resName) {
		this.resName = resName;
	}

	public String getResPrice() {
		return resPrice;
	}

	public void setResPrice(String resPrice) {
		this.resPrice = resPrice;
	}

	public String getResSex() {
		return resSex;
	}

	public void setResSex(String resSex) {
		this.resSex = resSex;
	}

	public String getResTel() {
		return resTel;
	}

	public void setResTel(String resTel) {
		this.resTel = resTel;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setVoucherid(String voucherid) {
		this.voucherid = voucherid;
	}

	public void setVouchername(String vouchername) {
		this.vouchername = vouchername;
	}

	public void setVoucherflag(String voucherflag) {
		this.voucherflag = voucherflag;
	}
}
