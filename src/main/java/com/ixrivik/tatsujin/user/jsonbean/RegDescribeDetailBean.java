/*
 * Holds one description item as three strings (ID, category and text), with plain getters and
 * setters and no logic.
 */
package com.ixrivik.tatsujin.user.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class RegDescribeDetailBean extends NetworkData{

	/**
	 * Changing this value makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 3037862009913792792L;
	private String ITEM_ID;
	private String ITEM_CATEGORY;
	private String ITEM_TEXT_CN;
	
	
	
	public String getITEM_ID() {
		return ITEM_ID;
	}
	public void setITEM_ID(String iTEM_ID) {
		ITEM_ID = iTEM_ID;
	}
	public String getITEM_CATEGORY() {
		return ITEM_CATEGORY;
	}
	public void setITEM_CATEGORY(String iTEM_CATEGORY) {
		ITEM_CATEGORY = iTEM_CATEGORY;
	}
	public String getITEM_TEXT_CN() {
		return ITEM_TEXT_CN;
	}
	public void setITEM_TEXT_CN(String iTEM_TEXT_CN) {
		ITEM_TEXT_CN = iTEM_TEXT_CN;
	}
}
