/*
 * Stand-in for the QQ Connect SDK's com.tencent.tauth.Tencent (no registry serves it).
 * Bare for now: only DataStore's field type needs it; the sign-in issue adds the called members.
 */
package com.tencent.tauth;

public class Tencent {
}
