package com.melmelin.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.adapters.ChildMomentsAdapter;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.models.Child;
import com.melmelin.models.Entry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * Shows a child's entries in groups of up to three, or an empty state with the avatar and name
 * when there are none.
 */
public class ChildMomentsFragment extends Fragment {
    public static final String TAG = "ChildMomentsFragment";

    // Child to fetch data from
    private Child mChild;

    // Elements used on the layout file
    private ProgressBar mProgressBar;
    private FrameLayout mProgressBarLayout;
    private ConstraintLayout mNoMomentsConstraintLayout;
    private RecyclerView mMomentsRecyclerView;
    private ChildMomentsAdapter mChildMomentsAdapter;

    // Parent activity
    private Activity mParentActivity;

    /**
     * Returns a new instance of this ChildMomentsFragment
     * @param child - Child model containing details of the child to display entries for
     * @return ChildMomentsFragment
     */
    public static ChildMomentsFragment newInstance(Child child)
    {
        // mChild must be set here before onCreateView, which reads it on a background thread.
        ChildMomentsFragment fragment = new ChildMomentsFragment();
        // Set child
        fragment.mChild = child;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The host activity is kept for the task callbacks, which cast it to
        // MaterialDesignActivity.
        super.onCreateView(inflater, container, savedInstanceState);

        // Set Parent Activity
        mParentActivity = getActivity();

        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_child_moments, container, false);

        // Set progress bar elements
        mProgressBarLayout = rootView.findViewById(R.id.childMoments_progressBar_frameLayout);
        mProgressBar = rootView.findViewById(R.id.childMoments_progressBar);
        // The spinner stays visible until onMyPostExecute hides it.
        mProgressBar.setVisibility(View.VISIBLE);

