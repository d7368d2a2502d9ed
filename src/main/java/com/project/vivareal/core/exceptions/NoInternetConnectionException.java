/*
 * Checked exception with a fixed message and no extra state.
 */
package com.project.vivareal.core.exceptions;

public class NoInternetConnectionException extends Exception {
    public NoInternetConnectionException() {
        super("No internet connection");
    }
}
