/*
 * Shows loved entries in a grid with a header, either all of them or only those of the current
 * journal. The choice comes from the "what_loved" argument, which defaults to ALL_LOVED_ENTRY. The
 * entries are read from the local database on the thread pool. The post-execute step then hides
 * the progress bar and either fills the grid or shows the empty message. Tapping a cell opens
 * DaysViewActivity with that entry's journal and entry IDs.
 */
package com.melmelin.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.activity.DaysViewActivity;
import com.melmelin.adapters.LovedArrayAdapter;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.MostLovedMomentsTrackable;
import com.melmelin.customView.HeaderGridView;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.models.Entry;

import java.util.ArrayList;

public class MostLovedFragment extends Fragment implements AdapterView.OnItemClickListener {
    public static final String TAG = "MostLovedFragment";
    public static final int ALL_LOVED_ENTRY = 1;
    public static final int ALL_LOVED_ENTRY_BY_JOURNAL = 2;

    private View rootView;
    private HeaderGridView lovedGridView;
    /**
     * Holds ALL_LOVED_ENTRY or ALL_LOVED_ENTRY_BY_JOURNAL. The background query reads it later, so
     * it must be set before getAllLovedMoment runs.
     */
    private int WHAT_ENTRY_LOAD;
    private ProgressBar progressBar;
    private TextView mNoLovedMomentsTextView;
    private LovedCallback lovedCallback;
    private MaterialDesignActivity parentActivity;

    /**
     * Replaced by the loaded list in LovedCallback; onItemClick indexes into it, so it must stay
     * the same list the adapter shows.
     */
    private ArrayList<Entry> entries = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_loved_moment, container, false);
        parentActivity = (MaterialDesignActivity) getActivity();
        View headerView = inflater.inflate(R.layout.loved_moment_header, container, false);

        TextView mLovedTextViewContent = (TextView) headerView.findViewById(R.id.content_text_loved_moment);
        lovedGridView = (HeaderGridView) rootView.findViewById(R.id.most_loved_grid_view);
        lovedGridView.setOnItemClickListener(this);
        lovedGridView.addHeaderView(headerView);

        progressBar = (ProgressBar) rootView.findViewById(R.id.most_loved_progressbar);
        progressBar.setVisibility(View.VISIBLE);
        mNoLovedMomentsTextView = (TextView) rootView.findViewById(R.id.most_loved_no_moments);

        setActionBar();

        // getArguments() must not be null here. A missing key falls back to showing all loved
        // entries.
        WHAT_ENTRY_LOAD = getArguments().getInt("what_loved", ALL_LOVED_ENTRY);
        lovedCallback = new LovedCallback();

        // The load starts before the header text is set; it only touches the views in
        // post-execute, on the main thread.
        getAllLovedMoment();

        // Any other value leaves the header text and title unchanged. The background query then
        // returns null, which shows the empty message.
        switch (WHAT_ENTRY_LOAD) {
            case ALL_LOVED_ENTRY:
                mLovedTextViewContent.setText(R.string.content_text_loved_all_moment_string);
                parentActivity.setTitle(R.string.title_text_loved_moments_fragment_string);
                break;
            case ALL_LOVED_ENTRY_BY_JOURNAL:
                mLovedTextViewContent.setText(R.string.content_text_loved_moment_string);
                parentActivity.setTitle(R.string.title_text_most_loved_fragment_string);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.trackScreenView(MostLovedMomentsTrackable.Screen.MOST_LOVED_MOMENTS_JOURNAL.trackableScreen);
    }

    private void setActionBar() {
        parentActivity.setViewToToolbarHeight(rootView, R.id.header_space);
    }

    private void getAllLovedMoment() {
        // The query runs off the main thread on the shared thread pool. The journal variant reads
        // Application.journal.id at run time, so it uses whichever journal is current then.
        new ApiAsyncTask<ArrayList<Entry>>(parentActivity, Thread.currentThread().getStackTrace()) {
            @Override
            protected ArrayList<Entry> onMyExecute(Object... arg0) {
                switch (WHAT_ENTRY_LOAD) {
                    case ALL_LOVED_ENTRY:
                        return Application.appDB.getAllLovedEntry();
                    case ALL_LOVED_ENTRY_BY_JOURNAL:
                        return Application.appDB.getLovedEntryByJournal(Application.journal.id);
                }
                return null;
            }

            @Override
            protected void onMyPostExecute(ArrayList<Entry> result) {
                progressBar.setVisibility(View.GONE);
                // A null result and an empty list both go to onTaskFailed.
                if (result == null || result.isEmpty())
                    lovedCallback.onTaskFailed(result);
                else
                    lovedCallback.onTaskCompleted(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
        Analytics.trackEvent(MostLovedMomentsTrackable.Event.MOST_LOVED_MOMENTS_OPEN_DAY.trackableEvent);
        Intent intent = new Intent(getActivity(), DaysViewActivity.class);
        intent.setAction("com.melmelin.ACTION_OPEN_DETAIL");
        // each header row takes up one grid position per column
        position = position - (lovedGridView.getHeaderViewsCount() * lovedGridView.getNumColumns());
        if (position < 0) {
            return;
        }
        Entry entry = entries.get(position);
        intent.putExtra("journalID", entry.journalId);
        intent.putExtra("entryID", entry.id);
        getActivity().startActivity(intent);
    }

    /**
     * Receives the query result. A non-empty list replaces entries and gets a new adapter;
     * otherwise the grid is hidden in favour of the empty message.
     */
    private class LovedCallback extends TinyCallback {
        @SuppressWarnings("unchecked")
        @Override
        public void onTaskCompleted(Object entryObj) {
            entries = (ArrayList<Entry>) entryObj;
            LovedArrayAdapter adapter = new LovedArrayAdapter(parentActivity,
                    R.layout.cell_grid_loved_moment, entries);
            lovedGridView.setAdapter(adapter);
        }

        @Override
        public void onTaskFailed(Object entryObj) {
            mNoLovedMomentsTextView.setVisibility(View.VISIBLE);
            lovedGridView.setVisibility(View.GONE);
        }
    }
}
