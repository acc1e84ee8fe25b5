/*
 * Callbacks for removing a list item and for moving one from one position to another.
 */
package com.lorvalin.energy.view.weight.gridview;

/**
 * 列表项拖动、删除的回调
 */
public interface ItemTouchListener {

    void removeItem(int position);

    void moveItem(int fromPosition, int toPosition);
}
