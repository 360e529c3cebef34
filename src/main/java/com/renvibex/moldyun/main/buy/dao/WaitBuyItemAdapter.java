/*
 * Lists the items of one pending purchase task in WaitBuyTaskDetailActivity. Each row shows part,
 * quantities, date, factory, mold and remark, plus a status badge when the status maps to an enum
 * entry. Each row also has a checkbox that shows or hides a hint panel in that row. The adapter
 * remembers the checkbox state per position in a SparseBooleanArray, and setDatas resets those
 * states so they do not carry over to a new list. Tapping the image opens a zoom screen for the
 * item's picture.
 */
package com.renvibex.moldyun.main.buy.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.buy.bean.BeanWaitBuyTaskItemListALS;
import com.renvibex.moldyun.main.buy.ui.WaitBuyTaskDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

/**
 * 待采购任务子项
 */
public class WaitBuyItemAdapter extends RecyclerView.Adapter<WaitBuyItemAdapter.ViewHolrd> {

    private WaitBuyTaskDetailActivity mCxt;
    private List<BeanWaitBuyTaskItemListALS.DataBean.PrItemVOListBean> datas;
    /**
     * Maps position to checked flag; a position never stored reads as false.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();

    /**
     * Clearing is needed because states are keyed by position. Without it, a new list would
     * inherit the ticks of whatever item previously sat at each index. No refresh is triggered
     * here.
     */
    public void setDatas(List<BeanWaitBuyTaskItemListALS.DataBean.PrItemVOListBean> datas) {
        this.datas = datas;
        checkedStates.clear();
    }

    public WaitBuyItemAdapter(WaitBuyTaskDetailActivity mCxt) {
        this.mCxt = mCxt;
    }

    @Override
    public ViewHolrd onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCxt).inflate(R.layout.item_po_wait_buy_info_layout, null, false);
        return new ViewHolrd(v);
    }


    @Override
    public void onBindViewHolder(ViewHolrd holder, final int position) {
        BeanWaitBuyTaskItemListALS.DataBean.PrItemVOListBean waitBuyTaskItem = datas.get(position);

        holder.partNumberNo.setText(StringUtil.removeStrNull(waitBuyTaskItem.getPartNumber()));
        // Quantities pass through removeDoubleNull and are concatenated with "" to become text.
        holder.prNum.setText(StringUtil.removeDoubleNull(waitBuyTaskItem.getRequestQuantity()) + "");
        holder.requiredTime.setText(StringUtil.dateFormattingCorrection(waitBuyTaskItem.getRequirementDate()));
        holder.partName.setText(StringUtil.removeStrNull(waitBuyTaskItem.getPartName()));
        holder.inputQuantity.setText(StringUtil.removeDoubleNull(waitBuyTaskItem.getInputQuantity()) + "");
        holder.workOrder.setText(StringUtil.removeStrNull(waitBuyTaskItem.getWorkOrderNo(), "-"));
        // setText with a resource id shows the localised no for a flag of 0 and yes for any other
        // value.
        holder.SpeciallyUse.setText(waitBuyTaskItem.getSpeciallyUseFlag() == 0 ? R.string.common_no : R.string.common_yes);
        holder.receivFactory.setText(StringUtil.removeStrNull(waitBuyTaskItem.getReceiveFactoryName()));
        holder.moldNo.setText(waitBuyTaskItem.getMoldPart());
        holder.description.setText(StringUtil.removeStrNull(waitBuyTaskItem.getPartNumberDesc()));
        holder.CpRemark.setText(StringUtil.removeStrNull(waitBuyTaskItem.getRemark()));
        // The invalid marker is shown only when cancelFlag is 0 and is hidden for every other
        // value.
        holder.Invalid.setVisibility(waitBuyTaskItem.getCancelFlag() == 0 ? View.VISIBLE : View.GONE);


        // ConnectService builds the picture URL from the report file endpoint and the image file
        // id as a string. The image decodes as RGB_565 to save memory, and the square logo is
        // shown if loading fails.
        String Url = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), waitBuyTaskItem.getPartNumberImgFileId() + "");
        PicassoaddHeader.with(mCxt).load(Url).error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565).into(holder.img);

        // The hint's visibility follows the checkbox. The checked state is kept per position in
        // the adapter, not in the item data.
        boolean checked = checkedStates.get(position);
        holder.ckList.setChecked(checked);
        holder.hintView.setVisibility(checked ? View.VISIBLE : View.GONE);
        holder.ckList.setOnClickListener(view -> {
            // A CheckBox has already toggled itself when its click listener runs, so isChecked()
            // gives the new state. It is saved for this position so a later rebind restores the
            // same tick and hint.
            checkedStates.put(position, holder.ckList.isChecked());
            holder.hintView.setVisibility(holder.ckList.isChecked() ? View.VISIBLE : View.GONE);
        });

        // When getCPStatus returns null the badge is hidden. Otherwise the enum entry supplies the
        // badge text, its colour, a border in that colour and a translucent fill of the same
        // colour.
        POEnum.CPStatus cpStatusEnum = POEnum.CPStatus.getCPStatus(waitBuyTaskItem.getRequestItemStatus());
        if (cpStatusEnum != null) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(cpStatusEnum.getName());
            holder.status.setTextColor(Color.parseColor(cpStatusEnum.getColor()));
            DrawableUtils.changeViewBackgroundDrawableAndStroke(holder.status, ColorEnum.Alpha.A4.getAlpha16(cpStatusEnum.getColor()), cpStatusEnum.getColor());
        } else {
            holder.status.setVisibility(View.GONE);
        }

        holder.img.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            intent.putExtra("showPicId", waitBuyTaskItem.getPartNumberImgFileId() + "");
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
     * Caches each row's views by id once, when the holder is created, so binding only reads the
     * stored fields.
     */
    public class ViewHolrd extends BaseViewHolder {
        LinearLayout partNumber;
        RoundImageView img;
        CheckBox ckList;
        TextView status;
        TextView partNumberNo;
        TextView prNum;
        TextView requiredTime;
        TextView partName;
        TextView inputQuantity;
        LinearLayout hintView;
        TextView workOrder;
        TextView SpeciallyUse;
        TextView receivFactory;
        TextView moldNo;
        TextView description;
        TextView CpRemark;
        ImageView Invalid;

        public ViewHolrd(View view) {
            super(view);
            partNumber = getView(R.id.item_po_waitBuy_partNumber);
            img = getView(R.id.item_po_waitBuy_img);
            ckList = getView(R.id.item_po_waitBuy_checKList);
            status = getView(R.id.item_po_waitBuy_status);
            partNumberNo = getView(R.id.item_po_waitBuy_partNumberNo);
            prNum = getView(R.id.item_po_waitBuy_prNum);
            requiredTime = getView(R.id.item_po_waitBuy_RequiredTime);
            partName = getView(R.id.item_po_waitBuy_partName);
            inputQuantity = getView(R.id.item_po_waitBuy_InputQuantity);
            hintView = getView(R.id.item_po_waitBuy_hintView);
            workOrder = getView(R.id.item_po_waitBuy_workOrder);
            SpeciallyUse = getView(R.id.item_po_waitBuy_SpeciallyUse);
            receivFactory = getView(R.id.item_po_waitBuy_ReceivFactory);
            moldNo = getView(R.id.item_po_waitBuy_moldNo);
            description = getView(R.id.item_po_waitBuy_Description);
            CpRemark = getView(R.id.item_po_waitBuy_CpRemark);
            Invalid = getView(R.id.item_po_waitBuy_Invalid);
        }
    }
}
