/*
 * Defines the base type for the computed story layout. It exposes one image view and one text view
 * as final fields and holds a bindable album, whose setter a subclass supplies and whose getter
 * returns the stored value. Static inflate and bind overloads resolve the item_computed_story
 * layout through ViewDataBinding, and the forms without a component pass DataBindingUtil's default
 * component.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;
import com.melmelin.model.DisplayableAlbum;

public abstract class ItemComputedStoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView2;

  /**
   * Null until the subclass setter assigns it; getDisplayableAlbum returns it unchanged.
   */
  @Bindable
  protected DisplayableAlbum mDisplayableAlbum;

  protected ItemComputedStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, TextView textView2) {
    // The superclass keeps the component, root and observed-field count from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.textView2 = textView2;
  }

  public abstract void setDisplayableAlbum(@Nullable DisplayableAlbum DisplayableAlbum);

  @Nullable
  public DisplayableAlbum getDisplayableAlbum() {
    return mDisplayableAlbum;
  }

  @NonNull
  public static ItemComputedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComputedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, which holds only when the layout id resolves to this
    // binding.
    return ViewDataBinding.<ItemComputedStoryBinding>inflateInternal(inflater, R.layout.item_computed_story, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComputedStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComputedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view without parent layout params.
    return ViewDataBinding.<ItemComputedStoryBinding>inflateInternal(inflater, R.layout.item_computed_story, null, false, component);
  }

  @NonNull
  public static ItemComputedStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComputedStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_computed_story layout for the cast to succeed.
    return (ItemComputedStoryBinding)bind(component, view, R.layout.item_computed_story);
  }
}
