/*
 * Renders machine tiles with a name, an operation rate and a status color. A tap either opens the
 * machine detail screen or, in batch mode, toggles a per-item check flag. isBatchConcerned is read
 * at both bind time and click time, and check boxes are shown only for entries marked as shared
 * while it is true. Neither setdata nor setBatchConcerned notifies the adapter, so callers must
 * refresh it themselves.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.oee.bean.MachineMonitorALS;
import com.renvibex.moldyun.main.oee.ui.machinemonitor.MachineNewDetailActivity;
import com.renvibex.moldyun.utils.Tools.NumUtils;

import java.util.List;

public class MachineXryVAdapter extends RecyclerView.Adapter<MachineXryVAdapter.ViewHorld> {

    private Context mContext;
    private List<MachineMonitorALS.DataBean> datalist;

    /**
     * This is public, so it can be set directly or through setBatchConcerned with the same effect.
     */
    public boolean isBatchConcerned = false;

    public MachineXryVAdapter(Context pContext, List<MachineMonitorALS.DataBean> pdatalist) {
        mContext = pContext;
        datalist = pdatalist;
    }

    public void setBatchConcerned(boolean pIsBatchConcerned) {
        isBatchConcerned = pIsBatchConcerned;
    }

    public void setdata(List<MachineMonitorALS.DataBean> pdata) {
        datalist = pdata;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ryc_machine, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHorld holder, @SuppressLint("RecyclerView") final int position) {
        holder.machineName.setText(datalist.get(position).getMachineName());
        // The rate is multiplied by 100 before rounding. For example, 0.5 becomes 50.0 and shows
        // as "50.0%".
        float rate = NumUtils.roundToReserveDecimals(1, datalist.get(position).getOpertionRate() * 100);
        holder.machineRate.setText(rate + "%");
        // The status color must be a string that Color.parseColor accepts, such as "#RRGGBB". Any
        // other value throws IllegalArgumentException.
        int colorid = Color.parseColor(datalist.get(position).getStatusColor());

        // mutate() keeps the color change on this view's own drawable instead of shared drawable
        // state. The cast requires the background to be a GradientDrawable.
        GradientDrawable bgDrawable = (GradientDrawable) holder.machineName.getBackground().mutate();
        bgDrawable.setColor(colorid);
        GradientDrawable btnDrawable = (GradientDrawable) holder.machineDown.getBackground().mutate();
        btnDrawable.setStroke(1, colorid);
        holder.machineRate.setTextColor(colorid);


        // The box is hidden on every bind, so a recycled holder does not keep a box visible for a
        // non-shared entry.
        holder.shart_ckb.setVisibility(View.GONE);
        if (isBatchConcerned) {
            if (datalist.get(position).isShare()) {
                holder.shart_ckb.setVisibility(View.VISIBLE);
            }
        }
        // The checked state is reloaded from the bean, because the holder may have been showing
        // another item.
        holder.shart_ckb.setChecked(datalist.get(position).isCheck());
        if (datalist.get(position).isCheck()) {
            holder.shart_ckb.setChecked(true);
        }

        //单体机器是否被选中的点击事件
        holder.shart_ckb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                //是否被选中
                if (datalist.get(position).isCheck()) {
                    // The stored flag is flipped to match the box, which toggles its own checked
                    // state on click. The bean flag is what survives rebinding.
                    datalist.get(position).setCheck(false);
                    return;
                } else {
                    datalist.get(position).setCheck(true);
                }
            }
        });

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In batch mode, a tap on the tile is routed through performClick to the check box
                // listener, and only for shared entries. Taps on other entries are ignored.
                if (isBatchConcerned) {
                    if (datalist.get(position).isShare()) {
                        holder.shart_ckb.performClick();
                    }
                    return;
                } else {
                    Intent intent = new Intent(mContext, MachineNewDetailActivity.class);
                    intent.putExtra("machineName", datalist.get(position).getMachineName());
                    // The machine id is converted to a string extra by concatenation.
                    intent.putExtra("machineId", "" + datalist.get(position).getMachineId());
                    intent.putExtra("paramIntType", datalist.get(position).getIsFrom());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist == null ? 0 : datalist.size();
    }

    public class ViewHorld extends RecyclerView.ViewHolder {
        private TextView machineName;
        private TextView machineRate;
        private RelativeLayout machineDown;
        private LinearLayout item;
        private CheckBox shart_ckb;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            machineName = itemView.findViewById(R.id.ryc_machine_up_tv);
            machineRate = itemView.findViewById(R.id.ryc_machine_down_tv);
            machineDown = itemView.findViewById(R.id.ryc_machine_down_rvl);
            shart_ckb = itemView.findViewById(R.id.ryc_machine_down_ckb);
            item = itemView.findViewById(R.id.ryc_machine_item);
        }
    }
}
