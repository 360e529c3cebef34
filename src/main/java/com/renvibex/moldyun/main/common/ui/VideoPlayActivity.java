/*
 * Screen that shows the activity_video_play layout. It sets that layout in onCreate, and every
 * BaseActivity hook here is left empty.
 */
package com.renvibex.moldyun.main.common.ui;

import android.os.Bundle;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;

public class VideoPlayActivity extends BaseActivity {

    @Override
    public int setview() {
        return 0;
    }

    @Override
    public void findview() {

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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the superclass's creation work has run before this
        // layout becomes the content view.
        setContentView(R.layout.activity_video_play);

    }


}
