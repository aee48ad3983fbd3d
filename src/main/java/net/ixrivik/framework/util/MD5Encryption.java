/*
 * Turns text into its MD5 digest written in hex, which NetworkImage uses to name its cache files.
 */
package net.ixrivik.framework.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密，结果为 32 位小写十六进制
 */
public class MD5Encryption {

	public static String encode(String text) {
		try {
			// The text is hashed as UTF-8 bytes, so the same address always gives the same name.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform is required to provide MD5, so this path is not expected to run.
			throw new IllegalStateException(e);
		}
	}
}
