/*
 * Base activity whose subclasses supply a screen name, which ErrorHandler logs on every resume.
 */
package com.project.vivareal.core.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.project.vivareal.core.common.ErrorHandler;

/**
 * A screen that names itself; the name is left as a breadcrumb for error reports when it shows.
 */
public abstract class TrackableActionBarActivity extends AppCompatActivity {

    public abstract String getScreenName();

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, so each return to the screen logs again.
        ErrorHandler.INSTANCE.log("screen " + getScreenName());
    }
}
