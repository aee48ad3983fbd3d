package net.ixrivik.framework.image;

/**
 * 图片
 */
public interface ZLImage {
}
