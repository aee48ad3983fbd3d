/*
 * Mutable holder for the reservation fields that AddOrderCustomerHelper sends, with a plain getter
 * and setter for each. Every field is a String that is neither checked nor converted, so dates,
 * phone numbers and prices reach the request in whatever format the caller stored.
 */
package com.android.infinit.weddingdressphone.goods;

public class AddOrderFilter {

    /**
     * AddOrderCustomerHelper never reads this field, because the reserveShop service id is fixed
     * in its URL.
     */
    private String serviceid;
    // 電話
    private String resTel;

    /**
     * Sent unchanged as the xnName parameter, next to xnBirthday.
     */
    private String xnName;

    private String xnBirthday;

    /**
     * xlName and xlBirthday go out as parameters of the same names.
     */
    private String xlName;
    private String xlBirthday;
    // 予約価格
    private String resPrice;
    // 予約日付
    private String resDate;
    // 備考
    private String remark;
    // 他TEL
    private String otherTel;
    /**
     * Nothing here rejects a null or empty shop id; it is passed to addParam as it stands.
     */
    private String shopid;

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public String getResTel() {
        return resTel;
    }

    public void setResTel(String resTel) {
        this.resTel = resTel;
    }

    public String getXnName() {
        return xnName;
    }

    public void setXnName(String xnName) {
        this.xnName = xnName;
    }

    public String getXnBirthday() {
        return xnBirthday;
    }

    public void setXnBirthday(String xnBirthday) {
        this.xnBirthday = xnBirthday;
    }

    public String getXlName() {
        return xlName;
    }

    public void setXlName(String xlName) {
        this.xlName = xlName;
    }

    public String getXlBirthday() {
        return xlBirthday;
    }

    public void setXlBirthday(String xlBirthday) {
        this.xlBirthday = xlBirthday;
    }

    public String getResPrice() {
        return resPrice;
    }

    public void setResPrice(String resPrice) {
        this.resPrice = resPrice;
    }

    public String getResDate() {
        return resDate;
    }

    public void setResDate(String resDate) {
        this.resDate = resDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOtherTel() {
        return otherTel;
    }

    public void setOtherTel(String otherTel) {
        this.otherTel = otherTel;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

}
