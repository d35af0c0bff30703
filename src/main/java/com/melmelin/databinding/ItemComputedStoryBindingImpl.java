/*
 * Binds a DisplayableAlbum to a ConstraintLayout row that holds one ImageView and one TextView.
 * Setting the album stores it, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit
 * 0x2 instead, so a forced or first bind runs even when no album was set. executeBindings later
 * takes and clears the flags under the object's lock, reads the title and cover URL from the album
 * when it is non-null, and pushes both to the views.
 */
package com.melmelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemComputedStoryBindingImpl extends ItemComputedStoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemComputedStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 3-slot array: slot 0 is the root layout, 1
        // the image and 2 the text. With sViewsWithIds null, only views tagged by the layout are
        // found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemComputedStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Once the bound views have been found, their layout tags are cleared; the root gets its
        // own tag through setRootTag.
        this.imageView3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because it schedules the first
        // executeBindings, which writes to those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any bit already pending is replaced, and 0x2 alone
                // still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending exactly while some dirty bit is set; this binding has no included layouts to
            // ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (6 == variableId) {
            setDisplayableAlbum((com.melmelin.model.DisplayableAlbum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayableAlbum(@Nullable com.melmelin.model.DisplayableAlbum DisplayableAlbum) {
        this.mDisplayableAlbum = DisplayableAlbum;
        synchronized(this) {
            // OR keeps 0x2 if a forced rebind is still pending, so both causes are handled in one
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs after this
            // point dirties the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displayableAlbumTitle = null;
        java.lang.String displayableAlbumCoverPhotoUrl = null;
        com.melmelin.model.DisplayableAlbum displayableAlbum = mDisplayableAlbum;

        // 0x3 is the album bit 0x1 together with the invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null album both values stay null, so the image adapter gets a null URL
                // and the text is set to null.
                if (displayableAlbum != null) {
                    // read displayableAlbum.title
                    displayableAlbumTitle = displayableAlbum.getTitle();
                    // read displayableAlbum.coverPhotoUrl
                    displayableAlbumCoverPhotoUrl = displayableAlbum.getCoverPhotoUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melmelin.binding.ImageBindingAdaptersKt.albumPhotoUrl(this.imageView3, displayableAlbumCoverPhotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, displayableAlbumTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
