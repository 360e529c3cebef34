/*
 * Fragment that supplies the AI chat list layout as its view and leaves every lookup, setup,
 * loading and event hook empty, so it shows only the layout.
 */
package com.renvibex.moldyun.main.ai.ui;

import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseFragment;

public class AIChatListFragment extends BaseFragment {

    @Override
    protected int setview() {
        return R.layout.fragment_ai_chat_list;
    }

    @Override
    public void findview(View view) {

    }

    @Override
    public void init() {

    }

    @Override
    protected void loadDown() {

    }

    @Override
    public void setEvents() {

    }
}
