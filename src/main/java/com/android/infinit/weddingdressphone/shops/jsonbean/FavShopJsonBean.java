/*
 * Holds one favourited-shop record as ten String fields, each with a plain getter and setter;
 * nothing is computed, validated or converted, so a value read back is exactly the reference last
 * set, or null if it was never set.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

public class FavShopJsonBean {
    /**
     * The three paging values live in the same object as the record fields, so they are set per
     * instance and nothing here keeps them consistent between instances; being Strings, they must
     * be parsed before any arithmetic.
     */
    private String pagenum;
    private String totalrows;
    private String returnrows;
    private String SHOP_ID;
    private String FAVORITE_ID;
    private String FAVORITE_FLAG;
    private String USER_ID;
    private String CREATED_DATE;
    private String SHOP_NAME;
    
    private String SHOP_LOGO;

    public String getSHOP_LOGO() {
        return SHOP_LOGO;
    }
    /**
     * Accepts null or an empty string without complaint, so a caller that shows the logo has to
     * handle both cases itself.
     */
    public void setSHOP_LOGO(String sHOPLOGO) {
        SHOP_LOGO = sHOPLOGO;
    }
    public String getTotalrows() {
        return totalrows;
    }
    public void setTotalrows(String totalrows) {
        this.totalrows = totalrows;
    }
    public String getPagenum() {
        return pagenum;
    }
    public void setPagenum(String pagenum) {
        this.pagenum = pagenum;
    }
    public String getReturnrows() {
        return returnrows;
    }
    public void setReturnrows(String returnrows) {
        this.returnrows = returnrows;
    }
    public String getFAVORITE_ID() {
        return FAVORITE_ID;
    }
    public void setFAVORITE_ID(String favorite_id) {
        FAVORITE_ID = favorite_id;
    }
    public String getFAVORITE_FLAG() {
        return FAVORITE_FLAG;
    }
    public void setFAVORITE_FLAG(String favorite_flag) {
        FAVORITE_FLAG = favorite_flag;
    }
    public String getUSER_ID() {
        return USER_ID;
    }
    public void setUSER_ID(String user_id) {
        USER_ID = user_id;
    }
    public String getCREATED_DATE() {
        return CREATED_DATE;
    }
    public void setCREATED_DATE(String created_date) {
        CREATED_DATE = created_date;
    }
    public String getSHOP_ID() {
        return SHOP_ID;
    }
    public void setSHOP_ID(String shop_id) {
        SHOP_ID = shop_id;
    }
    public String getSHOP_NAME() {
        return SHOP_NAME;
    }
    public void setSHOP_NAME(String shop_name) {
        SHOP_NAME = shop_name;
    }
    
}
