/*
 * Checked exception that keeps the reason as its message and the status as a separate int.
 */
package com.project.vivareal.core.exceptions;

/**
 * An HTTP error answer; the error code is its status.
 */
public class NetworkException extends Exception {
    private final int status;

    public NetworkException(int status, String reason) {
        super(reason);
        this.status = status;
    }

    public int getErrorCode() {
        return status;
    }
}
