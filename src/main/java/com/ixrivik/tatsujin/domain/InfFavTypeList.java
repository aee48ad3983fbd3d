/*
 * Wraps a list reply: result and desc strings plus a list of InfFavTypeMsg entries, all readable
 * and writable through the accessors.
 */
package com.ixrivik.tatsujin.domain;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 单品收藏列表
 */
public class InfFavTypeList extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	/**
	 * Null until setTypeList, which stores the caller's list reference rather than a copy.
	 */
	private List<InfFavTypeMsg> typeList;

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public List<InfFavTypeMsg> getTypeList() {
		return typeList;
	}

	public void setTypeList(List<InfFavTypeMsg> typeList) {
		this.typeList = typeList;
	}
}
