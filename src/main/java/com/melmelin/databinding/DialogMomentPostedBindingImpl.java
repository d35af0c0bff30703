/*
 * Implements the moment-posted binding. It maps seven slots from the inflated layout, including
 * the included view_flashback layout as a nested binding, and on rebind pushes the flashback model
 * and listener into that nested binding. A bit mask records what changed: 0x1 nested binding, 0x2
 * listener, 0x4 flashback, 0x8 full rebind. executeBindings updates only the parts whose bits are
 * set, then runs the nested binding's own pending work. Invalidation, the pending check and the
 * lifecycle owner are all passed on to the nested binding so both stay in step.
 */
package com.melmelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public class DialogMomentPostedBindingImpl extends DialogMomentPostedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 container, 2 close button, 3 nested flashback binding, 4 to 6 the
        // views with ids. setIncludes records that slot 1 holds the include whose binding goes
        // into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_flashback"},
            new int[] {3},
            new int[] {R.layout.view_flashback});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay_yay_textView, 4);
        sViewsWithIds.put(R.id.overlay_yay_label_textView, 5);
        sViewsWithIds.put(R.id.imageView8, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMomentPostedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogMomentPostedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 because the nested flashback binding is observed as field 0; its
        // changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.melmelin.databinding.ViewFlashbackBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnClose.setTag(null);
        // Registers the nested binding as a child, so its changes reach onFieldChange as field 0.
        setContainedBinding(this.flashbackView);
        this.flashbackViewContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks that executeBindings tests, so the first pass sets
                // visibility, the model and the listener.
                mDirtyFlags = 0x8L;
        }
        // The nested binding keeps its own dirty state, so it must be invalidated separately.
        flashbackView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too.
        if (flashbackView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setListener((com.melmelin.ui.FlashbackListener) variable);
        }
        else if (13 == variableId) {
            setFlashback((com.melmelin.ui.FlashbackUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.melmelin.ui.FlashbackListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setFlashback(@Nullable com.melmelin.ui.FlashbackUiModel Flashback) {
        this.mFlashback = Flashback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the nested binding uses the same lifecycle owner as this one.
        flashbackView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlashbackView((com.melmelin.databinding.ViewFlashbackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the nested binding sets bit 0x1 and returns true; any other id is
     * ignored and returns false.
     */
    private boolean onChangeFlashbackView(com.melmelin.databinding.ViewFlashbackBinding FlashbackView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: setFlashback(null) sets 0x4, so flashbackBoolean is false, the close button and
        // container are hidden, and the nested binding receives null. A later setListener alone
        // sets only 0x2, so only the listener line runs.
        long dirtyFlags = 0;
        com.melmelin.ui.FlashbackListener listener = null;
        com.melmelin.ui.FlashbackUiModel flashback = null;
        boolean flashbackBoolean = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        listener = mListener;
        flashback = mFlashback;

        if ((dirtyFlags & 0xcL) != 0) {
                // read flashback != null
                flashbackBoolean = (flashback) != (null);
        }
        // Mask 0xc is the flashback bit or the full-rebind bit; the button and container
        // visibility always track whether a model is present.
        if ((dirtyFlags & 0xcL) != 0) {
            com.melmelin.ViewDataBinding.setIsVisible(this.btnClose, flashbackBoolean);
            this.flashbackView.setFlashback(flashback);
            com.melmelin.ViewDataBinding.setIsVisible(this.flashbackViewContainer, flashbackBoolean);
        }
        // Mask 0xa is the listener bit or the full-rebind bit.
        if ((dirtyFlags & 0xaL) != 0) {
            this.flashbackView.setListener(listener);
        }
        // Runs after the nested setters, so the values just passed in are bound in this same pass.
        executeBindingsOn(flashbackView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
