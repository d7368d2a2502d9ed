/*
 * Screen for changing the account password: it checks the lengths of the current, new and
 * confirmation fields, then hands the three values to a view model. Views are bound before the
 * observer is attached, because the observer needs the progress dialog and input wrappers. The
 * observer reacts to the view model's state: loading shows or hides the dialog, success closes the
 * screen with RESULT_OK, and error shows either an inline message or a snackbar. Three length
 * flags hold the last check result. Focus listeners and the button handler refresh those flags
 * before reading them.
 */
package com.project.vivareal.changePassword;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.jalderex.core.domain.exception.AccountException;
import com.project.vivareal.R;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.core.common.GUIUtils;
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ChangePassActivity extends TrackableActionBarActivity {

  private TextInputLayout mWrapEditPassword;
  private TextInputLayout mWrapEditNewPass;
  private TextInputLayout mWrapEditConfirmPass;

  private ProgressDialog mProgressDialog;

  /**
   * Both dependencies come from Koin lazily, so nothing is resolved until the first getValue call.
   */
  private Lazy<ChangePasswordViewModel> changePasswordViewModel = KoinJavaComponent.inject(ChangePasswordViewModel.class);
  private Lazy<ErrorHandler> errorHandler = KoinJavaComponent.inject(ErrorHandler.class);

  /**
   * The new and confirmation passwords need 8 characters, while the current password is checked
   * against the shorter login minimum of 6.
   */
  private int defaultPasswordMinLength = 8;
  private int loginPasswordMinLength = 6;

  /**
   * Cached results for each field, valid only right after updatePasswordValues runs.
   */
  private boolean hasPasswordMinLength = false;
  private boolean hasNewPasswordMinLength = false;
  private boolean hasConfirmPasswordMinLength = false;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.change_password_layout);
    // Must run before the observer below is registered, since that observer dismisses
    // mProgressDialog and sets errors on the wrappers.
    bind();

    final ActionBar actionBar = getSupportActionBar();
    actionBar.setTitle(R.string.label_name_update_password);
    actionBar.setDisplayHomeAsUpEnabled(true);

    // Observed with this activity as lifecycle owner, so updates only arrive while the screen is
    // active.
    changePasswordViewModel.getValue().getState().observe(this, state -> {
      if(state instanceof ChangePasswordState.Success) {
        mProgressDialog.dismiss();
        setResult(Activity.RESULT_OK);
        finish();

      } else if(state instanceof ChangePasswordState.Error) {
        mProgressDialog.dismiss();
        errorHandler.getValue().recordException(((ChangePasswordState.Error) state).getException());
        // Only a rejected current password is shown inline on its field with the exception
        // message; every other error gets a generic snackbar.
        if(((ChangePasswordState.Error) state).getException() instanceof AccountException.CurrentPasswordInvalidException) {
          mWrapEditPassword.getEditText().requestFocus();
          mWrapEditPassword.setErrorEnabled(true);
          mWrapEditPassword.setError(((ChangePasswordState.Error) state).getException().getMessage());
        } else {
          Snackbar.make(mWrapEditConfirmPass.getEditText(),getString(R.string.label_unexpected_error), Snackbar.LENGTH_SHORT).show();
        }

      } else if(state instanceof ChangePasswordState.Loading) {
        // Loading(false) also dismisses, so the dialog can close without a success or error state.
        if(((ChangePasswordState.Loading) state).isLoading()) {
          mProgressDialog.show();
        }else {
          mProgressDialog.dismiss();
        }
      }
    });


    setUpOnFocus();
  }

  private boolean hasPasswordMinLength(String password, int minimalLenght) {
    return changePasswordViewModel.getValue().hasMinLength(password, minimalLenght);
  }

  /**
   * Example: an empty field gets the plain required message, while "abc" on the new-password field
   * gets the minimal-length message formatted with 8.
   */
  private void setPasswordFieldError(TextInputLayout editText, int minimalLenght) {
    String value = editText.getEditText().getText().toString();
    String message = value.isEmpty() ? getString(R.string.label_required_field) : getString(R.string.label_required_field_minimal, minimalLenght);
    editText.setErrorEnabled(true);
    editText.setError(message);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow closes the screen without calling setResult.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }

    // Returning false leaves other menu items to default handling.
    return false;
  }

  @Override
  public String getScreenName() {
    return "changePasswordScreen";
  }

  private void setUpOnFocus() {
    // Losing focus validates the field; gaining focus clears its error so the user can retype
    // without a stale message.
    mWrapEditPassword.getEditText().setOnFocusChangeListener((view, b) -> {
      if (!b) {
        // Recomputes all three flags, but only this field gets an error message.
        updatePasswordValues();
        if(!hasPasswordMinLength) {
          setPasswordFieldError(mWrapEditPassword, loginPasswordMinLength);
        }
      } else {
        mWrapEditPassword.setErrorEnabled(false);
      }
    });
    mWrapEditNewPass.getEditText().setOnFocusChangeListener((view, b) -> {
      if (!b) {
        updatePasswordValues();
        if (!hasNewPasswordMinLength) {
          setPasswordFieldError(mWrapEditNewPass, defaultPasswordMinLength);
        }
      } else {
        mWrapEditNewPass.setErrorEnabled(false);
      }
    });
    mWrapEditConfirmPass.getEditText().setOnFocusChangeListener((view, b) -> {
      if (!b) {
        updatePasswordValues();
        if (!hasConfirmPasswordMinLength) {
          setPasswordFieldError(mWrapEditConfirmPass, defaultPasswordMinLength);
        }
      } else {
        mWrapEditConfirmPass.setErrorEnabled(false);
      }
    });
  }

  /**
   * Each field is checked against its own minimum, so the current password passes at 6 characters
   * where the other two need 8.
   */
  private void updatePasswordValues() {
    hasPasswordMinLength = hasPasswordMinLength(mWrapEditPassword.getEditText().getText().toString(), loginPasswordMinLength);
    hasNewPasswordMinLength = hasPasswordMinLength(mWrapEditNewPass.getEditText().getText().toString(), defaultPasswordMinLength);
    hasConfirmPasswordMinLength = hasPasswordMinLength(mWrapEditConfirmPass.getEditText().getText().toString(), defaultPasswordMinLength);
  }

  /**
   * Validates all fields and either marks the failing ones or starts the request; the outcome
   * arrives later through the observer set up in onCreate.
   */
  public void onButtonChangePassClicked(View view) {
    // Old errors are cleared first, so a field fixed since the last attempt does not keep its
    // message.
    mWrapEditPassword.setErrorEnabled(false);
    mWrapEditNewPass.setErrorEnabled(false);
    mWrapEditConfirmPass.setErrorEnabled(false);
    GUIUtils.hideSoftKeyboard(this);
    updatePasswordValues();
    // If even one check fails, nothing is sent, and each failing field gets its own message in the
    // same pass.
    if(!hasPasswordMinLength || !hasNewPasswordMinLength || !hasConfirmPasswordMinLength) {
      if(!hasPasswordMinLength) {
        setPasswordFieldError(mWrapEditPassword, loginPasswordMinLength);
      }
      if(!hasNewPasswordMinLength) {
        setPasswordFieldError(mWrapEditNewPass, defaultPasswordMinLength);
      }
      if(!hasConfirmPasswordMinLength) {
        setPasswordFieldError(mWrapEditConfirmPass, defaultPasswordMinLength);
      }
    }else {
      changePasswordViewModel.getValue().changePassword(
              mWrapEditPassword.getEditText().getText().toString(),
              mWrapEditNewPass.getEditText().getText().toString(),
              mWrapEditConfirmPass.getEditText().getText().toString());
    }
  }

  private void bind() {

    mWrapEditPassword = findViewById(R.id.til_change_pass_edit_password);
    mWrapEditNewPass = findViewById(R.id.til_change_pass_edit_new_pass);
    mWrapEditConfirmPass = findViewById(R.id.til_change_pass_edit_confirm_pass);

    // Created once here and reused by every later show and dismiss.
    mProgressDialog = new ProgressDialog(this);
    mProgressDialog.setMessage(getString(R.string.label_facebook_signin));
    // Seeds the flags from the fields' initial contents, so they are set even if the button is
    // pressed before any focus change.
    updatePasswordValues();
  }
}
