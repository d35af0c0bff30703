/*
 * Collects a name for a new journal and creates it when the host activity triggers saveForm
 * through SaveableFormFragment. An empty name gives a toast and nothing else. Otherwise a progress
 * dialog covers the work while JournalApi creates the journal on the thread pool. The result
 * becomes Application.journal.
 */
package com.melmelin.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.apis.JournalApi;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.SaveableFormFragment;
import com.melmelin.helpers.UI;
import com.melmelin.models.Journal;

public class NewJournalFragment extends Fragment implements SaveableFormFragment {
    private View rootView;
    private MaterialDesignActivity mActivity;
    /**
     * Bound in onSetup after inflation; saveForm reads it, so the view must exist before a save.
     */
    EditText mJournalName;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_new_journal_fragment,
                container, false);
        mActivity = (MaterialDesignActivity) getActivity();

        // Must run after rootView is inflated, since it looks the field up in it.
        onSetup();

        mActivity.setViewToToolbarHeight(rootView, R.id.header_space);
        mActivity.setTitle(R.string.NewJournalFragment_title);
        // Turns on the host's save action, which leads to saveForm.
        mActivity.showSave(true);
        return rootView;
    }

    private void onSetup() {
        mJournalName = (EditText) rootView.findViewById(R.id.name_NewJournalFragment);
    }

    @Override
    public void saveForm() {
        final String name = mJournalName.getText().toString();
        // TextUtils.isEmpty does not trim, so a name made only of spaces is accepted and sent.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mActivity, R.string.toast_journalName, Toast.LENGTH_SHORT).show();
        } else {
            final Dialog dlg = UI.showProgressDlg(mActivity);
            new ApiAsyncTask<Boolean>(mActivity, Thread.currentThread().getStackTrace()) {
                @Override
                protected Boolean onMyExecute(Object... arg0) {
                    // Any exception is logged, and it or a missing journal gives false, so
                    // post-execute can tell success from failure.
                    try {
                        JournalApi incompleteJournal = new JournalApi(mActivity);
                        Journal journal = incompleteJournal.createJournal(name);
                        if (journal == null) {
                            return false;
                        }
                        // The new journal becomes the app-wide current journal from the background
                        // thread, before the sync broadcast goes out.
                        Application.journal = journal;
                    } catch (Exception e) {
                        EventLog.logException(e);
                        return false;
                    }
                    return true;
                }

                @Override
                protected void onMyPostExecute(Boolean bool) {
                    // Dismisses the progress dialog first. On failure it shows a message and
                    // stays on the form; otherwise it broadcasts the sync action, then leaves the form.
                    dlg.dismiss();
                    if (!Boolean.TRUE.equals(bool)) {
                        Toast.makeText(mActivity, "Could not create the journal.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent("com.melmelin.ACTION_SYNCED_JOURNALS");
                    mActivity.sendBroadcast(intent);
                    mActivity.onBackPressed();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
