/*
 * Gives typed access to the five option rows of the dialog_album_options layout, each a
 * LinearLayout. It declares no bindable variables, so a binding only locates these views.
 * Instances come from the static inflate and bind methods, which pass this layout's id to
 * ViewDataBinding.inflateInternal or ViewDataBinding's bind.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public abstract class DialogAlbumOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addMemoriesAlbum;

  @NonNull
  public final LinearLayout deleteAlbum;

  @NonNull
  public final LinearLayout editAlbum;

  @NonNull
  public final LinearLayout renameAlbum;

  @NonNull
  public final LinearLayout shareAlbum;

  /**
   * A subclass passes in rows it has already found, and each is kept in a final field, so the same
   * view objects stay in place for the binding's whole life.
   */
  protected DialogAlbumOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addMemoriesAlbum, LinearLayout deleteAlbum, LinearLayout editAlbum,
      LinearLayout renameAlbum, LinearLayout shareAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMemoriesAlbum = addMemoriesAlbum;
    this.deleteAlbum = deleteAlbum;
    this.editAlbum = editAlbum;
    this.renameAlbum = renameAlbum;
    this.shareAlbum = shareAlbum;
  }

  /**
   * Uses the default component; the inflated root is added to root only when attachToRoot is true.
   */
  @NonNull
  public static DialogAlbumOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Callers that do not care about the component should use the overloads without it.
   */
  @NonNull
  @Deprecated
  public static DialogAlbumOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAlbumOptionsBinding>inflateInternal(inflater, R.layout.dialog_album_options, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the returned root view belongs to no
   * hierarchy yet.
   */
  @NonNull
  public static DialogAlbumOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlbumOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAlbumOptionsBinding>inflateInternal(inflater, R.layout.dialog_album_options, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_album_options. Each pair of overloads
   * differs only in supplying the default component.
   */
  public static DialogAlbumOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlbumOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAlbumOptionsBinding)bind(component, view, R.layout.dialog_album_options);
  }
}
