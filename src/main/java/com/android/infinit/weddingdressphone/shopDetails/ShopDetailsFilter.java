/*
 * Carries the shop id sent as the "shopid" request parameter.
 */
package com.android.infinit.weddingdressphone.shopDetails;

public class ShopDetailsFilter {
    /**
     * Starts empty, so getShopid returns a non-null value until set.
     */
    private String shopid = "";

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }
}
