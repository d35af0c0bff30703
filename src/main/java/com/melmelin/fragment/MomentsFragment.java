/*
 * Shows a child's moments as a list of monthly photo collages under a custom header that takes the
 * place of the action bar. onCreateView resolves the child and calls onSetup. onSetup builds the
 * header, binds the adapter to the shared items list, creates the photo click listener and then
 * runs reload. reload reads the child's entries from the local database and splits them into runs
 * of equal month. Each run becomes one collage row holding up to three randomly picked photo
 * entries, and tapping a photo opens it in DaysViewActivity.
 */
package com.melmelin.fragment;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.activity.DaysViewActivity;
import com.melmelin.adapters.DelegatingListAdapter;
import com.melmelin.customView.ChildPhotoCollageEntryListViewItem;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.ParentActivity;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.FontsManager;
import com.melmelin.helpers.PicassoExt;
import com.melmelin.helpers.UI;
import com.melmelin.models.Child;
import com.melmelin.models.Entry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MomentsFragment extends Fragment {

    private Activity parentActivity;
    private View rootView;
    private Typeface typeface;

    DelegatingListAdapter<ChildPhotoCollageEntryListViewItem> listAdapter;
    /**
     * Backing list handed to the adapter in onSetup. reload clears and refills this same instance
     * and then notifies the adapter, so assigning a new list here would leave the adapter showing
     * the old one.
     */
    List<ChildPhotoCollageEntryListViewItem> items = new ArrayList<ChildPhotoCollageEntryListViewItem>();

    private Child child;
    private GridView lovedGridView;

    public MomentsFragment() {

    }

    /**
     * Shared by every collage row built in reload. onSetup assigns it before its first reload
     * call, so the rows never receive a null listener from that path.
     */
    View.OnClickListener viewListener;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_child_photo_collage,
                container, false);

        parentActivity = getActivity();
        // A fragment made by newInstance already has the child; one recreated by the system reads
        // it back from the arguments.
        if (child == null) child = getArguments().getParcelable("child");
        typeface = FontsManager.getInstance().getLatoLight();
        // The header inflated in onSetup stands in for the action bar, so the bar is hidden here
        // and shown again by the header's close button.
        UI.setActionBarVisible(getActivity(), false);
        onSetup();

        return rootView;
    }

    /**
     * The child is kept in a field and also in the arguments, from which onCreateView reads it
     * back when the system recreated the fragment, so onSetup has a non-null child.
     */
    public static MomentsFragment newInstance(Child child) {
        MomentsFragment f = new MomentsFragment();

        f.child = child;
        Bundle args = new Bundle();
        args.putParcelable("child", child);
        f.setArguments(args);

        return f;

    }

    private void onSetup() {

        ListView list = (ListView) rootView.findViewById(R.id.list);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View customViewHeader = null;

        customViewHeader = inflater.inflate(R.layout.action_bar_child_moments,
                null);

        TextView title = (TextView) customViewHeader
                .findViewById(R.id.title_TextView_ActionBarChildMomentsFragment);
        title.setText(child.firstName + "'s");

        ImageView child_ava = (ImageView) customViewHeader
                .findViewById(R.id.photoImageView_fragment_child);
        if (child.avatarLarge != null && !child.avatarLarge.isEmpty()) {
            PicassoExt.with(getActivity()).load(child.avatarLarge)
                    .transform(new CircleImageTransformation()).into(child_ava);
        }

        // The header is added before setAdapter because older ListView versions reject a header
        // added after an adapter has been set.
        list.addHeaderView(customViewHeader);

        listAdapter = new DelegatingListAdapter<ChildPhotoCollageEntryListViewItem>(
                parentActivity, items, 1);
        list.setAdapter(listAdapter);

        ImageView refresh = (ImageView) customViewHeader
                .findViewById(R.id.refresh_ImageButton_ActionBarChildMomentsFragment);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        ImageView close = (ImageView) customViewHeader
                .findViewById(R.id.back_ImageButton);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action bar is restored before leaving so the previous screen gets it back.
                UI.setActionBarVisible(getActivity(), true);
                getActivity().onBackPressed();
            }
        });

        viewListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The Entry is read from the tapped view's tag under this key. An untagged
                    // view does nothing, and any exception while starting the activity is logged
                    // rather than thrown.
                    Entry entry = (Entry) v
                            .getTag(R.string.childPhotoCollageActivity_entry);

                    if (entry != null) {
                        Intent intent = new Intent(getActivity(),
                                DaysViewActivity.class);
                        intent.setAction("com.melmelin.ACTION_OPEN_DETAIL");
                        intent.putExtra("jornalID", entry.journalId);
                        intent.putExtra("entryID", entry.id);
                        getActivity().startActivity(intent);
                    }
                } catch (Exception e) {
                    EventLog.logException(e);
                }

            }
        };

        // The first load runs only after viewListener exists, because reload passes it to each
        // row.
        reload();

    }

    @Override
    public void onResume() {
        super.onResume();
        ((ParentActivity) getActivity()).setActionbar(this);
    }

    public void reload() {
        items.clear();
        // Entries are grouped by comparing each entry's month with the previous one, so only
        // consecutive entries with the same month share a collage. For months 3, 3, 4, the third
        // entry differs, so a row is built from the two month-3 entries, and its third pick finds
        // the list empty and is null. The lone month-4 entry is then flushed after the loop.
        List<Entry> entries = Application.appDB.getEntriesForChild(child.id);
        if (entries.size() > 0) {
            Iterator<Entry> iter = entries.iterator();
            List<Entry> monthsEntries = new ArrayList<Entry>();

            // get first month
            int lastMonth = 0;
            if (iter.hasNext()) {
                // Seeding with the first entry's month keeps the first iteration from emitting an
                // empty collage.
                lastMonth = entries.get(0).month;
            }

            while (iter.hasNext()) {
                Entry e = iter.next();
                if (e.month != lastMonth) {
                    items.add(new ChildPhotoCollageEntryListViewItem(
                            parentActivity, popRandomEntry(monthsEntries),
                            popRandomEntry(monthsEntries),
                            popRandomEntry(monthsEntries), child, viewListener));

                    monthsEntries.clear();
                }
                monthsEntries.add(e);
                lastMonth = e.month;
            }

            // add the last month's collage
            if (!monthsEntries.isEmpty()) {
                items.add(new ChildPhotoCollageEntryListViewItem(
                        parentActivity, popRandomEntry(monthsEntries),
                        popRandomEntry(monthsEntries),
                        popRandomEntry(monthsEntries), child, viewListener));
            }

        }

        // Called even when there are no entries, so a cleared list is shown as empty.
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Removes one random element and returns it only if its type contains PHOTO. Otherwise the
     * removed entry is dropped and null is returned, as for an empty list. The index
     * round(random*(size-1)) stays within 0..size-1. For size 3, random*2 lies in [0,2) and rounds
     * to 0, 1 or 2, and each end index is half as likely as the middle one.
     */
    public Entry popRandomEntry(List<Entry> entries) {
        Entry entry = null;
        if (entries.size() > 0) {
            int index = (int) Math.round(Math.random() * (entries.size() - 1));
            entry = entries.remove(index);

            if (!entry.type.contains("PHOTO")) {
                entry = null;
            }
        }

        return entry;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here, so every selection goes to the default handling.
        switch (item.getItemId()) {

        }

        return super.onOptionsItemSelected(item);
    }

}
