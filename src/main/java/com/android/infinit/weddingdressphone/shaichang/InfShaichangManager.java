/*
 * Starts every request for this package. Each method builds a new helper from the stored Context
 * and DataUpdateAction, hands it its filter (plus the text, for addcomment) and calls process().
 * setNotifyObj must run first, because until then both fields are null and would be passed as null
 * to every helper constructor. Helpers are not kept after process() is called, so each call is
 * independent, and all of them share the one DataUpdateAction.
 */
package com.android.infinit.weddingdressphone.shaichang;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class InfShaichangManager implements NotifyUIable{
	
	/**
	 * Set only by setNotifyObj. It is passed to every helper constructor.
	 */
	private Context mContext;
	/**
	 * The same action object is handed to every helper this manager creates.
	 */
	private DataUpdateAction mDataUpdateAction;

	/**
	 * The only request that takes no filter.
	 */
	public void getEventList(){
		EventHelper mEventHelper = new EventHelper(mContext, mDataUpdateAction);
		mEventHelper.process();
	}
	public void getMyPhotoList(ShaichangFilter mShaichangFilter){
		MyPhotoHelper mMyPhotoHelper = new MyPhotoHelper(mContext, mDataUpdateAction);
		mMyPhotoHelper.setmShaichangFilter(mShaichangFilter);
		mMyPhotoHelper.process();
	}
	public void getPeoplePhotoList(ShaichangFilter mShaichangFilter){
		PeoplePhotoHelper mPeoplePhotoHelper = new PeoplePhotoHelper(mContext, mDataUpdateAction);
		mPeoplePhotoHelper.setmShaichangFilter(mShaichangFilter);
		mPeoplePhotoHelper.process();
	}
	/**
	 * The helper this calls reads the filter outside a try block, so a null filter here leads to
	 * an exception from that helper.
	 */
	public void getEventDetailsList(ShaichangFilter mShaichangFilter){
		EventDetailsHelper mEventDetailsHelper = new EventDetailsHelper(mContext, mDataUpdateAction);
		mEventDetailsHelper.setmShaichangFilter(mShaichangFilter);
		mEventDetailsHelper.process();
	}
	public void getHotEvent(ShaichangFilter mShaichangFilter){
		HotEventHelper mHotEventHelper= new HotEventHelper(mContext, mDataUpdateAction);
		mHotEventHelper.setmShaichangFilter(mShaichangFilter);
		mHotEventHelper.process();
	}
	/**
	 * getScIndex and getMyJoinActivity take a ScIndexFilter instead of a ShaichangFilter.
	 */
	public void getScIndex(ScIndexFilter mScIndexFilter){
		ScIndexHelper mScIndexHelper = new ScIndexHelper(mContext, mDataUpdateAction);
		mScIndexHelper.setmScIndexFilter(mScIndexFilter);
		mScIndexHelper.process();
	}
	public void getMyJoinActivity(ScIndexFilter mScIndexFilter){
		MyJoinActivityHelper mMyJoinActivity =  new MyJoinActivityHelper(mContext, mDataUpdateAction);
		mMyJoinActivity.setmScIndexFilter(mScIndexFilter);
		mMyJoinActivity.process();
	}
	/**
	 * Passes the text along with the filter, and the helper sends both as one POST.
	 */
	public void addcomment(ShaichangFilter mShaichangFilter,String _content){
		AddCommendHelper mAddCommendHelper = new AddCommendHelper(mContext, mDataUpdateAction);
		mAddCommendHelper.setmShaichangFilter(mShaichangFilter, _content);
		mAddCommendHelper.process();
	}
	/**
	 * Uses the filter's proid and gprid, while deletMyPhoto uses gprid and pedid.
	 */
	public void deletPhoto(ShaichangFilter mShaichangFilter){
		DeletPhotoHelper mDeletPhotoHelper = new DeletPhotoHelper(mContext, mDataUpdateAction);
		mDeletPhotoHelper.setmShaichangFilter(mShaichangFilter);
		mDeletPhotoHelper.process();
	}
	public void deletMyPhoto(ShaichangFilter mShaichangFilter){
		DeletMyPhotoHelper mDeletMyPhotoHelper = new DeletMyPhotoHelper(mContext, mDataUpdateAction);
		mDeletMyPhotoHelper.setmShaichangFilter(mShaichangFilter);
		mDeletMyPhotoHelper.process();
	}
	public void getActInfo(ShaichangFilter mShaichangFilter){
		ActInfoHelper mActInfoHelper = new ActInfoHelper(mContext, mDataUpdateAction);
		mActInfoHelper.setmShaichangFilter(mShaichangFilter);
		mActInfoHelper.process();
	}
	/**
	 * Replaces the pair used only for later calls. Helpers that already exist keep the references
	 * they were built with.
	 */
	@Override
	public void setNotifyObj(Context _Context, DataUpdateAction mDataUpdateAction) {
		mContext=_Context;
		this.mDataUpdateAction=mDataUpdateAction;
	}

}
