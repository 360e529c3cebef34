/*
 * Lists the subscribe ways of a single message type as named checkboxes for MessageSetActivity.
 * Each row is one entry of data.getSubscribeTypeEnum(). A checkbox is enabled, and reflects its
 * way's own status, only while the type status is 1. A tap reports key "way" with that way's bean.
 */
package com.renvibex.moldyun.main.message.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.message.bean.BeanMessageModlueALS;
import com.renvibex.moldyun.main.message.ui.MessageSetActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;

public class MessageWayAdapter extends RecyclerView.Adapter<MessageWayAdapter.ViewHolder> {
    private OnClickItemKeyListener listener;
    private MessageSetActivity mCxt;
    /**
     * The single message type whose ways form the rows. While it is null, or its way list is null,
     * the list has zero rows.
     */
    private BeanMessageModlueALS.DataBean.SysMsgTypeListBean data;


    public MessageWayAdapter(MessageSetActivity mCxt) {
        this.mCxt = mCxt;
    }

    public void setData(BeanMessageModlueALS.DataBean.SysMsgTypeListBean data) {
        this.data = data;
    }


    public void setListener(OnClickItemKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_mas_notice_way_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes straight into the way list, which getItemCount has already
        // confirmed is non-null.
        final BeanMessageModlueALS.DataBean.SysMsgTypeListBean.SubscribeTypeEnumBean bean = data.getSubscribeTypeEnum().get(position);

        // A disabled type, with status other than 1, makes every way checkbox unclickable.
        holder.wayOFF.setEnabled(data.getStatus() == 1);
        holder.name.setText(StringUtil.removeStrNull(bean.getTypeEnumName()));

        // Type status 0 forces the box off whatever the way says. Otherwise the box follows the
        // way's status: type 1 with way 0 gives an enabled but unchecked box.
        if (data.getStatus() == 0) {
            holder.wayOFF.setChecked(false);
        } else {
            holder.wayOFF.setChecked(bean.getStatus() == 1);
        }
        // The CheckBox toggles itself before onClick runs. This adapter does not write the new
        // state into the bean; that is left to the listener.
        holder.wayOFF.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickItem("way", bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (data != null&& data.getSubscribeTypeEnum()!=null) ? data.getSubscribeTypeEnum().size() : 0;
    }

    /**
     * Views are found directly with findViewById in the constructor rather than through getView.
     */
    public class ViewHolder extends BaseViewHolder {
        CheckBox wayOFF;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.item_NoticeWay_Name);

            wayOFF = (CheckBox) itemView.findViewById(R.id.item_NoticeWay_WayOFF);

        }
    }

}
