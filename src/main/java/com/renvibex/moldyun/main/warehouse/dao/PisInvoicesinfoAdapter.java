/*
 * Shows one row per part-number group, in the order of the ids list. Each group's key maps to its
 * item list, and the first item supplies the header: image, description, part number and quantity
 * still to store. typeCode picks the layout when holders are created. Invoice rows show
 * purchase-order, receipt and IQC numbers with the source one in green; other types show the
 * output factory and number plus a return, discard or back number. Each row nests a
 * PisInfoItemAdapter over its group's list. In batch mode rows toggle checkboxes tracked in
 * seleIds; otherwise a tap opens PisInvoicesInPutActivity for a result.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanBasePisItem;
import com.renvibex.moldyun.main.warehouse.ui.PisInvoicesActivity;
import com.renvibex.moldyun.main.warehouse.ui.PisInvoicesInPutActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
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

public class PisInvoicesinfoAdapter extends RecyclerView.Adapter<PisInvoicesinfoAdapter.ViewHorld> {
    /**
     * Activity used as the context, for the factory choice, for select-all updates and for
     * starting screens for a result.
     */
    private PisInvoicesActivity mCxt;
    /**
     * Group key to item list. Every list reached through ids must be non-empty, since binding
     * reads its first item.
     */
    private Map<Long, List<BeanBasePisItem>> datas;
    /**
     * ids orders the rows. seleIds holds the group keys picked in batch mode; it is created in the
     * constructor and returned as the live list by getSeleIds.
     */
    private List<Long> ids, seleIds;
    /**
     * 2002 hides the delete button, ignores row taps outside batch mode and is passed on to each
     * nested adapter.
     */
    private int UIType;
    /**
     * Compared with the INVOICES type code, both to pick the layout and to pick which fields to
     * bind.
     */
    private int typeCode;
    private OnSwipeListener mOnSwipeListener;
    private OnickDeleteItemListener deleteItemListener;//item  删除
    private boolean isBatchOp;

    public void setTypeCode(int code) {
        typeCode = code;
    }

    public List<Long> getSeleIds() {
        return seleIds;
    }

    public boolean isBatchOp() {
        return isBatchOp;
    }

    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        // Rebinds every row so checkboxes and delete buttons switch visibility together.
        notifyDataSetChanged();

    }

    public void setUIType(int UIType) {
        this.UIType = UIType;
    }

    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public PisInvoicesinfoAdapter(PisInvoicesActivity cxt) {
        mCxt = cxt;
        seleIds = new ArrayList<>();
    }

    public void setDeleteItemListener(OnickDeleteItemListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }


    /**
     * Only stores the two references; ids must list the map's keys, and the caller notifies the
     * adapter.
     */
    public void setDatas(List<Long> ids, Map<Long, List<BeanBasePisItem>> data) {
        this.ids = ids;
        datas = data;
    }

    @Override
    public PisInvoicesinfoAdapter.ViewHorld onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout is fixed per holder when it is created, so typeCode must be set before the
        // list first creates rows; changing it later does not change holders already made.
        View view = null;
        if (typeCode == WhsmEnum.PISType.INVOICES.getCode()) {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_pis_info_layout, null, false);

        } else {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_pis_cancle_info_layout, null, false);
        }
        return new PisInvoicesinfoAdapter.ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(PisInvoicesinfoAdapter.ViewHorld holder, int position) {
        // pos is the group key at this row, not the adapter position.
        Long pos = ids.get(position);
        List<BeanBasePisItem> pnList = datas.get(pos);
        BeanBasePisItem pninfo = pnList.get(0);
        // The image file id is turned into a string with + ""; a failed load shows the square
        // logo. RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4.
        PicassoaddHeader.with(mCxt)
                .load(StringUtil.getPicURL(pninfo.getPartNumberImgFileId() + ""))
                .error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565)
                .into(holder.img);
        holder.Describe.setText(StringUtil.removeStrNull(pninfo.getPartNumberDesc()));
        holder.PartNumberNo.setText(pninfo.getPartNumber());
        holder.WaitRkNum.setText(BigDecimalUtils.trimZero(pninfo.getCanSaveInputQuantity()) + pninfo.getPartNumberUnit());
        if (typeCode == WhsmEnum.PISType.INVOICES.getCode()) {
            holder.PoNo.setText(pninfo.getPoNo());
            holder.Po.setVisibility(StringUtil.isNotNUllEmpty(pninfo.getPoNo()) ? View.VISIBLE : View.GONE);
            holder.ShNo.setText(pninfo.getReceiveNo());
            holder.SH.setVisibility(StringUtil.isNotNUllEmpty(pninfo.getReceiveNo()) ? View.VISIBLE : View.GONE);
            holder.IqcNo.setText(pninfo.getIqcNo());
            holder.IQC.setVisibility(StringUtil.isNotNUllEmpty(pninfo.getIqcNo()) ? View.VISIBLE : View.GONE);
            // Captured once per holder on its first invoice bind, before any green is applied.
            // Later binds restore these colors first, so a recycled holder does not keep the
            // highlight from another group.
            if (holder.defaultColors == null) {
                holder.defaultColors = new ColorStateList[]{holder.PoTitle.getTextColors(), holder.PoNo.getTextColors(),
                        holder.SHTitle.getTextColors(), holder.ShNo.getTextColors(),
                        holder.IQCTitle.getTextColors(), holder.IqcNo.getTextColors()};
            }
            holder.PoTitle.setTextColor(holder.defaultColors[0]);
            holder.PoNo.setTextColor(holder.defaultColors[1]);
            holder.SHTitle.setTextColor(holder.defaultColors[2]);
            holder.ShNo.setTextColor(holder.defaultColors[3]);
            holder.IQCTitle.setTextColor(holder.defaultColors[4]);
            holder.IqcNo.setTextColor(holder.defaultColors[5]);
            // highlight the source document the entry comes from
            switch (pninfo.getExtType()) {
                case 1:
                    holder.PoTitle.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
                    holder.PoNo.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
                    break;
                case 2:
                    holder.SHTitle.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
                    holder.ShNo.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
                    break;
                case 3:
                    holder.IQCTitle.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
                    holder.IqcNo.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));

            }
        } else {
            holder.oPFactory.setText(StringUtil.removeStrNull(pninfo.getOutputFactoryName()));
            holder.OpNo.setText(StringUtil.removeStrNull(pninfo.getOutputNo()));
            // In this layout the title and number are always green. extType 6, 7 and 10 choose the
            // return, discard or back label and number; any other value leaves both views as they
            // were.
            holder.otherTitle.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
            holder.otherNo.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));

            switch (pninfo.getExtType()) {
                case 6:
                    holder.otherTitle.setText(R.string.whs_op_THNO);
                    holder.otherNo.setText(StringUtil.removeStrNull(pninfo.getReturnNo()));
                    break;
                case 7:
                    holder.otherTitle.setText(R.string.whs_op_BFNO);
                    holder.otherNo.setText(StringUtil.removeStrNull(pninfo.getDiscardNo()));
                    break;
                case 10:
                    holder.otherTitle.setText(R.string.whs_op_TLNO);
                    holder.otherNo.setText(StringUtil.removeStrNull(pninfo.getBackNo()));

            }
        }
        // The checked state is looked up in seleIds on each bind, so it survives recycling.
        holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        holder.ck.setChecked(seleIds.contains(pninfo.getId()));
        // The callback receives the position captured at this bind.
        holder.delete.setOnClickListener(v -> {
            if (deleteItemListener != null) deleteItemListener.deleteItem(position);
        });
        // Hidden in batch mode or when UIType is 2002; shown otherwise.
        holder.delete.setVisibility(isBatchOp || UIType == 2002 ? View.GONE : View.VISIBLE);
        holder.root.setOnClickListener(view -> {
            if (isBatchOp) {
                // Forwards the tap to the checkbox so selection goes through its listener below.
                holder.ck.performClick();
            } else {
                if (UIType == 2002) return;
                if (pnList == null || pnList.size() <= 0) return;
                BeanBasePisItem d = pnList.get(0);
                // The factory check runs only when the first item has a nonzero position factory
                // id.
                if (d.getPosFactoryId() != 0L) {
                    // Index 0 is the factory id and index 1 its name. If index 0 is not a number
                    // or is empty, a hint is shown and nothing opens; otherwise every item in the
                    // group is stamped with that factory.
                    String[] factory = mCxt.getFactory();
                    if (!StringUtil.isNumber(factory[0]) || !StringUtil.isNotNUllEmpty(factory[0])) {
                        ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectPisFactory);
                        return;
                    }
                    for (BeanBasePisItem item : pnList) {
                        item.setPosFactoryName(factory[1]);
                        item.setPosFactoryId(StringUtil.stringToLong(factory[0]));
                    }
                }
                Intent intent = new Intent(mCxt, PisInvoicesInPutActivity.class);
                // The list is passed as Serializable, so its implementation must be serializable
                // or this cast throws ClassCastException. The result comes back to the activity
                // under REQ_CODE.
                intent.putExtra("paramObject", (Serializable) pnList);
                mCxt.startActivityForResult(intent, PisInvoicesActivity.REQ_CODE);

            }
        });

        // Toggles the group key in seleIds, syncs the box with the new state, then lets the
        // activity update its select-all state.
        holder.ck.setOnClickListener(view -> {
            if (seleIds.contains(pos)) {
                seleIds.remove(pos);
            } else {
                seleIds.add(pos);
            }
            holder.ck.setChecked(seleIds.contains(pos));
            mCxt.changeCheckAllStatus();
        });

        // Made on every bind over the group's list itself, so nested deletions shrink the list
        // held in the map. The grid has a single vertical column.
        PisInfoItemAdapter pisInfoItemAdapter = new PisInfoItemAdapter(mCxt, pnList);
        pisInfoItemAdapter.setUiType(UIType);
        pisInfoItemAdapter.setOnDelListener(mOnSwipeListener);
        GridLayoutManager layoutManage = new GridLayoutManager(mCxt, 1, GridLayoutManager.VERTICAL, false);
        holder.rcv.setLayoutManager(layoutManage);
        holder.rcv.setAdapter(pisInfoItemAdapter);
        // Opens the full-size image for the same file id that was loaded above.
        holder.img.setOnClickListener(v -> {
            Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            intent.putExtra("showPicId", pninfo.getPartNumberImgFileId() + "");
            mCxt.startActivity(intent);
        });
    }

    public interface OnickDeleteItemListener {
        void deleteItem(int position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return ids == null ? 0 : ids.size();
    }

    /**
     * The field initializers run after super(itemView) returns, so getView can already reach the
     * item view. Views missing from the inflated layout are still looked up. defaultColors stays
     * null until the first invoice bind.
     */
    protected class ViewHorld extends BaseViewHolder {
        TextView PoNo = (TextView) getView(R.id.item_whsm_pis_info_PoNo),
                ShNo = (TextView) getView(R.id.item_whsm_pis_info_ShNo),
                IqcNo = (TextView) getView(R.id.item_whsm_pis_info_IQCNo),
                PartNumberNo = (TextView) getView(R.id.item_whsm_pis_info_partNUmberNo),
                WaitRkNum = (TextView) getView(R.id.item_whsm_pis_info_waitRkNum);
        LinearLayout Po = (LinearLayout) getView(R.id.item_whsm_pis_info_Po),
                SH = (LinearLayout) getView(R.id.item_whsm_pis_info_Sh),
                IQC = (LinearLayout) getView(R.id.item_whsm_pis_info_IQC);

        RelativeLayout root = (RelativeLayout) getView(R.id.item_whsm_pis_info);
        ImageButton delete = (ImageButton) getView(R.id.item_whsm_pis_info_delete);
        RoundImageView img = (RoundImageView) getView(R.id.item_whsm_pis_info_img);
        MyRecyclerView rcv = (MyRecyclerView) getView(R.id.item_whsm_pis_info_swListView);
        CheckBox ck = (CheckBox) getView(R.id.item_whsm_info_check);
        TextView PoTitle = (TextView) getView(R.id.item_whsm_pis_info_Po_title),
                SHTitle = (TextView) getView(R.id.item_whsm_pis_info_Sh_title),
                IQCTitle = (TextView) getView(R.id.item_whsm_pis_info_IQC_title);
        TextView Describe = (TextView) getView(R.id.item_whsm_pis_info_Describe),
                OpNo = (TextView) getView(R.id.item_whsm_pis_info_opNo),
                otherNo = (TextView) getView(R.id.item_whsm_pis_info_otherNo),
                oPFactory = (TextView) getView(R.id.item_whsm_pis_info_outPutFactory),
                OPTitle = (TextView) getView(R.id.item_whsm_pis_info_Op_title),
                otherTitle = (TextView) getView(R.id.item_whsm_pis_info_other_title);
        ColorStateList[] defaultColors;

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }

}
