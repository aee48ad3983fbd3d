package com.android.infinit.weddingdressphone.ui.lbs;

/**
 * 空壳：目前只有 DataStore 用到 IAddressTask.MLocation 这个类型，成员由定位的 issue 补全
 */
public abstract class IAddressTask {

	public static class MLocation {
	}
}
