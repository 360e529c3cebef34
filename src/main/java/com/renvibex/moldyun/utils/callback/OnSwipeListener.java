package com.renvibex.moldyun.utils.callback;

/**
 * Stand-in written from its callers: the delete button of a swiped row.
 */
public interface OnSwipeListener {
    void onDel(Object object);
}
