package com.ixrivik.cache;

/**
 * 媒体库图片列表：同一下标对应同一张图片。
 */
public class ImageList {
	/** 图片 id */
	public long[] ids;
	/** 图片缩略图的缓存键 */
	public long[] thumbids;
	/** 图片的旋转角度 */
	public float[] orientation;
}
