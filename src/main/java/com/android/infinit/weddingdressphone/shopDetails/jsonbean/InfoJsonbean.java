/*
 * A data bean that carries a shop's id, name, logo, introduction and address as strings. It
 * extends NetworkData so it can be returned where the network layer expects a result. Each
 * accessor reads or writes only its own field, and all fields start null.
 */
package com.android.infinit.weddingdressphone.shopDetails.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class InfoJsonbean extends NetworkData {

    /**
     * Version stamp for Java serialization of this bean; changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = -7932938279216472210L;
    private String SHOP_ID;

    public String getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(String sHOPID) {
        SHOP_ID = sHOPID;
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

    public String getSHOP_INTRO() {
        return SHOP_INTRO;
    }

    public void setSHOP_INTRO(String sHOPINTRO) {
        SHOP_INTRO = sHOPINTRO;
    }

    public String getSHOP_ADDRESS() {
        return SHOP_ADDRESS;
    }

    public void setSHOP_ADDRESS(String sHOPADDRESS) {
        SHOP_ADDRESS = sHOPADDRESS;
    }
    /**
     * These fields are declared after the accessors that use them, which Java allows.
     */
    private String SHOP_NAME;
    private String SHOP_LOGO;
    private String SHOP_INTRO;
    private String SHOP_ADDRESS;
}
