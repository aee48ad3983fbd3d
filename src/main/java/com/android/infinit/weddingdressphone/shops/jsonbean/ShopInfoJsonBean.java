/*
 * Holds one shop's full record as Strings on top of NetworkData, including favourite and new
 * flags. Every accessor reads or writes a single field with no conversion or check, so a value
 * read back is exactly what was last set, or null. Numbers, coordinates and yes/no flags all
 * arrive as text, and the caller has to parse or compare them.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * <b><code>ShopInfoJsonBean</code></b>  
 * 商铺信息实体
 */

public class ShopInfoJsonBean extends NetworkData {

    /**
     * If Java serialization handles this type, it compares this value when reading an instance
     * back; changing it makes data written under the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1461065754575082787L;
    /**
     * SHOP_ID is a String, so two ids must be compared with equals; == compares references and can
     * be false for equal text.
     */
    private String SHOP_ID;
    //商店名
    private String SHOP_NAME;
    //商铺LOGO
    private String SHOP_LOGO;
    
    private String SHOP_LOGIN;
    private String AREA_ID;
    private String SHOP_ADDRESS;
    /**
     * Coordinates are kept as text; Double.parseDouble turns "31.23" into 31.23 but throws
     * NumberFormatException on an empty string and NullPointerException on null, so check for both
     * before parsing.
     */
    private String SHOP_LONGITUDE;
    private String SHOP_LATITUDE;
    private String SHOP_TEL;
    /**
     * SHOP_GRADE, SHOP_ORDER, SHOP_HIT and SHOP_RECOMMEND_GRADE are text, so sorting on them
     * compares characters, not numbers: "100" comes before "20" because '1' sorts before '2'.
     */
    private String SHOP_GRADE;
    private String SHOP_ORDER;
    private String SHOP_HIT;
    private String SHOP_RECOMMEND_GRADE;
    private String SHOP_INTRO;
    private String SHOP_OPEN;
    private String SHOP_ZIP;
    private String SHOP_WEBSITE;
    /**
     * SHOP_ISHOT and SHOP_ISNEW, like IS_COUPON and IS_WATERMARK below, are strings rather than
     * booleans, so tests need equals, best called on the constant so that a null field yields
     * false instead of an exception.
     */
    private String SHOP_ISHOT;
    private String SHOP_ISNEW;
    private String SHOP_BUSINESS;
    private String SHOP_SERVICES_PRICE;
    private String SHOP_QQ;
    private String SHOP_MSN;
    private String SHOP_EMAIL;
    private String SHOP_TRAFFIC;
    private String IS_COUPON;
    private String SHOP_COUPON_DESC;
    /**
     * IS_WATERMARK and WATERMARK_TEXT are stored independently; setting one never changes the
     * other, so a caller that uses the text has to check the flag itself.
     */
    private String IS_WATERMARK;
    private String WATERMARK_TEXT;
    private String SHOP_WEIBO;
    private String SHOP_WEIBO_ID;
    private String SHOP_WEIBO_TYPE;
    /**
     * REMARK through UPDATED_DATE hold record-keeping values as plain text; nothing here formats
     * or parses the dates.
     */
    private String REMARK;
    private String DELETE_FLAG;
    private String CREATOR;
    private String CREATED_DATE;
    private String UPDATED_PERSON;
    private String UPDATED_DATE;
    /**
     * shopScore is text, so a value such as "4.5" must go through Double.parseDouble before it can
     * be averaged or compared as a number.
     */
    private String shopScore; 
//    是否已经收藏
    private String isFav;
//    是否上新
    private String isNews;

