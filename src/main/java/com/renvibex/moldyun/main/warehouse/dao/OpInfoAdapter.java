/*
 * Shows one card per group of outbound items: ids sets the display order, and datas maps each id
 * to its list of BeanBaseOPItem rows. Each card fills its header from the first row of its list.
 * It also hosts a nested OpInfoItemAdapter over that same list object, so rows deleted inside the
 * card are removed from the map's list too. In batch mode, tapping a card toggles its id in
 * seleIds and reports to OPInvoicesActivity.changeCheckAllStatus; otherwise a tap opens
 * OpInvoicesInPutActivity to edit the group.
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
import com.renvibex.moldyun.main.warehouse.ui.OPInvoicesActivity;
import com.renvibex.moldyun.main.warehouse.ui.OpInvoicesInPutActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OpInfoAdapter extends RecyclerView.Adapter<OpInfoAdapter.ViewHorld> {
    private OPInvoicesActivity mCxt;
    private List<String> ids;
    private int UIType;
    /**
     * Keyed by the entries of ids; onBindViewHolder reads list.get(0), so each id that is shown
     * must map to a non-empty list.
     */
    private Map<String, List<BeanBaseOPItem>> datas;
    private OnickDeleteItemListener deleteItemListener;
    private OnSwipeListener mOnSwipeListener;
    private boolean isBatchOp;
    /**
     * Ids the user ticked in batch mode; getSeleIds returns this same list, so callers read and
     * can change the live selection.
     */
    private List<String> seleIds;

    public List<String> getSeleIds() {
        return seleIds;
    }

    public boolean isBatchOp() {
        return isBatchOp;
    }

    /**
     * Rebinds every row so that each checkbox and delete button is shown or hidden for the new
     * mode.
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

    public OpInfoAdapter(OPInvoicesActivity context) {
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
    public OpInfoAdapter.ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_op_info_layout, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OpInfoAdapter.ViewHorld holder, final int position) {
        final String id = ids.get(position);
        final List<BeanBaseOPItem> list = datas.get(id);
        // The first row stands for the whole group: its image, part number, description, quantity
        // and reference number fill the card header.
        BeanBaseOPItem temp = list.get(0);
        // RGB_565 uses two bytes per pixel instead of four; if loading fails, the square logo is
        // shown.
        PicassoaddHeader.with(mCxt)
                .load(StringUtil.getPicURL("" + temp.getPartNumberImgFileId()))
                .error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565)
                .into(holder.img);
        holder.partNumberNo.setText(temp.getPartNumber());
        holder.describe.setText(StringUtil.removeStrNull(temp.getPartNumberDesc()));
        // The quantity and unit name are joined with no space, e.g. a quantity of 12 and unit "kg"
        // show as 12kg.
        holder.inventoryQuantity.setText(
                temp.getOutputableQuantity() + temp.getWhmsUnitName());
        // Picks the label shown before the reference number from the row's ext type, e.g. ext type
        // 8 shows whs_op_BFNO, and any type not listed falls back to whs_refNo.
        switch (temp.getExtType()) {
            case 4:
                holder.extTypeTitle.setText(R.string.whs_op_THNO);
                break;
            case 8:
                holder.extTypeTitle.setText(R.string.whs_op_BFNO);
                break;
            case 9:
                holder.extTypeTitle.setText(R.string.whs_op_LLNO);
                break;
            case 11:
                holder.extTypeTitle.setText(R.string.pism_pisNo);
                break;
            default:
                holder.extTypeTitle.setText(R.string.whs_refNo);
                break;
        }
        holder.extTypeNo.setText(temp.getRefNo());

        // Removing the whole card is left to the listener, which receives the position this row
        // was bound at.
        holder.delete.setOnClickListener(v -> {
            if (deleteItemListener != null) deleteItemListener.deleteItem(position);
        });
        holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        holder.ck.setChecked(seleIds.contains(temp.getOnlyKey()));
        // The card-level delete button appears only outside batch mode and only when UIType is not
        // 2002.
        holder.delete.setVisibility(!isBatchOp && UIType != 2002 ? View.VISIBLE : View.GONE);
        // In batch mode a tap on the card goes through ck.performClick, so it runs the same
        // selection logic as tapping the box; outside batch mode it opens the editor unless UIType
        // is 2002.
        holder.root.setOnClickListener(v -> {
            if (isBatchOp) {
                holder.ck.performClick();
            } else if (UIType != 2002 && list != null && list.size() > 0) {
                // A factory id of 0 shows a toast asking the user to choose a factory instead of
                // opening the editor; otherwise the whole group is passed as paramObject and the
                // result returns to the activity under request code 4.
                if (list.get(0).getFactoryId() != 0) {
                    Intent i = new Intent(mCxt, OpInvoicesInPutActivity.class);
                    i.putExtra("paramObject", (Serializable) list);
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
        holder.img.setOnClickListener(v -> {
            Intent picI = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            picI.putExtra("showPicId", temp.getPartNumberImgFileId() + "");
            mCxt.startActivity(picI);
        });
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
     * Holds the card's views, each fetched by id through BaseViewHolder.getView when the holder is
     * created, so binding only sets values.
     */
    protected class ViewHorld extends BaseViewHolder {
        TextView partNumberNo;
        TextView inventoryQuantity;
        TextView extTypeTitle;
        TextView extTypeNo;
        LinearLayout extType;
        RelativeLayout root;
        ImageButton delete;
        RoundImageView img;
        TextView describe;
        MyRecyclerView posRv;
        CheckBox ck;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            partNumberNo = (TextView) getView(R.id.item_whsm_op_info_partNumberNo);
            inventoryQuantity = (TextView) getView(R.id.item_whsm_op_info_waitRkNum);
            extTypeTitle = (TextView) getView(R.id.item_whsm_op_info_No_title);
            extTypeNo = (TextView) getView(R.id.item_whsm_op_info_No);
            extType = (LinearLayout) getView(R.id.item_whsm_op_info_ext);
            root = (RelativeLayout) getView(R.id.item_whsm_op_info);
            delete = (ImageButton) getView(R.id.item_whsm_op_info_delete);
            img = (RoundImageView) getView(R.id.item_whsm_op_info_img);
            describe = (TextView) getView(R.id.item_whsm_op_info_Describe);
            posRv = (MyRecyclerView) getView(R.id.item_whsm_op_info_swListView);
            ck = (CheckBox) getView(R.id.item_whsm_info_check);
        }
    }

    /**
     * Implemented by the host to remove the whole group at the given adapter position.
     */
    public interface OnickDeleteItemListener {
        void deleteItem(int position);
    }
}
