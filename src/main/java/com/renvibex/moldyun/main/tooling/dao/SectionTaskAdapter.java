/*
 * Binds section-task rows for SectionTaskActivity in two modes: in batch mode a row tap toggles
 * the task in a selection list, and otherwise each row shows per-row action buttons. The host
 * calls setDatas before the list binds, because onBindViewHolder reads both datas and seleDatas.
 * setTaskStatusId decides which buttons a non-batch row offers. Each action first checks a
 * sub-menu permission through AccessUtils. Back-incoming then opens its screen directly, while the
 * other actions post a request with Vollytools and, on the success code, open the matching screen
 * with the task and the parsed response. Every screen is started with request code 4, so the
 * activity's onActivityResult sees the same code for all four actions.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanIncomeMaterialInfo;
import com.renvibex.moldyun.main.tooling.bean.BeanIncomeMaterialInfoALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfBreakUp;
import com.renvibex.moldyun.main.tooling.bean.BeanMfBreakUpALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfShipment;
import com.renvibex.moldyun.main.tooling.bean.BeanMfShipmentALS;
import com.renvibex.moldyun.main.tooling.bean.BeanSectionTaskALS;
import com.renvibex.moldyun.main.tooling.ui.make.BackIncomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.IncomeMaterialActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MfBreakUpActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MfShipmentActivity;
import com.renvibex.moldyun.main.tooling.ui.make.SectionTaskActivity;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取工艺段任务列表
 */
public class SectionTaskAdapter extends RecyclerView.Adapter<SectionTaskAdapter.ViewHorld> {

    /**
     * When true, rows show the checkbox, a row tap toggles selection and all four action buttons
     * are hidden. The flag is read only at bind time, so a change reaches only rows bound after
     * it.
     */
    public boolean isBatchOp = false;//是否为批量操作
    private SectionTaskActivity mCxt;
    private List<BeanSectionTaskALS.DataBean> datas;
    /**
     * Tasks picked in batch mode. contains and remove match them through DataBean equality. The
     * list is created or emptied only by setDatas with isClearSeleData true.
     */
    private List<BeanSectionTaskALS.DataBean> seleDatas;
    private NormalOnClickCallBack callBack;
    /**
     * Compared as a string with the 待来料 status code at bind time. Any other value, null included,
     * shows break-up, shipment and back-incoming instead of the incoming button.
     */
    private String taskStatusId;

    public SectionTaskAdapter(SectionTaskActivity mCxt) {
        this.mCxt = mCxt;
    }

