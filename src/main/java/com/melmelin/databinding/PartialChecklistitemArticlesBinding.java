/*
 * Gives typed access to the RecyclerView and the read-more TextView of the
 * partial_checklistitem_articles layout, with static factories that inflate that layout or bind an
 * existing view. It declares no bindable variables, so callers fill the list and the text
 * themselves. Overloads without a component use DataBindingUtil.getDefaultComponent() and forward
 * to those that reach inflateInternal or the base bind.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.R;

public abstract class PartialChecklistitemArticlesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final TextView tvReadMore;

  /**
   * Both handles are final and set only here; _localFieldCount tells the base class how many
   * observable fields a subclass tracks.
   */
  protected PartialChecklistitemArticlesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvArticles, TextView tvReadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvArticles = rvArticles;
    this.tvReadMore = tvReadMore;
  }

  @NonNull
  public static PartialChecklistitemArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialChecklistitemArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true it also becomes the parent of
    // the inflated view.
    return ViewDataBinding.<PartialChecklistitemArticlesBinding>inflateInternal(inflater, R.layout.partial_checklistitem_articles, root, attachToRoot, component);
  }

  @NonNull
  public static PartialChecklistitemArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialChecklistitemArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<PartialChecklistitemArticlesBinding>inflateInternal(inflater, R.layout.partial_checklistitem_articles, null, false, component);
  }

  public static PartialChecklistitemArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialChecklistitemArticlesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to partial_checklistitem_articles.
    return (PartialChecklistitemArticlesBinding)bind(component, view, R.layout.partial_checklistitem_articles);
  }
}
