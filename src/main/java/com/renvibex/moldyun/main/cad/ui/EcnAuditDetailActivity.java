/*
 * Shows one ECN audit task as detail rows built by DetailsJsonUtils with layout code 1009, and
 * offers pass, reject and cancel. The views must be bound in findview before init reads the intent
 * and builds the initial rows, and mAdapter must exist before setEvents registers the row
 * listener. loadDown posts the task id or process instance id and refills the rows from the
 * response, taking the task id from the response if none was passed in. Pass or reject posts a
 * single audit parameter and closes the screen on success.
 */
package com.renvibex.moldyun.main.cad.ui;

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
import com.renvibex.moldyun.main.cad.bean.BeanEcnAudit;
import com.renvibex.moldyun.main.cad.bean.BeanEcnAuditDetail;
import com.renvibex.moldyun.main.communal.ui.MoldDetailsActivity;
import com.renvibex.moldyun.main.communal.ui.WorkOrderDetailsActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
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

public class EcnAuditDetailActivity extends BaseActivity implements DetailsJsonAdapter.DetailsJsonListener {

    private DetailsJsonUtils detailsJsonUtils;
    private List<BeanDetailsJsonData> detailsData;
    private DetailsJsonAdapter mAdapter;
    private BeanEcnAuditDetail bean;
    private ImageView iv_back;
    private TextView mTitle;
    private LinearLayout mAudit;
    private LinearLayout mAuditPass;
    private LinearLayout mAuditCancel;
    private LinearLayout mAuditReject;
    private ListView mListView;
    /**
     * Zero means no task id is known yet. operation refuses to submit while it stays zero.
     */
    private long taskId;
    /**
     * Workflow ids from the intent. actTaskId is also sent with the audit and decides whether a
     * workflow refresh event is posted.
     */
    private String actTaskId, actProcInstId;

    private int auditPass = 1, auditReject = 2;

