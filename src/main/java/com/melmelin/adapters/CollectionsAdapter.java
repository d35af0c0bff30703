/*
 * Feeds a RecyclerView of collections, optionally preceded by one header row, and tracks which
 * collections the user has ticked. With mShowHeader set, adapter position 0 is the header and
 * every later position p maps to mEntries index p - 1; getItemCount, getItem, onBindViewHolder and
 * onClick all apply that shift. Checkbox clicks add or remove a collection in mCheckedEntries,
 * whose ids deleteSelectedItems passes to CollectionApi.deleteCollections before removing them
 * from the list; any other row click opens the collection in a CollectionFragment.
 */
package com.melmelin.adapters;

import android.app.Dialog;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.melmelin.R;
import com.melmelin.activity.RightMenuActivity;
import com.melmelin.apis.CollectionApi;
import com.melmelin.fragment.CollectionFragment;
import com.melmelin.fragment.CollectionsArrangeFragment;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.CacheLoader;
import com.melmelin.helpers.UI;
import com.melmelin.models.Collection;

import java.util.ArrayList;

public class CollectionsAdapter extends RecyclerView.Adapter<CollectionsHolder> implements View.OnClickListener {
    /**
     * The caller's list is held by reference, so deleteSelectedItems removes entries from it in
     * place.
     */
    ArrayList<Collection> mEntries;
    int mResId;
    public Fragment mFragment;
    public RightMenuActivity mActivity;
    public CacheLoader mCacheLoader;
    boolean mShowHeader;
    boolean mReorder;
    /**
     * Collections ticked in reorder mode, in the order they were ticked; cleared only after a
     * successful delete.
     */
    ArrayList<Collection> mCheckedEntries = new ArrayList<Collection>();

    public CollectionsAdapter(Fragment parentFragment, RightMenuActivity activity, boolean showHeader, boolean mReorder, ArrayList<Collection> entries, int resId) {
        mFragment = parentFragment;
        mActivity = activity;
        mEntries = entries;
        mResId = resId;
        mShowHeader = showHeader;
        mCacheLoader = new CacheLoader(activity);
        this.mReorder = mReorder;
    }

    @Override
    public CollectionsHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view;
        if(mShowHeader && type == 0){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collections_header, parent, false);
        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(mResId, parent, false);
        }
        return new CollectionsHolder(view, type, mReorder, this);
    }

    public void bindHolder(CollectionsHolder holder, int entry_pos, int position) {
        // The checkbox state is restored from mCheckedEntries on every bind, because a recycled
        // holder may still show the tick of another collection.
        holder.updateCheckbox(mCheckedEntries.contains(mEntries.get(entry_pos)));
        holder.bind(mEntries.get(entry_pos), position);
    }

    @Override
    public void onBindViewHolder(CollectionsHolder holder, int position) {
        if(mShowHeader) {
            // The header holder has nothing to bind; entries use index position - 1, so adapter
            // position 3 shows mEntries.get(2).
            if (holder.mType != 0) {
                bindHolder(holder, position - 1, position);
            }
        }
        else
            bindHolder(holder, position, position);
    }

    @Override
    public int getItemViewType(int position) {
        if(mShowHeader && position == 0){
            return 0;
        }
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mShowHeader?mEntries.size()+1:mEntries.size();
    }

    // The header occupies adapter position 0, so entries are shifted by one
    public Collection getItem(int position) {
        return mShowHeader?mEntries.get(position-1):mEntries.get(position);
    }

    public void deleteSelectedItems() {
        // With an empty selection nothing happens; otherwise the ids go in tick order, so three
        // ticked collections give a three-element array.
        if(mCheckedEntries.size() > 0) {
            CollectionApi api = new CollectionApi(mActivity);
            long[] ids = new long[mCheckedEntries.size()];
            for (int i = 0; i < mCheckedEntries.size(); i++)
                ids[i] = mCheckedEntries.get(i).id;
            final Dialog spinner = UI.showProgressDlg(mActivity);
            api.deleteCollections(ids, new TinyCallback() {
                @Override
                public void onTaskCompleted(Object result) {
                    UI.dismissProgressDlg(spinner);
                    // The list and the selection change only after the callback reports success,
                    // so a failed delete leaves both intact for a retry.
                    mEntries.removeAll(mCheckedEntries);
                    notifyDataSetChanged();
                    mCheckedEntries.clear();
                }

                @Override
                public void onTaskFailed(Object result) {
                    UI.dismissProgressDlg(spinner);
                    Crashlytics.log("Couldn't delete collections");
                    Toast.makeText(mActivity, R.string.toast_tryAgain, Toast.LENGTH_LONG).show();

                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_CheckBox:
                Log.d("ColsAdapter", "holder pos: " + view.toString());
                CollectionsHolder holder = (CollectionsHolder) view.getTag();
                Log.d("ColsAdapter", "holder pos: " + holder.mPosition);
                // The adapter flips the checkbox's state here, and the selection list then follows
                // that new state.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                // holder.mPosition is an adapter position, so getItem applies the header shift.
                if(holder.checkBox.isChecked())
                    mCheckedEntries.add(getItem(holder.mPosition));
                else mCheckedEntries.remove(getItem(holder.mPosition));
                // The arrange screen is told whether at least one collection is ticked.
                if(mFragment instanceof CollectionsArrangeFragment){
                    ((CollectionsArrangeFragment)mFragment).toggleRemoveColor(mCheckedEntries.size() == 0? false:true);
                }
                break;
            default:
                CollectionsHolder collectionHolder = (CollectionsHolder) view.getTag();
                Bundle bundle = new Bundle();
                // This is the same header shift as in getItem: with a header, the holder at
                // adapter position 1 opens mEntries.get(0).
                if(mShowHeader) {
                    bundle.putLong("Collection", mEntries.get(collectionHolder.mPosition - 1).id);
                }
                else {
                    bundle.putLong("Collection", mEntries.get(collectionHolder.mPosition).id);
                }
                mActivity.fragmentCommit(new CollectionFragment(), bundle, true);
        }
    }

}
