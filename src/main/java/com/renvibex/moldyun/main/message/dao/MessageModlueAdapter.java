/*
 * Lists message modules with an icon, a name and a subscription summary built from
 * getMsgTypeStatus. A tapped module opens MessageTypeSubActivity with request code 4, so the
 * hosting BaseActivity gets the result back. The status array is read as a pair of counts: its
 * first element acts as the total and its second as the subscribed count, since the partial case
 * prints them as second/first. setDataList only swaps the list reference, so the caller must
 * request a redraw.
 */
package com.renvibex.moldyun.main.message.dao;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.message.bean.BeanMessageModlueALS;
import com.renvibex.moldyun.main.message.ui.MessageTypeSubActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.MsgIconUtils;

import java.util.List;

/**
 * 消息模型adapter
 **/
public class MessageModlueAdapter extends RecyclerView.Adapter<MessageModlueAdapter.ViewHorld> {

    public static int MESSAGE_UI = 0;
    public static int SUBSRIPTION_UI = 1;

    private BaseActivity mCxt;
    private List<BeanMessageModlueALS.DataBean> dataList;
    private int mAdapterTpye;

    public MessageModlueAdapter(BaseActivity mCxt, List<BeanMessageModlueALS.DataBean> dataList, int mAdapterTpye) {
        this.mCxt = mCxt;
        this.dataList = dataList;
        this.mAdapterTpye = mAdapterTpye;
    }

    /**
     * Replaces the list reference without notifying RecyclerView.
     */
    public void setDataList(List<BeanMessageModlueALS.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mesage_modlue_layout, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int i) {
        final BeanMessageModlueALS.DataBean data = dataList.get(i);

        holder.pic.setImageResource(MsgIconUtils.getMsgIcon(data.getModuleId(), 0L));
        holder.messageModule.setText(data.getModuleName());

        // The array needs at least two elements whenever the first is non-zero. Example: {0, x}
        // gives blank text; {5, 0} gives NotSubscribe in the prompt colour; {5, 5} gives
        // AllSubscribe in green; {5, 2} gives the HaveSubscribe text followed by "2/5" in the
        // top_bar colour.
        int[] msgTypeStatus =  data.getMsgTypeStatus();
        if(msgTypeStatus[0]==0){
            holder.status.setText("");
        } else {
            if(msgTypeStatus[1]==0){
                holder.status.setText(R.string.NotSubscribe);
                // The colour resource is fetched as its string value and then parsed by
                // Color.parseColor, so it must resolve to a form that method accepts.
                holder.status.setTextColor(Color.parseColor(AppUtil
                        .getRessString(R.color.text_TextPrompted)));
            } else if (msgTypeStatus[0]==msgTypeStatus[1]){
                holder.status.setText(R.string.AllSubscribe);
                holder.status.setTextColor(Color.parseColor(AppUtil
                        .getRessString(R.color.text_green)));
            } else {
                holder.status.setText(AppUtil.getRessString(R.string.HaveSubscribe) + msgTypeStatus[1]
                        + "/" + msgTypeStatus[0]);
                holder.status.setTextColor(Color.parseColor(AppUtil
                        .getRessString(R.color.top_bar)));
            }
        }

        holder.item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The module id and name travel under "paramLongId" and "paramString". Request
                // code 4 lets the activity pick this result out in onActivityResult.
                Intent intent = new Intent(mCxt, MessageTypeSubActivity.class);
                intent.putExtra("paramLongId", data.getModuleId());
                intent.putExtra("paramString", data.getModuleName());
                mCxt.startActivityForResult(intent, 4);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * The child views are looked up once, when the holder is built, through
     * BaseViewHolder.getView.
     */
    protected class ViewHorld extends BaseViewHolder {

        public ImageView pic = (ImageView) getView(R.id.item_pic);

        public TextView messageModule = (TextView) getView(R.id.item_message);

        public ImageView redHint = (ImageView) getView(R.id.item_redHint);

        public RelativeLayout item = (RelativeLayout) getView(R.id.messageModlueItem);

        private TextView status = (TextView) getView(R.id.item_messageSubStatus);

        public ViewHorld(View itemView) {
            super(itemView);
        }

    }
}
