/*
 * Implements the empty-state binding. It maps the root ConstraintLayout and two child views out of
 * the inflated hierarchy and tracks which of the three inputs changed in a bit mask. On rebind it
 * derives one visibility value for the root. Each setter stores its value, sets its bit, notifies
 * observers and requests a rebind. executeBindings then takes and clears the mask under the
 * object's lock and recomputes visibility only when a bit in 0xf is set. The root is made visible
 * only when the count is zero, the Resource status is SUCCESS and write access is true.
 */
package com.melmelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelin.R;

public class AlbumDetailsEmptyStateBindingImpl extends AlbumDetailsEmptyStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two view ids to slots 1 and 2 of the bindings array; slot 0 is the root, found
     * without an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 1);
        sViewsWithIds.put(R.id.textView2, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AlbumDetailsEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a three-slot array from roots, and the private constructor pulls the
        // views out of it by slot.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private AlbumDetailsEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Marks a full rebind so the first pass pushes a visibility value even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything; it lies inside the 0xf mask that
                // executeBindings tests.
                mDirtyFlags = 8L;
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

    /**
     * Routes a generic variable id to its typed setter and reports whether this layout knows the
     * id; a null passed for the count or flag id fails on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setResultCount((int) variable);
        }
        else if (30 == variableId) {
            setWriteAccess((boolean) variable);
        }
        else if (21 == variableId) {
            setResource((com.melmelin.repository.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultCount(int ResultCount) {
        this.mResultCount = ResultCount;
        synchronized(this) {
            // Bits used by the setters: 0x1 count, 0x2 write access, 0x4 resource.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setWriteAccess(boolean WriteAccess) {
        this.mWriteAccess = WriteAccess;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.melmelin.repository.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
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
        // Example: count 0, status SUCCESS and write access true sets bit 0x20, so showEmptyState
        // and visible both become true. A null Resource leaves resourceSucceeded false and sets
        // 0x10 instead, so the root gets visible false.
        long dirtyFlags = 0;
        int resultCount = 0;
        boolean writeAccess = false;
        com.melmelin.repository.Resource resource = null;
        boolean resourceSucceeded = false;
        boolean noResults = false;
        boolean showEmptyState = false;
        boolean visible = false;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a setter running during this pass
            // sets a fresh bit and causes another rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        resultCount = mResultCount;
        writeAccess = mWriteAccess;
        resource = mResource;

        if ((dirtyFlags & 0xfL) != 0) {

                if (resource != null) {
                resourceSucceeded = resource.getStatus() == com.melmelin.model.Status.SUCCESS;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                // Bit 0x20 records a successful resource and 0x10 a failed or missing one; only
                // 0x20 lets the next block compute showEmptyState.
                if(resourceSucceeded)
                {
                        dirtyFlags |= 0x20L;
                }
                else
                {
                        dirtyFlags |= 0x10L;
                }
            }
        noResults = (resultCount) == (0);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // the empty state applies to a successfully loaded album without results
                showEmptyState = (noResults) && (resourceSucceeded);
        }
            if((dirtyFlags & 0xfL) != 0) {
                if (showEmptyState) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        if ((dirtyFlags & 0xfL) != 0) {

                // only shown to users who can add to the album
                visible = ((showEmptyState) ? (writeAccess) : (false));
        }
        // The whole root layout is shown or hidden, so both child views follow its visibility.
        if ((dirtyFlags & 0xfL) != 0) {
            com.melmelin.ViewDataBinding.setIsVisible(this.mboundView0, visible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
