/*
 * Binding for the item_feed_faux_card layout, which holds two plain View placeholders for image
 * and title and no bindable variables, so there is nothing to set or rebind. The static overloads
 * inflate or bind that layout, and those without a component pass DataBindingUtil's default
 * component.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public abstract class ItemFeedFauxCardBinding extends ViewDataBinding {
  @NonNull
  public final View imagePlaceHolder;

  @NonNull
  public final View titlePlaceHolder;

  /**
   * Both placeholders are typed as plain View, so callers get only base View methods unless they
   * cast.
   */
  protected ItemFeedFauxCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imagePlaceHolder, View titlePlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlaceHolder = imagePlaceHolder;
    this.titlePlaceHolder = titlePlaceHolder;
  }

  @NonNull
  public static ItemFeedFauxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedFauxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ItemFeedFauxCardBinding>inflateInternal(inflater, R.layout.item_feed_faux_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedFauxCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedFauxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller adds the returned root view.
    return ViewDataBinding.<ItemFeedFauxCardBinding>inflateInternal(inflater, R.layout.item_feed_faux_card, null, false, component);
  }

  @NonNull
  public static ItemFeedFauxCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedFauxCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_feed_faux_card.
    return (ItemFeedFauxCardBinding)bind(component, view, R.layout.item_feed_faux_card);
  }
}
