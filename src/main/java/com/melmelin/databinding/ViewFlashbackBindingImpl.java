/*
 * Binds a flashback model to the view_flashback layout and forwards root clicks to a listener.
 * setListener and setFlashback set dirty bits 0x1 and 0x2 and request a rebind, while
 * invalidateAll sets 0x4. executeBindings pushes the image URL and the time-ago text when the
 * flashback or the whole binding is dirty, and installs the click callback only on a full pass.
 * Clicks go through _internalCallbackOnClick, which reads the current listener and flashback at
 * click time.
 */
package com.melmelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public class ViewFlashbackBindingImpl extends ViewFlashbackBinding implements com.melmelin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 hold views found by id; slots 1 and 2 are the image and text views whose
        // tags the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.imageFrame, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.imageView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewFlashbackBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 covers slots 0 to 6 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewFlashbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.melmelin.generated.callback.OnClickListener(this, 1);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 routes to setListener and id 13 to setFlashback; any other id returns false.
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
    public void setListener(@androidx.annotation.Nullable com.melmelin.ui.FlashbackListener Listener) {
        this.mListener = Listener;
        // Bit 0x1 matches neither the 0x6 mask nor the 0x4 check, so changing only the listener
        // updates no view; the new listener takes effect through the click handler's fresh read.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setFlashback(@androidx.annotation.Nullable com.melmelin.ui.FlashbackUiModel Flashback) {
        this.mFlashback = Flashback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
        com.melmelin.ui.FlashbackListener listener = mListener;
        com.melmelin.ui.FlashbackUiModel flashback = mFlashback;
        // localize variables for thread safety
        java.lang.String flashbackTimeAgo = null;
        java.lang.String flashbackImageUrl = null;

        // Example: setFlashback gives 0x2, and 0x2 & 0x6 is nonzero, so the fields are read. A
        // null flashback leaves both as null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (flashback != null) {
                    // read flashback.timeAgo
                    flashbackTimeAgo = flashback.getTimeAgo();
                    // read flashback.imageUrl
                    flashbackImageUrl = flashback.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null flashback, null is passed to the image adapter and to setText.
            com.melmelin.binding.ImageBindingAdaptersKt.smallEntryUrl(this.image, flashbackImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, flashbackTimeAgo);
        }
        // The callback object never changes, so it is attached only on a full pass, marked by 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.melmelin.ui.FlashbackListener listener = mListener;
        // flashback
        com.melmelin.ui.FlashbackUiModel flashback = mFlashback;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click a no-op. The flashback is passed as is, even when it is
        // null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onFlashbackSelected(flashback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): flashback
        flag 2 (0x4L): null
    flag mapping end*/
}
