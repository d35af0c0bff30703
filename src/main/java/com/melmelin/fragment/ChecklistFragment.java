/*
 * Shows a child's milestone checklists as swipeable pages under a sliding tab strip. onCreateView
 * sets up the toolbar, reads the optional child and journal ids from the arguments, and gathers
 * the checklists of every channel the child is subscribed to. onViewCreated then builds a
 * ChecklistAdapter over that list and binds it to the pager and the tabs. recreateView later
 * repeats the gathering and binding and jumps to a chosen checklist.
 */
package com.melmelin.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melmelin.R;
import com.melmelin.adapters.ChecklistAdapter;
import com.melmelin.customView.SlidingTabLayout;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.ToolbarDisplayProperties;
import com.melmelin.models.ChannelSubscription;
import com.melmelin.models.Checklist;
import com.melmelin.models.Child;

import java.util.ArrayList;

public class ChecklistFragment extends Fragment {

    static final String LOG_TAG = "ChecklistFragment";

    private ViewPager mViewPager;
    private ChecklistAdapter mChecklistAdapter;
    private SlidingTabLayout mSlidingTabLayout;
    private Child mChild;
    /**
     * Filled in subscription order and then in each channel's checklist order. The pager's page
     * indexes follow this order, and recreateView relies on that to find a checklist's page.
     */
    private ArrayList<Checklist> mChecklists = new ArrayList<>();
    private Long mJournalId;
    private MaterialDesignActivity mParentActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_checklist,container, false);



        mParentActivity = (MaterialDesignActivity) getActivity();
        mParentActivity.setViewToToolbarHeight(view, R.id.checklist_toolbar_space);

        ToolbarDisplayProperties properties = new ToolbarDisplayProperties(
                null,
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.HIDE_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
        mParentActivity.setToolbarDisplayProperties(properties);

        mParentActivity.setTitle("Milestones");

        // Both arguments are optional. Without childId, mChild stays null and is still passed to
        // the subscription lookup and the adapter. Without journalId, the adapter receives null.
        Bundle bundle = getArguments();

        if (bundle != null) {
            if (bundle.containsKey("childId")) {
                mChild = Application.appDB.getChild(bundle.getLong("childId"));
            }
            if (bundle.containsKey("journalId")) {
                mJournalId = bundle.getLong("journalId");
            }
        }

        // Cleared first so a rebuilt view does not repeat checklists gathered by an earlier
        // onCreateView.
        mChecklists.clear();
        for (ChannelSubscription channelSubscription : Application.appDB.getChannelSubscriptionsByChild(mChild)) {
            for (Checklist checklist : channelSubscription.channel.checklists) {
                mChecklists.add(checklist);
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.checklist_checklists_viewpager);

        if (mJournalId != null) {
            mChecklistAdapter = new ChecklistAdapter(mParentActivity, mChild, mChecklists, mJournalId);
        } else {
            mChecklistAdapter = new ChecklistAdapter(mParentActivity, mChild, mChecklists, null);
        }

        mViewPager.setAdapter(mChecklistAdapter);

        mSlidingTabLayout = view.findViewById(R.id.checklist_checklists_sliding_tabs);
        mSlidingTabLayout.setViewPager(mViewPager);

        // Every tab position uses the primary color for its selection indicator and white for its
        // divider.
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return ContextCompat.getColor(mParentActivity, R.color.colorPrimary);
            }

            @Override
            public int getDividerColor(int position) {
                return Color.WHITE;
            }
        });
    }

    /**
     * Rereads the subscriptions from the database, swaps in a new adapter, and reattaches the tabs
     * so they match the new pages. The loop selects the page whose checklist id equals
     * checklistId. If several match, the last one wins; if none match, no page is selected
     * explicitly.
     */
    public void recreateView(long checklistId) {
        mChecklists.clear();
        for (ChannelSubscription channelSubscription : Application.appDB.getChannelSubscriptionsByChild(mChild)) {
            for (Checklist checklist : channelSubscription.channel.checklists) {
                mChecklists.add(checklist);
            }
        }

        if (mJournalId != null) {
            mChecklistAdapter = new ChecklistAdapter(mParentActivity, mChild, mChecklists, mJournalId);
        } else {
            mChecklistAdapter = new ChecklistAdapter(mParentActivity, mChild, mChecklists, null);
        }

        mViewPager.setAdapter(mChecklistAdapter);

        mSlidingTabLayout.setViewPager(mViewPager);

        for(int i = 0; i < mChecklists.size(); i++) {
            Checklist checklist = mChecklists.get(i);
            if (checklist.id.equals(checklistId))
                mViewPager.setCurrentItem(i);
        }

    }
}
