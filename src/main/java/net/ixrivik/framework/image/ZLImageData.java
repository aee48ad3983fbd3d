package net.ixrivik.framework.image;

/**
 * 已加载的图片数据
 */
public interface ZLImageData {
}
