/*
 * Mutable holder for a comment request's parameters: every value is a String with a matching
 * getter and setter, and no setter checks or changes its input.
 */
package com.android.infinit.weddingdressphone.album;

/**
 * 评论请求参数
 */
public class CommentParams {

	/**
	 * Every field starts as null, so a caller building a request sets only the ones it needs and
	 * the rest stay null.
	 */
	private String userid;
	private String userName;
	private String typeId;
	private String proId;
	private String gprid;
	/**
	 * Kept as a String, so no numeric range for the grade is enforced here.
	 */
	private String grade;
	private String content;
	private String comId;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public String getGprid() {
		return gprid;
	}

	public void setGprid(String gprid) {
		this.gprid = gprid;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getComId() {
		return comId;
	}

	public void setComId(String comId) {
		this.comId = comId;
	}
}
