/*
 * Holds the concrete binding for the album photo layout. It resolves the three child views by id
 * and keeps the album item it is given, but writes nothing into the views. The item setter only
 * stores the value, and executeBindings just clears the dirty mask. The constructor and
 * invalidateAll still mark the binding dirty and request a rebind, so hasPendingBindings reports
 * true until that pass runs.
 */
package com.melmelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public class ItemAlbumPhotoBindingImpl extends ItemAlbumPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow these numbers: image 1, icon 2, text 3; the constructor therefore passes
        // slot 3 as the second view argument, the text.
        sViewsWithIds.put(R.id.album_item_image, 1);
        sViewsWithIds.put(R.id.video_icon, 2);
        sViewsWithIds.put(R.id.album_item_text, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAlbumPhotoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root in 0 plus the three id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlbumPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; the item bit 0x1 is never set by any method shown.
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
        // 7 is the only variable id accepted; anything else returns false without touching the
        // item.
        if (7 == variableId) {
            setDisplayableAlbumItem((com.melmelin.model.DisplayableAlbumItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayableAlbumItem(@Nullable com.melmelin.model.DisplayableAlbumItem DisplayableAlbumItem) {
        // The value is only stored: no dirty bit, no property notification and no rebind request
        // follow.
        this.mDisplayableAlbumItem = DisplayableAlbumItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read, since no view depends on the bound item.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): displayableAlbumItem
        flag 1 (0x2L): null
    flag mapping end*/
}
