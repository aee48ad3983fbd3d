package com.ixrivik.tatsujin.user;

/**
 * 用户请求参数
 */
public class UserFilter {

	private String userid;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
