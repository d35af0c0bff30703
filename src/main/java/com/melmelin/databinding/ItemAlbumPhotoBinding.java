/*
 * Defines the base type for the album photo layout. It exposes the image, caption text and
 * video-icon views as final fields and holds the bound album item, whose setter a subclass
 * supplies. Static inflate and bind overloads resolve the item_album_photo layout through
 * ViewDataBinding, and the forms without a component pass DataBindingUtil's default component.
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
import com.melmelin.model.DisplayableAlbumItem;

public abstract class ItemAlbumPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumItemImage;

  @NonNull
  public final TextView albumItemText;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Read by the getter below; only the subclass setter assigns it, and it stays null until one is
   * set.
   */
  @Bindable
  protected DisplayableAlbumItem mDisplayableAlbumItem;

  protected ItemAlbumPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumItemImage, TextView albumItemText, ImageView videoIcon) {
    // The superclass keeps the component and root, and takes the count of observed fields the
    // subclass passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumItemImage = albumItemImage;
    this.albumItemText = albumItemText;
    this.videoIcon = videoIcon;
  }

  public abstract void setDisplayableAlbumItem(@Nullable DisplayableAlbumItem DisplayableAlbumItem);

  @Nullable
  public DisplayableAlbumItem getDisplayableAlbumItem() {
    return mDisplayableAlbumItem;
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged, so with attachToRoot false the view gets
    // layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding, which is cast to this
    // type on the assumption that the layout resolves to this binding.
    return ViewDataBinding.<ItemAlbumPhotoBinding>inflateInternal(inflater, R.layout.item_album_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemAlbumPhotoBinding>inflateInternal(inflater, R.layout.item_album_photo, null, false, component);
  }

  @NonNull
  public static ItemAlbumPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_album_photo layout for the cast to this type
    // to hold.
    return (ItemAlbumPhotoBinding)bind(component, view, R.layout.item_album_photo);
  }
}
