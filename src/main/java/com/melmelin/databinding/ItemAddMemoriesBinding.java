/*
 * Abstract binding for the item_add_memories layout that holds its image and text views and has no
 * bindable variables. Static factories either inflate the layout or bind an existing view. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which call ViewDataBinding with R.layout.item_add_memories.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public abstract class ItemAddMemoriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final TextView textView2;

  /**
   * Both views come from the subclass, which locates them in the inflated layout.
   */
  protected ItemAddMemoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView3, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.textView2 = textView2;
  }

  @NonNull
  public static ItemAddMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddMemoriesBinding>inflateInternal(inflater, R.layout.item_add_memories, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddMemoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned view and supplies its layout
    // parameters.
    return ViewDataBinding.<ItemAddMemoriesBinding>inflateInternal(inflater, R.layout.item_add_memories, null, false, component);
  }

  @NonNull
  public static ItemAddMemoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMemoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_add_memories and casts the result to this type.
    return (ItemAddMemoriesBinding)bind(component, view, R.layout.item_add_memories);
  }
}
