/*
 * Holds one user's profile and credit values as strings, and starts each account operation by
 * handing itself to a helper. setNotifyObj must run first. Every operation method builds a fresh
 * helper from this object and the stored DataUpdateAction, passes a UserFilter where it takes one,
 * then calls process(). UserMessageHelper, the one helper shown, reads the context through
 * getContext() in its constructor. It writes the server's reply back through this object's
 * setters, so the same instance is both the request source and the result holder.
 */
package com.ixrivik.tatsujin.user;

import android.content.Context;

import com.android.infinit.weddingdressphone.personalbum.CleanLicenseHelper;
import com.android.infinit.weddingdressphone.personalbum.DeleteLicenseHelper;
import com.android.infinit.weddingdressphone.personalbum.GenerateLicenseHelper;
import com.android.infinit.weddingdressphone.personalbum.GetLicenseHelper;
import com.android.infinit.weddingdressphone.personalbum.PersonAlbumHelper;
import com.android.infinit.weddingdressphone.personalbum.VerificationCodeHelper;
import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

public class User extends NetworkData implements UserAction, NotifyUIable {

	/**
	 * Each helper field keeps only the most recent helper for its operation. Every call overwrites
	 * it with a new instance, and nothing here reads these fields back.
	 */
	private LoginHelper mLoginHelper;
	private ModifyMsgHelper mModifyMsgHelper;
	private ModifyPasswoldHelper mModifyPasswoldHelper;
	private UserMessageHelper mUserMessageHelper;
	private RegisterHelper mRegisterHelper;

	private GetLicenseHelper mGetLicenseHelper;
	private DeleteLicenseHelper mDeleteLicenseHelper;
	private CleanLicenseHelper mCleanLicenseHelper;

	private PersonAlbumHelper mPersonAlbumHelper;
	private GenerateLicenseHelper mGenerateLicenseHelper;

	private VerificationCodeHelper mVerificationCodeHelper;

	/**
	 * Callback handed to every helper. It stays null until setNotifyObj runs, and a helper keeps
	 * whatever value it saw when it was built.
	 */
	private DataUpdateAction mDataUpdateAction;

	/**
	 * Set by both setNotifyObj and setContext. Helpers read it through getContext() when
	 * constructed, so it must be assigned before any operation.
	 */
	private Context context;
	
	private String name;
	private String password;
	private String phoneNum;
	private String sex;
	private String age;
	private String email;
	private String address;
	private String realname;
	private String qq;
	private String msn;
	private String inhabit;
	private String codemobile;
	private String inviteCode;
	/**
	 * Of the four credits_ fields, only credits_total is filled by UserMessageHelper;
	 * credits_unused, credits_today and credits_date change only through their setters.
	 */
	private String credits_total;
	private String credits_unused;
	private String credits_today;
	private String credits_date;
	/**
	 * usercredits, userlevel and levelname come from the first credit record in a user-message
	 * reply.
	 */
	private String usercredits;
	private String userlevel;
	private String levelname;
	private String nickname;

	public String getCodemobile() {
		return codemobile;
	}

