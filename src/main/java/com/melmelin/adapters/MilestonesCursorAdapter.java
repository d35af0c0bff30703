/*
 * Lists a child's completed checklist items from a content-provider cursor, showing each one's
 * title, completion date and the child's age at that date. newView inflates a row and caches its
 * text views in a Holder. bindView fills them from the cursor's columns. A single Calendar and
 * date format are shared by every bind. Filtering either goes through a FilterQueryProvider, if
 * one is set, or runs a new query for the child's items that are not deleted, matching titles
 * without regard to case.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FilterQueryProvider;
import android.widget.Filterable;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.db.AppDB;
import com.melmelin.data.local.Table;
import com.melmelin.global.Application;
import com.melmelin.global.UploadContentProvider;
import com.melmelin.models.Child;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class MilestonesCursorAdapter extends CursorAdapter implements Filterable {

    Activity mActivity;

    Child mChild;

    /**
     * Calendar instance reused by every bind. Each bind overwrites it with that row's date before
     * reading it back.
     */
    Calendar mCalendar;
    DateFormat mFormat;
    String mSortOrder;

    class Holder {
        TextView mTitle;

        TextView mDateView;

        TextView mDescription;
    }

    public MilestonesCursorAdapter(Activity activity, Child child, Cursor c, String sortOrder, int flags) {
        super(activity, c, flags);
        this.mActivity = activity;
        this.mChild = child;
        this.mCalendar = Calendar.getInstance();
        this.mFormat = DateFormat.getDateInstance();
        this.mSortOrder = sortOrder;
    }


    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        Holder holder = (Holder) view.getTag();

        final Long checklistItemId = cursor.getLong(cursor.getColumnIndex("checklistItemId"));
        Application.appDB.getChecklistItemChecklistThumb(checklistItemId);

        final boolean measured = cursor.getInt(cursor.getColumnIndex("measured")) == 1;
        final int perc50 = cursor.getInt(cursor.getColumnIndex("perc50"));

        // An all-zero day, month and year means no explicit date was stored. The row's timestamp
        // is used instead.
        final int dateDay = cursor.getInt(cursor.getColumnIndex("day"));
        final int dateMonth = cursor.getInt(cursor.getColumnIndex("month"));
        final int dateYear = cursor.getInt(cursor.getColumnIndex("year"));

        final long dateTime = cursor.getLong(cursor.getColumnIndex("timestamp"));
        final String title = cursor.getString(cursor.getColumnIndex("title"));

        // get the stored date, and display it
        if (dateYear == 0 && dateMonth == 0 && dateDay == 0) {
            mCalendar.setTimeInMillis(dateTime);
        } else {
            // The stored month starts at 1, while Calendar months start at 0, hence the minus one.
            mCalendar.set(dateYear, dateMonth-1, dateDay);
        }
        final Date aDate = mCalendar.getTime();
        final String dateString = mFormat.format(aDate);
        holder.mDateView.setText(dateString);

        holder.mTitle.setText(title);

        // Age is computed only for rows with an explicit date. Rows dated only by timestamp get an
        // empty description.
        if (dateYear != 0 || dateMonth != 0 || dateDay != 0) {
            // calculate ageMonths
            LocalDate birth = new LocalDate(mChild.getBirthDate());
            LocalDate eventDate = new LocalDate(aDate);

            Period p = new Period(birth, eventDate, PeriodType.yearMonthDay());

            int totalDays = (p.getWeeks() * 7) + p.getDays();
            double avgDaysInMonth = 30.5;
            double dayToMonth = totalDays / avgDaysInMonth;

            // Years and months are counted in full, and the leftover days are rounded to a month
            // using a 30.5-day month. For example, a gap of 1 year, 2 months and 16 days gives 12
            // + 2 + round(0.52) = 15 months.
            int ageMonths = p.getYears() * 12 + p.getMonths() + (int)Math.round(dayToMonth);

            // display age in months, or if the checklist item is measured, compare with the expected age in months
            if (!measured || ageMonths >= perc50) {
                holder.mDescription.setText(mActivity.getString(R.string.checklistItem_CompletedAtDate,
                        ageMonths));
            } else {
                holder.mDescription.setText(mActivity.getString(R.string.checklistItem_CompletedAtDateAhead,
                        ageMonths, perc50 - ageMonths));
            }
        } else {
            holder.mDescription.setText("");
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_milestones_listview, parent, false);

        Holder holder = new Holder();
        view.setTag(holder);
        holder.mDateView = (TextView) view.findViewById(R.id.item_milestone_Date);
        holder.mTitle = (TextView) view.findViewById(R.id.item_milestone_Title);
        holder.mDescription = (TextView) view.findViewById(R.id.item_milestone_Description);

        return view;
    }

    @Override
    public Cursor runQueryOnBackgroundThread(final CharSequence constraint) {

        // A FilterQueryProvider set on the adapter takes over filtering completely, and the
        // default query below is skipped.
        final FilterQueryProvider provider = getFilterQueryProvider();
        if (provider != null) {
            return provider.runQuery(constraint);
        }

        String where = String.format("%s.%s = 0",
                Table.CompletedChecklistItem.name(), "deleted");

        String[] args = null;

        // A null constraint keeps only the deleted = 0 filter. Any other constraint is upper-cased
        // and wrapped in GLOB wildcards, so "walk" becomes "*WALK*" and matches any title
        // containing it, in any case.
        if (constraint != null) {
            /**
             * Case insensitive filter
             */
            where += " AND UPPER(" + Table.ChecklistItem.name() + '.' + "title"
                    + ") GLOB ?";
            args = new String[]{"*" + constraint.toString().toUpperCase() + "*"};
        }

        // Queries the joined checklist-item URI for this child's id, with the adapter's column set
        // and the sort order given to the constructor.
        return mActivity.getContentResolver().query(
                UploadContentProvider.uri(UploadContentProvider.UriItem.ChecklistItem_JOIN_ID, mChild.id.longValue()), AppDB.JOIN_CHECKLISTITEM_COLUMN_SET_ADAPTER, where, args,
                mSortOrder);
    }
}
