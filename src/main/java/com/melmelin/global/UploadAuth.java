/*
 * Account authenticator whose only working path is adding an account: it returns an intent for
 * UploadAuthActivity rather than creating the account itself. Feature queries answer no,
 * credential confirmation returns null, and the token, label, property and credential-update calls
 * throw.
 */
package com.melmelin.global;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melmelin.activity.UploadAuthActivity;

/**
 * Authenticator of the upload sync account. Adding an account opens UploadAuthActivity; the account
 * carries no password or token of its own (the API token lives in the app's settings).
 */
public class UploadAuth extends AbstractAccountAuthenticator {

    /**
     * Context used only to build the activity intent.
     */
    private final Context mContext;

    public UploadAuth(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        Intent intent = new Intent(mContext, UploadAuthActivity.class);
        // The response travels with the intent so the activity can report the result of adding the
        // account back to AccountManager.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
        Bundle result = new Bundle();
        // Returning KEY_INTENT rather than account details tells AccountManager to start that
        // activity.
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Throws on every call.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // Answers false whatever features are asked for.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
