/*
 * Declares the login check, login, register, profile read, profile edit and password change that
 * User implements.
 */
package com.ixrivik.tatsujin.user;

public interface UserAction {
	boolean isLogin();

	public void login();

	public void register();

	public void getUserMessage(UserFilter mFilter);

	public void modifyMsg(UserFilter mFilter);

	public void modifyPassword(UserFilter mFilter);
}
