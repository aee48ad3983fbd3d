/*
 * Getter-only serviceid, result and desc; with private fields and no setters, values can arrive
 * only through reflection or deserialization.
 */
package com.ixrivik.tatsujin.user.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 修改用户信息、修改密码的返回结果
 */
public class ModifyResultJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;

	public String getServiceid() {
		return serviceid;
	}

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}
}
