/*
 * Static helper that turns a whole input stream into text.
 */
package net.ixrivik.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 数据流工具
 */
public class InputStreamTools {

	/**
	 * 按 UTF-8 读完整个数据流，去掉 BOM；读取失败返回 ""
	 */
	public static String Stream2String(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			int len;
			// The stream is read to its end but never closed here, so the caller keeps ownership
			// of it.
			while ((len = in.read(buffer)) != -1)
				out.write(buffer, 0, len);
		} catch (IOException e) {
			// Bytes read so far are dropped, so a failure partway through looks the same as an
			// empty stream.
			return "";
		}
		String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
		return text.startsWith("\uFEFF") ? text.substring(1) : text;
	}
}
