/*
 * Lists the storage lines of one input entry, each showing the quantity with its unit, the
 * position and the warehouse name, with an optional delete button. Deleting removes the entry
 * straight from the list the adapter holds. When that empties the list, the listener's onDel is
 * called with keyId. A uiType of 2002 hides every delete button.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanBasePisItem;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;

import java.util.List;

/**
 * 入库详情
 */

public class PisInfoItemAdapter extends RecyclerView.Adapter<PisInfoItemAdapter.ViewHolrd> {
    private List<BeanBasePisItem> datas;
    private Context mCxt;
    /**
     * Overwritten on each bind with the bound item's id; this is the value onDel receives.
     */
    private long keyId;
    private int uiType;
    private OnSwipeListener mOnSwipeListener;

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public OnSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public PisInfoItemAdapter(Context cxt, List<BeanBasePisItem> data) {
        datas = data;
        mCxt = cxt;
    }
    public PisInfoItemAdapter(Context cxt) {
        mCxt = cxt;
    }

    public void setDatas(List<BeanBasePisItem> data) {
        datas = data;
    }

    @Override
    public ViewHolrd onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_pis_info_pos_layout, null, false);
        return new ViewHolrd(view);
    }

    @Override
    public void onBindViewHolder(ViewHolrd holder, int position) {
        BeanBasePisItem d = datas.get(position);
        keyId = d.getId();
        // The trimmed quantity and the unit are joined with no space between them.
        holder.num.setText(BigDecimalUtils.trimZero(d.getInputQuantity()) + d.getPartNumberUnit());
        holder.pos.setText(d.getPos());
        holder.warehouseName.setText(d.getWarehouseName());
        // Set on every bind because holders are recycled: 2002 hides the delete button and any
        // other value shows it.
        if (uiType == 2002) {
            holder.delet.setVisibility(View.GONE);
        } else {
            holder.delet.setVisibility(View.VISIBLE);
        }
        holder.delet.setOnClickListener(v -> {
            // Uses the holder's position at click time, so the right entry goes even after earlier
            // rows were removed. The list may be the one the caller passed in, which then shrinks
            // too.
            datas.remove(holder.getAdapterPosition());
            // onDel fires only when this removal leaves the list empty, and only if a listener is
            // set.
            if (mOnSwipeListener != null && datas.size() == 0) {
                mOnSwipeListener.onDel(keyId);
            }
            notifyItemRemoved(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public class ViewHolrd extends RecyclerView.ViewHolder {
        TextView pos, num;
        LinearLayout delet;
        TextView warehouseName;

        public ViewHolrd(View itemView) {
            super(itemView);
            pos = (TextView) itemView.findViewById(R.id.item_partNumberPos);
            num = (TextView) itemView.findViewById(R.id.item_partNumberNum);
            delet = (LinearLayout) itemView.findViewById(R.id.item_partNumber_delet);
            warehouseName = (TextView) itemView.findViewById(R.id.item_warehouseName);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

}
