/*
 * Advanced settings screen in which every row is handled by the single onClick switch on view id.
 * The sync row opens SyncSettingsActivity, and the cache, synchronization queue and event log rows
 * send broadcasts with app-specific actions. Tapping the screen background ten times makes the
 * account and event log rows visible, and the export row zips Data.db and sends it to Sentry.
 * exportDB reports failure through the mExportFailed field, which onClick reads right after the
 * call.
 */
package com.melmelin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.melmelin.R;
import com.melmelin.activity.ContentActivity;
import com.melmelin.activity.SyncSettingsActivity;
import com.melmelin.global.Application;
import com.melmelin.util.ZipUtil;

import io.sentry.Attachment;
import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.io.File;
import java.io.IOException;

public class SettingsAdvancedFragment extends Fragment implements View.OnClickListener {

    private Activity parentActivity;
    private View rootView;
    private View eventLogView;
    private View accountView;
    /**
     * Counts taps on the background layout over the fragment's life; it is never reset, so taps
     * keep counting after the rows appear.
     */
    private int mClickCount = 0;
    /**
     * Set by exportDB and read by onClick straight after; this relies on Sentry.withScope running
     * its callback before it returns.
     */
    private boolean mExportFailed = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_settings_advanced, container, false);
        parentActivity = getActivity();

        onSetup();
        parentActivity.setTitle(R.string.settingsAdvancedFragment_title);
        return rootView;
    }

    private void onSetup() {
        accountView = rootView.findViewById(R.id.sync_textView_SettingsAdvancedFragment);
        accountView.setClickable(true);
        accountView.setOnClickListener(this);
        View cacheView = rootView.findViewById(R.id.cache_textView_SettingsAdvancedFragment);
        cacheView.setClickable(true);
        cacheView.setOnClickListener(this);
        View synchronizationQueueView = rootView.findViewById(R.id.synchronizationQueue_textView_SettingsAdvancedFragment);
        synchronizationQueueView.setClickable(true);
        synchronizationQueueView.setOnClickListener(this);

        eventLogView = rootView.findViewById(R.id.eventLog_textView_SettingsAdvancedFragment);
        eventLogView.setClickable(true);
        eventLogView.setOnClickListener(this);

        rootView.findViewById(R.id.export_db).setOnClickListener(this);
        rootView.findViewById(R.id.layout_SettingsAdvancedFragment).setOnClickListener(this);
    }

    /**
     * Returns true so that the long press is consumed and no regular click follows it.
     */
    private boolean onLongClickContent(View v) {
        startActivity(new Intent(requireContext(), ContentActivity.class));
        return true;
    }

    /**
     * Does nothing if Data.db is missing. Otherwise the zipped file is attached as "melmelin.db"
     * inside withScope, so the attachment applies only to this captured event.
     */
    private void exportDB() {
        File database = requireContext().getDatabasePath("Data.db");
        // Cleared first so an earlier result never carries over; a missing database file returns
        // with the flag still false, so onClick shows the success message and no event is
        // captured.
        mExportFailed = false;

        if (!database.exists()) {
            return;
        }

        Sentry.withScope(scope-> {

            try {
                ZipUtil zipUtil = new ZipUtil();
                byte[] compressedBytes = zipUtil.zipFile(database);

                scope.addAttachment(new Attachment(compressedBytes,"melmelin.db"));
            } catch (IOException e) {
                e.printStackTrace();
                mExportFailed = true;
                return;
            }
            Sentry.captureException(new Throwable("App contact clicked with db attachment"));
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sync_textView_SettingsAdvancedFragment:
                Intent syncIntent = new Intent(getActivity(), SyncSettingsActivity.class);
                parentActivity.startActivity(syncIntent);
                break;
            case R.id.cache_textView_SettingsAdvancedFragment:
                // The cache, queue and event log rows are reached by sending broadcasts with these
                // action strings rather than by opening a fragment here.
                Intent cacheIntent = new Intent("com.melmelin.global.FILTER_START_CACHE_MANAGE_FRAGMENT");
                parentActivity.sendBroadcast(cacheIntent);
                break;
            case R.id.synchronizationQueue_textView_SettingsAdvancedFragment:
                Intent syncQueueIntent = new Intent("com.melmelin.global.FILTER_START_SYNCHRONIZATION_QUEUE_FRAGMENT");
                parentActivity.sendBroadcast(syncQueueIntent);
                break;
            case R.id.eventLog_textView_SettingsAdvancedFragment:
                Intent eventLogIntent = new Intent("com.melmelin.global.FILTER_START_EVENT_LOG_LIST_FRAGMENT");
                parentActivity.sendBroadcast(eventLogIntent);
                break;
            case R.id.layout_SettingsAdvancedFragment:
                // Pre-increment makes the tenth tap the first to pass: taps one to nine only
                // count, and every tap from the tenth on sets both rows visible again.
                if (++mClickCount > 9) {
                    if (accountView != null) {
                        accountView.setVisibility(View.VISIBLE);
                    }
                    if (eventLogView != null) {
                        eventLogView.setVisibility(View.VISIBLE);
                    }
                    rootView.requestLayout();
                }
                break;
            case R.id.export_db:
                User user = new User();
                // Sets the Sentry user to the app user's id before exportDB, so the event it
                // captures carries that id.
                user.setId(Application.mUser.id.toString());
                Sentry.setUser(user);
                exportDB();
                if (mExportFailed) {
                    Snackbar.make(requireView(), "Export failed, please try again", Snackbar.LENGTH_LONG).show();
                    break;
                }
                Snackbar.make(requireView(), "Logged successfully, thank you for your support", Snackbar.LENGTH_LONG).show();
                break;
        }
    }
}
