package com.renvibex.moldyun.main.common.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.BaseData;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * Single-column list that shows one text per item, taken from getBaseVaule_1 and passed through
 * StringUtil.removeStrNull.
 */
public class OneDataRlvAdapter extends RecyclerView.Adapter<OneDataRlvAdapter.ViewHolder> {
    /**
     * The wildcard accepts a list of any BaseData subtype; items are only read, and the list is
     * held by reference.
     */
    private List<? extends BaseData> datas;
    private BaseActivity mAct;

    public OneDataRlvAdapter(BaseActivity mAct) {
        this.mAct = mAct;
    }

    /**
     * Nothing is redrawn until the caller notifies.
     */
    public void setDatas(List<? extends BaseData> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mAct).inflate(R.layout.item_one_data_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaseData baseData = datas.get(position);
        holder.oneData.setText(StringUtil.removeStrNull(baseData.getBaseVaule_1()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    protected class ViewHolder extends BaseViewHolder {
        private TextView oneData;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            oneData = getView(R.id.item_oneData_text);
        }
    }
}
