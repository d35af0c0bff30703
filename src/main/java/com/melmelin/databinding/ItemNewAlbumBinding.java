/*
 * Declares typed view handles and a displayableAlbum variable for the item_new_album layout, plus
 * static factories that either inflate that layout or bind an existing view to it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its matching
 * overload. All paths therefore end in inflateInternal or the base bind with
 * R.layout.item_new_album, and a subclass supplies setDisplayableAlbum.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;
import com.melmelin.model.DisplayableAlbum;

public abstract class ItemNewAlbumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final TextView textView2;

  /**
   * Holds the last value passed to setDisplayableAlbum; the getter returns it as is, or null when
   * nothing was set.
   */
  @Bindable
  protected DisplayableAlbum mDisplayableAlbum;

  protected ItemNewAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView3, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.textView2 = textView2;
  }

  public abstract void setDisplayableAlbum(@Nullable DisplayableAlbum displayableAlbum);

  @Nullable
  public DisplayableAlbum getDisplayableAlbum() {
    return mDisplayableAlbum;
  }

  @NonNull
  public static ItemNewAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true it also becomes the parent of
    // the inflated view.
    return ViewDataBinding.<ItemNewAlbumBinding>inflateInternal(inflater, R.layout.item_new_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemNewAlbumBinding>inflateInternal(inflater, R.layout.item_new_album, null, false, component);
  }

  public static ItemNewAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to item_new_album.
    return (ItemNewAlbumBinding)bind(component, view, R.layout.item_new_album);
  }
}
