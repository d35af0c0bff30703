/*
 * Fills the getting-started child card from a FeedItem. The item's completion timestamp goes
 * through FeedViewsUtils.isOnboardingCardCompleted to choose whether the pending group or the
 * success group is shown, and FeedViewsUtils helpers set the icon, background, title, subtitle and
 * success text. setFeedItem and setVariable store the item and set dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears these bits under the lock before
 * writing any view. The constructor maps the layout into a ten-slot array, passes the views to the
 * parent in a fixed order and schedules the first pass.
 */
package com.melmelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelin.R;
import com.melmelin.feed.ui.FeedViewsUtils;

public class ItemFeedGettingStartedChildCardBindingImpl extends ItemFeedGettingStartedChildCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only checkmark (slot 8) and guideline3 (slot 9) are found by id. Slots 0 to 7 are not
        // filled from this table.
        sViewsWithIds.put(R.id.checkmark, 8);
        sViewsWithIds.put(R.id.guideline3, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemFeedGettingStartedChildCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 to 9, matching the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFeedGettingStartedChildCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1], the inner ConstraintLayout, is not passed to the parent. It is kept in
        // mboundView1 because executeBindings sets its background.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on each view the binding writes to or that was not mapped by id;
        // checkmark and guideline3 are left alone.
        this.card.setTag(null);
        this.icon.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pendingGroup.setTag(null);
        this.subtitle.setTag(null);
        this.success.setTag(null);
        this.successGroup.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are populated even before setFeedItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending 0x1 bit. Both bits fall inside the 0x3 mask, so the
                // next pass does the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the feedItem variable id, matching notifyPropertyChanged in the setter. Any other
        // id returns false.
        if (9 == variableId) {
            setFeedItem((com.melmelin.common.feedmodel.FeedItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeedItem(@Nullable com.melmelin.common.feedmodel.FeedItem FeedItem) {
        this.mFeedItem = FeedItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmelin.common.feedmodel.FeedItem feedItem = mFeedItem;
        int androidxDatabindingViewDataBindingSafeUnboxFeedItemIsOnboardingCardCompletedViewGONEViewVISIBLEViewGONEViewVISIBLE = 0;
        long feedItemGetCompletedAtTimestamp = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFeedItemIsOnboardingCardCompletedViewVISIBLEViewGONE = 0;
        boolean feedItemIsOnboardingCardCompleted = false;

        // A null feedItem gives a timestamp of 0, which is still passed to
        // isOnboardingCardCompleted. The result for 0 is decided by that method.
        if ((dirtyFlags & 0x3L) != 0) {
                // read feedItem != null ? feedItem.getCompletedAtTimestamp() : 0
            feedItemGetCompletedAtTimestamp = ((feedItem) != (null)) ? (feedItem.getCompletedAtTimestamp()) : (0);
                // read FeedViewsUtils.isOnboardingCardCompleted(feedItem != null ? feedItem.getCompletedAtTimestamp() : 0)
            feedItemIsOnboardingCardCompleted = FeedViewsUtils.isOnboardingCardCompleted(feedItemGetCompletedAtTimestamp);

            // These bits are set only on the local copy, so they never carry into mDirtyFlags or
            // the next pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(feedItemIsOnboardingCardCompleted) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read FeedViewsUtils.isOnboardingCardCompleted(feedItem != null ? feedItem.getCompletedAtTimestamp() : 0) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxFeedItemIsOnboardingCardCompletedViewGONEViewVISIBLEViewGONEViewVISIBLE = ((feedItemIsOnboardingCardCompleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read FeedViewsUtils.isOnboardingCardCompleted(feedItem != null ? feedItem.getCompletedAtTimestamp() : 0) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxFeedItemIsOnboardingCardCompletedViewVISIBLEViewGONE = ((feedItemIsOnboardingCardCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The two groups always get opposite visibilities. If the card is completed, pendingGroup
        // becomes GONE and successGroup VISIBLE; if not, the reverse. The helpers below receive
        // feedItem as it is, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            com.melmelin.feed.ui.FeedViewsUtils.setOnboardingCardImage(this.icon, feedItem);
            com.melmelin.feed.ui.FeedViewsUtils.setOnboardingBackground(this.mboundView1, feedItem);
            this.pendingGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFeedItemIsOnboardingCardCompletedViewGONEViewVISIBLEViewGONEViewVISIBLE);
            com.melmelin.feed.ui.FeedViewsUtils.setOnboardingCardSubTitle(this.subtitle, feedItem);
            com.melmelin.feed.ui.FeedViewsUtils.setOnboardingCardSuccess(this.success, feedItem);
            this.successGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFeedItemIsOnboardingCardCompletedViewVISIBLEViewGONE);
            com.melmelin.feed.ui.FeedViewsUtils.setOnboardingCardTitle(this.title, feedItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedItem
        flag 1 (0x2L): null
    flag mapping end*/
}
