/*
 * Lets the user drag the entries of a collection into a new order, remove selected entries, and
 * save the order. newInstance must be used, because it sets mCollection and mEntries directly on
 * the instance and onCreateView builds the adapter from them. Drag moves change mEntries in place
 * and set hasReordered. The action bar's done button calls saveReorderedEntries, which rewrites
 * sortOrder, sends the list through CollectionApi, and then goes back.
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

import com.emtronics.dragsortrecycler.DragSortRecycler;
import com.melmelin.R;
import com.melmelin.activity.RightMenuActivity;
import com.melmelin.adapters.CollectionAdapter;
import com.melmelin.apis.CollectionApi;
import com.melmelin.global.Application;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.UI;
import com.melmelin.models.Collection;
import com.melmelin.models.CollectionEntry;

import java.util.ArrayList;

public class CollectionArrangeFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private RightMenuActivity mActivity;
    /**
     * Reset to false in onCreateView and set only by a drag move; saveReorderedEntries only sends
     * data when it is true.
     */
    boolean hasReordered;
    CollectionAdapter mAdapter;
    RecyclerView mListView;
    Collection mCollection;
    ArrayList<CollectionEntry> mEntries, mCheckedEntries;
    Button mButton;

    public static CollectionArrangeFragment newInstance(Collection col){
        CollectionArrangeFragment fragment=new CollectionArrangeFragment();
        fragment.mCollection=col;
        // mEntries is the collection's own tagEntries list, not a copy made here, so drag moves
        // reorder that list.
        fragment.mEntries=col.tagEntries;
        return  fragment;
    }

   private RightMenuActivity getMyActivity() {
       return (RightMenuActivity) getActivity();
   }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_collections_arrange, container, false);
        mActivity = getMyActivity();
        hasReordered=false;
        onSetup();
        setActionBar();
        return rootView;
    }

    private void onSetup(){
        mButton=(Button) rootView.findViewById(R.id.buttonRemove);
        mButton.setOnClickListener(this);
        mListView = (RecyclerView) rootView.findViewById(R.id.listView);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CollectionAdapter(this,R.layout.item_collections_arrange_list_view, R.layout.collection_header, false, mCollection, true, mActivity);
        mListView.setAdapter(mAdapter);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setItemAnimator(null);
        // The drag helper is registered as an item decoration, a touch listener and the scroll
        // listener, and a drag starts only from the view with id reorder_imageView.
        DragSortRecycler dragSortRecycler = new DragSortRecycler();
        dragSortRecycler.setViewHandleId(R.id.reorder_imageView);
        dragSortRecycler.setOnItemMovedListener(new DragSortRecycler.OnItemMovedListener() {
            @Override
            public void onItemMoved(int from, int to) {
                // Remove then insert: for [A,B,C,D], a move from 0 to 2 removes A to give [B,C,D],
                // then inserts it at 2 to give [B,C,A,D].
                CollectionEntry entry = mEntries.remove(from);
                mEntries.add(to, entry);
                mAdapter.notifyDataSetChanged();
                hasReordered=true;
            }
        });
        mListView.addItemDecoration(dragSortRecycler);
        mListView.addOnItemTouchListener(dragSortRecycler);
        mListView.setOnScrollListener(dragSortRecycler.getScrollListener());
    }

    private void setActionBar() {

        // The action bar is replaced by a custom view whose done button is routed to this
        // fragment's onClick.
        ActionBar mActionBar = mActivity.getActionBar();
        View mCustomView = LayoutInflater.from(mActivity).inflate(R.layout.action_bar_collection_arrange, null);

        ImageButton imageButton_ok = (ImageButton) mCustomView.findViewById(R.id.done_ImageButton);
        imageButton_ok.setOnClickListener(this);

        mActionBar.setCustomView(mCustomView, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        UI.setActionBarVisible(mActivity, true);
    }

    @Override
    public void onClick(View view){
        // The done button saves the order; the remove button asks the adapter to delete the
        // selected items.
        switch (view.getId()){
            case R.id.done_ImageButton:
                saveReorderedEntries();
                break;
            case R.id.buttonRemove:
                mAdapter.deleteSelectedItems();
                break;
        }
    }

    public void saveReorderedEntries()
    {
        CollectionApi collectionApi = new CollectionApi(mActivity);
        // A save is sent only when there are at least two entries and a drag happened; removals
        // alone do not set hasReordered.
        if(mEntries.size() > 1 && hasReordered)
        {
            // Order numbers count down from the size, so four entries get 4, 3, 2, 1 and the first
            // row has the highest sortOrder.
            long order = mEntries.size();
            for(CollectionEntry col : mEntries)
            {
                col.sortOrder = order;
                Log.d("ColsArrangeFragment", "collectionEntry ID:" + col.id + " - " + col.pk + " order: " + col.sortOrder);
                order--;
            }
            // Success and failure both go back, so the screen closes either way and a failure is
            // only logged.
            collectionApi.reorderCollectionEntries(mEntries, Application.journal.id, mCollection.id, new TinyCallback(){
                @Override
                public void onTaskCompleted(Object result) {
                    Log.d("ColArrangeFragment", "collectionEntry re-order updated");
                    mActivity.onBackPressed();
                }

                @Override
                public void onTaskFailed(Object result) {
                    Log.e("ColArrangeFragment", "collectionEntry re-ordering failed");
                    mActivity.onBackPressed();
                }
            });
        }
        else
        {
            Log.d("ColArrangeFragment", "collectionEntry - nothing has changed");
            mActivity.onBackPressed();
        }
    }


    /**
     * Switches the remove button's text between the cherry colour and the faded colour.
     */
    public void toggleRemoveColor(boolean show){
        if(show)
            mButton.setTextColor(getResources().getColor(R.color.melmelin_cherry));
        else mButton.setTextColor(getResources().getColor(R.color.faded));
    }
}
