/*
 * Abstract binding for the item_feed_entry_added_card layout. It holds ten views, including two
 * Guidelines, as public final fields and two bindable variables, entryAddedCard and uiModel, whose
 * setters subclasses supply. All static inflate and bind overloads reach
 * R.layout.item_feed_entry_added_card through inflateInternal or the base bind. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;
import com.melmelin.common.feedmodel.card.EntryAddedCard;
import com.melmelin.feed.ui.EntryAddedCardUiModel;

public abstract class ItemFeedEntryAddedCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView avatarSubTitle;

  @NonNull
  public final TextView avatarTitle;

  @NonNull
  public final TextView entryBody;

  @NonNull
  public final TextView entryTitle;

  @NonNull
  public final ImageView image;

  /**
   * The Guidelines carry no bound data; they are kept so callers can reach them.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView timeAgo;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Backing field for the entryAddedCard variable; its getter returns whatever the subclass setter
   * stored.
   */
  @Bindable
  protected EntryAddedCard mEntryAddedCard;

  /**
   * Backing field for the uiModel variable, which drives every bound view in the subclass.
   */
  @Bindable
  protected EntryAddedCardUiModel mUiModel;

  /**
   * Receives views already cast from the subclass's mapped array; argument order must match that
   * mapping, since two TextViews or ImageViews swapped would still compile.
   */
  protected ItemFeedEntryAddedCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, TextView avatarSubTitle, TextView avatarTitle,
      TextView entryBody, TextView entryTitle, ImageView image, Guideline leftGuideline,
      Guideline rightGuideline, TextView timeAgo, ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarSubTitle = avatarSubTitle;
    this.avatarTitle = avatarTitle;
    this.entryBody = entryBody;
    this.entryTitle = entryTitle;
    this.image = image;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.timeAgo = timeAgo;
    this.videoIcon = videoIcon;
  }

  /**
   * Subclasses decide whether storing this triggers a rebind.
   */
  public abstract void setEntryAddedCard(@Nullable EntryAddedCard entryAddedCard);

  @Nullable
  public EntryAddedCard getEntryAddedCard() {
    return mEntryAddedCard;
  }

  /**
   * Implementations must store the model and schedule a rebind for the views to update.
   */
  public abstract void setUiModel(@Nullable EntryAddedCardUiModel uiModel);

  @Nullable
  public EntryAddedCardUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemFeedEntryAddedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedEntryAddedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; root may be null, and then no parent layout
    // params are applied.
    return ViewDataBinding.<ItemFeedEntryAddedCardBinding>inflateInternal(inflater, R.layout.item_feed_entry_added_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedEntryAddedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedEntryAddedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller places the returned root view.
    return ViewDataBinding.<ItemFeedEntryAddedCardBinding>inflateInternal(inflater, R.layout.item_feed_entry_added_card, null, false, component);
  }

  @NonNull
  public static ItemFeedEntryAddedCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedEntryAddedCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_feed_entry_added_card.
    return (ItemFeedEntryAddedCardBinding)bind(component, view, R.layout.item_feed_entry_added_card);
  }
}
