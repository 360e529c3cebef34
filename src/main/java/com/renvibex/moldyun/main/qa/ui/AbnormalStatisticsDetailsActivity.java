/*
 * Shows a list of abnormal statistics rows received in the "paramList" intent extra and titles the
 * screen by the type of the first row. init reads the extra and creates the adapter, and loadDown
 * hands the list to that adapter, so init must run before loadDown. Tapping a row whose type
 * equals the section code opens QAApplyQueryActivity with that row; the back icon finishes the
 * activity.
 */
package com.renvibex.moldyun.main.qa.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.qa.dao.AbnormalStatisticsDAdapter;
import com.renvibex.moldyun.main.qa.data.AbnormalStatisticsData;
import com.renvibex.moldyun.utils.enumUtils.QamEnum;

import java.util.List;

public class AbnormalStatisticsDetailsActivity extends BaseActivity {
    private ListView mlv;
    private ImageView mIv_back;
    private TextView mTitle;
    private AbnormalStatisticsDetailsActivity mThis;
    /**
     * Stays null when there is no intent or no extra; the wildcard lets a list of any
     * AbnormalStatisticsData subclass be accepted without copying.
     */
    private List<? extends AbnormalStatisticsData> datas;//列表数据，可以是工段统计数据，也可以是原因统计数据。
    private AbnormalStatisticsDAdapter adapter;

    @Override
    public int setview() {
        return R.layout.activity_abnormal_statistics_details;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mlv = findViewById(R.id.qam_asd_lv);
    }

    @Override
    public void init() {
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = getIntent();
        // The extra is cast unchecked, so a list of another element type would only fail later,
        // when an element is read.
        if (null != intent) {
            //接收传入的列表数据
            datas = (List<? extends AbnormalStatisticsData>) intent.getSerializableExtra("paramList");
        }
        mThis = this;
        //初始化ListView的adapter
        adapter = new AbnormalStatisticsDAdapter(mThis);
        mlv.setAdapter(adapter);
        // The title depends only on element 0. For example, a list whose first row has the section
        // type code gets the section title even if later rows differ. A null or empty list leaves
        // the title from the layout unchanged.
        if (null != datas && datas.size() > 0) {
            AbnormalStatisticsData abnormalStatisticsData = datas.get(0);
            if (abnormalStatisticsData.getType() == QamEnum.StatisticsType.工段.getCode()) {
                mTitle.setText(R.string.qam_SectionQualityAnomalyStatistics);
            } else {
                mTitle.setText(R.string.qam_AbnormalCauseStatistics);
            }
        }

    }

    @Override
    public void setEvents() {
        //列表的点击事件，如果点击的是工段数，就跳转到查询页面
        mlv.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes datas directly; this matches the rows shown because loadDown gives
            // the adapter this same list.
            AbnormalStatisticsData abnormalStatisticsData = datas.get(position);
            if (abnormalStatisticsData.getType() == QamEnum.StatisticsType.工段.getCode()) {
                Intent intent = new Intent(mThis, QAApplyQueryActivity.class);
                intent.putExtra("paramObject", abnormalStatisticsData);
                startActivity(intent);
            }
        });
        //返回按钮的点击事件
        mIv_back.setOnClickListener(v -> mThis.finish());
    }


    @Override
    protected void loadDown() {
        // The adapter was created empty in init; the list reaches it here.
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
    }
}
