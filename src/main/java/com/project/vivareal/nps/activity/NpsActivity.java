/*
 * Shows a justification screen for an Nps passed in through the launching Intent, then hands that
 * same object back as the activity result. onCreate reads the Nps, binds the views and puts its
 * score into the field hint. After a two-second delay it swaps the loading container for the
 * justification form. Both the finish button and the back key call setResult() first; that copies
 * any typed text into the Nps comment and sets RESULT_OK with the object, so leaving by either
 * path returns it.
 */
package com.project.vivareal.nps.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.project.vivareal.R;
import com.project.vivareal.pojos.Nps;

import java.util.concurrent.TimeUnit;

public class NpsActivity extends AppCompatActivity {
    /**
     * Extra key used both for the incoming Nps and for the one put into the result Intent.
     */
    public static final String NPS_KEY = "NPSObjectKey";
    public static final int REQUEST_CODE_NPS_ACTIVITY = 6766;
    private View mContainerNpsJustification;
    private View mContainerLoading;
    private Button mBtnFinish;
    private Nps mNps = new Nps();
    private EditText mEtJustification;
    private TextInputLayout mTilJustification;

    public static View getContainerLoading(NpsActivity npsActivity) {
        return npsActivity.mContainerLoading;
    }

    public static View getContainerNpsJustification(NpsActivity npsActivity) {
        return npsActivity.mContainerNpsJustification;
    }

    /**
     * Without the extra, mNps keeps the empty Nps made at field initialisation, so the hint and
     * the result still have an object to work with.
     */
    private void retrieveNps() {
        if (getIntent().hasExtra(NPS_KEY)) {
            mNps = getIntent().getParcelableExtra(NPS_KEY);
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed() finishes the activity, otherwise the
        // typed comment would not reach the caller.
        setResult();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nps_layout);
        retrieveNps();
        mContainerNpsJustification = findViewById(R.id.container_nps_justification);
        mContainerLoading = findViewById(R.id.container_loading);
        mBtnFinish = (Button) findViewById(R.id.btn_finish);
        mEtJustification = (EditText) findViewById(R.id.et_justification);
        mTilJustification = (TextInputLayout) findViewById(R.id.til_nps_justification);
        mTilJustification.setHint(getString(R.string.nps_score_hint, mNps.getScore()));

        // Handler bound to the main thread's looper; after 2000 ms the loading view is hidden
        // (INVISIBLE keeps its layout space) and the form is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getContainerLoading(NpsActivity.this).setVisibility(View.INVISIBLE);
                getContainerNpsJustification(NpsActivity.this).setVisibility(View.VISIBLE);
            }
        }, TimeUnit.SECONDS.toMillis(2));

        mBtnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult();
                finish();
            }
        });

        // Moves initial focus off the text field and onto its container.
        mEtJustification.clearFocus();
        mContainerNpsJustification.requestFocus();
    }

    public void setResult() {
        // An empty field leaves any comment already on the incoming Nps untouched rather than
        // clearing it.
        if (!TextUtils.isEmpty(mEtJustification.getText().toString())) {
            mNps.setComment(mEtJustification.getText().toString());
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra(NPS_KEY, mNps);
        setResult(Activity.RESULT_OK, returnIntent);
    }
}
