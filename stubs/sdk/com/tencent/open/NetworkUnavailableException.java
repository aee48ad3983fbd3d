/*
 * Stand-in for the QQ Connect SDK's com.tencent.open.NetworkUnavailableException (no registry serves it).
 */
package com.tencent.open;

public class NetworkUnavailableException extends Exception {
    private static final long serialVersionUID = 1L;

    public NetworkUnavailableException(String message) {
        super(message);
    }
}
