/*
 * Runs the first screen of the app, with a two-image slideshow in a ViewSwitcher and entry points
 * for email sign-up, log-in, Google and Facebook. The email and log-in buttons push other
 * fragments. The Google and Facebook flows turn a provider token into a login payload through
 * AuthPayloadsKt and pass it to StartViewModel.setLogin. The auth-response observer reads that
 * payload back to learn the provider and calls onSignInSuccess. New Google users go to onboarding,
 * and new Facebook users go to FacebookSignUpFragment. Returning users fetch followings, and the
 * journal-response observer then finishes login. The slideshow state is shared by the transition
 * and animation callbacks, which alternate the two views and load the next bitmap into whichever
 * view has just gone off screen.
 */
package com.melmelin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.activity.StartActivity;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.SignupLoginTrackable;
import com.melmelin.api.ApiError;
import com.melmelin.customView.DialogInfo;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.MelmelinFcmRegistrationJobService;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.UI;
import com.melmelin.kenburnsview.KenBurnsView;
import com.melmelin.kenburnsview.Transition;
import com.melmelin.model.NavigationKt;
import com.melmelin.model.SignUpResponse;
import com.melmelin.models.Journal;
import com.melmelin.repository.Resource;
import com.melmelin.ui.signup.BaseSignUpFragment;
import com.melmelin.ui.signup.StartViewModel;
import com.melmelin.util.AuthPayloadsKt;
import com.melmelin.util.AuthProvider;

import java.util.List;
import java.util.Map;

public class StartFragment extends BaseSignUpFragment implements KenBurnsView.TransitionListener, Animation.AnimationListener {

