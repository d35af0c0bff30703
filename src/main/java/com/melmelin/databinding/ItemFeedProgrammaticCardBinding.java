/*
 * Gives typed access to the item_feed_programmatic_card layout, which exposes one FrameLayout
 * field named adFrame. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil's default component. No bindable variables are
 * declared, so the binding only holds the frame.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public abstract class ItemFeedProgrammaticCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adFrame;

    /**
     * Stores the frame handed over by the subclass after passing the base arguments up.
     */
    protected ItemFeedProgrammaticCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
    }

    @NonNull
    public static ItemFeedProgrammaticCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedProgrammaticCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFeedProgrammaticCardBinding>inflateInternal(inflater, R.layout.item_feed_programmatic_card, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFeedProgrammaticCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedProgrammaticCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the view comes back unattached.
        return ViewDataBinding.<ItemFeedProgrammaticCardBinding>inflateInternal(inflater, R.layout.item_feed_programmatic_card, null, false, component);
    }

    public static ItemFeedProgrammaticCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedProgrammaticCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_feed_programmatic_card.
        return (ItemFeedProgrammaticCardBinding)bind(component, view, R.layout.item_feed_programmatic_card);
    }
}
