/*
 * Holds a Weibo user's profile as read-only strings: idstr, screen_name, name, gender, weihao, and
 * the image addresses profile_image_url and avatar_large.
 */
package com.android.infinit.weddingdressphone.sina;

import net.ixrivik.framework.network.NetworkData;

/**
 * users/show.json 返回的用户信息
 */
public class UserShowbean extends NetworkData {

	private static final long serialVersionUID = 1L;

	private String idstr;
	private String screen_name;
	private String name;
	private String profile_image_url;
	private String weihao;
	private String gender;
	private String avatar_large;

	public String getIdstr() {
		return idstr;
	}

	public String getScreen_name() {
		return screen_name;
	}

	public String getName() {
		return name;
	}

	public String getProfile_image_url() {
		return profile_image_url;
	}

	public String getWeihao() {
		return weihao;
	}

	public String getGender() {
		return gender;
	}

	public String getAvatar_large() {
		return avatar_large;
	}
}
