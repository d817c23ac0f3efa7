/*
 * Keeps a horizontal scroll position in pixels and rebuilds the row on each layout. Gestures and
 * the scroller only change nextX and request a layout; onLayout clamps it to 0..maxX and turns the
 * change into a pixel shift dx. It then drops the views the shift pushes out, fetches adapter
 * views for the gaps, and places every attached view from displayOffset. leftViewIndex,
 * rightViewIndex and displayOffset must change together, since a tap's adapter position and the
 * first view's left edge come from them. Views dropped from either end go to recycledViews and are
 * handed back to the adapter as convertView.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

import unnamed.HorizontalListDataObserver;
import unnamed.HorizontalListLayoutRunnable;
import unnamed.HorizontalListTouchListener;

/**
 * A list that lays its adapter's views out in one row and scrolls sideways by drag and fling. Only
 * the views that show are attached; the ones scrolled out are kept for reuse. A tap on an item
 * calls the item click listener.
 */
public class View_HorizontalListView extends AdapterView<ListAdapter> {

    public ListAdapter adapter;
    /** Adapter position of the view just left of the first attached one. */
    public int leftViewIndex = -1;
    /** Adapter position of the view just right of the last attached one. */
    public int rightViewIndex = 0;
    /**
     * Scroll position, in pixels from the first item's left edge, that the attached views were
     * last laid out for.
     */
    public int currentX;
    /**
     * Scroll position the next layout moves to; drags and flings write it.
     */
    public int nextX;
    /**
     * Largest scroll position. It stays Integer.MAX_VALUE until fillList fetches the last item, so
     * before that only the lower bound clamps.
     */
    public int maxX = Integer.MAX_VALUE;
    /**
     * Left edge, in view pixels, of the first attached view; it is zero or negative once the row
     * has scrolled.
     */
    public int displayOffset = 0;
    public Scroller scroller;
    public GestureDetector gestureDetector;
    public final LinkedList<View> recycledViews = new LinkedList<>();
    public boolean dataChanged = false;
    /** Set while a fling has a further layout posted. */
    public boolean layoutPending = false;
    public final DataSetObserver dataObserver = new HorizontalListDataObserver(this);

    public View_HorizontalListView(Context context) {
        this(context, null);
    }

    public View_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        setOnTouchListener(new HorizontalListTouchListener(this));
    }

    public static void setDataChanged(View_HorizontalListView view, boolean changed) {
        view.dataChanged = changed;
    }

    public static void setLayoutPending(View_HorizontalListView view, boolean pending) {
        view.layoutPending = pending;
    }

    /**
     * Back to the first item, with no view attached.
     */
    public static void resetState(View_HorizontalListView view) {
        view.leftViewIndex = -1;
        view.rightViewIndex = 0;
        view.displayOffset = 0;
        view.currentX = 0;
        view.nextX = 0;
        view.maxX = Integer.MAX_VALUE;
        // Stopping the scroller keeps an old fling from moving the rebuilt row.
        view.scroller.forceFinished(true);
        view.removeAllViewsInLayout();
    }

    public static void clearRecycled(View_HorizontalListView view) {
        view.recycledViews.clear();
    }

    public static GestureDetector getGestureDetector(View_HorizontalListView view) {
        return view.gestureDetector;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // The old adapter is unhooked first so its changes no longer flag this list.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        resetState(this);
        // The recycled views came from the old adapter, so they are not offered to the new one.
        clearRecycled(this);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // After a data change every view is dropped and items are fetched again from 0. nextX
        // keeps the old position, so dx shifts the fresh views straight to it.
        if (dataChanged) {
            int oldX = currentX;
            resetState(this);
            nextX = oldX;
            dataChanged = false;
        }
        // A running fling supplies the position; computeScrollOffset advances it to the current
        // time.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // dx is the shift applied to the views: going from currentX 100 to nextX 130 gives dx -30,
        // so every view moves 30 px left. Removing before filling lets fillList reuse the views
        // just dropped.
        int dx = currentX - nextX;
        removeHiddenViews(dx);
        fillList(dx);
        positionViews(dx);
        currentX = nextX;
        layoutPending = false;
        // While the fling runs, HorizontalListLayoutRunnable is posted so that another layout
        // follows.
        if (!scroller.isFinished()) {
            layoutPending = true;
            post(new HorizontalListLayoutRunnable(this));
        }
    }

    /**
     * Adds without a relayout pass and measures at once, because fillList needs the measured width
     * right away; viewPos -1 appends and 0 puts the view first. Items without layout params wrap
     * their width and fill the height.
     */
    public void addChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    /**
     * Edges are in the current layout's coordinates, so dx is added to test where they will sit
     * after the shift; the right end fills while the shifted edge is short of the view's width.
     */
    public void fillList(int dx) {
        int edge = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() : 0;
        // to the right
        while (edge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, recycledViews.poll(), this);
            addChild(child, -1);
            edge += child.getMeasuredWidth();
            // Fetching the last item fixes maxX from its right edge: a 500 px view with 800 px of
            // items at currentX 0 gives maxX 300, and a row narrower than the view gives zero.
            if (rightViewIndex == adapter.getCount() - 1) {
                maxX = currentX + edge - getWidth();
            }
            if (maxX < 0) {
                maxX = 0;
            }
            rightViewIndex++;
        }
        // to the left
        edge = getChildCount() > 0 ? getChildAt(0).getLeft() : 0;
        while (edge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, recycledViews.poll(), this);
            addChild(child, 0);
            edge -= child.getMeasuredWidth();
            leftViewIndex--;
            // displayOffset moves left by each prepended width so it stays the first view's left
            // edge.
            displayOffset -= child.getMeasuredWidth();
        }
    }

    /**
     * A view goes once the shift leaves it wholly outside the view; dropping one on the left adds
     * its width to displayOffset so the rest keep their place.
     */
    public void removeHiddenViews(int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            recycledViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycledViews.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    public void positionViews(int dx) {
        if (getChildCount() > 0) {
            // Applies this layout's shift once, then lays the views edge to edge from it at their
            // measured sizes, aligned to the top.
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width;
            }
        }
    }

    /**
     * Scrolls on drag, flings on a quick swipe, and turns a tap on an item into an item click.
     */
    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Stops a fling when a finger lands; returning true lets the detector report the
            // scroll, fling or tap that follows.
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is positive when the finger moves left, which scrolls toward later items.
            nextX += (int) distanceX;
            requestLayout();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The velocity is negated because a leftward swipe, with negative velocityX, must
            // raise nextX; the fling is bounded to 0..maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Rect rect = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(rect);
                if (rect.contains((int) e.getX(), (int) e.getY())) {
                    // The first attached view is item leftViewIndex + 1, so with leftViewIndex 4
                    // the third attached view (i 2) is item 7.
                    int position = leftViewIndex + 1 + i;
                    performItemClick(child, position, adapter.getItemId(position));
                    return true;
                }
            }
            return false;
        }
    }
}
