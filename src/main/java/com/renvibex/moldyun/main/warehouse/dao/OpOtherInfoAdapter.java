/*
 * Shows one card per group of other outbound items: ids gives the order, and datas maps each id to
 * its list of BeanBaseOPItem rows. The opType set before binding picks one of four card layouts.
 * It also decides which header fields are filled from the group's first row for mold, part,
 * part-number and other entries. Each card nests an OpInfoItemAdapter over the same list and
 * supports batch selection, which reports to OpOtherInfoActivity.changeCheckAllStatus. Outside
 * batch mode, tapping a card opens OpOtherInPutActivity with the group, its factory id and the
 * opType.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseOPItem;
import com.renvibex.moldyun.main.warehouse.ui.OpOtherInPutActivity;
import com.renvibex.moldyun.main.warehouse.ui.OpOtherInfoActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OpOtherInfoAdapter extends RecyclerView.Adapter<OpOtherInfoAdapter.ViewHorld> {
    private OpOtherInfoActivity mCxt;
    private List<String> ids;
    private int UIType;
    /**
     * Each id that is bound must map to a non-empty list, since binding reads list.get(0).
     */
    private Map<String, List<BeanBaseOPItem>> datas;
    private OnickDeleteItemListener deleteItemListener;
    private OnSwipeListener mOnSwipeListener;
    private boolean isBatchOp;
    /**
     * Live selection of ticked ids; getSeleIds hands out this same list.
     */
    private List<String> seleIds;

    /**
     * Call this before the list first creates its rows. onCreateViewHolder reads opType to pick a
     * layout, and because every row shares one view type, holders that already exist keep their
     * old layout after a change.
     */
    public void setOpType(int opType) {
        this.opType = opType;
    }

    private int opType;

    public List<String> getSeleIds() {
        return seleIds;
    }

    public boolean isBatchOp() {
        return isBatchOp;
    }

    /**
     * Rebinds all rows so that checkboxes and delete buttons follow the new mode.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh rows; set it before binding or follow it with notifyDataSetChanged.
     */
    public void setUIType(int UIType) {
        this.UIType = UIType;
    }

    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public void setDeleteItemListener(OnickDeleteItemListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }

    public OpOtherInfoAdapter(OpOtherInfoActivity context) {
        this.mCxt = context;
        seleIds = new ArrayList<>();
    }

    /**
     * Stores both references without notifying, so the caller must refresh the list afterwards.
     */
    public void setDatas(List<String> ids, Map<String, List<BeanBaseOPItem>> datas) {
        this.ids = ids;
        this.datas = datas;
    }

    @NonNull
    @Override
    public OpOtherInfoAdapter.ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Mold, part and part-number opTypes each get their own layout; any other value gets
        // item_whsm_op_info_losse_layout.
        View view =
                opType == WhsmEnum.OPType.MOLD.getCode() ?
                        LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_op_info_mold_layout, null, false) :
                        opType == WhsmEnum.OPType.PART.getCode() ?
                                LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_op_info_part_layout, null, false) :
                                opType == WhsmEnum.OPType.PARTNUMBER.getCode() ?
                                        LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_op_info_partnumber_layout, null, false) :
                                        LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_op_info_losse_layout, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OpOtherInfoAdapter.ViewHorld holder, final int position) {
        final String id = ids.get(position);
        final List<BeanBaseOPItem> list = datas.get(id);
        BeanBaseOPItem temp = list.get(0);

        // The part number is filled for every opType; describe is filled only when the holder
        // found a view for it.
        holder.partNumberNo.setText(StringUtil.removeStrNull(temp.getPartNumber(), "/").trim());
        if (holder.describe != null)
            holder.describe.setText(StringUtil.removeStrNull(temp.getPartNumberDesc()));
        // Which fields are filled depends on opType. For example, a part card shows only the
        // outputable quantity with its unit, while a part-number card shows the bookable quantity
        // and the getInLibraryDays value followed by 天.
        if (this.opType == WhsmEnum.OPType.MOLD.getCode()) {
            holder.partNumberType.setText(StringUtil.removeStrNull(temp.getPartNumberType()));
            holder.inventoryQuantity.setText(BigDecimalUtils.trimZero(temp.getOutputableQuantity() + "") + StringUtil.removeStrNull(temp.getWhmsUnitName()));
        } else if (this.opType == WhsmEnum.OPType.PART.getCode()) {
            holder.inventoryQuantity.setText(BigDecimalUtils.trimZero(temp.getOutputableQuantity() + "") + StringUtil.removeStrNull(temp.getWhmsUnitName()));
        } else if (this.opType == WhsmEnum.OPType.InventoryLosses.getCode()) {
            holder.inventoryQuantity.setText(BigDecimalUtils.trimZero(temp.getOutputableQuantity() + "") + StringUtil.removeStrNull(temp.getWhmsUnitName()));
            holder.storageQuantity.setText(BigDecimalUtils.trimZero(temp.getAbleBookQuantity(), "0") + StringUtil.removeStrNull(temp.getWhmsUnitName()));
            // An ext type of 5 labels the reference number with whs_op_PDNO; any other ext type
            // uses whs_refNo.
            if (temp.getExtType() != 5) {
                holder.extTypeTitle.setText(R.string.whs_refNo);
            } else {
                holder.extTypeTitle.setText(R.string.whs_op_PDNO);
            }
            holder.extTypeNo.setText(temp.getRefNo());
            // The wrkAndStorQ block is hidden whenever UIType is not 2001.
            if (UIType != 2001) {
                holder.wrkAndStorQ.setVisibility(View.GONE);
            }
        } else if (this.opType == WhsmEnum.OPType.PARTNUMBER.getCode()) {
            holder.storageQuantity.setText(BigDecimalUtils.trimZero(temp.getAbleBookQuantity(), "0") + StringUtil.removeStrNull(temp.getWhmsUnitName()));
            holder.inventoryDays.setText(StringUtil.removeStrNull(temp.getInLibraryDays(), "/") + "天");
        }

        holder.delete.setOnClickListener(v -> {
            if (deleteItemListener != null) deleteItemListener.deleteItem(position);
        });
        // The checkbox shows only in batch mode, and the delete button shows only outside it when
        // UIType is not 2002.
        holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        holder.ck.setChecked(seleIds.contains(temp.getOnlyKey()));
        holder.delete.setVisibility(!isBatchOp && UIType != 2002 ? View.VISIBLE : View.GONE);
        // In batch mode a tap on the card goes through ck.performClick, so it runs the checkbox's
        // selection logic; outside batch mode it opens the editor unless UIType is 2002.
        holder.root.setOnClickListener(v -> {
            if (isBatchOp) {
                holder.ck.performClick();
            } else if (UIType != 2002 && list != null && list.size() > 0) {
                // With a non-zero factory id, the editor receives the group as paramObject, that
                // factory id as paramLongId and opType as paramIntType, and returns to the
                // activity under request code 4. A zero factory id shows a toast instead.
                if (list.get(0).getFactoryId() != 0) {
                    Intent i = new Intent(mCxt, OpOtherInPutActivity.class);
                    i.putExtra("paramObject", (Serializable) list);
                    i.putExtra("paramLongId", list.get(0).getFactoryId());
                    i.putExtra("paramIntType", opType);
                    mCxt.startActivityForResult(i, 4);
                } else {
                    ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectPisFactory);
                }
            }
        });
        // Adds the id if it is absent and removes it if present, then re-syncs the box from
        // seleIds and lets the activity update its check-all state.
        holder.ck.setOnClickListener(v -> {
            if (seleIds.contains(id)) {
                seleIds.remove(id);
            } else {
                seleIds.add(id);
            }
            holder.ck.setChecked(seleIds.contains(id));
            mCxt.changeCheckAllStatus();
        });
        // Image loading and zoom-on-tap are skipped when the holder has no image view.
        if (holder.img != null) {
            PicassoaddHeader.with(mCxt)
                    .load(StringUtil.getPicURL("" + temp.getPartNumberImgFileId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.img);
            holder.img.setOnClickListener(v -> {
                Intent picI = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                picI.putExtra("showPicId", temp.getPartNumberImgFileId() + "");
                mCxt.startActivity(picI);
            });
        }
        // A new inner adapter is built on every bind; it shares this group's list and forwards row
        // deletions to the listener given to setOnDelListener.
        final OpInfoItemAdapter adapter = new OpInfoItemAdapter(mCxt, list);
        adapter.setUiType(UIType);
        adapter.setOnDelListener(mOnSwipeListener);
        GridLayoutManager manager = new GridLayoutManager(mCxt, 1, RecyclerView.VERTICAL, false);
        holder.posRv.setLayoutManager(manager);
        holder.posRv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // Zero rows until setDatas supplies ids.
        return ids == null ? 0 : ids.size();
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    /**
     * Fetches every view that any of the four layouts may use. Binding touches only the views its
     * opType branch needs, and it checks img and describe for null first.
     */
    protected class ViewHorld extends BaseViewHolder {
        TextView partNumberNo;
        TextView inventoryQuantity;
        TextView storageQuantity;
        TextView partNumberType;
        TextView extTypeTitle;
        TextView extTypeNo;
        TextView inventoryDays;
        LinearLayout extType;
        RelativeLayout root;
        ImageButton delete;
        RoundImageView img;
        TextView describe;
        MyRecyclerView posRv;
        CheckBox ck;
        LinearLayout wrkAndStorQ;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            partNumberNo = (TextView) getView(R.id.item_whsm_op_info_partNumberNo);
            inventoryQuantity = (TextView) getView(R.id.item_whsm_op_info_waitRkNum);
            storageQuantity = (TextView) getView(R.id.item_whsm_op_info_StorageQuantity);
            extTypeTitle = (TextView) getView(R.id.item_whsm_op_info_No_title);
            extTypeNo = (TextView) getView(R.id.item_whsm_op_info_No);
            extType = (LinearLayout) getView(R.id.item_whsm_op_info_ext);
            root = (RelativeLayout) getView(R.id.item_whsm_op_info);
            delete = (ImageButton) getView(R.id.item_whsm_op_info_delete);
            img = (RoundImageView) getView(R.id.item_whsm_op_info_img);
            describe = (TextView) getView(R.id.item_whsm_op_info_Describe);
            posRv = (MyRecyclerView) getView(R.id.item_whsm_op_info_swListView);
            ck = (CheckBox) getView(R.id.item_whsm_info_check);
            wrkAndStorQ = (LinearLayout) getView(R.id.item_whsm_op_info_wrkAndStorQ);
            partNumberType = (TextView) getView(R.id.item_whsm_op_info_type);
            inventoryDays = (TextView) getView(R.id.item_whsm_op_info_inventoryDays);
        }
    }

    /**
     * Implemented by the host to remove the whole group at the given adapter position.
     */
    public interface OnickDeleteItemListener {
        void deleteItem(int position);
    }
}
