package com.melmelin.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The day view's pager: one page a day.
 */
public class DayViewPager extends ViewPager {

    public DayViewPager(Context context) {
        super(context);
    }

    public DayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