    // #######################################################################
    // Instance variables
    // #######################################################################
    static final String TAG = "StartFragment";
    /**
     * The request code for the Google sign-in intent. onActivityResult compares against it to pick
     * out Google results.
     */
    private static final int RC_SIGN_IN = 9001;
    private AppCompatActivity mParentActivity;
    /**
     * Stays true until the first bitmap is set. setNextImage uses it to resume only that first
     * view, so only one Ken Burns view starts on its own.
     */
    private boolean mFirst = true;
    private ViewSwitcher mViewSwitcher;
    private KenBurnsView mImageView1, mImageView2;
    /**
     * The slide index of the last loaded image, cycling 1 to 5. It is 0 before any image has been
     * loaded.
     */
    private int mImageIx = 0;
    private CallbackManager mFacebookCallbackManager;
    /**
     * The visible Facebook button forwards its click here through performClick, so the Facebook
     * SDK login flow runs with this fragment's callback manager and permissions.
     */
    private LoginButton mHiddenFacebookLoginButton;
    private View loadingView;
    /**
     * One listener serves all four buttons and switches on the view id. The Google button tracks
     * analytics after launching the intent, and the Facebook button tracks before. The email and
     * log-in buttons push their fragments with true.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.splash_googleSignUp_button:
                    googleSignIn();
                    Analytics.trackEvent(SignupLoginTrackable.Event.SIGN_UP_WITH_GOOGLE_BUTTON.trackableEvent);
                    break;
                case R.id.start_facebookSignUp_button:
                    Analytics.trackEvent(SignupLoginTrackable.Event.SIGN_UP_WITH_FACEBOOK_BUTTON.trackableEvent);
                    mHiddenFacebookLoginButton.performClick();
                    break;
                case R.id.splash_emailSignUp_button:
                    SignUpFragment fragment = SignUpFragment.newInstance();
                    ((StartActivity) getActivity()).fragmentCommit(fragment, true);
                    Analytics.trackEvent(SignupLoginTrackable.Event.OPEN_SIGN_UP_DETAILS_BUTTON.trackableEvent);
                    break;
                case R.id.splash_login_button:
                    LogInFragment logInFragment = LogInFragment.newInstance();
                    ((StartActivity) getActivity()).fragmentCommit(logInFragment, true);
                    Analytics.trackEvent(SignupLoginTrackable.Event.OPEN_LOG_IN_BUTTON.trackableEvent);
                    break;
            }
        }
    };

    // #######################################################################
    // Static and initialising methods
    // #######################################################################
    public static StartFragment newInstance() {
        return new StartFragment();
    }

    // #######################################################################
    // Fragment overrides
    // #######################################################################
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        mParentActivity = (AppCompatActivity) getActivity();
        UI.setActionBarVisible(getActivity(), false);

        View rootView = inflater.inflate(R.layout.fragment_start, container, false);

        loadingView = rootView.findViewById(R.id.loading);

        // Staging builds swap in a different logo drawable.
        if (Application.mIsStaging) {
            ImageView logo
                    = rootView.findViewById(R.id.start_logo_imageView);
            logo.setImageDrawable(getResources().getDrawable(R.drawable.tb_beta_logo_centered));
        }

        mViewSwitcher = rootView.findViewById(R.id.splash_background_viewSwitcher);
        // The end of the out-animation is the trigger that loads a new bitmap into the view that
        // has just been hidden (see onAnimationEnd).
        mViewSwitcher.getOutAnimation().setAnimationListener(this);
        mViewSwitcher.setAnimateFirstView(true);

        mImageView1 = rootView.findViewById(R.id.splash_slideShowOne_kenBurnsView);
        mImageView1.setTransitionListener(this);
        // Both views start paused. The first one is resumed only once its bitmap is set, through
        // the mFirst check in setNextImage.
        mImageView1.pause();

        mImageView2 = rootView.findViewById(R.id.splash_slideShowTwo_kenBurnsView);
        mImageView2.setTransitionListener(this);
        mImageView2.pause();

        // Preloads both slides: true puts slide 1 (image1) into mImageView1, and false puts slide
        // 2 (image2_lowres) into mImageView2.
        getNextImage(true);
        getNextImage(false);

        AppCompatButton signUpEmailButton = rootView.findViewById(R.id.splash_emailSignUp_button);
        signUpEmailButton.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(mParentActivity, R.drawable.ic_email_24dp), null, null, null);
        signUpEmailButton.setOnClickListener(onClickListener);

        AppCompatButton googleSignInButton = rootView.findViewById(R.id.splash_googleSignUp_button);
        googleSignInButton.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(mParentActivity, R.drawable.ic_google_g), null, null, null);
        googleSignInButton.setOnClickListener(onClickListener);

        // The callback manager fires the callback below only if activity results are forwarded to
        // it, which onActivityResult does. setFragment sends the login result back to this
        // fragment rather than to the activity.
        mFacebookCallbackManager = CallbackManager.Factory.create();
        mHiddenFacebookLoginButton = rootView.findViewById(R.id.start_hiddenFacebookLoginButton);
        mHiddenFacebookLoginButton.setReadPermissions("public_profile", "email");
        mHiddenFacebookLoginButton.setFragment(this);
        mHiddenFacebookLoginButton.registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                facebookSignIn(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                new DialogInfo(mParentActivity).showError(getString(R.string.toast_tryAgain));
                Log.d(TAG, "facebook log in error:" + error.toString());
            }
        });

        AppCompatButton signupFacebookButton = rootView.findViewById(R.id.start_facebookSignUp_button);
        signupFacebookButton.setOnClickListener(onClickListener);

        Button loginButton = rootView.findViewById(R.id.splash_login_button);
        loginButton.setOnClickListener(onClickListener);
        TextView gdprTextView = rootView.findViewById(R.id.splash_gdpr_textView);
        gdprTextView.setMovementMethod(LinkMovementMethod.getInstance());

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Analytics
        Analytics.trackScreenView(SignupLoginTrackable.Screen.HOME.trackableScreen);
    }

    /**
     * SUCCESS means the followings fetch for a returning user has finished, so navigation moves
     * on. LOADING is not handled because the auth observer has already shown the overlay. ERROR
     * hides the overlay and shows a dialog.
     */
    private Observer<Resource<List<Journal>>> journalResponseObserver = new Observer<Resource<List<Journal>>>() {
        @Override
        public void onChanged(@Nullable Resource<List<Journal>> journalResource) {
            if (journalResource == null) return;

            switch (journalResource.getStatus()) {
                case SUCCESS:
                    NavigationKt.onSuccessLogin(mParentActivity);
                    break;

                case ERROR:
                    viewsOnLoading(false);
                    showError(journalResource.getError(), journalResource.getMessage());
                    break;
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, Injection.INSTANCE.provideViewModelFactory(getContext()))
                .get(StartViewModel.class);
        viewModel.getJournalsResponse().observe(getViewLifecycleOwner(), journalResponseObserver);

        // On success, the provider is found by reading back the login payload stored in the view
        // model. If that payload is missing, or its authProviderType is not a String, nothing else
        // happens and the overlay stays visible.
        viewModel.getAuthResponse().observe(getViewLifecycleOwner(), signInResource -> {
            if (signInResource == null) return;

            switch (signInResource.getStatus()) {
                case SUCCESS:
                    Map<String, Object> login = (Map) viewModel.getLogin().getValue();

                    if (login != null && login.get("authProviderType") != null) {

                        if (login.get("authProviderType") instanceof String) {
                            onSignInSuccess((String) login.get("authProviderType"), signInResource.getData());
                        }
                    }

                    break;
                case LOADING:
                    viewsOnLoading(true);
                    break;
                case ERROR:
                    viewsOnLoading(false);
                    showError(signInResource.getError(), signInResource.getMessage());
                    break;
            }
        });
    }

    /**
     * Maps an error to a dialog. Null and unknown errors give a generic retry text, NO_INTERNET
     * gives a connection message, and ERROR_MESSAGE shows the server's own message.
     */
    private void showError(ApiError error, String message) {
        if (error == null) {
            new DialogInfo(mParentActivity).showError(getString(R.string.toast_tryAgain));
        } else if (error.equals(ApiError.NO_INTERNET)) {
            new DialogInfo(mParentActivity).showError(getString(R.string.DialogInfo_error_no_connection));
        } else if (error.equals(ApiError.ERROR_MESSAGE)) {
            new DialogInfo(mParentActivity).showError(message);
        } else {
            new DialogInfo(mParentActivity).showError(getString(R.string.toast_tryAgain));
        }
    }

    @Override
    public void viewsOnLoading(boolean onOff) {
        // Only toggles the overlay. Unlike the email form, no buttons are disabled while loading.
        loadingView.findViewById(R.id.loading).setVisibility(onOff ? View.VISIBLE : View.GONE);
    }

    // #######################################################################
    // Social login
    // #######################################################################
    private void googleSignIn() {
        // Needs the host to be StartActivity with its mGoogleApiClient. The result comes back to
        // onActivityResult under RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(((StartActivity) getActivity()).mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void facebookSignIn(AccessToken accessToken) {
        EventLog.i(TAG, "Sign up via Facebook");

        // A null or empty token returns silently, with no request and no dialog.
        if (accessToken != null && !accessToken.getToken().isEmpty()) {
            Map<String, Object> authDetails = AuthPayloadsKt.authViaProvider(accessToken.getToken(), AuthProvider.FACEBOOK, true);
            String campaignCode = SharedPreferencesT.getCampaignCode(mParentActivity);
            // The campaign is added only when it is non-empty. The Google path adds it even when
            // it is null.
            if (campaignCode != null && !campaignCode.isEmpty()) {
                authDetails.put("campaign", campaignCode);
            }

            viewModel.setLogin(authDetails);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        }

        // Every result is forwarded, including Google ones. The Facebook manager handles only its
        // own request codes, and this forwarding is what makes the registered FacebookCallback
        // fire.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void handleGoogleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "handleGoogleSignInResult:" + result.isSuccess());
        // On success this reads the ID token from the sign-in account. On failure it shows a toast
        // built from the result status.
        if (result.isSuccess()) {

            String idToken = result.getSignInAccount().getIdToken();
            String campaignCode = SharedPreferencesT.getCampaignCode(mParentActivity);

            Map<String, Object> authDetails = AuthPayloadsKt.authViaProvider(idToken, AuthProvider.GOOGLE, true);
            authDetails.put("campaign", campaignCode);

            viewModel.setLogin(authDetails);
        } else {
            Toast.makeText(mParentActivity, result.getStatus() + " " + result.getStatus(), Toast.LENGTH_SHORT).show();
        }
    }

    // #######################################################################
    // Login Handling
    // #######################################################################
    private void onSignInSuccess(String authProviderType, SignUpResponse body) {
        // Follows the same steps as the email sign-up: ignore null data, pass the response to
        // StartActivity, and queue push-token registration asynchronously when Play services is
        // present.
        if (body == null) return;

        StartActivity activity = (StartActivity) getActivity();
        if (activity != null) activity.handleAuthResponse(body);


        if (StartActivity.checkPlayServices(mParentActivity)) {
            EventLog.i("StartActivity", "Google play services is available");

            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(result ->
                            MelmelinFcmRegistrationJobService.Companion.enqueueWork(mParentActivity, result.getToken()));

        } else {
            EventLog.i("StartActivity", "Google play services not installed, is this device a BlackBerry?");
        }

        // A provider name that matches neither Google nor Facebook stops here after token
        // registration.
        if ((authProviderType).equals(AuthProvider.GOOGLE.getProviderName())) {
            onGoogleSignIn(body.getDidCreateUser());
        } else if ((authProviderType).equals(AuthProvider.FACEBOOK.getProviderName())) {
            onFacebookSingIn(body.getDidCreateUser());
        }
    }

    /**
     * A new Google user gets the registration analytics event and onboarding. An existing user
     * triggers fetchFollowings, whose result arrives in journalResponseObserver.
     */
    private void onGoogleSignIn(boolean didCreateUser) {
        if (didCreateUser) {
            registerSignUpViewModel();
            Analytics.logCompletedRegistrationEvent(mParentActivity);
            setUpOnBoardingFlow();

        } else {
            viewModel.fetchFollowings();
        }
    }

    private void registerSignUpViewModel() {
        // Uses the same owner, factory and class as onActivityCreated, so ViewModelProviders
        // returns the instance already stored for this fragment.
        viewModel = ViewModelProviders.of(this, Injection.INSTANCE.provideViewModelFactory(getContext()))
                .get(StartViewModel.class);
    }

    private void onFacebookSingIn(boolean didCreateUser) {
        // A new Facebook user moves on to FacebookSignUpFragment. Unlike the Google path, no
        // registration event is logged here.
        if (didCreateUser) {
            FacebookSignUpFragment fragment = FacebookSignUpFragment.newInstance();
            ((StartActivity) getActivity()).fragmentCommit(fragment, true);
        } else {
            viewModel.fetchFollowings();
        }
    }

    // #######################################################################
    // Image view methods
    // #######################################################################
    @Override
    public void onResume() {
        super.onResume();
        // Always resumes mImageView1, whichever view is showing at the time.
        mImageView1.resume();
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // When the showing view finishes its transition, the switcher's next view is resumed and
        // then brought in by showNext.
        getNextImageView(isFirstImageView()).resume();
        mViewSwitcher.showNext();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After showNext, the switcher's next view is the one just hidden. For example, with
        // mImageView1 showing, the switch shows mImageView2, so isFirstImageView() is true and
        // slide 3 (image5) loads into mImageView1.
        getNextImage(isFirstImageView());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Moves the slide index forward and wraps past 5 back to 1, so the order is image1,
     * image2_lowres, image5, image4_lowres, image3, then image1 again.
     */
    public void getNextImage(boolean isFirstImageView) {
        KenBurnsView img = getNextImageView(isFirstImageView);
        mImageIx++;
        if (mImageIx > 5) {
            mImageIx = 1;
        }
        switch (mImageIx) {
            case 1:
                setNextImage(img, R.drawable.image1);
                break;
            case 2:
                setNextImage(img, R.drawable.image2_lowres);
                break;
            case 3:
                setNextImage(img, R.drawable.image5);
                break;
            case 4:
                setNextImage(img, R.drawable.image4_lowres);
                break;
            case 5:
                setNextImage(img, R.drawable.image3);
                break;
        }
    }

    public void setNextImage(KenBurnsView into, int res) {
        // The bitmap is set on the UI thread. getActivity() must be non-null when this runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                into.setImageBitmap(Img.getDeviceScaledBitmap(res));
                if (mFirst) {
                    mFirst = false;
                    into.resume();
                }
            }
        });
    }

    private boolean isFirstImageView() {
        // True when the view the switcher would show next is mImageView1, which means mImageView2
        // is the one showing now.
        return mViewSwitcher.getNextView().getId() == R.id.splash_slideShowOne_kenBurnsView;
    }

    private KenBurnsView getNextImageView(boolean isFirstImageView) {
        return isFirstImageView ? mImageView1 : mImageView2;
    }
}
