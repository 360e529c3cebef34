/*
 * Shows maintenance items in a RecyclerView for MaintenanceItemActivity, with two row modes
 * controlled by isEdit. In normal mode each row shows edit and delete buttons, and a tap opens the
 * details screen. In edit mode those buttons are hidden and a checkbox appears; each tap adds the
 * row's bean to the shared seleDatas list or removes it, and the activity reads that list through
 * getSeleDatas. The adapter never notifies RecyclerView itself, so after setDatas or setEdit the
 * caller must refresh the list.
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
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceItemALS;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceTypeALS;
import com.renvibex.moldyun.main.ems.ui.MaintenanceItemActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceItemDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceItemEditActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 维保项目
 */
public class MaintenanceItemAdapter extends RecyclerView.Adapter<MaintenanceItemAdapter.ViewHorld> {

    private MaintenanceItemActivity mCxt;
    /**
     * datas is the list handed to setDatas, kept by reference. seleDatas is created once in the
     * constructor and afterwards is only cleared, never replaced, so a list taken from
     * getSeleDatas stays current.
     */
    private List<BeanMaintenanceItemALS.DataBean> datas, seleDatas;
    private boolean isEdit = false;
    private NormalOnClickCallBack callBack;

    private Map<String, BeanMaintenanceTypeALS.DataBean> maintenanceTypeMap;

    public Map<String, BeanMaintenanceTypeALS.DataBean> getMaintenanceTypeMap() {
        return maintenanceTypeMap;
    }

    public void setMaintenanceTypeMap(Map<String, BeanMaintenanceTypeALS.DataBean> maintenanceTypeMap) {
        this.maintenanceTypeMap = maintenanceTypeMap;
    }

    public MaintenanceItemAdapter(MaintenanceItemActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
    }

    public List<BeanMaintenanceItemALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Passing false keeps the current selection across a reload; a kept bean shows as ticked only
     * if contains still finds it when rows bind.
     */
    public void setDatas(List<BeanMaintenanceItemALS.DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (isClearSeleData) {
            seleDatas.clear();
        }
    }

    /**
     * Switching mode in either direction always empties the selection, so choices from an earlier
     * edit session never reach a later batch action.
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
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_maintenance_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        // getItemCount returns 0 while datas is null, so binding only happens once setDatas has
        // supplied a list.
        BeanMaintenanceItemALS.DataBean bean = datas.get(position);
        holder.maintenanceType.setText(StringUtil.removeStrNull(bean.getMaintainType()));
        holder.machineType.setText(StringUtil.removeStrNull(bean.getMachineTypeName()));
        holder.maintenancePosition.setText(StringUtil.removeStrNull(bean.getMaintainPositon()));
        holder.personInCharge.setText(StringUtil.removeStrNull(bean.getMaintainUser()));
        // The checkbox and the edit/delete buttons are mutually exclusive: edit mode shows only
        // the checkbox, normal mode only the buttons.
        holder.ck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        holder.edit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        if (isEdit) {
            // The checked state is restored only in edit mode; in normal mode the box is hidden,
            // so whatever state a recycled holder carried is never seen.
            holder.ck.setChecked(seleDatas.contains(bean));
        }
        // Listeners are reattached on every bind so they capture this position's bean, not the
        // bean a recycled holder showed before. The toggle removes a selected bean or adds an
        // unselected one, then sets the box from seleDatas so the list stays the single record of
        // selection.
        holder.ck.setOnClickListener(view -> {
            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
            } else {
                seleDatas.add(bean);
            }
            holder.ck.setChecked(seleDatas.contains(bean));
        });
        holder.edit.setOnClickListener(view -> {
            // The permission check comes first; if it fails the click ends here and no screen is
            // opened.
            if(!AccessUtils.hasSubMenu("ems.MaintenanceItem.Edit",true)){
                return;
            }
            Intent intent = new Intent(mCxt, MaintenanceItemEditActivity.class);
            intent.putExtra("paramLongId", bean.getEmsMaintainItemId());
            // The item id is passed as the "paramLongId" extra and the screen is started with
            // request code 4, so the activity is told when editing ends.
            mCxt.startActivityForResult(intent, 4);
            // The swipe menu is closed after launching so the row is not left open when the user
            // comes back.
            holder.swpm.quickClose();
        });
        // A row tap selects in edit mode and opens details otherwise; details uses plain
        // startActivity, so unlike edit it returns no result.
        holder.root.setOnClickListener(view -> {
            if (isEdit) {
                if (seleDatas.contains(bean)) {
                    seleDatas.remove(bean);
                } else {
                    seleDatas.add(bean);
                }
                holder.ck.setChecked(seleDatas.contains(bean));
            } else {
                Intent intent = new Intent(mCxt, MaintenanceItemDetailsActivity.class);
                intent.putExtra("paramLongId", bean.getEmsMaintainItemId());
                mCxt.startActivity(intent);
            }
        });
        holder.delete.setOnClickListener(view -> {
            // The if guards only the next statement, so the delete call runs only when the
            // permission check passes; the id becomes a String by concatenation with "".
            if(AccessUtils.hasSubMenu("ems.MaintenanceItem.Delete",true))
            mCxt.deletMaintainItem(bean.getEmsMaintainItemId() + "");
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Field initializers run after super(itemView) returns, so each getView lookup happens once
     * per holder, after the base class already holds the inflated row.
     */
    public class ViewHorld extends BaseViewHolder {
        SwipeMenuLayout swpm = getView(R.id.item_ems_MaintenanceItem_swpm);
        CheckBox ck = getView(R.id.item_ems_MaintenanceItem_ck);
        LinearLayout root = getView(R.id.item_ems_MaintenanceItem_root);
        TextView maintenanceType = getView(R.id.item_ems_MaintenanceItem_maintenanceType);
        TextView machineType = getView(R.id.item_ems_MaintenanceItem_machineType);
        TextView maintenancePosition = getView(R.id.item_ems_MaintenanceItem_maintenancePosition);
        TextView personInCharge = getView(R.id.item_ems_MaintenanceItem_personInCharge);
        TextView delete = getView(R.id.item_ems_MaintenanceItem_delete);
        TextView edit = getView(R.id.item_ems_MaintenanceItem_edit);

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
        }
    }
}