        // Set moments recycler view elements
        mNoMomentsConstraintLayout = rootView.findViewById(R.id.childMoments_empty_constraintLayout);
        mMomentsRecyclerView = rootView.findViewById(R.id.childMoments_recyclerView);
        mMomentsRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity));

        (new ApiAsyncTask<ArrayList<Entry[]>>(mParentActivity, Thread.currentThread().getStackTrace())
        {
            // Loads and groups entries off the main thread. With no entries at all it returns an
            // empty list, which triggers the empty state.
            @Override
            protected ArrayList<Entry[]> onMyExecute(Object... params)
            {
                // Get entries for this child
                ArrayList<Entry> entries = Application.appDB.getEntriesForChild(mChild.id);
                ArrayList<Entry> entriesForMonth = new ArrayList<>();
                ArrayList<Entry[]> childMomentsItems = new ArrayList<>();

                // Check if entries is valid
                if (entries != null && !entries.isEmpty())
                {
                    // Create calendar to initially start on first entry month
                    Entry firstEntry = Application.appDB.getFirstEntryForChild(mChild.id);
                    Entry lastEntry = Application.appDB.getLastEntryForChild(mChild.id);

                    // Iteration starts at the beginning of the first entry's month and advances one
                    // month at a time until it passes the last entry's date.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(firstEntry.getDate());
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);

                    // For moments fragment we will co-group by month, up to a maximum of three items per moment
                    // However if there are a small number of items we will display them all
                    if (entries.size() > 20)
                    {
                        // Loop for each month
                        while (!entries.isEmpty() && !calendar.getTime().after(lastEntry.getDate()))
                        {
                            // Get entries for current month
                            for (Entry entry : entries)
                            {
                                // Matching uses Date.getMonth, which is zero-based.
                                if (entry.month == calendar.getTime().getMonth()
                                        && entry.getDate().getYear() == calendar.getTime().getYear())
                                {
                                    entriesForMonth.add(entry);
                                }
                            }

                            // Create entries to display (max of three per month) - if there are any entries for this month
                            if (!entriesForMonth.isEmpty())
                            {
                                // popRandomEntries takes its picks out of a copy of entriesForMonth and
                                // returns at most three of them.
                                childMomentsItems.add(popRandomEntries(new ArrayList<>(entriesForMonth)));
                            }

                            // Remove entries for this month and reset
                            entries.removeAll(entriesForMonth);
                            // The month bucket is emptied so the next month starts fresh.
                            entriesForMonth.clear();

                            // Go up to next month
                            calendar.add(Calendar.MONTH, 1);
                        }
                    }
                    else if (!entries.isEmpty()) // If there are entries put them in
                    {
                        // With 20 entries or fewer, entries are chunked in order into groups of
                        // three: 7 entries give groups of 3, 3 and 1.
                        ArrayList<Entry> temp = new ArrayList<>();

                        for (Entry entry : entries)
                        {
                           temp.add(entry);

                           // If the size of temp is three add the entries and start again
                           if (temp.size() == 3)
                           {
                               childMomentsItems.add(temp.toArray(new Entry[0]));
                               temp.clear();
                           }
                        }

                        // Check for extra items
                        if (temp.size() > 0)
                        {
                            // Add to list and clear
                            childMomentsItems.add(temp.toArray(new Entry[0]));
                            temp.clear();
                        }
                    }
                    else
                    {
                        // Add an empty group
                        childMomentsItems.add(new Entry[]{});
                    }

                }

                return childMomentsItems;
            }

            @Override
            protected void onMyPostExecute(ArrayList<Entry[]> childMomentsData) {
                // Both progress views are hidden whatever the outcome.
                mProgressBar.setVisibility(View.GONE);
                mProgressBarLayout.setVisibility(View.GONE);

                // Null or empty data falls through to the empty state.
                if (childMomentsData != null && !childMomentsData.isEmpty())
                {
                    // Display recycler view
                    mMomentsRecyclerView.setVisibility(View.VISIBLE);

                    // Create adapter
                    mChildMomentsAdapter = new ChildMomentsAdapter(((MaterialDesignActivity) mParentActivity), mChild, childMomentsData);

                    // Set adapter
                    mMomentsRecyclerView.setAdapter(mChildMomentsAdapter);
                }
                else
                {
                    // Hide recycler view
                    mMomentsRecyclerView.setVisibility(View.GONE);
                    // Set empty state views visible
                    mNoMomentsConstraintLayout.setVisibility(View.VISIBLE);

                    // Set expanded margin for empty state contents
                    ((MaterialDesignActivity) mParentActivity).setViewToToolbarHeight(rootView,R.id.childMoments_toolbar_space);

                    // Set avatar picture
                    ImageView avatar = rootView.findViewById(R.id.childMoments_avatar_imageView);
                    if(mChild.avatarLarge != null && !mChild.avatarLarge.isEmpty()) {
                        // Load in background using Picasso
                        Picasso.with(mParentActivity).load(mChild.avatarLarge).transform(new CircleImageTransformation()).into(avatar);
                    }

                    // Set title and empty text text views
                    TextView title = rootView.findViewById(R.id.childMoments_title_textView);
                    title.setText(String.format(mParentActivity.getResources().getString(R.string.moments_title_children_detail_fragment), mChild.firstName));

                    TextView emptyText = rootView.findViewById(R.id.childMoments_empty_textView);
                    emptyText.setText(String.format(mParentActivity.getResources().getString(R.string.moments_empty_child_detail_fragment), mChild.firstName));
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // rootView is final because the task callbacks capture it.
        return rootView;
    }

    /**
     * Randomly removes entries from entriesForMonth and returns them, 1 to 3 at a time. After each
     * pick it stops when size > nextInt(3): after one pick that happens with a 1 in 3 chance,
     * after two with 2 in 3, and after three always. An empty input returns an empty array.
     */
    public Entry[] popRandomEntries(ArrayList<Entry> entriesForMonth)
    {
        ArrayList<Entry> entriesToDisplay = new ArrayList<>();

        Random random;

        while (!entriesForMonth.isEmpty())
        {
            random = new Random();
            // Remove an entry from the queue and add it
            entriesToDisplay.add(entriesForMonth.remove(random.nextInt(entriesForMonth.size())));

            // Check if we should exit now
            if (entriesToDisplay.size() > random.nextInt(3))
            {
                return entriesToDisplay.toArray(new Entry[0]);
            }
        }

        // Reached only when the input runs out before the random stop.
        return entriesToDisplay.toArray(new Entry[0]);
    }
}
