/*
 * Entry screen that decides where a launch goes. With a saved access token and a nonzero user ID,
 * the launching intent goes straight to MainActivity. Otherwise a Branch session is opened to pick
 * up a one-time login token, campaign code and referral code, and a Google sign-in client is
 * built. Deep links are matched against the appLinks regex array and turned into MainActivity
 * extras named by the parallel appLinkEvents array; links containing "/uni/" first have their
 * redirect Location read on a background thread. Each path that opens MainActivity also finishes
 * this activity.
 */
package com.melmelin.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.analytics.Analytics;
import com.melmelin.base.BaseActivity;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.MelmelinFcmRegistrationJobService;
import com.melmelin.helpers.UI;
import com.melmelin.model.SignUpResponse;
import com.melmelin.model.Status;
import com.melmelin.model.User;
import com.melmelin.ui.signup.StartViewModel;
import com.melmelin.util.AuthPayloadsKt;

import io.branch.referral.Branch;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;

/**
 * Starting point for app.
 */
public class StartActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
	static final String TAG = "StartActivity";

	private StartViewModel loginViewModel;
	public GoogleApiClient mGoogleApiClient;

	/**
	 * Request code for auto Google Play Services error resolution.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	private String mAppLink;

	/**
	 * Returns true only when Play services reports SUCCESS. For any other code it shows the
	 * library's error dialog, but only if the error is user resolvable, and returns false either
	 * way. It runs both at create and on every resume.
	 */
	public static boolean checkPlayServices(Activity activity) {
		final GoogleApiAvailability api = GoogleApiAvailability.getInstance();

		final int resultCode = api.isGooglePlayServicesAvailable(activity);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (api.isUserResolvableError(resultCode)) {
				api.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
			}
			return false;
		}

		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		progressBar = (ConstraintLayout) findViewById(R.id.progress_bar);

		UI.setActionBarVisible(this, false);

		loginViewModel = ViewModelProviders.of(this, Injection.INSTANCE.provideViewModelFactory(this)).get(StartViewModel.class);
		// Only SUCCESS results reach oneTimeTokenSuccess; null results and other statuses are
		// ignored, so a failed one-time-token login leaves the user on this screen.
		loginViewModel.getAuthResponse().observe(this, result -> {
			if (result != null && result.getStatus() == Status.SUCCESS) {
				oneTimeTokenSuccess(result.getData());
			}
		});

		// The FCM token is requested only when Play services is present, and it is handed to the
		// registration job service once the token arrives.
		if (checkPlayServices(this)) {
			EventLog.i(TAG, "Google play services is available");
			FirebaseInstanceId.getInstance()
					.getInstanceId()
					.addOnSuccessListener(instanceIdResult -> MelmelinFcmRegistrationJobService.Companion.enqueueWork(
							this,
							instanceIdResult.getToken()
					));
		} else {
			EventLog.i(TAG, "Google play services not installed, is this device a BlackBerry?");
		}

		// Runs after the observer above is registered, so a one-time-token login started from the
		// Branch callback is delivered to it.
		startAppRoutine();
	}


	private void startAppRoutine() {
		String accessToken = Application.getAccessToken(this);
		// A user counts as signed in only with both a nonempty token and a nonzero user ID.
		// Passing true makes handleIntent open MainActivity even when the intent carries nothing
		// to route.
		if (!accessToken.isEmpty() && Application.getUserID(this) != 0L) {
			handleIntent(getIntent(), true);
		} else {
			// Each Branch key is copied only when it is present and nothing is stored yet. So the
			// first campaign and referral codes are kept, and a one-time token is ignored once an
			// access token exists.
			Branch.getInstance().initSession((referringParams, error) -> {
				if (error == null) {
					Log.i(TAG, referringParams.toString());

					if (referringParams.has("oneTimeToken") && Application.getAccessToken(this)
							.isEmpty()) {
						String oneTimeToken;
						try {
							oneTimeToken = referringParams.getString("oneTimeToken");
							// The login result comes back asynchronously through the auth-response
							// LiveData observed in onCreate.
							loginViewModel.setLogin(AuthPayloadsKt.authViewOneTimeToken(oneTimeToken), true);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					if (referringParams.has("~campaign") && SharedPreferencesT.getCampaignCode(this)
							.isEmpty()) {
						try {
							SharedPreferencesT.setCampaignCode(this, referringParams.getString("~campaign"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					if (referringParams.has("referralCode") && SharedPreferencesT.getReferralCode(this)
							.isEmpty()) {
						try {
							SharedPreferencesT.setReferralCode(this, referringParams.getString("referralCode"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				} else {
					Log.i(TAG, error.getMessage());
				}
			}, getIntent().getData(), this);

			// Add google sign in
			GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
					.requestIdToken(getString(R.string.google_server_client_id))
					.requestEmail()
					.build();

			// enableAutoManage ties the client's connect and disconnect to this activity's
			// lifecycle and reports failures to onConnectionFailed.
			mGoogleApiClient = new GoogleApiClient.Builder(this)
					.enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
					.addApi(Auth.GOOGLE_SIGN_IN_API, gso)
					.build();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the newest intent. Passing false means a
		// relaunch with nothing to route does not open MainActivity again.
		setIntent(intent);
		handleIntent(intent, false);
	}

	private void handleIntent(Intent intent, boolean startIfNohandled) {
		EventLog.v(TAG, "Got new intent");

		String action = intent.getAction();
		Uri data = intent.getData();
		// A link is routed only when it has both an action and a data URI. Without an access token
		// the link is dropped and this screen stays.
		if (action != null && data != null) {
			if (Application.getAccessToken(getApplicationContext())
					.equals("")) {
				return;
			}
			mAppLink = data.toString();
			// Links containing "/uni/" are resolved to their redirect target first; all others are
			// matched against the patterns directly.
			if (mAppLink.contains("/uni/")) {
				Log.d("App Link", mAppLink);
				resolveSendGridLink();
			} else {
				startMelmelin(getIntentFromDeepLink());
			}
		} else {
			// Notification-style launches need both entryID and journalID. They are copied as
			// longs, with 0 used when an extra holds no long.
			if (intent.hasExtra("entryID") && intent.hasExtra("journalID")) {
				Intent intentFromDeepLink = new Intent(this, MainActivity.class);
				intentFromDeepLink.putExtra("entryID", intent.getLongExtra("entryID", 0));
				intentFromDeepLink.putExtra("journalID", intent.getLongExtra("journalID", 0));
				EventLog.v(TAG, "entryID=" + intent.getLongExtra("entryID", 0) + "journalID=" + intent.getLongExtra("journalID", 0) + " notificationPK=" + intent.getLongExtra("notificationPK", 0));
				startMelmelin(intentFromDeepLink);
			} else if (startIfNohandled) {
				startMelmelin();
			}
		}
	}

	/**
	 * Requests mAppLink on a new thread. On success, mAppLink is replaced by the response's
	 * Location header. An IOException is logged and leaves mAppLink unchanged. The link must be
	 * https for the HttpsURLConnection cast. Then MainActivity is started from mAppLink on the UI
	 * thread.
	 */
	private void resolveSendGridLink() {
		Thread thread = new Thread(() -> {
			try {
				URL url = new URL(mAppLink);
				// Redirects are not followed, so the Location header read below comes from the
				// first response itself.
				HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
				con.setInstanceFollowRedirects(false);
				url = new URL(con.getHeaderField("Location"));
				Log.d("App Link", url.toString());
				mAppLink = url.toString();
			} catch (IOException e) {
				Log.e("App Link", Log.getStackTraceString(e));
			}
			// MainActivity is started even when resolution failed, using whatever mAppLink holds
			// at that point.
			runOnUiThread(() -> startMelmelin(getIntentFromDeepLink()));
		});
		thread.start();
	}

	/**
	 * The regex at index i pairs with the event name at index i. The lowercased link must match a
	 * whole pattern, not just part of it. Every matching pattern is applied in order, so a later
	 * match can overwrite extras from an earlier one. With no match, or with an event not in the
	 * switch, the intent carries no extras and gives a plain MainActivity start. Example: a tabBar
	 * pattern whose group 1 captures "3" yields event tabBar and tabBarIndex 3.
	 */
	private Intent getIntentFromDeepLink() {
		Intent intentFromDeepLink = new Intent(this, MainActivity.class);
		List<String> appLinks = Arrays.asList(getResources().getStringArray(R.array.appLinks));
		List<String> appLinkEvents = Arrays.asList(getResources().getStringArray(R.array.appLinkEvents));
		for (int i = 0; i < appLinks.size(); i++) {
			String regex = appLinks.get(i);
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(mAppLink.toLowerCase());
			if (matcher.matches()) {
				String event = appLinkEvents.get(i);
				switch (event) {
					case "tabBar":
						String tabBarIndex = matcher.group(1);
						// An empty or absent index leaves the intent without even the event extra.
						if (tabBarIndex != null && !tabBarIndex.isEmpty()) {
							intentFromDeepLink.putExtra("event", appLinkEvents.get(i));
							intentFromDeepLink.putExtra("tabBarIndex", Integer.valueOf(tabBarIndex));
						}
						break;
					case "showEntry":
						String entryId = matcher.group(1);
						String uuid = matcher.group(2);
						intentFromDeepLink.putExtra("event", appLinkEvents.get(i));
						// These cases parse captured groups with Long.valueOf, so the matching
						// regexes must capture digits there. A non-numeric or absent group throws
						// NumberFormatException.
						intentFromDeepLink.putExtra("entryId", Long.valueOf(entryId));
						intentFromDeepLink.putExtra("UUId", uuid);
						EventLog.v(TAG, "event=" + appLinkEvents.get(i) + " entryId=" + entryId + " UUId=" + uuid);
						break;
					case "addChild":
						String journalId = matcher.group(1);
						intentFromDeepLink.putExtra("event", appLinkEvents.get(i));
						intentFromDeepLink.putExtra("journalId", Long.valueOf(journalId));
						EventLog.v(TAG, "event=" + appLinkEvents.get(i) + " journalId=" + journalId);
						break;
					case "addWeight":
					case "addHeight":
						// Group 1 holds the journal id and group 2 the child id in these patterns;
						// the checklist cases add a third id in group 3.
						String childId = matcher.group(2);
						journalId = matcher.group(1);
						intentFromDeepLink.putExtra("event", appLinkEvents.get(i));
						intentFromDeepLink.putExtra("childId", Long.valueOf(childId));
						intentFromDeepLink.putExtra("journalId", Long.valueOf(journalId));
						EventLog.v(TAG, "event=" + appLinkEvents.get(i) + " childId=" + childId + " journalId=" + journalId);
						break;
					case "showChecklist":
						String checklistId = matcher.group(3);
						childId = matcher.group(2);
						journalId = matcher.group(1);
						intentFromDeepLink.putExtra("event", appLinkEvents.get(i));
						intentFromDeepLink.putExtra("checklistId", Long.valueOf(checklistId));
						intentFromDeepLink.putExtra("childId", Long.valueOf(childId));
						intentFromDeepLink.putExtra("journalId", Long.valueOf(journalId));
						EventLog.v(TAG, "event=" + appLinkEvents.get(i) + " checklistId=" + checklistId + " childId=" + childId + " journalId=" + journalId);
						break;
					case "showChecklistItem":
						String checklistItemId = matcher.group(3);
						childId = matcher.group(2);
						journalId = matcher.group(1);
						intentFromDeepLink.putExtra("event", appLinkEvents.get(i));
						intentFromDeepLink.putExtra("checklistItemId", Long.valueOf(checklistItemId));
						intentFromDeepLink.putExtra("childId", Long.valueOf(childId));
						intentFromDeepLink.putExtra("journalId", Long.valueOf(journalId));
						EventLog.v(TAG, "event=" + appLinkEvents.get(i) + " checklistItemId=" + checklistItemId + " childId=" + childId + " journalId=" + journalId);
						break;
					case "showPet":
						journalId = matcher.group(1);
						String petId = matcher.group(3);
						intentFromDeepLink.putExtra("journalId", Long.valueOf(journalId));
						// The pet id in group 3 is optional and is stored as null when absent; the
						// journal id in group 1 is required.
						intentFromDeepLink.putExtra("petId", petId != null ? Long.valueOf(petId) : null);
						intentFromDeepLink.putExtra("event", appLinkEvents.get(i));
						EventLog.v(TAG, "event=" + appLinkEvents.get(i));
						break;
					case "addPet":
					case "upgradePremium":
						// The journal id here comes from group 2 and may be absent, in which case
						// null is stored.
						journalId = matcher.group(2);
						intentFromDeepLink.putExtra("journalId", journalId != null ? Long.valueOf(journalId) : null);
						intentFromDeepLink.putExtra("event", appLinkEvents.get(i));
						break;
					case "themedCards":
					case "gridView":
					case "referral":
						intentFromDeepLink.putExtra("event", appLinkEvents.get(i));
						EventLog.v(TAG, "event=" + appLinkEvents.get(i));
						break;
					case "addPhoto":
					case "addVideo":
					case "addText":
					case "showFollowers":
						// The journal id is optional for these links
						String addScreenJournalId = matcher.group(2);
						if (addScreenJournalId != null) {
							intentFromDeepLink.putExtra("event", appLinkEvents.get(i));
							intentFromDeepLink.putExtra("journalId", Long.valueOf(addScreenJournalId));
							EventLog.v(TAG, "event=" + appLinkEvents.get(i) + " journalId=" + addScreenJournalId);
						} else {
							intentFromDeepLink.putExtra("event", appLinkEvents.get(i));
							EventLog.v(TAG, "event=" + appLinkEvents.get(i));
						}
						break;
				}
			}
		}

		return intentFromDeepLink;
	}

	private void oneTimeTokenSuccess(SignUpResponse response) {
		// A null response is ignored, so no dialog is shown.
		if (response == null) return;

		// The session is stored before the dialog, so the MainActivity opened by its button sees a
		// signed-in user.
		handleAuthResponse(response);

		// The dialog cannot be cancelled, so its button, which opens MainActivity and finishes
		// this screen, is the only way out.
		new android.app.AlertDialog.Builder(getDialogTheme()).setIcon(R.drawable.ic_tb_logo)
				.setTitle(R.string.mom365_dialog_title)
				.setMessage(R.string.mom365_dialog_message)
				.setPositiveButton(R.string.mom365_dialog_positiveButton, (dialog, whichButton) -> {
					startMelmelin();
				})
				.setCancelable(false)
				.show();
	}

	private void startMelmelin(Intent intent) {
		startActivity(intent);
		// finish() removes this screen from the back stack, so Back from MainActivity does not
		// return here.
		finish();
	}

	private void startMelmelin() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			// Exceptions are logged rather than thrown, so resuming continues.
			checkPlayServices(this);
		} catch (Exception e) {
			EventLog.logException(e);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Hide the keyboard before going back
				UI.hideSoftKeyboard(this);
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * The replace of the container's fragment is posted to the Handler of the calling thread,
	 * which must have a Looper, and so runs after the current message. commitAllowingStateLoss
	 * lets it commit even after state has been saved. Any Throwable is swallowed, so a failed
	 * commit leaves the old fragment in place.
	 */
	public void fragmentCommit(final Fragment fragment, final boolean addToBackStack) {
		Handler handler = new Handler();
		handler.post(() -> {
			try {
				FragmentManager mgr = getSupportFragmentManager();
				FragmentTransaction xact = mgr.beginTransaction();
				xact.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
				xact.replace(R.id.container_activity_start, fragment);
				if (addToBackStack)
					xact.addToBackStack(null);
				xact.commitAllowingStateLoss();
			} catch (Throwable ignored) {
			}
		});
	}

	/**
	 * Stores the token first, then the user ID, then the converted user in memory, the database
	 * and analytics. The response must carry a user, whose old-model copy is what these stores
	 * take.
	 */
	public void handleAuthResponse(SignUpResponse response) {
		Application.setAccessToken(response.getAccessToken());
		User user = response.getUser();
		com.melmelin.models.User oldUser = user.toOldModel();
		Application.setUserID(this, user.getId());
		Application.setMyUser(oldUser);
		Application.appDB.addUser(oldUser, true);
		Analytics.setUser(oldUser);
		Analytics.setDeviceId();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

	}

	/**
	 * Wraps this activity in the app's alert-dialog style for the one-time-token dialog.
	 */
	public ContextThemeWrapper getDialogTheme() {
		return new ContextThemeWrapper(this, R.style.Widget_Melmelin_AlertDialog);
	}

	private void upgradeSecurityProvider() {
		// Both the success and the failure callback call startAppRoutine, so startup goes on
		// whether or not the provider patch was installed.
		ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
			@Override
			public void onProviderInstalled() {
				EventLog.i(TAG, "Patch security provider installed");
				startAppRoutine();
			}

			@Override
			public void onProviderInstallFailed(int errorCode, Intent intent) {
				EventLog.i(TAG, "Patch security provider failed");
				startAppRoutine();
			}
		});
	}
}
