// Stand-in for XUI's recycler BannerLayout (com.xuexiang.xui); not the real library.
package com.xuexiang.xui.widget.banner.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows its adapter's pages side by side, one at a time, and moves to the next every 3 s. */
public class BannerLayout extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final RecyclerView pages;
    private final LinearLayoutManager layoutManager;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = pages.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                int current = Math.max(layoutManager.findFirstVisibleItemPosition(), 0);
                pages.smoothScrollToPosition((current + 1) % adapter.getItemCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    /**
     * attrs reach only FrameLayout, so banner attributes set in a layout do nothing here; the
     * library view reads them and draws an indicator.
     */
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pages.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pages);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        pages.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
