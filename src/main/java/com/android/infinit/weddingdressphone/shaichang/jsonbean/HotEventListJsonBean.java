/*
 * Carries one gallery event as an id, its category id and its name, through String getters and
 * setters with no validation. Fields start null, and setters store whatever is passed, empty
 * strings included.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class HotEventListJsonBean extends NetworkData {

    /**
     * Java serialization version id; keep it fixed so previously serialized instances stay
     * readable.
     */
    private static final long serialVersionUID = -2426415733421845396L;

    //活动ID
    private String GALLERY_PROPERTY_ID;
    //~类型ID
    private String GALLERY_CATEGORY_ID;
    //~名称
    private String GALLERY_NAME;

    public String getGALLERY_PROPERTY_ID() {
        return GALLERY_PROPERTY_ID;
    }

    public void setGALLERY_PROPERTY_ID(String gALLERY_PROPERTY_ID) {
        GALLERY_PROPERTY_ID = gALLERY_PROPERTY_ID;
    }

    public String getGALLERY_CATEGORY_ID() {
        return GALLERY_CATEGORY_ID;
    }

    public void setGALLERY_CATEGORY_ID(String gALLERY_CATEGORY_ID) {
        GALLERY_CATEGORY_ID = gALLERY_CATEGORY_ID;
    }

    public String getGALLERY_NAME() {
        return GALLERY_NAME;
    }

    public void setGALLERY_NAME(String gALLERY_NAME) {
        GALLERY_NAME = gALLERY_NAME;
    }
}
