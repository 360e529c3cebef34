/*
 * Binds BeanBaseBFItem rows for BFEditActivity. Each row shows one of two detail panels, chosen by
 * uiType, and a selection checkbox while batch mode is on. The activity supplies its list through
 * setDatas and switches modes through setBatchOp and setUiType. Every bind re-derives visibility
 * and listeners from those fields, because holders are recycled. A row tap either toggles
 * membership in seleDatas or opens BFMaterialInputActivity for a result. The delete button removes
 * the row from the shared list and then calls showBatchOp on the activity.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseBFItem;
import com.renvibex.moldyun.main.warehouse.ui.BFEditActivity;
import com.renvibex.moldyun.main.warehouse.ui.BFMaterialInputActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class BFItemAdapter extends RecyclerView.Adapter<BFItemAdapter.ViewHolrd> {
    /**
     * Serves as the inflation context and the launcher for other activities. It also receives the
     * changeCheckAllStatus and showBatchOp callbacks, so the adapter is tied to BFEditActivity.
     */
    private BFEditActivity mCxt;
    /**
     * Holds the caller's list itself, not a copy, so a delete here also removes the item from the
     * activity's list. It is null until setDatas is called.
     */
    private List<BeanBaseBFItem> datas;
    /**
     * When true, each row shows ck and hides delete, and a row tap toggles selection instead of
     * opening the editor.
     */
    private boolean isBatchOp;
    /**
     * A value of 2001 shows the ed panel, the arrow and, outside batch mode, the delete button.
     * Any other value, including the default 0, shows the sd panel and ckList instead.
     */
    private int uiType ;
    /**
     * Created in the constructor, so it is never null. List.contains and List.remove compare items
     * with equals.
     */
    private List<BeanBaseBFItem> seleDatas;

    public boolean isBatchOp() {
        return isBatchOp;
    }

    public List<BeanBaseBFItem> getSeleDatas() {
        return seleDatas;
    }

    /**
     * Entering or leaving batch mode always starts with an empty selection. notifyDataSetChanged
     * then rebinds every row, so checkbox and delete visibility follow the new mode.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        seleDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Sends no notify, so rows already on screen keep their old panels until they are rebound.
     */
    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public BFItemAdapter(BFEditActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas=new ArrayList<>();
    }

    public void setDatas(List<BeanBaseBFItem> datas) {
        this.datas = datas;
    }

    @Override
    public BFItemAdapter.ViewHolrd onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_bf_info_layout, null, false);
        return new BFItemAdapter.ViewHolrd(view);
    }

    @Override
    public void onBindViewHolder(BFItemAdapter.ViewHolrd holder, int position) {
        // Visibility is set on every bind because a recycled holder still carries the previous
        // row's state. Example: uiType 2001 with isBatchOp false shows ed and delete and hides sd;
        // with isBatchOp true, delete is hidden as well.
        holder.ed.setVisibility(uiType == 2001 ? View.VISIBLE : View.GONE);
        holder.sd.setVisibility(uiType == 2001 ? View.GONE : View.VISIBLE);
        holder.delet.setVisibility(uiType == 2001 && !isBatchOp ? View.VISIBLE : View.GONE);
        BeanBaseBFItem item = datas.get(position);
        holder.partNumberNo.setText(item.getPartNumber());

        // The image id becomes a string by concatenation before the URL is built. logo_square is
        // the error image, and RGB_565 uses two bytes per pixel.
        PicassoaddHeader.with(mCxt)
                .load(StringUtil.getPicURL("" + item.getPartNumberImgFileId()))
                .error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565) .into(holder.img);

        String unit= StringUtil.removeStrNull(item.getPartNumberUnit());
        // Each quantity has its trailing zeros trimmed and the same unit string appended.
        holder.storageQuantity.setText(BigDecimalUtils.trimZero(item.getBookQuantity())+unit);
        holder.waitNum.setText(BigDecimalUtils.trimZero(item.getDiscardQuantity())+unit);
        holder.ableScrapQuantity.setText(BigDecimalUtils.trimZero(item.getDiscardableQuantity())+unit);
        holder.scrapQuantity.setText(BigDecimalUtils.trimZero(item.getQuantity())+unit);

        holder.factory.setText(StringUtil.removeStrNull(item.getFactoryName()));
        holder.warehouseName.setText(StringUtil.removeStrNull(item.getWarehouseName()));
        holder.posName.setText(StringUtil.removeStrNull(item.getPos()));
        holder.describe.setText(StringUtil.removeStrNull(item.getPartNumberDesc()));

        // The sd views are filled on every bind, whichever panel uiType shows, so switching uiType
        // needs only a rebind.
        holder.sdStorageQuantity.setText(BigDecimalUtils.trimZero(item.getBookQuantity())+unit);
        holder.sdScrapQuantity.setText(BigDecimalUtils.trimZero(item.getQuantity())+unit);
        holder.sdFactory.setText(StringUtil.removeStrNull(item.getFactoryName()));
        holder.sdWarehouseName.setText(StringUtil.removeStrNull(item.getWarehouseName()));
        holder.sdPosName.setText(StringUtil.removeStrNull(item.getPos()));
        holder.sdDescribe.setText(StringUtil.removeStrNull(item.getPartNumberDesc()));
        holder.sdRemark.setText(StringUtil.removeStrNull(item.getRemark()));

        // In batch mode the tap is routed through ck.performClick, so only ck's listener edits
        // seleDatas. Otherwise the item and uiType go to BFMaterialInputActivity, and the result
        // comes back to the activity under request code 4.
        holder.root.setOnClickListener(view->{
            if (isBatchOp){
                holder.ck.performClick();
            }else {
                Intent mIntent = new Intent(mCxt, BFMaterialInputActivity.class);
                mIntent.putExtra("paramObject", item);
                mIntent.putExtra("paramIntType", uiType);
                mCxt.startActivityForResult(mIntent, 4);
            }

        });

        // The ckList toggle lives only in these views, not in the item. A recycled holder must
        // therefore start unchecked, with the image shown and the hint hidden.
        holder.ckList.setVisibility(uiType==2001?View.GONE:View.VISIBLE);
        holder.ckList.setChecked(false);
        holder.hintView.setVisibility(View.GONE);
        holder.img.setVisibility(View.VISIBLE);
        holder.arrow.setVisibility(uiType==2001?View.VISIBLE:View.GONE);

        holder.ck.setVisibility(isBatchOp?View.VISIBLE:View.GONE);
        holder.ck.setChecked(seleDatas.contains(item));

        holder.ckList.setOnClickListener(v->{
            holder.hintView.setVisibility(holder.ckList.isChecked()?View.VISIBLE:View.GONE);
            holder.img.setVisibility(holder.ckList.isChecked()?View.GONE:View.VISIBLE);
        });

        // CheckBox.performClick flips the checked state before this listener runs. Setting it
        // again from seleDatas keeps the box matching the list, whether the tap came from the box
        // or from the row.
        holder.ck.setOnClickListener(v->{
            if (seleDatas.contains(item)){
                seleDatas.remove(item);
            }else {
                seleDatas.add(item);
            }
            holder.ck.setChecked(seleDatas.contains(item));
            mCxt.changeCheckAllStatus();
        });

        holder.delet.setOnClickListener(v->{
            // the bound position goes stale once earlier rows are removed
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The item is removed from datas before notifyItemRemoved, so getItemCount already
            // reports the smaller size when RecyclerView asks again.
            datas.remove(pos);
            notifyItemRemoved(pos);
            mCxt.showBatchOp();
        });

        // Opens the zoom screen with the same id string that was used to build the thumbnail URL.
        holder.img.setOnClickListener(v->{
            Intent mIntent = new Intent(mCxt,ImageZoomOnlyPicActivity.class);
            mIntent.putExtra("showPicId",""+item.getPartNumberImgFileId());
            mCxt.startActivity(mIntent);
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero rows while datas is null, so the adapter can be attached before setDatas.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Resolves each child view once per holder through getView; onBindViewHolder only fills and
     * toggles them.
     */
    public class ViewHolrd extends BaseViewHolder {
        SwipeMenuLayout swp;
        LinearLayout root;


        LinearLayout ed;
        LinearLayout sd;
        LinearLayout hintView;

        CheckBox ck;
        CheckBox ckList;
        ImageView arrow;

        TextView partNumberNo;
        RoundImageView img;
        TextView delet;
        TextView storageQuantity;
        TextView waitNum;
        TextView ableScrapQuantity;
        TextView scrapQuantity;
        TextView factory;
        TextView warehouseName;
        TextView posName;
        TextView describe;

        TextView sdStorageQuantity;
        TextView sdScrapQuantity;
        TextView sdFactory;
        TextView sdWarehouseName;
        TextView sdPosName;
        TextView sdDescribe;
        TextView sdRemark;


        public ViewHolrd(View view) {
            super(view);

            swp = (SwipeMenuLayout) getView(R.id.item_swm_root);
            root = (LinearLayout) getView(R.id.item_whsm_bf_root);

            ed = (LinearLayout) getView(R.id.item_whsm_bf_ed);
            sd = (LinearLayout) getView(R.id.item_whsm_bf_sd);
            hintView = (LinearLayout) getView(R.id.item_whsm_bf_sd_hintView);

            ck = (CheckBox) getView(R.id.item_whsm_bf_check);
            ckList = (CheckBox) getView(R.id.item_whsm_bf_checKList);
            arrow = (ImageView) getView(R.id.item_whsm_bf_arrow);


            partNumberNo = (TextView) getView(R.id.item_whsm_bf_partNumberNo);
            img = (RoundImageView) getView(R.id.item_whsm_bf_img);
            delet = (TextView) getView(R.id.item_delet);
            storageQuantity = (TextView) getView(R.id.item_whsm_bf_StorageQuantity);
            waitNum = (TextView) getView(R.id.item_whsm_bf_waitNum);
            ableScrapQuantity = (TextView) getView(R.id.item_whsm_bf_AbleScrapQuantity);
            scrapQuantity = (TextView) getView(R.id.item_whsm_bf_ScrapQuantity);
            factory = (TextView) getView(R.id.item_whsm_bf_Factory);
            warehouseName = (TextView) getView(R.id.item_whsm_bf_WarehouseName);
            posName = (TextView) getView(R.id.item_whsm_bf_PosName);
            describe = (TextView) getView(R.id.item_whsm_bf_Describe);


            sdStorageQuantity = (TextView) getView(R.id.item_whsm_bf_sd_StorageQuantity);
            sdScrapQuantity = (TextView) getView(R.id.item_whsm_bf_sd_ScrapQuantity);
            sdFactory = (TextView) getView(R.id.item_whsm_bf_sd_Factory);
            sdWarehouseName = (TextView) getView(R.id.item_whsm_bf_sd_WarehouseName);
            sdPosName = (TextView) getView(R.id.item_whsm_bf_sd_PosName);
            sdDescribe = (TextView) getView(R.id.item_whsm_bf_sd_Describe);
            sdRemark = (TextView) getView(R.id.item_whsm_bf_sd_remark);

        }
    }
}
