/*
 * Models one photo entry in a gallery event. It holds ids linking the photo to the event, user,
 * product and type, image references at several named sizes, texts, a display flag and order, good
 * and bad grades, shop and mrf ids, image dimensions and sizes, a comment count and audit fields.
 * Each value is a String in its own field, exposed through a getter and setter that store and
 * return it unchanged, with no defaults, copying or validation. Numbers such as grades, order and
 * countComment need parsing by callers, and any of them is null when never set.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class MyPhotoListJsonBean extends NetworkData {

    /**
     * Java serialization version id; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -1526544199563477974L;
    //~ID
    private String GALLERY_PHOTO_ID;
    //活动ID
    private String GALLERY_PROPERTY_ID;
    //照片描述
    private String PHOTO_DESC;
    //照片用户
    private String USER_ID;
    //照片种类
    private String PRODUCT_ID;

    private String TYPE_ID;
    //大赛人气值phone
    private String PRODUCT_IMAGE_PHONE;
    //大赛人气值thumb
    private String PRODUCT_IMAGE_THUMB;
    //大赛人气值比图s
    private String PRODUCT_IMAGE_S;
    //大赛人气值比图m
    private String PRODUCT_IMAGE_M;
    //大赛人气值比图l
    private String PRODUCT_IMAGE_L;
    //大赛名称
    private String PRODUCT_NAME;
    //大赛介绍
    private String PRODUCT_INTRO;
    // 显示表示
    private String SHOW_FLAG;
    // 显示顺序
    private String PRODUCT_ORDER;
    // 备注
    private String REMARK;
    // 删除标志
    private String DELETE_FLAG;
    // 创建者
    private String CREATOR;

    private String CREATED_DATE;

    private String UPDATED_PERSON;

    /**
     * BAD_GRADE and GOOD_GRADE are separate Strings, so any net score is derived by the caller:
     * "12" good and "3" bad parse to a difference of 9.
     */
    private String BAD_GRADE;

    private String GOOD_GRADE;

    private String SHOP_ID;

    private String CATEGORY_MRF_ID;

    private String ACTIVITY_MRF_ID;

    /**
     * PRODUCT_IMAGE_WIDTH, PRODUCT_IMAGE_HEIGHT and PRODUCT_IMAGE_SIZE are independent of
     * PRODUCT_SIZE declared below; setting one group leaves the other untouched.
     */
    private String PRODUCT_IMAGE_WIDTH;

    private String PRODUCT_IMAGE_HEIGHT;

    private String PRODUCT_IMAGE_SIZE;

    /**
     * PRODUCT_BITMAP is a String, not a decoded image; it is stored and returned exactly as set.
     */
    private String PRODUCT_BITMAP;

    private String UPDATED_DATE;

    /**
     * countComment is the only camel-case field, so its accessors are getCountComment and
     * setCountComment rather than upper-case names, and any code that looks it up by name must use
     * this spelling.
     */
    private String countComment;

    private String PRODUCT_IMAGE_URL;

    private String PRODUCT_SIZE;

    public String getPRODUCT_SIZE() {
        return PRODUCT_SIZE;
    }

    public void setPRODUCT_SIZE(String pRODUCT_SIZE) {
        PRODUCT_SIZE = pRODUCT_SIZE;
    }

    public String getPRODUCT_IMAGE_URL() {
        return PRODUCT_IMAGE_URL;
    }

    public void setPRODUCT_IMAGE_URL(String pRODUCT_IMAGE_URL) {
        PRODUCT_IMAGE_URL = pRODUCT_IMAGE_URL;
    }

    public String getCountComment() {
        return countComment;
    }

    /**
     * This setter needs this. because its parameter has the same name as the field. The other
     * setters avoid that by lower-casing only the parameter's first letter, for example
     * pRODUCT_SIZE against PRODUCT_SIZE.
     */
    public void setCountComment(String countComment) {
        this.countComment = countComment;
    }

    public String getUPDATED_DATE() {
        return UPDATED_DATE;
    }

    public void setUPDATED_DATE(String uPDATED_DATE) {
        UPDATED_DATE = uPDATED_DATE;
    }

    public String getGALLERY_PHOTO_ID() {
        return GALLERY_PHOTO_ID;
    }

    public void setGALLERY_PHOTO_ID(String gALLERY_PHOTO_ID) {
        GALLERY_PHOTO_ID = gALLERY_PHOTO_ID;
    }

    public String getGALLERY_PROPERTY_ID() {
        return GALLERY_PROPERTY_ID;
    }

    public void setGALLERY_PROPERTY_ID(String gALLERY_PROPERTY_ID) {
        GALLERY_PROPERTY_ID = gALLERY_PROPERTY_ID;
    }

    public String getPHOTO_DESC() {
        return PHOTO_DESC;
    }

    public void setPHOTO_DESC(String pHOTO_DESC) {
        PHOTO_DESC = pHOTO_DESC;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String uSER_ID) {
        USER_ID = uSER_ID;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String pRODUCT_ID) {
        PRODUCT_ID = pRODUCT_ID;
    }

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    public void setTYPE_ID(String tYPE_ID) {
        TYPE_ID = tYPE_ID;
    }

    public String getPRODUCT_IMAGE_PHONE() {
        return PRODUCT_IMAGE_PHONE;
    }

    public void setPRODUCT_IMAGE_PHONE(String pRODUCT_IMAGE_PHONE) {
        PRODUCT_IMAGE_PHONE = pRODUCT_IMAGE_PHONE;
    }

    /**
     * The phone, thumb and S/M/L image fields are set one by one, and nothing derives a smaller
     * size from a larger one, so each must be filled from the source data.
     */
    public String getPRODUCT_IMAGE_THUMB() {
        return PRODUCT_IMAGE_THUMB;
    }

    public void setPRODUCT_IMAGE_THUMB(String pRODUCT_IMAGE_THUMB) {
        PRODUCT_IMAGE_THUMB = pRODUCT_IMAGE_THUMB;
    }

    public String getPRODUCT_IMAGE_S() {
        return PRODUCT_IMAGE_S;
    }

    public void setPRODUCT_IMAGE_S(String pRODUCT_IMAGE_S) {
        PRODUCT_IMAGE_S = pRODUCT_IMAGE_S;
    }

    public String getPRODUCT_IMAGE_M() {
        return PRODUCT_IMAGE_M;
    }

    public void setPRODUCT_IMAGE_M(String pRODUCT_IMAGE_M) {
        PRODUCT_IMAGE_M = pRODUCT_IMAGE_M;
    }

    public String getPRODUCT_IMAGE_L() {
        return PRODUCT_IMAGE_L;
    }

    public void setPRODUCT_IMAGE_L(String pRODUCT_IMAGE_L) {
        PRODUCT_IMAGE_L = pRODUCT_IMAGE_L;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String pRODUCT_NAME) {
        PRODUCT_NAME = pRODUCT_NAME;
    }

    public String getPRODUCT_INTRO() {
        return PRODUCT_INTRO;
    }

    public void setPRODUCT_INTRO(String pRODUCT_INTRO) {
        PRODUCT_INTRO = pRODUCT_INTRO;
    }

    /**
     * SHOW_FLAG is returned as set; this class attaches no meaning to its values.
     */
    public String getSHOW_FLAG() {
        return SHOW_FLAG;
    }

    public void setSHOW_FLAG(String sHOW_FLAG) {
        SHOW_FLAG = sHOW_FLAG;
    }

    /**
     * PRODUCT_ORDER is text, so sorting on it directly puts "10" before "2"; parse it first to get
     * a numeric order.
     */
    public String getPRODUCT_ORDER() {
        return PRODUCT_ORDER;
    }

    public void setPRODUCT_ORDER(String pRODUCT_ORDER) {
        PRODUCT_ORDER = pRODUCT_ORDER;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String rEMARK) {
        REMARK = rEMARK;
    }

    /**
     * DELETE_FLAG only stores the flag; nothing here hides or filters a record when it is set.
     */
    public String getDELETE_FLAG() {
        return DELETE_FLAG;
    }

    public void setDELETE_FLAG(String dELETE_FLAG) {
        DELETE_FLAG = dELETE_FLAG;
    }

    public String getCREATOR() {
        return CREATOR;
    }

    public void setCREATOR(String cREATOR) {
        CREATOR = cREATOR;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(String cREATED_DATE) {
        CREATED_DATE = cREATED_DATE;
    }

    public String getUPDATED_PERSON() {
        return UPDATED_PERSON;
    }

    public void setUPDATED_PERSON(String uPDATED_PERSON) {
        UPDATED_PERSON = uPDATED_PERSON;
    }

    public String getBAD_GRADE() {
        return BAD_GRADE;
    }

    public void setBAD_GRADE(String bAD_GRADE) {
        BAD_GRADE = bAD_GRADE;
    }

    public String getGOOD_GRADE() {
        return GOOD_GRADE;
    }

    public void setGOOD_GRADE(String gOOD_GRADE) {
        GOOD_GRADE = gOOD_GRADE;
    }

    public String getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(String sHOP_ID) {
        SHOP_ID = sHOP_ID;
    }

    public String getCATEGORY_MRF_ID() {
        return CATEGORY_MRF_ID;
    }

    public void setCATEGORY_MRF_ID(String cATEGORY_MRF_ID) {
        CATEGORY_MRF_ID = cATEGORY_MRF_ID;
    }

    public String getACTIVITY_MRF_ID() {
        return ACTIVITY_MRF_ID;
    }

    public void setACTIVITY_MRF_ID(String aCTIVITY_MRF_ID) {
        ACTIVITY_MRF_ID = aCTIVITY_MRF_ID;
    }

    public String getPRODUCT_IMAGE_WIDTH() {
        return PRODUCT_IMAGE_WIDTH;
    }

    public void setPRODUCT_IMAGE_WIDTH(String pRODUCT_IMAGE_WIDTH) {
        PRODUCT_IMAGE_WIDTH = pRODUCT_IMAGE_WIDTH;
    }

    public String getPRODUCT_IMAGE_HEIGHT() {
        return PRODUCT_IMAGE_HEIGHT;
    }

    public void setPRODUCT_IMAGE_HEIGHT(String pRODUCT_IMAGE_HEIGHT) {
        PRODUCT_IMAGE_HEIGHT = pRODUCT_IMAGE_HEIGHT;
    }

    public String getPRODUCT_IMAGE_SIZE() {
        return PRODUCT_IMAGE_SIZE;
    }

    public void setPRODUCT_IMAGE_SIZE(String pRODUCT_IMAGE_SIZE) {
        PRODUCT_IMAGE_SIZE = pRODUCT_IMAGE_SIZE;
    }

    /**
     * Returns the same String reference last passed to setPRODUCT_BITMAP, or null if it was never
     * set.
     */
    public String getPRODUCT_BITMAP() {
        return PRODUCT_BITMAP;
    }

    public void setPRODUCT_BITMAP(String pRODUCT_BITMAP) {
        PRODUCT_BITMAP = pRODUCT_BITMAP;
    }
}
