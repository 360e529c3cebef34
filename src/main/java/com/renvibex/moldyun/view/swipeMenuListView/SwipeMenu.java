package com.renvibex.moldyun.view.swipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons behind one row of XSwipeMenuListView, in order from left to right.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
