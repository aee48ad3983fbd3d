/*
 * Holds one reservation record plus a shop name and logo as fifteen String fields; each accessor
 * only reads or writes its own field, so the object carries data and enforces no rule on it.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

/**
 * <b><code>ReservationShopJsonBean</code></b>  
 * 预约试衣实体
 */

public class ReservationShopJsonBean {
    private String RESERVATION_ID;
    private String SHOP_ID;
    private String USER_ID;
    private String RESERVATION_TEL;
    private String RESERVATION_NAME;
    private String RESERVATION_SEX;
    /**
     * The price is kept as text and must be parsed before any arithmetic; new BigDecimal("99.50")
     * keeps both decimal places exactly, while an empty string throws NumberFormatException.
     */
    private String RESERVATION_PRICE;
    private String REMARK;
    /**
     * DELETE_FLAG is only stored and returned; no accessor hides or filters a record because of
     * it, so any such check has to be made by the caller.
     */
    private String DELETE_FLAG;
    private String CREATOR;
    private String CREATED_DATE;
    private String UPDATED_PERSON;
    private String UPDATED_DATE;
    
    /**
     * SHOP_NAME and SHOP_LOGO sit in the same object as the reservation fields, so one instance
     * can supply both the reservation values and the shop's display values.
     */
    private String SHOP_NAME;
    private String SHOP_LOGO;
    
    

    public String getRESERVATION_ID() {
        return RESERVATION_ID;
    }
    public void setRESERVATION_ID(String rESERVATIONID) {
        RESERVATION_ID = rESERVATIONID;
    }
    public String getSHOP_ID() {
        return SHOP_ID;
    }
    public void setSHOP_ID(String sHOPID) {
        SHOP_ID = sHOPID;
    }
    public String getUSER_ID() {
        return USER_ID;
    }
    public void setUSER_ID(String uSERID) {
        USER_ID = uSERID;
    }
    public String getRESERVATION_TEL() {
        return RESERVATION_TEL;
    }
    /**
     * Stores the phone number exactly as given; no format or length check is made, so spaces or a
     * leading plus sign pass through unchanged.
     */
    public void setRESERVATION_TEL(String rESERVATIONTEL) {
        RESERVATION_TEL = rESERVATIONTEL;
    }
    public String getRESERVATION_NAME() {
        return RESERVATION_NAME;
    }
    public void setRESERVATION_NAME(String rESERVATIONNAME) {
        RESERVATION_NAME = rESERVATIONNAME;
    }
    public String getRESERVATION_SEX() {
        return RESERVATION_SEX;
    }
    public void setRESERVATION_SEX(String rESERVATIONSEX) {
        RESERVATION_SEX = rESERVATIONSEX;
    }
    public String getRESERVATION_PRICE() {
        return RESERVATION_PRICE;
    }
    public void setRESERVATION_PRICE(String rESERVATIONPRICE) {
        RESERVATION_PRICE = rESERVATIONPRICE;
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
    public void setDELETE_FLAG(String dELETEFLAG) {
        DELETE_FLAG = dELETEFLAG;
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
    /**
     * The date is held as plain text, so ordering or comparing reservations by time needs an
     * explicit parse; a plain string comparison only matches time order when every value uses the
     * same fixed-width format.
     */
    public void setCREATED_DATE(String cREATEDDATE) {
        CREATED_DATE = cREATEDDATE;
    }
    public String getUPDATED_PERSON() {
        return UPDATED_PERSON;
    }
    public void setUPDATED_PERSON(String uPDATEDPERSON) {
        UPDATED_PERSON = uPDATEDPERSON;
    }
    public String getUPDATED_DATE() {
        return UPDATED_DATE;
    }
    public void setUPDATED_DATE(String uPDATEDDATE) {
        UPDATED_DATE = uPDATEDDATE;
    }
    public String getSHOP_NAME() {
        return SHOP_NAME;
    }
    public void setSHOP_NAME(String sHOPNAME) {
        SHOP_NAME = sHOPNAME;
    }
    public String getSHOP_LOGO() {
        return SHOP_LOGO;
    }
    public void setSHOP_LOGO(String sHOPLOGO) {
        SHOP_LOGO = sHOPLOGO;
    }

}
