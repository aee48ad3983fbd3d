/*
 * Stand-in for the Renren Connect SDK's com.renren.api.connect.android.exception.RenrenAuthError: a failed sign-in.
 */
package com.renren.api.connect.android.exception;

public class RenrenAuthError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RenrenAuthError(String errorMessage) {
        super(errorMessage);
    }
}
