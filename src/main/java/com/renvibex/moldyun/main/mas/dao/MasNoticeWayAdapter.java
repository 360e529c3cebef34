/*
 * Shows the notice ways of one message type as checkbox rows. The type's noticeStatus gates every
 * row: at 0 all checkboxes are disabled and unchecked, and at 1 each one reflects its own way's
 * status. A click forwards the way under the key "way" but leaves the record unchanged, so the
 * listener must update the data and refresh the list.
 */
package com.renvibex.moldyun.main.mas.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.mas.bean.BeanBaseMasNoticeType;
import com.renvibex.moldyun.main.mas.ui.CellNoticeSetActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;

public class MasNoticeWayAdapter extends RecyclerView.Adapter<MasNoticeWayAdapter.ViewHolder>{

    private CellNoticeSetActivity mCxt;
    /**
     * A single record; the row count comes from its noticeWay list.
     */
    private BeanBaseMasNoticeType data;
    private OnClickItemKeyListener listener;

    public MasNoticeWayAdapter(CellNoticeSetActivity cxt) {
        mCxt = cxt;
    }

    public void setData(BeanBaseMasNoticeType data) {
        this.data = data;
    }

    public void setListener(OnClickItemKeyListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mCxt).inflate(R.layout.item_mas_notice_way_layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BeanBaseMasNoticeType.NoticeWay noticeWay = data.getNoticeWay().get(position);
        // Checkboxes are enabled only when the type's status is exactly 1.
        holder.wayOFF.setEnabled(data.getNoticeStatus() == 1);
        holder.name.setText(StringUtil.removeStrNull(noticeWay.getWayName()));
        // When the type is off, the box is forced unchecked whatever the way's own status is.
        if (this.data.getNoticeStatus() == 0) {
            holder.wayOFF.setChecked(false);
        } else {
            holder.wayOFF.setChecked(noticeWay.getStatus() == 1);
        }
        // The checkbox flips on screen, but the way's status is not written here, so a rebind
        // without an update from the listener shows the stored status again.
        holder.wayOFF.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickItem("way",noticeWay);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null record or a null way list yields zero rows.
        return data != null && data.getNoticeWay() != null?data.getNoticeWay().size():0;
    }

    public class ViewHolder extends BaseViewHolder{
        TextView name;
        CheckBox wayOFF;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_NoticeWay_Name);
            wayOFF = itemView.findViewById(R.id.item_NoticeWay_WayOFF);
        }
    }
}
