/*
 * Stand-in for the Renren Connect SDK's users.UserInfo: one profile (sex 1 = male, 0 = female).
 */
package com.renren.api.connect.android.users;

public class UserInfo {
    private final long uid;
    private final String name;
    private final int sex;
    private final String tinyurl;
    private final String headurl;

    public UserInfo(long uid, String name, int sex, String tinyurl, String headurl) {
        this.uid = uid;
        this.name = name;
        this.sex = sex;
        this.tinyurl = tinyurl;
        this.headurl = headurl;
    }

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getTinyurl() {
        return tinyurl;
    }

    public String getHeadurl() {
        return headurl;
    }
}
