package com.renvibex.moldyun.view.swipeMenuListView;

/**
 * Fills the menu that a swiped row of XSwipeMenuListView reveals.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
