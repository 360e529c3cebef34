/*
 * Shows purchase-request items as swipeable rows inside CPEditActivity and works in two modes. In
 * normal mode, tapping a row opens CPInputActivity for that item, and the swipe menu's delete
 * button removes the item. In batch mode each row shows a checkbox, and a tap toggles the item in
 * a selection list that the activity reads through getSeleDatas. Until setDatas is called the list
 * is empty. setUiType is read during binding, so it should be set before rows are bound.
 */
package com.renvibex.moldyun.main.buy.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.buy.bean.BeanBaseCPItem;
import com.renvibex.moldyun.main.buy.ui.CPEditActivity;
import com.renvibex.moldyun.main.buy.ui.CPInputActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CPItemAdapter extends RecyclerView.Adapter<CPItemAdapter.ViewHolrd> {

    private CPEditActivity mCxt;
    private List<BeanBaseCPItem> datas;
    private boolean isBatch;
    /**
     * Selected items, tested with contains/remove, so membership follows the bean's equals.
     * getSeleDatas hands out this same list object, not a copy.
     */
    private List<BeanBaseCPItem> seleDatas;
    private int uiType;

    private OnSwipeListener mOnSwipeListener;


    /**
     * Switching mode in either direction drops the current selection and rebinds every row, so
     * checkboxes and delete buttons match the new mode.
     */
    public void setBatch(boolean batch) {
        isBatch = batch;
        seleDatas.clear();
        notifyDataSetChanged();
    }

    public boolean isBatch() {
        return isBatch;
    }

    /**
     * Only stores the value. Rows already bound keep their old delete/hint visibility until the
     * next rebind.
     */
    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public OnSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public CPItemAdapter(CPEditActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object, so deleting a row removes the element from that same list. A
     * null list gives zero rows, and no refresh is triggered here.
     */
    public void setDatas(List<BeanBaseCPItem> datas) {
        this.datas = datas;
    }

    /**
     * 获取选中的子项集合
     */
    public List<BeanBaseCPItem> getSeleDatas() {
        return seleDatas;
    }

    /**
     * 清除子项数据
     */
    public void clearSeleDatas(List<BeanBaseCPItem> datas) {
        // Clears whatever list it receives, which is the selection only if the caller passes
        // getSeleDatas(). A null argument is ignored, and the rows are not refreshed.
        if (datas != null)
            datas.clear();
    }

    @Override
    public ViewHolrd onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCxt).inflate(R.layout.item_po_cp_info_layout, null, false);
        return new ViewHolrd(v);
    }


    @Override
    public void onBindViewHolder(ViewHolrd holder, final int position) {
        BeanBaseCPItem cpItemInfo = datas.get(position);
        holder.partNumberNo.setText(cpItemInfo.getPartNumberStr());

        holder.partNumberName.setText(cpItemInfo.getBasePartNumberName());
        holder.stockAndTransit.setText(cpItemInfo.getBookQuantityStr() + "/" + cpItemInfo.getPrQuantityInTransitStr() + cpItemInfo.getBuyUnitNameStr());
        holder.prNum.setText(cpItemInfo.getRequestQuantityStr() + cpItemInfo.getBuyUnitNameStr());
        holder.requiredTime.setText(cpItemInfo.getRequirementDate());
        holder.receivFactory.setText(cpItemInfo.getReceiveFactoryName());
        holder.ck.setVisibility(isBatch ? View.VISIBLE : View.GONE);
        // The checkbox is recomputed from seleDatas on every bind, so a recycled row never shows
        // another item's tick.
        holder.ck.setChecked(seleDatas.contains(cpItemInfo));
        holder.costAcceptDept.setText(cpItemInfo.getCostAcceptDeptNameToMap(mCxt.getDeptMap()));
        // A flag of exactly 1 reads as yes; any other value, including 0, reads as no.
        holder.speciallyUse.setText(AppUtil.getRessString(cpItemInfo.getSpeciallyUseFlag() == 1 ? R.string.common_yes : R.string.common_no));

        // RGB_565 stores two bytes per pixel instead of four by dropping alpha. If loading fails,
        // the square logo is shown.
        PicassoaddHeader.with(mCxt).
                load(StringUtil.getPicURL(cpItemInfo.getBaseImgId())).
                error(R.mipmap.logo_square).
                config(Bitmap.Config.RGB_565).
                into(holder.img);

        holder.partNumber.setOnClickListener(view -> {
            // In batch mode a tap toggles membership: a selected item is removed and an unselected
            // one is added. The whole list is then rebound, and the activity updates its
            // select-all state and batch actions.
            if (isBatch) {
                if (seleDatas.contains(cpItemInfo))
                    seleDatas.remove(cpItemInfo);
                else seleDatas.add(cpItemInfo);
                notifyDataSetChanged();
                mCxt.changeCheckAllStatus();
                mCxt.showBatchOp();
            } else {
                // Outside batch mode, the item, the current uiType and the activity's department
                // map go to the input screen. Its result returns to the activity under request
                // code 4.
                Intent intent = new Intent(mCxt, CPInputActivity.class);
                intent.putExtra("paramObject", cpItemInfo);
                intent.putExtra("paramIntType", uiType);
                intent.putExtra("paramList", (Serializable) mCxt.getDeptMap());
                mCxt.startActivityForResult(intent, 4);
            }
        });

        // When uiType is 4002 the delete button is always hidden and the hint is shown. For other
        // types, delete is offered only outside batch mode.
        if (uiType == 4002) {
            holder.delet.setVisibility(View.GONE);
            holder.hint.setVisibility(View.VISIBLE);
        } else {
            holder.delet.setVisibility(isBatch ? View.GONE : View.VISIBLE);
            holder.hint.setVisibility(View.GONE);
        }
        // The listener is told about the item before it is removed, so it still sees the element
        // in the list. The swipe menu is closed before the full rebind.
        holder.delet.setOnClickListener(view -> {
            if (mOnSwipeListener != null)
                mOnSwipeListener.onDel(datas.get(position));
            holder.root.quickClose();
            datas.remove(position);
            notifyDataSetChanged();
        });
        holder.img.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            intent.putExtra("showPicId", cpItemInfo.getBaseImgId());
            mCxt.startActivity(intent);
        });
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }


    /**
     * Caches each row's views by id once, when the holder is created, so binding only touches the
     * stored fields.
     */
    public class ViewHolrd extends BaseViewHolder {
        TextView partNumberNo;
        TextView partNumberName;
        TextView stockAndTransit;
        TextView prNum;
        TextView requiredTime;
        TextView receivFactory;
        CheckBox ck;
        RoundImageView img;
        LinearLayout hint;
        TextView costAcceptDept;
        TextView speciallyUse;
        LinearLayout partNumber;
        TextView delet;
        SwipeMenuLayout root;

        public ViewHolrd(View view) {
            super(view);
            partNumberNo = getView(R.id.item_partNumberNo);
            partNumberName = getView(R.id.item_partNumberName);
            stockAndTransit = getView(R.id.item_StockAndTransit);
            prNum = getView(R.id.item_prNum);
            requiredTime = getView(R.id.item_RequiredTime);
            receivFactory = getView(R.id.item_ReceivFactory);
            ck = getView(R.id.item_check);
            img = getView(R.id.item_img);
            hint = getView(R.id.item_hint);
            costAcceptDept = getView(R.id.item_costAcceptDept);
            speciallyUse = getView(R.id.item_speciallyUse);
            partNumber = getView(R.id.item_po_cp_partNumber);
            delet = getView(R.id.item_delet);
            root = getView(R.id.item_spo_root);
        }
    }
}
