/*
 * Wraps the caller's ListAdapter in an inner adapter that adds whole rows of cells before and
 * after the items, so header and footer views scroll with the grid. Adding a header or footer
 * after an adapter is set re-runs setAdapter with the caller's adapter. That builds a fresh
 * wrapper and unregisters the old one's observer first. The wrapper relays the wrapped adapter's
 * change events, maps item positions back by subtracting the header cells, and pads the last item
 * row with blank cells so footers begin on a row of their own.
 */
package com.melmelin.customView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * GridView with header views above the first row and footer views below the last. Each takes a whole
 * row: its first cell holds the view at the grid's full width, the other cells of the row stay empty.
 * Positions reported to listeners count the header cells.
 */
public class HeaderGridView extends GridView {

    /**
     * Header views in the order added; the header at index i fills row i of the grid.
     */
    private final ArrayList<View> mHeaders = new ArrayList<>();
    private final ArrayList<View> mFooters = new ArrayList<>();
    /**
     * The adapter as the caller gave it, never the wrapper, so a later header or footer can
     * rebuild the wrapper around it.
     */
    private ListAdapter mAdapter;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        // Rebuilding the adapter is what makes a header added after setAdapter appear; with no
        // adapter yet the view is only queued for the first setAdapter.
        if (mAdapter != null) setAdapter(mAdapter);
    }

    public void addFooterView(View view) {
        mFooters.add(view);
        if (mAdapter != null) setAdapter(mAdapter);
    }

    public int getHeaderViewsCount() {
        return mHeaders.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        // Unregisters the old wrapper's observer from the adapter it wraps, so a replaced wrapper
        // stops relaying change events to the grid.
        if (getAdapter() instanceof HeaderAdapter) ((HeaderAdapter) getAdapter()).release();
        // With no headers and no footers the adapter goes in unwrapped, so positions are the
        // caller's own; a null adapter is also passed through as is.
        super.setAdapter(adapter == null || (mHeaders.isEmpty() && mFooters.isEmpty()) ? adapter : new HeaderAdapter(adapter));
    }

    /**
     * Values of 0 or below fall back to 1, which keeps the divisions and modulo in the wrapper
     * from dividing by zero.
     */
    private int columns() {
        int n = getNumColumns();
        return n > 0 ? n : 1;
    }

    /** Lays its child out across the whole grid, not just its own cell. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the grid's measured width less its padding, so the hosted view spans every
            // column even though its cell is only one column wide.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter mWrapped;
        private DataSetObserver mObserver;

        HeaderAdapter(ListAdapter wrapped) {
            mWrapped = wrapped;
            // Relays the wrapped adapter's change and invalidation events, so the grid refreshes
            // when the caller's data changes.
            wrapped.registerDataSetObserver(mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        void release() {
            mWrapped.unregisterDataSetObserver(mObserver);
        }

        private int headerCells() {
            // Each header takes one full row, that is columns() cells.
            return mHeaders.size() * columns();
        }

        /** The items, with the last row filled up so the footers start on a new row. */
        private int itemCells() {
            int n = mWrapped.getCount();
            // Rounds up to whole rows: 7 items in 3 columns gives (7 + 2) / 3 * 3 = 9 cells, the
            // last 2 being padding; 0 items gives 0 cells.
            return (n + columns() - 1) / columns() * columns();
        }

        private boolean isItem(int position) {
            // True only for positions that land on a real item, not on header, padding or footer
            // cells.
            return position >= headerCells() && position - headerCells() < mWrapped.getCount();
        }

        @Override
        public int getCount() {
            return headerCells() + itemCells() + mFooters.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            return isItem(position) ? mWrapped.getItem(position - headerCells()) : null;
        }

        @Override
        public long getItemId(int position) {
            return isItem(position) ? mWrapped.getItemId(position - headerCells()) : -1;
        }

        @Override
        public boolean isEnabled(int position) {
            return isItem(position) && mWrapped.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            // One type is added to the wrapped adapter's count; header, footer and padding cells
            // report IGNORE_ITEM_VIEW_TYPE, so they are never handed back as convertView for an
            // item.
            return mWrapped.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return isItem(position) ? mWrapped.getItemViewType(position - headerCells()) : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (isItem(position)) return mWrapped.getView(position - headerCells(), convertView, parent);
            int footerStart = headerCells() + itemCells();
            // Padding cells after the last item get an empty view.
            if (position >= headerCells() && position < footerStart) return new View(parent.getContext());
            // The row is the cell position divided by columns: with 3 columns, position 4 is row
            // 1, the second header; footers count their rows from footerStart.
            View header = position < headerCells() ? mHeaders.get(position / columns())
                    : mFooters.get((position - footerStart) / columns());
            // Only a row's first cell hosts the view; the others get a blank whose minimum height
            // copies the view's current height so the row keeps that height.
            if (position % columns() != 0) {
                View blank = new View(parent.getContext());
                blank.setMinimumHeight(header.getHeight());
                return blank;
            }
            // A view can have only one parent, so the header is detached from the holder that
            // hosted it before being put into a new one.
            if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
            FullWidthLayout holder = new FullWidthLayout(parent.getContext());
            holder.addView(header);
            return holder;
        }
    }
}
