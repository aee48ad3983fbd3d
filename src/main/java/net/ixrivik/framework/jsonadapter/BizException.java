/*
 * Checked exception that the JSON binder throws when the text cannot be parsed or a bean cannot be
 * built.
 */
package net.ixrivik.framework.jsonadapter;

/**
 * 业务异常：数据无法解析等
 */
public class BizException extends Exception {

	private static final long serialVersionUID = 1L;

	public BizException(String message) {
		super(message);
	}

	public BizException(String message, Throwable cause) {
		super(message, cause);
	}
}
