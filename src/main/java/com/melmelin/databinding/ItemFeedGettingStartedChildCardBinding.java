/*
 * Declares the typed view fields and the feedItem variable for the getting-started child card
 * layout, leaving setFeedItem to a subclass that writes the views. The constructor only stores the
 * view references it receives in parameter order. getFeedItem returns whatever the subclass last
 * stored in mFeedItem. The static inflate and bind methods resolve the
 * item_feed_getting_started_child_card layout through ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default one.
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

public abstract class ItemFeedGettingStartedChildCardBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final android.widget.ImageView checkmark;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline3;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.Group pendingGroup;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final androidx.emoji.widget.EmojiAppCompatTextView success;
    @NonNull
    public final androidx.constraintlayout.widget.Group successGroup;
    @NonNull
    public final android.widget.TextView title;
    /**
     * The bound card model is protected so the subclass setter can write it. It stays null until a
     * feed item is set.
     */
    @Bindable
    protected com.melmelin.common.feedmodel.FeedItem mFeedItem;

    /**
     * Callers must pass the views in exactly this order, because each argument is assigned by
     * position.
     */
    protected ItemFeedGettingStartedChildCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView card, android.widget.ImageView checkmark, androidx.constraintlayout.widget.Guideline guideline3, android.widget.ImageView icon, androidx.constraintlayout.widget.Group pendingGroup, android.widget.TextView subtitle, androidx.emoji.widget.EmojiAppCompatTextView success, androidx.constraintlayout.widget.Group successGroup, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.checkmark = checkmark;
        this.guideline3 = guideline3;
        this.icon = icon;
        this.pendingGroup = pendingGroup;
        this.subtitle = subtitle;
        this.success = success;
        this.successGroup = successGroup;
        this.title = title;
    }

    /**
     * The implementation shown stores the item in mFeedItem, marks it dirty and requests a rebind.
     */
    public abstract void setFeedItem(@Nullable com.melmelin.common.feedmodel.FeedItem feedItem);

    @Nullable
    public com.melmelin.common.feedmodel.FeedItem getFeedItem() {
        // Returns null until a feed item has been set.
        return mFeedItem;
    }

    @NonNull
    public static ItemFeedGettingStartedChildCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedGettingStartedChildCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding created for the child card layout, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemFeedGettingStartedChildCardBinding>inflateInternal(inflater, R.layout.item_feed_getting_started_child_card, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFeedGettingStartedChildCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedGettingStartedChildCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached.
        return ViewDataBinding.<ItemFeedGettingStartedChildCardBinding>inflateInternal(inflater, R.layout.item_feed_getting_started_child_card, null, false, component);
    }

    public static ItemFeedGettingStartedChildCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedGettingStartedChildCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from item_feed_getting_started_child_card.
        return (ItemFeedGettingStartedChildCardBinding)bind(component, view, R.layout.item_feed_getting_started_child_card);
    }
}
