/*
 * Shows every checklist of a channel for a child as swipeable pages, with a tab strip only when
 * there are at least two. onCreateView loads the child, channel and checklist from optional
 * argument ids; the child comes first because the channel lookup takes it. One adapter both
 * supplies the pages and listens for page changes, and it is told to refresh after any activity
 * result. onResume has the host set up the action bar and, inside a ChannelActivity, shows the
 * child's first name as the title.
 */
package com.melmelin.fragment;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmelin.R;
import com.melmelin.activity.ChannelActivity;
import com.melmelin.adapters.ChannelChecklistAdapter;
import com.melmelin.global.Application;
import com.melmelin.global.ParentActivity;
import com.melmelin.models.Channel;
import com.melmelin.models.Checklist;
import com.melmelin.models.Child;

public class ChannelChecklistTabsFragment extends Fragment {

    public Long child_id;
    public Long channel_id;
    public Long checklist_id;

    public Child mChild = null;
    public Channel mChannel = null;
    public Checklist mChecklist = null;

    private View rootView;
    private Activity parentActivity;

    /**
     * Set whenever a channel is found, even one without checklists, so onActivityResult can notify
     * it in either case.
     */
    ChannelChecklistAdapter mAdapter=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_checklist_tabs, container, false);
        parentActivity = getActivity();

        Bundle bundle = this.getArguments();
        if (bundle != null) {

            // Keys are checked first because getLong returns 0 for a missing key.
            if(bundle.containsKey("child_id")){
                child_id  = bundle.getLong("child_id");
                mChild = Application.appDB.getChild(child_id);
            }

            if(bundle.containsKey("channel")){
                channel_id = bundle.getLong("channel");
                mChannel = Application.getChannel(channel_id, mChild);
            }

            if(bundle.containsKey("checklist")){
                checklist_id = bundle.getLong("checklist");
                mChecklist = Application.getChecklist(checklist_id);
            }
        }

        if(mChannel!=null) {
            final ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.pager);
            PagerTabStrip tabs = (PagerTabStrip) rootView.findViewById(R.id.pager_header);

            // One checklist or none needs no tabs. For example, a single checklist hides the strip
            // and two show it.
            if(mChannel.checklists ==null || mChannel.checklists.size()<2){
                tabs.setVisibility(View.GONE);
            }
            // This constructor receives the channel without a single checklist, unlike the one in
            // ChannelChecklistFragment.
            mAdapter =  new ChannelChecklistAdapter(parentActivity, viewPager, mChild, mChannel);
            // A limit equal to the checklist count keeps every page alive. For example, with 3
            // checklists the limit is 3, so no page is ever destroyed while swiping. Without
            // checklists the pager gets no adapter, whose page count would read the null list.
            if(mChannel.checklists != null) {
                viewPager.setAdapter(mAdapter);
                viewPager.setOffscreenPageLimit(mChannel.checklists.size());
            }
            // The page-change listener is attached even when the pager has no adapter.
            viewPager.setOnPageChangeListener(mAdapter);
        }

        return rootView;
    }

    @Override
    public void onResume(){
        super.onResume();
        ((ParentActivity)getActivity()).setActionbar(this);
        if(getActivity() instanceof ChannelActivity) {
            if (mChild != null)
                ((ChannelActivity) getActivity()).setTitleText(mChild.firstName);
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent resultData) {
        super.onActivityResult(reqCode, resultCode, resultData);
        if(mAdapter!=null)
            mAdapter.notifyChange();
    }
}
