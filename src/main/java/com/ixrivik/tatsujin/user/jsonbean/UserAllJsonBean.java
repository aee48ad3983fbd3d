/*
 * Getter-only pair of lists, one of UserJsonBean and one of UserCreditsJsonBean entries, each null
 * unless filled by reflection or deserialization.
 */
package com.ixrivik.tatsujin.user.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 用户信息及积分
 */
public class UserAllJsonBean extends NetworkData {

	private List<UserJsonBean> getUserMsg;
	private List<UserCreditsJsonBean> userCredits;

	public List<UserJsonBean> getGetUserMsg() {
		return getUserMsg;
	}

	public List<UserCreditsJsonBean> getUserCredits() {
		return userCredits;
	}
}
