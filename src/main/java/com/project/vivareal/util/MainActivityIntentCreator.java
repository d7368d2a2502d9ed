package com.project.vivareal.util;

import android.content.Context;
import android.content.Intent;

import com.project.vivareal.activity.MainActivity;

/**
 * The intent that opens the main screen.
 */
public class MainActivityIntentCreator {

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }
}
