/*
 * Binds a child's checklist items (milestones) into a sticky-header list, one row per item with a
 * round check box and a caption showing the child's age in months when the item was completed.
 * getView fills rows from the shared item list. getHeaderId groups measured items by their
 * truncated perc10, and getHeaderView shows each group's age range and the share of its items the
 * child has completed. A tap on a row's check area either opens ChecklistItemSelectedActivity to
 * record a completion or asks to delete one through CompletedChecklistItemApi, while a tap on the
 * row root asks the host activity to open the item's detail fragment. As an Observer the adapter
 * redraws on every notification.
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
import com.melmelin.activity.ChecklistItemSelectedActivity;
import com.melmelin.apis.CompletedChecklistItemApi;
import com.melmelin.customView.RoundCheckBox;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.UI;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;
import com.melmelin.models.CompletedChecklistItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ChecklistItemAdapter extends BaseAdapter implements View.OnClickListener, StickyListHeadersAdapter, Observer
{
    /**
     * The list behind every row and header lookup; update replaces or empties it, and each header
     * draw scans the whole list to compute its group's progress.
     */
    private ArrayList<ChecklistItem> mChecklistItems;
    private Checklist mChecklist;
    /**
     * Child whose completion records decide check state, captions and header progress; its id
     * selects the matching CompletedChecklistItem.
     */
    private Child mChild;
    /**
     * When non-null, passed on to openChecklistItemFragment together with the tapped item.
     */
    private Long mJournalId;
    private MaterialDesignActivity mActivity;

    /**
     * One Calendar reused by every getView call to turn a completion's year, month and day into a
     * Date; only those fields are set, and the later LocalDate conversion drops the time of day
     * left over from getInstance.
     */
    private Calendar mCalendar;

    public ChecklistItemAdapter(MaterialDesignActivity activity, Child child, Checklist checklist, ArrayList<ChecklistItem> checklistItems, Long journalId)
    {
        mChecklistItems = checklistItems;
        mChecklist = checklist;
        mChild = child;
        mJournalId = journalId;
        mActivity = activity;
        mCalendar = Calendar.getInstance();
    }

    /**
     * A non-null list is kept by reference; a null list clears the instance currently held, so a
     * caller still sharing that instance sees it emptied too. Either way rows and headers are
     * redrawn.
     */
    public void update(ArrayList<ChecklistItem> checklistItems)
    {
        if (checklistItems != null)
            mChecklistItems = checklistItems;
        else
            mChecklistItems.clear();

        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return mChecklistItems.size();
    }

    @Override
    public Object getItem(int i)
    {
        return mChecklistItems.get(i);
    }

    /**
     * Row ids are just positions, so they shift whenever the list changes.
     */
    @Override
    public long getItemId(int i)
    {
        return i;
    }

    /**
     * Always false, so the list never switches to an empty view, even with zero items.
     */
    @Override
    public boolean isEmpty()
    {
        return false;
    }

    /**
     * Reuses the recycled row's Holder when one is given, then rebinds it to the item at position
     * so the click handler reads the current item; the check box and caption come from the child's
     * completion record for that item.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        Holder holder;

        if (view == null)
        {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_checklistitem, viewGroup, false);
            holder = new Holder();
            holder.parent = view;
            holder.mTextLayout = view.findViewById(R.id.item_checklistitem_Layout);
            holder.mCheckLayout = view.findViewById(R.id.item_checkbox_Layout);
            holder.mCheckButton = (RoundCheckBox) view.findViewById(R.id.item_checklistitem_CheckBox);
            holder.mTextView = (TextView) view.findViewById(R.id.item_checklistitem_Text);
            holder.mTextViewCompleted = (TextView) view.findViewById(R.id.item_checklistitem_Completed);

            // Both the check area and the whole row route to this adapter's onClick, which
            // branches on the clicked view's id.
            holder.mCheckLayout.setOnClickListener(this);
            holder.parent.setOnClickListener(this);

            // Each clickable view carries the same Holder as its tag, because onClick only
            // receives the view and needs the holder's item and check box.
            holder.mCheckLayout.setTag(holder); // Use checkbox tag for holder
            holder.mTextLayout.setTag(holder);
            holder.mCheckButton.setTag(holder); // Use checkbox tag for holder
            view.setTag(holder);
        }
        else
        {
            // A recycled row already has its Holder, attached when it was inflated.
            holder = (Holder) view.getTag();
        }

        // Must be rebound on every call, since a recycled Holder still points at the item of the
        // row it showed before.
        holder.mChecklistItem = mChecklistItems.get(position);

        holder.mTextView.setText(holder.mChecklistItem.title);

        CompletedChecklistItem completedChecklistItem = holder.mChecklistItem.getCompletedChecklistItem(mChild.id);
        if (completedChecklistItem != null)
        {
            // This checklist item has been completed
            holder.mCheckButton.setChecked(true);

            // Set the caption
            if (completedChecklistItem.year == 0 && completedChecklistItem.month == 0 && completedChecklistItem.day == 0) // Incomplete records do not have a date
            {
                // A record whose year, month and day are all zero counts as completed without a
                // date: the box is checked but no age caption is shown.
                holder.mTextViewCompleted.setVisibility(View.GONE);
            }
            else
            {
                // This checklist item is completed, get the date and calculate how long it took
                mCalendar.set(completedChecklistItem.year, completedChecklistItem.month, completedChecklistItem.day);
                Date date = mCalendar.getTime();

                LocalDate birthDate = new LocalDate(mChild.getBirthDate());
                LocalDate itemDate = new LocalDate(date);

                // The period runs from birth to the completion date in years, months and days, for
                // example 1 year, 2 months and 16 days.
                Period period = new Period(birthDate, itemDate, PeriodType.yearMonthDay());
                int months = period.getYears() * 12 + period.getMonths();
                // PeriodType.yearMonthDay has no weeks field, so getWeeks() is zero and this is
                // only the leftover days.
                int daysSinceLastMonth = period.getWeeks() * 7 + period.getDays();
                // Leftover days round to a whole month at 30.5 days each: 1 year, 2 months and 16
                // days gives 14 plus round(0.52) = 1, so 15, while 15 leftover days gives
                // round(0.49) = 0 and stays at 14.
                months += (int) Math.round(daysSinceLastMonth / 30.5);

                // Only measured items are compared with the perc50 age. An earlier completion also
                // shows the months ahead: months 10 with perc50 11.5 shows 10 and (int) 1.5 = 1.
                if (holder.mChecklistItem.measured && months < holder.mChecklistItem.perc50)
                {
                    holder.mTextViewCompleted.setText(mActivity.getString(R.string.checklistItem_CompletedAtDateAhead, months, (int) (holder.mChecklistItem.perc50 - months)));
                }
                else
                {
                    // Completions at or after perc50, and those of unmeasured items, show only the
                    // age in months.
                    holder.mTextViewCompleted.setText(mActivity.getString(R.string.checklistItem_CompletedAtDate, months));
                }

                holder.mTextViewCompleted.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // Reset view
            holder.mCheckButton.setChecked(false);
            // The text must be cleared because the holder may come from a row that showed a
            // completion caption.
            holder.mTextViewCompleted.setText("");
            holder.mTextViewCompleted.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Asks for confirmation before deleting the child's completion record for this item; the
     * record is removed locally only after a Yes and a successful server call.
     */
    private void removeMilestone(final Holder holder)
    {
        AlertDialog dlg = new AlertDialog.Builder(mActivity.getDialogTheme()).
                setTitle(R.string.milestonesDialog_removeMilestoneTitle).
                setMessage(R.string.milestonesDialog_removeMilestoneDescription).
                setIcon(R.drawable.ic_warning_grey).
                setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        final Dialog progressDialog = UI.showProgressDlg(mActivity);
                        // The id of the child's completion record, captured before the call so the
                        // success callback removes exactly the record that was deleted.
                        final long checkedId = holder.mChecklistItem.getCheckedId(mChild.id);
                        CompletedChecklistItemApi api = new CompletedChecklistItemApi(mActivity);
                        api.deleteCompletedChecklistItem(mChild.id, checkedId, new TinyCallback()
                        {
                            @Override
                            public void onTaskCompleted(Object object)
                            {
                                // Dropping the record from the in-memory item and redrawing
                                // unchecks the box and lowers the group's header progress.
                                holder.mChecklistItem.remCheckedId(checkedId);
                                notifyDataSetChanged();
                                UI.dismissProgressDlg(progressDialog);
                            }

                            @Override
                            public void onTaskFailed(Object object)
                            {
                                // On failure the local record stays, so the row remains checked
                                // and the user is asked to try again.
                                UI.dismissProgressDlg(progressDialog);
                                Toast.makeText(mActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).
                setNegativeButton(R.string.no, new DialogInterface.OnClickListener()
                {
                    // Declining re-asserts the checked state so the box keeps showing the
                    // milestone as completed.
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // User cancelled the dialog
                        holder.mCheckButton.setChecked(true);
                    }
                }).
                show();
    }

    /**
     * Dispatches on the clicked view's id; the view's tag holds the row's Holder set in getView.
     */
    @Override
    public void onClick(View v)
    {
        // Get holder
        Holder holder = (Holder) v.getTag();

        // Perform appropriate action
        switch (v.getId())
        {
            case R.id.item_checkbox_Layout:
                // If the app does not allow editing milestones, a tap on the check area does
                // nothing.
                if (Application.canEditMilestones(mActivity))
                {
                    // The check box state, set from the child's completion record in getView,
                    // decides between removing a completion and recording one.
                    if (holder.mCheckButton.isChecked())
                    {
                        // Already checked, remove this
                        removeMilestone(holder);
                    }
                    else
                    {
                        // Not checked, add this

                        // Start the "Complete Milestone" Activity
                        Intent intent = new Intent(mActivity, ChecklistItemSelectedActivity.class);

                        // The new activity receives the checklist id, item id and child id, and
                        // request code 0 routes its result back to the host activity.
                        intent.putExtra("ChecklistId", holder.mChecklistItem.checklist);
                        intent.putExtra("ChecklistItemId", holder.mChecklistItem.id);
                        intent.putExtra("ChildId", mChild.id);

                        mActivity.startActivityForResult(intent, 0);
                    }
                }
                break;
            // Taps on the row root (holder.parent) reach this branch when that view carries this
            // id; they open the item's detail in the host activity.
            case R.id.item_checklistitem_parent:
                // Hook into parent Activity to change Detail fragment
                // Checking the tag is here is just an extra protection if holder is not set
                if (holder.mChecklistItem != null)
                {
                    if (mJournalId == null)
                    {
                        mActivity.openChecklistItemFragment(mChild, mChecklist, holder.mChecklistItem, null);
                    }
                    else
                    {
                        mActivity.openChecklistItemFragment(mChild, mChecklist, holder.mChecklistItem, mJournalId);
                    }
                }
                else
                {
                    EventLog.i("Ensure mChecklistItem is set");
                }
                break;
        }
    }

    // Single field view holder for holding the TextView & associated items
    private class Holder
    {
        /**
         * The item this row currently shows; replaced on every getView call.
         */
        ChecklistItem mChecklistItem;

        View parent;

        View mTextLayout;

        View mCheckLayout;

        RoundCheckBox mCheckButton;

        TextView mTextView;

        TextView mTextViewCompleted;
    }

    private class HeaderViewHolder
    {
        TextView mTextView;

        ProgressBar mProgressBar;
    }

    /**
     * Fills the header for the group of the item at position, recycling the header view and its
     * HeaderViewHolder tag the same way getView recycles rows.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent)
    {
        HeaderViewHolder viewHolder;

        if (convertView == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            viewHolder = new HeaderViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_checklistitem_header, parent, false);
            viewHolder.mTextView = (TextView) convertView.findViewById(R.id.item_checklistitem_header_ageRange);
            viewHolder.mProgressBar = (ProgressBar) convertView.findViewById(R.id.item_checklistitem_header_progressBar);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (HeaderViewHolder) convertView.getTag();
        }

        // Get the checklist item we are using to setup the header
        ChecklistItem checklistItem = mChecklistItems.get(position);

        // Get the checklist this checklistItem corresponds to
        Checklist checklist = Application.getChecklist(checklistItem.checklist);

        // Only show date range if the checklist has this option enabled
        if (checklist != null && checklist.showDateRange)
        {
            // Only measured items get a visible header; unmeasured items share header id 0 and
            // their header view is hidden.
            if (checklistItem.measured) // Only show the header if this is a measured checklist item
            {
                // Change header to the age range
                if (checklistItem.perc90 > 24)
                {
                    // Above 24 months the range is shown in whole years, with each bound
                    // truncated: perc10 18 and perc90 30 give 1 to 2.
                    String ageRangeInYears = mActivity.getString(R.string.age_range_years, (int) (checklistItem.perc10 / 12), (int) (checklistItem.perc90 / 12));
                    viewHolder.mTextView.setText(ageRangeInYears);
                }
                else
                {
                    // Up to 24 months both bounds are shown as whole months, truncated.
                    String ageRange = mActivity.getString(R.string.age_range_months, (int) (checklistItem.perc10), (int) (checklistItem.perc90));
                    viewHolder.mTextView.setText(ageRange);
                }

                // Make sure we don't hide the header under this circumstance
                convertView.setVisibility(View.VISIBLE);

                // Step 1 - Find items with the same header
                ArrayList<ChecklistItem> sameHeaderChecklistItems = new ArrayList<>();
                // Step 2 - How many items with the same header
                for (ChecklistItem ci : mChecklistItems)
                {
                    // Progress groups items the same way getHeaderId does, by perc10.
                    if (ci.measured && (long) checklistItem.perc10 == (long) ci.perc10)
                    {
                        sameHeaderChecklistItems.add(ci);
                    }
                }
                // Never zero, since the header's own item always matches perc10. This keeps the
                // percentage division from dividing by zero.
                int totalSameHeaderChecklistItems = sameHeaderChecklistItems.size();
                // Every completion record of this child counts, so an item holding two records for
                // the child adds two.
                int totalCompletedWithSameHeader = 0;
                // Step 3 - How many items have been completed with the same header
                for (ChecklistItem ci : sameHeaderChecklistItems)
                {
                    if (ci.completedChecklistItems != null && !ci.completedChecklistItems.isEmpty())
                    {
                        for (CompletedChecklistItem completedChecklistItem : ci.completedChecklistItems)
                        {
                            if (completedChecklistItem.childId.equals(mChild.id))
                            {
                                totalCompletedWithSameHeader++;
                            }
                        }
                    }
                }

                // Step 4 - Update progress bar
                int progress = (totalCompletedWithSameHeader * 100) / totalSameHeaderChecklistItems;

                // For example, 3 completions among 4 items in the group give 300 / 4 = 75; integer
                // division rounds down.
                viewHolder.mProgressBar.setProgress(progress);
                viewHolder.mProgressBar.setVisibility(View.VISIBLE);
            }
            else
            {
                // Hide header, not a measured checklist item
                convertView.setVisibility(View.GONE);
            }
        }
        else
        {
            // Hide progress bar if showing date range is disabled
            viewHolder.mProgressBar.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * perc10 is truncated to long, so 9.7 and 9.2 both give header 9. A measured item with perc10
     * below 1 also gets 0 and joins the unmeasured group.
     */
    @Override
    public long getHeaderId(int position)
    {
        // Measured items are grouped by their lower age bound
        if (mChecklistItems.get(position).measured)
            return (long) mChecklistItems.get(position).perc10;
        else
            return 0; // Non-measured items are grouped together.
    }

    /**
     * Observer callback: any notification redraws all rows and headers; the data argument is
     * ignored.
     */
    @Override
    public void update(Observable observable, Object data)
    {
        notifyDataSetChanged();
    }
}
