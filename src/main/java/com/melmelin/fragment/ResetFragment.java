/*
 * Shows a screen where the user enters an email address to request a password reset. The action
 * bar is shown with an up arrow and a title before the layout is inflated. The reset button calls
 * resetPassword, which validates the address locally and only then sends clientId and emailAddress
 * through UsersApi. On success it shows a toast and goes back; on failure it shows the error text
 * and stays on the screen for another try.
 */
package com.melmelin.fragment;

import android.app.ActionBar;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melmelin.R;
import com.melmelin.apis.UsersApi;
import com.melmelin.global.Application;
import com.melmelin.global.TinyCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetFragment extends Fragment {

    private View    rootView;
    private EditText userEmail;
    private TextView resetButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        showActionBar();
        rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        initView();

        return rootView;
    }

    private void initView() {
        userEmail = (EditText) rootView.findViewById(R.id.userEmail_EditText_ResetFragment);
        resetButton = (TextView) rootView.findViewById(R.id.sentRequest_Button_ResetFragment);
        resetButton.setOnClickListener(sentRequest);
    }

    private void showActionBar() {
        ActionBar actionBar = getActivity().getActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.reset_password_title));
    }

    private void resetPassword() {
        if (isValidEmail(userEmail.getText().toString())) {
            // Request parameters are built only for an address that passed isValidEmail; the
            // field's text is read again for the value.
            Map<String, String> params = new HashMap<>();
            params.put("clientId", Application.getClientId());
            params.put("emailAddress", userEmail.getText().toString());
            UsersApi usersApi = new UsersApi(getActivity());
            usersApi.resetPassword(params, new TinyCallback() {
                @Override
                public void onTaskCompleted(Object object) {
                    Toast.makeText(getActivity(), R.string.toast_checkEmail, Toast.LENGTH_SHORT).show();
                    getActivity().onBackPressed();
                }

                @Override
                public void onTaskFailed(Object object) {
                    // The failure object's text follows a newline, so the reason appears under the
                    // try-again message.
                    Toast.makeText(getActivity(), getString(R.string.toast_tryAgain) + ":\n" + object.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Invalid input never reaches UsersApi; the user only sees this toast.
            Toast.makeText(getActivity(), R.string.toast_emailInvalid, Toast.LENGTH_SHORT).show();
        }
    }

    private View.OnClickListener sentRequest = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetPassword();
        }
    };

    private boolean isValidEmail(String _email) {
        Pattern pattern = Pattern.compile("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$");
        Matcher matcher = pattern.matcher(_email);
        return matcher.matches();
    }
}
