/*
 * Shows the properties the user has contacted in a tabbed pager, or a sign-in overlay while no
 * user is logged in. The overlay buttons open the email login or sign-up screens, or start
 * Facebook or Google sign-in. Facebook and Google results go to the login view model, and its
 * state LiveData drives the progress dialog, error handling and the success path. On success the
 * overlay is hidden and the pager is built, with remote config toggles deciding whether chat and
 * appointment tabs come before the email tab, which is always present. Activity results must be
 * passed on to both the Facebook callback manager and the Google task so that their callbacks
 * fire.
 */
package com.project.vivareal.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.tabs.TabLayout;
import com.jalderex.madmetrics.events.consumers.account.LoginFacebookEvent;
import com.project.vivareal.R;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.activity.FacebookEmailConfirmationActivity;
import com.project.vivareal.analytics.Analytics;
import com.project.vivareal.base.api.FacebookAPI;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.core.common.GUIUtils;
import com.project.vivareal.core.common.IAnalyticsManager;
import com.project.vivareal.core.common.RemoteConfigContract;
import com.project.vivareal.core.controllers.UserController;
import com.project.vivareal.core.exceptions.ServerResponseException;
import com.project.vivareal.core.lgpd.LGPDStringProviderImpl;
import com.project.vivareal.core.lgpd.PrivacyTermsTextFactory;
import com.project.vivareal.core.managers.PrivacyTermConsentManager;
import com.project.vivareal.listener.UserManagerListener;
import com.project.vivareal.login.LoginActivity;
import com.project.vivareal.login.LoginErrorHandler;
import com.project.vivareal.login.LoginViewModel;
import com.project.vivareal.newAccount.NewAccountActivity;
import com.project.vivareal.pojos.User;
import com.project.vivareal.task.google.GoogleLoginTask;
import com.project.vivareal.task.google.GoogleRequestListener;
import com.project.vivareal.user.LoginState;
import com.project.vivareal.util.SmartlockUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ContactedPropertiesFragment extends Fragment implements UserManagerListener, FacebookAPI.OnLoginListener, GoogleRequestListener {

    private final static String screen = "contactedDialog";

    /**
     * This same instance is returned by getCallBackManager and receives every activity result in
     * onActivityResult, which is how Facebook login results get back to this fragment.
     */
    private CallbackManager facebookCallbackManager = CallbackManager.Factory.create();

    private FacebookAPI facebookAPI;

    private GoogleLoginTask googleApi;

    /**
     * Created on the first Loading state and reused after that. It is dismissed on success and on
     * error, and both paths check for null because no Loading state may have arrived yet.
     */
    private ProgressDialog loadingView;

    /**
     * Overlay holding the sign-in buttons, looked up in onViewCreated. onStart and onLogoutClicked
     * use it without a null check, so they rely on the view already existing.
     */
    private View loginView;

    private Lazy<LoginViewModel> loginViewModel = KoinJavaComponent.inject(LoginViewModel.class);

    private Lazy<RemoteConfigContract> remoteConfigLazy = KoinJavaComponent.inject(RemoteConfigContract.class);

    private Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);

    private Lazy<IAnalyticsManager> analyticsManager = KoinJavaComponent.inject(IAnalyticsManager.class);

    private Lazy<ErrorHandler> errorHandler = KoinJavaComponent.inject(ErrorHandler.class);

    private Lazy<UserController> userControllerLazy = KoinJavaComponent.inject(UserController.class);

    private Lazy<PrivacyTermConsentManager> privacyTermConsentManagerLazy = KoinJavaComponent.inject(PrivacyTermConsentManager.class);

    /**
     * Set by a Facebook or Google success and passed to LoginErrorHandler if the backend login
     * then fails. It stays null until one of them succeeds.
     */
    private User mUser;

    private ViewPager pagerView;

    private TabLayout tabLayoutView;

    public ContactedPropertiesFragment() {
    }

    /**
     * Closes the dialog and signs out of both providers, so the next attempt starts from a
     * signed-out provider, then passes the error to LoginErrorHandler. Nothing is shown when the
     * fragment is detached.
     */
    private void handleLoginError(final Throwable e) {
        if (this.loadingView != null) {
            this.loadingView.dismiss();
        }

        if (this.facebookAPI != null) {
            this.facebookAPI.logout();
        }

        if (this.googleApi != null) {
            this.googleApi.getClient().signOut();
        }

        if (this.getActivity() != null) {
            LoginErrorHandler.handleLoginError(this.getActivity(), e, this.mUser);
        }
    }

    /**
     * Reads the toggle on every call, so the tabs follow the value that holds when the pager is
     * built.
     */
    private boolean hasChat() {
        return this.remoteConfigLazy.getValue().getToggle("chat_android");
    }

    private boolean hasScheduler() {
        return this.remoteConfigLazy.getValue().getToggle("scheduler_android");
    }

    private void onEmailSignIn(final View v) {
        Intent in = new Intent(getContext(), LoginActivity.class);
        startActivity(in);
    }

    private void onFacebookSignIn(final View v) {
        this.facebookAPI.login(this);
        this.analytics.getValue().track(new LoginFacebookEvent(), null);
    }

    private void onGoogleSignIn(final View v) {
        this.googleApi.startSignInFromFragment(this);
    }

    private void onSignUp(final View v) {
        Intent in = new Intent(getContext(), NewAccountActivity.class);
        startActivity(in);
    }

    private void setupListeners(final View bindView) {
        bindView.findViewById(R.id.login_dialog_sign_up).setOnClickListener(v -> this.onSignUp(v));
        bindView.findViewById(R.id.login_dialog_sign_in).setOnClickListener(v -> this.onEmailSignIn(v));
        bindView.findViewById(R.id.login_dialog_facebook).setOnClickListener(v -> this.onFacebookSignIn(v));
        bindView.findViewById(R.id.btn_google_sign_in).setOnClickListener(v -> this.onGoogleSignIn(v));
    }

    /**
     * The tab strip is made visible only when at least one optional tab exists. Labels are chosen
     * by page type rather than by index because indices shift; for example, with chat off and the
     * scheduler on, appointments sits at 0 and email at 1. setupWithViewPager creates one tab per
     * adapter page, which getTabAt(i) relies on.
     */
    private void setupTabIcons(final TabLayout tabLayout, final List<Fragment> fragments) {
        if (this.hasChat() || this.hasScheduler()) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(this.pagerView);
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof ChatContactedPropertiesFragment) {
                    tabLayout.getTabAt(i).setIcon(R.drawable.ic_contacted_chat);
                    tabLayout.getTabAt(i).setText(R.string.label_chat);
                } else if (fragments.get(i) instanceof AppointmentsContactedPropertiesFragment) {
                    tabLayout.getTabAt(i).setIcon(R.drawable.ic_contacted_appointment);
                    tabLayout.getTabAt(i).setText(R.string.label_appointments);
                } else if (fragments.get(i) instanceof EmailContactedPropertiesFragment) {
                    tabLayout.getTabAt(i).setIcon(R.drawable.ic_contacted_email);
                    tabLayout.getTabAt(i).setText(R.string.label_edit_hint_email);
                }
            }
        }
    }

    /**
     * Pages are added in the order chat, appointments, email, so email is always last. Each call
     * builds a new list and adapter; it is called from onStart and onSignUpSuccess, so the pager
     * is rebuilt every time.
     */
    private void setupViewPager(final ViewPager viewPager) {
        final List<Fragment> fragments = new ArrayList<>();

        if (this.hasChat()) {
            fragments.add(new ChatContactedPropertiesFragment());
        }

        if (this.hasScheduler()) {
            fragments.add(new AppointmentsContactedPropertiesFragment());
        }

        fragments.add(new EmailContactedPropertiesFragment());

        // The child fragment manager hosts the pages. With this behavior only the visible page is
        // resumed, and the other pages go no further than STARTED.
        final FragmentPagerAdapter adapter = new FragmentPagerAdapter(this.getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(final int position) {
                return fragments.get(position);
            }
        };

        viewPager.setAdapter(adapter);
        this.setupTabIcons(this.tabLayoutView, fragments);
    }

    @Override
    public CallbackManager getCallBackManager() {
        return this.facebookCallbackManager;
    }

    /**
     * The cast requires the Throwable to be an Exception.
     */
    public void loginGoogleError(final Throwable e) {
        this.onSignUpError((Exception) e);
    }

    public void loginGoogleSuccess(final User user) {
        this.mUser = user;
        this.onSignUpSuccess();
    }

    /**
     * Both handlers receive every result and are left to pick out their own request codes.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        this.googleApi.onActivityResult(requestCode, resultCode, data);

        // A result with request code 1 and RESULT_OK counts as a completed sign-in.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            this.onSignUpSuccess();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both providers are created here, before onViewCreated attaches the click listeners that
        // use them.
        this.facebookAPI = new FacebookAPI(this.getActivity());
        this.googleApi = new GoogleLoginTask(getContext(), 6005, this);

        // The fragment is the lifecycle owner, so state changes are delivered only while it is at
        // least started.
        this.loginViewModel.getValue().getState().observe(this, (loginState) -> {
            if (loginState instanceof LoginState.Success) {
                this.analyticsManager.getValue().loginSuccess();
                // Saves the logged-in user through SmartlockUtil before running the common success
                // path.
                new SmartlockUtil(this.getActivity()).saveCredential(((LoginState.Success) loginState).getUser(), null);
                this.onSignUpSuccess();
            } else if (loginState instanceof LoginState.Error) {
                Throwable error = ((LoginState.Error) loginState).getError();
                this.handleLoginError(error);
            } else if (loginState instanceof LoginState.Loading) {
                // One dialog serves every Loading state. A Loading state that is not loading is
                // handled the same way as success, which closes that dialog.
                if (this.loadingView == null) {
                    this.loadingView = new ProgressDialog(getContext());
                    this.loadingView.setMessage(this.getString(R.string.label_facebook_signin));
                }
                boolean isLoading = ((LoginState.Loading) loginState).isLoading();
                if (isLoading) {
                    this.loadingView.show();
                } else {
                    onSignUpSuccess();
                }
            }
        });

        // These errors are only recorded and are not shown to the user.
        this.loginViewModel.getValue().getErrorLiveData().observe(this, result -> errorHandler.getValue().recordException(result));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contacted, container, false);
    }

    /**
     * The check avoids launching from a detached or finishing activity.
     */
    public void onFacebookEmailNotVerified(final User user) {
        final Activity activity = getActivity();

        if (activity != null && !activity.isFinishing()) {
            FacebookEmailConfirmationActivity.launchActivity(activity, user);
        }
    }

    @Override
    public void onFbLoginFailed(final Exception e) {
        // nothing to do
    }

    /**
     * mUser is kept for LoginErrorHandler in case the backend login fails. The view model performs
     * that login with the signed request and reports its outcome through the state observer.
     */
    @Override
    public void onFbLoginSuccess(final User user) {
        this.mUser = user;
        this.loginViewModel.getValue().loginWithFacebook(user.getFbSignedRequest());
        new SmartlockUtil(this.getActivity()).saveCredential(user, "https://www.facebook.com");
    }

    @Override
    public void onLogoutClicked() {
        // Only shows the overlay again; the pager built earlier is left as it is.
        this.loginView.setVisibility(View.VISIBLE);
    }

    /**
     * Without an activity nothing is shown. A null e, as sent by requestGoogleSuccess, fails the
     * instanceof test and goes to the generic error dialog.
     */
    public void onSignUpError(final Exception e) {
        if (getActivity() != null) {
            if ((e != null) && (e instanceof ServerResponseException)) {
                ServerResponseException serverException = ((ServerResponseException) e);
                // A WRONG_PROVIDER response is replaced by a new exception carrying
                // WRONG_PROVIDER_FB, so the dialog receives that code instead.
                if (serverException.getResponse().equals("WRONG_PROVIDER")) {
                    serverException = new ServerResponseException("WRONG_PROVIDER_FB");
                }

                GUIUtils.showServerErrorDialog(this.getActivity(), serverException, null);
            } else {
                GUIUtils.showErrorDialog(this.getActivity(), e, null);
            }
        }
    }

    /**
     * Reached from a model Success state, from a Loading state that is not loading, from Google
     * success and from activity results. The overlay is hidden and the pager rebuilt only when the
     * view exists and the user controller reports a logged-in user; otherwise only the dialog is
     * closed.
     */
    public void onSignUpSuccess() {
        if (this.loadingView != null) {
            this.loadingView.dismiss();
        }
        // A login made in place (Facebook, Google) takes the overlay down at once.
        if (this.loginView != null && VivaApplication.getInstance().getUserController().isUserLogged()) {
            this.loginView.setVisibility(View.GONE);
            this.setupViewPager(this.pagerView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Login state is checked on every start, so returning from LoginActivity or
        // NewAccountActivity after logging in shows the pager.
        final boolean isUserLogged = VivaApplication.getInstance().getUserController().isUserLogged();

        if (!isUserLogged) {
            this.loginView.setVisibility(View.VISIBLE);
        } else {
            this.loginView.setVisibility(View.GONE);
            this.setupViewPager(this.pagerView);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.loginView = view.findViewById(R.id.login_dialog_overlay);

        this.pagerView = (ViewPager) view.findViewById(R.id.contactedViewPager);
        this.tabLayoutView = (TabLayout) view.findViewById(R.id.contactedTabLayout);

        final TextView labelAcceptTerms = view.findViewById(R.id.label_accept_terms);

        // The terms text is computed from the login and consent state at view creation and is not
        // refreshed after a later login inside this fragment.
        final PrivacyTermsTextFactory privacyTermsTextProvider = new PrivacyTermsTextFactory(
                new LGPDStringProviderImpl(
                        getContext(),
                        userControllerLazy.getValue().isUserLogged(),
                        privacyTermConsentManagerLazy.getValue().userHasConsentWithPrivacyTerms()
                )
        );

        // Without LinkMovementMethod, links in the terms text would not respond to taps.
        labelAcceptTerms.setMovementMethod(LinkMovementMethod.getInstance());
        labelAcceptTerms.setText(privacyTermsTextProvider.create());

        this.setupListeners(view);
    }

    @Override
    public void requestGoogleError(final ApiException e) {
        this.onSignUpError(e);
    }

    @Override
    public void requestGoogleSuccess(final GoogleSignInAccount account) {
        // Both the ID token and the email are required. If either is missing, onSignUpError(null)
        // shows the generic error dialog.
        if ((account.getIdToken() != null) && (account.getEmail() != null)) {
            this.loginViewModel.getValue().loginWithGoogle(account.getIdToken(), account.getEmail());
        } else {
            this.onSignUpError(null);
        }
    }
}
