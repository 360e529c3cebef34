/*
 * Binds one message type's subscription entries to rows, each with a title and a checkbox, and
 * reuses row views through a holder kept in the view's tag. Ticking a box sets the entry's status
 * to 1 and reports it to the listener at once. Unticking first shows a confirm dialog; only the
 * confirm button sets status 0 and reports, and any other button ticks the box again. Each report
 * carries the message type id given at construction, the entry's type id, the new checked state,
 * the checkbox and the entry's name.
 */
package com.renvibex.moldyun.main.message.dao;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.message.bean.BeanMessageModlueALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;

import java.util.List;

public class SubsriptionMessageItemAdapter extends BaseAdapter {
    private Context mCxt;
    /**
     * Entries shown one per row, where a status of 1 means ticked; a null list gives zero rows.
     */
    private List<BeanMessageModlueALS.DataBean.SysMsgTypeListBean.SubscribeTypeEnumBean> dataList;
    private MessageSendListener mListener;
    /**
     * Name of the entry clicked most recently, overwritten on every click and passed to the
     * listener as the last argument.
     */
    private String hint;
    /**
     * Fixed for the adapter's lifetime and sent with every report, so all rows are reported under
     * one message type.
     */
    private long msgTypeId;

    public SubsriptionMessageItemAdapter(Context mCxt, long msgTypeId, List<BeanMessageModlueALS.DataBean.SysMsgTypeListBean.SubscribeTypeEnumBean> dataList, MessageSendListener listener) {
        this.mCxt = mCxt;
        this.msgTypeId = msgTypeId;
        this.dataList = dataList;
        mListener = listener;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setDataList(List<BeanMessageModlueALS.DataBean.SysMsgTypeListBean.SubscribeTypeEnumBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than the entries
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHorld horld;
        // A view is inflated only when no recycled one is offered; a recycled view already carries
        // its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_submsgitem_layout, null, false);
            horld = new ViewHorld(convertView);
            convertView.setTag(horld);
        } else {
            horld = (ViewHorld) convertView.getTag();
        }
        BeanMessageModlueALS.DataBean.SysMsgTypeListBean.SubscribeTypeEnumBean subscribeBean = dataList.get(position);
        if (subscribeBean != null) {
            horld.title.setText(subscribeBean.getTypeEnumName());
            // The tick is set from the status on every bind, because a recycled row still shows
            // the previous entry's tick.
            horld.status.setChecked(subscribeBean.getStatus() == 1);
        }
        ViewHorld finalViewHorld = horld;
        // The listener is replaced on every bind so that a recycled checkbox acts on the entry now
        // in its row.
        horld.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the checkbox has already toggled, so this is the new
                // state, not the old one.
                boolean isChecked = finalViewHorld.status.isChecked();
                if (hint != null && !hint.isEmpty()) {
                    hint = "";
                }
                hint = subscribeBean.getTypeEnumName();
                if (isChecked) {
                    subscribeBean.setStatus(1);
                    if (mListener != null)
                        mListener.sendStatus(msgTypeId, subscribeBean.getTypeEnumId(), isChecked, finalViewHorld.status, hint);
                } else {
                    // Unticking is held back until the user answers; back and outside touches are
                    // disabled, so one of the two buttons decides.
                    DialogParam dialogParam = new DialogParam();
                    dialogParam.setTitle(AppUtil.getRessString(R.string.MsgNotificationHint));
                    dialogParam.setBackCancel(false);
                    dialogParam.setOutCancel(false);
                    dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
                    DialogManger.showNormalDialog(mCxt, dialogParam, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String type, DialogInterface dialog, int which) {
                            // Only confirm keeps the box unchecked and reports it. Any other button
                            // puts the tick back.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // isChecked is false on this path, so the listener receives false
                                // along with status 0.
                                subscribeBean.setStatus(0);
                                if (mListener != null)
                                    mListener.sendStatus(msgTypeId, subscribeBean.getTypeEnumId(), isChecked, finalViewHorld.status, hint);
                            } else finalViewHorld.status.setChecked(true);
                            // The dialog is closed after either button.
                            dialog.dismiss();
                            return;
                        }
                    });
                }

            }
        });
        return convertView;
    }

    /**
     * Holds the two child views so that findViewById runs only when a row is inflated.
     */
    private class ViewHorld {
        public TextView title;
        public CheckBox status;

        public ViewHorld(View convertView) {
            title = convertView.findViewById(R.id.subMsgItem_title);
            status = convertView.findViewById(R.id.subMsgItem_status);
        }
    }
}
