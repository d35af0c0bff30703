/*
 * Declares the typed binding for the first-child feed card layout. It holds non-null references to
 * that layout's background image, start-tracking button, child image and title, and keeps the
 * bound FirstChildCard in a bindable field. Static inflate and bind methods create an instance for
 * the layout or attach one to an existing view. A concrete subclass supplies setFirstChildCard and
 * the view updates.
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
import com.melmelin.common.feedmodel.card.FirstChildCard;

public abstract class ItemFeedFirstChildCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView btnStartTracking;

  @NonNull
  public final ImageView imgFirstChild;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass setter writes this field, and it is null until a card is set; getFirstChildCard
   * returns it unchanged.
   */
  @Bindable
  protected FirstChildCard mFirstChildCard;

  protected ItemFeedFirstChildCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, TextView btnStartTracking, ImageView imgFirstChild, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnStartTracking = btnStartTracking;
    this.imgFirstChild = imgFirstChild;
    this.tvTitle = tvTitle;
  }

  public abstract void setFirstChildCard(@Nullable FirstChildCard firstChildCard);

  @Nullable
  public FirstChildCard getFirstChildCard() {
    return mFirstChildCard;
  }

  @NonNull
  public static ItemFeedFirstChildCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, so this overload and the four-argument one differ
    // only in where the component comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedFirstChildCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemFeedFirstChildCardBinding>inflateInternal(inflater, R.layout.item_feed_first_child_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedFirstChildCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedFirstChildCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the card is inflated detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ItemFeedFirstChildCardBinding>inflateInternal(inflater, R.layout.item_feed_first_child_card, null, false, component);
  }

  public static ItemFeedFirstChildCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedFirstChildCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_feed_first_child_card instead of inflating a new
    // one; the cast relies on the view coming from that layout.
    return (ItemFeedFirstChildCardBinding)bind(component, view, R.layout.item_feed_first_child_card);
  }
}