    /**
     * These five fields, like the rest, are only stored and returned; none of the code here
     * derives them from other fields.
     */
    private String CLIENT_SHOW_INDEX;
    private String CLIENT_SHOW_SHOP;
    private String CLIENT_SHOW_TEXT;
    private String HUNSHA_ADMIN_NAM;
    private String HUNSHA_ADMIN_ID;

    
    public String getHUNSHA_ADMIN_ID() {
        return HUNSHA_ADMIN_ID;
    }
    public void setHUNSHA_ADMIN_ID(String hUNSHA_ADMIN_ID) {
        HUNSHA_ADMIN_ID = hUNSHA_ADMIN_ID;
    }
    public String getHUNSHA_ADMIN_NAM() {
        return HUNSHA_ADMIN_NAM;
    }
    public void setHUNSHA_ADMIN_NAM(String hUNSHA_ADMIN_NAM) {
        HUNSHA_ADMIN_NAM = hUNSHA_ADMIN_NAM;
    }
    public String getCLIENT_SHOW_INDEX() {
        return CLIENT_SHOW_INDEX;
    }
    public void setCLIENT_SHOW_INDEX(String cLIENT_SHOW_INDEX) {
        CLIENT_SHOW_INDEX = cLIENT_SHOW_INDEX;
    }
    public String getCLIENT_SHOW_SHOP() {
        return CLIENT_SHOW_SHOP;
    }
    public void setCLIENT_SHOW_SHOP(String cLIENT_SHOW_SHOP) {
        CLIENT_SHOW_SHOP = cLIENT_SHOW_SHOP;
    }
    public String getCLIENT_SHOW_TEXT() {
        return CLIENT_SHOW_TEXT;
    }
    public void setCLIENT_SHOW_TEXT(String cLIENT_SHOW_TEXT) {
        CLIENT_SHOW_TEXT = cLIENT_SHOW_TEXT;
    }
    public String getShopScore() {
        return shopScore;
    }
    public void setShopScore(String shopScore) {
        this.shopScore = shopScore;
    }
    /**
     * The getter is getIsFav, not isIsFav, because the field is a String; only a boolean property
     * may use an is-prefixed getter under the JavaBeans naming rules.
     */
    public String getIsFav() {
        return isFav;
    }
    public void setIsFav(String isFav) {
        this.isFav = isFav;
    }
    
    public String getSHOP_ID() {
        return SHOP_ID;
    }
    public void setSHOP_ID(String sHOP_ID) {
        SHOP_ID = sHOP_ID;
    }
    public String getSHOP_NAME() {
        return SHOP_NAME;
    }
    public void setSHOP_NAME(String sHOP_NAME) {
        SHOP_NAME = sHOP_NAME;
    }
    public String getSHOP_LOGO() {
        return SHOP_LOGO;
    }
    public void setSHOP_LOGO(String sHOP_LOGO) {
        SHOP_LOGO = sHOP_LOGO;
    }
    
