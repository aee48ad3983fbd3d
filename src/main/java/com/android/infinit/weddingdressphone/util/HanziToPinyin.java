package com.android.infinit.weddingdressphone.util;

/**
 * 汉字转拼音。空壳：只为调用方能编译，由后续的 issue 补全
 */
public class HanziToPinyin {

	public static String hanziToPinyin(String hanzi) {
		return hanzi;
	}
}
