/*
 * Lists BeanQrCode labels from swip_item_pda_label_layout. Each row shows a serial number, a
 * quantity, a scan time and a delete icon. The four flags in showView decide which of these
 * appear. The chainable setters only change flags and never notify, so they take effect on the
 * next bind. The delete icon and the swdelete view both call deleteItem, and a tap on the row root
 * calls onItemClick. Binding also fills in a default canOutQuantity on each bound item.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanQrCode;
import com.renvibex.moldyun.utils.Tools.DateUtils;

import java.util.List;

public class PDASWIPLableAdapter extends RecyclerView.Adapter<PDASWIPLableAdapter.ViewHolder> {

    /**
     * Kept by reference. Binding writes canOutQuantity back into these same objects.
     */
    private List<BeanQrCode> mDataList;
    private Context mContext;

    /**
     * The context is used only to inflate rows.
     */
    public PDASWIPLableAdapter(Context context, List<BeanQrCode> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }
    /**
     * Pattern for the scan time. setTimeformat changes only rows bound afterwards, because it does
     * not notify.
     */
    private String timeformat = DateUtils.timeformatMdHm;
    public void setTimeformat(String timeformat) {
        this.timeformat = timeformat;
    }
    /**
     * Index 0 is the serial number, 1 the quantity, 2 the time and 3 the delete icon. By default
     * the first three show and the delete icon is hidden.
     */
    private boolean[] showView = new boolean[]{true, true, true, false};

    /**
     * Returns this so that calls can be chained. Because nothing is notified, set the flags before
     * the list is shown or call notifyDataSetChanged afterwards.
     */
    public PDASWIPLableAdapter setShowLabelView(boolean showView) {
        this.showView[0] = showView;
        return this;
    }

    public PDASWIPLableAdapter setShowQuantityView(boolean showView) {
        this.showView[1] = showView;
        return this;
    }

    public PDASWIPLableAdapter setShowTimeView(boolean showView) {
        this.showView[2] = showView;
        return this;
    }

    public PDASWIPLableAdapter setShowDeleteView(boolean showView) {
        this.showView[3] = showView;
        return this;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Swaps the list and rebinds every row, which also applies the current flags and time format.
     */
    public void setDataList(List<BeanQrCode> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated unattached so that RecyclerView can attach and recycle the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.swip_item_pda_label_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null list or an out-of-range position skips binding entirely.
        if (mDataList != null && position < mDataList.size()) {
            BeanQrCode item = mDataList.get(position);

            // 设置各个字段
            holder.mLabelId.setText(item.getSerialNumber());
            // 序列号
            holder.mLabelId.setVisibility(showView[0] ? View.VISIBLE : View.GONE);

            // Shows the quantity after the fixed prefix "数量: ".
            holder.mLabelQuantity.setText("数量: " + item.getQuantity());
            holder.mLabelQuantity.setVisibility(showView[1] ? View.VISIBLE : View.GONE);

            // 设置可用数量，默认等于数量
            if(item.getCanOutQuantity()==0) {
                // Writes into the list's own bean: a canOutQuantity of 0 is replaced by the
                // quantity on every bind. For example, quantity 12 with canOut 0 becomes canOut
                // 12, and later readers of the list see 12.
                item.setCanOutQuantity(item.getQuantity());
            }

            // The scan time is formatted with the current timeformat and shown after the fixed
            // label "入库时间: ".
            holder.mLabelScanTime.setText("入库时间: " + DateUtils.getDate(item.getScantTime(), timeformat));
            holder.mLabelScanTime.setVisibility(showView[2] ? View.VISIBLE : View.GONE);

            // Only the icon's visibility depends on showView[3]. Its click listener is attached
            // either way.
            holder.mImgDelete.setVisibility(showView[3] ? View.VISIBLE : View.GONE);
            // 设置删除点击事件
            holder.mImgDelete.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.deleteItem(position, item);
                }
            });

            // This second delete view is always wired to deleteItem and ignores showView[3].
            holder.swdelete.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.deleteItem(position, item);
                }
            });

            // 设置项点击事件
            holder.qrcodeRoot.setOnClickListener(v -> {
                // Taps are caught on qrcodeRoot rather than itemView, so other views in the row,
                // such as swdelete, do not trigger onItemClick.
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
     * Holds the row's text views, the delete icon, the second delete view and the tappable root.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mLabelId;          // 标签ID
        TextView mLabelQuantity;    // 数量
        TextView mLabelScanTime;    // 扫码时间
        ImageView mImgDelete;       // 删除按钮
        /**
         * The second delete trigger. It reports through the same deleteItem callback as
         * mImgDelete.
         */
        TextView swdelete;
        LinearLayout qrcodeRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mLabelId = itemView.findViewById(R.id.tv_label_id);
            mLabelQuantity = itemView.findViewById(R.id.tv_label_quantity);
            mLabelScanTime = itemView.findViewById(R.id.tv_label_scan_time);
            mImgDelete = itemView.findViewById(R.id.img_label_delect);
            swdelete =itemView.findViewById(R.id.item_pda_qrcode_delete);
            qrcodeRoot = itemView.findViewById(R.id.item_pda_qrcode_root);


        }
    }

    /**
     * 定义点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * Called with the bind-time position and item when the row root is tapped.
         */
        void onItemClick(int position, BeanQrCode qrCode);

        /**
         * Called from either of the row's two delete views, with the position captured at bind
         * time.
         */
        void deleteItem(int position, BeanQrCode qrCode);
    }
}
