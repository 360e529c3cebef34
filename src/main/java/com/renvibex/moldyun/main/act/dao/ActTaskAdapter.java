/*
 * Lists pending workflow tasks in a ListView and lets the user approve or reject each one, open
 * its detail screen, or open its flow history. Approval and rejection share a two-step network
 * path. auditTask first posts the task identifiers to fetch the audit detail. It then passes that
 * detail, by model type, to operation, ecnOperation or orderOperation, which post the audit result
 * and broadcast ACT_WORKFLOW_UPATA over EventBus on a success code. The actTaskId field is written
 * by the pass and reject clicks and read later by operation, carrying the latest click into the
 * second request.
 */
package com.renvibex.moldyun.main.act.dao;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.act.bean.BeanActAuditDetail;
import com.renvibex.moldyun.main.act.bean.BeanActAuditDetailALS;
import com.renvibex.moldyun.main.act.bean.BeanActTaskALS;
import com.renvibex.moldyun.main.act.bean.BeanOrderAudit;
import com.renvibex.moldyun.main.act.ui.ActAuditDetailActivity;
import com.renvibex.moldyun.main.act.ui.ActFlowActivity;
import com.renvibex.moldyun.main.cad.bean.BeanDbomAuditOp;
import com.renvibex.moldyun.main.cad.bean.BeanEcnAudit;
import com.renvibex.moldyun.main.cad.ui.DbomDetailListActivity;
import com.renvibex.moldyun.main.cad.ui.EcnAuditDetailActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActTaskAdapter extends BaseAdapter {
    private List<BeanActTaskALS.DataBean> datas;

    /**
     * Values sent as the audit result: 1 approves and 2 rejects; both end up in the body's
     * auditResults.
     */
    private int auditPass = 1;

    private int auditReject = 2;
    /**
     * Shared by every row, so it holds the id from the most recent pass or reject click.
     */
    private String actTaskId = "";
    /**
     * Held as an Activity so rows can show dialogs and start screens from it.
     */
    private Activity mCxt;

    public ActTaskAdapter(Activity c) {
        mCxt = c;
    }

    public void setDatas(List<BeanActTaskALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Returns null, and getItemId returns 0, so ListView item ids and getItemAtPosition carry no
     * data.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHorld holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_act_task_layout, null, false);
            holder = new ViewHorld(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHorld) convertView.getTag();
        }

        final BeanActTaskALS.DataBean data = datas.get(position);

        holder.title.setText(data.getExtName());
        holder.type.setText(StatusUtils.getActType(data.getModelType()));
        // Creation time and creator name are joined with no separator.
        holder.time.setText(data.getCreateTime() + data.getCreateUserName());
        holder.flow.setText(data.getName());

        holder.flow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Rejection needs a remark; the input dialog can't be closed by an outside tap or the back
        // key, only by its buttons.
        holder.reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actTaskId = data.getActTaskId();
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_Remark));
                param.setOutCancel(false);
                param.setBackCancel(false);
                param.setSideUpInputHint(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark));
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                param.setBackCancel(false);
                DialogManger.dialogSideUpInput(mCxt, param, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        // Confirming with a null or empty remark keeps the dialog open and shows a
                        // toast; a non-empty remark starts the reject audit and closes it; any
                        // other button just closes it.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if (stats != null && !stats.isEmpty()) {
                                auditTask(data, auditReject, stats);
                                dialog.dismiss();
                            } else {
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark_NoEmpty));
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });


        // Approval needs no remark and sends an empty string.
        holder.pass.setOnClickListener(v -> {
            actTaskId = data.getActTaskId();
            auditTask(data, auditPass, "");
        });
        holder.task.setOnClickListener(v -> {
            // getStartIntent returns null for model types other than 1 to 3, so tapping those rows
            // does nothing.
            Intent intent = getStartIntent(data);
            if (intent != null)
                mCxt.startActivity(intent);
        });

        holder.flow.setOnClickListener(v -> {
            // setOnClickListener replaces the empty listener set earlier, so this one runs and
            // opens the flow history keyed by the process instance id.
            Intent intent = new Intent(mCxt, ActFlowActivity.class);
            intent.putExtra("actProcInstId", data.getProcInstId());
            mCxt.startActivity(intent);
        });

        return convertView;

    }

    /**
     * First request of the audit: fetches the task detail that decides which audit call follows
     * and supplies the ids it needs.
     */
    private void auditTask(BeanActTaskALS.DataBean data, int type, String remark) {
        DialogManger.showLoadingDialog(mCxt, AppUtil.getRessString(R.string.now_submit));

        // Only the model type, task id and process instance id are sent; the response carries the
        // extra ids the audit calls use.
        BeanActAuditDetail body = new BeanActAuditDetail();
        body.taskType = data.getModelType();
        body.actTaskId = data.getActTaskId();
        body.actProcInstId = data.getProcInstId();

        Vollytools.getInstance(mCxt).JsonPost(body, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Any exception from parsing lands in the catch, which logs it and dismisses
                    // the loading dialog.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanActAuditDetailALS bean = FastJsonUtils.getSingleBean(response, BeanActAuditDetailALS.class);
                        if (bean != null && bean.getData() != null) {

                            // Model type 1 must pass the isMyTask check before submitting; types 2
                            // and 3 go straight to their audit calls; any other value matches no
                            // case, so no audit request is sent.
                            switch (data.getModelType()) {
                                case 1:
                                    if (bean.getData().isMyTask())
                                        operation(type, bean.getData(), remark);
                                    else {
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.act_NoPermissionOperateTask));
                                        DialogManger.dismissLoadingDialog();
                                    }
                                    break;
                                case 2:
                                    ecnOperation(bean.getData(), type, remark);

                                    break;
                                case 3:
                                    orderOperation(bean.getData(), type, remark);
                                    break;
                            }
                        } else
                            DialogManger.dismissLoadingDialog();

                    } else {
                        DialogManger.dismissLoadingDialog();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
            }
        });

    }

    /**
     * Audit for model type 1: posts the result with a null batch id, the process id from the
     * detail response and the task id from the shared actTaskId field.
     */
    private void operation(int type, BeanActAuditDetailALS.DataBean bean, String remark) {
        BeanDbomAuditOp d = new BeanDbomAuditOp();
        d.setAuditResults(type);
        d.dbomBatchId = null;
        d.actProcInstId = bean.getProcInstId();
        d.actTaskId = actTaskId;
        d.remark = remark;

        DialogManger.showLoadingDialog(mCxt, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(mCxt).JsonPost(d, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {

                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.operationSucc));
                        // Posted only on a success code, so subscribers hear only of audits the
                        // server accepted.
                        EventBus.getDefault().post(new MessageEvent(EventConent.ACT_WORKFLOW_UPATA));

                    } else
                        DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Audit for model type 3: the single parameter carries the task id and work order id from the
     * detail response.
     */
    private void orderOperation(BeanActAuditDetailALS.DataBean bean, int type, String remark) {

        BeanOrderAudit audit = new BeanOrderAudit();
        audit.auditResults = type;

        BeanOrderAudit.AuditParameter parameter = new BeanOrderAudit.AuditParameter();
        parameter.actTaskId = bean.getActTaskId();
        parameter.remark = remark;
        parameter.workOrderId = bean.getWorkOrderId();

        // The body takes a list, though each click audits only one task.
        List<BeanOrderAudit.AuditParameter> list = new ArrayList<>();
        list.add(parameter);
        audit.setData(list);


        Vollytools.getInstance(mCxt).JsonPost(audit, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {

                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.operationSucc));
                        EventBus.getDefault().post(new MessageEvent(EventConent.ACT_WORKFLOW_UPATA));

                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Audit for model type 2: built like orderOperation, but the single parameter carries the
     * detail's taskId instead of a work order id.
     */
    private void ecnOperation(BeanActAuditDetailALS.DataBean bean, int type, String remark) {

        BeanEcnAudit audit = new BeanEcnAudit();
        audit.auditResults = type;

        BeanEcnAudit.AuditParameter parameter = new BeanEcnAudit.AuditParameter();
        parameter.actTaskId = bean.getActTaskId();
        parameter.remark = remark;
        parameter.taskId = bean.getTaskId();

        List<BeanEcnAudit.AuditParameter> list = new ArrayList<>();
        list.add(parameter);
        audit.setData(list);


        Vollytools.getInstance(mCxt).JsonPost(audit, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {

                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.operationSucc));
                        EventBus.getDefault().post(new MessageEvent(EventConent.ACT_WORKFLOW_UPATA));

                    } else {
                        DialogManger.dismissLoadingDialog();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Maps model type to a detail screen: 1 opens DbomDetailListActivity with paramIntStatus 10, 2
     * opens EcnAuditDetailActivity, 3 opens ActAuditDetailActivity with the type as actTypeId;
     * other types return null.
     */
    private Intent getStartIntent(BeanActTaskALS.DataBean data) {
        Intent intent = null;
        switch (data.getModelType()) {
            case 1:
                intent = new Intent(mCxt, DbomDetailListActivity.class);
                intent.putExtra("actTaskId", data.getActTaskId());
                intent.putExtra("actProcInstId", data.getProcInstId());
                intent.putExtra("paramIntStatus", 10);
                break;
            case 2:
                intent = new Intent(mCxt, EcnAuditDetailActivity.class);
                intent.putExtra("actTaskId", data.getActTaskId());
                intent.putExtra("actProcInstId", data.getProcInstId());
                break;
            case 3:
                intent = new Intent(mCxt, ActAuditDetailActivity.class);
                intent.putExtra("actTaskId", data.getActTaskId());
                intent.putExtra("actProcInstId", data.getProcInstId());
                // Inside case 3, so actTypeId is always 3 here.
                intent.putExtra("actTypeId", data.getModelType());
                break;
        }
        return intent;

    }

    /**
     * Kept in the row's tag; task is the row container whose tap opens the detail screen.
     */
    class ViewHorld {
        protected TextView title, type, time, flow;
        protected TextView reject, pass;
        protected RelativeLayout task;


        public ViewHorld(View view) {
            title = view.findViewById(R.id.act_task_title);
            type = view.findViewById(R.id.act_task_type);
            time = view.findViewById(R.id.act_task_time);
            flow = view.findViewById(R.id.act_task_flow);
            reject = view.findViewById(R.id.act_task_reject);
            pass = view.findViewById(R.id.act_task_pass);
            task = view.findViewById(R.id.act_task);
        }
    }


}
