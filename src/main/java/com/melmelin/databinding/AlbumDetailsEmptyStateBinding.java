/*
 * Declares a typed handle for the album_details_empty_state layout. It holds the image view and
 * text view found in that layout, plus three bindable inputs: a Resource, a result count and a
 * write-access flag. The setters are abstract, so a concrete subclass records each change and
 * schedules a rebind, while the getters only read back the last stored value. Callers get an
 * instance from one of the static inflate or bind methods and then set the three inputs.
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
import com.melmelin.repository.Resource;

public abstract class AlbumDetailsEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final TextView textView2;

  /**
   * Last value given to setResource, or null; getResource returns it and the subclass reads it on
   * each rebind.
   */
  @Bindable
  protected Resource mResource;

  @Bindable
  protected int mResultCount;

  @Bindable
  protected boolean mWriteAccess;

  /**
   * Only a subclass calls this, passing views already located in the inflated layout; the local
   * field count goes straight to ViewDataBinding.
   */
  protected AlbumDetailsEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView3, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.textView2 = textView2;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setResultCount(int resultCount);

  public int getResultCount() {
    return mResultCount;
  }

  public abstract void setWriteAccess(boolean writeAccess);

  public boolean getWriteAccess() {
    return mWriteAccess;
  }

  /**
   * Uses the default binding component and lets the four-argument overload do the inflation; the
   * view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static AlbumDetailsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumDetailsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumDetailsEmptyStateBinding>inflateInternal(inflater, R.layout.album_details_empty_state, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view is not in any
   * hierarchy yet.
   */
  @NonNull
  public static AlbumDetailsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumDetailsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlbumDetailsEmptyStateBinding>inflateInternal(inflater, R.layout.album_details_empty_state, null, false, component);
  }

  public static AlbumDetailsEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from album_details_empty_state; the result of ViewDataBinding's
   * bind for this layout id is cast to this type.
   */
  @Deprecated
  public static AlbumDetailsEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlbumDetailsEmptyStateBinding)bind(component, view, R.layout.album_details_empty_state);
  }
}
