/*
 * Abstract binding for the item_album_header layout: a slide-show floating action button plus
 * title and description text views, with bindable title and description strings. Subclasses
 * implement the two setters; the getters return the stored strings. Static factories inflate
 * item_album_header or bind an existing view, and the overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmelin.R;

public abstract class ItemAlbumHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnSlideShow;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The last title given to setTitle; null until set.
   */
  @Bindable
  protected String mTitle;

  /**
   * The last description given to setDescription; null until set.
   */
  @Bindable
  protected String mDescription;

  /**
   * Subclasses pass in the button and the two text views located in the inflated layout.
   */
  protected ItemAlbumHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnSlideShow, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSlideShow = btnSlideShow;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted; how the value reaches the views is left to the subclass.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static ItemAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; otherwise the caller adds it.
    return ViewDataBinding.<ItemAlbumHeaderBinding>inflateInternal(inflater, R.layout.item_album_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumHeaderBinding>inflateInternal(inflater, R.layout.item_album_header, null, false, component);
  }

  @NonNull
  public static ItemAlbumHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_album_header and casts the result to this type.
    return (ItemAlbumHeaderBinding)bind(component, view, R.layout.item_album_header);
  }
}
