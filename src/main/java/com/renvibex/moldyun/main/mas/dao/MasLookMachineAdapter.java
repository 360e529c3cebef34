/*
 * Builds the outer list of notice settings, one row per line with its name, a checkbox for the
 * line's notice switch, and a nested MasNoticeTypeAdapter for that line's message types. The same
 * listener is handed to every nested adapter, so it receives both "lineOFF" and "msgType" events.
 * Ticking the checkbox writes the new status into the record, reports it, and then refreshes the
 * nested list so its rows follow the line's state.
 */
package com.renvibex.moldyun.main.mas.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.mas.bean.BeanMasNoticeMessageLineALS;
import com.renvibex.moldyun.main.mas.ui.CellNoticeActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.List;

public class MasLookMachineAdapter extends RecyclerView.Adapter<MasLookMachineAdapter.MsgTypeHorlder> {

    private CellNoticeActivity mCxt;
    /**
     * Records are held by reference and are mutated in place when the line checkbox is toggled.
     */
    private List<BeanMasNoticeMessageLineALS.Data> lineMsgTypes;
    private OnClickItemKeyListener listener;

    public void setLineMsgTypes(List<BeanMasNoticeMessageLineALS.Data> lineMsgTypes) {
        this.lineMsgTypes = lineMsgTypes;
    }

    /**
     * Set this before rows are bound: each nested adapter copies the listener at bind time and
     * keeps a null one until it is rebound.
     */
    public void setListener(OnClickItemKeyListener listener) {
        this.listener = listener;
    }

    public MasLookMachineAdapter(CellNoticeActivity cxt) {
        mCxt = cxt;
    }

    @NonNull
    @Override
    public MsgTypeHorlder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MsgTypeHorlder(LayoutInflater.from(mCxt).inflate(R.layout.item_mas_notice_type_line_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MsgTypeHorlder holder, int position) {
        initLineMsgType(holder,position);
    }

    private void initLineMsgType(MsgTypeHorlder holder, int position) {
        BeanMasNoticeMessageLineALS.Data data = lineMsgTypes.get(position);
        // Only status 1 shows as checked; any other value shows unchecked.
        holder.lineOFF.setChecked(data.getLineNoticeStatus() == 1);
        holder.lineName.setText(StringUtil.removeStrNull(data.getLineName()));
        // Every bind creates a fresh single-column layout manager and nested adapter for the row's
        // inner list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCxt, 1, GridLayoutManager.VERTICAL, false);
        holder.rlv.setLayoutManager(gridLayoutManager);
        MasNoticeTypeAdapter mntAdapter = new MasNoticeTypeAdapter(mCxt);
        mntAdapter.setMsgTypes(data.getMsgType());
        mntAdapter.setLineNoticeStatus(data.getLineNoticeStatus());
        mntAdapter.setLineId(data.getLineId());
        holder.rlv.setAdapter(mntAdapter);
        mntAdapter.setListener(listener);
        holder.lineOFF.setOnClickListener(view -> {
            // The checkbox has already toggled when the click arrives, so isChecked gives the new
            // state, stored as 1 or 0.
            data.setLineNoticeStatus(holder.lineOFF.isChecked()?1:0);
            if (listener != null) {
                listener.onClickItem("lineOFF",data);
            }
            // The nested adapter keeps its own copy of the status, so it must be updated and
            // redrawn after the record changes.
            mntAdapter.setLineNoticeStatus(data.getLineNoticeStatus());
            mntAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return lineMsgTypes != null?lineMsgTypes.size():0;
    }

    public class MsgTypeHorlder extends BaseViewHolder {
        TextView lineName = getView(R.id.item_NoticeType_lineName);
        CheckBox lineOFF = getView(R.id.item_NoticeType_LineOFF);
        MyRecyclerView rlv= getView(R.id.item_NoticeType_msgTypeRlv);

        public MsgTypeHorlder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
