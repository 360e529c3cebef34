/*
 * Lists spare parts with the part description, unit price with currency code, quantity and
 * subtotal. With isEdit true, the default for the one-argument constructor, the operation button
 * removes the part from the shared list and reports it through the callback with the delet code,
 * and tapping the row reports the edit code. With isEdit false the button is hidden and row taps
 * do nothing. The adapter never notifies the RecyclerView itself, so the caller refreshes the list
 * after a delete.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanEmsSparesData;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class SparesPartAdapter extends RecyclerView.Adapter<SparesPartAdapter.ViewHorld> {
    /**
     * Action codes passed as the first callback argument: 0 for a removal, 1 for a row edit.
     */
    public int delet = 0;
    public int edit = 1;
    /**
     * Controls both the button's visibility and whether row taps reach the callback.
     */
    public boolean isEdit = true;
    private BaseActivity mCxt;
    private List<BeanEmsSparesData> datas;
    private OnClickWithParamCallBack clickWithParamCallBack;

    public SparesPartAdapter(BaseActivity mCxt) {
        this.mCxt = mCxt;
    }

    public SparesPartAdapter(BaseActivity mCxt, boolean isEdit) {
        this.mCxt = mCxt;
        this.isEdit = isEdit;
    }

    public void setClickWithParamCallBack(OnClickWithParamCallBack clickWithParamCallBack) {
        this.clickWithParamCallBack = clickWithParamCallBack;
    }

    public void setDatas(List<BeanEmsSparesData> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public SparesPartAdapter.ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCxt).inflate(R.layout.item_ems_maintenance_record_part_layout, parent, false);
        return new SparesPartAdapter.ViewHorld(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SparesPartAdapter.ViewHorld holder, int position) {
        BeanEmsSparesData data = datas.get(position);
        holder.name.setText(StringUtil.removeStrNull(data.getPartNumberDesc()));
        // The unit price is rounded to 2 places, money-formatted and followed directly by the
        // currency code with no separator; a null code appends "null".
        holder.unitPrice.setText(BigDecimalUtils.moneyFormat(BigDecimalUtils.roundToReserveDecimals(2, data.getSpareUnitPrice())) + data.getCurrencyCode());
        holder.quantity.setText(StringUtil.removeStrNull(data.getQuantity()));
        // Unlike the unit price, the subtotal gets no currency code.
        holder.subtotal.setText(BigDecimalUtils.moneyFormat(BigDecimalUtils.roundToReserveDecimals(2, data.getSpareSubTotalPrice())));
        holder.op.setVisibility((isEdit ? View.VISIBLE : View.GONE));
        holder.op.setOnClickListener(view -> {
            // List.remove(Object) drops the first element equal to data, and it happens even when
            // no callback is set.
            datas.remove(data);
            // The callback gets the removed bean and its holder, so the caller can update totals
            // and refresh the view.
            if (clickWithParamCallBack != null)
                clickWithParamCallBack.onClick(delet, data, holder);

        });
        holder.root.setOnClickListener(view -> {
            // Row taps are ignored in read-only mode or when no callback is registered.
            if (isEdit && clickWithParamCallBack != null)
                clickWithParamCallBack.onClick(edit, data, holder);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Views are resolved after super(itemView) has stored the item view; swpm is the swipe
     * container around the row.
     */
    public class ViewHorld extends BaseViewHolder {
        public SwipeMenuLayout swpm = getView(R.id.item_ems_MaintenanceRecordPart_swpm);
        LinearLayout root = getView(R.id.item_ems_MaintenanceRecordPart_root);
        TextView name = getView(R.id.item_ems_MaintenanceRecordPart_name);
        TextView unitPrice = getView(R.id.item_ems_MaintenanceRecordPart_UnitPrice);
        TextView quantity = getView(R.id.item_ems_MaintenanceRecordPart_quantity);
        TextView subtotal = getView(R.id.item_ems_MaintenanceRecordPart_subtotal);
        TextView op = getView(R.id.item_ems_MaintenanceRecordPart_op);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
