/*
 * Shows one checkbox per machine of a section, checked from the machine bean's monitor-edit flag.
 * The boxes are enabled, and drawn with the alternate background, only while the edit status set
 * by the parent adapter is true. A click writes the box's new state back into the same bean and
 * then fires callBack, which the parent uses to refresh its counts.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.oee.bean.BeanScadaMaintenanceALS;
import com.renvibex.moldyun.main.oee.ui.SCADAMaintenanceActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;

import java.util.List;

public class ScadaMaintenanceItemAdapter extends RecyclerView.Adapter<ScadaMaintenanceItemAdapter.ViewHorld> {

    private SCADAMaintenanceActivity mCxt;
    private List<BeanScadaMaintenanceALS.DataBean.McListBean> datas;
    private NormalOnClickCallBack callBack;
    private boolean isEditStaus = false;

    public ScadaMaintenanceItemAdapter(SCADAMaintenanceActivity mCxt) {
        this.mCxt = mCxt;
    }

    public void setEditStaus(boolean editStaus) {
        isEditStaus = editStaus;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setDatas(List<BeanScadaMaintenanceALS.DataBean.McListBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_oee_scada_maintenance_machine_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld horld, int i) {
        BeanScadaMaintenanceALS.DataBean.McListBean bean = datas.get(i);
        horld.machine.setBackground(mCxt.getDrawable(isEditStaus ? R.drawable.sele_line_gray_green_gap_r5x : R.drawable.sele_line_gray_green_r5x));
        // Disabled outside edit mode, so the click listener below cannot change the bean there.
        horld.machine.setEnabled(isEditStaus);
        // setChecked fires no OnClickListener, so restoring the state on bind does not write
        // anything back to the bean.
        horld.machine.setChecked(bean.isMonitorEditStatus());
        horld.machine.setText(StringUtil.removeStrNull(bean.getMachineName()));
        horld.machine.setOnClickListener(v -> {
            // CompoundButton toggles itself before calling the click listener, so isChecked
            // already holds the new state: an unchecked box that is tapped stores true.
            bean.setMonitorEditStatus(horld.machine.isChecked());
            if (callBack != null)
                callBack.onClick();
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHorld extends BaseViewHolder {

        CheckBox machine;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            machine = getView(R.id.item_scadaMaintenance_machine);
        }
    }
}
