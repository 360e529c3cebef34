package com.renvibex.moldyun.view.swipeMenuListView;

import android.widget.BaseAdapter;

/**
 * Adapter for XSwipeMenuListView; a row can be swiped open only where getSwipEnableByPosition
 * says so.
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}
