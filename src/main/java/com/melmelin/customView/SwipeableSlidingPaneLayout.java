/*
 * A sliding pane layout that sends touches to the visible child first and can stop the user from
 * sliding. onTouchEvent offers the event to the first child when the pane is open, or to the
 * second when it is closed. Only if that child declines does the pane's own drag handling run.
 * With slidingEnabled false, leftover touches are consumed, and an open pane whose child declined
 * is closed.
 */
package com.melmelin.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class SwipeableSlidingPaneLayout extends SlidingPaneLayout {

    boolean slidingEnabled = true;

    public SwipeableSlidingPaneLayout(Context context) {
        super(context);
    }

    public SwipeableSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeableSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // True when the pane is closed yet the second child is offset from x 0, so it sits partly
        // slid. In that state neither child gets the event directly.
        boolean isPartlyRightPaneShown = getChildAt(1) != null && !isOpen() && getChildAt(1).getX() != 0;

        if(!isPartlyRightPaneShown && isOpen() && getChildAt(0) != null){
            boolean retVal = getChildAt(0).dispatchTouchEvent(ev);
            if(retVal){
                return true;
            } else {
                // With sliding off, a touch the first child ignores closes the open pane instead
                // of starting a drag.
                if (!slidingEnabled) {
                    closePane();
                }
            }
        }

        if(!isPartlyRightPaneShown && !isOpen() && getChildAt(1) != null){
            boolean retVal = getChildAt(1).dispatchTouchEvent(ev);
            if(retVal){
                return true;
            }
        }

        // When sliding is off, the event is consumed so the layout never begins a drag.
        if (slidingEnabled)
            return super.onTouchEvent(ev);
        else
            return true;
    }


    public boolean isSlidingEnabled() {
        return slidingEnabled;
    }

    public void setSlidingEnabled(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }
}
