/*
 * Pages checklists in a ViewPager: either every checklist of the channel, or only the one given to
 * the second constructor. Each page inflates a sticky-header list with a header image, a title and
 * a description, a disclaimer footer and a ChecklistItemAdapter, then scrolls to the first
 * measured item whose perc90 is at least the child's age in months. Each page's adapter is stored
 * as the page view's tag and registered with an Observable, so notifyChange reaches every live
 * page, and destroyItem unregisters it through that tag. The header image loads when its layout
 * changes and is sized to the bitmap scaled to the view's width.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.helpers.CacheLoader;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.LoadBitmapListener;
import com.melmelin.models.Channel;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;

import java.util.Observable;
import java.util.Observer;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ChannelChecklistAdapter extends PagerAdapter
        implements View.OnLayoutChangeListener, ViewPager.OnPageChangeListener {

    Activity mActivity;
    ViewPager mPager;
    /**
     * When non-null the pager has one page for this checklist. When null, each page comes from
     * mChannel.checklists.
     */
    Checklist mChecklist = null;
    Child mChild;
    Channel mChannel;
    ChecklistObservable mObservers = new ChecklistObservable();
    CacheLoader mLoader;
    Drawable mDrawable;

    public ChannelChecklistAdapter(Activity activity, ViewPager pager,
                                   Child child, Channel channel) {
        mActivity = activity;
        mPager = pager;
        mChild = child;
        mChannel = channel;
        mLoader = new CacheLoader(mActivity);
        mDrawable = mActivity.getResources().getDrawable(R.drawable.upload0);
    }

    public ChannelChecklistAdapter(Activity activity, ViewPager pager,
                                   Child child, Channel channel, Checklist checklist) {
        mActivity = activity;
        mPager = pager;
        mChild = child;
        mChannel = channel;
        mChecklist = checklist;
        mLoader = new CacheLoader(mActivity);
    }

    @Override
    public int getCount() {
        return mChecklist == null ? mChannel.checklists.size() : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater =
                (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewPager viewPager = (ViewPager) container;
        View view = inflater.inflate(R.layout.fragment_checklist, null);

        // Initialize actual list
        Checklist checklist = mChecklist == null ? mChannel.checklists.get(position) : mChecklist;

        // The adapter goes into the page view's tag, and destroyItem reads it back as an Observer,
        // so that tag must stay the adapter.
        ChecklistItemAdapter adapter = new ChecklistItemAdapter((MaterialDesignActivity) mActivity, mChild, checklist, checklist.checklistItems, null);
        view.setTag(adapter);
        StickyListHeadersListView listView = (StickyListHeadersListView)
                view.findViewById(R.id.checklist_listView);
        listView.setDivider(null);
        listView.setDividerHeight(0);

        // Add header to list
        View header_view = inflater.inflate(R.layout.view_header_checklist, null);

        ImageView iv = (ImageView) header_view.findViewById(R.id.view_header_checklist_ImageView);
        iv.setImageResource(R.drawable.empty);
        // onLayoutChange reads the checklist back from this tag to find the image URL.
        iv.setTag(checklist);
        iv.addOnLayoutChangeListener(this);

        TextView tv_title = (TextView) header_view.findViewById(R.id.view_header_checklist_Title);
        tv_title.setText(checklist.title);

        TextView tv_description = (TextView) header_view.findViewById(R.id.view_header_checklist_Description);
        tv_description.setText(checklist.description);

        listView.addHeaderView(header_view);

        View footer_view = inflater.inflate(R.layout.view_footer_checklist, null);
        TextView tv_description1 = (TextView) footer_view.findViewById(R.id.view_footer_checklist_Description);
        tv_description1.setText(checklist.disclaimerText);
        listView.addFooterView(footer_view);

        listView.setAdapter(adapter);

        // Scroll to measured item closest to this age
        int age = mChild.ageInMonths();
        // Example: age 14 with items [measured perc90 12, unmeasured, measured perc90 18] stops at
        // pos 2. When no item matches, the list stays at its top.
        int pos = 0;
        for (ChecklistItem item : checklist.checklistItems) {
            if (item.measured && item.perc90 >= age) {
                int offset = 0;

                // For item before the one we're scrolling to
                // We calculate it's height, to add to offset
                if (pos > 0) {
                    // measure(0, 0) passes UNSPECIFIED for both sizes, so the previous row reports
                    // its natural height. Selecting with that offset leaves that row visible above
                    // the target.
                    View tempView = adapter.getView(pos - 1, null, null);
                    tempView.measure(0, 0);
                    offset += tempView.getMeasuredHeight();
                }

                listView.setSelectionFromTop(pos, offset);
                break;
            }

            pos++;
        }

        viewPager.addView(view);

        mObservers.addObserver(adapter);

        return view;
    }

    public void notifyChange() {
        mObservers.notifyObservers();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, and its tag is the page adapter that is
        // removed from the observers.
        ViewPager viewPager = (ViewPager) container;
        viewPager.removeView((View) object);

        // Unregister observer
        mObservers.deleteObserver((Observer) ((View) object).getTag());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChecklist == null ? mChannel.checklists.get(position).title : mChecklist.title;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs on every layout change of the header image, including the one triggered by the
        // height change below, and starts a load each time.
        EventLog.i("ArticleAdapter", "New height = " + (bottom - top));

        final ImageView iv = (ImageView) v;
        Checklist checklist = (Checklist) iv.getTag();

        // load in background
        mLoader.load(checklist.featureImageUrl, 0, new CacheHolder(0, iv), null, false, false, new LoadBitmapListener() {
            @Override
            public void onBitmapLoaded(CacheHolder holder, String path, final Bitmap bmp, int position) {
                Bitmap wBitmap = Img.getWidthScaledBitmap(bmp, holder.mImageView.getWidth());
                iv.setImageBitmap(wBitmap);

                // The height changes only when it differs, so the relayout it causes does not
                // change it again. requestLayout is posted so it runs after the current layout
                // pass.
                if (iv.getLayoutParams().height != wBitmap.getHeight()) {
                    iv.getLayoutParams().height = wBitmap.getHeight();
                    iv.post(new Runnable() {
                        @Override
                        public void run() {
                            iv.requestLayout();
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Sets changed on observable and notifies observers that state
     * has changed.
     */
    class ChecklistObservable extends Observable {
        @Override
        public void notifyObservers() {
            // Observable.notifyObservers does nothing unless setChanged was called first, so
            // setting it here lets each notifyChange reach every registered page.
            setChanged();
            super.notifyObservers();
        }
    }
}
