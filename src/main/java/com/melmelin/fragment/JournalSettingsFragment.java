/*
 * Shows the settings for one journal, chosen by the "JournalID" argument. The user can rename it,
 * and can also delete it if they own it or unfollow it otherwise. onCreateView finds the journal
 * in Application.getJournals(), and onSetup fills the name field and wires the button according to
 * ownership. saveForm sends the edited title through JournalApi. unfollow and delete also call
 * JournalApi, and on success they broadcast com.melmelin.ACTION_SYNCED_JOURNALS and go back.
 */
package com.melmelin.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.apis.JournalApi;
import com.melmelin.customView.StringFormField;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.SaveableFormFragment;
import com.melmelin.helpers.UI;
import com.melmelin.models.Journal;

import java.util.ArrayList;

public class JournalSettingsFragment extends Fragment implements SaveableFormFragment {
    private MaterialDesignActivity mMaterialDesignActivity;
    private Journal mJournal;

    private ArrayList<Journal> mJournals;
    private View rootView;
    private StringFormField mJournalNameStringFormField;

    /**
     * Builds the fragment with the journal id stored under "JournalID", the key onCreateView reads
     * back. putLong unboxes the id, so it must not be null.
     */
    public static JournalSettingsFragment newInstance(Long journalID) {
        JournalSettingsFragment journalSettingsFragment = new JournalSettingsFragment();
        Bundle args = new Bundle();
        args.putLong("JournalID", journalID);
        journalSettingsFragment.setArguments(args);

        return journalSettingsFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_journal_settings, container, false);
        mMaterialDesignActivity = (MaterialDesignActivity) getActivity();

        Bundle bundle = getArguments();
        Long journalId = bundle.getLong("JournalID");

        mJournals = Application.getJournals();
        // The loop has no break, so if several journals share the id, the last one wins.
        for (Journal thisJournal : mJournals) {
            if (thisJournal.id.equals(journalId)) {
                mJournal = thisJournal;
            }
        }

        // onSetup relies on mJournal and mJournals, both set above.
        onSetup();

        mMaterialDesignActivity.setTitle(R.string.JournalSettingsFragment_title);
        mMaterialDesignActivity.setViewToToolbarHeight(rootView, R.id.journalSettings_toolbar_space);
        mMaterialDesignActivity.showSave(true);

        return rootView;
    }

    private void onSetup() {
        // Ownership compares the journal's userId with the signed-in user's id. It decides both
        // whether the name can be edited and which action the button runs.
        Boolean isOwner = mJournal.userId.equals(Application.getUserID(mMaterialDesignActivity));

        mJournalNameStringFormField = rootView.findViewById(R.id.journalSettings_journalName_stringFormField);
        mJournalNameStringFormField.setValue(mJournal.title);
        if (!isOwner) {
            mJournalNameStringFormField.setReadOnly(true);
        }

        TextView unfollowDeleteTextView = rootView.findViewById(R.id.journalSettings_unfollowDeleteTitle_latoLightTextView);
        Button unfollowDeleteButton = rootView.findViewById(R.id.journalSettings_unfollowDelete_latoRegularButton);
        if (isOwner) {
            unfollowDeleteTextView.setText(R.string.journalSettings_delete_textView);
            unfollowDeleteButton.setText(R.string.journalSettings_delete_button);
            // Owners get delete; everyone else gets unfollow.
            unfollowDeleteButton.setOnClickListener(view -> delete());
        } else {
            unfollowDeleteTextView.setText(R.string.journalSettings_unfollow_textView);
            unfollowDeleteButton.setText(R.string.journalSettings_unfollow_button);
            unfollowDeleteButton.setOnClickListener(view -> unfollow());
        }

        /*
         * Hide the unfollow/delete option when there is only one journal.
         */
        if (mJournals.size() == 1) {
            unfollowDeleteTextView.setVisibility(View.GONE);
            unfollowDeleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the whole mJournal through updateJournal. On success the screen closes. On failure it
     * stays open: the field keeps the typed title while mJournal gets its previous title back.
     */
    private void save() {
        JournalApi journalApiClient = new JournalApi(mMaterialDesignActivity);

        // First set new name, and roll back if save fails.
        String oldTitle = mJournal.title;
        mJournal.title = mJournalNameStringFormField.getValue();

        journalApiClient.updateJournal(mJournal, new TinyCallback() {
            @Override
            public void onTaskCompleted(Object object) {
                mMaterialDesignActivity.onBackPressed();
            }

            @Override
            public void onTaskFailed(Object object) {
                mJournal.title = oldTitle;
            }
        });
    }

    private void unfollow() {
        JournalApi journalApiClient = new JournalApi(mMaterialDesignActivity);
        journalApiClient.unfollowJournal(mJournal, new TinyCallback() {
            @Override
            public void onTaskCompleted(Object object) {
                // The broadcast goes out before going back, so receivers of ACTION_SYNCED_JOURNALS
                // learn of the unfollow.
                Intent intent = new Intent("com.melmelin.ACTION_SYNCED_JOURNALS");
                mMaterialDesignActivity.sendBroadcast(intent);

                mMaterialDesignActivity.onBackPressed();
            }

            @Override
            public void onTaskFailed(Object object) {
                Toast.makeText(getActivity(), R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void delete() {
        // The progress dialog opens before the confirmation, so every way out dismisses it: no,
        // cancel, or completion or failure of the request.
        final Dialog dialog = UI.showProgressDlg(getActivity());

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(((MaterialDesignActivity) getActivity()).getDialogTheme());
        alertDialogBuilder.setTitle(R.string.JournalSettingsFragment_dialog_Title);
        alertDialogBuilder.setIcon(R.drawable.ic_warning_grey);
        alertDialogBuilder.setMessage(R.string.JournalSettingsFragment_delete_text);

        // Only yes sends the delete, and the progress dialog stays up until the request calls
        // back.
        alertDialogBuilder.setPositiveButton(R.string.yes, (d, which) -> {
            JournalApi journalApiClient = new JournalApi(mMaterialDesignActivity);
            journalApiClient.deleteJournal(mJournal, new TinyCallback() {
                @Override
                public void onTaskCompleted(Object object) {
                    UI.dismissProgressDlg(dialog);

                    Intent intent = new Intent("com.melmelin.ACTION_SYNCED_JOURNALS");
                    mMaterialDesignActivity.sendBroadcast(intent);

                    mMaterialDesignActivity.onBackPressed();
                }

                @Override
                public void onTaskFailed(Object object) {
                    UI.dismissProgressDlg(dialog);
                    Toast.makeText(getActivity(), R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                }
            });
        });

        alertDialogBuilder.setNegativeButton(R.string.no, (d, which) -> UI.dismissProgressDlg(dialog));
        alertDialogBuilder.setOnCancelListener(d -> UI.dismissProgressDlg(dialog));
        alertDialogBuilder.show();
    }

    @Override
    public void saveForm() {
        save();
    }
}
