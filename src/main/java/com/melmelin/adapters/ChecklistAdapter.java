/*
 * Pages a list of checklists in a ViewPager, one page per checklist, each titled by the
 * checklist's title. Each page is built on demand: a sticky-header list driven by a
 * ChecklistItemAdapter for the child, a disclaimer footer, and an initial scroll to the first
 * measured item the child has not outgrown. While a page exists, its item adapter is kept as the
 * page's tag and registered with a shared Observable. notifyChange therefore refreshes every live
 * page, and destroyItem unregisters the page being removed.
 */
package com.melmelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melmelin.R;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@SuppressWarnings("FieldCanBeLocal")
public class ChecklistAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private MaterialDesignActivity mParentActivity;
    private ArrayList<Checklist> mChecklists;
    private Child mChild;
    private Long mJournalId;

    /**
     * Holds the item adapters of live pages. Entries are added in instantiateItem and removed in
     * destroyItem.
     */
    private ChecklistObservable mObservers = new ChecklistObservable();

    private class ChecklistObservable extends Observable {

        /**
         * Observable only notifies after setChanged, so marking it here makes every
         * notifyObservers call reach the observers.
         */
        @Override
        public void notifyObservers() {
            setChanged();
            super.notifyObservers();
        }

    }

    public ChecklistAdapter(MaterialDesignActivity activity, Child child, ArrayList<Checklist> checklists, Long journalId) {
        mParentActivity = activity;
        mChild = child;
        mChecklists = checklists;

        mJournalId = journalId;
    }

    @Override
    public int getCount() {
        return mChecklists.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChecklists.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = (LayoutInflater) mParentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewPager pager = (ViewPager) collection;
        View mainLayout = inflater.inflate(R.layout.fragment_checklist_old, null);

        Checklist checklist = mChecklists.get(position);

        ChecklistItemAdapter checklistItemAdapter;

        if (mJournalId == null)
            checklistItemAdapter = new ChecklistItemAdapter(mParentActivity, mChild, checklist, checklist.checklistItems, null);
        else
            checklistItemAdapter = new ChecklistItemAdapter(mParentActivity, mChild, checklist, checklist.checklistItems, mJournalId);

        // The tag lets destroyItem find and unregister this page's adapter.
        mainLayout.setTag(checklistItemAdapter);

        StickyListHeadersListView stickyListHeadersListView = mainLayout.findViewById(R.id.checklist_listView);

        stickyListHeadersListView.setDivider(null);
        stickyListHeadersListView.setDividerHeight(0);

        View disclaimerText = inflater.inflate(R.layout.view_footer_checklist, null);
        TextView descriptionTextView = disclaimerText.findViewById(R.id.view_footer_checklist_Description);
        descriptionTextView.setText(checklist.disclaimerText);

        stickyListHeadersListView.addFooterView(disclaimerText);

        stickyListHeadersListView.setAdapter(checklistItemAdapter);

        // counter ends at the index of the first measured item whose perc90 is at or above the
        // child's age. With age 10 and measured items at perc90 6, 9 and 14, it stops at 2. If no
        // item qualifies, no scroll is set.
        int counter = 0;
        int ageInMonths = mChild.ageInMonths();

        // scroll to the first measured item the child hasn't outgrown yet
        for (ChecklistItem item : checklist.checklistItems) {
            if (!item.measured || !(item.perc90 >= ageInMonths))
            {
                ++counter;
                continue;
            }

            int y = 0;

            // The row above the target is built off-screen and measured unconstrained. Its height
            // becomes the top offset, so that row stays visible above the target.
            if (counter > 0) {
                View listItem = checklistItemAdapter.getView(counter - 1, null, null);
                listItem.measure(0, 0);
                y += listItem.getMeasuredHeight();
            }

            stickyListHeadersListView.setSelectionFromTop(counter , y);

            break;
        }

        pager.addView(mainLayout);

        // Add the observer to be notified with an update if necessary
        mObservers.addObserver(checklistItemAdapter);

        return mainLayout;
    }

    public void notifyChange() {
        mObservers.notifyObservers();
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        ViewPager pager = (ViewPager) collection;
        View fragmentLayout = (View) view;

        pager.removeView(fragmentLayout);

        mObservers.deleteObserver((Observer) fragmentLayout.getTag());
    }

    /**
     * Works because instantiateItem returns the page view itself as its key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The page-change callbacks are no-ops.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

}
