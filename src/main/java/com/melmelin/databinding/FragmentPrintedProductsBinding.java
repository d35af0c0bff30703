/*
 * Holds typed references to the tab indicator and the view pager of the fragment_printed_products
 * layout. It offers static factories that inflate that layout or attach to an existing view. Each
 * factory ends in the ViewDataBinding base, which returns the concrete binding.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melmelin.R;

public abstract class FragmentPrintedProductsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout pagerIndicator;

  @NonNull
  public final ViewPager productsPager;

  /**
   * Receives views already located by the subclass; both fields are final, so the references never
   * change after construction.
   */
  protected FragmentPrintedProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout pagerIndicator, ViewPager productsPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerIndicator = pagerIndicator;
    this.productsPager = productsPager;
  }

  /**
   * Fills in the default binding component, matching the four-argument overload when no component
   * is configured.
   */
  @NonNull
  public static FragmentPrintedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrintedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrintedProductsBinding>inflateInternal(inflater, R.layout.fragment_printed_products, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the returned root view to
   * a container.
   */
  @NonNull
  public static FragmentPrintedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrintedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrintedProductsBinding>inflateInternal(inflater, R.layout.fragment_printed_products, null, false, component);
  }

  public static FragmentPrintedProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the base resolving fragment_printed_products to this binding type for the
   * given view.
   */
  @Deprecated
  public static FragmentPrintedProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPrintedProductsBinding)bind(component, view, R.layout.fragment_printed_products);
  }
}
