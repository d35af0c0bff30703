/*
 * Keeps the feed screen's swipe-to-refresh in step with two bound variables: a refresh network
 * state that drives the spinner, and a retry callback that runs when the user pulls to refresh.
 * Setters record a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * the flags under the lock and updates only the views whose inputs changed. The refresh gesture
 * reaches _internalCallbackOnRefresh through mCallback2, and a retry-error stub, once inflated,
 * has its own binding executed in the same pass.
 */
package com.melmelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelin.R;

public class FragmentFeedBindingImpl extends FragmentFeedBinding implements com.melmelin.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array: the feed list goes to slot 2 and the
        // retry stub to slot 3, while slots 0 and 1 hold the root frame and the refresh layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed, 2);
        sViewsWithIds.put(R.id.stub_retry_error, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback2;

    public FragmentFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four views into one array; the private constructor below reads them back by
        // the slot numbers fixed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the stub to this binding so that a binding created when the stub inflates is
        // treated as a child of this one.
        this.stubRetryError.setContainingBinding(this);
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnRefresh, which ignores it because this
        // binding has only one refresh listener.
        mCallback2 = new com.melmelin.generated.callback.OnRefreshListener(this, 1);
        // Replaces the all-ones field default with only flag 0x4, so the first executeBindings
        // attaches the listener and computes the refreshing state exactly once.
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
        // Any id not matched here makes the method return false, so the caller can tell that the
        // variable does not belong to this layout.
        if (23 == variableId) {
            setRetryCallback((com.melmelin.ui.common.RetryCallback) variable);
        }
        else if (20 == variableId) {
            setRefreshNetworkState((com.melmelin.repository.NetworkState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryCallback(@Nullable com.melmelin.ui.common.RetryCallback RetryCallback) {
        this.mRetryCallback = RetryCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setRefreshNetworkState(@Nullable com.melmelin.repository.NetworkState RefreshNetworkState) {
        this.mRefreshNetworkState = RefreshNetworkState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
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
            mDirtyFlags = 0;
        }
        boolean refreshNetworkStateUtilsIsRefreshLayoutVisibleRefreshNetworkState = false;
        com.melmelin.ui.common.RetryCallback retryCallback = mRetryCallback;
        com.melmelin.repository.NetworkState refreshNetworkState = mRefreshNetworkState;

        // Mask 0x6 covers both a new network state and the initial pass. For example, after
        // setRefreshNetworkState the flags are 0x2, so this branch runs, but the 0x4 listener
        // branch below does not.
        if ((dirtyFlags & 0x6L) != 0) {



                // read FeedViewsUtils.isRefreshLayoutVisible(refreshNetworkState)
                refreshNetworkStateUtilsIsRefreshLayoutVisibleRefreshNetworkState = com.melmelin.feed.ui.FeedViewsUtils.isRefreshLayoutVisible(refreshNetworkState);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.swipeToRefresh.setOnRefreshListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.swipeToRefresh.setRefreshing(refreshNetworkStateUtilsIsRefreshLayoutVisibleRefreshNetworkState);
        }
        // The stub has a binding only after it has been inflated, so before that no nested
        // bindings are run.
        if (stubRetryError.getBinding() != null) {
            executeBindingsOn(stubRetryError.getBinding());
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        com.melmelin.ui.common.RetryCallback retryCallback = mRetryCallback;
        // retryCallback != null
        boolean RetryCallbackJavaLangObjectNull = false;



        // A null callback makes a pull to refresh do nothing; because the field is read at refresh
        // time, a newly set callback takes effect without a rebind.
        RetryCallbackJavaLangObjectNull = (retryCallback) != (null);
        if (RetryCallbackJavaLangObjectNull) {

            retryCallback.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryCallback
        flag 1 (0x2L): refreshNetworkState
        flag 2 (0x4L): null
    flag mapping end*/
}
