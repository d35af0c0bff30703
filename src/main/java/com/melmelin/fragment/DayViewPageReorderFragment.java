/*
 * Lets the user drag one day's journal entries into a new order and send that order to the server.
 * When the host activity is created, the fragment reads a date key from its arguments and fills a
 * linked list from the day's cached entries or, on a cache miss, from the local database. That
 * same list is handed to the adapter, and drag moves edit it in place before refreshing the
 * adapter, so list order is always display order. Saving posts the entry ids in list order, hands
 * the returned entries to Application under the date key, and closes the screen on success or
 * failure.
 */
package com.melmelin.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.emtronics.dragsortrecycler.DragSortRecycler;
import com.melmelin.R;
import com.melmelin.adapters.DayPageReorderAdapter;
import com.melmelin.apis.EntriesApi;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.SaveableFormFragment;
import com.melmelin.helpers.UI;
import com.melmelin.models.Entry;
import com.melmelin.util.DateFormatKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

public class DayViewPageReorderFragment extends Fragment implements SaveableFormFragment {

    private Activity parentActivity;
    private View rootView;
    private String mDateValue;

    /**
     * Null until onSetup runs; the adapter is given this same list, so an edit here shows in the
     * RecyclerView after a notify.
     */
    private LinkedList<Entry> dayItems = null;

    public DayViewPageReorderFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_day_view_page_reorder, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        parentActivity = activity;

        // Only a MaterialDesignActivity host gets the title, toolbar spacing and the save/reorder
        // button state.
        if (activity instanceof MaterialDesignActivity) {
            ((MaterialDesignActivity) activity).setTitle("Reorder");
            ((MaterialDesignActivity) parentActivity).setViewToToolbarHeight(rootView, R.id.day_view_page_reorder_toolbar_space);
            ((MaterialDesignActivity) parentActivity).showReorder(false);
            ((MaterialDesignActivity) parentActivity).showSave(true);
        }

        // onSetup needs rootView from onCreateView and parentActivity set just above, so it has to
        // run after both.
        onSetup();
    }

    private void onSetup() {

        Bundle bundle = getArguments();
        // A missing key leaves mDateValue null, and that null is still used as the cache key and
        // passed to parseDateKey.
        if (bundle != null && bundle.containsKey("date_key")) {
            mDateValue = bundle.getString("date_key");
        } else {
            mDateValue = null;
        }

        dayItems = new LinkedList<Entry>();

        // Cached entries take priority and the database is queried only when the cache has no list
        // for this key; if parseDateKey also returns null the list stays empty, and saving then
        // just closes the screen.
        List<Entry> cachedEntries = Application.getDaysEntries().get(mDateValue);
        if (cachedEntries != null) {
            dayItems.addAll(cachedEntries);
        } else {
            GregorianCalendar calOfMDateValue = DateFormatKt.parseDateKey(mDateValue);
            if (calOfMDateValue != null) {
                ArrayList<Entry> entriesForDay = Application.appDB.getEntriesForDay(Application.getJournalId(), calOfMDateValue.get(Calendar.YEAR), calOfMDateValue.get(Calendar.MONTH), calOfMDateValue.get(Calendar.DAY_OF_MONTH), false);
                dayItems.addAll(entriesForDay);
            }
        }

        DayPageReorderAdapter adapter = new DayPageReorderAdapter(parentActivity, dayItems);
        RecyclerView recyclerView = rootView.findViewById(R.id.listView_day_view_page_reorder_fragment);
        ((MaterialDesignActivity) parentActivity).addToolbarSpacingToView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Important - disable the default animator that stops the drag/drop working properly
        recyclerView.setItemAnimator(null);

        DragSortRecycler dragSortRecycler = new DragSortRecycler();
        dragSortRecycler.setViewHandleId(R.id.image_view_reorder_items_btn_for_day_view_page_list);
        // Positions are indexes into dayItems, which match adapter positions because the adapter
        // holds this list; e.g. [A,B,C] moved 0→2 removes A to give [B,C], then inserts at 2 to
        // give [B,C,A].
        dragSortRecycler.setOnItemMovedListener((int id1, int id2) -> {
            Entry fromItem = dayItems.remove(id1);
            dayItems.add(id2, fromItem);
            adapter.notifyDataSetChanged();
        });

        // The one DragSortRecycler is registered in three roles, as item decoration, touch
        // listener and scroll listener.
        recyclerView.addItemDecoration(dragSortRecycler);
        recyclerView.addOnItemTouchListener(dragSortRecycler);
        recyclerView.addOnScrollListener(dragSortRecycler.getScrollListener());
    }

    public void saveReorderedEntries() {
        if (dayItems == null || dayItems.isEmpty()) {
            // Nothing to reorder, so the screen just closes.
            if (parentActivity != null) parentActivity.onBackPressed();
            return;
        }
        Dialog dlg = UI.showProgressDlg(parentActivity);
        EntriesApi apis = new EntriesApi(parentActivity);

        if (dayItems != null) {
            // Day, month and year come from the first entry only, since every entry in the list
            // was loaded for a single date key.
            int month = dayItems.get(0).month;
            int day = dayItems.get(0).day;
            int year = dayItems.get(0).year;
            List<Long> ids = new ArrayList<>();

            // Ids are collected in the current list order, which is the new order the server
            // receives.
            for (Entry entry : dayItems) {
                ids.add(entry.id);
            }

            apis.reorderEntries(ids, Application.journal.id, day, month, year, new TinyCallback() {
                @Override
                public void onTaskCompleted(Object object) {
                    ArrayList<Entry> entries = (ArrayList<Entry>) object;
                    // The server's returned entries are handed to Application under the same date
                    // key that onSetup uses for its cache lookup.
                    Application.addDayEntries(mDateValue, entries);
                    Application.setUpdatedEntries(mDateValue, entries);
                    UI.dismissProgressDlg(dlg);
                    parentActivity.onBackPressed();
                }

                @Override
                public void onTaskFailed(Object object) {
                    // On failure the dialog is dismissed and the screen closes without a message,
                    // and nothing from the local reorder is passed to Application.
                    UI.dismissProgressDlg(dlg);
                    parentActivity.onBackPressed();
                }
            });

        }
    }

    @Override
    public void saveForm() {
        // The SaveableFormFragment entry point; it only delegates.
        saveReorderedEntries();
    }
}
