/*
 * Lets the user request a password reset email. The email field's Done action and the send button
 * both call resetPassword, which checks the address against a regex and, when it matches, builds
 * the request fields with AuthPayloadsKt.resetPassword and hands them to StartViewModel. The
 * observer set up in onActivityCreated turns the view model's reset response into UI: LOADING
 * disables the button and shows a spinner, ERROR re-enables it and shows a dialog, and SUCCESS
 * shows a toast and navigates back. viewModel is only assigned in onActivityCreated, after
 * onCreateView has built the view and listeners.
 */
package com.melmelin.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.SignupLoginTrackable;
import com.melmelin.api.ApiError;
import com.melmelin.customView.MelmelinDialog;
import com.melmelin.ui.signup.StartViewModel;
import com.melmelin.util.AuthPayloadsKt;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetPasswordFragment extends Fragment {
    private AppCompatActivity parentActivity;
    private EditText userEmail;
    private View rootView;
    private StartViewModel viewModel;
    private TextView resetButton;

    public ResetPasswordFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        parentActivity = (AppCompatActivity) getActivity();

        showActionBar();
        initView();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.trackScreenView(SignupLoginTrackable.Screen.RESET_PASSWORD.trackableScreen);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final ViewModelProvider.Factory viewModelFactory =
                Injection.INSTANCE.provideViewModelFactory(getContext());
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StartViewModel.class);

        // Bound to the view lifecycle owner, so updates stop with this view; a null resource is
        // ignored.
        viewModel.getResetPasswordResponse().observe(getViewLifecycleOwner(), resource -> {
            if (resource == null) return;

            switch (resource.getStatus()) {
                case ERROR:
                    viewsOnLoading(false);
                    ApiError error = resource.getError();
                    // A missing error falls back to the generic try-again text, as does any error
                    // kind other than NO_INTERNET or ERROR_MESSAGE; only ERROR_MESSAGE shows the
                    // text carried by the resource.
                    if (error == null) {
                        showDialog(R.string.toast_tryAgain);
                    } else if (error.equals(ApiError.NO_INTERNET)) {
                        showDialog(R.string.DialogInfo_error_no_connection);
                    } else if (error.equals(ApiError.ERROR_MESSAGE)) {
                        showDialog(resource.getMessage());
                    } else {
                        showDialog(R.string.toast_tryAgain);
                    }
                    break;
                case LOADING:
                    viewsOnLoading(true);
                    break;
                case SUCCESS:
                    Toast.makeText(getActivity(), R.string.toast_checkEmail, Toast.LENGTH_SHORT).show();
                    // After the toast, back navigation leaves this screen.
                    getActivity().onBackPressed();
                    break;
            }
        });
    }

    /**
     * Keeps the send button and the spinner in opposite states: while loading the button is
     * disabled and the spinner visible, and the reverse otherwise.
     */
    private void viewsOnLoading(boolean isLoading) {
        rootView.findViewById(R.id.sentRequest_Button_ResetFragment).setEnabled(!isLoading);
        rootView.findViewById(R.id.loading).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        userEmail = rootView.findViewById(R.id.userEmail_EditText_ResetFragment);
        userEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action starts a reset; returning false for any other action leaves
                // it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    resetPassword();
                    handled = true;
                }
                return handled;
            }
        });

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Requests the soft keyboard for the email field with SHOW_IMPLICIT, which is not a forced
        // request.
        imm.showSoftInput(userEmail, InputMethodManager.SHOW_IMPLICIT);

        resetButton = rootView.findViewById(R.id.sentRequest_Button_ResetFragment);
        resetButton.setOnClickListener(sentRequest);
    }

    private void showActionBar() {
        // The toolbar's back arrow calls the activity's onBackPressed, the same path as the system
        // back key.
        Drawable iconDrawable = getResources().getDrawable(R.drawable.ic_arrow_back_teal);
        final Toolbar tb = rootView.findViewById(R.id.reset_toolbar_toolbar);
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.onBackPressed();
            }
        });
        tb.setNavigationIcon(iconDrawable);
    }

    private View.OnClickListener sentRequest = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Analytics.trackEvent(SignupLoginTrackable.Event.RESET_PASSWORD_BUTTON.trackableEvent);
            resetPassword();
        }
    };

    private void resetPassword() {
        // The text is checked and sent exactly as typed, without trimming, so leading or trailing
        // spaces make the address fail the match.
        if (isValidEmail(userEmail.getText().toString())) {
            Map<String, String> fields = AuthPayloadsKt.resetPassword(userEmail.getText().toString());
            viewModel.setResetPassword(fields);
        } else
            Toast.makeText(getActivity(), R.string.toast_emailInvalid, Toast.LENGTH_SHORT).show();
    }

    private boolean isValidEmail(String target) {
        final String umichRegex =
                "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*" + "(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(umichRegex);
        Matcher matcher = pattern.matcher(target);
        return matcher.matches();
    }

    /**
     * Builds a MelmelinDialog from text carried by the server response; the overload below takes a
     * string resource instead.
     */
    private void showDialog(String message){
        new MelmelinDialog.Builder(requireActivity()).message(message).build();
    }

    private void showDialog(@StringRes int message){
        new MelmelinDialog.Builder(requireActivity()).message(message).build();
    }
}
