/*
 * Builds one TextView tab per adapter page inside an inner LinearLayout strip held by the scroll
 * view. A page change listener keeps the strip's selected index in step with the pager. Selecting
 * a page marks its tab selected, scrolls to it and redraws the strip, whose onDraw paints the
 * underline. Tabs are built once, from the adapter's count and titles at the time setViewPager is
 * called, so the pager needs its adapter before that call.
 */
package com.melmelin.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrollable row of tabs for a ViewPager, one a page titled by the adapter's page titles. The tab of
 * the current page is underlined in the colorizer's indicator colour; a tab tap opens its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    private final TabStrip mStrip;
    private ViewPager mViewPager;
    private TabColorizer mColorizer;
    /**
     * A single listener instance, kept so it can be removed from the previous pager when another
     * is set.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the scroll view's width, so the weighted tabs share
        // the full width when they fit.
        setFillViewport(true);
        mStrip = new TabStrip(context);
        addView(mStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        mColorizer = colorizer;
        mStrip.invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs and the listener on the previous pager are dropped first, so calling this again
        // rebuilds the tabs rather than appending to them.
        mStrip.removeAllViews();
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(mPageListener);
        mViewPager = viewPager;
        // With a null pager, or one without an adapter, the strip stays empty and no listener is
        // added.
        if (viewPager == null || viewPager.getAdapter() == null) return;
        viewPager.addOnPageChangeListener(mPageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = dp(16);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the loop index for the click listener to capture.
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setAllCaps(true);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(page);
                }
            });
            // Zero width with weight 1 gives each tab an equal share of the strip.
            mStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Syncs the strip to the pager's current page, since onPageSelected fires only on later
        // changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        mStrip.mSelected = position;
        for (int i = 0; i < mStrip.getChildCount(); i++) mStrip.getChildAt(i).setSelected(i == position);
        View tab = mStrip.getChildAt(position);
        // Scrolls so the selected tab's left edge is at the start of the view; an out-of-range
        // position gives a null child and skips the scroll.
        if (tab != null) smoothScrollTo(tab.getLeft(), 0);
        mStrip.invalidate();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class TabStrip extends LinearLayout {
        private final Paint mPaint = new Paint();
        /**
         * Index of the tab to underline; select writes it and onDraw reads it.
         */
        int mSelected;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; this turns drawing on so the underline gets
            // painted.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(mSelected);
            if (tab == null || mColorizer == null) return;
            mPaint.setColor(mColorizer.getIndicatorColor(mSelected));
            // A bar 3 dp tall along the strip's bottom edge, from the selected tab's left to its
            // right edge.
            canvas.drawRect(tab.getLeft(), getHeight() - dp(3), tab.getRight(), getHeight(), mPaint);
        }
    }
}
