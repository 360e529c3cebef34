/*
 * Binds delivery part rows for OtsDeliverEditActivity into a list whose rows can swipe, expand and
 * be picked in batch mode. setDatas replaces the rows and empties the selection list seleDatas.
 * While isBatchOp is true, ckItem clicks toggle rows in seleDatas, and onBindViewHolder reads that
 * list to restore each checkbox. Tapping a row either toggles its batch checkbox or opens
 * OtsDeliverInputActivity with the item as the "paramObject" extra. The delete button records the
 * row's SwipeMenuLayout in swpm and calls the activity's continuousOts; close() later collapses
 * that menu and rebinds every row.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanItemDeliverPart;
import com.renvibex.moldyun.main.outsource.ui.OtsDeliverEditActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsDeliverInputActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class DeliverPartInfoAdapter extends RecyclerView.Adapter<DeliverPartInfoAdapter.ViewHorlder> {
    private OtsDeliverEditActivity mCxt;
    /**
     * Null until setDatas is called; getItemCount then reports zero rows.
     */
    private List<BeanItemDeliverPart> datas;

    //批量操作
    private List<BeanItemDeliverPart> seleDatas;
    //是否批量操作
    private boolean isBatchOp;

    public boolean isBatchOp() {
        return isBatchOp;
    }

    /**
     * Only stores the flag and does not rebind, so checkbox visibility changes once rows are bound
     * again, for example through close().
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
    }

    public List<BeanItemDeliverPart> getDatas() {
        return datas;
    }

    /**
     * Returns the live list, so callers see later toggles and the clear done by setDatas.
     */
    public List<BeanItemDeliverPart> getSeleDatas() {
        return seleDatas;
    }

    public DeliverPartInfoAdapter(OtsDeliverEditActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Keeps the same seleDatas instance and empties it, so a list obtained earlier from
     * getSeleDatas stays valid but empty. Because seleDatas is created here, this must run before
     * any row is bound. No change notification is sent.
     */
    public void setDatas(List<BeanItemDeliverPart> datas) {
        this.datas = datas;
        if (seleDatas == null) {
            seleDatas = new ArrayList<>();
        } else {
            seleDatas.clear();
        }
    }

    @Override
    public ViewHorlder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the inflater does not apply the item root's layout_width and
        // layout_height attributes.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_ots_deliver_part_info_layout, null, false);
        ViewHorlder viewHorlder = new ViewHorlder(view);

        return viewHorlder;
    }

    /**
     * Swipe layout of the last row whose delete button was tapped; close() collapses it.
     */
    private SwipeMenuLayout swpm;

    @Override
    public void onBindViewHolder(ViewHorlder holder, int position) {
        // The delete action appears only when the activity's edit status equals the code of
        // PublicEnum.EditStatus.新增.
        holder.delet.setVisibility(mCxt.getEditstatus() == PublicEnum.EditStatus.新增.getCode() ? View.VISIBLE : View.GONE);
        BeanItemDeliverPart data = datas.get(position);
        // The image file id is null-normalised and turned into a string before the URL is built.
        // RGB_565 stores two bytes per pixel instead of the four used by ARGB_8888. If loading
        // fails, logo_square is shown.
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(StringUtil.removeLongNull(data.getPrtImgFileId()) + "")).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(holder.img);
        holder.showBuyNo.setText(StringUtil.removeStrNull(data.getPurchaseNo()));
        holder.name.setText(StringUtil.removeStrNull(data.getPartInfo(),"/"));
        holder.showProcess.setText(StringUtil.removeStrNull(data.getProcessName()));
        holder.hintProcess.setText(StringUtil.removeStrNull(data.getProcessName()));
        holder.hintDeliverQuantity.setText(StringUtil.removeIntegerNull(data.getDeliverQuantity()) + "");
        holder.showDeliverQuantity.setText(StringUtil.removeIntegerNull(data.getDeliverQuantity()) + "");
        holder.hintBuyBackDate.setText(StringUtil.dateFormattingCorrection(data.getPurchasedDate()));
        holder.showBuyBackDate.setText(StringUtil.dateFormattingCorrection(data.getPurchasedDate()));
        holder.showPricingRule.setText(StringUtil.removeStrNull(data.getPricingRuleName()));
        holder.showMeteringQuantity.setText(StringUtil.removeDoubleNull(data.getMeteringQuantity()) + "");
        holder.showBuyQuantity.setText(StringUtil.removeIntegerNull(data.getPurchaseQuantity()) + "");
        holder.showTotalDeliveryQuantity.setText(StringUtil.removeIntegerNull(data.getTotalDeliverQuantity()) + "");
        holder.showPartName.setText(StringUtil.removeStrNull(data.getPartName()));
        holder.showProcessContent.setText(StringUtil.removeStrNull(data.getMfNote()));
        holder.showBuyNo.setText(StringUtil.removeStrNull(data.getPurchaseNo()));

        // Holders are recycled, so checkbox visibility and checked state are rebuilt from
        // isBatchOp and seleDatas on every bind rather than kept from the item shown before.
        holder.ckItem.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        holder.ckItem.setChecked(seleDatas.contains(data));
        if (isBatchOp) {
            holder.ckItem.setChecked(seleDatas.contains(data));
        }
        // A tap on the wider container forwards to listCk, so its click listener runs as if the
        // checkbox itself were tapped.
        holder.listCkRoot.setOnClickListener(v -> {
            holder.listCk.performClick();
        });
        // Expansion is not stored per item, so every bind starts collapsed (hint shown, show
        // hidden), and a recycled row never keeps another item's expanded state.
        holder.listCk.setChecked(false);
        holder.hint.setVisibility(View.VISIBLE);
        holder.show.setVisibility(View.GONE);
        holder.listCk.setOnClickListener(v -> {
            holder.hint.setVisibility(holder.listCk.isChecked() ? View.GONE : View.VISIBLE);
            holder.show.setVisibility(holder.listCk.isChecked() ? View.VISIBLE : View.GONE);
        });

        // In batch mode a row tap behaves like a tap on its checkbox. Otherwise it opens the input
        // screen for this item.
        holder.root.setOnClickListener(v -> {
            if (isBatchOp) {
                holder.ckItem.performClick();
            } else {
                Intent intent = new Intent(mCxt, OtsDeliverInputActivity.class);
                intent.putExtra("paramObject", data);
                mCxt.startActivity(intent);
            }
        });
        // Toggles the item's membership in seleDatas, then syncs the checkbox with the result.
        // contains and remove use BeanItemDeliverPart.equals. Outside batch mode the checkbox
        // toggles visually but the selection is untouched.
        holder.ckItem.setOnClickListener(v -> {
            if (isBatchOp) {
                if (seleDatas.contains(data)) {
                    seleDatas.remove(data);
                } else {
                    seleDatas.add(data);
                }
                holder.ckItem.setChecked(seleDatas.contains(data));
            }
        });
        // swpm is set before the activity is called, so a later close() can collapse this row's
        // menu. The purchase item id is passed as a string.
        holder.delet.setOnClickListener(view -> {
            swpm = holder.swpm;
            mCxt.continuousOts(data.getPurchaseItemId() + "", true);
        });
        // Opens the zoom screen with the same null-normalised image id used for the thumbnail.
        holder.img.setOnClickListener(v -> {
            Intent intent1 = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            intent1.putExtra("showPicId", "" + StringUtil.removeLongNull(data.getPrtImgFileId()));
            mCxt.startActivity(intent1);
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Resolves every child view once per holder through BaseViewHolder.getView.
     */
    protected class ViewHorlder extends BaseViewHolder {
        SwipeMenuLayout swpm;
        LinearLayout root, hint, show;
        ImageView img;
        CheckBox ckItem;//批量操作按钮
        //连续任务
        RelativeLayout listCkRoot;
        CheckBox listCk;
        TextView name;
        //未展开信息
        TextView hintProcess;
        TextView hintDeliverQuantity;
        TextView hintBuyBackDate;
        //展开信息
        TextView showProcess, showPricingRule, showMeteringQuantity;
        TextView showBuyQuantity, showTotalDeliveryQuantity;
        TextView showPartName, showProcessContent, showBuyBackDate;
        TextView showBuyNo, showDeliverQuantity;
        TextView delet;//删除

        public ViewHorlder(View itemView) {
            super(itemView);
            swpm = getView(R.id.item_otsDeliverE_partInfo_swpm);
            root = getView(R.id.item_otsDeliverE_partInfo);
            hint = getView(R.id.item_otsDeliverE_hint);
            show = getView(R.id.item_otsDeliverE_show);

            ckItem = getView(R.id.item_otsDeliverE_checkItem);
            img = getView(R.id.item_otsDeliverE_img);

            listCkRoot = getView(R.id.item_otsDeliverE_list_ckRoot);
            listCk = getView(R.id.item_otsDeliverE_list_ck);
            name = getView(R.id.item_otsDeliverE_name);

            hintProcess = getView(R.id.item_otsDeliverE_hint_Process);
            hintDeliverQuantity = getView(R.id.item_otsDeliverE_hint_deliverQuantity);
            hintBuyBackDate = getView(R.id.item_otsDeliverE_hint_buyBackDate);

            showProcess = getView(R.id.item_otsDeliverE_show_Process);
            showPricingRule = getView(R.id.item_otsDeliverE_show_pricingRule);
            showMeteringQuantity = getView(R.id.item_otsDeliverE_show_meteringQuantity);
            showBuyQuantity = getView(R.id.item_otsDeliverE_show_BuyQuantity);
            showTotalDeliveryQuantity = getView(R.id.item_otsDeliverE_show_totalDeliveryQuantity);
            showDeliverQuantity = getView(R.id.item_otsDeliverE_show_deliverQuantity);
            showPartName = getView(R.id.item_otsDeliverE_show_partName);
            showProcessContent = getView(R.id.item_otsDeliverE_show_processContent);
            showBuyBackDate = getView(R.id.item_otsDeliverE_show_buyBackDate);
            showBuyNo = getView(R.id.item_otsDeliverE_show_buyNo);

            delet = getView(R.id.item_otsDeliverE_partInfo_delet);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Collapses the swipe menu of the last row whose delete was tapped, if any, then rebinds all
     * rows. This also refreshes delete visibility and batch checkboxes.
     */
    public void close() {
        if (null != swpm) {
            swpm.quickClose();
        }
        notifyDataSetChanged();
    }
}
