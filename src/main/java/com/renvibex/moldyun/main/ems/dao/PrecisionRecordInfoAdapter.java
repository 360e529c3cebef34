/*
 * Shows the measured items of one precision record in one of two modes held in showItemType.
 * Detail renders a read-only name, the value and the qualified range, with the value in red when
 * it lies outside a present bound. Any other mode value, Edit by default, renders an editable
 * field whose text is parsed and written straight back into the item bean, so the caller reads
 * typed values from the same list it passed to setDatas. The mode is read both when holders are
 * created and when they are bound, so it has to be set before the list is laid out; a holder
 * created for one mode fails the cast when bound in the other.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.graphics.Color;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.math.BigDecimal;
import java.util.List;

public class PrecisionRecordInfoAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Mode codes compared against showItemType; they are instance fields, so callers read them
     * from the adapter instance.
     */
    public int Edit = 1001;
    public int Detail = 1002;
    private BaseActivity mCxt;
    /**
     * Defaults to the editable layout when setShowItemType is never called.
     */
    private int showItemType = Edit;
    private List<BeanPrecisionRecordData.RecordItemVoListBean> datas;


    public PrecisionRecordInfoAdapter(BaseActivity pCxt) {
        this.mCxt = pCxt;
    }

    public void setShowItemType(int showItemType) {
        this.showItemType = showItemType;
    }

    public void setDatas(List<BeanPrecisionRecordData.RecordItemVoListBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // Only the exact Detail code picks the read-only layout; every other value gets the edit
        // layout and holder.
        if (showItemType == Detail) {
            v = LayoutInflater.from(mCxt).inflate(R.layout.item_ems_precision_record_d_info_layout, parent, false);
            return new PrecisionRecordInfoAdapter.ViewHorldDetail(v);
        } else {
            v = LayoutInflater.from(mCxt).inflate(R.layout.item_ems_precision_record_info_layout, parent, false);
            return new PrecisionRecordInfoAdapter.ViewHorldEdit(v);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BeanPrecisionRecordData.RecordItemVoListBean data = datas.get(position);
        // The cast must match the holder type chosen in onCreateViewHolder, which uses the same
        // showItemType test.
        if (showItemType == Detail) {
            onBindDetailHolder(((PrecisionRecordInfoAdapter.ViewHorldDetail) holder), data);
        } else {
            onBindEditHolder(((PrecisionRecordInfoAdapter.ViewHorldEdit) holder), data);
        }
    }

    private void onBindDetailHolder(PrecisionRecordInfoAdapter.ViewHorldDetail holder, BeanPrecisionRecordData.RecordItemVoListBean data) {
        holder.name.setText(StringUtil.removeStrNull(data.getPrecisionItem()) + " ：");
        // A null value shows an empty string; otherwise the value goes through
        // roundToReserveDecimals with 4 places before being turned into text.
        holder.value.setText(data.getItemValue() == null ? "" : BigDecimalUtils.roundToReserveDecimals(4, data.getItemValue().doubleValue()) + "");
        String maxValue = data.getQualifiedRangeMax() == null ? "" : BigDecimalUtils.roundToReserveDecimals(4, data.getQualifiedRangeMax().doubleValue()) + "";
        String minValue = data.getQualifiedRangeMin() == null ? "" : BigDecimalUtils.roundToReserveDecimals(4, data.getQualifiedRangeMin().doubleValue()) + "";
        // Builds " （" + mark + min + "~" + max + "）"; a missing bound leaves its side empty, so
        // with no minimum and a maximum of 10.5 the text reads mark + "~10.5".
        holder.rangeValue.setText(" （" + AppUtil.getRessString(R.string.ems_acceptabilityMark)
                + minValue + "~" + maxValue + "）");
        // Only bounds that are present are checked: a value of 10.6 against a maximum of 10.5
        // turns red, while a value of 9 with no minimum and a maximum of 10.5 keeps the normal
        // color.
        if ((data.getQualifiedRangeMax() != null && StringUtil.removeDoubleNull(data.getItemValue()) > StringUtil.removeDoubleNull(data.getQualifiedRangeMax()))
                || (data.getQualifiedRangeMin() != null && StringUtil.removeDoubleNull(data.getItemValue()) < StringUtil.removeDoubleNull(data.getQualifiedRangeMin())))
            holder.value.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_red)));
        else
            holder.value.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
    }

    private void onBindEditHolder(PrecisionRecordInfoAdapter.ViewHorldEdit holder, BeanPrecisionRecordData.RecordItemVoListBean data) {
        holder.info.setTitle(StringUtil.removeStrNull(data.getPrecisionItem()) + "：");
        // Prefills the field from the bean, with null shown as an empty field.
        holder.info.setTextEd(data.getItemValue() == null ? "" : BigDecimalUtils.roundToReserveDecimals(4, data.getItemValue().doubleValue()) + "");
        // Every text change writes into the bound bean: empty text stores null, unparseable text
        // leaves the last stored value, and anything else is stored after rounding.
        holder.info.addTextChangedListener((Editable editable) -> {
            if (editable.toString().isEmpty())
                data.setItemValue(null);
            else {
                // Text equal to the stored value's string form is skipped, so only input that
                // differs from what the bean already holds is parsed.
                if (!editable.toString().equals(data.getItemValue() == null ? "" : data.getItemValue() + "")) {
                    BigDecimal typed;
                    try {
                        // Partial input such as "-" or "." makes BigDecimal throw, and the handler
                        // returns, leaving the previous value in the bean.
                        typed = new BigDecimal(editable.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The bean keeps the four-place rounded value even when the typed text has
                    // more decimals.
                    data.setItemValue(BigDecimalUtils.roundToReserveDecimals(4, typed.doubleValue()));
                    // When the decimal-count check on the raw text passes, the user is warned and
                    // the field is overwritten with the stored rounded value.
                    if (StringUtil.isDecimalsLimitCount(4, editable.toString())) {
                        // The "MDB_HintMark" placeholder in the message is replaced with "4".
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_decimalsAtmost).replace("MDB_HintMark", "4"));
                        holder.info.setTextEd(data.getItemValue() == null ? "" : BigDecimalUtils.roundToReserveDecimals(4, data.getItemValue().doubleValue()) + "");
                        // Replacing the text resets the cursor, so it is moved back to the end to
                        // let typing continue after the last digit.
                        holder.info.getValueEd().setSelection(holder.info.getValueEd().getText().length());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * TextViewItem supplies the title, the text setter, the change listener and the underlying
     * edit field used for cursor placement.
     */
    public class ViewHorldEdit extends BaseViewHolder {
        public TextViewItem info = getView(R.id.item_ems_precisionRecordEdit_info);

        public ViewHorldEdit(View itemView) {
            super(itemView);
        }
    }

    public class ViewHorldDetail extends BaseViewHolder {
        public TextView name = getView(R.id.item_ems_precisionRecordDetail_Name);
        public TextView value = getView(R.id.item_ems_precisionRecordDetail_value);
        public TextView rangeValue = getView(R.id.item_ems_precisionRecordDetail_rangeValue);


        public ViewHorldDetail(View itemView) {
            super(itemView);
        }
    }
}
