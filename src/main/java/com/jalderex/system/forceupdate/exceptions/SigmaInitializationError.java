/*
 * Unchecked error with a fixed message saying Sigma has not been initialized.
 */
package com.jalderex.system.forceupdate.exceptions;

public final class SigmaInitializationError extends RuntimeException {
    public SigmaInitializationError() {
        super("Sigma has not been initialized");
    }
}
