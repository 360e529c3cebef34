/*
 * Fragment that supplies only its layout resource. Every other lifecycle hook is left empty.
 */
package com.renvibex.moldyun.main.report.ui;

import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseFragment;

public class IDProcessFragment extends BaseFragment {

    @Override
    protected int setview() {
        return R.layout.fragment_idprocess;
    }

    @Override
    public void findview(View view) {
    }

    @Override
    public void init() {
    }

    @Override
    public void setEvents() {
    }

    @Override
    protected void loadDown() {
    }
}
