/*
 * Keeps a short queue of image maps, newest last, so that only two stay held and older ones can be
 * released.
 */
package com.android.infinit.weddingdressphone.util;

import java.util.HashMap;
import java.util.LinkedList;

import net.ixrivik.framework.image.ZLAndroidImageData;

public class BigImgStore {
	LinkedList<HashMap<String, ZLAndroidImageData>> linkList = new LinkedList<HashMap<String, ZLAndroidImageData>>();

	/**
	 * 添加图片
	 * 
	 * @param _ZLAndroidImageData
	 * @return 要删除的图片
	 */
	public HashMap<String, ZLAndroidImageData> addZAndroid(HashMap<String, ZLAndroidImageData> _ZLAndroidImageData) {
		// Tracing from an empty list: the first and second adds return null, and the third returns
		// the first map, leaving two in the list.
		linkList.add(_ZLAndroidImageData);
		if (linkList.size() >= 3) {
			return linkList.removeFirst();
		}
		return null;
	}

	/**
	 * 获取上一个位置
	 */
	public HashMap<String, ZLAndroidImageData> getPreviously() {
		// Returns the older of the two held maps, and returns null while fewer than two are held.
		if (linkList.size() >= 2) {
			return linkList.get(0);
		}
		return null;
	}

	public LinkedList<HashMap<String, ZLAndroidImageData>> getLinkList() {
		return linkList;
	}

	/**
	 * Replaces the whole queue; a list longer than two loses only one entry per later add.
	 */
	public void setLinkList(LinkedList<HashMap<String, ZLAndroidImageData>> linkList) {
		this.linkList = linkList;
	}

}
