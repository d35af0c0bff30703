/*
 * Declares a typed handle for the dialog_moment_posted layout. Alongside a close button, an image
 * and two text views, it nests a ViewFlashbackBinding for an included flashback layout inside a
 * FrameLayout container. Two bindable inputs, a FlashbackListener and a FlashbackUiModel, are
 * stored here. They are set through abstract setters that the subclass implements to mark them
 * dirty and later pass them on to the nested binding. Callers create instances with the static
 * inflate or bind methods and then set both inputs.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;
import com.melmelin.ui.FlashbackListener;
import com.melmelin.ui.FlashbackUiModel;

public abstract class DialogMomentPostedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * This is the binding of the included flashback layout, not a View; its own listener and
   * flashback variables receive this binding's values.
   */
  @NonNull
  public final ViewFlashbackBinding flashbackView;

  @NonNull
  public final FrameLayout flashbackViewContainer;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView overlayYayLabelTextView;

  @NonNull
  public final TextView overlayYayTextView;

  @Bindable
  protected FlashbackListener mListener;

  /**
   * May be null; the subclass then hides the container and close button and passes null to the
   * nested binding.
   */
  @Bindable
  protected FlashbackUiModel mFlashback;

  /**
   * Receives the views and nested binding the subclass has already mapped; the local field count
   * tells ViewDataBinding how many observed fields to track.
   */
  protected DialogMomentPostedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ViewFlashbackBinding flashbackView, FrameLayout flashbackViewContainer,
      ImageView imageView8, TextView overlayYayLabelTextView, TextView overlayYayTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.flashbackView = flashbackView;
    this.flashbackViewContainer = flashbackViewContainer;
    this.imageView8 = imageView8;
    this.overlayYayLabelTextView = overlayYayLabelTextView;
    this.overlayYayTextView = overlayYayTextView;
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

  /**
   * Uses the default component through the four-argument overload; the view is attached to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static DialogMomentPostedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMomentPostedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMomentPostedBinding>inflateInternal(inflater, R.layout.dialog_moment_posted, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null parent.
   */
  @NonNull
  public static DialogMomentPostedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMomentPostedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMomentPostedBinding>inflateInternal(inflater, R.layout.dialog_moment_posted, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_moment_posted; the result of ViewDataBinding's bind
   * is cast to this type.
   */
  public static DialogMomentPostedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMomentPostedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMomentPostedBinding)bind(component, view, R.layout.dialog_moment_posted);
  }
}
