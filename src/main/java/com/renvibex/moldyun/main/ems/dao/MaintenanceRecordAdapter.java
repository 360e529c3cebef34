/*
 * Shows maintenance records as RecyclerView rows for a MaintenanceRecordActivity. setDatas keeps
 * the list reference without notifying the adapter, so the host must refresh after calling it.
 * getItemCount reports 0 while no list is set. onBindViewHolder fills each row and wires two click
 * targets: the row opens the details screen, and the op button opens the edit screen for a result.
 * setStatus derives every status-dependent view from maintainStatus, including a tag on the op
 * button that the op click handler later reads to pick which permission to check.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceData;
import com.renvibex.moldyun.main.ems.ui.MaintenanceRecordActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceRecordDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceRecordEditActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

@SuppressLint("NewApi")
public class MaintenanceRecordAdapter extends RecyclerView.Adapter<MaintenanceRecordAdapter.ViewHorld>{
    private MaintenanceRecordActivity mCxt;
    private List<BeanMaintenanceData> datas;
    public MaintenanceRecordAdapter(MaintenanceRecordActivity context){
        mCxt=context;
    }
    /**
     * Stores the caller's list by reference with no copy and no notify, so later changes to that
     * list show only after the adapter is refreshed.
     */
    public void setDatas(List<BeanMaintenanceData> datas){
        this.datas=datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_maintenance_record_layout,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld viewHorld, @SuppressLint("RecyclerView") int i) {
        // datas is non-null here, because getItemCount returns 0 while it is null and no row is
        // bound.
        BeanMaintenanceData data = datas.get(i);
        viewHorld.date.setText(StringUtil.dateFormattingCorrection(data.getMaintainTime(), DateUtils.timeformatYM));
        setStatus(viewHorld,data.getMaintainStatus());
        viewHorld.type.setText(EmsEnum.MaintainType.getMaintainType(data.getMaintainType()).getName());
        viewHorld.position.setText(StringUtil.removeStrNull(data.getMaintainPositon()));
        viewHorld.user.setText(StringUtil.removeStrNull(data.getMaintainUserName()));
        // The result code is mapped to an enum that supplies both the label and a colour string;
        // Color.parseColor throws IllegalArgumentException if that string is not a valid colour.
        EmsEnum.MaintenanceResult maintenanceResult = EmsEnum.MaintenanceResult.getMaintenanceResult(data.getMaintainResult());
        viewHorld.result.setText(maintenanceResult.getShowName());
        viewHorld.result.setTextColor(Color.parseColor(maintenanceResult.getColor()));
        // Each bind installs a new lambda capturing this position's bean, so a recycled holder
        // always opens the record it currently shows.
        viewHorld.root.setOnClickListener(v->{
            Intent intent = new Intent(mCxt, MaintenanceRecordDetailsActivity.class);
            intent.putExtra("paramLongId",data.getEmsMaintainRecordId());
            mCxt.startActivity(intent);
        });
        viewHorld.op.setOnClickListener(v->{
            // The tag is the localized button text stored by setStatus, so this handler knows
            // whether the row is in edit or treatment mode.
            Object tag = v.getTag();
            String tagstr = (String) tag;
            // Edit mode requires the Edit sub-menu permission and treatment mode requires Handle;
            // a tag matching neither string passes without either check.
            if ((StringUtil.removeStrNull(tagstr).equals(AppUtil.getRessString(R.string.common_edit)) && !AccessUtils.hasSubMenu("ems.MaintenanceRecord.Edit",true))
                    || (StringUtil.removeStrNull(tagstr).equals(AppUtil.getRessString(R.string.common_treatment)) && !AccessUtils.hasSubMenu("ems.MaintenanceRecord.Handle",true))){
                return;
            }
            Intent intent = new Intent(mCxt, MaintenanceRecordEditActivity.class);
            intent.putExtra("paramLongId",data.getEmsMaintainRecordId());
            intent.putExtra("paramString",tagstr);
            // The record id and the mode text go to the edit screen, and the host activity
            // receives the outcome under request code 4.
            mCxt.startActivityForResult(intent,4);
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }


    /**
     * Only status 1 counts as treated; 0, negative or any other value renders the untreated text,
     * grey colour and treatment button.
     */
    @SuppressLint("NewApi")
    private void setStatus(ViewHorld viewHorld,int status){
        viewHorld.status.setText(status==1? R.string.common_treated:R.string.common_untreated);
        viewHorld.status.setTextColor(Color.parseColor(AppUtil.getRessString(status==1? R.color.text_green:R.color.text_secondLevelInfo)));
        // mutate() gives this view its own drawable state, so recolouring does not leak to other
        // rows that share the same background resource; the cast requires the background to be a
        // shape drawable.
        GradientDrawable drawable = (GradientDrawable)viewHorld.bigDot.getBackground().mutate();
        drawable.setColor(Color.parseColor(AppUtil.getRessString(status==1? R.color.text_green:R.color.text_secondLevelInfo)));
        // Only the big dot gets the reduced alpha, giving a faint halo behind the fully opaque
        // small dot of the same colour.
        drawable.setAlpha(51);//20%
        drawable = (GradientDrawable)viewHorld.smallDot.getBackground().mutate();
        drawable.setColor(Color.parseColor(AppUtil.getRessString(status==1? R.color.text_green:R.color.text_secondLevelInfo)));
        viewHorld.op.setText(status==1? R.string.common_edit:R.string.common_treatment);
        drawable = (GradientDrawable)viewHorld.op.getBackground().mutate();
        drawable.setColor(Color.parseColor(AppUtil.getRessString(status==1? R.color.top_bar:R.color.text_green)));
        // The tag must use exactly the same string as the text above, since the op click handler
        // compares against it with equals.
        viewHorld.op.setTag(AppUtil.getRessString(status==1? R.string.common_edit:R.string.common_treatment));
    }

    //定义内部类ViewHolder
    public class ViewHorld extends BaseViewHolder{
        public SwipeMenuLayout swpm;
        public LinearLayout root;
        public TextView date;
        public TextView status;
        public LinearLayout statusRoot;
        public View bigDot;
        public View smallDot;
        public TextView type;
        public TextView user;
        public TextView position;
        public TextView result;
        public TextView op;
        /**
         * getView from BaseViewHolder looks up each id in the inflated row, and each cast must
         * match the widget type declared in the layout.
         */
        public ViewHorld(View itemView) {
            super(itemView);
            swpm=(SwipeMenuLayout)getView(R.id.item_ems_MaintenanceRecord_swpm);
            root=(LinearLayout)getView(R.id.item_ems_MaintenanceRecord_root);
            date=(TextView)getView(R.id.item_ems_MaintenanceRecord_date);
            status=(TextView)getView(R.id.item_ems_MaintenanceRecord_status);
            statusRoot=(LinearLayout)getView(R.id.item_ems_MaintenanceRecord_statusRoot);
            bigDot=getView(R.id.item_ems_MaintenanceRecord_big_dot);
            smallDot=getView(R.id.item_ems_MaintenanceRecord_small_dot);
            type=(TextView)getView(R.id.item_ems_MaintenanceRecord_Type);
            user=(TextView)getView(R.id.item_ems_MaintenanceRecord_User);
            position=(TextView)getView(R.id.item_ems_MaintenanceRecord_Position);
            result=(TextView)getView(R.id.item_ems_MaintenanceRecord_Result);
            op=(TextView)getView(R.id.item_ems_MaintenanceRecord_op);
        }
    }
}
