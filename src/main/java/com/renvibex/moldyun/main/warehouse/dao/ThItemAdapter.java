/*
 * RecyclerView adapter that shows the activity's item rows in one of two layouts, chosen by
 * uiType: the value 2001 gives an editable block with a delete button and an arrow, and any other
 * value gives a detail block with order, receiving, IQC and input numbers. The row list comes from
 * setDatas and is held by reference, so deleting a row removes it from the caller's list too.
 * Batch mode, switched by setBatchOp, shows a checkbox on each row, collects the ticked items in
 * seleDatas, and reports changes back through changeCheckAllStatus. Tapping a row opens
 * THMaterialInputActivity for a result, and tapping its image opens the zoom screen.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseThItem;
import com.renvibex.moldyun.main.warehouse.ui.THEditActivity;
import com.renvibex.moldyun.main.warehouse.ui.THMaterialInputActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class ThItemAdapter extends RecyclerView.Adapter<ThItemAdapter.ViewHolrd> {
    private THEditActivity mCxt;
    private List<BeanBaseThItem> datas;
    /**
     * 2001 selects the edit layout and any other value selects the detail layout; if setUiType is
     * never called, the default 0 gives the detail layout.
     */
    private int uiType;
    private boolean isBatchOp;
    /**
     * Matching uses contains and remove, so BeanBaseThItem.equals decides which row an entry
     * belongs to.
     */
    private List<BeanBaseThItem> seleDatas;
    public boolean isBatchOp() {
        return isBatchOp;
    }
    public List<BeanBaseThItem> getSeleDatas() {
        return seleDatas;
    }
    /**
     * The selection is cleared both when batch mode is entered and when it is left, then every row
     * is rebound so each checkbox's visibility and checked state follow the new mode.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        seleDatas.clear();
        notifyDataSetChanged();
    }
    public ThItemAdapter(THEditActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
    }
    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    /**
     * No notify call is made here, so the caller must refresh the adapter after replacing the
     * list.
     */
    public void setDatas(List<BeanBaseThItem> datas) {
        this.datas = datas;
    }
    public class ViewHolrd extends BaseViewHolder {
        public ViewHolrd(View view) {
            super(view);
        }
        /**
         * Field initializers run after super(view) returns, so these lookups happen once per
         * holder, after the base holder has its view.
         */
        SwipeMenuLayout swp = getView(R.id.item_swm_root);
        LinearLayout root = getView(R.id.item_whsm_th_root);
        LinearLayout ed = getView(R.id.item_whsm_th_ed);
        LinearLayout sd = getView(R.id.item_whsm_th_sd);
        LinearLayout hintView = getView(R.id.item_whsm_th_sd_hintView);
        CheckBox ck = getView(R.id.item_whsm_th_check);
        /**
         * This local toggle swaps the part image for hintView; its state is not stored per item
         * and is reset to unchecked on every bind.
         */
        CheckBox ckList = getView(R.id.item_whsm_th_checKList);
        ImageView arrow = getView(R.id.item_whsm_th_arrow);
        TextView partNumberNo = getView(R.id.item_whsm_th_partNumberNo);
        RoundImageView img = getView(R.id.item_whsm_th_img);
        TextView delet = getView(R.id.item_delet);
        TextView buyQuantity = getView(R.id.item_whsm_th_BuyQuantity);
        TextView waitNum = getView(R.id.item_whsm_th_waitNum);
        TextView thNum = getView(R.id.item_whsm_th_num);
        TextView supplier = getView(R.id.item_whsm_th_Supplier);
        TextView describe = getView(R.id.item_whsm_th_Describe);
        TextView sdBuyQuantity = getView(R.id.item_whsm_th_sd_BuyQuantity);
        TextView sdThNum = getView(R.id.item_whsm_th_sd_num);
        TextView sdSupplier = getView(R.id.item_whsm_th_sd_Supplier);
        TextView sdSpeciallyUse = getView(R.id.item_whsm_th_sd_speciallyUse);
        TextView sdDescribe = getView(R.id.item_whsm_th_sd_Describe);
        TextView sdMoldNoPartNo = getView(R.id.item_whsm_th_sd_moldNoPartNo);
        TextView sdPoNo = getView(R.id.item_whsm_th_sd_PoNo);
        /**
         * Each of the receive, IQC and input numbers uses three views: an R row container, a T
         * title and the value view itself.
         */
        LinearLayout sdShNoR = getView(R.id.item_whsm_th_sd_SHNoR);
        TextView sdShNoT = getView(R.id.item_whsm_th_sd_SHNoT);
        TextView sdShNo = getView(R.id.item_whsm_th_sd_SHNo);
        LinearLayout sdIQCNoR = getView(R.id.item_whsm_th_sd_IQCNoR);
        TextView sdIQCNoT = getView(R.id.item_whsm_th_sd_IQCNoT);
        TextView sdIQCNo = getView(R.id.item_whsm_th_sd_IQCNo);
        LinearLayout sdRkNoR = getView(R.id.item_whsm_th_sd_RKNoR);
        TextView sdRkNoT = getView(R.id.item_whsm_th_sd_RKNoT);
        TextView sdRkNo = getView(R.id.item_whsm_th_sd_RKNo);
        TextView sdThDescribe = getView(R.id.item_whsm_th_sd_thDescribe);

    }
    @Override
    public ViewHolrd onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolrd(LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_th_info_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolrd holder, final int position) {
        final BeanBaseThItem item = datas.get(position);
        holder.ed.setVisibility(uiType == 2001 ? View.VISIBLE : View.GONE);
        holder.sd.setVisibility(uiType == 2001 ? View.GONE : View.VISIBLE);
        // Delete is offered only in the edit layout and only while batch mode is off.
        holder.delet.setVisibility(uiType == 2001 && !isBatchOp ? View.VISIBLE : View.GONE);
        holder.partNumberNo.setText(item.getPartNumber());
        // The image id is turned into a string by concatenation; a failed load shows logo_square,
        // and RGB_565 uses two bytes per pixel instead of four.
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(""+item.getPartNumberImgFileId())).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(holder.img);
        String unitName = StringUtil.removeStrNull(item.getWhmsUnitName());
        holder.buyQuantity.setText(BigDecimalUtils.trimZero(item.getRequestQuantity())+unitName);
        holder.waitNum.setText(BigDecimalUtils.trimZero(item.getReturnableQuantity())+unitName);
        holder.thNum.setText(BigDecimalUtils.trimZero(item.getReturnQuantity())+unitName);
        holder.supplier.setText(item.getSupplierName());
        holder.describe.setText(StringUtil.removeStrNull(item.getPartNumberDesc()));
        holder.sdBuyQuantity.setText(BigDecimalUtils.trimZero(item.getRequestQuantity())+unitName);
        holder.sdThNum.setText(BigDecimalUtils.trimZero(item.getReturnQuantity())+unitName);
        holder.sdSupplier.setText(item.getSupplierName());
        // A null flag shows an empty string, 1 shows yes, and any other value shows no.
        holder.sdSpeciallyUse.setText(item.getSpeciallyUseFlag()!=null?(AppUtil.getRessString(item.getSpeciallyUseFlag()==1?R.string.common_yes:R.string.common_no)):"");
        holder.sdDescribe.setText(StringUtil.removeStrNull(item.getPartNumberDesc()));
        holder.sdMoldNoPartNo.setText(StringUtil.strAddMark(new String[]{item.getMoldNo(),item.getPartNo()},"-"));
        // These fields use the overload that takes "/" as the fallback text, while the description
        // and remark fields use the one-argument form.
        holder.sdPoNo.setText(StringUtil.removeStrNull(item.getPoNo(),"/"));
        holder.sdShNo.setText(StringUtil.removeStrNull(item.getReceiveNo(),"/"));
        holder.sdIQCNo.setText(StringUtil.removeStrNull(item.getIqcNo(),"/"));
        holder.sdRkNo.setText(StringUtil.removeStrNull(item.getInputNo(),"/"));

        // Each number row is hidden entirely when its number is empty, so only the documents the
        // item actually went through are listed.
        holder.sdShNoR.setVisibility(StringUtil.isNotNUllEmpty(item.getReceiveNo())?View.VISIBLE:View.GONE);
        holder.sdIQCNoR.setVisibility(StringUtil.isNotNUllEmpty(item.getIqcNo())?View.VISIBLE:View.GONE);
        holder.sdRkNoR.setVisibility(StringUtil.isNotNUllEmpty(item.getInputNo())?View.VISIBLE:View.GONE);

        // The colors are reset on every bind because holders are recycled; without this, a green
        // set for an earlier item's extType would remain on a row it no longer applies to.
        holder.sdShNoT.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));
        holder.sdIQCNoT.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));
        holder.sdRkNoT.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));

        holder.sdShNo.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        holder.sdIQCNo.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        holder.sdRkNo.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));


        holder.sdThDescribe.setText(StringUtil.removeStrNull(item.getRemark()));

        // Only the row that matches extType turns green; 0 or any value not listed keeps the
        // default colors set above.
        switch ( item.getExtType() ){// 单别(0:无    1:点料    2:IQC入库    3:原材料入库   )
            case 1:
                holder.sdShNoT.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
                holder.sdShNo.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
                break;
            case 2:
                holder.sdIQCNoT.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
                holder.sdIQCNo.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
                break;
            case 3:
                holder.sdRkNoT.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
                holder.sdRkNo.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
                break;

        }

        // In batch mode a tap anywhere on the row is forwarded to the checkbox, so it toggles the
        // selection instead of opening the editor; otherwise the item and uiType go to the input
        // screen with request code 4.
        holder.root.setOnClickListener(view -> {
            if(isBatchOp){
                holder.ck.performClick();
                return;
            }
            Intent intent = new Intent(mCxt, THMaterialInputActivity.class);
            intent.putExtra("paramObject",item);
            intent.putExtra("paramIntType",uiType);
            mCxt.startActivityForResult(intent,4);
        });
        // The list checkbox and the arrow are shown in opposite modes, and the image is made
        // visible again to undo any earlier ckList toggle on this recycled holder.
        holder.ckList.setVisibility(uiType== 2001 ? View.GONE : View.VISIBLE);
        holder.ckList.setChecked(false);
        holder.hintView.setVisibility(View.GONE);
        holder.img.setVisibility(View.VISIBLE);
        holder.arrow.setVisibility(uiType== 2001 ? View.VISIBLE : View.GONE);

        holder.ck.setVisibility(isBatchOp? View.VISIBLE : View.GONE);
        // The checked state is taken from seleDatas rather than from the view, so a recycled row
        // shows the current item's selection.
        holder.ck.setChecked(seleDatas.contains(item));
        holder.ckList.setOnClickListener(view -> {
            holder.hintView.setVisibility(holder.ckList.isChecked()?View.VISIBLE:View.GONE);
            holder.img.setVisibility(holder.ckList.isChecked()?View.GONE:View.VISIBLE);
        });
        // The item is added if absent and removed if present, the box is re-synced from the list,
        // and the activity then updates its select-all state.
        holder.ck.setOnClickListener(view -> {
            if(seleDatas.contains(item)){
                seleDatas.remove(item);
            }else {
                seleDatas.add(item);
            }
            holder.ck.setChecked(seleDatas.contains(item));
            mCxt.changeCheckAllStatus();
        });
        holder.delet.setOnClickListener(view -> {
            // the bound position goes stale once earlier rows are removed
            int currentPosition = holder.getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an adapter row, so the tap is
            // ignored rather than removing a wrong index.
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            datas.remove(currentPosition);
            // notifyItemRemoved shifts later rows without rebinding them, which is why the handler
            // reads the live position instead of the captured one.
            notifyItemRemoved(currentPosition);
            mCxt.showBatchOp();
        });

        // The zoom screen receives the same string id that was used to load the thumbnail.
        holder.img.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            intent.putExtra("showPicId",""+item.getPartNumberImgFileId());
            mCxt.startActivity(intent);
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setDatas without
        // onBindViewHolder touching the list.
        return datas != null ? datas.size() : 0;
    }


    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

}
