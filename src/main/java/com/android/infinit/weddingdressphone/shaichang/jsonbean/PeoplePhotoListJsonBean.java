/*
 * Holds one photo-and-product record as plain String fields, with a getter and a setter for each,
 * and extends NetworkData. Every value is stored as text, including counts, grades, dates and
 * flags, and nothing is parsed or validated, so callers must convert values themselves. No field
 * has an initializer, so each getter returns null until its setter has been called.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * Each accessor reads or writes only its own field, so setting one value never changes another,
 * and the order of setter calls does not matter.
 */
public class PeoplePhotoListJsonBean extends NetworkData {
	
	/**
	 * Java serialization checks this fixed value when the class is Serializable; keeping it lets
	 * earlier serialized instances load after compatible field changes, while changing it makes
	 * them fail to deserialize.
	 */
	private static final long serialVersionUID = 2069427252292932141L;
	/**
	 * Starts as null like every field here, so compare with a non-null literal first, as in
	 * "x".equals(getGALLERY_PHOTO_ID()), to avoid a NullPointerException before it is set.
	 */
	private String GALLERY_PHOTO_ID;
	private String GALLERY_PROPERTY_ID;
	private String PHOTO_DESC;
	private String USER_ID;
	private String PRODUCT_BITMAP;
	private String PRODUCT_IMAGE_URL;
	private String PRODUCT_ID;
	private String TYPE_ID;
	private String PRODUCT_IMAGE_PHONE;
	private String PRODUCT_IMAGE_THUMB;
	private String PRODUCT_IMAGE_S;
	private String PRODUCT_IMAGE_M;
	private String PRODUCT_IMAGE_L;
	private String PRODUCT_NAME;
	private String PRODUCT_INTRO;
	private String PRODUCT_SIZE;
	/**
	 * Flags are kept as raw strings, and no set of allowed values is checked, so any text, the
	 * empty string or null is accepted.
	 */
	private String SHOW_FLAG;
	private String PRODUCT_ORDER;
	private String REMARK;
	private String DELETE_FLAG;
	private String CREATOR;
	private String CREATED_DATE;
	private String UPDATED_PERSON;
	private String UPDATED_DATE;
	/**
	 * BAD_GRADE and GOOD_GRADE are independent strings; nothing here keeps them numeric or
	 * consistent with each other.
	 */
	private String BAD_GRADE;
	private String GOOD_GRADE;
	private String SHOP_ID;
	/**
	 * This is the only field in camel case, with accessors getCountComment and setCountComment;
	 * because the count is text, Integer.parseInt(getCountComment()) throws NumberFormatException
	 * while the value is null or a non-digit string such as "".
	 */
	private String countComment;
	
	public String getPRODUCT_SIZE(){
		return PRODUCT_SIZE;
	}
	
	public void setPRODUCT_SIZE(String PRODUCT_SIZE){
		this.PRODUCT_SIZE = PRODUCT_SIZE;
	}
	
	public String getSHOP_ID(){
		return SHOP_ID;
	}
	
	public void setSHOP_ID(String SHOP_ID){
		this.SHOP_ID = SHOP_ID;
	}
	
	public String getPRODUCT_IMAGE_URL(){
		return PRODUCT_IMAGE_URL;
	}
	
	public void setPRODUCT_IMAGE_URL(String PRODUCT_IMAGE_URL){
		this.PRODUCT_IMAGE_URL = PRODUCT_IMAGE_URL;
	}
	
	public String getPRODUCT_BITMAP(){
		return PRODUCT_BITMAP;
	}
	
	public void setPRODUCT_BITMAP(String PRODUCT_BITMAP){
		this.PRODUCT_BITMAP = PRODUCT_BITMAP;
	}
	
	public String getUPDATED_DATE(){
		return UPDATED_DATE;
	}
	
	public void setUPDATED_DATE(String UPDATED_DATE){
		this.UPDATED_DATE = UPDATED_DATE;
	}
	
	public String getGALLERY_PHOTO_ID() {
		return GALLERY_PHOTO_ID;
	}
	
	public void setGALLERY_PHOTO_ID(String id) {
		this.GALLERY_PHOTO_ID = id;
	}

	public String getGALLERY_PROPERTY_ID() {
		return GALLERY_PROPERTY_ID;
	}
	
	public void setGALLERY_PROPERTY_ID(String id) {
		this.GALLERY_PROPERTY_ID = id;
	}

