/*
 * Animates a group's children sliding open or shut. expandGroupWithAnimation and
 * collapseGroupWithAnimation first mark the group in the adapter, then make the list lay it out
 * again. While a group is marked, the adapter reports one child of its own extra view type: a
 * vertical box holding every real child, whose height a ValueAnimator drives. When the animation
 * ends the mark is cleared, and the group either shows its real children or is truly collapsed.
 * The list's adapter must be an AnimatedExpandableListAdapter.
 */
package com.lorvalin.energy.view.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

/**
 * 展开、收起分组时子项高度带动画的ExpandableListView
 * 动画期间分组只有一个子项：装着全部真实子项的容器，高度从0到总高(展开)或从总高到0(收起)
 */
public class AnimatedExpandableListView extends ExpandableListView {
    /**
     * Length of each expand or collapse animation, in milliseconds.
     */
    private static final int ANIMATION_DURATION = 300;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupWithAnimation(int groupPosition) {
        // The mark comes first, so the layout that expandGroup causes already asks for the single
        // box child.
        getAnimatedAdapter().startAnimation(this, groupPosition, true);
        return expandGroup(groupPosition);
    }

    public boolean collapseGroupWithAnimation(int groupPosition) {
        // Flat list position of the group's first child; -1 when the list holds none of its
        // children.
        int flatPosition = getFlatListPosition(getPackedPositionForChild(groupPosition, 0));
        // 子项不在屏幕上时直接收起
        if (flatPosition == -1 || flatPosition > getLastVisiblePosition()) {
            return collapseGroup(groupPosition);
        }
        getAnimatedAdapter().startAnimation(this, groupPosition, false);
        // The group stays expanded during the animation. This refresh makes the list fetch the
        // box, which then starts shrinking.
        getAnimatedAdapter().notifyDataSetChanged();
        // The group is still expanded here, so this returns true; onAnimationEnd does the real
        // collapse.
        return isGroupExpanded(groupPosition);
    }

    private AnimatedExpandableListAdapter getAnimatedAdapter() {
        // Any other adapter type throws ClassCastException here.
        return (AnimatedExpandableListAdapter) getExpandableListAdapter();
    }

    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * 正在动画的分组：true 展开，false 收起
         */
        private SparseArray<Boolean> animating = new SparseArray<>();
        /**
         * 动画中的容器，重复取子项时返回同一个，动画不会重新开始
         */
        private SparseArray<View> animViews = new SparseArray<>();
        /**
         * The list that started the latest animation; it is used to collapse the group when a
         * shrink ends.
         */
        private AnimatedExpandableListView listView;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        /**
         * 真实子项的类型数，动画容器另占一个类型
         */
        public int getRealChildTypeCount() {
            return 1;
        }

        private void startAnimation(AnimatedExpandableListView listView, int groupPosition, boolean expand) {
            this.listView = listView;
            animating.put(groupPosition, expand);
            // Drops the box from an earlier animation, so getChildView builds and starts a new
            // one.
            animViews.remove(groupPosition);
        }

        @Override
        public int getChildTypeCount() {
            // One extra type for the box. For example, 1 real type gives 2: type 0 for real
            // children and type 1 for the box.
            return getRealChildTypeCount() + 1;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            // While the group is animating, the box takes the type just past the real ones;
            // otherwise children report type 0.
            return animating.get(groupPosition) != null ? getRealChildTypeCount() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A marked group has exactly one child, the box.
            return animating.get(groupPosition) != null ? 1 : getRealChildrenCount(groupPosition);
        }

        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final Boolean expand = animating.get(groupPosition);
            if (expand == null) {
                return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            }
            View animView = animViews.get(groupPosition);
            // The list asks for children on every layout pass; returning the cached box keeps a
            // single animation running.
            if (animView != null) {
                return animView;
            }
            final LinearLayout box = new LinearLayout(parent.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            // Exact parent width and unbounded height, so each child reports its natural height.
            int widthSpec = MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int totalHeight = 0;
            int count = getRealChildrenCount(groupPosition);
            for (int i = 0; i < count; i++) {
                // convertView is null because the box needs views of its own, not ones recycled by
                // the list.
                View child = getRealChildView(groupPosition, i, i == count - 1, null, box);
                child.measure(widthSpec, heightSpec);
                // For example, three children of 48px give a total of 144px.
                totalHeight += child.getMeasuredHeight();
                box.addView(child);
            }
            // The box starts at 0 when opening and at the full total when closing, so the first
            // frame matches the animation's start.
            final AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, expand ? 0 : totalHeight);
            box.setLayoutParams(params);
            animViews.put(groupPosition, box);

            ValueAnimator animator = expand ? ValueAnimator.ofInt(0, totalHeight) : ValueAnimator.ofInt(totalHeight, 0);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    params.height = (Integer) animation.getAnimatedValue();
                    // Each frame sets the new height and asks for layout, so the rows below move
                    // with the box.
                    box.requestLayout();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animating.remove(groupPosition);
                    // Both marks are removed, so the child counts and types fall back to the real
                    // children.
                    animViews.remove(groupPosition);
                    if (expand) {
                        // Opening: a refresh swaps the box for the real children.
                        notifyDataSetChanged();
                    } else {
                        // Closing: the group, still expanded until now, is collapsed once the box
                        // has shrunk to 0.
                        listView.collapseGroup(groupPosition);
                    }
                }
            });
            animator.start();
            return box;
        }
    }
}
