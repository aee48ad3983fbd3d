/*
 * Holds one product entry of a type, with its id, name, intro, order, three image fields and
 * comment count, plus totalrows for the list it belongs to. Every value is a string with no
 * default, so unset fields are null. The fields are declared after all accessors, which in Java
 * does not change how they behave.
 */
package com.android.infinit.weddingdressphone.goods.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class Typeintro  extends NetworkData{

    /**
     * Changing this value makes Java serialization reject objects saved with the old one.
     */
    private static final long serialVersionUID = 5386303973801408475L;
    public String getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(String totalrows) {
        this.totalrows = totalrows;
    }

    /**
     * Row total for the whole result, stored on each entry; callers parse it if they need a
     * number.
     */
    private String totalrows;

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    public void setTYPE_ID(String tYPEID) {
        TYPE_ID = tYPEID;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String pRODUCTID) {
        PRODUCT_ID = pRODUCTID;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String pRODUCTNAME) {
        PRODUCT_NAME = pRODUCTNAME;
    }

    public String getPRODUCT_INTRO() {
        return PRODUCT_INTRO;
    }

    public void setPRODUCT_INTRO(String pRODUCTINTRO) {
        PRODUCT_INTRO = pRODUCTINTRO;
    }

    public String getPRODUCT_ORDER() {
        return PRODUCT_ORDER;
    }

    public void setPRODUCT_ORDER(String pRODUCTORDER) {
        PRODUCT_ORDER = pRODUCTORDER;
    }

    public String getPRODUCT_IMAGE_THUMB() {
        return PRODUCT_IMAGE_THUMB;
    }

    public void setPRODUCT_IMAGE_THUMB(String pRODUCTIMAGETHUMB) {
        PRODUCT_IMAGE_THUMB = pRODUCTIMAGETHUMB;
    }

    public String getPRODUCT_IMAGE_URL() {
        return PRODUCT_IMAGE_URL;
    }

    public void setPRODUCT_IMAGE_URL(String pRODUCTIMAGEURL) {
        PRODUCT_IMAGE_URL = pRODUCTIMAGEURL;
    }

    public String getPRODUCT_IMAGE_PHONE() {
        return PRODUCT_IMAGE_PHONE;
    }

    public void setPRODUCT_IMAGE_PHONE(String pRODUCT_IMAGE_PHONE) {
        PRODUCT_IMAGE_PHONE = pRODUCT_IMAGE_PHONE;
    }

    public String getCOMMENT_COUNT() {
        return COMMENT_COUNT;
    }

    public void setCOMMENT_COUNT(String cOMMENT_COUNT) {
        COMMENT_COUNT = cOMMENT_COUNT;
    }

    private String TYPE_ID;
    private String PRODUCT_ID;
    private String PRODUCT_NAME;
    private String PRODUCT_INTRO;
    private String PRODUCT_ORDER;
    /**
     * Three separate image fields, thumb, URL and phone, with no link between them here.
     */
    private String PRODUCT_IMAGE_THUMB;
    private String PRODUCT_IMAGE_URL;
    private String PRODUCT_IMAGE_PHONE;
    private String COMMENT_COUNT;
}
