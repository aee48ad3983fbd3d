/*
 * Stand-in for the Renren Connect SDK's com.renren.api.connect.android.exception.RenrenError: an API error.
 */
package com.renren.api.connect.android.exception;

public class RenrenError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RenrenError(String errorMessage) {
        super(errorMessage);
    }
}
