/*
 * Binds work-process history records to list rows and opens a detail screen for the tapped one.
 * The owning activity hands in the list through setDatas and then notifies the adapter. Each bind
 * reads one Data entry by position, fills the text views and the part image, and attaches a click
 * handler. That handler starts CellProcessHisDetailActivity with the entry and the share flag set
 * to false.
 */
package com.renvibex.moldyun.main.mas.dao;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.mas.bean.BeanWorkProcessHisALS;
import com.renvibex.moldyun.main.mas.ui.CellProcessHisActivity;
import com.renvibex.moldyun.main.mas.ui.CellProcessHisDetailActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

public class WorkProcessHisAdapter extends RecyclerView.Adapter<WorkProcessHisAdapter.ViewHolder> {

    /**
     * Typed as the concrete history activity; it is the context used for inflating rows, loading
     * images and starting the detail activity.
     */
    private CellProcessHisActivity mCxt;
    private List<BeanWorkProcessHisALS.Data> datas;

    public WorkProcessHisAdapter(CellProcessHisActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Keeps the caller's list by reference and does not notify the adapter, so the caller must
     * call notifyDataSetChanged after setting or changing it.
     */
    public void setDatas(List<BeanWorkProcessHisALS.Data> datas){
        this.datas=datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_mas_work_process_his_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // No null check is needed here because getItemCount reports zero while datas is null, so
        // no row is ever bound in that state.
        BeanWorkProcessHisALS.Data obj = datas.get(position);
        // The same logo image is shown while loading and when the URL fails to load.
        PicassoaddHeader.with(mCxt)
                .load(StringUtil.getPicURL(obj.getImageUrl()))
                .error(R.mipmap.logo_rectangle)
                .placeholder(R.mipmap.logo_rectangle)
                .into(holder.partImg);
        holder.taskName.setText(StringUtil.removeStrNull(obj.getRecordName()));
        // 类型 5 显示检验设备名称，其余显示机床名称
        if(StringUtil.removeStrNull(obj.getToolingTypeId()).equals("5")){
            holder.machineName.setText(StringUtil.removeStrNull(obj.getCheckMachineName())); // 检验设备名称
        }else {
            holder.machineName.setText(StringUtil.removeStrNull(obj.getToolingMachineName())); // 机床名称
        }
        // The rounded background is applied again on every bind, with colour #444444 and a radius
        // of 40.
        DrawableUtils.changeViewBackgroundDrawable(holder.machineName,"#444444",40);
        holder.machineType.setText(StringUtil.removeStrNull(obj.getMachineTypeName())); // 机床类型
        holder.lineName.setText(StringUtil.removeStrNull(obj.getCellName()));
        // The first two entries of the helper's array are joined with a space to form the hours
        // label.
        String[] arr = DateUtils.minTimeToMattingForMsg(obj.getTotalTime(), "h");
        holder.workHours.setText(arr[0] + " " + arr[1]);
        String beginTime = StringUtil.dateFormattingCorrection(obj.getBeginTime(), DateUtils.timeformatYMdHm);
        String endTime = StringUtil.dateFormattingCorrection(obj.getEndTime(), DateUtils.timeformatYMdHm);
        holder.workTimeGap.setText(beginTime + " ~ " + endTime);
        // The listener captures this row's entry, and a recycled holder gets a new listener on its
        // next bind. Passing the entry through putExtra requires Data to be Serializable or
        // Parcelable.
        holder.root.setOnClickListener(v->{
            Intent intent = new Intent(mCxt, CellProcessHisDetailActivity.class);
            intent.putExtra("paramObject",obj);
            intent.putExtra("machineisShare",false);
            mCxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Returning zero before setDatas is called lets the adapter be attached before any data
        // arrives.
        return datas==null?0:datas.size();
    }

    public class ViewHolder extends BaseViewHolder {

        RoundImageView partImg;
        TextView machineName;
        TextView taskName;
        TextView machineType;
        TextView lineName;
        TextView workHours;
        TextView workTimeGap;
        LinearLayout root;

        /**
         * Views are looked up once per holder by id, and each cast must match the widget type used
         * in item_mas_work_process_his_layout.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            partImg = (RoundImageView) getView(R.id.item_workProcess_partImg);
            machineName = (TextView) getView(R.id.item_workProcess_machineName);
            taskName = (TextView) getView(R.id.item_workProcess_taskName);
            machineType = (TextView) getView(R.id.item_workProcess_machineType);
            lineName = (TextView) getView(R.id.item_workProcess_lineName);
            workHours = (TextView) getView(R.id.item_workProcess_workHours);
            workTimeGap = (TextView) getView(R.id.item_workProcess_workTimeGap);
            root = (LinearLayout) getView(R.id.item_root);

        }
    }
}
