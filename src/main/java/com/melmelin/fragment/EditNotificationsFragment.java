/*
 * Edits the user's e-mail notification settings: frequencies for new comments and emotions, the
 * weekly summary flag, and a per-journal new-event frequency for journals the user follows. It
 * also shows the stored reminder as a tappable summary that opens EditReminderFragment.
 * onCreateView fills the fields from the cached user and lists the journals after dropping those
 * titled with the start-journal string. The adapter is given this fragment, and the public
 * mSelectFormFieldValues map is read by journal id when saving. On save, follower updates are
 * fired without waiting, then the user update runs behind a progress dialog and the screen closes
 * whether it succeeds or fails.
 */
package com.melmelin.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.adapters.JournalNotificationsAdapter;
import com.melmelin.apis.FollowerApi;
import com.melmelin.apis.UsersApi;
import com.melmelin.customView.BooleanFormField;
import com.melmelin.customView.SelectFormField;
import com.melmelin.customView.StringFormField;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.SaveableFormFragment;
import com.melmelin.helpers.UI;
import com.melmelin.models.Follower;
import com.melmelin.models.Journal;
import com.melmelin.models.NotificationFrequency;
import com.melmelin.models.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EditNotificationsFragment extends Fragment implements SaveableFormFragment {
    private static final String TAG = "EditNotificationsFragment";

    private ArrayList<Journal> mJournalArrayList;
    private View rootView;
    private User user;
    private SelectFormField newCommentNotificationField;
    private SelectFormField newEmotionNotificationField;
    private BooleanFormField weeklySummaryNotificationField;
    private JournalNotificationsAdapter mJournalsAdapter;

    /**
     * Chosen frequency names keyed by journal id; created empty at the end of onCreateView, and
     * only journals with an entry here get a follower update.
     */
    public Map<Long, String> mSelectFormFieldValues;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_edit_notifications, container, false);
        ((MaterialDesignActivity) getActivity()).setViewToToolbarHeight(rootView, R.id.editNotifications_toolbar_space);

        ((MaterialDesignActivity) getActivity()).showSave(true);
        ((MaterialDesignActivity) getActivity()).setTitle(getString(R.string.notificationEditFragment_title));

        // Built from stored preferences, e.g. 68,700,000 ms with a daily interval gives "7:05pm
        // daily".
        StringFormField reminderAlert = (StringFormField) rootView.findViewById(R.id.reminderAlert_notification_fragment);
        reminderAlert.setValue(
            getFrequencyText(
                getActivity(),
                SharedPreferencesT.getReminderFrequency(getActivity()),
                SharedPreferencesT.getReminderTime(getActivity())
            )
        );
        reminderAlert.setClickable(true);

        reminderAlert.setOnClickListener((View v) ->
            ((MaterialDesignActivity)getActivity()).setFragment(new EditReminderFragment(), null)
        );

        // The fields below read from this user object, and OnOkClicked writes the new values back
        // into the same object before sending it.
        user = Application.getMyUser(getActivity());

        newCommentNotificationField = (SelectFormField) rootView.findViewById(R.id.newComment_notification_fragment);
        newCommentNotificationField.setValue(NotificationFrequency.find(user.emailFrequencyOnNewComment));
        newCommentNotificationField.setItems(NotificationFrequency.listForCommentOrEmotion());

        newEmotionNotificationField = (SelectFormField) rootView.findViewById(R.id.newEmotion_notification_fragment);
        newEmotionNotificationField.setValue(NotificationFrequency.find(user.emailFrequencyOnNewEmotion));
        newEmotionNotificationField.setItems(NotificationFrequency.listForCommentOrEmotion());

        weeklySummaryNotificationField = (BooleanFormField) rootView.findViewById(R.id.weeklySummary_notification_fragment);
        weeklySummaryNotificationField.setValue(user.emailWeeklySummary);

        ListView journalListView = (ListView) rootView.findViewById(R.id.journalNotificationListView);
        mJournalArrayList = Application.getJournals();
        ArrayList<Journal> restOfJournals = new ArrayList<>();

        // Matching journals are gathered first and removed after the loop, since removing from a
        // list while a for-each walks it throws ConcurrentModificationException.
        for (Journal journal: mJournalArrayList) {
            if (journal.title.equals(((MaterialDesignActivity)getActivity()).getString(R.string.startJournal))) {
                restOfJournals.add(journal);
            }
        }
        mJournalArrayList.removeAll(restOfJournals);

        mJournalsAdapter = new JournalNotificationsAdapter(getActivity(), this, mJournalArrayList);
        journalListView.setAdapter(mJournalsAdapter);

        mSelectFormFieldValues = new HashMap<>();

        return rootView;
    }

    /**
     * time is milliseconds since midnight; e.g. 68,700,000 ms is 1145 minutes, giving hours 19 and
     * minutes 5, so pm is true, hours becomes 7 and the text starts "7:05pm ".
     */
    public String getFrequencyText (Context context, int frequency, long time) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(time);
        long hours = minutes / 60;
        minutes = minutes - (hours * 60);
        boolean pm = hours >= 12;
        // Both 0 and 12 map to 12, so 00:30 reads 12:30am and 12:30 reads 12:30pm.
        hours = (hours % 12 == 0) ? 12 : hours % 12;

        String timeText = hours + ":" + String.format("%02d", minutes) + ((pm) ? "pm" : "am") + " ";

        // frequency is the reminder interval in milliseconds: one day or one week
        switch (frequency) {
            case 86400000:
                return timeText + context.getText(R.string.reminderEditFragment_frequency_dialog_daily).toString().toLowerCase();
            case 604800000:
                return timeText + context.getText(R.string.reminderEditFragment_frequency_dialog_weekly).toString().toLowerCase();
            // Any other value, not only 0, returns the never text with no time in front.
            default: // 0
                return context.getText(R.string.reminderEditFragment_frequency_dialog_never).toString();
        }
    }

    public void OnOkClicked() {
        FollowerApi followerApi = new FollowerApi(getActivity());

        // A journal's follower row is updated only when the current user follows it and a new
        // choice was made. These calls are not awaited, so they may still be running when the
        // screen closes; a failure shows a toast.
        for (int i =0; i < mJournalArrayList.size(); i++) {
            Long journalID = mJournalArrayList.get(i).id;
            Long userID = Application.getUserID(getActivity());
            // Looked up in the local database; null means the user has no follower row for this
            // journal, so it is skipped.
            Follower follower = Application.appDB.getUsersFollowerFromJournal(userID, journalID);
            String newVal = mSelectFormFieldValues.get(journalID);
            if (follower != null && newVal != null) {
                follower.emailFrequencyOnNewEvent = newVal;
                followerApi.updateFollowing(follower, new TinyCallback() {
                    @Override
                    public void onTaskCompleted(Object object) {}
                    @Override
                    public void onTaskFailed(Object object) {
                        Toast.makeText(rootView.getContext(), R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        // getValueName returns the chosen frequency's name, which goes back into the same string
        // fields that NotificationFrequency.find read in onCreateView.
        user.emailFrequencyOnNewComment = newCommentNotificationField.getValueName();
        user.emailFrequencyOnNewEmotion = newEmotionNotificationField.getValueName();
        user.emailWeeklySummary = weeklySummaryNotificationField.getValue();

        // The screen closes in both outcomes; only the failure path shows a toast first.
        Dialog progressDlg = UI.showProgressDlg(getActivity());
        new UsersApi(getActivity()).update(user, new TinyCallback() {
            @Override
            public void onTaskCompleted(Object object) {
                UI.dismissProgressDlg(progressDlg);
                getActivity().onBackPressed();
            }

            @Override
            public void onTaskFailed(Object object) {
                UI.dismissProgressDlg(progressDlg);
                Toast.makeText(rootView.getContext(), R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so journal rows are redrawn after the fragment returns to the
        // foreground.
        mJournalsAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveForm() {
        // The SaveableFormFragment entry point; it only delegates.
        OnOkClicked();
    }

}
