/*
 * Account-authenticator screen that gathers a username, password and API key and adds an account
 * to the system AccountManager. The password is stored with the account, and the API key is
 * returned as the auth token in the result given both to the authenticator response and to the
 * caller.
 */
package com.melmelin.activity;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melmelin.R;

public class UploadAuthActivity extends AccountAuthenticatorActivity
{
	public static final int REQ_CODE_CREATE = 1;
	public static final int REQ_CODE_UPDATE = 2;
	public static final int RESP_CODE_SUCCESS = 0;
	public static final int RESP_CODE_ERROR = 1;
	public static final int RESP_CODE_CANCEL = 2;
	public static final String EXTRA_REQUEST_CODE = "req.code";
	public static final String PARAM_ACCOUNT_TYPE = "";
	public static final String PARAM_AUTHTOKEN_TYPE = "auth.token";
	public static final String PARAM_CREATE = "create";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_authenticator);
	}

	public void onCancelClick(View v)
	{
		finish();
	}

	/**
	 * Backgrounds are reset to white first. Then each field shorter than 3 characters turns
	 * magenta, and all three are checked before returning, so every short field is marked at once.
	 */
	public void onSaveClick(View v)
	{
		TextView txtUsername = (TextView) findViewById(R.id.uc_txt_username);
		TextView txtPassword = (TextView) findViewById(R.id.uc_txt_password);
		TextView txtApiKey = (TextView) findViewById(R.id.uc_txt_api_key);

		txtUsername.setBackgroundColor(Color.WHITE);
		txtPassword.setBackgroundColor(Color.WHITE);
		txtApiKey.setBackgroundColor(Color.WHITE);

		String username, password, apiKey;
		username = txtUsername.getText().toString();
		password = txtPassword.getText().toString();
		apiKey = txtApiKey.getText().toString();

		boolean bFail = false;
		if (username.length() < 3)
		{
			txtUsername.setBackgroundColor(Color.MAGENTA);
			bFail = true;
		}

		if (password.length() < 3)
		{
			txtPassword.setBackgroundColor(Color.MAGENTA);
			bFail = true;
		}

		if (apiKey.length() < 3)
		{
			txtApiKey.setBackgroundColor(Color.MAGENTA);
			bFail = true;
		}

		if (bFail) return;

		// The account type comes from the extra keyed by PARAM_AUTHTOKEN_TYPE and falls back to a
		// fixed type string when that extra is missing.
		String accountType = getIntent().getStringExtra(PARAM_AUTHTOKEN_TYPE);
		if (accountType == null) accountType = "com.melmelin.uploadauthenticator";
		AccountManager am = AccountManager.get(this);

		if (!bFail)
		{
			Account account = new Account(username, accountType);
			// When AccountManager refuses the account, for example because one with this name and
			// type already exists, the username is marked and the screen stays open.
			if (!am.addAccountExplicitly(account, password, null))
			{
				txtUsername.setBackgroundColor(Color.MAGENTA);
				return;
			}

			Intent intent = new Intent();
			intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, username);
			intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
			intent.putExtra(AccountManager.KEY_AUTHTOKEN, apiKey);
			// The same extras go to the authenticator response and, through setResult, to any
			// caller waiting for a result.
			setAccountAuthenticatorResult(intent.getExtras());
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
