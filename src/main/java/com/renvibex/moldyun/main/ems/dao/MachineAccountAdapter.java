/*
 * Shows machine ledger records in swipeable rows and switches between two modes. In normal mode,
 * rows open details and swipe actions edit or delete; in batch mode, rows and check boxes toggle
 * selection. The selection lives in seleDatas, which the activity reads through getSeleDatas, and
 * which setEdit and optionally setDatas clear. Edit and delete first pass a permission check
 * through AccessUtils, then hand off to MachineAccountActivity.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanMachineAccountData;
import com.renvibex.moldyun.main.ems.ui.MachineAccountActivity;
import com.renvibex.moldyun.main.ems.ui.MachineAccountDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MachineAccountEditActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class MachineAccountAdapter extends RecyclerView.Adapter<MachineAccountAdapter.ViewHorld> {
    private MachineAccountActivity mCxt;
    private List<BeanMachineAccountData> datas;
    /**
     * Beans picked in batch mode; membership uses List.contains, so it follows the bean's equals.
     */
    private List<BeanMachineAccountData> seleDatas;
    /**
     * True while batch selection is on. It is read on every bind, so callers must refresh the list
     * after changing it.
     */
    private boolean isBatchOp = false;
    private NormalOnClickCallBack callBack;

    public MachineAccountAdapter(MachineAccountActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
    }

    public List<BeanMachineAccountData> getSeleDatas() {
        return seleDatas;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Does not notify the RecyclerView; pass isClearSeleData as true when the new list should
     * start with nothing selected.
     */
    public void setDatas(List<BeanMachineAccountData> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (isClearSeleData) seleDatas.clear();
    }

    /**
     * Switching mode in either direction drops the current selection.
     */
    public void setEdit(boolean edit) {
        isBatchOp = edit;
        seleDatas.clear();
    }

    public boolean isBatchOp() {
        return isBatchOp;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_machine_account_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        BeanMachineAccountData data = datas.get(position);
        holder.itemName.setText(data.getFixedAssetNumber() + "-" + data.getAssetName());
        holder.machineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        setStatus(holder, EmsEnum.MachineAccountStatus.getMachineAccountStatus(data.getStatus()));
        holder.usedDepartment.setText(StringUtil.removeStrNull(data.getDeptName()));
        holder.capitalizationDate.setText(StringUtil.dateFormattingCorrection(data.getCapitalizationDate(),DateUtils.timeformat));
        // Batch mode shows the check box and hides the edit and delete actions and the takeUp
        // view; normal mode does the reverse.
        holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        holder.takeUp.setVisibility(isBatchOp ? View.GONE : View.VISIBLE);
        holder.delete.setVisibility(!isBatchOp ? View.VISIBLE : View.GONE);
        holder.edit.setVisibility(isBatchOp ? View.GONE : View.VISIBLE);
        if (isBatchOp) {
            // The checked state is restored from seleDatas because holders are reused for other
            // rows.
            holder.ck.setChecked(seleDatas.contains(data));
        }
        // Toggles the bean in the selection and then sets the box from the list, so the box
        // matches seleDatas.
        holder.ck.setOnClickListener(view -> {
            if (seleDatas.contains(data)) {
                seleDatas.remove(data);
            } else {
                seleDatas.add(data);
            }
            holder.ck.setChecked(seleDatas.contains(data));
        });
        // Opens the editor for this record with request code 4 so the activity can react to its
        // result, then closes the swipe menu.
        holder.edit.setOnClickListener(view -> {
            // hasSubMenu is called with true as its second argument; a false return leaves the row
            // unchanged.
            if (!AccessUtils.hasSubMenu("ems.MachineAccount.Edit",true)){
                return;
            }
            Intent intent = new Intent(mCxt, MachineAccountEditActivity.class);
            intent.putExtra("paramLongId", data.getEmsMachineAccountId());
            mCxt.startActivityForResult(intent, 4);
            holder.swpm.quickClose();
        });

        // In batch mode a row tap toggles selection like the check box; otherwise it opens the
        // details screen for the record's id.
        holder.root.setOnClickListener(view -> {
            if (isBatchOp) {
                if (seleDatas.contains(data)) {
                    seleDatas.remove(data);
                } else {
                    seleDatas.add(data);
                }
                holder.ck.setChecked(seleDatas.contains(data));
            } else {
                Intent intent = new Intent(mCxt, MachineAccountDetailsActivity.class);
                intent.putExtra("paramLongId", data.getEmsMachineAccountId());
                mCxt.startActivity(intent);
            }
        });

        holder.delete.setOnClickListener(view -> {
            if (!AccessUtils.hasSubMenu("ems.MachineAccount.Delete",true)){
                return;
            }
            // The record id is turned into a string by numToStrRemoveZero before the activity's
            // delete method receives it.
            mCxt.deletMaintainItem(StringUtil.numToStrRemoveZero(data.getEmsMachineAccountId(), false));
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Colors both dots from the status color: the big dot at alpha 0.2 * 255, which casts to 51,
     * and the small dot at full strength. mutate() gives each view its own drawable state, so
     * recoloring one row does not recolor others sharing the same background.
     */
    private void setStatus(ViewHorld horld, EmsEnum.MachineAccountStatus status) {
        horld.status.setText(status.getName());
        horld.status.setTextColor(Color.parseColor(status.getColor()));
        GradientDrawable drawable = (GradientDrawable) horld.bigDot.getBackground().mutate();
        drawable.setColor(Color.parseColor(status.getColor()));
        drawable.setAlpha((int) (0.2 * 255));
        ((GradientDrawable) horld.smallDot.getBackground().mutate()).setColor(Color.parseColor(status.getColor()));
    }

    /**
     * Views are found in field initializers, which run after super(itemView) has stored the item
     * view.
     */
    public class ViewHorld extends BaseViewHolder {
        SwipeMenuLayout swpm = getView(R.id.item_ems_MachineAccount_swpm);
        CheckBox ck = getView(R.id.item_ems_MachineAccount_ck);
        LinearLayout root = getView(R.id.item_ems_MachineAccount_root);
        TextView status = getView(R.id.item_ems_MachineAccount_status);
        LinearLayout statusRoot = getView(R.id.item_ems_MachineAccount_statusRoot);
        View bigDot = getView(R.id.item_ems_MachineAccount_big_dot);
        View smallDot = getView(R.id.item_ems_MachineAccount_small_dot);
        TextView delete = getView(R.id.item_ems_MachineAccount_delete);
        TextView edit = getView(R.id.item_ems_MachineAccount_edit);
        TextView machineName = getView(R.id.item_ems_MachineAccount_machineName);
        TextView itemName = getView(R.id.item_ems_MachineAccount_itemName);
        TextView usedDepartment = getView(R.id.item_ems_MachineAccount_usedDepartment);
        TextView capitalizationDate = getView(R.id.item_ems_MachineAccount_capitalizationDate);
        View takeUp = getView(R.id.item_ems_MachineAccount_takeUp);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
