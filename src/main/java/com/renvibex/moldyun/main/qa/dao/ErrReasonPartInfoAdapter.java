/*
 * Lists part-loss items on the cause-analysis edit screen using the same row layout as the apply
 * screen, with the checkbox and delete controls hidden. Tapping a row opens a two-field dialog for
 * the loss cost and the cause. Confirming with a non-empty cause writes the cost and the cause
 * into the bean's ItemCostDetail, creating one if absent, redraws the list and asks
 * QaCauseAnalysisEditActivity to recompute its costs. Cancelling just closes the dialog.
 */
package com.renvibex.moldyun.main.qa.dao;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.qa.bean.BeanTaskDetailsALS;
import com.renvibex.moldyun.main.qa.ui.QaCauseAnalysisEditActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class ErrReasonPartInfoAdapter extends BaseAdapter {
    /**
     * Typed as the concrete activity because confirmed edits call its computationalCost.
     */
    private QaCauseAnalysisEditActivity mCxt;
    private List<BeanTaskDetailsALS.DataBean.ItemListBean> datas;
    private boolean isShowCk;
    private List<BeanTaskDetailsALS.DataBean.ItemListBean> seleList;
    /**
     * Substituted for MDB_HintMark in both the row label and the dialog title; set it before rows
     * bind, since String.replace throws on a null replacement.
     */
    private String currencyCode;

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public ErrReasonPartInfoAdapter(QaCauseAnalysisEditActivity mCxt) {
        this.mCxt = mCxt;
        seleList = new ArrayList<>();
    }

    public void setDatas(List<BeanTaskDetailsALS.DataBean.ItemListBean> datas) {
        this.datas = datas;
        seleList.clear();
    }

    /**
     * Returns the same list instance the rows edit, so cost changes made in the dialog can be read
     * through it.
     */
    public List<BeanTaskDetailsALS.DataBean.ItemListBean> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setShowCk(boolean showCk) {
        isShowCk = showCk;
        seleList.clear();
    }

    public boolean isShowCk() {
        return isShowCk;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row view is inflated on every call and convertView is ignored.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_qam_apply_part_info_layout, null, false);
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) view.findViewById(R.id.item_applyQaE_partInfo_swpm);
        CheckBox ck = (CheckBox) view.findViewById(R.id.item_applyQaE_partInfo_ck);
        LinearLayout root = (LinearLayout) view.findViewById(R.id.item_applyQaE_partInfo);
        TextView tvName = (TextView) view.findViewById(R.id.item_applyQaE_partInfo_name);
        TextView tvNum = (TextView) view.findViewById(R.id.item_applyQaE_partInfo_num);
        TextView tvCost = (TextView) view.findViewById(R.id.item_applyQaE_partInfo_cost);
        TextView tvHandle = (TextView) view.findViewById(R.id.item_applyQaE_partInfo_handling);
        TextView tvDel = (TextView) view.findViewById(R.id.item_applyQaE_partInfo_delet);
        // Both controls stay hidden whatever isShowCk holds, so rows here can be neither selected
        // nor deleted.
        ck.setVisibility(View.GONE);
        tvDel.setVisibility(View.GONE);
        BeanTaskDetailsALS.DataBean.ItemListBean bean = datas.get(position);
        tvName.setText(bean.getPartName());
        tvNum.setText(AppUtil.getRessString(R.string.Quantity) + "：" + bean.getQuantity());
        String costMark = AppUtil.getRessString(R.string.qam_LoseCostMark).replace("MDB_HintMark", currencyCode);
        tvCost.setText(costMark);
        //处理ItemCostDetail获取成本
        BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean costDetailBean = bean.getItemCostDetail();
        if (costDetailBean != null) {
            // The label shows the ItemCostDetail total, which is the value the dialog writes on
            // confirm.
            tvCost.setText(tvCost.getText().toString() + costDetailBean.getTotalCost());
        }
        tvHandle.setText(AppUtil.getRessString(R.string.qam_applyE_handling) + "：" + bean.getDealName());
        root.setOnClickListener(v -> {
            DialogParam dialogParam = new DialogParam();
            dialogParam.setTitle(AppUtil.getRessString(R.string.qam_partInfo_LossExpenseEditing));//标题
            dialogParam.setOutCancel(false);//触摸外部不可取消
            dialogParam.setBackCancel(false);//返回不可取消
            dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));//取消按钮
            dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));//确认按钮

            // Index 0 (cost) is optional and index 1 (cause) is required; this array and those
            // that follow are parallel, one entry per field in the same order.
            boolean[] isRequireds = new boolean[]{false, true};
            dialogParam.setIsRequired(isRequireds);//是否必填

            String[] colTitle = new String[]{AppUtil.getRessString(R.string.qam_LoseCostMark).replace("MDB_HintMark", currencyCode), AppUtil.getRessString(R.string.qam_partInfo_Cause) + "："
            };//参数设置
            dialogParam.setColumnTitles(colTitle);

            // Decimal numeric keyboard for the cost, free text for the cause.
            int[] inputTypes = new int[]{InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, InputType.TYPE_CLASS_TEXT};
            dialogParam.setInPutFormat(inputTypes);

            String[] hints = new String[]{AppUtil.getRessString(R.string.hint_pls_inPut), AppUtil.getRessString(R.string.hint_pls_inPut)};//参数设置
            dialogParam.setHints(hints);

            // The prefill reads the bean's cost and costRemark, while confirm writes to the
            // ItemCostDetail total and remark.
            String[] contents = new String[]{bean.getCost() + "", bean.getCostRemark()};
            dialogParam.setContents(contents);//文本内容

            // The callback receives the entered values, the dialog and the pressed button. -1
            // equals DialogInterface.BUTTON_POSITIVE, so only confirm saves.
            DialogManger.contentCasueInput(mCxt, dialogParam, (list, di, i) -> {
                if (i == -1) {
                    // An empty or missing cause shows a toast and returns before dismiss, so the
                    // dialog stays open for another try.
                    if (list == null || list.size() < 2 || !StringUtil.isNotNUllEmpty(list.get(1))) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.qam_hint_PleaseFillInTheReason));
                        return;
                    }
                    if (bean != null) {
                        //处理ItemCostDetail获取成本
                        BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean costDetail = bean.getItemCostDetail();
                        if (costDetail == null) {
                            costDetail = new BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean();
                            bean.setItemCostDetail(costDetail);
                        }
                        // The cost text is converted by StringUtil.stringToDouble, e.g. "12.5"
                        // stores 12.5 as the total cost.
                        costDetail.setTotalCost(StringUtil.stringToDouble(list.get(0)));
                        costDetail.setRemark(StringUtil.removeStrNull(list.get(1)));
                        // Redraws so the row label picks up the new total.
                        notifyDataSetChanged();
                    }
                    // Runs after the bean is updated so the activity's totals include the new
                    // cost.
                    mCxt.computationalCost();
                }
                // Reached after a valid confirm or any other button, closing the dialog.
                di.dismiss();
            });
        });
        return view;
    }
}
