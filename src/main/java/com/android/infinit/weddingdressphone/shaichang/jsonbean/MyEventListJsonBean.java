/*
 * Holds one event as seen for a user: the event id, category id, name and the user's id, each a
 * String behind plain accessors. Nothing ties USER_ID to the other three, so a caller filling the
 * bean must set it separately.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class MyEventListJsonBean extends NetworkData {

    /**
     * Java serialization version id; changing it makes data serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -2354106435284992198L;
    //活动ID
    private String GALLERY_PROPERTY_ID;
    //活动类型ID
    private String GALLERY_CATEGORY_ID;
    //活动名称
    private String GALLERY_NAME;
    //用户ID
    private String USER_ID;

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String uSER_ID) {
        USER_ID = uSER_ID;
    }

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
