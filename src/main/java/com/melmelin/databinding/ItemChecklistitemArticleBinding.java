/*
 * Defines the base type for the checklist article row layout. It exposes the avatar image,
 * pixel-tracking image, subtitle and title views and holds two bindable values, an article ui
 * model and a pixel tracking object. Subclasses supply the setters, while the getters return the
 * stored fields. Static inflate and bind overloads resolve the item_checklistitem_article layout
 * through ViewDataBinding, and the shorter forms pass DataBindingUtil's default component.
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
import com.melmelin.feed.domain.PixelTracking;
import com.melmelin.usecase.checklist.ChecklistArticleUiModel;

public abstract class ItemChecklistitemArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView pixelTrackingImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Supplies the title, subtitle and thumbnail URL in the subclass; it stays null until setArticle
   * is called.
   */
  @Bindable
  protected ChecklistArticleUiModel mArticle;

  /**
   * Kept separately from the article, so tracking can change without rebinding the text views.
   */
  @Bindable
  protected PixelTracking mPixelTracking;

  protected ItemChecklistitemArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ImageView pixelTrackingImage, TextView subTitle,
      TextView title) {
    // The superclass keeps the component, root and the subclass's observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.pixelTrackingImage = pixelTrackingImage;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * The subclass setter marks the article bit and requests a rebind.
   */
  public abstract void setArticle(@Nullable ChecklistArticleUiModel Article);

  @Nullable
  public ChecklistArticleUiModel getArticle() {
    return mArticle;
  }

  /**
   * The subclass setter marks its own bit, separate from the article's.
   */
  public abstract void setPixelTracking(@Nullable PixelTracking PixelTracking);

  @Nullable
  public PixelTracking getPixelTracking() {
    return mPixelTracking;
  }

  @NonNull
  public static ItemChecklistitemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistitemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type holds only if the layout id resolves to this binding.
    return ViewDataBinding.<ItemChecklistitemArticleBinding>inflateInternal(inflater, R.layout.item_checklistitem_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChecklistitemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistitemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is detached and has no parent
    // layout params.
    return ViewDataBinding.<ItemChecklistitemArticleBinding>inflateInternal(inflater, R.layout.item_checklistitem_article, null, false, component);
  }

  @NonNull
  public static ItemChecklistitemArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistitemArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_checklistitem_article layout.
    return (ItemChecklistitemArticleBinding)bind(component, view, R.layout.item_checklistitem_article);
  }
}
