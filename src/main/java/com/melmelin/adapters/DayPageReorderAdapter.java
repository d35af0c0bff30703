/*
 * Shows a day's entries in a RecyclerView for reordering, creating one DayPageReorderHolder per
 * row and binding it to the entry at that position. The list is held as given rather than copied,
 * so the caller's changes appear once the adapter is notified.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.R;
import com.melmelin.models.Entry;

import java.util.LinkedList;

public class DayPageReorderAdapter extends RecyclerView.Adapter<DayPageReorderHolder> {
    LinkedList<Entry> mEntries;
    public Activity mActivity;

    public DayPageReorderAdapter(Activity activity, LinkedList<Entry> entries) {
        mActivity = activity;
        mEntries = entries;
    }

    @Override
    public DayPageReorderHolder onCreateViewHolder(ViewGroup parent, int viewTypeEntry) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reorder_items_for_day_view_page_list, parent, false);
        return new DayPageReorderHolder(layoutView, this);
    }

    @Override
    public void onBindViewHolder(DayPageReorderHolder mediaChooserHolder, int position) {
        // LinkedList.get walks the list, so each bind costs time in proportion to the position.
        mediaChooserHolder.bind(mEntries.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mEntries.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an entry's id changes whenever it moves.
        return position;
    }

}
