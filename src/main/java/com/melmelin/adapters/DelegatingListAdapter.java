package com.melmelin.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Adapter that lets the values determine their own views and view types.
 *
 * @param <T> the handler type of the items
 */
public class DelegatingListAdapter<T extends DelegatingListAdapter.Handler> extends ArrayAdapter<T> {
    // the view type count to return
    private int mViewTypeCount;
    // the items for this adapter
    private List<T> mItems;

    /**
     * The constructor
     *
     * @param context       the context
     * @param values        the list of elements
     * @param viewTypeCount the number of view types
     */
    public DelegatingListAdapter(Context context,
                                 List<T> values,
                                 int viewTypeCount) {
        // Resource 0 is passed because each handler inflates its own view. ArrayAdapter keeps this
        // same list, so add and clear change it and getItems sees the change.
        super(context, 0, values);
        this.mItems = values;
        this.mViewTypeCount = viewTypeCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Handler item = getItem(position);
        return item.getView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        final Handler item = getItem(position);
        return item.getItemViewType(position);
    }

    /**
     * Must be greater than every value any handler returns from getItemViewType, as ListView
     * requires.
     */
    @Override
    public int getViewTypeCount() {
        return this.mViewTypeCount;
    }

    @Override
    public boolean isEnabled(int position) {
        final Handler item = getItem(position);
        return item.isEnabled(position);
    }

    /**
     * Set the items in the adapter. Note: this should only be called in the UI thread
     *
     * @param values the list of items to add
     */
    public void setItems(List<T> values) {
        // Clearing empties the list the adapter was built with. Passing that same list, as
        // returned by getItems, leaves the adapter empty.
        this.clear();
        for (T handler : values) {
            this.add(handler);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Gets the items.
     *
     * @return The items.
     */
    public List<T> getItems() {
        return mItems;
    }

    /**
     * The interface each view needs to implement
     */
    public interface Handler {

        /**
         * Get the view type for this handler
         *
         * @param position the position of this view item
         */
        int getItemViewType(int position);

        /**
         * Get the view for this handler
         *
         * @param position    the position to return
         * @param convertView the view to convert
         * @param parent      the parent view group
         */
        View getView(int position,
                     View convertView,
                     ViewGroup parent);

        /**
         * Whether of not this item is enabled for clicking
         *
         * @param position the position of this item
         * @return true if item is enabled
         */
        boolean isEnabled(int position);
    }
}
