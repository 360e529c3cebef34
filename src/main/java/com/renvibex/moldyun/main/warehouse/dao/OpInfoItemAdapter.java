/*
 * Lists the rows of one group inside a card, showing each row's output quantity with its unit, its
 * position and its warehouse name. Each row has a delete control unless uiType is 2002. Deleting a
 * row removes it from the list shared with the outer adapter. When that list becomes empty, the
 * adapter calls onDel on its OnSwipeListener so the caller can drop the group.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseOPItem;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;

import java.util.List;

public class OpInfoItemAdapter extends RecyclerView.Adapter<OpInfoItemAdapter.ViewHolrd> {
    private Context mCxt;
    private List<BeanBaseOPItem> datas;
    /**
     * Overwritten with the bound row's getOnlyKey on every bind, and passed to onDel when the list
     * becomes empty.
     */
    private String keyId;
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

    public OpInfoItemAdapter(Context context, List<BeanBaseOPItem> datas) {
        this.datas = datas;
        this.mCxt = context;
    }

    /**
     * Leaves datas null, so the list has no rows until setDatas is called.
     */
    public OpInfoItemAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Does not notify; the caller must refresh the list.
     */
    public void setDatas(List<BeanBaseOPItem> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolrd onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolrd(LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_op_info_pos_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolrd holder, int position) {
        BeanBaseOPItem temp = datas.get(position);
        keyId = temp.getOnlyKey();
        holder.num.setText(temp.getOutputQuantity() + temp.getPartNumberUnit());
        holder.pos.setText(temp.getPos());
        holder.warehouseName.setText(temp.getWarehouseName());
        // The delete control's visibility is set on both branches because recycled holders may
        // carry the previous row's state.
        if (uiType == 2002) {
            holder.delet.setVisibility(View.GONE);
        } else {
            holder.delet.setVisibility(View.VISIBLE);
        }
        holder.delet.setOnClickListener(v -> {
            // Removes the row from the list the outer adapter also holds, so the group's map entry
            // shrinks as well.
            datas.remove(holder.getAdapterPosition());
            // onDel fires only when the last row is removed, e.g. when deleting the only remaining
            // row of a group; earlier deletions just animate the row out.
            if (mOnSwipeListener != null && datas.size() == 0)
                mOnSwipeListener.onDel(keyId);
            notifyItemRemoved(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while datas is still null.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    /**
     * Holds each row's views, looked up by id once when the holder is created.
     */
    public class ViewHolrd extends RecyclerView.ViewHolder {
        TextView pos;
        TextView num;
        TextView warehouseName;
        LinearLayout delet;

        public ViewHolrd(@NonNull View itemView) {
            super(itemView);
            pos = itemView.findViewById(R.id.item_partNumberPos);
            num = itemView.findViewById(R.id.item_partNumberNum);
            delet = itemView.findViewById(R.id.item_partNumber_delet);
            warehouseName = itemView.findViewById(R.id.item_warehouseName);
        }
    }
}
