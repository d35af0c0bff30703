/*
 * Lists the journal dates that have moments, each row holding a grid of that day's entries, and
 * keeps the entries selected across all rows. getItemCount loads the date slots from the database
 * on its first call and also switches the save button and the fragment's empty-state views.
 * Binding a row queues a database read in LoaderQueue, then sets an ExistingMomentsEntriesAdapter
 * on the UI thread. The holder's position is checked before and after the read, so a recycled row
 * drops results meant for another date. Grid cells call toggleSelected, where the fragment may cap
 * the selection.
 */
package com.melmelin.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.R;
import com.melmelin.customView.FixedGridView;
import com.melmelin.fragment.ExistingMomentsFragment;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.LoaderQueue;
import com.melmelin.helpers.LoaderRunnable;
import com.melmelin.models.DateSlot;
import com.melmelin.models.Entry;

import java.util.ArrayList;
import java.util.List;

public class ExistingMomentsDatesAdapter extends RecyclerView.Adapter<ExistingMomentsDatesAdapter.ViewHolder> {
    private MaterialDesignActivity activity;
    private ExistingMomentsFragment fragment;
    private long journalId;
    private Boolean mHideText;
    /**
     * Null until the first getItemCount; onBindViewHolder relies on that call having filled it.
     */
    private ArrayList<DateSlot> dateSlots;
    private ArrayList<Entry> selectedEntries;

    public ExistingMomentsDatesAdapter(MaterialDesignActivity activity, ExistingMomentsFragment fragment,
                                       long journalId, boolean hideText) {
        this.activity = activity;
        this.fragment = fragment;
        this.journalId = journalId;
        selectedEntries = new ArrayList<>();
        mHideText = hideText;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_existing_moments, parent, false);
        TextView header = (TextView) v.findViewById(R.id.item_existing_moments_header_Text);
        FixedGridView gridImages = (FixedGridView) v.findViewById(R.id.item_existing_moments_Images);
        return new ViewHolder(v, header, gridImages);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int row) {
        // get the values
        final DateSlot dateSlot = dateSlots.get(row);

        holder.header.setText(dateSlot.asFormattedDate());
        holder.position = row;
        // Clearing the grid keeps a recycled row from showing the previous date's entries while
        // the new ones load.
        holder.mGridImages.setAdapter(null);

        // create the loader
        LoaderQueue.getInstance().addQueueFront(new LoaderRunnable(dateSlot.toString()) {
            @Override
            public void run() {
                // Skips the query if the holder was rebound to another row before this ran.
                if (holder.position != row) {
                    return;
                }

                // read from the db
                final List<Entry> entryList = Application.appDB.getEntriesForDay(
                        journalId,
                        dateSlot.getYear(),
                        dateSlot.getMonth(),
                        dateSlot.getDay(),
                        mHideText);

                // The adapter is set on the UI thread, and the position is checked again because
                // the holder may have been rebound during the query.
                activity.runOnUiThread(() -> {
                    if (holder.position == row) {
                        final ExistingMomentsEntriesAdapter adapter = new ExistingMomentsEntriesAdapter(
                                activity, ExistingMomentsDatesAdapter.this, R.layout.cell_grid_existing_moment, entryList);
                        holder.mGridImages.setAdapter(adapter);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {

        // Filled on the first call only; this adapter never reloads it.
        if (dateSlots == null)
            dateSlots = Application.appDB.getDateRangeCountForJournal(journalId, mHideText);
        boolean isNoMoment = dateSlots.isEmpty();

        if (isNoMoment) {
            activity.showSave(false);
            // Only the empty case hides mMomentsLinearLayout; the non-empty case leaves its
            // visibility unchanged.
            fragment.mMomentsLinearLayout.setVisibility(View.GONE);
            fragment.mNoMomentsLinearLayout.setVisibility(View.VISIBLE);
        } else {
            activity.showSave(true);
            fragment.mNoMomentsLinearLayout.setVisibility(View.GONE);
        }
        return dateSlots.size();
    }

    public boolean isSelected(Entry entry) {
        return selectedEntries.contains(entry);
    }

    public void toggleSelected(Entry toggleEntry) {
        // Matching goes through Entry.equals via ArrayList.contains and remove.
        if (isSelected(toggleEntry)) {
            selectedEntries.remove(toggleEntry);
        } else {
            if (fragment.limitSelection()) {
                // With the fragment's limit on, the size is checked before adding, so the list can
                // reach 101: at 100 one more is added, and at 101 a toast is shown instead.
                if (selectedEntries.size() > 100) {
                    String message = activity.getString(R.string.toast_tooManyMoments_album);
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                } else {
                    selectedEntries.add(toggleEntry);
                }
            } else {
                selectedEntries.add(toggleEntry);
            }
        }
    }

    public ArrayList<Entry> getSelectedEntries() {
        // Returns the live list that toggleSelected keeps changing.
        return selectedEntries;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView header;
        public FixedGridView mGridImages;
        /**
         * The row last bound to this holder, which the loader compares to drop stale results.
         */
        public int position;

        public ViewHolder(View v, TextView header, FixedGridView gridImages) {
            super(v);
            this.header = header;
            this.mGridImages = gridImages;
            this.position = 0;
        }
    }

}
