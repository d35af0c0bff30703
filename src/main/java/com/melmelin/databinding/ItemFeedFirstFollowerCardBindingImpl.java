/*
 * Implements the first-follower binding. setImagePlaceHolderUrl sets dirty bit 0x1,
 * setFirstFollowerCard sets 0x2 and invalidateAll sets 0x4, each under the object lock before a
 * rebind is requested. executeBindings takes and clears the mask. It sends the placeholder URL to
 * the follower image through avatarUrl when 0x1 or 0x4 is set, and writes the card's subtitle into
 * the title when 0x2 or 0x4 is set.
 */
package com.melmelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public class ItemFeedFirstFollowerCardBindingImpl extends ItemFeedFirstFollowerCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views listed here get slots 3 and 4; the root, image and title (slots 0 to 2) take data
        // and are found by their binding tags.
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.btnEditFamilyFriends, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemFeedFirstFollowerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFeedFirstFollowerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag used for lookup; the root and the title are cleared the same way
        // below.
        this.imgFirstFollower.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4, so the first pass updates both the image
        // and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids other than the two below return false and leave the binding unchanged.
        if (16 == variableId) {
            setImagePlaceHolderUrl((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setFirstFollowerCard((com.melmelin.common.feedmodel.card.FirstFollowerCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImagePlaceHolderUrl(@Nullable java.lang.String ImagePlaceHolderUrl) {
        this.mImagePlaceHolderUrl = ImagePlaceHolderUrl;
        synchronized(this) {
            // Bit 0x1 reruns only the avatarUrl call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setFirstFollowerCard(@Nullable com.melmelin.common.feedmodel.card.FirstFollowerCard FirstFollowerCard) {
        this.mFirstFollowerCard = FirstFollowerCard;
        synchronized(this) {
            // Bit 0x2 reruns only the subtitle read and setText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // Clearing under the lock lets a setter called mid-pass mark new bits for the next
            // rebind.
            mDirtyFlags = 0;
        }
        // The URL is passed straight through, so it needs no guarded read; only the card's
        // subtitle is read inside a mask test.
        java.lang.String imagePlaceHolderUrl = mImagePlaceHolderUrl;
        com.melmelin.common.feedmodel.card.FirstFollowerCard firstFollowerCard = mFirstFollowerCard;
        java.lang.String firstFollowerCardSubTitle = null;

        // For example, after setFirstFollowerCard alone the mask is 0x2. 0x2 & 0x6 is non-zero, so
        // the subtitle is read, while 0x2 & 0x5 is 0, so avatarUrl is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null card sends a null subtitle to the title.
                if (firstFollowerCard != null) {
                    // read firstFollowerCard.subTitle
                    firstFollowerCardSubTitle = firstFollowerCard.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null URL is passed through as is when the placeholder was never set or was set to
            // null.
            com.melmelin.binding.ImageBindingAdaptersKt.avatarUrl(this.imgFirstFollower, imagePlaceHolderUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, firstFollowerCardSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imagePlaceHolderUrl
        flag 1 (0x2L): firstFollowerCard
        flag mapping end
    */
}
