/*
 * Declares the view fields for the sponsored article card layout and two bindable variables: an
 * ArticleCard model and an ArticleCardUiModel. A subclass implements both setters, and the getters
 * return whatever was last stored, which is null before any set. The constructor only assigns the
 * views it receives, in parameter order. The static inflate and bind methods resolve
 * item_feed_sponsored_article_card through ViewDataBinding, and the overloads without a component
 * use DataBindingUtil's default one.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public abstract class ItemFeedSponsoredArticleCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView avatarSubtitle;
    @NonNull
    public final android.widget.TextView avatarTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView imgArticle;
    @NonNull
    public final android.widget.ImageView imgMenu;
    @NonNull
    public final android.widget.ImageView pixelTrackingImage;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.view.View view3;
    /**
     * The article card model is written by the subclass setter and is null until set.
     */
    @Bindable
    protected com.melmelin.common.feedmodel.card.ArticleCard mArticleCard;
    /**
     * The UI model is held separately from the card model, so either one can be set on its own.
     */
    @Bindable
    protected com.melmelin.feed.ui.ArticleCardUiModel mUiModel;

    /**
     * Callers must pass the ten views in exactly this order, because each argument is assigned by
     * position.
     */
    protected ItemFeedSponsoredArticleCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView avatarImage, android.widget.TextView avatarSubtitle, android.widget.TextView avatarTitle, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.ImageView imgArticle, android.widget.ImageView imgMenu, android.widget.ImageView pixelTrackingImage, android.widget.TextView subTitle, android.widget.TextView title, android.view.View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.avatarSubtitle = avatarSubtitle;
        this.avatarTitle = avatarTitle;
        this.constraintLayout = constraintLayout;
        this.imgArticle = imgArticle;
        this.imgMenu = imgMenu;
        this.pixelTrackingImage = pixelTrackingImage;
        this.subTitle = subTitle;
        this.title = title;
        this.view3 = view3;
    }

    /**
     * The subclass supplies this setter and is expected to store the value in mArticleCard.
     */
    public abstract void setArticleCard(@Nullable com.melmelin.common.feedmodel.card.ArticleCard articleCard);

    /**
     * Returns null until an article card has been set.
     */
    @Nullable
    public com.melmelin.common.feedmodel.card.ArticleCard getArticleCard() {
        return mArticleCard;
    }

    /**
     * The subclass supplies this setter and is expected to store the value in mUiModel.
     */
    public abstract void setUiModel(@Nullable com.melmelin.feed.ui.ArticleCardUiModel uiModel);

    @Nullable
    public com.melmelin.feed.ui.ArticleCardUiModel getUiModel() {
        // Returns null until a UI model has been set.
        return mUiModel;
    }

    @NonNull
    public static ItemFeedSponsoredArticleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedSponsoredArticleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the sponsored article layout, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemFeedSponsoredArticleCardBinding>inflateInternal(inflater, R.layout.item_feed_sponsored_article_card, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFeedSponsoredArticleCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedSponsoredArticleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached.
        return ViewDataBinding.<ItemFeedSponsoredArticleCardBinding>inflateInternal(inflater, R.layout.item_feed_sponsored_article_card, null, false, component);
    }

    public static ItemFeedSponsoredArticleCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedSponsoredArticleCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from item_feed_sponsored_article_card.
        return (ItemFeedSponsoredArticleCardBinding)bind(component, view, R.layout.item_feed_sponsored_article_card);
    }
}
