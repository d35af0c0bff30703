/*
 * Runs the email sign-up form: it checks the first name, last name and email, builds a sign-up
 * payload with a random password, and passes it to the shared StartViewModel. The keyboard Done
 * action and the debounced Done button both call signUpViaMelmeLin, and the mPerformingSignUp flag
 * stops a second request while one is running. The sign-up result comes back through the LiveData
 * observer registered in onActivityCreated. On success the response goes to the host
 * StartActivity, a push-token registration is queued when Play services is available, and the
 * onboarding flow starts. On error a dialog is shown, and the fragment may switch to the log-in
 * screen.
 */
package com.melmelin.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.activity.StartActivity;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.SignupLoginTrackable;
import com.melmelin.api.ApiError;
import com.melmelin.customView.DialogInfo;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.MelmelinFcmRegistrationJobService;
import com.melmelin.helpers.DebouncedOnClickListener;
import com.melmelin.helpers.UI;
import com.melmelin.model.SignUpResponse;
import com.melmelin.repository.Resource;
import com.melmelin.ui.signup.BaseSignUpFragment;
import com.melmelin.ui.signup.StartViewModel;
import com.melmelin.util.AuthPayloadsKt;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Map;

public class SignUpFragment extends BaseSignUpFragment {

    // #######################################################################
    // Member variables
    // #######################################################################
    static final String TAG = "SignUpFragment";
    /**
     * True only while a sign-up request is loading. viewsOnLoading is the only place that sets it
     * to true, and both triggers check it before starting a request.
     */
    private Boolean mPerformingSignUp;
    private AppCompatActivity mParentActivity;
    private View mRootView;
    private EditText mFirstNameEditText;
    private EditText mLastNameEditText;
    private EditText mEmailEditText;

    // #######################################################################
    // Static and initialising methods
    // #######################################################################
    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    // #######################################################################
    // Fragment overrides
    // #######################################################################
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The boxed Boolean starts out null, so it must be set before any listener can fire.
        // Otherwise the !mPerformingSignUp checks would unbox null.
        mPerformingSignUp = false;

        // Obtain relevant views
        mRootView = inflater.inflate(R.layout.fragment_signup, container, false);
        mParentActivity = (AppCompatActivity) getActivity();

        showActionBar();

