/*
 * Shows the current user's event log one page at a time in a ListView, and lets the user email it.
 * The prev and next buttons move an offset by the page size, and refresh rebuilds the list adapter
 * for that page. The email button builds a send intent: getEmailText supplies a summary of the
 * user and device for the body, and getEmailAttachment writes the whole log into a zip in the
 * external cache dir and exposes it through FileProvider. That temp file is kept in mTempFile so
 * onDestroy can delete it.
 */
package com.melmelin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.adapters.DelegatingListAdapter;
import com.melmelin.adapters.EventLogListViewItem;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.Str;
import com.melmelin.models.EventLogItem;
import com.melmelin.models.User;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class EventLogListFragment extends Fragment {

    private View rootView;

    private Activity mActivity;

    ListView listView;

    List<EventLogListViewItem> listViewHandlers = new ArrayList<>();

    DelegatingListAdapter listViewAdapter;

    List<EventLogItem> eventLogs = new ArrayList<>();

    /**
     * offset is the index of the first log row shown and limit is the page size, so after two
     * next() clicks offset is 1000 and rows 1000 to 1499 are requested.
     */
    int offset = 0, limit = 500;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_settings_advanced_event_log_list, container, false);
        mActivity = getActivity();

        // onSetup must run after rootView and mActivity are set, since it looks up the list and
        // buttons in rootView and refresh passes mActivity to the model and adapter.
        onSetup();

        ((MaterialDesignActivity)getActivity()).setViewToToolbarHeight(rootView, R.id.header_space);
        return rootView;
    }

    private void onSetup() {
        listView = (ListView) rootView.findViewById(R.id.list);

        // The first page loads before the listeners are attached, so the list starts at offset 0.
        refresh();

        /* Set up listeners */
        ((ImageButton) rootView.findViewById(R.id.prev)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prev();
            }
        });
        ((ImageButton) rootView.findViewById(R.id.next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        ((ImageButton) rootView.findViewById(R.id.email)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The "message/rfc822" type limits the chooser to apps that accept mail-style
                // content.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.eventLogListActivity_emailSubject));
                // getEmailText does not read the intent it is given; it only returns the user and
                // device summary.
                intent.putExtra(Intent.EXTRA_TEXT, getEmailText(intent));
                // getEmailAttachment returns null if writing the zip failed, and the stream extra
                // is then null.
                intent.putExtra(Intent.EXTRA_STREAM, getEmailAttachment());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The read grant lets the chosen app open the FileProvider content URI, which it
                // could not read otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooserIntent = Intent.createChooser(intent, mActivity.getString(R.string.eventLogListActivity_emailChooserTitle));
                startActivity(chooserIntent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mTempFile is set only once getEmailAttachment has created a file, and errors while
        // deleting it are ignored during teardown.
        if(mTempFile != null) {
            try {
                mTempFile.delete();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds a chooser limited to apps that handle a mailto SENDTO. Each such app gets a copy of
     * source pinned to its package. remove(0) takes the first copy added as the chooser's main
     * target, and the rest become EXTRA_INITIAL_INTENTS. If no app matches, it falls back to a
     * plain chooser over source.
     */
    public Intent createEmailOnlyChooserIntent(Intent source, CharSequence chooserTitle) {
        Stack<Intent> intents = new Stack<Intent>();
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","support@app.example", null));
        List<ResolveInfo> activities = getActivity().getPackageManager()
                .queryIntentActivities(i, 0);

        for(ResolveInfo ri : activities) {
            Intent target = new Intent(source);
            target.setPackage(ri.activityInfo.packageName);
            intents.add(target);
        }
        if(!intents.isEmpty()) {
            Intent chooserIntent = Intent.createChooser(intents.remove(0), chooserTitle);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[intents.size()]));
            return chooserIntent;
        } else {
            return Intent.createChooser(source, chooserTitle);
        }
    }

    protected String getEmailText(Intent intent) {
        StringBuilder result = new StringBuilder();

        // When myUser is null, each ternary yields a null String, which StringBuilder appends as
        // the text "null".
        Long uid = Application.getUserID(mActivity);
        User myUser = Application.getMyUser(mActivity);
        result.append("User Id: ").append(uid).append("\n");
        result.append("Username: ").append(myUser == null ? null : myUser.username).append("\n");
        result.append("Email address: ").append(myUser == null ? null : myUser.emailAddress).append("\n");
        result.append("First Name: ").append(myUser == null ? null : myUser.firstName).append("\n");
        result.append("Last Name: ").append(myUser == null ? null : myUser.lastName).append("\n");

        result.append("\n");
        result.append("App Version: ").append(Application.getVersion()).append("\n");
        result.append("Device: ").append(Application.getPlatform() + " (" + Application.getOsVersion() + ")").append("\n");

        result.append("\n");
        return result.toString();
    }

    File mTempFile;
    public Uri getEmailAttachment() {
        StringBuilder result = new StringBuilder();

        // Requests up to 1,000,000 items from offset 0, so the attachment covers the whole log
        // rather than the visible page.
        List<EventLogItem> eventLogItems = EventLogItem.listForCurrentUser(mActivity, "[\\w]", 0, 1000000);
        for(EventLogItem eventLogItem : eventLogItems) {
            // Each line is the formatted date with the raw timestamp in parentheses, then level,
            // source and description, separated by spaces.
            result.append(Str.formatDate(new Date(eventLogItem.timestamp), "dd MMM yyyy hh:mm:ss a") + " (" + eventLogItem.timestamp + ")").append(" ");
            result.append(eventLogItem.level).append(" ");
            result.append(eventLogItem.source).append(" ");
            result.append(eventLogItem.description).append("\n");
        }

        // Create zip file, write content into it, then return uri.
        File tempFile = null;
        try {
            // createTempFile adds a unique part between "EventLog" and ".zip", so repeated sends
            // get separate files; mTempFile holds the latest one, which is the one onDestroy
            // deletes.
            tempFile = File.createTempFile("EventLog", ".zip", mActivity.getExternalCacheDir());
            mTempFile = tempFile;
            try (FileOutputStream fos = new FileOutputStream(mTempFile);
                 ZipOutputStream zos = new ZipOutputStream(fos)) {
                ZipEntry ze = new ZipEntry("EventLog.txt");
                zos.putNextEntry(ze);
                // getBytes() encodes with the platform default charset.
                zos.write(result.toString().getBytes());
                zos.closeEntry();
                zos.close();
            }
        } catch (Exception e) {
            if (tempFile != null) {
                tempFile.delete();
            }
            return null;
        }
        // getUriForFile needs this authority to match a FileProvider the app declares, and the
        // file to sit in a path that provider shares.
        return (FileProvider.getUriForFile(mActivity, "com.melmelin.fileprovider", mTempFile));
    }

    private void refresh() {
        // The whole page is fetched again, and a new adapter is set instead of the old one being
        // notified.
        eventLogs = EventLogItem.listForCurrentUser(mActivity, "[\\w]", offset, limit);

        listViewHandlers.clear();
        for(EventLogItem eventLogItem : eventLogs) {
            listViewHandlers.add(new EventLogListViewItem(mActivity, eventLogItem));
        }

        listViewAdapter = new DelegatingListAdapter(mActivity, listViewHandlers, 1);
        listView.setAdapter(listViewAdapter);
    }

    private void prev() {
        // Clamping keeps offset from going negative, so prev on the first page (0 - 500 = -500)
        // just reloads offset 0.
        offset -= limit;
        if (offset < 0) {
            offset = 0;
        }
        refresh();
    }

    private void next() {
        // Moves forward one page by the page size and reloads it.
        offset += limit;

        refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up/Home acts as back for the hosting activity.
                mActivity.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
