/*
 * Shows a list of BOM workpiece beans as checkboxes in a RecyclerView and tracks which ones the
 * user has ticked. setDatas replaces the rows and empties the selection, so a caller restoring an
 * earlier selection must call setSeleDatas after it. Each tap toggles the bean in the selection,
 * reports the new state to the optional listener and redraws every row. getSeleDatas returns the
 * live selection list. Membership is tested with List.contains, so it follows the beans' equals.
 */
package com.renvibex.moldyun.main.qa.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.qa.bean.BeanPartInfoALS;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PartWorkpieceAdapter extends RecyclerView.Adapter<PartWorkpieceAdapter.ViewHorld> {

    /**
     * Rows to show; stays null until setDatas, and getItemCount reports zero rows in that case.
     */
    private List<BeanPartInfoALS.DataBean.BomWorkpieceListBean> datas;
    private Context mCxt;
    /**
     * Current selection, kept in tap order; it is the single source for each checkbox's ticked
     * state.
     */
    private List<BeanPartInfoALS.DataBean.BomWorkpieceListBean> seleDatas;
    private PartWorkpieceOnClickListener partWorkpieceOnClickListener;

    public void setPartWorkpieceOnClickListener(PartWorkpieceOnClickListener partWorkpieceOnClickListener) {
        this.partWorkpieceOnClickListener = partWorkpieceOnClickListener;
    }

    public List<BeanPartInfoALS.DataBean.BomWorkpieceListBean> getSeleDatas() {
        return seleDatas;
    }

    public PartWorkpieceAdapter(Context mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
    }

    /**
     * The selection is cleared after the rows are swapped, so any selection set before this call
     * is lost.
     */
    public void setDatas(List<BeanPartInfoALS.DataBean.BomWorkpieceListBean> datas) {
        this.datas = datas;
        seleDatas.clear();
    }


    public void setSeleDatas(List<BeanPartInfoALS.DataBean.BomWorkpieceListBean> seleDatas) {
        // Stores a copy, so toggling rows later never changes the list the caller passed in.
        this.seleDatas = new ArrayList<>(seleDatas);


    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_qa_part_info_workpiece_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld viewHorld, int i) {

        BeanPartInfoALS.DataBean.BomWorkpieceListBean bean = datas.get(i);
        //是否可选 true-可选 false-不可选
        viewHorld.ck.setEnabled(bean.isOptional());
        viewHorld.ck.setText(StringUtil.removeStrNull(bean.getWorkpieceName()));
        // The ticked state is recomputed from the selection on every bind, so a recycled holder
        // never keeps the previous row's tick.
        viewHorld.ck.setChecked(seleDatas.contains(bean));
        // A click toggles membership, e.g. an unticked bean is added and a ticked one removed.
        // Non-optional beans have a disabled box, so this listener only runs for optional ones.
        viewHorld.ck.setOnClickListener(v -> {
            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
            } else {
                seleDatas.add(bean);
            }

            if (partWorkpieceOnClickListener != null) {
                // The flag passed is the state after the toggle, so true means the bean was just
                // added.
                partWorkpieceOnClickListener.OnClick(seleDatas.contains(bean), bean);
            }
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected class ViewHorld extends RecyclerView.ViewHolder {
        protected CheckBox ck;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            ck = itemView.findViewById(R.id.item_qaPartInfo_workpiece);
        }
    }

    /**
     * Callback fired after each tap, with the bean's new selected state and the bean itself.
     */
    public interface PartWorkpieceOnClickListener {
        //是否选中 item
        void OnClick(boolean isCk, BeanPartInfoALS.DataBean.BomWorkpieceListBean bean);
    }
}
