/*
 * Binds spot-record confirmation rows for a RecyclerView hosted by
 * MachineSpotRecordConfirmActivity, and keeps two lists next to the shown data: seleDatas holds
 * the rows ticked in batch mode, and waitSeleDs holds the rows still pending. The host supplies
 * rows through setDatas and switches batch mode through setBatchOp. Neither call notifies the
 * adapter, so the host must refresh it before rows rebind with the new isBatchOp and seleDatas. A
 * pending row (SpotConfirmResult.未操作 or 未确认) has pass/fail toggles that only write the bean's edit
 * result. Its affirm button opens a remark dialog and passes the bean and the remark to the
 * activity's affirmData. Rows with any other confirm result are read-only: they show the machine
 * image and the stored result.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotRecordConfirmALS.DataBean;
import com.renvibex.moldyun.main.ems.ui.MachineSpotRecordConfirmActivity;
import com.renvibex.moldyun.main.ems.ui.SpotRecordConfirmDetailsActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum.MachineSpotResult;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum.SpotConfirmResult;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 点检记录确认列表项适配器
 */
public class MachineSpotRecordConfirmAdapter extends RecyclerView.Adapter<MachineSpotRecordConfirmAdapter.ViewHorld> {

    /**
     * Rows currently shown; null until setDatas is called, and getItemCount reports 0 while it is
     * null, so no row is bound then.
     */
    private List<DataBean> datas;
    /**
     * Host activity, used as the inflation and image-loading context, to start the details screen,
     * and to receive affirmData calls.
     */
    private MachineSpotRecordConfirmActivity mCxt;
    /**
     * When true, every row shows a checkbox instead of takeUp, and taps on a row's buttons are
     * routed to selection instead of their normal actions.
     */
    private boolean isBatchOp = false;
    //选中数据集
    private List<DataBean> seleDatas;
    //未确认的数据集
    private List<DataBean> waitSeleDs;

    /**
     * Pending rows from the latest setDatas call; the same list object is cleared and refilled on
     * each call, so a caller holding it sees it change.
     */
    public List<DataBean> getWaitSeleDs() {
        return waitSeleDs;
    }

    public MachineSpotRecordConfirmAdapter(MachineSpotRecordConfirmActivity mCxt) {
        this.mCxt = mCxt;
        waitSeleDs = new ArrayList<>();
    }

    public boolean isBatchOp() {
        return isBatchOp;
    }

