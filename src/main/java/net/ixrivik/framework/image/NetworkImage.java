/*
 * Describes an image fetched over the network and maps its address to a fixed cache file under
 * external storage, so a finished download can be found again from the address alone.
 */
package net.ixrivik.framework.image;

import android.os.Environment;

import java.io.File;

import net.ixrivik.framework.util.MD5Encryption;

/**
 * 网络图片，下载后按地址缓存为本地文件
 */
public class NetworkImage implements ZLImage {

	public final String Url;
	private final String type;

	public NetworkImage(String url, String type) {
		this.Url = url;
		this.type = type;
	}

	/**
	 * The flag is ignored, so this behaves exactly like the two-argument constructor.
	 */
	public NetworkImage(String url, String type, boolean flag) {
		this(url, type);
	}

	/**
	 * 同一地址总是同一个本地文件
	 */
	public String getFileName() {
		return new File(Environment.getExternalStorageDirectory(), "hunshadaren/.cache/"
				+ MD5Encryption.encode(Url) + "." + type).getAbsolutePath();
	}

	public boolean isSynchronized() {
		// Only existence is checked, not size or content.
		return new File(getFileName()).exists();
	}
}
