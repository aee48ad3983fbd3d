/*
 * Wraps one text field, ITEM_TEXT_CN, from a server reply as NetworkData, reached only through its
 * getter and setter.
 */
package com.android.infinit.weddingdressphone.personphotos.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class UpPhotoMailAddressBean extends NetworkData{
    private static final long serialVersionUID = 1828446265630169743L;
    public UpPhotoMailAddressBean(){}
    
    /**
     * Null until setITEM_TEXT_CN runs, since the constructor assigns nothing.
     */
    private String ITEM_TEXT_CN;

    public String getITEM_TEXT_CN() {
        return ITEM_TEXT_CN;
    }

    public void setITEM_TEXT_CN(String iTEM_TEXT_CN) {
        ITEM_TEXT_CN = iTEM_TEXT_CN;
    }
}
