/*
 * Binds a stories fragment layout to seven variables (an empty-state flag, smart and custom album
 * counts and resources, a retry callback and a write-access flag). It turns their combined state
 * into view visibility, the swipe-to-refresh spinner and values for an included smart-albums
 * binding. Each setter stores its value, ORs its own bit into mDirtyFlags under the object lock
 * and requests a rebind. executeBindings takes and clears those bits in one step and updates only
 * views whose inputs changed, adding bits above 0x100 to record which branch of a conditional must
 * run. A pull-to-refresh gesture reaches the retry callback through _internalCallbackOnRefresh.
 */
package com.melmelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;
import com.melmelin.model.Status;

public class FragmentStoriesBindingImpl extends FragmentStoriesBinding implements com.melmelin.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the nine view positions; the included partial_smart_albums_layout sits
        // inside the view at position 2, and its binding is stored at position 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"partial_smart_albums_layout"},
            new int[] {6},
            new int[] {R.layout.partial_smart_albums_layout});
        // The nested scroll view and album list have ids but no expressions, so they are
        // registered here at positions 7 and 8 for mapBindings to collect.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 7);
        sViewsWithIds.put(R.id.rv_album, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback3;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x100;
     * every mask tested in executeBindings contains 0x100, so the first pass sets every view.
     */
    private long mDirtyFlags = -1L;

    public FragmentStoriesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns a nine-element array indexed by the
        // positions used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included smartAlbums
        // binding, whose changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.melmelin.databinding.PartialSmartAlbumsLayoutBinding) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.emptyState.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.smartAlbums);
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new com.melmelin.generated.callback.OnRefreshListener(this, 1);
        // Runs last because it schedules executeBindings, which reads every field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so only the invalidate-all bit remains; that bit alone
                // selects every view update in executeBindings.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so both layouts refresh on the next pass.
        smartAlbums.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding has dirty bits or the included smart-albums
        // binding does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (smartAlbums.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setShowEmptyState((boolean) variable);
        }
        else if (25 == variableId) {
            setSmartAlbumCount((int) variable);
        }
        else if (23 == variableId) {
            setRetryCallback((com.melmelin.ui.common.RetryCallback) variable);
        }
        else if (14 == variableId) {
            setHasWriteAccess((boolean) variable);
        }
        else if (26 == variableId) {
            setSmartAlbumResource((com.melmelin.repository.Resource) variable);
        }
        else if (4 == variableId) {
            setCustomAlbumResource((com.melmelin.repository.Resource) variable);
        }
        else if (3 == variableId) {
            setCustomAlbumCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one order: store the field, set the variable's bit from the flag
     * mapping under the lock, notify observers of the property id, then request a rebind.
     */
    @Override
    public void setShowEmptyState(boolean ShowEmptyState) {
        this.mShowEmptyState = ShowEmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setSmartAlbumCount(int SmartAlbumCount) {
        this.mSmartAlbumCount = SmartAlbumCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setRetryCallback(@Nullable com.melmelin.ui.common.RetryCallback RetryCallback) {
        // Bit 0x8 is in no mask of executeBindings, so changing the callback redraws nothing; the
        // refresh listener reads mRetryCallback only when the gesture happens.
        this.mRetryCallback = RetryCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setHasWriteAccess(boolean HasWriteAccess) {
        // Bit 0x10 enters only mask 0x1f6, so write access affects nothing but the empty-state
        // view.
        this.mHasWriteAccess = HasWriteAccess;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSmartAlbumResource(@Nullable com.melmelin.repository.Resource SmartAlbumResource) {
        this.mSmartAlbumResource = SmartAlbumResource;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setCustomAlbumResource(@Nullable com.melmelin.repository.Resource CustomAlbumResource) {
        // Bit 0x40 also triggers the SUCCESS check on the custom status, which drives mboundView3.
        this.mCustomAlbumResource = CustomAlbumResource;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCustomAlbumCount(int CustomAlbumCount) {
        this.mCustomAlbumCount = CustomAlbumCount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included binding follows the same lifecycle owner as this
        // one.
        smartAlbums.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the included smartAlbums binding; any other id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSmartAlbums((com.melmelin.databinding.PartialSmartAlbumsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmartAlbums(com.melmelin.databinding.PartialSmartAlbumsLayoutBinding SmartAlbums, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which is in no mask below, so the resulting pass just
        // reaches executeBindingsOn(smartAlbums).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one consistent set of
        // values.
        boolean showEmptyState = mShowEmptyState;
        int smartAlbumCount = mSmartAlbumCount;
        com.melmelin.ui.common.RetryCallback retryCallback = mRetryCallback;
        boolean hasWriteAccess = mHasWriteAccess;
        com.melmelin.repository.Resource smartAlbumResource = mSmartAlbumResource;
        com.melmelin.repository.Resource customAlbumResource = mCustomAlbumResource;
        int customAlbumCount = mCustomAlbumCount;
        com.melmelin.model.Status StatussmartAlbumResourcegetStatus = null;
        boolean isRefreshLayoutVisibleStatussmartAlbumResourcegetStatuscustomAlbumResourcegetStatuscustomAlbumCountsmartAlbumCount = false;
        com.melmelin.model.Status StatuscustomAlbumResourcegetStatus = null;
        boolean isEmptyStateStatussmartAlbumResourcegetStatuscustomAlbumResourcegetStatuscustomAlbumCountsmartAlbumCounthasWriteAccess = false;
        boolean customAlbumCountEqualsZero = false;
        boolean isProgressBarVisibleStatussmartAlbumResourcegetStatuscustomAlbumResourcegetStatuscustomAlbumCountsmartAlbumCount = false;
        boolean StatuscustomAlbumResourcegetStatusEqualsSUCCESS = false;
        boolean buttonVisibility = false;

            // Mask 0x1f6 covers every input of the empty-state expression. Example: showEmptyState
            // is false and only smartAlbumCount changed, so 0x4 & 0x1f6 != 0; 0x800 is then set
            // and isEmptyState is evaluated below.
            if ((dirtyFlags & 0x1f6L) != 0) {
                // mark which branch of the empty state expression must be evaluated
                if (showEmptyState) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        // Mask 0x1e4 is invalidate-all plus both resources and both counts; a null resource leaves
        // its status null, and the helpers receive that null.
        if ((dirtyFlags & 0x1e4L) != 0) {
                // if smartAlbumResource != null = true
                if (smartAlbumResource != null) {
                    StatussmartAlbumResourcegetStatus = smartAlbumResource.getStatus();
                }
                // if customAlbumResource != null = true
                if (customAlbumResource != null) {
                    StatuscustomAlbumResourcegetStatus = customAlbumResource.getStatus();
                }
                // The argument order is custom status, smart status, custom count, smart count,
                // the same order isEmptyState uses.
                isRefreshLayoutVisibleStatussmartAlbumResourcegetStatuscustomAlbumResourcegetStatuscustomAlbumCountsmartAlbumCount = com.melmelin.ui.story.AlbumViewHelpersKt.isRefreshLayoutVisible(StatuscustomAlbumResourcegetStatus, StatussmartAlbumResourcegetStatus, customAlbumCount, smartAlbumCount);
                isProgressBarVisibleStatussmartAlbumResourcegetStatuscustomAlbumResourcegetStatuscustomAlbumCountsmartAlbumCount = com.melmelin.ui.story.AlbumViewHelpersKt.isProgressBarVisible(StatuscustomAlbumResourcegetStatus, StatussmartAlbumResourcegetStatus, customAlbumCount, smartAlbumCount);
                // Mask 0x1c0 is invalidate-all, customAlbumResource or customAlbumCount; the
                // result is recorded as bit 0x400 for SUCCESS and 0x200 otherwise.
                if ((dirtyFlags & 0x1c0L) != 0) {
                    StatuscustomAlbumResourcegetStatusEqualsSUCCESS = StatuscustomAlbumResourcegetStatus == Status.SUCCESS;
                    // if customAlbumResource.getStatus() == com.melmelin.model.Status.SUCCESS = true
                    if (StatuscustomAlbumResourcegetStatusEqualsSUCCESS) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
        }

        // the empty state check needs both statuses even when only showEmptyState changed
        if ((dirtyFlags & 0x800L) != 0) {
                // This also covers a change to hasWriteAccess alone (bit 0x10), which mask 0x1e4
                // leaves out.
                if (smartAlbumResource != null) {
                    StatussmartAlbumResourcegetStatus = smartAlbumResource.getStatus();
                }
                if (customAlbumResource != null) {
                    StatuscustomAlbumResourcegetStatus = customAlbumResource.getStatus();
                }
        }

        // 0xc00 matches when either of the two branch bits was set above.
        if ((dirtyFlags & 0xc00L) != 0) {
                if ((dirtyFlags & 0x800L) != 0) {
                    // Evaluated only on the false branch of showEmptyState, because the true
                    // branch does not use it.
                    isEmptyStateStatussmartAlbumResourcegetStatuscustomAlbumResourcegetStatuscustomAlbumCountsmartAlbumCounthasWriteAccess = com.melmelin.ui.story.AlbumViewHelpersKt.isEmptyState(StatuscustomAlbumResourcegetStatus, StatussmartAlbumResourcegetStatus, customAlbumCount, smartAlbumCount, hasWriteAccess);
                }
                // Checked only when the custom status was SUCCESS; otherwise
                // customAlbumCountEqualsZero stays false, as does the SUCCESS operand in the
                // visibility test below.
                if ((dirtyFlags & 0x400L) != 0) {
                    // if customAlbumCount == 0 = true
                    customAlbumCountEqualsZero = customAlbumCount == 0;
                }
        }

        if ((dirtyFlags & 0x1f6L) != 0) {
            // When showEmptyState is true the view is made visible whatever the statuses are; when
            // it is false, isEmptyState decides.
            buttonVisibility = !showEmptyState ? isEmptyStateStatussmartAlbumResourcegetStatuscustomAlbumResourcegetStatuscustomAlbumCountsmartAlbumCounthasWriteAccess : true;
        }

        if ((dirtyFlags & 0x1f6L) != 0) {
                com.melmelin.ViewDataBinding.setIsVisible(this.emptyState, buttonVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                // mboundView3 is made visible only when the custom resource succeeded and holds
                // zero albums; a null resource gives a null status, so the test is false.
                com.melmelin.ViewDataBinding.setIsVisible(this.mboundView3, StatuscustomAlbumResourcegetStatusEqualsSUCCESS && customAlbumCountEqualsZero);
        }
        if ((dirtyFlags & 0x1e4L) != 0) {
                // Progress-bar visibility and the spinner state both come from the helper results
                // computed in the 0x1e4 block.
                com.melmelin.ViewDataBinding.setIsVisible(this.mboundView4, isProgressBarVisibleStatussmartAlbumResourcegetStatuscustomAlbumResourcegetStatuscustomAlbumCountsmartAlbumCount);
            this.swipeToRefresh.setRefreshing(isRefreshLayoutVisibleStatussmartAlbumResourcegetStatuscustomAlbumResourcegetStatuscustomAlbumCountsmartAlbumCount);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // Mask 0x120 is invalidate-all or a new smartAlbumResource.
                this.smartAlbums.setResource(smartAlbumResource);
        }
        if ((dirtyFlags & 0x104L) != 0) {
                // Mask 0x104 is invalidate-all or a new smartAlbumCount.
                this.smartAlbums.setSmartAlbumCount(smartAlbumCount);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // The listener object never changes, so it is attached only on a full invalidate.
                this.swipeToRefresh.setOnRefreshListener(mCallback3);
        }
        // Runs the included binding's pending updates within this same pass.
        executeBindingsOn(smartAlbums);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // retryCallback
        com.melmelin.ui.common.RetryCallback retryCallback = mRetryCallback;
        // retryCallback != null
        boolean RetryCallbackNull = false;

        // The callback is read at gesture time, so a refresh with no callback set does nothing;
        // sourceId is not consulted because only one listener, with id 1, exists.
        RetryCallbackNull = (retryCallback) != (null);
        if (RetryCallbackNull) {
            retryCallback.retry();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): smartAlbums
        flag 1 (0x2L): showEmptyState
        flag 2 (0x4L): smartAlbumCount
        flag 3 (0x8L): retryCallback
        flag 4 (0x10L): hasWriteAccess
        flag 5 (0x20L): smartAlbumResource
        flag 6 (0x40L): customAlbumResource
        flag 7 (0x80L): customAlbumCount
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): customAlbumResource.getStatus() != com.melmelin.model.Status.SUCCESS
        flag 10 (0x400L): customAlbumResource.getStatus() == com.melmelin.model.Status.SUCCESS
        flag 11 (0x800L): !showEmptyState
        flag 12 (0x1000L): showEmptyState
    flag mapping end*/
}
