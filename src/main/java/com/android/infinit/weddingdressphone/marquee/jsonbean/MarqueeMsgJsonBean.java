/*
 * Holds one marquee entry as parsed from JSON. All five values, including the order, the hit flag
 * and the hit value, stay as strings with no parsing. MarqueeHelper copies each one unchanged into
 * an InfMarqueeMsg.
 */
package com.android.infinit.weddingdressphone.marquee.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class MarqueeMsgJsonBean extends NetworkData{
	private static final long serialVersionUID = 3064587105434873605L;
	private String MARQUEE_ID;
	private String MARQUEE_NAME;
	private String MARQUEE_ORDER;
	private String MARQUEE_ISHIT;
	private String MARQUEE_HIT_VALUE;
	public String getMARQUEE_ID() {
		return MARQUEE_ID;
	}
	public void setMARQUEE_ID(String mARQUEE_ID) {
		MARQUEE_ID = mARQUEE_ID;
	}
	public String getMARQUEE_NAME() {
		return MARQUEE_NAME;
	}
	public void setMARQUEE_NAME(String mARQUEE_NAME) {
		MARQUEE_NAME = mARQUEE_NAME;
	}
	public String getMARQUEE_ORDER() {
		return MARQUEE_ORDER;
	}
	public void setMARQUEE_ORDER(String mARQUEE_ORDER) {
		MARQUEE_ORDER = mARQUEE_ORDER;
	}
	public String getMARQUEE_ISHIT() {
		return MARQUEE_ISHIT;
	}
	public void setMARQUEE_ISHIT(String mARQUEE_ISHIT) {
		MARQUEE_ISHIT = mARQUEE_ISHIT;
	}
	public String getMARQUEE_HIT_VALUE() {
		return MARQUEE_HIT_VALUE;
	}
	public void setMARQUEE_HIT_VALUE(String mARQUEE_HIT_VALUE) {
		MARQUEE_HIT_VALUE = mARQUEE_HIT_VALUE;
	}
}
