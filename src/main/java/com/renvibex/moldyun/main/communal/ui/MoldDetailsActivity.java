/*
 * Shows the details of one mold as a list of rows produced by DetailsJsonUtils. init reads the
 * details type and mold id from the Intent, sets the title, and seeds a DetailsJsonAdapter.
 * setEvents wires the back button and registers this activity as the row listener on that adapter,
 * so it needs init to have run first. loadDown posts a request carrying the mold id. A reply with
 * the success code has its "data" object turned into a map and then into a new row list for the
 * same adapter. Row callbacks of two types show the row's values in a toast.
 */
package com.renvibex.moldyun.main.communal.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.communal.bean.BeanMoldDetail;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.detailsJson.DetailsJsonUtils;
import com.renvibex.moldyun.utils.detailsJson.bean.BeanDetailsJsonData;
import com.renvibex.moldyun.utils.detailsJson.dao.DetailsJsonAdapter;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 模具详情
 * */

public class MoldDetailsActivity extends BaseActivity implements DetailsJsonAdapter.DetailsJsonListener {
    /**
     * Log tag built from the base TAG plus this class name; used when logging the picture URL.
     */
    private String Tag = TAG + "   " + MoldDetailsActivity.class.getSimpleName();

    private MoldDetailsActivity mThis;

    private ImageView iv_back;
    private TextView mTitle;
    private ListView xListView;

    /**
     * Guard for initPic: while this is null, no picture is loaded.
     */
    private View view;

    /**
     * Selects which row layout transformData produces and which title is shown; 1006 is the mold
     * type used when the Intent gives none.
     */
    private int detailsType;
    /**
     * Mold id taken from the Intent and sent with every detail request.
     */
    private String intenParam;

    private List<BeanDetailsJsonData> detailsData;
    private DetailsJsonAdapter mAdapter;
    private DetailsJsonUtils detailsJsonUtils;

    @Override
    public int setview() {
        return R.layout.public_use_activity_details;
    }

    @Override
    public void findview() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        xListView = findViewById(R.id.public_use_xListView);
    }

    @Override
    public void init() {
        mThis = this;

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 0, which the next check turns into the default 1006.
            detailsType = intent.getIntExtra("integratedListToDeatilsType", 0);
            intenParam = intent.getStringExtra("paramLongId");
        }
        if (detailsType == 0) {
            detailsType = 1006;
        }

        String titleText = "";
        // Only 1006 has a title; any other type passed in leaves the title text empty.
        switch (detailsType) {
            case 1006: {
                titleText = AppUtil.getRessString(R.string.communal_mold_title);
            }
            break;
        }
        mTitle.setText(titleText);
        iv_back.setImageResource(R.mipmap.nav_ic_back);

        // 详情初始化
        detailsJsonUtils = new DetailsJsonUtils(mThis);
        detailsData = new ArrayList<>();
        // Seeds the list from transformData with a null map; a successful response later replaces
        // the rows through setDataList.
        detailsData.addAll(detailsJsonUtils.transformData(detailsType, null));
        mAdapter = new DetailsJsonAdapter(mThis, detailsData);
        xListView.setAdapter(mAdapter);
    }

    @Override
    public void setEvents() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThis.finish();
            }
        });
        // Needs mAdapter from init, so it throws a NullPointerException if called before init.
        mAdapter.setListener(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    protected void loadDown() {
        // A fresh request bean is built on each refresh, carrying only the mold id from the
        // Intent.
        BeanMoldDetail bean = new BeanMoldDetail();
        bean.moldId = intenParam;
        getMoldDetail(bean);
    }

    /**
     * 获取模具详情
     */
    private void getMoldDetail(BeanMoldDetail bean) {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            // On failure only the loading dialog is closed; the list keeps whatever rows it
            // already shows.
            @Override
            public void onError(int error_code, String message) {
                // 隐藏进度
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                // 隐藏进度
                DialogManger.dismissLoadingDialog();
                try {
                    // Only the success code proceeds; any other code, an empty "data" string, or
                    // any exception during parsing leaves the list unchanged.
                    int diCode = FastJsonUtils.getIntCode(data);
                    if (diCode == Global.JSON_NET_SUCC) {
                        String details = FastJsonUtils.getStringMessage("data", data);
                        if (details != null && !details.isEmpty()) {
                            Map<String, Object> maps = FastJsonUtils.getObjectMap(details);

                            //*************** 模具详情解析 ***************
                            List<BeanDetailsJsonData> mBeanDetailsJsonData = detailsJsonUtils.transformData(detailsType, maps);
                            mAdapter.setDataList(mBeanDetailsJsonData);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化图片信息
     */
    private void initPic(String picId) {
        if (view == null) {
            return;
        }
        ImageView picture = view.findViewById(R.id.public_use_image);
        // The download URL is built from the report-file endpoint and the picture id.
        String pictureUrl = ConnectService.getFileUrl(mThis, URL_M4.CmmReportDownFile_URL(), picId);
        Logger.v(Tag, "url:" + pictureUrl);
        // Both memory and network caching are bypassed, so every call fetches the image anew; on
        // failure the rectangular logo is shown instead.
        PicassoaddHeader.with(mThis)
                .load(pictureUrl)
                .memoryPolicy(MemoryPolicy.NO_CACHE)//不缓存
                .networkPolicy(NetworkPolicy.NO_CACHE)//不缓存
                .error(R.mipmap.logo_rectangle)
                .into(picture);
    }

    /**
     * 详情回调
     */
    @Override
    public void callBack(int TYPE, Object data) {
        // The adapter is expected to pass a BeanDetailsJsonData; any other object makes this cast
        // throw ClassCastException.
        BeanDetailsJsonData detailsJsonData = (BeanDetailsJsonData) data;
        switch (TYPE) {
            // Shows the row's value followed by its subsidiary value in angle brackets, e.g. value
            // "M-01" with subsidiary "12" gives "M-01<12>".
            case 100501: {
                ToastUtil.showSecurity(detailsJsonData.getDetailsValue() + "<" + detailsJsonData.getSubsidiaryValue() + ">");
            }
            break;
            // Same toast as 100501; all other types are ignored.
            case 100502: {
                ToastUtil.showSecurity(detailsJsonData.getDetailsValue() + "<" + detailsJsonData.getSubsidiaryValue() + ">");
            }
            break;
        }
    }

}
