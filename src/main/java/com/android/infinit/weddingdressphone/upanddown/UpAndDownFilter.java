/*
 * Request parameters for an up or down vote: userid, gphid and flag, kept as strings with plain
 * getters and setters.
 */
package com.android.infinit.weddingdressphone.upanddown;

/**
 * 顶、踩请求参数
 */
public class UpAndDownFilter {

	private String userid;
	private String gphid;
	private String flag;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getGphid() {
		return gphid;
	}

	public void setGphid(String gphid) {
		this.gphid = gphid;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
