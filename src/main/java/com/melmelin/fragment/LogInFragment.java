/*
 * Runs the login screen for email/password, Google and Facebook sign-in, and sends every route
 * into the same StartViewModel. Each route builds an auth payload and passes it to
 * viewModel.setLogin. The auth response observer disables the form while loading. On error it
 * re-enables the form and shows a dialog. On success it stores the user, hands the response to
 * StartActivity, registers the FCM token and asks for followings. The journals observer then
 * navigates on success. The view model is only set in onActivityCreated, so every login path needs
 * that step to have run.
 */
package com.melmelin.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.activity.StartActivity;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.SignupLoginTrackable;
import com.melmelin.api.ApiError;
import com.melmelin.customView.MelmelinDialog;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.MelmelinFcmRegistrationJobService;
import com.melmelin.helpers.DebouncedOnClickListener;
import com.melmelin.helpers.UI;
import com.melmelin.model.NavigationKt;
import com.melmelin.model.SignUpResponse;
import com.melmelin.models.Journal;
import com.melmelin.repository.Resource;
import com.melmelin.ui.signup.StartViewModel;
import com.melmelin.util.AuthPayloadsKt;
import com.melmelin.util.AuthProvider;

import java.util.List;

public class LogInFragment extends Fragment {
    final static String TAG = "LogInFragment";
    /**
     * Request code for the Google sign-in intent; onActivityResult checks it to tell the Google
     * result apart from other results.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Static, recreated on every onCreateView, and cleared when the fragment that created it is
     * destroyed.
     */
    public static CallbackManager mFacebookCallbackManager;
    /**
     * This instance's own manager, kept apart from the shared static field. onDestroy can then
     * tell whether a newer fragment has replaced the static one, and onActivityResult can forward
     * to this fragment's manager even after that.
     */
    private CallbackManager mOwnFacebookCallbackManager;

    private View mRootView;
    private AppCompatEditText mEmailEditText;
    private AppCompatEditText mPasswordEditText;
    private AppCompatActivity mParentActivity;
    /**
     * Assigned in onActivityCreated, after onCreateView has wired the click handlers; each login
     * path dereferences it.
     */
    private StartViewModel viewModel;

