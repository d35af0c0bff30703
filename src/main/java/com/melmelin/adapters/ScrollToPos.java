/*
 * Moves a ListView to a given position and pixel offset with setSelectionFromTop, either queued on
 * the view's message queue or right away.
 */
package com.melmelin.adapters;

import android.widget.ListView;

class ScrollToPos implements Runnable {
    ListView mView;

    int mPosition = 0;
    int mTop = 0;

    public ScrollToPos(ListView view) {
        mView = view;
    }

    public void setListView(ListView listView) {
        mView = listView;
    }

    /**
     * Posting runs the jump after work already queued for the view.
     */
    public void scrollTo(int position, int top) {
        mPosition = position;
        mTop = top;
        mView.post(this);
    }

    public void scrollToNow(int position, int top) {
        mPosition = position;
        mTop = top;
        run();
    }

    @Override
    public void run() {
        mView.setSelectionFromTop(mPosition, mTop);
    }
}
