/*
 * Wraps the library's floating action helper so every menu operation is delegated to it unchanged.
 * Only the expand and collapse animator hooks add work: after the library has set up its
 * animation, they show or hide the activity's view over the bottom navigation bar. The cover is
 * therefore tied to these animator callbacks, not to which call opened or closed the menu.
 */
package com.melmelin.helpers;

import android.animation.AnimatorSet;
import android.view.View;

import com.melmelin.global.MaterialDesignActivity;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionContent;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.listener.OnRapidFloatingActionListener;

/**
 * The add-moment button's menu: opens and closes like the library's helper, and while it is open the
 * activity's cover over the bottom bar is shown, so a tap there closes the menu instead of switching tab.
 */
public class AddMomentRFAHelper implements OnRapidFloatingActionListener {

    /**
     * Activity that owns the bottom-bar cover view.
     */
    private final MaterialDesignActivity mActivity;
    private final RapidFloatingActionHelper mHelper;

    public AddMomentRFAHelper(MaterialDesignActivity activity, RapidFloatingActionLayout layout,
                              RapidFloatingActionButton button, RapidFloatingActionContent content) {
        mActivity = activity;
        // Built here, so this object is the only holder of the delegate.
        mHelper = new RapidFloatingActionHelper(activity, layout, button, content);
    }

    private void coverBottomBar(boolean cover) {
        // The activity may have no cover view; then the menu works and nothing is covered.
        if (mActivity.mDisableBottomNavBarView != null) {
            mActivity.mDisableBottomNavBarView.setVisibility(cover ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRFABClick() {
        mHelper.onRFABClick();
    }

    @Override
    public void toggleContent() {
        mHelper.toggleContent();
    }

    @Override
    public void expandContent() {
        mHelper.expandContent();
    }

    @Override
    public void collapseContent() {
        mHelper.collapseContent();
    }

    @Override
    public RapidFloatingActionLayout obtainRFALayout() {
        return mHelper.obtainRFALayout();
    }

    @Override
    public RapidFloatingActionButton obtainRFAButton() {
        return mHelper.obtainRFAButton();
    }

    @Override
    public RapidFloatingActionContent obtainRFAContent() {
        return mHelper.obtainRFAContent();
    }

    @Override
    public void onExpandAnimator(AnimatorSet animatorSet) {
        mHelper.onExpandAnimator(animatorSet);
        // Cover is raised after the library has set up its expand animation.
        coverBottomBar(true);
    }

    @Override
    public void onCollapseAnimator(AnimatorSet animatorSet) {
        mHelper.onCollapseAnimator(animatorSet);
        // Collapsing hides the cover again, so taps on the bottom bar switch tabs once more.
        coverBottomBar(false);
    }
}
