/*
 * Shows the details of one section task that arrives as the Intent extra "paramObject". The screen
 * has four text fields, a part image fetched by file id, animated bars for quantity and estimated
 * time, two remarks, and a list of extra rows. The extra rows come from the JSON asset
 * mf_sectionTaskQueryDetail.json, and each row names keys that are looked up in a map built from
 * the task to fill its value, id and colour. init prepares the asset rows and the adapter, and
 * loadDown fills everything only when a task was received. loadDown depends on the views from
 * findview and the adapter from init already existing.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.BaseHeaderAdapter;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanHSectionTaskDetailALS;
import com.renvibex.moldyun.main.tooling.bean.BeanSectionTaskQueryALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.MultiStateBarView;
import com.renvibex.moldyun.view.customview.MyListView;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.util.List;
import java.util.Map;

/**
 * 工序任务，查询----详情
 */
public class SectionTaskQueryDetailActivity extends BaseActivity {

    private ImageView mIv_back;
    private TextView mTitle;
    private SectionTaskQueryDetailActivity mThis;
    private RoundImageView mImg;
    private TextView mTaskName;
    private TextView mBatch;
    private TextView mMoldName;
    private TextView mPartName;

    private MultiStateBarView mNumBar;
    private TextView mNum;
    private MultiStateBarView mEstimatedTimeBar;
    private TextView mEstimatedTime;
    private MyListView mOtherInfo;
    private TextView mProcessNote;
    private TextView mSectionNote;
    /**
     * Suffix added after the estimated time. It changes to " min " when the module value
     * CappProcessTimeUnit is "2", so an estimate of 3 shows as "3 h " or "3 min ".
     */
    private String timeUint = " h ";
    /**
     * Task passed in by the caller. It stays null when there is no intent or no extra, and then
     * loadDown leaves the views empty.
     */
    private BeanSectionTaskQueryALS.DataBean.DataListBean data;

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mImg = (RoundImageView) findViewById(R.id.mf_sectionTaskQueryD_img);
        mTaskName = (TextView) findViewById(R.id.mf_sectionTaskQueryD_taskName);
        mBatch = (TextView) findViewById(R.id.mf_sectionTaskQueryD_batch);
        mMoldName = (TextView) findViewById(R.id.mf_sectionTaskQueryD_moldName);
        mPartName = (TextView) findViewById(R.id.mf_sectionTaskQueryD_partName);

