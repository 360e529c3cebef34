/*
 * Lists the scanned parts of one storage location, showing mold, part and part-number numbers, the
 * name, the quantity still allowed to be stored and the QC quantity. Tapping a row opens
 * PisScannerPartInfoActivity with the item and the pisType set by the parent adapter. The delete
 * area is hidden on every bind.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanBasePisItem;
import com.renvibex.moldyun.main.warehouse.ui.PisScannerPartInfoActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;

import java.util.List;

public class PisScannerItemAdapter extends RecyclerView.Adapter<PisScannerItemAdapter.ViewHolrd> {
    /**
     * Null when built with the one-argument constructor or given a missing group; getItemCount
     * then returns 0.
     */
    private List<BeanBasePisItem> datas;
    private Context mCxt;
    /**
     * Only forwarded in the intent as paramIntType; it does not change how rows look.
     */
    private int pisType;

    public void setPisType(int pisType) {
        this.pisType = pisType;
    }

    private OnSwipeListener mOnSwipeListener;

    public OnSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public PisScannerItemAdapter(Context mCxt, List<BeanBasePisItem> datas) {
        this.datas = datas;
        this.mCxt = mCxt;
    }

    public PisScannerItemAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }


    public void setDatas(List<BeanBasePisItem> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolrd onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root's layout attributes are not applied against the
        // RecyclerView.
        return new ViewHolrd(LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_pis_scanner_part_item, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolrd viewHolrd, int i) {
        BeanBasePisItem beanBasePisItem = datas.get(i);
        viewHolrd.moldNo.setText(StringUtil.removeStrNull(beanBasePisItem.getMoldNo()));
        viewHolrd.partNo.setText(StringUtil.removeStrNull(beanBasePisItem.getPartNo()));
        viewHolrd.partNumberNo.setText(StringUtil.removeStrNull(beanBasePisItem.getPartNumberNo()));
        viewHolrd.partName.setText(StringUtil.removeStrNull(beanBasePisItem.getPartName()));
        viewHolrd.waitNum.setText(BigDecimalUtils.trimZero(beanBasePisItem.getCanSaveInputQuantity()));
        viewHolrd.inPutNum.setText(BigDecimalUtils.trimZero(beanBasePisItem.getQcQuantity()));
        viewHolrd.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mCxt, PisScannerPartInfoActivity.class);
            intent.putExtra("paramIntType", pisType);
            // Sent directly as an extra, so BeanBasePisItem has to be Serializable or Parcelable
            // for putExtra to accept it.
            intent.putExtra("paramObject", beanBasePisItem);
            // Started with startActivity rather than for result, so edits made there do not come
            // back through this adapter.
            mCxt.startActivity(intent);
        });
        viewHolrd.delet.setVisibility(View.GONE);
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
        LinearLayout itemView;
        TextView moldNo;
        TextView partNo;
        TextView partNumberNo;
        TextView waitNum;
        TextView partName;
        TextView inPutNum;
        LinearLayout delet;

        public ViewHolrd(View view) {
            super(view);
            // This field hides RecyclerView.ViewHolder's own itemView, so the click listener in
            // onBindViewHolder attaches to this inner item_root layout.
            itemView = view.findViewById(R.id.item_root);
            moldNo = view.findViewById(R.id.item_moldNo);
            partNo = view.findViewById(R.id.item_partNo);
            partNumberNo = view.findViewById(R.id.item_partNumberNo);
            waitNum = view.findViewById(R.id.item_waitNum);
            partName = view.findViewById(R.id.item_partName);
            inPutNum = view.findViewById(R.id.item_inPutNum);
            delet = view.findViewById(R.id.item_delet);
        }
    }
}
