package com.melmelin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.adapters.MilestonesCursorAdapter;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.ChildTrackable;
import com.melmelin.db.AppDB;
import com.melmelin.data.local.Table;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.UploadContentProvider;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.UI;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;

/**
 * A fragment creating a list of milestones
 */

public class ChildMilestonesFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    // Tag to use on logs etc
    public static final String TAG = "ChildMilestonesFragment";
    // Child to fetch data
    public Child mChild = null;
    // ListView that displays the list of milestones
    private ListView mListView;
    // Sort order used by the adapter and the loader
    private String mSortOrder;
    // Adapter to be used to handle list of milestones
    private CursorAdapter mCursorAdapter;
    // Search milestones EditText
    public EditText mSearchEditText;

    /**
     * Returns a new instance of this ChildMilestonesFragment
     * @param child - Child model containing details of the child to display entries for
     * @return ChildMilestonesFragment
     */
    public static ChildMilestonesFragment newInstance(Child child)
    {
        // The child is kept on the instance and also in the arguments, from which onCreateView
        // reads it back when the system recreated the fragment, as it dereferences mChild.
        ChildMilestonesFragment fragment = new ChildMilestonesFragment();
        fragment.mChild = child;
        Bundle args = new Bundle();
        args.putParcelable("child", child);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports the completed-milestones screen once its view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackScreenView(ChildTrackable.Screen.CHILD_COMPLETED_MILESTONES.trackableScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        if (mChild == null) mChild = getArguments().getParcelable("child");
        View mView = inflater.inflate(R.layout.fragment_child_milestones, container, false);
        // The header is inflated without a parent because ListView.addHeaderView attaches it
        // later.
        View mHeader = inflater.inflate(R.layout.view_child_milestones_header, null, false);

        ///////// SET UP SEARCH VIEW /////////
        Activity activity = getActivity();

        // Order by the completion date, falling back to the timestamp when year or day is missing
        String completedItemTable = Table.CompletedChecklistItem.name();
        // Shared by the adapter and the loader so both sort the same way. Month is stored
        // zero-based, so 1 is added and then left-padded to two digits: month 8 and day 5 become
        // "09" and "05". When year or day is 0 the row falls back to timestamp, which holds
        // milliseconds, so it is divided by 1000 for 'unixepoch'. "%%" yields a literal "%"
        // through String.format.
        mSortOrder = String.format(
                "CASE WHEN (%s.%s <> 0 AND %s.%s <> 0) THEN julianday(strftime('%%Y-%%m-%%d',%s.%s||'-'||substr('0' || (%s.%s+1),-2)||'-'||substr('0' || %s.%s, -2))) ELSE julianday(datetime(%s.%s/1000, 'unixepoch')) END ASC",
                completedItemTable,
                "year",
                completedItemTable,
                "day",
                completedItemTable,
                "year",
                completedItemTable,
                "month",
                completedItemTable,
                "day",
                completedItemTable,
                "timestamp");


        // Size the header's toolbar space
        ((MaterialDesignActivity) activity).setViewToToolbarHeight(mHeader,R.id.childMilestones_toolbar_space);
        String hint = getString(R.string.milestonesFragment_search_milestones);
        // Set up search view
        ((MaterialDesignActivity) activity).setSearchEditText(hint);
        // The search field belongs to the host activity's toolbar, so the host must be a
        // MaterialDesignActivity and setSearchEditText must run first.
        mSearchEditText = ((MaterialDesignActivity) activity).mToolbarSearchField;
        // Add focus change listener
        mSearchEditText.setOnFocusChangeListener(mOnFocus);
        // Add watcher
        mSearchEditText.addTextChangedListener(mSearchWatchFilter);
        // Add click listener
        mSearchEditText.setOnClickListener(mOnClick);

        // Add child avatar
        ImageView avatar = mHeader.findViewById(R.id.childMilestones_avatar_imageView);
        if(mChild.avatarLarge != null && !mChild.avatarLarge.isEmpty())
        {
            // Load in background using Picasso, and resize it upon loading
            Picasso.with(getActivity()).load(mChild.avatarLarge).resizeDimen(R.dimen.recent_fragment_user_avatar_size, R.dimen.recent_fragment_user_avatar_size).transform(new CircleImageTransformation()).into(avatar);
        }

        // Add child name
        TextView title = mHeader.findViewById(R.id.childMilestones_title_textView);
        title.setText(String.format(activity.getResources().getString(R.string.milestones_title_children_detail_fragment), mChild.firstName));

        // Set MaterialDesignActivity title
        ((MaterialDesignActivity)getActivity()).setTitle("");

        ////////// SET UP LIST VIEW /////////
        mListView = mView.findViewById(R.id.listView_Milestones);
        // The header goes in before setAdapter, which older ListView versions require. It also
        // shifts item positions, which onItemClick corrects for.
        mListView.addHeaderView(mHeader);
        // Closes the keyboard when the list is touched.
        mListView.setOnTouchListener(mOnTouch);
        mListView.setOnItemClickListener(mOnItemClick);
        // Create adapter
        mCursorAdapter = new MilestonesCursorAdapter(getActivity(), mChild, null, mSortOrder, 0);
        // Set adapter to List
        mListView.setAdapter((MilestonesCursorAdapter) mCursorAdapter);
        // Load milestones from database
        getLoaderManager().initLoader(0, null, this);

        return mView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    ////////// LOADER MANAGER + CURSOR FUNCTIONS //////////
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // Return a new loader that will retrieve Checklist Items for this child from the provider
        return new CursorLoader(getActivity(),
                UploadContentProvider.uri(UploadContentProvider.UriItem.ChecklistItem_JOIN_ID,
                        mChild.id.longValue()),
                AppDB.JOIN_CHECKLISTITEM_COLUMN_SET_ADAPTER,
                String.format("%s.%s = 0", Table.CompletedChecklistItem.name(), "deleted"),
                null,
                mSortOrder);
    }

    /**
     * Called with a fresh cursor whenever the milestone data changes. An empty filter shows every
     * row of the new cursor.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, final Cursor data)
    {
        // Swap cursor to handle added milestones
        mCursorAdapter.swapCursor(data);
        // Reset the search filter
        mCursorAdapter.getFilter().filter("");
    }

    /**
     * changeCursor, unlike swapCursor, also closes the old cursor.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        // Clear cursor to avoid leaking resources
        mCursorAdapter.changeCursor(null);
    }

    ////////// LISTENERS TO HANDLE VIEW CHANGES //////////
    // Handle search click event
    private View.OnClickListener mOnClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            v.getId();
        }
    };

    // Handle editText focus
    private View.OnFocusChangeListener mOnFocus = new View.OnFocusChangeListener()
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    };

    // Handle editText changes
    private TextWatcher mSearchWatchFilter = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Refilters the adapter on every keystroke.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Update list to match search query
            mCursorAdapter.getFilter().filter(s);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // Hide keyboard when user touches the list
    private View.OnTouchListener mOnTouch = new View.OnTouchListener() {
        // Returns false so the list still scrolls and receives item clicks.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            UI.hideSoftKeyboard(getActivity());
            return false;
        }
    };

    // Respond to a milestone item being tapped by the user
    private AdapterView.OnItemClickListener mOnItemClick = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
        {
            Analytics.trackEvent(ChildTrackable.Event.CHILD_COMPLETED_MILESTONES_OPENED_MILESTONE.trackableEvent);

            // pos counts the header views, so they are subtracted to get the adapter position. A
            // negative value means the header was tapped, and it is ignored.
            int i = pos - mListView.getHeaderViewsCount();
            if (i >= 0)
            {
                // The cursor adapter returns its cursor moved to that row.
                Cursor cursor = (Cursor) mCursorAdapter.getItem(i);
                // Convert into an item object
                ChecklistItem item = Application.getChecklistItem(cursor.getLong(cursor.getColumnIndex("checklistItemId")));
                // The parent checklist is looked up by the id the item holds.
                Checklist checklist = Application.getChecklist(item.checklist);
                // Open proper item
                ((MaterialDesignActivity) getActivity()).openChecklistItemFragment(mChild, checklist, item,null);
                // Destroy the loader
                getLoaderManager().destroyLoader(0);
            }
        }
    };
}
