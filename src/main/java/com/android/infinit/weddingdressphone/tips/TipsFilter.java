/*
 * Holds a tip id and a type, which TipsInfoHelper sends as request parameters; both stay null
 * until set.
 */
package com.android.infinit.weddingdressphone.tips;

/**
 * func:返回数据的过滤器
 * 
 */
public class TipsFilter {
	private String type;//类型
	private String tipid;// 提醒ID

	public String getTipid() {
		return tipid;
	}

	public void setTipid(String tipid) {
		this.tipid = tipid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
