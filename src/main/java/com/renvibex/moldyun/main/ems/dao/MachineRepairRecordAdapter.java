/*
 * Binds repair-record beans to rows of a RecyclerView hosted by MachineRepairRecordActivity, which
 * also launches the edit and details screens. The activity passes the list in with setDatas.
 * RecyclerView then calls onCreateViewHolder for each new row and onBindViewHolder each time a row
 * shows a position, and each bind resets text, status colours, button visibility and click
 * listeners from that bean. Only rows whose status is 待维修 show the edit action and the slide hint.
 * Tapping any row opens the details screen with the request ID as a string extra.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairData;
import com.renvibex.moldyun.main.ems.ui.MachineRepairRecordActivity;
import com.renvibex.moldyun.main.ems.ui.MachineRepairRecordDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MachineRepairRecordEditActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class MachineRepairRecordAdapter extends RecyclerView.Adapter<MachineRepairRecordAdapter.ViewHorld> {
    private MachineRepairRecordActivity mCxt;
    /**
     * Stored by reference; setDatas calls no notify method, so the caller must notify the adapter
     * after changing it.
     */
    private List<BeanMachineRepairData> datas;


    public MachineRepairRecordAdapter(MachineRepairRecordActivity mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanMachineRepairData> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's root params are applied.
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_machine_repair_record_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        // There is no null check here, because RecyclerView only binds positions below
        // getItemCount, which is 0 while datas is null.
        BeanMachineRepairData bean = datas.get(position);
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(bean.getImageUrl())).placeholder(R.mipmap.logo_rectangle).into(holder.image);
        holder.No.setText(StringUtil.removeStrNull(bean.getRepairRequestNo()));
        holder.machineName.setText(StringUtil.removeStrNull(bean.getMachineName()));
        ((GradientDrawable)holder.machineName.getBackground()).setAlpha(20);
        EmsEnum.RepairRequestStatus status =EmsEnum.RepairRequestStatus.getRepairRequestStatus(bean.getStatus());
        setStatus(holder,status);
        // A repair type of 0 shows an empty label and skips the enum lookup.
        holder.type.setText(bean.getRepairType()==0?"": EmsEnum.RepairType.getRepairType(bean.getRepairType()).getName());
        holder.applyUser.setText(StringUtil.removeStrNull(bean.getRequestUserName()));
        holder.applyTime.setText(StringUtil.dateFormattingCorrection(bean.getRequestTime(), DateUtils.timeformatYMdHm));

        // Both branches are set on every bind because a recycled holder keeps the previous row's
        // state, so a non-待维修 row could otherwise inherit a visible edit button.
        holder.edit.setVisibility(status== EmsEnum.RepairRequestStatus.待维修?View.VISIBLE:View.GONE);
        holder.slideTip.setVisibility(status== EmsEnum.RepairRequestStatus.待维修?View.VISIBLE:View.GONE);

        holder.edit.setOnClickListener(v -> {
            if(!AccessUtils.hasSubMenu("ems.MachineRepairRecord.Edit", true))return;
            Intent intent = new Intent(mCxt, MachineRepairRecordEditActivity.class);
            intent.putExtra("paramString",bean.getEmsRepairRequestId()+"");
            // The edit screen's result comes back to the activity's onActivityResult under request
            // code 4.
            mCxt.startActivityForResult(intent,4);
            holder.swpm.quickClose();
        });
        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(mCxt, MachineRepairRecordDetailsActivity.class);
            intent.putExtra("paramString",bean.getEmsRepairRequestId()+"");
            mCxt.startActivity(intent);
        });
        holder.swpm.setSwOpenItemMonitor(b -> {//false关闭，true开启
            // A GONE hint means the row has no swipe action, so the early return stops the
            // listener from revealing it; otherwise INVISIBLE keeps the hint's space while the
            // menu is open.
            if(holder.slideTip.getVisibility()==View.GONE)return;
            holder.slideTip.setVisibility(b?View.INVISIBLE:View.VISIBLE);
        });
    }
    /**
     * Colours the text and both dots from the status's colour string, which Color.parseColor must
     * accept or it throws IllegalArgumentException. mutate() gives each row its own drawable
     * state, so recolouring one dot does not tint other rows; the big dot uses alpha 51, i.e.
     * 51/255 = 20% opacity.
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

    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }

    /**
     * The field initializers run once per holder, right after super(itemView) returns, so binding
     * never searches the layout again.
     */
    public class ViewHorld extends BaseViewHolder {
        SwipeMenuLayout swpm = getView(R.id.item_ems_MachineRepairRecord_swpm);
        LinearLayout root = getView(R.id.item_ems_MachineRepairRecord_root);


        TextView status = getView(R.id.item_ems_MachineRepairRecord_status);
        LinearLayout statusRoot = getView(R.id.item_ems_MachineRepairRecord_statusRoot);
        View bigDot = getView(R.id.item_ems_MachineRepairRecord_big_dot);
        View smallDot = getView(R.id.item_ems_MachineRepairRecord_small_dot);
        TextView delete = getView(R.id.item_ems_MachineRepairRecord_delete);
        TextView edit = getView(R.id.item_ems_MachineRepairRecord_edit);
        RoundImageView image = getView(R.id.item_ems_MachineRepairRecord_img);
        TextView machineName = getView(R.id.item_ems_MachineRepairRecord_machineName);
        TextView No = getView(R.id.item_ems_MachineRepairRecord_No);
        TextView type = getView(R.id.item_ems_MachineRepairRecord_Type);
        TextView applyUser = getView(R.id.item_ems_MachineRepairRecord_ApplyUser);
        TextView applyTime = getView(R.id.item_ems_MachineRepairRecord_ApplyTime);
        ImageView slideTip = getView(R.id.item_ems_MachineRepairRecord_slideTip);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
