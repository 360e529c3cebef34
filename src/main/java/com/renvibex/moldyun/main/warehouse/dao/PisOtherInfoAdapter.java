/*
 * Lists pending warehouse entries grouped by id: each row shows the first item of its group and
 * nests a PisInfoItemAdapter over the whole group. The host activity supplies the ordered ids and
 * the id-to-list map through setDatas. setPisType must be called before rows are created, because
 * it picks both the row layout and which fields get filled. In batch mode a row toggles its id in
 * seleIds and reports back through changeCheckAllStatus. Otherwise tapping a row fills in a
 * missing factory from the activity and opens PisOtherInPutActivity for the group with request
 * code 4.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanBasePisItem;
import com.renvibex.moldyun.main.warehouse.ui.PisOtherInPutActivity;
import com.renvibex.moldyun.main.warehouse.ui.PisOtherInfoActivity;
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

public class PisOtherInfoAdapter extends RecyclerView.Adapter<PisOtherInfoAdapter.ViewHorld> {
    /**
     * Display order of the groups; position i maps to ids.get(i), which is then looked up in
     * datas.
     */
    private List<Long> ids;
    /**
     * Each value must hold at least one item, since onBindViewHolder reads element 0 without a
     * check.
     */
    private Map<Long, List<BeanBasePisItem>> datas;
    private PisOtherInfoActivity mCxt;
    private OnSwipeListener mOnSwipeListener;
    /**
     * Also handed to the nested item adapter; the value 2002 hides the delete button and makes row
     * taps do nothing outside batch mode.
     */
    private int UIType;
    private int pisType;

    public void setPisType(int pisType) {
        this.pisType = pisType;
    }

    public List<Long> getSeleIds() {
        return seleIds;
    }

    /**
     * Ids of checked groups, kept across rebinds so that check state survives view recycling; the
     * activity reads it through getSeleIds.
     */
    private List<Long> seleIds;
    //是否是批量删除or确认
    private boolean isBatchOp;

    public boolean isBatchOp() {
        return isBatchOp;
    }

    /**
     * Refreshes every row so the checkboxes and delete buttons switch visibility together.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        notifyDataSetChanged();
    }

    public void setUIType(int type) {
        this.UIType = type;
    }

    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public PisOtherInfoAdapter(PisOtherInfoActivity mCxt) {
        this.mCxt = mCxt;
        seleIds = new ArrayList<>();
    }

    /**
     * Stores the references only and does not notify, so the caller has to trigger a refresh
     * afterwards.
     */
    public void setDatas(List<Long> ids, Map<Long, List<BeanBasePisItem>> datas) {
        this.ids = ids;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        // MOLD, PART and InventorySurplus each have their own layout, and any other value falls
        // back to the part-number layout. The view type argument is ignored, so holders built
        // under one pisType keep that layout if pisType later changes.
        if (pisType == WhsmEnum.PISType.MOLD.getCode()) {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_pis_mold_info_layout, null, false);
        } else if (pisType == WhsmEnum.PISType.PART.getCode()) {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_pis_part_info_layout, null, false);
        } else if (pisType == WhsmEnum.PISType.InventorySurplus.getCode()) {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_pis_inventory_info_layout, null, false);
        } else {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_pis_partnumber_info_layout, null, false);
        }
        return new ViewHorld(view);

    }

    @Override
    public void onBindViewHolder(ViewHorld viewHorld, int i) {
        Long Id = ids.get(i);
        List<BeanBasePisItem> bs = datas.get(Id);
        // Header fields come from the group's first item only.
        BeanBasePisItem b = bs.get(0);
        // MOLD rows fill only the part-number text below. PART rows show name and quantity with
        // unit. Every other type shows the description and image, and InventorySurplus also shows
        // the check number and max quantity.
        if (pisType != WhsmEnum.PISType.MOLD.getCode()) {
            if (pisType == WhsmEnum.PISType.PART.getCode()) {
                viewHorld.partName.setText(StringUtil.removeStrNull(b.getPartName()));
                viewHorld.waitRkNum.setText(BigDecimalUtils.trimZero(b.getBaseQuantity(pisType)) + b.getPartNumberUnit());
            } else {
                viewHorld.Describe.setText(StringUtil.removeStrNull(b.getPartNumberDesc()));
                if (pisType ==WhsmEnum.PISType.InventorySurplus.getCode()){
                    viewHorld.InventoryNo.setText(StringUtil.removeStrNull(b.getCheckNo()));
                    viewHorld.totalQuantity.setText(BigDecimalUtils.trimZero(b.getMaxQuantity()) + b.getPartNumberUnit());
                    viewHorld.waitRkNum.setText(BigDecimalUtils.trimZero(b.getBaseQuantity(pisType)) + b.getPartNumberUnit());
                }else {
                    StringUtil.setTwoTextOneValue(viewHorld.Describe, viewHorld.Describe2, StringUtil.removeStrNull(b.getPartNumberDesc()));
                }

                // Loading falls back to the square logo on error, and RGB_565 decodes the bitmap
                // at two bytes per pixel.
                PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(b.getPartNumberImgFileId() + "")).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(viewHorld.img);
                viewHorld.img.setOnClickListener(v -> {
                    Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                    intent.putExtra("showPicId", b.getPartNumberImgFileId() + "");
                    mCxt.startActivity(intent);
                });
            }
        }
        viewHorld.PartNumberNo.setText(StringUtil.removeStrNull(b.getPartNumberNo(), "/"));
        // The bind-time position i is captured, so the reported index matches the list only as of
        // the last bind.
        viewHorld.delete.setOnClickListener(v -> {
            if (deleteItemListener != null) deleteItemListener.deleteItem(i);
        });
        viewHorld.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        // Check state is reapplied from seleIds on every bind, since a recycled holder may still
        // show the previous group's state.
        viewHorld.ck.setChecked(seleIds.contains(Id));
        viewHorld.delete.setOnClickListener(v -> {
            if (deleteItemListener != null) deleteItemListener.deleteItem(i);
        });
        // The delete button shows only outside batch mode and when UIType is not 2002.
        viewHorld.delete.setVisibility(!isBatchOp && UIType != 2002 ? View.VISIBLE : View.GONE);
        viewHorld.root.setOnClickListener(v -> {
            if (isBatchOp) {
                // In batch mode a row tap is forwarded to the checkbox, so both go through the
                // same toggle logic.
                viewHorld.ck.performClick();
            } else {
                if (UIType != 2002) {
                    if (bs != null && bs.size() > 0) {
                        // A factory id of 0 means none is set yet. The activity's current
                        // selection, an id and name pair, is then copied into every item of the
                        // group. If that id is not numeric, the user is told to choose a factory
                        // and navigation stops.
                        if (bs.get(0).getPosFactoryId() == 0) {
                            String[] factory = mCxt.getFactory();
                            if (StringUtil.isNumber(factory[0]) && StringUtil.isNotNUllEmpty(factory[0])) {
                                for (BeanBasePisItem beanBasePisItem : bs) {
                                    beanBasePisItem.setPosFactoryName(factory[1]);
                                    beanBasePisItem.setPosFactoryId(StringUtil.stringToLong(factory[0]));
                                }
                            } else {
                                ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectPisFactory);
                                return;
                            }
                        }
                        Intent intent = new Intent(mCxt, PisOtherInPutActivity.class);
                        // The whole group list is sent as Serializable, so the cast assumes the
                        // concrete list type is serializable.
                        intent.putExtra("paramObject", (Serializable) bs);
                        intent.putExtra("paramIntType", pisType);
                        mCxt.startActivityForResult(intent, 4);
                    }

                }
            }
        });
        // Toggles membership by id, re-syncs the checkbox from the list, then asks the activity to
        // update its select-all state.
        viewHorld.ck.setOnClickListener(v -> {
            if (seleIds.contains(Id))
                seleIds.remove(Id);
            else
                seleIds.add(Id);
            viewHorld.ck.setChecked(seleIds.contains(Id));
            mCxt.changeCheckAllStatus();
        });
        // A fresh nested adapter and layout manager are built on every bind; the one-column
        // vertical grid lays the group's items out as a plain list.
        PisInfoItemAdapter adapter = new PisInfoItemAdapter(mCxt, bs);
        adapter.setUiType(UIType);
        adapter.setOnDelListener(mOnSwipeListener);
        GridLayoutManager gm = new GridLayoutManager(mCxt, 1, GridLayoutManager.VERTICAL, false);
        viewHorld.listView.setLayoutManager(gm);
        viewHorld.listView.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        // Zero until setDatas supplies ids.
        return ids == null ? 0 : ids.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Holds views for all four layouts; onBindViewHolder touches only the ones relevant to
     * pisType.
     */
    protected class ViewHorld extends BaseViewHolder {
        TextView InventoryNo;
        TextView totalQuantity;
        TextView PartNumberNo, waitRkNum;
        TextView Describe;
        TextView Describe2;
        TextView partName;
        RoundImageView img;
        LinearLayout root;
        ImageButton delete;
        MyRecyclerView listView;
        CheckBox ck;

        public ViewHorld(View itemView) {
            super(itemView);
            PartNumberNo = getView(R.id.item_whsm_pis_info_partNUmberNo);
            root = getView(R.id.item_whsm_pis_info);
            delete = getView(R.id.item_whsm_pis_info_delete);
            listView = getView(R.id.item_whsm_pis_info_swListView);
            partName = getView(R.id.item_whsm_pis_info_partName);
            waitRkNum = getView(R.id.item_whsm_pis_info_waitRkNum);
            Describe = getView(R.id.item_whsm_pis_info_Describe);
            Describe2 = getView(R.id.item_whsm_pis_info_Describe2);
            InventoryNo = getView(R.id.item_whsm_pis_info_InventoryNo);
            img = getView(R.id.item_whsm_pis_info_img);
            totalQuantity = getView(R.id.item_whsm_pis_info_totalQuantity);
            ck = getView(R.id.item_whsm_info_check);
        }
    }

    private OnickDeleteItemListener deleteItemListener;

    public void setDeleteItemListener(OnickDeleteItemListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }

    /**
     * Callback through which the activity deletes the group at a row position.
     */
    public interface OnickDeleteItemListener {
        void deleteItem(int position);
    }
}
