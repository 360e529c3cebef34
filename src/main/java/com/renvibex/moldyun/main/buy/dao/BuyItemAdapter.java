/*
 * Binds the line items of one purchase order inside BuyEditActivity and calls back into that
 * activity for the supplier id, the select-all state and the total price. Two separate per-row
 * states live here. seleDatas holds the beans picked in batch mode through the ck checkbox.
 * checkedStates keeps each position's ckList toggle, which shows or hides the hint panel. setDatas
 * resets only checkedStates, and setBatch(false) resets only the selection. Tapping a row outside
 * batch mode opens BuyInputActivity for request code 4. Deleting a row removes it from datas,
 * notifies the listener and asks the activity to recompute the total.
 */
package com.renvibex.moldyun.main.buy.dao;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.renvibex.moldyun.main.buy.bean.BeanBaseBuyItem;
import com.renvibex.moldyun.main.buy.bean.BeanPricingRuleALS;
import com.renvibex.moldyun.main.buy.ui.BuyEditActivity;
import com.renvibex.moldyun.main.buy.ui.BuyInputActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * function:采购详细集合适配器
 */
public class BuyItemAdapter extends RecyclerView.Adapter<BuyItemAdapter.ViewHolrd> {


    /**
     * Typed as BuyEditActivity rather than Activity because binds call getSupplierId,
     * changeCheckAllStatus and calculateTotalPrice on it.
     */
    private BuyEditActivity mCxt;
    /**
     * Held by reference and changed in place: the delete button removes entries from this same
     * list object, so the caller's list shrinks too.
     */
    private List<BeanBaseBuyItem> datas;
    /**
     * Beans selected for batch actions. contains and remove go through BeanBaseBuyItem.equals, so
     * two beans that are equal count as one selection.
     */
    private List<BeanBaseBuyItem> seleDatas;
    /**
     * Screen mode. Only the value 4002 is tested: it hides delete, the hint panel and the ckList
     * box, and shows the arrow instead.
     */
    private int uiType;
    private OnSwipeListener mOnSwipeListener;
    private boolean isBatch;
    /**
     * Keyed by adapter position, not by bean, so it is cleared whenever positions could shift,
     * which happens in setDatas and on delete.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();

    /**
     * Optional; when it is null or holds no data, the pricing method column is left blank.
     */
    private BeanPricingRuleALS pricingRule;


    public void setPricingRule(BeanPricingRuleALS pricingRule) {
        this.pricingRule = pricingRule;
    }

