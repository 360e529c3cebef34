/*
 * Shows a list of BeanPDAOutPutRecord entries as RecyclerView rows inflated from
 * item_pda_out_put_record_item_layout. The caller supplies the list through the constructor or
 * setDataList, which swaps the reference and redraws every row. getItemCount and onBindViewHolder
 * both treat a null list as empty. Each bind loads the part image, fills the text fields, builds
 * the time line from the update time and an optional output user name, and forwards row taps to
 * the registered OnItemClickListener.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAOutPutRecord;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

/**
 * 功能 ：PADD 出库记录适配器
 */
public class PDAOutPutRecordItemAdapter extends RecyclerView.Adapter<PDAOutPutRecordItemAdapter.ViewHolder> {

    /**
     * Held by reference as passed in, not copied. It may be null, which yields zero rows.
     */
    private List<BeanPDAOutPutRecord> mDataList;
    private Context mContext;
    private int pisStatus = 1;

    public void setPisStatus(int pisStatus) {
        this.pisStatus = pisStatus;

    }

    /**
     * The context is used both to inflate rows and to start image loads, so it must stay valid
     * while the list is shown.
     */
    public PDAOutPutRecordItemAdapter(Context context, List<BeanPDAOutPutRecord> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    /**
     * Optional. While it is null, row taps do nothing.
     */
    private PDAOutPutRecordItemAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(PDAOutPutRecordItemAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds. Edits
     * made in place to the same list object show up only after this or another notify call.
     */
    public void setDataList(List<BeanPDAOutPutRecord> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PDAOutPutRecordItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout's own layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pda_out_put_record_item_layout, parent, false);
        return new PDAOutPutRecordItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PDAOutPutRecordItemAdapter.ViewHolder holder, int position) {
        // With a null list or a position past the end, binding is skipped and the recycled holder
        // keeps whatever it showed before.
        if (mDataList != null && position < mDataList.size()) {
            BeanPDAOutPutRecord item = mDataList.get(position);
            // Loads the part image into the round icon and falls back to logo_square on error.
            // RGB_565 decodes at two bytes per pixel instead of four, which halves bitmap memory
            // for the list.
            PicassoaddHeader.with(mContext)
                    .load(StringUtil.getPicURL(item.getPartNumberImgFileId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.mMaterialIcon);
            // The holder fields named Input carry this record's output number and, below, its
            // output quantity.
            holder.mInputNo.setText(item.getOutputNo());
            holder.mPartNumber.setText(item.getPartNumber());
            holder.mPartName.setText(item.getPartName());
            // String.valueOf turns the quantity into text. Passing an int directly would select
            // TextView's resource-id overload of setText.
            holder.mInputQuantity.setText(String.valueOf(item.getOutputQuantity()));
            holder.mWarehouseName.setText(item.getWarehouseName());
            holder.mErpPartNumber.setText(item.getErpPartNumber());
            holder.mModelSpec.setText(item.getModelSpec());
            // The update time is formatted with timeformatMdHm. The user name is appended in
            // parentheses only when it is non-empty; for a name "op1" the text becomes the
            // formatted date followed by "(op1)", otherwise just the date.
            if (StringUtil.isNotNUllEmpty(item.getOutputUserName())) {
                holder.mCreateTime.setText(DateUtils.getDate(item.getUpdateTime(), DateUtils.timeformatMdHm) + "(" + item.getOutputUserName() + ")");
            }else{
                holder.mCreateTime.setText(DateUtils.getDate(item.getUpdateTime(), DateUtils.timeformatMdHm));
            }
            //处理点击事件
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    // The position and item were captured when this row was bound, and the
                    // listener receives those values.
                    mOnItemClickListener.onItemClick(position, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so RecyclerView never calls onBindViewHolder for it.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mMaterialIcon = itemView.findViewById(R.id.padOutPutRecord_iv_material_icon);
            mInputNo = itemView.findViewById(R.id.padOutPutRecord_tv_inventory_record);
            mPartNumber = itemView.findViewById(R.id.padOutPutRecord_tv_material_number);
            mPartName = itemView.findViewById(R.id.padOutPutRecord_tv_product_name);
            mInputQuantity= itemView.findViewById(R.id.padOutPutRecord_tv_storage_quantity);
            mWarehouseName = itemView.findViewById(R.id.padOutPutRecord_tv_storage_location);
            mErpPartNumber = itemView.findViewById(R.id.padOutPutRecord_tv_customer_material_number);
            mModelSpec=itemView.findViewById(R.id.padOutPutRecord_tv_specifications);
            mCreateTime =itemView.findViewById(R.id.padOutPutRecord_tv_out_time);
            mCreateTimeTitle=itemView.findViewById(R.id.padOutPutRecord_tv_out_time_title);
        }
    }

    /**
     * 定义点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * 列表项点击事件
         * @param position 当前位置
         * @param record 出库记录对象
         */
        void onItemClick(int position, BeanPDAOutPutRecord record);
    }
}
