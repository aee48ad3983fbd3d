/*
 * Stand-in for the Renren Connect SDK's users.UsersGetInfoRequestParam: whose profiles users.getInfo asks for.
 */
package com.renren.api.connect.android.users;

public class UsersGetInfoRequestParam {
    private final String[] uids;

    public UsersGetInfoRequestParam(String[] uids) {
        this.uids = uids;
    }

    public String[] getUids() {
        return uids;
    }
}
