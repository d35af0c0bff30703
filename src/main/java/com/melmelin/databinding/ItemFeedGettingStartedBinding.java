/*
 * Gives typed access to the item_feed_getting_started layout, which exposes a single RecyclerView
 * field named parent. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that was already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component. No bindable
 * variables are declared, so the binding holds only the view reference.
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

public abstract class ItemFeedGettingStartedBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView parent;

    /**
     * Stores the RecyclerView handed over by the subclass after passing the base arguments up.
     */
    protected ItemFeedGettingStartedBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView parent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parent = parent;
    }

    @NonNull
    public static ItemFeedGettingStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. attachToRoot decides whether the inflated view is added to root or
        // only uses it for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedGettingStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFeedGettingStartedBinding>inflateInternal(inflater, R.layout.item_feed_getting_started, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFeedGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedGettingStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned view is not attached
        // anywhere.
        return ViewDataBinding.<ItemFeedGettingStartedBinding>inflateInternal(inflater, R.layout.item_feed_getting_started, null, false, component);
    }

    public static ItemFeedGettingStartedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedGettingStartedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_feed_getting_started.
        return (ItemFeedGettingStartedBinding)bind(component, view, R.layout.item_feed_getting_started);
    }
}
