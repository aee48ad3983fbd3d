/*
 * Mutable holder for a feedback submission: user id, name, phone, email and message text, each a
 * String with a getter and setter and left null until set.
 */
package com.android.infinit.weddingdressphone.feedback;

/**
 * 反馈的过滤器参数
 */
public class FeedBackFilter {
	private String userid;
	private String name;
	/**
	 * Phone and email are stored as given; no setter checks their format.
	 */
	private String tel;
	private String email;
	private String contents;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}
}
