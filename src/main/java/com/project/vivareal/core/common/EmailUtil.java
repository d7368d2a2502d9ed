/*
 * Static e-mail check on Android's Patterns.EMAIL_ADDRESS; the private constructor blocks
 * instances.
 */
package com.project.vivareal.core.common;

import android.text.TextUtils;
import android.util.Patterns;

public final class EmailUtil {

    private EmailUtil() {
    }

    /**
     * False for null or empty text; surrounding spaces are not accepted.
     */
    public static boolean isValidEmailAddress(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
