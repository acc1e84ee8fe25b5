/*
 * A pull-to-refresh layout that hands a gesture to its children once the gesture turns sideways.
 * ACTION_DOWN records the start point and clears the horizontal flag. Each ACTION_MOVE compares
 * the distances moved, and once a gesture is judged horizontal, none of its later events are
 * intercepted. All other cases defer to SwipeRefreshLayout.
 */
package com.lorvalin.energy.view.weight;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 只拦截竖直方向滑动的下拉刷新，横向滑动留给子控件(如轮播图)
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontal;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The device's scaled touch slop: the distance a finger must move before the motion counts
        // as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once decided, the rest of the gesture stays with the child without being
                // measured again.
                if (horizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // 横向移动超过阈值且大于竖向移动，本次手势不再拦截
                if (dx > touchSlop && dx > dy) {
                    horizontal = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
