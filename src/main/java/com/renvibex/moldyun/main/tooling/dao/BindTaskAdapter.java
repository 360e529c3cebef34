/*
 * Fills each row of a RecyclerView from the list given to setDatas, showing a name line, a chuck,
 * a cam step summary and an adjust-on-machine flag. The owning activity sets the adapter-wide
 * values adjustOnMachine, machineIsWork, the callback and the data, and each bind reads them, so
 * changes show only after the rows are bound again. Tapping an enabled row switches it between its
 * info summary and its edit panel. Taps on the chuck, delete and cam step controls all go to the
 * one OnClickWithParamCallBack with a type code and the bean. The adjust checkbox writes straight
 * into the bean.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.tooling.bean.BeanMachineTaskALS;
import com.renvibex.moldyun.main.tooling.ui.make.MachineTaskActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.util.List;

public class BindTaskAdapter extends RecyclerView.Adapter<BindTaskAdapter.ViewHorld> {

    /**
     * Type codes passed as the first argument of paramCallBack.onClick, telling the receiver which
     * control of a row was tapped.
     */
    public static final int onClickTypeItem = 0;
    public static final int onClickTypeChuck = 1;
    public static final int onClickTypeDelete = 2;
    public static final int onClickTypeCamStep = 3;

    private List<BeanMachineTaskALS.DataBeanX.BindJobListBean> datas;
    private int adjustOnMachine;//是否要上机操作
    private OnClickWithParamCallBack paramCallBack;
    private MachineTaskActivity mCxt;
    /**
     * While true, every bound row hides its delete control.
     */
    private boolean machineIsWork;


    public void setMachineIsWork(boolean machineIsWork) {
        this.machineIsWork = machineIsWork;
    }

    public void setAdjustOnMachine(int adjustOnMachine) {
        this.adjustOnMachine = adjustOnMachine;
    }

    public void setParamCallBack(OnClickWithParamCallBack paramCallBack) {
        this.paramCallBack = paramCallBack;
    }

    public BindTaskAdapter(MachineTaskActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Keeps the caller's list itself and does not notify, so rows change only after the caller
     * refreshes the adapter; the adjust checkbox writes back into these same beans.
     */
    public void setDatas(List<BeanMachineTaskALS.DataBeanX.BindJobListBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mCxt).inflate(R.layout.item_mf_bind_task_layout, null, false);
        return new ViewHorld(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        final BeanMachineTaskALS.DataBeanX.BindJobListBean bean = datas.get(position);

        // The batch name is appended in parentheses only when it is non-empty, e.g. job "A" with
        // batch "B1" gives "A(B1)", and job "A" with no batch gives "A".
        holder.partName.setText(StringUtil.removeStrNull(bean.getWorkpieceJobName()) + (StringUtil.isNotNUllEmpty(bean.getBatchName()) ? "(" + bean.getBatchName() + ")" : ""));
        holder.chuck.setText(StringUtil.removeStrNull(bean.getChuckName()));
        // A non-empty cam step list shows the summary label with the bean's step name and puts the
        // first entry's name into the editor; a null or empty list clears the label text, which
        // the enable check below reads.
        if (bean.getCamStepList() != null && bean.getCamStepList().size() > 0) {
            holder.camWorkSteps.setVisibility(View.VISIBLE);
            holder.camWorkSteps.setText(AppUtil.getRessString(R.string.mf_camWorkStepsMark) + StringUtil.removeStrNull(bean.getStepName()));
            holder.mEditCamStep.setVisibility(View.VISIBLE);
            holder.mEditCamStep.setText(StringUtil.removeStrNull(bean.getCamStepList().get(0).getStepName()));
        } else {
            holder.camWorkSteps.setText("");
            holder.mEditCamStep.setVisibility(View.GONE);
            holder.camWorkSteps.setVisibility(View.GONE);
        }
        if (this.adjustOnMachine == 0) {//不上机调刀
            holder.adjustOnMachine.setVisibility(View.GONE);
            holder.mEditAdjustOnMachine.setVisibility(View.GONE);
        } else {
            // With adjust mode on, the cam step label is shown even when the branch above hid it,
            // so it can be visible with empty text.
            holder.camWorkSteps.setVisibility(View.VISIBLE);
            holder.adjustOnMachine.setVisibility(View.VISIBLE);
            holder.mEditAdjustOnMachine.setVisibility(View.VISIBLE);
            holder.adjustOnMachine.setText(AppUtil.getRessString(R.string.mf_adjustOnMachineMark) + AppUtil.getRessString(bean.getAdjustOnMachine() == 0 ? R.string.common_no : R.string.common_yes));
            // Any non-zero value in the bean counts as checked.
            holder.mEditAdjustOnMachineCk.setChecked(bean.getAdjustOnMachine() != 0);
        }
        // Reads the label text set above, so it must come after it: the row can be toggled when
        // adjust mode is on or a cam step text exists; with adjust mode 0 and no cam steps the
        // label was cleared and the row stays fixed.
        holder.ck.setEnabled(this.adjustOnMachine == 0 && !StringUtil.isNotNUllEmpty(holder.camWorkSteps.getText().toString()) ? false : true);
        holder.delete.setVisibility(machineIsWork ? View.GONE : View.VISIBLE);
        // A recycled row starts as a new one does: edit panel open, info shown, box unticked.
        holder.mEditRoot.setVisibility(View.VISIBLE);
        holder.opInfoRoot.setVisibility(View.VISIBLE);
        holder.ck.setChecked(false);
        // On a tap of an enabled row, ck ends up ticked exactly when the edit panel is hidden; at
        // that point the visible summary lines are rebuilt from the bean so choices made in the
        // editor show up.
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.ck.isEnabled()) {
                    holder.mEditRoot.setVisibility(holder.mEditRoot.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    holder.opInfoRoot.setVisibility(holder.mEditRoot.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    holder.ck.setChecked(holder.mEditRoot.getVisibility() == View.VISIBLE ? false : true);
                    if (holder.ck.isChecked()) {
                        if (holder.camWorkSteps.getVisibility() == View.VISIBLE)
                            holder.camWorkSteps.setText(AppUtil.getRessString(R.string.mf_camWorkStepsMark) + StringUtil.removeStrNull(bean.getStepName()));
                        if (holder.adjustOnMachine.getVisibility() == View.VISIBLE)
                            holder.adjustOnMachine.setText(AppUtil.getRessString(R.string.mf_adjustOnMachineMark) + AppUtil.getRessString(bean.getAdjustOnMachine() == 0 ? R.string.common_no : R.string.common_yes));
                    }
                }
            }
        });
        // The holder goes with chuck and cam step taps so the receiver can reach the row's views
        // through getChuck and getmEditCamStep; delete passes null instead.
        holder.chuck.setOnClickListener(view -> {
            if (paramCallBack != null)
                paramCallBack.onClick(onClickTypeChuck, bean, holder);
        });

        holder.delete.setOnClickListener(view -> {
            if (paramCallBack != null)
                paramCallBack.onClick(onClickTypeDelete, bean, null);
        });

        holder.mEditCamStep.setTextViewItemListener(view -> {
            if (paramCallBack != null)
                paramCallBack.onClick(onClickTypeCamStep, bean, holder);
        });

        holder.mEditAdjustOnMachineCk.setOnClickListener(view -> {
            // Stores 1 or 0 in the shared bean right away and refreshes the summary label, so the
            // adapter needs no separate save step for this flag.
            bean.setAdjustOnMachine(holder.mEditAdjustOnMachineCk.isChecked() ? 1 : 0);
            holder.adjustOnMachine.setText(AppUtil.getRessString(R.string.mf_adjustOnMachineMark) + AppUtil.getRessString(bean.getAdjustOnMachine() == 0 ? R.string.common_no : R.string.common_yes));
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so setDatas may be called after the adapter is attached.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHorld extends BaseViewHolder {
        LinearLayout mRoot;
        CheckBox ck;
        TextView partName;
        TextView camWorkSteps;
        TextView adjustOnMachine;
        LinearLayout opInfoRoot;
        TextView chuck;
        TextView delete;
        CheckBox mEditAdjustOnMachineCk;
        LinearLayout mEditRoot;
        LinearLayout mEditAdjustOnMachine;
        TextViewItem mEditCamStep;

        public TextViewItem getmEditCamStep() {
            return mEditCamStep;
        }

        public TextView getChuck() {
            return chuck;
        }

        /**
         * Each view is looked up once here through getView, and the casts depend on the view types
         * in item_mf_bind_task_layout.
         */
        public ViewHorld(View itemView) {
            super(itemView);
            mRoot = (LinearLayout) getView(R.id.item_mf_bindTask_root);
            ck = (CheckBox) getView(R.id.item_mf_bindTask_ck);
            partName = (TextView) getView(R.id.item_mf_bindTask_partName);
            camWorkSteps = (TextView) getView(R.id.item_mf_bindTask_camWorkSteps);
            adjustOnMachine = (TextView) getView(R.id.item_mf_bindTask_adjustOnMachine);
            opInfoRoot = (LinearLayout) getView(R.id.item_mf_bindTask_opInfoRoot);
            chuck = (TextView) getView(R.id.item_mf_bindTask_chuck);
            delete = (TextView) getView(R.id.item_mf_bindTask_delete);
            mEditAdjustOnMachineCk = (CheckBox) getView(R.id.item_mf_bindTask_editAdjustOnMachine_ck);
            mEditRoot = (LinearLayout) getView(R.id.item_mf_bindTask_editRoot);
            mEditAdjustOnMachine = (LinearLayout) getView(R.id.item_mf_bindTask_editAdjustOnMachine);
            mEditCamStep = (TextViewItem) getView(R.id.item_mf_bindTask_editCamStep);
        }
    }

}
