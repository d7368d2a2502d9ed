/*
 * Tells the user a confirmation e-mail was sent, and puts the address from the LoginActivity EMAIL
 * extra into the message. Both Facebook e-mail activities start it with that extra.
 */
package com.project.vivareal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.project.vivareal.R;

public class EmailConfirmationSentActivity extends AppCompatActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email_confirmation_sent);

		Intent argoLoginActivity = getIntent();
		String userEmail = argoLoginActivity.getStringExtra("com.project.vivareal.login.LoginActivity.EMAIL");

		TextView emailSentText = findViewById(R.id.tv_email_sent);

		// A missing or empty address leaves the text view with whatever text the layout gives it.
		if (userEmail != null && !userEmail.isEmpty()) {
			String sentMensage = getResources().getString(R.string.label_email_sent, userEmail);
			emailSentText.setText(sentMensage);
		}
	}
}
