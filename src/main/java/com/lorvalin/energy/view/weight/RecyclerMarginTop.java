/*
 * Adds a fixed top gap, in pixels, above every RecyclerView item.
 */
package com.lorvalin.energy.view.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给RecyclerView每一项加上顶部间距(px)
 */
public class RecyclerMarginTop extends RecyclerView.ItemDecoration {
    private int marginTop;

    public RecyclerMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to every item, the first one included: a value of 20 puts 20px above each row.
        outRect.top = marginTop;
    }
}
