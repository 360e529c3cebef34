/*
 * Lists days of status-history records, each row showing the date, the day's total converted to
 * hours and a nested one-column list from WorkTimeLosseItemAdapter. In batch mode each day gets a
 * checkbox, and waitDatas maps a date to the records selected for it, kept in step with each
 * nested adapter's own wait list in both directions. Events from the nested adapter are forwarded
 * to callBack, and an "itemCk" event first recomputes the day's checkbox. Outside batch mode a
 * second checkbox folds the nested list open or shut.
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
import com.renvibex.moldyun.main.oee.ui.WorkTimeLossActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkTimeLosseAdapter extends RecyclerView.Adapter<WorkTimeLosseAdapter.ViewHorld> {

    private OnClickItemKeyListener callBack;
    private List<BeanWorkTimeLosseALS.DataBean> datas;
    private boolean isBatchOp;
    private WorkTimeLossActivity mCxt;
    /**
     * Key is a DataBean date; a missing key means nothing is selected for that day.
     */
    private Map<String, List<BeanWorkTimeLosseALS.TOeeStatusHisVOListBean>> waitDatas;

    public void setCallBack(OnClickItemKeyListener callBack) {
        this.callBack = callBack;
    }

    public Map<String, List<BeanWorkTimeLosseALS.TOeeStatusHisVOListBean>> getWaitDatas() {
        return waitDatas;
    }

    public void setDatas(List<BeanWorkTimeLosseALS.DataBean> datas){
        this.datas = datas;
    }

    public WorkTimeLosseAdapter(WorkTimeLossActivity mCxt) {
        this.mCxt = mCxt;
        this.waitDatas = new HashMap<>();
    }

    public boolean isBatchOp() {
        return isBatchOp;
    }

    /**
     * Entering or leaving batch mode drops every selection.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        waitDatas.clear();
    }

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_oee_work_time_losse_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld horld, int i) {
        final BeanWorkTimeLosseALS.DataBean bean = datas.get(i);
        horld.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        horld.ckList.setVisibility(isBatchOp ? View.GONE : View.VISIBLE);
        horld.date.setText(StringUtil.dateFormattingCorrection(bean.getDate()));
        // Total time is treated as minutes: 90 gives 1.5 before the h suffix, rounded to two
        // decimals.
        horld.losseTime.setText(BigDecimalUtils.divide(bean.getTotalTime(), 60.0, 2) + "h");
        horld.ck.setChecked(bean.isCheckAll(waitDatas.get(bean.getDate())));
        final GridLayoutManager manager = new GridLayoutManager(mCxt, 1, RecyclerView.VERTICAL, false);
        horld.mRlv.setLayoutManager(manager);
        final WorkTimeLosseItemAdapter adapter = new WorkTimeLosseItemAdapter(mCxt);
        adapter.setBatchOp(isBatchOp);
        adapter.setDatas(bean.getTOeeStatusHisVOList());
        // The new nested adapter starts from the stored selection for this date, or empty when
        // none is stored, so selections survive rebinding.
        adapter.getWaitDatas().addAll(StringUtil.isNotNUllEmpty(waitDatas.get(bean.getDate())) ? waitDatas.get(bean.getDate()) : new ArrayList<>());
        horld.mRlv.setAdapter(adapter);
        adapter.setCallBack((key, value) -> {
            if ("itemCk".equals(key)) {
                // All records selected: store the list and check the day box; otherwise, while
                // isNotNUllEmpty accepts the size, store it and uncheck; else forget the date.
                if (bean.isCheckAll(adapter.getWaitDatas())) {
                    // Stores the nested adapter's own list, so later changes to it show in
                    // waitDatas without another put.
                    waitDatas.put(bean.getDate(), adapter.getWaitDatas());
                    horld.ck.setChecked(true);
                } else if (StringUtil.isNotNUllEmpty(adapter.getWaitDatas().size())) {
                    waitDatas.put(bean.getDate(), adapter.getWaitDatas());
                    horld.ck.setChecked(false);
                } else {
                    waitDatas.remove(bean.getDate());
                    horld.ck.setChecked(false);
                }
                // Selection events reach callBack with a null value; other keys carry the nested
                // adapter's value through.
                if (callBack != null)
                    callBack.onClickItem(key, null);
            } else {
                if (callBack != null)
                    callBack.onClickItem(key, value);
            }
        });
        // Tapping the title acts as tapping the checkbox for the current mode: select the day in
        // batch mode, fold the list otherwise.
        horld.titleRoot.setOnClickListener(v -> {
            if (isBatchOp) {
                horld.ck.performClick();
            } else
                horld.ckList.performClick();
        });
        horld.ck.setOnClickListener(v -> {
            // The box has already toggled, so checked means select the whole day: the map takes
            // the bean's record list and the nested list is refilled with all of it.
            if (horld.ck.isChecked()) {
                waitDatas.put(bean.getDate(), bean.getTOeeStatusHisVOList());
                adapter.getWaitDatas().clear();
                adapter.getWaitDatas().addAll(bean.getTOeeStatusHisVOList());
            } else {
                waitDatas.remove(bean.getDate());
                adapter.getWaitDatas().clear();
            }
            // Redraws the nested rows so their boxes match the refilled or emptied wait list.
            adapter.notifyDataSetChanged();
            if (callBack != null)
                callBack.onClickItem("itemCk", null);
        });
        // Reset on every bind so a recycled holder does not carry another day's fold state.
        horld.ckList.setChecked(false);
        horld.mRlv.setVisibility(View.VISIBLE);
        horld.gapLine.setVisibility(View.VISIBLE);
        horld.ckList.setOnClickListener(v -> {
            horld.mRlv.setVisibility(horld.ckList.isChecked() ? View.VISIBLE : View.GONE);
            horld.gapLine.setVisibility(horld.ckList.isChecked() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHorld extends BaseViewHolder {

        LinearLayout titleRoot;
        View gapLine;
        MyRecyclerView mRlv;
        CheckBox ck, ckList;
        TextView date, losseTime;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            titleRoot = getView(R.id.item_wtl_titleRoot);
            gapLine = getView(R.id.item_wtl_gapLine);
            mRlv = getView(R.id.item_wtl_mRlv);
            ck = getView(R.id.item_wtl_ck);
            ckList = getView(R.id.item_wtl_ckList);
            date = getView(R.id.item_wtl_date);
            losseTime = getView(R.id.item_wtl_losseTime);
        }
    }
}
