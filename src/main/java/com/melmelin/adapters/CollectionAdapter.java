/*
 * Shows a Collection's tagEntries in a RecyclerView, optionally with a header row at position 0
 * built from a separate layout. Tapping an entry row opens DaysViewActivity for that entry. In
 * reorder mode, checkbox clicks toggle the entry in mCheckedEntries and tell a
 * CollectionArrangeFragment whether any entry is selected. deleteSelectedItems sends the checked
 * ids to CollectionApi and, on success, removes those entries and refreshes. mEntries is the
 * collection's own list object, so removals change the Collection as well.
 */
package com.melmelin.adapters;

import android.app.Dialog;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.melmelin.R;
import com.melmelin.activity.DaysViewActivity;
import com.melmelin.activity.RightMenuActivity;
import com.melmelin.apis.CollectionApi;
import com.melmelin.fragment.CollectionArrangeFragment;
import com.melmelin.global.Application;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.CacheLoader;
import com.melmelin.helpers.UI;
import com.melmelin.models.Collection;
import com.melmelin.models.CollectionEntry;

import java.util.ArrayList;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionHolder>
        implements View.OnClickListener {
    public RightMenuActivity mActivity;
    public Fragment mFragment;
    public Collection mCollection;
    public ArrayList<CollectionEntry> mEntries;
    /**
     * Entries chosen by checkbox in reorder mode. It is cleared only after a successful delete.
     */
    public ArrayList<CollectionEntry> mCheckedEntries = new ArrayList<>();
    public CacheLoader mCacheLoader;
    int mResId;
    int mResHeaderId;
    boolean mShowHeader;
    boolean mReorder;

    public CollectionAdapter(Fragment parentFragment, int resId, int headerId, boolean bShowHeader,
                             Collection collection, boolean bReorder, RightMenuActivity activity) {
        mFragment = parentFragment;
        mActivity = activity;
        mCollection = collection;
        mEntries =  mCollection.tagEntries;
        mResId = resId;
        mResHeaderId = headerId;
        mShowHeader = bShowHeader;
        mReorder = bReorder;
        mCacheLoader = new CacheLoader(activity);
    }

    @Override
    public CollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType 0 is the header. Only entry rows get this adapter as their click listener.
        if (mShowHeader && viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(mResHeaderId, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(mResId, parent, false);
            view.setOnClickListener(this);
        }
        return new CollectionHolder(view, viewType, this, mReorder);
    }

    public void bindHolder(CollectionHolder holder, Collection collection, int entryPosition, int position) {
        // The checkbox is set from mCheckedEntries on each bind, so recycled holders show the
        // state of their new entry.
        holder.updateCheckbox(mCheckedEntries.contains(mEntries.get(entryPosition)));
        holder.bind(mEntries.get(entryPosition), collection, position);
    }

    @Override
    public void onBindViewHolder(CollectionHolder holder, int position) {
        if (mShowHeader) {
            // With a header and 3 entries there are 4 rows, and row 2 binds entry 1. With no
            // entries only the header remains, and nothing is bound to it.
            if (holder.mType != 0) {
                // Row n binds entry n - 1. The header row itself binds the entry at index 0, when one exists.
                bindHolder(holder, mCollection, position - 1, position);
            } else if (!mEntries.isEmpty()) {
                bindHolder(holder, mCollection, position, position);
            }
        } else {
            bindHolder(holder, mCollection, position, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mShowHeader && position == 0 ? 0 : 1;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves.
        return position;
    }

    @Override
    public int getItemCount() {
        return mShowHeader ? mEntries.size() + 1 : mEntries.size();
    }

    public CollectionEntry getItem(int position) {
        getItemCount();
        // Uses the same header offset as onBindViewHolder for entry rows.
        return mShowHeader ? mEntries.get(position -1) : mEntries.get(position);
    }

    public void loadEntry(View v) {
        // The holder comes from the clicked view's tag, and its mPosition is the adapter position
        // used to find the entry.
        CollectionHolder holder = (CollectionHolder) v.getTag();
        CollectionEntry entry = getItem(holder.mPosition);

        // Send app to daysview at that point for that entry
        Intent intent = new Intent(mActivity, DaysViewActivity.class);
        intent.setAction("com.melmelin.ACTION_OPEN_DETAIL");
        Log.d("colAdapter", "journalID: " + Application.getJournalId() + " entryId: " + entry.entryId +  " at pos: " + holder.mPosition);
        intent.putExtra("jornalID", Application.getJournalId());
        intent.putExtra("entryID", entry.entryId);
        mActivity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.item_CheckBox:
                // Checkbox clicks do nothing outside reorder mode. The box is toggled here and the
                // list updated to match.
                if (mReorder) {
                    CollectionHolder holder = (CollectionHolder) v.getTag();
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    if (holder.checkBox.isChecked()) {
                        mCheckedEntries.add(getItem(holder.mPosition));
                    } else {
                        // Removes the first element equal to this entry.
                        mCheckedEntries.remove(getItem(holder.mPosition));
                    }
                    if (mFragment instanceof CollectionArrangeFragment) {
                        ((CollectionArrangeFragment) mFragment).toggleRemoveColor(mCheckedEntries.size() == 0 ? false : true);
                    }
                }
                break;
            default:
                Log.d("colAdapter", "clicked on an entry");
                loadEntry(v);
                break;
        }
    }

    public void deleteSelectedItems() {
        if (mCheckedEntries.size() > 0) {
            CollectionApi api = new CollectionApi(mActivity);
            // Sends each entry's id field, not its entryId, to the delete call.
            long[] entryIds = new long[mCheckedEntries.size()];
            for (int i = 0; i < mCheckedEntries.size(); i++) {
                entryIds[i] = mCheckedEntries.get(i).id;
            }
            // The progress dialog is dismissed in both the success and the failure callback.
            final Dialog spinner = UI.showProgressDlg(mActivity);
            api.deleteCollectionEntries(mCollection.id, entryIds, new TinyCallback() {
                @Override
                public void onTaskCompleted(Object result) {
                    UI.dismissProgressDlg(spinner);
                    // removeAll drops every element equal to a checked entry before the selection
                    // is cleared. On failure the selection is kept, so the user can try again.
                    mEntries.removeAll(mCheckedEntries);
                    notifyDataSetChanged();
                    mCheckedEntries.clear();
                }

                @Override
                public void onTaskFailed(Object result) {
                    UI.dismissProgressDlg(spinner);
                    Crashlytics.log("Couldn't delete collection entries");
                    Toast.makeText(mActivity,R.string.toast_tryAgain, Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
