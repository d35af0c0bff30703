/*
 * Lets the user choose how often a reminder fires and at what time of day, then saves both and
 * reschedules the reminder. On creation, the stored time (milliseconds since midnight) and
 * frequency are read from SharedPreferencesT. The time fills the inline TimePicker, and the
 * frequency sets the label, the picker's visibility and whether the time row is clickable.
 * Frequency is changed through FrequencyChooseDialog, after which onActivityResult or onResume
 * re-read the stored value; the time is changed through a TimePickerFragment dialog. Nothing is
 * saved until the host's OK button calls OnOkClicked.
 */
package com.melmelin.fragment;

import android.app.DialogFragment;
import android.app.Fragment;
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

import com.melmelin.R;
import com.melmelin.activity.SettingsGlobalActivity;
import com.melmelin.global.ParentActivity;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.UploadService;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ReminderEditFragment extends Fragment implements View.OnClickListener, SettingsGlobalActivity.RightOkButtonClick {
    private LinearLayout timeReminderLinearLayout;
    /**
     * Reminder frequency in milliseconds, as last read from SharedPreferencesT. Only one day and
     * seven days count as active; any other value, 0 included, is shown as never.
     */
    private int intervalTime;
    /**
     * Application context taken in onCreateView and reused for preference and string lookups in
     * later callbacks, so those callbacks rely on onCreateView having run first.
     */
    private Context context;
    private TextView frequencyTextView;
    private TimePicker reminderTimePicker;
    private Calendar reminderCalendarTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_for_reminder_edit_settings, container, false);

        context = getActivity().getApplicationContext();
        setHasOptionsMenu(true);

        rootView.findViewById(R.id.setFrequency_LinearLayout_FragmentReminders).setOnClickListener(this);

        timeReminderLinearLayout = (LinearLayout) rootView.findViewById(R.id.setTime_LinearLayout_FragmentReminders);
        timeReminderLinearLayout.setOnClickListener(this);

        reminderTimePicker = (TimePicker) rootView.findViewById(R.id.reminderTime_TextView_FragmentReminders);

        frequencyTextView = (TextView) rootView.findViewById(R.id.frequency_TextView_FragmentReminders);

        long reminderTime = SharedPreferencesT.getReminderTime(context);
        intervalTime = SharedPreferencesT.getReminderFrequency(context);

        reminderCalendarTime = Calendar.getInstance();
        reminderCalendarTime.setTimeInMillis(reminderTime);

        // Order matters: setFrequencyTextView runs second, so for a never frequency it removes the
        // click listener that setTimeTextView may have just put on the time row.
        setTimeTextView(reminderTime);
        setFrequencyTextView(intervalTime);

        return rootView;
    }

    @Override
    public void onResume(){
        super.onResume();

        ((ParentActivity) getActivity()).setActionbar(this);

        // Re-read on every resume so the label and picker state match the frequency stored at that
        // moment, not the value captured in onCreateView.
        intervalTime = SharedPreferencesT.getReminderFrequency(context);
        setFrequencyTextView(intervalTime);
    }

    /**
     * Converts milliseconds since midnight into the picker's hour and minute. For example,
     * 64800000 ms is 1080 minutes, giving 18 hours and 0 minutes; leftover seconds are dropped by
     * the minute conversion. A time of 0 only disables the time row and leaves the picker
     * unchanged.
     */
    private void setTimeTextView(Long time) {
        if (time == 0) {
            timeReminderLinearLayout.setOnClickListener(null);
        } else {
            timeReminderLinearLayout.setOnClickListener(this);

            long mins = TimeUnit.MILLISECONDS.toMinutes(time);
            long hours = mins / 60;
            long min = mins - hours * 60;

            reminderTimePicker.setCurrentHour((int) hours);
            reminderTimePicker.setCurrentMinute((int) min);
        }
    }

    /**
     * Both known frequencies show the picker and make the time row clickable. Every other value
     * shows the never label, hides the picker with INVISIBLE so the layout keeps its space, and
     * disables the row.
     */
    public void setFrequencyTextView(int time) {
        switch (time) {
            // one day in milliseconds
            case 86400000: {
                frequencyTextView.setText(context.getText(R.string.reminderEditFragment_frequency_dialog_daily));

                reminderTimePicker.setVisibility(View.VISIBLE);
                timeReminderLinearLayout.setOnClickListener(this);

                break;
            }
            // seven days in milliseconds
            case 604800000: {
                frequencyTextView.setText(context.getText(R.string.reminderEditFragment_frequency_dialog_weekly));

                reminderTimePicker.setVisibility(View.VISIBLE);
                timeReminderLinearLayout.setOnClickListener(this);

                break;
            }
            default: {
                frequencyTextView.setText(context.getText(R.string.reminderEditFragment_frequency_dialog_never));

                reminderTimePicker.setVisibility(View.INVISIBLE);
                timeReminderLinearLayout.setOnClickListener(null);

                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setFrequency_LinearLayout_FragmentReminders: {

                FrequencyChooseDialog dlg = new FrequencyChooseDialog();
                // This fragment is the target, with request code 0; onActivityResult reads neither
                // the code nor the intent and simply re-reads the stored frequency.
                dlg.setTargetFragment(this, 0);
                dlg.show(getFragmentManager(), getString(R.string.reminderEditFragment_frequency));

                break;
            }
            case R.id.setTime_LinearLayout_FragmentReminders: {
                DialogFragment newFragment = TimePickerFragment.newInstance(
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                                // A fresh Calendar holds today's date at the current time, so only
                                // hour, minute and second are replaced. The picked time is then
                                // pushed into the inline picker as milliseconds since midnight:
                                // 8:30 gives 30600000 plus 1000 ms, which setTimeTextView turns
                                // back into 8 and 30.
                                reminderCalendarTime = Calendar.getInstance();
                                reminderCalendarTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                reminderCalendarTime.set(Calendar.MINUTE, minute);
                                reminderCalendarTime.set(Calendar.SECOND, 1);

                                setTimeTextView(TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute) + TimeUnit.SECONDS.toMillis(1));
                            }
                        });
                // Shown through the activity's fragment manager rather than this fragment's own.
                newFragment.show(getActivity().getFragmentManager(), "timePicker");

                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code, result code and intent are ignored; the stored frequency is the only
        // input.
        intervalTime = SharedPreferencesT.getReminderFrequency(context);
        setFrequencyTextView(intervalTime);

    }

    @Override
    public void OnOkClicked() {

        // A positive frequency keeps the user's choice; zero or a negative value stores no
        // reminder, with 18:00 as the default time.
        if (intervalTime > 0) {
            Calendar now = Calendar.getInstance();

            // Milliseconds since midnight taken from the inline picker, e.g. 7:15 gives 25200000 +
            // 900000 = 26100000. The frequency written back is the last one read from preferences.
            long reminderTime = TimeUnit.HOURS.toMillis(reminderTimePicker.getCurrentHour()) + TimeUnit.MINUTES.toMillis(reminderTimePicker.getCurrentMinute());

            SharedPreferencesT.setReminderTime(context, reminderTime);
            SharedPreferencesT.setReminderFrequency(context, intervalTime);
        } else {
            // 18:00 in milliseconds since midnight
            SharedPreferencesT.setReminderTime(context, 64800000L);
            SharedPreferencesT.setReminderFrequency(context, 0);
        }

        // Reschedules from the values just written, so it must run after both setters; the screen
        // is then closed through the back action.
        UploadService.setReminder(getActivity().getApplicationContext());
        getActivity().onBackPressed();
    }
}
