/*
 * Shows the detail fields of an application in a plain ListView. It takes a list of BodyDescBean
 * entries and a string map from the paramList and paramMap Intent extras and hands both to
 * ApplyDetailListAdapter. It makes no network request, since loadDown does nothing, and the back
 * button only finishes the activity.
 */
package com.renvibex.moldyun.main.act.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.act.bean.BeanAuditApplyDetailALS;
import com.renvibex.moldyun.main.act.dao.ApplyDetailListAdapter;

import java.util.List;
import java.util.Map;

public class ApplyDetailActivity extends BaseActivity {

    private ApplyDetailActivity mThis;
    private ImageView mBack;
    private TextView mTitle;
    private ListView adListView;
    private List<BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.BodyDescBean> bodyDescs;
    private Map<String, String> bodyMap;

    @Override
    public int setview() {
        return R.layout.activity_apply_detail;
    }

    @Override
    public void findview() {
        mBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        adListView = findViewById(R.id.ad_listView);
    }

    @Override
    public void init() {
        mThis = this;
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.audit_ApplyDetailNoTips);
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked casts of serialized extras; a null intent or a missing extra leaves the
            // field null, and that null is still passed to setDataList.
            bodyDescs = (List<BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.BodyDescBean>) intent.getSerializableExtra("paramList");
            bodyMap = (Map<String, String>) intent.getSerializableExtra("paramMap");
        }
        ApplyDetailListAdapter mAdp = new ApplyDetailListAdapter(mThis);
        mAdp.setDataList(bodyDescs, bodyMap);
        adListView.setAdapter(mAdp);
        mAdp.notifyDataSetChanged();
    }

    @Override
    public void setEvents() {
        mBack.setOnClickListener(v -> mThis.finish());
    }

    @Override
    protected void loadDown() {
    }
}
