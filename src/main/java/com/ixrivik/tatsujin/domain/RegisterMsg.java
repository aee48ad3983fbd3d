/*
 * Holds a status pair plus an account's id, credits, level and level name. All are strings with
 * getters and setters except serviceid, which is set-only. Its fields are those of LoginMsg
 * without role, shop id, shop name or username.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 注册结果
 */
public class RegisterMsg extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private String userid;
	/**
	 * These numeric-looking values stay strings, so parse them before doing arithmetic.
	 */
	private String usercredits;
	private String userlevel;
	private String levelname;

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsercredits() {
		return usercredits;
	}

	public void setUsercredits(String usercredits) {
		this.usercredits = usercredits;
	}

	public String getUserlevel() {
		return userlevel;
	}

	public void setUserlevel(String userlevel) {
		this.userlevel = userlevel;
	}

	public String getLevelname() {
		return levelname;
	}

	public void setLevelname(String levelname) {
		this.levelname = levelname;
	}
}
