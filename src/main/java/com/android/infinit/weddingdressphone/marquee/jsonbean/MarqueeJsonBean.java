/*
 * Carries the scrolling-notice response: serviceid, result code, description text and the notice
 * entries, each exposed through a getter with no setter, and the list returned as stored rather
 * than copied.
 */
package com.android.infinit.weddingdressphone.marquee.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 滚动公告接口返回数据
 */
public class MarqueeJsonBean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private List<MarqueeMsgJsonBean> marquee;

	public String getServiceid() {
		return serviceid;
	}

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<MarqueeMsgJsonBean> getMarquee() {
		return marquee;
	}
}
