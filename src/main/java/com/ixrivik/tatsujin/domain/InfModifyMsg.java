/*
 * Status holder whose only readable value is desc; serviceid and result can be set but not read
 * through this class.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 修改用户信息、密码的结果
 */
public class InfModifyMsg extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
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
}
