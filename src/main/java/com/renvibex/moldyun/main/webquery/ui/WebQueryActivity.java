/*
 * Supplies only the web query layout to BaseActivity. Its find, init, load and event hooks are all
 * empty, so the screen adds no behaviour of its own.
 */
package com.renvibex.moldyun.main.webquery.ui;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;

public class WebQueryActivity extends BaseActivity {

    @Override
    public int setview() {
        return R.layout.activity_web_query;
    }

    @Override
    public void findview() {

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
