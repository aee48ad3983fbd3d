/*
 * Holds one shop-intro entry as seven String fields with plain accessors, and implements
 * Serializable so that an instance can be written out by Java serialization, since every field is
 * a String.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java derives one from the class's structure, so adding or
 * removing members changes it, and instances serialized before such a change then fail to read
 * back.
 */
public class ShopIntroMsgJsonBean implements Serializable {
   
    private String INTRO_ID;
    private String SHOP_ID;
    private String INTRO_IMAGE;
    private String INTRO_TEXT;
    private String IMAGE_ACTION;
    private String INTRO_VIDEO;
    /**
     * INTRO_ORDER is text, so sorting on it directly puts "10" before "2"; parse it to an int
     * first to get numeric order.
     */
    private String INTRO_ORDER;
      
    public String getINTRO_ORDER() {
        return INTRO_ORDER;
    }
    public void setINTRO_ORDER(String iNTROORDER) {
        INTRO_ORDER = iNTROORDER;
    }
    public String getINTRO_ID() {
        return INTRO_ID;
    }
    public void setINTRO_ID(String iNTROID) {
        INTRO_ID = iNTROID;
    }
    public String getSHOP_ID() {
        return SHOP_ID;
    }
    public void setSHOP_ID(String sHOPID) {
        SHOP_ID = sHOPID;
    }
    public String getINTRO_IMAGE() {
        return INTRO_IMAGE;
    }
    public void setINTRO_IMAGE(String iNTROIMAGE) {
        INTRO_IMAGE = iNTROIMAGE;
    }
    public String getINTRO_TEXT() {
        return INTRO_TEXT;
    }
    public void setINTRO_TEXT(String iNTROTEXT) {
        INTRO_TEXT = iNTROTEXT;
    }
    public String getIMAGE_ACTION() {
        return IMAGE_ACTION;
    }
    public void setIMAGE_ACTION(String iMAGEACTION) {
        IMAGE_ACTION = iMAGEACTION;
    }
    public String getINTRO_VIDEO() {
        return INTRO_VIDEO;
    }
    public void setINTRO_VIDEO(String iNTROVIDEO) {
        INTRO_VIDEO = iNTROVIDEO;
    }
  
}