        // Find the view for the form that the user will interact with
        mFirstNameEditText = mRootView.findViewById(R.id.signup_firstName_latoLightEditText);
        mLastNameEditText = mRootView.findViewById(R.id.signup_lastName_latoLightEditText);
        mEmailEditText = mRootView.findViewById(R.id.signup_email_latoLightEditText);
        mEmailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME Done action submits the form, and returning true consumes it. Any
                // other action, or Done pressed while loading, returns false so the default editor
                // handling still runs.
                if (!mPerformingSignUp && actionId == EditorInfo.IME_ACTION_DONE) {
                    signUpViaMelmeLin();
                    return true;
                }
                return false;
            }
        });
        Button doneButton = mRootView.findViewById(R.id.signup_done_latoRegularButton);
        doneButton.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // The analytics event is recorded on every debounced click, including clicks made
                // while a request is already loading.
                Analytics.trackEvent(SignupLoginTrackable.Event.SIGN_UP_BUTTON.trackableEvent);
                if (!mPerformingSignUp) {
                    signUpViaMelmeLin();
                }
            }
        });

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, Injection.INSTANCE.provideViewModelFactory(getContext()))
                .get(StartViewModel.class);
        // The observer is bound to the view lifecycle owner, so updates stop once the view is
        // destroyed and a recreated view registers a new observer.
        viewModel.getSignUpResponse().observe(getViewLifecycleOwner(), authResponseObserver);
    }

    /**
     * Turns each Resource status into UI. LOADING locks the form through viewsOnLoading(true),
     * SUCCESS hands the data to onSignUpSuccess, and ERROR unlocks the form and shows a dialog.
     */
    private Observer<Resource<SignUpResponse>> authResponseObserver = new Observer<Resource<SignUpResponse>>() {
        @Override
        public void onChanged(@Nullable Resource<SignUpResponse> signUpResource) {
            if (signUpResource == null) return;

            switch (signUpResource.getStatus()) {
                case SUCCESS:
                    onSignUpSuccess(signUpResource.getData());
                    break;
                case LOADING:
                    viewsOnLoading(true);
                    break;
                case ERROR:
                    viewsOnLoading(false);

                    // A null error breaks out early with the same generic retry message as the
                    // final else branch.
                    if (signUpResource.getError() == null) {
                        new DialogInfo(mParentActivity).showError(getString(R.string.toast_tryAgain));
                        break;
                    } else if (signUpResource.getError().equals(ApiError.NO_INTERNET)) {
                        new DialogInfo(mParentActivity).showError(getString(R.string.DialogInfo_error_no_connection));
                    } else if (signUpResource.getError().equals(ApiError.ERROR_MESSAGE)) {
                        new DialogInfo(mParentActivity).showError(signUpResource.getMessage());
                        // Compares the server message to one exact text, so any change in wording
                        // on the server disables the redirect. On a match, LogInFragment replaces
                        // this screen after the dialog is shown. This line expects getMessage() to
                        // be non-null for ERROR_MESSAGE.
                        if (signUpResource.getMessage().equals("This email is already associated with an account. Have you forgotten your password?")) {
                            LogInFragment fragment = LogInFragment.newInstance();
                            ((StartActivity) getActivity()).fragmentCommit(fragment, false);
                        }
                    } else {
                        new DialogInfo(mParentActivity).showError(getString(R.string.toast_tryAgain));
                    }

                    break;
            }
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Analytics
        Analytics.trackScreenView(SignupLoginTrackable.Screen.SIGN_UP_DETAILS.trackableScreen);
    }

    @Override
    public void viewsOnLoading(boolean onOff) {
        // One switch drives both the re-entry guard and the UI: the Done button is disabled and
        // the loading overlay shown. The keyboard Done action is blocked by the flag alone.
        this.mPerformingSignUp = onOff;
        mRootView.findViewById(R.id.signup_done_latoRegularButton).setEnabled(!onOff);
        mRootView.findViewById(R.id.loading).setVisibility(onOff ? View.VISIBLE : View.GONE);
    }

    // #######################################################################
    // Initalisation methods
    // #######################################################################
    private void showActionBar() {
        // The toolbar back arrow hands control to the activity's back handling instead of closing
        // this fragment directly.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_back_teal);
        Toolbar toolbar = mRootView.findViewById(R.id.signup_toolbar_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentActivity.onBackPressed();
            }
        });
        toolbar.setNavigationIcon(drawable);
    }

    // #######################################################################
    // Sign up functionality
    // #######################################################################
    private void signUpViaMelmeLin() {
        // The checks run in order: first name, last name, email present, then email format. The
        // first failure shows a toast and returns, so no request is sent.
        String firstName = mFirstNameEditText.getText().toString();
        if (firstName.trim().isEmpty()) {
            Toast.makeText(mParentActivity, R.string.toast_firstName, Toast.LENGTH_SHORT).show();
            return;
        }
        String lastName = mLastNameEditText.getText().toString();
        if (lastName.trim().isEmpty()) {
            Toast.makeText(mParentActivity, R.string.toast_lastName, Toast.LENGTH_SHORT).show();
            return;
        }
        String username = mEmailEditText.getText().toString();
        if (username.trim().isEmpty()) {
            Toast.makeText(mParentActivity, R.string.toast_email, Toast.LENGTH_SHORT).show();
            return;
        } else if (!isValidEmail(username)) {
            Toast.makeText(mParentActivity, R.string.toast_emailInvalid, Toast.LENGTH_SHORT).show();
            return;
        }

        UI.hideSoftKeyboard(getActivity());

        // Generate password on front-end
        SecureRandom random = new SecureRandom();
        // Makes 130 random bits written in base 32. Since 2^130 has 26 base-32 digits (130/5), the
        // password has at most 26 characters, and fewer when the leading bits are zero.
        String generatedPassword = new BigInteger(130, random).toString(32);

        // The email text goes in as both the first and the last argument.
        Map<String, String> authDetails = AuthPayloadsKt.signUpWith(username,
                generatedPassword, firstName, lastName, username);

        // The campaign and referral codes from preferences are added after the payload is built,
        // so the map returned by signUpWith must be mutable.
        authDetails.put("campaign", SharedPreferencesT.getCampaignCode(mParentActivity));
        authDetails.put("referralCode", SharedPreferencesT.getReferralCode(mParentActivity));

        // Setting the user starts the request, and its states arrive later through
        // authResponseObserver.
        viewModel.setUser(authDetails);
    }

    /**
     * Returns false for null or empty input. Otherwise the whole string must match the platform
     * email pattern.
     */
    private boolean isValidEmail(String email) {
        if (!TextUtils.isEmpty(email)) {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
        return false;
    }

    // #######################################################################
    // Sign up handling
    // #######################################################################
    private void onSignUpSuccess(SignUpResponse body) {
        // A SUCCESS with no data is ignored, so no navigation happens.
        if (body == null) return;

        StartActivity activity = (StartActivity) getActivity();
        if (activity != null) activity.handleAuthResponse(body);

        Analytics.logCompletedRegistrationEvent(mParentActivity);

        // Obtain token and register device
        if (StartActivity.checkPlayServices(mParentActivity)) {
            EventLog.i("StartActivity", "Google play services is available");

            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(result ->
                            MelmelinFcmRegistrationJobService.Companion.enqueueWork(mParentActivity, result.getToken()));

        } else {
            EventLog.i("StartActivity", "Google play services not installed, is this device a BlackBerry?");
        }

        setUpOnBoardingFlow();
    }
}
