/*
 * Binds a list of CMMModleData items to checkbox rows, one per item, showing the item's name. Each
 * row's background reflects its checked state. The adapter keeps the caller's list and writes
 * check changes straight into it, so that list is the shared selection state. After each tap the
 * whole list goes to an optional callback. setDataList only swaps the reference and triggers no
 * redraw, so callers must notify the adapter themselves.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.Logger;

import java.util.List;

/**
 * describe：CMM检测台旁边的recyclerview适配器
 */
public class CMMSideRecyclerviewApdater extends RecyclerView.Adapter<CMMSideRecyclerviewApdater.CMMViewGorld> {
    /**
     * Entries are changed in place when a row is tapped, so whoever owns this list sees the new
     * checked flags without any copy being made.
     */
    private List<CMMModleData> dataList;
    private Context mCtx;

    /**
     * Optional; while null, taps still update the list and the row but nobody is told.
     */
    private ItemOnickCallback itemOnickCallback;

    public void setItemOnickCallback(ItemOnickCallback itemOnickCallback){
        this.itemOnickCallback = itemOnickCallback;
    }
    /**
     * Receives the whole list after the tapped item has been updated, not just the changed entry.
     */
    interface ItemOnickCallback{
        void callback(List<CMMModleData>newDatalist);
    }
    public CMMSideRecyclerviewApdater(List<CMMModleData> dataList, Context mcx){
        this.dataList = dataList;
        this.mCtx = mcx;
    }
    public void setDataList(List<CMMModleData> dataList){
        this.dataList = dataList;
    }
    @Override
    public CMMViewGorld onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the RecyclerView does not supply layout params from the
        // item root's layout attributes.
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.cmm_item_side_machine, null);
        return new CMMViewGorld(inflate);
    }

    @Override
    public void onBindViewHolder(final CMMViewGorld holder, final int position) {
        Logger.v("Apdater:",dataList.get(position).getModleName());
        if (dataList.get(position).isChecked()) {
            Logger.v("Apdater2:",dataList.get(position).getModleName());
        }

        // Both branches set the checkbox and the background because holders are recycled; a row
        // reused from a checked item would otherwise keep its checked look.
        if (dataList.get(position).isChecked()){ //默认选中
            holder.machine_cb.setChecked(true);
            holder.machine_rlv.setBackgroundResource(R.drawable.shap_canclrebtstyle_nomarl);
        }else {
            holder.machine_cb.setChecked(false);
            holder.machine_rlv.setBackgroundResource(R.drawable.shap_cmm_side_labenormal);
        }
        holder.machine_cb.setText(dataList.get(position).getModleName());
        holder.machine_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the CheckBox has already toggled itself, so isChecked()
                // gives the new state, which is copied into the model and mirrored in the
                // background.
                if (holder.machine_cb.isChecked()){
                    dataList.get(position).setChecked(true);
                    holder.machine_cb.setChecked(true);
                    holder.machine_rlv.setBackgroundResource(R.drawable.shap_canclrebtstyle_nomarl);
                }else {
                    dataList.get(position).setChecked(false);
                    holder.machine_cb.setChecked(false);
                    holder.machine_rlv.setBackgroundResource(R.drawable.shap_cmm_side_labenormal);
                }
                if (itemOnickCallback != null)itemOnickCallback.callback(dataList);
            }
        });
    }

    @Override
    public int getItemCount() {

            // A null list counts as empty.
            return dataList != null ? dataList.size() : 0;

    }
    /**
     * Finds the checkbox and its container once per holder, so binding does not search the view
     * tree again.
     */
    public class CMMViewGorld extends RecyclerView.ViewHolder{
        public CheckBox machine_cb;
        public RelativeLayout machine_rlv;
        public CMMViewGorld(View itemView) {
            super(itemView);
            machine_rlv=itemView.findViewById(R.id.cmm_item_machine_rlv);
            machine_cb=itemView.findViewById(R.id.cmm_item_machine_cb);
        }
    }
}
