/*
 * Shows a list of sections, each with a name, a check box and a nested three-column grid of that
 * section's child entries, which the check box shows or hides. Each bind creates a fresh
 * MachineBindItemAdapter for the grid and hands it the section's children plus this adapter's
 * selected entry and click callback. Child clicks reach the owner only through that callback. The
 * selected entry and the callback are copied at bind time, so set them before rows bind, or call
 * notifyDataSetChanged after changing them.
 */
package com.renvibex.moldyun.main.common.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.ui.MachineBindActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MachineBindAdapter extends RecyclerView.Adapter<MachineBindAdapter.ViewHorld> {
    /**
     * Owned list: setDatas and setData copy references into it rather than keeping the caller's
     * list, so clearing it never touches the caller's list.
     */
    private List<ParameterData> datas;
    private MachineBindActivity mCxt;

    /**
     * Entry that the child grids show as checked; it is passed unchanged to every child adapter.
     */
    private ParameterData parameterData;
    private OnClickWithParamCallBack paramCallBack;

    public void setParameterData(ParameterData parameterData) {
        this.parameterData = parameterData;
    }

    public void setParamCallBack(OnClickWithParamCallBack paramCallBack) {
        this.paramCallBack = paramCallBack;
    }

    public MachineBindAdapter(MachineBindActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Reuses the one list: clear, then add all. The argument must not be null, since addAll would
     * throw. Nothing is redrawn until the caller notifies.
     */
    public void setDatas(List<ParameterData> datas) {
        if (this.datas != null) {
            this.datas.clear();
        } else {
            this.datas = new ArrayList<>();
        }
        this.datas.addAll(datas);
    }

    /**
     * Shows exactly one section; a null argument leaves the list empty, so getItemCount returns 0.
     */
    public void setData(ParameterData data) {
        if (this.datas != null) {
            this.datas.clear();
        } else {
            this.datas = new ArrayList<>();
        }
        if (data != null) {
            this.datas.add(data);
        }
    }


    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_machine_bind_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        ParameterData data = datas.get(position);
        holder.sectionTypeCode.setText(StringUtil.removeStrNull(data.getName()));
        // A new layout manager and child adapter are made on every bind because holders are
        // recycled across sections; all child state comes from this adapter's fields.
        GridLayoutManager gridLayout = new GridLayoutManager(mCxt, 3, RecyclerView.VERTICAL, false);
        holder.machineRlv.setLayoutManager(gridLayout);
        MachineBindItemAdapter adapter = new MachineBindItemAdapter(mCxt);
        holder.machineRlv.setAdapter(adapter);
        adapter.setParameterData(parameterData);
        adapter.setParamCallBack(paramCallBack);
        adapter.setDatas(data.getParameterDatas());
        adapter.notifyDataSetChanged();
        // The section check box works as an expand toggle: checked shows the grid, unchecked sets
        // it GONE so it takes no space.
        holder.sectionCk.setOnClickListener(v -> {
            holder.machineRlv.setVisibility(holder.sectionCk.isChecked() ? View.VISIBLE : View.GONE);
        });


    }

    @Override
    public int getItemCount() {
        // Before any setter runs the list is null, which counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHorld extends BaseViewHolder {
        CheckBox sectionCk;
        TextView sectionTypeCode;
        MyRecyclerView machineRlv;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            sectionCk = getView(R.id.item_mf_machineBind_sectionCk);
            sectionTypeCode = getView(R.id.item_mf_machineBind_section);
            machineRlv = getView(R.id.item_mf_machineBind_machine);
        }
    }
}