    public static LogInFragment newInstance() {
        return new LogInFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The host must be an AppCompatActivity or this cast throws. The reference is reused for
        // back navigation, toasts, dialogs and FCM work.
        mParentActivity = (AppCompatActivity) getActivity();
        mRootView = inflater.inflate(R.layout.fragment_login, container, false);

        showActionBar();

        mEmailEditText = (AppCompatEditText) mRootView.findViewById(R.id.login_email_latoLightEditText);

        mPasswordEditText = (AppCompatEditText) mRootView.findViewById(R.id.login_password_latoLightEditText);
        mPasswordEditText.setOnEditorActionListener((TextView.OnEditorActionListener) (v, actionId, event) -> {
            // 6 is the value of EditorInfo.IME_ACTION_DONE, so pressing Done on the password field
            // submits the form. Returning true marks the action as handled.
            if (actionId == 6) {
                loginViaMelmeLin();
                return true;
            }
            return false;
        });

        Button loginButton = (Button) mRootView.findViewById(R.id.login_login_latoRegularButton);
        // Clicks that come within 1500 ms of the previous one are dropped by the debounced
        // listener, so rapid taps do not send several login requests.
        loginButton.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View view) {
                Analytics.trackEvent(SignupLoginTrackable.Event.LOG_IN_BUTTON.trackableEvent);
                loginViaMelmeLin();
            }
        });

        Button forgetPasswordButton = (Button) mRootView.findViewById(R.id.login_passwordForget_latoRegularButton);
        // The host must be a StartActivity, which swaps in the reset-password fragment; the true
        // argument is passed through to fragmentCommit.
        forgetPasswordButton.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View view) {
                Analytics.trackEvent(SignupLoginTrackable.Event.OPEN_RESET_PASSWORD_BUTTON.trackableEvent);
                ((StartActivity) getActivity()).fragmentCommit(new ResetPasswordFragment(), true);
            }
        });

        ImageView googleLoginButton = (ImageView) mRootView.findViewById(R.id.login_googleLogIn_button);
        googleLoginButton.setOnClickListener(view -> {
            Analytics.trackEvent(SignupLoginTrackable.Event.LOG_IN_WITH_GOOGLE_BUTTON.trackableEvent);
            googleLogIn();
        });

        // A fresh manager is created on every view creation and published in the static field,
        // where other code can reach it. Keeping a private copy lets onDestroy clear the static
        // only if it still points here.
        mFacebookCallbackManager = CallbackManager.Factory.create();
        mOwnFacebookCallbackManager = mFacebookCallbackManager;
        // This Facebook LoginButton is hidden; the visible image button below forwards taps to it
        // with performClick, so the SDK drives the login flow.
        LoginButton facebookLoginButton = (LoginButton) mRootView.findViewById(R.id.login_hiddenFacebookLoginButton);
        facebookLoginButton.setFragment(this);
        // Asks Facebook for the public profile and email read permissions on login.
        facebookLoginButton.setReadPermissions("public_profile", "email");
        facebookLoginButton.registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                loginViaFacebook(loginResult.getAccessToken());
            }

            // Cancelling the Facebook dialog leaves the form as it was, with no message.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                showDialog(R.string.toast_tryAgain);
                Log.d("LogInFragment", "facebook log in error:" + error.toString());
            }
        });
        ImageView facebookLoginImageButton = (ImageView) mRootView.findViewById(R.id.login_facebookLogIn_button);
        facebookLoginImageButton.setOnClickListener(view -> {
            Analytics.trackEvent(SignupLoginTrackable.Event.LOG_IN_WITH_FACEBOOK_BUTTON.trackableEvent);
            facebookLoginButton.performClick();
        });
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.trackScreenView(SignupLoginTrackable.Screen.LOG_IN.trackableScreen);
    }

    @Override
    public void onDestroy() {
        // If a newer instance has already put its own manager in the static field, that one is
        // left alone; only this fragment's manager is cleared.
        if (mFacebookCallbackManager == mOwnFacebookCallbackManager) {
            mFacebookCallbackManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and built by the injected factory. Observing
        // with the view lifecycle owner detaches both observers when the view is destroyed.
        viewModel = ViewModelProviders.of(this,
                Injection.INSTANCE.provideViewModelFactory(getContext())).get(StartViewModel.class);
        viewModel.getAuthResponse().observe(getViewLifecycleOwner(), authResponseObserver);
        viewModel.getJournalsResponse().observe(getViewLifecycleOwner(), journalResponseObserver);
    }

    private void showActionBar() {
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_teal);
        Toolbar toolbar = (Toolbar) mRootView.findViewById(R.id.login_toolbar_toolbar);
        toolbar.setNavigationOnClickListener(v -> mParentActivity.onBackPressed());
        toolbar.setNavigationIcon(upArrow);
    }

    /**
     * Maps the error to a dialog. NO_INTERNET gives the no-connection text and ERROR_MESSAGE shows
     * the server's message. Null and any other value give the generic try-again text.
     */
    private void showError(ApiError apiError, String message) {
        if (apiError == null) {
            showDialog(R.string.toast_tryAgain);
        } else if (apiError.equals(ApiError.NO_INTERNET)) {
            showDialog(R.string.DialogInfo_error_no_connection);
        } else if (apiError.equals(ApiError.ERROR_MESSAGE)) {
            showDialog(message);
        } else {
            showDialog(R.string.toast_tryAgain);
        }
    }

    /**
     * The keyboard is hidden first. The empty check does not trim, so a password of only spaces
     * still goes to the view model.
     */
    private void loginViaMelmeLin() {
        hideSoftKeyboard();
        String username = mEmailEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();

        if (username.isEmpty() || password.isEmpty()) {
            Toast.makeText(getActivity(), R.string.toast_loginFields, Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.setLogin(AuthPayloadsKt.authViaMelmelin(username, password));
    }

    private void loginViaDebug() {
    }

    /**
     * The host must be a StartActivity, whose mGoogleApiClient builds the sign-in intent. The
     * result comes back through onActivityResult with RC_SIGN_IN.
     */
    private void googleLogIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(((StartActivity) getActivity()).mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Google result is only parsed for RC_SIGN_IN. The Facebook manager then receives
        // every result, Google's included. This uses the field set in onCreateView, so the view
        // must have been created.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        }
        mOwnFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On success the account's ID token is sent as the provider token with AuthProvider.GOOGLE. On
     * failure the status is shown in a toast and no login request is made.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        Log.d("LogInFragment", "handleGoogleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            String accessToken = acct.getIdToken();
            viewModel.setLogin(AuthPayloadsKt.authViaProvider(accessToken, AuthProvider.GOOGLE, false));
        } else {
            Toast.makeText(mParentActivity, result.getStatus() + " " + result.getStatus(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * A null or empty Facebook token is dropped silently, with no request and no message.
     */
    private void loginViaFacebook(@Nullable AccessToken accessToken) {
        EventLog.i(TAG, "Logging in via Facebook");
        if (accessToken != null && !accessToken.getToken().isEmpty()) {
            viewModel.setLogin(AuthPayloadsKt.authViaProvider(accessToken.getToken(), AuthProvider.FACEBOOK, false));
        }
    }

    private void hideSoftKeyboard() {
        UI.hideSoftKeyboard(getActivity());
    }

    /**
     * true disables the six interactive views and shows the loading view; false reverses both.
     * Loading and error states call it to lock the form during a request.
     */
    private void viewsOnLoading(boolean flag) {
        mRootView.findViewById(R.id.login_login_latoRegularButton).setEnabled(!flag);
        mRootView.findViewById(R.id.login_passwordForget_latoRegularButton).setEnabled(!flag);
        mRootView.findViewById(R.id.login_googleLogIn_button).setEnabled(!flag);
        mRootView.findViewById(R.id.login_email_latoLightEditText).setEnabled(!flag);
        mRootView.findViewById(R.id.login_password_latoLightEditText).setEnabled(!flag);
        mRootView.findViewById(R.id.login_facebookLogIn_button).setEnabled(!flag);
        mRootView.findViewById(R.id.loading).setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * error dialog
     */
    private void showDialog(String message) {
        new MelmelinDialog.Builder(mParentActivity)
                .message(message)
                .build();
    }

    private void showDialog(int message) {
        new MelmelinDialog.Builder(mParentActivity)
                .message(message)
                .build();
    }

    /**
     * The seen-welcome flag is set before StartActivity handles the response. FCM registration is
     * only attempted when Play Services are available. The registration runs in an async success
     * listener that uses mParentActivity. fetchFollowings runs even if the activity is already
     * gone.
     */
    private void onLoginSuccess(SignUpResponse signUpOrLoginUserResp) {
        if (signUpOrLoginUserResp == null) return;

        StartActivity activity = (StartActivity) getActivity();
        if (activity != null) {
            SharedPreferencesT.setSeenWelcomeMessage(requireContext(), true);
            activity.handleAuthResponse(signUpOrLoginUserResp);
        }
        if (!StartActivity.checkPlayServices(mParentActivity)) {
            EventLog.i(TAG, "Google play services not installed, is this device a BlackBerry?");
        } else {
            EventLog.i(TAG, "Google play services is available");
            // Fetches the Firebase instance ID and queues a job service to register its token.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(instanceIdResult -> {
                        MelmelinFcmRegistrationJobService.Companion.enqueueWork(mParentActivity, instanceIdResult.getToken());
                    });
        }
        viewModel.fetchFollowings();
    }

    /**
     * LOADING locks the form. ERROR unlocks it and shows a dialog. SUCCESS does not unlock it, so
     * the form stays disabled while the follow-up fetch runs.
     */
    private Observer<Resource<SignUpResponse>> authResponseObserver = response -> {
        if (response == null) {
            return;
        }
        switch (response.getStatus()) {
            case SUCCESS:
                SignUpResponse data = response.getData();
                // When the response's third component is present, it is converted with toOldModel
                // and written to the local database before onLoginSuccess runs.
                if (data != null && data.component3() != null) {
                    Application.appDB.updateUser(data.component3().toOldModel());
                }
                onLoginSuccess(response.getData());
                break;
            case ERROR:
                viewsOnLoading(false);
                showError(response.getError(), response.getMessage());
                break;
            case LOADING:
                viewsOnLoading(true);
                break;
        }
    };

    /**
     * Navigates after login once the journals load. Only SUCCESS and ERROR are handled; LOADING
     * and any other status leave the form as the auth observer left it.
     */
    private Observer<Resource<List<Journal>>> journalResponseObserver = new Observer<Resource<List<Journal>>>() {
        @Override
        public void onChanged(Resource<List<Journal>> response) {
            if (response == null) {
                return;
            }
            switch (response.getStatus()) {
                case SUCCESS:
                    NavigationKt.onSuccessLogin(mParentActivity);
                    break;
                case ERROR:
                    // Unlocks the form that the auth observer's LOADING state disabled, then shows
                    // the error.
                    viewsOnLoading(false);
                    showError(response.getError(), response.getMessage());
                    break;
            }
        }
    };
}
