package com.renvibex.moldyun.view.xrecyclerview;

/**
 * An adapter whose items SimpleItemTouchHelperCallback lets the user drag to a new place.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
