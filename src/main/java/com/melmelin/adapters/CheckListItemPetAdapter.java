/*
 * Binds one checklist's items to a sticky-header list for a single pet. Each row shows the item's
 * title, a check mark when the item has a completion record for that pet, and the pet's age in
 * months at completion. Rows are grouped by getHeaderId, and getHeaderView labels each measured
 * group with an age range and a progress bar of the pet's completions in that group. Taps reach
 * onClick through the Holder stored as each clickable view's tag. A row tap opens the item's
 * detail in the activity; a tap on the check area either confirms and deletes the pet's completion
 * through CompletedChecklistItemApi or starts CheckListItemSelectedPetActivity to record one. Both
 * update methods end in notifyDataSetChanged, so a caller can push a new list or notify the
 * adapter as an Observer.
 */
package com.melmelin.adapters;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melmelin.R;
import com.melmelin.activity.CheckListItemSelectedPetActivity;
import com.melmelin.apis.CompletedChecklistItemApi;
import com.melmelin.customView.RoundCheckBox;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.UI;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.CompletedChecklistItem;
import com.melmelin.models.Pet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

@SuppressWarnings("FieldCanBeLocal")
public class CheckListItemPetAdapter extends BaseAdapter implements View.OnClickListener, StickyListHeadersAdapter, Observer {

    /**
     * The list is held by reference, not copied, so update(null) clears this same object.
     */
    private ArrayList<ChecklistItem> mChecklistItems;
    private Checklist mChecklist;
    /**
     * Completion checks, progress counts and the removal call are all keyed by this pet's id.
     */
    private Pet pet;
    private MaterialDesignActivity mActivity;
    /**
     * May be null; it is forwarded to the detail view when a row is tapped.
     */
    private Long mJournalId;
    /**
     * Reused by getView for every dated row. Each use sets year, month and day before reading, so
     * earlier rows leave nothing behind; the time of day stays at adapter creation and is dropped
     * by LocalDate.
     */
    private Calendar mCalendar;

    public CheckListItemPetAdapter(MaterialDesignActivity activity, Pet pet, Checklist checklist, ArrayList<ChecklistItem> checklistItems, Long journalId) {
        super();

        mChecklistItems = checklistItems;
        mChecklist = checklist;
        this.pet = pet;
        mJournalId = journalId;
        mActivity = activity;
        mCalendar = Calendar.getInstance();

    }

    /**
     * A non-null list replaces the current reference. Null empties the current list in place,
     * which also empties it for any caller holding that same list.
     */
    public void update(ArrayList<ChecklistItem> checklistItems) {

        if (checklistItems != null)
            mChecklistItems = checklistItems;
        else
            mChecklistItems.clear();

        CheckListItemPetAdapter.this.notifyDataSetChanged();
    }

