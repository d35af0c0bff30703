/*
 * Drives a layout whose image and text placeholders are shown only when the smart album count is
 * zero and the resource status is SUCCESS. Each setter stores its value, sets a bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes a snapshot of the bits,
 * clears them and recomputes one visibility flag for both placeholders. Any dirty bit recomputes
 * everything, because each check uses the mask 0x7.
 */
package com.melmelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public class PartialSmartAlbumsLayoutBindingImpl extends PartialSmartAlbumsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slot 0 is the root and slots 1 and 2 are
        // the two placeholder views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.rv_story, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PartialSmartAlbumsLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 sizes the bindings array to cover slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartialSmartAlbumsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgSmartAlbumPlaceHolder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSmartAlbumPlaceHolder.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets visibility even if no variable is
        // ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough for a full pass, since each check in executeBindings
                // masks with 0x7.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 routes to setSmartAlbumCount and id 21 to setResource; any other id leaves state
        // untouched and returns false.
        if (25 == variableId) {
            setSmartAlbumCount((int) variable);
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
    public void setSmartAlbumCount(int SmartAlbumCount) {
        this.mSmartAlbumCount = SmartAlbumCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setResource(@androidx.annotation.Nullable com.melmelin.repository.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock the setters use means a value set during
        // binding re-marks its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int smartAlbumCount = mSmartAlbumCount;
        com.melmelin.repository.Resource resource = mResource;
        // localize variables for thread safety
        // resource.status
        com.melmelin.model.Status resourceStatus = null;
        // resource.status == Status.SUCCESS
        boolean resourceStatusSUCCESS = false;
        // smartAlbumCount == 0
        boolean smartAlbumCount0 = false;
        // smartAlbumCount == 0 && resource.status == Status.SUCCESS
        boolean smartAlbumCount0ResourceStatusSUCCESS = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (resource != null) {
                    // read resource.status
                    resourceStatus = resource.getStatus();
                }

                // resource.status == Status.SUCCESS
                resourceStatusSUCCESS = (resourceStatus) == (com.melmelin.model.Status.SUCCESS);
            // Records which status branch was taken: 0x10 for SUCCESS and 0x8 otherwise. A null
            // resource leaves resourceStatus null, so it counts as not SUCCESS.
            if((dirtyFlags & 0x7L) != 0) {
                if(resourceStatusSUCCESS) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The count is compared only on the SUCCESS branch; otherwise smartAlbumCount0 stays
        // false.
        if ((dirtyFlags & 0x10L) != 0) {

                // smartAlbumCount == 0
                smartAlbumCount0 = (smartAlbumCount) == (0);
        }
        // Example: count 0 with status SUCCESS gives true. Count 3, or any other status, gives
        // false.
        if ((dirtyFlags & 0x7L) != 0) {

                // smartAlbumCount == 0 && resource.status == Status.SUCCESS
                smartAlbumCount0ResourceStatusSUCCESS = ((resourceStatusSUCCESS) ? (smartAlbumCount0) : (false));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both placeholders get the same flag, so they always show or hide together.
            com.melmelin.ViewDataBinding.setIsVisible(this.imgSmartAlbumPlaceHolder, smartAlbumCount0ResourceStatusSUCCESS);
            com.melmelin.ViewDataBinding.setIsVisible(this.tvSmartAlbumPlaceHolder, smartAlbumCount0ResourceStatusSUCCESS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartAlbumCount
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
        flag 3 (0x8L): resource.status != Status.SUCCESS
        flag 4 (0x10L): resource.status == Status.SUCCESS
    flag mapping end*/
}
