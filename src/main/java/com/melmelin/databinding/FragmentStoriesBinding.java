/*
 * Describes the stories screen binding: typed references to its list, empty-state container,
 * scroll view, refresh layout and a nested smart-albums binding, plus seven bindable variables
 * with getters. The setters are abstract, so a subclass stores each value in the matching
 * protected field and schedules a rebind. The getters here only read those fields. Static
 * factories inflate fragment_stories or attach to an existing view through the ViewDataBinding
 * base.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmelin.R;
import com.melmelin.repository.Resource;
import com.melmelin.ui.common.RetryCallback;

public abstract class FragmentStoriesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvAlbum;

  /**
   * A nested binding for an included layout rather than a plain view, so that layout's own views
   * are reached through this object.
   */
  @NonNull
  public final PartialSmartAlbumsLayoutBinding smartAlbums;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * The bindable fields start as null, 0 or false until the matching setter runs, and each getter
   * returns its field as is.
   */
  @Bindable
  protected Resource mSmartAlbumResource;

  @Bindable
  protected Resource mCustomAlbumResource;

  @Bindable
  protected int mSmartAlbumCount;

  @Bindable
  protected int mCustomAlbumCount;

  @Bindable
  protected RetryCallback mRetryCallback;

  @Bindable
  protected boolean mHasWriteAccess;

  @Bindable
  protected boolean mShowEmptyState;

  protected FragmentStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyState, NestedScrollView nestedScrollView, RecyclerView rvAlbum,
      PartialSmartAlbumsLayoutBinding smartAlbums, SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.nestedScrollView = nestedScrollView;
    this.rvAlbum = rvAlbum;
    this.smartAlbums = smartAlbums;
    this.swipeToRefresh = swipeToRefresh;
  }

  /**
   * Abstract, so the subclass both stores the value in mSmartAlbumResource and marks the binding
   * for a rebind; the getter below only reads that field.
   */
  public abstract void setSmartAlbumResource(@Nullable Resource smartAlbumResource);

  @Nullable
  public Resource getSmartAlbumResource() {
    return mSmartAlbumResource;
  }

  public abstract void setCustomAlbumResource(@Nullable Resource customAlbumResource);

  @Nullable
  public Resource getCustomAlbumResource() {
    return mCustomAlbumResource;
  }

  public abstract void setSmartAlbumCount(int smartAlbumCount);

  public int getSmartAlbumCount() {
    return mSmartAlbumCount;
  }

  public abstract void setCustomAlbumCount(int customAlbumCount);

  public int getCustomAlbumCount() {
    return mCustomAlbumCount;
  }

  public abstract void setRetryCallback(@Nullable RetryCallback retryCallback);

  @Nullable
  public RetryCallback getRetryCallback() {
    return mRetryCallback;
  }

  public abstract void setHasWriteAccess(boolean hasWriteAccess);

  public boolean getHasWriteAccess() {
    return mHasWriteAccess;
  }

  public abstract void setShowEmptyState(boolean showEmptyState);

  public boolean getShowEmptyState() {
    return mShowEmptyState;
  }

  /**
   * Fills in the default binding component, matching the four-argument overload when none was
   * configured.
   */
  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoriesBinding>inflateInternal(inflater, R.layout.fragment_stories, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root view to a
   * container.
   */
  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoriesBinding>inflateInternal(inflater, R.layout.fragment_stories, null, false, component);
  }

  public static FragmentStoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base resolving fragment_stories to this binding type for the given
   * view.
   */
  @Deprecated
  public static FragmentStoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoriesBinding)bind(component, view, R.layout.fragment_stories);
  }
}
