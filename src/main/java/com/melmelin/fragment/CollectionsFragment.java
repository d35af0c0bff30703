/*
 * Lists the journal's photo collections, or a promotion layout when photo collections are
 * disabled. When enabled, setup fetches the list through ApiWorker and builds the adapter from the
 * result. The menu button, shown only to co-owners, opens a collections menu whose reply returns
 * under request code 104. That reply opens either the new-collection form or the arrange screen.
 * When disabled, co-owners get a create button that leads to the premium screen.
 */
package com.melmelin.fragment;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmelin.R;
import com.melmelin.activity.DialogCollectionsMenuActivity;
import com.melmelin.activity.PremiumActivity;
import com.melmelin.activity.RightMenuActivity;
import com.melmelin.adapters.CollectionsAdapter;
import com.melmelin.apis.ApiWorker;
import com.melmelin.global.Application;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.UI;
import com.melmelin.models.Collection;

import java.util.ArrayList;

public class CollectionsFragment extends Fragment
                                 implements View.OnClickListener {
    private View                rootView;
    private RightMenuActivity   mActivity;

    RecyclerView                mListView;
    CollectionsAdapter          mAdapter;
    /**
     * Filled only by the fetch in onSetup. The arrange screen is handed this same object, so its
     * drags reorder this list too.
     */
    ArrayList<Collection>       mCollections;

    private RightMenuActivity getMyActivity() {
        return (RightMenuActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (Application.getPhotoCollectionEnabled()) {
            rootView = inflater.inflate(R.layout.fragment_collections, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_collections_promo, container, false);
        }
        mActivity = getMyActivity();

        onSetup();
        setActionBar();

        return rootView;
    }

    private void onSetup() {
        // Back button
        rootView.findViewById(R.id.back_ImageButton).setOnClickListener(this);

        if (Application.getPhotoCollectionEnabled()) {
            rootView.findViewById(R.id.menu_ImageButton).setOnClickListener(this);

            mListView = (RecyclerView)rootView.findViewById(R.id.listView);
            mListView.setLayoutManager(new LinearLayoutManager(getActivity()));

            // Runs on every view creation, and the adapter is built only once the result arrives;
            // until then the list is empty.
            ApiWorker.getInstance(mActivity).getCollectionList(Application.getJournalId(), new TinyCallback() {
                @Override
                public void onTaskCompleted(Object result) {
                    mCollections = (ArrayList<Collection>) result;

                    mAdapter = new CollectionsAdapter(CollectionsFragment.this, mActivity, true, false,
                            mCollections, R.layout.item_collections_list_view);
                    mListView.setAdapter(mAdapter);
                }

                @Override
                public void onTaskFailed(Object result) {

                }
            });

            // Only co-owners see the menu, so only they can reach the new and arrange screens.
            if (Application.isCoOwner(mActivity)) {
                rootView.findViewById(R.id.menu_ImageButton).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.menu_ImageButton).setVisibility(View.GONE);
            }
        } else {
            // The create button is wired only for co-owners and hidden from everyone else.
            if (Application.isCoOwner(mActivity)) {
                rootView.findViewById(R.id.create_Button).setOnClickListener(this);
                rootView.findViewById(R.id.create_Button).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.create_Button).setVisibility(View.GONE);
            }
        }
    }

    private void setActionBar() {
        UI.setActionBarVisible(mActivity, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ImageButton:
                mActivity.onBackPressed();
                break;

            case R.id.menu_ImageButton:
                Intent cMenuIntent = new Intent(mActivity, DialogCollectionsMenuActivity.class);
                startActivityForResult(cMenuIntent, 104);
                break;

            // Photo Collection Upsell
            case R.id.create_Button:
                Intent premiumIntent = new Intent(mActivity, PremiumActivity.class);
                // The "origin" extra records which screen opened the premium screen.
                premiumIntent.putExtra("origin", "click_from_photo_collection");
                mActivity.startActivity(premiumIntent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 104:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // A missing "Result" reads as 0 and matches neither case.
                            int selectedId = extras.getInt("Result", 0);
                            switch (selectedId) {
                                case R.id.collections_New:
                                    getMyActivity().fragmentCommit(new CollectionNewFragment(), null, true);
                                    break;
                                case R.id.collections_Arrange:
                                    getMyActivity().fragmentCommit(CollectionsArrangeFragment.newInstance(mCollections), null, true);
                                    break;
                            }
                        }
                    }
                    break;
            }
        }
    }
}
