/*
 * Sends a password-reset request for the address in the LoginActivity EMAIL extra, and shows a
 * success title and a support link. The user controller reports back through the RequestCallBack
 * methods. Success reveals the main container, and an error ends with RESULT_CANCELED. Leaving by
 * back or the back button returns RESULT_OK.
 */
package com.project.vivareal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.project.vivareal.R;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.core.net.callbacks.RequestCallBack;
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity;
import com.project.vivareal.pojos.User;

/**
 * @ingroup activity
 *
 * Requests a password reset for the e-mail passed in the intent and shows the result.
 * 
 */

public class ExecuteForgotPasswordActivity	extends TrackableActionBarActivity implements RequestCallBack
{
	private View mainView;
	private TextView title;
	private TextView textSupport;

	/**
	 * Must run after setContentView, because it looks the views up in the inflated layout.
	 */
	private void bind(){
		this.mainView = findViewById(R.id.main_container);
		this.title = (TextView) this.findViewById(R.id.execute_forgot_password_title);
		this.textSupport = (TextView) this.findViewById(R.id.txt_support);
	}

	@Override public void onBackPressed() {
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	/**
	 * Has the (View) signature that a layout onClick attribute needs, and reuses the back
	 * behaviour and its RESULT_OK.
	 */
	public void onButtonBack(View button) { onBackPressed(); }

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.execute_forgot_password_layout);

		this.bind();

		Intent intent = getIntent();
		String email = intent.getStringExtra("com.project.vivareal.login.LoginActivity.EMAIL");

		// The title is filled in before the request is answered, with the address inserted into
		// the success string.
		this.title.setText(getResources().getString(R.string.forgot_password_label_success, email));
		// The help text is an HTML string resource rendered as spannable text.
		this.textSupport.setText(Html.fromHtml(getString(R.string.label_forgot_password_help)), TextView.BufferType.SPANNABLE);

		// Only the e-mail is set on the user sent to resetPassword.
		User user = new User();
		user.setEmail(email);

		VivaApplication.getInstance().getUserController().resetPassword(user, this);
	}

	@Override public void onError(String response) {
		this.setResult(RESULT_CANCELED);
		this.finish();
	}

	@Override public String getScreenName() { return "executeForgotPasswordScreen"; }

	@Override /**
	 * Callback for a successful reset password request. Responsible to get the layout visible for
	 * the user.
 	 */
	public void onSuccess(String response) {
		// The callback may arrive after the activity started finishing, so the views are only
		// touched while it is still active.
		if (!this.isFinishing()) {
			this.mainView.setVisibility(View.VISIBLE);
		}
	}

	public void onTextViewSupportClicked(View View) {
		// A mailto URI built from the support-address resource, with a fixed subject, is offered
		// through a chooser so the user picks the mail app.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", this.getString(R.string.label_support_email), null));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.label_forgot_password_subject));
		startActivity(Intent.createChooser(emailIntent, this.getString(R.string.label_send_email_share)));
	}
}
