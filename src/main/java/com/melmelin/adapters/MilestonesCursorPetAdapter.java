/*
 * Shows a pet's checklist items from a cursor as list rows with a date, a title and an age line.
 * newView inflates a row and keeps its three text views in a Holder tag, and bindView fills them
 * from the current cursor row. The single Calendar and DateFormat made in the constructor are
 * reused by every bind, and the pet's date of birth is the base for each age. When the list is
 * filtered, runQueryOnBackgroundThread returns the new cursor, from a set FilterQueryProvider or
 * from a content provider query scoped to the pet id.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.Filterable;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.db.AppDB;
import com.melmelin.data.local.Table;
import com.melmelin.global.Application;
import com.melmelin.global.UploadContentProvider;
import com.melmelin.models.Pet;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class MilestonesCursorPetAdapter extends CursorAdapter implements Filterable {

    Activity mActivity;
    Pet mPet;
    DateFormat mFormat;
    Calendar mCalendar;
    /**
     * Passed unchanged as the sort order of each filter query this adapter builds itself.
     */
    String mSortOrder;

    // CursorAdapter(Context context, Cursor c, int flags)
    public MilestonesCursorPetAdapter(Activity activity, Pet childData, Cursor c,
                                      String sortOrder, int flags) {

        super(activity, c, flags);
        mActivity = activity;
        mPet = childData;
        mCalendar = Calendar.getInstance();
        mFormat = DateFormat.getDateInstance();
        mSortOrder = sortOrder;
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        final Holder h = (Holder) view.getTag();

        final Long checklistItemId = cursor.getLong(cursor.getColumnIndex("checklistItemId"));
        Application.appDB.getChecklistItemChecklistThumb(checklistItemId);
        final boolean measured = cursor.getInt(cursor
                .getColumnIndex("measured")) == 1;
        final int perc50 = cursor.getInt(cursor
                .getColumnIndex("perc50"));
        final int day = cursor.getInt(cursor
                .getColumnIndex("day"));
        final int month = cursor.getInt(cursor
                .getColumnIndex("month"));
        final int year = cursor.getInt(cursor
                .getColumnIndex("year"));
        final long timestamp = cursor.getLong(cursor
                .getColumnIndex("timestamp"));
        final String titleString = cursor.getString(cursor
                .getColumnIndex("title"));

        // A row whose date parts are all zero has no set date, so its stored timestamp is shown
        // instead; Calendar months start at zero, so month 3 becomes index 2.
        if (year == 0 && month == 0 && day == 0) {
            mCalendar.setTimeInMillis(timestamp);
        } else {
            mCalendar.set(year, month - 1, day);
        }
        final Date date = mCalendar.getTime();

        h.mDateView.setText(mFormat.format(date));
        h.mTitle.setText(titleString);

        // Only rows with an explicit date get an age line; timestamp-only rows get an empty
        // description.
        if (!(year == 0 && month == 0 && day == 0)) {
            LocalDate birthdate = new LocalDate(mPet.dob);
            LocalDate due = new LocalDate(date);

            Period period = new Period(birthdate, due, PeriodType.yearMonthDay());

            // Whole years count as 12 months each, so 1 year and 2 months gives 14.
            int months = period.getYears() * 12 + period.getMonths();

            // Remaining days are rounded to whole months of 30.5 days
            int days = (int) Math.round((period.getWeeks() * 7 + period.getDays()) / 30.5);

            // Adds the rounded day part: with 20 leftover days, 20 / 30.5 rounds to 1, so 14
            // becomes 15. The year-month-day period type has no weeks field, so getWeeks
            // contributes 0.
            months += days;
            // For measured items reached before the perc50 month, the text also carries the gap:
            // at 10 months with perc50 of 12 it gets 10 and 2.
            if (measured && months < perc50) {
                h.mDescription.setText(mActivity.getString(R.string.checklistItem_CompletedAtDateAhead,
                        months, perc50 - months));
            } else {
                h.mDescription.setText(mActivity.getString(R.string.checklistItem_CompletedAtDate, months));
            }
        } else {
            h.mDescription.setText("");
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View row = inflater.inflate(R.layout.item_milestones_listview, parent, false);

        Holder holder = new Holder();
        row.setTag(holder);
        holder.mDateView = (TextView) row.findViewById(R.id.item_milestone_Date);
        holder.mTitle = (TextView) row.findViewById(R.id.item_milestone_Title);
        holder.mDescription = (TextView) row.findViewById(R.id.item_milestone_Description);
        return row;
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // A FilterQueryProvider set on the adapter replaces the whole query below.
        if (getFilterQueryProvider() != null) {
            return getFilterQueryProvider().runQuery(constraint);
        }

        // Soft-deleted completed rows are excluded, and a non-null constraint adds a title match.
        // SQLite GLOB is case sensitive, so the column and the pattern are both upper-cased, and
        // the surrounding asterisks make it a substring match: "vet" becomes "*VET*".
        StringBuilder where = new StringBuilder(String.format("%s.%s = 0",
                Table.CompletedChecklistItem.name(), "deleted"));
        String[] whereArgs = null;
        if (constraint != null) {
            where.append(" AND UPPER(");
            where.append(Table.ChecklistItem.name());
            where.append('.');
            where.append("title");
            where.append(") GLOB ?");
            whereArgs = new String[]{
                    "*" + constraint.toString().toUpperCase() + "*"
            };
        }

        // The URI carries the pet id, so the join returns only that pet's items.
        return mActivity.getContentResolver().query(
                UploadContentProvider.uri(UploadContentProvider.UriItem.ChecklistItemPet_JOIN_ID, mPet.id),
                AppDB.JOIN_CHECKLISTITEM_COLUMN_SET_ADAPTER,
                where.toString(),
                whereArgs,
                mSortOrder);

    }

    /**
     * Caches a row's text views so bindView does not look them up again.
     */
    class Holder {
        TextView mDateView;
        TextView mTitle;
        TextView mDescription;
    }
}
