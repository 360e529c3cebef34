/*
 * Lists the operation records of one task. init takes the task id from the
 * "toOperationDetailTaskId" extra, stores it in a request bean and binds an empty adapter.
 * loadDown posts that bean and, on a successful code, parses the whole response into a
 * BeanOperationALS whose data list becomes the adapter's rows.
 */
package com.renvibex.moldyun.main.cad.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cad.bean.BeanOperation;
import com.renvibex.moldyun.main.cad.bean.BeanOperationALS;
import com.renvibex.moldyun.main.cad.dao.OperationDetailAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

public class OperationDetailActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;
    private ListView mListView;

    /**
     * Request bean built once in init and reused by loadDown, so loadDown only works after init
     * has run.
     */
    private BeanOperation operation;
    private OperationDetailAdapter mAdapter;
    private long taskId;

    @Override
    public int setview() {
        return R.layout.activity_operation_detail;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mListView = (ListView) findViewById(R.id.operationDetail_list);
    }

    @Override
    public void init() {
        mTitle.setText(R.string.communal_operation_title);
        Intent intent = getIntent();
        if (intent != null) {
            // getLongExtra returns the default 0 when the extra is absent, so the request is still
            // sent, with task id 0.
            taskId = intent.getLongExtra("toOperationDetailTaskId", 0);
        }
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        operation = new BeanOperation();
        operation.taskId = taskId;
        mAdapter = new OperationDetailAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperationDetailActivity.this.finish();
            }
        });

    }

    @Override
    protected void loadDown() {
        // The dialog is dismissed on error and on response, before any parsing, so a parse failure
        // cannot leave it showing.
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(this).JsonPost(operation, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        // The full response, not just a data field, is mapped to the bean. A null
                        // bean or a null data list keeps the current rows, and so does any
                        // exception caught below.
                        BeanOperationALS als = FastJsonUtils.getSingleBean(response, BeanOperationALS.class);
                        if (als != null && als.getData() != null) {
                            mAdapter.setDataList(als.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
