/*
 * Abstract binding for the fragment_story layout that exposes its single RecyclerView and offers
 * static factories to inflate the layout or bind an existing view. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated sibling, which
 * does the work against R.layout.fragment_story.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.R;

public abstract class FragmentStoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStoryItems;

  /**
   * Subclasses supply the recycler view found in the layout; the local field count goes straight
   * to ViewDataBinding.
   */
  protected FragmentStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvStoryItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStoryItems = rvStoryItems;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryBinding>inflateInternal(inflater, R.layout.fragment_story, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentStoryBinding>inflateInternal(inflater, R.layout.fragment_story, null, false, component);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_story and casts the result to this type.
    return (FragmentStoryBinding)bind(component, view, R.layout.fragment_story);
  }
}
