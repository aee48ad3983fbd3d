/*
 * Collects marquee entries. serviceid, result and desc are set-only, while entries are appended
 * one at a time with add and read back through getMarquee.
 */
package com.ixrivik.tatsujin.domain;

import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 滚动公告列表
 */
public class InfMarqueeList extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	/**
	 * Created empty, so neither add nor getMarquee ever meets null. getMarquee hands out this same
	 * list.
	 */
	private List<InfMarqueeMsg> marquee = new ArrayList<InfMarqueeMsg>();

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<InfMarqueeMsg> getMarquee() {
		return marquee;
	}

	public void add(InfMarqueeMsg msg) {
		marquee.add(msg);
	}
}
