/*
 * Stand-in for the Renren Connect SDK's users.UsersGetInfoResponseBean: the profiles users.getInfo answers.
 */
package com.renren.api.connect.android.users;

import java.util.ArrayList;

public class UsersGetInfoResponseBean {
    private final ArrayList<UserInfo> usersInfo = new ArrayList<UserInfo>();

    public ArrayList<UserInfo> getUsersInfo() {
        return usersInfo;
    }
}
