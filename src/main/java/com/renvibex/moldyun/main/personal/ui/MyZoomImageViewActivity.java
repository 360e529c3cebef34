/*
 * Shows the signed-in user's avatar full size in a zoomable PhotoView and offers an edit action.
 * The base class gets the layout from setview, has findview bind the views, has init reveal the
 * edit label and has setEvents wire the back and edit clicks. onResume reads the cached UserInfo
 * and loads its head image through Picasso, falling back to a default picked by sex. The edit
 * label opens Portrait_touxiangActivity.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.uploadpic.Portrait_touxiangActivity;

import uk.co.senab.photoview.PhotoView;

public class MyZoomImageViewActivity extends BaseActivity {
    private PhotoView look_pic;
    private SpObjectUtils spObjectUtils;
    private Bitmap bitmap;
    private ImageView iv_back;
    private TextView compile;

    @Override
    public int setview() {
        return R.layout.activity_my_zoom_image_view;
    }

    @Override
    public void findview() {
        look_pic = (PhotoView) findViewById(R.id.look_pic);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        compile = (TextView) findViewById(R.id.title_compile);
    }

    @Override
    public void init() {
        // The edit label is made visible here; its click handler, which opens the portrait screen,
        // is set in setEvents.
        compile.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadDown() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cache is read again on every resume rather than once in init, so a change to the
        // cached user made while another screen was on top shows on return; with no cached
        // UserInfo the view keeps what it showed before.
        spObjectUtils = new SpObjectUtils(this);
        UserInfo info = spObjectUtils.getObject(CacheConstants.UESR_INFO, UserInfo.class);
        if (info != null) {
            // A blank head image path skips the network load and sets the sex-based default
            // drawable directly; a failed load falls back to that same drawable.
            if (StringUtil.isNotNUllEmpty(info.getHeadImg())) {
                PicassoaddHeader.with(this)
                        .load(StringUtil.getPicURL(info.getHeadImg()))
                        .error(StatusUtils.getHeardImg(info.getSex()))
                        .into(look_pic);
            } else {
                look_pic.setImageResource(StatusUtils.getHeardImg(info.getSex()));
            }
        }

    }

    @Override
    public void setEvents() {
        iv_back.setOnClickListener(v -> {
            finish();
        });
        compile.setOnClickListener(v -> {
            startActivity(new Intent(MyZoomImageViewActivity.this, Portrait_touxiangActivity.class));
        });
    }
}
