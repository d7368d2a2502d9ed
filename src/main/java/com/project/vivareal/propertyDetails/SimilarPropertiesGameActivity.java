/*
 * Shows suggested properties one at a time, each in a PropertyDetailsFragment, and lets the user
 * dismiss the current one or send it a lead. onCreate turns intent extras or a deep-link URI into
 * view model args, and the resulting states reach handleStates. A loaded list goes through
 * onEvent(SimilarListingsLoadedEvent) into initialSetup, while failure states leave for the result
 * page. Lead requests come from the button or from an EventBus ExecuteLeadEvent, which is
 * delivered only between onResume and onPause, and pass through askOrSendLead. A sent lead
 * collapses the buttons, then loadNextFragment advances mCurrentPropertyPosition, mCurrentProperty
 * and mCurrentFragment together, finishing after the last item.
 */
package com.project.vivareal.propertyDetails;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.project.vivareal.core.analytics.enums.ScreenOption;
import com.project.vivareal.core.common.SystemPreferences;
import com.project.vivareal.core.common.events.ScrollHitTopEvent;
import com.project.vivareal.core.common.events.SimilarListingsLoadFailedEvent;
import com.project.vivareal.core.common.events.SimilarListingsLoadedEvent;
import com.project.vivareal.core.enums.PreferredContact;
import com.project.vivareal.core.events.ExecuteLeadEvent;
import com.project.vivareal.core.tasks.SendLeadsTask;
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity;
import com.project.vivareal.legacyAnalytics.AnalyticsManager;
import com.project.vivareal.pojos.Lead;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.propertyDetails.provider.PropertyDetailsNavigationProvider;
import com.project.vivareal.propertyDetails.viewmodel.SimilarPropertiesGameViewModel;
import com.project.vivareal.propertyDetails.viewmodel.states.SimilarPropertiesGameState;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SimilarPropertiesGameActivity extends TrackableActionBarActivity {

    /**
     * Bundle key under which mPendingLead survives recreation; read back in onCreate.
     */
    private static final String SAVE_INSTANCE_PENDING_LEAD = "SimilarPropertiesGameActivityVarB.pending_lead";

    /**
     * Request code for LeadFormActivity; onActivityResult only reacts to results carrying it.
     */
    public static final int LEAD_FORM_REQUEST_CODE = 101;

    /**
     * Replaced wholesale in onEvent(SimilarListingsLoadedEvent); starts empty so the checks before
     * loading see a defined list.
     */
    private List<Property> mSimilarProperties = new ArrayList<>();

    private PropertyDetailsFragment mCurrentFragment;
    /**
     * Index into mSimilarProperties of the shown property; only loadNextFragment moves it, and
     * only forward by one.
     */
    private int mCurrentPropertyPosition = 0;
    private Property mCurrentProperty;
    private View mButtonsLayout;
    private View mToolbarCloseButton;
    private View mToolbarElevation;
    private ImageView mFavoriteButton;
    private String mScreenSource;
    /**
     * Restored from saved state; when true at onResume the lead flow is entered again, and onPause
     * clears it.
     */
    private boolean mPendingLead = false;
    /**
     * Set in onPause and cleared at the end of onResume; while set, loadNextFragment keeps the
     * current property instead of replacing the fragment.
     */
    private boolean isPaused = false;
    private AlertDialog mBackDialog;

    private SystemPreferences mSystemPreferences;

    /**
     * Koin resolves each of these on its first getValue() call, so nothing is created before
     * onCreate asks for it.
     */
    private Lazy<SystemPreferences> systemPreferencesLazy = KoinJavaComponent.inject(SystemPreferences.class);
    private Lazy<SimilarPropertiesGameViewModel> viewModelLazy = KoinJavaComponent.inject(SimilarPropertiesGameViewModel.class);
    private Lazy<InAppReview> inAppReviewLazy = KoinJavaComponent.inject(InAppReview.class);
    private Lazy<PropertyDetailsNavigationProvider> navigationProviderLazy = KoinJavaComponent.inject(PropertyDetailsNavigationProvider.class);

    /**
     * Static accessors that SimilarPropertiesGameEndAnimationListener uses to reach the private
     * buttons layout and to advance the sequence.
     */
    public static View getButtonsLayout(SimilarPropertiesGameActivity activity) {
        return activity.mButtonsLayout;
    }

    public static void advanceToNextFragment(SimilarPropertiesGameActivity activity) {
        activity.loadNextFragment();
    }

    /** Collapses the lead buttons with a circular reveal, then shows the next property. */
    private void animateLeadButton() {
        // The reveal starts from a circle of half the width and shrinks to zero about the layout
        // centre, e.g. a 400 px wide layout goes from radius 200 to 0 over 500 ms.
        int initialRadius = mButtonsLayout.getWidth() / 2;
        int cx = mButtonsLayout.getMeasuredWidth() / 2;
        int cy = mButtonsLayout.getMeasuredHeight() / 2;

        Animator animator = ViewAnimationUtils.createCircularReveal(mButtonsLayout, cx, cy, initialRadius, 0);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The reveal clip lasts only while the animator runs, so the layout is hidden
                // explicitly before the next property loads.
                mButtonsLayout.setVisibility(View.INVISIBLE);
                loadNextFragment();
            }
        });

        animator.start();
    }

    /** Sends the stored lead directly when possible, otherwise opens the lead form. */
    private void askOrSendLead() {
        // A stored lead that is not valid always needs the form. A valid one is sent silently only
        // once the similar-game notification has been read; otherwise the form still opens.
        if (!mSystemPreferences.loadLead().isValid()) {
            openLeadForm();
        } else if (mSystemPreferences.isSimilarGameSendNotificationRead()) {
            sendLead();
        } else {
            openLeadForm();
        }
    }

    private void bind() {
        mButtonsLayout = findViewById(R.id.buttons_layout);
        mToolbarCloseButton = findViewById(R.id.toolbar_close_button);
        mToolbarElevation = findViewById(R.id.elevation);
        mFavoriteButton = findViewById(R.id.toolbar_favorite);
    }

    private void handleStates(SimilarPropertiesGameState state) {
        // A blank Property and a copy of the list are wrapped into the same event the EventBus
        // path uses, so both routes share onEvent's empty check and initialSetup.
        if (state instanceof SimilarPropertiesGameState.OnRecommendationsLoaded){
            onEvent(new SimilarListingsLoadedEvent(new Property(),
                    new ArrayList<>(((SimilarPropertiesGameState.OnRecommendationsLoaded)state).getProperties())));
            inAppReviewLazy.getValue().showInAppReview(this);
        } else if (state instanceof SimilarPropertiesGameState.NoRecommendations || state instanceof SimilarPropertiesGameState.NoPropertyError ||
                state instanceof SimilarPropertiesGameState.OnRecommendationsLoadError){
            onNoSuggestedProperty();
        }
    }

    private void initBackDialog() {
        mBackDialog = new AlertDialog.Builder(this)
                .setPositiveButton(R.string.label_continue, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.label_exit, (dialog, which) -> {
                    AnalyticsManager.getInstance().exitSimilarListings(mScreenSource,
                            "back", getScreenVariation());
                    finish();
                })
                .setMessage(R.string.continue_seeing_suggestions)
                .setCancelable(true)
                .create();
        // Dims the screen behind the dialog to 70 percent.
        mBackDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mBackDialog.getWindow().setDimAmount(0.7f);
    }

    private void initialSetup() {
        // onEvent already rejects empty lists, so the else branch only covers a call with nothing
        // to show.
        if(!mSimilarProperties.isEmpty()) {
            mCurrentProperty = mSimilarProperties.get(0);

            mCurrentFragment = PropertyDetailsFragment.newInstance(
                    mCurrentProperty, true, true, false, null);

            // Registered non-recursively. loadNextFragment updates mCurrentProperty and the
            // position before each replace, so every attached fragment logs an impression for the
            // property it shows.
            getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f,
                                               @NonNull Context context) {
                    super.onFragmentAttached(fm, f, context);
                    AnalyticsManager.getInstance().addPropertyEEImpression(mCurrentProperty, mCurrentPropertyPosition, "Suggestions Dialog");
                }
            }, false);

            // The first fragment is added without animation; later ones replace it in
            // loadNextFragment.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, mCurrentFragment)
                    .commit();

            setupFavoriteButton();
            refreshFavoriteButton();
        } else{
            Toast.makeText(this, R.string.no_more_similar_properties, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void loadNextFragment() {
        // While paused or during a configuration change nothing advances; the buttons hidden by
        // the collapse animation are shown again so the current property can still be acted on.
        if (isChangingConfigurations() || isPaused) {
            mButtonsLayout.setVisibility(View.VISIBLE);
            return;
        }

        // At the last index the sequence is over, e.g. with 3 properties position 2 finishes the
        // activity instead of reading index 3.
        if (mCurrentPropertyPosition == (mSimilarProperties.size() -1)) {
            finish();
        } else {
            // Pre-increment moves the index before the read, so the new fragment and the
            // impression callback both see the new position.
            mCurrentProperty = mSimilarProperties.get(++mCurrentPropertyPosition);
            mCurrentFragment = PropertyDetailsFragment.newInstance(
                    mCurrentProperty, true, true, false, null);

            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                    .replace(R.id.fragment_container, mCurrentFragment)
                    .commit();

            // Brings the buttons back 500 ms later, the same length as the collapse animation, and
            // hides the toolbar elevation until a ScrollHitTopEvent changes it.
            mButtonsLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mButtonsLayout.setVisibility(View.VISIBLE);
                    mToolbarElevation.setVisibility(View.INVISIBLE);
                }
            }, 500);
        }
    }

    private void onNoSuggestedProperty() {
        // Goes to the result page first, then closes this screen in every case.
        if(navigationProviderLazy != null) {
            navigationProviderLazy.getValue().navigateToResultPage(this);
        }
        finish();
    }

    private void openLeadForm() {
        Intent intent = new Intent(this, LeadFormActivity.class);
        intent.putExtra("LeadDispatcherActivity.Property", mCurrentProperty);
        intent.putExtra("LeadFormActivity.PreviousScreen", getPreviousScreenOption());
        intent.putExtra("LeadFormActivity.FindSimilar", false);
        // The form's outcome returns to onActivityResult under LEAD_FORM_REQUEST_CODE.
        startActivityForResult(intent, LEAD_FORM_REQUEST_CODE);
    }

    private void refreshFavoriteButton() {
        // The icon follows the shown fragment's property: a filled star when saved, and a white
        // star otherwise, including when there is no fragment or property yet.
        if (mCurrentFragment != null && mCurrentFragment.getProperty() != null) {
            Property property = mCurrentFragment.getProperty();

            if (property.isSaved()) {
                Picasso.get()
                        .load(R.drawable.ic_star_on)
                        .into(mFavoriteButton);
            } else {
                Picasso.get()
                        .load(R.drawable.ic_star_white)
                        .into(mFavoriteButton);
            }
        } else {
            Picasso.get()
                    .load(R.drawable.ic_star_white)
                    .into(mFavoriteButton);
        }
    }

    private void sendLead() {
        // Without a current property there is nothing to attach the lead to, so the screen closes
        // instead.
        if (mCurrentProperty == null) {
            finish();
            return;
        }

        // The stored lead keeps the user's contact data, while its type, listing type, reference
        // and account are overwritten with the current property's values.
        Lead lead = mSystemPreferences.loadLead();
        lead.setType("CONTACT_FORM");
        lead.setListingType(mCurrentProperty.getListingType());
        lead.setReference(mCurrentProperty.getPropertyId());
        lead.setAccountNumber(mCurrentProperty.getAccountLegacy());

        // Falls back to EMAIL when the stored lead has no preferred contact source.
        String contactSource = (lead.getPreferredContactSource() == null) ? PreferredContact.EMAIL.name() : lead.getPreferredContactSource().name();

        SendLeadsTask sendLeadsTask = new SendLeadsTask(this, mCurrentProperty, getScreenOption(),
                null, null, getLeadType(), null, mSimilarProperties.isEmpty(), contactSource, false);
        sendLeadsTask.sendBackgroundLead(lead);
        
        AnalyticsManager.getInstance().similarPropertiesSendLead(getExtraLeadEvent());
        // Same end step as the form path in onActivityResult: collapse the buttons, then move to
        // the next property.
        setLeadSent();
    }

    private void setLeadSent() {
        animateLeadButton();
    }

    private void setupFavoriteButton() {
        mFavoriteButton.setOnClickListener(v -> {
            // Bookmarking is delegated to the current fragment; clicks do nothing before the first
            // fragment exists.
            if (mCurrentFragment != null) {
                mCurrentFragment.onBookmarkButtonClicked();
            }
        });
    }

    private void setUpButtons() {
        // The close button logs the exit with the "toolbar x" origin and finishes without the
        // confirmation dialog used for back.
        mToolbarCloseButton.setOnClickListener(v -> {
            AnalyticsManager.getInstance().exitSimilarListings(mScreenSource,
                    "toolbar x", getScreenVariation());
            finish();
        });

        getSupportActionBar().hide();
    }

    private void showTooltip() {
        // Posted so the tooltip is built after layout, when the buttons' width is known. Its max
        // width is three quarters of that width, e.g. 400 px gives 300.
        mButtonsLayout.post(new Runnable() {
            @Override
            public void run() {
                Tooltip.make(SimilarPropertiesGameActivity.this,
                        new Tooltip.Builder(101)
                                .anchor(mButtonsLayout, Tooltip.Gravity.TOP)
                                .closePolicy(new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 0)
                                .activateDelay(800)
                                .showDelay(300)
                                .text(getString(R.string.similar_listing_tooltip_message))
                                .maxWidth((int) (mButtonsLayout.getWidth() * 0.75))
                                .withArrow(true)
                                .withOverlay(false)
                                .fitToScreen(true)
                                .withStyleId(R.style.TooltipSimilarProperties)
                                .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                                .build()
                ).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LEAD_FORM_REQUEST_CODE:
                // Only a successful form advances; a cancelled form leaves the current property
                // and its buttons in place.
                if (resultCode == RESULT_OK) {
                    setLeadSent();
                    AnalyticsManager.getInstance().similarPropertiesSendLead(getExtraLeadEvent());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The exit is logged on every back press, even though the user may still choose Continue
        // in the dialog.
        AnalyticsManager.getInstance().exitSimilarListings(mScreenSource,
                "backButton", getScreenVariation());
        // Back alone never finishes the activity; the dialog decides. mBackDialog must exist
        // already, which initBackDialog ensures in onCreate.
        if (!mBackDialog.isShowing()) {
            mBackDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the pending-lead flag is restored here; the property list and position are not
        // saved.
        if (savedInstanceState != null) {
            mPendingLead = savedInstanceState.getBoolean(SAVE_INSTANCE_PENDING_LEAD, false);
        }
        setContentView(R.layout.similar_game);

        // Views must be bound before any state handling or button setup touches them.
        bind();

        // Defaults to "propertyDetailScreen" when the caller gives no source; the value is passed
        // to every exit and dislike analytics call.
        mScreenSource = getIntent().hasExtra("screenSource") ? getIntent().getStringExtra("screenSource") : "propertyDetailScreen";

        setTitle(R.string.similar_properties);

        mSystemPreferences = systemPreferencesLazy.getValue();

        SimilarPropertiesGameViewModel viewModel = viewModelLazy.getValue();
        // Observing before onViewModelCreated lets the states produced from these args reach
        // handleStates.
        viewModel.getState().observe(this, this::handleStates);

        Map<String, Object> args = new HashMap<>();
        Bundle extras = getIntent().getExtras();
        // A VIEW intent is a deep link; its extras are skipped and the URI below supplies the
        // property instead.
        boolean isDeepLink = (getIntent() != null) && Intent.ACTION_VIEW.equals(getIntent().getAction());
        if (extras != null && !isDeepLink) {
            args.put("PropertyId", extras.getString("PropertyId"));
            // The list may arrive as a direct extra or nested inside "extra_bundle"; with neither,
            // the no-property path runs right away.
            if (getIntent().hasExtra("propertyList")) {
                args.put("propertyList", extras.getParcelableArrayList("propertyList"));
            } else if (extras.getBundle("extra_bundle") != null) {
                args.put("propertyList", extras.getBundle("extra_bundle").getParcelableArrayList("propertyList"));
            } else {
                handleStates(SimilarPropertiesGameState.NoPropertyError.INSTANCE);
            }
        }

        // For a deep link, the URI's listingId query parameter becomes the PropertyId and the URI
        // itself is passed on after campaign tracking.
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            viewModelLazy.getValue().trackDeepLinkCampaigns(this, uri);
            args.put("extra_deep_url", uri);
            args.put("PropertyId", uri.getQueryParameter("listingId"));
        }

        viewModel.onViewModelCreated(args);
        setUpButtons();
        initBackDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Sets the star icon when the menu is created, which may happen before any fragment
        // exists.
        refreshFavoriteButton();
        return super.onCreateOptionsMenu(menu);
    }

    public void onEvent(ExecuteLeadEvent event) {
        askOrSendLead();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered while paused so lead, load and scroll events are not handled in the
        // background.
        EventBus.getDefault().unregister(this);
        mPendingLead = false;
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // A pending lead is resumed before isPaused is cleared.
        if (mPendingLead) {
            askOrSendLead();
        }
        isPaused = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_INSTANCE_PENDING_LEAD, mPendingLead);
    }

    public void onTextViewGameDismissPropertyClicked(View v) {
        if (mSimilarProperties != null && !mSimilarProperties.isEmpty()) {
            // The current fragment's swipe count is logged with the dislike, then the next
            // property loads without any lead.
            int numberOfSwipes = mCurrentFragment.getNumberOfSwipes();
            AnalyticsManager.getInstance().tinderTestPropertyDisliked(mCurrentProperty, null,
                    numberOfSwipes, mScreenSource, getLeadType(), mSimilarProperties.isEmpty(),
                    getScreenVariation(), null);
            loadNextFragment();
        }
    }

    public void onTextViewSimilarSendLeadClicked(View v) {
        askOrSendLead();
    }

    public void onEvent(SimilarListingsLoadedEvent event) {
        mSimilarProperties = event.getProperties();
        // A null or empty list ends the screen the same way as a load failure.
        if(mSimilarProperties == null || mSimilarProperties.isEmpty()){
            onNoSuggestedProperty();
        } else {
            initialSetup();
        }
    }

    public void onEvent(SimilarListingsLoadFailedEvent ignored) {
        onNoSuggestedProperty();
    }

    public void onEvent(ScrollHitTopEvent event) {
        // The elevation is shown when the event reports the top was hit, and hidden otherwise.
        if (event.hitTop) {
            mToolbarElevation.setVisibility(View.VISIBLE);
        } else {
            mToolbarElevation.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getScreenName() {
        return "similar_properties_game";
    }

    /**
     * Fixed labels passed to analytics and SendLeadsTask.
     */
    private String getExtraLeadEvent() {
        return "Lead from Similar";
    }

    private String getLeadType() {
        return "tinder";
    }

    private String getScreenVariation() {
        return "similarProperties";
    }

    private ScreenOption getPreviousScreenOption() {
        return ScreenOption.SIMILAR_PROPERTIES_PAGE;
    }

    private ScreenOption getScreenOption() {
        return ScreenOption.SIMILAR_PROPERTIES_PAGE;
    }
}
