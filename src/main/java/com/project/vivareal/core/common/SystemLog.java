/*
 * Static wrapper that writes debug-level log lines under the caller's tag.
 */
package com.project.vivareal.core.common;

import android.util.Log;

/**
 * Debug logging of the legacy screens and tasks.
 */
public final class SystemLog {

    private SystemLog() {
    }

    public static void showLog(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.d.
        Log.d(tag, String.valueOf(message));
    }
}
