/*
 * Holds one event-category record with its image references, order and description, plus the id
 * and name of the gallery event that category currently has. Every value is kept as a String, the
 * order included, behind plain getters and setters with no checks. A field therefore stays null
 * until it is set, and callers must parse or null-check it themselves.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class EventListJsonBean extends NetworkData {

    /**
     * Java serialization version id; changing it makes instances written under the old value fail
     * to read back.
     */
    private static final long serialVersionUID = 7658281891036858608L;
    //赛事类别ID
    private String GALLERY_CATEGORY_ID;
    //赛事类别名
    private String CATEGORY_NAME;
    //图片地址
    private String CATEGORY_IMAGE;
    //图片地址2
    private String CATEGORY_IMAGE1;
    //序号
    private String CATEGORY_ORDER;
    //备注
    private String CATEGORY_DESC;

    // 目前进行的活动id
    private String HAS_GALLERY_PROPERTY_ID;
    // 目前进行的活动名称
    private String HAS_GALLERY_NAME;

    /**
     * HAS_GALLERY_PROPERTY_ID and HAS_GALLERY_NAME are independent fields and nothing here keeps
     * them in step, so set both together when the current event changes.
     */
    public String getHAS_GALLERY_PROPERTY_ID() {
        return HAS_GALLERY_PROPERTY_ID;
    }

    public void setHAS_GALLERY_PROPERTY_ID(String hAS_GALLERY_PROPERTY_ID) {
        HAS_GALLERY_PROPERTY_ID = hAS_GALLERY_PROPERTY_ID;
    }

    public String getHAS_GALLERY_NAME() {
        return HAS_GALLERY_NAME;
    }

    public void setHAS_GALLERY_NAME(String hAS_GALLERY_NAME) {
        HAS_GALLERY_NAME = hAS_GALLERY_NAME;
    }

    public String getGALLERY_CATEGORY_ID() {
        return GALLERY_CATEGORY_ID;
    }

    public void setGALLERY_CATEGORY_ID(String gALLERY_CATEGORY_ID) {
        GALLERY_CATEGORY_ID = gALLERY_CATEGORY_ID;
    }

    public String getCATEGORY_NAME() {
        return CATEGORY_NAME;
    }

    public void setCATEGORY_NAME(String cATEGORY_NAME) {
        CATEGORY_NAME = cATEGORY_NAME;
    }

    public String getCATEGORY_IMAGE() {
        return CATEGORY_IMAGE;
    }

    public void setCATEGORY_IMAGE(String cATEGORY_IMAGE) {
        CATEGORY_IMAGE = cATEGORY_IMAGE;
    }

    /**
     * CATEGORY_IMAGE1 is a separate field from CATEGORY_IMAGE; setting one leaves the other
     * unchanged.
     */
    public String getCATEGORY_IMAGE1() {
        return CATEGORY_IMAGE1;
    }

    public void setCATEGORY_IMAGE1(String cATEGORY_IMAGE1) {
        CATEGORY_IMAGE1 = cATEGORY_IMAGE1;
    }

    /**
     * The order is returned as raw text, so sorting on it directly compares strings and puts "10"
     * before "9" unless it is parsed first.
     */
    public String getCATEGORY_ORDER() {
        return CATEGORY_ORDER;
    }

    public void setCATEGORY_ORDER(String cATEGORY_ORDER) {
        CATEGORY_ORDER = cATEGORY_ORDER;
    }

    public String getCATEGORY_DESC() {
        return CATEGORY_DESC;
    }

    public void setCATEGORY_DESC(String cATEGORY_DESC) {
        CATEGORY_DESC = cATEGORY_DESC;
    }
}
