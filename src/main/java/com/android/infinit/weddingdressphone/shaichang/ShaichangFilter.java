/*
 * Holds the string ids and the sort order that the photo helpers read when they build their
 * requests: MyPhotoHelper uses userid and gprid, and PeoplePhotoHelper uses gprid and orderby.
 */
package com.android.infinit.weddingdressphone.shaichang;

public class ShaichangFilter {
	private String gphid;
	private String proid;
	/**
	 * Starts as an empty string rather than null, so getOrderby returns "" until a sort order is
	 * set.
	 */
	private String orderby="";
	private String userid;
	private String pedid;
	private String gprid;

	public String getPedid() {
		return pedid;
	}

	public void setPedid(String pedid) {
		this.pedid = pedid;
	}

	public String getGphid() {
		return gphid;
	}

	public void setGphid(String gphid) {
		this.gphid = gphid;
	}

	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public String getOrderby() {
		return orderby;
	}

	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getGprid() {
		return gprid;
	}

	public void setGprid(String gprid) {
		this.gprid = gprid;
	}
	

}
