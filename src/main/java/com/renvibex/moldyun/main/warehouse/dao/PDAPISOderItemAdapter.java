/*
 * Shows BeanInventoryRecord entries together with their QR scan progress, using
 * item_pda_record_layout. Binding compares the scanned quantity with the required input quantity.
 * When they are equal and non-zero, the confirm button shows, the pending-box list hides and the
 * scanned counts turn green. Otherwise the button hides, the pending list shows and the counts
 * stay red. Row taps and confirm-button taps go to two separate methods of OnItemClickListener.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanInventoryRecord;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

/**
 * 描述 ：【PDA-入库记录】适配器
 */

public class PDAPISOderItemAdapter extends RecyclerView.Adapter<PDAPISOderItemAdapter.ViewHolder> {
    /**
     * Held as passed in and may be null. A null list counts as empty.
     */
    private List<BeanInventoryRecord> mDataList;
    private Context mContext;

    /**
     * The context serves for inflation, image loading and colour lookup through ContextCompat.
     */
    public PDAPISOderItemAdapter(Context context, List<BeanInventoryRecord> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    /**
     * An implementation must provide both onItemClick and onPutInStorageClick, because the row and
     * the confirm button report through this one listener.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, so all rows rebind, including their
     * scan-state colours and visibility.
     */
    public void setDataList(List<BeanInventoryRecord> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so RecyclerView manages the row and the parent's layout
        // params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pda_record_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null list or an out-of-range position leaves the recycled holder showing its previous
        // content.
        if (mDataList != null && position < mDataList.size()) {
            BeanInventoryRecord item = mDataList.get(position);

            // 设置各个字段
            holder.mInventoryRecord.setText(item.getInputNo());
            holder.mMaterialNumber.setText(item.getPartNumber());
            holder.mProductName.setText(item.getPartName());
            // String.valueOf keeps numeric counts out of TextView's resource-id overload of
            // setText.
            holder.mStorageQuantity.setText(String.valueOf(item.getInputQuantity()));
            // Shows the total box count. The scanned box count is set separately below.
            holder.mBoxCount.setText(String.valueOf(item.getQrCodeCount()));
            holder.mCustomerMaterialNumber.setText(item.getErpPartNumber());
            holder.mSpecifications.setText(item.getModelSpec());
            //加载图片
            PicassoaddHeader.with(mContext)
                    .load(StringUtil.getPicURL(item.getPartNumberImgFileId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.mMaterialIcon);



            //扫码数量
            holder.mScannedQuantity.setText(""+item.getQrCodeInputQuantity());
            //已扫码箱数
            holder.mScannedBoxCount.setText(""+item.getScannedQrCodeCount());
            //待扫描箱数
            holder.mPendingScanBoxes.setText(ListUtil.getListStringToStr(item.getUnscannedSerialNumberList(),","));
            // The unscanned serial numbers are joined with commas by ListUtil, and this text is
            // always red.
            holder.mPendingScanBoxes.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
            //判断是否还有未扫描的箱子
            int lastColor = ContextCompat.getColor(mContext, R.color.text_red);
            // A record counts as fully scanned only when the scanned quantity equals the input
            // quantity and is not zero. For example, 50 of 50 passes, 30 of 50 fails, and 0 of 0
            // fails because of the non-zero check.
            if (item.getQrCodeInputQuantity()==item.getInputQuantity()&&item.getQrCodeInputQuantity()!=0) {
                // The confirm button appears only in the fully scanned state.
                holder.mPutInStorageBtn.setVisibility(View.VISIBLE);
                // Replaces the red default, so both scanned counts below turn green.
                lastColor= ContextCompat.getColor(mContext, R.color.text_green);
                // The whole pending-box container is hidden, not just its text.
                holder.mPendingScanBoxesRoot.setVisibility( View.GONE );
            }else{
                // Visibility is set in both branches because holders are recycled. Without this
                // else branch, a row could keep a button left visible by an earlier record.
                holder.mPutInStorageBtn.setVisibility(View.GONE);
                // Restores the pending-box container that a fully scanned record may have hidden
                // on this recycled holder.
                holder.mPendingScanBoxesRoot.setVisibility( View.VISIBLE );
            }

            // lastColor stays red unless the fully scanned branch set it to green, and the same
            // colour goes to both scanned counts.
            holder.mScannedQuantity.setTextColor(lastColor);
            holder.mScannedBoxCount.setTextColor(lastColor);



            // 设置项目点击事件
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // Fires for taps anywhere on the row except the confirm button.
                    mOnItemClickListener.onItemClick(position, item);
                }
            });

            // 设置确认入库按钮点击事件
            holder.mPutInStorageBtn.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The button has its own click listener, so a tap on it calls
                    // onPutInStorageClick and does not also trigger the row's onItemClick.
                    mOnItemClickListener.onPutInStorageClick(position, item);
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
     * Caches every child view of one row once, when the row is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView mMaterialIcon;
        TextView mInventoryRecord;
        TextView mMaterialNumber;
        TextView mProductName;
        TextView mStorageQuantity;
        //待入库箱数
        TextView mBoxCount;
        //待扫描箱数
        TextView mPendingScanBoxes;
        /**
         * The container whose visibility follows the scan state; it holds the pending
         * serial-number text.
         */
        LinearLayout mPendingScanBoxesRoot;
        TextView mCustomerMaterialNumber;
        TextView mSpecifications;
        //扫码数
        TextView mScannedQuantity;
        //已扫码箱数
        TextView mScannedBoxCount;


        /**
         * A TextView used as the confirm button. Its visibility depends on the scan state.
         */
        TextView mPutInStorageBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mMaterialIcon = itemView.findViewById(R.id.iv_material_icon);
            mInventoryRecord = itemView.findViewById(R.id.tv_inventory_record);
            mMaterialNumber = itemView.findViewById(R.id.tv_material_number);
            mProductName = itemView.findViewById(R.id.tv_product_name);
            mStorageQuantity = itemView.findViewById(R.id.tv_storage_quantity);
            mBoxCount = itemView.findViewById(R.id.tv_box_count);
            //待扫描箱数
            mPendingScanBoxes =itemView.findViewById(R.id.tv_pending_scan_boxes);
            mPendingScanBoxesRoot=itemView.findViewById(R.id.pending_scan_boxes_root);
            mCustomerMaterialNumber = itemView.findViewById(R.id.tv_customer_material_number);
            mSpecifications = itemView.findViewById(R.id.tv_specifications);
            //扫码数
            mScannedQuantity=itemView.findViewById(R.id.tv_scanned_quantity);
            //已扫码箱数
            mScannedBoxCount = itemView.findViewById(R.id.tv_scanned_box_count);

            mPutInStorageBtn = itemView.findViewById(R.id.btn_put_in_storage);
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

        /**
         * 确认入库按钮点击事件
         * @param position 当前位置
         * @param record 入库记录对象
         */
        void onPutInStorageClick(int position, BeanInventoryRecord record);
    }
}
