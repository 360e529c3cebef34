/*
 * Shows workpieces as check boxes that toggle their own membership in seleDatas, with each box
 * enabled only when its workpiece counts as optional: through isOptional() by default, or through
 * isOptional(wkIds) in the ids mode. setDatas replaces the rows, empties seleDatas, waitDatas and
 * the caller's wkIds list, then refills waitDatas; the two-argument form can also select every
 * optional row. Each click updates seleDatas, tells the listener the new state and rebinds every
 * row.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.customview.SlidingCheckLayout;

import java.util.ArrayList;
import java.util.List;

public class MFWorkpieceAdapter extends RecyclerView.Adapter<MFWorkpieceAdapter.ViewHorld> {

    private Context mCxt;

    // 可选判断方式：默认，或按工件Id判断
    private int typeOptional = 1;
    /**
     * Compared with typeOptional at bind time; any value other than 1 takes the isOptional(wkIds)
     * path.
     */
    public int OPTIONAL_TYPE_DEFAULT = 1;
    public int OPTIONAL_TYPE_WKIDS = 2;
    // 工件Id
    private List<? extends Object> wkIds;

    // 1. 点击回调
    private MFWorkpieceOnClickListener mfWorkpieceOnClickListener;
    // 2. 滑动多选
    private SlidingCheckLayout slidingCheckLayout;
    // 3. 数据
    private List<? extends BeanBaseWorkPiece> datas;
    // 4. 选择后数据
    private List<BeanBaseWorkPiece> seleDatas;
    // 5. 可选数据
    private List<BeanBaseWorkPiece> waitDatas;

    public MFWorkpieceAdapter(Context mCxt, SlidingCheckLayout slidingCheckLayout) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
        waitDatas = new ArrayList<>();
        this.slidingCheckLayout = slidingCheckLayout;
    }

    public void setTypeOptional(int typeOptional) {
        this.typeOptional = typeOptional;
    }

    /**
     * Kept by reference and cleared by every setDatas call, so in ids mode the ids must be set
     * after setDatas; a list that does not support clear makes setDatas throw
     * UnsupportedOperationException.
     */
    public void setWkIds(List<? extends Object> wkIds) {
        this.wkIds = wkIds;
    }

    /**
     * Live list of rows whose isOptional() was true at the last setDatas, filled the same way
     * whatever typeOptional is.
     */
    public List<? extends BeanBaseWorkPiece> getWaitDatas() {
        return waitDatas;
    }

    public void setSlidingCheckLayout(SlidingCheckLayout slidingCheckLayout) {
        this.slidingCheckLayout = slidingCheckLayout;
    }

    public void setMfWorkpieceOnClickListener(MFWorkpieceOnClickListener mfWorkpieceOnClickListener) {
        this.mfWorkpieceOnClickListener = mfWorkpieceOnClickListener;
    }

    public List<BeanBaseWorkPiece> getSeleDatas() {
        return seleDatas;
    }

    /**
     * 设置数据，并清空已选择数据
     */
    public void setDatas(List<? extends BeanBaseWorkPiece> datas) {
        this.datas = datas;
        // 1. 清除已选择零件
        seleDatas.clear();
        waitDatas.clear();
        if (wkIds != null) {
            wkIds.clear();
        }
        // 2. 预选
        if (datas != null) {
            for (BeanBaseWorkPiece data : datas) {
                if (data.isOptional()) {
                    waitDatas.add(data);
                }
            }
        }
    }

    /**
     * 设置数据，isSeleAll 为 true 时选中全部可选数据
     */
    public void setDatas(List<? extends BeanBaseWorkPiece> datas, boolean isSeleAll) {
        this.datas = datas;
        // 1. 清除已选择零件
        seleDatas.clear();
        waitDatas.clear();
        if (wkIds != null) {
            wkIds.clear();
        }
        // 2. 预选
        if (datas != null) {
            for (BeanBaseWorkPiece data : datas) {
                if (data.isOptional()) {
                    waitDatas.add(data);
                }
            }
        }
        // 3. 增加已选零件
        if (isSeleAll) {
            if (seleDatas != null)
                seleDatas.clear();
            // For example, five rows of which three are optional leave waitDatas and seleDatas
            // each holding those three, in data order.
            seleDatas.addAll(waitDatas);
        }
    }

    /**
     * 替换已选择数据
     */
    public void setSeleDatas(List<BeanBaseWorkPiece> seleDatas) {
        // A null argument keeps the current selection; contents are copied into the existing list
        // so references from getSeleDatas stay current.
        if (this.seleDatas != null && seleDatas != null) {
            this.seleDatas.clear();
            this.seleDatas.addAll(seleDatas);
        }
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_workpiece_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld viewHorld, int i) {
        BeanBaseWorkPiece data = datas.get(i);
        // Zero means the row gives no resource, so background and text colors are applied only
        // when non-zero.
        if (data.getDrawableRes() != 0)
            viewHorld.ck.setBackgroundResource(data.getDrawableRes());
        if (data.getTextColorRes() != 0)
            viewHorld.ck.setTextColor(mCxt.getResources().getColorStateList(data.getTextColorRes()));

        // 不可选时，选择框为不可编辑状态
        viewHorld.ck.setEnabled(typeOptional == OPTIONAL_TYPE_DEFAULT ? data.isOptional() : data.isOptional(wkIds));
        viewHorld.ck.setText(StringUtil.removeStrNull(data.getShowName()));
        // 根据已选择数据，设置当前是否需要选中
        viewHorld.ck.setChecked(seleDatas.contains(data));
        // 逻辑处理
        viewHorld.ck.setOnClickListener((view) -> {
            // contains and remove use equals; remove drops only the first equal entry, and a click
            // never adds a duplicate because it adds only when no equal entry is present.
            if (seleDatas.contains(data)) {
                // 已选择，取消选择
                seleDatas.remove(data);
            } else {
                // 未选择
                seleDatas.add(data);
            }
            if (mfWorkpieceOnClickListener != null)
                mfWorkpieceOnClickListener.OnClick(seleDatas.contains(data), data);
            // Rebinding every row reapplies setChecked from seleDatas, including rows whose state
            // the listener may have changed.
            notifyDataSetChanged();
        });

        // 可滑动多选
        if (slidingCheckLayout != null)
            slidingCheckLayout.markView(viewHorld.itemView, i, data);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected class ViewHorld extends RecyclerView.ViewHolder {

        protected View itemView;

        protected CheckBox ck;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            ck = itemView.findViewById(R.id.item_mfPartInfo_workpiece);
        }
    }

    /**
     * 点击选中
     */
    public interface MFWorkpieceOnClickListener {

        /**
         * @param isSelected 是否已选中
         * @param data       零件数据（不一定是当前查询数据）
         */
        void OnClick(boolean isSelected, BeanBaseWorkPiece data);
    }
}