    @Override
    public int setview() {
        return R.layout.activity_ecn_audit_detail;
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
        // The pass, reject and cancel bar is shown only when the user has the same audit
        // permission that the list screen uses.
        if (AccessUtils.hasSubMenu("cad.cadEcn.audit")) {
            mAudit.setVisibility(View.VISIBLE);
        } else {
            mAudit.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing paramLongId extra leaves taskId at 0, which later counts as unknown.
            taskId = intent.getLongExtra("paramLongId", 0);
            actTaskId = intent.getStringExtra("actTaskId");
            actProcInstId = intent.getStringExtra("actProcInstId");
        }
        mTitle.setText(AppUtil.getRessString(R.string.cad_ECNAudit_Detail_title));
        iv_back.setImageResource(R.mipmap.nav_ic_back);
        detailsJsonUtils = new DetailsJsonUtils(this);
        detailsData = new ArrayList<>();

        // 1009 selects the ECN audit detail layout
        detailsData.addAll(detailsJsonUtils.transformData(1009, null));
        // Until the response arrives, the list shows the rows built from layout 1009 with no data
        // map.
        mAdapter = new DetailsJsonAdapter(this, detailsData);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void setEvents() {
        // Pass submits right away with an empty remark. Reject first asks for a remark, and cancel
        // just closes the screen.
        mAuditPass.setOnClickListener(v -> operation(auditPass, ""));
        mAuditReject.setOnClickListener(v -> {
            DialogParam dialogParam = new DialogParam();
            dialogParam.setTitle(AppUtil.getRessString(R.string.common_Remark));
            dialogParam.setOutCancel(false);
            dialogParam.setBackCancel(false);
            dialogParam.setSideUpInputHint(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark));
            dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
            dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
            dialogParam.setBackCancel(false);
            // An empty remark on confirm shows a hint and keeps the dialog open. Only a remark
            // that is not empty submits and closes it.
            DialogManger.dialogSideUpInput(EcnAuditDetailActivity.this, dialogParam, new DialogManger.OnclickNormalListener() {
                @Override
                public void onclickDialog(String data, DialogInterface dialog, int witch) {
                    if (witch == DialogInterface.BUTTON_POSITIVE) {
                        if (data == null || data.isEmpty()) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark_NoEmpty));
                        } else {
                            operation(auditReject, data);
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        });
        mAuditCancel.setOnClickListener(v -> EcnAuditDetailActivity.this.finish());
        iv_back.setOnClickListener(v -> EcnAuditDetailActivity.this.finish());
        mAdapter.setListener(this);
    }

    @Override
    protected void loadDown() {
        bean = new BeanEcnAuditDetail();
        // A zero task id and a blank process instance id are sent as null rather than as 0 or an
        // empty string.
        bean.taskId = taskId == 0 ? null : taskId;
        bean.actProcInstId = StringUtil.isNotNUllEmpty(actProcInstId) ? actProcInstId : null;
        getLoadData();
    }

    private void getLoadData() {
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        // Only the data field of the response is parsed. A missing or empty data
                        // value leaves the initial rows in place.
                        String dataJson = FastJsonUtils.getStringMessage("data", response);
                        if (dataJson != null && !dataJson.isEmpty()) {
                            Map<String, Object> map = FastJsonUtils.getObjectMap(dataJson);
                            // When the screen was opened without a taskId, it is taken from the
                            // response so that pass, reject and the operation link work. If the
                            // value is not a number, the cast throws. The catch below swallows it,
                            // and the list keeps its initial rows.
                            if (map != null && taskId == 0) {
                                if (StringUtil.isNotNUllEmpty(map.get("taskId"))) {
                                    taskId = ((Number) map.get("taskId")).longValue();
                                }
                            }
                            // The rows are rebuilt from the same layout code with the response map
                            // and replace the adapter's list.
                            List<BeanDetailsJsonData> list = detailsJsonUtils.transformData(1009, map);
                            mAdapter.setDataList(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void operation(int operationCode, String remark) {
        // Without a task id, from the intent or from the response, nothing is submitted and the
        // user is asked to select data.
        if (taskId == 0) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.Hint_PleaseSelectData));
        } else {
            BeanEcnAudit beanAuditP = new BeanEcnAudit();
            beanAuditP.auditResults = operationCode;
            List<BeanEcnAudit.AuditParameter> list = new ArrayList<>();
            BeanEcnAudit.AuditParameter auditParameter = new BeanEcnAudit.AuditParameter();
            auditParameter.taskId = taskId;
            // An empty actTaskId is sent as null, in the same way loadDown treats a blank process
            // instance id.
            auditParameter.actTaskId = actTaskId == null || actTaskId.isEmpty() ? null : actTaskId;
            auditParameter.remark = remark;
            list.add(auditParameter);
            beanAuditP.setData(list);
            DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_submit));
            Vollytools.getInstance(this).JsonPost(beanAuditP, new MyCallback<String>() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    DialogManger.dismissLoadingDialog();
                    try {
                        int jsonCode = FastJsonUtils.getIntCode(response);
                        if (jsonCode == Global.JSON_NET_SUCC) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.operationSucc));
                            // The workflow update event is posted only when a workflow task id
                            // came with the intent.
                            if (StringUtil.isNotNUllEmpty(actTaskId)) {
                                EventBus.getDefault().post(new MessageEvent(EventConent.ACT_WORKFLOW_UPATA));
                            }
                            // The screen closes only on a success code. A failure code or a
                            // network error keeps it open.
                            EcnAuditDetailActivity.this.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void callBack(int statusCode, Object object) {
        // Every status code from the adapter is expected to carry a BeanDetailsJsonData. Any other
        // object type throws ClassCastException, and a null object is ignored.
        BeanDetailsJsonData bean = (BeanDetailsJsonData) object;
        if (bean == null) return;
        Intent intent;
        switch (statusCode) {
            // open the ECN operation
            case 100901:
                intent = new Intent(EcnAuditDetailActivity.this, OperationDetailActivity.class);
                // The operation screen gets this screen's taskId, not a value from the clicked
                // row.
                intent.putExtra("toOperationDetailTaskId", taskId);
                startActivity(intent);
                break;
            // open the mold
            case 100902:
                intent = new Intent(EcnAuditDetailActivity.this, MoldDetailsActivity.class);
                // The mold and work-order links pass the row's subsidiary value as paramLongId.
                intent.putExtra("paramLongId", bean.getSubsidiaryValue());
                startActivity(intent);
                break;
            // open the work order
            case 100903:
                intent = new Intent(EcnAuditDetailActivity.this, WorkOrderDetailsActivity.class);
                intent.putExtra("paramLongId", bean.getSubsidiaryValue());
                startActivity(intent);
                break;
        }
    }
}
