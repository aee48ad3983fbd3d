package com.android.infinit.weddingdressphone.util;

/**
 * 提交前的字符串转换。空壳：只为调用方能编译，由后续的 issue 补全
 */
public class NetStringUtil {

	public static String ToJson(String text) {
		return text;
	}
}