    public String getSHOP_LOGIN() {
        return SHOP_LOGIN;
    }
    public void setSHOP_LOGIN(String sHOP_LOGIN) {
        SHOP_LOGIN = sHOP_LOGIN;
    }
    public String getAREA_ID() {
        return AREA_ID;
    }
    public void setAREA_ID(String aREA_ID) {
        AREA_ID = aREA_ID;
    }
    public String getSHOP_ADDRESS() {
        return SHOP_ADDRESS;
    }
    public void setSHOP_ADDRESS(String sHOP_ADDRESS) {
        SHOP_ADDRESS = sHOP_ADDRESS;
    }
    public String getSHOP_LONGITUDE() {
        return SHOP_LONGITUDE;
    }
    /**
     * Any text is stored as given, including values outside -180 to 180, since no range check is
     * made here.
     */
    public void setSHOP_LONGITUDE(String sHOP_LONGITUDE) {
        SHOP_LONGITUDE = sHOP_LONGITUDE;
    }
    public String getSHOP_LATITUDE() {
        return SHOP_LATITUDE;
    }
    public void setSHOP_LATITUDE(String sHOP_LATITUDE) {
        SHOP_LATITUDE = sHOP_LATITUDE;
    }
    public String getSHOP_TEL() {
        return SHOP_TEL;
    }
    public void setSHOP_TEL(String sHOP_TEL) {
        SHOP_TEL = sHOP_TEL;
    }
    public String getSHOP_GRADE() {
        return SHOP_GRADE;
    }
    public void setSHOP_GRADE(String sHOP_GRADE) {
        SHOP_GRADE = sHOP_GRADE;
    }
    public String getSHOP_ORDER() {
        return SHOP_ORDER;
    }
    public void setSHOP_ORDER(String sHOP_ORDER) {
        SHOP_ORDER = sHOP_ORDER;
    }
    public String getSHOP_HIT() {
        return SHOP_HIT;
    }
    public void setSHOP_HIT(String sHOP_HIT) {
        SHOP_HIT = sHOP_HIT;
    }
    public String getSHOP_RECOMMEND_GRADE() {
        return SHOP_RECOMMEND_GRADE;
    }
    public void setSHOP_RECOMMEND_GRADE(String sHOP_RECOMMEND_GRADE) {
        SHOP_RECOMMEND_GRADE = sHOP_RECOMMEND_GRADE;
    }
    public String getSHOP_INTRO() {
        return SHOP_INTRO;
    }
    public void setSHOP_INTRO(String sHOP_INTRO) {
        SHOP_INTRO = sHOP_INTRO;
    }
    public String getSHOP_OPEN() {
        return SHOP_OPEN;
    }
    public void setSHOP_OPEN(String sHOP_OPEN) {
        SHOP_OPEN = sHOP_OPEN;
    }
    public String getSHOP_ZIP() {
        return SHOP_ZIP;
    }
    public void setSHOP_ZIP(String sHOP_ZIP) {
        SHOP_ZIP = sHOP_ZIP;
    }
    public String getSHOP_WEBSITE() {
        return SHOP_WEBSITE;
    }
    public void setSHOP_WEBSITE(String sHOP_WEBSITE) {
        SHOP_WEBSITE = sHOP_WEBSITE;
    }
    public String getSHOP_ISHOT() {
        return SHOP_ISHOT;
    }
    public void setSHOP_ISHOT(String sHOP_ISHOT) {
        SHOP_ISHOT = sHOP_ISHOT;
    }
    public String getSHOP_ISNEW() {
        return SHOP_ISNEW;
    }
    public void setSHOP_ISNEW(String sHOP_ISNEW) {
        SHOP_ISNEW = sHOP_ISNEW;
    }
    public String getSHOP_BUSINESS() {
        return SHOP_BUSINESS;
    }
    public void setSHOP_BUSINESS(String sHOP_BUSINESS) {
        SHOP_BUSINESS = sHOP_BUSINESS;
    }
    public String getSHOP_SERVICES_PRICE() {
        return SHOP_SERVICES_PRICE;
    }
    public void setSHOP_SERVICES_PRICE(String sHOP_SERVICES_PRICE) {
        SHOP_SERVICES_PRICE = sHOP_SERVICES_PRICE;
    }
    public String getSHOP_QQ() {
        return SHOP_QQ;
    }
    public void setSHOP_QQ(String sHOP_QQ) {
        SHOP_QQ = sHOP_QQ;
    }
    public String getSHOP_MSN() {
        return SHOP_MSN;
    }
    public void setSHOP_MSN(String sHOP_MSN) {
        SHOP_MSN = sHOP_MSN;
    }
    public String getSHOP_EMAIL() {
        return SHOP_EMAIL;
    }
    public void setSHOP_EMAIL(String sHOP_EMAIL) {
        SHOP_EMAIL = sHOP_EMAIL;
    }
    public String getSHOP_TRAFFIC() {
        return SHOP_TRAFFIC;
    }
    public void setSHOP_TRAFFIC(String sHOP_TRAFFIC) {
        SHOP_TRAFFIC = sHOP_TRAFFIC;
    }
    public String getIS_COUPON() {
        return IS_COUPON;
    }
    public void setIS_COUPON(String iS_COUPON) {
        IS_COUPON = iS_COUPON;
    }
    public String getSHOP_COUPON_DESC() {
        return SHOP_COUPON_DESC;
    }
    public void setSHOP_COUPON_DESC(String sHOP_COUPON_DESC) {
        SHOP_COUPON_DESC = sHOP_COUPON_DESC;
    }
    public String getIS_WATERMARK() {
        return IS_WATERMARK;
    }
    public void setIS_WATERMARK(String iS_WATERMARK) {
        IS_WATERMARK = iS_WATERMARK;
    }
    public String getWATERMARK_TEXT() {
        return WATERMARK_TEXT;
    }
    public void setWATERMARK_TEXT(String wATERMARK_TEXT) {
        WATERMARK_TEXT = wATERMARK_TEXT;
    }
    public String getSHOP_WEIBO() {
        return SHOP_WEIBO;
    }
    public void setSHOP_WEIBO(String sHOP_WEIBO) {
        SHOP_WEIBO = sHOP_WEIBO;
    }
    public String getSHOP_WEIBO_ID() {
        return SHOP_WEIBO_ID;
    }
    public void setSHOP_WEIBO_ID(String sHOP_WEIBO_ID) {
        SHOP_WEIBO_ID = sHOP_WEIBO_ID;
    }
    public String getSHOP_WEIBO_TYPE() {
        return SHOP_WEIBO_TYPE;
    }
    public void setSHOP_WEIBO_TYPE(String sHOP_WEIBO_TYPE) {
        SHOP_WEIBO_TYPE = sHOP_WEIBO_TYPE;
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
    /**
     * Like getIsFav and setIsFav, this pair only reads and writes the String field, with no
     * conversion.
     */
    public String getIsNews() {
        return isNews;
    }
    public void setIsNews(String isNews) {
        this.isNews = isNews;
    }

}
