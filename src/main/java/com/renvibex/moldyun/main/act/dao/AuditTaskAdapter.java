/*
 * Renders audit task rows and lets the user pass or reject a task, open its flow chart or its
 * detail screen, or, in batch mode, toggle the task in a selection list. The value given to
 * setType decides which controls a row shows, and isBatch overrides them by showing a checkbox
 * instead. auditTask builds a BeanAuditOperation with one detail and posts it through Vollytools.
 * On success it asks the AuditFragment given to the constructor, if any, to reload. The selection
 * lives in seleDatas, which setBatch always clears and setDatas clears on request.
 */
package com.renvibex.moldyun.main.act.dao;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.act.bean.BeanAuditOperation;
import com.renvibex.moldyun.main.act.bean.BeanAuditTaskData;
import com.renvibex.moldyun.main.act.ui.ActFlowActivity;
import com.renvibex.moldyun.main.act.ui.AuditApplyDetailActivity;
import com.renvibex.moldyun.main.act.ui.AuditFragment;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.ActEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class AuditTaskAdapter extends BaseAdapter {
    private List<BeanAuditTaskData> datas;
    private Activity mCxt;
    /**
     * Stays null when the one-argument constructor is used, so a successful audit then shows its
     * toast but triggers no reload.
     */
    private AuditFragment fragment;
    private boolean isBatch;
    /**
     * Compared with ActEnum.AuditType codes. TO_AUDIT shows the pass and reject buttons, any other
     * type shows a status badge, and MY_APPLY also hides the flow name.
     */
    private int type;
    //审核和退回
    private int auditPass = 1;
    private int auditReject = 2;

    /**
     * Tasks ticked in batch mode. Membership is tested with contains and remove, so it relies on
     * BeanAuditTaskData equality.
     */
    private List<BeanAuditTaskData> seleDatas;

    public AuditTaskAdapter(Activity activity) {
        mCxt = activity;
        seleDatas = new ArrayList<>();
    }


    public AuditTaskAdapter(Activity activity, AuditFragment fragment) {
        mCxt = activity;
        this.fragment = fragment;
        seleDatas = new ArrayList<>();
    }


    /**
     * Turning batch mode on or off always drops the current selection, so a new batch starts
     * empty.
     */
    public void setBatch(boolean batch) {
        isBatch = batch;
        if (seleDatas != null) {
            seleDatas.clear();
        }
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes show up in the
     * checkboxes after the next redraw.
     */
    public List<BeanAuditTaskData> getSeleDatas() {
        return seleDatas;
    }

    /**
     * Pass false to keep ticks across a reload; the kept tasks stay ticked only if the new data
     * contains equal objects.
     */
    public void setDatas(List<BeanAuditTaskData> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (isClearSeleData) {
            seleDatas.clear();
        }
    }

    public boolean isBatch() {
        return isBatch;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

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
        ViewHorld horld;
        // Rows are recycled through the holder stored in the tag, so every visibility below must
        // be set on each call or a reused row keeps the state of the task it showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_audit_task_layout, null, false);
            horld = new ViewHorld(convertView);
            convertView.setTag(horld);
        } else {
            horld = (ViewHorld) convertView.getTag();
        }
        final BeanAuditTaskData data = datas.get(position);
        horld.title.setText(data.getExtName());
        horld.type.setText(AppUtil.getRessString(R.string.act_type) + data.getMoldAndTaskType());
        horld.time.setText(DateUtils.getDate(data.getCreateTime(), DateUtils.timeformatYMdHm) + data.getCreateUserNameAddMark());
        horld.flowName.setText(data.getName());


        // Rows that are not awaiting audit show a status badge whose stroke, text and text color
        // all come from the matching AuditStatus.
        if (type != ActEnum.AuditType.TO_AUDIT.getCode()) {
            horld.reject.setVisibility(View.GONE);
            horld.pass.setVisibility(View.GONE);
            horld.status.setVisibility(View.VISIBLE);
            ActEnum.AuditStatus auditStatus = ActEnum.AuditStatus.getAuditStatus(data.getActStatus());
            DrawableUtils.changeViewBackgroundDrawableStroke(horld.status, auditStatus.getColor());
            horld.status.setText(auditStatus.getName());
            horld.status.setTextColor(Color.parseColor(auditStatus.getColor()));
            // The ALL status hides the badge again, even though the lines above have already
            // styled it.
            if (auditStatus.getCode() == ActEnum.AuditStatus.ALL.getCode()) {
                horld.status.setVisibility(View.GONE);
            } else {
                horld.status.setVisibility(View.VISIBLE);
            }
        } else {
            horld.reject.setVisibility(View.VISIBLE);
            horld.pass.setVisibility(View.VISIBLE);
            horld.status.setVisibility(View.GONE);
        }

        //如果是我的申请 不显示流程
        if (type == ActEnum.AuditType.MY_APPLY.getCode()) {
            horld.flowName.setVisibility(View.GONE);
        } else {
            horld.flowName.setVisibility(View.VISIBLE);
        }

        //是否是批量模式
        if (isBatch) {
            horld.reject.setVisibility(View.GONE);
            horld.pass.setVisibility(View.GONE);
            horld.checkBox.setVisibility(View.VISIBLE);
            horld.flow.setVisibility(View.GONE);
        } else {
            //不是批量
            if (type == ActEnum.AuditType.TO_AUDIT.getCode()) {
                horld.reject.setVisibility(View.VISIBLE);
                horld.pass.setVisibility(View.VISIBLE);
                horld.checkBox.setVisibility(View.GONE);

                horld.flow.setVisibility(View.VISIBLE);
            }
        }

        // Opens the flow chart for this task's process instance under the key "actProcInstId".
        horld.flow.setOnClickListener(v -> {
            //                跳转流程图
            Intent intent = new Intent(mCxt, ActFlowActivity.class);
            intent.putExtra("actProcInstId", data.getProcInstId());
            mCxt.startActivity(intent);
        });

        // Rejecting requires a remark. The dialog cannot be dismissed by touching outside it or by
        // pressing back.
        horld.reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //                驳回，需填写备注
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
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // An empty or null remark leaves the dialog open and shows a toast.
                            // Only a non-empty remark sends the reject and closes the dialog.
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

        // Passing needs no remark and posts at once with an empty string.
        horld.pass.setOnClickListener(v -> auditTask(data, auditPass, ""));

        // Set on every bind, because a recycled checkbox would otherwise keep the tick of another
        // task.
        horld.checkBox.setChecked(seleDatas.contains(data));
        /**
         * 跳转详情
         */
        horld.task.setOnClickListener(v -> {
            // In batch mode a tap toggles this task in or out of the selection, then redraws so
            // that its checkbox follows.
            if (isBatch) {
                if (seleDatas.contains(data)) {
                    seleDatas.remove(data);
                } else {
                    seleDatas.add(data);
                }
                notifyDataSetChanged();
            } else {
                Intent intent = new Intent(mCxt, AuditApplyDetailActivity.class);
                intent.putExtra("paramString", data.getProcInstId());
                intent.putExtra("paramIntType", type);
                // Opens the detail screen with the process instance id and the current type.
                // Request code 8 lets the hosting activity recognise the result.
                mCxt.startActivityForResult(intent, 8);
            }
        });

        return convertView;
    }


    /***
     * 审核
     * @param data  数据
     * @param audit 状态
     * @param msg   信息
     */
    private void auditTask(BeanAuditTaskData data, int audit, final String msg) {
        // The loading dialog is shown before the request and dismissed in the error path, the
        // response path and the exception path.
        DialogManger.showLoadingDialog(mCxt, AppUtil.getRessString(R.string.now_submit));
        BeanAuditOperation operation = new BeanAuditOperation();
        operation.operation = audit;
        operation.remark = msg;
        operation.details = new ArrayList<>();
        BeanAuditOperation.Details details = new BeanAuditOperation.Details();
        details.taskId = data.getId();
        details.procInstId = data.getProcInstId();
        details.modelType = data.getModelType();
        operation.details.add(details);
        // Registers 201 with the operation so that the response handler below can treat that code
        // as a list of failure messages.
        operation.setErreCode(new int[]{201});
        Vollytools.getInstance(mCxt).JsonPost(operation, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    // On the success code, shows a toast and reloads the fragment's task list with
                    // true.
                    if (intCode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        if (fragment != null) {
                            fragment.getAuditData(true);
                        }
                    } else if (intCode == 201) {
                        // Code 201 carries messages in "data". One message is shown as a toast,
                        // several in a detail dialog, and a null or empty list shows nothing.
                        List<String> stringList = FastJsonUtils.getStringList(FastJsonUtils.getStringMessage("data", response));
                        if (stringList != null && stringList.size() == 1) {
                            ToastUtil.showSecurity(stringList.get(0));
                        } else if (stringList != null && stringList.size() > 1) {
                            DialogManger.showDetailDialog(mCxt, AppUtil.getRessString(R.string.operationFail), stringList);
                        }
                    } else {
                        // Any other code is passed whole to ErrorCodeHelp to show an error dialog.
                        ErrorCodeHelp.getInstances(mCxt).showErrorDialogHint(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Caches the views of one task row so that a recycled row skips findViewById; it is stored in
     * the row's tag.
     */
    class ViewHorld {
        protected TextView title;
        protected TextView type;
        protected TextView time;
        protected TextView flowName;
        protected TextView reject;
        protected TextView pass;
        protected RelativeLayout task;
        protected TextView flow;
        protected CheckBox checkBox;
        protected TextView status;

        public ViewHorld(View v) {
            title = v.findViewById(R.id.audit_task_title);
            type = v.findViewById(R.id.audit_task_type);
            time = v.findViewById(R.id.audit_task_time);
            flowName = v.findViewById(R.id.audit_task_flow);
            reject = v.findViewById(R.id.audit_task_reject);
            pass = v.findViewById(R.id.audit_task_pass);
            task = v.findViewById(R.id.audit_task);
            flow = v.findViewById(R.id.audit_flow);
            checkBox = v.findViewById(R.id.audit_check);
            status = v.findViewById(R.id.audit_task_status);
        }
    }
}
