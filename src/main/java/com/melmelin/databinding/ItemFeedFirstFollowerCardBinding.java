/*
 * Declares the typed binding for the first-follower feed card layout. It holds non-null references
 * to the layout's background image, edit-family-friends button, follower image and title. It also
 * keeps two bindable inputs: an image placeholder URL string and a FirstFollowerCard. The static
 * inflate and bind methods build or attach an instance for item_feed_first_follower_card, and a
 * concrete subclass implements the setters and maps the inputs onto the views.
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
import com.melmelin.common.feedmodel.card.FirstFollowerCard;

public abstract class ItemFeedFirstFollowerCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView btnEditFamilyFriends;

  @NonNull
  public final ImageView imgFirstFollower;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain String input that the subclass sends to the follower image; it is null until set.
   */
  @Bindable
  protected String mImagePlaceHolderUrl;

  /**
   * Supplies the title text in the subclass; getFirstFollowerCard returns it unchanged.
   */
  @Bindable
  protected FirstFollowerCard mFirstFollowerCard;

  protected ItemFeedFirstFollowerCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView background, TextView btnEditFamilyFriends,
      ImageView imgFirstFollower, TextView tvTitle) {
    // Runs before the fields are assigned; the views passed in were already resolved from the
    // inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnEditFamilyFriends = btnEditFamilyFriends;
    this.imgFirstFollower = imgFirstFollower;
    this.tvTitle = tvTitle;
  }

  public abstract void setImagePlaceHolderUrl(@Nullable String imagePlaceHolderUrl);

  @Nullable
  public String getImagePlaceHolderUrl() {
    return mImagePlaceHolderUrl;
  }

  public abstract void setFirstFollowerCard(@Nullable FirstFollowerCard firstFollowerCard);

  @Nullable
  public FirstFollowerCard getFirstFollowerCard() {
    return mFirstFollowerCard;
  }

  @NonNull
  public static ItemFeedFirstFollowerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedFirstFollowerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is the inflated card; attachToRoot decides whether that root is
    // also added to root.
    return ViewDataBinding.<ItemFeedFirstFollowerCardBinding>inflateInternal(inflater, R.layout.item_feed_first_follower_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedFirstFollowerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedFirstFollowerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemFeedFirstFollowerCardBinding>inflateInternal(inflater, R.layout.item_feed_first_follower_card, null, false, component);
  }

  public static ItemFeedFirstFollowerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedFirstFollowerCardBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view inflated elsewhere from this layout; the cast relies on the view coming from that
    // layout.
    return (ItemFeedFirstFollowerCardBinding)bind(component, view, R.layout.item_feed_first_follower_card);
  }
}
