/*
 * Holds app-wide session state in one shared instance that is created on first use. The state
 * covers login flags, user and shop details, cached JSON beans, share settings and SDK objects.
 * Plain fields live only in memory. Each getter that takes a Context rereads its value from a
 * SharedPreferences file ("login_info", "inviteCodeInfo" or "qq_space") on every call and caches
 * it in the field. The login_info values are only read here, so their plain setters are
 * overwritten by the next Context getter, while the invite-code and QQ space setters commit to
 * disk.
 */
package com.android.infinit.weddingdressphone.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.infinit.weddingdressphone.ad.jsonbean.AdJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.EventJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.ScIndexJsonBean;
import com.android.infinit.weddingdressphone.share.jsonbean.ShareAllJsonbean;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopSearchJsonBean;
import com.android.infinit.weddingdressphone.sina.Weibo;
import com.android.infinit.weddingdressphone.sina.WeiboDialogListener;
import com.android.infinit.weddingdressphone.ui.lbs.IAddressTask;
import com.tencent.tauth.Tencent;

import java.util.LinkedList;
import java.util.List;

/**
 * 数据保存
 * 
 */
public class DataStore {
	/**
	 * Shared instance, built on the first getInstance call and reused after that.
	 */
	private static DataStore instance;
	/**
	 * Memory-only flag that starts false; nothing here loads it from or saves it to
	 * SharedPreferences.
	 */
	private boolean islogin;
	private String shopid;

	private String sinaUserKey;
	private String sinaUserSecret;
	private String qqUserKey;
	private String qqUserSecret;
	private boolean issina;
	private boolean isqq;
	private String username;
	private String userid;
	private String albumshopname;
	private String roles;
	private String userCredits; // 积分
	private String userLevel; // 等级ID
	private String levelName; // 等级
	private String telenumber;
	private String email;
	/**
	 * 商家微博
	 */
	private String shopWeibo = "";
	/**
	 * 商家名字
	 */
	private String shopName = "婚纱达人";

	/**
	 * Starts as an empty list rather than null, so callers can add to it at once; getMySearchList
	 * hands out this same list, so changes made by callers show up here.
	 */
	private LinkedList<String> mySearchList = new LinkedList<String>();

	private ScIndexJsonBean mScIndexJsonBean;// 逛婚纱
	private EventJsonBean mEventJsonBean;// 活动
	private String eventname;
	private boolean isPersonMessage;// 是否是个人消息

	/**
	 * Boxed flag that starts true, matching the default getIsMemberInviteCode uses when the key
	 * has never been stored.
	 */
	private Boolean isMemberInviteCode = true;
	private String memberedInviteCode = "";

	public static DataStore getInstance() {
		// Creates the object only when none exists, so every later call returns the same state
		// holder.
		instance = instance != null ? instance : new DataStore();
		return instance;
	}

