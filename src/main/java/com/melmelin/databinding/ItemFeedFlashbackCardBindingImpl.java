/*
 * Binds a flashback card model onto a card layout and writes the card's title into the tvTimeAgo
 * text view. The constructor collects the layout's views into an array by slot, hands them to the
 * parent class in a fixed order, and schedules a first pass. setFlashback and setVariable store
 * the card, set dirty bit 0x1 and request a rebind, while invalidateAll sets bit 0x2.
 * executeBindings then copies and clears these bits under the object's lock before it writes the
 * text. The setters, invalidateAll, hasPendingBindings and executeBindings all share mDirtyFlags,
 * and each of them touches it only inside synchronized(this).
 */
package com.melmelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelin.R;

public class ItemFeedFlashbackCardBindingImpl extends ItemFeedFlashbackCardBinding  {

    /**
     * Null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array. Slots 2 to 7 are found by id, and
        // slots 0 and 1 are not filled from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_typeLabel_textView, 2);
        sViewsWithIds.put(R.id.imageFrame, 3);
        // This id comes from the im.ene.toro library's R class, not from the app's own R.
        sViewsWithIds.put(im.ene.toro.R.id.image, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemFeedFlashbackCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slots 0 to 7, which is every index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFeedFlashbackCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. The 0 is the local field
        // count: no observable fields are tracked, which is why onFieldChange returns false.
        // bindings[1] is tvTimeAgo, the only view written when bindings execute.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Tags are cleared once the views have been collected into the array.
        this.mboundView0.setTag(null);
        this.tvTimeAgo.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes the title even if setFlashback is
        // never called; with no card, the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. Both bits fall
                // inside the 0x3 mask, so the next pass does the same work either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the flashback variable id, the same id the setter passes to notifyPropertyChanged.
        // Any other id returns false.
        if (13 == variableId) {
            setFlashback((com.melmelin.common.feedmodel.card.FlashbackCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlashback(@Nullable com.melmelin.common.feedmodel.card.FlashbackCard Flashback) {
        // The field is written before the lock is taken, and only the dirty bit is set inside it.
        this.mFlashback = Flashback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Copying and clearing in one locked step means a setter that runs during the pass
            // sets a bit kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmelin.common.feedmodel.card.FlashbackCard flashback = mFlashback;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFlashbackGetTitle = null;

        // The 0x3 mask covers both a new card and a full invalidation. For example, after
        // setFlashback alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the title is read. A null
        // card yields null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read Flashback != null ? Flashback.getTitle() : null
            androidxDatabindingViewDataBindingSafeUnboxFlashbackGetTitle = ((flashback) != (null)) ? (flashback.getTitle()) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeAgo, androidxDatabindingViewDataBindingSafeUnboxFlashbackGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Flashback
        flag 1 (0x2L): null
    flag mapping end*/
}
