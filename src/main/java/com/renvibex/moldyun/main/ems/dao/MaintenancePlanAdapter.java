/*
 * Shows maintenance plans in a RecyclerView for MaintenancePlanActivity; each row lists machine,
 * section, type, resource group and description. In edit mode every row shows a checkbox, and a
 * tap on either the box or the row adds the bean to seleDatas or removes it, for the activity to
 * read through getSeleDatas. Outside edit mode a tap copies the activity's current year into the
 * bean and opens the detail screen for a result, with the whole bean as an extra. The caller must
 * refresh the list itself after setDatas or setEdit.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenancePlanALS;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceTypeALS;
import com.renvibex.moldyun.main.ems.ui.MaintenancePlanActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenancePlanDetailActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MaintenancePlanAdapter extends RecyclerView.Adapter<MaintenancePlanAdapter.ViewHorld> {

    private MaintenancePlanActivity mCxt;
    /**
     * seleDatas is created once and only cleared afterwards, so a reference from getSeleDatas
     * stays valid while the adapter lives.
     */
    private List<BeanMaintenancePlanALS.DataBean> datas, seleDatas;
    private boolean isEdit = false;
    private NormalOnClickCallBack callBack;

    private Map<String, BeanMaintenanceTypeALS.DataBean> maintenanceTypeMap;

    public Map<String, BeanMaintenanceTypeALS.DataBean> getMaintenanceTypeMap() {
        return maintenanceTypeMap;
    }

    public void setMaintenanceTypeMap(Map<String, BeanMaintenanceTypeALS.DataBean> maintenanceTypeMap) {
        this.maintenanceTypeMap = maintenanceTypeMap;
    }

    public MaintenancePlanAdapter(MaintenancePlanActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
    }

    public List<BeanMaintenancePlanALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * With isClearSeleData false the selection survives the reload, but a bean shows as ticked
     * only if contains still finds it in seleDatas.
     */
    public void setDatas(List<BeanMaintenancePlanALS.DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (isClearSeleData) {
            seleDatas.clear();
        }
    }

    /**
     * Changing mode always starts from an empty selection.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        seleDatas.clear();
    }

    public boolean isEdit() {
        return isEdit;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_maintenance_plan_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        // Rows are only bound once setDatas has given a non-null list, because getItemCount
        // reports 0 until then.
        BeanMaintenancePlanALS.DataBean bean = datas.get(position);
        holder.machineName.setText(StringUtil.removeStrNull(bean.getMachineName()));
        holder.section.setText(StringUtil.removeStrNull(bean.getSectionName()));
        holder.machineType.setText(StringUtil.removeStrNull(bean.getMachineType()));
        holder.resourcesGroup.setText(StringUtil.removeStrNull(bean.getGroupName()));
        holder.describe.setText(StringUtil.removeStrNull(bean.getDescribe()));
        // Only checkbox visibility depends on the mode; the rest of the row looks the same in both
        // modes.
        holder.ck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (isEdit) {
            // In normal mode the hidden box keeps any stale state from recycling, which is never
            // visible.
            holder.ck.setChecked(seleDatas.contains(bean));
        }
        // Handlers are rebound per bind so each captures this row's bean. Both the box and the row
        // toggle membership, then re-sync the box from seleDatas.
        holder.ck.setOnClickListener(view -> {
            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
            } else {
                seleDatas.add(bean);
            }
            holder.ck.setChecked(seleDatas.contains(bean));
        });
        holder.root.setOnClickListener(view -> {
            if (isEdit) {
                if (seleDatas.contains(bean)) {
                    seleDatas.remove(bean);
                } else {
                    seleDatas.add(bean);
                }
                holder.ck.setChecked(seleDatas.contains(bean));
            } else {
                Intent intent = new Intent(mCxt, MaintenancePlanDetailActivity.class);
                // The detail screen gets the year inside the bean itself, so the year is written
                // into the shared bean before it is put into the intent; the bean in datas keeps
                // that year too.
                bean.setYear(mCxt.getYear());
                intent.putExtra("paramObject", bean);
                // Request code 4 lets the plan activity handle the result when the detail screen
                // closes.
                mCxt.startActivityForResult(intent, 4);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHorld extends BaseViewHolder {
        CheckBox ck = getView(R.id.item_ems_MaintenancePlan_ck);
        LinearLayout root = getView(R.id.item_ems_MaintenancePlan_root);
        TextView machineName = getView(R.id.item_ems_MaintenancePlan_machineName);
        TextView machineType = getView(R.id.item_ems_MaintenancePlan_machineType);
        TextView section = getView(R.id.item_ems_MaintenancePlan_section);
        TextView resourcesGroup = getView(R.id.item_ems_MaintenancePlan_ResourcesGroup);
        TextView describe = getView(R.id.item_ems_MaintenancePlan_describe);

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
        }
    }
}