    /**
     * Turning batch mode off drops every selection, while turning it on keeps any earlier ones. In
     * both cases every row rebinds to show or hide its checkbox and delete button.
     */
    public void setBatch(boolean batch) {
        isBatch = batch;
        if (!isBatch) {
            seleDatas.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isBatch() {
        return isBatch;
    }

    /**
     * Does not trigger a refresh, so rows that are already bound keep their old mode until they
     * rebind.
     */
    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public OnSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }


    public BuyItemAdapter(BuyEditActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
    }

    /**
     * Leaves seleDatas alone and does not notify. checkedStates is cleared because its positions
     * refer to the old list.
     */
    public void setDatas(List<BeanBaseBuyItem> datas) {
        this.datas = datas;
        checkedStates.clear();
    }

    public List<BeanBaseBuyItem> getSeleDatas() {
        return seleDatas;
    }

    public void clearSeleDatas(List<BeanBaseBuyItem> seleDatas){
        if(seleDatas!=null){
            seleDatas.clear();
        }

    }

    @Override
    public ViewHolrd onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_po_buy_info_layout, null, false);
        ViewHolrd viewHorld = new ViewHolrd(view);
        return viewHorld;
    }

    @Override
    public void onBindViewHolder(ViewHolrd holder, final int position) {
        BeanBaseBuyItem bean = datas.get(position);
        holder.partNumberNo.setText(StringUtil.removeStrNull(bean.getPartNumber()));
        holder.prNum.setText(StringUtil.removeFloatNull(bean.getRequestQuantity()) + StringUtil.removeStrNull(bean.getUnitName()));
        // The name is looked up only when the rule list is non-empty. It comes from the entry that
        // getDataByCode returns for the bean's rule code, after removeIntegerNull has handled a
        // null code.
        holder.valuationMethods.setText(
                (pricingRule != null && pricingRule.getData() != null && pricingRule.getData().size() > 0)
                        ? pricingRule.getDataByCode(StringUtil.removeIntegerNull(bean.getPricingRule())).getName() : "");
        // Null quantity and price show as empty text rather than the word "null", which plain
        // string concatenation would produce.
        holder.Quantity.setText(bean.getMeteringQuantity() == null ? "" : "" + bean.getMeteringQuantity());
        holder.measuringUnitPrice.setText(bean.getUnitPrice() != null ? "" + bean.getUnitPrice() : "");
        holder.subtotal.setText(bean.getTotalPrice_str());
        holder.materialType.setText(StringUtil.removeStrNull(bean.getPrepareTypeName()));
        holder.materialSpec.setText(StringUtil.removeStrNull(bean.getModelSpec()));
        holder.defaultUnitPrice.setText(StringUtil.removeStrNull(bean.getPresetUnitPrice()));
        //工单号 workOrderNo
        holder.workOrder.setText(StringUtil.isNotNUllEmpty(bean.getWorkOrderNo()) ? bean.getWorkOrderNo() : "-");
        holder.moldNo.setText(bean.getMoldPart());
        holder.requiredTime.setText(StringUtil.dateFormattingCorrection(bean.getRequirementDate()));
        holder.CpNo.setText(StringUtil.removeStrNull(bean.getBuyPrNo()));
        // The invalid mark shows only when cancelFlag is exactly 0; any other value hides it.
        holder.Invalid.setVisibility(bean.getCancelFlag() == 0 ? View.VISIBLE : View.GONE);
        // RGB_565 stores each pixel in 2 bytes instead of the 4 used by ARGB_8888, halving
        // thumbnail memory. logo_square is shown if loading fails.
        PicassoaddHeader.with(mCxt)
                .load(StringUtil.getPicURL(bean.getBaseImgId()))
                .error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565)
                .into(holder.img);
        holder.deliveryDate.setText(bean.getDeliveryDateStr());
        holder.ck.setVisibility(isBatch?View.VISIBLE:View.GONE);
        // Recomputed from seleDatas on every bind, because a recycled holder still carries the
        // check of the row it showed before.
        holder.ck.setChecked(seleDatas.contains(bean));

        // In batch mode a row tap calls performClick on the checkbox, so the ck listener below
        // handles the selection. Otherwise the tap opens the item editor.
        holder.partNumber.setOnClickListener(v -> {
            if(isBatch){
                holder.ck.performClick();
            }else{
                //供应商为0时不让添加
                if (mCxt.getSupplierId() == 0) {
                    ToastUtil.showSecurity(R.string.po_hint_PleaseSelectSupplier);
                    return;
                }
                Intent intent = new Intent(mCxt, BuyInputActivity.class);
                intent.putExtra("paramObject", bean);
                intent.putExtra("paramIntType", uiType);
                // The method code follows the request number: a bean with a non-empty buyPrNo is
                // sent as 请购单, and any other bean as 直接采购.
                intent.putExtra("paramMethod",
                        StringUtil.isNotNUllEmpty(bean.getBuyPrNo()) ? POEnum.BuyMethod.请购单.getCode() : POEnum.BuyMethod.直接采购.getCode());
                intent.putExtra("paramObjectPARAM", pricingRule);
                intent.putExtra("paramLongId", mCxt.getSupplierId());
                mCxt.startActivityForResult(intent, 4);
            }
        });


        // Toggles membership, then syncs the box with the list and asks the activity to refresh
        // its select-all state. A row tap in batch mode also ends up here through performClick.
        holder.ck.setOnClickListener(v -> {
            if(seleDatas.contains(bean)){
                seleDatas.remove(bean);
            }else{
                seleDatas.add(bean);
            }
            holder.ck.setChecked(seleDatas.contains(bean));
            mCxt.changeCheckAllStatus();
        });

        // The hint panel follows the ckList state, which is kept per position in the adapter and
        // restored on bind; type 4002 hides it below.
        boolean checked = checkedStates.get(position);
        holder.ckList.setChecked(checked);
        holder.hintView.setVisibility(checked ? View.VISIBLE : View.GONE);
        holder.ckList.setOnClickListener(v -> {
            // By the time the listener runs, the click has already toggled the box, so isChecked
            // here is the new state to store.
            checkedStates.put(position, holder.ckList.isChecked());
            holder.hintView.setVisibility(holder.ckList.isChecked() ? View.VISIBLE : View.GONE);
        });

        if (uiType == 4002) {
            holder.delet.setVisibility(View.GONE);
            holder.hintView.setVisibility(View.GONE);
            holder.ckList.setVisibility(View.GONE);
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            // Outside mode 4002 the ckList box replaces the arrow, and delete shows only while
            // batch mode is off.
            holder.ckList.setVisibility(View.VISIBLE);
            holder.arrow.setVisibility(View.GONE);
            holder.delet.setVisibility(isBatch?View.GONE:View.VISIBLE);
        }
        //删除
        holder.delet.setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onDel(datas.get(position));
            }
            // Order matters here. The listener sees the bean before it is removed, then the swipe
            // menu closes, the item leaves datas, position-keyed check states are dropped, the
            // activity recomputes its total, and finally every row rebinds with fresh positions.
            holder.root.quickClose();
            datas.remove(position);
            checkedStates.clear();
            mCxt.calculateTotalPrice();
            notifyDataSetChanged();
        });

        holder.img.setOnClickListener(v->{
            // The viewer receives the image id, not the URL built for the thumbnail.
            Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            intent.putExtra("showPicId", bean.getBaseImgId());
            mCxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Views are fetched through getView in field initializers. These run right after
     * super(itemView) returns, so whatever the base constructor stores is already set when they
     * execute.
     */
    public class ViewHolrd extends BaseViewHolder {

        RoundImageView img = getView(R.id.item_po_buy_img);
        TextView CpNo = getView(R.id.item_po_buy_CpNo);
        TextView partNumberNo = getView(R.id.item_po_buy_partNumberNo);
        TextView materialSpec = getView(R.id.item_po_buy_materialSpec);
        TextView materialType = getView(R.id.item_po_buy_materialType);
        TextView prNum = getView(R.id.item_po_buy_prNum);
        TextView defaultUnitPrice = getView(R.id.item_po_buy_defaultUnitPrice);
        TextView valuationMethods = getView(R.id.item_po_buy_valuationMethods);
        TextView Quantity = getView(R.id.item_po_buy_Quantity);
        TextView measuringUnitPrice = getView(R.id.item_po_buy_measuringUnitPrice);
        TextView deliveryDate = getView(R.id.item_po_buy_deliveryDate);
        CheckBox ck = getView(R.id.item_po_buy_check);

        CheckBox ckList = getView(R.id.item_po_buy_checKList);
        LinearLayout hintView = getView(R.id.item_po_buy_hintView);
        TextView subtotal = getView(R.id.item_po_buy_subtotal);
        TextView workOrder = getView(R.id.item_po_buy_workOrder);
        TextView requiredTime = getView(R.id.item_po_buy_RequiredTime);
        TextView moldNo = getView(R.id.item_po_buy_moldNo);
        LinearLayout partNumber = getView(R.id.item_po_buy_partNumber);
        TextView delet = getView(R.id.item_delet);
        SwipeMenuLayout root = getView(R.id.item_spo_root);
        ImageView Invalid = getView(R.id.item_po_buy_Invalid);
        ImageView arrow = getView(R.id.item_po_buy_arrow);

        public ViewHolrd(View itemView) {
            super(itemView);
        }
    }
}
