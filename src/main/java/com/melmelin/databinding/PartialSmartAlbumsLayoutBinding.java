/*
 * Holds typed handles for the partial_smart_albums_layout views (a placeholder image and text, a
 * story RecyclerView and a text view) together with two bindable inputs: a Resource and an int
 * smart album count. Static inflate and bind overloads forward to inflateInternal or the base bind
 * with the layout id, filling in DataBindingUtil.getDefaultComponent() when no component is given.
 * Subclasses implement both setters, while the getters here return the stored fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.R;
import com.melmelin.repository.Resource;

public abstract class PartialSmartAlbumsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSmartAlbumPlaceHolder;

  @NonNull
  public final RecyclerView rvStory;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvSmartAlbumPlaceHolder;

  /**
   * Resource last passed to setResource; null until then.
   */
  @Bindable
  protected Resource mResource;

  /**
   * A primitive int, so it reads 0 rather than null before setSmartAlbumCount is first called.
   */
  @Bindable
  protected int mSmartAlbumCount;

  /**
   * Stores the four view handles in the order given; _localFieldCount is the number of observable
   * fields a subclass tracks.
   */
  protected PartialSmartAlbumsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSmartAlbumPlaceHolder, RecyclerView rvStory,
      TextView textView3, TextView tvSmartAlbumPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSmartAlbumPlaceHolder = imgSmartAlbumPlaceHolder;
    this.rvStory = rvStory;
    this.textView3 = textView3;
    this.tvSmartAlbumPlaceHolder = tvSmartAlbumPlaceHolder;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setSmartAlbumCount(int smartAlbumCount);

  public int getSmartAlbumCount() {
    return mSmartAlbumCount;
  }

  @NonNull
  public static PartialSmartAlbumsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialSmartAlbumsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true it also becomes the parent of
    // the inflated view.
    return ViewDataBinding.<PartialSmartAlbumsLayoutBinding>inflateInternal(inflater, R.layout.partial_smart_albums_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PartialSmartAlbumsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialSmartAlbumsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<PartialSmartAlbumsLayoutBinding>inflateInternal(inflater, R.layout.partial_smart_albums_layout, null, false, component);
  }

  public static PartialSmartAlbumsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialSmartAlbumsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to partial_smart_albums_layout.
    return (PartialSmartAlbumsLayoutBinding)bind(component, view, R.layout.partial_smart_albums_layout);
  }
}