	public String getPHOTO_DESC() {
		return PHOTO_DESC;
	}
	
	public void setPHOTO_DESC(String desc) {
		this.PHOTO_DESC = desc;
	}
	
	public String getUSER_ID() {
		return USER_ID;
	}
	
	public void setUSER_ID(String id) {
		this.USER_ID = id;
	}

	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}
	
	public void setPRODUCT_ID(String id) {
		this.PRODUCT_ID = id;
	}
	
	public String getTYPE_ID() {
		return TYPE_ID;
	}
	
	public void setTYPE_ID(String id) {
		this.TYPE_ID = id;
	}

	public String getPRODUCT_IMAGE_PHONE(){
		return PRODUCT_IMAGE_PHONE;
	}
	
	public void setPRODUCT_IMAGE_PHONE(String PRODUCT_IMAGE_PHONE){
		this.PRODUCT_IMAGE_PHONE = PRODUCT_IMAGE_PHONE;
	}
	
	public String getPRODUCT_IMAGE_THUMB(){
		return PRODUCT_IMAGE_THUMB;
	}
	
	public void setPRODUCT_IMAGE_THUMB(String PRODUCT_IMAGE_THUMB){
		this.PRODUCT_IMAGE_THUMB = PRODUCT_IMAGE_THUMB;
	}
	
	public String getPRODUCT_IMAGE_S(){
		return PRODUCT_IMAGE_S;
	}
	
	public void setPRODUCT_IMAGE_S(String PRODUCT_IMAGE_S){
		this.PRODUCT_IMAGE_S = PRODUCT_IMAGE_S;
	}
	
	public String getPRODUCT_IMAGE_M(){
		return PRODUCT_IMAGE_M;
	}
	
	public void setPRODUCT_IMAGE_M(String PRODUCT_IMAGE_M){
		this.PRODUCT_IMAGE_M = PRODUCT_IMAGE_M;
	}
	
	public String getPRODUCT_IMAGE_L(){
		return PRODUCT_IMAGE_L;
	}
	
	public void setPRODUCT_IMAGE_L(String PRODUCT_IMAGE_L){
		this.PRODUCT_IMAGE_L = PRODUCT_IMAGE_L;
	}
	
	public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}
	
	public void setPRODUCT_NAME(String product_name) {
		this.PRODUCT_NAME = product_name;
	}
	
	public String getPRODUCT_INTRO() {
		return PRODUCT_INTRO;
	}
	
	public void setPRODUCT_INTRO(String intro) {
		this.PRODUCT_INTRO = intro;
	}
	
	public String getSHOW_FLAG() {
		return SHOW_FLAG;
	}
	
	public void setSHOW_FLAG(String flag) {
		this.SHOW_FLAG = flag;
	}
	
	public String getPRODUCT_ORDER() {
		return PRODUCT_ORDER;
	}
	
	public void setPRODUCT_ORDER(String order) {
		this.PRODUCT_ORDER = order;
	}
	
	public String getREMARK() {
		return REMARK;
	}
	
	public void setREMARK(String remark) {
		this.REMARK = remark;
	}
	
	public String getDELETE_FLAG() {
		return DELETE_FLAG;
	}
	
	public void setDELETE_FLAG(String flag) {
		this.DELETE_FLAG = flag;
	}
	
	public String getCREATOR() {
		return CREATOR;
	}
	
	public void setCREATOR(String creator) {
		this.CREATOR = creator;
	}
	
	public String getCREATED_DATE() {
		return CREATED_DATE;
	}
	
	public void setCREATED_DATE(String date) {
		this.CREATED_DATE = date;
	}
	
	public String getUPDATED_PERSON() {
		return UPDATED_PERSON;
	}
	
	public void setUPDATED_PERSON(String person) {
		this.UPDATED_PERSON = person;
	}
	
	public String getBAD_GRADE() {
		return BAD_GRADE;
	}
	
	public void setBAD_GRADE(String grade) {
		this.BAD_GRADE = grade;
	}
	
	public String getGOOD_GRADE() {
		return GOOD_GRADE;
	}
	
	public void setGOOD_GRADE(String grade) {
		this.GOOD_GRADE = grade;
	}
	
	public String getCountComment() {
		return countComment;
	}

	/**
	 * Stores the reference exactly as given, null included, and replaces any earlier value.
	 */
	public void setCountComment(String countComment) {
		this.countComment = countComment;
	}
	
}
