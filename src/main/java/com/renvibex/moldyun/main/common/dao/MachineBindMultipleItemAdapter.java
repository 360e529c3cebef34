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
import com.renvibex.moldyun.main.common.ui.MachineBindMultipleActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of check boxes for one group's children. It keeps the selected ones in its own list and,
 * after each click, sends that whole list to the listener with key "itemCk". The owner seeds the
 * selection with setSeleDatas and reads the count against getItemCount to drive its select-all
 * box.
 */
public class MachineBindMultipleItemAdapter extends RecyclerView.Adapter<MachineBindMultipleItemAdapter.ViewHorld> {
    private List<ParameterData> datas;
    private MachineBindMultipleActivity mCxt;
    /**
     * Created once in the constructor and never replaced; setSeleDatas changes only its contents,
     * so the list handed to the callback stays the same object.
     */
    private List<ParameterData> seleDatas;


    public List<ParameterData> getSeleDatas() {
        return seleDatas;
    }

    /**
     * Copies the given elements; an argument that fails StringUtil.isNotNUllEmpty leaves the
     * selection empty.
     */
    public void setSeleDatas(List<ParameterData> listData) {
        seleDatas.clear();
        if (StringUtil.isNotNUllEmpty(listData)){
            seleDatas.addAll(listData);
        }
    }

    private OnClickItemKeyListener paramCallBack;

    public void setParamCallBack(OnClickItemKeyListener paramCallBack) {
        this.paramCallBack = paramCallBack;
    }

    public MachineBindMultipleItemAdapter(MachineBindMultipleActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
    }

    /**
     * Held by reference, not copied.
     */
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
        // Membership uses equals, so an equal but different instance also shows as checked.
        holder.machine.setChecked(seleDatas.contains(data));
        holder.machine.setText(StringUtil.removeStrNull(data.getName()));
        holder.machine.setOnClickListener(v -> {
            // A CheckBox toggles itself before its click listener runs, so isChecked is already
            // the new state. The contains guard keeps duplicates out, which keeps the owner's
            // size-based select-all check accurate.
            if (holder.machine.isChecked()) {
                if (!seleDatas.contains(data)) {
                    seleDatas.add(data);
                }
            } else {
                seleDatas.remove(data);
            }
            // Sends the live list, not a copy.
            if (paramCallBack != null) {
                paramCallBack.onClickItem("itemCk", seleDatas);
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
