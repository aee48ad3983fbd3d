/*
 * Escapes text for use inside a JSON string literal, one char at a time; a null input returns
 * null.
 */
package com.android.infinit.weddingdressphone.util;

/**
 * 提交前的字符串转换
 */
public class NetStringUtil {

	/**
	 * 按 JSON 字符串的规则转义引号、反斜杠和控制字符，服务器把内容原样拼进它的 JSON 应答
	 */
	public static String ToJson(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '"':
				sb.append("\\\"");
				break;
			case '\\':
				sb.append("\\\\");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			default:
				if (c < 0x20) {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}
}
