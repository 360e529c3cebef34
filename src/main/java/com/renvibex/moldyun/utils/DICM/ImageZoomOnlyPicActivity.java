/*
 * Shows one picture, named by the "showPicId" extra, in a zoomable PhotoView, with a back button
 * that finishes the activity. init stores the id from the launching intent. loadDown turns it into
 * a URL through StringUtil.getPicURL and loads it with PicassoaddHeader, showing the logo image on
 * error. loadDown therefore needs init to have run first.
 */
package com.renvibex.moldyun.utils.DICM;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;

import uk.co.senab.photoview.PhotoView;

public class ImageZoomOnlyPicActivity extends BaseActivity {
    private ImageZoomOnlyPicActivity mThis;
    private ImageView iv_back;
    private PhotoView photoView;
    private String picId;

    public int setview() {
        return R.layout.activity_show_zoom_only_image_view;
    }

    public void findview() {
        this.iv_back = (ImageView) findViewById(R.id.iv_back);
        this.photoView = (PhotoView) findViewById(R.id.photoView);
    }

    public void init() {
        this.mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            this.picId = intent.getStringExtra("showPicId");
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void setEvents() {
        this.iv_back.setOnClickListener(v -> finish());
    }

    protected void loadDown() {
        // RGB_565 stores 2 bytes per pixel and no alpha, half the memory of ARGB_8888.
        PicassoaddHeader.with(this.mThis).load(StringUtil.getPicURL(this.picId)).error(R.mipmap.logo_rectangle).config(Bitmap.Config.RGB_565).into(this.photoView);
    }
}
