/*
 * Applies a PremiumFeature to the premium feature layout. setFeature stores the model, sets a
 * dirty bit and requests a rebind; executeBindings later resolves the feature's string and
 * drawable resource ids and pushes them into the views. A 64-bit dirty mask, guarded by a lock on
 * this, records what changed. Bit 0x1 marks the feature and bit 0x2 is set by invalidateAll, and
 * either one triggers the full update.
 */
package com.melmelin.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melmelin.R;
import com.melmelin.binding.ImageBindingAdaptersKt;
import com.melmelin.model.PremiumFeature;

public class FragmentPremiumFeatureBindingImpl extends FragmentPremiumFeatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the sun view is registered by id, at slot 5 of the six-slot array filled by
        // mapBindings; the base constructor reads all its views from the same slots.
        sViewsWithIds.put(R.id.sun, 5);
    }

    public FragmentPremiumFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnCheckout.setTag(null);
        this.ivPremiumIcon.setTag(null);
        this.parent.setTag(null);
        this.tvDescription.setTag(null);
        this.tvFeaturePlaceHolder.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first bind, so the views get values even if
        // setFeature is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than ORing into it, so a pending feature bit is
                // dropped, but 0x2 still falls inside the 0x3 test and the full update still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true until executeBindings clears the mask; the field starts with every bit set.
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
        // Only the id routed to setFeature is accepted; any other id returns false, so the caller
        // can tell the variable does not belong to this binding.
        if (9 == variableId) {
            setFeature((com.melmelin.model.PremiumFeature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable com.melmelin.model.PremiumFeature Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers using the same id that setVariable accepts, before the rebind is
        // queued.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and a field change never forces
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setFeature that arrives mid-bind sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmelin.model.PremiumFeature feature = mFeature;
        java.lang.String rootContextGetStringFeatureButtonText = null;
        int featureIcon = 0;
        java.lang.String rootContextGetStringFeatureDescription = null;
        java.lang.String tvFeaturePlaceHolderResourcesGetStringRPremiumFeaturePlaceHolder = null;
        Drawable rootContextGetDrawableFeatureBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {
            int featureTitle = 0;
            int featureDescription = 0;
            int featureButtonText = 0;
            int featureBackground = 0;
            if (feature != null) {
                featureTitle = feature.getTitle();
                featureIcon = feature.getIcon();
                featureDescription = feature.getDescription();
                featureButtonText = feature.getButtonText();
                featureBackground = feature.getBackground();
            }
            // Resource ids are resolved through the root view's context, and the title is used
            // only as the argument to the placeholder format string.
            java.lang.String rootContextGetStringFeatureTitle = getRoot().getContext().getString(featureTitle);
            rootContextGetStringFeatureDescription = getRoot().getContext().getString(featureDescription);
            rootContextGetStringFeatureButtonText = getRoot().getContext().getString(featureButtonText);
            rootContextGetDrawableFeatureBackground = ContextCompat.getDrawable(getRoot().getContext(), featureBackground);
            // read tvFeaturePlaceHolder.resources.getString(R.string.premium_feature_place_holder, featureTitle)
            tvFeaturePlaceHolderResourcesGetStringRPremiumFeaturePlaceHolder = tvFeaturePlaceHolder.getResources().getString(R.string.premium_feature_place_holder, rootContextGetStringFeatureTitle);
        }
        // Uses the same mask as above, so the views are written only when the values were just
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.btnCheckout, rootContextGetStringFeatureButtonText);
            ImageBindingAdaptersKt.setSrcVector(this.ivPremiumIcon, featureIcon);
            ViewBindingAdapter.setBackground(this.parent, rootContextGetDrawableFeatureBackground);
            TextViewBindingAdapter.setText(this.tvDescription, rootContextGetStringFeatureDescription);
            TextViewBindingAdapter.setText(this.tvFeaturePlaceHolder, tvFeaturePlaceHolderResourcesGetStringRPremiumFeaturePlaceHolder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): null
    flag mapping end*/
}
