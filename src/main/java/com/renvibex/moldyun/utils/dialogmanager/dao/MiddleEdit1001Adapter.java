/*
 * Lists the checkbox options of one DEditTypeData and edits that object's selection list in place,
 * so whoever holds the data sees the choices directly. With getMaxSeleNum 1 a tap toggles a single
 * choice. Above 1 a tap adds or removes an item up to the limit. Any other case shows a toast with
 * the limit. setData must be called before the list is shown, otherwise there are zero rows.
 */
package com.renvibex.moldyun.utils.dialogmanager.dao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.param.CheckBoxData;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;

public class MiddleEdit1001Adapter extends RecyclerView.Adapter<MiddleEdit1001Adapter.ViewHolder> {
    private Activity context;
    private DEditTypeData data;

    public MiddleEdit1001Adapter(Activity context) {
        this.context = context;
    }

    public void setData(DEditTypeData data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_dialog_middle_edit_1001_checkbox_layout, null, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CheckBoxData ckData = data.getCheckBoxDatas().get(position);
        holder.ck.setText(StringUtil.removeStrNull(ckData.getName()));
        holder.ck.setChecked(data.getSeleCkBoxDatas().contains(ckData));
        holder.ck.setOnClickListener((view) -> {
            // Single choice: tapping a new option replaces the old one, and tapping the chosen one
            // clears it.
            if (data.getMaxSeleNum() == 1) {
                if (!data.getSeleCkBoxDatas().contains(ckData)) {
                    data.getSeleCkBoxDatas().clear();
                    data.getSeleCkBoxDatas().add(ckData);
                } else {
                    data.getSeleCkBoxDatas().clear();
                }
                // Rebinding every row clears the old option's check and resets each checkbox to
                // the selection list.
                notifyDataSetChanged();
            } else if (data.getMaxSeleNum() > 1
                    && (data.getSeleCkBoxDatas().size() < data.getMaxSeleNum()
                    || data.getSeleCkBoxDatas().contains(ckData))) {
                // a selected item can always be deselected, even at the limit
                if (data.getSeleCkBoxDatas().contains(ckData)) {
                    data.getSeleCkBoxDatas().remove(ckData);
                } else {
                    data.getSeleCkBoxDatas().add(ckData);
                }
                notifyDataSetChanged();
            } else {
                // Reached when the limit is full and an unchosen option is tapped, or when the
                // limit is 0 or below, e.g. a limit of 0 shows the message ending in 0.
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_maxNum)+data.getMaxSeleNum());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Missing data or a missing option list gives zero rows.
        return data == null || data.getCheckBoxDatas() == null ? 0 : data.getCheckBoxDatas().size();
    }

    public class ViewHolder extends BaseViewHolder {
        private CheckBox ck;

        public ViewHolder(View itemView) {
            super(itemView);
            ck = (CheckBox) getView(R.id.item_dialog_Edit_1001_ck);
        }
    }
}
