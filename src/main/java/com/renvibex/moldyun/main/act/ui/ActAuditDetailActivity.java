/*
 * Shows the detail of one workflow audit task and lets the user pass or reject it. The task id,
 * process instance id and type come from the launching Intent. loadDown posts them to the server,
 * and DetailsJsonUtils turns the returned data map into rows for DetailsJsonAdapter. Pass submits
 * at once, while reject first asks for a required remark in an input dialog. A successful
 * submission shows a toast, posts ACT_WORKFLOW_UPATA when a task id is present and closes the
 * screen; tapping certain rows opens the mold or work-order detail screens.
 */
package com.renvibex.moldyun.main.act.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.act.bean.BeanActAuditDetail;
import com.renvibex.moldyun.main.act.bean.BeanOrderAudit;
import com.renvibex.moldyun.main.communal.ui.MoldDetailsActivity;
import com.renvibex.moldyun.main.communal.ui.WorkOrderDetailsActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.detailsJson.DetailsJsonUtils;
import com.renvibex.moldyun.utils.detailsJson.bean.BeanDetailsJsonData;
import com.renvibex.moldyun.utils.detailsJson.dao.DetailsJsonAdapter;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActAuditDetailActivity extends BaseActivity implements DetailsJsonAdapter.DetailsJsonListener {

    private LinearLayout mAudit;
    private LinearLayout mAuditPass;
    private LinearLayout mAuditReject;
    private LinearLayout mAuditCancel;
    private ImageView iv_back;
    private TextView mTitle;
    private ListView mListView;
    private DetailsJsonAdapter mAdapter;
    private DetailsJsonUtils detailsJsonUtils;
    private List<BeanDetailsJsonData> detailsData;
    /**
     * Row layout selector for DetailsJsonUtils; it is set to 1010 only for type 3 and otherwise
     * stays at the int default 0.
     */
    private int JSON_TYPE;
    private BeanActAuditDetail bean;
    private String actTaskId;
    private String actProcInstId;
    private int actType;
    /**
     * Work order id taken from the detail response for type 3 and sent with the audit; 0 means it
     * has not been found yet.
     */
    private long workOrderId;

    /**
     * Audit result codes sent as auditResults: 1 passes and 2 rejects.
     */
    private int auditPass = 1;
    private int auditReject = 2;


    @Override
    public int setview() {
        return R.layout.activity_act_audit_detail;
    }

    @Override
    public void findview() {
        iv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mListView = findViewById(R.id.audit_ListView);
        mAudit = findViewById(R.id.audit);
        mAuditPass = findViewById(R.id.audit_pass);
        mAuditCancel = findViewById(R.id.audit_cancel);
        mAuditReject = findViewById(R.id.audit_reject);
    }

    @Override
    public void init() {
        mAudit.setVisibility(View.VISIBLE);
        mTitle.setText(AppUtil.getRessString(R.string.act_AuditDetail_title));

        Intent intent = getIntent();
        if (intent != null) {
            actTaskId = intent.getStringExtra("actTaskId");
            actProcInstId = intent.getStringExtra("actProcInstId");
            actType = intent.getIntExtra("actTypeId", 0);
        }

        // Type 3 is a work-order audit and gets its own title and row layout.
        if (actType == 3) {
            mTitle.setText(AppUtil.getRessString(R.string.act_workOrderAuditDetail_title));
            JSON_TYPE = 1010;
        }

        iv_back.setImageResource(R.mipmap.nav_ic_back);

        detailsJsonUtils = new DetailsJsonUtils(ActAuditDetailActivity.this);

        detailsData = new ArrayList<>();
        // Rows are first built from a null map, so the list shows its labels before the server
        // data arrives.
        List<BeanDetailsJsonData> nullDatas = detailsJsonUtils.transformData(JSON_TYPE, null);
        detailsData.addAll(nullDatas);
        mAdapter = new DetailsJsonAdapter(ActAuditDetailActivity.this, detailsData);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void setEvents() {
        mAuditPass.setOnClickListener(v -> {
            // Pass needs no remark, so an empty string is sent.
            operation(auditPass, "");
        });

        mAuditReject.setOnClickListener(v -> {

            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.common_Remark));

            // The dialog can't be closed by touching outside it or by the back key, so it closes
            // only through its buttons.
            param.setOutCancel(false);
            param.setBackCancel(false);

            param.setSideUpInputHint(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark));
            param.setCancel(AppUtil.getRessString(R.string.common_cancel));

            param.setPositive(AppUtil.getRessString(R.string.common_confirm));
            param.setBackCancel(false);

            DialogManger.dialogSideUpInput(ActAuditDetailActivity.this, param, new DialogManger.OnclickNormalListener() {

                @Override
                public void onclickDialog(String stats, DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // An empty remark only shows a toast and leaves the dialog open, so a
                        // rejection always carries a remark.
                        if (stats == null || stats.isEmpty()) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark_NoEmpty));
                        } else {
                            operation(auditReject, stats);
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        });

        mAuditCancel.setOnClickListener(v -> {
            finish();
        });


        iv_back.setOnClickListener(v -> finish());

        mAdapter.setListener(ActAuditDetailActivity.this);
    }

    @Override
    protected void loadDown() {
        bean = new BeanActAuditDetail();

        bean.taskType = actType;
        // Empty ids are sent as null rather than as empty strings.
        bean.actTaskId = StringUtil.isNotNUllEmpty(actTaskId) ? actTaskId : null;
        bean.actProcInstId = StringUtil.isNotNUllEmpty(actProcInstId) ? actProcInstId : null;

        getLoadData();
    }


    private void getLoadData() {
        DialogManger.showLoadingDialog(ActAuditDetailActivity.this, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(ActAuditDetailActivity.this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        String dats = FastJsonUtils.getStringMessage("data", json);
                        if (dats != null && !dats.isEmpty()) {

                            Map<String, Object> mapData = FastJsonUtils.getObjectMap(dats);
                            // The work order id is read only for type 3 and only while it is still
                            // 0, so a later reload keeps the first value.
                            if(actType == 3 && mapData!=null && workOrderId == 0){
                                if(StringUtil.isNotNUllEmpty(mapData.get("workOrderId"))){
                                    workOrderId = StringUtil.getLong(mapData.get("workOrderId"));
                                }
                            }

                            // The same JSON_TYPE used for the empty rows maps the response, and
                            // the result replaces the placeholder list.
                            List<BeanDetailsJsonData> objData = detailsJsonUtils.transformData(JSON_TYPE, mapData);
                            mAdapter.setDataList(objData);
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
     * Builds one audit parameter holding the work order id, task id and remark, wraps it in a list
     * under the pass or reject code, and posts it.
     */
    private void operation(int audit, String msg) {
        BeanOrderAudit bean = new BeanOrderAudit();

        bean.auditResults = audit;

        List<BeanOrderAudit.AuditParameter> list = new ArrayList<>();

       BeanOrderAudit.AuditParameter paramater = new BeanOrderAudit.AuditParameter();
        paramater.workOrderId = StringUtil.isNotNUllEmpty(workOrderId) ? Long.valueOf(workOrderId) : null;
        paramater.actTaskId = (actTaskId == null || actTaskId.isEmpty()) ? null : actTaskId;
        paramater.remark = msg;

        list.add(paramater);

        bean.setData(list);

        DialogManger.showLoadingDialog(ActAuditDetailActivity.this, AppUtil.getRessString(R.string.now_submit));

        Vollytools.getInstance(ActAuditDetailActivity.this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.operationSucc));
                        // The refresh event is posted only when there is a task id, so the task
                        // list screen reloads its dates and pages; on a success code the screen
                        // finishes either way.
                        if(StringUtil.isNotNUllEmpty(actTaskId)){
                            EventBus.getDefault().post(new MessageEvent(EventConent.ACT_WORKFLOW_UPATA));
                        }
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void callBack(int number, Object object) {
        // The adapter passes the tapped row; a null row is ignored.
        BeanDetailsJsonData data = (BeanDetailsJsonData) object;
        if (data == null) {
            return;
        }

        // Code 101001 opens mold details and 101002 opens work order details, each given the row's
        // subsidiary value as paramLongId; other codes do nothing.
        switch (number) {
            case 101001:
                Intent moldDetail = new Intent(ActAuditDetailActivity.this, MoldDetailsActivity.class);
                moldDetail.putExtra("paramLongId", data.getSubsidiaryValue());
                startActivity(moldDetail);
                break;
            case 101002:
                Intent workOrderDetail = new Intent(ActAuditDetailActivity.this, WorkOrderDetailsActivity.class);
                workOrderDetail.putExtra("paramLongId", data.getSubsidiaryValue());
                startActivity(workOrderDetail);
                break;
        }
    }
}
