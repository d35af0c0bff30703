/*
 * Defines the base type for the album photo organize layout. It exposes the image, checkbox
 * selector, caption text and reorder-handle views as final fields, plus a bindable nullable Long
 * id whose setter a subclass supplies. Static inflate and bind overloads resolve the
 * item_album_photo_organize layout through ViewDataBinding, and the shorter forms pass
 * DataBindingUtil's default component.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public abstract class ItemAlbumPhotoOrganizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumItemImage;

  @NonNull
  public final AppCompatCheckBox albumItemSelector;

  @NonNull
  public final TextView albumItemText;

  @NonNull
  public final ImageView albumReorderImage;

  /**
   * A boxed Long, so null stands for no id being bound; the getter returns it as is.
   */
  @Bindable
  protected Long mId;

  protected ItemAlbumPhotoOrganizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumItemImage, AppCompatCheckBox albumItemSelector, TextView albumItemText,
      ImageView albumReorderImage) {
    // The superclass keeps the component and root and the observed-field count, here supplied by
    // the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumItemImage = albumItemImage;
    this.albumItemSelector = albumItemSelector;
    this.albumItemText = albumItemText;
    this.albumReorderImage = albumReorderImage;
  }

  public abstract void setId(@Nullable Long Id);

  @Nullable
  public Long getId() {
    return mId;
  }

  @NonNull
  public static ItemAlbumPhotoOrganizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumPhotoOrganizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is cast to this type, which holds only when the layout id resolves to
    // this binding.
    return ViewDataBinding.<ItemAlbumPhotoOrganizeBinding>inflateInternal(inflater, R.layout.item_album_photo_organize, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumPhotoOrganizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumPhotoOrganizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view without parent layout params.
    return ViewDataBinding.<ItemAlbumPhotoOrganizeBinding>inflateInternal(inflater, R.layout.item_album_photo_organize, null, false, component);
  }

  @NonNull
  public static ItemAlbumPhotoOrganizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumPhotoOrganizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_album_photo_organize layout, or the cast
    // fails.
    return (ItemAlbumPhotoOrganizeBinding)bind(component, view, R.layout.item_album_photo_organize);
  }
}
