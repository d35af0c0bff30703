/*
 * Declares the binding for the view_flashback layout: final references to its views, plus a
 * listener and a flashback model exposed as bindable properties. Subclasses implement the two
 * setters and fill the view fields through the constructor. The static inflate and bind methods
 * are the entry points. The short overloads pass DataBindingUtil's default component to the
 * component-taking versions, which resolve the concrete binding for R.layout.view_flashback.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;
import com.melmelin.ui.FlashbackListener;
import com.melmelin.ui.FlashbackUiModel;

public abstract class ViewFlashbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view;

  /**
   * Read by getListener; only the abstract setter in a subclass assigns it.
   */
  @Bindable
  protected FlashbackListener mListener;

  @Bindable
  protected FlashbackUiModel mFlashback;

  /**
   * The view arguments are stored as given and must match the layout's views, since the fields are
   * final and never reassigned.
   */
  protected ViewFlashbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, FrameLayout imageFrame, ImageView imageView, TextView textView,
      TextView textView2, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageFrame = imageFrame;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
    this.view = view;
  }

  public abstract void setListener(@Nullable FlashbackListener listener);

  @Nullable
  public FlashbackListener getListener() {
    return mListener;
  }

  public abstract void setFlashback(@Nullable FlashbackUiModel flashback);

  @Nullable
  public FlashbackUiModel getFlashback() {
    return mFlashback;
  }

  @NonNull
  public static ViewFlashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated root to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFlashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFlashbackBinding>inflateInternal(inflater, R.layout.view_flashback, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFlashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFlashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ViewFlashbackBinding>inflateInternal(inflater, R.layout.view_flashback, null, false, component);
  }

  @NonNull
  public static ViewFlashbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFlashbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast relies on that view having been inflated from
    // R.layout.view_flashback.
    return (ViewFlashbackBinding)bind(component, view, R.layout.view_flashback);
  }
}
