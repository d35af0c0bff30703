/*
 * Lets the user reorder and remove collections in a drag-sortable list, then saves the new order.
 * The list given to newInstance is shared with the caller and changed in place by each drag, while
 * mSavedOrder keeps a copy of the starting order. Done closes at once if nothing moved; otherwise
 * it rewrites every sortOrder and sends the list through CollectionApi.reorderCollections. A
 * failed save restores the old sort values and ordering before closing. toggleRemoveColor tints
 * the remove button from a flag passed in.
 */
package com.melmelin.fragment;

import android.app.ActionBar;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.emtronics.dragsortrecycler.DragSortRecycler;
import com.melmelin.R;
import com.melmelin.activity.RightMenuActivity;
import com.melmelin.adapters.CollectionsAdapter;
import com.melmelin.apis.CollectionApi;
import com.melmelin.global.Application;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.UI;
import com.melmelin.models.Collection;

import java.util.ArrayList;

public class CollectionsArrangeFragment extends Fragment
                                        implements View.OnClickListener {
    private View                rootView;
    private RightMenuActivity   mActivity;

    /**
     * Set by the first drag that moves an entry and reset on each view creation, so a recreated
     * view starts with no recorded change.
     */
    boolean                     hasReordered;
    Button                      mButton;
    RecyclerView                mListView;
    CollectionsAdapter          mAdapter;
    ArrayList<Collection>       mCollections;
    /**
     * Starting order, taken before any drag, and used only to restore the order after a failed
     * save.
     */
    ArrayList<Collection>       mSavedOrder;

    // Static factory to pass params
    public static CollectionsArrangeFragment newInstance(ArrayList<Collection> collections) {
        // The list is held by reference, so moves here also reorder the caller's list. It is also
        // put in the arguments, from which onCreateView reads it back when the system recreated
        // the fragment.
        CollectionsArrangeFragment f = new CollectionsArrangeFragment();

        f.mCollections = collections;
        Bundle args = new Bundle();
        args.putSerializable("collections", collections);
        f.setArguments(args);

        return f;
    }

    private RightMenuActivity getMyActivity() {
        return (RightMenuActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collections_arrange, container, false);
        mActivity = getMyActivity();
        // A fragment recreated by the system has no field set, so the list is read back from the
        // "collections" argument.
        if (mCollections == null) mCollections = (ArrayList<Collection>) getArguments().getSerializable("collections");
        hasReordered = false;
        // A separate list, so later moves in mCollections leave this snapshot unchanged.
        mSavedOrder = new ArrayList<Collection>(mCollections);

        onSetup();
        setActionBar();

        return rootView;
    }

    private void onSetup() {
        mButton = (Button) rootView.findViewById(R.id.buttonRemove);
        mButton.setOnClickListener(this);

        mListView = (RecyclerView)rootView.findViewById(R.id.listView);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new CollectionsAdapter(this, mActivity, false, true,
                                          mCollections, R.layout.item_collections_arrange_list_view);
        mListView.setAdapter(mAdapter);

        // Setup re-orderable list view
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setItemAnimator(null);

        DragSortRecycler dragSortRecycler = new DragSortRecycler();
        // Sets the row view id that serves as the drag handle.
        dragSortRecycler.setViewHandleId(R.id.reorder_imageView);
        dragSortRecycler.setOnItemMovedListener(new DragSortRecycler.OnItemMovedListener() {
            @Override
            public void onItemMoved(int from, int to) {
                Log.d("ColsArrFrag", "from: " + from + " to: " + to);
                // Move the item in the list to its new position
                if (mCollections.size() > 1) {
                    Collection entry = mCollections.remove(from);
                    mCollections.add(to, entry);
                    mAdapter.notifyDataSetChanged();

                    hasReordered = true;
                }
            }
        });
        // The same object is registered as item decoration, touch listener and scroll listener.
        mListView.addItemDecoration(dragSortRecycler);
        mListView.addOnItemTouchListener(dragSortRecycler);
        mListView.setOnScrollListener(dragSortRecycler.getScrollListener());
    }

    private void setActionBar() {
        ActionBar mActionBar = mActivity.getActionBar();

        View mCustomView = LayoutInflater.from(mActivity).inflate(R.layout.action_bar_collections_arrange, null);

        ImageButton imageButton_ok = (ImageButton) mCustomView.findViewById(R.id.done_ImageButton);
        imageButton_ok.setOnClickListener(this);

        mActionBar.setCustomView(mCustomView, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        UI.setActionBarVisible(mActivity, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.done_ImageButton:
                // Save re-ordering
                saveReorderedEntries();
                break;
            case R.id.buttonRemove:
                // The adapter decides which rows are selected and removes them.
                mAdapter.deleteSelectedItems();
                break;
            default:
                break;
        }
    }

    public void saveReorderedEntries() {
        CollectionApi cApi = new CollectionApi(mActivity);

        // Saving needs at least two entries and a recorded move. A drag that puts an item back
        // where it was still counts as a change.
        if (mCollections.size() > 1 && hasReordered) {
            Log.d("ColsArrangeFragment", "reordered!");
            // Sort values count down from the list size, so the top entry gets the largest: with
            // three entries they become 3, 2, 1.
            long order = mCollections.size();
            // A copy of the order as sent, paired index by index with previousOrders. This lets
            // the failure path restore each entry's old sortOrder even if mCollections changes
            // meanwhile.
            final ArrayList<Collection> sent = new ArrayList<Collection>(mCollections);
            final Long[] previousOrders = new Long[sent.size()];
            int index = 0;
            for (Collection col : mCollections) {
                previousOrders[index++] = col.sortOrder;
                col.sortOrder = order;
                Log.d("ColsArrangeFragment", "collection ID:" + col.name + " - " + col.pk + " order: " + col.sortOrder);
                order--;
            }
            // On success the caller's list keeps its new order and new sortOrders, and the screen
            // closes.
            cApi.reorderCollections(mCollections, Application.journal.id, new TinyCallback() {
                @Override
                public void onTaskCompleted(Object result) {
                    Log.d("ColsArrangeFragment", "re-order updated");
                    mActivity.onBackPressed();
                }

                @Override
                public void onTaskFailed(Object result) {
                    // On failure the previous order is restored, the user is told, and the screen closes.
                    Log.e("ColsArrangeFragment", "Re-ordering failed");
                    for (int i = 0; i < sent.size(); i++) {
                        sent.get(i).sortOrder = previousOrders[i];
                    }
                    // Rebuilds the starting order from mSavedOrder, keeping only entries still
                    // present in mCollections. Clearing and refilling, rather than assigning a new
                    // list, keeps the caller's list object.
                    ArrayList<Collection> restored = new ArrayList<Collection>(mSavedOrder);
                    restored.retainAll(mCollections);
                    mCollections.clear();
                    mCollections.addAll(restored);
                    Toast.makeText(mActivity, "Could not save the new order", Toast.LENGTH_SHORT).show();
                    mActivity.onBackPressed();
                }
            });
        }
        // if no arrangement has been made, no save is necessary
        else {
            Log.d("ColsArrangeFragment", "nothing has changed");
            mActivity.onBackPressed();
        }
    }

    public void toggleRemoveColor(boolean isRemove) {
        // true gives the cherry colour and false the faded one.
        if (isRemove) {
            mButton.setTextColor(getResources().getColor(R.color.melmelin_cherry));
        } else {
            mButton.setTextColor(getResources().getColor(R.color.faded));
        }
    }
}
