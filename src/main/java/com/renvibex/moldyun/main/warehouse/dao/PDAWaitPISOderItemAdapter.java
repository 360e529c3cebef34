/*
 * Shows BeanInventoryRecord entries with item_pda_wait_input_record_layout. The caller sets
 * pisStatus to choose the time line. At 10 the title reads "入库时间:" and the line shows the update
 * time plus the input user name; any other value shows "创建时间:" with the creation time. The status
 * text and colour come from each record's isPendingInbound, independent of pisStatus. Row taps go
 * to OnItemClickListener.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanInventoryRecord;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

/**
 * 功能 ：PDA_待入库记录adapter
 *
 */
public class PDAWaitPISOderItemAdapter  extends  RecyclerView.Adapter<PDAWaitPISOderItemAdapter.ViewHolder> {
    /**
     * Kept by reference and may be null, which shows as an empty list.
     */
    private List<BeanInventoryRecord> mDataList;
    private Context mContext;
    // 状态，10-已入库
    private int pisStatus = 1;

    /**
     * Does not notify. Call it before setDataList, or before the first layout, so that bound rows
     * use the new value.
     */
    public void setPisStatus(int pisStatus) {
        this.pisStatus = pisStatus;

    }

    /**
     * The context is used for inflation, image loading and colour lookup.
     */
    public PDAWaitPISOderItemAdapter(Context context, List<BeanInventoryRecord> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    /**
     * Optional. While it is null, row taps are ignored.
     */
    private PDAWaitPISOderItemAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(PDAWaitPISOderItemAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Swaps the list and rebinds every row, which also applies the current pisStatus.
     */
    public void setDataList(List<BeanInventoryRecord> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PDAWaitPISOderItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated unattached, so the parent's layout params apply and RecyclerView owns the
        // attachment.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pda_wait_input_record_layout, parent, false);
        return new PDAWaitPISOderItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PDAWaitPISOderItemAdapter.ViewHolder holder, int position) {
        // A null list or a stale position skips binding, so the holder keeps its earlier content.
        if (mDataList != null && position < mDataList.size()) {
            BeanInventoryRecord item = mDataList.get(position);
            // Loads the part image, falls back to logo_square on error, and uses RGB_565 to halve
            // bitmap memory.
            PicassoaddHeader.with(mContext)
                    .load(StringUtil.getPicURL(item.getPartNumberImgFileId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.mMaterialIcon);
            holder.mInputNo.setText(item.getInputNo());
            holder.mPartNumber.setText(item.getPartNumber());
            holder.mPartName.setText(item.getPartName());
            // String.valueOf keeps the quantity out of TextView's resource-id overload of setText.
            holder.mInputQuantity.setText(String.valueOf(item.getInputQuantity()));
            holder.mWarehouseName.setText(item.getWarehouseName());
            holder.mErpPartNumber.setText(item.getErpPartNumber());
            holder.mModelSpec.setText(item.getModelSpec());

            // The title and the time source switch together, so both must be set on every bind of
            // a recycled holder.
            if (pisStatus == 10) {
                holder.mCreateTimeTitle.setText("入库时间:");
                // The update time is formatted with timeformatMdHm, and the input user name is
                // appended in parentheses without any emptiness check.
                holder.mCreateTime.setText(DateUtils.getDate(item.getUpdateTime(), DateUtils.timeformatMdHm)+ "("+ item.getInputUserName() + ")");
            }else{
                holder.mCreateTimeTitle.setText("创建时间:");
                // Shows the creation time with the same MdHm format.
                holder.mCreateTime.setText(DateUtils.getDate(item.getCreateTime(), DateUtils.timeformatMdHm));
            }

            // Status comes from the record alone. For example, a pending record shows "待入库" even
            // when pisStatus is 10.
            String statusStr = item.isPendingInbound() ? "待入库" : "已入库";
            holder.mStatus.setText(statusStr);
            // Pending records are grey and all others green, matching the two status texts.
            int nColor = item.isPendingInbound()? ContextCompat.getColor(mContext, R.color.text_grey):ContextCompat.getColor(mContext, R.color.text_green);
            holder.mStatus.setTextColor(nColor);

            //处理点击事件
            holder.itemView.setOnClickListener(v -> {
                // Receives the position and record captured when this row was bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Caches each row's views once, including the title view that the binding rewrites for each
     * status.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView mMaterialIcon;
        TextView mInputNo;
        TextView mPartNumber;
        TextView mPartName;
        TextView mInputQuantity;
        TextView mWarehouseName;
        TextView mErpPartNumber;
        TextView mModelSpec;
        TextView mCreateTime;
        TextView mCreateTimeTitle;
        /**
         * The status label, whose text and colour are set from isPendingInbound on every bind.
         */
        TextView mStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mMaterialIcon = itemView.findViewById(R.id.wait_iv_material_icon);
            mInputNo = itemView.findViewById(R.id.wait_tv_inventory_record);
            mPartNumber = itemView.findViewById(R.id.wait_tv_material_number);
            mPartName = itemView.findViewById(R.id.wait_tv_product_name);
            mInputQuantity= itemView.findViewById(R.id.wait_tv_storage_quantity);
            mWarehouseName = itemView.findViewById(R.id.wait_tv_storage_location);
            mErpPartNumber = itemView.findViewById(R.id.wait_tv_customer_material_number);
            mModelSpec=itemView.findViewById(R.id.wait_tv_specifications);
            mCreateTime =itemView.findViewById(R.id.wait_tv_create_time);
            mCreateTimeTitle=itemView.findViewById(R.id.wait_tv_create_time_title);
            mStatus =itemView.findViewById(R.id.wait_tv_storage_status);
        }
    }

    /**
     * 定义点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * 列表项点击事件
         * @param position 当前位置
         * @param record 入库记录对象
         */
        void onItemClick(int position, BeanInventoryRecord record);
    }
}
