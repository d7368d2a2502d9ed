/*
 * Checked exception with a fixed message, so callers must catch or declare it.
 */
package com.project.vivareal.core.exceptions;

/**
 * The Facebook account gives no e-mail, so it can't sign in.
 */
public class FacebookMissingEmailException extends Exception {
    public FacebookMissingEmailException() {
        super("Facebook account without e-mail");
    }
}
