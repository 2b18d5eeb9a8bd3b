/*
 * Lets a ViewDragHelper drag the single child downward from its resting place at the top.
 * Interception hands sideways moves, and moves over a page that can still scroll up, back to the
 * children; the drag callback clamps the child, stores the offset for layout and reports fractions
 * to the listener. On release the child settles back to 0 or to the full height, and when the
 * helper goes idle there the activity is finished or sent back.
 */
package com.fenrevia.noz_shz.presentation.lib.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.customview.widget.ViewDragHelper;

/**
 * Holds one child that can be dragged away from an edge. The listener learns how far it is dragged;
 * a drag past a quarter of the height ends the activity, or, without {@code shouldEndActivity},
 * goes back as the back key does.
 */
public class SwipeBackLayout extends ViewGroup {

    public enum DragEdge { TOP }

    public interface SwipeBackListener {
        /** Fractions of the drag: of the distance that ends it, and of the whole height. */
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    /** Gives the view of the page now shown, in which the scrolling view is looked up. */
    public interface CurrentPageListener {
        View getCurrentPageView();
    }

    /** The page view and the scrolling view in it; looked up again when null. */
    public View scrollTarget;
    public View scrollChild;

    private final ViewDragHelper dragHelper;
    private DragEdge dragEdge = DragEdge.TOP;
    private SwipeBackListener swipeBackListener;
    private CurrentPageListener currentPageListener;
    private boolean shouldEndActivity = true;
    private int draggingOffset;
    private float downX;
    private float downY;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        swipeBackListener = listener;
    }

    public void setShouldEndActivity(boolean shouldEndActivity) {
        this.shouldEndActivity = shouldEndActivity;
    }

    public void setCurrentPageListener(CurrentPageListener listener) {
        currentPageListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent allows and gives the child at index 0, which must exist,
        // exactly that size.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        View child = getChildAt(0);
        child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Placing the child at draggingOffset keeps a layout pass during or after a drag from
        // snapping it back to the top.
        getChildAt(0).layout(0, draggingOffset, r - l, draggingOffset + b - t);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY) || canChildScrollUp())) {
            // Sideways moves belong to the pager, and a page that is scrolled down scrolls back first.
            return false;
        }
        // The down event also reaches the helper here, which it needs to start tracking before it
        // can capture on a later move.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private boolean canChildScrollUp() {
        if (scrollTarget == null) {
            // Looked up only while null, so after the page changes these fields have to be set to
            // null for the new page to be searched.
            scrollTarget = currentPageListener != null ? currentPageListener.getCurrentPageView() : getChildAt(0);
        }
        if (scrollChild == null) {
            scrollChild = findScrollView(scrollTarget);
        }
        // canScrollVertically(-1) is true while the content is not at its top, so the drag waits
        // until the page is scrolled back up.
        return scrollChild != null && scrollChild.canScrollVertically(-1);
    }

    /**
     * Depth-first in child order: the view itself if it is a ScrollView, list or WebView, else the
     * first such view among its descendants, else null.
     */
    private static View findScrollView(View view) {
        if (view instanceof ScrollView || view instanceof AbsListView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return dragEdge == DragEdge.TOP;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getHeight();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the child between its resting place and one full height below it.
            return Math.max(0, Math.min(top, getHeight()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            draggingOffset = top;
            if (swipeBackListener != null) {
                // Example with height 2000: the end distance is 500, so a drag to 300 reports 0.6
                // and 0.15, and a drag to 600 reports 1 (capped) and 0.3.
                swipeBackListener.onViewPositionChanged(Math.min(1f, top / (getHeight() / 4f)), top / (float) getHeight());
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Integer quarter: at height 2000 a release at 600 settles to 2000 and ends, a release
            // at 500 or less settles back to 0.
            boolean end = draggingOffset > getHeight() / 4;
            dragHelper.settleCapturedViewAt(0, end ? getHeight() : 0);
            postInvalidateOnAnimation();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // draggingOffset > 0 keeps a layout of height 0 from counting as fully dragged; the
            // context has to be an Activity for the cast.
            if (state == ViewDragHelper.STATE_IDLE && draggingOffset > 0 && draggingOffset == getHeight()) {
                Activity activity = (Activity) getContext();
                if (shouldEndActivity) {
                    activity.finish();
                } else {
                    activity.onBackPressed();
                }
            }
        }
    }
}
