/*
 * Holds the parsed reply of the getshoptypecomlist request made by ItemCommentHelper: the
 * serviceid, result and desc fields and a list of comment entries. Each entry carries the comment
 * text, author, grade, flags and creation date. Each entry also carries the current and total page
 * numbers, so paging is read from an entry rather than from the envelope. Every value is a String,
 * so callers convert numbers and dates themselves.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

public class ItemCommentJsonBean extends NetworkData{
private static final long serialVersionUID = 813515060255139519L;
private String serviceid;
private String result;
private String desc;
/**
 * Stays null until setShopTypeComList or the parser fills it, so callers check for null before
 * iterating.
 */
private List<ItemCommentMessageJsonBean> ShopTypeComList;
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
public List<ItemCommentMessageJsonBean> getShopTypeComList() {
	return ShopTypeComList;
}
public void setShopTypeComList(List<ItemCommentMessageJsonBean> shopTypeComList) {
	ShopTypeComList = shopTypeComList;
}
/**
 * A non-static inner class, so each entry belongs to an enclosing ItemCommentJsonBean instance and
 * cannot be created without one.
 */
public class ItemCommentMessageJsonBean {
	private String COMMENT_CONTENT;//评论内容
	/**
	 * The paging values repeat on every entry; with an empty list no page numbers can be read at
	 * all.
	 */
	private String PageNow;//当前页
	private String pageAll;//总页数
	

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

	public String getTYPE_NAME() {
		return TYPE_NAME;
	}

	public void setTYPE_NAME(String tYPE_NAME) {
		TYPE_NAME = tYPE_NAME;
	}

	public String getCOMMENT_ID() {
		return COMMENT_ID;
	}

	public void setCOMMENT_ID(String cOMMENT_ID) {
		COMMENT_ID = cOMMENT_ID;
	}

	public String getTYPE_ID() {
		return TYPE_ID;
	}

	public void setTYPE_ID(String tYPE_ID) {
		TYPE_ID = tYPE_ID;
	}

	public String getCOMMENT_TYPE() {
		return COMMENT_TYPE;
	}

	public void setCOMMENT_TYPE(String cOMMENT_TYPE) {
		COMMENT_TYPE = cOMMENT_TYPE;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	public String getCOMMENT_CONTENT() {
		return COMMENT_CONTENT;
	}

	public void setCOMMENT_CONTENT(String cOMMENT_CONTENT) {
		COMMENT_CONTENT = cOMMENT_CONTENT;
	}

	public String getCOMMENT_GRADE() {
		return COMMENT_GRADE;
	}

	public void setCOMMENT_GRADE(String cOMMENT_GRADE) {
		COMMENT_GRADE = cOMMENT_GRADE;
	}

	public String getCOMMENT_FLAG() {
		return COMMENT_FLAG;
	}

	public void setCOMMENT_FLAG(String cOMMENT_FLAG) {
		COMMENT_FLAG = cOMMENT_FLAG;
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

	private String COMMENT_USER_NAME;//用户名
	private String TYPE_NAME; //商品名
	private String COMMENT_ID; //评论主键
	private String TYPE_ID;  //类型主键
	private String COMMENT_TYPE; //业务类型
	private String USER_ID; //评论用户主键
	/**
	 * The grade is text, so it must be parsed before any numeric comparison, and empty or null
	 * text has to be handled by the caller.
	 */
	private String COMMENT_GRADE;//评分等级
	private String COMMENT_FLAG; //回复标志
	private String DELETE_FLAG; //有效区分
	private String CREATED_DATE; //创建日期
	}
}
