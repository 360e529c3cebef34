/*
 * Binds repair-request beans to RecyclerView rows for MachineRepairRequestActivity, with a normal
 * mode and a batch-selection mode. setDatas stores the list and rebuilds waitData, the subset
 * whose status code is 未提交. In normal mode, rows in that status offer delete, edit and submit.
 * Delete and submit go back to the activity through opRepairRequest, and edit opens an editor
 * whose result returns under request code 4. In batch mode those actions are hidden, each row
 * shows a checkbox that only 未提交 rows can toggle, and selections collect in seleDatas. The
 * activity reads seleDatas through getSeleDatas.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairData;
import com.renvibex.moldyun.main.ems.ui.MachineRepairDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MachineRepairEditActivity;
import com.renvibex.moldyun.main.ems.ui.MachineRepairRequestActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class MachineRepairRequestAdapter extends RecyclerView.Adapter<MachineRepairRequestAdapter.ViewHorld>{
    /**
     * Switched only through setEdit; every bind reads it, so the caller must refresh the rows
     * after toggling it.
     */
    private boolean isBatchOp=false;
    private NormalOnClickCallBack callBack;
    private List<BeanMachineRepairData> datas;
    /**
     * Recomputed on each setDatas call; the same list object is cleared and refilled, so a
     * reference from getWaitData stays current.
     */
    private List<BeanMachineRepairData> waitData;//对于未提交的可批量操作
    /**
     * Created once in the constructor and never replaced, so it is never null.
     */
    private List<BeanMachineRepairData> seleDatas;
    private MachineRepairRequestActivity mCxt;
    public MachineRepairRequestAdapter(MachineRepairRequestActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas= new ArrayList<>();
    }

    /**
     * Returns the internal list itself, so a caller that mutates it changes the adapter's state.
     */
    public List<BeanMachineRepairData> getWaitData() {
        return waitData;
    }

    public List<BeanMachineRepairData> getSeleDatas() {
        return seleDatas;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * When isClearSeleData is false, earlier selections survive even if their beans are absent
     * from the new list. Example: statuses [未提交, 待维修, 未提交] leave two beans in waitData; a null
     * list leaves waitData empty.
     */
    public void setDatas(List<BeanMachineRepairData> datas,boolean isClearSeleData) {
        this.datas = datas;
        if(isClearSeleData)
            seleDatas.clear();
        // The existing list is reused rather than replaced, which keeps outside references to
        // waitData valid.
        if(waitData== null){
            waitData=new ArrayList<>();
        }else {
            waitData.clear();
        }
        if(datas==null)
            return;
        for(BeanMachineRepairData bean:datas){
            if(bean.getStatus()== EmsEnum.RepairRequestStatus.未提交.getCode())
                waitData.add(bean);
        }

    }
    /**
     * Selection is cleared on both entering and leaving batch mode, so no selection carries over
     * between sessions.
     */
    public void setEdit(boolean edit) {
        isBatchOp = edit;
        seleDatas.clear();
    }

    public boolean isBatchOp ( ) {
        return isBatchOp;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_machine_repair_request_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {

        BeanMachineRepairData bean = datas.get(position);
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(bean.getImageUrl())).placeholder(R.mipmap.logo_rectangle).into(holder.image);
        holder.No.setText(StringUtil.removeStrNull(bean.getRepairRequestNo()));
        holder.machineName.setText(StringUtil.removeStrNull(bean.getMachineName()));
        ((GradientDrawable)holder.machineName.getBackground()).setAlpha(20);
        EmsEnum.RepairRequestStatus status =EmsEnum.RepairRequestStatus.getRepairRequestStatus(bean.getStatus());
        setStatus(holder,status);
        holder.type.setText(bean.getRepairType()==0?"":EmsEnum.RepairType.getRepairType(bean.getRepairType()).getName());
        holder.applyUser.setText(StringUtil.removeStrNull(bean.getRequestUserName()));
        holder.applyTime.setText(StringUtil.dateFormattingCorrection(bean.getRequestTime(), DateUtils.timeformatYMdHm));
        // Visibility is written both ways on each bind, because recycled holders keep whatever the
        // previous position set.
        holder.ck.setVisibility(isBatchOp? View.VISIBLE: View.GONE);
        holder.takeUp.setVisibility(isBatchOp? View.GONE: View.VISIBLE);
        // The nested ternary shows the action only when not batching and the status is 未提交.
        // Example: a 未提交 row in normal mode is VISIBLE; the same row in batch mode is GONE.
        holder.delete.setVisibility(isBatchOp?View.GONE:status== EmsEnum.RepairRequestStatus.未提交? View.VISIBLE: View.GONE);
        holder.edit.setVisibility(isBatchOp?View.GONE:status== EmsEnum.RepairRequestStatus.未提交? View.VISIBLE: View.GONE);
        holder.submit.setVisibility(isBatchOp?View.GONE:status== EmsEnum.RepairRequestStatus.未提交? View.VISIBLE: View.GONE);
        holder.slideTip.setVisibility(isBatchOp?View.GONE:status== EmsEnum.RepairRequestStatus.未提交? View.VISIBLE: View.GONE);
        // A disabled checkbox takes no taps, so only 未提交 rows can be selected, either directly or
        // through the row tap below.
        holder.ck.setEnabled(status == EmsEnum.RepairRequestStatus.未提交);
        // Outside batch mode the checkbox is GONE, so its stale checked state is never seen.
        if(isBatchOp)
            holder.ck.setChecked(seleDatas.contains(bean));

        // contains and remove rely on the bean's equals. The toggle keeps at most one copy of each
        // bean in the selection.
        holder.ck.setOnClickListener(v -> {
            if(seleDatas.contains(bean))
                seleDatas.remove(bean);
            else
                seleDatas.add(bean);

            // The tap has already flipped the box; resetting it from seleDatas keeps the box and
            // the list in agreement.
            holder.ck.setChecked(seleDatas.contains(bean));
        });
        holder.edit.setOnClickListener(v -> {
            if(!AccessUtils.hasSubMenu("ems.MachineRepairRequest.Edit", true))return;
            Intent intent = new Intent(mCxt, MachineRepairEditActivity.class);
            intent.putExtra("paramString",bean.getEmsRepairRequestId()+"");
            mCxt.startActivityForResult(intent,4);
            holder.swpm.quickClose();
        });
        holder.root.setOnClickListener(v -> {
            if(isBatchOp){
                // performClick flips the box and runs the listener above, so a tap anywhere on a
                // selectable row toggles the selection too.
                if(holder.ck.isEnabled())
                holder.ck.performClick();
            }else {
                Intent intent = new Intent(mCxt, MachineRepairDetailsActivity.class);
                intent.putExtra("paramString", bean.getEmsRepairRequestId());
                mCxt.startActivity(intent);
            }
        });
        holder.swpm.setSwOpenItemMonitor(b -> {//false关闭，true开启
            if(holder.slideTip.getVisibility()==View.GONE)return;
               holder.slideTip.setVisibility(b?View.INVISIBLE:View.VISIBLE);
        });

        // Delete passes operation code 0 to the activity, and submit below passes 1, each with the
        // request ID; nothing is removed from datas here.
        holder.delete.setOnClickListener(v -> {
            if(!AccessUtils.hasSubMenu("ems.MachineRepairRequest.Delete", true))return;
            mCxt.opRepairRequest(0,bean.getEmsRepairRequestId());
        });
        holder.submit.setOnClickListener(v -> {
            if(!AccessUtils.hasSubMenu("ems.MachineRepairRequest.Submit", true))return;
            mCxt.opRepairRequest(1,bean.getEmsRepairRequestId());
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports 0 items, so onBindViewHolder is never reached before setDatas
        // supplies data.
        return datas==null?0:datas.size();
    }

    /**
     * parseColor throws IllegalArgumentException for a colour string it cannot parse. mutate()
     * keeps each row's dot colours separate, and the big dot's alpha of 51 is 20% opacity.
     */
    private void setStatus(ViewHorld viewHorld, EmsEnum.RepairRequestStatus status) {
        viewHorld.status.setText(status.getName());
        viewHorld.status.setTextColor(Color.parseColor(status.getColor()));
        GradientDrawable big_Dot_Drawable = (GradientDrawable) viewHorld.bigDot.getBackground().mutate();
        big_Dot_Drawable.setColor(Color.parseColor(status.getColor()));
        big_Dot_Drawable.setAlpha(51);
        GradientDrawable small_Dot_Drawable = (GradientDrawable) viewHorld.smallDot.getBackground().mutate();
        small_Dot_Drawable.setColor(Color.parseColor(status.getColor()));
    }

    /**
     * Each view is looked up once per holder in the field initializers, which run right after
     * super(itemView).
     */
    public class ViewHorld extends BaseViewHolder {
        SwipeMenuLayout swpm = getView(R.id.item_ems_MachineRepairRequest_swpm);
        CheckBox ck = getView(R.id.item_ems_MachineRepairRequest_ck);
        LinearLayout root = getView(R.id.item_ems_MachineRepairRequest_root);

        TextView status = getView(R.id.item_ems_MachineRepairRequest_status);
        LinearLayout statusRoot = getView(R.id.item_ems_MachineRepairRequest_statusRoot);
        View bigDot = getView(R.id.item_ems_MachineRepairRequest_big_dot);
        View smallDot = getView(R.id.item_ems_MachineRepairRequest_small_dot);
        TextView delete = getView(R.id.item_ems_MachineRepairRequest_delete);
        TextView edit = getView(R.id.item_ems_MachineRepairRequest_edit);
        TextView submit = getView(R.id.item_ems_MachineRepairRequest_submit);
        RoundImageView image = getView(R.id.item_ems_MachineRepairRequest_img);
        TextView machineName = getView(R.id.item_ems_MachineRepairRequest_machineName);
        TextView No = getView(R.id.item_ems_MachineRepairRequest_No);
        TextView type = getView(R.id.item_ems_MachineRepairRequest_Type);
        TextView applyUser = getView(R.id.item_ems_MachineRepairRequest_ApplyUser);
        TextView applyTime = getView(R.id.item_ems_MachineRepairRequest_ApplyTime);
        ImageView slideTip = getView(R.id.item_ems_MachineRepairRequest_slideTip);
        View takeUp = getView(R.id.item_ems_MachineRepairRequest_takeUp);
        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
