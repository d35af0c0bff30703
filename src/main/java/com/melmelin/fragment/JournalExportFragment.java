/*
 * Lets the user pick a date range from the current journal's entries and asks the server to export
 * that range. onCreateView inflates the layout and calls onSetup, which reads the entry cursor and
 * fills both spinners with the dates of its first and last rows. Touching a spinner opens one
 * shared date picker, whose listener writes into mFromDate or mToDate and into that spinner's
 * one-item adapter. saveForm, reached through SaveableFormFragment, asks the user to confirm. It
 * then sends both calendars to the journal's export endpoint on a background task and reports
 * success or failure on the UI thread.
 */
package com.melmelin.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.helpers.SaveableFormFragment;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class JournalExportFragment extends Fragment implements SaveableFormFragment {
    private MaterialDesignActivity mMaterialDesignActivity;
    private View mRootView;

    /**
     * Start and end of the export range. Only year, month and day are ever set, so each keeps the
     * time of day from when the fragment was created.
     */
    private Calendar mFromDate = Calendar.getInstance();
    private Calendar mToDate = Calendar.getInstance();
    /**
     * The picker that is open now, or null when none is showing. showDatePicker uses it as a guard
     * so only one dialog exists at a time.
     */
    private DatePickerDialog mDatePickerDialog;
    private DateFormat mDateFormat = DateFormat.getDateInstance();
    private long mFromEntryTs;
    /**
     * Set in onSetup from the end date read from the entries, and passed to the picker as its
     * latest selectable date.
     */
    private long mToEntryTs;
    /**
     * Each adapter holds exactly one string. It is a placeholder label until onSetup or a picker
     * listener replaces it with the formatted date.
     */
    private ArrayAdapter<String> mFromAdapter;
    private ArrayAdapter<String> mToAdapter;

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mRootView = inflater.inflate(R.layout.fragment_journal_export, container, false);
        // The host must be a MaterialDesignActivity, because the toolbar, title and save helpers
        // below are called on it.
        mMaterialDesignActivity = (MaterialDesignActivity) getActivity();

        // onSetup reads mRootView and mMaterialDesignActivity, so it must run after both are
        // assigned.
        onSetup();

        mMaterialDesignActivity.setViewToToolbarHeight(mRootView, R.id.journalExport_toolbar_space);
        mMaterialDesignActivity.setTitle(R.string.journalSettings_export_title);

        mMaterialDesignActivity.showSave(true);

        return mRootView;
    }

    private void onSetup() {
        // With no current journal or no entry cursor, the spinners get no adapters and both
        // calendars stay at today.
        if (Application.journal == null) {
            return;
        }

        Cursor cursor = Application.appDB.getEntryCursor(Application.journal.id);
        if (cursor == null) {
            return;
        }

        int yearColIdx = cursor.getColumnIndexOrThrow("year");
        int monthColIdx = cursor.getColumnIndexOrThrow("month");
        int dayColIdx = cursor.getColumnIndexOrThrow("day");

        // An empty cursor is closed here, since the normal path only closes it after reading the
        // last row.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }

        final Spinner fromSpinner = (Spinner) mRootView.findViewById(R.id.journalExport_startDate_spinner);
        List<String> fromSpinnerArray = new ArrayList<>();
        fromSpinnerArray.add("Start Date");
        mFromAdapter = new ArrayAdapter<>(mMaterialDesignActivity,
                R.layout.latolight_spinner_item, fromSpinnerArray);
        mFromAdapter.setDropDownViewResource(R.layout.latolight_spinner_dropdown_item);
        fromSpinner.setAdapter(mFromAdapter);
        // Returning false leaves the touch unconsumed, so the spinner still handles it. One
        // gesture fires this for several events, and the null check in showDatePicker turns them
        // into a single dialog.
        fromSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                showDatePicker(mFromDate, mFromDatePickerListener);

                return false;
            }
        });

        final Spinner toSpinner = (Spinner) mRootView.findViewById(R.id.journalExport_endDate_spinner);
        List<String> toSpinnerArray = new ArrayList<>();
        toSpinnerArray.add("End Date");
        mToAdapter = new ArrayAdapter<>(mMaterialDesignActivity,
                R.layout.latolight_spinner_item, toSpinnerArray);
        mToAdapter.setDropDownViewResource(R.layout.latolight_spinner_dropdown_item);
        toSpinner.setAdapter(mToAdapter);
        toSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                showDatePicker(mToDate, mToDatePickerListener);

                return false;
            }
        });

        // Setup the dates
        // Set the TO date
        mToDate.set(cursor.getInt(yearColIdx), cursor.getInt(monthColIdx), cursor.getInt(dayColIdx));
        mToAdapter.clear();
        mToAdapter.add(mDateFormat.format(mToDate.getTime()));
        mToAdapter.notifyDataSetChanged();
        // The end date, carrying the current time of day, becomes the picker's upper bound.
        mToEntryTs = mToDate.getTimeInMillis();

        // Set the FROM date
        cursor.moveToLast();
        // The last row supplies the start date, just as the first row supplied the end date.
        mFromDate.set(cursor.getInt(yearColIdx), cursor.getInt(monthColIdx), cursor.getInt(dayColIdx));
        mFromAdapter.clear();
        mFromAdapter.add(mDateFormat.format(mFromDate.getTime()));
        mFromAdapter.notifyDataSetChanged();
        cursor.close();
    }

    /**
     * Opens a picker seeded from calendar, with onDateSetListener as its callback, but only when
     * no picker is already showing; otherwise the call does nothing.
     */
    private void showDatePicker(Calendar calendar,
                                DatePickerDialog.OnDateSetListener onDateSetListener) {
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            mDatePickerDialog.getDatePicker().setMinDate(mFromEntryTs);
            mDatePickerDialog.getDatePicker().setMaxDate(mToEntryTs);
            mDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the field on dismiss lets the next touch open a new picker, which
                    // may be bound to the other spinner's calendar and listener.
                    mDatePickerDialog = null;
                }
            });
            mDatePickerDialog.show();
        }
    }

    /**
     * Writes the picked start date into mFromDate and swaps the from spinner's single item for its
     * formatted text. The picker's month is zero-based, as Calendar expects.
     */
    private final DatePickerDialog.OnDateSetListener mFromDatePickerListener
            = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker,
                              int year, int month, int day) {
            mFromDate.set(year, month, day);
            mFromAdapter.clear();
            mFromAdapter.add(mDateFormat.format(mFromDate.getTime()));
            mFromAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Same as the from listener, but for mToDate and the to spinner.
     */
    private final DatePickerDialog.OnDateSetListener mToDatePickerListener
            = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker,
                              int year, int month, int day) {
            mToDate.set(year, month, day);
            mToAdapter.clear();
            mToAdapter.add(mDateFormat.format(mToDate.getTime()));
            mToAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void saveForm() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(((MaterialDesignActivity) getActivity()).getDialogTheme());
        alertDialogBuilder.setTitle(R.string.JournalExportFragment_confirmTitle);
        alertDialogBuilder.setIcon(R.drawable.ic_warning_grey);
        alertDialogBuilder.setMessage(R.string.JournalExportFragment_confirm);

        alertDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // The request runs in onMyExecute on a pool thread. THREAD_POOL_EXECUTOR lets it
                // run alongside other AsyncTasks instead of queuing behind them on the serial
                // executor.
                new ApiAsyncTask<Boolean>(getActivity(), Thread.currentThread().getStackTrace()) {
                    @Override
                    protected Boolean onMyExecute(Object... params) {
                        try {
                            DateTimeFormatter dateTimeFormatter = ISODateTimeFormat.date();
                            String uri = String.format("journals/%d/export", Application.journal.id);
                            // Both dates are printed in ISO yyyy-MM-dd form, so the body reads
                            // startDate=<from>,endDate=<to>. For journal id 42 the uri is
                            // journals/42/export.
                            String body = String.format("startDate=%s,endDate=%s",
                                    dateTimeFormatter.print(mFromDate.getTimeInMillis()),
                                    dateTimeFormatter.print(mToDate.getTimeInMillis()));

                            com.melmelin.helpers.HttpRequest httpRequestWithTimeouts = Application.setAccessHeaders(
                                    HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + uri), getActivity());

                            // Only an ok response yields TRUE. A non-ok response, or any Throwable
                            // (which is logged), falls through to FALSE.
                            if (httpRequestWithTimeouts.send(body).ok()) {
                                return Boolean.TRUE;
                            }
                        } catch (Throwable throwable) {
                            EventLog.logException(throwable);
                        }

                        return Boolean.FALSE;
                    }

                    @Override
                    protected void onMyPostExecute(Boolean result) {
                        // result != Boolean.TRUE compares references. It works because onMyExecute
                        // only returns the Boolean.TRUE and Boolean.FALSE constants.
                        if (result == null || result != Boolean.TRUE) {
                            Toast.makeText(getActivity(), R.string.toast_tryAgain, Toast.LENGTH_LONG).show();

                            return;
                        }

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(((MaterialDesignActivity) getActivity()).getDialogTheme());
                        alertDialogBuilder.setTitle(R.string.JournalExportFragment_doneTitle);
                        alertDialogBuilder.setIcon(R.drawable.ic_warning_grey);
                        alertDialogBuilder.setMessage(R.string.JournalExportFragment_done);

                        alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Confirming the success dialog leaves the export screen through
                                // the activity's back handling.
                                getActivity().onBackPressed();
                            }
                        });

                        alertDialogBuilder.show();
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        alertDialogBuilder.setNegativeButton(R.string.no, null);
        alertDialogBuilder.show();
    }
}
