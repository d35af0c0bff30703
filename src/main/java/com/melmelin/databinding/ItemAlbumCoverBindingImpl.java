/*
 * Implements the album cover binding by copying the album's locked flag, its title and the album
 * itself onto the disabled icon, the title text and the cover image. setDisplayableAlbum sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings takes and
 * clears the bits under the object lock and, when either bit is set, updates all three views
 * together. There are no child bindings or observed fields, so onFieldChange never schedules work.
 */
package com.melmelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelin.model.DisplayableAlbum;

public class ItemAlbumCoverBindingImpl extends ItemAlbumCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither table is needed: there are no included layouts and no views with ids but no
        // expressions.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemAlbumCoverBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: 0 is the root ConstraintLayout, 1 the cover image, 2 the title and 3
        // the disabled icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlbumCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.disabledIcon.setTag(null);
        this.imageView3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; mask 0x3 in executeBindings includes it, so
                // every view is refreshed.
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
        // Id 6 is the displayableAlbum variable, the same id passed to notifyPropertyChanged; any
        // other id returns false.
        if (6 == variableId) {
            setDisplayableAlbum((com.melmelin.model.DisplayableAlbum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayableAlbum(@Nullable DisplayableAlbum DisplayableAlbum) {
        // The album is stored before bit 0x1 is set, so the rebind this setter requests reads the
        // new value.
        this.mDisplayableAlbum = DisplayableAlbum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter called mid-pass marks the next
        // pass instead.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmelin.model.DisplayableAlbum displayableAlbum = mDisplayableAlbum;
        java.lang.String displayableAlbumTitle = null;
        boolean displayableAlbumLocked = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // if displayableAlbum != null = true
            if (displayableAlbum != null) {
                // read displayableAlbum.title
                displayableAlbumTitle = displayableAlbum.getTitle();
                // read displayableAlbum.locked
                displayableAlbumLocked = displayableAlbum.getLocked();
            }
        }
                if ((dirtyFlags & 0x3L) != 0) {
                    com.melmelin.ViewDataBinding.setIsVisible(this.disabledIcon, displayableAlbumLocked);
                    com.melmelin.binding.ImageBindingAdaptersKt.albumCover(this.imageView3, displayableAlbum);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, displayableAlbumTitle);
                }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): displayableAlbum
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
