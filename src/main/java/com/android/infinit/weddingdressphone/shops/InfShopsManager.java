/*
 * Gives UI code one entry point for shop requests. Each public method builds a fresh helper for
 * one service, hands it the caller's ShopsFilter and starts it with process(). setNotifyObj must
 * be called first, because it stores the Context and DataUpdateAction that every helper is
 * constructed with; until then both fields are null and helpers are built with null. No helper is
 * kept, so nothing carries over between calls.
 */
package com.android.infinit.weddingdressphone.shops;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class InfShopsManager implements NotifyUIable {

	/**
	 * Shared by every helper this manager creates; set only through setNotifyObj.
	 */
	private Context mContext;
	private DataUpdateAction mDataUpdateAction;

	/**
	 * 获取店铺列表
	 * 
	 * @param _ShopFilter
	 */
	public void getInfAdByArea(ShopsFilter _ShopFilter) {
		// The filter's areaid, isnew, ishot, pagenum and count select the page; a null filter
		// sends the request without parameters.
		InfShopsHelper mInfShopsHelper = new InfShopsHelper(mContext,
				mDataUpdateAction);
		mInfShopsHelper.setMShopsFilter(_ShopFilter);
		mInfShopsHelper.process();
	}

	/**
	 * 获取店铺收藏列表
	 * 
	 * @param _ShopFilter
	 */
	public void getFavoritesShops(ShopsFilter _ShopFilter) {
		FavoritesShopsHelper mFavoriteShopsHelper = new FavoritesShopsHelper(
				mContext, mDataUpdateAction);
		mFavoriteShopsHelper.setMShopsFilter(_ShopFilter);
		mFavoriteShopsHelper.process();
	}

	/**
	 * 获取单品收藏列表
	 * 
	 * @param _ShopFilter
	 */
	public void getFavoritesType(ShopsFilter _ShopFilter) {
		// FavoritesTypeHelper reads userid, pagenum and count from the filter.
		FavoritesTypeHelper mFavoritesTypeHelper = new FavoritesTypeHelper(
				mContext, mDataUpdateAction);
		mFavoritesTypeHelper.setMShopsFilter(_ShopFilter);
		mFavoritesTypeHelper.process();
	}

	/**
	 * 获取预约到店列表
	 * 
	 * @param _ShopFilter
	 */
	public void getReserveShopsList(ShopsFilter _ShopFilter) {
		// ReservationShopsListHelp needs the filter's userid; with a null filter even its
		// serviceid parameter is left out.
		ReservationShopsListHelp mReservationShopsListHelp = new ReservationShopsListHelp(
				mContext, mDataUpdateAction);
		mReservationShopsListHelp.setMShopsFilter(_ShopFilter);
		mReservationShopsListHelp.process();
	}

	/**
	 * 删除单品收藏和店铺收藏
	 * @param _ShopFilter
	 */
	public void deleteFavorites(ShopsFilter _ShopFilter) {
		DeleteFavoritesHelper mDelteFavoritesHelper = new DeleteFavoritesHelper(
				mContext,mDataUpdateAction);
		mDelteFavoritesHelper.setMShopsFilter(_ShopFilter);
		mDelteFavoritesHelper.process();
	}

	/**
	 * 删除单品项
	 * @param _ShopFilter
	 */
	public void deleteFavorite(ShopsFilter _ShopFilter) {
		DeleteFavoriteHelper mDelteFavoriteHelper = new DeleteFavoriteHelper(
				mContext,mDataUpdateAction);
		mDelteFavoriteHelper.setMShopsFilter(_ShopFilter);
		mDelteFavoriteHelper.process();
	}
	/**
	 * 清空单品收藏
	 * @param _ShopFilter
	 */
	public void emptyFavorites(ShopsFilter _ShopFilter) {
		EmptyFavoritesHelper mEmptyFavoritesHelper = new EmptyFavoritesHelper(
				mContext,mDataUpdateAction);
		mEmptyFavoritesHelper.setMShopsFilter(_ShopFilter);
		mEmptyFavoritesHelper.process();
	}
	/**
	 * 获取店铺详情
	 * @param _ShopFilter
	 */
	public void getShopIntroduce(ShopsFilter _ShopFilter) {
		// Only the filter's shopid is read here; the user id comes from DataStore instead.
		ShopIntroductionHelper mShopIntroductionHelper = new ShopIntroductionHelper(
				mContext,mDataUpdateAction);
		mShopIntroductionHelper.setMShopsFilter(_ShopFilter);
		mShopIntroductionHelper.process();
	}
	/**
	 * 根据关键字获取店铺
	 * @param _ShopFilter
	 */
	public void getShopSearch(ShopsFilter _ShopFilter){
		// This helper's setter is spelled setmShopsFilter, unlike the others. It reads search and
		// flag from the filter.
		ShopSearchHelper mShopSearchHelper = new ShopSearchHelper(
				mContext,mDataUpdateAction);
		mShopSearchHelper.setmShopsFilter(_ShopFilter);
		mShopSearchHelper.process();
	}

	@Override
	public void setNotifyObj(Context _context, DataUpdateAction _action) {
		// Replacing the pair affects only helpers created afterwards, since each helper receives
		// the values when it is constructed.
		mContext = _context;
		mDataUpdateAction = _action;
	}

}
