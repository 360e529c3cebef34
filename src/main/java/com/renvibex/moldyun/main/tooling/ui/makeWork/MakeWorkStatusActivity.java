/*
 * Shows the entries of a schedule passed in through the Intent in a two-column grid. Everything
 * comes from the "MakeWorkScheduleToScheduleDetails" extra; this screen makes no network request.
 */
package com.renvibex.moldyun.main.tooling.ui.makeWork;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorkScheduleALS;
import com.renvibex.moldyun.main.tooling.dao.MakeWorkStatusAdapter;

public class MakeWorkStatusActivity extends BaseActivity {

    private MakeWorkStatusActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private RecyclerView mRecyclerView;
    private BeanMakeWorkScheduleALS scheduleData;

    @Override
    public int setview() {
        return R.layout.activity_make_work_status;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mRecyclerView = findViewById(R.id.makeWorkStatus_rv);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.mfMakeWorkStatusTitle));

        Intent intent = getIntent();
        if (intent != null) {
            // Null when the extra is missing. The adapter is then left without any data list.
            scheduleData = (BeanMakeWorkScheduleALS) intent.getSerializableExtra("MakeWorkScheduleToScheduleDetails");
        }

        MakeWorkStatusAdapter makeWorkStatusAdapter = new MakeWorkStatusAdapter(mThis);
        if (scheduleData != null) {
            makeWorkStatusAdapter.setDataList(scheduleData.getData());
        }
        // A span count of 2 lays the entries out two per row.
        GridLayoutManager gridLayout = new GridLayoutManager(mThis, 2,
                GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayout);
        mRecyclerView.setAdapter(makeWorkStatusAdapter);

    }

    @Override
    public void setEvents() {
        // 返回键
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThis.finish();
            }
        });
    }

    @Override
    protected void loadDown() {

    }
}
