/*
 * Drives the grid of choice items in a default menu row and keeps the chosen ids in SideConstant
 * under the row's titleId. Binding colours each item by whether SideConstant holds its id. A click
 * adds or removes that id and enforces the maximum, and if a listener is set, it reports the new
 * id string. mSeleMap tracks the text views of selected positions so earlier picks can be
 * recoloured when they are deselected or replaced.
 */
package com.renvibex.moldyun.utils.sideslip.topSide;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.sideslip.FiltrateListener;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideLineLayout;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopSideMenuRVApdater extends RecyclerView.Adapter<TopSideMenuRVApdater.SideViewGorld> {
    private Context mCtx;
    private List<SideMenuData.MenuItemData> dataList;
    private FiltrateListener mFiltrateListener;
    /**
     * Maps a position to the text view of a selected item. It is filled during binding and clicks,
     * and emptied when a single-select pick replaces the old one.
     */
    private Map<Integer, TextView> mSeleMap;
    /**
     * Selection limit: 1 makes a new pick replace the old one, values above 1 are a hard cap, and
     * 0 or less sets no limit because neither limit branch in setSeleData matches.
     */
    private int maxSeleNum = 0;
    private String mItemTitleId;
    private int mItemTextColorSelected = Color.parseColor("#004cff");
    private int mItemTextColorDefault = Color.parseColor("#333333");

    public void setFiltrateListener(FiltrateListener mFiltrateListener) {
        this.mFiltrateListener = mFiltrateListener;
    }

    public TopSideMenuRVApdater(Context mCtx, String menuDataTitleId, int menuDatamMaxSeleNum, List<SideMenuData.MenuItemData> menuDatalist) {
        this.mCtx = mCtx;
        this.dataList = menuDatalist;
        this.maxSeleNum = menuDatamMaxSeleNum;
        this.mItemTitleId = menuDataTitleId;
        if (mSeleMap == null) {
            this.mSeleMap = new HashMap<>();
        }
    }

    @NonNull
    @Override
    public SideViewGorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.top_side_menu_rv_default_item, null, false);
        SideViewGorld sideViewGorld = new SideViewGorld(view);
        return sideViewGorld;
    }

    @Override
    public void onBindViewHolder(@NonNull SideViewGorld holder, final int position) {
        Logger.v(SideConstant.TAG + "Apdater:", "ID:" + dataList.get(position).getItemId() + "----name:" + dataList.get(position).getItemName());
        final SideMenuData.MenuItemData data = dataList.get(position);
        holder.mTextView.setText(data.getItemName());
        Logger.v(SideConstant.TAG, "onBind:" + SideConstant.isIncludeItem(mItemTitleId, data.getItemId()));
        // Selected state comes from SideConstant rather than from the holder, so reused holders
        // show the right colour.
        if (SideConstant.isIncludeItem(mItemTitleId, data.getItemId())) {
            holder.mTextView.setTextColor(mItemTextColorSelected);
            // A bound selected view is tracked only when the maximum is positive and not exceeded;
            // with maxSeleNum 0 nothing is tracked here.
            if (SideConstant.getLength(mItemTitleId) <= maxSeleNum && maxSeleNum > 0) {
                mSeleMap.put(position, holder.mTextView);
            }
        } else {
            holder.mTextView.setTextColor(mItemTextColorDefault);
        }
        holder.mLayout.setOnClickListener(new SideLineLayout.OnClickListener() {
            @Override
            public void onClick() {
                setSeleData(position, holder, data);
            }
        });
    }

    /**
     * 设置选中
     *
     * @param position
     * @param data
     */
    private void setSeleData(final int position, final SideViewGorld holder, SideMenuData.MenuItemData data) {
        long time = System.currentTimeMillis();
        // Deselecting also restores the default colour of the tracked view for this position and
        // stops tracking it.
        if (SideConstant.isIncludeItem(mItemTitleId, dataList.get(position).getItemId())) {// true 取消已选择id
            SideConstant.removeSeleId(mItemTitleId, data.getItemId(), data.getItemName(), data.getItemVa());
            Logger.v(SideConstant.TAG, " onClick ture remove:" + SideConstant.getSideConstantName(mItemTitleId, true));
            TextView textView = mSeleMap.get(position);
            if (textView != null)
                textView.setTextColor(mItemTextColorDefault);
            mSeleMap.remove(position);
        } else {//false 未选择
            // Single-select with one id already stored: every tracked view is reset and its id
            // removed, then the whole entry is cleared, so the new pick becomes the only one.
            if (maxSeleNum == 1 && SideConstant.getLength(mItemTitleId) == maxSeleNum) {
                for (Integer m : mSeleMap.keySet()) {
                    TextView view = mSeleMap.get(m);
                    if (view != null) {
                        view.setTextColor(mItemTextColorDefault);
                        SideConstant.removeSeleId(mItemTitleId, dataList.get(m).getItemId(), dataList.get(m).getItemName(), dataList.get(m).getItemVa());
                        Logger.v(SideConstant.TAG, "one :remove:" + SideConstant.getSideConstantName(mItemTitleId, true));
                    }
                    mSeleMap.remove(m);
                }
                if (mSeleMap.size() == 0) {
                    SideConstant.removeSideOneData(mItemTitleId);
                }
            } else if (SideConstant.getLength(mItemTitleId) == maxSeleNum && maxSeleNum > 1) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_maxNum) + maxSeleNum);
                return;
            }
            SideConstant.addSideData(mItemTitleId, dataList.get(position).getItemId(), dataList.get(position).getItemName(), dataList.get(position).getItemVa(), true);
            Logger.v(SideConstant.TAG, " onClick add:" + SideConstant.getSideConstantName(mItemTitleId, true));
            mSeleMap.put(position, holder.mTextView);
        }
        Logger.v(SideConstant.TAG, "Id:" + SideConstant.getSideConstantId(mItemTitleId, true, true));
        Logger.v(SideConstant.TAG, "是否存在ID:" + SideConstant.isIncludeItem(mItemTitleId, dataList.get(position).getItemId()));
        // The clicked view is recoloured from SideConstant after the change, so it matches the
        // stored state whichever branch ran.
        holder.mTextView.setTextColor(SideConstant.isIncludeItem(mItemTitleId, dataList.get(position).getItemId()) ? mItemTextColorSelected : mItemTextColorDefault);
        if (mFiltrateListener != null) {
            // The listener receives the second-level code, the titleId and the full stored id
            // string after this click.
            mFiltrateListener.filtrateCallback(TopSideMenuLayout.SECONE_LEVEL_LIETENER, mItemTitleId, SideConstant.getSideConstantId(mItemTitleId, true, true));
        }
        Logger.v("time:", System.currentTimeMillis() - time);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class SideViewGorld extends RecyclerView.ViewHolder {
        public SideLineLayout mLayout;
        public View view;
        public TextView mTextView;


        public SideViewGorld(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mLayout = (SideLineLayout) itemView.findViewById(R.id.topside_layout);
            mTextView = (TextView) itemView.findViewById(R.id.topside_RecyelerViewitem_tv);
        }
    }
}
