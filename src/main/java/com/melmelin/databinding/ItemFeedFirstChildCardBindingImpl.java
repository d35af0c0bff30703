/*
 * Implements the first-child card binding by recording changes in a bit mask and applying them in
 * one pass. setFirstChildCard and invalidateAll set bits and request a rebind. Later,
 * executeBindings takes and clears the bits under the object lock and, when a relevant bit is set,
 * writes the card's subtitle into tvTitle. Only the title is bound to data; the other views are
 * kept only as references.
 */
package com.melmelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public class ItemFeedFirstChildCardBindingImpl extends ItemFeedFirstChildCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array; slots 0 and 1 (the card root and tvTitle) are found through their binding tags
        // instead.
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.imgFirstChild, 3);
        sViewsWithIds.put(R.id.btnStartTracking, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemFeedFirstChildCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, which holds slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFeedFirstChildCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which matches onFieldChange never reacting. The slot order
        // must match the id map: slot 1 is the title, 2 the background, 3 the image and 4 the
        // button.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clearing the tags removes the lookup markers that mapBindings used.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass binds with every view field already assigned; it replaces
        // the all-ones initial mask with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning instead of OR-ing drops other bits, and
                // 0x2 alone still passes the 0x3 test in executeBindings.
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
        // Any other variable id returns false, so a caller can tell the variable does not belong
        // to this layout.
        if (10 == variableId) {
            setFirstChildCard((com.melmelin.common.feedmodel.card.FirstChildCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFirstChildCard(@Nullable com.melmelin.common.feedmodel.card.FirstChildCard FirstChildCard) {
        this.mFirstChildCard = FirstChildCard;
        synchronized(this) {
            // Sets bit 0x1. The lock keeps this OR from racing with executeBindings, which reads
            // and zeroes the mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners using the same id that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the mask is zeroed inside the lock, a setter that runs during the rest of
            // this pass sets a fresh bit and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String firstChildCardSubTitle = null;
        com.melmelin.common.feedmodel.card.FirstChildCard firstChildCard = mFirstChildCard;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null card leaves the subtitle null, and that null is passed to the text
                // adapter.
                if (firstChildCard != null) {
                    // read firstChildCard.subTitle
                    firstChildCardSubTitle = firstChildCard.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, after setFirstChildCard alone the mask is 0x1; 0x1 & 0x3 is non-zero,
            // so the text is written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, firstChildCardSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstChildCard
        flag 1 (0x2L): null
        flag mapping end
    */
}
