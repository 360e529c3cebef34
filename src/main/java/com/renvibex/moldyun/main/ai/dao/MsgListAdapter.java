/*
 * Shows a chat conversation in a RecyclerView with one row layout per message user type.
 * getItemViewType returns each message's type code, and RecyclerView passes that code back to
 * onCreateViewHolder as viewType to choose the layout. So the codes in MsgUserType decide both the
 * layout and whether onBindViewHolder fills the row. setMsgList only swaps the list reference and
 * calls no notify method, so rows redraw only after the caller calls one.
 */
package com.renvibex.moldyun.main.ai.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.ai.data.AIEnum.MsgUserType;
import com.renvibex.moldyun.main.ai.data.BaseAiMessage;
import com.renvibex.moldyun.main.ai.ui.MoldAIActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * 消息列表适配器
 */
public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {

    /**
     * Activity used as the context for every layout inflation.
     */
    private MoldAIActivity mCxt;
    /**
     * Held by reference, not copied; getItemCount reports 0 while this is null.
     */
    private List<? extends BaseAiMessage> msgList;

    /**
     * Replaces the data source without refreshing; a notify method must follow for the change to
     * show.
     */
    public void setMsgList(List<? extends BaseAiMessage> msgList) {
        this.msgList = msgList;
    }

    public MsgListAdapter(MoldAIActivity cxt) {
        this.mCxt = cxt;
    }

    @NonNull
    @Override
    public MsgListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // AI, PLACEHOLDER and HEAD codes get their own layouts, and every other code, including
        // ASK (0), falls through to the ask layout. For example, viewType 3 inflates the head
        // layout and viewType 0 inflates the ask layout.
        if (viewType == MsgUserType.AI.getCode()) {
            itemView = LayoutInflater.from(mCxt).inflate(R.layout.ai_item_answer_message, parent, false);
        } else if (viewType == MsgUserType.PLACEHOLDER.getCode()) {
            itemView = LayoutInflater.from(mCxt).inflate(R.layout.ai_item_placeholder_message, parent, false);
        } else if (viewType == MsgUserType.HEAD.getCode()) {
            itemView = LayoutInflater.from(mCxt).inflate(R.layout.ai_item_head_message, parent, false);

        } else {
            itemView = LayoutInflater.from(mCxt).inflate(R.layout.ai_item_ask_message, parent, false);

        }
        // One ViewHolder class serves all four layouts.
        return new MsgListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgListAdapter.ViewHolder holder, int position) {
        BaseAiMessage baseMessage = msgList.get(position);
        // Placeholder and head rows get no text or time binding; only ask and AI rows are filled.
        if (baseMessage.getMsgUserType() != MsgUserType.PLACEHOLDER.getCode() && baseMessage.getMsgUserType() != MsgUserType.HEAD.getCode()) {
            holder.textContent.setText(StringUtil.removeNull(baseMessage.getTextContent()));
            //此处是模拟时间
            holder.time.setText(DateUtils.timeFormattingForMsg(System.currentTimeMillis() + NumUtils.getRandomNum(-1000000, 100000)));
        }

    }

    @Override
    public int getItemCount() {
        if (null != msgList) {
            return msgList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        BaseAiMessage baseMessage = msgList.get(position);
        return baseMessage.getMsgUserType();
    }

    /**
     * Resolves the bubble, text, image and time views once per inflated row; only the text and
     * time are set while binding.
     */
    public class ViewHolder extends BaseViewHolder {
        public FlexboxLayout bubble;
        public TextView textContent;
        public ImageView image;
        public TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            bubble = getView(R.id.bubble);
            textContent = getView(R.id.messageText);
            image = getView(R.id.image);
            time = getView(R.id.messageTime);
        }
    }

}