    /**
     * Always reports non-empty, even with zero items, so anything consulting isEmpty never treats
     * this adapter as empty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int getCount() {
        return this.mChecklistItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mChecklistItems.get(position);
    }

    /**
     * Ids are positions, so they are not stable across update calls.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;

        // Rows are recycled. A new row builds its Holder once and attaches it as the tag of the
        // row and its sub-layouts, so onClick can recover it from whichever view was tapped.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.item_checklistitem, parent, false);

            holder = new Holder();

            holder.parent = convertView;

            holder.mTextLayout = convertView.findViewById(R.id.item_checklistitem_Layout);
            holder.mCheckLayout = convertView.findViewById(R.id.item_checkbox_Layout);

            holder.mCheckButton = convertView.findViewById(R.id.item_checklistitem_CheckBox);
            holder.mTextView = convertView.findViewById(R.id.item_checklistitem_Text);
            holder.mTextViewCompleted = convertView.findViewById(R.id.item_checklistitem_Completed);

            holder.mCheckLayout.setOnClickListener(this);
            holder.parent.setOnClickListener(this);

            holder.mCheckLayout.setTag(holder);
            holder.mTextLayout.setTag(holder);
            holder.mCheckButton.setTag(holder);

            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }

        // Rebound on every call because a recycled Holder still points at the item it showed
        // before.
        holder.mChecklistItem = mChecklistItems.get(position);

        holder.mTextView.setText(holder.mChecklistItem.title);

        // Completion is looked up per pet id, so the same item can be checked for one pet and
        // unchecked for another.
        CompletedChecklistItem completedChecklistPetItem = holder.mChecklistItem.getCompletedChecklistPetItem(pet.id);
        if (completedChecklistPetItem != null) {

            holder.mCheckButton.setChecked(true);

            // A zero year, month and day marks a completion with no date; the box stays checked
            // but no age text is shown.
            if (completedChecklistPetItem.year == 0 && completedChecklistPetItem.month == 0 && completedChecklistPetItem.day == 0) {
                holder.mTextViewCompleted.setVisibility(View.GONE);
            } else {
                // Calendar.set takes a zero-based month, and the stored month is passed to it as
                // is.
                mCalendar.set(completedChecklistPetItem.year, completedChecklistPetItem.month, completedChecklistPetItem.day);
                Date completedDate = mCalendar.getTime();

                LocalDate birthDate = new LocalDate(pet.dob);
                LocalDate completedLocalDate = new LocalDate(completedDate);
                Period p = new Period(birthDate, completedLocalDate, PeriodType.yearMonthDay());

                // Whole years and months count exactly, and leftover days round to the nearest
                // month of 30.5 days. Weeks stay zero under the year-month-day period type. For 1
                // year, 2 months and 20 days this gives 12 + 2 + round(0.66) = 15; 15 leftover
                // days round to 0, and 16 round to 1.
                int ageInMonths = (p.getYears() * 12) + p.getMonths() + (int) Math.round(((p.getWeeks() * 7) + p.getDays()) / 30.5);

                // A measured item finished before its perc50 age also shows how far ahead that
                // was. For example, perc50 12 at age 9 gives 3 months ahead, with any fraction
                // truncated by the cast.
                if (holder.mChecklistItem.measured && ageInMonths < holder.mChecklistItem.perc50) {

                    int monthsAhead = (int) (holder.mChecklistItem.perc50 - ageInMonths);

                    holder.mTextViewCompleted.setText(mActivity.getString(R.string.checklistItem_CompletedAtDateAhead, ageInMonths, monthsAhead));
                } else
                    holder.mTextViewCompleted.setText(mActivity.getString(R.string.checklistItem_CompletedAtDate, ageInMonths));

                holder.mTextViewCompleted.setVisibility(View.VISIBLE);
            }
        } else {
            // Clearing and hiding the text is needed because a recycled row may still show a
            // previous item's completion.
            holder.mCheckButton.setChecked(false);
            holder.mTextViewCompleted.setText("");
            holder.mTextViewCompleted.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Asks before deleting. On yes it shows a progress dialog, finds the id of this pet's
     * completion record and deletes it through the API. The id is removed locally only after
     * success, so a failure keeps the record and just shows a retry toast.
     */
    private void removeMilestone(final Holder holder) {

        new AlertDialog.Builder(mActivity.getDialogTheme())
                .setTitle(R.string.milestonesDialog_removeMilestoneTitle)
                .setMessage(R.string.milestonesDialog_removeMilestoneDescription)
                .setIcon(R.drawable.ic_warning_grey)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        final Dialog dlg = UI.showProgressDlg(mActivity);

                        final long checkedId = holder.mChecklistItem.getCheckedPetId(pet.id);

                        CompletedChecklistItemApi api = new CompletedChecklistItemApi (mActivity);
                        api.deleteCompletedChecklistItem(pet.id, checkedId, new TinyCallback() {

                            @Override
                            public void onTaskCompleted(Object obj) {
                                holder.mChecklistItem.remCheckedId(checkedId);

                                CheckListItemPetAdapter.this.notifyDataSetChanged();
                                UI.dismissProgressDlg(dlg);
                            }

                            @Override
                            public void onTaskFailed(Object obj) {
                                UI.dismissProgressDlg(dlg);
                                Toast.makeText(mActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    // Choosing no forces the box back to checked, matching the record that was
                    // kept.
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        holder.mCheckButton.setChecked(true);
                    }
                }).show();
    }

    /**
     * Only the row itself and the check area register this listener. Both carry the Holder tag set
     * in getView.
     */
    @Override
    public void onClick(View v) {

        final Holder holder = (Holder) v.getTag();

        switch (v.getId()) {
            case R.id.item_checklistitem_parent:

                if (holder.mChecklistItem != null)
                {
                    if (mJournalId == null)
                        mActivity.openChecklistItemPetFragment(pet, mChecklist, holder.mChecklistItem, null);
                    else
                        mActivity.openChecklistItemPetFragment(pet, mChecklist, holder.mChecklistItem, mJournalId);

                } else
                    EventLog.i("Ensure mChecklistItem is set");

                break;

            case R.id.item_checkbox_Layout:

                // Editing is gated here, so without milestone permission a tap on the check area
                // does nothing.
                if (!Application.canEditMilestones(mActivity))
                    return;

                // The box state decides the action: checked removes the pet's completion, and
                // unchecked opens the selection screen.
                if (holder.mCheckButton.isChecked()) {
                    removeMilestone(holder);
                } else {

                    // The screen receives the checklist, item and pet ids; its result returns to
                    // the activity with request code 0.
                    Intent intent = new Intent(mActivity, CheckListItemSelectedPetActivity.class);
                    intent.putExtra("ChecklistId", holder.mChecklistItem.checklist);
                    intent.putExtra("ChecklistItemId", holder.mChecklistItem.id);
                    intent.putExtra("PetId", pet.id);

                    mActivity.startActivityForResult(intent, 0);
                }

                break;
        }
    }

    /**
     * Holds the row's views plus the item currently bound to it; onClick reads mChecklistItem from
     * here.
     */
    private class Holder {
        View parent;
        ChecklistItem mChecklistItem;
        View mTextLayout;
        View mCheckLayout;
        RoundCheckBox mCheckButton;
        TextView mTextView;
        TextView mTextViewCompleted;
    }

    private class HeaderViewHolder {
        TextView mTextView;
        ProgressBar mProgressBar;
    }

    /**
     * Each header takes its label from the item at its position. The checklist is fetched from
     * Application by the item's checklist id, not taken from mChecklist. With date ranges on,
     * measured groups get a label and progress bar and unmeasured groups are hidden. Otherwise
     * only the progress bar is hidden.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_checklistitem_header, parent, false);
            holder.mTextView = convertView.findViewById(R.id.item_checklistitem_header_ageRange);
            holder.mProgressBar = convertView.findViewById(R.id.item_checklistitem_header_progressBar);

            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // set header title
        ChecklistItem checklistItem = mChecklistItems.get(position);



        Checklist checklist = Application.getChecklist(checklistItem.checklist);

        if (checklist != null && checklist.showDateRange) {

            if (checklistItem.measured) {

                // Above 24 months the range is shown in whole years, truncated, so perc03 30 and
                // perc97 60 give 2 to 5. Above 84 months a fixed label replaces it. Otherwise the
                // range is shown in months.
                if (checklistItem.perc97 > 24) {
                    String value = mActivity.getString(R.string.age_range_years, (int) (checklistItem.perc03 / 12), (int) (checklistItem.perc97 / 12));

                    if (checklistItem.perc97 > 84) {
                        value = mActivity.getString(R.string.age_range_more_than_seven_years);
                    }

                    holder.mTextView.setText(value);
                } else
                    holder.mTextView.setText(mActivity.getString(R.string.age_range_months, (int) checklistItem.perc03, (int) checklistItem.perc97));


                // show the header for measured items
                convertView.setVisibility(View.VISIBLE);

                // Progress groups items the same way getHeaderId does, by perc03.
                ArrayList<ChecklistItem> similarChecklistItems = new ArrayList<ChecklistItem>();
                for (ChecklistItem item : mChecklistItems) {
                    if (item.measured && (long) checklistItem.perc03 == (long) item.perc03) {
                        similarChecklistItems.add(item);
                    }
                }

                // Counts completion records for this pet across the group. Each matching record
                // counts, so an item with two records for the pet adds 2.
                int currentItem = 0;
                int totalItems = similarChecklistItems.size();
                for (ChecklistItem item : similarChecklistItems) {
                    if (item.completedChecklistItems != null && !item.completedChecklistItems.isEmpty()) {
                        for (CompletedChecklistItem completedChecklistItem : item.completedChecklistItems) {
                            if (completedChecklistItem.childId.equals(pet.id))
                                ++currentItem;
                        }
                    }
                }

                // calculate percentage

                float x = (currentItem * 100) / totalItems;

                // x is computed with integer division before it becomes a float, so 2 of 3 gives
                // 66. totalItems is at least 1, because the header's own item always matches its
                // own perc03.
                holder.mProgressBar.setProgress((int) x);
                holder.mProgressBar.setVisibility(View.VISIBLE);

            } else {

                // hide the header for unmeasured items
                convertView.setVisibility(View.GONE);

            }
        }
        else {
            holder.mProgressBar.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Measured items are grouped by perc03 cast to long. Unmeasured items all return 0, as does
     * any measured item whose perc03 casts to 0, so those rows share one header.
     */
    @Override
    public long getHeaderId(int position) {

        if (mChecklistItems.get(position).measured)
            return (long) mChecklistItems.get(position).perc03;

        return 0;
    }

    /**
     * Lets an Observable holding this adapter trigger a redraw.
     */
    @Override
    public void update(Observable observable, Object o) {
        notifyDataSetChanged();
    }
}
