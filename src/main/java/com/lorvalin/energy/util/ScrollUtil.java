/*
 * Tells whether a RecyclerView is scrolled to its bottom.
 */
package com.lorvalin.energy.util;

import android.support.v7.widget.RecyclerView;

public class ScrollUtil {
	/**
	 * 是否滑动到底部
	 *
	 */
	public static boolean isAtBottom(RecyclerView recyclerView) {
		if (recyclerView == null) {
			return false;
		}

		// True once the visible extent plus the offset reach the range, e.g. 800 + 1200 >= 2000.
		if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
			return true;
		}

		return false;
	}
}
