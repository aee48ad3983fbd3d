/*
 * Carries score weights: a result code, description text and weight entries under getInfo. Each
 * entry is an inner, non-static class, so creating one needs an enclosing ScoreValueJsonBean.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 评分权重返回（SCORE_BASE）
 */
public class ScoreValueJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<ScoreValueMessageJsonBean> getInfo;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<ScoreValueMessageJsonBean> getGetInfo() {
		return getInfo;
	}

	/**
	 * 权重项，ITEM_TEXT_CN 为数值
	 */
	public class ScoreValueMessageJsonBean extends NetworkData {

		/**
		 * Kept as a String; callers parse it to a number themselves.
		 */
		private String ITEM_TEXT_CN;

		public String getITEM_TEXT_CN() {
			return ITEM_TEXT_CN;
		}
	}
}
