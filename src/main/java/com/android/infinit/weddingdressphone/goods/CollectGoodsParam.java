/*
 * Mutable holder for a favorite request: user id, favorite info and a flag choosing what kind of
 * item is saved, each left null until set.
 */
package com.android.infinit.weddingdressphone.goods;

/**
 * 收藏参数：favoriteflag "0" 店铺，"1" 主题
 */
public class CollectGoodsParam {
	private String userid;
	private String favoriteInfo;
	/**
	 * Stored as a String with no check, so a value other than those listed is kept as is.
	 */
	private String favoriteflag;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getFavoriteInfo() {
		return favoriteInfo;
	}

	public void setFavoriteInfo(String favoriteInfo) {
		this.favoriteInfo = favoriteInfo;
	}

	public String getFavoriteflag() {
		return favoriteflag;
	}

	public void setFavoriteflag(String favoriteflag) {
		this.favoriteflag = favoriteflag;
	}
}
