/*
 * ListView that asks for more rows when a user-driven scroll gets near either end, and that hides
 * the action bar during a touch drag and shows it again once scrolling stops. setListener must be
 * called before any scrolling, because it stores both callbacks and registers this view as its own
 * scroll listener. No load is requested while the global Application.isLoad flag is set.
 */
package com.melmelin.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melmelin.global.Application;

public class CalendarEndlessListView extends ListView implements AbsListView.OnScrollListener {

	private ShowActionBarListener showActionBarListener;

    private EndlessListener loadDataListener;

	/**
	 * This flag is set on the first touch scroll and never cleared. Scroll events before any touch
	 * trigger no loads, but all later ones can.
	 */
	private boolean mUserScroll = false;

	public CalendarEndlessListView(Context context) {
		super(context);
	}

	public CalendarEndlessListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CalendarEndlessListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setListener(EndlessListener loadDataListener, ShowActionBarListener showActionBarListener) {
		this.loadDataListener = loadDataListener;
		this.showActionBarListener = showActionBarListener;
		setOnScrollListener(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (getAdapter() == null)
			return;

		if (getAdapter().getCount() == 0)
			return;

		if (mUserScroll){
			// Example near the end: first 40, visible 10, total 56 gives 56 >= 56, so
			// loadData(true) is called. Otherwise, a first visible index of 6 or less calls
			// loadData(false). On a short list where both hold, only the end check fires.
			if ((firstVisibleItem + visibleItemCount + 6) >= totalItemCount && !Application.isLoad )
				loadDataListener.loadData(true);
			else if (firstVisibleItem <= 6 && !Application.isLoad )
				loadDataListener.loadData(false);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the touch-scroll state hides the bar; a fling leaves it hidden until the idle state
		// shows it again.
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
			mUserScroll = true;
			showActionBarListener.hide();
		} else if (scrollState == OnScrollListener.SCROLL_STATE_IDLE){
			showActionBarListener.show();
		}
	}

	@Override
	public void setSelectionFromTop(int position, int y) {
		super.setSelectionFromTop(position, y);
	}

    public interface EndlessListener{

        public void loadData(boolean past);

    }

	public interface ShowActionBarListener{

		public void hide();

		public void show();

	}

}
