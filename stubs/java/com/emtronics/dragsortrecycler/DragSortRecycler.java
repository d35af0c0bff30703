// Stand-in for DragSortRecycler (com.emtronics.dragsortrecycler, a single-file library); it is not served here.
// A press on an item's handle view lifts the item; it follows the finger (drawn over the list) and on release the
// listener is told the position it came from and the position it was dropped on.
package com.emtronics.dragsortrecycler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DragSortRecycler extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    public interface OnItemMovedListener {
        void onItemMoved(int from, int to);
    }

    private int viewHandleId = -1;
    private OnItemMovedListener moveInterface;

    private int selectedDragItemPos = -1;
    private int fingerAnchorY;
    private int fingerY;
    private int fingerOffsetInViewY;
    private BitmapDrawable floatingItem;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            fingerAnchorY -= dy;
        }
    };

    public void setViewHandleId(int id) {
        viewHandleId = id;
    }

    public void setOnItemMovedListener(OnItemMovedListener listener) {
        moveInterface = listener;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * Only the floating copy is drawn here; the library also shifts the other items in
     * getItemOffsets to open a gap where the dragged item would land, which this stub leaves out.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (floatingItem != null) {
            int top = fingerY - fingerOffsetInViewY;
            floatingItem.setBounds(0, top, parent.getWidth(), top + floatingItem.getIntrinsicHeight());
            floatingItem.draw(c);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getAction() != MotionEvent.ACTION_DOWN) return selectedDragItemPos != -1;
        View itemView = rv.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null || !isOnHandle(itemView, e)) return false;
        int position = rv.getChildAdapterPosition(itemView);
        if (position == RecyclerView.NO_POSITION) return false;
        selectedDragItemPos = position;
        floatingItem = createFloatingBitmap(itemView);
        fingerAnchorY = (int) e.getY();
        fingerOffsetInViewY = fingerAnchorY - itemView.getTop();
        fingerY = fingerAnchorY;
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (selectedDragItemPos == -1) return;
        int action = e.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (action == MotionEvent.ACTION_UP && moveInterface != null) {
                int newPos = getNewPosition(rv);
                if (newPos != RecyclerView.NO_POSITION) moveInterface.onItemMoved(selectedDragItemPos, newPos);
            }
            selectedDragItemPos = -1;
            floatingItem = null;
        } else {
            // Only the finger's y is tracked here; the library also scrolls the list when the
            // finger nears its top or bottom edge, which this stub never does.
            fingerY = (int) e.getY();
        }
        rv.invalidateItemDecorations();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean isOnHandle(View itemView, MotionEvent e) {
        if (viewHandleId == -1) return true;
        View handle = itemView.findViewById(viewHandleId);
        if (handle == null || handle.getVisibility() != View.VISIBLE) return false;
        int left = 0;
        int top = 0;
        for (View v = handle; v != itemView && v != null; v = (View) v.getParent()) {
            left += v.getLeft();
            top += v.getTop();
        }
        left += itemView.getLeft();
        top += itemView.getTop();
        return e.getX() >= left && e.getX() <= left + handle.getWidth()
                && e.getY() >= top && e.getY() <= top + handle.getHeight();
    }

    /** The adapter position of the item under the middle of the floating item. */
    private int getNewPosition(RecyclerView rv) {
        int count = rv.getChildCount();
        if (count == 0) return RecyclerView.NO_POSITION;
        int middleY = fingerY - fingerOffsetInViewY + floatingItem.getIntrinsicHeight() / 2;
        View first = rv.getChildAt(0);
        if (middleY < first.getTop()) return rv.getChildAdapterPosition(first);
        for (int i = 0; i < count; i++) {
            View child = rv.getChildAt(i);
            if (middleY >= child.getTop() && middleY < child.getBottom()) return rv.getChildAdapterPosition(child);
        }
        return rv.getChildAdapterPosition(rv.getChildAt(count - 1));
    }

    private BitmapDrawable createFloatingBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        BitmapDrawable drawable = new BitmapDrawable(v.getResources(), bitmap);
        drawable.setAlpha(200);
        return drawable;
    }
}
