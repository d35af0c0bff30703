/*
 * Shows a dialog-style screen where the user says when a checklist item was completed for a pet
 * id, then records that completion and reports back to the launching activity. onCreate sends
 * every button to the single onClick handler and copies the card position, checklist, item and pet
 * ids from the intent. Each date choice ends in setItemCompleted: a preset shift of mCalendar, the
 * date picker, or the no-date option. That method calls
 * CompletedChecklistItemApi.addCompletedChecklistItemPet behind a progress dialog. Only a
 * successful call sets RESULT_OK with data; a failure just finishes, so the caller receives the
 * default canceled result.
 */
package com.melmelin.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.melmelin.R;
import com.melmelin.apis.CompletedChecklistItemApi;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.UI;

import java.util.Calendar;

public class CheckListItemSelectedPetActivity extends AppCompatActivity implements View.OnClickListener {

    Button mToday;
    Button mYesterday;
    Button mOneWeek;
    Button mTwoWeeks;
    Button mSelDate;
    Button mNotSure;
    Button mCancel;

    /**
     * Each stays -1 when its intent extra is absent. The pet and item ids go to the API as they
     * are, and the card position and checklist id go back to the caller unchanged.
     */
    private int mCardPosition = -1;
    private Long mChecklistId = -1L;
    private Long mChecklistItemId = -1L;
    private Long mPetId = -1L;

    /**
     * Captured once when the activity object is built, so "today" means that moment; the preset
     * buttons move this same instance with add().
     */
    Calendar mCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_checklist_item_selected);

        mToday = findViewById(R.id.checklistItemSel_today_button);
        mYesterday = findViewById(R.id.checklistItemSel_yesterday_button);
        mOneWeek = findViewById(R.id.checklistItemSel_oneweek_button);
        mTwoWeeks = findViewById(R.id.checklistItemSel_twoweeks_button);
        mSelDate = findViewById(R.id.checklistItemSel_seldate_button);
        mNotSure = findViewById(R.id.checklistItemSel_notsure_button);
        mCancel = findViewById(R.id.checklistItemSel_cancel_button);

        mToday.setOnClickListener(this);
        mYesterday.setOnClickListener(this);
        mOneWeek.setOnClickListener(this);
        mTwoWeeks.setOnClickListener(this);
        mSelDate.setOnClickListener(this);
        mNotSure.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent.hasExtra("CardPosition")) {
            mCardPosition = intent.getIntExtra("CardPosition", -1);
        }

        if (intent.hasExtra("ChecklistId")) {
            mChecklistId = intent.getLongExtra("ChecklistId", -1);
        }

        if (intent.hasExtra("ChecklistItemId")) {
            mChecklistItemId = intent.getLongExtra("ChecklistItemId", -1);
        }

        if (intent.hasExtra("PetId")) {
            mPetId = intent.getLongExtra("PetId", -1);
        }
    }

    /**
     * month is zero-based, as produced by Calendar.MONTH and DatePicker, so a day in March reaches
     * the API as month 2. The activity stays open until one of the callbacks runs.
     */
    @SuppressWarnings("ConstantConditions")
    public void setItemCompleted(int year, int month, int day) {

        CompletedChecklistItemApi completedChecklistItemApi = new CompletedChecklistItemApi(this);

        final Dialog dlg = UI.showProgressDlg(this);
        completedChecklistItemApi.addCompletedChecklistItemPet(mPetId, mChecklistItemId, year, month, day, new TinyCallback() {

            @Override
            public void onTaskCompleted(Object result) {
                UI.dismissProgressDlg(dlg);

                // The result echoes the checklist id and card position received in onCreate.
                Intent intent = new Intent();
                intent.putExtra("milestoneCompleted", true);
                intent.putExtra("ChecklistId", mChecklistId);
                intent.putExtra("CardPosition", mCardPosition);

                setResult(Activity.RESULT_OK, intent);

                finish();
            }

            @Override
            public void onTaskFailed(Object result) {
                UI.dismissProgressDlg(dlg);
                finish();
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checklistItemSel_today_button:
                setItemCompleted(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                break;

            case R.id.checklistItemSel_yesterday_button:
                // Calendar.add rolls over month and year boundaries: stepping back from the first
                // of a month gives the last day of the previous month.
                mCalendar.add(Calendar.DATE, -1);     // Yesterday
                setItemCompleted(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                break;

            case R.id.checklistItemSel_oneweek_button:
                // A WEEK_OF_YEAR step of -1 moves exactly seven days back, with the same rollover
                // into earlier months or years.
                mCalendar.add(Calendar.WEEK_OF_YEAR, -1);     // 1 week ago
                setItemCompleted(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                break;

            case R.id.checklistItemSel_twoweeks_button:
                // -2 moves fourteen days back from mCalendar's current value.
                mCalendar.add(Calendar.WEEK_OF_YEAR, -2);     // 2 week ago
                setItemCompleted(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                break;

            case R.id.checklistItemSel_seldate_button:
                // The chosen date arrives through datePickerListener; dismissing the picker
                // without choosing leaves this screen open.
                showDatePicker();
                break;

            case R.id.checklistItemSel_notsure_button:
                // No completion date - Just mark as complete
                setItemCompleted(0, 0, 0);
                break;

            case R.id.checklistItemSel_cancel_button:
                // Finishes without setResult, so the caller sees a canceled result.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the picker's year, zero-based month and day straight to setItemCompleted without
     * adjustment.
     */
    private final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            setItemCompleted(selectedYear, selectedMonth, selectedDay);
        }
    };

    /**
     * Presets the picker to the current date from a fresh Calendar, independent of any shift
     * already applied to mCalendar.
     */
    private void showDatePicker() {
        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, datePickerListener, year, month, day);
        datePickerDialog.show();
    }
}
