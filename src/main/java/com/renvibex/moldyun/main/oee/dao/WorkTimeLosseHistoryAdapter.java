/*
 * Lists days of status-history records, each row with the date, the day's total in hours and a
 * nested one-column list from WorkTimeLosseHistoryItemAdapter. The only interaction is folding:
 * the title or the checkbox shows or hides the nested list and its gap line together. There is no
 * selection state or callback.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.oee.bean.BeanWorkTimeLosseALS;
import com.renvibex.moldyun.main.oee.ui.WorkTimeLosseHistoryActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.List;

public class WorkTimeLosseHistoryAdapter extends RecyclerView.Adapter<WorkTimeLosseHistoryAdapter.ViewHorld> {

    private List<BeanWorkTimeLosseALS.DataBean> datas;
    private WorkTimeLosseHistoryActivity mCxt;

    /**
     * Does not notify; the caller must call notifyDataSetChanged for the new list to appear.
     */
    public void setDatas(List<BeanWorkTimeLosseALS.DataBean> datas){
        this.datas = datas;
    }

    public WorkTimeLosseHistoryAdapter(WorkTimeLosseHistoryActivity mCxt) {
        this.mCxt = mCxt;
    }

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_oee_work_time_losse_history_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld horld, int i) {
        final BeanWorkTimeLosseALS.DataBean bean = datas.get(i);
        horld.date.setText(StringUtil.dateFormattingCorrection(bean.getDate()));
        // Minutes to hours as in the day list: 150 gives 2.5 before the h suffix, rounded to two
        // decimals.
        horld.losseTime.setText(BigDecimalUtils.divide(bean.getTotalTime(), 60.0, 2) + "h");
        final GridLayoutManager manager = new GridLayoutManager(mCxt, 1, RecyclerView.VERTICAL, false);
        horld.mRlv.setLayoutManager(manager);
        // A new nested adapter per bind, so a recycled holder never shows another day's records.
        final WorkTimeLosseHistoryItemAdapter adapter = new WorkTimeLosseHistoryItemAdapter(mCxt);
        adapter.setDatas(bean.getTOeeStatusHisVOList());
        horld.mRlv.setAdapter(adapter);
        // Routes title taps through the checkbox so both share one toggle path and the box stays
        // in step with visibility.
        horld.titleRoot.setOnClickListener(v -> horld.ckList.performClick());
        // A bound row starts as a new one does, box checked and records shown, so a recycled
        // holder does not carry another day's state.
        horld.ckList.setChecked(true);
        horld.mRlv.setVisibility(View.VISIBLE);
        horld.gapLine.setVisibility(View.VISIBLE);
        horld.ckList.setOnClickListener(v -> {
            // Reads the state after the CheckBox has toggled: unchecked hides both the list and
            // the gap line.
            horld.mRlv.setVisibility(horld.ckList.isChecked() ? View.VISIBLE : View.GONE);
            horld.gapLine.setVisibility(horld.ckList.isChecked() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public int getItemCount() {
        // Null data gives no rows, so binding never runs before setDatas.
        return datas == null ? 0 : datas.size();
    }

    class ViewHorld extends BaseViewHolder {

        LinearLayout titleRoot;
        View gapLine;
        MyRecyclerView mRlv;
        CheckBox ckList;
        TextView date, losseTime;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            titleRoot = getView(R.id.item_wtl_titleRoot);
            gapLine = getView(R.id.item_wtl_gapLine);
            mRlv = getView(R.id.item_wtl_mRlv);
            ckList = getView(R.id.item_wtl_ckList);
            date = getView(R.id.item_wtl_date);
            losseTime = getView(R.id.item_wtl_losseTime);
        }
    }
}
