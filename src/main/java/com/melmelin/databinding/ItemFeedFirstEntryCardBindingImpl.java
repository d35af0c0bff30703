/*
 * Implements the first-entry binding with three dirty bits: 0x1 for params, 0x2 for the entry card
 * and 0x4 for a full refresh. Each setter ORs its bit under the object lock, announces the change
 * and asks for a rebind. executeBindings then takes the mask and updates only the views whose
 * inputs changed. The params' thumbnail URL goes to the entry image through smallEntryUrl, and the
 * entry's subtitle goes to the title.
 */
package com.melmelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public class ItemFeedFirstEntryCardBindingImpl extends ItemFeedFirstEntryCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the background and the button are looked up by id; slots 0, 1 and 2 (root, image,
        // title) carry binding tags because they take data.
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.btnViewInCalendar, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemFeedFirstEntryCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFeedFirstEntryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 image, 2 title, 3 background, 4 button; it must agree with the id map
        // above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imgFirstEntry.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets mask 0x4, which passes both the 0x5 and the 0x6 tests, so the first pass fills both
        // the image and the title.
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
        // These two ids are the ones the setters announce through notifyPropertyChanged; any other
        // id returns false.
        if (18 == variableId) {
            setParams((com.melmelin.common.feedmodel.card.FirstEntryParams) variable);
        }
        else if (11 == variableId) {
            setFirstEntry((com.melmelin.common.feedmodel.card.FirstEntryCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParams(@Nullable com.melmelin.common.feedmodel.card.FirstEntryParams Params) {
        this.mParams = Params;
        synchronized(this) {
            // Bit 0x1 selects only the image path in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setFirstEntry(@Nullable com.melmelin.common.feedmodel.card.FirstEntryCard FirstEntry) {
        this.mFirstEntry = FirstEntry;
        synchronized(this) {
            // Bit 0x2 selects only the title path in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Taking and clearing the mask together lets setters that run during the pass queue a
            // new rebind.
            mDirtyFlags = 0;
        }
        com.melmelin.common.feedmodel.card.FirstEntryParams params = mParams;
        java.lang.String paramsThumbnailUrl = null;
        com.melmelin.common.feedmodel.card.FirstEntryCard firstEntry = mFirstEntry;
        java.lang.String firstEntrySubTitle = null;

        // 0x5 means params changed or a full refresh is due. For example, after setFirstEntry
        // alone the mask is 0x2; 0x2 & 0x5 is 0, so the thumbnail is neither read nor sent to the
        // image adapter again.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null params object sends a null URL to smallEntryUrl.
                if (params != null) {
                    // read params.thumbnailUrl
                    paramsThumbnailUrl = params.getThumbnailUrl();
                }
        }
        // 0x6 means the entry card changed or a full refresh is due; 0x1 & 0x6 is 0, so a params
        // change alone leaves the title untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                if (firstEntry != null) {
                    // read firstEntry.subTitle
                    firstEntrySubTitle = firstEntry.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same 0x5 test guards both the read and this write, so they always happen
            // together.
            com.melmelin.binding.ImageBindingAdaptersKt.smallEntryUrl(this.imgFirstEntry, paramsThumbnailUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, firstEntrySubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): params
        flag 1 (0x2L): firstEntry
        flag mapping end
    */
}
