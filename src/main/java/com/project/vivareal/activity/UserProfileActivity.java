/*
 * Shows the user's name and e-mail from UserController, starts a background profile load once per
 * fresh launch, and redraws on each UpdateProfileEvent while resumed. The result code starts as
 * RESULT_OK and is replaced on logout or when a resume finds no session.
 */
package com.project.vivareal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.path.android.jobqueue.JobManager;
import com.project.vivareal.R;
import com.project.vivareal.changePassword.ChangePassActivity;
import com.project.vivareal.core.controllers.UserController;
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity;
import com.project.vivareal.job.LoadProfileJob;
import com.project.vivareal.pojos.User;
import com.project.vivareal.util.events.UpdateProfileEvent;

import de.greenrobot.event.EventBus;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * The signed-in user's profile, refreshed from the account API while it shows. Started for a
 * result: RESULT_OK when left, 6001 when the user logs out, 6002 when the session is gone.
 */
public class UserProfileActivity extends TrackableActionBarActivity {

    /**
     * Result codes the caller reads to react to a logout or a lost session.
     */
    public static final int RESULT_LOGOUT = 6001;
    public static final int RESULT_INVALID_CREDENTIALS = 6002;

    /**
     * Koin lazies: each dependency resolves on its first getValue().
     */
    private final Lazy<UserController> userController = KoinJavaComponent.inject(UserController.class);
    private final Lazy<JobManager> jobManager = KoinJavaComponent.inject(JobManager.class);

    private TextView nameText;
    private TextView emailText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        nameText = findViewById(R.id.txt_profile_name);
        emailText = findViewById(R.id.txt_profile_email);
        findViewById(R.id.txt_profile_change_password).setOnClickListener(v ->
                startActivity(new Intent(this, ChangePassActivity.class)));
        findViewById(R.id.btn_profile_logout).setOnClickListener(v -> {
            setResult(RESULT_LOGOUT);
            finish();
        });
        // Set before anything else so that back or up exits report OK; logout and the session
        // check overwrite it.
        setResult(RESULT_OK);
        showUser();
        // Skipped on recreation so rotation does not queue another load; the screen redraws when
        // an UpdateProfileEvent arrives.
        if (savedInstanceState == null && userController.getValue().isUserLogged()) {
            jobManager.getValue().addJobInBackground(new LoadProfileJob(userController.getValue().getUser()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a session lost while another screen, such as change
        // password, was on top closes this one.
        if (!userController.getValue().isUserLogged()) {
            setResult(RESULT_INVALID_CREDENTIALS);
            finish();
            return;
        }
        // Sticky registration delivers at once an UpdateProfileEvent already posted as sticky.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * EventBus finds this by its name and calls it on the main thread, so the views may be touched
     * directly.
     */
    public void onEventMainThread(UpdateProfileEvent event) {
        showUser();
    }

    private void showUser() {
        User user = userController.getValue().getUser();
        nameText.setText(user.getName());
        emailText.setText(user.getEmail());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenName() {
        return "userProfileScreen";
    }
}
