package com.renvibex.moldyun.main.common.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.ui.MachineBindActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;

import java.util.List;

/**
 * Shows one section's child entries as check boxes, checking only the entry equal to the selected
 * entry it was given. It keeps no selection of its own: a click just reports the entry through the
 * callback, and the owner has to update the selected entry and rebind for the check marks to
 * follow.
 */
public class MachineBindItemAdapter extends RecyclerView.Adapter<MachineBindItemAdapter.ViewHorld> {
    /**
     * Held by reference, not copied, so later changes to the caller's list show after a notify.
     */
    private List<ParameterData> datas;
    private MachineBindActivity mCxt;

    /**
     * Selected entry, compared with equals; when null, no box is checked.
     */
    private ParameterData parameterData;
    private OnClickWithParamCallBack paramCallBack;

    public void setParameterData(ParameterData parameterData) {
        this.parameterData = parameterData;
    }

    public void setParamCallBack(OnClickWithParamCallBack paramCallBack) {
        this.paramCallBack = paramCallBack;
    }

    public MachineBindItemAdapter(MachineBindActivity mCxt) {
        this.mCxt = mCxt;
    }

   public void setDatas(List<ParameterData> datas) {
        this.datas = datas;
    }


    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_machine_bind_machine_layout, parent, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        ParameterData data = datas.get(position);
        // Only an entry equal to the selected one is checked. For example, with children A, B, C
        // and B selected, only position 1 is checked.
        holder.machine.setChecked((parameterData != null && parameterData.equals(data)));
        holder.machine.setText(StringUtil.removeStrNull(data.getName()));
        // Reports code 0, the entry and null. The adapter does not store the click itself, so a
        // later bind uses whatever selected entry the owner sets.
        holder.machine.setOnClickListener(v -> {
            if (paramCallBack != null) {
                paramCallBack.onClick(0, data, null);
            }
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
            machine = getView(R.id.item_machineBind_machine);
        }
    }
}
