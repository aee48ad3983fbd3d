/*
 * Describes one photo entry as a NetworkData: a product id, three image fields, a join flag and an
 * order value. Every value is a String with a plain getter and setter and no other logic.
 */
package com.android.infinit.weddingdressphone.personphotos.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class PhotoBean extends NetworkData{

    private static final long serialVersionUID = 7268268921261700456L;
    /**
     * isJoin is a String rather than a boolean, so its value has to be compared as text.
     */
    private String isJoin;
    private String PRODUCT_ID;
    private String PRODUCT_IMAGE_PHONE;
    private String PRODUCT_IMAGE_THUMB;
    private String PRODUCT_IMAGE_URL;
    /**序号*/
    private String od;
    public PhotoBean(){
        
    }
    public String getIsJoin() {
        return isJoin;
    }
    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }
    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }
    /**
     * The upper-case fields are assigned without this because the parameter name differs from the
     * field in case.
     */
    public void setPRODUCT_ID(String pRODUCT_ID) {
        PRODUCT_ID = pRODUCT_ID;
    }
    public String getPRODUCT_IMAGE_PHONE() {
        return PRODUCT_IMAGE_PHONE;
    }
    public void setPRODUCT_IMAGE_PHONE(String pRODUCT_IMAGE_PHONE) {
        PRODUCT_IMAGE_PHONE = pRODUCT_IMAGE_PHONE;
    }
    public String getPRODUCT_IMAGE_THUMB() {
        return PRODUCT_IMAGE_THUMB;
    }
    public void setPRODUCT_IMAGE_THUMB(String pRODUCT_IMAGE_THUMB) {
        PRODUCT_IMAGE_THUMB = pRODUCT_IMAGE_THUMB;
    }
    public String getPRODUCT_IMAGE_URL() {
        return PRODUCT_IMAGE_URL;
    }
    public void setPRODUCT_IMAGE_URL(String pRODUCT_IMAGE_URL) {
        PRODUCT_IMAGE_URL = pRODUCT_IMAGE_URL;
    }
    public String getOd() {
        return od;
    }
    public void setOd(String od) {
        this.od = od;
    }
    
}
