/*
 * Lists sections, each row showing a section code, a monitored count over the section's machine
 * total, and a nested three-column grid of machine checkboxes driven by
 * ScadaMaintenanceItemAdapter. The edit flag is copied into each nested adapter when a row binds,
 * so setEdit and setDatas change nothing on screen until the caller notifies this adapter. When a
 * machine checkbox is clicked, the nested adapter calls back here: the outer callBack runs first,
 * then the row's two counts are re-read from the same bean.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.oee.bean.BeanScadaMaintenanceALS;
import com.renvibex.moldyun.main.oee.ui.SCADAMaintenanceActivity;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.List;

public class ScadaMaintenanceAdapter extends RecyclerView.Adapter<ScadaMaintenanceAdapter.ViewHorld> {

    private SCADAMaintenanceActivity mCxt;
    private List<BeanScadaMaintenanceALS.DataBean> datas;
    private boolean isEdit = false;
    private NormalOnClickCallBack callBack;

    public ScadaMaintenanceAdapter(SCADAMaintenanceActivity mCxt) {
        this.mCxt = mCxt;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setDatas(List<BeanScadaMaintenanceALS.DataBean> datas) {
        this.datas = datas;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_oee_scada_maintenance, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld horld, int i) {
        BeanScadaMaintenanceALS.DataBean dataBean = datas.get(i);
        horld.sectionTypeCode.setText(dataBean.getTypeCode());
        horld.scadaNums.setText(dataBean.getScadaNums() + "");
        // A null machine list shows "/0"; a list of 5 machines shows "/5", so with a count of 3
        // the row reads 3 followed by /5.
        horld.machineNums.setText(dataBean.getMcList() != null ? "/" + dataBean.getMcList().size() : "/0");
        // A fresh layout manager and nested adapter are made on every bind, so a recycled holder
        // never keeps another section's machines or edit state.
        GridLayoutManager manager = new GridLayoutManager(mCxt, 3, RecyclerView.VERTICAL, false);
        horld.machineRlv.setLayoutManager(manager);
        ScadaMaintenanceItemAdapter adapter = new ScadaMaintenanceItemAdapter(mCxt);
        adapter.setCallBack(() -> {
            if (callBack != null)
                callBack.onClick();
            // Refreshes only this holder's two text views instead of notifying the whole list.
            horld.scadaNums.setText(dataBean.getScadaNums() + "");
            horld.machineNums.setText(dataBean.getMcList() != null ? "/" + dataBean.getMcList().size() : "/0");
        });
        adapter.setEditStaus(isEdit);
        horld.machineRlv.setAdapter(adapter);
        adapter.setDatas(dataBean.getMcList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is not reached before setDatas.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHorld extends BaseViewHolder {

        TextView sectionTypeCode, scadaNums, machineNums;
        MyRecyclerView machineRlv;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            sectionTypeCode = getView(R.id.item_oee_sacdaMaintenance_section);
            scadaNums = getView(R.id.item_oee_sacdaMaintenance_ScadaNum);
            machineNums = getView(R.id.item_oee_sacdaMaintenance_MachineNum);
            machineRlv = getView(R.id.item_oee_sacdaMaintenance_machine);
        }
    }
}