	/**
	 * Rereads "userid" from login_info on each call and overwrites the field, so the result
	 * reflects storage, not setUserid; for example, setUserid("42") followed by this call returns
	 * null if the key was never stored.
	 */
	public String getUserid(Context context) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"login_info", Context.MODE_PRIVATE);
		if (mySharedLoginInfo != null) {
			this.userid = mySharedLoginInfo.getString("userid", null);
		}

		return userid;
	}

	public void setUserid(String userid) {
		// Changes only the in-memory copy; the next getUserid(Context) replaces it with the stored
		// value.
		this.userid = userid;
	}

	public String getUserCredits() {
		return userCredits;
	}

	public String getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public void setUserCredits(String userCredits) {
		this.userCredits = userCredits;
	}

	public String getShopWeibo() {
		return shopWeibo;
	}

	public void setShopWeibo(String shopWeibo) {
		this.shopWeibo = shopWeibo;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getRoles() {
		return roles;
	}

	public void setRoles(String roles) {
		this.roles = roles;
	}

	public boolean isIslogin() {
		return islogin;
	}

	public void setIslogin(boolean islogin) {
		this.islogin = islogin;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public boolean isIssina(Context context) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"login_info", Context.MODE_PRIVATE);
		if (mySharedLoginInfo != null) {
			// Defaults to false when the key is absent, and the result is cached in the field.
			this.issina = mySharedLoginInfo.getBoolean("issina", false);
		}

		return issina;
	}

	public void setIssina(boolean issina) {
		// Memory only, so isIssina(Context) replaces this with the stored value on its next call.
		this.issina = issina;
	}

	public String getSinaUserKey(Context context) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"login_info", Context.MODE_PRIVATE);
		if (mySharedLoginInfo != null) {
			// Same read-and-cache pattern as getUserid, returning null when no key is stored.
			this.sinaUserKey = mySharedLoginInfo.getString("sinaUserKey", null);
		}

		return sinaUserKey;
	}

	public void setSinaUserKey(String sinaUserKey) {
		this.sinaUserKey = sinaUserKey;
	}

	public String getSinaUserSecret(Context context) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"login_info", Context.MODE_PRIVATE);
		if (mySharedLoginInfo != null) {
			// Null when absent; setSinaUserSecret is likewise overwritten by this reread.
			this.sinaUserSecret = mySharedLoginInfo.getString(
					"sinaUserSecret", null);
		}

		return sinaUserSecret;
	}

	public void setSinaUserSecret(String sinaUserSecret) {
		this.sinaUserSecret = sinaUserSecret;
	}

	public boolean isIsqq(Context context) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"login_info", Context.MODE_PRIVATE);
		if (mySharedLoginInfo != null) {
			// Defaults to false when absent; setIsqq is memory-only and is replaced here.
			this.isqq = mySharedLoginInfo.getBoolean("isqq", false);
		}

		return isqq;
	}

	public void setIsqq(boolean isqq) {
		this.isqq = isqq;
	}

	public String getQQUserKey(Context context) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"login_info", Context.MODE_PRIVATE);
		if (mySharedLoginInfo != null) {
			// Null when absent; setQQUserKey is overwritten by this reread.
			this.qqUserKey = mySharedLoginInfo.getString("qqUserKey", null);
		}

		return qqUserKey;
	}

	public void setQQUserKey(String qqUserKey) {
		this.qqUserKey = qqUserKey;
	}

	public String getQQUserSecret(Context context) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"login_info", Context.MODE_PRIVATE);
		if (mySharedLoginInfo != null) {
			// Null when absent; setQQUserSecret is overwritten by this reread.
			this.qqUserSecret = mySharedLoginInfo.getString("qqUserSecret",
					null);
		}
		return qqUserSecret;
	}

	public void setQQUserSecret(String qqUserSecret) {
		this.qqUserSecret = qqUserSecret;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAlbumshopname() {
		return albumshopname;
	}

	public void setAlbumshopname(String albumshopname) {
		this.albumshopname = albumshopname;
	}

	public ScIndexJsonBean getmScIndexJsonBean() {
		return mScIndexJsonBean;
	}

	public void setmScIndexJsonBean(ScIndexJsonBean mScIndexJsonBean) {
		this.mScIndexJsonBean = mScIndexJsonBean;
	}

	public EventJsonBean getmEventJsonBean() {
		return mEventJsonBean;
	}

	public void setmEventJsonBean(EventJsonBean mEventJsonBean) {
		this.mEventJsonBean = mEventJsonBean;
	}

	public boolean isPersonMessage() {
		return isPersonMessage;
	}

	public void setPersonMessage(boolean isPersonMessage) {
		this.isPersonMessage = isPersonMessage;
	}

	public String getTelenumber() {
		return telenumber;
	}

	public void setTelenumber(String telenumber) {
		this.telenumber = telenumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEventname() {
		return eventname;
	}

	public void setEventname(String eventname) {
		this.eventname = eventname;
	}

	public LinkedList<String> getMySearchList() {
		// Returns the live list, not a copy.
		return mySearchList;
	}

	public void setMySearchList(LinkedList<String> mySearchList) {
		this.mySearchList = mySearchList;
	}

	private Weibo mweibo;

	public Weibo getMweibo() {
		return mweibo;
	}

	public void setMweibo(Weibo mweibo) {
		this.mweibo = mweibo;
	}

	private WeiboDialogListener listener;

	public WeiboDialogListener getListener() {
		return listener;
	}

	public void setListener(WeiboDialogListener listener) {
		this.listener = listener;
	}

	public Boolean getIsMemberInviteCode(Context context) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"inviteCodeInfo", Context.MODE_PRIVATE);
		if (mySharedLoginInfo != null) {
			// Reads from the separate inviteCodeInfo file and returns true when the key has never
			// been written.
			isMemberInviteCode = mySharedLoginInfo.getBoolean(
					"isMemberInviteCode", true);
		}
		return isMemberInviteCode;
	}

	public void setIsMemberInviteCode(Context context,
			Boolean isMemberInviteCode) {

		// Commits synchronously but leaves the cached field unchanged, so the new value is seen
		// only through getIsMemberInviteCode(Context); a null argument fails when it is unboxed
		// for putBoolean.
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"inviteCodeInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor myLoginInfo = mySharedLoginInfo.edit();
		myLoginInfo.putBoolean("isMemberInviteCode", isMemberInviteCode);
		myLoginInfo.commit();
	}

	public String getMemberedInviteCode(Context context) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"inviteCodeInfo", Context.MODE_PRIVATE);
		if (mySharedLoginInfo != null) {
			// Empty string when nothing has been stored.
			memberedInviteCode = mySharedLoginInfo.getString(
					"memberedInviteCode", "");
		}
		return memberedInviteCode;
	}

	public void setMemberedInviteCode(Context context,
			String memberedInviteCode) {

		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"inviteCodeInfo", Context.MODE_PRIVATE);
		// Writes to disk only; the field is refreshed by the next getMemberedInviteCode(Context).
		SharedPreferences.Editor myLoginInfo = mySharedLoginInfo.edit();
		myLoginInfo.putString("memberedInviteCode", memberedInviteCode);
		myLoginInfo.commit();
	}

	/**
	 * The QQ space values below are backed by the "qq_space" preferences file, and their setters
	 * write both storage and field.
	 */
	private String openid = "";
	private Tencent mtencent = null;
	private Boolean isQQSpaceLogin;
	private String QQSpaceAccessToken;

	public Tencent getMtencent() {
		return mtencent;
	}

	public void setMtencent(Tencent mtencent) {
		this.mtencent = mtencent;
	}

	public String getOpenid(Context context) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"qq_space", Context.MODE_PRIVATE);
		if (mySharedLoginInfo != null) {
			// The key is spelled "qq_sapce_openid"; the reader and the writer must keep the same
			// spelling, or stored values will not be found. Returns "" when absent.
			openid = mySharedLoginInfo.getString("qq_sapce_openid", "");
		}
		return openid;
	}

	public void setOpenid(Context context, String openid) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"qq_space", Context.MODE_PRIVATE);
		// Commits to disk before updating the field, so memory and storage agree once the call
		// returns.
		SharedPreferences.Editor myLoginInfo = mySharedLoginInfo.edit();
		myLoginInfo.putString("qq_sapce_openid", openid);
		myLoginInfo.commit();
		this.openid = openid;
	}

	public Boolean getIsQQSpaceLogin(Context context) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"qq_space", Context.MODE_PRIVATE);
		if (mySharedLoginInfo != null) {
			// Defaults to false when absent.
			isQQSpaceLogin = mySharedLoginInfo.getBoolean(
					"is_qq_sapce_login", false);
		}
		return isQQSpaceLogin;
	}

	public void setIsQQSpaceLogin(Context context, Boolean isQQSpaceLogin) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"qq_space", Context.MODE_PRIVATE);
		// A null argument throws when it is unboxed for putBoolean, before anything is written.
		SharedPreferences.Editor myLoginInfo = mySharedLoginInfo.edit();
		myLoginInfo.putBoolean("is_qq_sapce_login", isQQSpaceLogin);
		myLoginInfo.commit();
		this.isQQSpaceLogin = isQQSpaceLogin;
	}

	public String getQQSpaceAccessToken(Context context) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"qq_space", Context.MODE_PRIVATE);
		if (mySharedLoginInfo != null) {
			// Empty string when no token is stored.
			QQSpaceAccessToken = mySharedLoginInfo.getString(
					"qq_sapce_access_token", "");
		}
		return QQSpaceAccessToken;
	}

	public void setQQSpaceAccessToken(Context context, String QQSpaceAccessToken) {
		SharedPreferences mySharedLoginInfo = context.getSharedPreferences(
				"qq_space", Context.MODE_PRIVATE);
		// Same write-then-cache order as setOpenid, using the key "qq_sapce_access_token".
		SharedPreferences.Editor myLoginInfo = mySharedLoginInfo.edit();
		myLoginInfo.putString("qq_sapce_access_token", QQSpaceAccessToken);
		myLoginInfo.commit();
		this.QQSpaceAccessToken = QQSpaceAccessToken;
	}

	private IAddressTask.MLocation location;

	public IAddressTask.MLocation getLocation() {
		return location;
	}

	public void setLocation(IAddressTask.MLocation location) {
		this.location = location;
	}

	private boolean isallshare;

	public boolean isIsallshare() {
		return isallshare;
	}

	public void setIsallshare(boolean isallshare) {
		this.isallshare = isallshare;
	}

	private List<ShareAllJsonbean.ShareAllInfoJsonbean> shareinfo;

	public List<ShareAllJsonbean.ShareAllInfoJsonbean> getShareinfo() {
		return shareinfo;
	}

	public void setShareinfo(
			List<ShareAllJsonbean.ShareAllInfoJsonbean> shareinfo) {
		this.shareinfo = shareinfo;
	}

	private boolean isshowwei = false;
	/**
	 * These strings start empty rather than null, so callers can use them before anything is set.
	 */
	private String wxtitle = "";
	private String wxmessage = "";

	public boolean isIsshowwei() {
		return isshowwei;
	}

	public void setIsshowwei(boolean isshowwei) {
		this.isshowwei = isshowwei;
	}

	public String getWxtitle() {
		return wxtitle;
	}

	public void setWxtitle(String wxtitle) {
		this.wxtitle = wxtitle;
	}

	public String getWxmessage() {
		return wxmessage;
	}

	public void setWxmessage(String wxmessage) {
		this.wxmessage = wxmessage;
	}

	private ShopSearchJsonBean shopsList;

	public ShopSearchJsonBean getShopsList() {
		return shopsList;
	}

	public void setShopsList(ShopSearchJsonBean shopsList) {
		this.shopsList = shopsList;
	}

	private AdJsonBean adBean;

	public AdJsonBean getAdBean() {
		return adBean;
	}

	public void setAdBean(AdJsonBean adBean) {
		this.adBean = adBean;
	}

	private boolean isNewMessage;// 是否有新消息

	public boolean isNewMessage() {
		return isNewMessage;
	}

	public void setNewMessage(boolean isNewMessage) {
		this.isNewMessage = isNewMessage;
	}

	/**
	 * Starts as an empty string, not null.
	 */
	private String logintype = "";

	public String getLogintype() {
		return logintype;
	}

	public void setLogintype(String logintype) {
		this.logintype = logintype;
	}
	/**
	 * Starts true and is memory-only, so a new instance goes back to true.
	 */
	private boolean notifymessage=true;
	public boolean isNotifymessage() {
		return notifymessage;
	}

	public void setNotifymessage(boolean notifymessage) {
		this.notifymessage = notifymessage;
	}
	

}
