/*
 * An adapter for the line items of one requisition inside MREditActivity, reading the activity's
 * own list by reference. uiType changes what each row shows. With 2001 the arrow appears and the
 * requisition quantity is coloured by sign. With 2002 the issued and waiting quantities appear and
 * deletion is hidden. Batch mode shows a checkbox per row and keeps the chosen items in seleDatas,
 * calling the activity's changeCheckAllStatus after each toggle. Deleting removes the item from
 * the shared list and calls showBatchOp. Outside batch mode, a row tap opens
 * MRMaterialInputActivity for a result with request code 4.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseMRitem;
import com.renvibex.moldyun.main.warehouse.ui.MREditActivity;
import com.renvibex.moldyun.main.warehouse.ui.MRMaterialInputActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class MRItemAdapter extends RecyclerView.Adapter<MRItemAdapter.ViewHolrd> {
    private MREditActivity mCxt;
    private List<BeanBaseMRitem> datas;
    /**
     * Selection is tracked by contains, add and remove, so it relies on BeanBaseMRitem equality.
     * getSeleDatas returns this live list, not a copy.
     */
    private List<BeanBaseMRitem> seleDatas;
    private int uiType;
    private boolean isBatchOp;

    public boolean isBatchOp() {
        return isBatchOp;
    }

    public List<BeanBaseMRitem> getSeleDatas() {
        return seleDatas;
    }

    /**
     * Every switch, on or off, empties the selection and rebinds all rows so the checkboxes appear
     * or disappear at once. Because of this the selection is always empty outside batch mode,
     * where the delete button can be shown.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        seleDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * No rebind happens here. The value only takes effect on the next bind, where 2001 and 2002
     * select the row variants.
     */
    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public MRItemAdapter(MREditActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
    }

    public void setDatas(List<BeanBaseMRitem> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolrd onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_mr_info_layout, null, false);
        return new ViewHolrd(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolrd holder, int position) {
        BeanBaseMRitem bean = datas.get(position);
        // The unit name is appended to each quantity. Stock and in-transit quantities are joined
        // by a slash as "<stock>/<in transit><unit>".
        String partNumberUnitName = StringUtil.removeStrNull(bean.getWhmsUnitName());
        holder.partNumberNo.setText(StringUtil.removeStrNull(bean.getPartNumber(), "/"));
        holder.stockAndTransit.setText(BigDecimalUtils.trimZero(bean.getInventoryQuantity() + "") + "/" + (BigDecimalUtils.trimZero(bean.getPurchaseInTransit() + "")) + partNumberUnitName);

        holder.mRQuantity.setText(BigDecimalUtils.trimZero(bean.getTakeQuantity() + "") + partNumberUnitName);
        // In 2001 mode the requisition quantity shows in the top_bar colour when above zero, and
        // in text_red when zero or negative. In other modes only the waiting quantity is coloured.
        if (uiType == 2001) {
            if (bean.getTakeQuantity() > 0) {
                holder.mRQuantity.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
            } else {
                holder.mRQuantity.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_red)));
            }
        }else {
            holder.tobeMr.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
        }
        holder.hasBeaMr.setText(BigDecimalUtils.trimZero(bean.getOutputQuantity()) + partNumberUnitName);
        holder.tobeMr.setText(BigDecimalUtils.trimZero(bean.getWaitingQuantity()) + partNumberUnitName);
        holder.describe.setText(StringUtil.removeStrNull(bean.getPartNumberDesc()));
        holder.moldNo.setText(StringUtil.removeStrNull(bean.getMoldNo()));
        holder.partNo.setText(StringUtil.removeStrNull(bean.getPartNo()));
        holder.versions.setText(StringUtil.removeStrNull(bean.getVersion()));
        holder.workOrder.setText(StringUtil.removeStrNull(bean.getWorkOrderNo()));
        holder.remark.setText(StringUtil.removeStrNull(bean.getRemark()));
        // RGB_565 decodes at 2 bytes per pixel instead of 4 and drops alpha, which halves image
        // memory. A failed load shows the square logo.
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(bean.getPartNumberImgFileId() + "")).
                error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565).into(holder.img);
        // The check state is recomputed from seleDatas on each bind, so a recycled holder never
        // shows another item's tick.
        holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        holder.ck.setChecked(seleDatas.contains(bean));
        // In batch mode a row tap is routed through the checkbox's click, which runs the same
        // toggle listener below.
        holder.root.setOnClickListener(v -> {
            if (isBatchOp) {
                holder.ck.performClick();
            } else {
                Intent intent = new Intent(mCxt, MRMaterialInputActivity.class);
                intent.putExtra("paramObject", bean);
                intent.putExtra("paramIntType", uiType);
                mCxt.startActivityForResult(intent, 4);
            }
        });
        // Delete is shown only outside batch mode and never in 2002 mode. The detail toggle is
        // hidden in 2001 mode, where the arrow takes its place.
        holder.delet.setVisibility(!isBatchOp && uiType != 2002 ? View.VISIBLE : View.GONE);
        holder.hasBeAndToBeMr.setVisibility(uiType == 2002 ? View.VISIBLE : View.GONE);
        holder.ckList.setVisibility(uiType == 2001 ? View.GONE : View.VISIBLE);
        holder.arrow.setVisibility(uiType == 2001 ? View.VISIBLE : View.GONE);
        // The list membership is flipped first, then the box is set from the list, so the tick
        // always matches seleDatas even though the click has already toggled the box.
        holder.ck.setOnClickListener(v -> {
            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
            } else {
                seleDatas.add(bean);
            }
            holder.ck.setChecked(seleDatas.contains(bean));
            mCxt.changeCheckAllStatus();
        });
        holder.delet.setOnClickListener(v -> {
            // the bound position goes stale after earlier removals, so use the current one
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The removal changes the activity's own list, since datas is held by reference.
            // notifyItemRemoved then updates only this row.
            datas.remove(currentPosition);
            notifyItemRemoved(currentPosition);
            mCxt.showBatchOp();
        });
        // The detail toggle is reset on every bind so a recycled holder does not keep another
        // row's expanded state. When checked, the hint view replaces the image.
        holder.ckList.setChecked(false);
        holder.hintView.setVisibility(View.GONE);
        holder.img.setVisibility(View.VISIBLE);
        holder.ckList.setOnClickListener(v -> {
            holder.hintView.setVisibility(holder.ckList.isChecked() ? View.VISIBLE : View.GONE);
            holder.img.setVisibility(holder.ckList.isChecked() ? View.GONE : View.VISIBLE);
        });
        // The zoom screen receives the image file id as a string.
        holder.img.setOnClickListener(v->{
            Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            intent.putExtra("showPicId", bean.getPartNumberImgFileId() + "");
            mCxt.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Every position reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Field initializers run after super(itemView) returns, so getView can already resolve views
     * against the item view when these fields are set.
     */
    public class ViewHolrd extends BaseViewHolder {
        SwipeMenuLayout swp = getView(R.id.item_swm_root);
        LinearLayout root = getView(R.id.item_whsm_mr_root);
        CheckBox ck = getView(R.id.item_whsm_mr_check);
        TextView partNumberNo = getView(R.id.item_whsm_mr_partNumberNo);
        CheckBox ckList = getView(R.id.item_whsm_mr_checKList);
        ImageView arrow = getView(R.id.item_whsm_mr_arrow);
        RoundImageView img = getView(R.id.item_whsm_mr_img);
        TextView stockAndTransit = getView(R.id.item_whsm_mr_StockAndTransit);
        TextView mRQuantity = getView(R.id.item_whsm_mr_MRQuantity);
        LinearLayout hasBeAndToBeMr = getView(R.id.item_whsm_mr_HasBeaAndToBeMr);
        TextView hasBeaMr = getView(R.id.item_whsm_mr_HasBeaMr);
        TextView tobeMr = getView(R.id.item_whsm_mr_TobeMr);
        TextView describe = getView(R.id.item_whsm_mr_Describe);
        LinearLayout hintView = getView(R.id.item_whsm_mr_sd);
        TextView moldNo = getView(R.id.item_whsm_mr_moldNo);
        TextView partNo = getView(R.id.item_whsm_mr_PartNo);
        TextView versions = getView(R.id.item_whsm_mr_Versions);
        TextView workOrder = getView(R.id.item_whsm_mr_workOrder);
        TextView remark = getView(R.id.item_whsm_mr_Remark);
        TextView delet = getView(R.id.item_delet);

        public ViewHolrd(View itemView) {
            super(itemView);

        }
    }
}
