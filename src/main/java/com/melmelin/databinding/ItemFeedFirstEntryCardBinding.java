/*
 * Declares the typed binding for the first-entry feed card layout. It holds the layout's
 * background image, view-in-calendar button, entry image and title, plus two bindable inputs: a
 * FirstEntryParams and a FirstEntryCard. The static factories inflate item_feed_first_entry_card
 * or bind an existing view of it. A concrete subclass implements the two setters and decides which
 * input drives which view.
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
import com.melmelin.common.feedmodel.card.FirstEntryCard;
import com.melmelin.common.feedmodel.card.FirstEntryParams;

public abstract class ItemFeedFirstEntryCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView btnViewInCalendar;

  @NonNull
  public final ImageView imgFirstEntry;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept separate from mFirstEntry so each input can be set on its own; both getters return
   * whatever the setters stored, or null until then.
   */
  @Bindable
  protected FirstEntryParams mParams;

  @Bindable
  protected FirstEntryCard mFirstEntry;

  /**
   * Receives the four views already resolved by the subclass; the fields are final, so they stay
   * fixed for the life of the binding.
   */
  protected ItemFeedFirstEntryCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView background, TextView btnViewInCalendar,
      ImageView imgFirstEntry, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnViewInCalendar = btnViewInCalendar;
    this.imgFirstEntry = imgFirstEntry;
    this.tvTitle = tvTitle;
  }

  public abstract void setParams(@Nullable FirstEntryParams params);

  @Nullable
  public FirstEntryParams getParams() {
    return mParams;
  }

  public abstract void setFirstEntry(@Nullable FirstEntryCard firstEntry);

  @Nullable
  public FirstEntryCard getFirstEntry() {
    return mFirstEntry;
  }

  @NonNull
  public static ItemFeedFirstEntryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedFirstEntryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root at once, so it must not be added
    // again later.
    return ViewDataBinding.<ItemFeedFirstEntryCardBinding>inflateInternal(inflater, R.layout.item_feed_first_entry_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedFirstEntryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedFirstEntryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, for callers that attach the view themselves.
    return ViewDataBinding.<ItemFeedFirstEntryCardBinding>inflateInternal(inflater, R.layout.item_feed_first_entry_card, null, false, component);
  }

  public static ItemFeedFirstEntryCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedFirstEntryCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_feed_first_entry_card; the layout id tells the
    // library which binding to build.
    return (ItemFeedFirstEntryCardBinding)bind(component, view, R.layout.item_feed_first_entry_card);
  }
}
