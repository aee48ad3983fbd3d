/*
 * Stand-in for the QQ Connect SDK's com.tencent.open.HttpStatusException (no registry serves it).
 */
package com.tencent.open;

public class HttpStatusException extends Exception {
    private static final long serialVersionUID = 1L;

    public HttpStatusException(String message) {
        super(message);
    }
}
