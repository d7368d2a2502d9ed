/*
 * Shows the temporary-password layout, closes itself when the send button is tapped, and reports
 * "temporaryPassword" as its screen name.
 */
package com.project.vivareal.activity

import android.os.Bundle
import android.widget.TextView
import com.project.vivareal.R
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity

class TemporaryPasswordActivity : TrackableActionBarActivity() {


    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_temporary_password)
        // Tapping the send button sends no request; it only finishes the activity.
        findViewById<TextView>(R.id.button_send).setOnClickListener {
            finish()
        }
    }

// endregion

    // region MadMetrics

    override fun getScreenName(): String {
        return "temporaryPassword"
    }

    // endregion

}
