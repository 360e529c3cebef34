/*
 * Drives the part-line list of the purchase edit screen. Each row shows the part figures and
 * offers a swipe delete button, and in batch mode a checkbox whose state is kept in seleDatas.
 * datas is the same list object the caller passed in, so deleting a row changes the host's list.
 * setDatas must be called before setBatchOp or getView, because it creates seleDatas. After a
 * checkbox toggle the adapter calls the host's changeCheckAllStatus, and after a delete it calls
 * showBatchOp.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.outsource.bean.BeanItemBuyPart;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyEditActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyInputActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class BuyPartInfoAdapter extends BaseAdapter {
    private OtsBuyEditActivity mCxt;
    private List<BeanItemBuyPart> datas;
    /**
     * Holds references to beans taken from datas; contains and remove go by the bean's equals.
     */
    private List<BeanItemBuyPart> seleDatas;
    private boolean isBatchOp;

    public List<BeanItemBuyPart> getSeleDatas() {
        return seleDatas;
    }

    public boolean isBatchOp() {
        return isBatchOp;
    }

    /**
     * Switching mode empties the selection and redraws, so checkbox and delete-button visibility
     * match the new mode.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        seleDatas.clear();
        notifyDataSetChanged();
    }

    public BuyPartInfoAdapter(OtsBuyEditActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Replacing the data also starts an empty selection, dropping anything selected before.
     */
    public void setDatas(List<BeanItemBuyPart> datas) {
        this.datas = datas;
        seleDatas = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row, and row state has to be
        // restored from the adapter fields below.
        View v = LayoutInflater.from(mCxt).inflate(R.layout.item_ots_buy_part_info_layout, null, false);
        SwipeMenuLayout swpm = v.findViewById(R.id.item_otsBuyE_partInfo_swpm);
        LinearLayout partInfo = v.findViewById(R.id.item_otsBuyE_partInfo);
        ImageView img = (ImageView) v.findViewById(R.id.item_otsBuyE_img);
        CheckBox ck = (CheckBox) v.findViewById(R.id.item_otsBuyE_partInfo_checkItem);
        TextView nameTv = (TextView) v.findViewById(R.id.item_otsBuyE_partInfo_name);
        TextView proTv = (TextView) v.findViewById(R.id.item_otsBuyE_partInfo_Process);
        TextView pricingRuleTv = (TextView) v.findViewById(R.id.item_otsBuyE_partInfo_pricingRule);
        TextView meteringQuantityTv = (TextView) v.findViewById(R.id.item_otsBuyE_partInfo_meteringQuantity);

        TextView quantityTv = (TextView) v.findViewById(R.id.item_otsBuyE_partInfo_buyQuantity);
        TextView unitPriceTv = (TextView) v.findViewById(R.id.item_otsBuyE_partInfo_unitPrice);
        TextView subtotalTv = (TextView) v.findViewById(R.id.item_otsBuyE_partInfo_subtotal);

        TextView deletTv = (TextView) v.findViewById(R.id.item_otsBuyE_partInfo_delet);
        BeanItemBuyPart bean = datas.get(position);
        ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        deletTv.setVisibility(isBatchOp ? View.GONE : View.VISIBLE);
        // Restores the checked state from seleDatas, because the new row starts from the layout's
        // default.
        ck.setChecked(seleDatas.contains(bean));
        // Unlike the detail adapter, the picture URL is built by StringUtil.getPicURL from the
        // file id text.
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(bean.getPrtImgFileId() + "")).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(img);
        nameTv.setText(bean.getPartInfo());
        proTv.setText(StringUtil.removeStrNull(bean.getProcessName()));
        quantityTv.setText(StringUtil.removeIntegerNull(bean.getPurchaseQuantity()) + "");
        unitPriceTv.setText(BigDecimalUtils.roundToReserveDecimals(2, bean.getUnitPrice() == null ? 0 : bean.getUnitPrice().doubleValue()) + "");
        subtotalTv.setText(BigDecimalUtils.roundToReserveDecimals(2, bean.getTotalPrice() != null ? bean.getTotalPrice().doubleValue() : 0) + "");
        pricingRuleTv.setText(StringUtil.removeStrNull(bean.getPricingRuleName()));
        meteringQuantityTv.setText(BigDecimalUtils.trimZero(bean.getMeteringQuantity() != null ? bean.getMeteringQuantity() + "" : ""));
        bean.getSchPlanSortOrder();
        // In batch mode a row tap toggles the selection through the checkbox; otherwise it opens
        // the input screen with the host's current edit status and request code 4.
        partInfo.setOnClickListener(c -> {
            if (isBatchOp) {
                ck.performClick();
            } else {
                Intent i = new Intent(mCxt, OtsBuyInputActivity.class);
                i.putExtra("paramObject", bean);
                i.putExtra("paramEditStatus", mCxt.getEditstatus());
                mCxt.startActivityForResult(i, 4);
            }
        });
        // The click has already flipped the checkbox; the list is toggled and the checkbox is then
        // reset from it, so the view matches seleDatas. For example, a bean not yet selected is
        // added and the box ends up checked.
        ck.setOnClickListener(view -> {
            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
            } else {
                seleDatas.add(bean);
            }
            ck.setChecked(seleDatas.contains(bean));
            mCxt.changeCheckAllStatus();
        });
        // This overrides the visibility set above: delete is hidden in batch mode and in detail mode.
        deletTv.setVisibility(isBatchOp || mCxt.getEditstatus() == PublicEnum.EditStatus.详情.getCode() ? View.GONE : View.VISIBLE);
        // Removes the bean from the shared data list and from the selection, closes the swipe
        // menu, redraws, and lets the host refresh its batch controls.
        deletTv.setOnClickListener(c -> {
            datas.remove(bean);
            seleDatas.remove(bean);
            swpm.quickClose();
            notifyDataSetChanged();
            mCxt.showBatchOp();
        });
        // Opens the zoom screen with the image file id passed as text.
        img.setOnClickListener(c -> {
            Intent i = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            i.putExtra("showPicId", bean.getPrtImgFileId() + "");
            mCxt.startActivity(i);
        });
        return v;
    }
}