	public void setCodemobile(String codemobile) {
		this.codemobile = codemobile;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	@Override
	public boolean isLogin() {
		return false;
	}

	public String getInhabit() {
		return inhabit;
	}

	public void setInhabit(String inhabit) {
		this.inhabit = inhabit;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getCredits_total() {
		return credits_total;
	}

	public void setCredits_total(String credits_total) {
		this.credits_total = credits_total;
	}

	public String getCredits_unused() {
		return credits_unused;
	}

	public void setCredits_unused(String credits_unused) {
		this.credits_unused = credits_unused;
	}

	public String getCredits_today() {
		return credits_today;
	}

	public void setCredits_today(String credits_today) {
		this.credits_today = credits_today;
	}

	public String getCredits_date() {
		return credits_date;
	}

	public void setCredits_date(String credits_date) {
		this.credits_date = credits_date;
	}

	@Override
	public void setNotifyObj(Context context, DataUpdateAction dataUpdateAction) {
		this.context = context;
		mDataUpdateAction = dataUpdateAction;
	}

	@Override
	public void login() {
		mLoginHelper = new LoginHelper(this, mDataUpdateAction);
		mLoginHelper.process();
	}

	@Override
	public void modifyMsg(UserFilter mFilter) {
		mModifyMsgHelper = new ModifyMsgHelper(this, mDataUpdateAction);
		// The filter is set before process() because, as UserMessageHelper shows, the request
		// parameters are built from it.
		mModifyMsgHelper.setMUserFilter(mFilter);
		mModifyMsgHelper.process();
	}

	@Override
	public void modifyPassword(UserFilter mFilter) {

		mModifyPasswoldHelper = new ModifyPasswoldHelper(this, mDataUpdateAction);
		mModifyPasswoldHelper.setMUserFilter(mFilter);
		mModifyPasswoldHelper.process();
	}

	@Override
	public void getUserMessage(UserFilter mFilter) {
		// UserMessageHelper sends the filter's serviceid and userid. On reply, it overwrites this
		// object's profile and credit fields from the first returned records.
		mUserMessageHelper = new UserMessageHelper(this, mDataUpdateAction);
		mUserMessageHelper.setMUserFilter(mFilter);
		mUserMessageHelper.process();

	}

	@Override
	public void register() {
		mRegisterHelper = new RegisterHelper(this, mDataUpdateAction);
		mRegisterHelper.process();
	}

	/**
	 * The methods from here to verificationCode are outside UserAction and use helpers from the
	 * personalbum package. Each follows the same build, set filter, process pattern.
	 */
	public void getLicenseMaintain(UserFilter mFilter) {
		mGetLicenseHelper = new GetLicenseHelper(this, mDataUpdateAction);
		mGetLicenseHelper.setMUserFilter(mFilter);
		mGetLicenseHelper.process();
	}

	public void deleteLicense(UserFilter mFilter) {
		mDeleteLicenseHelper = new DeleteLicenseHelper(this, mDataUpdateAction);
		mDeleteLicenseHelper.setMUserFilter(mFilter);
		mDeleteLicenseHelper.process();
	}

	public void cleanLicense(UserFilter mFilter) {
		mCleanLicenseHelper = new CleanLicenseHelper(this, mDataUpdateAction);
		mCleanLicenseHelper.setMUserFilter(mFilter);
		mCleanLicenseHelper.process();
	}

	public void getPersonAlbum(UserFilter mFilter) {
		mPersonAlbumHelper = new PersonAlbumHelper(this, mDataUpdateAction);
		mPersonAlbumHelper.setMUserFilter(mFilter);
		mPersonAlbumHelper.process();
	}

	public void getinviteCode(UserFilter mFilter) {
		mGenerateLicenseHelper = new GenerateLicenseHelper(this, mDataUpdateAction);
		mGenerateLicenseHelper.setMUserFilter(mFilter);
		mGenerateLicenseHelper.process();
	}

	public void verificationCode(UserFilter mFilter) {
		mVerificationCodeHelper = new VerificationCodeHelper(this, mDataUpdateAction);
		mVerificationCodeHelper.setMUserFilter(mFilter);
		mVerificationCodeHelper.process();
	}
	
    public void getRegDescribe(){ 
    	// Unlike the other operations, the helper is kept in a local and gets no filter, so no
    	// field refers to it after the call.
    	RegDescribeHelper mRegDescribeHelper = new RegDescribeHelper(this,mDataUpdateAction);
    	mRegDescribeHelper.process();
    }
	
	
	public Context getContext() {
		return context;
	}

	/**
	 * Replaces only the context; mDataUpdateAction is left as setNotifyObj stored it.
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getMsn() {
		return msn;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getUsercredits() {
		return usercredits;
	}

	public void setUsercredits(String usercredits) {
		this.usercredits = usercredits;
	}

	public String getUserlevel() {
		return userlevel;
	}

	public void setUserlevel(String userlevel) {
		this.userlevel = userlevel;
	}

	public String getLevelname() {
		return levelname;
	}

	public void setLevelname(String levelname) {
		this.levelname = levelname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	
}
