/*
 * Holds one favourited-type record, its paging values and a shop id and name as sixteen String
 * fields, each with a plain getter and setter and no other logic.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

public class FavTypeJsonBean {
    /**
     * Paging values sit beside the record fields on every instance, so each object carries its own
     * copy and nothing here keeps them in step; as text, they need Integer.parseInt before any
     * arithmetic, and that call throws NumberFormatException on an empty or non-numeric value.
     */
    private String pagenum;
    private String totalrows;
    private String returnrows;
    private String FAVORITE_ID;
    private String FAVORITE_FLAG;
    private String CREATED_DATE;
    private String TYPE_ID;
    private String TYPE_NAME;
    /**
     * TYPE_ISHOT and TYPE_ISNEW are text, not booleans, so a test must compare strings with
     * equals; calling equals on the constant, as in CONSTANT.equals(getTYPE_ISHOT()), gives false
     * rather than throwing when the field was never set.
     */
    private String TYPE_ISHOT;
    private String TYPE_ISNEW;
    private String TYPE_INTRO;
    /**
     * TYPE_ORDER is text, so sorting on it directly is lexicographic and puts "10" before "9";
     * parse it to an int first to get numeric order.
     */
    private String TYPE_ORDER;
    private String TYPE_IMAGE;
    private String CREATOR;
    private String SHOP_ID;
    private String SHOP_NAME;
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
        // Like every setter in this class, it stores the argument unchanged, null included, and
        // does no check on its form.
        FAVORITE_ID = favorite_id;
    }
    public String getFAVORITE_FLAG() {
        return FAVORITE_FLAG;
    }
    public void setFAVORITE_FLAG(String favorite_flag) {
        FAVORITE_FLAG = favorite_flag;
    }
    public String getCREATED_DATE() {
        return CREATED_DATE;
    }
    public void setCREATED_DATE(String created_date) {
        CREATED_DATE = created_date;
    }
    public String getTYPE_ID() {
        return TYPE_ID;
    }
    public void setTYPE_ID(String type_id) {
        TYPE_ID = type_id;
    }
    public String getTYPE_NAME() {
        return TYPE_NAME;
    }
    public void setTYPE_NAME(String type_name) {
        TYPE_NAME = type_name;
    }
    public String getTYPE_ISHOT() {
        return TYPE_ISHOT;
    }
    public void setTYPE_ISHOT(String type_ishot) {
        TYPE_ISHOT = type_ishot;
    }
    public String getTYPE_ISNEW() {
        return TYPE_ISNEW;
    }
    public void setTYPE_ISNEW(String type_isnew) {
        TYPE_ISNEW = type_isnew;
    }
    public String getTYPE_INTRO() {
        return TYPE_INTRO;
    }
    public void setTYPE_INTRO(String type_intro) {
        TYPE_INTRO = type_intro;
    }
    public String getTYPE_ORDER() {
        return TYPE_ORDER;
    }
    public void setTYPE_ORDER(String type_order) {
        TYPE_ORDER = type_order;
    }
    public String getTYPE_IMAGE() {
        return TYPE_IMAGE;
    }
    public void setTYPE_IMAGE(String type_image) {
        TYPE_IMAGE = type_image;
    }
    public String getCREATOR() {
        return CREATOR;
    }
    public void setCREATOR(String creator) {
        CREATOR = creator;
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
