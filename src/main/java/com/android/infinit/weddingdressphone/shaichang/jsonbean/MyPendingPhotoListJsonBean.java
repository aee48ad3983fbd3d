/*
 * Describes one photo a user uploaded for an event that is held in a pending state, with its image
 * reference, size, width, height, flag and intro. Bookkeeping fields for remarks, deletion,
 * creator and update times follow. All values, dimensions and flags included, are Strings stored
 * without parsing or checks, so a width of "640" must be parsed before any arithmetic, and a
 * missing value reads as null.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class MyPendingPhotoListJsonBean extends NetworkData {

    /**
     * Java serialization version id; altering it breaks reading instances serialized under the old
     * value.
     */
    private static final long serialVersionUID = -4566699144889418539L;

    // 待审核照片信息表主键ID
    private String PENDING_ID;
    // 用户id
    private String USER_ID;
    // 活动id
    private String GALLERY_PROPERTY_ID;
    // 用户上传的照片
    private String PENDING_IMG;
    // 用户上传的照片大小
    private String PENDING_IMG_SIZE;
    // 用户上传的照片宽
    private String PENDING_IMG_WIDTH;
    // 用户上传的照片高
    private String PENDING_IMG_HEIGHT;
    // 审核标志
    private String PENDING_FLAG;
    // 照片简介
    private String PENDING_INTRO;

    // 备注
    private String REMARK;
    // 删除标志
    private String DELETE_FLAG;
    // 创建者
    private String CREATOR;

    /**
     * CREATED_DATE, UPDATED_PERSON and UPDATED_DATE are plain Strings with no format enforced
     * here; comparing two dates as text orders them correctly only when both share a fixed-width,
     * year-first layout.
     */
    private String CREATED_DATE;

    private String UPDATED_PERSON;

    private String UPDATED_DATE;

    public String getPENDING_ID() {
        return PENDING_ID;
    }

    public void setPENDING_ID(String pENDING_ID) {
        PENDING_ID = pENDING_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String uSER_ID) {
        USER_ID = uSER_ID;
    }

    public String getGALLERY_PROPERTY_ID() {
        return GALLERY_PROPERTY_ID;
    }

    public void setGALLERY_PROPERTY_ID(String gALLERY_PROPERTY_ID) {
        GALLERY_PROPERTY_ID = gALLERY_PROPERTY_ID;
    }

    public String getPENDING_IMG() {
        return PENDING_IMG;
    }

    public void setPENDING_IMG(String pENDING_IMG) {
        PENDING_IMG = pENDING_IMG;
    }

    public String getPENDING_IMG_SIZE() {
        return PENDING_IMG_SIZE;
    }

    public void setPENDING_IMG_SIZE(String pENDING_IMG_SIZE) {
        PENDING_IMG_SIZE = pENDING_IMG_SIZE;
    }

    /**
     * Width and height come back as text, so an aspect ratio needs both parsed: "1200" and "800"
     * give 1.5, while a null or non-numeric value makes Integer.parseInt throw.
     */
    public String getPENDING_IMG_WIDTH() {
        return PENDING_IMG_WIDTH;
    }

    public void setPENDING_IMG_WIDTH(String pENDING_IMG_WIDTH) {
        PENDING_IMG_WIDTH = pENDING_IMG_WIDTH;
    }

    public String getPENDING_IMG_HEIGHT() {
        return PENDING_IMG_HEIGHT;
    }

    public void setPENDING_IMG_HEIGHT(String pENDING_IMG_HEIGHT) {
        PENDING_IMG_HEIGHT = pENDING_IMG_HEIGHT;
    }

    /**
     * PENDING_FLAG is returned verbatim; this class gives no meaning to its values, so any check
     * against it lives in callers.
     */
    public String getPENDING_FLAG() {
        return PENDING_FLAG;
    }

    public void setPENDING_FLAG(String pENDING_FLAG) {
        PENDING_FLAG = pENDING_FLAG;
    }

    public String getPENDING_INTRO() {
        return PENDING_INTRO;
    }

    public void setPENDING_INTRO(String pENDING_INTRO) {
        PENDING_INTRO = pENDING_INTRO;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String rEMARK) {
        REMARK = rEMARK;
    }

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

    public String getUPDATED_DATE() {
        return UPDATED_DATE;
    }

    public void setUPDATED_DATE(String uPDATED_DATE) {
        UPDATED_DATE = uPDATED_DATE;
    }

}
