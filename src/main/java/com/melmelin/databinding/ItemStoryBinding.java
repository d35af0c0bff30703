/*
 * Declares typed handles for the item_story layout's label section, story image and two labels,
 * plus two bindable inputs: a SmartAlbumType story type and a DisplayableAlbumItem. The static
 * inflate and bind overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that call inflateInternal or the base bind with R.layout.item_story.
 * Subclasses implement both setters, and the getters return whatever was last stored, or null
 * before that.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;
import com.melmelin.model.DisplayableAlbumItem;
import com.melmelin.model.SmartAlbumType;

public abstract class ItemStoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout labelSection;

  @NonNull
  public final ImageView storyItemImage;

  @NonNull
  public final TextView storyLabel1;

  @NonNull
  public final TextView storyLabel2;

  /**
   * Story type returned by getStoryType; null until a value is set.
   */
  @Bindable
  protected SmartAlbumType mStoryType;

  /**
   * Album item that the concrete binding reads to load the story image.
   */
  @Bindable
  protected DisplayableAlbumItem mDisplayableAlbumItem;

  /**
   * Stores the view handles in the order the subclass passes them; _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected ItemStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout labelSection, ImageView storyItemImage, TextView storyLabel1,
      TextView storyLabel2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelSection = labelSection;
    this.storyItemImage = storyItemImage;
    this.storyLabel1 = storyLabel1;
    this.storyLabel2 = storyLabel2;
  }

  public abstract void setStoryType(@Nullable SmartAlbumType storyType);

  @Nullable
  public SmartAlbumType getStoryType() {
    return mStoryType;
  }

  public abstract void setDisplayableAlbumItem(@Nullable DisplayableAlbumItem displayableAlbumItem);

  @Nullable
  public DisplayableAlbumItem getDisplayableAlbumItem() {
    return mDisplayableAlbumItem;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true it also becomes the parent of
    // the inflated view.
    return ViewDataBinding.<ItemStoryBinding>inflateInternal(inflater, R.layout.item_story, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ItemStoryBinding>inflateInternal(inflater, R.layout.item_story, null, false, component);
  }

  public static ItemStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to item_story.
    return (ItemStoryBinding)bind(component, view, R.layout.item_story);
  }
}
