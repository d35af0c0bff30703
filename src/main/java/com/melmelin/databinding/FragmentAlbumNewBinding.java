/*
 * Holds typed references to the two text fields and their wrapping input layouts of the
 * fragment_album_new layout. It also offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in the ViewDataBinding base, which
 * builds the concrete binding. The four view fields are final and set once in the constructor, so
 * they keep pointing at the same views for the life of the binding.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

public abstract class FragmentAlbumNewBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText newAlbumDescriptionEditText;

  @NonNull
  public final TextInputLayout newAlbumDescriptionTextInputLayout;

  @NonNull
  public final TextInputEditText newAlbumTitleEditText;

  @NonNull
  public final TextInputLayout newAlbumTitleTextInputLayout;

  /**
   * Called by the concrete subclass with views already located in the inflated tree; the local
   * field count is passed to the base unchanged.
   */
  protected FragmentAlbumNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText newAlbumDescriptionEditText,
      TextInputLayout newAlbumDescriptionTextInputLayout,
      TextInputEditText newAlbumTitleEditText, TextInputLayout newAlbumTitleTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newAlbumDescriptionEditText = newAlbumDescriptionEditText;
    this.newAlbumDescriptionTextInputLayout = newAlbumDescriptionTextInputLayout;
    this.newAlbumTitleEditText = newAlbumTitleEditText;
    this.newAlbumTitleTextInputLayout = newAlbumTitleTextInputLayout;
  }

  /**
   * Fills in the default binding component, so this overload and the four-argument one give the
   * same result when no component was configured.
   */
  @NonNull
  public static FragmentAlbumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumNewBinding>inflateInternal(inflater, R.layout.fragment_album_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentAlbumNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumNewBinding>inflateInternal(inflater, R.layout.fragment_album_new, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_album_new; the cast to this type depends on the base
   * resolving that layout id to this binding.
   */
  public static FragmentAlbumNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAlbumNewBinding)bind(component, view, R.layout.fragment_album_new);
  }
}
