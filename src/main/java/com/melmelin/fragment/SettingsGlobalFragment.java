/*
 * Builds the global settings menu: onSetup makes each row clickable, and onClick routes taps by
 * view id. The account, reminder, advanced, logout, FAQ and terms rows send broadcasts with fixed
 * action strings through the host activity, so whichever receiver is registered for those actions
 * does the navigation or logout; FAQ and terms also pass a page address as an extra. Contact and
 * tell-a-friend open a chooser for an email-type send intent, and the rate row opens the app's
 * store page. The version label is filled once during setup.
 */
package com.melmelin.fragment;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmelin.BuildConfig;
import com.melmelin.R;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.ParentActivity;

public class SettingsGlobalFragment extends Fragment implements View.OnClickListener {

    private View rootView;

    /**
     * Host activity captured in onCreateView; every click handler sends through it, so clicks rely
     * on onCreateView having run.
     */
    private Activity parentActivity;

    private TextView versionTextView;

    private View tncView, advancedView, faqView;
    private View reminderView, logoutView;
    private View tellAFriendView, rateView, contactView;
    private View accountView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_for_settings_global_activity, container, false);

        parentActivity = getActivity();

        onSetup();

        return rootView;
    }

    @Override
    public void onResume(){
        // After the base resume, the host is cast to ParentActivity and given this fragment to set
        // up its action bar; a host of any other type throws ClassCastException.
        super.onResume();

        ((ParentActivity) getActivity()).setActionbar(this);
    }

    private void onSetup() {
        accountView = rootView.findViewById(R.id.account_textViev_settingsGlobalActivity);
        accountView.setClickable(true);
        accountView.setOnClickListener(this);

        reminderView = rootView.findViewById(R.id.reminder_textViev_settingsGlobalActivity);
        reminderView.setClickable(true);
        reminderView.setOnClickListener(this);

        rateView = rootView.findViewById(R.id.rate_textViev_settingsGlobalActivity);
        // The rate row is active only when the BuildConfig.GOOGLE flag is true. Otherwise it is
        // removed with GONE and gets no listener, so its case in onClick can never be reached.
        if (BuildConfig.GOOGLE) {
            rateView.setClickable(true);
            rateView.setOnClickListener(this);
        } else {
            rateView.setVisibility(View.GONE);
        }

        tellAFriendView = rootView.findViewById(R.id.tellAFriend_textViev_settingsGlobalActivity);
        tellAFriendView.setClickable(true);
        tellAFriendView.setOnClickListener(this);

        contactView = rootView.findViewById(R.id.contact_textView_settingsGlobalActivity);
        contactView.setClickable(true);
        contactView.setOnClickListener(this);

        faqView = rootView.findViewById(R.id.faq_textView_settingsGlobalActivity);
        faqView.setClickable(true);
        faqView.setOnClickListener(this);

        tncView = rootView.findViewById(R.id.tnc_textView_settingsGlobalActivity);
        tncView.setClickable(true);
        tncView.setOnClickListener(this);

        advancedView = rootView.findViewById(R.id.advanced_textViev_settingsGlobalActivity);
        advancedView.setClickable(true);
        advancedView.setOnClickListener(this);

        logoutView = rootView.findViewById(R.id.logout_textViev_settingsGlobalActivity);
        logoutView.setClickable(true);
        logoutView.setOnClickListener(this);

        versionTextView = (TextView) rootView.findViewById(R.id.version_textViev_settingsGlobalActivity);
        // The label is the version prefix string, a space, then Application.getVersion(), set once
        // and not refreshed on resume.
        versionTextView.setText(getString(R.string.settingsGlobalActivity_version) + " " + Application.getVersion());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_textViev_settingsGlobalActivity:
                // intent is declared in this first case and, by Java switch scoping, stays visible
                // in the later cases, each of which assigns it before use. Removing or moving this
                // case means moving the declaration as well.
                Intent intent = new Intent("com.melmelin.global.FILTER_START_USER_EDIT_FRAGMENT");
                parentActivity.sendBroadcast(intent);
                break;
            case R.id.reminder_textViev_settingsGlobalActivity:
                intent = new Intent("com.melmelin.global.FILTER_START_REMINDER_EDIT_FRAGMENT");
                parentActivity.sendBroadcast(intent);
                break;
            case R.id.faq_textView_settingsGlobalActivity:
                intent = new Intent("com.melmelin.global.FILTER_START_WEB_FAQ_FRAGMENT");
                // The action and extra key are plain string literals with no shared constant, so
                // any receiver must use exactly the same strings.
                intent.putExtra("com.melmelin.global.INTENT_KEY_WEB_FAQ_FRAGMENT_URL", "https://www.app.example/mobile/faq");
                parentActivity.sendBroadcast(intent);
                break;
            case R.id.contact_textView_settingsGlobalActivity:
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                // message/rfc822 limits the chooser to apps that handle email-type messages. The
                // prefilled body carries app version, platform and OS version, followed by two
                // blank lines for the user's own text.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@app.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, parentActivity.getString(R.string.contactEmailSubject));
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                                "App Version: " + Application.getVersion() + "\n" +
                                "Device: " + Application.getPlatform() + " (" + Application.getOsVersion() + ")\n\n");
                // createChooser makes the system show the app picker each time rather than going
                // straight to a remembered default.
                Intent mailer = Intent.createChooser(emailIntent, parentActivity.getString(R.string.contactEmailChooserTitle));
                startActivity(mailer);
                break;
            case R.id.tnc_textView_settingsGlobalActivity:
                intent = new Intent("com.melmelin.global.FILTER_START_WEB_TERMS_AND_CONDITIONS_FRAGMENT");
                intent.putExtra("com.melmelin.global.INTENT_KEY_WEB_TERMS_AND_CONDITIONS_FRAGMENT_URL", "https://www.app.example/mobile/tnc");
                parentActivity.sendBroadcast(intent);
                break;
            case R.id.rate_textViev_settingsGlobalActivity:
                // Uses the market scheme with this package name. If no installed app handles it,
                // the ActivityNotFoundException is only logged through EventLog, so the tap has no
                // visible effect.
                Uri uri = Uri.parse("market://details?id=" + parentActivity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    EventLog.logException(e);
                }
                break;
            case R.id.tellAFriend_textViev_settingsGlobalActivity:
                // Unlike the contact row, no recipient is set, so the user enters the address in
                // the mail app.
                Intent tellAFriendIntent = new Intent(android.content.Intent.ACTION_SEND);
                tellAFriendIntent.setType("message/rfc822");
                tellAFriendIntent.putExtra(Intent.EXTRA_SUBJECT, parentActivity.getString(R.string.tellAFriendEmailSubject));
                tellAFriendIntent.putExtra(Intent.EXTRA_TEXT, parentActivity.getString(R.string.tellAFriendEmailBody));
                Intent tellAFriendMailer = Intent.createChooser(tellAFriendIntent, parentActivity.getString(R.string.tellAFriendEmailChooserTitle));

                startActivity(tellAFriendMailer);
                break;
            case R.id.advanced_textViev_settingsGlobalActivity:
                intent = new Intent("com.melmelin.global.FILTER_START_SETTINGS_ADVANCED_FRAGMENT");
                parentActivity.sendBroadcast(intent);
                break;
            case R.id.logout_textViev_settingsGlobalActivity:
                // Logout is also only a broadcast; this fragment clears nothing itself.
                intent = new Intent("com.melmelin.global.FILTER_ACTION_LOGOUT_SETTINGS_FRAGMENT");
                parentActivity.sendBroadcast(intent);
                break;
        }
    }
}
