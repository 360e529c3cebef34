package com.renvibex.moldyun.utils.callback;

/**
 * The delete button of a swiped row.
 */
public interface OnSwipeListener {
    void onDel(Object object);
}
