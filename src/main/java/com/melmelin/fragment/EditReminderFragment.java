/*
 * Edits the reminder: a time of day, stored as milliseconds since midnight, and an interval of one
 * day, one week or zero for none, both kept in SharedPreferencesT. The screen starts from the
 * stored values. The frequency row opens FrequencyChooseDialog, and the time row opens a
 * TimePickerFragment whose result is copied into the on-screen TimePicker. The frequency is
 * re-read from preferences in onResume and onActivityResult, so a value stored there while the
 * dialog was open is picked up. Saving writes both values, calls ReminderNotificationKt.set and
 * closes the screen.
 */
package com.melmelin.fragment;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.helpers.SaveableFormFragment;
import com.melmelin.util.ReminderNotificationKt;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class EditReminderFragment extends Fragment implements View.OnClickListener, SaveableFormFragment {
    /**
     * Application context taken in onCreateView and used for every preference read, preference
     * write and string lookup.
     */
    private Context context;
    private TimePicker reminderTimePicker;
    private TextView frequencyTextView;
    private LinearLayout timeReminderLinearLayout;
    /**
     * Interval in milliseconds: 86400000 is daily, 604800000 is weekly, and anything else counts
     * as none; it controls the picker's visibility and what OnOkClicked saves.
     */
    private int intervalTime;
    private Calendar reminderCalendarTime;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_edit_reminder, container, false);
        context = getActivity().getApplicationContext();
        setHasOptionsMenu(true);

        View frequencyLinearLayout = rootView.findViewById(R.id.setFrequency_LinearLayout_FragmentReminders);
        frequencyLinearLayout.setOnClickListener(this);

        timeReminderLinearLayout = (LinearLayout) rootView.findViewById(R.id.setTime_LinearLayout_FragmentReminders);
        timeReminderLinearLayout.setOnClickListener(this);

        reminderTimePicker = (TimePicker) rootView.findViewById(R.id.reminderTime_TextView_FragmentReminders);
        frequencyTextView = (TextView) rootView.findViewById(R.id.frequency_TextView_FragmentReminders);

        long time = SharedPreferencesT.getReminderTime(context);
        intervalTime = SharedPreferencesT.getReminderFrequency(context);

        reminderCalendarTime = Calendar.getInstance();
        reminderCalendarTime.setTimeInMillis(time);
        setTimeTextView(time);
        // Runs after setTimeTextView, so a daily or weekly interval makes the time row clickable
        // again even when the stored time was 0.
        setFrequencyTextView(intervalTime);

        ((MaterialDesignActivity) getActivity()).setViewToToolbarHeight(rootView, R.id.reminder_toolbar_space);
        ((MaterialDesignActivity) getActivity()).showSave(true);

        ((MaterialDesignActivity) getActivity()).setTitle(R.string.reminderEditFragment_title);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        intervalTime = SharedPreferencesT.getReminderFrequency(context);
        setFrequencyTextView(intervalTime);
    }

    /**
     * A time of 0 removes the row's click listener and leaves the picker unset; otherwise e.g.
     * 68,700,000 ms gives 1145 minutes, so the picker shows 19:05.
     */
    private void setTimeTextView(Long time) {
        if (time == 0) {
            timeReminderLinearLayout.setOnClickListener(null);
        } else {
            timeReminderLinearLayout.setOnClickListener(this);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(time);
            long hours = minutes / 60;
            boolean pm = (hours >= 12) ? ((hours == 12) ? false : true) : false;

            reminderTimePicker.setCurrentHour((int) hours);
            reminderTimePicker.setCurrentMinute((int) (minutes - (hours * 60)));
        }
    }
    /**
     * The picker is visible and the time row clickable only for the daily and weekly values.
     */
    public void setFrequencyTextView(int interval) {
        // interval is the reminder interval in milliseconds: one day or one week
        switch (interval) {
            case 86400000:
                frequencyTextView.setText(context.getText(R.string.reminderEditFragment_frequency_dialog_daily));
                reminderTimePicker.setVisibility(View.VISIBLE);
                timeReminderLinearLayout.setOnClickListener(this);
                break;

            case 604800000:
                frequencyTextView.setText(context.getText(R.string.reminderEditFragment_frequency_dialog_weekly));
                reminderTimePicker.setVisibility(View.VISIBLE);
                timeReminderLinearLayout.setOnClickListener(this);
                break;

            default: // 0
                frequencyTextView.setText(context.getText(R.string.reminderEditFragment_frequency_dialog_never));
                reminderTimePicker.setVisibility(View.INVISIBLE);
                timeReminderLinearLayout.setOnClickListener(null);
                break;
        }
    };

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.setFrequency_LinearLayout_FragmentReminders:

                FrequencyChooseDialog dialogFrag = new FrequencyChooseDialog();
                // setTargetFragment links the dialog to this fragment, whose onActivityResult
                // re-reads the frequency.
                dialogFrag.setTargetFragment(this, 0);
                dialogFrag.show(getActivity().getSupportFragmentManager(), getString(R.string.reminderEditFragment_frequency));
                break;

            case R.id.setTime_LinearLayout_FragmentReminders:
                TimePickerFragment.newInstance(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        reminderCalendarTime = Calendar.getInstance();
                        reminderCalendarTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        reminderCalendarTime.set(Calendar.MINUTE, minute);
                        reminderCalendarTime.set(Calendar.SECOND, 1);

                        // Set directly: setTimeTextView would read 00:00 (0 ms) as no time.
                        reminderTimePicker.setCurrentHour(hourOfDay);
                        reminderTimePicker.setCurrentMinute(minute);
                    }
                }).show(getActivity().getSupportFragmentManager(), "timePicker");
                break;
        }
    }

    @Override
    public void
    onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code, result code and data are ignored; the frequency is always reloaded from
        // preferences.
        intervalTime = SharedPreferencesT.getReminderFrequency(context);
        setFrequencyTextView(intervalTime);
    }

    public void OnOkClicked() {
        // With an interval set, the saved time comes from the picker, e.g. 19:05 gives 68,400,000
        // + 300,000 = 68,700,000 ms; with none, the time is stored as 18:00 (64,800,000 ms) and
        // the frequency as 0.
        if (intervalTime > 0) {
            long time = TimeUnit.HOURS.toMillis(reminderTimePicker.getCurrentHour()) + TimeUnit.MINUTES.toMillis(reminderTimePicker.getCurrentMinute());
            SharedPreferencesT.setReminderTime(context, time);
            SharedPreferencesT.setReminderFrequency(context, intervalTime);
        } else {
            SharedPreferencesT.setReminderTime(context, TimeUnit.HOURS.toMillis(18));
            SharedPreferencesT.setReminderFrequency(context, 0);
        }
        // Called only after both preferences are written, then the screen closes.
        ReminderNotificationKt.set(getActivity());
        getActivity().onBackPressed();
    }

    @Override
    public void saveForm() {
        // The SaveableFormFragment entry point; it only delegates.
        OnOkClicked();
    }

}
