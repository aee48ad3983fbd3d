/*
 * Holds the parsed reply of the getmyshopscore request made by MyScoreCommentHelper: the
 * serviceid, result and desc fields and a list of score records. Each record carries three item
 * scores and a total, a description, review state and time, platform, a validity flag, audit
 * fields and paging numbers. Every value is a String, so nothing here checks that page numbers are
 * numeric or that SCORE_ALL agrees with the item scores.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

public class MyScoreCommentJsonBean extends NetworkData {
	private static final long serialVersionUID = -1232822762402697009L;
	private String serviceid;
	private String result;
	private String desc;
	/**
	 * Stays null until setMyShopScore or the parser fills it. Callers must tell a null list apart
	 * from an empty one before iterating.
	 */
	private List<MyScoreCommentMessageJsonBean> MyShopScore;

	public String getServiceid() {
		return serviceid;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<MyScoreCommentMessageJsonBean> getMyShopScore() {
		return MyShopScore;
	}

	public void setMyShopScore(
			List<MyScoreCommentMessageJsonBean> myShopScore) {
		MyShopScore = myShopScore;
	}

	/**
	 * A non-static inner class that also extends NetworkData. Each record therefore needs an
	 * enclosing MyScoreCommentJsonBean instance, and it can be passed anywhere NetworkData is
	 * expected.
	 */
	public class MyScoreCommentMessageJsonBean extends NetworkData {
		private static final long serialVersionUID = 574250104172626387L;
		/**
		 * Paging numbers are stored on every record, not on the envelope, so with an empty list
		 * the page count cannot be read.
		 */
		private String PageNow;//当前页数
		private String pageAll;//总页数
		private String COMMENT_USER_NAME;//用户名称
		public String getPageNow() {
			return PageNow;
		}

		public void setPageNow(String pageNow) {
			PageNow = pageNow;
		}

		public String getPageAll() {
			return pageAll;
		}

		public void setPageAll(String pageAll) {
			this.pageAll = pageAll;
		}

		public String getCOMMENT_USER_NAME() {
			return COMMENT_USER_NAME;
		}

		public void setCOMMENT_USER_NAME(String cOMMENT_USER_NAME) {
			COMMENT_USER_NAME = cOMMENT_USER_NAME;
		}


		private String ID; // ID
		private String SHOP_ID; // 商铺主key
		private String USER_ID; // 用户信息
		/**
		 * SCORE_NO1 to SCORE_NO3 and SCORE_ALL are independent strings; this class never computes
		 * the total, so SCORE_ALL is whatever the reply held.
		 */
		private String SCORE_NO1; // 项目1
		private String SCORE_NO2; // 项目2
		private String SCORE_NO3; // 项目3
		private String SCORE_ALL; // 总分
		private String SCORE_DESC; // 描述
		/**
		 * The review flag, its description and its time are kept as received; no value of
		 * SCORE_CHECK is interpreted here.
		 */
		private String SCORE_CHECK; // 审核标志
		private String PLATFORM; // 平台来源
		private String DELETE_FLAG; // 有效区分
		private String CREATED_DATE; // 创建日期
		private String SCORE_CHECK_DESC; // 审核描述
		private String SCORE_CHECK_DATETIME; // 审核时间
		private String REMARK; // 备注
		private String CREATOR; // 创建者
		private String UPDATED_PERSON; // 最后修改者
		private String UPDATED_DATE; // 最后修改时间

		public String getID() {
			return ID;
		}

		public void setID(String iD) {
			ID = iD;
		}

		public String getSHOP_ID() {
			return SHOP_ID;
		}

		public void setSHOP_ID(String sHOP_ID) {
			SHOP_ID = sHOP_ID;
		}

		public String getUSER_ID() {
			return USER_ID;
		}

		public void setUSER_ID(String uSER_ID) {
			USER_ID = uSER_ID;
		}

		public String getSCORE_NO1() {
			return SCORE_NO1;
		}

		public void setSCORE_NO1(String sCORE_NO1) {
			SCORE_NO1 = sCORE_NO1;
		}

		public String getSCORE_NO2() {
			return SCORE_NO2;
		}

		public void setSCORE_NO2(String sCORE_NO2) {
			SCORE_NO2 = sCORE_NO2;
		}

		public String getSCORE_NO3() {
			return SCORE_NO3;
		}

		public void setSCORE_NO3(String sCORE_NO3) {
			SCORE_NO3 = sCORE_NO3;
		}

		/**
		 * Returns the stored text unchanged, possibly null, and does not sum the three item
		 * scores.
		 */
		public String getSCORE_ALL() {
			return SCORE_ALL;
		}

		public void setSCORE_ALL(String sCORE_ALL) {
			SCORE_ALL = sCORE_ALL;
		}

		public String getSCORE_DESC() {
			return SCORE_DESC;
		}

		public void setSCORE_DESC(String sCORE_DESC) {
			SCORE_DESC = sCORE_DESC;
		}

		public String getSCORE_CHECK() {
			return SCORE_CHECK;
		}

		public void setSCORE_CHECK(String sCORE_CHECK) {
			SCORE_CHECK = sCORE_CHECK;
		}

		public String getPLATFORM() {
			return PLATFORM;
		}

		public void setPLATFORM(String pLATFORM) {
			PLATFORM = pLATFORM;
		}

		public String getDELETE_FLAG() {
			return DELETE_FLAG;
		}

		public void setDELETE_FLAG(String dELETE_FLAG) {
			DELETE_FLAG = dELETE_FLAG;
		}

		public String getCREATED_DATE() {
			return CREATED_DATE;
		}

		public void setCREATED_DATE(String cREATED_DATE) {
			CREATED_DATE = cREATED_DATE;
		}

		public String getSCORE_CHECK_DESC() {
			return SCORE_CHECK_DESC;
		}

		public void setSCORE_CHECK_DESC(String sCORE_CHECK_DESC) {
			SCORE_CHECK_DESC = sCORE_CHECK_DESC;
		}

		public String getSCORE_CHECK_DATETIME() {
			return SCORE_CHECK_DATETIME;
		}

		public void setSCORE_CHECK_DATETIME(String sCORE_CHECK_DATETIME) {
			SCORE_CHECK_DATETIME = sCORE_CHECK_DATETIME;
		}

		public String getREMARK() {
			return REMARK;
		}

		public void setREMARK(String rEMARK) {
			REMARK = rEMARK;
		}

		public String getCREATOR() {
			return CREATOR;
		}

		public void setCREATOR(String cREATOR) {
			CREATOR = cREATOR;
		}

		public String getUPDATED_PERSON() {
			return UPDATED_PERSON;
		}

		public void setUPDATED_PERSON(String uPDATED_PERSON) {
			UPDATED_PERSON = uPDATED_PERSON;
		}

		public String getUPDATED_DATE() {
			return UPDATED_DATE;
		}

		public void setUPDATED_DATE(String uPDATED_DATE) {
			UPDATED_DATE = uPDATED_DATE;
		}

	}
}
