package com.android.infinit.weddingdressphone.about.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * One item of the getInfo list. Every field is a String, including order and date, so parse before
 * comparing: as strings, "10" sorts before "9".
 */
public class AboutValueJsonbean extends NetworkData {

	private static final long serialVersionUID = 1874722955328337501L;

	/**
	 * Fields start as null, so callers must handle any that the response never sets.
	 */
	private String ITEM_ID;
	private String ITEM_TEXT_CN;
	private String ITEM_CATEGORY;
	private String ITEM_DIS;
	private String PARENT_ID;
	private String ITEM_ORDER;
	private String DELETE_FLAG;
	private String REMARK;
	private String UPDATED_PERSON;
	private String UPDATED_DATE;
	/**
	 * @return the iTEM_ID
	 */
	public String getITEM_ID() {
		return ITEM_ID;
	}
	/**
	 * @return the iTEM_TEXT_CN
	 */
	public String getITEM_TEXT_CN() {
		return ITEM_TEXT_CN;
	}
	/**
	 * @return the iTEM_CATEGORY
	 */
	public String getITEM_CATEGORY() {
		return ITEM_CATEGORY;
	}
	/**
	 * @return the iTEM_DIS
	 */
	public String getITEM_DIS() {
		return ITEM_DIS;
	}
	/**
	 * @return the pARENT_ID
	 */
	public String getPARENT_ID() {
		return PARENT_ID;
	}
	/**
	 * @return the iTEM_ORDER
	 */
	public String getITEM_ORDER() {
		return ITEM_ORDER;
	}
	/**
	 * @return the dELETE_FLAG
	 */
	public String getDELETE_FLAG() {
		return DELETE_FLAG;
	}
	/**
	 * @return the rEMARK
	 */
	public String getREMARK() {
		return REMARK;
	}
	/**
	 * @return the uPDATED_PERSON
	 */
	public String getUPDATED_PERSON() {
		return UPDATED_PERSON;
	}
	/**
	 * @return the uPDATED_DATE
	 */
	public String getUPDATED_DATE() {
		return UPDATED_DATE;
	}
	/**
	 * @param iTEM_ID the iTEM_ID to set
	 */
	public void setITEM_ID(String iTEM_ID) {
		// The parameter differs from the field only in case, and that is what makes this
		// assignment reach the field. Naming the parameter ITEM_ID would turn it into a
		// self-assignment. Every setter below relies on the same.
		ITEM_ID = iTEM_ID;
	}
	/**
	 * @param iTEM_TEXT_CN the iTEM_TEXT_CN to set
	 */
	public void setITEM_TEXT_CN(String iTEM_TEXT_CN) {
		ITEM_TEXT_CN = iTEM_TEXT_CN;
	}
	/**
	 * @param iTEM_CATEGORY the iTEM_CATEGORY to set
	 */
	public void setITEM_CATEGORY(String iTEM_CATEGORY) {
		ITEM_CATEGORY = iTEM_CATEGORY;
	}
	/**
	 * @param iTEM_DIS the iTEM_DIS to set
	 */
	public void setITEM_DIS(String iTEM_DIS) {
		ITEM_DIS = iTEM_DIS;
	}
	/**
	 * @param pARENT_ID the pARENT_ID to set
	 */
	public void setPARENT_ID(String pARENT_ID) {
		PARENT_ID = pARENT_ID;
	}
	/**
	 * @param iTEM_ORDER the iTEM_ORDER to set
	 */
	public void setITEM_ORDER(String iTEM_ORDER) {
		ITEM_ORDER = iTEM_ORDER;
	}
	/**
	 * @param dELETE_FLAG the dELETE_FLAG to set
	 */
	public void setDELETE_FLAG(String dELETE_FLAG) {
		DELETE_FLAG = dELETE_FLAG;
	}
	/**
	 * @param rEMARK the rEMARK to set
	 */
	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}
	/**
	 * @param uPDATED_PERSON the uPDATED_PERSON to set
	 */
	public void setUPDATED_PERSON(String uPDATED_PERSON) {
		UPDATED_PERSON = uPDATED_PERSON;
	}
	/**
	 * @param uPDATED_DATE the uPDATED_DATE to set
	 */
	public void setUPDATED_DATE(String uPDATED_DATE) {
		UPDATED_DATE = uPDATED_DATE;
	}
	
}
