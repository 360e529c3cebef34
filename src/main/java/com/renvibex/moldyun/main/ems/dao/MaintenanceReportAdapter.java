/*
 * Shows maintenance report entries as RecyclerView rows for a MaintenanceReportListActivity.
 * setDatas keeps the list reference, and getItemCount returns 0 until a list is set.
 * onBindViewHolder fills text fields, tints the machine-name background and loads the entry's
 * image through PicassoaddHeader with a placeholder. A tap on a row passes the whole bean to the
 * report details screen rather than just an id, so the bean must be Intent-serializable.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceData;
import com.renvibex.moldyun.main.ems.ui.MaintenanceReportDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceReportListActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

public class MaintenanceReportAdapter extends RecyclerView.Adapter<MaintenanceReportAdapter.ViewHorld>{
    private MaintenanceReportListActivity mCxt;
    private List<BeanMaintenanceData> datas;
    public MaintenanceReportAdapter(MaintenanceReportListActivity context){
        this.mCxt=context;
    }
    /**
     * Keeps the given list by reference; the adapter is not notified, so the host refreshes it
     * after calling this.
     */
    public void setDatas(List<BeanMaintenanceData> datas){
        this.datas=datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_maintenance_report_layout,viewGroup,false));
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHorld viewHorld, int i) {
        // Safe to index because getItemCount reports 0 while datas is null.
        BeanMaintenanceData data = datas.get(i);
        viewHorld.machineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        // mutate() isolates this row's background drawable before its alpha is changed, so other
        // views using the same resource keep full opacity.
        GradientDrawable drawable = (GradientDrawable)viewHorld.machineName.getBackground().mutate();
        // Alpha 20 out of 255 is about 8%, leaving only a faint tint behind the machine name; the
        // text colour is unaffected.
        drawable.setAlpha(20);
        viewHorld.section.setText(StringUtil.removeStrNull(data.getSectionName()));
        viewHorld.date.setText(StringUtil.dateFormattingCorrection(data.getMaintainTime(), DateUtils.timeformatYM));
        viewHorld.type.setText(EmsEnum.MaintainType.getMaintainType(data.getMaintainType()).getName());
        viewHorld.position.setText(StringUtil.removeStrNull(data.getMaintainPositon()));
        // The person-in-charge column shows the enum name mapped from the maintainUser code, not a
        // stored user name.
        EmsEnum.MaintainUser maintainUser = EmsEnum.MaintainUser.getMaintainUser(data.getMaintainUser());
        viewHorld.personInCharge.setText(maintainUser.getName());
        // Status 1 shows treated in green; any other value shows untreated in the secondary grey.
        viewHorld.status.setText(data.getMaintainStatus()==1?R.string.common_treated:R.string.common_untreated);
        viewHorld.status.setTextColor(Color.parseColor(AppUtil.getRessString(data.getMaintainStatus()==1?R.color.text_green:R.color.text_secondLevelInfo)));
        // The image URL is built from the stored path by getPicURL, and the rectangle logo stays
        // visible until the load finishes or if it fails.
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(data.getImageUrl())).placeholder(R.mipmap.logo_rectangle).into(viewHorld.image);
        viewHorld.root.setOnClickListener(v->{
            Intent intent = new Intent(mCxt, MaintenanceReportDetailsActivity.class);
            // The full bean travels as "paramObject", so the details screen needs no second lookup
            // by id.
            intent.putExtra("paramObject",data);
            mCxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }


    //定义内部类ViewHolder
    public class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        RoundImageView image;
        RelativeLayout imgRoot;
        TextView machineName;
        TextView section;
        TextView date;
        TextView type;
        TextView position;
        TextView personInCharge;
        TextView status;
        public ViewHorld(View itemView) {
            super(itemView);
            root=(LinearLayout)getView(R.id.item_ems_MRL_root);
            image=(RoundImageView)getView(R.id.item_ems_MRL_img);
            imgRoot=(RelativeLayout)getView(R.id.item_ems_MRL_imgRoot);
            machineName=(TextView)getView(R.id.item_ems_MRL_machineName);
            section=(TextView)getView(R.id.item_ems_MRL_section);
            date=(TextView)getView(R.id.item_ems_MRL_maintenanceDate);
            type=(TextView)getView(R.id.item_ems_MRL_type);
            position=(TextView)getView(R.id.item_ems_MRL_Position);
            personInCharge=(TextView)getView(R.id.item_ems_MRL_personInCharge);
            status=(TextView)getView(R.id.item_ems_MRL_status);
        }
    }
}
