/*
 * Confirms an e-mail address from a link that carries a token and a source. Only when source is
 * "vivareal" does it send the token to the account service. Success shows a toast, opens the login
 * screen and finishes. Failure shows either the expired-token message or the server's field error,
 * then finishes.
 */
package com.project.vivareal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.project.vivareal.R;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.core.exceptions.AccountResponseException;
import com.project.vivareal.core.net.services.AccountService;
import com.project.vivareal.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EmailConfirmationActivity extends AppCompatActivity {
	/**
	 * Resolved through Koin only on first getValue, which here happens only in the failure path.
	 */
	private Lazy<ErrorHandler> errorHandler = KoinJavaComponent.inject(ErrorHandler.class);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_email_confirmation);

		String token = getIntent().getData().getQueryParameter("token");
		String source = getIntent().getData().getQueryParameter("source");

		// With any other source no request is sent and the activity stays on its layout.
		if ("vivareal".equals(source)) {
			Map<String, String> urlParams = new HashMap<>();
			urlParams.put("token", token);

			VivaApplication.getInstance()
					.getAccountApiRestAdapter()
					.create(AccountService.class)
					.confirmEmail(urlParams, new Callback<String>() {
						@Override public void success(String s, Response response) {
							Toast.makeText(EmailConfirmationActivity.this, "E-mail confirmado. Agora efetue o login.", Toast.LENGTH_SHORT).show();
							startActivity(new Intent(EmailConfirmationActivity.this, LoginActivity.class));
							EmailConfirmationActivity.this.finish();
						}

						@Override public void failure(RetrofitError retrofitError) {
							Response response = retrofitError.getResponse();
							// A 403 status shows the expired-token message; failures with no HTTP
							// response fall through to the body parsing below.
							if (response != null && response.getStatus() == 403) {
								Toast.makeText(EmailConfirmationActivity.this, R.string.expired_email_confirmation_token, Toast.LENGTH_SHORT).show();
							} else {
								try {
									// The error body is read as a FieldError and its message is
									// shown; a body that cannot be parsed is only recorded, with
									// no toast.
									AccountResponseException.FieldError fieldError = (AccountResponseException.FieldError) retrofitError.getBodyAs(AccountResponseException.FieldError.class);
									Toast.makeText(EmailConfirmationActivity.this, fieldError.getError(), Toast.LENGTH_SHORT).show();
								} catch (Exception e) { errorHandler.getValue().recordException(e); }
							}
							// Every failure branch ends by closing the screen.
							EmailConfirmationActivity.this.finish();
						}
					});
		}
	}
}
