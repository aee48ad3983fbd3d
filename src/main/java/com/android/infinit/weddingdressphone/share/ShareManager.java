/*
 * Starts share-data requests for a UI component that implements NotifyUIable. setNotifyObj stores
 * the context and DataUpdateAction and must run first. Until then both fields are null, and
 * getShareInfo and getAllShareInfo would hand those nulls to every helper they create. Each
 * request builds a fresh helper and calls process() on it, so no helper is reused between calls.
 * The string constants are share keys grouped by channel in sets of Sina, QQ and mail.
 */
package com.android.infinit.weddingdressphone.share;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

/**
 * 
 * 分享相关管理类
 * 
 */

public class ShareManager implements NotifyUIable {
	
	/**
	 * Set only in setNotifyObj and passed to every helper this manager creates.
	 */
	private Context mContext;
	private DataUpdateAction mDataUpdateAction;
	
	// 分享相关 获取分享信息 所有频道的sharekey
	public static final String SHARE_PROMOTE_SINA = "sharePromoteSina"; // 推广sina
	public static final String SHARE_PROMOTE_QQ = "sharePromoteQQ"; // 推广qq
	public static final String SHARE_PROMOTE_MAIL = "sharePromoteMail"; // 推广mail
	
	/**
	 * The GPH and GPR groups, like the groups below them, follow the same Sina, QQ, mail pattern
	 * as the promote keys.
	 */
	public static final String SHARE_GPH_SINA = "shareGPHSina";
	public static final String SHARE_GPH_QQ = "shareGPHQQ";
	public static final String SHARE_GPH_MAIL = "shareGPHMail";
	
	public static final String SHARE_GPR_SINA = "shareGPRSina";
	public static final String SHARE_GPR_QQ = "shareGPRQQ";
	public static final String SHARE_GPR_MAIL = "shareGPRMail";
	
	public static final String SHARE_SHOP_SINA = "shareShopSina"; // 商店sina
	public static final String SHARE_SHOP_QQ = "shareShopQQ"; // 商店qq
	public static final String SHARE_SHOP_MAIL = "shareShopMail"; // 商店mail
	
	public static final String SHARE_THEME_SINA = "shareThemeSina"; // 主题sina
	public static final String SHARE_THEME_QQ = "shareThemeQQ"; // 主题qq
	public static final String SHARE_THEME_MAIL = "shareThemeMail"; // 主题mail
	
	public static final String SHARE_PHOTO_SINA = "sharePhotoSina"; // 分享图片sina
	public static final String SHARE_PHOTO_QQ = "sharePhotoQQ"; // 分享图片qq
	public static final String SHARE_PHOTO_MAIL = "sharePhotoMail"; // 分享图片mail
	
	public static final String SHARE_CODE_SINA = "shareCodeSina"; // 二维码sina
	public static final String SHARE_CODE_QQ = "shareCodeQQ"; // 二维码qq
	public static final String SHARE_CODE_MAIL = "shareCodeMail"; // 二维码mail
	
	/**
	 * 获取单一的分享信息
	 * @param _ShareFilter
	 */
	public void getShareInfo(ShareFilter _ShareFilter)
	{
		// A new helper per call means a filter set for one request stays on that helper and does
		// not carry over to the next.
		ShareHelper mShareHelper = new ShareHelper(mContext, mDataUpdateAction);
		// The filter is attached before process() runs, so it is already in place when the helper
		// builds its request message.
		mShareHelper.setmShareFilter(_ShareFilter);
		mShareHelper.process();
	}
	
	/**
	 * 获取所有的分享信息
	 */
	public void getAllShareInfo()
	{
		// No filter is needed because ShareAllHelper always requests the share category.
		ShareAllHelper mShareAllHelper = new ShareAllHelper(mContext, mDataUpdateAction);
		mShareAllHelper.process();
	}
	
	@Override
	public void setNotifyObj(Context context,
			final DataUpdateAction dataUpdateAction) {
		// This replaces the stored context and callback for later requests; helpers already
		// created keep the values they were given.
		this.mContext = context;
		this.mDataUpdateAction = dataUpdateAction;
		
	}
	
	
}
