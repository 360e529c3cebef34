/*
 * A ListView adapter for the message types of one module. Each row has an icon, a name, a status
 * checkbox and a nested list of subscribe ways backed by SubsriptionMessageItemAdapter. Turning a
 * type on sets its local status to 1 and reports it at once through
 * MessageSendListener.sendStatus. Turning it off first asks in a confirmation dialog and reports
 * only on confirm; otherwise it restores the checked state. Each path ends in
 * notifyDataSetChanged, so the rows rebind and the nested way list shows or hides to match the
 * status.
 */
package com.renvibex.moldyun.main.message.dao;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.message.bean.BeanMessageModlueALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.MsgIconUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.customview.MyListView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.List;

public class SubsriptionAdapter extends BaseAdapter {
    private Context mCxt;
    /**
     * The module id used to pick the fallback icon for each type. It is a public field that the
     * caller sets before rows are bound.
     */
    public long modleId;
    private List<BeanMessageModlueALS.DataBean.SysMsgTypeListBean> dataList;
    private MessageSendListener listener;
    /**
     * Holds the name of the type whose checkbox was tapped last, passed along with sendStatus.
     */
    private String hint;

    public SubsriptionAdapter(Context mCxt, List<BeanMessageModlueALS.DataBean.SysMsgTypeListBean> dataList, MessageSendListener listener) {
        this.mCxt = mCxt;
        this.dataList = dataList;
        this.listener = listener;
    }

    public void setDataList(List<BeanMessageModlueALS.DataBean.SysMsgTypeListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // No null or range check here, unlike getCount.
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHorld horld = null;
        // View holder pattern: a new row is inflated and its holder stored as the view tag, and a
        // recycled row reuses that tag.
        if (view == null) {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_subscription_layout, null, false);
            horld = new ViewHorld(view);
            view.setTag(horld);
        } else {
            horld = (ViewHorld) view.getTag();
        }

        final BeanMessageModlueALS.DataBean.SysMsgTypeListBean data = dataList.get(i);

        if (data != null) {
            // A remote icon skips Picasso's memory and disk caches, so a replaced image at the
            // same URL shows up. On error it falls back to the local module and type icon.
            if(data.getIconURL()!=null && ! data.getIconURL().isEmpty()) {
                PicassoaddHeader.with(mCxt)
                        .load(StringUtil.getPicURL(data.getIconURL()))
            .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .error(MsgIconUtils.getMsgIcon(modleId, data.getMsgTypeId()))
                        .into(horld.icon);
            } else{
                horld.icon.setImageResource(MsgIconUtils.getMsgIcon(modleId, data.getMsgTypeId()));
            }
            horld.title.setText(data.getMsgTypeName());


            horld.status.setChecked(data.getStatus() == 1);


            // The two checks cover both states explicitly, because a recycled row may still hold
            // the visibility of another type.
            if (data.getStatus() != 1)
                horld.listRoot.setVisibility(View.GONE);

            if (data.getStatus() == 1)
                horld.listRoot.setVisibility(View.VISIBLE);

            // A fresh nested adapter is built on every bind with this type's id, its ways and the
            // shared listener.
            horld.listView.setAdapter(new SubsriptionMessageItemAdapter(mCxt, data.getMsgTypeId(), data.getSubscribeTypeEnum(), listener));
            // A final copy is needed because the anonymous listener classes below can only capture
            // effectively final locals.
            final ViewHorld finalViewHorld = horld;
            horld.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hint != null && !hint.isEmpty()) {
                        hint = "";
                    }
                    // The hint always ends up as this type's name, whatever it held before.
                    hint = data.getMsgTypeName();

                    // The CheckBox has already toggled when onClick runs, so isChecked is the new
                    // state the user asked for.
                    boolean check =  finalViewHorld.status.isChecked();
                    if (check) {
                        // The status is updated locally before the listener call; -1 is passed as
                        // the second sendStatus argument.
                        dataList.get(i).setStatus(1);
                        if (listener != null)
                            listener.sendStatus(data.getMsgTypeId(), -1, check, finalViewHorld.status, hint);
                        notifyDataSetChanged();
                    } else {
                        // The dialog can be dismissed by neither back nor an outside tap, so only
                        // its two buttons resolve it.
                        DialogParam param = new DialogParam();
                        param.setTitle(AppUtil.getRessString(R.string.MsgNotificationHint));
                        param.setContent(AppUtil.getRessString(R.string.MsgNotificationHint_Module));
                        param.setBackCancel(false);
                        param.setOutCancel(false);
                        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                        param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                        DialogManger.showNormalDialog(mCxt, param, new DialogManger.OnclickNormalListener() {
                            @Override
                            public void onclickDialog(String stats, DialogInterface dialog, int which) {
                                // On confirm the status becomes 0 and false is reported. Any other
                                // button restores status 1 and re-checks the box without
                                // reporting.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    dataList.get(i).setStatus(0);
                                    if (listener != null)
                                        listener.sendStatus(data.getMsgTypeId(), -1, check, finalViewHorld.status, hint);
                                } else {
                                    dataList.get(i).setStatus(1);
                                    finalViewHorld.status.setChecked(true);
                                }

                                dialog.dismiss();

                                // The rebind applies the new status to the nested list's
                                // visibility.
                                notifyDataSetChanged();

                            }
                        });
                    }

                }
            });
        }
        return view;
    }


    /**
     * Caches the child views of one row so a recycled view skips repeated findViewById calls.
     */
    private class ViewHorld {
        public ImageView icon;
        public TextView title;
        public CheckBox status;
        public LinearLayout listRoot;
        public MyListView listView;

        public ViewHorld(View view) {
            icon = (ImageView) view.findViewById(R.id.subMsg_pic);
            title = (TextView) view.findViewById(R.id.subMsg_title);
            status = (CheckBox) view.findViewById(R.id.subMsg_status);
            listRoot = (LinearLayout) view.findViewById(R.id.subMsg_listRoot);
            listView = (MyListView) view.findViewById(R.id.subMsg_list);
        }

    }


}
