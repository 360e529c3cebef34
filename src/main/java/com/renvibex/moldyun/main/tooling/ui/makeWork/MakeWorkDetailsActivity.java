/*
 * Shows a task's details as rows built by DetailsJsonUtils and lets the user open the remark
 * editor from them. init fills the list that the adapter shares with this class by calling
 * transformData with a null map. loadData posts the task id, keeps the raw "data" JSON in
 * dataDeatils, and refills that same list from the parsed map. An adapter callback with tag 3001
 * reads taskId from dataDeatils and starts EditRemarkActivity with the row's value.
 * onActivityResult then calls loadData again when that editor returns.
 */
package com.renvibex.moldyun.main.tooling.ui.makeWork;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorkDetails;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.detailsJson.DetailsJsonUtils;
import com.renvibex.moldyun.utils.detailsJson.bean.BeanDetailsJsonData;
import com.renvibex.moldyun.utils.detailsJson.dao.DetailsJsonAdapter;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MakeWorkDetailsActivity extends BaseActivity {

    private MakeWorkDetailsActivity mThis;
    private ImageView iv_back;
    private TextView mTitle;
    private ListView mListView;
    private String tag = TAG + "   MakeWorkDetailsActivity";

    private String taskId;
    /**
     * Raw JSON of the "data" field from the last successful response. The 3001 handler reads the
     * task id for the editor from it. It stays null until a load has succeeded.
     */
    private String dataDeatils;

    /**
     * One list instance is handed to the adapter in init and then cleared and refilled in place by
     * loadData.
     */
    private List<BeanDetailsJsonData> detailsData;
    private DetailsJsonAdapter mAdapter;
    /**
     * Request code for the editor. onActivityResult reloads only when this code comes back.
     */
    private final int intentCode = 1000;

    private DetailsJsonUtils detailsJsonUtils;

    @Override
    public int setview() {
        return R.layout.activity_make_work_details;
    }

    @Override
    public void findview() {
        iv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mListView = findViewById(R.id.MWD_LV);

    }

    @Override
    public void init() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            taskId = intent.getStringExtra("MakeWorkToDetails");
        }

        mTitle.setText(AppUtil.getRessString(R.string.mfMakeWorkDetailsTitle));
        iv_back.setImageResource(R.mipmap.nav_ic_back);

        detailsJsonUtils = new DetailsJsonUtils(mThis);
        detailsData = new ArrayList<>();
        // The same 1003 type is passed again in loadData with the parsed response map. Here the
        // map is null, before any response exists.
        detailsData.addAll(detailsJsonUtils.transformData(1003, null));

        mAdapter = new DetailsJsonAdapter(mThis, detailsData);
        mListView.setAdapter(mAdapter);

    }

    @Override
    public void setEvents() {
        // 返回键
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                mThis.finish();
            }
        });
        // 点击事件
        mAdapter.setListener(new DetailsJsonAdapter.DetailsJsonListener() {
            @Override
            public void callBack(int tag, Object object) {
                // Only tag 3001 is handled; the adapter's other tags do nothing here.
                switch (tag) {
                    case 3001:
                        try {
                            // This local taskId comes from the stored response and hides the field
                            // taken from the Intent. Any exception, such as a failed cast of
                            // object, is caught, and the editor is then not opened.
                            String taskId = FastJsonUtils.getStringMessage("taskId", dataDeatils);
                            BeanDetailsJsonData beanDetailsJsonData = (BeanDetailsJsonData) object;
                            Intent intent = new Intent(mThis, EditRemarkActivity.class);
                            intent.putExtra("MakeWorkDetailsIdToEditDetails", taskId);
                            intent.putExtra("MakeWorkDetailsContentToEditDetails", beanDetailsJsonData.getDetailsValue());
                            // Starting the editor for a result is what makes onActivityResult
                            // reload the details when the user comes back.
                            startActivityForResult(intent, intentCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        loadData();
    }

    private void loadData() {
        BeanMakeWorkDetails beanMakeWorkDetails = new BeanMakeWorkDetails();
        beanMakeWorkDetails.taskId = taskId;
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(beanMakeWorkDetails, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        // Kept in the field even when it is empty, so the 3001 handler always
                        // reads the latest response.
                        dataDeatils = FastJsonUtils.getStringMessage("data", s);
                        // 解析数据
                        if (dataDeatils != null && !dataDeatils.isEmpty()) {
                            Map<String, Object> mMap = FastJsonUtils.getObjectMap(dataDeatils);
                            if (detailsData != null)
                                detailsData.clear();
                            detailsData.addAll(detailsJsonUtils.transformData(1003, mMap));
                            // The adapter already holds this list. notifyDataSetChanged is still
                            // needed to redraw the refilled rows.
                            mAdapter.setDataList(detailsData);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Reloads for any result code, including when the editor is left with the back key and
            // nothing is saved.
            case intentCode:
                loadData();
                break;
        }
    }
}
