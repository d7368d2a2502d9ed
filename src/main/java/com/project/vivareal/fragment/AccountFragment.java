/*
 * Runs the account tab, which shows either a signed-in panel with name, initials or photo and a
 * logout card, or a login panel, plus links and the app version. onCreateView wires the views in
 * bind, then setupVersionAndUser ends in updateLoggedVisibility, which picks the panel from the
 * stored user and the user controller. Logout goes from a confirmation dialog through logout to
 * the AccountViewModel, whose state LiveData, observed since onCreate, feeds handleScreenState,
 * which resets the lead-alert flag and tells the host UserManagerListener. Results from the login
 * and profile screens, and sticky UpdateProfileEvent posts received while resumed, refresh the
 * panel.
 */
package com.project.vivareal.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.Profile;
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor;
import com.jalderex.madmetrics.events.consumers.account.LogoutEmailEvent;
import com.jalderex.madmetrics.events.consumers.account.LogoutEvent;
import com.jalderex.madmetrics.events.consumers.account.LogoutFacebookEvent;
import com.jalderex.madmetrics.events.consumers.account.LogoutGoogleEvent;
import com.project.vivareal.R;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.account.AccountScreenState;
import com.project.vivareal.account.AccountViewModel;
import com.project.vivareal.activity.ContactedPropertiesActivity;
import com.project.vivareal.activity.UserProfileActivity;
import com.project.vivareal.core.adapters.main.MainTabListener;
import com.project.vivareal.core.common.IAnalyticsManager;
import com.project.vivareal.core.common.Navigation;
import com.project.vivareal.core.common.Util;
import com.project.vivareal.core.controllers.UserController;
import com.project.vivareal.listener.UserManagerListener;
import com.project.vivareal.login.LoginActivity;
import com.project.vivareal.pojos.User;
import com.project.vivareal.util.CircleTransform;
import com.project.vivareal.util.UidEasterEggClickListener;
import com.project.vivareal.util.events.UpdateProfileEvent;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class AccountFragment extends Fragment implements MainTabListener {
    /**
     * Bundle key under which leadAlertSeen survives recreation.
     */
    private static final String Extra_LeadSean = "com.project.vivareal.fragment.AccountFragment.Extra.LeadSean";
    /**
     * Koin injection through kotlin Lazy: each injected field is resolved on its first getValue
     * call, not at construction.
     */
    public Lazy accountViewModel = KoinJavaComponent.inject(AccountViewModel.class);
    public String analyticsScreenName;
    public Lazy analyticsManager = KoinJavaComponent.inject(IAnalyticsManager.class);
    public Lazy cuidInteractor = KoinJavaComponent.inject(GetCUIDInteractor.class);
    /**
     * Restored from saved state in onCreate, then overwritten from preferences in
     * setupVersionAndUser, and reset to false on logout.
     */
    public boolean leadAlertSeen = false;
    public View loggedUserContainer;
    /**
     * Created in onViewCreated; afterwards only shown or hidden by handleScreenState.
     */
    public ProgressDialog progressDialog;
    public View unloggedContainer;
    public CardView logoutCard;
    /**
     * The host activity, set in onAttach; handleScreenState calls it after a logout.
     */
    public UserManagerListener userManagerListener;
    public TextView userInitialsText;
    public ImageView userPhotoImage;
    public TextView userNameText;
    public TextView versionText;
    public Lazy userController = KoinJavaComponent.inject(UserController.class);

    private void openUserProfile(View v) {
        // Started through the host activity, so the host activity receives the result for code
        // 5201.
        getActivity().startActivityForResult(new Intent(getContext(), UserProfileActivity.class), 5201);
    }

    private void openLoginFromButton(View v) {
        openLogin();
    }

    private void openManageAdvertises(View v) {
        Util.customIntentTab(getContext(), "https://ads.example/anuncios?utm_source=app_android&utm_medium=app&utm_campaign=gerenciar-anuncio");
        ((IAnalyticsManager) this.analyticsManager.getValue()).manageAdvertisesClicked(this.analyticsScreenName);
    }

    private void openContactedProperties(View v) {
        // Users who are not logged in are sent to login instead of the contacted list.
        if (((AccountViewModel) this.accountViewModel.getValue()).isUserLogged()) {
            startActivity(new Intent(getActivity(), ContactedPropertiesActivity.class));
        } else {
            openLogin();
        }
    }

    private void openTerms(View v) {
        Util.showTermsOfUseTab(getContext());
    }

    private void openPrivacyPolicy(View v) {
        Util.showPrivacPolicyTab(getContext());
    }

    private void openHelpCenter(View v) {
        Util.showHelpCenterTab(getContext());
    }

    private void rateApp(View v) {
        ((IAnalyticsManager) this.analyticsManager.getValue()).userClicksOnAvalieApp(VivaApplication.getInstance().getUserController().getUser());
        ((IAnalyticsManager) this.analyticsManager.getValue()).rateTheApp("profile");
        // Navigation needs an attached activity; when detached, the analytics events are still
        // sent but the store is not opened.
        if (getActivity() != null) {
            Navigation.Companion.navToStore(getActivity());
        }
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        logout();
    }

    private void showLogoutDialog(View v) {
        View dialogView = View.inflate(getActivity(), R.layout.alert_logout, null);
        // Only the positive button logs out; the negative button has no listener and just closes
        // the dialog.
        new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle).setView(dialogView).setPositiveButton(R.string.label_exit, (dialog, which) -> onLogoutConfirmed(dialog, which)).setNegativeButton(R.string.label_cancel, null).show();
    }

    public final void logout() {
        LogoutEvent logoutEvent;
        String provider = VivaApplication.getInstance().getSystemPreferences().userAccountProvider();
        // The logout event reported depends on the provider the user signed in with
        switch (provider) {
            case "FACEBOOK":
                logoutEvent = new LogoutFacebookEvent();
                break;
            case "GOOGLE":
                logoutEvent = new LogoutGoogleEvent();
                break;
            // Any provider other than FACEBOOK or GOOGLE is reported as an email logout.
            default:
                logoutEvent = new LogoutEmailEvent();
                break;
        }
        ((AccountViewModel) this.accountViewModel.getValue()).logOutUser(requireContext(), (UserController) this.userController.getValue(), logoutEvent);
    }

    public final void setupVersionAndUser() {
        String userId = VivaApplication.getInstance().getSystemPreferences().loadUser().getId();
        String cuid = ((GetCUIDInteractor) this.cuidInteractor.getValue()).execute();
        this.versionText.setText(String.format("%s %s", new Object[]{getString(R.string.label_version), "5.83.1"}));
        // The user id and the CUID are handed to the listener on the version text.
        this.versionText.setOnClickListener(new UidEasterEggClickListener(userId, cuid));
        // This runs from onCreateView, after onCreate, so the preference value replaces the value
        // onCreate restored from saved state.
        this.leadAlertSeen = VivaApplication.getInstance().getSystemPreferences().hasOneClickLeadScreenAlertSeen();
        updateLoggedVisibility();
    }

    public final void openLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("request_code", 1);
        // Started from the fragment, so the 5101 result is delivered to this fragment's
        // onActivityResult.
        startActivityForResult(intent, 5101);
    }

    public final void refreshUserUi() {
        updateLoggedVisibility();
    }

    /**
     * Must run before setupVersionAndUser and updateLoggedVisibility, which use the view fields
     * set here.
     */
    public final void bind(View view) {
        this.versionText = view.findViewById(R.id.txt_app_version);
        this.loggedUserContainer = view.findViewById(R.id.container_logged_user);
        this.unloggedContainer = view.findViewById(R.id.container_unlogged);
        this.userInitialsText = view.findViewById(R.id.txt_user_photo);
        this.userNameText = view.findViewById(R.id.txt_name);
        this.logoutCard = view.findViewById(R.id.card_view_logout);
        this.userPhotoImage = view.findViewById(R.id.imv_user_photo);
        this.loggedUserContainer.setOnClickListener(v -> openUserProfile(v));
        view.findViewById(R.id.login_btn_login).setOnClickListener(v -> openLoginFromButton(v));
        view.findViewById(R.id.txt_manage_listings).setOnClickListener(v -> openManageAdvertises(v));
        view.findViewById(R.id.txt_contacted_listings).setOnClickListener(v -> openContactedProperties(v));
        view.findViewById(R.id.txt_terms).setOnClickListener(v -> openTerms(v));
        view.findViewById(R.id.txt_policy).setOnClickListener(v -> openPrivacyPolicy(v));
        view.findViewById(R.id.txt_help_center).setOnClickListener(v -> openHelpCenter(v));
        view.findViewById(R.id.txt_send_feedback).setOnClickListener(v -> rateApp(v));
        this.logoutCard.setOnClickListener(v -> showLogoutDialog(v));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK: a successful login redraws the panel.
        if (requestCode == 5101 && resultCode == -1) {
            refreshUserUi();
        } else if (requestCode == 5201 && resultCode == 6001) {
            logout();
        } else if (requestCode == 5201 && resultCode == -1) {
            updateLoggedVisibility();
        } else if (requestCode == 5201 && resultCode == 6002) {
            refreshUserUi();
            Toast.makeText(getContext(), getString(R.string.label_invalid_credentials), 0).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener that is already set is kept; otherwise the host must implement
        // UserManagerListener or attaching fails with a RuntimeException.
        if (this.userManagerListener != null) {
            return;
        }
        if (context instanceof UserManagerListener) {
            this.userManagerListener = (UserManagerListener) context;
            return;
        }
        throw new RuntimeException("UserManagerListener not implemented in context");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.leadAlertSeen = savedInstanceState.getBoolean(Extra_LeadSean);
        }
        // The settings-opened analytics event fires only on first creation, not when the fragment
        // is recreated from saved state.
        if (savedInstanceState == null) {
            ((IAnalyticsManager) this.analyticsManager.getValue()).settingsOpened();
        }
        ((AccountViewModel) this.accountViewModel.getValue()).getState().observe(this, state -> handleScreenState(state));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.account_layout, container, false);
        bind(root);
        setupVersionAndUser();
        // Assigned here and read again by openManageAdvertises when it reports the click.
        this.analyticsScreenName = "accountScreen";
        ((IAnalyticsManager) this.analyticsManager.getValue()).accountScreenOpened(this.analyticsScreenName);
        return root;
    }

    public void onEventMainThread(UpdateProfileEvent event) {
        // Removing the sticky event stops registerSticky in a later onResume from delivering the
        // same update again.
        EventBus.getDefault().removeStickyEvent(event);
        refreshUserUi();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sticky registration also delivers the last UpdateProfileEvent that was posted while the
        // fragment was paused.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(Extra_LeadSean, this.leadAlertSeen);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creating the dialog with show and dismissing it at once leaves progressDialog non-null,
        // so handleScreenState can show or dismiss it later.
        this.progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.label_sending));
        this.progressDialog.dismiss();
    }

    @Override
    public void trackOpenFragmentEvent() {
        ((IAnalyticsManager) this.analyticsManager.getValue()).accountTabClicked();
    }

    public final void handleScreenState(AccountScreenState state) {
        // Every state first hides the dialog; a loading Progress state then shows it again.
        this.progressDialog.dismiss();
        if (state instanceof AccountScreenState.LogOut) {
            // Logout clears the lead-alert flag both in memory and in preferences, then switches
            // to the login panel before notifying the host.
            this.leadAlertSeen = false;
            VivaApplication.getInstance().getSystemPreferences().setOneClickLeadScreenAlert(false);
            updateLoggedVisibility();
            this.userManagerListener.onLogoutClicked();
        } else if (state instanceof AccountScreenState.Progress) {
            if (((AccountScreenState.Progress) state).isLoading()) {
                this.progressDialog.show();
            } else {
                this.progressDialog.dismiss();
            }
        }
    }

    public final void updateLoggedVisibility() {
        User user = VivaApplication.getInstance().getSystemPreferences().loadUser();
        boolean isUserLogged = VivaApplication.getInstance().getUserController().isUserLogged();
        // Logged in means the stored user is not anonymous and the controller reports a session;
        // if either check fails, the login panel is shown.
        if (!user.isAnonymous() && isUserLogged) {
            this.userNameText.setText(user.getName());
            // 0 and 8 are View.VISIBLE and View.GONE: the initials are shown by default and the
            // photo stays hidden until a Facebook picture loads.
            this.userInitialsText.setVisibility(0);
            this.userPhotoImage.setVisibility(8);
            if (user.getProvider().equals("FACEBOOK")) {
                // Facebook users get their profile picture instead of the name initials when available
                Profile profile = Profile.getCurrentProfile();
                // With no current Facebook profile nothing here changes, so the initials text
                // keeps whatever it held before.
                if (profile != null) {
                    Uri photoUri = profile.getProfilePictureUri(40, 40);
                    if (photoUri != null) {
                        Picasso.get().load(photoUri).transform(new CircleTransform()).centerCrop().fit().into(this.userPhotoImage);
                        this.userInitialsText.setVisibility(8);
                        this.userPhotoImage.setVisibility(0);
                    } else {
                        this.userInitialsText.setText(Util.getFirstCharNameAndFirstCharLastName(user.getName()));
                    }
                }
            } else if (!TextUtils.isEmpty(user.getName())) {
                this.userInitialsText.setText(Util.getFirstCharNameAndFirstCharLastName(user.getName()));
            }
        }
        // For an anonymous user the logout card is GONE, the login panel VISIBLE and the user
        // panel GONE; a logged-in user gets the reverse.
        this.logoutCard.setVisibility((user.isAnonymous() || !isUserLogged) ? 8 : 0);
        this.unloggedContainer.setVisibility((user.isAnonymous() || !isUserLogged) ? 0 : 8);
        this.loggedUserContainer.setVisibility((user.isAnonymous() || !isUserLogged) ? 8 : 0);
    }
}