    /**
     * Switching mode in either direction empties the selection, so a batch session always starts
     * with nothing ticked; rows are not rebound here.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        if (seleDatas == null) {
            seleDatas = new ArrayList<>();
        } else {
            seleDatas.clear();
        }
    }

    public List<DataBean> getSeleDatas() {
        return seleDatas;
    }

    /**
     * The selection is kept across a reload unless isClearSeleData is true, but waitSeleDs is
     * always rebuilt from only the rows passed in this call. A row counts as pending when its
     * confirm code equals the code of 未操作 or 未确认; a null or empty list leaves waitSeleDs empty.
     */
    public void setDatas(List<DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (seleDatas == null) {
            seleDatas = new ArrayList<>();
        } else if (isClearSeleData) {
            seleDatas.clear();
        }
        if (waitSeleDs == null) {
            waitSeleDs = new ArrayList<>();
        } else {
            waitSeleDs.clear();
        }
        if (StringUtil.isNotNUllEmpty(datas)) {
            for (DataBean bean : datas) {
                if (bean.getSpotConfirmResult() == SpotConfirmResult.未操作.getCode()
                        || bean.getSpotConfirmResult() == SpotConfirmResult.未确认.getCode()) {
                    waitSeleDs.add(bean);
                }
            }
        }
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but not attached, as RecyclerView attaches item views itself.
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_machine_spot_record_confirm_layout, parent, false));
    }

    /**
     * Every visibility, enabled state, checked state and listener is set on each bind because
     * holders are recycled between rows in different states and modes.
     */
    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        DataBean bean = datas.get(position);
        // Exactly one of the checkbox and the takeUp view is visible, chosen by isBatchOp.
        holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        holder.takeUp.setVisibility(isBatchOp ? View.GONE : View.VISIBLE);

        // The name's background must be a GradientDrawable; its alpha is set to 20 out of 255 so
        // the fill stays faint behind the text.
        holder.machineName.setText(StringUtil.removeStrNull(bean.getMachineName()));
        ((GradientDrawable) holder.machineName.getBackground()).setAlpha(20);
        holder.section.setText(StringUtil.removeStrNull(bean.getSectionName()));
        holder.spotPosition.setText(StringUtil.removeStrNull(bean.getSpotPositon()));
        holder.spotCycle.setText(StringUtil.removeStrNull(bean.getSpotPeriod()));

        // The numeric spot result is mapped to an enum whose name and colour string are shown;
        // Color.parseColor throws if that string is not a valid colour.
        MachineSpotResult spotResult = MachineSpotResult.getSpotResult(bean.getSpotResult());
        holder.spotResult.setText(StringUtil.removeStrNull(spotResult.getName()));
        holder.spotResult.setTextColor(Color.parseColor(spotResult.getColor()));

        SpotConfirmResult spotConfirmResult = SpotConfirmResult.getSpotConfirmResult(bean.getSpotConfirmResult());
        // Only pending rows can be ticked, and only in batch mode; for every other row the box
        // stays disabled.
        holder.ck.setEnabled(isBatchOp && (spotConfirmResult == SpotConfirmResult.未操作
                || spotConfirmResult == SpotConfirmResult.未确认));

        // Pending rows hide the image and the stored result and show the two toggles and the
        // affirm button. The toggles reflect bean.getEditSpotConfirmResult(), the unsaved choice
        // kept on the bean, so it is restored when the row is rebound.
        if (spotConfirmResult == SpotConfirmResult.未操作
                || spotConfirmResult == SpotConfirmResult.未确认) {
            holder.affirmResult.setVisibility(View.GONE);
            holder.affirmPassRoot.setVisibility(View.VISIBLE);
            holder.affirmFailRoot.setVisibility(View.VISIBLE);
            holder.imgRoot.setVisibility(View.GONE);
            holder.affirm.setVisibility(View.VISIBLE);
            if (isBatchOp) {
                // Outside batch mode the checkbox is GONE, so its checked state is left untouched.
                holder.ck.setChecked(seleDatas.contains(bean));
            }
            changeAffirmStatus(holder, bean.getEditSpotConfirmResult());
        } else {
            holder.affirmResult.setVisibility(View.VISIBLE);
            holder.affirmPassRoot.setVisibility(View.GONE);
            holder.affirmFailRoot.setVisibility(View.GONE);
            holder.imgRoot.setVisibility(View.VISIBLE);
            holder.affirm.setVisibility(View.GONE);
            holder.ck.setEnabled(false);
            holder.ck.setChecked(false);

            PicassoaddHeader.with(mCxt)
                    .load(StringUtil.getPicURL(bean.getMachineImageUrl()))
                    .placeholder(R.mipmap.logo_rectangle)
                    .into(holder.image);
            holder.affirmResult.setText(spotConfirmResult.getName());
            holder.affirmResult.setTextColor(Color.parseColor(spotConfirmResult.getColor()));
        }

        // In batch mode both toggles behave like a row tap, so the row's selection flips.
        // Otherwise they only record the choice on the bean and restyle the pair; nothing is
        // submitted here.
        holder.affirmPassRoot.setOnClickListener(view -> {
            if (isBatchOp) {
                holder.root.performClick();
            } else {
                bean.setEditSpotConfirmResult(SpotConfirmResult.合格.getCode());
                changeAffirmStatus(holder, SpotConfirmResult.合格.getCode());
            }
        });

        holder.affirmFailRoot.setOnClickListener(view -> {
            if (isBatchOp) {
                holder.root.performClick();
            } else {
                bean.setEditSpotConfirmResult(SpotConfirmResult.不合格.getCode());
                changeAffirmStatus(holder, SpotConfirmResult.不合格.getCode());
            }
        });

        holder.affirm.setOnClickListener(view -> {
            if (isBatchOp) {
                holder.root.performClick();
            } else {
                // Without the confirm sub-menu permission, the remark dialog is not opened.
                if (!AccessUtils.hasSubMenu("ems.SpotConfirm.Confirm", true)) {
                    return;
                }
                // Back and outside taps are disabled, so the dialog only closes through its two
                // buttons.
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.ems_spotAffirmRemark));
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setOpL(AppUtil.getRessString(R.string.common_cancel));
                param.setOpR(AppUtil.getRessString(R.string.common_confirm));
                List<DEditTypeData> list = new ArrayList<>();
                DEditTypeData data = new DEditTypeData(DialogParam.DMiddleEditType_EditText, AppUtil.getRessString(R.string.ems_spotRemarkMark));
                list.add(data);
                param.setMiddleEditDatas(list);
                // Only the right button, labelled confirm, submits. The remark is read back from
                // the same DEditTypeData placed in the list, and the bean passed along carries the
                // edit result set by the toggles. Either button dismisses the dialog.
                DialogManger.showMiddleEdit(mCxt, param, (button, dialog) -> {
                    switch (button) {
                        case "opR":
                            mCxt.affirmData(bean, data.getSeleValue());
                            break;
                    }
                    dialog.dismiss();
                });
            }
        });

        // In batch mode a tap adds or removes the bean in seleDatas, using DataBean.equals through
        // contains, only for pending rows, and then resyncs the checkbox. Outside batch mode it
        // opens the details screen with the bean as the paramObject extra and request code 4, for
        // the host's onActivityResult.
        holder.root.setOnClickListener(view -> {
            if (isBatchOp) {
                if (spotConfirmResult == SpotConfirmResult.未操作
                        || spotConfirmResult == SpotConfirmResult.未确认) {
                    if (seleDatas.contains(bean)) {
                        seleDatas.remove(bean);
                    } else {
                        seleDatas.add(bean);
                    }
                    holder.ck.setChecked(seleDatas.contains(bean));
                }
            } else {
                Intent intent = new Intent(mCxt, SpotRecordConfirmDetailsActivity.class);
                intent.putExtra("paramObject", bean);
                mCxt.startActivityForResult(intent, 4);
            }
        });

        if (isBatchOp) {
            // A tap has already flipped the box itself; the checked state is recomputed from
            // seleDatas so the box always matches the list.
            holder.ck.setOnClickListener(view -> {
                if (seleDatas.contains(bean)) {
                    seleDatas.remove(bean);
                } else {
                    seleDatas.add(bean);
                }
                holder.ck.setChecked(seleDatas.contains(bean));
            });
        }
    }

    /**
     * Highlights exactly one toggle. Only the code of 合格 selects pass, with a green outline, the
     * image and green text. Any other value takes the else branch; for example, 不合格.getCode()
     * shows the fail image and red text, while pass gets a gray outline.
     */
    public void changeAffirmStatus(ViewHorld horld, int status) {
        if (status == SpotConfirmResult.合格.getCode()) {
            horld.affirmPassRoot.setBackground(mCxt.getDrawable(R.drawable.shap_bg_white_line_green_5));
            horld.affirmPassImg.setVisibility(View.VISIBLE);
            horld.affirmPassTv.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));

            horld.affirmFailRoot.setBackground(mCxt.getDrawable(R.drawable.shap_bg_white_line_gray_5));
            horld.affirmFailImg.setVisibility(View.GONE);
            horld.affirmFailTv.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));
        } else {
            horld.affirmPassRoot.setBackground(mCxt.getDrawable(R.drawable.shap_bg_white_line_gray_5));
            horld.affirmPassImg.setVisibility(View.GONE);
            horld.affirmPassTv.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));

            horld.affirmFailRoot.setBackground(mCxt.getDrawable(R.drawable.shap_bg_white_line_red_5));
            horld.affirmFailImg.setVisibility(View.VISIBLE);
            horld.affirmFailTv.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_red)));
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Looks up every row view once by id through BaseViewHolder.getView, so each bind only sets
     * values.
     */
    public class ViewHorld extends BaseViewHolder {
        LinearLayout root;//项根节点
        CheckBox ck;

        RoundImageView image;
        RelativeLayout imgRoot;//图片容器

        TextView machineName;//机器名称
        TextView section;//机器所属部门

        TextView spotPosition;//点检部位
        TextView spotCycle;//点检周期
        TextView spotResult;//点检结果

        TextView affirmResult;//已确认结果

        LinearLayout affirmPassRoot;//确认合格根节点
        ImageView affirmPassImg;//确认合格根img
        TextView affirmPassTv;//确认合格根文字说明

        LinearLayout affirmFailRoot;//确认不合格根节点
        ImageView affirmFailImg;//确认不合格根img
        TextView affirmFailTv;//确认不合格根文字说明

        TextView affirm;//未确认项---确认点检记录

        /**
         * Fills the checkbox's place when not in batch mode.
         */
        View takeUp;

        public ViewHorld(View itemView) {
            super(itemView);
            root = (LinearLayout) getView(R.id.item_ems_MSRC_root);
            ck = (CheckBox) getView(R.id.item_ems_MSRC_ck);

            image = (RoundImageView) getView(R.id.item_ems_MSRC_img);
            imgRoot = (RelativeLayout) getView(R.id.item_ems_MSRC_imgRoot);

            machineName = (TextView) getView(R.id.item_ems_MSRC_machineName);
            section = (TextView) getView(R.id.item_ems_MSRC_section);

            spotPosition = (TextView) getView(R.id.item_ems_MSRC_SpotPosition);
            spotCycle = (TextView) getView(R.id.item_ems_MSRC_SpotCycle);
            spotResult = (TextView) getView(R.id.item_ems_MSRC_spotResult);

            affirmResult = (TextView) getView(R.id.item_ems_MSRC_affirmResult);

            affirmPassRoot = (LinearLayout) getView(R.id.item_ems_MSRC_affirmResult_passRoot);
            affirmPassImg = (ImageView) getView(R.id.item_ems_MSRC_affirmResult_passImg);
            affirmPassTv = (TextView) getView(R.id.item_ems_MSRC_affirmResult_passTv);

            affirmFailRoot = (LinearLayout) getView(R.id.item_ems_MSRC_affirmResult_failRoot);
            affirmFailImg = (ImageView) getView(R.id.item_ems_MSRC_affirmResult_failImg);
            affirmFailTv = (TextView) getView(R.id.item_ems_MSRC_affirmResult_failTv);

            affirm = (TextView) getView(R.id.item_ems_MSRC_affirm);
            takeUp = getView(R.id.item_ems_MSRC_takeUp);
        }
    }
}
