/*
 * Edits storage-location rows for a warehouse document: each row shows the chosen location or a
 * prompt, an editable quantity written straight back into the item, and a delete control. Tapping
 * the location first checks that a shelf is known, either the item's own or the adapter's shelfId.
 * It then notifies the OnickItemListener of the row and refuses the change for three fixed
 * operation codes. Otherwise it opens PosActivity for request code 6 with that shelf. Deleting
 * reports the item to the swipe listener before removing it from the shared list.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanBasePosItem;
import com.renvibex.moldyun.main.warehouse.ui.PosActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.view.customview.InPutNumView;

import java.math.BigDecimal;
import java.util.List;

public class PosItemAdapter extends RecyclerView.Adapter<PosItemAdapter.ViewHolrd> {
    /**
     * The wildcard accepts a list of any BeanBasePosItem subtype; removal still compiles because
     * List.remove(int) takes no element argument.
     */
    private List<? extends BeanBasePosItem> datas;
    private Activity mCxt;
    private OnSwipeListener mOnSwipeListener;
    /**
     * Fallback shelf used when an item's own shelf id is 0.
     */
    private long shelfId;
    private int uiType;

    public void setListener(PosItemAdapter.OnickItemListener listener) {
        this.listener = listener;
    }

    private OnickItemListener listener;

    public void setShelfId(long shelfId) {
        this.shelfId = shelfId;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public OnSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }


    public PosItemAdapter(Activity mCxt, List<? extends BeanBasePosItem> datas) {
        this.datas = datas;
        this.mCxt = mCxt;
    }

    public PosItemAdapter(Activity mCxt) {
        this.mCxt = mCxt;
    }


    public void setDatas(List<? extends BeanBasePosItem> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolrd onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolrd(LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_pis_pos_layout, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolrd viewHolrd, int i) {
        BeanBasePosItem beanPosItem = datas.get(i);
        // An empty position shows the select-location prompt. The next check compares against that
        // same prompt text to pick the colour, so a stored position equal to the prompt would also
        // get the prompt colour.
        viewHolrd.posName.setText(StringUtil.isNotNUllEmpty(beanPosItem.getPos()) ? beanPosItem.getPos() : AppUtil.getRessString(R.string.whs_hint_PleaseSelectPos));
        if (viewHolrd.posName.getText().toString().equals(AppUtil.getRessString(R.string.whs_hint_PleaseSelectPos))) {
            viewHolrd.posName.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
        } else {
            viewHolrd.posName.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        }
        // Recorded so the text listener below can tell whether this holder still shows the item it
        // was bound for.
        viewHolrd.boundItem = beanPosItem;
        viewHolrd.quantity.setEdValue(beanPosItem.getBaseQuantity());
        // Base data type 2 allows decimals; any other value allows whole numbers only.
        viewHolrd.quantity.setInputType(beanPosItem.getBaseDataType() == 2 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        viewHolrd.quantity.addTextChangedListener(text -> {
            // A listener left from an earlier bind of this recycled holder returns here instead of
            // writing into another item.
            if (viewHolrd.boundItem != beanPosItem) {
                return;
            }
            try {
                // Parsed through BigDecimal and then narrowed to float, so the text 12.5 stores
                // 12.5f. Unparsable text, including an empty string, shows a format error and
                // leaves the old quantity in place.
                beanPosItem.setBaseQuantity(new BigDecimal(text).floatValue());
            } catch (Exception e) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_input_quantity_format));
            }
        });
        viewHolrd.pos.setOnClickListener(v -> {
            // A shelf is needed to pick a location; with both the item's shelf and the adapter's
            // shelf at 0, the user is asked to choose one first.
            if (beanPosItem.getBaseShelfId() == 0 && shelfId == 0) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.whs_hint_PleaseSelectTheShelf));
                return;
            }
            if (listener != null) {
                // The listener gets the current position before the op-code check, so it is
                // notified even when the change is then refused.
                listener.item(viewHolrd.getAdapterPosition());
            }
            // For op8, op4 and op5 the location is fixed, and a matching label is put in front of
            // the refusal message.
            if (StringUtil.comparisonStringSame(new String[]{"op8", "op4", "op5"}, beanPosItem.getExtTypeRemark(), false)) {
                String opName = "op8".equals(beanPosItem.getExtTypeRemark()) ? "报废出库" :
                        "op4".equals(beanPosItem.getExtTypeRemark()) ? "退货出库" :
                                "op5".equals(beanPosItem.getExtTypeRemark()) ? "盘亏出库" : "";
                ToastUtil.showSecurity(opName + AppUtil.getRessString(R.string.whs_hint_TheStorageLocationCannotBeChangedExcept));
                return;
            }
            Intent intent = new Intent(mCxt, PosActivity.class);
            // The item's own shelf wins; shelfId is used only when the item has none.
            intent.putExtra("paramLongId", beanPosItem.getBaseShelfId() == 0 ? shelfId : beanPosItem.getBaseShelfId());
            mCxt.startActivityForResult(intent, 6);
        });
        viewHolrd.delet.setOnClickListener(view -> {
            if (mOnSwipeListener != null)
                mOnSwipeListener.onDel(datas.get(viewHolrd.getAdapterPosition()));
            datas.remove(viewHolrd.getAdapterPosition());
            notifyItemRemoved(viewHolrd.getAdapterPosition());
        });

    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public class ViewHolrd extends RecyclerView.ViewHolder {
        LinearLayout pos;
        TextView posName;
        InPutNumView quantity;
        TextView delet;
        /**
         * Item this holder was last bound to; the quantity listener compares it by identity.
         */
        BeanBasePosItem boundItem;

        public ViewHolrd(View view) {
            super(view);
            pos = view.findViewById(R.id.item_pis_pos);
            posName = view.findViewById(R.id.item_pis_pos_posName);
            quantity = view.findViewById(R.id.item_pis_pos_quantity);
            delet = view.findViewById(R.id.item_pis_pos_delet);
        }
    }

    /**
     * Receives the row position when its location field is tapped, after the shelf check and
     * before the op-code check.
     */
    public interface OnickItemListener {
        void item(int position);
    }
}
