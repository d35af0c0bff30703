/*
 * Declares the typed binding for the flashback feed card layout. It holds final references to a
 * card-type label, a constraint guideline, an AppCompat image, an image frame, a second image
 * view, a time-ago text and a title, plus one bindable FlashbackCard. Static inflate overloads
 * build the binding from item_feed_flashback_card, and bind wraps a view already inflated from
 * that layout. A concrete subclass implements setFlashback and decides how the card reaches the
 * views.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;
import com.melmelin.common.feedmodel.card.FlashbackCard;

public abstract class ItemFeedFlashbackCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardTypeLabelTextView;

  /**
   * Guideline is a ConstraintLayout positioning helper that draws nothing; it is still exposed
   * like the other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Separate from image and imageView, which are two distinct image views of different types.
   */
  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setFlashback stores a card; getFlashback returns it as is.
   */
  @Bindable
  protected FlashbackCard mFlashback;

  /**
   * Takes seven views in declaration order; a subclass must pass them in exactly this order, since
   * several share a type and a mix-up would still compile.
   */
  protected ItemFeedFlashbackCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardTypeLabelTextView, Guideline guideline,
      AppCompatImageView image, FrameLayout imageFrame, ImageView imageView, TextView tvTimeAgo,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTypeLabelTextView = cardTypeLabelTextView;
    this.guideline = guideline;
    this.image = image;
    this.imageFrame = imageFrame;
    this.imageView = imageView;
    this.tvTimeAgo = tvTimeAgo;
    this.tvTitle = tvTitle;
  }

  public abstract void setFlashback(@Nullable FlashbackCard flashback);

  @Nullable
  public FlashbackCard getFlashback() {
    return mFlashback;
  }

  @NonNull
  public static ItemFeedFlashbackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedFlashbackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<ItemFeedFlashbackCardBinding>inflateInternal(inflater, R.layout.item_feed_flashback_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedFlashbackCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedFlashbackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the card is inflated detached.
    return ViewDataBinding.<ItemFeedFlashbackCardBinding>inflateInternal(inflater, R.layout.item_feed_flashback_card, null, false, component);
  }

  public static ItemFeedFlashbackCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedFlashbackCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around an existing view of item_feed_flashback_card.
    return (ItemFeedFlashbackCardBinding)bind(component, view, R.layout.item_feed_flashback_card);
  }
}
