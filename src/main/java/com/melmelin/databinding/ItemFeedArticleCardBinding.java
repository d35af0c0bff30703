/*
 * Abstract binding for the item_feed_article_card layout. It holds the layout's six views as
 * public final fields, plus two bindable variables whose setters subclasses must supply. Every
 * inflate and bind overload resolves to the same layout id; the overloads without a component pass
 * DataBindingUtil's default component. Getters return the stored variables directly and do no work
 * of their own.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.melmelin.R;
import com.melmelin.common.feedmodel.card.ArticleCard;
import com.melmelin.feed.ui.ArticleCardUiModel;

public abstract class ItemFeedArticleCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgArticle;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final MaterialCardView roundedImageCardView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Backing field for the uiModel layout variable; setUiModel in the subclass writes it.
   */
  @Bindable
  protected ArticleCardUiModel mUiModel;

  /**
   * Backing field for the articleCard layout variable, written by setArticleCard.
   */
  @Bindable
  protected ArticleCard mArticleCard;

  /**
   * The view arguments come from the subclass, already cast from its mapped bindings array; the
   * base class stores them only.
   */
  protected ItemFeedArticleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imgArticle, ImageView imgMenu,
      MaterialCardView roundedImageCardView, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imgArticle = imgArticle;
    this.imgMenu = imgMenu;
    this.roundedImageCardView = roundedImageCardView;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Implementations must store the model and schedule a rebind for the views to show it.
   */
  public abstract void setUiModel(@Nullable ArticleCardUiModel uiModel);

  @Nullable
  public ArticleCardUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setArticleCard(@Nullable ArticleCard articleCard);

  @Nullable
  public ArticleCard getArticleCard() {
    return mArticleCard;
  }

  @NonNull
  public static ItemFeedArticleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any app-wide binding adapters installed there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedArticleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_feed_article_card under root, attaching only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ItemFeedArticleCardBinding>inflateInternal(inflater, R.layout.item_feed_article_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedArticleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedArticleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemFeedArticleCardBinding>inflateInternal(inflater, R.layout.item_feed_article_card, null, false, component);
  }

  @NonNull
  public static ItemFeedArticleCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedArticleCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only when the view came from
    // item_feed_article_card.
    return (ItemFeedArticleCardBinding)bind(component, view, R.layout.item_feed_article_card);
  }
}
