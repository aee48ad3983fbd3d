/*
 * Keeps keys and values in two parallel lists filled together by add, so index i of each list
 * belongs to the same pair; duplicate keys are kept, not merged.
 */
package com.android.infinit.weddingdressphone.sina;

import java.util.ArrayList;

/**
 * 微博接口参数，按加入的顺序保存
 */
public class WeiboParameters {

	private ArrayList<String> mKeys = new ArrayList<String>();
	private ArrayList<String> mValues = new ArrayList<String>();

	public void add(String key, String value) {
		mKeys.add(key);
		mValues.add(value);
	}

	public int size() {
		return mKeys.size();
	}

	public String getKey(int location) {
		return mKeys.get(location);
	}

	public String getValue(int location) {
		return mValues.get(location);
	}
}
