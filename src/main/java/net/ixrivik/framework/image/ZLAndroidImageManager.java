/*
 * Looks up local data for network images whose cache file already exists, and never starts a
 * download itself.
 */
package net.ixrivik.framework.image;

/**
 * 取已下载到本地的图片数据
 */
public class ZLAndroidImageManager {

	private static final ZLAndroidImageManager instance = new ZLAndroidImageManager();

	public static ZLAndroidImageManager getInstance() {
		return instance;
	}

	/**
	 * 未下载或不是网络图片时返回 null
	 */
	public ZLAndroidImageData getImageData(ZLImage image) {
		if (image instanceof NetworkImage && ((NetworkImage) image).isSynchronized())
			return new ZLAndroidImageData(((NetworkImage) image).getFileName());
		return null;
	}
}