    public void setTaskStatusId(String taskStatusId) {
        this.taskStatusId = taskStatusId;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Returns the field itself, so changes the caller makes show up as ticks the next time those
     * rows bind.
     */
    public List<BeanSectionTaskALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    /** The rows the list shows, as last given to setDatas. */
    public List<BeanSectionTaskALS.DataBean> getDatas() { return datas; }

    /**
     * Stores the caller's list by reference. With isClearSeleData false the current selection is
     * kept across a refresh, so beans that still compare equal stay ticked. With true the
     * selection list is emptied, or allocated the first time.
     */
    public void setDatas(List<BeanSectionTaskALS.DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (!isClearSeleData) return;
        if (seleDatas == null) {
            seleDatas = new ArrayList<>();
        } else seleDatas.clear();
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so layout_ attributes on the item root are not resolved against the
        // RecyclerView.
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_section_task_layout, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        final BeanSectionTaskALS.DataBean bean = datas.get(position);
        holder.partName.setText(bean.getTaskName());
        // The tick is recomputed on every bind because holders are reused for other rows.
        holder.ck.setChecked(seleDatas.contains(bean));
        holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        //加载零件图片
        String fileUrl = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), bean.getPartImgFileId() + "");
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha.
        // logo_square is handed to error for a failed load.
        PicassoaddHeader.with(mCxt).load(fileUrl).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(holder.image);
        holder.planResources.setText(StringUtil.removeStrNull(bean.getResourceGroupName()));
        holder.batch.setText(StringUtil.removeStrNull(bean.getBatchName()));
        holder.workPiece.setText(StringUtil.removeStrNull(bean.getWorkpieceNames()));
        // Source type 1 turns the workpiece text red and any other value uses the info-title
        // colour. Both branches set a colour so that a reused holder does not keep a red left over
        // from another row.
        if (bean.getSourceType() == 1) {
            holder.workPiece.setTextColor(mCxt.getResources().getColorStateList(R.color.text_red));
        } else {
            holder.workPiece.setTextColor(mCxt.getResources().getColorStateList(R.color.text_ImportantInfoTitle));
        }
        holder.priorityLevel.setText(StringUtil.removeStrNull(bean.getPriorityLevelName()));
        //操作
        if (isBatchOp) {
            //批量操作
            holder.incomingMaterial.setVisibility(View.GONE);
            holder.breakUp.setVisibility(View.GONE);
            holder.shipment.setVisibility(View.GONE);
            holder.backIncoming.setVisibility(View.GONE);
        } else {
            //非批量操作
            if (("" + MfEnum.MfSectionTaskStatus.待来料.getCode()).equals(taskStatusId)) {
                //待来料
                holder.incomingMaterial.setVisibility(View.VISIBLE);
                holder.breakUp.setVisibility(View.GONE);
                holder.shipment.setVisibility(View.GONE);
                holder.backIncoming.setVisibility(View.GONE);
            } else {
                //其他状态
                holder.incomingMaterial.setVisibility(View.GONE);
                holder.breakUp.setVisibility(View.VISIBLE);
                holder.shipment.setVisibility(View.VISIBLE);
                holder.backIncoming.setVisibility(View.VISIBLE);
            }
        }
        // The background is set from the colour string when present, and cleared otherwise.
        // Color.parseColor expects forms such as "#RRGGBB".
        if (StringUtil.isNotNUllEmpty(bean.getPriorityLevelColor())) {
            holder.priorityLevelColor.setBackgroundColor(Color.parseColor(bean.getPriorityLevelColor()));
        } else {
            holder.priorityLevelColor.setBackgroundColor(Color.TRANSPARENT);
        }
        //操作
        holder.root.setOnClickListener(view -> {
            // Outside batch mode a row tap does nothing. In batch mode, tapping an unticked row
            // adds its bean and ticks the box, and tapping it again removes the bean and clears
            // the tick.
            if (!isBatchOp) return;
            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
            } else {
                seleDatas.add(bean);
            }
            // The checkbox is updated in place without rebinding the row, and then callBack, if
            // one is set, is told that the selection changed.
            holder.ck.setChecked(seleDatas.contains(bean));
            if (callBack != null) callBack.onClick();
        });
        holder.incomingMaterial.setOnClickListener(view -> {
            //来料
            if (AccessUtils.hasSubMenu("tooling.SectionTaskManage.Incoming", true)) {
                getInComingMaterial(bean);
            }
        });
        holder.shipment.setOnClickListener(view -> {
            //出货
            if (AccessUtils.hasSubMenu("tooling.SectionTaskManage.Shipment", true)) {
                // AsmFlag 2 or 4 stops the action with a toast before any request is sent. The
                // same guard protects break-up.
                if (bean.getAsmFlag() == 2 || bean.getAsmFlag() == 4) {
                    ToastUtil.showSecurity(R.string.mf_hint_checkAsmFlagErrorMsg);
                    return;
                }
                getShipmentDataInfo(bean);
            }
        });
        holder.backIncoming.setOnClickListener(view -> {
            //回来料
            if (AccessUtils.hasSubMenu("tooling.SectionTaskManage.BackIncoming", true)) {
                // Back-incoming fetches nothing first, so the bean goes straight to
                // BackIncomeActivity as paramObject. putExtra accepts it only because DataBean is
                // Serializable or Parcelable.
                Intent intent = new Intent(mCxt, BackIncomeActivity.class);
                intent.putExtra("paramObject", bean);
                mCxt.startActivityForResult(intent, 4);
            }
        });
        holder.breakUp.setOnClickListener(view -> {
            //拆分
            if (AccessUtils.hasSubMenu("tooling.SectionTaskManage.Split", true)) {
                if (bean.getAsmFlag() == 2 || bean.getAsmFlag() == 4) {
                    ToastUtil.showSecurity(R.string.mf_hint_checkAsmFlagErrorMsg);
                    return;
                }
                getWorkPiece(bean);
            }
        });
    }

    /**
     * 来料
     */
    private void getInComingMaterial(BeanSectionTaskALS.DataBean task) {
        // The request body is built from the task's plan id, section id and manufacture mode.
        BeanIncomeMaterialInfo pt = new BeanIncomeMaterialInfo();
        pt.schPlanId = task.getSchPlanId();
        pt.sectionId = task.getSectionId();
        pt.manufactureMode = task.getManufactureMode();
        // Both callbacks close the loading dialog before doing anything else, so it closes on
        // error, on any response code and on a parse exception.
        DialogManger.showLoadingDialog(mCxt);
        Vollytools.getInstance(mCxt).JsonPost(pt, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                // A failed request only closes the dialog and leaves the user on the list.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    // Only the success code opens IncomeMaterialActivity, carrying the task and
                    // the parsed response. Other codes do nothing, and exceptions are only
                    // printed.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanIncomeMaterialInfoALS als = FastJsonUtils.getSingleBean(s, BeanIncomeMaterialInfoALS.class);
                        Intent intent = new Intent(mCxt, IncomeMaterialActivity.class);
                        intent.putExtra("paramObject", task);
                        intent.putExtra("paramObjectPARAM", als);
                        mCxt.startActivityForResult(intent, 4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取工件数据
     */
    private void getWorkPiece(BeanSectionTaskALS.DataBean data) {
        //获取工件集合，然后进入拆分
        BeanMfBreakUp pt = new BeanMfBreakUp();
        // Workpieces are looked up by the task's check-in id.
        pt.schCheckinId = data.getCheckId();
        DialogManger.showLoadingDialog(mCxt);
        Vollytools.getInstance(mCxt).JsonPost(pt, new MyCallback<String>() {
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
                        BeanMfBreakUpALS als = FastJsonUtils.getSingleBean(s, BeanMfBreakUpALS.class);
                        // The number of workpieces chooses the step. Two or more open
                        // MfBreakUpActivity, exactly one shows a toast saying there is nothing to
                        // split, and zero or a null result does nothing.
                        if (als != null && als.getData() != null && als.getData().size() > 1) {
                            Intent intent = new Intent(mCxt, MfBreakUpActivity.class);
                            intent.putExtra("paramObject", data);
                            intent.putExtra("paramObjectPARAM", als);
                            mCxt.startActivityForResult(intent, 4);
                        } else if (als != null && als.getData() != null && als.getData().size() == 1) {//只有一个工件就不用拆分了
                            ToastUtil.showSecurity(R.string.mf_hint_splitPartsOnlyOneDoNotNeedSplit);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取出货参数信息
     */
    private void getShipmentDataInfo(BeanSectionTaskALS.DataBean data) {
        BeanMfShipment pt = new BeanMfShipment();
        // checkInId is filled only when StringUtil accepts the bean. Concatenating with "" turns
        // an id of 15 into "15".
        if (StringUtil.isNotNUllEmpty(data)) pt.checkInId = data.getCheckId() + "";
        DialogManger.showLoadingDialog(mCxt);
        Vollytools.getInstance(mCxt).JsonPost(pt, new MyCallback<String>() {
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
                        // Unlike the break-up flow, any success response opens MfShipmentActivity;
                        // the parsed data is not inspected first.
                        BeanMfShipmentALS als = FastJsonUtils.getSingleBean(s, BeanMfShipmentALS.class);
                        Intent intent = new Intent(mCxt, MfShipmentActivity.class);
                        intent.putExtra("paramObject", data);
                        intent.putExtra("paramObjectPARAM", als);
                        mCxt.startActivityForResult(intent, 4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is not reached before setDatas
        // supplies one.
        return datas != null ? datas.size() : 0;
    }

    /**
     * Looks up the row views from item_mf_section_task_layout once, when the holder is created, so
     * that binding does not search the view tree again.
     */
    public class ViewHorld extends RecyclerView.ViewHolder {
        LinearLayout root;
        CheckBox ck;
        RoundImageView image;
        TextView partName;
        TextView planResources;
        TextView batch;
        TextView workPiece;
        TextView priorityLevel;
        View priorityLevelColor;
        TextView incomingMaterial;
        TextView breakUp;
        TextView shipment;
        TextView backIncoming;

        public ViewHorld(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_mf_sectionTask_root);
            ck = itemView.findViewById(R.id.item_mf_sectionTask_ck);
            image = itemView.findViewById(R.id.item_mf_sectionTask_img);
            partName = itemView.findViewById(R.id.item_mf_sectionTask_partName);
            planResources = itemView.findViewById(R.id.item_mf_sectionTask_planResources);
            batch = itemView.findViewById(R.id.item_mf_sectionTask_batch);
            workPiece = itemView.findViewById(R.id.item_mf_sectionTask_workPiece);
            priorityLevel = itemView.findViewById(R.id.item_mf_sectionTask_priorityLevel);
            priorityLevelColor = itemView.findViewById(R.id.item_mf_sectionTask_priorityLevelColor);
            incomingMaterial = itemView.findViewById(R.id.item_mf_sectionTask_incomingMaterial);
            breakUp = itemView.findViewById(R.id.item_mf_sectionTask_breakUp);
            shipment = itemView.findViewById(R.id.item_mf_sectionTask_shipment);
            backIncoming = itemView.findViewById(R.id.item_mf_sectionTask_backIncoming);
        }
    }
}
