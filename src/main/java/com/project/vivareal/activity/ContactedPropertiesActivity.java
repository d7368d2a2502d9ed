/*
 * Shows the contacted-properties layout under an action bar whose up arrow acts like the back
 * button. It also supplies the screen name that the tracking base class asks for.
 */
package com.project.vivareal.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.project.vivareal.R;
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContactedPropertiesActivity extends TrackableActionBarActivity {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_contacted_properties);

		ActionBar supportActionBar = getSupportActionBar();

		// getSupportActionBar returns null when the theme has no action bar, so the up arrow is
		// only enabled when one exists.
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up navigation reuses back handling, so both leave the screen the same way; returning
		// true marks the event as handled.
		onBackPressed();
		return true;
	}

	@NotNull
	@Override
	public String getScreenName() {
		// Fixed label handed to the TrackableActionBarActivity base through getScreenName.
		return "Contacted Properties";
	}
}
