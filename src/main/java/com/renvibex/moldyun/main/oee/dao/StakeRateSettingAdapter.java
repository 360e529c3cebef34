/*
 * Lists machines with their rate coefficient and max rate in rows of alternating background, and
 * works in two modes. In edit mode each row shows a checkbox, and tapping the row or the box adds
 * or removes that machine bean in seleDatas, which the caller reads through getSeleDatas. Outside
 * edit mode a row tap opens a two-field decimal dialog, only for users granted the edit sub-menu,
 * prefilled from the row's displayed values; confirming passes both entered values with the
 * machine's id to the activity's editMachineRate. Every call to setEdit empties the selection.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.oee.bean.BeanSRSMachineRateALS;
import com.renvibex.moldyun.main.oee.ui.StakeRateSettingActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;

import java.util.ArrayList;
import java.util.List;

public class StakeRateSettingAdapter extends RecyclerView.Adapter<StakeRateSettingAdapter.ViewHorld> {

    private StakeRateSettingActivity mCxt;
    private List<BeanSRSMachineRateALS.DataBean> datas;
    private NormalOnClickCallBack callBack;
    private boolean isEdit = false;
    /**
     * Selected beans, tested with List.contains and removed with List.remove, so matching depends
     * on DataBean's equals; a second tap on the same bean removes it, so it is held at most once.
     */
    private List<BeanSRSMachineRateALS.DataBean> seleDatas;

    public StakeRateSettingAdapter(StakeRateSettingActivity mCxt) {
        this.mCxt = mCxt;
        this.seleDatas = new ArrayList<>();
    }

    /**
     * Returns the list itself, so the caller sees later selection changes and its own edits alter
     * the adapter's selection.
     */
    public List<BeanSRSMachineRateALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * With isClearSeleData false the old selection survives a reload, and old entries show as
     * checked only where List.contains matches them against the new beans.
     */
    public void setDatas(List<BeanSRSMachineRateALS.DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (isClearSeleData)
            seleDatas.clear();
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        seleDatas.clear();
    }

    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_oee_stake_rate_setting, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld horld, int i) {
        BeanSRSMachineRateALS.DataBean bean = datas.get(i);
        // Position 0 gets text_white, 1 gets white_f4, 2 text_white again, striping the rows.
        horld.root.setBackgroundResource(i % 2 == 0 ? R.color.text_white : R.color.white_f4);
        horld.machienName.setText(StringUtil.removeStrNull(bean.getMachineName()));
        // A null value shows an empty field, and that empty text is what the edit dialog is later
        // prefilled with.
        horld.rateCoefficient.setText(bean.getRateRatio() == null ? "" : bean.getRateRatio() + "");
        horld.maxRate.setText(bean.getMaxRate() != null ? bean.getMaxRate() + "" : "");
        horld.ck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (isEdit)
            horld.ck.setChecked(seleDatas.contains(bean));
        horld.root.setOnClickListener(v -> {
            if (isEdit) {
                if (seleDatas.contains(bean)) {
                    seleDatas.remove(bean);
                } else {
                    seleDatas.add(bean);
                }
                // Re-syncs the box to membership, since a row tap does not toggle the CheckBox
                // itself.
                horld.ck.setChecked(seleDatas.contains(bean));
            } else {
                // Without this sub-menu permission a row tap outside edit mode does nothing.
                if (AccessUtils.hasSubMenu("oee.StakeRateSetting.Edit")) {
                    DialogParam param = new DialogParam();
                    param.setTitle(bean.getMachineName() + AppUtil.getRessString(R.string.oee_activeRateSetting));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setOpL(AppUtil.getRessString(R.string.common_cancel));
                    param.setOpR(AppUtil.getRessString(R.string.common_confirm));
                    List<DEditTypeData> list = new ArrayList<>();
                    DEditTypeData rateC = new DEditTypeData(DialogParam.DMiddleEditType_Edit, AppUtil.getRessString(R.string.oee_RateCoefficientMark));
                    rateC.setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // Prefilled from the row's shown text rather than from the bean, so a null
                    // coefficient arrives as an empty field.
                    rateC.setSeleValue(horld.rateCoefficient.getText().toString());
                    rateC.setMaxValue(2000);
                    rateC.setDecimalDigits(4);
                    list.add(rateC);
                    DEditTypeData maxRate = new DEditTypeData(DialogParam.DMiddleEditType_Edit, AppUtil.getRessString(R.string.oee_MaxRateMark));
                    maxRate.setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    maxRate.setSeleValue(horld.maxRate.getText().toString());
                    maxRate.setDecimalDigits(4);
                    maxRate.setMaxValue(100);
                    list.add(maxRate);
                    param.setMiddleEditDatas(list);
                    // Any button closes the dialog; only the "opR" key, the right confirm button,
                    // saves.
                    DialogManger.showMiddleEdit(mCxt, param, (key, dialog) -> {
                        switch (key) {
                            case "opR":// 点击了右侧按钮
                                // Reads the values held in the two field objects when the button
                                // is pressed; the activity gets these strings and the bean's
                                // equalsId.
                                mCxt.editMachineRate(bean.getEqualsId(), rateC.getSeleValue(), maxRate.getSeleValue());
                                break;
                        }
                        dialog.dismiss();
                    });
                }
            }
        });
        // The CheckBox has already flipped itself when this runs, so after membership is toggled
        // setChecked realigns it with the list.
        horld.ck.setOnClickListener(v -> {
            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
            } else {
                seleDatas.add(bean);
            }
            horld.ck.setChecked(seleDatas.contains(bean));
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHorld extends BaseViewHolder {
        CheckBox ck;
        LinearLayout root;
        TextView machienName, rateCoefficient, maxRate;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            ck = getView(R.id.item_oeeSRS_ck);
            root = getView(R.id.item_oeeSRS_root);
            machienName = getView(R.id.item_oeeSRS_machineName);
            rateCoefficient = getView(R.id.item_oeeSRS_rateCoefficient);
            maxRate = getView(R.id.item_oeeSRS_maxRate);
        }
    }
}
