/*
 * Abstract binding for the item_album_cover layout: a disabled icon, a cover image and a title
 * text, plus one bindable DisplayableAlbum. Subclasses implement setDisplayableAlbum to store the
 * album and schedule a rebind; the getter only returns the stored value. Static factories inflate
 * item_album_cover or bind an existing view, and the overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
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
import com.melmelin.model.DisplayableAlbum;

public abstract class ItemAlbumCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView disabledIcon;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView2;

  /**
   * Holds the last album passed to setDisplayableAlbum; it is null until one is set.
   */
  @Bindable
  protected DisplayableAlbum mDisplayableAlbum;

  protected ItemAlbumCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView disabledIcon, ImageView imageView3, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disabledIcon = disabledIcon;
    this.imageView3 = imageView3;
    this.textView2 = textView2;
  }

  /**
   * Implementations decide how the album reaches the views; a null album is accepted.
   */
  public abstract void setDisplayableAlbum(@Nullable DisplayableAlbum displayableAlbum);

  @Nullable
  public DisplayableAlbum getDisplayableAlbum() {
    return mDisplayableAlbum;
  }

  @NonNull
  public static ItemAlbumCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumCoverBinding>inflateInternal(inflater, R.layout.item_album_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root view.
    return ViewDataBinding.<ItemAlbumCoverBinding>inflateInternal(inflater, R.layout.item_album_cover, null, false, component);
  }

  @NonNull
  public static ItemAlbumCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_album_cover and casts the result to this type.
    return (ItemAlbumCoverBinding)bind(component, view, R.layout.item_album_cover);
  }
}
