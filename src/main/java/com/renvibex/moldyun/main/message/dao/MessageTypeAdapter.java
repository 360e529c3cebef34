/*
 * Shows the message types of one module as rows with an icon, a name and a summary of delivery
 * ways, for MessageTypeSubActivity. The module id and the type list come in through setters. The
 * icon lookup reads moduleId at bind time, so it must be set before rows bind. A row tap reports
 * key "msgType" with the type bean, and only when a listener is set.
 */
package com.renvibex.moldyun.main.message.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.message.bean.BeanMessageModlueALS;
import com.renvibex.moldyun.main.message.ui.MessageTypeSubActivity;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.MsgIconUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;

import java.util.List;

/**
 * 子消息类型
 **/

public class MessageTypeAdapter extends RecyclerView.Adapter<MessageTypeAdapter.MsgTypeHorlder> {

    /**
     * Paired with each type id to choose the row icon through MsgIconUtils.
     */
    private long moduleId;
    private List<BeanMessageModlueALS.DataBean.SysMsgTypeListBean> msgTypes;
    private MessageTypeSubActivity mCxt;
    private OnClickItemKeyListener listener;

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public void setMsgTypes(List<BeanMessageModlueALS.DataBean.SysMsgTypeListBean> msgTypes) {
        this.msgTypes = msgTypes;
    }

    public void setListener(OnClickItemKeyListener listener) {
        this.listener = listener;
    }

    public MessageTypeAdapter(MessageTypeSubActivity mCxt) {
        this.mCxt = mCxt;
    }

    @NonNull
    @Override
    public MsgTypeHorlder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the layout params come from the
        // RecyclerView while RecyclerView still does the attaching.
        return new MsgTypeHorlder(LayoutInflater.from(mCxt).inflate(R.layout.item_message_type_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MsgTypeHorlder holder, int position) {
        initMsgType(holder, position);

    }

    /**
     * Holds all the bind logic. The bean is captured final so the click lambda reports the type at
     * this position.
     */
    private void initMsgType(MsgTypeHorlder holder, int position) {

        final BeanMessageModlueALS.DataBean.SysMsgTypeListBean bean = msgTypes.get(position);
        holder.icon.setImageResource(MsgIconUtils.getMsgIcon(moduleId, bean.getMsgTypeId()));
        holder.title.setText(StringUtil.removeStrNull(bean.getMsgTypeName()));
        holder.arrow.setVisibility(View.VISIBLE);
        // Shows "关闭" when the type status is 0 or it is not subscribed. Otherwise it shows the
        // open ways, joined by ListUtil with "、" as the separator.
        if (bean.getStatus() == 0 || !bean.isSubscription()) {
            holder.way.setText("关闭");
        } else {
            holder.way.setText(ListUtil.getListStringToStr(bean.getOpenWay(), "、"));
        }
        holder.root.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickItem("msgType", bean);
            }
        });
        // Hides the separator on the last row only. With 4 types, position 3 gives 3 <= 3 and so
        // GONE, while positions 0 to 2 stay visible.
        holder.gapLine.setVisibility(msgTypes.size() - 1 <= position ? View.GONE : View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        return msgTypes != null ? msgTypes.size() : 0;
    }


    /**
     * Package-private fields are looked up once per holder after the BaseViewHolder constructor
     * has run.
     */
    public class MsgTypeHorlder extends BaseViewHolder {
        RelativeLayout root = (RelativeLayout) getView(R.id.item_root);

        ImageView icon = (ImageView) getView(R.id.item_NoticeType_msgTypeIcon);

        TextView title = (TextView) getView(R.id.item_NoticeType_msgTypeName);

        TextView way = (TextView) getView(R.id.item_NoticeType_Way);

        ImageView arrow = (ImageView) getView(R.id.item_NoticeType_arrow);

        View gapLine = getView(R.id.item_NoticeType_gapLine);

        public MsgTypeHorlder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
