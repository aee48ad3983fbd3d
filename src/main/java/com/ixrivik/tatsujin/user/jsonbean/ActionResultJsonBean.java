/*
 * Carries the same eleven fields as LoginMsg but has only getters. The fields are private and
 * there are no setters or constructor arguments, so values can arrive only through reflection or
 * deserialization. Otherwise every getter returns null.
 */
package com.ixrivik.tatsujin.user.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 登录、注册的返回结果
 */
public class ActionResultJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private String userid;
	private String role;
	private String shopid;
	private String shopname;
	private String username;
	private String usercredits;
	private String userlevel;
	private String levelname;

	public String getServiceid() {
		return serviceid;
	}

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public String getUserid() {
		return userid;
	}

	public String getRole() {
		return role;
	}

	public String getShopid() {
		return shopid;
	}

	public String getShopname() {
		return shopname;
	}

	public String getUsername() {
		return username;
	}

	public String getUsercredits() {
		return usercredits;
	}

	public String getUserlevel() {
		return userlevel;
	}

	public String getLevelname() {
		return levelname;
	}
}
