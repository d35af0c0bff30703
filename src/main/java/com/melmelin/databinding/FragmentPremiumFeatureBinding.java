/*
 * Binding base for the premium feature fragment layout. It holds typed references to the checkout
 * button, the icon, the root constraint layout, the sun image and two text views, plus the
 * bindable PremiumFeature. Static inflate and bind helpers create instances through
 * ViewDataBinding for R.layout.fragment_premium_feature. setFeature is left to the subclass, which
 * applies the feature to the views.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;
import com.melmelin.model.PremiumFeature;

public abstract class FragmentPremiumFeatureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final ImageView ivPremiumIcon;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView sun;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFeaturePlaceHolder;

  /**
   * Read by getFeature and written only by the subclass's setFeature, which also schedules a
   * rebind.
   */
  @Bindable
  protected PremiumFeature mFeature;

  /**
   * Each view argument must already come from the inflated layout; the int is passed straight to
   * ViewDataBinding as the local field count.
   */
  protected FragmentPremiumFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheckout, ImageView ivPremiumIcon, ConstraintLayout parent, ImageView sun,
      TextView tvDescription, TextView tvFeaturePlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckout = btnCheckout;
    this.ivPremiumIcon = ivPremiumIcon;
    this.parent = parent;
    this.sun = sun;
    this.tvDescription = tvDescription;
    this.tvFeaturePlaceHolder = tvFeaturePlaceHolder;
  }

  public abstract void setFeature(@Nullable PremiumFeature feature);

  @Nullable
  public PremiumFeature getFeature() {
    return mFeature;
  }

  /**
   * Both overloads without a component delegate with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static FragmentPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumFeatureBinding>inflateInternal(inflater, R.layout.fragment_premium_feature, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumFeatureBinding>inflateInternal(inflater, R.layout.fragment_premium_feature, null, false, component);
  }

  @NonNull
  public static FragmentPremiumFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout, so the view must be the
    // root of fragment_premium_feature.
    return (FragmentPremiumFeatureBinding)bind(component, view, R.layout.fragment_premium_feature);
  }
}
