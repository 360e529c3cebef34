/*
 * Shows one filter's items in a RecyclerView and toggles their selection in SideConstant's store
 * under mItemTitleId, which is the record of what is selected. Binding reads the store to style
 * each row; a click adds or removes the item, applies the selection limit, restyles the row and
 * reports the new id list to the FiltrateListener as a second-level event. mSeleMap remembers the
 * icon views of selected rows so single-select mode can untick the previous choice without a
 * rebind.
 */
package com.renvibex.moldyun.utils.sideslip;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SideMenuRVApdater extends RecyclerView.Adapter<SideMenuRVApdater.SideViewGorld> {
    private List<SideMenuData.MenuItemData> dataList;
    private Context mCtx;

    /**
     * Key is the adapter position; value is the check icon of the row bound there while it was
     * selected.
     */
    private Map<Integer, ImageView> mSeleMap;
    /**
     * 0 means no limit, 1 means single choice with replacement, and above 1 a cap that rejects
     * further picks.
     */
    private int maxSeleNum = 0;
    private String mItemTitleId;
    private FiltrateListener mFiltrateListener;

    private int mItemTextColorSelected = Color.parseColor("#004cff");
    private int mItemTextColorDefault = Color.parseColor("#666666");

    public void setFiltrateListener(FiltrateListener itemFiltrateListener) {
        this.mFiltrateListener = itemFiltrateListener;
    }

    public SideMenuRVApdater(Context ctx,String itemTitleId,int seleNum,List<SideMenuData.MenuItemData> data) {
        this.mCtx = ctx;
        dataList = data;
        maxSeleNum = seleNum;
        this.mItemTitleId = itemTitleId;
        if (mSeleMap == null) {
            mSeleMap = new HashMap<>();
        }
    }

    /**
     * Chooses the landscape row only when the shared SideMenuLayout.VIEWTPYE equals HORIZONTAL;
     * every other value, TOP included, gets the vertical row.
     */
    @Override
    public SideMenuRVApdater.SideViewGorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = null;
        if(SideMenuLayout.VIEWTPYE ==SideMenuLayout.HORIZONTAL){
            mView = LayoutInflater.from(mCtx).inflate(R.layout.side_menu_recyclerview_itemland, null, false);}
        else{
            mView = LayoutInflater.from(mCtx).inflate(R.layout.side_menu_recyclerview_itemvertical, null, false);
        }
        SideMenuRVApdater.SideViewGorld viewGorld = new SideMenuRVApdater.SideViewGorld(mView);
        return viewGorld;
    }



    /**
     * Styling comes from the store rather than from the holder, so a recycled row is redrawn to
     * match its new item.
     */
    @Override
    public void onBindViewHolder(final SideMenuRVApdater.SideViewGorld holder,final int position) {
        Logger.v(SideConstant.TAG+"Apdater:","ID:"+dataList.get(position).getItemId()+"----name:"+dataList.get(position).getItemName());

        final SideMenuData.MenuItemData data = dataList.get(position);
        holder.mTextView.setText(data.getItemName());

        Logger.v(SideConstant.TAG,"onBind:"+SideConstant.isIncludeItem(mItemTitleId, data.getItemId()));
        if (SideConstant.isIncludeItem(mItemTitleId, data.getItemId())) {
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.mTextView.setTextColor(mItemTextColorSelected);
            holder.mRelative.setBackgroundResource(R.drawable.shap_canclrebtstyle_nomarl);

            // Records the row only while a limit exists and the stored count does not exceed it;
            // with maxSeleNum 0 nothing is recorded here.
            if (SideConstant.getLength(mItemTitleId) <= maxSeleNum && maxSeleNum >0) {
                mSeleMap.put(position, holder.mImageView);
            }
        } else {
            holder.mImageView.setVisibility(View.GONE);
            holder.mRelative.setBackgroundResource(R.drawable.shap_cmm_side_labenormal);
            holder.mTextView.setTextColor(mItemTextColorDefault);
        }
        holder.mLayout.setOnClickListener(new SideLineLayout.OnClickListener() {
            @Override
            public void onClick() {
                setSeleData(position,holder,data);

            }
        });

    }

    /**
     * Toggles one item. Example with maxSeleNum 5 and five items stored: a click on a sixth shows
     * the limit text plus 5 and returns without storing. With maxSeleNum 0 neither limit branch
     * applies, so any number of items can be stored.
     */
    private void setSeleData(int postion, SideMenuRVApdater.SideViewGorld holder,SideMenuData.MenuItemData data) {
        long starttime = System.currentTimeMillis();
        //选中逻辑可根据需求自定义显示选中状态
        if (SideConstant.isIncludeItem(mItemTitleId, dataList.get(postion).getItemId())) {
            SideConstant.removeSeleId(mItemTitleId, data.getItemId(), data.getItemName(),data.getItemVa());
            Logger.v(SideConstant.TAG," onClick ture remove:"+SideConstant.getSideConstantName(mItemTitleId, true));
             ImageView imageSele = mSeleMap.get(postion);
             if(imageSele !=null)  imageSele.setVisibility(View.GONE);
            mSeleMap.remove(postion);
            holder.mRelative.setBackgroundResource(R.drawable.shap_cmm_side_labenormal);
        } else {
            if(maxSeleNum ==1 &&
                    SideConstant.getLength(mItemTitleId)==maxSeleNum){
                // Single-select replacement: each remembered row is unticked, restyled and its
                // item removed from the store before the new item is added.
                for(Integer postionKey : mSeleMap.keySet()){
                    ImageView imageSele = mSeleMap.get(postionKey);
                    if( imageSele!=null){
                        imageSele.setVisibility(View.GONE);
                        SideConstant.removeSeleId(mItemTitleId, dataList.get(postionKey).getItemId(),dataList.get(postionKey).getItemName(),dataList.get(postionKey).getItemVa());
                        Logger.v(SideConstant.TAG,"one :remove:"+SideConstant.getSideConstantName(mItemTitleId, true));
                        // Reaches the row by the icon's parent and takes its third child as the
                        // TextView, so the row layout must keep that structure.
                        LinearLayout layout = (LinearLayout) imageSele.getParent();
                        TextView textView = (TextView) layout.getChildAt(2);
                        textView.setTextColor(mItemTextColorDefault);
                        layout.setBackgroundResource(R.drawable.shap_cmm_side_labenormal);
                    }
                    mSeleMap.remove(postionKey);
                }

                // When no remembered rows remain, the whole title's store is cleared, which also
                // drops a selection whose row was never recorded in the map.
                if(mSeleMap.size() ==0){
                    SideConstant.removeSideOneData(mItemTitleId);
                }
            }else{
                if(SideConstant.getLength(mItemTitleId)==maxSeleNum &&
                        maxSeleNum >1) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_maxNum)+maxSeleNum);
                    return;
                }
            }

            // Stores the item and remembers this row's icon so a later single-select click can
            // untick it.
            SideConstant.addSideData(mItemTitleId, dataList.get(postion).getItemId(), dataList.get(postion).getItemName(),dataList.get(postion).getItemVa(),true);
            Logger.v(SideConstant.TAG," onClick add:"+SideConstant.getSideConstantName(mItemTitleId, true));
            mSeleMap.put(postion, holder.mImageView);
            holder.mRelative.setBackgroundResource(R.drawable.shap_canclrebtstyle_nomarl);
        }
        Logger.v(SideConstant.TAG,"Id:"+SideConstant.getSideConstantId(mItemTitleId,true,true));
        Logger.v(SideConstant.TAG,"是否存在ID:"+SideConstant.isIncludeItem(mItemTitleId, dataList.get(postion).getItemId()));
        // Icon and colour are set from the store after the change, so the row matches it whichever
        // branch ran.
        holder.mImageView.setVisibility(SideConstant.isIncludeItem(mItemTitleId, dataList.get(postion).getItemId()) ?
                View.VISIBLE : View.GONE);

        holder.mTextView.setTextColor(SideConstant.isIncludeItem(mItemTitleId, dataList.get(postion).getItemId()) ?
                        mItemTextColorSelected
                        : mItemTextColorDefault);
        //刷新子条目
        if (mFiltrateListener != null) {
            // Fires after every click that changed the store, removals included; a click rejected
            // by the limit returned earlier and sends nothing.
            mFiltrateListener.filtrateCallback(SideMenuLayout.SECONE_LEVEL_LIETENER,mItemTitleId, SideConstant.getSideConstantId(mItemTitleId,true,true));
        }
        Logger.v("time:",System.currentTimeMillis()-starttime);
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    public class SideViewGorld extends RecyclerView.ViewHolder {
        public View view;
        public LinearLayout mRelative;
        public SideLineLayout mLayout;
        public ImageView mImageView;
        public TextView mTextView;

        public SideViewGorld(View itemView) {
            super(itemView);
            view = itemView;
            mRelative = (LinearLayout) itemView.findViewById(R.id.side_RecyelerViewitem);
            mLayout = (SideLineLayout) itemView.findViewById(R.id.side_layout);
            mImageView = (ImageView) itemView.findViewById(R.id.side_RecyelerViewitem_iv);
            mTextView = (TextView) itemView.findViewById(R.id.side_RecyelerViewitem_tv);

        }
    }
}