        mNumBar = (MultiStateBarView) findViewById(R.id.mf_sectionTaskQueryD_numBar);
        mNum = (TextView) findViewById(R.id.mf_sectionTaskQueryD_num);
        mEstimatedTimeBar = (MultiStateBarView) findViewById(R.id.mf_sectionTaskQueryD_estimatedTimeBar);
        mEstimatedTime = (TextView) findViewById(R.id.mf_sectionTaskQueryD_estimatedTime);
        mOtherInfo = (MyListView) findViewById(R.id.mf_sectionTaskQueryD_otherInfo);
        mProcessNote = (TextView) findViewById(R.id.mf_sectionTaskQueryD_processNote);
        mSectionNote = (TextView) findViewById(R.id.mf_sectionTaskQueryD_sectionNote);
    }

    @Override
    public void init() {
        mThis = SectionTaskQueryDetailActivity.this;
        mTitle.setText(R.string.mf_SectionTaskQueryD);
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = getIntent();
        if (intent != null) {
            data = (BeanSectionTaskQueryALS.DataBean.DataListBean) intent.getSerializableExtra("paramObject");
        }

        // Calling equals on the literal keeps the check from failing when the module value is
        // null. Any value other than "2" keeps hours.
        if ("2".equals(ModuleValueByCode.getInstance(mThis).getModuleValue("CappProcessTimeUnit"))) {
            timeUint = " min ";
        }

        // A read or parse failure is only printed, so otherInfoList stays null and the adapter
        // gets null rows until initDataView tries the asset again.
        try {
            String json = AssetsUtils.readText(mThis, "mf_sectionTaskQueryDetail.json");
            otherInfoList = FastJsonUtils.getBeanList(json, BeanHSectionTaskDetailALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBaseAdapter = new BaseHeaderAdapter(mThis);
        mBaseAdapter.setDatas(otherInfoList);
        mOtherInfo.setAdapter(mBaseAdapter);
    }

    /**
     * Row templates from the asset. initDataView changes these same objects in place, filling
     * their value, id and colour.
     */
    private List<BeanHSectionTaskDetailALS> otherInfoList;
    protected BaseHeaderAdapter mBaseAdapter;

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
    }

    @Override
    protected void loadDown() {
        // Without a task nothing is filled, and the list keeps the rows loaded in init.
        if (data != null) {
            //如果详细数据不为空则进行数据初始化操作
            try {
                // Any exception from filling the views, including a failed asset reload, is
                // printed here instead of being passed on.
                initDataView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 初始化 详细 数据
     */
    private void initDataView() throws Exception {
        mTaskName.setText(StringUtil.removeStrNull(data.getTaskName()));
        mBatch.setText(StringUtil.removeStrNull(data.getBatchName()));
        mMoldName.setText(StringUtil.removeStrNull(data.getMoldName()));
        mPartName.setText(StringUtil.removeStrNull(data.getPartName()));

        // The image URL is built from the part's image file id. logo_square is shown if loading
        // fails, and RGB_565 stores two bytes per pixel instead of four.
        String fileUrl = ConnectService.getFileUrl(mThis, URL_M4.CmmReportDownFile_URL(),
                data.getPartImgFileId());
        PicassoaddHeader.with(mThis).load(fileUrl).error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565).into(mImg);

        mNumBar.hasStartEndRoundBar(true);
        mNumBar.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));

        mEstimatedTimeBar.hasStartEndRoundBar(true);
        mEstimatedTimeBar.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));

        mNum.setText(data.getQuantity() + "");
        // Each bar's fill comes from the task's own ratio field, and its label shows the raw
        // number.
        mNumBar.startAnim(data.getQuantityRatio(), true);
        mEstimatedTime.setText(data.getEstimateTime() + timeUint);
        mEstimatedTimeBar.startAnim(data.getEstimateTimeRatio(), true);

        mProcessNote.setText(StringUtil.removeStrNull(data.getMainRemark()));
        mSectionNote.setText(StringUtil.removeStrNull(data.getSectionRemark()));


        // Task fields are turned into a map so that the asset rows can name the field they show as
        // a plain string key.
        Map<String, Object> map = ObjectUtils.objectToStrMap(data);
        if (otherInfoList == null) {
            // This is the second attempt after the load in init failed. Here an exception goes up
            // to loadDown's catch.
            otherInfoList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis,
                    "mf_sectionTaskQueryDetail.json"), BeanHSectionTaskDetailALS.class);
        }

        if (map != null && otherInfoList != null) {
            for (BeanHSectionTaskDetailALS bean : otherInfoList) {
                // Only non-empty keys are looked up. If a row's valueKey is "k", its value becomes
                // the string of map.get("k"), and a row with an empty key keeps its asset value.
                if (StringUtil.isNotNUllEmpty(bean.getValueKey())) {
                    bean.setValue(StringUtil.ObjectToString(map.get(bean.getValueKey())));
                }
                if (StringUtil.isNotNUllEmpty(bean.getValueIdKey())) {
                    bean.setValueId(StringUtil.ObjectToString(map.get(bean.getValueIdKey())));
                }
                if (StringUtil.isNotNUllEmpty(bean.getValueColorKey())) {
                    bean.setValueColor(StringUtil.ObjectToString(map.get(bean.getValueColorKey())));
                }
            }
        }

        // The list is set again because it may have been reloaded above. notifyDataSetChanged then
        // redraws the rows with their filled values.
        mBaseAdapter.setDatas(otherInfoList);
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    public int setview() {
        return R.layout.activity_mf_section_task_query_detail_layout;
    }
}
