/*
 * Holds one shop record plus the paging counters of the list it came from, and extends NetworkData
 * so it can be passed wherever the framework expects that type. Every value, counts and flags
 * included, is kept as a raw String, so any arithmetic or boolean test is left to the caller. Each
 * field has a matching getter and setter, but the fields are also public, so both routes read and
 * write the same storage.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

public class InfShopsMsg extends NetworkData {
    /**
     * The three paging values describe the whole result set rather than this shop, so the same
     * values repeat on every record of one page; a caller must parse them before comparing, for
     * example turning "3" into the number 3.
     */
    public String totalrows;
    public String pagenum;
    public String returnrows;
    /**
     * Per-shop values start here; none is checked or converted on assignment, so null or empty
     * strings are stored as given.
     */
    public String SHOP_ID;
    public String SHOP_NAME;
    public String SHOP_LOGO;
    public String SHOP_ISHOT;
    public String SHOP_ISFAVOURABLE;
    public String SHOP_GRADE;
    public String SHOP_RECOMMEND_GRADE;
    public String SHOP_ORDER;
    public String SHOP_INTRO;
    public String AREA_ID;
    public String SHOP_HIT;
    public String SHOP_ADDRESS;


    /**
     * Accessors sit beside the public field, so a change made through either one is seen by the
     * other.
     */
    public String getSHOP_ADDRESS() {
        return SHOP_ADDRESS;
    }

    public void setSHOP_ADDRESS(String SHOP_ADDRESS) {
        this.SHOP_ADDRESS = SHOP_ADDRESS;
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

    public String getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(String SHOP_ID) {
        this.SHOP_ID = SHOP_ID;
    }

    public String getSHOP_NAME() {
        return SHOP_NAME;
    }

    public void setSHOP_NAME(String SHOP_NAME) {
        this.SHOP_NAME = SHOP_NAME;
    }

    public String getSHOP_ISHOT() {
        return SHOP_ISHOT;
    }

    public void setSHOP_ISHOT(String SHOP_ISHOT) {
        this.SHOP_ISHOT = SHOP_ISHOT;
    }

    public String getSHOP_ISFAVOURABLE() {
        return SHOP_ISFAVOURABLE;
    }

    public void setSHOP_ISFAVOURABLE(String SHOP_ISFAVOURABLE) {
        this.SHOP_ISFAVOURABLE = SHOP_ISFAVOURABLE;
    }

    public String getSHOP_GRADE() {
        return SHOP_GRADE;
    }

    public void setSHOP_GRADE(String SHOP_GRADE) {
        this.SHOP_GRADE = SHOP_GRADE;
    }

    public String getSHOP_RECOMMEND_GRADE() {
        return SHOP_RECOMMEND_GRADE;
    }

    public void setSHOP_RECOMMEND_GRADE(String SHOP_RECOMMEND_GRADE) {
        this.SHOP_RECOMMEND_GRADE = SHOP_RECOMMEND_GRADE;
    }

    public String getSHOP_ORDER() {
        return SHOP_ORDER;
    }

    public void setSHOP_ORDER(String SHOP_ORDER) {
        this.SHOP_ORDER = SHOP_ORDER;
    }

    public String getSHOP_INTRO() {
        return SHOP_INTRO;
    }

    public void setSHOP_INTRO(String SHOP_INTRO) {
        this.SHOP_INTRO = SHOP_INTRO;
    }

    public String getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(String AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public String getSHOP_LOGO() {
        return SHOP_LOGO;
    }

    public void setSHOP_LOGO(String SHOP_LOGO) {
        this.SHOP_LOGO = SHOP_LOGO;
    }

    public String getSHOP_HIT() {
        return SHOP_HIT;
    }

    public void setSHOP_HIT(String SHOP_HIT) {
        this.SHOP_HIT = SHOP_HIT;
    }


}
