/*
 * Android service that builds one UploadAuth in onCreate and returns its binder to every client
 * from onBind; the log lines fire only when verbose logging is enabled for the tag.
 */
package com.melmelin.global;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class UploadAuthService extends Service
{
	private static final String TAG = "UploadAuthService";

	private UploadAuth mAuthenticator;

	@Override
	public void onCreate()
	{
		if (Log.isLoggable(TAG, Log.VERBOSE))
		{
			Log.v(TAG, "Authentication Service started.");
		}
		mAuthenticator = new UploadAuth(this);
	}

	@Override
	public void onDestroy()
	{
		if (Log.isLoggable(TAG, Log.VERBOSE))
		{
			Log.v(TAG, "Authentication Service stopped.");
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		if (Log.isLoggable(TAG, Log.VERBOSE))
		{
			Log.v(TAG, "getBinder() ... returning AccountAuthenticator binder");
		}
		// onCreate always runs before onBind in a service's lifecycle, so mAuthenticator is set by
		// this point.
		return mAuthenticator.getIBinder();
	}
}
