/*
 * Shows each operation item as a card with mold, part and part-number fields plus two quantities.
 * Tapping a card opens OpScannerPartInfoActivity, passing the opType and the item bean as extras.
 * Data comes either from the two-argument constructor or from setDatas, and neither refreshes the
 * view. The delete area is hidden on every bind, and the swipe listener is only stored so it can
 * be read back through getOnDelListener.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseOPItem;
import com.renvibex.moldyun.main.warehouse.ui.OpScannerPartInfoActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;

import java.util.List;

public class OpScannerItemAdapter  extends RecyclerView.Adapter<OpScannerItemAdapter.ViewHolrd> {

    private List<BeanBaseOPItem> datas;
    private Context mCxt;
    private OnSwipeListener mOnSwipeListener;
    /**
     * Sent to the detail screen as the "paramIntType" extra.
     */
    private int opType;
    public void setOpType(int opType) {
        this.opType = opType;
    }


    public OnSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public OpScannerItemAdapter(Context mCxt,List<BeanBaseOPItem> datas){
        this.datas = datas;
        this.mCxt = mCxt;
    }
    /**
     * Leaves datas null, so getItemCount reports 0 until setDatas is called.
     */
    public OpScannerItemAdapter(Context mCxt){
        this.mCxt = mCxt;
    }
    /**
     * Does not notify the adapter, so the caller must trigger the refresh.
     */
    public void setDatas(List<BeanBaseOPItem> datas){
        this.datas = datas;
    }
    @Override
    public ViewHolrd onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_op_scanner_part_item,null,false);
        return new ViewHolrd(view);
    }

    @Override
    public void onBindViewHolder(ViewHolrd viewHolrd, int i) {
        BeanBaseOPItem item = datas.get(i);
        viewHolrd.moldNo.setText(StringUtil.removeStrNull(item.getMoldNo()));
        viewHolrd.partNo.setText(StringUtil.removeStrNull(item.getPartNo()));
        viewHolrd.partNumberNo.setText(StringUtil.removeStrNull(item.getPartNumberNo()));
        viewHolrd.partName.setText(StringUtil.removeStrNull(item.getPartName()));
        // waitNum shows the outputable quantity and outPutNum shows the QC quantity. Both are
        // formatted through BigDecimalUtils.trimZero.
        viewHolrd.waitNum.setText(BigDecimalUtils.trimZero(item.getOutputableQuantity()));
        viewHolrd.outPutNum.setText(BigDecimalUtils.trimZero(item.getQcQuantity()));

        //前往详情
        viewHolrd.itemView.setOnClickListener(view -> {
            Intent it = new Intent(mCxt, OpScannerPartInfoActivity.class);
            it.putExtra("paramIntType",opType);
            // putExtra has no Object overload, so this call compiles only because BeanBaseOPItem
            // is Serializable or Parcelable.
            it.putExtra("paramObject",item);
            mCxt.startActivity(it);
        });
        // Hidden on every bind, so this adapter never shows a delete control, whatever the swipe
        // listener is.
        viewHolrd.delet.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public class ViewHolrd extends RecyclerView.ViewHolder {
        /**
         * This field shadows RecyclerView.ViewHolder.itemView and points at R.id.item_root. The
         * click listener in onBindViewHolder is attached to that view, not to the holder's root.
         */
        LinearLayout itemView;
        TextView moldNo, partNo  ,partNumberNo,  partName,waitNum, outPutNum;
        LinearLayout delet;
        public ViewHolrd(View view) {
            super(view);
            itemView = view.findViewById(R.id.item_root);
            moldNo = view.findViewById(R.id.item_moldNo);
            partNo = view.findViewById(R.id.item_partNo);
            partNumberNo = view.findViewById(R.id.item_partNumberNo);
            waitNum = view.findViewById(R.id.item_waitNum);
            partName = view.findViewById(R.id.item_partName);
            outPutNum = view.findViewById(R.id.item_outPutNum);
            delet = view.findViewById(R.id.item_delet);
        }
    }
}
