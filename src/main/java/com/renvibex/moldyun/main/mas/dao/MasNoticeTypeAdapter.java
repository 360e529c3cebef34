/*
 * Lists the message types of one line, each with an icon, a name and a text for its notice state.
 * When a lineId is set and the line's status is 0, every row reads "关闭", hides its arrow and
 * ignores clicks. Otherwise each type shows "关闭" or its joined open ways, and a click forwards the
 * type under the key "msgType".
 */
package com.renvibex.moldyun.main.mas.dao;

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
import com.renvibex.moldyun.main.mas.bean.BeanBaseMasNoticeType;
import com.renvibex.moldyun.main.mas.ui.CellNoticeActivity;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.MsgIconUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;

import java.util.List;

public class MasNoticeTypeAdapter extends RecyclerView.Adapter<MasNoticeTypeAdapter.MsgTypeHorlder> {

    private CellNoticeActivity mCxt;
    private List<BeanBaseMasNoticeType> msgTypes;
    private OnClickItemKeyListener listener;
    /**
     * 0 means the line's notices are off; the default 0 only matters once a non-empty lineId is
     * set.
     */
    private int lineNoticeStatus;
    /**
     * Null or empty means the list is not tied to a line, and the per-type branch always applies.
     */
    private String lineId;


    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLineNoticeStatus(int lineNoticeStatus) {
        this.lineNoticeStatus = lineNoticeStatus;
    }

    public void setMsgTypes(List<BeanBaseMasNoticeType> msgTypes) {
        this.msgTypes = msgTypes;
    }

    public void setListener(OnClickItemKeyListener listener) {
        this.listener = listener;
    }

    public MasNoticeTypeAdapter(CellNoticeActivity cxt) {
        mCxt = cxt;
    }

    @NonNull
    @Override
    public MsgTypeHorlder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MsgTypeHorlder(LayoutInflater.from(mCxt).inflate(R.layout.item_mas_notice_type_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MsgTypeHorlder holder, int position) {
        initMsgType(holder,position);

    }

    private void initMsgType(MsgTypeHorlder holder, int position) {
        BeanBaseMasNoticeType data = msgTypes.get(position);
        holder.icon.setImageResource(MsgIconUtils.getMsgIconByMas(data.getMsgTypeId()));
        holder.title.setText(StringUtil.removeStrNull(data.getMsgTypeName()));
        // With status 0 and a lineId of "L1", the row shows "关闭" without an arrow; the same status
        // with no lineId falls through to the per-type display.
        if (lineNoticeStatus == 0 && StringUtil.isNotNUllEmpty(lineId)) {
            holder.way.setText("关闭");
            holder.arrow.setVisibility(View.GONE);
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
            if (data.getNoticeStatus() == 0) {
                holder.way.setText("关闭");
            } else {
                // The open ways are joined with "、", so two ways A and B read "A、B".
                holder.way.setText(ListUtil.getListStringToStr(data.getOpenWay(),"、"));
            }
        }
        // Nothing happens, not even stamping the lineId, while no listener is set.
        holder.root.setOnClickListener(view -> {
            if (listener != null) {
                if (StringUtil.isNotNUllEmpty(lineId)) {
                    // The lineId is written into the shared record before it is forwarded.
                    data.setCustLineId(lineId);
                }
                // a line whose notices are switched off can't be edited per type
                if (lineNoticeStatus == 0 && StringUtil.isNotNUllEmpty(lineId)) {
                } else {
                    listener.onClickItem("msgType",data);
                }
            }
        });

        // Every row except the last shows a divider: with three types, positions 0 and 1 show it
        // and position 2 hides it.
        holder.gapLine.setVisibility((msgTypes.size()-1>position)?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return msgTypes != null?msgTypes.size():0;
    }

    public class MsgTypeHorlder extends BaseViewHolder {
        RelativeLayout root = getView(R.id.item_root);
        ImageView icon = getView(R.id.item_NoticeType_msgTypeIcon);
        TextView title = getView(R.id.item_NoticeType_msgTypeName);
        TextView way = getView(R.id.item_NoticeType_Way);
        ImageView arrow = getView(R.id.item_NoticeType_arrow);
        View gapLine = getView(R.id.item_NoticeType_gapLine);
        public MsgTypeHorlder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
