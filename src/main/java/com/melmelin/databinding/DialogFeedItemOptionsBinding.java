/*
 * Gives typed access to the single dismiss TextView of the dialog_feed_item_options layout. With
 * no bindable variables, the binding only finds that view. The static inflate and bind overloads
 * either supply the default component or take one, then pass this layout's id to ViewDataBinding.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public abstract class DialogFeedItemOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dismiss;

  /**
   * A subclass passes the located dismiss view here; the view is stored once in a final field and
   * never replaced.
   */
  protected DialogFeedItemOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismiss = dismiss;
  }

  /**
   * Default-component form of the four-argument inflate; the view is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogFeedItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedItemOptionsBinding>inflateInternal(inflater, R.layout.dialog_feed_item_options, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null parent.
   */
  @NonNull
  public static DialogFeedItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFeedItemOptionsBinding>inflateInternal(inflater, R.layout.dialog_feed_item_options, null, false, component);
  }

  /**
   * Attaches this binding type to a view that was already inflated from dialog_feed_item_options.
   */
  public static DialogFeedItemOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedItemOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFeedItemOptionsBinding)bind(component, view, R.layout.dialog_feed_item_options);
  }
}
