/*
 * Gives every RecyclerView item the same four offsets, fixed at construction, whatever the item's
 * position or adapter.
 */
package com.melmelin.adapters.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same margins (in pixels) around every item of a RecyclerView.
 */
public class MarginItemDecorator extends RecyclerView.ItemDecoration {

    private final int mLeft, mTop, mRight, mBottom;

    public MarginItemDecorator(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // These are offsets the RecyclerView adds around the child. Two stacked items with a
        // bottom and a top of 8 each therefore end up 16 pixels apart.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
