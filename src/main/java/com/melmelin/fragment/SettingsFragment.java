/*
 * Builds the settings menu inside its hosting SettingsActivity. Each clickable row in the inflated
 * layout is routed to one click handler, which opens a child screen, sends a broadcast, launches
 * another app or logs out. onCreateView must run before any click, because both onSetup and
 * onClick read rootView and parentActivity, which it sets. The version row is not clickable; it is
 * filled once at setup from the app-wide version value.
 */
package com.melmelin.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.activity.SettingsActivity;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.models.Journal;

import java.util.ArrayList;

/**
 * Registers itself as the click listener for every menu row, so a single onClick dispatches on the
 * tapped view's id.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated layout, set in onCreateView; onSetup looks up every row through it.
     */
    private View rootView;
    /**
     * Host activity, used for navigation, logout and launching intents.
     */
    private SettingsActivity parentActivity;

    public SettingsFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // The cast requires the host to be a SettingsActivity; any other host throws
        // ClassCastException here.
        parentActivity = (SettingsActivity) getActivity();
        // Has to follow the inflate above, since onSetup searches rootView for the rows.
        onSetup();
        parentActivity.setViewToToolbarHeight(rootView, R.id.settings_toolbar_space);
        parentActivity.setTitle(R.string.settingsGlobalActivity_title);
        return rootView;
    }

    /**
     * Each row id must be in fragment_settings: findViewById returns null for an unknown id, and
     * the next call would throw NullPointerException.
     */
    private void onSetup() {
        View settingsAccount = rootView.findViewById(R.id.settings_account_latoRegularTextView);
        settingsAccount.setClickable(true);
        settingsAccount.setOnClickListener(this);
        View settingsNotifications = rootView.findViewById(R.id.settings_notifications_latoRegularTextView);
        settingsNotifications.setClickable(true);
        settingsNotifications.setOnClickListener(this);
        View settingsJournals = rootView.findViewById(R.id.settings_journals_latoRegularTextView);
        settingsJournals.setClickable(true);
        settingsJournals.setOnClickListener(this);
        View settingsFAQ = rootView.findViewById(R.id.settings_FAQ_latoRegularTextView);
        settingsFAQ.setClickable(true);
        settingsFAQ.setOnClickListener(this);
        View settingsContact = rootView.findViewById(R.id.settings_contact_latoRegularTextView);
        settingsContact.setClickable(true);
        settingsContact.setOnClickListener(this);
        View settingsTnC = rootView.findViewById(R.id.settings_tnc_latoRegularTextView);
        settingsTnC.setClickable(true);
        settingsTnC.setOnClickListener(this);
        View settingsRate = rootView.findViewById(R.id.settings_rate_latoRegularTextView);
        settingsRate.setClickable(true);
        settingsRate.setOnClickListener(this);
        View settingsAdvanced = rootView.findViewById(R.id.settings_advanced_latoRegularTextView);
        settingsAdvanced.setClickable(true);
        settingsAdvanced.setOnClickListener(this);
        View settingsLogout = rootView.findViewById(R.id.settings_logout_latoRegularTextView);
        settingsLogout.setClickable(true);
        settingsLogout.setOnClickListener(this);
        TextView settingsVersion = rootView.findViewById(R.id.settings_version_latoRegularTextView);
        // The label and version are joined with one space, so a label of "Version" and a version
        // of "2.1" show "Version 2.1".
        settingsVersion.setText(getString(R.string.settingsGlobalActivity_version)+ " " +Application.getVersion());
    }

    @Override
    public void onClick( View v ) {
        // Ids with no case here, such as the version row, do nothing when tapped.
        switch( v.getId() ) {
            case R.id.settings_account_latoRegularTextView:
                parentActivity.setFragment(new EditUserFragment());
                break;
            case R.id.settings_notifications_latoRegularTextView:
                parentActivity.setFragment(new EditNotificationsFragment());
                break;
            case R.id.settings_logout_latoRegularTextView:
                parentActivity.logout();
                break;
            case R.id.settings_advanced_latoRegularTextView:
                // Does not swap the fragment itself; it broadcasts this action and leaves the
                // response to whatever receiver is registered for it.
                Intent advancedIntent = new Intent("com.melmelin.global.FILTER_START_SETTINGS_ADVANCED_FRAGMENT");
                parentActivity.sendBroadcast(advancedIntent);
                break;
            case R.id.settings_journals_latoRegularTextView:

                // Remove start journal from the list
                ArrayList<Journal> journalList = Application.getJournals();
                // Matches are gathered first and removed after the loop, because removing from the
                // list inside the for-each would throw ConcurrentModificationException.
                ArrayList<Journal> journalsToRemove = new ArrayList<>();
                for(Journal journal:journalList){
                    // Compares against the localized start-journal title, so a match depends on
                    // the current language.
                    if(journal.title.equals(getActivity().getString(R.string.startJournal))){
                        journalsToRemove.add(journal);
                    }
                }
                // Applies to the list returned by Application.getJournals(); the removal is not
                // undone afterwards.
                journalList.removeAll(journalsToRemove);

                // If only one journal send directly to that one
                if(journalList.size() == 1){
                    parentActivity.openJournalDetailFragment(journalList.get(0).id, true);
                }
                else { // Show list of journals in case there are multiple after starts removed
                    Bundle bundle = new Bundle();
                    bundle.putString("event", "journalSettings");
                    parentActivity.setFragment(new JournalSelectorFragment(), bundle, true);
                }
                break;
            case R.id.settings_contact_latoRegularTextView:
                // The message/rfc822 type limits the chooser to email apps, and the body starts
                // with app version, platform and OS version, for example "App Version:
                // 2.1\nDevice: Android (13)".
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@journal-app.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, parentActivity.getString(R.string.contactEmailSubject));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "App Version: " + Application.getVersion() + "\nDevice: " + Application.getPlatform() + " (" + Application.getOsVersion() + ")\n\n");
                startActivity(Intent.createChooser(emailIntent, parentActivity.getString(R.string.contactEmailChooserTitle)));
                break;
            case R.id.settings_FAQ_latoRegularTextView:
                parentActivity.setFragment(WebViewerFragment.newInstance("https://journal-app.example/faq.html"));
                break;
            case R.id.settings_rate_latoRegularTextView:
                // The market: scheme opens the store page for this app's own package name.
                Uri uri = Uri.parse("market://details?id=" + parentActivity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                }catch(ActivityNotFoundException anfe){
                    EventLog.logException(anfe);
                }
                break;
            case R.id.settings_tnc_latoRegularTextView:
                parentActivity.setFragment(WebViewerFragment.newInstance("https://journal-app.example/terms.html"));
                break;
        }
    }

}
