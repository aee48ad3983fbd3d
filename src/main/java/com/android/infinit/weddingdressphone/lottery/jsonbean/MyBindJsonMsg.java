/*
 * Holds one shop record as mutable text: its identity and login, area, location, contact details,
 * ranking counters, gallery attribute and period, coupon settings and audit columns. It extends
 * NetworkData and adds nothing but paired getters and setters, so no field is derived from another
 * or checked against another. Every field is a String that starts null. No setter trims, validates
 * or converts its argument. As a result, coordinates, counters, flags and dates reach callers as
 * raw text, and callers must null-check and parse that text themselves.
 */
package com.android.infinit.weddingdressphone.lottery.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class MyBindJsonMsg extends NetworkData {
	/**
	 * This only matters if instances pass through Java serialization via NetworkData; changing it
	 * makes streams written under the old value fail with InvalidClassException when read back.
	 */
	private static final long serialVersionUID = 3567568074215860664L;
	/**
	 * 商家编码名
	 */
	private String BINDING_CODE;
	
	/**
	 * Like every getter here, this returns null until the matching setter runs, and afterwards
	 * returns exactly the stored String; String is immutable, so handing out the reference needs
	 * no copy.
	 */
	public String getBINDING_CODE() {
		return BINDING_CODE;
	}

	/**
	 * Like every setter here, this accepts null or empty text and overwrites the previous value
	 * without checks, so the last call always wins.
	 */
	public void setBINDING_CODE(String binding_code) {
		BINDING_CODE = binding_code;
	}

	/**
	 * 地区名
	 */
	private String AREA_NAME;
	
	public String getAREA_NAME() {
		return AREA_NAME;
	}

	public void setAREA_NAME(String area_name) {
		AREA_NAME = area_name;
	}

	/**
	 * 商品高端属性ID
	 */
	private String HAS_GALLERY_PROPERTY_ID;
	
	/**
	 * The attribute id, its name and HAS_GALLERY_CATEGORY_ID are set independently; changing one
	 * does not touch the others, so callers must update them together to keep them consistent.
	 */
	public String getHAS_GALLERY_PROPERTY_ID() {
		return HAS_GALLERY_PROPERTY_ID;
	}

	public void setHAS_GALLERY_PROPERTY_ID(String has_gallery_property_id) {
		HAS_GALLERY_PROPERTY_ID = has_gallery_property_id;
	}

	/**
	 * 商品高端属性名
	 */
	private String HAS_GALLERY_NAME;
	
	public String getHAS_GALLERY_NAME() {
		return HAS_GALLERY_NAME;
	}

	public void setHAS_GALLERY_NAME(String has_gallery_name) {
		HAS_GALLERY_NAME = has_gallery_name;
	}

	/**
	 * 画廊生效日期
	 */
	private String HAS_GALLERY_BEGIN;
	
	/**
	 * The gallery period is two unrelated strings; nothing here fixes their format or checks that
	 * the begin value precedes the end value, so a caller testing whether the period is active
	 * must parse both and decide how to treat a null bound.
	 */
	public String getHAS_GALLERY_BEGIN() {
		return HAS_GALLERY_BEGIN;
	}

	public void setHAS_GALLERY_BEGIN(String has_gallery_begin) {
		HAS_GALLERY_BEGIN = has_gallery_begin;
	}

	/**
	 * 画廊失效日期
	 */
	private String HAS_GALLERY_END;
	
	public String getHAS_GALLERY_END() {
		return HAS_GALLERY_END;
	}

	public void setHAS_GALLERY_END(String has_gallery_end) {
		HAS_GALLERY_END = has_gallery_end;
	}

	/**
	 * 商家id
	 */
	private String SHOP_ID;
	
	public String getSHOP_ID() {
		return SHOP_ID;
	}

	public void setSHOP_ID(String shop_id) {
		SHOP_ID = shop_id;
	}

	/**
	 * 名称
	 */
	private String SHOP_NAME;
	
	public String getSHOP_NAME() {
		return SHOP_NAME;
	}

	public void setSHOP_NAME(String shop_name) {
		SHOP_NAME = shop_name;
	}

	/**
	 * LOGO
	 */
	private String SHOP_LOGO;
	
	public String getSHOP_LOGO() {
		return SHOP_LOGO;
	}

	public void setSHOP_LOGO(String shop_logo) {
		SHOP_LOGO = shop_logo;
	}

	/**
	 * 商家登入名
	 */
	private String SHOP_LOGIN;
	
	public String getSHOP_LOGIN() {
		return SHOP_LOGIN;
	}

	public void setSHOP_LOGIN(String shop_login) {
		SHOP_LOGIN = shop_login;
	}

	/**
	 * 登入密码
	 */
	private String SHOP_PASSWORD;
	
	public String getSHOP_PASSWORD() {
		return SHOP_PASSWORD;
	}

	public void setSHOP_PASSWORD(String shop_password) {
		SHOP_PASSWORD = shop_password;
	}

	/**
	 * 地区(地区表)
	 */
	private String AREA_ID;
	
	public String getAREA_ID() {
		return AREA_ID;
	}

	public void setAREA_ID(String area_id) {
		AREA_ID = area_id;
	}

	/**
	 * 地址
	 */
	private String SHOP_ADDRESS;
	
	public String getSHOP_ADDRESS() {
		return SHOP_ADDRESS;
	}

	public void setSHOP_ADDRESS(String shop_address) {
		SHOP_ADDRESS = shop_address;
	}

	/**
	 * 经度
	 */
	private String SHOP_LONGITUDE;
	
	/**
	 * Coordinates are text: Double.parseDouble turns "116.40" into 116.4, but throws
	 * NumberFormatException for "" and NullPointerException for null, so guard both before
	 * building a position from this and SHOP_LATITUDE.
	 */
	public String getSHOP_LONGITUDE() {
		return SHOP_LONGITUDE;
	}

	public void setSHOP_LONGITUDE(String shop_longitude) {
		SHOP_LONGITUDE = shop_longitude;
	}

	/**
	 * 纬度
	 */
	private String SHOP_LATITUDE;
	
	public String getSHOP_LATITUDE() {
		return SHOP_LATITUDE;
	}

	public void setSHOP_LATITUDE(String shop_latitude) {
		SHOP_LATITUDE = shop_latitude;
	}

	/**
	 * 电话
	 */
	private String SHOP_TEL;
	
	public String getSHOP_TEL() {
		return SHOP_TEL;
	}

	public void setSHOP_TEL(String shop_tel) {
		SHOP_TEL = shop_tel;
	}

	/**
	 * 商家等级
	 */
	private String SHOP_GRADE;
	
	/**
	 * Grades held as text compare lexically, so parse them before ranking shops by grade or by
	 * recommendation grade.
	 */
	public String getSHOP_GRADE() {
		return SHOP_GRADE;
	}

	public void setSHOP_GRADE(String shop_grade) {
		SHOP_GRADE = shop_grade;
	}

	/**
	 * 商家排序
	 */
	private String SHOP_ORDER;
	
	/**
	 * Sorting shops on this raw string puts "10" before "9"; parse with Integer.parseInt first
	 * when a numeric order is wanted.
	 */
	public String getSHOP_ORDER() {
		return SHOP_ORDER;
	}

	public void setSHOP_ORDER(String shop_order) {
		SHOP_ORDER = shop_order;
	}

	/**
	 * 商家点击
	 */
	private String SHOP_HIT;
	
	/**
	 * Click counts have no bound here; Integer.parseInt throws NumberFormatException above
	 * 2147483647, so Long.parseLong is the wider choice.
	 */
	public String getSHOP_HIT() {
		return SHOP_HIT;
	}

	public void setSHOP_HIT(String shop_hit) {
		SHOP_HIT = shop_hit;
	}

	/**
	 * 商家推荐等级
	 */
	private String SHOP_RECOMMEND_GRADE;
	
	public String getSHOP_RECOMMEND_GRADE() {
		return SHOP_RECOMMEND_GRADE;
	}

	public void setSHOP_RECOMMEND_GRADE(String shop_recommend_grade) {
		SHOP_RECOMMEND_GRADE = shop_recommend_grade;
	}

	/**
	 * 商家介绍
	 */
	private String SHOP_INTRO;
	
	public String getSHOP_INTRO() {
		return SHOP_INTRO;
	}

	public void setSHOP_INTRO(String shop_intro) {
		SHOP_INTRO = shop_intro;
	}

	/**
	 * 营业时间
	 */
	private String SHOP_OPEN;
	
	public String getSHOP_OPEN() {
		return SHOP_OPEN;
	}

	public void setSHOP_OPEN(String shop_open) {
		SHOP_OPEN = shop_open;
	}

	/**
	 * 邮编
	 */
	private String SHOP_ZIP;
	
	public String getSHOP_ZIP() {
		return SHOP_ZIP;
	}

	public void setSHOP_ZIP(String shop_zip) {
		SHOP_ZIP = shop_zip;
	}

	/**
	 * 网址
	 */
	private String SHOP_WEBSITE;
	
	public String getSHOP_WEBSITE() {
		return SHOP_WEBSITE;
	}

	public void setSHOP_WEBSITE(String shop_website) {
		SHOP_WEBSITE = shop_website;
	}

	/**
	 * 是否热门商家
	 */
	private String SHOP_ISHOT;
	
	/**
	 * This flag, SHOP_ISNEW, IS_COUPON and DELETE_FLAG are all strings: call equals on the
	 * non-null literal being tested for rather than on the field, so an unset value gives false
	 * instead of an exception; == compares references and can miss equal text.
	 */
	public String getSHOP_ISHOT() {
		return SHOP_ISHOT;
	}

	public void setSHOP_ISHOT(String shop_ishot) {
		SHOP_ISHOT = shop_ishot;
	}

	/**
	 * 是否新上市商家
	 */
	private String SHOP_ISNEW;
	
	public String getSHOP_ISNEW() {
		return SHOP_ISNEW;
	}

	public void setSHOP_ISNEW(String shop_isnew) {
		SHOP_ISNEW = shop_isnew;
	}

	/**
	 * 商家经营情况
	 */
	private String SHOP_BUSINESS;
	
	public String getSHOP_BUSINESS() {
		return SHOP_BUSINESS;
	}

	public void setSHOP_BUSINESS(String shop_business) {
		SHOP_BUSINESS = shop_business;
	}

	/**
	 * 经营服务价格
	 */
	private String SHOP_SERVICES_PRICE;
	
	/**
	 * Prices are text, so arithmetic needs a parse step; new BigDecimal(text) keeps the decimal
	 * digits exactly, where parsing to double can round them.
	 */
	public String getSHOP_SERVICES_PRICE() {
		return SHOP_SERVICES_PRICE;
	}

	public void setSHOP_SERVICES_PRICE(String shop_services_price) {
		SHOP_SERVICES_PRICE = shop_services_price;
	}

	/**
	 * QQ
	 */
	private String SHOP_QQ;
	
	public String getSHOP_QQ() {
		return SHOP_QQ;
	}

	public void setSHOP_QQ(String shop_qq) {
		SHOP_QQ = shop_qq;
	}

	/**
	 * MSN
	 */
	private String SHOP_MSN;
	
	public String getSHOP_MSN() {
		return SHOP_MSN;
	}

	public void setSHOP_MSN(String shop_msn) {
		SHOP_MSN = shop_msn;
	}

	/**
	 * 电子邮箱
	 */
	private String SHOP_EMAIL;
	
	public String getSHOP_EMAIL() {
		return SHOP_EMAIL;
	}

	public void setSHOP_EMAIL(String shop_email) {
		SHOP_EMAIL = shop_email;
	}

	/**
	 * 当地交通情况
	 */
	private String SHOP_TRAFFIC;
	
	public String getSHOP_TRAFFIC() {
		return SHOP_TRAFFIC;
	}

	public void setSHOP_TRAFFIC(String shop_traffic) {
		SHOP_TRAFFIC = shop_traffic;
	}

	/**
	 * 备注
	 */
	private String REMARK;
	
	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	/**
	 * 删除标记
	 */
	private String DELETE_FLAG;
	
	/**
	 * Nothing in this class hides a record whose delete flag is set; any list of shops must filter
	 * on this value itself.
	 */
	public String getDELETE_FLAG() {
		return DELETE_FLAG;
	}

	public void setDELETE_FLAG(String delete_flag) {
		DELETE_FLAG = delete_flag;
	}

	/**
	 * 创建用户
	 */
	private String CREATOR;
	
	public String getCREATOR() {
		return CREATOR;
	}

	public void setCREATOR(String creator) {
		CREATOR = creator;
	}

	/**
	 * 创建时间
	 */
	private String CREATED_DATE;
	
	/**
	 * Audit times, like the other date fields here, are unparsed text whose format this class does
	 * not fix.
	 */
	public String getCREATED_DATE() {
		return CREATED_DATE;
	}

	public void setCREATED_DATE(String created_date) {
		CREATED_DATE = created_date;
	}

	/**
	 * 修改用户
	 */
	private String UPDATED_PERSON;
	
	public String getUPDATED_PERSON() {
		return UPDATED_PERSON;
	}

	public void setUPDATED_PERSON(String updated_person) {
		UPDATED_PERSON = updated_person;
	}

	/**
	 * 修改时间
	 */
	private String UPDATED_DATE;
	
	public String getUPDATED_DATE() {
		return UPDATED_DATE;
	}

	public void setUPDATED_DATE(String updated_date) {
		UPDATED_DATE = updated_date;
	}

	/**
	 * 画廊高端属性值
	 */
	private String HAS_GALLERY_CATEGORY_ID;
	
	public String getHAS_GALLERY_CATEGORY_ID() {
		return HAS_GALLERY_CATEGORY_ID;
	}

	public void setHAS_GALLERY_CATEGORY_ID(String has_gallery_category_id) {
		HAS_GALLERY_CATEGORY_ID = has_gallery_category_id;
	}

	/**
	 * 是否发酒店优惠券
	 */
	private String IS_COUPON;
	
	/**
	 * SHOP_COUPON_DESC is stored independently of this flag, so a description can be set while the
	 * flag says no coupon is given; check the flag before showing the description.
	 */
	public String getIS_COUPON() {
		return IS_COUPON;
	}

	public void setIS_COUPON(String is_coupon) {
		IS_COUPON = is_coupon;
	}

	/**
	 * 酒店优惠券描述
	 */
	private String SHOP_COUPON_DESC;
	
	public String getSHOP_COUPON_DESC() {
		return SHOP_COUPON_DESC;
	}

	public void setSHOP_COUPON_DESC(String shop_coupon_desc) {
		SHOP_COUPON_DESC = shop_coupon_desc;
	}

	
}
