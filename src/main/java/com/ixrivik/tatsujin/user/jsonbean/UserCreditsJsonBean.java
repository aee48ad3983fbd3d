/*
 * Holds one credit record as seven strings. UserMessageHelper reads only CREDITS_TOTAL,
 * usercredits, userlevel and levelname, and only from the first record of a reply. CREDITS_UNUSED,
 * CREDITS_TODAY and UPDATED_DATE are carried but not read there.
 */
package com.ixrivik.tatsujin.user.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class UserCreditsJsonBean extends NetworkData {

	private String CREDITS_UNUSED;

	private String CREDITS_TODAY;

	private String CREDITS_TOTAL;

	private String UPDATED_DATE;

	/**
	 * These three fields use lower-case names while the others are upper case; their getters
	 * follow each field's own spelling.
	 */
	private String usercredits;

	private String userlevel;

	private String levelname;

	public String getCREDITS_TOTAL() {
		return CREDITS_TOTAL;
	}

	public void setCREDITS_TOTAL(String credits_total) {
		CREDITS_TOTAL = credits_total;
	}

	public String getCREDITS_UNUSED() {
		return CREDITS_UNUSED;
	}

	public void setCREDITS_UNUSED(String credits_unused) {
		CREDITS_UNUSED = credits_unused;
	}

	public String getCREDITS_TODAY() {
		return CREDITS_TODAY;
	}

	public void setCREDITS_TODAY(String credits_today) {
		CREDITS_TODAY = credits_today;
	}

	public String getUPDATED_DATE() {
		return UPDATED_DATE;
	}

	public void setUPDATED_DATE(String updated_date) {
		UPDATED_DATE = updated_date;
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
