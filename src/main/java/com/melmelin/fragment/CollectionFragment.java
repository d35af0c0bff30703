/*
 * Shows one photo collection. Creating the view wires the header buttons, reads the collection id
 * from the arguments and shows or hides the editing controls by co-owner status. Every resume
 * fetches the collection again and switches between the entry list and the empty-state scroll
 * view. Clicks either go back, open the existing-moments screen, send the collection's share URL,
 * or open a menu activity. The menu's choice returns under request code 105 and leads to adding
 * moments, the arrange screen or a slideshow. The fetched Collection is shared state, and share
 * and organize do nothing until a fetch has stored it.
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
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.activity.DialogCollectionMenuActivity;
import com.melmelin.activity.ExistingMomentsActivity;
import com.melmelin.activity.RightMenuActivity;
import com.melmelin.activity.SlideShowActivity;
import com.melmelin.adapters.CollectionAdapter;
import com.melmelin.apis.ApiWorker;
import com.melmelin.global.Application;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.UI;
import com.melmelin.models.Collection;

public class CollectionFragment extends Fragment
                                implements View.OnClickListener {
    private View                rootView;
    private RightMenuActivity   mActivity;

    ScrollView                  mScrollView;
    ImageButton                 mShareBtn, mMenuBtn;
    TextView                    mAddBtn;
    /**
     * Set only by a successful fetch in getCollection and null until then, which the share and
     * organize actions check.
     */
    Collection                  mCollection;
    /**
     * Read from the "Collection" argument in onSetup, and 0 when that argument is absent. It is
     * passed to the fetch and to every screen opened from here.
     */
    long                        mCollectionId;
    RecyclerView                mListView;
    CollectionAdapter           mAdapter;

    private RightMenuActivity getMyActivity() {
        return (RightMenuActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collection, container, false);
        mActivity = getMyActivity();

        // onSetup must run here, because it is the step that fills mCollectionId, and onResume
        // fetches with that id afterwards.
        onSetup();
        setActionBar();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching on every resume means entries added or rearranged in screens launched from here
        // are shown when the user returns.
        getCollection();
    }

    private void onSetup() {
        rootView.findViewById(R.id.back_ImageButton).setOnClickListener(this);

        mShareBtn = (ImageButton)rootView.findViewById(R.id.share_ImageButton);
        mShareBtn.setOnClickListener(this);
        mMenuBtn = (ImageButton)rootView.findViewById(R.id.menu_ImageButton);
        mMenuBtn.setOnClickListener(this);

        mListView = (RecyclerView)rootView.findViewById(R.id.listView);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mScrollView = (ScrollView)rootView.findViewById(R.id.scrollView);
        mAddBtn = (TextView)rootView.findViewById(R.id.add_TextView);
        mAddBtn.setOnClickListener(this);

        // Non-co-owners get the owner prompt and lose share, menu and add. A later fetch that
        // finds entries still turns the share button on, whatever the ownership.
        if (Application.isCoOwner(mActivity)) {
            ((TextView) rootView.findViewById(R.id.suggestion_Check)).setText(getString(R.string.PhotoCollectionsText2));
            mShareBtn.setVisibility(View.VISIBLE);
            mMenuBtn.setVisibility(View.VISIBLE);
            mAddBtn.setVisibility(View.VISIBLE);
        } else {
            ((TextView) rootView.findViewById(R.id.suggestion_Check)).setText(getString(R.string.PhotoCollectionsOwnerPrompt));
            mShareBtn.setVisibility(View.GONE);
            mMenuBtn.setVisibility(View.GONE);
            mAddBtn.setVisibility(View.GONE);
        }

        // getArguments() must have been set by whoever created this fragment, or this call has no
        // bundle to read.
        mCollectionId = getArguments().getLong("Collection", 0);
    }

    private void getCollection() {
        ApiWorker.getInstance(mActivity).getCollection(Application.getJournalId(), mCollectionId,
                                                       new TinyCallback() {
            @Override
            public void onTaskCompleted(Object result) {
                mCollection = (Collection)result;

                // A null or empty entry list counts as empty: the scroll view with the suggestion
                // text is shown and sharing is hidden. Otherwise a new adapter replaces any
                // earlier one, so each resume rebuilds the list.
                if (mCollection.tagEntries != null && mCollection.tagEntries.size() > 0) {
                    mAdapter = new CollectionAdapter(CollectionFragment.this,
                            R.layout.item_collection_list_view,
                            R.layout.collection_header, true, mCollection, false, mActivity);
                    mListView.setAdapter(mAdapter);

                    mScrollView.setVisibility(View.GONE);
                    mShareBtn.setVisibility(View.VISIBLE);
                }
                else {
                    mScrollView.setVisibility(View.VISIBLE);
                    mShareBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTaskFailed(Object result) {

            }
        });
    }

    private void setActionBar() {
        // Passes false because the back, share and menu buttons live in this fragment's own
        // layout.
        UI.setActionBarVisible(mActivity, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ImageButton:
                mActivity.onBackPressed();
                break;

            case R.id.add_TextView:
                Intent momentsIntent = new Intent(mActivity, ExistingMomentsActivity.class);
                momentsIntent.putExtra("collectionId", mCollectionId);
                startActivity(momentsIntent);
                break;
            case R.id.menu_ImageButton:
                Intent cEntryMenuIntent = new Intent(mActivity, DialogCollectionMenuActivity.class);
                // Request code 105 ties the menu's reply to the matching case in onActivityResult.
                startActivityForResult(cEntryMenuIntent, 105);
                break;
            case R.id.share_ImageButton:
                // The shared text is the fetched collection's shareUrl, so nothing is sent before
                // the first fetch completes.
                if (mCollection == null) break;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, mCollection.shareUrl);
                intent.setType("text/plain");
                startActivity(intent);

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with extras is acted on. A missing "Result" reads as 0, which matches
        // none of the menu ids.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 105:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            int selectedId = extras.getInt("Result", 0);
                            switch (selectedId) {
                                // Same launch as the add button: the existing-moments screen gets
                                // the collection id under "collectionId".
                                case R.id.collection_Add:
                                    Intent cEntryMenuIntent = new Intent(mActivity, ExistingMomentsActivity.class);
                                    cEntryMenuIntent.putExtra("collectionId", mCollectionId);
                                    startActivity(cEntryMenuIntent);
                                    break;
                                case R.id.collection_Organize:
                                    if (mCollection == null) break;
                                    // The arrange screen is given the fetched Collection object
                                    // itself, which is why a null collection skips this choice.
                                    getMyActivity().fragmentCommit(CollectionArrangeFragment.newInstance(mCollection), null, true);
                                    break;
                                case R.id.collection_Slideshow:
                                    // Start slideshow activity
                                    Intent slideshowIntent = new Intent(mActivity, SlideShowActivity.class);
                                    // The slideshow is given only the id, not the fetched object,
                                    // so it works before a fetch completes.
                                    slideshowIntent.putExtra("collectionId", mCollectionId);
                                    startActivity(slideshowIntent);
                                    break;
                            }
                        }
                    }
                    break;
            }
        }
    }
}
